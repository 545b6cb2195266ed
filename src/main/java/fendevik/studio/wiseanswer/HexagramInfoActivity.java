/*
 * Shows one hexagram's detail screen: a numbered title, a four-part text summary and two images,
 * all taken by resource id from the HexagramList entry chosen by the "hexagram_num" intent extra.
 * onCreate applies the saved language first, then inflates the layout and sizes views from Screen
 * values. If the screen starts in landscape it switches to that arrangement, and only then loads
 * the text. The zoom controls step the summary font through infoTxtSize, and the portrait
 * re-layout reuses that value so a rotation keeps the chosen size. Orientation changes re-run one
 * of two layout methods once isInitialized is set, and the two bottom controls either close the
 * screen or jump to the menu.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;

import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;

public class HexagramInfoActivity extends Activity implements View.OnClickListener {
       
    private TextView txtTitle;
    private TextView txtSummary;
    private ImageView imgHexagramTop;
    private ImageView imgHexagramBottom;
    private ImageView imgZoomIn;
    private ImageView imgZoomOut;
    /**
     * Current summary font size, changed in steps of 2 by the zoom methods and kept within a
     * window around infoTxtSizeOrigin.
     */
    private int infoTxtSize;
    /**
     * Starting summary size taken from Screen in onCreate; both zoom limits are measured from it.
     */
    private int infoTxtSizeOrigin;
    /**
     * Set only after setContentView and initViewComponents have run, so onConfigurationChanged
     * re-lays out views only once they have been looked up.
     */
    private boolean isInitialized = false;
    private boolean isPortraitOrientation = false;
    
    //menu
    private TextView txtStart;
    private ImageButton imgBtnBack;
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        
        // The language must be applied before setContentView and before any getString call, so the
        // inflated layout and the loaded texts resolve from the chosen locale's resources.
        initAppLanguage(Settings.getInstance().getLanguage());
        setContentView(R.layout.activity_hexagram_info);
        initViewComponents();
        isInitialized = true;
        // initViewComponents always builds the portrait arrangement, so a screen first created in
        // landscape is rearranged right away.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
        	initLandscapeOrientation();
        }
        
        loadHexagram();
        // infoTxtSize is set only after loading; the landscape layout does not read it, and later
        // zooming and portrait re-layout start from this value.
        infoTxtSize = Screen.getInstance().HIA_SUMMARY_SIZE;
        infoTxtSizeOrigin = infoTxtSize;
    }
    
    /**
     * Replaces the default locale with the stored language code and pushes it into the base
     * context's resources, so later resource lookups in this activity use that language.
     */
    private void initAppLanguage(String langStr)
    {
    	//app locale
    	Locale myLocale = new Locale(langStr);
    	Locale.setDefault(myLocale);
    	Configuration config = new Configuration();
    	config.locale = myLocale;
    	getBaseContext().getResources().updateConfiguration(config, 
    			getBaseContext().getResources().getDisplayMetrics());
    }    
    
    private void loadHexagram()
    {
    	// A missing extra falls back to hexagram 1; the list screen sends the row position plus
    	// one, so numbers start at 1.
    	int hexagramNum = getIntent().getIntExtra("hexagram_num", 1);
    	
    	// The entry's values are resource ids keyed by the HexagramList constants; each is cast to
    	// Integer and then resolved with getString or used as a drawable.
    	Map<String, ?> map = HexagramList.getInstance().data.get(hexagramNum);
    	
    	// For number 5 the title reads "5. ", then the top title string, ". ", the bottom title
    	// string and a final period.
    	String text = "" + hexagramNum + ". " + getString((Integer)map.get(HexagramList.getInstance().TXT_TITLE_TOP)) + ". " 
    					+ getString((Integer)map.get(HexagramList.getInstance().TXT_TITLE_BOTTOM)) + ".";
    	txtTitle.setText(text);
    	
    	// Each of the four sections starts with an arrow marker and its localized heading,
    	// followed by a blank line. Sections after the first begin with two newlines, so an empty
    	// line separates them.
    	String summaryModern = "  ->  " + getString(R.string.hexagram_modern_title) + ":\n" + "\n" +
    			getString((Integer)map.get(HexagramList.getInstance().SUMMARY_MODERN));

    	String summaryAssociation = "\n\n  ->  " + getString(R.string.hexagram_association_title) + ":\n" + "\n" +
    			getString((Integer)map.get(HexagramList.getInstance().SUMMARY_ASSOCIATION));
    	String summaryDiffsOfTransl = "\n\n  ->  " + getString(R.string.hexagram_difficulties_of_translation_title) + ":\n" + "\n" +
    			getString((Integer)map.get(HexagramList.getInstance().SUMMARY_DIFFICULTS_TRANSLATION));
    	String summaryCanon = "\n\n  ->  " + getString(R.string.hexagram_canon_title) + ":\n" + "\n" +
    			getString((Integer)map.get(HexagramList.getInstance().SUMMARY_CANON));
    	    	
    	// All four sections go into the one summary view, so zooming resizes the whole text at
    	// once.
    	txtSummary.setText(summaryModern + summaryAssociation + summaryDiffsOfTransl + summaryCanon);
    	
    	// The images are set as backgrounds, so they fill the fixed width and height given to
    	// these views in the layout methods.
    	imgHexagramTop.setBackgroundResource((Integer)map.get(HexagramList.getInstance().IMG_TOP));
    	imgHexagramBottom.setBackgroundResource((Integer)map.get(HexagramList.getInstance().IMG_BOTTOM));
    }

    /**
     * Builds the portrait arrangement: margins on the content layout, fonts and colors on the
     * texts, the two hexagram images stacked and centered at the top, and the zoom pair centered
     * at the bottom.
     */
    private void initViewComponents(){
    	initControlButtons();

    	RelativeLayout reLayout = (RelativeLayout) findViewById(R.id.LayoutHexagramInfo);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = Screen.getInstance().HIA_LAYOUT_BOTTOM_MARGIN;
		params.leftMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.rightMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		reLayout.setLayoutParams(params);
    	
    	txtTitle = (TextView)findViewById(R.id.txtTitleHexagramInfo);
    	txtTitle.setTypeface(Screen.getInstance().typefaceHanzi);
    	txtTitle.setTextColor(getResources().getColor(R.color.hexagram_info_title_txt));
    	txtTitle.setTextSize(Screen.getInstance().HIA_TITLE_SIZE);

    	txtSummary = (TextView)findViewById(R.id.txtSummaryHexagramInfo);
    	txtSummary.setTypeface(Typeface.SANS_SERIF);
    	txtSummary.setTextColor(Color.BLACK);
    	txtSummary.setTextSize(Screen.getInstance().HIA_SUMMARY_SIZE);
    	
    	imgHexagramTop = (ImageView)findViewById(R.id.imgHexagramInfoTop);
    	RelativeLayout.LayoutParams paramsImgTop = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	paramsImgTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	paramsImgTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	paramsImgTop.topMargin = Screen.getInstance().HIA_HEXAGRAM_TOP_MARGIN;
    	imgHexagramTop.setLayoutParams(paramsImgTop);
    	
    	imgHexagramBottom = (ImageView)findViewById(R.id.imgHexagramInfoBottom);
    	RelativeLayout.LayoutParams paramsImgBottom = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	// BELOW refers to the top image's id, which places the bottom image directly under the top
    	// one.
    	paramsImgBottom.addRule(RelativeLayout.BELOW, imgHexagramTop.getId());
    	paramsImgBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	imgHexagramBottom.setLayoutParams(paramsImgBottom);
    	
    	final RelativeLayout layoutZoom = (RelativeLayout) findViewById(R.id.layoutZoom);
    	RelativeLayout.LayoutParams zoomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Screen.getInstance().HIA_ZOOM_HEIGHT);
    	zoomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	zoomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	layoutZoom.setLayoutParams(zoomLayoutParams);
    	
    	imgZoomOut = (ImageView)findViewById(R.id.imgViewZoomOut);
    	RelativeLayout.LayoutParams zoomOutLayoutParams = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_ZOOM_WIDTH, Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomOut.setLayoutParams(zoomOutLayoutParams);
    	imgZoomOut.setMinimumHeight(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomOut.setMaxHeight(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomOut.setMinimumWidth(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomOut.setMaxWidth(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	// Both zoom views route to this activity's onClick, which tells them apart by view id.
    	imgZoomOut.setOnClickListener(this);
    	
    	imgZoomIn = (ImageView)findViewById(R.id.imgViewZoomIn);
    	RelativeLayout.LayoutParams zoomInLayoutParams = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_ZOOM_WIDTH, Screen.getInstance().HIA_ZOOM_HEIGHT);
    	// Zoom in sits to the right of zoom out inside layoutZoom, giving an out-then-in order.
    	zoomInLayoutParams.addRule(RelativeLayout.RIGHT_OF, imgZoomOut.getId());
    	imgZoomIn.setLayoutParams(zoomInLayoutParams);
    	imgZoomIn.setOnClickListener(this);
    	imgZoomIn.setMinimumHeight(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomIn.setMaxHeight(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomIn.setMinimumWidth(Screen.getInstance().HIA_ZOOM_HEIGHT);
    	imgZoomIn.setMaxWidth(Screen.getInstance().HIA_ZOOM_HEIGHT);
    }
    
    /**
     * Initialization of the start and back buttons
     */
    private void initControlButtons(){
    	//start
    	txtStart = (TextView)findViewById(R.id.txtHexagramInfoStart);
    	txtStart.setTypeface(Screen.getInstance().typefaceHanzi);
    	txtStart.setText(getString(R.string.menu));
    	txtStart.setTextSize(Screen.getInstance().MENU_BTN_TXT_SIZE);
    	txtStart.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
			 start();
			 }
		});
    	//back
    	imgBtnBack = (ImageButton)findViewById(R.id.imgBtnHexagramInfoBack);
    	RelativeLayout.LayoutParams layoutParamsBack = new RelativeLayout.LayoutParams(
    		Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
    	layoutParamsBack.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	layoutParamsBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	imgBtnBack.setLayoutParams(layoutParamsBack);
    	imgBtnBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// Back only closes this screen, returning to the previous activity in the task.
    			finish();
    		}
    	});
    }
    
	/**
	 * Returns to the MenuActivity, clearing the activities above it.
	 */
    protected void start() {
    	// The press animation is started on the label just before the menu activity is launched.
    	Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtStart.startAnimation(animTxt);

		Intent intent = new Intent(this, MenuActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}
    
    /**
     * Grows by 2 while the size is at most origin + 20, so the largest size is origin + 22. With
     * origin 16 the steps run 18, 20, ..., 38, and further presses do nothing.
     */
    public void zoomInText(){
    	if (infoTxtSize <= (infoTxtSizeOrigin + 20)){
    		infoTxtSize += 2;
    		txtSummary.setTextSize(infoTxtSize);
    	}
    }
    
    /**
     * Shrinks by 2 while the size is at least origin - 10, so the smallest size is origin - 12.
     * With origin 16 the steps run 14, 12, ..., 4 and then stop.
     */
    public void zoomOutText(){
    	if (infoTxtSize >= (infoTxtSizeOrigin - 10)) {
    		infoTxtSize -= 2;
    		txtSummary.setTextSize(infoTxtSize);
    	}
    }

	@Override
	public void onClick(View v) {
		// Only the two zoom views are registered with this listener; any other id matches no case
		// and does nothing.
		switch(v.getId()){
		case R.id.imgViewZoomOut:
			zoomOutText();
			break;
		case R.id.imgViewZoomIn:
			zoomInText();
			break;
		}
	}
	
	/**
	 * Restores the portrait arrangement after rotation. Unlike initViewComponents, it sizes the
	 * summary from infoTxtSize so the zoom level survives, and it does not touch the control
	 * buttons or the zoom bar.
	 */
	public void initPortraitOrientation()
	{
		RelativeLayout reLayout = (RelativeLayout) findViewById(R.id.LayoutHexagramInfo);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = Screen.getInstance().HIA_LAYOUT_BOTTOM_MARGIN;
		params.leftMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.rightMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		reLayout.setLayoutParams(params);
    	
    	txtTitle = (TextView)findViewById(R.id.txtTitleHexagramInfo);
    	txtTitle.setTypeface(Screen.getInstance().typefaceHanzi);
    	txtTitle.setTextColor(getResources().getColor(R.color.hexagram_info_title_txt));
    	txtTitle.setTextSize(Screen.getInstance().HIA_TITLE_SIZE);

    	txtSummary = (TextView)findViewById(R.id.txtSummaryHexagramInfo);
    	txtSummary.setTypeface(Typeface.SANS_SERIF);
    	txtSummary.setTextColor(Color.BLACK);
    	txtSummary.setTextSize(infoTxtSize);
    	
    	imgHexagramTop = (ImageView)findViewById(R.id.imgHexagramInfoTop);
    	RelativeLayout.LayoutParams paramsImgTop = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	paramsImgTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	paramsImgTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	paramsImgTop.topMargin = Screen.getInstance().HIA_HEXAGRAM_TOP_MARGIN;
    	imgHexagramTop.setLayoutParams(paramsImgTop);
    	
    	imgHexagramBottom = (ImageView)findViewById(R.id.imgHexagramInfoBottom);
    	RelativeLayout.LayoutParams paramsImgBottom = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	paramsImgBottom.addRule(RelativeLayout.BELOW, imgHexagramTop.getId());
    	paramsImgBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	imgHexagramBottom.setLayoutParams(paramsImgBottom);
	}
	
	/**
	 * Landscape arrangement: the title goes to the top left and the two hexagram images are
	 * stacked against the right edge. The summary keeps its current size.
	 */
	public void initLandscapeOrientation()
	{
		Log.d("WiseAnswer", "initLandscapeOrientation");
		
		RelativeLayout reLayout = (RelativeLayout) findViewById(R.id.LayoutHexagramInfo);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = Screen.getInstance().HIA_LAYOUT_BOTTOM_MARGIN;
		params.leftMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		params.rightMargin = Screen.getInstance().HIA_LAYOUT_SIDE_MARGIN;
		reLayout.setLayoutParams(params);
    	
    	txtTitle = (TextView)findViewById(R.id.txtTitleHexagramInfo);
    	txtTitle.setTypeface(Screen.getInstance().typefaceHanzi);
    	txtTitle.setTextColor(getResources().getColor(R.color.hexagram_info_title_txt));
    	txtTitle.setTextSize(Screen.getInstance().HIA_TITLE_SIZE);
    	
    	RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
    			RelativeLayout.LayoutParams.WRAP_CONTENT);
    	paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	paramsTitle.topMargin = Screen.getInstance().HIA_HEXAGRAM_TOP_MARGIN;
    	txtTitle.setLayoutParams(paramsTitle);
    	
    	imgHexagramTop = (ImageView)findViewById(R.id.imgHexagramInfoTop);
    	RelativeLayout.LayoutParams paramsImgTop = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	paramsImgTop.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	paramsImgTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	// A quarter of the portrait top margin: a margin of 40 becomes 10, and integer division
    	// drops any remainder, so 42 also gives 10.
    	paramsImgTop.topMargin = Screen.getInstance().HIA_HEXAGRAM_TOP_MARGIN / 4;
    	imgHexagramTop.setLayoutParams(paramsImgTop);
    	
    	imgHexagramBottom = (ImageView)findViewById(R.id.imgHexagramInfoBottom);
    	RelativeLayout.LayoutParams paramsImgBottom = new RelativeLayout.LayoutParams(Screen.getInstance().HIA_IMG_HEXAGRAM_WIDTH, 
    			Screen.getInstance().HIA_IMG_HEXAGRAM_HEIGHT);
    	paramsImgBottom.addRule(RelativeLayout.BELOW, imgHexagramTop.getId());
    	paramsImgBottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	imgHexagramBottom.setLayoutParams(paramsImgBottom);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    	if (isInitialized){
	    		initLandscapeOrientation();
	    	}
	    	isPortraitOrientation = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	    	if (isInitialized){
	    		initPortraitOrientation();
	    	}
	    	isPortraitOrientation = true;    		
    	}
	}
}
