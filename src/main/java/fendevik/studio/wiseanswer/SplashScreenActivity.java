package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class SplashScreenActivity extends Activity {

	protected volatile boolean active = true;
	// Set in onDestroy, so a splash thread still waiting opens no menu after the user has left.
	protected volatile boolean destroyed = false;
	private Thread splashThread;
	protected int splashTime = 6000; // time to display the splash screen in ms

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("WiseAnswer", "ScreenActivity: onCreate");

		// ************************INIT DATA
		Settings.init(getApplicationContext());
		// Settings must be initialised before getInstance() is used. The locale is applied before
		// setContentView so the layout and strings load in the saved language.
		initAppLanguage(Settings.getInstance().getLanguage());

		setContentView(R.layout.activity_splash_screen);

		// get screen size
		DisplayMetrics dispMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
		// Screen has to be initialised before any Screen.getInstance() size below is read, and
		// before other screens use it.
		Screen.init(getApplicationContext(), dispMetrics.widthPixels,
				dispMetrics.heightPixels);
		HexagramList.init(this);

		// set the image
		ImageView imgBuddha = (ImageView) findViewById(R.id.imgBuddha);
		// set size and gap from top
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				Screen.getInstance().SA_IMG_WIDTH,
				Screen.getInstance().SA_IMG_HEIGHT);
		params.topMargin = Screen.getInstance().SA_IMG_TOP_MARGIN;
		imgBuddha.setLayoutParams(params);

		// set animation for the image
		Animation animImg = AnimationUtils.loadAnimation(this,
				R.anim.scale_center_img);
		imgBuddha.startAnimation(animImg);

		// set intro text1
		TextView txtIntro1 = (TextView) findViewById(R.id.txtIntro1);
		// set text size
		txtIntro1.setTextSize(Screen.getInstance().SA_TXT_SIZE);
		txtIntro1.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		// set font
		Typeface tf = Typeface.createFromAsset(
				getApplicationContext().getAssets(), "HANZI.TTF");
		txtIntro1.setTypeface(tf);
		// Bottom padding is 1.25% of the screen height; for example, 1920 px gives 24 px.
		txtIntro1
				.setPadding(
						0,
						0,
						0,
						(int) (0.0125F * dispMetrics.heightPixels));
		// set animation
		Animation animTxt = AnimationUtils.loadAnimation(this,
				R.anim.intro_text);
		// The same Animation object drives both intro texts, so they animate in step.
		txtIntro1.startAnimation(animTxt);

		// set bottom intro text2
		TextView txtIntro2 = (TextView) findViewById(R.id.txtIntro2);
		// set text size
		txtIntro2.setTextSize(Screen.getInstance().SA_TXT_SIZE);
		txtIntro2.setTextColor(getResources().getColor(R.color.splash_intro_txt));
		// set font
		txtIntro2.setTypeface(tf);

		// set animation
		txtIntro2.startAnimation(animTxt);
		// set bottom padding for it
		txtIntro2.setPadding(0, 0, 0, Screen.getInstance().SA_BOTTOM_TXT_BOTTOM_MARGIN);

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		
		// set thread for showing the screen
		splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// The wait ticks in 100 ms steps, so 6000 ms is at most 60 sleeps. Once a
					// touch clears active, the loop ends after the current sleep.
					while (active && (waited < splashTime)) {
						sleep(100);
						if (active) {
							waited += 100;
						}
					}
				} catch (Exception e) {
					// Returning here still runs the finally block. The sleep is interrupted only
					// by onDestroy, and then no menu is started.
					return;
				} finally {
					// This runs on the splash thread, not the UI thread. It opens MenuActivity and
					// finishes this screen, so Back does not return to the splash.
					if (!destroyed) startMainActivity();
				}
			}
		};
		splashThread.start();

		// load sounds
		loadSounds();
	}
	
	private void initAppLanguage(String langStr) {
		Locale myLocale = new Locale(langStr);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	private void loadSounds() {
		SoundManager.init(getBaseContext());
		// add sounds to the manager
		SoundManager.getInstance().AddSound(SoundManager.BTN_CLICK, R.raw.btn_click);
		SoundManager.getInstance().AddSound(SoundManager.TOSS_COINS, R.raw.toss_coins);
	}

	private void startMainActivity() {
		Log.d("WiseAnswer", "ScreenActivity start MainActivity");
		Log.d("WiseAnswer", "ScreenActivity start MainActivity after stop");

		Intent intent = new Intent(this, MenuActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			Log.d("WiseAnswer", "ScreenActivity stop in touch");

			// A touch down ends the wait within at most one 100 ms tick.
			active = false;
		}
		// Every touch event is consumed, not just ACTION_DOWN.
		return true;
	}

	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("WiseAnswer", "SplashActivity onStop");
		// collect garbage
		System.gc();
	}
	
	@Override
	protected void onRestart() {
		Log.d("WiseAnswer", "SplashActivity onRestart");
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		Log.d("WiseAnswer", "SplashActivity onResume");
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		destroyed = true;
		splashThread.interrupt();
		super.onDestroy();
		Log.d("WiseAnswer", "SplashActivity onDestroy");
	}
	
	
}
