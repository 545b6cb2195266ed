/*
 * Builds, at each init call, a lookup table of 64 entries keyed by the integers 1 to 64. Each
 * entry is a map from the key-name constants to Android string and drawable resource IDs, plus a
 * six-character line code of 0s and 1s. init creates the single instance, and its constructor runs
 * fillData to fill data; getInstance then hands out that instance, so init must run first or
 * callers get null. Entry values are Objects, so readers cast: Integer for resource IDs, String
 * for LINE_CODE. In each line code the first three characters match the IMG_TOP drawable and the
 * last three the IMG_BOTTOM drawable, by one fixed eight-way pairing.
 */
package fendevik.studio.wiseanswer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton для хранения информации о гесаграммах
 */
public class HexagramList {
    /**
     * Null until init runs. Each init call swaps in a fresh object, while code that kept an
     * earlier getInstance result goes on using the old table.
     */
    private static HexagramList instance;

    /**
     * These key names are instance fields rather than static, so outside code reaches them through
     * getInstance(). Entries were filled using these same constants, so a get with any other
     * string returns null.
     */
    public final String KEY_NUM = "key_number";
    public final String TXT_TITLE_BOTTOM = "txt_title_bottom";
    public final String SUMMARY_CANON = "summary_canon";
    public final String SUMMARY_ASSOCIATION = "summary_association";
    public final String SUMMARY_DIFFICULTS_TRANSLATION = "summary_difficults_translation";
    public final String SUMMARY_MODERN = "summary_modern";
    public final String IMG_TOP = "img_top";
    public final String IMG_BOTTOM = "img_bottom";
    public final String TXT_TITLE_TOP = "txt_title_top";
    public final String LINE_CODE = "line_code";

    /**
     * The outer key is the number used in every resource name of that entry; key 43, for example,
     * holds R.string.hexagram_43_* IDs. A get with a key outside 1 to 64 returns null, as HashMap
     * does for absent keys. final fixes only the reference; the HashMap contents can still be
     * changed by anyone holding the instance.
     */
    public final Map<Integer, Map<String,?>> data = new HashMap<Integer,Map<String,?>>();

    /**
     * Assigned by the constructor before fillData runs.
     */
    private Context context;


    /**
     * Private, so that only init builds instances. init assigns instance only after this returns,
     * so by then the constructor has finished filling data.
     */
    private HexagramList(Context context) {
        this.context = context;
        fillData();
    }

    /**
     * Builds a new table on every call rather than reusing one, so each repeat rebuilds all 64
     * entries. It must run before the first getInstance.
     */
    public static void init(Context context) {
        instance = new HexagramList(context);
    }

    /**
     * Does no lazy creation: it returns null until init has run at least once.
     */
    public static HexagramList getInstance() {
        return instance;
    }
    

    /**
     * Each block creates one entry map with the same nine puts and stores it through data.put. A
     * repeated key would silently replace the earlier entry, because HashMap.put overwrites. The
     * bottom triplet of LINE_CODE stays fixed for eight blocks while the top triplet steps through
     * 111, 011, 101, 001, 110, 010, 100, 000, which pairs with drawables 1 to 8 in turn. HashMap
     * does not keep insertion order, so iterating over data will not follow this order.
     */
    private void fillData(){


        // Key 1, line code "111111". The top "111" pairs with hexagram_1 and the bottom "111" also
        // with hexagram_1, so both image keys hold the same drawable. This first group keeps the
        // bottom triplet "111" and the bottom image hexagram_1.
        Map<String,Object> map1 = new HashMap<String, Object>();
        map1.put(TXT_TITLE_TOP, R.string.hexagram_1_top_title);
        map1.put(TXT_TITLE_BOTTOM, R.string.hexagram_1_bottom_title);
        map1.put(SUMMARY_MODERN, R.string.hexagram_1_modern_summary);
        map1.put(SUMMARY_ASSOCIATION, R.string.hexagram_1_association_summary);
        map1.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_1_difficulties_of_translation_summary);
        map1.put(SUMMARY_CANON, R.string.hexagram_1_canon_summary);
        map1.put(IMG_TOP, R.drawable.hexagram_1);
        map1.put(IMG_BOTTOM, R.drawable.hexagram_1);
        // LINE_CODE is the only value stored as a String; the other eight are int resource IDs,
        // autoboxed to Integer by put.
        map1.put(LINE_CODE, "111111");
        data.put(1,map1);


        // Key 43, line code "011111". Changing the top triplet from "111" to "011" moves IMG_TOP
        // to hexagram_2, while the bottom stays hexagram_1.
        Map<String,Object> map2 = new HashMap<String, Object>();
        map2.put(TXT_TITLE_TOP, R.string.hexagram_43_top_title);
        map2.put(TXT_TITLE_BOTTOM, R.string.hexagram_43_bottom_title);
        map2.put(SUMMARY_MODERN, R.string.hexagram_43_modern_summary);
        map2.put(SUMMARY_ASSOCIATION, R.string.hexagram_43_association_summary);
        map2.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_43_difficulties_of_translation_summary);
        map2.put(SUMMARY_CANON, R.string.hexagram_43_canon_summary);
        map2.put(IMG_TOP, R.drawable.hexagram_2);
        map2.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map2.put(LINE_CODE, "011111");
        // Key 43 is stored from map2, because the variable suffix follows block order, not the
        // key. Edits must go by the key and by the matching _43_ resource names.
        data.put(43,map2);

        // Key 14, line code "101111". The top "101" selects hexagram_3 and the bottom "111"
        // selects hexagram_1.
        Map<String,Object> map3 = new HashMap<String, Object>();
        map3.put(TXT_TITLE_TOP, R.string.hexagram_14_top_title);
        map3.put(TXT_TITLE_BOTTOM, R.string.hexagram_14_bottom_title);
        map3.put(SUMMARY_MODERN, R.string.hexagram_14_modern_summary);
        map3.put(SUMMARY_ASSOCIATION, R.string.hexagram_14_association_summary);
        map3.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_14_difficulties_of_translation_summary);
        map3.put(SUMMARY_CANON, R.string.hexagram_14_canon_summary);
        map3.put(IMG_TOP, R.drawable.hexagram_3);
        map3.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map3.put(LINE_CODE, "101111");
        data.put(14,map3);

        // Key 34, line code "001111". The top "001" pairs with hexagram_4 over the shared bottom
        // hexagram_1.
        Map<String,Object> map4 = new HashMap<String, Object>();
        map4.put(TXT_TITLE_TOP, R.string.hexagram_34_top_title);
        map4.put(TXT_TITLE_BOTTOM, R.string.hexagram_34_bottom_title);
        map4.put(SUMMARY_MODERN, R.string.hexagram_34_modern_summary);
        map4.put(SUMMARY_ASSOCIATION, R.string.hexagram_34_association_summary);
        map4.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_34_difficulties_of_translation_summary);
        map4.put(SUMMARY_CANON, R.string.hexagram_34_canon_summary);
        map4.put(IMG_TOP, R.drawable.hexagram_4);
        map4.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map4.put(LINE_CODE, "001111");
        data.put(34,map4);

        // Key 9, line code "110111". The top "110" pairs with hexagram_5 and the bottom with
        // hexagram_1.
        Map<String,Object> map5 = new HashMap<String, Object>();
        map5.put(TXT_TITLE_TOP, R.string.hexagram_9_top_title);
        map5.put(TXT_TITLE_BOTTOM, R.string.hexagram_9_bottom_title);
        map5.put(SUMMARY_MODERN, R.string.hexagram_9_modern_summary);
        map5.put(SUMMARY_ASSOCIATION, R.string.hexagram_9_association_summary);
        map5.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_9_difficulties_of_translation_summary);
        map5.put(SUMMARY_CANON, R.string.hexagram_9_canon_summary);
        map5.put(IMG_TOP, R.drawable.hexagram_5);
        map5.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map5.put(LINE_CODE, "110111");
        data.put(9,map5);

        // Key 5, line code "010111". The top "010" pairs with hexagram_6 and the bottom "111" with
        // hexagram_1.
        Map<String,Object> map6 = new HashMap<String, Object>();
        map6.put(TXT_TITLE_TOP, R.string.hexagram_5_top_title);
        map6.put(TXT_TITLE_BOTTOM, R.string.hexagram_5_bottom_title);
        map6.put(SUMMARY_MODERN, R.string.hexagram_5_modern_summary);
        map6.put(SUMMARY_ASSOCIATION, R.string.hexagram_5_association_summary);
        map6.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_5_difficulties_of_translation_summary);
        map6.put(SUMMARY_CANON, R.string.hexagram_5_canon_summary);
        map6.put(IMG_TOP, R.drawable.hexagram_6);
        map6.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map6.put(LINE_CODE, "010111");
        data.put(5,map6);

        // Key 26, line code "100111". The top "100" pairs with hexagram_7 and the bottom with
        // hexagram_1.
        Map<String,Object> map7 = new HashMap<String, Object>();
        map7.put(TXT_TITLE_TOP, R.string.hexagram_26_top_title);
        map7.put(TXT_TITLE_BOTTOM, R.string.hexagram_26_bottom_title);
        map7.put(SUMMARY_MODERN, R.string.hexagram_26_modern_summary);
        map7.put(SUMMARY_ASSOCIATION, R.string.hexagram_26_association_summary);
        map7.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_26_difficulties_of_translation_summary);
        map7.put(SUMMARY_CANON, R.string.hexagram_26_canon_summary);
        map7.put(IMG_TOP, R.drawable.hexagram_7);
        map7.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map7.put(LINE_CODE, "100111");
        data.put(26,map7);

        // Key 11, line code "000111". The top "000" pairs with hexagram_8, which closes the
        // eight-block group whose bottom triplet is "111".
        Map<String,Object> map8 = new HashMap<String, Object>();
        map8.put(TXT_TITLE_TOP, R.string.hexagram_11_top_title);
        map8.put(TXT_TITLE_BOTTOM, R.string.hexagram_11_bottom_title);
        map8.put(SUMMARY_MODERN, R.string.hexagram_11_modern_summary);
        map8.put(SUMMARY_ASSOCIATION, R.string.hexagram_11_association_summary);
        map8.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_11_difficulties_of_translation_summary);
        map8.put(SUMMARY_CANON, R.string.hexagram_11_canon_summary);
        map8.put(IMG_TOP, R.drawable.hexagram_8);
        map8.put(IMG_BOTTOM, R.drawable.hexagram_1);
        map8.put(LINE_CODE, "000111");
        data.put(11,map8);

        // Key 10, line code "111011". This starts the group with bottom triplet "011" and bottom
        // image hexagram_2. The top "111" gives hexagram_1, so this entry is the mirror of key 43.
        Map<String,Object> map9 = new HashMap<String, Object>();
        map9.put(TXT_TITLE_TOP, R.string.hexagram_10_top_title);
        map9.put(TXT_TITLE_BOTTOM, R.string.hexagram_10_bottom_title);
        map9.put(SUMMARY_MODERN, R.string.hexagram_10_modern_summary);
        map9.put(SUMMARY_ASSOCIATION, R.string.hexagram_10_association_summary);
        map9.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_10_difficulties_of_translation_summary);
        map9.put(SUMMARY_CANON, R.string.hexagram_10_canon_summary);
        map9.put(IMG_TOP, R.drawable.hexagram_1);
        map9.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map9.put(LINE_CODE, "111011");
        data.put(10,map9);

        // Key 58, line code "011011". Both triplets are "011", so IMG_TOP and IMG_BOTTOM both hold
        // hexagram_2.
        Map<String,Object> map10 = new HashMap<String, Object>();
        map10.put(TXT_TITLE_TOP, R.string.hexagram_58_top_title);
        map10.put(TXT_TITLE_BOTTOM, R.string.hexagram_58_bottom_title);
        map10.put(SUMMARY_MODERN, R.string.hexagram_58_modern_summary);
        map10.put(SUMMARY_ASSOCIATION, R.string.hexagram_58_association_summary);
        map10.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_58_difficulties_of_translation_summary);
        map10.put(SUMMARY_CANON, R.string.hexagram_58_canon_summary);
        map10.put(IMG_TOP, R.drawable.hexagram_2);
        map10.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map10.put(LINE_CODE, "011011");
        data.put(58,map10);

        // Key 38, line code "101011". The top "101" pairs with hexagram_3 and the bottom "011"
        // with hexagram_2.
        Map<String,Object> map11 = new HashMap<String, Object>();
        map11.put(TXT_TITLE_TOP, R.string.hexagram_38_top_title);
        map11.put(TXT_TITLE_BOTTOM, R.string.hexagram_38_bottom_title);
        map11.put(SUMMARY_MODERN, R.string.hexagram_38_modern_summary);
        map11.put(SUMMARY_ASSOCIATION, R.string.hexagram_38_association_summary);
        map11.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_38_difficulties_of_translation_summary);
        map11.put(SUMMARY_CANON, R.string.hexagram_38_canon_summary);
        map11.put(IMG_TOP, R.drawable.hexagram_3);
        map11.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map11.put(LINE_CODE, "101011");
        data.put(38,map11);

        // Key 54, line code "001011". The top "001" pairs with hexagram_4 and the bottom with
        // hexagram_2.
        Map<String,Object> map12 = new HashMap<String, Object>();
        map12.put(TXT_TITLE_TOP, R.string.hexagram_54_top_title);
        map12.put(TXT_TITLE_BOTTOM, R.string.hexagram_54_bottom_title);
        map12.put(SUMMARY_MODERN, R.string.hexagram_54_modern_summary);
        map12.put(SUMMARY_ASSOCIATION, R.string.hexagram_54_association_summary);
        map12.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_54_difficulties_of_translation_summary);
        map12.put(SUMMARY_CANON, R.string.hexagram_54_canon_summary);
        map12.put(IMG_TOP, R.drawable.hexagram_4);
        map12.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map12.put(LINE_CODE, "001011");
        data.put(54,map12);

        // Key 61, line code "110011". The top "110" pairs with hexagram_5 and the bottom "011"
        // with hexagram_2.
        Map<String,Object> map13 = new HashMap<String, Object>();
        map13.put(TXT_TITLE_TOP, R.string.hexagram_61_top_title);
        map13.put(TXT_TITLE_BOTTOM, R.string.hexagram_61_bottom_title);
        map13.put(SUMMARY_MODERN, R.string.hexagram_61_modern_summary);
        map13.put(SUMMARY_ASSOCIATION, R.string.hexagram_61_association_summary);
        map13.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_61_difficulties_of_translation_summary);
        map13.put(SUMMARY_CANON, R.string.hexagram_61_canon_summary);
        map13.put(IMG_TOP, R.drawable.hexagram_5);
        map13.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map13.put(LINE_CODE, "110011");
        data.put(61,map13);

        // Key 60, line code "010011". The top "010" pairs with hexagram_6 and the bottom with
        // hexagram_2.
        Map<String,Object> map14 = new HashMap<String, Object>();
        map14.put(TXT_TITLE_TOP, R.string.hexagram_60_top_title);
        map14.put(TXT_TITLE_BOTTOM, R.string.hexagram_60_bottom_title);
        map14.put(SUMMARY_MODERN, R.string.hexagram_60_modern_summary);
        map14.put(SUMMARY_ASSOCIATION, R.string.hexagram_60_association_summary);
        map14.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_60_difficulties_of_translation_summary);
        map14.put(SUMMARY_CANON, R.string.hexagram_60_canon_summary);
        map14.put(IMG_TOP, R.drawable.hexagram_6);
        map14.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map14.put(LINE_CODE, "010011");
        data.put(60,map14);

        // Key 41, line code "100011". The top "100" pairs with hexagram_7 and the bottom "011"
        // with hexagram_2.
        Map<String,Object> map15 = new HashMap<String, Object>();
        map15.put(TXT_TITLE_TOP, R.string.hexagram_41_top_title);
        map15.put(TXT_TITLE_BOTTOM, R.string.hexagram_41_bottom_title);
        map15.put(SUMMARY_MODERN, R.string.hexagram_41_modern_summary);
        map15.put(SUMMARY_ASSOCIATION, R.string.hexagram_41_association_summary);
        map15.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_41_difficulties_of_translation_summary);
        map15.put(SUMMARY_CANON, R.string.hexagram_41_canon_summary);
        map15.put(IMG_TOP, R.drawable.hexagram_7);
        map15.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map15.put(LINE_CODE, "100011");
        data.put(41,map15);

        // Key 19, line code "000011". The top "000" pairs with hexagram_8, which ends the group
        // whose bottom triplet is "011".
        Map<String,Object> map16 = new HashMap<String, Object>();
        map16.put(TXT_TITLE_TOP, R.string.hexagram_19_top_title);
        map16.put(TXT_TITLE_BOTTOM, R.string.hexagram_19_bottom_title);
        map16.put(SUMMARY_MODERN, R.string.hexagram_19_modern_summary);
        map16.put(SUMMARY_ASSOCIATION, R.string.hexagram_19_association_summary);
        map16.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_19_difficulties_of_translation_summary);
        map16.put(SUMMARY_CANON, R.string.hexagram_19_canon_summary);
        map16.put(IMG_TOP, R.drawable.hexagram_8);
        map16.put(IMG_BOTTOM, R.drawable.hexagram_2);
        map16.put(LINE_CODE, "000011");
        data.put(19,map16);

        // Key 13, line code "111101". This starts the group with bottom triplet "101" and bottom
        // image hexagram_3. The top "111" gives hexagram_1.
        Map<String,Object> map17 = new HashMap<String, Object>();
        map17.put(TXT_TITLE_TOP, R.string.hexagram_13_top_title);
        map17.put(TXT_TITLE_BOTTOM, R.string.hexagram_13_bottom_title);
        map17.put(SUMMARY_MODERN, R.string.hexagram_13_modern_summary);
        map17.put(SUMMARY_ASSOCIATION, R.string.hexagram_13_association_summary);
        map17.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_13_difficulties_of_translation_summary);
        map17.put(SUMMARY_CANON, R.string.hexagram_13_canon_summary);
        map17.put(IMG_TOP, R.drawable.hexagram_1);
        map17.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map17.put(LINE_CODE, "111101");
        data.put(13,map17);

        // Key 49, line code "011101". The top "011" pairs with hexagram_2 and the bottom "101"
        // with hexagram_3.
        Map<String,Object> map18 = new HashMap<String, Object>();
        map18.put(TXT_TITLE_TOP, R.string.hexagram_49_top_title);
        map18.put(TXT_TITLE_BOTTOM, R.string.hexagram_49_bottom_title);
        map18.put(SUMMARY_MODERN, R.string.hexagram_49_modern_summary);
        map18.put(SUMMARY_ASSOCIATION, R.string.hexagram_49_association_summary);
        map18.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_49_difficulties_of_translation_summary);
        map18.put(SUMMARY_CANON, R.string.hexagram_49_canon_summary);
        map18.put(IMG_TOP, R.drawable.hexagram_2);
        map18.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map18.put(LINE_CODE, "011101");
        data.put(49,map18);

        // Key 30, line code "101101". Both triplets are "101", so both image keys hold hexagram_3.
        Map<String,Object> map19 = new HashMap<String, Object>();
        map19.put(TXT_TITLE_TOP, R.string.hexagram_30_top_title);
        map19.put(TXT_TITLE_BOTTOM, R.string.hexagram_30_bottom_title);
        map19.put(SUMMARY_MODERN, R.string.hexagram_30_modern_summary);
        map19.put(SUMMARY_ASSOCIATION, R.string.hexagram_30_association_summary);
        map19.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_30_difficulties_of_translation_summary);
        map19.put(SUMMARY_CANON, R.string.hexagram_30_canon_summary);
        map19.put(IMG_TOP, R.drawable.hexagram_3);
        map19.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map19.put(LINE_CODE, "101101");
        data.put(30,map19);

        // Key 55, line code "001101". The top "001" pairs with hexagram_4 and the bottom with
        // hexagram_3.
        Map<String,Object> map20 = new HashMap<String, Object>();
        map20.put(TXT_TITLE_TOP, R.string.hexagram_55_top_title);
        map20.put(TXT_TITLE_BOTTOM, R.string.hexagram_55_bottom_title);
        map20.put(SUMMARY_MODERN, R.string.hexagram_55_modern_summary);
        map20.put(SUMMARY_ASSOCIATION, R.string.hexagram_55_association_summary);
        map20.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_55_difficulties_of_translation_summary);
        map20.put(SUMMARY_CANON, R.string.hexagram_55_canon_summary);
        map20.put(IMG_TOP, R.drawable.hexagram_4);
        map20.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map20.put(LINE_CODE, "001101");
        data.put(55,map20);

        // Key 37, line code "110101". The top "110" pairs with hexagram_5 and the bottom "101"
        // with hexagram_3.
        Map<String,Object> map21 = new HashMap<String, Object>();
        map21.put(TXT_TITLE_TOP, R.string.hexagram_37_top_title);
        map21.put(TXT_TITLE_BOTTOM, R.string.hexagram_37_bottom_title);
        map21.put(SUMMARY_MODERN, R.string.hexagram_37_modern_summary);
        map21.put(SUMMARY_ASSOCIATION, R.string.hexagram_37_association_summary);
        map21.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_37_difficulties_of_translation_summary);
        map21.put(SUMMARY_CANON, R.string.hexagram_37_canon_summary);
        map21.put(IMG_TOP, R.drawable.hexagram_5);
        map21.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map21.put(LINE_CODE, "110101");
        data.put(37,map21);

        // Key 63, line code "010101". The top "010" pairs with hexagram_6 and the bottom with
        // hexagram_3.
        Map<String,Object> map22 = new HashMap<String, Object>();
        map22.put(TXT_TITLE_TOP, R.string.hexagram_63_top_title);
        map22.put(TXT_TITLE_BOTTOM, R.string.hexagram_63_bottom_title);
        map22.put(SUMMARY_MODERN, R.string.hexagram_63_modern_summary);
        map22.put(SUMMARY_ASSOCIATION, R.string.hexagram_63_association_summary);
        map22.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_63_difficulties_of_translation_summary);
        map22.put(SUMMARY_CANON, R.string.hexagram_63_canon_summary);
        map22.put(IMG_TOP, R.drawable.hexagram_6);
        map22.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map22.put(LINE_CODE, "010101");
        data.put(63,map22);

        // Key 22, line code "100101". The top "100" pairs with hexagram_7 and the bottom "101"
        // with hexagram_3.
        Map<String,Object> map23 = new HashMap<String, Object>();
        map23.put(TXT_TITLE_TOP, R.string.hexagram_22_top_title);
        map23.put(TXT_TITLE_BOTTOM, R.string.hexagram_22_bottom_title);
        map23.put(SUMMARY_MODERN, R.string.hexagram_22_modern_summary);
        map23.put(SUMMARY_ASSOCIATION, R.string.hexagram_22_association_summary);
        map23.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_22_difficulties_of_translation_summary);
        map23.put(SUMMARY_CANON, R.string.hexagram_22_canon_summary);
        map23.put(IMG_TOP, R.drawable.hexagram_7);
        map23.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map23.put(LINE_CODE, "100101");
        data.put(22,map23);

        // Key 36, line code "000101". The top "000" pairs with hexagram_8, which closes the group
        // whose bottom triplet is "101".
        Map<String,Object> map24 = new HashMap<String, Object>();
        map24.put(TXT_TITLE_TOP, R.string.hexagram_36_top_title);
        map24.put(TXT_TITLE_BOTTOM, R.string.hexagram_36_bottom_title);
        map24.put(SUMMARY_MODERN, R.string.hexagram_36_modern_summary);
        map24.put(SUMMARY_ASSOCIATION, R.string.hexagram_36_association_summary);
        map24.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_36_difficulties_of_translation_summary);
        map24.put(SUMMARY_CANON, R.string.hexagram_36_canon_summary);
        map24.put(IMG_TOP, R.drawable.hexagram_8);
        map24.put(IMG_BOTTOM, R.drawable.hexagram_3);
        map24.put(LINE_CODE, "000101");
        data.put(36,map24);

        // Key 25, line code "111001". This starts the group with bottom triplet "001" and bottom
        // image hexagram_4. The top "111" gives hexagram_1.
        Map<String,Object> map25 = new HashMap<String, Object>();
        map25.put(TXT_TITLE_TOP, R.string.hexagram_25_top_title);
        map25.put(TXT_TITLE_BOTTOM, R.string.hexagram_25_bottom_title);
        map25.put(SUMMARY_MODERN, R.string.hexagram_25_modern_summary);
        map25.put(SUMMARY_ASSOCIATION, R.string.hexagram_25_association_summary);
        map25.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_25_difficulties_of_translation_summary);
        map25.put(SUMMARY_CANON, R.string.hexagram_25_canon_summary);
        map25.put(IMG_TOP, R.drawable.hexagram_1);
        map25.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map25.put(LINE_CODE, "111001");
        data.put(25,map25);

        // Key 17, line code "011001". The top "011" pairs with hexagram_2 and the bottom "001"
        // with hexagram_4.
        Map<String,Object> map26 = new HashMap<String, Object>();
        map26.put(TXT_TITLE_TOP, R.string.hexagram_17_top_title);
        map26.put(TXT_TITLE_BOTTOM, R.string.hexagram_17_bottom_title);
        map26.put(SUMMARY_MODERN, R.string.hexagram_17_modern_summary);
        map26.put(SUMMARY_ASSOCIATION, R.string.hexagram_17_association_summary);
        map26.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_17_difficulties_of_translation_summary);
        map26.put(SUMMARY_CANON, R.string.hexagram_17_canon_summary);
        map26.put(IMG_TOP, R.drawable.hexagram_2);
        map26.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map26.put(LINE_CODE, "011001");
        data.put(17,map26);

        // Key 21, line code "101001". The top "101" pairs with hexagram_3 and the bottom with
        // hexagram_4.
        Map<String,Object> map27 = new HashMap<String, Object>();
        map27.put(TXT_TITLE_TOP, R.string.hexagram_21_top_title);
        map27.put(TXT_TITLE_BOTTOM, R.string.hexagram_21_bottom_title);
        map27.put(SUMMARY_MODERN, R.string.hexagram_21_modern_summary);
        map27.put(SUMMARY_ASSOCIATION, R.string.hexagram_21_association_summary);
        map27.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_21_difficulties_of_translation_summary);
        map27.put(SUMMARY_CANON, R.string.hexagram_21_canon_summary);
        map27.put(IMG_TOP, R.drawable.hexagram_3);
        map27.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map27.put(LINE_CODE, "101001");
        data.put(21,map27);

        // Key 51, line code "001001". Both triplets are "001", so both image keys hold hexagram_4.
        Map<String,Object> map28 = new HashMap<String, Object>();
        map28.put(TXT_TITLE_TOP, R.string.hexagram_51_top_title);
        map28.put(TXT_TITLE_BOTTOM, R.string.hexagram_51_bottom_title);
        map28.put(SUMMARY_MODERN, R.string.hexagram_51_modern_summary);
        map28.put(SUMMARY_ASSOCIATION, R.string.hexagram_51_association_summary);
        map28.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_51_difficulties_of_translation_summary);
        map28.put(SUMMARY_CANON, R.string.hexagram_51_canon_summary);
        map28.put(IMG_TOP, R.drawable.hexagram_4);
        map28.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map28.put(LINE_CODE, "001001");
        data.put(51,map28);

        // Key 42, line code "110001". The top "110" pairs with hexagram_5 and the bottom "001"
        // with hexagram_4.
        Map<String,Object> map29 = new HashMap<String, Object>();
        map29.put(TXT_TITLE_TOP, R.string.hexagram_42_top_title);
        map29.put(TXT_TITLE_BOTTOM, R.string.hexagram_42_bottom_title);
        map29.put(SUMMARY_MODERN, R.string.hexagram_42_modern_summary);
        map29.put(SUMMARY_ASSOCIATION, R.string.hexagram_42_association_summary);
        map29.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_42_difficulties_of_translation_summary);
        map29.put(SUMMARY_CANON, R.string.hexagram_42_canon_summary);
        map29.put(IMG_TOP, R.drawable.hexagram_5);
        map29.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map29.put(LINE_CODE, "110001");
        data.put(42,map29);

        // Key 3, line code "010001". The top "010" pairs with hexagram_6 and the bottom with
        // hexagram_4.
        Map<String,Object> map30 = new HashMap<String, Object>();
        map30.put(TXT_TITLE_TOP, R.string.hexagram_3_top_title);
        map30.put(TXT_TITLE_BOTTOM, R.string.hexagram_3_bottom_title);
        map30.put(SUMMARY_MODERN, R.string.hexagram_3_modern_summary);
        map30.put(SUMMARY_ASSOCIATION, R.string.hexagram_3_association_summary);
        map30.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_3_difficulties_of_translation_summary);
        map30.put(SUMMARY_CANON, R.string.hexagram_3_canon_summary);
        map30.put(IMG_TOP, R.drawable.hexagram_6);
        map30.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map30.put(LINE_CODE, "010001");
        data.put(3,map30);

        // Key 27, line code "100001". The top "100" pairs with hexagram_7 and the bottom "001"
        // with hexagram_4.
        Map<String,Object> map31 = new HashMap<String, Object>();
        map31.put(TXT_TITLE_TOP, R.string.hexagram_27_top_title);
        map31.put(TXT_TITLE_BOTTOM, R.string.hexagram_27_bottom_title);
        map31.put(SUMMARY_MODERN, R.string.hexagram_27_modern_summary);
        map31.put(SUMMARY_ASSOCIATION, R.string.hexagram_27_association_summary);
        map31.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_27_difficulties_of_translation_summary);
        map31.put(SUMMARY_CANON, R.string.hexagram_27_canon_summary);
        map31.put(IMG_TOP, R.drawable.hexagram_7);
        map31.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map31.put(LINE_CODE, "100001");
        data.put(27,map31);

        // Key 24, line code "000001". The top "000" pairs with hexagram_8, which ends the group
        // whose bottom triplet is "001".
        Map<String,Object> map32 = new HashMap<String, Object>();
        map32.put(TXT_TITLE_TOP, R.string.hexagram_24_top_title);
        map32.put(TXT_TITLE_BOTTOM, R.string.hexagram_24_bottom_title);
        map32.put(SUMMARY_MODERN, R.string.hexagram_24_modern_summary);
        map32.put(SUMMARY_ASSOCIATION, R.string.hexagram_24_association_summary);
        map32.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_24_difficulties_of_translation_summary);
        map32.put(SUMMARY_CANON, R.string.hexagram_24_canon_summary);
        map32.put(IMG_TOP, R.drawable.hexagram_8);
        map32.put(IMG_BOTTOM, R.drawable.hexagram_4);
        map32.put(LINE_CODE, "000001");
        data.put(24,map32);

        // Key 44, line code "111110". This starts the group with bottom triplet "110" and bottom
        // image hexagram_5. The top "111" gives hexagram_1, so this entry mirrors key 9.
        Map<String,Object> map33 = new HashMap<String, Object>();
        map33.put(TXT_TITLE_TOP, R.string.hexagram_44_top_title);
        map33.put(TXT_TITLE_BOTTOM, R.string.hexagram_44_bottom_title);
        map33.put(SUMMARY_MODERN, R.string.hexagram_44_modern_summary);
        map33.put(SUMMARY_ASSOCIATION, R.string.hexagram_44_association_summary);
        map33.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_44_difficulties_of_translation_summary);
        map33.put(SUMMARY_CANON, R.string.hexagram_44_canon_summary);
        map33.put(IMG_TOP, R.drawable.hexagram_1);
        map33.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map33.put(LINE_CODE, "111110");
        data.put(44,map33);

        // Key 28, line code "011110". The top "011" pairs with hexagram_2 and the bottom "110"
        // with hexagram_5.
        Map<String,Object> map34 = new HashMap<String, Object>();
        map34.put(TXT_TITLE_TOP, R.string.hexagram_28_top_title);
        map34.put(TXT_TITLE_BOTTOM, R.string.hexagram_28_bottom_title);
        map34.put(SUMMARY_MODERN, R.string.hexagram_28_modern_summary);
        map34.put(SUMMARY_ASSOCIATION, R.string.hexagram_28_association_summary);
        map34.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_28_difficulties_of_translation_summary);
        map34.put(SUMMARY_CANON, R.string.hexagram_28_canon_summary);
        map34.put(IMG_TOP, R.drawable.hexagram_2);
        map34.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map34.put(LINE_CODE, "011110");
        data.put(28,map34);

        // Key 50, line code "101110". The top "101" pairs with hexagram_3 and the bottom with
        // hexagram_5.
        Map<String,Object> map35 = new HashMap<String, Object>();
        map35.put(TXT_TITLE_TOP, R.string.hexagram_50_top_title);
        map35.put(TXT_TITLE_BOTTOM, R.string.hexagram_50_bottom_title);
        map35.put(SUMMARY_MODERN, R.string.hexagram_50_modern_summary);
        map35.put(SUMMARY_ASSOCIATION, R.string.hexagram_50_association_summary);
        map35.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_50_difficulties_of_translation_summary);
        map35.put(SUMMARY_CANON, R.string.hexagram_50_canon_summary);
        map35.put(IMG_TOP, R.drawable.hexagram_3);
        map35.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map35.put(LINE_CODE, "101110");
        data.put(50,map35);

        // Key 32, line code "001110". The top "001" pairs with hexagram_4 and the bottom "110"
        // with hexagram_5.
        Map<String,Object> map36 = new HashMap<String, Object>();
        map36.put(TXT_TITLE_TOP, R.string.hexagram_32_top_title);
        map36.put(TXT_TITLE_BOTTOM, R.string.hexagram_32_bottom_title);
        map36.put(SUMMARY_MODERN, R.string.hexagram_32_modern_summary);
        map36.put(SUMMARY_ASSOCIATION, R.string.hexagram_32_association_summary);
        map36.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_32_difficulties_of_translation_summary);
        map36.put(SUMMARY_CANON, R.string.hexagram_32_canon_summary);
        map36.put(IMG_TOP, R.drawable.hexagram_4);
        map36.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map36.put(LINE_CODE, "001110");
        data.put(32,map36);

        // Key 57, line code "110110". Both triplets are "110", so both image keys hold hexagram_5.
        Map<String,Object> map37 = new HashMap<String, Object>();
        map37.put(TXT_TITLE_TOP, R.string.hexagram_57_top_title);
        map37.put(TXT_TITLE_BOTTOM, R.string.hexagram_57_bottom_title);
        map37.put(SUMMARY_MODERN, R.string.hexagram_57_modern_summary);
        map37.put(SUMMARY_ASSOCIATION, R.string.hexagram_57_association_summary);
        map37.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_57_difficulties_of_translation_summary);
        map37.put(SUMMARY_CANON, R.string.hexagram_57_canon_summary);
        map37.put(IMG_TOP, R.drawable.hexagram_5);
        map37.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map37.put(LINE_CODE, "110110");
        data.put(57,map37);

        // Key 48, line code "010110". The top "010" pairs with hexagram_6 and the bottom with
        // hexagram_5.
        Map<String,Object> map38 = new HashMap<String, Object>();
        map38.put(TXT_TITLE_TOP, R.string.hexagram_48_top_title);
        map38.put(TXT_TITLE_BOTTOM, R.string.hexagram_48_bottom_title);
        map38.put(SUMMARY_MODERN, R.string.hexagram_48_modern_summary);
        map38.put(SUMMARY_ASSOCIATION, R.string.hexagram_48_association_summary);
        map38.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_48_difficulties_of_translation_summary);
        map38.put(SUMMARY_CANON, R.string.hexagram_48_canon_summary);
        map38.put(IMG_TOP, R.drawable.hexagram_6);
        map38.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map38.put(LINE_CODE, "010110");
        data.put(48,map38);

        // Key 18, line code "100110". The top "100" pairs with hexagram_7 and the bottom "110"
        // with hexagram_5.
        Map<String,Object> map39 = new HashMap<String, Object>();
        map39.put(TXT_TITLE_TOP, R.string.hexagram_18_top_title);
        map39.put(TXT_TITLE_BOTTOM, R.string.hexagram_18_bottom_title);
        map39.put(SUMMARY_MODERN, R.string.hexagram_18_modern_summary);
        map39.put(SUMMARY_ASSOCIATION, R.string.hexagram_18_association_summary);
        map39.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_18_difficulties_of_translation_summary);
        map39.put(SUMMARY_CANON, R.string.hexagram_18_canon_summary);
        map39.put(IMG_TOP, R.drawable.hexagram_7);
        map39.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map39.put(LINE_CODE, "100110");
        data.put(18,map39);

        // Key 46, line code "000110". The top "000" pairs with hexagram_8, which closes the group
        // whose bottom triplet is "110".
        Map<String,Object> map40 = new HashMap<String, Object>();
        map40.put(TXT_TITLE_TOP, R.string.hexagram_46_top_title);
        map40.put(TXT_TITLE_BOTTOM, R.string.hexagram_46_bottom_title);
        map40.put(SUMMARY_MODERN, R.string.hexagram_46_modern_summary);
        map40.put(SUMMARY_ASSOCIATION, R.string.hexagram_46_association_summary);
        map40.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_46_difficulties_of_translation_summary);
        map40.put(SUMMARY_CANON, R.string.hexagram_46_canon_summary);
        map40.put(IMG_TOP, R.drawable.hexagram_8);
        map40.put(IMG_BOTTOM, R.drawable.hexagram_5);
        map40.put(LINE_CODE, "000110");
        data.put(46,map40);

        // Key 6, line code "111010". This starts the group with bottom triplet "010" and bottom
        // image hexagram_6. The top "111" gives hexagram_1, mirroring key 5.
        Map<String,Object> map41 = new HashMap<String, Object>();
        map41.put(TXT_TITLE_TOP, R.string.hexagram_6_top_title);
        map41.put(TXT_TITLE_BOTTOM, R.string.hexagram_6_bottom_title);
        map41.put(SUMMARY_MODERN, R.string.hexagram_6_modern_summary);
        map41.put(SUMMARY_ASSOCIATION, R.string.hexagram_6_association_summary);
        map41.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_6_difficulties_of_translation_summary);
        map41.put(SUMMARY_CANON, R.string.hexagram_6_canon_summary);
        map41.put(IMG_TOP, R.drawable.hexagram_1);
        map41.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map41.put(LINE_CODE, "111010");
        data.put(6,map41);

        // Key 47, line code "011010". The top "011" pairs with hexagram_2 and the bottom "010"
        // with hexagram_6.
        Map<String,Object> map42= new HashMap<String, Object>();
        map42.put(TXT_TITLE_TOP, R.string.hexagram_47_top_title);
        map42.put(TXT_TITLE_BOTTOM, R.string.hexagram_47_bottom_title);
        map42.put(SUMMARY_MODERN, R.string.hexagram_47_modern_summary);
        map42.put(SUMMARY_ASSOCIATION, R.string.hexagram_47_association_summary);
        map42.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_47_difficulties_of_translation_summary);
        map42.put(SUMMARY_CANON, R.string.hexagram_47_canon_summary);
        map42.put(IMG_TOP, R.drawable.hexagram_2);
        map42.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map42.put(LINE_CODE, "011010");
        data.put(47,map42);

        // Key 64, line code "101010". The top "101" pairs with hexagram_3 and the bottom with
        // hexagram_6; this entry mirrors key 63's "010101".
        Map<String,Object> map43 = new HashMap<String, Object>();
        map43.put(TXT_TITLE_TOP, R.string.hexagram_64_top_title);
        map43.put(TXT_TITLE_BOTTOM, R.string.hexagram_64_bottom_title);
        map43.put(SUMMARY_MODERN, R.string.hexagram_64_modern_summary);
        map43.put(SUMMARY_ASSOCIATION, R.string.hexagram_64_association_summary);
        map43.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_64_difficulties_of_translation_summary);
        map43.put(SUMMARY_CANON, R.string.hexagram_64_canon_summary);
        map43.put(IMG_TOP, R.drawable.hexagram_3);
        map43.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map43.put(LINE_CODE, "101010");
        data.put(64,map43);

        // Key 40, line code "001010". The top "001" pairs with hexagram_4 and the bottom "010"
        // with hexagram_6.
        Map<String,Object> map44 = new HashMap<String, Object>();
        map44.put(TXT_TITLE_TOP, R.string.hexagram_40_top_title);
        map44.put(TXT_TITLE_BOTTOM, R.string.hexagram_40_bottom_title);
        map44.put(SUMMARY_MODERN, R.string.hexagram_40_modern_summary);
        map44.put(SUMMARY_ASSOCIATION, R.string.hexagram_40_association_summary);
        map44.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_40_difficulties_of_translation_summary);
        map44.put(SUMMARY_CANON, R.string.hexagram_40_canon_summary);
        map44.put(IMG_TOP, R.drawable.hexagram_4);
        map44.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map44.put(LINE_CODE, "001010");
        data.put(40,map44);

        // Key 59, line code "110010". The top "110" pairs with hexagram_5 and the bottom with
        // hexagram_6.
        Map<String,Object> map45 = new HashMap<String, Object>();
        map45.put(TXT_TITLE_TOP, R.string.hexagram_59_top_title);
        map45.put(TXT_TITLE_BOTTOM, R.string.hexagram_59_bottom_title);
        map45.put(SUMMARY_MODERN, R.string.hexagram_59_modern_summary);
        map45.put(SUMMARY_ASSOCIATION, R.string.hexagram_59_association_summary);
        map45.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_59_difficulties_of_translation_summary);
        map45.put(SUMMARY_CANON, R.string.hexagram_59_canon_summary);
        map45.put(IMG_TOP, R.drawable.hexagram_5);
        map45.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map45.put(LINE_CODE, "110010");
        data.put(59,map45);

        // Key 29, line code "010010". Both triplets are "010", so both image keys hold hexagram_6.
        Map<String,Object> map46 = new HashMap<String, Object>();
        map46.put(TXT_TITLE_TOP, R.string.hexagram_29_top_title);
        map46.put(TXT_TITLE_BOTTOM, R.string.hexagram_29_bottom_title);
        map46.put(SUMMARY_MODERN, R.string.hexagram_29_modern_summary);
        map46.put(SUMMARY_ASSOCIATION, R.string.hexagram_29_association_summary);
        map46.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_29_difficulties_of_translation_summary);
        map46.put(SUMMARY_CANON, R.string.hexagram_29_canon_summary);
        map46.put(IMG_TOP, R.drawable.hexagram_6);
        map46.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map46.put(LINE_CODE, "010010");
        data.put(29,map46);

        // Key 4, line code "100010". The top "100" pairs with hexagram_7 and the bottom "010" with
        // hexagram_6.
        Map<String,Object> map47 = new HashMap<String, Object>();
        map47.put(TXT_TITLE_TOP, R.string.hexagram_4_top_title);
        map47.put(TXT_TITLE_BOTTOM, R.string.hexagram_4_bottom_title);
        map47.put(SUMMARY_MODERN, R.string.hexagram_4_modern_summary);
        map47.put(SUMMARY_ASSOCIATION, R.string.hexagram_4_association_summary);
        map47.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_4_difficulties_of_translation_summary);
        map47.put(SUMMARY_CANON, R.string.hexagram_4_canon_summary);
        map47.put(IMG_TOP, R.drawable.hexagram_7);
        map47.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map47.put(LINE_CODE, "100010");
        data.put(4,map47);

        // Key 7, line code "000010". The top "000" pairs with hexagram_8, which ends the group
        // whose bottom triplet is "010".
        Map<String,Object> map48 = new HashMap<String, Object>();
        map48.put(TXT_TITLE_TOP, R.string.hexagram_7_top_title);
        map48.put(TXT_TITLE_BOTTOM, R.string.hexagram_7_bottom_title);
        map48.put(SUMMARY_MODERN, R.string.hexagram_7_modern_summary);
        map48.put(SUMMARY_ASSOCIATION, R.string.hexagram_7_association_summary);
        map48.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_7_difficulties_of_translation_summary);
        map48.put(SUMMARY_CANON, R.string.hexagram_7_canon_summary);
        map48.put(IMG_TOP, R.drawable.hexagram_8);
        map48.put(IMG_BOTTOM, R.drawable.hexagram_6);
        map48.put(LINE_CODE, "000010");
        data.put(7,map48);

        // Key 33, line code "111100". This starts the group with bottom triplet "100" and bottom
        // image hexagram_7. The top "111" gives hexagram_1.
        Map<String,Object> map49 = new HashMap<String, Object>();
        map49.put(TXT_TITLE_TOP, R.string.hexagram_33_top_title);
        map49.put(TXT_TITLE_BOTTOM, R.string.hexagram_33_bottom_title);
        map49.put(SUMMARY_MODERN, R.string.hexagram_33_modern_summary);
        map49.put(SUMMARY_ASSOCIATION, R.string.hexagram_33_association_summary);
        map49.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_33_difficulties_of_translation_summary);
        map49.put(SUMMARY_CANON, R.string.hexagram_33_canon_summary);
        map49.put(IMG_TOP, R.drawable.hexagram_1);
        map49.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map49.put(LINE_CODE, "111100");
        data.put(33,map49);

        // Key 31, line code "011100". The top "011" pairs with hexagram_2 and the bottom "100"
        // with hexagram_7.
        Map<String,Object> map50 = new HashMap<String, Object>();
        map50.put(TXT_TITLE_TOP, R.string.hexagram_31_top_title);
        map50.put(TXT_TITLE_BOTTOM, R.string.hexagram_31_bottom_title);
        map50.put(SUMMARY_MODERN, R.string.hexagram_31_modern_summary);
        map50.put(SUMMARY_ASSOCIATION, R.string.hexagram_31_association_summary);
        map50.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_31_difficulties_of_translation_summary);
        map50.put(SUMMARY_CANON, R.string.hexagram_31_canon_summary);
        map50.put(IMG_TOP, R.drawable.hexagram_2);
        map50.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map50.put(LINE_CODE, "011100");
        data.put(31,map50);

        // Key 56, line code "101100". The top "101" pairs with hexagram_3 and the bottom with
        // hexagram_7.
        Map<String,Object> map51 = new HashMap<String, Object>();
        map51.put(TXT_TITLE_TOP, R.string.hexagram_56_top_title);
        map51.put(TXT_TITLE_BOTTOM, R.string.hexagram_56_bottom_title);
        map51.put(SUMMARY_MODERN, R.string.hexagram_56_modern_summary);
        map51.put(SUMMARY_ASSOCIATION, R.string.hexagram_56_association_summary);
        map51.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_56_difficulties_of_translation_summary);
        map51.put(SUMMARY_CANON, R.string.hexagram_56_canon_summary);
        map51.put(IMG_TOP, R.drawable.hexagram_3);
        map51.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map51.put(LINE_CODE, "101100");
        data.put(56,map51);

        // Key 62, line code "001100". The top "001" pairs with hexagram_4 and the bottom "100"
        // with hexagram_7.
        Map<String,Object> map52 = new HashMap<String, Object>();
        map52.put(TXT_TITLE_TOP, R.string.hexagram_62_top_title);
        map52.put(TXT_TITLE_BOTTOM, R.string.hexagram_62_bottom_title);
        map52.put(SUMMARY_MODERN, R.string.hexagram_62_modern_summary);
        map52.put(SUMMARY_ASSOCIATION, R.string.hexagram_62_association_summary);
        map52.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_62_difficulties_of_translation_summary);
        map52.put(SUMMARY_CANON, R.string.hexagram_62_canon_summary);
        map52.put(IMG_TOP, R.drawable.hexagram_4);
        map52.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map52.put(LINE_CODE, "001100");
        data.put(62,map52);

        // Key 53, line code "110100". The top "110" pairs with hexagram_5 and the bottom with
        // hexagram_7.
        Map<String,Object> map53 = new HashMap<String, Object>();
        map53.put(TXT_TITLE_TOP, R.string.hexagram_53_top_title);
        map53.put(TXT_TITLE_BOTTOM, R.string.hexagram_53_bottom_title);
        map53.put(SUMMARY_MODERN, R.string.hexagram_53_modern_summary);
        map53.put(SUMMARY_ASSOCIATION, R.string.hexagram_53_association_summary);
        map53.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_53_difficulties_of_translation_summary);
        map53.put(SUMMARY_CANON, R.string.hexagram_53_canon_summary);
        map53.put(IMG_TOP, R.drawable.hexagram_5);
        map53.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map53.put(LINE_CODE, "110100");
        data.put(53,map53);

        // Key 39, line code "010100". The top "010" pairs with hexagram_6 and the bottom "100"
        // with hexagram_7.
        Map<String,Object> map54 = new HashMap<String, Object>();
        map54.put(TXT_TITLE_TOP, R.string.hexagram_39_top_title);
        map54.put(TXT_TITLE_BOTTOM, R.string.hexagram_39_bottom_title);
        map54.put(SUMMARY_MODERN, R.string.hexagram_39_modern_summary);
        map54.put(SUMMARY_ASSOCIATION, R.string.hexagram_39_association_summary);
        map54.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_39_difficulties_of_translation_summary);
        map54.put(SUMMARY_CANON, R.string.hexagram_39_canon_summary);
        map54.put(IMG_TOP, R.drawable.hexagram_6);
        map54.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map54.put(LINE_CODE, "010100");
        data.put(39,map54);

        // Key 52, line code "100100". Both triplets are "100", so both image keys hold hexagram_7.
        Map<String,Object> map55 = new HashMap<String, Object>();
        map55.put(TXT_TITLE_TOP, R.string.hexagram_52_top_title);
        map55.put(TXT_TITLE_BOTTOM, R.string.hexagram_52_bottom_title);
        map55.put(SUMMARY_MODERN, R.string.hexagram_52_modern_summary);
        map55.put(SUMMARY_ASSOCIATION, R.string.hexagram_52_association_summary);
        map55.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_52_difficulties_of_translation_summary);
        map55.put(SUMMARY_CANON, R.string.hexagram_52_canon_summary);
        map55.put(IMG_TOP, R.drawable.hexagram_7);
        map55.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map55.put(LINE_CODE, "100100");
        data.put(52,map55);

        // Key 15, line code "000100". The top "000" pairs with hexagram_8, which closes the group
        // whose bottom triplet is "100".
        Map<String,Object> map56 = new HashMap<String, Object>();
        map56.put(TXT_TITLE_TOP, R.string.hexagram_15_top_title);
        map56.put(TXT_TITLE_BOTTOM, R.string.hexagram_15_bottom_title);
        map56.put(SUMMARY_MODERN, R.string.hexagram_15_modern_summary);
        map56.put(SUMMARY_ASSOCIATION, R.string.hexagram_15_association_summary);
        map56.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_15_difficulties_of_translation_summary);
        map56.put(SUMMARY_CANON, R.string.hexagram_15_canon_summary);
        map56.put(IMG_TOP, R.drawable.hexagram_8);
        map56.put(IMG_BOTTOM, R.drawable.hexagram_7);
        map56.put(LINE_CODE, "000100");
        data.put(15,map56);

        // Key 12, line code "111000". This starts the last group, with bottom triplet "000" and
        // bottom image hexagram_8. The top "111" gives hexagram_1, the mirror of key 11.
        Map<String,Object> map57 = new HashMap<String, Object>();
        map57.put(TXT_TITLE_TOP, R.string.hexagram_12_top_title);
        map57.put(TXT_TITLE_BOTTOM, R.string.hexagram_12_bottom_title);
        map57.put(SUMMARY_MODERN, R.string.hexagram_12_modern_summary);
        map57.put(SUMMARY_ASSOCIATION, R.string.hexagram_12_association_summary);
        map57.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_12_difficulties_of_translation_summary);
        map57.put(SUMMARY_CANON, R.string.hexagram_12_canon_summary);
        map57.put(IMG_TOP, R.drawable.hexagram_1);
        map57.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map57.put(LINE_CODE, "111000");
        data.put(12,map57);

        // Key 45, line code "011000". The top "011" pairs with hexagram_2 and the bottom "000"
        // with hexagram_8.
        Map<String,Object> map58 = new HashMap<String, Object>();
        map58.put(TXT_TITLE_TOP, R.string.hexagram_45_top_title);
        map58.put(TXT_TITLE_BOTTOM, R.string.hexagram_45_bottom_title);
        map58.put(SUMMARY_MODERN, R.string.hexagram_45_modern_summary);
        map58.put(SUMMARY_ASSOCIATION, R.string.hexagram_45_association_summary);
        map58.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_45_difficulties_of_translation_summary);
        map58.put(SUMMARY_CANON, R.string.hexagram_45_canon_summary);
        map58.put(IMG_TOP, R.drawable.hexagram_2);
        map58.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map58.put(LINE_CODE, "011000");
        data.put(45,map58);

        // Key 35, line code "101000". The top "101" pairs with hexagram_3 and the bottom with
        // hexagram_8.
        Map<String,Object> map59 = new HashMap<String, Object>();
        map59.put(TXT_TITLE_TOP, R.string.hexagram_35_top_title);
        map59.put(TXT_TITLE_BOTTOM, R.string.hexagram_35_bottom_title);
        map59.put(SUMMARY_MODERN, R.string.hexagram_35_modern_summary);
        map59.put(SUMMARY_ASSOCIATION, R.string.hexagram_35_association_summary);
        map59.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_35_difficulties_of_translation_summary);
        map59.put(SUMMARY_CANON, R.string.hexagram_35_canon_summary);
        map59.put(IMG_TOP, R.drawable.hexagram_3);
        map59.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map59.put(LINE_CODE, "101000");
        data.put(35,map59);

        // Key 16, line code "001000". The top "001" pairs with hexagram_4 and the bottom "000"
        // with hexagram_8.
        Map<String,Object> map60 = new HashMap<String, Object>();
        map60.put(TXT_TITLE_TOP, R.string.hexagram_16_top_title);
        map60.put(TXT_TITLE_BOTTOM, R.string.hexagram_16_bottom_title);
        map60.put(SUMMARY_MODERN, R.string.hexagram_16_modern_summary);
        map60.put(SUMMARY_ASSOCIATION, R.string.hexagram_16_association_summary);
        map60.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_16_difficulties_of_translation_summary);
        map60.put(SUMMARY_CANON, R.string.hexagram_16_canon_summary);
        map60.put(IMG_TOP, R.drawable.hexagram_4);
        map60.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map60.put(LINE_CODE, "001000");
        data.put(16,map60);

        // Key 20, line code "110000". The top "110" pairs with hexagram_5 and the bottom with
        // hexagram_8.
        Map<String,Object> map61 = new HashMap<String, Object>();
        map61.put(TXT_TITLE_TOP, R.string.hexagram_20_top_title);
        map61.put(TXT_TITLE_BOTTOM, R.string.hexagram_20_bottom_title);
        map61.put(SUMMARY_MODERN, R.string.hexagram_20_modern_summary);
        map61.put(SUMMARY_ASSOCIATION, R.string.hexagram_20_association_summary);
        map61.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_20_difficulties_of_translation_summary);
        map61.put(SUMMARY_CANON, R.string.hexagram_20_canon_summary);
        map61.put(IMG_TOP, R.drawable.hexagram_5);
        map61.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map61.put(LINE_CODE, "110000");
        data.put(20,map61);

        // Key 8, line code "010000". The top "010" pairs with hexagram_6 and the bottom "000" with
        // hexagram_8.
        Map<String,Object> map62 = new HashMap<String, Object>();
        map62.put(TXT_TITLE_TOP, R.string.hexagram_8_top_title);
        map62.put(TXT_TITLE_BOTTOM, R.string.hexagram_8_bottom_title);
        map62.put(SUMMARY_MODERN, R.string.hexagram_8_modern_summary);
        map62.put(SUMMARY_ASSOCIATION, R.string.hexagram_8_association_summary);
        map62.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_8_difficulties_of_translation_summary);
        map62.put(SUMMARY_CANON, R.string.hexagram_8_canon_summary);
        map62.put(IMG_TOP, R.drawable.hexagram_6);
        map62.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map62.put(LINE_CODE, "010000");
        data.put(8,map62);

        // Key 23, line code "100000". The top "100" pairs with hexagram_7 and the bottom with
        // hexagram_8.
        Map<String,Object> map63 = new HashMap<String, Object>();
        map63.put(TXT_TITLE_TOP, R.string.hexagram_23_top_title);
        map63.put(TXT_TITLE_BOTTOM, R.string.hexagram_23_bottom_title);
        map63.put(SUMMARY_MODERN, R.string.hexagram_23_modern_summary);
        map63.put(SUMMARY_ASSOCIATION, R.string.hexagram_23_association_summary);
        map63.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_23_difficulties_of_translation_summary);
        map63.put(SUMMARY_CANON, R.string.hexagram_23_canon_summary);
        map63.put(IMG_TOP, R.drawable.hexagram_7);
        map63.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map63.put(LINE_CODE, "100000");
        data.put(23,map63);

        // Key 2, line code "000000". Both triplets are "000", so both image keys hold hexagram_8.
        // This is the 64th entry; with it, the keys 1 through 64 each appear exactly once, and no
        // block overwrites another.
        Map<String,Object> map64 = new HashMap<String, Object>();
        map64.put(TXT_TITLE_TOP, R.string.hexagram_2_top_title);
        map64.put(TXT_TITLE_BOTTOM, R.string.hexagram_2_bottom_title);
        map64.put(SUMMARY_MODERN, R.string.hexagram_2_modern_summary);
        map64.put(SUMMARY_ASSOCIATION, R.string.hexagram_2_association_summary);
        map64.put(SUMMARY_DIFFICULTS_TRANSLATION, R.string.hexagram_2_difficulties_of_translation_summary);
        map64.put(SUMMARY_CANON, R.string.hexagram_2_canon_summary);
        map64.put(IMG_TOP, R.drawable.hexagram_8);
        map64.put(IMG_BOTTOM, R.drawable.hexagram_8);
        map64.put(LINE_CODE, "000000");
        // After this put, data holds 64 entries. Nothing is added later, so the table stays fixed
        // until the next init builds a new instance.
        data.put(2,map64);

    }

}
