/*
 * Runs a six-throw coin-toss screen: each press of the throw text reveals three coins one after
 * another and then marks one of six line slots, filling them from the bottom up. onClick starts a
 * throw through throwCoin, which shows the first coin at once and queues handler messages that
 * show the other two and then ask ThrowCoinsLogic which line the three coins make, after which
 * drawLine paints it. The counters throwCount, coinThrowCount and lineCount are shared between the
 * click path and the handler and must advance together, three coins and one line per throw. After
 * the sixth line, getResultAnswer matches the accumulated line code against HexagramList. The next
 * press saves the question and hexagram number to history and opens HexagramInfoActivity.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import fendevik.studio.wiseanswer.myhistory.MyHistoryManager;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class ThrowingCoinsActivity extends Activity implements View.OnClickListener {
    /**
     * Eighteen coin views in six table rows of three; coinThrowCount indexes the next one, so
     * throw n uses indices 3n-3 to 3n-1, e.g. the second throw uses 3, 4 and 5.
     */
    private ImageView imgCoins[];
    /**
     * Six line slots stacked by initEmptyLines with index 0 at the top and index 5 at the bottom;
     * drawLine fills them from 5 down to 0.
     */
    private ImageView imgEmptyLines[];
    /**
     * Receives the delayed messages posted by throwCoin; it is created with no looper argument, so
     * it handles them on the thread that built it, the main thread here.
     */
    private Handler handler;
    /**
     * Number of throws started, 0 to 6; it is raised in throwCoin before the delayed messages run,
     * so the handler already sees 6 while finishing the sixth line.
     */
    private int throwCount = 0;
    private TextView txtThrow;
    /**
     * Index of the next line slot to paint; starts at the bottom slot 5 and ends at -1 after six
     * lines.
     */
    private int lineCount = 5;
    /**
     * Index into imgCoins of the next coin to pass to ThrowCoinsLogic; it reaches 18 after six
     * throws.
     */
    private int coinThrowCount = 0;

    /**
     * Built in onCreate from the two face views; it throws each coin, judges each finished line
     * and exposes the line code read by getResultAnswer.
     */
    private ThrowCoinsLogic throwCoinsLogic;
    /**
     * Hexagram number set by getResultAnswer; it stays 0 if no entry ever matches, and
     * startGetAnswer both saves it and passes it on.
     */
    private int hexNumAnswer;
    // set once the answer is saved to history
    private boolean isAnswerSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Init app language before changing layout
        initAppLanguage(Settings.getInstance().getLanguage());

        // The locale must already be applied here, because strings and other resources are
        // resolved while the layout is inflated.
        setContentView(R.layout.activity_throwing_coins);

        //Finds all components and initilize them
        initComponents();

        // A standalone view that is never added to the layout, sized to one coin; it and coinBack
        // are handed to ThrowCoinsLogic as the two faces.
        ImageView coinFront = new ImageView(this);
        coinFront.setBackgroundResource(R.drawable.coin_front);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        coinFront.setLayoutParams(params);

        // This is the same view as imgCoins[0]; since initComponents has already run, the
        // coin_back background set here replaces the coin_front one initCoins gave it, and these
        // params replace its margins with the same values.
        ImageView coinBack = (ImageView) findViewById(R.id.imgThrowCoin1);
        coinBack.setBackgroundResource(R.drawable.coin_back);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params1.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        params1.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        coinBack.setLayoutParams(params1);

        throwCoinsLogic = new ThrowCoinsLogic(coinFront,coinBack);

        //Throws the next coins and draws the line after a delay
        handler = new Handler() {
            // what 1 passes the next coin to ThrowCoinsLogic and advances coinThrowCount; what 2
            // ends a throw. throwCoin posts two 1s and one 2 per throw, so each throw moves
            // coinThrowCount by three and lineCount by one.
            public void handleMessage(Message msg) {
                if (msg.what==1) {
                    throwCoinsLogic.throwCoin(imgCoins[coinThrowCount++]);
                } else if (msg.what == 2) {
                    throwCoinsLogic.determineWhichLine();
                    //Draw correct line
                    drawLine();
                    // Re-enabled only here, after the line is drawn, so a new throw cannot start
                    // while the messages of this throw are still queued.
                    txtThrow.setEnabled(true);
                    // On the sixth line the answer is computed in this same message; since clicks
                    // and messages share the main thread, it is ready before any read-answer press
                    // can be handled.
                    if (throwCount == 6) {
                        getResultAnswer();
                    }
                }
            }
        };
    }

    private void initAppLanguage(String langStr) {
        // Locale.setDefault changes the default for the whole process, not just this activity; a
        // fresh Configuration carrying only the locale is then applied to the base context
        // resources.
        Locale myLocale = new Locale(langStr);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
    }

    //Finds all components and initilize them
    private void initComponents() {
        //Menu back btn
        ImageButton imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBackThrowingCOins);

        // The back button is sized from Screen and pinned to the bottom-left corner of the
        // enclosing RelativeLayout.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgBtnBack.setLayoutParams(params1);

        //Sets button back click listener
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Play sound after clicking
                SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
                // Closes this screen without saving anything to history.
                finish();
            }
        });

        //Menu throw txt
        txtThrow = (TextView) findViewById(R.id.txtMenuThrow);
        txtThrow.setTypeface(Screen.getInstance().typefaceHanzi);
        txtThrow.setTextColor(getResources().getColor(R.color.throw_coins_txt));
        txtThrow.setTextSize(Screen.getInstance().MENU_BTN_TXT_SIZE);
        // The activity itself is the listener; onClick tells this text apart by its view id.
        txtThrow.setOnClickListener(this);

        txtThrow.setText(getString(R.string.throw_coins));

        //Initialize all empty lines
        initEmptyLines();

        //Initialize all coins
        initCoins();
    }

    private void initCoins() {
        imgCoins = new ImageView[18];

        imgCoins[0] = (ImageView) findViewById(R.id.imgThrowCoin1);
        imgCoins[1] = (ImageView) findViewById(R.id.imgThrowCoin2);
        imgCoins[2] = (ImageView) findViewById(R.id.imgThrowCoin3);
        imgCoins[3] = (ImageView) findViewById(R.id.imgThrowCoin4);
        imgCoins[4] = (ImageView) findViewById(R.id.imgThrowCoin5);
        imgCoins[5] = (ImageView) findViewById(R.id.imgThrowCoin6);
        imgCoins[6] = (ImageView) findViewById(R.id.imgThrowCoin7);
        imgCoins[7] = (ImageView) findViewById(R.id.imgThrowCoin8);
        imgCoins[8] = (ImageView) findViewById(R.id.imgThrowCoin9);
        imgCoins[9] = (ImageView) findViewById(R.id.imgThrowCoin10);
        imgCoins[10] = (ImageView) findViewById(R.id.imgThrowCoin11);
        imgCoins[11] = (ImageView) findViewById(R.id.imgThrowCoin12);
        imgCoins[12] = (ImageView) findViewById(R.id.imgThrowCoin13);
        imgCoins[13] = (ImageView) findViewById(R.id.imgThrowCoin14);
        imgCoins[14] = (ImageView) findViewById(R.id.imgThrowCoin15);
        imgCoins[15] = (ImageView) findViewById(R.id.imgThrowCoin16);
        imgCoins[16] = (ImageView) findViewById(R.id.imgThrowCoin17);
        imgCoins[17] = (ImageView) findViewById(R.id.imgThrowCoin18);

        TableLayout tableLayout = (TableLayout)findViewById(R.id.tableLayoutCoins);
        // Lowers a field held on the shared Screen instance by 1/32 of the screen width, 22.5 on a
        // 720-wide screen; because the value lives there and not in this activity, each creation
        // of this activity lowers it again.
        Screen.getInstance().TCA_TABLE_SIDE_MARGIN -= Screen.getInstance().WIDTH*0.03125f;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int)Screen.getInstance().TCA_TABLE_TOP_MARGIN;
        // Anchoring the coin table below the bottom line slot is why initEmptyLines has to run
        // before this method.
        params.addRule(RelativeLayout.BELOW,imgEmptyLines[5].getId());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        tableLayout.setLayoutParams(params);

        //Set table row gravity
        TableRow.LayoutParams paramsTR = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        paramsTR.gravity = Gravity.CENTER_HORIZONTAL;

        TableRow tr1 = (TableRow)findViewById(R.id.tableRow1);
        tr1.setLayoutParams(paramsTR);
        TableRow tr2 = (TableRow)findViewById(R.id.tableRow2);
        tr2.setLayoutParams(paramsTR);
        TableRow tr3 = (TableRow)findViewById(R.id.tableRow3);
        tr3.setLayoutParams(paramsTR);
        TableRow tr4 = (TableRow)findViewById(R.id.tableRow4);
        tr4.setLayoutParams(paramsTR);
        TableRow tr5 = (TableRow)findViewById(R.id.tableRow5);
        tr5.setLayoutParams(paramsTR);
        TableRow tr6 = (TableRow)findViewById(R.id.tableRow6);
        tr6.setLayoutParams(paramsTR);

        // Every coin starts hidden with the front image and equal side margins on both sides;
        // throws hand them to ThrowCoinsLogic in index order.
        for (int i=0; i<18; i++) {
            imgCoins[i].setBackgroundResource(R.drawable.coin_front);
            TableRow.LayoutParams params1 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
            params1.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
            params1.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
            imgCoins[i].setLayoutParams(params1);
            imgCoins[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets per-column gravity for the 18 coins: indices with remainder 0 after division by 3 lean
     * left with a left margin, remainder 1 centre with no margin, remainder 2 lean right with a
     * right margin, matching the three coins of each table row.
     */
    private void initCoinsImages() {
        imgCoins[0].setBackgroundResource(R.drawable.coin_front);

        TableRow.LayoutParams params = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params.gravity = Gravity.LEFT;
        params.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[0].setLayoutParams(params);

        imgCoins[1].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params1.gravity = Gravity.CENTER;
        imgCoins[1].setLayoutParams(params1);

        imgCoins[2].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params2.gravity = Gravity.RIGHT;
        params2.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[2].setLayoutParams(params2);

        imgCoins[3].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params3.gravity = Gravity.LEFT;
        params3.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[3].setLayoutParams(params3);

        imgCoins[4].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params4.gravity = Gravity.CENTER;
        imgCoins[4].setLayoutParams(params4);

        imgCoins[5].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params5.gravity = Gravity.RIGHT;
        params5.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[5].setLayoutParams(params5);

        imgCoins[6].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params6 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params6.gravity = Gravity.LEFT;
        params6.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[6].setLayoutParams(params6);

        imgCoins[7].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params7 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params7.gravity = Gravity.CENTER;
        imgCoins[7].setLayoutParams(params7);

        imgCoins[8].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params8 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params8.gravity = Gravity.RIGHT;
        params8.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[8].setLayoutParams(params8);

        imgCoins[9].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params9 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params9.gravity = Gravity.LEFT;
        params9.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[9].setLayoutParams(params9);

        imgCoins[10].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params10 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params10.gravity = Gravity.CENTER;
        imgCoins[10].setLayoutParams(params10);

        imgCoins[11].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params11 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params11.gravity = Gravity.RIGHT;
        params11.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[11].setLayoutParams(params11);

        imgCoins[12].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params12 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params12.gravity = Gravity.LEFT;
        params12.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[12].setLayoutParams(params12);

        imgCoins[13].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params13 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params13.gravity = Gravity.CENTER;
        imgCoins[13].setLayoutParams(params13);

        imgCoins[14].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params14 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params14.gravity = Gravity.RIGHT;
        params14.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[14].setLayoutParams(params14);

        imgCoins[15].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params15 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params15.gravity = Gravity.LEFT;
        params15.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[15].setLayoutParams(params15);

        imgCoins[16].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params16 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params16.gravity = Gravity.CENTER;
        imgCoins[16].setLayoutParams(params16);

        imgCoins[17].setBackgroundResource(R.drawable.coin_front);
        TableRow.LayoutParams params17 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE, Screen.getInstance().TCA_COIN_SIZE);
        params17.gravity = Gravity.RIGHT;
        params17.rightMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
        imgCoins[17].setLayoutParams(params17);
    }

    //Initialize all empty lines
    private void initEmptyLines() {
        //Set initialize all empy lines
        imgEmptyLines = new ImageView[6];
        imgEmptyLines[0] = (ImageView) findViewById(R.id.imgEmptyLine1);
        imgEmptyLines[1] = (ImageView) findViewById(R.id.imgEmptyLine2);
        imgEmptyLines[2] = (ImageView) findViewById(R.id.imgEmptyLine3);
        imgEmptyLines[3] = (ImageView) findViewById(R.id.imgEmptyLine4);
        imgEmptyLines[4] = (ImageView) findViewById(R.id.imgEmptyLine5);
        imgEmptyLines[5] = (ImageView) findViewById(R.id.imgEmptyLine6);

        // The top slot gets its own first-line top margin and centres horizontally; the other
        // slots are positioned relative to it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Screen.getInstance().TCA_EMPTY_LINE_WIDTH,Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
        params.topMargin = Screen.getInstance().TCA_LINE_FIRST_TOP_MARGIN;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgEmptyLines[0].setLayoutParams(params);
        imgEmptyLines[0].setMaxHeight(Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
        imgEmptyLines[0].setMaxWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
        imgEmptyLines[0].setMinimumWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);

        // Each slot i sits below slot i-1 with the regular spacing, so index 5 ends up lowest on
        // the screen and is filled first.
        for (int i=1; i<6; i++) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(Screen.getInstance().TCA_EMPTY_LINE_WIDTH,Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
            params2.topMargin = Screen.getInstance().TCA_LINE_TOP_MARGIN;
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.BELOW, imgEmptyLines[i-1].getId());
            imgEmptyLines[i].setLayoutParams(params2);
            imgEmptyLines[i].setMaxHeight(Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
            imgEmptyLines[i].setMaxWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
            imgEmptyLines[i].setMinimumWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //Throw coins or show the answer
            case R.id.txtMenuThrow:
                //Pressed text animation
                Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
                txtThrow.startAnimation(animTxt);

                // throwCount 5 means this press starts the sixth and last throw, so the label
                // switches to the read-answer text now, while the text stays disabled until the
                // line is drawn.
                if (throwCount == 5) {
                    throwCoin();
                    txtThrow.setText(getString(R.string.menu_read_the_answer));
                    txtThrow.setTextColor(getResources().getColor(R.color.get_answer_txt));
                } else if (throwCount == 6) { //Starts displaying result
                    // Once all six throws are done every further press only opens the answer, so
                    // coinThrowCount and lineCount never move past their last values.
                    startGetAnswer();
                } else {
                    throwCoin();
                }

                break;
        }
    }

    /**
     * Scans every HexagramList entry, each value a map holding a line_code string, and keeps the
     * key whose code equals the one built from the six lines; the loop never breaks, so if several
     * match the last one iterated wins, and if none match hexNumAnswer keeps its earlier value.
     */
    private void getResultAnswer() {
        //Determine result answer
        Set set = HexagramList.getInstance().data.entrySet();
        // Get an iterator
        Iterator iter = set.iterator();
        Map.Entry me;
        Log.d("WiseAnswer", "startGetAnswer, lineCode = " + throwCoinsLogic.getLineCode());
        while(iter.hasNext()) {
            me =(Map.Entry)iter.next();
            Map m1 = (Map)me.getValue();
            //Check if line code equals
            if (((String) m1.get("line_code")).equals(throwCoinsLogic.getLineCode())) {
                // Casting the Object key with (int) goes through Integer, so a key of any other
                // type throws ClassCastException here.
                hexNumAnswer = (int)me.getKey();

                Log.d("WiseAnswer", "startGetAnswer = " + hexNumAnswer);
            }
        }
    }

    /**
     * The question is read from the extra named question on the launching intent and is null if
     * that extra was not set; it is stored with hexNumAnswer, and HexagramInfoActivity receives
     * the number as hexagram_num on every press.
     */
    private void startGetAnswer() {
        //Play sound after clicking
        SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
        //Get passed question
        String question = getIntent().getStringExtra("question");
        //Add new record to history with question and answer
        MyHistoryManager historyManager = new MyHistoryManager(getApplicationContext());
        // Every press of the read-answer text runs this method, but only the first adds a history
        // row.
        if (!isAnswerSaved) {
            historyManager.addRow(question, hexNumAnswer);
            isAnswerSaved = true;
        }

        Intent intent = new Intent(ThrowingCoinsActivity.this,HexagramInfoActivity.class);
        intent.putExtra("hexagram_num",hexNumAnswer);
        startActivity(intent);
    }

    private void throwCoin() {
        SoundManager.getInstance().PlaySound(SoundManager.TOSS_COINS);
        // A disabled view does not deliver onClick, so presses are ignored until message 2
        // re-enables the text.
        txtThrow.setEnabled(false);
        throwCoinsLogic.throwCoin(imgCoins[coinThrowCount++]);
        handler.sendEmptyMessageDelayed(1,550);
        handler.sendEmptyMessageDelayed(1,1100);
        handler.sendEmptyMessageDelayed(2,1900);
        // Raised at once, before any queued message runs, so handleMessage for the sixth throw
        // already sees 6 and computes the answer.
        throwCount++;
    }

    /**
     * Paints the slot at lineCount with the full or not-full line image, as isFullLine reports for
     * the throw just judged, then moves up one slot; six calls paint slots 5 down to 0.
     */
    private void drawLine() {
        if (throwCoinsLogic.isFullLine()) {
            //Draw full-line
            imgEmptyLines[lineCount--].setBackgroundResource(R.drawable.full_line);
        } else {
            //Draw not-full-line
            imgEmptyLines[lineCount--].setBackgroundResource(R.drawable.not_full_line);
        }
    }

    /**
     * True only for indices 1, 4, 7, 10, 13 and 16, the middle coin of each row: count takes 1, 4,
     * 7, 10, 13 and 16, then 19 ends the loop. Index 7 matches on the third step, index 6 never
     * does, the same as index % 3 == 1 for 0 to 17.
     */
    private boolean isCenterCoin(int index) {
        int count = 1;
        boolean isMatched = false;

        while (count<=16) {
            if (count == index) {
                isMatched = true;
                break;
            }
            count+=3;
        }

        return isMatched;
    }
}
