/*
 * Drives the app for the tests, from the launcher through the splash screen to the menu.
 * startSplash installs the MediaPlayer hooks and starts the launcher activity. touchAndWait and
 * waitForNext poll for the activity the splash asks for, and start turns an intent into a set-up
 * activity. launch chains these steps, and press reuses start after a click.
 */
package fendevik.studio.wiseanswer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric: tells MediaPlayer what the raw sounds hold and to act as on a
 * device, starts the app from its launcher intent, touches the splash screen and follows it to the
 * menu.
 */
public final class Host {

	private Host() {
	}

	/**
	 * Holds the shadow of the last MediaPlayer created. The media info provider reads it, so it
	 * relies on the create listener having run for the same player first.
	 */
	private static ShadowMediaPlayer created;

	private static void prepareMedia() {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created = shadow);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			// Once its source is prepared, a player called in the wrong state throws
			// IllegalStateException, as on a device.
			created.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			// Each source reports a 1500 ms duration and no preparation delay, so a prepare
			// finishes at once.
			return new ShadowMediaPlayer.MediaInfo(1500, 0);
		});
	}

	/** Starts the splash screen as the launcher does. */
	public static ActivityController<? extends Activity> startSplash() throws Exception {
		prepareMedia();
		// The class to start is taken from the manifest's launcher intent, so the tests follow
		// whatever activity the app declares as its entry.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> splash = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(splash, launch).setup();
	}

	/** Touches the splash screen and waits for the activity it starts. */
	public static Intent touchAndWait(Activity splash) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (0, 0) is the only touch sent, with no ACTION_UP.
		splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		return waitForNext(splash, 5000);
	}

	/** Waits up to maxMillis for the activity that another thread asks the given one to start. */
	public static Intent waitForNext(Activity activity, long maxMillis) throws InterruptedException {
		// Polls every 50 ms, because the start comes from another thread. With 5000 ms that is at
		// most 100 checks. On time-out it returns null, not an exception.
		for (long waited = 0; waited < maxMillis; waited += 50) {
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Starts the activity that an intent names, as the system would. */
	public static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Presses a view and starts the activity that the press asks for. */
	public static <T extends Activity> ActivityController<T> press(Activity from, int viewId) throws Exception {
		from.findViewById(viewId).performClick();
		// Needs the click to have started an activity, since start reads the component of the
		// intent it is given.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Launches the app and follows the splash screen to the menu. */
	public static ActivityController<MenuActivity> launch() throws Exception {
		return start(touchAndWait(startSplash().get()));
	}
}
