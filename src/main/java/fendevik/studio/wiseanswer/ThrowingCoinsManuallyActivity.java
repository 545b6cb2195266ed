/*
 * Lets the user set each of 18 coin images by hand, then reads the coins as a hexagram, draws its
 * six lines and, after a short delay, saves the answer to history and opens the hexagram info
 * screen. Taps reach onClick, which sends coin taps to onCoinTouch and the read-answer tap to
 * onGetAnswerTouch. onCoinTouch keeps imgViewSide and the coin images in step. onGetAnswerTouch
 * checks that every coin is set, passes imgViewSide to ThrowCoinsLogic, looks the resulting line
 * code up in HexagramList and posts a delayed message. The Handler then runs startGetAnswer. The
 * isAnswerSaved flag is shared by onCoinTouch and startGetAnswer, so the same coins read twice add
 * only one history row.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import fendevik.studio.wiseanswer.myhistory.MyHistoryManager;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

/**
 * The activity is its own click listener, so one onClick serves the read-answer text and all 18
 * coins by view id.
 */
public class ThrowingCoinsManuallyActivity extends Activity implements View.OnClickListener{

	//
	//widgets
	private ImageView imgCoins[];
	/**
	 * Six line views chained top to bottom by initEmptyLines, so index 0 is the top line and index
	 * 5 the bottom one.
	 */
	private ImageView imgEmptyLines[];		
	/**
	 * The read-answer text, which acts as a button through onClick.
	 */
	private TextView txtThrow; 
	private TextView txtExplain;
	//
	private int throwCount = 0;
	private int lineCount = 0;
	private int coinThrowCount = 0;
	//
	private ThrowCoinsLogic throwCoinsLogic;
	//
	private int hexNumAnswer;
	// set once the answer is saved to history, cleared when a coin changes
	private boolean isAnswerSaved = false;
	//
	private final int START_READING_ANSWER = 1;
	//
	private Handler handler;
	
	
	//array of side: 0 - empty, 1 - front, 2 - back
	private int imgViewSide[] = new int[18];

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set language
		initAppLanguage(Settings.getInstance().getLanguage());
		
		
		// The layout is inflated only after the locale change, so its strings load in the chosen
		// language. initComponents then looks up views from this layout.
		setContentView(R.layout.activity_throwing_coins_manually);
		
		initComponents();
		
		// Created after the views exist; it is used only when an answer is read.
		throwCoinsLogic = new ThrowCoinsLogic();
		
		/** Handle delayed start of the answer, so the drawn lines stay visible for a while */
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				// Only START_READING_ANSWER messages are handled, and any other message is
				// ignored.
				if(msg.what == START_READING_ANSWER){

					SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
					// Runs on the main thread after the delay set in onGetAnswerTouch.
					startGetAnswer();
				}
			}
		};		
	}
	
	/**
	 * Apply the given language to the app resources.
	 * @param langStr language code
	 */
	private void initAppLanguage(String langStr){
		// Builds a Locale from the stored language code and makes it the JVM default.
		Locale myLocale = new Locale(langStr);
	    Locale.setDefault(myLocale);
	    Configuration config = new Configuration();
	    config.locale = myLocale;
	    // Updates the base context's resources, so later getString calls and the layout inflated
	    // in onCreate use the new locale.
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}
	
	/** Initialize components.*/
	@SuppressWarnings("deprecation")
	private void initComponents(){
		/** Back button on bottom left */
		ImageButton imgBtnBack = (ImageButton)findViewById(R.id.imgBtnBackThrowingCOins);
		// The back button is square, with its side taken from Screen, and sits in the bottom left
		// corner.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnBack.setLayoutParams(params1);
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				finish();
			}
		});
		
		/** "Read the answer" text */
		txtThrow = (TextView)findViewById(R.id.txtMenuThrow);
		txtThrow.setTypeface(Screen.getInstance().typefaceHanzi);
		txtThrow.setTextColor(getResources().getColor(R.color.menu_txt));
		txtThrow.setTextSize(Screen.getInstance().MENU_BTN_TXT_SIZE);
		// Clicks on this text reach onClick through its R.id.txtMenuThrow case.
		txtThrow.setOnClickListener(this);
		txtThrow.setText(getString(R.string.menu_read_the_answer));
			
		/** Draw empty lines */
		initEmptyLines();
		/** Explanation */
		initTxtEplain();
		/** Draw coins */
		initCoins();
	}
	
	
	/**
	 * Must run after initEmptyLines, because it is placed below imgEmptyLines[5]. It must also run
	 * before initCoins, which places the coin table below txtExplain.
	 */
	private void initTxtEplain(){
		txtExplain = (TextView)findViewById(R.id.txtThrowManuallyExplain);
		txtExplain.setTypeface(Typeface.DEFAULT);
		txtExplain.setTextColor(Color.BLACK);
		txtExplain.setTextSize(Screen.getInstance().SA1_EXPLAIN_TEXT_SIZE);
		txtExplain.setText(getString(R.string.throw_manually_coins_explain_txt));
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.leftMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.rightMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.topMargin = Screen.getInstance().TCA_LINE_TOP_MARGIN;
		params.bottomMargin = Screen.getInstance().TCA_LINE_TOP_MARGIN;
		// Puts the explanation under the bottom line view.
		params.addRule(RelativeLayout.BELOW, imgEmptyLines[5].getId());
		txtExplain.setLayoutParams(params);
	}
	
	/** Initialize the coin views.*/
	private void initCoins(){
		// Index i holds the view with id imgThrowCoin(i+1), and the same index is used in
		// imgViewSide.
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
		
		/** Table layout */
		TableLayout tableLayout = (TableLayout)findViewById(R.id.tableLayoutCoins);
		/** Reduce the table side margin */
		Screen.getInstance().TCA_TABLE_SIDE_MARGIN -= Screen.getInstance().WIDTH * 0.03125f;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);		
		// The coin table goes under the explanation text, which is why txtExplain must already be
		// set.
		params.addRule(RelativeLayout.BELOW, txtExplain.getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tableLayout.setLayoutParams(params);
				
		for(int i = 0; i< 18; i++){
			// Every coin starts with the empty image, to match the zeros in imgViewSide.
			imgCoins[i].setBackgroundResource(R.drawable.coin_empty);
			TableRow.LayoutParams params1 = new TableRow.LayoutParams(Screen.getInstance().TCA_COIN_SIZE,Screen.getInstance().TCA_COIN_SIZE);
			params1.leftMargin = Screen.getInstance().TCA_COIN_SIDE_PADDING;
			params1.rightMargin= Screen.getInstance().TCA_COIN_SIDE_PADDING;
			imgCoins[i].setLayoutParams(params1);
			// Coin taps reach onClick, which turns the id into an index for onCoinTouch.
			imgCoins[i].setOnClickListener(this);
		}
	}	
	
	/** Draw empty lines.*/
	private void initEmptyLines(){
		imgEmptyLines = new ImageView[6];
		imgEmptyLines[0] = (ImageView) findViewById(R.id.imgEmptyLine1);
		imgEmptyLines[1] = (ImageView) findViewById(R.id.imgEmptyLine2);
		imgEmptyLines[2] = (ImageView) findViewById(R.id.imgEmptyLine3);
		imgEmptyLines[3] = (ImageView) findViewById(R.id.imgEmptyLine4);
		imgEmptyLines[4] = (ImageView) findViewById(R.id.imgEmptyLine5);
		imgEmptyLines[5] = (ImageView) findViewById(R.id.imgEmptyLine6);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Screen.getInstance().TCA_EMPTY_LINE_WIDTH, Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
		// Only the first line gets this top margin, and each later line is positioned relative to
		// the one above it.
		params.topMargin = Screen.getInstance().TCMA_LINE_FIRST_TOP_MARGIN;
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imgEmptyLines[0].setLayoutParams(params);
		imgEmptyLines[0].setMaxHeight(Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
		imgEmptyLines[0].setMaxWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
		imgEmptyLines[0].setMinimumWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
		
		// others 5 rows
		for(int i = 1; i<6; i++){
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(Screen.getInstance().TCA_EMPTY_LINE_WIDTH,Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
			params2.topMargin = Screen.getInstance().TCA_LINE_TOP_MARGIN;
			params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// Each line sits below the previous one, so the array order is the on-screen order
			// from top to bottom.
			params2.addRule(RelativeLayout.BELOW, imgEmptyLines[i-1].getId());
			imgEmptyLines[i].setLayoutParams(params2);
			imgEmptyLines[i].setMaxHeight(Screen.getInstance().TCA_EMPTY_LINE_HEIGHT);
			imgEmptyLines[i].setMaxWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);
			imgEmptyLines[i].setMinimumWidth(Screen.getInstance().TCA_EMPTY_LINE_WIDTH);			
		}
		
	}
	
	/**
	 * Cycles one coin through 0 (empty), 1 (front) and 2 (back), then back to 0. For example,
	 * three taps on a new coin go front, back, empty. It always clears isAnswerSaved, so the next
	 * read saves a new history row.
	 */
	private void onCoinTouch(int imgIndex){
		isAnswerSaved = false;
		
		if(imgViewSide[imgIndex] == 0){
			imgViewSide[imgIndex] = 1;
			imgCoins[imgIndex].setBackgroundResource(R.drawable.coin_front);
			
		}
		else if(imgViewSide[imgIndex] == 1){
			imgViewSide[imgIndex] = 2;
			imgCoins[imgIndex].setBackgroundResource(R.drawable.coin_back);
		}
		else{
			// Any value other than 0 or 1 is treated as back and goes to empty.
			imgViewSide[imgIndex] = 0;
			imgCoins[imgIndex].setBackgroundResource(R.drawable.coin_empty);
		}
		
	}
	
	@Override
	public void onClick(View v) {		
		switch(v.getId()){
		case R.id.txtThrowCoins:
			onGetAnswerTouch();
			break;
		case R.id.txtMenuThrow:
			onGetAnswerTouch();
			break;
		// Each coin id N maps to index N-1.
		case R.id.imgThrowCoin1:
			onCoinTouch(0);
			break;
		case R.id.imgThrowCoin2:
			onCoinTouch(1);
			break;
		case R.id.imgThrowCoin3:
			onCoinTouch(2);
			break;
		case R.id.imgThrowCoin4:
			onCoinTouch(3);
			break;
		case R.id.imgThrowCoin5:
			onCoinTouch(4);
			break;
		case R.id.imgThrowCoin6:
			onCoinTouch(5);
			break;
		case R.id.imgThrowCoin7:
			onCoinTouch(6);
			break;
		case R.id.imgThrowCoin8:
			onCoinTouch(7);
			break;
		case R.id.imgThrowCoin9:
			onCoinTouch(8);
			break;
		case R.id.imgThrowCoin10:
			onCoinTouch(9);
			break;
		case R.id.imgThrowCoin11:
			onCoinTouch(10);
			break;
		case R.id.imgThrowCoin12:
			onCoinTouch(11);
			break;
		case R.id.imgThrowCoin13:
			onCoinTouch(12);
			break;
		case R.id.imgThrowCoin14:
			onCoinTouch(13);
			break;
		case R.id.imgThrowCoin15:
			onCoinTouch(14);
			break;
		case R.id.imgThrowCoin16:
			onCoinTouch(15);
			break;
		case R.id.imgThrowCoin17:
			onCoinTouch(16);
			break;
		case R.id.imgThrowCoin18:
			onCoinTouch(17);
			break;
		}		
	}
	
	/** Action on 'Get Answer' button touch.*/
	private void onGetAnswerTouch(){
		// The answer is read only when none of the 18 coins is empty.
		if(isAllCoinsChosen()){
			// Must run before drawLines, since determineHexagram inside it produces the full-line
			// list that drawLines reads.
			getResultAnswer();
			drawLines();
			
			// The 1500 ms delay keeps the drawn lines visible before the info screen opens. A tap
			// within the delay replaces the message that is still waiting.
			handler.removeMessages(START_READING_ANSWER);
			handler.sendEmptyMessageDelayed(START_READING_ANSWER, 1500);
			
		}
		else{
			// If any coin is still empty, a centred long toast is shown and nothing is computed or
			// posted.
			Toast toast = Toast.makeText(getBaseContext(), getString(R.string.throw_manually_coins_choose_all_coins), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	private void drawLines(){
		// Returns the line kinds from the latest determineHexagram call.
		boolean[] isFullLine = throwCoinsLogic.getFullLineList();
		// isFullLine[0] is the first line thrown, the bottom one, so it goes to imgEmptyLines[5]
		// at the bottom, and view i shows line 5 - i. isFullLine needs six entries.
		for(int i = 5; i>=0; i--){
			// With i = 0, the top view imgEmptyLines[0] takes isFullLine[5], the sixth and last
			// line.
			if(isFullLine[5-i])
				imgEmptyLines[i].setBackgroundResource(R.drawable.full_line);
			else
				imgEmptyLines[i].setBackgroundResource(R.drawable.not_full_line);
		}
	}
	
	/**
	 * Check if all coins was chosen
	 * @return true - if all coins was chosen, false - otherwise
	 */
	private boolean isAllCoinsChosen(){
		// Starts as true and becomes false at the first empty coin, where the loop stops early.
		boolean isAllFilled = true;
		for(int i = 0; i<18; i++){
			if(imgViewSide[i] == 0){
				isAllFilled = false;
				break;
			}
		}
		return isAllFilled;
	}
	
	/**
	 * Set result answer.
	 */
	private void getResultAnswer(){
		// Each map entry has an Integer hexagram number as its key and a map holding a "line_code"
		// string as its value.
		Set set = HexagramList.getInstance().data.entrySet();
		Iterator iter = set.iterator();
		
		// Must come before the loop, so getLineCode returns the code for the current coins.
		throwCoinsLogic.determineHexagram(imgViewSide);
		
		Log.d("WiseAnswer","startGetAnswer, lineCode = "+throwCoinsLogic.getLineCode());
		
		while(iter.hasNext()){
			Map.Entry mapEntry = (Map.Entry)iter.next();
						
			Map value = (Map)mapEntry.getValue();
			// Every entry is checked and no break is taken, so if several codes matched, the last
			// one would win. If none matches, hexNumAnswer keeps its earlier value, which starts
			// at 0.
			if(((String)value.get("line_code")).equals(throwCoinsLogic.getLineCode())){
				hexNumAnswer = (Integer)mapEntry.getKey();// hexNum
				Log.d("WiseAnswer","startGetAnswer = "+ hexNumAnswer);
			}
		}
	}
	
	/**
	 * Save the answer to history and open the hexagram info screen.
	 */
	private void startGetAnswer(){
		// The question comes from the starting intent, and "no question" is used when it is
		// missing.
		String question = getIntent().getStringExtra("question");
		if(question == null)
			question = "no question";
		
		// add answer to history
		MyHistoryManager historyManager = new MyHistoryManager(this);
		// Uses the hexNumAnswer from the most recent getResultAnswer() call at the moment the
		// delayed message fires. The same coins read again add no second row.
		if(!isAnswerSaved){
			// Adds one row to history with the question and hexagram number, then sets the flag.
			historyManager.addRow(question, hexNumAnswer);
			isAnswerSaved = true;
		}
		
		// start info activity
		Intent intent = new Intent(this, HexagramInfoActivity.class);
		// HexagramInfoActivity receives the number under the "hexagram_num" key.
		intent.putExtra("hexagram_num", hexNumAnswer);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// An answer still waiting is dropped, so nothing is saved or opened after leaving.
		handler.removeMessages(START_READING_ANSWER);
		// The pending message is removed before the superclass call.
		super.onDestroy();
	}

}
