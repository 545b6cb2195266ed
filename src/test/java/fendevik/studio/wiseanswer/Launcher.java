/*
 * Launches the app through Host, prints the text of every visible TextView on the menu, and checks
 * that the menu's window is shown.
 */
package fendevik.studio.wiseanswer;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its launcher intent, lets the splash screen hand over to
 * the menu and prints what the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		MenuActivity menu = Host.launch().get();
		System.out.println("Started " + menu.getClass().getSimpleName() + ", showing:");
		print(menu.getWindow().getDecorView());
		assertTrue(menu.getWindow().getDecorView().isShown());
	}

	private static void print(View view) {
		// Only shown TextViews are printed, but hidden groups are still walked, so shown children
		// are reached wherever they are.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
