package fendevik.studio.wiseanswer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Класс для хранения настроек (звук, язык) 
 *
 */

public class Settings {

	/**
	 * Expected to hold SOUND_ON, SOUND_OFF_1 or COMPLETE_SILENCE_MODE. setSoundMode does not check
	 * the value.
	 */
	private int soundMode;
	// константы с возможными значениями
	public final int SOUND_ON = 1;
	public final int SOUND_OFF_1 = 2;
	public final int COMPLETE_SILENCE_MODE = 3;

	private Context context;
	private SharedPreferences prefs;

	// Singleton
	static private Settings instance = null;

	private Settings(Context context) {
		this.context = context;
		// получить стартовые настройки
		loadSoundSettings();
	}

	/**
	 * Must run before getInstance, which otherwise returns null. Each call replaces the instance.
	 */
	public static void init(Context context) {
		instance = new Settings(context);
	}

	static public Settings getInstance() {
		return Settings.instance;
	}

	public int getSoundMode() {
		return soundMode;
	}

	public void setSoundMode(int mode) {
		// Kept in memory only until saveSoundSettings is called.
		soundMode = mode;
	}

	// получить начальные настройки звука
	private void loadSoundSettings() {
		// поддержка настройки звука
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// при первом запуске мод принимает значение по-умолчанию
		soundMode = prefs.getInt("sound", SOUND_ON);
	}

	public void saveSoundSettings() {
		// сохранение настроек
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("sound", soundMode);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public void setLanguage(String langStr) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("language", langStr);
		editor.commit();
	}

	public String getLanguage() {
		// Reads the same "prefs" file on each call, defaulting to "eng".
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		return prefs.getString("language", "eng");
	}
}
