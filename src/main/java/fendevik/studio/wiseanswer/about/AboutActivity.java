/*
 * Shows an about screen with two tabs: an info tab whose content already sits in the activity's
 * layout, and a tab that embeds HexagramListActivity. onCreate applies the language from Settings
 * before inflating anything, sizes the back button and both coin images from dimensions held by
 * the Screen singleton, then builds the tabs. Finally it opens the tab named by the launching
 * intent's CURRENT_TAB extra, falling back to the info tab.
 */
package fendevik.studio.wiseanswer.about;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Locale;

import fendevik.studio.wiseanswer.HexagramList;
import fendevik.studio.wiseanswer.HexagramListActivity;
import fendevik.studio.wiseanswer.R;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class AboutActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Intent extra key; its value should be one of the tag strings below, which are the same tags
	 * passed to newTabSpec in initTabs.
	 */
	public static final String CURRENT_TAB = "current_tab";
	public static final String TAG_INFO = "tab_info";
	public static final String TAG_HEXAGRAMS = "tab_hexagrams";
	
	private TabHost tabHost;
	/**
	 * The launching intent, kept so setCurrentTab can read the CURRENT_TAB extra.
	 */
	private Intent callbackIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is applied before setContentView so that the inflated layout and the
		// getString calls in initTabs resolve strings in the chosen language.
		initAppLanguage(Settings.getInstance().getLanguage());
		// Android requires requestFeature to be called before any content is added, so it must
		// stay ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		
		callbackIntent = getIntent();
		
		initAboutActivityContent();
		
		// initTabs assigns tabHost, so it must run before setCurrentTab and before the listener
		// below is attached.
		initTabs();
		setCurrentTab();
		
		// The listener is attached after the initial tab is chosen, so only later tab switches
		// play the click sound.
		tabHost.setOnTabChangedListener(
			new TabHost.OnTabChangeListener() {
				@Override
				public void onTabChanged(String tabId) {
					SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				}
			}
		);
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Changes the process-wide default locale and the base context's resources; the fresh
	 * Configuration carries only the locale, and its other fields keep their defaults.
	 */
	private void initAppLanguage(String langStr) {
		Locale myLocale = new Locale(langStr);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, 
				getBaseContext().getResources().getDisplayMetrics());
		
	}
	
	private void initAboutActivityContent() {
		
		//Button: BACK-----------------------------------------------
		ImageView imgBtnBack = (ImageButton)findViewById(R.id.imgBtnAboutBack);
		// The new params replace whatever the layout XML set: the button becomes a square
		// MENU_BTN_BACK_SIZE wide, pinned to the bottom-left corner.
		RelativeLayout.LayoutParams backParams = 
				new RelativeLayout.LayoutParams (Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnBack.setLayoutParams(backParams); 
		imgBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				// Closing this activity returns to whichever one launched it.
				finish();
			}
		});
		
		//About infomation
		TextView txtSummary = (TextView) findViewById(R.id.txtAboutSummary);
		txtSummary.setTextSize(Screen.getInstance().AA_TXT_SUMMARY_SIZE);
		
		//Coin's images
		ImageView coinFront = (ImageView)findViewById(R.id.imgAboutCoinFront);
		// The params type has to match the coin image's parent container, here a LinearLayout;
		// both coins become squares of AA_COIN_SIZE.
		LinearLayout.LayoutParams coinFrontParams = new LinearLayout.LayoutParams(Screen.getInstance().AA_COIN_SIZE, Screen.getInstance().AA_COIN_SIZE);
		coinFront.setLayoutParams(coinFrontParams);
		
		ImageView coinBack = (ImageView)findViewById(R.id.imgAboutCoinBack);
		LinearLayout.LayoutParams coinBackParams = new LinearLayout.LayoutParams(Screen.getInstance().AA_COIN_SIZE, Screen.getInstance().AA_COIN_SIZE);
		coinBack.setLayoutParams(coinBackParams);
	}
	
	private void initTemp() {
		DisplayMetrics dispMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
		Screen.init(getApplicationContext(), dispMetrics.widthPixels, dispMetrics.heightPixels);
		Settings.init(getApplicationContext());
		HexagramList.init(this);
	}
	
	private void setCurrentTab() {
		// getStringExtra gives null when the extra is absent, so both null and empty select
		// TAG_INFO.
		String currTab = callbackIntent.getStringExtra(CURRENT_TAB);
		Log.d("WiseAnswer", "currTab = " + currTab);
		if (currTab == null || currTab.equals("")) currTab = TAG_INFO;
		tabHost.setCurrentTabByTag(currTab);
	}
	
	private void initTabs() {
        tabHost = getTabHost();
        
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(TAG_INFO);
        tabSpec.setIndicator(prepareTabView(getString(R.string.about), R.drawable.tab_about));
        tabSpec.setContent(R.id.tabAbout);
        tabHost.addTab(tabSpec);
     
        tabSpec = tabHost.newTabSpec(TAG_HEXAGRAMS);
        tabSpec.setIndicator(prepareTabView(getString(R.string.hexagrams), R.drawable.tab_hexagrams));
        // This tab's content is a whole child activity started from an intent, which TabActivity
        // hosts inside the tab, rather than a view id like the info tab.
        tabSpec.setContent(new Intent(this, HexagramListActivity.class));
        tabHost.addTab(tabSpec);
	}
	
	private View prepareTabView(String text, int resId) {
	    // Inflating with a null parent leaves the root without parent layout params; the TabHost
	    // supplies them when it adds the indicator.
	    View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_title, null);
	    ImageView iv = (ImageView) view.findViewById(R.id.TabImageView);
	    TextView tv = (TextView) view.findViewById(R.id.TabTextView);
	    iv.setImageResource(resId);
	    tv.setText(text);
	    return view;
	}	
	
}
