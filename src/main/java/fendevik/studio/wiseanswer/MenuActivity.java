/*
 * Runs the main menu screen: it applies the saved language, inflates the menu layout, sizes and
 * places every label, coin and icon from values in Screen, and starts or stops background music
 * according to the saved sound mode. Each of the four menu entries has a text label and a coin
 * image that lead to one shared press handler. That handler plays a click, flips the coin,
 * animates the label and opens the target screen or a store search. The sound button cycles the
 * mode held in soundMode, which drives both the MediaPlayer and the SoundManager play flag and is
 * written back to Settings on exit and in onDestroy. Views must be looked up in onCreate before
 * onResume redraws the sound icon.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import fendevik.studio.wiseanswer.about.AboutActivity;
import fendevik.studio.wiseanswer.animation.DisplayNextView;
import fendevik.studio.wiseanswer.animation.Flip3dAnimation;
import fendevik.studio.wiseanswer.myhistory.MyHistoryActivity;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class MenuActivity extends Activity implements View.OnClickListener{

	private ImageView imgCoinStart1;
	private ImageView imgCoinAbout1;
	private ImageView imgCoinMyHistory1;
	private ImageView imgCoinMoreApps1;
	
	private ImageButton imgBtnEng;
	private ImageButton imgBtnRus;
	private ImageButton imgBtnHeb;
	private ImageButton imgBtnExit;
	private ImageButton imgBtnSound;
	
	private TextView txtStart;
	private TextView txtMyHistory;
	private TextView txtAbout;
	private TextView txtMoreApps;
	
	
	/**
	 * Shared by all four coins. Each press toggles it, so it decides whether the next flip turns
	 * to +90 or -90 degrees and which image DisplayNextView is told starts visible; onResume sets
	 * it back to true.
	 */
	private boolean isFirstCoinImg = true;
	
	
	/**
	 * Background music player. It exists only while the mode is SOUND_ON and is stopped, released
	 * and set to null in every other mode and in onDestroy.
	 */
	private MediaPlayer player;
	/**
	 * Current sound mode: loaded from Settings in onCreate, advanced by switchSound, and saved
	 * back on exit or destroy. showSoundModeView handles the values 1, 2 and 3.
	 */
	private int soundMode;
	/**
	 * Toast text set by showSoundModeView; it stays null until that method has handled a known
	 * mode.
	 */
	private String soundMsg;

	
	/**
	 * The language is set before setContentView so the inflated layout takes its strings from the
	 * chosen locale. At that point the label fields are still null, so updateTextViews changes
	 * nothing. A failure here is only printed, and the menu still opens in the current locale.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			initAppLanguage(Settings.getInstance().getLanguage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setContentView(R.layout.activity_menu);
		
		// The coin views must be found first, because the init*Btn methods called from
		// initMenuComponents set layout params on these fields.
		initAnimationCoin();
		initMenuComponents();
		
		// one of three sound modes
		soundMode = Settings.getInstance().getSoundMode();
		// Music follows the loaded mode at once; the sound icon and message are set later, in
		// onResume.
		initSoundAndMusic();

	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Reset so the first press after returning from another screen flips forward to +90.
		// showSoundModeView then redraws the icon for the mode kept in soundMode, so a mode chosen
		// earlier survives the trip.
		isFirstCoinImg = true;
		showSoundModeView();
	}

	
	//**************************** Init Methods ********************************//
	
	private void initAnimationCoin() {
		// Each coin gets this activity as its listener, and onClick sends a coin and its label to
		// the same press handler.
		imgCoinStart1 = (ImageView) findViewById(R.id.imgMenuCoinStart1);
		imgCoinStart1.setOnClickListener(this);
		
		imgCoinAbout1 = (ImageView) findViewById(R.id.imgMenuCoinAbout1);
		imgCoinAbout1.setOnClickListener(this);
		
		imgCoinMyHistory1 = (ImageView) findViewById(R.id.imgMenuCoinMyHistory1);
		imgCoinMyHistory1.setOnClickListener(this);
		
		imgCoinMoreApps1 = (ImageView) findViewById(R.id.imgMenuCoinMoreApps1);
		imgCoinMoreApps1.setOnClickListener(this);
	}
	
	/**
	 * Builds and starts one coin flip. The pivot is the centre of img1, so a 120 by 120 pixel coin
	 * turns about (60, 60); the size is read from the laid-out view, and before layout it is 0.
	 * The animation lasts 500 ms, speeds up as it goes and keeps its last frame. The press
	 * handlers pass the same view as img1 and img2, so either branch animates that one view.
	 */
	private void applyRotation(final ImageView img1, final ImageView img2, float start, float end) {
        // Find the center of image
        final float centerX = img1.getWidth() / 2.0f;
        final float centerY = img1.getHeight() / 2.0f;
        
        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY );
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        // DisplayNextView gets the flag as it stands now, before the caller toggles it, together
        // with both images as the animation listener.
        DisplayNextView nextView = new DisplayNextView(isFirstCoinImg, img1, img2);
        nextView.setOneSideImageMode(true);
        rotation.setAnimationListener(nextView);

        if (isFirstCoinImg) {
        	img1.startAnimation(rotation);
        } else {
        	img2.startAnimation(rotation);
        }
    }
	
	/**
	 * Applies soundMode to the music and to the SoundManager flag. SOUND_ON builds a looping
	 * player at 60 percent volume on both channels and sets the flag true. COMPLETE_SILENCE_MODE
	 * releases any player and sets the flag false. Any other mode releases the player but leaves
	 * the flag true.
	 */
	private void initSoundAndMusic() {
		Log.d("WiseAnswer", "initSoundAndMusic");
		if (soundMode == Settings.getInstance().SOUND_ON) {
			player = MediaPlayer.create(this, R.raw.custom_tibetian_music);
			player.setLooping(true);
			player.setVolume(0.6f, 0.6f);
			
			try {
			    player.prepareAsync(); 
			} catch (IllegalStateException e) {
			    e.printStackTrace();
			} catch(Exception e) {
				e.printStackTrace();
			}
			player.start();
			
			SoundManager.getInstance().SetPlayState(true);
		} else if (soundMode == Settings.getInstance().COMPLETE_SILENCE_MODE) {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
			SoundManager.getInstance().SetPlayState(false);
		} else {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
			SoundManager.getInstance().SetPlayState(true);
		}
	}
	
	/**
	 * Sizes the exit and sound buttons as squares from Screen, pins them to the bottom-left and
	 * bottom-right corners, then lays out the language icons and the four menu rows.
	 */
	private void initMenuComponents(){
		initLangIcons();
		
		RelativeLayout.LayoutParams paramsExit = new RelativeLayout.LayoutParams(Screen.getInstance().MA_EXIT_SIZE, Screen.getInstance().MA_EXIT_SIZE);
		paramsExit.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		paramsExit.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnExit = (ImageButton)findViewById(R.id.imgBtnExit);
		imgBtnExit.setOnClickListener(this);
		imgBtnExit.setLayoutParams(paramsExit);
		
		RelativeLayout.LayoutParams paramsSound = new RelativeLayout.LayoutParams(Screen.getInstance().MA_SOUND_SIZE, Screen.getInstance().MA_SOUND_SIZE);
		paramsSound.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		paramsSound.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imgBtnSound = (ImageButton)findViewById(R.id.imgBtnSound);
		imgBtnSound.setOnClickListener(this);
		imgBtnSound.setLayoutParams(paramsSound);
		
		initStartBtn();
		initAboutBtn();
		initMyHistoryBtn();
		initMoreAppsBtn();
		
		// This override applies only when the locale's language code equals "rus" and the screen
		// is at least 800 wide and 1280 high; a 720 by 1280 screen, for example, keeps the
		// resource strings. updateTextViews replaces these labels again, as happens after a
		// language tap.
		if (getResources().getConfiguration().locale.getLanguage().equals("rus") &&  Screen.getInstance().WIDTH >= 800 && Screen.getInstance().HEIGHT >= 1280) {
			txtStart.setText("Начать Гадание");
			txtMyHistory.setText("Моя История");
			txtMoreApps.setText("Еще Приложения");
		}
		
	}
	
	/**
	 * Lays the language icons out in a row: English first with a right margin, Russian to its
	 * right, and Hebrew to the right of Russian with a left margin.
	 */
	private void initLangIcons() {
		
		imgBtnEng = (ImageButton) findViewById(R.id.imgBtnEng);
		RelativeLayout.LayoutParams paramsEng = new RelativeLayout.LayoutParams(Screen.getInstance().MA_LANG_WIDTH, Screen.getInstance().MA_LANG_HEIGHT);
		paramsEng.setMargins(0, 0, Screen.getInstance().MA_LANG_ICON_PADDING, 0);
		imgBtnEng.setLayoutParams(paramsEng);
		imgBtnEng.setOnClickListener(this);
		
		imgBtnRus = (ImageButton) findViewById(R.id.imgBtnRus);
		RelativeLayout.LayoutParams paramsRus = new RelativeLayout.LayoutParams(Screen.getInstance().MA_LANG_WIDTH, Screen.getInstance().MA_LANG_HEIGHT);
		paramsRus.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		paramsRus.addRule(RelativeLayout.RIGHT_OF, imgBtnEng.getId());
		imgBtnRus.setLayoutParams(paramsRus);
		imgBtnRus.setOnClickListener(this);
		
		imgBtnHeb = (ImageButton) findViewById(R.id.imgBtnHeb);
		RelativeLayout.LayoutParams paramsHeb = new RelativeLayout.LayoutParams(Screen.getInstance().MA_LANG_WIDTH, Screen.getInstance().MA_LANG_HEIGHT);
		paramsHeb.leftMargin = Screen.getInstance().MA_LANG_ICON_PADDING;
		paramsHeb.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		paramsHeb.addRule(RelativeLayout.RIGHT_OF, imgBtnRus.getId());
		imgBtnHeb.setLayoutParams(paramsHeb);
		imgBtnHeb.setOnClickListener(this);
		
		// Hebrew button stays hidden and disabled
		imgBtnHeb.setClickable(false);
		imgBtnHeb.setEnabled(false);
		// INVISIBLE, unlike GONE, keeps the icon's space in the row.
		imgBtnHeb.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * More Apps row: it sits below the history row, with its coin on the left and its label offset
	 * by MA_BTN_LEFT_MARGIN, the same pattern as the About row.
	 */
	private void initMoreAppsBtn() {
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.txtLayoutMoreApps);
		RelativeLayout.LayoutParams paramsL1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsL1.addRule(RelativeLayout.BELOW, R.id.txtLayoutHistory);
		paramsL1.topMargin = Screen.getInstance().MA_DIST_BETWEEN_BTNS;
		l1.setLayoutParams(paramsL1);
		
		
		txtMoreApps = (TextView) findViewById(R.id.txtMoreApps);
		txtMoreApps.setTextSize(Screen.getInstance().MA_TXT_SIZE);
		txtMoreApps.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		txtMoreApps.setTypeface(Screen.getInstance().typefaceHanzi, Typeface.BOLD);
		txtMoreApps.setOnClickListener(this);
		
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(Screen.getInstance().MA_BTN_WIDTH, Screen.getInstance().MA_BTN_HEIGHT);
		params4.leftMargin = Screen.getInstance().MA_BTN_LEFT_MARGIN;
		params4.addRule(RelativeLayout.CENTER_VERTICAL);
		txtMoreApps.setLayoutParams(params4);
		
		
		RelativeLayout.LayoutParams paramsCoin = new RelativeLayout.LayoutParams(Screen.getInstance().MA_COIN_SIZE, Screen.getInstance().MA_COIN_SIZE);
		paramsCoin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		paramsCoin.leftMargin = Screen.getInstance().MA_COIN_BORDER_MARGIN;
		imgCoinMoreApps1.setLayoutParams(paramsCoin);
	}

	/**
	 * History row: it sits below the About row and, like Start, pins its label to the left and its
	 * coin to the right.
	 */
	private void initMyHistoryBtn() {
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.txtLayoutHistory);
		RelativeLayout.LayoutParams paramsL1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsL1.addRule(RelativeLayout.BELOW, R.id.txtLayoutAbout);
		paramsL1.topMargin = Screen.getInstance().MA_DIST_BETWEEN_BTNS;
		l1.setLayoutParams(paramsL1);

		txtMyHistory = (TextView) findViewById(R.id.txtMyHistory);
		txtMyHistory.setTextSize(Screen.getInstance().MA_TXT_SIZE);
		txtMyHistory.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		txtMyHistory.setTypeface(Screen.getInstance().typefaceHanzi, Typeface.BOLD);
		txtMyHistory.setOnClickListener(this);
		
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(Screen.getInstance().MA_BTN_WIDTH, Screen.getInstance().MA_BTN_HEIGHT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params3.leftMargin = Screen.getInstance().MA_BTN_FIRST_LEFT_MARGIN;
		params3.addRule(RelativeLayout.CENTER_VERTICAL);
		txtMyHistory.setLayoutParams(params3);
		
		
		RelativeLayout.LayoutParams paramsCoin = new RelativeLayout.LayoutParams(Screen.getInstance().MA_COIN_SIZE, Screen.getInstance().MA_COIN_SIZE);
		paramsCoin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		paramsCoin.rightMargin = Screen.getInstance().MA_COIN_BORDER_MARGIN;
		imgCoinMyHistory1.setLayoutParams(paramsCoin);
	}

	/**
	 * About row: the coin is aligned left at MA_COIN_BORDER_MARGIN and the label has no
	 * parent-left rule, only MA_BTN_LEFT_MARGIN. Start and History put the coin on the right, so
	 * coins alternate sides down the menu.
	 */
	private void initAboutBtn() {
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.txtLayoutAbout);
		RelativeLayout.LayoutParams paramsL1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsL1.addRule(RelativeLayout.BELOW, R.id.txtLayoutStart);
		paramsL1.topMargin = Screen.getInstance().MA_DIST_BETWEEN_BTNS;
		l1.setLayoutParams(paramsL1);
		
		txtAbout = (TextView) findViewById(R.id.txtAbout);
		txtAbout.setTextSize(Screen.getInstance().MA_TXT_SIZE);
		txtAbout.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		txtAbout.setTypeface(Screen.getInstance().typefaceHanzi, Typeface.BOLD);
		txtAbout.setOnClickListener(this);
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(Screen.getInstance().MA_BTN_WIDTH, Screen.getInstance().MA_BTN_HEIGHT);
		params2.leftMargin = Screen.getInstance().MA_BTN_LEFT_MARGIN;
		params2.addRule(RelativeLayout.CENTER_VERTICAL);
		txtAbout.setLayoutParams(params2);
		
		RelativeLayout.LayoutParams paramsCoin = new RelativeLayout.LayoutParams(Screen.getInstance().MA_COIN_SIZE, Screen.getInstance().MA_COIN_SIZE);
		paramsCoin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		paramsCoin.leftMargin =  Screen.getInstance().MA_COIN_BORDER_MARGIN;
		imgCoinAbout1.setLayoutParams(paramsCoin);
	}

	/**
	 * The Start row is the top one and is placed by a top margin alone. About, History and More
	 * Apps each hang below the previous row by id, with MA_DIST_BETWEEN_BTNS between them, so
	 * these BELOW rules set the vertical order, not the order of calls.
	 */
	private void initStartBtn() {
		RelativeLayout l1 = (RelativeLayout) findViewById(R.id.txtLayoutStart);
		RelativeLayout.LayoutParams paramsL1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsL1.topMargin = Screen.getInstance().MA_BTN_FIRST_TOP_MARGIN;
		l1.setLayoutParams(paramsL1);
		
		txtStart = (TextView) findViewById(R.id.txtStart);
		txtStart.setTextSize(Screen.getInstance().MA_TXT_SIZE);
		txtStart.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		txtStart.setTypeface(Screen.getInstance().typefaceHanzi, Typeface.BOLD);
		
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Screen.getInstance().MA_BTN_WIDTH, Screen.getInstance().MA_BTN_HEIGHT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params1.leftMargin = Screen.getInstance().MA_BTN_FIRST_LEFT_MARGIN;
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		txtStart.setLayoutParams(params1);
		txtStart.setOnClickListener(this);
		
		
		RelativeLayout.LayoutParams paramsCoinStart1 = new RelativeLayout.LayoutParams(Screen.getInstance().MA_COIN_SIZE, Screen.getInstance().MA_COIN_SIZE);
		paramsCoinStart1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		paramsCoinStart1.rightMargin = Screen.getInstance().MA_COIN_BORDER_MARGIN;
		imgCoinStart1.setLayoutParams(paramsCoinStart1);
	}

	
	/**
	 * Moves the mode one value up until it reaches COMPLETE_SILENCE_MODE, then wraps to SOUND_ON.
	 * Only the icon and message change here; callers apply the sound themselves.
	 */
	private void switchSound() {
		if (soundMode < Settings.getInstance().COMPLETE_SILENCE_MODE) {
			soundMode++;
		} else {
			soundMode = Settings.getInstance().SOUND_ON;  //reset
		} 
		showSoundModeView();
	}
	
	/**
	 * Sets the sound icon and toast text for modes 1, 2 and 3; any other value leaves both as they
	 * were.
	 */
	private void showSoundModeView(){
		switch (soundMode) {
		case 1:
			imgBtnSound.setBackgroundResource(R.drawable.sound_on);
			soundMsg = "SOUND : ON \nMUSIC : ON";
			break;
		case 2:
			imgBtnSound.setBackgroundResource(R.drawable.sound_off_1);
			soundMsg = "SOUND : ON \nMUSIC : OFF";
			break;
		case 3:
			imgBtnSound.setBackgroundResource(R.drawable.sound_off_2);
			soundMsg = "SOUND : OFF \nMUSIC : OFF";
			break;
		default:
			break;
		}
	}
	
	/**
	 * Switches the locale in place: it sets the default locale, pushes the new locale into the
	 * base context's resources, refreshes the four labels and stores the code in Settings. The
	 * activity is not recreated, so only the labels set in updateTextViews change on screen.
	 */
	private void initAppLanguage(String langStr) {
		Locale myLocale = new Locale(langStr);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateTextViews();
        
        Settings.getInstance().setLanguage(langStr);
	}
	
	/**
	 * The null checks let this run from onCreate before the label fields are assigned.
	 */
	private void updateTextViews(){
		if (txtAbout != null) {
			txtAbout.setText(getString(R.string.menu_about));
		}
		if (txtStart != null) {
			txtStart.setText(getString(R.string.menu_start));
		}
		if (txtMoreApps != null) {
			txtMoreApps.setText(getString(R.string.menu_more_apps));
		}
		if (txtMyHistory != null) {
			txtMyHistory.setText(getString(R.string.menu_my_history));
		}
	}
	
	//**************************** On Click Listener ********************************//

	@Override
	public void onClick(View v) {
		// The label id and coin id of each entry go to the same handler; the language buttons play
		// the click before switching.
		switch (v.getId()) {
		case R.id.imgBtnEng:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			initAppLanguage("eng");
			break;
		case R.id.imgBtnRus:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			initAppLanguage("rus");
			break;
		case R.id.imgBtnHeb:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			initAppLanguage("heb");
			break;
		case R.id.txtStart:
			startBtnPressed();
			break;
		case R.id.imgMenuCoinStart1:
			startBtnPressed();
			break;
		case R.id.txtAbout:
			aboutBtnPressed();
			break;
		case R.id.imgMenuCoinAbout1:
			aboutBtnPressed();
			break;
		case R.id.txtMyHistory:
			myHistoryBtnPressed();
			break;
		case R.id.imgMenuCoinMyHistory1:
			myHistoryBtnPressed();
			break;
		case R.id.txtMoreApps:
			moreAppsBtnPressed();
			break;
		case R.id.imgMenuCoinMoreApps1:
			moreAppsBtnPressed();
			break;
		case R.id.imgBtnSound:
			// Order matters: switchSound updates soundMode and soundMsg, initSoundAndMusic applies
			// the new mode, and only then does the toast show the new message.
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			switchSound();
			initSoundAndMusic();
			showSoundMessage();
			break;
		case R.id.imgBtnExit:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			// This ends the process at once, so onDestroy does not run after it and the sound
			// mode is saved here first.
			Settings.getInstance().setSoundMode(soundMode);
			Settings.getInstance().saveSoundSettings();
			System.exit(0);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a long toast in the screen centre with the text that showSoundModeView last stored.
	 */
	private void showSoundMessage(){
		Toast toast = Toast.makeText(this, soundMsg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}
	
	/**
	 * Every press handler follows the same steps: click sound, a coin flip whose direction depends
	 * on isFirstCoinImg, the label animation, then starting the target, so the animations run
	 * while the next screen opens.
	 */
	private void moreAppsBtnPressed() {
		SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
		
		if (isFirstCoinImg) {
			// The flag is toggled only after applyRotation, so the rotation and DisplayNextView
			// both see its old value.
			this.applyRotation(imgCoinMoreApps1, imgCoinMoreApps1, 0, 90);
			isFirstCoinImg = !isFirstCoinImg;
		} else {
			this.applyRotation(imgCoinMoreApps1, imgCoinMoreApps1, 0, -90);
			isFirstCoinImg = !isFirstCoinImg;
		}
		
		Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtMoreApps.startAnimation(animTxt);
		
		// Opens the store's publisher search through a market URI, which needs an installed app
		// that handles that scheme.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no app store on this device
			e.printStackTrace();
		}
	}

	private void myHistoryBtnPressed() {
		SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
		
		if (isFirstCoinImg) {
			this.applyRotation(imgCoinMyHistory1, imgCoinMyHistory1, 0, 90);
			isFirstCoinImg = !isFirstCoinImg;
		} else {
			this.applyRotation(imgCoinMyHistory1, imgCoinMyHistory1, 0, -90);
			isFirstCoinImg = !isFirstCoinImg;
		}
		
		Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtMyHistory.startAnimation(animTxt);
		
		// Opens the history screen over the menu; on return, onResume resets the coin flag.
		Intent i = new Intent(this, MyHistoryActivity.class);
		startActivity(i);
	}
	

	private void aboutBtnPressed() {
		SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
		
		if (isFirstCoinImg) {
			this.applyRotation(imgCoinAbout1, imgCoinAbout1, 0, 90);
			isFirstCoinImg = !isFirstCoinImg;
		} else {
			this.applyRotation(imgCoinAbout1, imgCoinAbout1, 0, -90);
			isFirstCoinImg = !isFirstCoinImg;
		}
		
		Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtAbout.startAnimation(animTxt);
		
		Intent i = new Intent(this, AboutActivity.class);
		startActivity(i);
	}

	private void startBtnPressed() {
		SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
		
		if (isFirstCoinImg) {
			this.applyRotation(imgCoinStart1, imgCoinStart1, 0, 90);
			isFirstCoinImg = !isFirstCoinImg;
		} else {
			this.applyRotation(imgCoinStart1, imgCoinStart1, 0, -90);
			isFirstCoinImg = !isFirstCoinImg;
		}
		
		Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtStart.startAnimation(animTxt);
		
		// Opens the start screen the same way; the menu stays on the back stack.
		Intent i = new Intent(this, StartActivity.class);
		startActivity(i);
	}
	
	/**
	 * Saving here covers leaving by back or by the system. The player is stopped and released
	 * before the superclass call, so the music ends with the menu.
	 */
	@Override
	protected void onDestroy() {
		//*** Save the sound mode and stop the music *** //
		Settings.getInstance().setSoundMode(soundMode);
		Settings.getInstance().saveSoundSettings();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}	
		
		super.onDestroy();
		
	}
}
