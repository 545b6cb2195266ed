/*
 * Checks the About screen and the hexagram list under Robolectric, reaching both from a real
 * launch through Host. About is opened by pressing the menu's About text. The list is started from
 * the intent that the hexagrams tab holds, as the tab host would start it, and its rows, item
 * click and buttons are then checked against HexagramList and the string resources.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import fendevik.studio.wiseanswer.about.AboutActivity;
import fendevik.studio.wiseanswer.utils.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class AboutAndListTest {

	/**
	 * Goes through the splash screen and the menu, so it also depends on those screens starting
	 * their next activity.
	 */
	private static AboutActivity openAbout() throws Exception {
		MenuActivity menu = Host.launch().get();
		return Host.<AboutActivity>press(menu, R.id.txtAbout).get();
	}

	/**
	 * Reads the label from the tab's custom indicator view, not a plain title, so a tab built
	 * without R.id.TabTextView fails here.
	 */
	private static String indicator(TabHost.TabSpec spec) {
		View view = shadowOf(spec).getIndicatorAsView();
		return ((TextView) view.findViewById(R.id.TabTextView)).getText().toString();
	}

	@Test
	public void aboutRegistersBothTabsShowsTheSummaryClicksOnTabChangeAndGoesBack() throws Exception {
		AboutActivity about = openAbout();
		TabHost tabs = about.getTabHost();
		TabHost.TabSpec info = shadowOf(tabs).getSpecByTag(AboutActivity.TAG_INFO);
		TabHost.TabSpec hexagrams = shadowOf(tabs).getSpecByTag(AboutActivity.TAG_HEXAGRAMS);
		assertEquals(about.getString(R.string.about), indicator(info));
		assertEquals(R.id.tabAbout, shadowOf(info).getContentViewId());
		assertEquals(about.getString(R.string.hexagrams), indicator(hexagrams));
		assertEquals(HexagramListActivity.class.getName(),
				shadowOf(hexagrams).getContentAsIntent().getComponent().getClassName());
		assertEquals(about.getString(R.string.about_summary),
				((TextView) about.findViewById(R.id.txtAboutSummary)).getText().toString());

		// The SoundPool is a private field of the SoundManager singleton, so it is read by
		// reflection to see which sound resources were played.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(
				SoundManager.getInstance(), "mSoundManagerPool"));
		// Clears earlier plays, such as the click on the menu, so only the tab change can account
		// for btn_click.
		pool.clearPlayed();
		tabs.setCurrentTabByTag(AboutActivity.TAG_HEXAGRAMS);
		assertTrue(pool.wasResourcePlayed(R.raw.btn_click));

		about.findViewById(R.id.imgBtnAboutBack).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void hexagramListShowsAll64OpensARowStartsAndGoesBack() throws Exception {
		AboutActivity about = openAbout();
		Intent content = shadowOf(shadowOf(about.getTabHost()).getSpecByTag(AboutActivity.TAG_HEXAGRAMS))
				.getContentAsIntent();
		// Starts the list activity straight from the tab's intent, because the shadow tab host
		// does not start it by itself.
		HexagramListActivity list = Host.<HexagramListActivity>start(content).get();
		ListView rows = list.findViewById(R.id.listViewHexagrams);
		assertEquals(64, rows.getAdapter().getCount());
		HexagramList hexagrams = HexagramList.getInstance();
		for (int i = 0; i < 64; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			// Adapter positions start at 0 while HexagramList.data is keyed from 1, so row i shows
			// number i + 1 followed by a dot.
			assertEquals((i + 1) + ".", ((TextView) row.findViewById(R.id.txtHexagramNum)).getText().toString());
			assertEquals(list.getString((Integer) hexagrams.data.get(i + 1).get(hexagrams.TXT_TITLE_TOP)),
					((TextView) row.findViewById(R.id.txtHexagramTitleChinesse)).getText().toString());
			assertEquals(list.getString((Integer) hexagrams.data.get(i + 1).get(hexagrams.TXT_TITLE_BOTTOM)),
					((TextView) row.findViewById(R.id.txtHexagramTitle)).getText().toString());
		}

		// Position 9 is the tenth row, which is why the info title checked below starts with "10.
		// ".
		rows.performItemClick(rows.getAdapter().getView(9, null, rows), 9, 9);
		HexagramInfoActivity info = Host.<HexagramInfoActivity>start(shadowOf(list).getNextStartedActivity()).get();
		assertTrue(((TextView) info.findViewById(R.id.txtTitleHexagramInfo)).getText().toString()
				.startsWith("10. " + info.getString(R.string.hexagram_10_top_title)));

		// Start opens StartActivity without finishing the list; only the back button finishes it.
		list.findViewById(R.id.txtHexagramListStart).performClick();
		assertEquals(StartActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertFalse(list.isFinishing());
		list.findViewById(R.id.imgBtnHexagramListBack).performClick();
		assertTrue(list.isFinishing());
	}
}
