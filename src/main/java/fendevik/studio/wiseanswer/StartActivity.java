/*
 * Shows the screen where the user types a question and chooses how to throw the coins. onCreate
 * applies the saved language, inflates the layout, and initComponents sizes and places each view
 * from values held by the Screen singleton, then wires the listeners. Settings, Screen and
 * SoundManager are read through getInstance here and are first set up by SplashScreenActivity, so
 * this activity expects the splash screen to have run in the same process. Clicking either throw
 * label opens the matching throwing activity with the typed question; the back button finishes
 * this activity.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class StartActivity extends Activity implements View.OnClickListener {

	private EditText editTxtQuestion;
	private TextView txtExplain;
	private ImageButton imgBtnBack;
	private TextView txtThrowCoins;
	private TextView txtThrowCoinsManually;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView so that the inflated layout and the later getString calls use
		// the chosen language.
		initAppLanguage(Settings.getInstance().getLanguage());

		setContentView(R.layout.activity_start);

		initComponents();
	}

	/**
	 * Builds a Locale from the stored language code, makes it the process default and pushes it
	 * into the base context's resources, the same steps the splash screen takes.
	 */
	private void initAppLanguage(String langStr) {
		Locale myLocale = new Locale(langStr);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	private void initComponents() {

		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnStartBack);

		// set button size
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				Screen.getInstance().MENU_BTN_BACK_SIZE,
				Screen.getInstance().MENU_BTN_BACK_SIZE);
		// Pins the square back button to the bottom-left corner; its side length comes from
		// Screen.
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnBack.setLayoutParams(params1);

		imgBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click sound is registered when the splash screen loads sounds.
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				// Ends only this activity, so the user returns to whichever screen started it.
				finish();
			}
		});

		// set layout sizes
		RelativeLayout reLayout = (RelativeLayout) findViewById(R.id.reLayoutStart);
		// The form container wraps its content and takes its bottom and side margins from Screen,
		// replacing the layout params set in XML.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = Screen.getInstance().HIA_LAYOUT_BOTTOM_MARGIN;
		params.leftMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.rightMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		reLayout.setLayoutParams(params);

		txtExplain = (TextView) findViewById(R.id.txtStartExplain);
		txtExplain.setTypeface(Typeface.SANS_SERIF);
		txtExplain.setTextColor(getResources().getColor(R.color.start_explain_txt));
		txtExplain.setTextSize(Screen.getInstance().SA1_EXPLAIN_TEXT_SIZE);
		txtExplain.setText(getString(R.string.start_explain_txt));

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params2.topMargin = Screen.getInstance().SA1_EXPLAIN_TEXT_TOP_MARGIN;
		txtExplain.setLayoutParams(params2);

		editTxtQuestion = (EditText) findViewById(R.id.editTxtQuestion);
		editTxtQuestion.setTypeface(Typeface.SANS_SERIF);
		editTxtQuestion.setTextColor(Color.BLACK);
		editTxtQuestion.setTextSize(Screen.getInstance().SA1_INPUT_TEXT_SIZE);

		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				Screen.getInstance().SA1_INPUT_TEXT_HEIGHT);
		params3.topMargin = Screen.getInstance().SA1_INPUT_TEXT_TOP_MARGIN;
		// Chains the views vertically: the input goes below the explanation, the virtual-throw
		// label below the input, and the manual label below that. Each BELOW rule refers to the
		// other view by its layout id.
		params3.addRule(RelativeLayout.BELOW, txtExplain.getId());
		editTxtQuestion.setLayoutParams(params3);

		txtThrowCoins = (TextView) findViewById(R.id.txtThrowCoins);
		txtThrowCoins.setTypeface(Screen.getInstance().typefaceHanzi);
		txtThrowCoins.setText(getString(R.string.throw_coins_virtually));
		txtThrowCoins.setTextColor(getResources().getColor(R.color.start_throw_coins_txt));
		txtThrowCoins.setTextSize(Screen.getInstance().SA1_THROW_TXT_SIZE);
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params5.topMargin = Screen.getInstance().SA1_THROW_COINS_TOP_MARGIN;
		params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params5.addRule(RelativeLayout.BELOW, editTxtQuestion.getId());
		txtThrowCoins.setLayoutParams(params5);
		// Both throw labels share this activity as their click listener, and onClick tells them
		// apart by view id.
		txtThrowCoins.setOnClickListener(this);

		txtThrowCoinsManually = (TextView) findViewById(R.id.txtThrowCoinsManualy);
		txtThrowCoinsManually.setTypeface(Screen.getInstance().typefaceHanzi);
		txtThrowCoinsManually.setText(getString(R.string.throw_coins_manually));
		txtThrowCoinsManually.setTextColor(getResources().getColor(R.color.start_throw_coins_txt));
		txtThrowCoinsManually.setTextSize(Screen.getInstance().SA1_THROW_TXT_SIZE);

		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params4.topMargin = Screen.getInstance().SA1_THROW_COINS_MANUALLY_TOP_MARGIN;
		params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params4.addRule(RelativeLayout.BELOW, txtThrowCoins.getId());
		txtThrowCoinsManually.setLayoutParams(params4);

		txtThrowCoinsManually.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Each case plays the click sound, starts the pressed animation and launches the next
		// screen at once without finishing this one, so Back returns here with the question still
		// typed.
		switch (v.getId()) {
		case R.id.txtThrowCoinsManualy:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			Animation animTxt = AnimationUtils.loadAnimation(this,
					R.anim.menu_text_pressed);
			txtThrowCoinsManually.startAnimation(animTxt);

			Intent intent2 = new Intent(this, ThrowingCoinsManuallyActivity.class);
			// Passes the typed text under the "question" key, which is an empty string if nothing
			// was entered; ThrowingCoinsActivity receives the same key below.
			intent2.putExtra("question", editTxtQuestion.getText().toString());
			startActivity(intent2);

			break;
		case R.id.txtThrowCoins:
			SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
			Animation animTxtCoin = AnimationUtils.loadAnimation(this,
					R.anim.menu_text_pressed);
			txtThrowCoins.startAnimation(animTxtCoin);

			Intent intent = new Intent(this, ThrowingCoinsActivity.class);
			intent.putExtra("question", editTxtQuestion.getText().toString());
			startActivity(intent);

			break;
		default:
			break;
		}
	}

}
