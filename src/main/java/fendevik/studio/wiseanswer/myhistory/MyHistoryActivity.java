/*
 * Shows the saved question history as a list. The user can filter it to a day picked in a Caldroid
 * calendar dialog, open the hexagram behind an entry, or wipe the history after confirming.
 * onCreate sets the locale, has MyHistoryManager load its rows, converts each into a row map and
 * binds MyHistoryListViewAdapter to the list, and only then wires the buttons. Each reload or
 * filter path builds a new data list and hands it to the adapter with setData; viewAnswer indexes
 * that list by position. The calendar field dialogCaldroidFragment is created in viewHistoryByDate
 * and must exist before setDisabledDates, setBackgroundColorForDates and setChoosenDate run.
 */
package fendevik.studio.wiseanswer.myhistory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import fendevik.studio.wiseanswer.HexagramInfoActivity;
import fendevik.studio.wiseanswer.HexagramList;
import fendevik.studio.wiseanswer.R;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

public class MyHistoryActivity extends FragmentActivity {

	private Context context;
	private MyHistoryManager historyManager;
	private MyHistoryListViewAdapter adapter;
	/**
	 * Rows currently listed, each a map holding the adapter's KEY_DATE, KEY_QUESTION, KEY_ANSWER
	 * and KEY_HEX_NUM values; each load method builds a new list rather than changing the old one.
	 */
	private ArrayList<Map<String, ?> > data;
	private ImageButton imgBtnRemove;
	private ImageButton imgBtnCalendar;
	private TextView txtViewAll;
	private TextView txtViewByDate;
	private ImageButton imgBtnAllList;
	private TextView txtRemove;
	private ImageButton imgBtnBack;
	private SimpleDateFormat formatter;	// for parsing stored date strings to java Date
	/**
	 * Built fresh on each call to viewHistoryByDate and null before the first one; the date
	 * helpers and setChoosenDate dereference it.
	 */
	private CaldroidFragment dialogCaldroidFragment;
	
	// init
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView so the layout is inflated with resources for the configured
		// language.
		initAppLanguage(Settings.getInstance().getLanguage());	// set app language to current value, which set in settings
		setContentView(R.layout.activity_my_history);
		
		context = this;
		// parse reads only the leading dd/MM/yy part and ignores any text after it, so a stored
		// date string followed by a time becomes midnight of that day in the default time zone.
		formatter = new SimpleDateFormat("dd/MM/yy");
		
		// prepare list view using custom adapter
		ListView listView = (ListView) findViewById(R.id.listViewHistory);
		// Width wraps and height fills the parent; the list is placed under the view-all label,
		// with Screen margins keeping it clear of the top menu row and of the buttons pinned to
		// the bottom.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, R.id.txtMyHistoryViewAll);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = Screen.getInstance().MHA_LIST_TOP_MARGIN;
		params.bottomMargin = Screen.getInstance().MHA_LIST_BOTTOM_MARGIN;
		listView.setLayoutParams(params);
		
		historyManager = new MyHistoryManager(this);
		historyManager.loadAllData();	// load DB data to Data Source
		// loadAllData has to fill historyManager.data before this copies it; the adapter is then
		// constructed on the resulting list, so no notify is needed yet.
		loadDefaultData();
		// The from/to arrays are empty because getView binds every row view itself.
		adapter =  new MyHistoryListViewAdapter(this, data, R.layout.my_history_list_item, 
				new String[]{}, new int[]{});	// using custom adapter
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				// Position indexes the data list that was last handed to the adapter.
				viewAnswer(position);
			}
		});
		
		initViewComponents();
	}
	
	/**
	 * Makes langStr the JVM default locale and pushes it into the base context's resource
	 * configuration, keeping the current display metrics, so later string and layout lookups
	 * resolve the localised resources.
	 */
	private void initAppLanguage(String langStr) {
		Locale myLocale = new Locale(langStr);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	protected void viewAnswer(int position) {
		// Unboxes the row's KEY_HEX_NUM Integer; a row without that key would throw
		// NullPointerException here.
		int hexNum = (Integer)data.get(position).get(MyHistoryListViewAdapter.KEY_HEX_NUM);
		
		Intent intent = new Intent(this, HexagramInfoActivity.class);
		// HexagramInfoActivity receives the number under the extra key hexagram_num.
		intent.putExtra("hexagram_num", hexNum);
		startActivity(intent);
	}

	// only for test
	private void loadTempData(){
		// Clears the stored history, inserts sample rows on days of a single month (Calendar
		// months are zero-based), reloads and logs each loaded entry.
		historyManager.resetAllData();
		Calendar[] cal = new GregorianCalendar[10];
		for(int i=0; i<10; i++){
			cal[i] = Calendar.getInstance();
			cal[i].set(2013, 8, i+1);
		}
		historyManager.addRow("How much time i need to wait?", 1, cal[0]);
		historyManager.addRow("What to do now?", 2, cal[1]);
		historyManager.addRow("When i will be a rich man just answer me please?", 4, cal[3]);
		historyManager.addRow("When i will be a rich man?", 5, cal[4]);
		historyManager.addRow("When i will be a rich man?", 6, cal[5]);
		historyManager.addRow("When i will be a rich man?", 7, cal[6]);
		historyManager.addRow("When i will be a rich man?", 8, cal[7]);
		historyManager.addRow("When i will be a rich man?", 9, cal[8]);
		historyManager.addRow("When i will be a rich man?", 10, cal[9]);
		
		historyManager.loadAllData();
		// for test
		Set<Map.Entry<Integer, Map<String, ?> > > mapEntry = historyManager.data.entrySet();
		Iterator iter = mapEntry.iterator();
		while(iter.hasNext())
			Log.d("WiseAnswer", "testDB: " + iter.next());
	}
	
	// use default data to generate list view
	private void loadDefaultData() {
		// Copies each historyManager.data entry into a new row map, renaming RegDate, Question,
		// HexagramTitle and HexagramNum to the adapter keys; rows follow that map's iteration
		// order. It does not call setData because onCreate runs it before the adapter exists.
		data = new ArrayList<Map<String, ?> > ();
		// prepare data for all list view
		Set<Map.Entry<Integer, Map<String, ?> > > mapEntry = historyManager.data.entrySet();
		Iterator iter = mapEntry.iterator();
		while(iter.hasNext()) {
			// Entries are read only through getValue, so the key type named in this cast has no
			// effect; the value is the stored row map.
			Map.Entry<String, ?> readyMapEtnry = (Entry<String, ?>) iter.next();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(MyHistoryListViewAdapter.KEY_DATE, ((Map<String, String>) readyMapEtnry.getValue())
					.get("RegDate"));
			map.put(MyHistoryListViewAdapter.KEY_QUESTION, ((Map<String, String>) readyMapEtnry.getValue())
					.get("Question"));
			map.put(MyHistoryListViewAdapter.KEY_ANSWER, ((Map<String, String>) readyMapEtnry.getValue())
					.get("HexagramTitle"));
			map.put(MyHistoryListViewAdapter.KEY_HEX_NUM, (Integer)((Map<String, Object>) readyMapEtnry.getValue())
					.get("HexagramNum"));
			data.add(map);
		}
	}
	
	// use all loaded data to update list view
	public void loadDataToListView() {
		// Same row conversion as loadDefaultData, used once the adapter exists.
		data = new ArrayList<Map<String, ?> > ();
		// prepare data for all list view
		Set<Map.Entry<Integer, Map<String, ?> > > mapEntry = historyManager.data.entrySet();
		Iterator iter = mapEntry.iterator();
		while(iter.hasNext()) {
			Map.Entry<String, ?> readyMapEtnry = (Entry<String, ?>) iter.next();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(MyHistoryListViewAdapter.KEY_DATE, ((Map<String, String>) readyMapEtnry.getValue())
					.get("RegDate"));
			map.put(MyHistoryListViewAdapter.KEY_QUESTION, ((Map<String, String>) readyMapEtnry.getValue())
					.get("Question"));
			map.put(MyHistoryListViewAdapter.KEY_ANSWER, ((Map<String, String>) readyMapEtnry.getValue())
					.get("HexagramTitle"));
			map.put(MyHistoryListViewAdapter.KEY_HEX_NUM, (Integer)((Map<String, Object>) readyMapEtnry.getValue())
					.get("HexagramNum"));
			data.add(map);
		}
		
		// setData notifies the ListView, which then redraws from the new list.
		adapter.setData(data);
	}
	
	// use data of the given date to update list view
	private void loadDataToListView(Date date) {
		// Rows from getDataByDate are added unchanged, so they are displayed only through the
		// adapter's KEY_ constants; an empty result leaves the list empty.
		data = new ArrayList<Map<String, ?> > ();
		ArrayList<Map<String, ?> > list = historyManager.getDataByDate(date);
		for(Map<String, ?> map: list){
			Log.d("WiseAnswer", "loadDataToListView, " + map);
			data.add(map);
		}
		adapter.setData(data);
	}
	
	@SuppressWarnings("deprecation")
	private void initViewComponents() {
		// text remove history data button txt
		txtRemove = (TextView) findViewById(R.id.txtMyHistoryResetData);
		// The remove label uses the shared Hanzi typeface and menu text size from Screen, like the
		// other menu labels below.
		txtRemove.setTypeface(Screen.getInstance().typefaceHanzi);
		txtRemove.setTextColor(getResources().getColor(R.color.history_reset_txt));
		txtRemove.setTextSize(Screen.getInstance().MHA_MENU_TXT_SIZE);
		txtRemove.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				preRemoveData();
			}
		});
		
		// image button remove history data button img
		imgBtnRemove = (ImageButton) findViewById(R.id.imgBtnMyHistoryRemoveAll);
		// A square icon of MHA_ICON_SIZE, pinned to the bottom just left of the remove label; the
		// icon and the label open the same confirmation.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(Screen.getInstance().MHA_ICON_SIZE, 
				Screen.getInstance().MHA_ICON_SIZE);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.addRule(RelativeLayout.LEFT_OF, txtRemove.getId());
		params2.rightMargin = Screen.getInstance().MHA_ICON_SIDE_PADDING;
		imgBtnRemove.setLayoutParams(params2);
		imgBtnRemove.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				preRemoveData();
			}
		});
		
		// image button view all list
		imgBtnAllList = (ImageButton) findViewById(R.id.imgBtnMyHistoryViewAll);
		// View-all icon in the top-left corner; its label is laid out to its right.
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(Screen.getInstance().MHA_ICON_SIZE,
				Screen.getInstance().MHA_ICON_SIZE);
		params4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnAllList.setLayoutParams(params4);
		imgBtnAllList.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				viewAllHistoryData();
			}
		});
		// text view all list
		txtViewAll = (TextView) findViewById(R.id.txtMyHistoryViewAll);
		txtViewAll.setTypeface(Screen.getInstance().typefaceHanzi);
		txtViewAll.setTextColor(Color.WHITE);
		txtViewAll.setTextSize(Screen.getInstance().MHA_MENU_TXT_SIZE);
		// Placed right of imgBtnAllList, so that button's layout params must be set first; the
		// list view in onCreate is anchored below this label.
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params5.addRule(RelativeLayout.RIGHT_OF, imgBtnAllList.getId());
		params5.leftMargin = Screen.getInstance().MHA_ICON_SIDE_PADDING;
		txtViewAll.setLayoutParams(params5);
		txtViewAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				viewAllHistoryData();
			}
		});
		
		// text view by date of list
		txtViewByDate = (TextView) findViewById(R.id.txtMyHistoryViewByDate);
		txtViewByDate.setTypeface(Screen.getInstance().typefaceHanzi);
		txtViewByDate.setTextColor(Color.WHITE);
		txtViewByDate.setTextSize(Screen.getInstance().MHA_MENU_TXT_SIZE);
		// By-date label in the top-right corner, with the calendar icon laid out to its left.
		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		txtViewByDate.setLayoutParams(params6);
		txtViewByDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				viewHistoryByDate();
			}
		});
		
		// image button view by date of list
		imgBtnCalendar = (ImageButton) findViewById(R.id.imgBtnMyHistoryViewByDate);
		RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(Screen.getInstance().MHA_ICON_SIZE,
				Screen.getInstance().MHA_ICON_SIZE);
		params7.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params7.addRule(RelativeLayout.LEFT_OF, txtViewByDate.getId());
		params7.rightMargin = Screen.getInstance().MHA_ICON_SIDE_PADDING;
		imgBtnCalendar.setLayoutParams(params7);
		imgBtnCalendar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				viewHistoryByDate();
			}
		});
		
		// close the current window
		imgBtnBack = (ImageButton) findViewById(R.id.imgBtnMyHistoryBack);
		// Back button pinned bottom-left, sized by MENU_BTN_BACK_SIZE.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				Screen.getInstance().MENU_BTN_BACK_SIZE, Screen.getInstance().MENU_BTN_BACK_SIZE);
		params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imgBtnBack.setLayoutParams(params1);
		imgBtnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().PlaySound(SoundManager.BTN_CLICK);
				finish();
			}
		});
	}
	
	// open a fragment with calendar, to choose the date time period for watch answers from DB
	protected void viewHistoryByDate() {
		// The calendar opens only when the manager reports a finished full load with at least one
		// row; otherwise a centred toast is shown and nothing is reloaded.
		if(!historyManager.isLoadedAllData() || historyManager.data.size()==0){
			Toast toast = Toast.makeText(context, "No available data!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		else{
			ProgressDialog progressDialog = new ProgressDialog(getBaseContext());
			progressDialog.setMessage("Loading... Please wait");
			// Reloads so the date range and the highlighted days reflect the rows stored now.
			historyManager.loadAllData();	// load all data from DB to DataSource
			dialogCaldroidFragment = new CaldroidFragment();
			dialogCaldroidFragment.setCaldroidListener(listener);
			// A new CaldroidFragment may have no arguments bundle; one is created and attached so
			// the dialog title can be stored in it.
			Bundle args = dialogCaldroidFragment.getArguments();
			if (args == null) {
				args = new Bundle();
				dialogCaldroidFragment.setArguments(args);
			}
			args.putString(CaldroidFragment.DIALOG_TITLE, "select a date:");
			// Limits calendar navigation to the range between the earliest and latest history
			// dates.
			dialogCaldroidFragment.setMinDate(historyManager.getMinDate());
			dialogCaldroidFragment.setMaxDate(historyManager.getMaxDate());
			
			// Both helpers read dialogCaldroidFragment, so they run after it is assigned and
			// before show.
			setDisabledDates();
			setBackgroundColorForDates();
			// show dialog with fragment "select a date"
			dialogCaldroidFragment.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
			
			progressDialog.dismiss();
		}
	}
	
	// highlight the dates which have history entries
	private void setBackgroundColorForDates(){
		//Set background color
        HashMap<Date, Drawable> map = new HashMap<Date, Drawable>();
		// Maps each entry's parsed RegDate to the allowed-date colour; several entries on one day
		// share a key, so that day is put more than once. An unparsable RegDate only prints a
		// stack trace, and that day is left out.
		Set<Map.Entry<Integer, Map<String, ?> > > mapEntry = historyManager.data.entrySet();
		Iterator iter = mapEntry.iterator();
		while(iter.hasNext()) {
			Map.Entry<String, ?> readyMapEtnry = (Entry<String, ?>) iter.next();
			String dateStr = ((Map<String, String>) readyMapEtnry.getValue()).get("RegDate");
			Log.d("WiseAnswer", "setDateColor, dateStr = " + dateStr);
			// Parse String date_time to java.util.Date
			try {
				map.put(formatter.parse(dateStr), new ColorDrawable(getResources().getColor(R.color.calendar_allowed_dates)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
        dialogCaldroidFragment.setBackgroundDrawableForDates(map);
	}
	
	// mark the min and max history dates as disabled in the calendar
	private void setDisabledDates() {
		ArrayList<String> disableDateStrings = new ArrayList<String>();
		
		// The min and max Dates are converted with toString and passed to Caldroid with the
		// pattern dd/MM/yy HH:mm:ss.
		disableDateStrings.add(historyManager.getMinDate().toString());
		disableDateStrings.add(historyManager.getMaxDate().toString());
		
		dialogCaldroidFragment.setDisableDatesFromString(disableDateStrings, "dd/MM/yy HH:mm:ss");
	}

	// show all answers from DB
	protected void viewAllHistoryData() {
		Log.d("WiseAnswer", "viewAllHistoryData");
		ProgressDialog progressDialog = new ProgressDialog(getBaseContext());
		progressDialog.setMessage("Loading... Please wait");
		// Reloads before rebuilding the rows so that changes since the last load appear.
		historyManager.loadAllData();	// load all data from DB to DataSource
		loadDataToListView();
		progressDialog.dismiss();
	}

	// before removing data from DB always ask confirmation
	protected void preRemoveData() {
		// The dialog is cancelable, so Back or a touch outside closes it without removing
		// anything; only OK calls removeHistoryData.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.dialog_remove));
		builder.setTitle("");
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				removeHistoryData(); 	// remove data from DB
				dialog.cancel();
			} 
		});
		builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id){
				dialog.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// remove data from DB
	private void removeHistoryData() {
		// Clears the manager's history, then gives the adapter a new empty list so the view
		// empties without a reload.
		historyManager.resetAllData();
		adapter.setData(new ArrayList<Map<String, ?> > ());
		Toast toast = Toast.makeText(context, "successfully done", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	private void initTemp(){
		// Measures the default display in pixels and passes its width and height to Screen.init,
		// then initialises Settings and HexagramList.
		DisplayMetrics dispMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
		Screen.init(getApplicationContext(), dispMetrics.widthPixels, dispMetrics.heightPixels);
		Settings.init(getApplicationContext());
		HexagramList.init(this);
	}
	
	/**
	 * Created along with the instance; a tap and a long press on a day both apply that day as the
	 * filter.
	 */
	final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
        	setChoosenDate(date);
        }

        @Override
        public void onLongClickDate(Date date, View view) {
        	setChoosenDate(date);
        }

    };
    
    /**
     * Loads the chosen day's rows, notifies the adapter again and dismisses the calendar;
     * dialogCaldroidFragment must be the dialog currently shown.
     */
    private void setChoosenDate(Date date){
    	loadDataToListView(date);
    	adapter.refreshView();
    	dialogCaldroidFragment.dismiss();
    }
}
