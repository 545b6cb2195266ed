/*
 * Checks the splash screen and the main menu under Robolectric. The splash sets up the app-wide
 * singletons, then hands over to the menu either on a touch or after its timer, and must not do so
 * once destroyed. Each menu row and its coin start the right screen and leave an animation
 * running. The more-apps row also copes with a device that has no store.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fendevik.studio.wiseanswer.about.AboutActivity;
import fendevik.studio.wiseanswer.animation.Flip3dAnimation;
import fendevik.studio.wiseanswer.myhistory.MyHistoryActivity;
import fendevik.studio.wiseanswer.utils.Screen;
import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndMenuTest {

	@Test
	public void splashInitialisesTheAppAndHandsOverToTheMenuAfterATouch() throws Exception {
		// Merely starting the splash fills the singletons and loads all 64 hexagrams.
		Activity splash = Host.startSplash().get();
		assertNotNull(Settings.getInstance());
		assertNotNull(Screen.getInstance());
		assertNotNull(SoundManager.getInstance());
		assertEquals(64, HexagramList.getInstance().data.size());
		TextView intro1 = splash.findViewById(R.id.txtIntro1);
		TextView intro2 = splash.findViewById(R.id.txtIntro2);
		assertEquals(splash.getString(R.string.splash_text_part1), intro1.getText().toString());
		assertEquals(splash.getString(R.string.splash_text_part2), intro2.getText().toString());
		// A typeface is set on the intro text.
		assertNotNull(intro1.getTypeface());

		Intent next = Host.touchAndWait(splash);
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself after starting the menu, so Back does not return to it.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOpensTheMenuAfterSixSecondsWithoutATouch() throws Exception {
		Activity splash = Host.startSplash().get();
		// Nothing starts within the first 5000 ms; waitForNext then allows up to 3000 ms more, so
		// the menu has to appear between 5 and 8 seconds.
		Thread.sleep(5000);
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		Intent next = Host.waitForNext(splash, 3000);
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void splashLeftDuringTheWaitOpensNoMenu() throws Exception {
		ActivityController<? extends Activity> controller = Host.startSplash();
		((SplashScreenActivity) controller.get()).splashTime = 500;
		controller.pause().stop().destroy();
		assertNull(Host.waitForNext(controller.get(), 1500));
	}

	@Test
	public void eachMenuRowOpensItsScreenByTextOrCoin() throws Exception {
		MenuActivity menu = Host.launch().get();
		// Each row pairs a text with its coin, and both must start the same screen.
		int[][] rows = {
				{ R.id.txtStart, R.id.imgMenuCoinStart1 },
				{ R.id.txtAbout, R.id.imgMenuCoinAbout1 },
				{ R.id.txtMyHistory, R.id.imgMenuCoinMyHistory1 } };
		Class<?>[] screens = { StartActivity.class, AboutActivity.class, MyHistoryActivity.class };
		for (int r = 0; r < rows.length; r++) {
			for (int id : rows[r]) {
				menu.findViewById(id).performClick();
				assertEquals(screens[r].getName(),
						shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
			// After the clicks, the coin runs a Flip3dAnimation and the text runs some animation.
			View coin = menu.findViewById(rows[r][1]);
			assertTrue(coin.getAnimation() instanceof Flip3dAnimation);
			assertNotNull(menu.findViewById(rows[r][0]).getAnimation());
		}
	}

	@Test
	public void moreAppsOpensTheStoreSearchByTextOrCoin() throws Exception {
		MenuActivity menu = Host.launch().get();
		for (int id : new int[] { R.id.txtMoreApps, R.id.imgMenuCoinMoreApps1 }) {
			menu.findViewById(id).performClick();
			Intent store = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market", store.getData().getScheme());
			assertEquals("search", store.getData().getHost());
		}
		assertTrue(menu.findViewById(R.id.imgMenuCoinMoreApps1).getAnimation() instanceof Flip3dAnimation);
		// a device with no app store: the menu stays up
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.findViewById(R.id.txtMoreApps).performClick();
		assertFalse(menu.isFinishing());
	}
}
