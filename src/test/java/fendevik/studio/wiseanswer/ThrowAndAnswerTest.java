/*
 * Checks the question-to-answer flow end to end. The question typed on StartActivity travels in
 * the intent to the virtual or manual throwing screen. Six throws draw six lines whose code must
 * match the opened hexagram in HexagramList, and exactly one history row is saved. Timing is
 * driven by idling the main looper by fixed amounts, so the tests pin how long each step's delay
 * is. The last test checks the hexagram screen's text, images, zoom, landscape layout and
 * navigation.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fendevik.studio.wiseanswer.myhistory.MyHistoryManager;

@RunWith(RobolectricTestRunner.class)
public class ThrowAndAnswerTest {

	/**
	 * Eighteen coin views, three for each of the six lines, in on-screen order.
	 */
	private static final int[] COINS = { R.id.imgThrowCoin1, R.id.imgThrowCoin2, R.id.imgThrowCoin3,
			R.id.imgThrowCoin4, R.id.imgThrowCoin5, R.id.imgThrowCoin6, R.id.imgThrowCoin7,
			R.id.imgThrowCoin8, R.id.imgThrowCoin9, R.id.imgThrowCoin10, R.id.imgThrowCoin11,
			R.id.imgThrowCoin12, R.id.imgThrowCoin13, R.id.imgThrowCoin14, R.id.imgThrowCoin15,
			R.id.imgThrowCoin16, R.id.imgThrowCoin17, R.id.imgThrowCoin18 };

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * A view's image is identified by the drawable resource its background was created from.
	 */
	private static int resourceOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** The line code the six drawn lines make, top line first, as HexagramList writes it. */
	private static String drawnCode(Activity activity) {
		int[] lines = { R.id.imgEmptyLine1, R.id.imgEmptyLine2, R.id.imgEmptyLine3,
				R.id.imgEmptyLine4, R.id.imgEmptyLine5, R.id.imgEmptyLine6 };
		StringBuilder code = new StringBuilder();
		for (int id : lines) {
			int drawn = resourceOf(activity.findViewById(id));
			// Each line must be drawn as full or broken; an empty placeholder fails the check.
			assertTrue(drawn == R.drawable.full_line || drawn == R.drawable.not_full_line);
			code.append(drawn == R.drawable.full_line ? '1' : '0');
		}
		return code.toString();
	}

	/**
	 * Asserts that exactly one row is stored, so a missing or repeated save fails here, then
	 * returns that row.
	 */
	private static Map<String, ?> savedRow(Activity activity) {
		MyHistoryManager history = new MyHistoryManager(activity);
		history.loadAllData();
		assertEquals(1, history.data.size());
		return history.data.values().iterator().next();
	}

	/**
	 * Goes from launch through the menu to StartActivity, types the question and taps the chosen
	 * option. It returns the intent asked for without starting it.
	 */
	private static Intent ask(String question, int choice) throws Exception {
		MenuActivity menu = Host.launch().get();
		StartActivity start = Host.<StartActivity>press(menu, R.id.txtStart).get();
		((EditText) start.findViewById(R.id.editTxtQuestion)).setText(question);
		start.findViewById(choice).performClick();
		return shadowOf(start).getNextStartedActivity();
	}

	@Test
	public void theQuestionTravelsToBothThrowScreens() throws Exception {
		Intent virtual = ask("Will it rain?", R.id.txtThrowCoins);
		assertEquals(ThrowingCoinsActivity.class.getName(), virtual.getComponent().getClassName());
		assertEquals("Will it rain?", virtual.getStringExtra("question"));
		Intent manual = ask("Will it snow?", R.id.txtThrowCoinsManualy);
		assertEquals(ThrowingCoinsManuallyActivity.class.getName(), manual.getComponent().getClassName());
		assertEquals("Will it snow?", manual.getStringExtra("question"));
	}

	@Test
	public void sixVirtualThrowsDrawTheLinesAndOpenTheirHexagram() throws Exception {
		ThrowingCoinsActivity throwing = Host.<ThrowingCoinsActivity>start(
				ask("Should I move?", R.id.txtThrowCoins)).get();
		TextView txtThrow = throwing.findViewById(R.id.txtMenuThrow);
		// Each tap throws once; 1900 ms of looper time must be enough for the throw to finish and
		// re-enable the button.
		for (int i = 0; i < 6; i++) {
			assertEquals(throwing.getString(R.string.throw_coins), txtThrow.getText().toString());
			txtThrow.performClick();
			idle(1900);
			assertTrue(txtThrow.isEnabled());
		}
		// After the sixth throw the same button turns into the read-the-answer button.
		assertEquals(throwing.getString(R.string.menu_read_the_answer), txtThrow.getText().toString());
		String code = drawnCode(throwing);

		txtThrow.performClick();
		Intent answer = shadowOf(throwing).getNextStartedActivity();
		assertEquals(HexagramInfoActivity.class.getName(), answer.getComponent().getClassName());
		int number = answer.getIntExtra("hexagram_num", 0);
		HexagramList list = HexagramList.getInstance();
		// The line code drawn on screen must equal the LINE_CODE of the hexagram that is opened.
		assertEquals(code, list.data.get(number).get(list.LINE_CODE));
		Map<String, ?> row = savedRow(throwing);
		assertEquals("Should I move?", row.get("Question"));
		assertEquals(number, row.get("HexagramNum"));
	}

	@Test
	public void manualThrowNeedsEveryCoinThenDrawsBottomUpAndOpensTheAnswer() throws Exception {
		ThrowingCoinsManuallyActivity manual = Host.<ThrowingCoinsManuallyActivity>start(
				ask("Is it time?", R.id.txtThrowCoinsManualy)).get();
		View last = manual.findViewById(R.id.imgThrowCoin18);
		// Taps cycle a coin through front, back and empty, so after three taps coin 18 is empty
		// again.
		int[] cycle = { R.drawable.coin_front, R.drawable.coin_back, R.drawable.coin_empty };
		for (int side : cycle) {
			last.performClick();
			assertEquals(side, resourceOf(last));
		}
		// coins 1 to 3 show the back, all others the front
		for (int i = 0; i < 17; i++) {
			View coin = manual.findViewById(COINS[i]);
			coin.performClick();
			if (i < 3) {
				coin.performClick();
			}
		}
		// With coin 18 still empty, the tap only shows the choose-all-coins toast, and nothing
		// starts even after 1500 ms.
		TextView read = manual.findViewById(R.id.txtMenuThrow);
		read.performClick();
		assertEquals(manual.getString(R.string.throw_manually_coins_choose_all_coins),
				ShadowToast.getTextOfLatestToast());
		idle(1500);
		assertNull(shadowOf(manual).getNextStartedActivity());

		// Coin 18 now shows its front, so all coins are chosen.
		last.performClick();
		read.performClick();
		// Only the last character, the bottom line, is full: it comes from the first three coins,
		// all backs, while the five all-front groups give broken lines. That code is hexagram 24.
		assertEquals("000001", drawnCode(manual));
		// The answer opens between 1400 and 1500 ms after the tap, not before.
		idle(1400);
		assertNull(shadowOf(manual).getNextStartedActivity());
		idle(100);
		Intent answer = shadowOf(manual).getNextStartedActivity();
		assertEquals(HexagramInfoActivity.class.getName(), answer.getComponent().getClassName());
		assertEquals(24, answer.getIntExtra("hexagram_num", 0));
		Map<String, ?> row = savedRow(manual);
		assertEquals(24, row.get("HexagramNum"));
		assertEquals("Is it time?", row.get("Question"));
	}

	@Test
	public void manualAnswerTappedTwiceOpensOnceAndLeavingWithinTheDelayDropsIt() throws Exception {
		ActivityController<ThrowingCoinsManuallyActivity> controller = Host.start(
				ask("Is it time?", R.id.txtThrowCoinsManualy));
		ThrowingCoinsManuallyActivity manual = controller.get();
		// One tap each sets every coin to its front.
		for (int id : COINS) {
			manual.findViewById(id).performClick();
		}
		TextView read = manual.findViewById(R.id.txtMenuThrow);
		read.performClick();
		idle(500);
		// A second tap 500 ms into the delay must not add another start; the check below finds one
		// start only, and savedRow finds one row.
		read.performClick();
		idle(1500);
		assertEquals(HexagramInfoActivity.class.getName(),
				shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(manual).getNextStartedActivity());
		savedRow(manual);

		// Coin 1 changes to its back, a new answer is asked for, then the screen is left and
		// destroyed within the delay.
		manual.findViewById(R.id.imgThrowCoin1).performClick();
		read.performClick();
		manual.findViewById(R.id.imgBtnBackThrowingCOins).performClick();
		controller.pause().stop().destroy();
		idle(1500);
		// Nothing starts and the store still holds one row, so a pending answer is dropped without
		// being saved.
		assertNull(shadowOf(manual).getNextStartedActivity());
		savedRow(manual);
	}

	@Test
	public void hexagramInfoShowsTitleSectionsTrigramsZoomsMenuAndLandscape() throws Exception {
		MenuActivity menu = Host.launch().get();
		ActivityController<HexagramInfoActivity> controller = Host.start(
				new Intent(menu, HexagramInfoActivity.class).putExtra("hexagram_num", 24));
		HexagramInfoActivity info = controller.get();
		// The title reads the number, a dot, the top title, a dot, the bottom title and a final
		// dot.
		assertEquals("24. " + info.getString(R.string.hexagram_24_top_title) + ". "
				+ info.getString(R.string.hexagram_24_bottom_title) + ".",
				((TextView) info.findViewById(R.id.txtTitleHexagramInfo)).getText().toString());
		TextView summary = info.findViewById(R.id.txtSummaryHexagramInfo);
		int[] parts = { R.string.hexagram_modern_title, R.string.hexagram_24_modern_summary,
				R.string.hexagram_association_title, R.string.hexagram_24_association_summary,
				R.string.hexagram_difficulties_of_translation_title,
				R.string.hexagram_24_difficulties_of_translation_summary,
				R.string.hexagram_canon_title, R.string.hexagram_24_canon_summary };
		int from = 0;
		for (int part : parts) {
			// Each section must be found at or after the previous one, so both presence and order
			// are checked. A missing part gives -1 and fails with its text as the message.
			int at = summary.getText().toString().indexOf(info.getString(part), from);
			assertTrue(info.getString(part), at >= from);
			from = at;
		}
		// Hexagram 24 shows the hexagram_8 image on top and hexagram_4 below.
		assertEquals(R.drawable.hexagram_8, resourceOf(info.findViewById(R.id.imgHexagramInfoTop)));
		assertEquals(R.drawable.hexagram_4, resourceOf(info.findViewById(R.id.imgHexagramInfoBottom)));

		float base = summary.getTextSize();
		for (int i = 0; i < 20; i++) {
			info.findViewById(R.id.imgViewZoomIn).performClick();
		}
		// Twenty taps in leave the text 22 above its starting size. Forty taps out from there
		// leave it 12 below.
		assertEquals(base + 22, summary.getTextSize(), 0.01);
		for (int i = 0; i < 40; i++) {
			info.findViewById(R.id.imgViewZoomOut).performClick();
		}
		assertEquals(base - 12, summary.getTextSize(), 0.01);

		Configuration landscape = new Configuration(info.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Width and height are swapped so the new configuration looks like a rotated device.
		landscape.screenWidthDp = info.getResources().getConfiguration().screenHeightDp;
		landscape.screenHeightDp = info.getResources().getConfiguration().screenWidthDp;
		controller.configurationChange(landscape);
		// The same instance after the change means the activity handles the rotation itself and is
		// not recreated.
		assertTrue(controller.get() == info);
		RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams)
				info.findViewById(R.id.imgHexagramInfoTop).getLayoutParams();
		// In landscape the top image is aligned to the right edge of its parent.
		assertEquals(RelativeLayout.TRUE, top.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);

		info.findViewById(R.id.txtHexagramInfoStart).performClick();
		Intent toMenu = shadowOf(info).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), toMenu.getComponent().getClassName());
		// The menu is reopened with FLAG_ACTIVITY_CLEAR_TOP, which clears the screens stacked
		// above it.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, toMenu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		info.findViewById(R.id.imgBtnHexagramInfoBack).performClick();
		assertTrue(info.isFinishing());
	}
}
