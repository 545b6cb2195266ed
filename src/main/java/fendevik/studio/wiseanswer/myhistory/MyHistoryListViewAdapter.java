/*
 * Renders history rows, each a map keyed by the KEY_ constants, into the my_history_list_item
 * layout as a date, a question line and an answer line. The list is kept in a field of this class;
 * SimpleAdapter is given null data, and getView, getCount, getItem, getItemId and isEmpty are
 * overridden to read the field instead. setData swaps the list and notifies the ListView, which
 * then calls getCount and getView again.
 */
package fendevik.studio.wiseanswer.myhistory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import fendevik.studio.wiseanswer.R;
import fendevik.studio.wiseanswer.utils.Log;
import fendevik.studio.wiseanswer.utils.Screen;

public class MyHistoryListViewAdapter extends SimpleAdapter {
	/**
	 * Keys for row maps shared with MyHistoryActivity; in the rows built there KEY_HEX_NUM holds
	 * an Integer and the others hold Strings.
	 */
	public static final String KEY_HEX_NUM = "num";
	public static final String KEY_QUESTION = "question";
	public static final String KEY_ANSWER = "answer";
	public static final String KEY_DATE = "date";
	private ArrayList<Map<String, ?> > data;
    private LayoutInflater lInflater;
    private Context context;

    public MyHistoryListViewAdapter(Context context, ArrayList<Map<String, ?> > data,
    		int resource, String[] from, int[] to) {
    	// SimpleAdapter gets null data; only the overrides below read this.data.
    	super(context, null, resource, from, to);
		this.data = data;
		this.context = context;
		lInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
    /**
     * Swaps in the given list by reference and notifies the ListView, which then rebuilds its rows
     * from it.
     */
    public void setData(ArrayList<Map<String, ?> > data){
    	this.data = data;
    	super.notifyDataSetChanged();
    }
    
    /**
     * Notifies again without changing the list.
     */
    public void refreshView(){
    	super.notifyDataSetChanged();
    }
    
    // create list items with this attributes
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// using layout "my_history_list_item" to create view
        View view = convertView;
        // Reuses a recycled row when one is passed in; otherwise inflates one without attaching it
        // to parent.
        if (view == null) {
            view = lInflater.inflate(R.layout.my_history_list_item, parent, false);
        }
        
        Map<String, ?> map = data.get(position);
        
        // set txt_date to the top part
        String dateStr = (String) map.get(KEY_DATE);
        // Keeps the first eight characters, the dd/MM/yy part; a null string, or one shorter than
        // eight characters, throws here.
        dateStr = dateStr.substring(0, 8);	// parse only date like 14/08/13
        Log.d("WiseAnswer", "MHV: getView, dateStr = " + dateStr);
        TextView txtDate = (TextView) view.findViewById(R.id.txtHistoryListItemDate);
        txtDate.setText(dateStr);
        txtDate.setTextColor(Color.WHITE);
        txtDate.setTextSize(Screen.getInstance().MHV_DATE_SIZE);
        // Date sits in the top-left corner of the row, with margins from Screen.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params1.leftMargin = Screen.getInstance().MHV_DATE_LEFT_MARGIN;
        params1.topMargin = Screen.getInstance().MHV_TOP_TXT_TOP_MARGIN;
        txtDate.setLayoutParams(params1);
        
        // Sub part one
        String question = "?: " + map.get(KEY_QUESTION);	// get question string from map
        // Question text, shown with a ?: prefix, sits right of the date at the top of the row.
        TextView txtQuestion = (TextView) view.findViewById(R.id.txtHistoryListItemQuestion);
        txtQuestion.setText(question);
        txtQuestion.setTextColor(context.getResources().getColor(R.color.history_list_view_question));
        txtQuestion.setTextSize(Screen.getInstance().MHV_TXT_SIZE);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params2.addRule(RelativeLayout.RIGHT_OF, txtDate.getId());
        params2.leftMargin = Screen.getInstance().MHV_TOP_TXT_TOP_MARGIN;
        params2.topMargin = Screen.getInstance().MHV_TOP_TXT_TOP_MARGIN;
        txtQuestion.setLayoutParams(params2);
        
        // Sub part two
        String answer = "->: " + map.get(KEY_HEX_NUM) + ". " + map.get(KEY_ANSWER);
        // The answer line is ->: followed by the number, a dot and the title, so number 5 with
        // title T gives ->: 5. T; it sits below the question and is aligned with its left edge.
        TextView txtAnswer = (TextView) view.findViewById(R.id.txtHistoryListItemAnswer);
        txtAnswer.setText(answer);
        txtAnswer.setTextColor(context.getResources().getColor(R.color.history_list_view_answer));
        txtAnswer.setTextSize(Screen.getInstance().MHV_TXT_SIZE);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.BELOW, txtQuestion.getId());
        params3.addRule(RelativeLayout.ALIGN_LEFT, txtQuestion.getId());
        params3.topMargin = Screen.getInstance().MHV_ANSWER_TOP_MARGIN;
        txtAnswer.setLayoutParams(params3);

        return view;
    }


    public int getCount() {
        // The count comes from this.data, so setData with an empty list empties the ListView.
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }
    
    public boolean isEmpty(){
    	return data.isEmpty();
    }

}
