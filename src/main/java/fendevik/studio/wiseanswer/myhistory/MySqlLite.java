package fendevik.studio.wiseanswer.myhistory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fendevik.studio.wiseanswer.utils.Log;

/**
 * Класс для работы с БД, предоставляет доступ к БД, создает таблицу, если ее нет
 */

public class MySqlLite extends SQLiteOpenHelper {

	// название БД
	private static final String DB_NAME = "WiseAnswerDB";
	// название таблицы
	public static final String TABLE_NAME = "MyHistory";
	// версия БД
	private static final int DB_VERSION = 1;

	// конструктор
	public MySqlLite(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	// создаем таблицу
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet. The column names here must stay
		// equal to the KEY_ constants in MyHistoryManager, and the autoincrement id is the cache
		// key.
		Log.d("WiseAnswer", "DB: onCreate");
		// создаем таблицу с полями
		db.execSQL("create table " + TABLE_NAME + " (id integer primary key autoincrement, " +
				"RegDate text, " +
				"Question text, " +
				"HexagramNum integer, " +
				"HexagramTitle text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
