/*
 * Works out, once per screen size, the pixel sizes, margins and text sizes used by the app's
 * screens and list rows, and keeps them in one shared instance. init builds that instance: the
 * constructor stores the width and height, loads a font from the app assets, then runs one private
 * init step per screen. Each step multiplies a fixed fraction by WIDTH or HEIGHT and truncates to
 * int. A few steps swap in other fractions or offsets for larger screens, or for the "rus"
 * language on small screens. Callers read the public int fields directly after init, and
 * convertDpToPx turns dp into pixels using the saved Context.
 */
package fendevik.studio.wiseanswer.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

public class Screen {
	/**
	 * Every derived size below is a fraction of WIDTH or HEIGHT. The constructor sets both before
	 * any init step runs, so each step can read them.
	 */
	public final int WIDTH;
	public final int HEIGHT;
	/**
	 * Kept for the lifetime of the instance because convertDpToPx reads display metrics through
	 * it.
	 */
	private Context context;
	
	/**
	 * Stays null until init runs, so getInstance returns null before that. Each later init call
	 * replaces the instance, and code holding the old one keeps its old sizes.
	 */
	private static Screen instance = null;
	
	/**
	 * Constants marked XY are scaled by WIDTH alone, so square icons and text sizes follow the
	 * screen width and ignore its height.
	 */
	private final float MENU_BTN_TXT_SIZE_SCALE_XY = 0.04f;
	private final float MENU_BTN_BACK_SCALE_XY = 0.1f;
	/**
	 * Screen-independent values filled by initCommon. All the public int fields stay 0 until their
	 * init step has run in the constructor.
	 */
	public int MENU_BTN_TXT_SIZE, MENU_BTN_BACK_SIZE;
	
	/*****************
	 * splash activity
	 */
	private final float SA_SCALE_X_CENTER_IMG = 0.979f;
	private final float SA_SCALE_Y_CENTER_IMG = 0.705f;
	private final float SA_SCALE_Y_IMG_TOP_MARGIN = 0.005f;
	private final float SA_SCALE_Y_BOTTOM_TXT_BOTTOM_MARGIN = 0.1125f;
	private final float SA_SCALE_XY_TEXT_SIZE_PX = 0.05f;
	public int SA_IMG_WIDTH, SA_IMG_HEIGHT, SA_BOTTOM_TXT_BOTTOM_MARGIN, SA_IMG_TOP_MARGIN, SA_TXT_SIZE;
	
	/*****************
	 * menu activity
	 */
	private final float MA_SCALE_X_LANG_ICON = 0.09375f;
	private final float MA_SCALE_XY_EXIT = 0.10417f;
	private final float MA_SCALE_Y_LANG_ICON = 0.0375f;
	private final float MA_SCALE_XY_SOUND = 0.10417f;
	private final float MA_SCALE_XY_TXT_SIZE = 0.055f;
	private final float MA_SCALE_X_MENU_LEFT_MARGIN = 0.25f;
	private final float MA_SCALE_X_COIN_BORDER_MARGIN = 0.0416f;
	private final float MA_SCALE_X_LANG_ICON_PADDING = 0.02084f;
	private final float MA_SCALE_XY_COIN_SIZE = 0.167f;
	private final float MA_SCALE_Y_DIST_BETWEEN_BTNS = 0.023f;
	private final float MA_SCALE_Y_BTN_HEIGHT = 0.075f;
	private final float MA_SCALE_X_BTN_WIDTH = 0.729f;
	private final float MA_SCALE_X_MENU_FIRST_LEFT_MARGIN = 0.0416f;
	/**
	 * Some of these fields depend on size thresholds in initMenuActivity. MA_TXT_SIZE is also
	 * written again in initHexagramInfoActivity.
	 */
	public int MA_LANG_WIDTH, MA_LANG_HEIGHT, MA_LANG_ICON_PADDING,
			MA_BTN_LEFT_MARGIN, MA_COIN_BORDER_MARGIN, MA_BTN_FIRST_TOP_MARGIN,
			MA_COIN_1_TOP_MARGIN, MA_COIN_2_TOP_MARGIN, MA_COIN_3_TOP_MARGIN,
			MA_COIN_4_TOP_MARGIN, MA_COIN_SIZE, MA_EXIT_SIZE, MA_SOUND_SIZE,
			MA_BTN_FIRST_LEFT_MARGIN, MA_BTN_WIDTH, MA_BTN_HEIGHT,
			MA_DIST_BETWEEN_BTNS, MA_TXT_SIZE;
	
	/*****************
	 * hexagram list activity
	 */
	private final float HLA_SCALE_Y_LIST_BOTTOM_MARGIN = 0.07f;
	/**
	 * HLA_TXT_WIDTH has no scale constant; initHexagramListActivity derives it directly from
	 * WIDTH.
	 */
	public int HLA_LIST_BOTTOM_MARGIN, HLA_TXT_WIDTH;
	
	/*****************
	 * hexagram list view
	 */
	private final float HLV_SCALE_XY_TXT_NUM = 0.045f;
	private final float HLV_SCALE_XY_TXT_TITLE = 0.032f;
	private final float HLV_SCALE_X_IMG = 0.15635f;
	private final float HLV_SCALE_Y_IMG = 0.05625f;
	private final float HLV_SCALE_X_TXT_LEFT_MARGIN = 0.1145f;
	private final float HLV_SCALE_Y_TXT_TOP_MARGIN = 0.015f;
	public int HLV_TXT_NUM_SIZE, HLV_TXT_TITLE_SIZE, HLV_TXT_TOP_MARGIN, 
			HLV_IMG_HEIGHT, HLV_IMG_WIDTH, HLV_TXT_LEFT_MARGIN;
	
	/*****************
	 * hexagram info activity
	 */
	private final float HIA_SCALE_X_IMG_HEXAGRAM = 0.2f;
	private final float HIA_SCALE_Y_IMG_HEXAGRAM = 0.076f;
	private final float HIA_SCALE_XY_TITLE = 0.035f;
	private final float HIA_SCALE_XY_SUMMARY = 0.031f;
	private final float HIA_SCALE_Y_IMG_TOP_MARGIN = 0.05f;
	private final float HIA_SCALE_Y_LAYOUT_BOTTOM_MARGIN = 0.0925f;
	private final float HIA_SCALE_X_LAYOUT_SIDE_MARGIN = 0.029f;
	private final float HIA_SCALE_X_TITLE_LEFT_MARGIN = 0.0313f;
	private final float HIA_SCALE_Y_TITLE_TOP_MARGIN = 0.01875f;
	private final float HIA_SCALE_X_ZOOM = 0.08f;
	private final float HIA_SCALE_Y_ZOOM = 0.055f;
	public int HIA_IMG_HEXAGRAM_WIDTH, HIA_IMG_HEXAGRAM_HEIGHT, HIA_HEXAGRAM_TOP_MARGIN,
		HIA_TITLE_TOP_MARGIN, HIA_TITLE_LEFT_MARGIN, HIA_TITLE_SIZE,
		HIA_LAYOUT_SIDE_MARGIN, HIA_LAYOUT_BOTTOM_MARGIN, HIA_SUMMARY_SIZE,
		HIA_ZOOM_WIDTH, HIA_ZOOM_HEIGHT;
	
	/***************
	 * start activity 1
	 */
	private final float SA1_SCALE_XY_INPUT_TEXT = 0.031f;
	private final float SA1_SCALE_XY_EXPLAIN_TEXT = 0.034f;
	private final float SA1_SCALE_Y_INPUT_TEXT_TOP_MARGIN = 0.03f;
	private final float SA1_SCALE_Y_EXPLAIN_TEXT_TOP_MARGIN = 0.15f;
	private final float SA1_SCALE_Y_THROW_COINS_BOTTOM_MARGIN = 0.0375f;
	private final float SA1_SCALE_Y_INPUT_TEXT_HEIGHT = 0.2f;
	private final float SA1_SCALE_Y_THROW_COINS_MANUALLY_BOTTOM_MARGIN = 0.0875f;
	private final float SA1_SCALE_Y_THROW_COINS_TOP_MARGIN = 0.04f;
	/**
	 * Declared among the private constants but filled, like the other SA1 fields, in
	 * initStartActivity.
	 */
	public int SA1_THROW_COINS_TOP_MARGIN;
	private final float SA1_SCALE_Y_THROW_COINS_MANUALLY_TOP_MARGIN = 0.03f;
	private final float SA1_SCALE_XY_THROW_TXT_SIZE = 0.036f;
	public int SA1_INPUT_TEXT_SIZE, SA1_EXPLAIN_TEXT_SIZE, SA1_INPUT_TEXT_TOP_MARGIN,
		SA1_EXPLAIN_TEXT_TOP_MARGIN, SA1_THROW_COINS_BOTTOM_MARGIN,
		SA1_INPUT_TEXT_HEIGHT, SA1_THROW_COINS_MANUALLY_BOTTOM_MARGIN,
		SA1_THROW_COINS_MANUALLY_TOP_MARGIN, SA1_THROW_TXT_SIZE;
	
	/*********************
	 * throwing coins activity
	 */
	private final float TCA_SCALE_Y_LINE_FIRST_TOP_MARGIN = 0.1625f;
	private final float TCA_SCALE_Y_LINE_TOP_MARGIN = 0.0175f;
	private final float TCA_SCALE_X_TABLE_SIDE_MARGIN = 0.0175f;
	private final float TCA_SCALE_Y_TABLE_TOP_MARGIN = 0.0375f;
	private final float TCA_SCALE_XY_COIN_SIZE = 0.125f;
	private final float TCA_SCALE_Y_EMPTY_LINE_HEIGHT = 0.015f;
	private final float TCA_SCALE_X_EMPTY_LINE_WIDTH = 0.25f;
	private final float TCA_SCALE_X_COIN_SIDE_PADDING = 0.0625f;
	private final float TCA_SCALE_X_TABLE_ROW = 0.66667f;
	/**
	 * TCA_TABLE_SIDE_MARGIN is computed from the coin size and padding rather than from a fraction
	 * of its own.
	 */
	public int TCA_COIN_SIDE_PADDING, TCA_TABLE_ROW_WIDTH, TCA_LINE_FIRST_TOP_MARGIN,
		TCA_LINE_TOP_MARGIN, TCA_COIN_SIZE, TCA_EMPTY_LINE_HEIGHT, TCA_EMPTY_LINE_WIDTH,
		TCA_TABLE_SIDE_MARGIN, TCA_TABLE_TOP_MARGIN;
	
	/*********************
	 * my history activity
	 */
	private final float MHA_SCALE_Y_LIST_BOTTOM_MARGIN = 0.07f;
	private final float MHA_SCALE_Y_LIST_TOP_MARGIN = 0.01f;
	private final float MHA_SCALE_XY_ICON_SIZE = 0.0729f;
	private final float MHA_SCALE_XY_MENU_TXT_SIZE = 0.036f;
	private final float MHA_SCALE_X_ICON_SIDE_PADDING = 0.017f;
	public int MHA_LIST_BOTTOM_MARGIN, MHA_LIST_TOP_MARGIN, MHA_ICON_SIZE,
		MHA_ICON_SIDE_PADDING, MHA_MENU_TXT_SIZE;
	
	/*********************
	 * my history list view
	 */
	private final float MHV_SCALE_XY_DATE_SIZE = 0.026f;
	private final float MHV_SCALE_XY_TXT_SIZE = 0.036f;
	private final float MHV_SCALE_Y_TOP_MARGIN = 0.015f;
	private final float MHV_SCALE_X_DATE_LEFT_MARGIN = 0.0125f;
	private final float MHV_SCALE_Y_ANSWER_TOP_MARGIN = 0.0125f;
	private final float MHV_SCALE_Y_BOTTOM_MARGIN = 0.015f;
	public int MHV_TOP_TXT_TOP_MARGIN, MHV_DATE_SIZE, MHV_TXT_SIZE,
		MHV_DATE_LEFT_MARGIN, MHV_ANSWER_TOP_MARGIN, MHV_BOTTOM_TXT_TOP_MARGIN;
	
	/**********************
	 * throw coins manually activity
	 */
	private final float TCMA_SCALE_Y_LINE_FIRST_TOP_MARGIN = 0.10625f;
	public int TCMA_LINE_FIRST_TOP_MARGIN;
	
	/**
	 * about activity
	 * 
	 */
	private final float AA_SCALE_XY_SUMMARY = 0.031f;
	private final float AA_SCALE_XY_COIN_SIZE = 0.125f;
	public int AA_TXT_SUMMARY_SIZE, AA_COIN_SIZE;
	
	// fonts
	public final Typeface typefaceHanzi;
	
	/**
	 * Must be called before getInstance is used. The constructor reads the language from
	 * Settings.getInstance(), so Settings has to be ready before this call.
	 */
	public static void init(Context context, int width, int height) {
		instance = new Screen(context, width, height);
	}
	
	public static Screen getInstance() {
		return instance;
	}

	/**
	 * Computes every public size once. After this, the fields change only if a later init builds a
	 * new instance.
	 */
	private Screen(Context context, int width, int height) {
		HEIGHT = height;
		WIDTH = width;
		
		// Only convertDpToPx uses this field afterwards; the font below is loaded through the
		// application context's assets.
		this.context = context;

        // Font
        typefaceHanzi = Typeface.createFromAsset(
				context.getApplicationContext().getAssets(), "HANZI.TTF");
		
		// Order matters here. initHexagramInfoActivity runs after initMenuActivity and, on screens
		// at least 480x854, writes MA_TXT_SIZE again as 0.055 of WIDTH. It replaces the 0.071 of
		// WIDTH set in initMenuActivity, so swapping the two calls changes the menu text size.
		initCommon();
		initSplashActivity();
		initMenuActivity();
		initStartActivity();
		initHexagramListView();
		initHexagramInfoActivity();
		initHexagramListActivity();
		initThrowingCoinsActivity();
		initMyHistoryActivity();
		initMyHistoryListView();
		initThrowCoinsManually();
		initAboutActivity();
	}

	private void initAboutActivity() {
		// Both values scale by WIDTH; for WIDTH 480 the coin is (int) 60.0 = 60 and the summary
		// text (int) 14.88 = 14.
		AA_COIN_SIZE = (int) (AA_SCALE_XY_COIN_SIZE * WIDTH);
		AA_TXT_SUMMARY_SIZE = (int) (AA_SCALE_XY_SUMMARY * WIDTH);
	}

	private void initThrowCoinsManually() {
		// The only size for the manual throw screen. For HEIGHT 800 it gives (int) 85.0 = 85.
		TCMA_LINE_FIRST_TOP_MARGIN = (int) (TCMA_SCALE_Y_LINE_FIRST_TOP_MARGIN * HEIGHT);
	}

	private void initMyHistoryListView() {
		// Vertical margins follow HEIGHT, while the date offset and both text sizes follow WIDTH.
		MHV_ANSWER_TOP_MARGIN = (int) (HEIGHT * MHV_SCALE_Y_ANSWER_TOP_MARGIN);
		MHV_BOTTOM_TXT_TOP_MARGIN = (int) (HEIGHT * MHV_SCALE_Y_BOTTOM_MARGIN);
		MHV_DATE_LEFT_MARGIN = (int) (WIDTH * MHV_SCALE_X_DATE_LEFT_MARGIN);
		MHV_DATE_SIZE = (int) (WIDTH * MHV_SCALE_XY_DATE_SIZE);
		MHV_TOP_TXT_TOP_MARGIN = (int) (HEIGHT * MHV_SCALE_Y_TOP_MARGIN);
		MHV_TXT_SIZE = (int) (WIDTH * MHV_SCALE_XY_TXT_SIZE);
	}

	private void initMyHistoryActivity() {
		MHA_ICON_SIDE_PADDING = (int) (MHA_SCALE_X_ICON_SIDE_PADDING * WIDTH);
		MHA_LIST_BOTTOM_MARGIN = (int) (MHA_SCALE_Y_LIST_BOTTOM_MARGIN * HEIGHT);
		MHA_LIST_TOP_MARGIN = (int) (MHA_SCALE_Y_LIST_TOP_MARGIN * HEIGHT);
		MHA_MENU_TXT_SIZE = (int) (MHA_SCALE_XY_MENU_TXT_SIZE * WIDTH);
		MHA_ICON_SIZE = (int) (MHA_SCALE_XY_ICON_SIZE * WIDTH);

		// Small screens with the "rus" language get a smaller menu text. For 480x800 that is (int)
		// 15.36 = 15 instead of (int) 17.28 = 17. The check reads the language from Settings and
		// calls equals on it, so the language must be set.
		if (Settings.getInstance().getLanguage().equals("rus") && 
				WIDTH <= 480 && 
				HEIGHT <= 854) {
				MHA_MENU_TXT_SIZE = (int) (0.032f * WIDTH);
		}
	}

	private void initThrowingCoinsActivity() {
		TCA_COIN_SIDE_PADDING = (int) (TCA_SCALE_X_COIN_SIDE_PADDING * WIDTH);
		TCA_TABLE_ROW_WIDTH = (int) (TCA_SCALE_X_TABLE_ROW * WIDTH);
		TCA_LINE_FIRST_TOP_MARGIN = (int) (TCA_SCALE_Y_LINE_FIRST_TOP_MARGIN*HEIGHT);
		TCA_LINE_TOP_MARGIN = (int) (TCA_SCALE_Y_LINE_TOP_MARGIN*HEIGHT);
		TCA_COIN_SIZE = (int) (TCA_SCALE_XY_COIN_SIZE * WIDTH);
		TCA_EMPTY_LINE_HEIGHT = (int) (TCA_SCALE_Y_EMPTY_LINE_HEIGHT * HEIGHT);
		TCA_EMPTY_LINE_WIDTH = (int) (TCA_SCALE_X_EMPTY_LINE_WIDTH * WIDTH);
		// Centres three coins with four paddings across the width, so this must run after
		// TCA_COIN_SIZE and TCA_COIN_SIDE_PADDING are set. For WIDTH 480: coins 60 and padding 30,
		// so (480 - 180 - 120) / 2 = 90. The result goes negative if coins and padding ever exceed
		// the width.
		TCA_TABLE_SIDE_MARGIN = (WIDTH - TCA_COIN_SIZE * 3 - TCA_COIN_SIDE_PADDING * 4) / 2; 
		TCA_TABLE_TOP_MARGIN = (int) (TCA_SCALE_Y_TABLE_TOP_MARGIN * HEIGHT);
		
		// Debug output of the derived coin-table sizes; it does not affect any value.
		Log.d("WiseAnswer", "Screen, TCA_COIN_SIDE_PADDING = " + TCA_COIN_SIDE_PADDING);
		Log.d("WiseAnswer", "Screen, TCA_TABLE_SIDE_MARGIN = " + TCA_TABLE_SIDE_MARGIN);
		Log.d("WiseAnswer", "Screen, TCA_EMPTY_LINE_WIDTH = " + TCA_EMPTY_LINE_WIDTH + 
				", TCA_EMPTY_LINE_HEIGHT = " + TCA_EMPTY_LINE_HEIGHT +
				", TCA_LINE_TOP_MARGIN = " + TCA_LINE_TOP_MARGIN);
	}

	private void initStartActivity() {
		SA1_THROW_TXT_SIZE = (int) (SA1_SCALE_XY_THROW_TXT_SIZE * WIDTH);
		SA1_EXPLAIN_TEXT_SIZE = (int) (SA1_SCALE_XY_EXPLAIN_TEXT * WIDTH);
		SA1_INPUT_TEXT_SIZE = (int) (SA1_SCALE_XY_INPUT_TEXT * WIDTH);
		SA1_EXPLAIN_TEXT_TOP_MARGIN = (int) (SA1_SCALE_Y_EXPLAIN_TEXT_TOP_MARGIN*HEIGHT);
		SA1_INPUT_TEXT_HEIGHT = (int) (SA1_SCALE_Y_INPUT_TEXT_HEIGHT * HEIGHT);
		SA1_INPUT_TEXT_TOP_MARGIN = (int) (SA1_SCALE_Y_INPUT_TEXT_TOP_MARGIN * HEIGHT);
		SA1_THROW_COINS_BOTTOM_MARGIN = (int) (SA1_SCALE_Y_THROW_COINS_BOTTOM_MARGIN*HEIGHT);
		SA1_THROW_COINS_MANUALLY_BOTTOM_MARGIN = (int) (SA1_SCALE_Y_THROW_COINS_MANUALLY_BOTTOM_MARGIN*HEIGHT);
		SA1_THROW_COINS_TOP_MARGIN = (int) (SA1_SCALE_Y_THROW_COINS_TOP_MARGIN*HEIGHT);
		SA1_THROW_COINS_MANUALLY_TOP_MARGIN = (int) (SA1_SCALE_Y_THROW_COINS_MANUALLY_TOP_MARGIN*HEIGHT);
		
		// Same small-screen "rus" rule as the history menu, applied to the throw button text. For
		// WIDTH 480 it gives (int) 14.88 = 14 instead of 17.
		if (Settings.getInstance().getLanguage().equals("rus") && 
				WIDTH <= 480 && 
				HEIGHT <= 854) {
				SA1_THROW_TXT_SIZE = (int) (0.031f * WIDTH);
		}
	}

	private void initHexagramListActivity() {
		HLA_LIST_BOTTOM_MARGIN = (int) (HLA_SCALE_Y_LIST_BOTTOM_MARGIN*HEIGHT);
		// Uses integer division on both terms. For WIDTH 480: 240 + 53 = 293, a little over 61% of
		// the width.
		HLA_TXT_WIDTH = WIDTH / 2 + WIDTH / 9;
	}

	private void initHexagramInfoActivity() {
		HIA_IMG_HEXAGRAM_HEIGHT = (int) (HIA_SCALE_Y_IMG_HEXAGRAM * HEIGHT);
		HIA_IMG_HEXAGRAM_WIDTH = (int) (HIA_SCALE_X_IMG_HEXAGRAM * WIDTH);
		HIA_TITLE_SIZE = (int) (HIA_SCALE_XY_TITLE * WIDTH);
		HIA_SUMMARY_SIZE = (int) (HIA_SCALE_XY_SUMMARY * WIDTH);
		
		HIA_LAYOUT_BOTTOM_MARGIN = 
				(int) (HIA_SCALE_Y_LAYOUT_BOTTOM_MARGIN * HEIGHT);
		HIA_TITLE_LEFT_MARGIN = 
				(int) (HIA_SCALE_X_TITLE_LEFT_MARGIN * WIDTH);
		HIA_TITLE_TOP_MARGIN = 
				(int) (HIA_SCALE_Y_TITLE_TOP_MARGIN * HEIGHT);
		
		// The bounds are inclusive, so a 480x854 screen takes this branch even though the "rus"
		// checks also treat 480x854 as small. For 480x854 the image top margin is (int) (42.7 +
		// 16) = 58 and the side margin is (int) (13.92 + 10) = 23.
		if (WIDTH >= 480 && HEIGHT >= 854) {
            HIA_HEXAGRAM_TOP_MARGIN =
                    (int) (HEIGHT * 	HIA_SCALE_Y_IMG_TOP_MARGIN + 16);
			MA_TXT_SIZE = (int) (MA_SCALE_XY_TXT_SIZE * WIDTH);
			HIA_LAYOUT_SIDE_MARGIN = (int) (WIDTH * HIA_SCALE_X_LAYOUT_SIDE_MARGIN + 10);
			
			// Overrides the bottom margin set above, for 854 giving (int) 81.98 = 81 instead of
			// 78.
			HIA_LAYOUT_BOTTOM_MARGIN = (int) (0.096f * HEIGHT);
		} else {
            HIA_HEXAGRAM_TOP_MARGIN =
                    (int) (HEIGHT * 	HIA_SCALE_Y_IMG_TOP_MARGIN);
			HIA_LAYOUT_SIDE_MARGIN = (int) (WIDTH * HIA_SCALE_X_LAYOUT_SIDE_MARGIN);
		}
		
		// Width and height scale separately, so the zoom control's aspect ratio follows the
		// screen's.
		HIA_ZOOM_WIDTH = (int) (HIA_SCALE_X_ZOOM * WIDTH);
		HIA_ZOOM_HEIGHT = (int) (HIA_SCALE_Y_ZOOM * HEIGHT);
	}

	private void initCommon() {
		// Both are WIDTH fractions: for 480, text 19 and back button 48.
		MENU_BTN_TXT_SIZE = (int) (MENU_BTN_TXT_SIZE_SCALE_XY * WIDTH);
		MENU_BTN_BACK_SIZE = (int) (MENU_BTN_BACK_SCALE_XY * WIDTH);
	}

	private void initHexagramListView() {
		// Image height follows HEIGHT and width follows WIDTH, so the list image stretches with
		// the screen's aspect ratio.
		HLV_IMG_HEIGHT = (int) (HLV_SCALE_Y_IMG * HEIGHT);
		HLV_IMG_WIDTH = (int) (HLV_SCALE_X_IMG * WIDTH);
		HLV_TXT_NUM_SIZE = (int) (HLV_SCALE_XY_TXT_NUM * WIDTH);
		HLV_TXT_TITLE_SIZE = (int) (HLV_SCALE_XY_TXT_TITLE * WIDTH);
		HLV_TXT_TOP_MARGIN = (int) (HLV_SCALE_Y_TXT_TOP_MARGIN * HEIGHT);
		HLV_TXT_LEFT_MARGIN = (int) (HLV_SCALE_X_TXT_LEFT_MARGIN * WIDTH);
	}

	private void initSplashActivity() {
		// For 480x800 the centre image is (int) 469.92 = 469 wide and (int) 564.0 = 564 tall.
		SA_IMG_WIDTH = 
			(int) (SA_SCALE_X_CENTER_IMG * WIDTH);
		SA_IMG_HEIGHT = 
			(int) (SA_SCALE_Y_CENTER_IMG * HEIGHT);
		
		SA_BOTTOM_TXT_BOTTOM_MARGIN = 
			(int) (SA_SCALE_Y_BOTTOM_TXT_BOTTOM_MARGIN * HEIGHT);
		SA_IMG_TOP_MARGIN = 
			(int) (SA_SCALE_Y_IMG_TOP_MARGIN * HEIGHT);
		SA_TXT_SIZE = 
			(int) (SA_SCALE_XY_TEXT_SIZE_PX * WIDTH);
	}

	private void initMenuActivity() {
		MA_LANG_WIDTH = (int) (MA_SCALE_X_LANG_ICON * WIDTH);
		MA_LANG_HEIGHT = (int) (MA_SCALE_Y_LANG_ICON * HEIGHT);
		
		// Screens at least 480x854 get menu text at 0.071 of WIDTH. That value is later replaced
		// during construction, as noted in the constructor.
		if (WIDTH >= 480 && HEIGHT >= 854) {
			MA_LANG_ICON_PADDING = (int) (MA_SCALE_X_LANG_ICON_PADDING * WIDTH);
			MA_TXT_SIZE = (int) (0.071f * WIDTH);
		} else {
			Log.d("WiseAnswer", "screen, menu init here");
			MA_LANG_ICON_PADDING = (int) (MA_SCALE_X_LANG_ICON_PADDING * WIDTH);
			MA_TXT_SIZE = (int) (MA_SCALE_XY_TXT_SIZE * WIDTH);
		}
		
		// Screens at least 800x1280 shift both button margins right by a tenth of the width. For
		// WIDTH 800 the left margin becomes (int) (200 + 80) = 280 instead of 200.
		if (WIDTH >= 800 && HEIGHT >= 1280) {
			MA_BTN_LEFT_MARGIN = (int) (MA_SCALE_X_MENU_LEFT_MARGIN * WIDTH + WIDTH * 0.1F);
			MA_BTN_FIRST_LEFT_MARGIN = (int) (MA_SCALE_X_MENU_FIRST_LEFT_MARGIN * WIDTH + WIDTH * 0.1F);
		} else {
			MA_BTN_LEFT_MARGIN = (int) (MA_SCALE_X_MENU_LEFT_MARGIN * WIDTH);
			MA_BTN_FIRST_LEFT_MARGIN = (int) (MA_SCALE_X_MENU_FIRST_LEFT_MARGIN * WIDTH);
		}
		
		MA_BTN_WIDTH = (int) (MA_SCALE_X_BTN_WIDTH * WIDTH);
		MA_BTN_HEIGHT = (int) (MA_SCALE_Y_BTN_HEIGHT * HEIGHT);
		MA_DIST_BETWEEN_BTNS = (int) (MA_SCALE_Y_DIST_BETWEEN_BTNS * HEIGHT);
		MA_COIN_SIZE = (int) (MA_SCALE_XY_COIN_SIZE * WIDTH);
		MA_COIN_BORDER_MARGIN = (int) (MA_SCALE_X_COIN_BORDER_MARGIN * WIDTH);
		MA_EXIT_SIZE = (int) (MA_SCALE_XY_EXIT * WIDTH);
		MA_SOUND_SIZE = (int) (MA_SCALE_XY_SOUND * WIDTH);
		// HEIGHT / 2 is integer division before the float part is subtracted. For HEIGHT 800 this
		// is 400 - 104 = 296.
		MA_BTN_FIRST_TOP_MARGIN = (int) (HEIGHT / 2 - HEIGHT * 0.130f);
		// The four coin margins share one base and step down by three button gaps each. For
		// 480x800: coin size 80 and gap 18, so the base is 400 - 64 - 20 = 316, and the coins sit
		// at 316, 370, 424 and 478. They depend on MA_COIN_SIZE and MA_DIST_BETWEEN_BTNS, which
		// are computed just above.
		MA_COIN_1_TOP_MARGIN = (int) (HEIGHT / 2 - HEIGHT * 0.080f - MA_COIN_SIZE / 4);
		MA_COIN_2_TOP_MARGIN = (int) (HEIGHT / 2 - HEIGHT * 0.080f - MA_COIN_SIZE / 4 + MA_DIST_BETWEEN_BTNS * 3);
		MA_COIN_3_TOP_MARGIN = (int) (HEIGHT / 2 - HEIGHT * 0.080f - MA_COIN_SIZE / 4 + MA_DIST_BETWEEN_BTNS * 6);
		MA_COIN_4_TOP_MARGIN = (int) (HEIGHT / 2 - HEIGHT * 0.080f - MA_COIN_SIZE / 4 + MA_DIST_BETWEEN_BTNS * 9);
	}
	
	/**
	 * Multiplies by the display density from the saved Context, with no rounding. For example,
	 * density 2.0 and 16 dp give 32.0 px.
	 */
	public float convertDpToPx(float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	    return metrics.density * dp;
	}
}
