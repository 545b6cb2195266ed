/*
 * Shows the scrollable list of hexagrams from HexagramList and opens the detail screen for the
 * tapped row. onCreate applies the saved language before inflating the layout. It then places the
 * list at the top, above a bottom margin, attaches the adapter and wires the two bottom controls.
 * A tap on a row, the start label or the back button plays the click sound before acting.
 */
package fendevik.studio.wiseanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class HexagramListActivity extends Activity implements AdapterView.OnItemClickListener  {
       
    //menu
    private TextView txtStart;
    private ImageButton imgBtnBack;
    
    private HexagramListViewAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);
        
        // Done before setContentView so the layout and adapter resolve strings in the chosen
        // language.
        initAppLanguage(Settings.getInstance().getLanguage());
        
        setContentView(R.layout.activity_hexagram_list);
        
        ListView listView = (ListView) findViewById(R.id.listViewHexagrams);
        listView.setOnItemClickListener(this);
        // The bottom margin from Screen keeps the list's lower edge above the area used by the
        // bottom controls.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT);
        		params.bottomMargin = Screen.getInstance().HLA_LIST_BOTTOM_MARGIN;
        		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        listView.setLayoutParams(params);
        
        // The adapter receives empty key and view-id arrays, so they bind no map values to row
        // views.
        String[] from = {};
        int[] to = {};
        
        // The rows use the same HexagramList data that the detail screen reads by number.
        adapter = new HexagramListViewAdapter(this,  
        		HexagramList.getInstance().data,  
        		R.layout.hexagram_item_list,                    
        		from,
        		to);       
            
        listView.setAdapter(adapter);
        
        initViewComponents();
    }
    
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
    
    private void testTempInit()
    {
    }
    
    private void initViewComponents(){
    	txtStart = (TextView)findViewById(R.id.txtHexagramListStart);
    	txtStart.setTypeface(Screen.getInstance().typefaceHanzi);
    	txtStart.setTextSize(Screen.getInstance().MENU_BTN_TXT_SIZE);
    	txtStart.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
			 start();
			 }
		});
    	
    	//back
    	imgBtnBack = (ImageButton)findViewById(R.id.imgBtnHexagramListBack);
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
    		Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
    	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	imgBtnBack.setLayoutParams(layoutParams);
    	imgBtnBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
            	SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
    			finish();
    		}
    	});
    }

	/**
	 * Start the StartActivity
	 */
    protected void start() {
    	SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
    	
    	Animation animTxt = AnimationUtils.loadAnimation(this, R.anim.menu_text_pressed);
		txtStart.startAnimation(animTxt);

		// Launched without flags, so a new start screen is placed on top of this list rather than
		// clearing back to an existing one.
		Intent intent = new Intent(this, StartActivity.class);
		this.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
		
		Intent intent = new Intent(this, HexagramInfoActivity.class);
		// List positions are zero-based while hexagram numbers start at 1, so the first row sends
		// 1 and row position 9 sends 10.
		intent.putExtra("hexagram_num", pos+1);
		this.startActivity(intent);
	}
}
