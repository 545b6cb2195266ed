/*
 * Shows hexagram rows in a list view from a map keyed by 1-based order number. The base
 * SimpleAdapter is given no list of its own, so getCount, getItem, isEmpty and getView all read
 * the keyed map instead, turning each 0-based position into key position + 1. A row is inflated
 * only when no recycled view is passed in. Each call then fills the row with its number, two
 * trigram images and two titles, taking sizes, font and margins from the Screen singleton.
 */
package fendevik.studio.wiseanswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import fendevik.studio.wiseanswer.utils.Screen;

public class HexagramListViewAdapter extends SimpleAdapter 
{

	/**
	 * Keys must run from 1 to size with no gaps: getView reads data.get(position + 1), so a
	 * missing key gives a null map and fails on its first get.
	 */
	private Map<Integer, Map<String, ?>> data = new HashMap<Integer, Map<String, ?>>();
	private Context context;
	private LayoutInflater lInflater;
	
	public HexagramListViewAdapter(Context context, Map<Integer, Map<String, ?>> data, int resource, 
			String[] from, int[] to) 
	{
		// The list argument is null, so any base SimpleAdapter method that reads its own data
		// would fail; the methods below read the keyed map instead.
		super(context, null, resource, from, to);
		this.data = data;
		this.context = context;
		lInflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View view, ViewGroup parent) 
	{
		View row = view;
		
		// A recycled row still holds the previous hexagram's text, images and layout params, so
		// every field below is set again on each call, not only after inflation.
		if (row == null) 
		{
			row = lInflater.inflate(R.layout.hexagram_item_list, parent, false);
		}
		
		// For example, position 0 shows hexagram 1, labelled "1.".
		int orderNum = position + 1;
		Map<String, ?> map = data.get(orderNum);
		
		//Set order number of hexagram
		TextView txtNum = (TextView)row.findViewById(R.id.txtHexagramNum);
		txtNum.setText(orderNum + ".");
		txtNum.setTextColor(context.getResources().getColor(R.color.hexagram_list_txt));
		txtNum.setTypeface(Screen.getInstance().typefaceHanzi);
		txtNum.setTextSize(Screen.getInstance().HLV_TXT_NUM_SIZE);
		
		//Set image of top constituent trigram of hexagram
		ImageView imgTop = (ImageView) row.findViewById(R.id.imgHexagramTop);
        // The map values must be Integer resource ids; any other type throws ClassCastException
        // here, and a null value throws on unboxing.
        imgTop.setBackgroundResource((Integer)map.get("img_top"));
        
        RelativeLayout.LayoutParams imgTopParams =  new RelativeLayout.LayoutParams(Screen.getInstance().HLV_IMG_WIDTH, Screen.getInstance().HLV_IMG_HEIGHT);
        imgTopParams.topMargin = (int)Screen.getInstance().convertDpToPx(6);
        imgTopParams.rightMargin = (int)Screen.getInstance().convertDpToPx(8);
        imgTopParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgTopParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imgTop.setLayoutParams(imgTopParams);
        
        //Set image of bottom constituent trigram of hexagram
        ImageView imgBottom = (ImageView) row.findViewById(R.id.imgHexagramBottom);
        imgBottom.setBackgroundResource((Integer)map.get("img_bottom"));
        
        RelativeLayout.LayoutParams imgBottomParams =  new RelativeLayout.LayoutParams(Screen.getInstance().HLV_IMG_WIDTH, Screen.getInstance().HLV_IMG_HEIGHT);
        imgBottomParams.rightMargin = (int)Screen.getInstance().convertDpToPx(8);
        imgBottomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The bottom image is placed below the top image by id, so the two stack on the right
        // edge.
        imgBottomParams.addRule(RelativeLayout.BELOW, imgTop.getId());
        imgBottomParams.bottomMargin = (int)Screen.getInstance().convertDpToPx(6);
        imgBottom.setLayoutParams(imgBottomParams);
        
        //Set text title concept of hexagram
        TextView txtTopTitle = (TextView) row.findViewById(R.id.txtHexagramTitleChinesse);
		// "txt_title_top" holds a string resource id, which is resolved through the context.
		txtTopTitle.setText(context.getString((Integer)map.get("txt_title_top")));
		txtTopTitle.setTextColor(context.getResources().getColor(R.color.hexagram_list_txt));
		txtTopTitle.setTypeface(Screen.getInstance().typefaceHanzi);
		txtTopTitle.setTextSize(Screen.getInstance().HLV_TXT_TITLE_SIZE);
		txtTopTitle.setMaxWidth(Screen.getInstance().HLA_TXT_WIDTH);
		txtTopTitle.setMinimumWidth(Screen.getInstance().HLA_TXT_WIDTH);
		// A fixed width of HLA_TXT_WIDTH, together with the matching min and max widths, keeps
		// both titles the same width whatever their text length.
		RelativeLayout.LayoutParams params1 =  new RelativeLayout.LayoutParams(Screen.getInstance().HLA_TXT_WIDTH, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params1.leftMargin = Screen.getInstance().HLV_TXT_LEFT_MARGIN; 
		params1.topMargin = Screen.getInstance().HLV_TXT_TOP_MARGIN;
		txtTopTitle.setLayoutParams(params1);
		
		TextView txtBottomTitle = (TextView) row.findViewById(R.id.txtHexagramTitle);
		txtBottomTitle.setText(context.getString((Integer)map.get("txt_title_bottom")));
		txtBottomTitle.setTextColor(context.getResources().getColor(R.color.hexagram_title_list_txt));
		txtBottomTitle.setTypeface(Screen.getInstance().typefaceHanzi);
		txtBottomTitle.setTextSize(Screen.getInstance().HLV_TXT_TITLE_SIZE);
		txtBottomTitle.setMaxWidth(Screen.getInstance().HLA_TXT_WIDTH);
		txtBottomTitle.setMinimumWidth(Screen.getInstance().HLA_TXT_WIDTH);
		RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(Screen.getInstance().HLA_TXT_WIDTH, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, txtTopTitle.getId());
		params.leftMargin = Screen.getInstance().HLV_TXT_LEFT_MARGIN;
        // Half of the top margin, so the second title sits closer under the first.
        params.topMargin = Screen.getInstance().HLV_TXT_TOP_MARGIN/2;
		txtBottomTitle.setLayoutParams(params);
		
		return row;
	}
	@Override
	public int getCount() {
		return data.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Uses the same 1-based shift as getView; past the last key it returns null.
		return data.get(position+1);
	}
	@Override
	public long getItemId(int position) {
		// The id is the 0-based position, one less than the map key of that row.
		return position;
	}
	@Override
	public boolean isEmpty() {
		// Checks the keyed map, since the base adapter holds no list.
		return data.isEmpty();
	}
}
