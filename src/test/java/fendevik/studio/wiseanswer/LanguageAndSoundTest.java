/*
 * Checks that the language buttons relabel the menu and later screens and survive a relaunch
 * through Settings. Also checks that the sound button cycles music and effects through three
 * modes, read from the button's drawable, the menu's private MediaPlayer and SoundManager. Each
 * launch goes through Host, so settings made on one menu are read back by the next.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fendevik.studio.wiseanswer.utils.Settings;
import fendevik.studio.wiseanswer.utils.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndSoundTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rusAndEngRelabelTheMenuAndLaterScreensAndLaunches() throws Exception {
		MenuActivity menu = Host.launch().get();
		View heb = menu.findViewById(R.id.imgBtnHeb);
		// The third language button stays hidden and disabled; only Russian and English are
		// offered.
		assertEquals(View.INVISIBLE, heb.getVisibility());
		assertFalse(heb.isEnabled());

		menu.findViewById(R.id.imgBtnRus).performClick();
		assertEquals("Начать", text(menu, R.id.txtStart));
		assertEquals("О программе", text(menu, R.id.txtAbout));
		assertEquals("Моя история", text(menu, R.id.txtMyHistory));
		assertEquals("Ещё приложения", text(menu, R.id.txtMoreApps));
		assertEquals("rus", Settings.getInstance().getLanguage());

		// The next screen is built after the switch, so its Russian text shows that the choice
		// reaches later activities.
		StartActivity start = Host.<StartActivity>press(menu, R.id.txtStart).get();
		assertEquals("Бросить виртуально", text(start, R.id.txtThrowCoins));

		// A fresh launch still shows Russian, so the language is kept in Settings, not only on the
		// first menu.
		MenuActivity relaunched = Host.launch().get();
		assertEquals("Начать", text(relaunched, R.id.txtStart));

		relaunched.findViewById(R.id.imgBtnEng).performClick();
		assertEquals("Start", text(relaunched, R.id.txtStart));
		assertEquals("More Apps", text(relaunched, R.id.txtMoreApps));
		assertEquals("eng", Settings.getInstance().getLanguage());
	}

	private static MediaPlayer player(MenuActivity menu) {
		// The menu's private player field is read by reflection; it may be null when no music is
		// set up.
		return ReflectionHelpers.getField(menu, "player");
	}

	private static void assertMode(MenuActivity menu, int icon, boolean music, boolean sounds) {
		View button = menu.findViewById(R.id.imgBtnSound);
		assertEquals(icon, shadowOf(button.getBackground()).getCreatedFromResId());
		// Music counts as on only when a player exists and is playing, so a null player reads as
		// off.
		assertEquals(music, player(menu) != null && player(menu).isPlaying());
		assertEquals(sounds, SoundManager.getInstance().GetPlayState());
	}

	@Test
	public void soundButtonCyclesThreeModesAndTheModeOutlivesTheMenu() throws Exception {
		ActivityController<MenuActivity> controller = Host.launch();
		MenuActivity menu = controller.get();
		View button = menu.findViewById(R.id.imgBtnSound);
		// Modes go on (sound_on), then music off (sound_off_1), then both off (sound_off_2), then
		// back to on. Each change shows a toast naming both states.
		assertMode(menu, R.drawable.sound_on, true, true);

		button.performClick();
		assertMode(menu, R.drawable.sound_off_1, false, true);
		assertEquals("SOUND : ON \nMUSIC : OFF", ShadowToast.getTextOfLatestToast());

		button.performClick();
		assertMode(menu, R.drawable.sound_off_2, false, false);
		assertEquals("SOUND : OFF \nMUSIC : OFF", ShadowToast.getTextOfLatestToast());

		button.performClick();
		assertMode(menu, R.drawable.sound_on, true, true);
		assertEquals("SOUND : ON \nMUSIC : ON", ShadowToast.getTextOfLatestToast());

		// From on, two clicks leave complete silence; the menu is then torn down.
		button.performClick();
		button.performClick();
		controller.pause().stop().destroy();

		MenuActivity relaunched = Host.launch().get();
		assertMode(relaunched, R.drawable.sound_off_2, false, false);
		// In silence mode the relaunched menu creates no player at all.
		assertNull(player(relaunched));
		assertEquals(Settings.getInstance().COMPLETE_SILENCE_MODE, Settings.getInstance().getSoundMode());
		// The relaunched menu starts no activity by itself.
		assertTrue(shadowOf(relaunched).getNextStartedActivity() == null);
	}
}
