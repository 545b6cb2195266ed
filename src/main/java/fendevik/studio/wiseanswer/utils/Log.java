/*
 * Passes debug messages straight to android.util.Log under the caller's tag.
 */
package fendevik.studio.wiseanswer.utils;

/**
 * Debug logging of the app, a thin wrapper on android.util.Log
 */
public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
