/*
 * Checks the My history screen. Rows are written first through MyHistoryManager, and the activity
 * then reads them from the same storage. The tests cover the list, opening a row's hexagram, the
 * date picker built on CaldroidFragment and filtering by a picked day, and the reset dialog.
 * Looper idling lets work posted to the main thread, such as dialogs, toasts and list refreshes,
 * run before the checks.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import fendevik.studio.wiseanswer.myhistory.MyHistoryActivity;
import fendevik.studio.wiseanswer.myhistory.MyHistoryManager;

@RunWith(RobolectricTestRunner.class)
public class MyHistoryTest {

	/**
	 * DAY1 and DAY2 fall on different days; two saved rows share DAY2, so three rows give two
	 * distinct days.
	 */
	private static final Calendar DAY1 = new GregorianCalendar(2026, Calendar.MARCH, 3, 9, 15, 0);
	private static final Calendar DAY2 = new GregorianCalendar(2026, Calendar.MARCH, 5, 18, 40, 0);

	/** Launches the app, saves the given rows, and opens My history from the menu. */
	private static MyHistoryActivity openHistory(boolean withRows) throws Exception {
		MenuActivity menu = Host.launch().get();
		if (withRows) {
			// The rows are saved after the menu is up but before My history opens, so the screen
			// has to read them on start.
			MyHistoryManager history = new MyHistoryManager(menu);
			history.addRow("First?", 24, DAY1);
			history.addRow("Second?", 1, DAY2);
			history.addRow("Third?", 64, DAY2);
		}
		// Only the press on the text is used here; the image buttons are used in the other tests.
		return Host.<MyHistoryActivity>press(menu, R.id.txtMyHistory).get();
	}

	private static String questionOf(View row) {
		return ((TextView) row.findViewById(R.id.txtHistoryListItemQuestion)).getText().toString();
	}

	private static Set<String> questionsShown(MyHistoryActivity activity) {
		ListView list = activity.findViewById(R.id.listViewHistory);
		Set<String> shown = new HashSet<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add(questionOf(list.getAdapter().getView(i, null, list)));
		}
		return shown;
	}

	@Test
	public void listShowsSavedEntriesAndARowOpensItsHexagram() throws Exception {
		MyHistoryActivity activity = openHistory(true);
		ListView list = activity.findViewById(R.id.listViewHistory);
		assertEquals(3, list.getAdapter().getCount());
		// The list order is not assumed. The row whose question reads "?: First?" is looked up, so
		// questions show with a "?: " prefix.
		int first = -1;
		for (int i = 0; i < 3; i++) {
			if (questionOf(list.getAdapter().getView(i, null, list)).equals("?: First?")) {
				first = i;
			}
		}
		View row = list.getAdapter().getView(first, null, list);
		assertEquals("03/03/26", ((TextView) row.findViewById(R.id.txtHistoryListItemDate)).getText().toString());
		// The answer is shown as "->: ", then the hexagram number and its bottom title.
		assertEquals("->: 24. " + activity.getString(R.string.hexagram_24_bottom_title),
				((TextView) row.findViewById(R.id.txtHistoryListItemAnswer)).getText().toString());
		list.performItemClick(row, first, first);
		// Tapping the row starts the hexagram screen with that row's number in the hexagram_num
		// extra.
		assertEquals(24, shadowOf(activity).getNextStartedActivity().getIntExtra("hexagram_num", 0));
		activity.findViewById(R.id.imgBtnMyHistoryBack).performClick();
		assertEquals(true, activity.isFinishing());
	}

	@Test
	public void viewByDateWithoutHistoryShowsNoCalendar() throws Exception {
		MyHistoryActivity activity = openHistory(false);
		activity.findViewById(R.id.txtMyHistoryViewByDate).performClick();
		// The looper is idled so the posted toast and any fragment transaction have run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No available data!", ShadowToast.getTextOfLatestToast());
		// With no history, no calendar fragment is added under the caldroid dialog tag.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("CALDROID_DIALOG_FRAGMENT"));
	}

	@Test
	public void calendarIsBoundedHighlightsEntryDaysAndPicksOneDay() throws Exception {
		MyHistoryActivity activity = openHistory(true);
		activity.findViewById(R.id.imgBtnMyHistoryViewByDate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("CALDROID_DIALOG_FRAGMENT");
		assertNotNull(calendar);
		// The calendar marks exactly the two entry days, each with the allowed-dates colour,
		// though three rows exist.
		assertEquals(2, calendar.getBackgroundForDateTimeMap().size());
		for (Drawable day : calendar.getBackgroundForDateTimeMap().values()) {
			assertEquals(activity.getResources().getColor(R.color.calendar_allowed_dates),
					((ColorDrawable) day).getColor());
		}
		// Both a min and a max date are set, so the calendar is bounded.
		assertNotNull(calendar.getCaldroidData().get(CaldroidFragment._MIN_DATE_TIME));
		assertNotNull(calendar.getCaldroidData().get(CaldroidFragment._MAX_DATE_TIME));

		// Picking the DAY2 day through the listener filters the list to the two rows saved on it.
		calendar.getCaldroidListener().onSelectDate(new GregorianCalendar(2026, Calendar.MARCH, 5).getTime(), null);
		shadowOf(Looper.getMainLooper()).idle();
		Set<String> expected = new HashSet<String>();
		expected.add("?: Second?");
		expected.add("?: Third?");
		assertEquals(expected, questionsShown(activity));

		// View all restores all three rows.
		activity.findViewById(R.id.txtMyHistoryViewAll).performClick();
		assertEquals(3, questionsShown(activity).size());
	}

	@Test
	public void resetAsksFirstThenCancelKeepsAndOkDeletesAll() throws Exception {
		MyHistoryActivity activity = openHistory(true);
		activity.findViewById(R.id.txtMyHistoryResetData).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.dialog_remove), shadowOf(dialog).getMessage().toString());
		// Cancel closes the dialog and leaves all three rows.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, questionsShown(activity).size());

		activity.findViewById(R.id.imgBtnMyHistoryRemoveAll).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, questionsShown(activity).size());
		// A fresh manager reads the stored rows again, so this checks that the delete reached
		// storage, not only the list.
		MyHistoryManager table = new MyHistoryManager(activity);
		table.loadAllData();
		assertEquals(0, table.data.size());
	}
}
