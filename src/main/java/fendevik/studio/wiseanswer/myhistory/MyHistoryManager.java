package fendevik.studio.wiseanswer.myhistory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import fendevik.studio.wiseanswer.HexagramList;
import fendevik.studio.wiseanswer.utils.Log;

/**
 * Класс для взаимодействия с базой данных, хранящей историю запросов пользователя
 * 
 * Информация о запросах сперва подгружается из базы единоразово. Обращения к базе при добавлении новых записей
 * происходят по мере необходимости.
 */

public class MyHistoryManager {
	private MySqlLite mySqlLite;
	private SQLiteDatabase db;
	private Context context;
	private Date minDate;
	private Date maxDate;
	/**
	 * Set only when loadAllData found at least one row. Reset by resetAllData.
	 */
	private boolean isLoadedAllData;

	// кэш записей
	public Map<Integer, Map<String, ?>> data;

	// ключи кэша записей
	public final String KEY_QUESTION = "Question";
	/**
	 * These keys are also the table's column names. They must match the literals passed to cv.put
	 * and the columns in MySqlLite.onCreate.
	 */
	public final String KEY_TITLE = "HexagramTitle";
	public final String KEY_DATE = "RegDate";
	public final String KEY_HEX_NUM = "HexagramNum";

	/**
	 * Dates are stored as text in this pattern. getDataByDate relies on its first 8 characters
	 * being the day part "dd/MM/yy".
	 */
	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");

	public MyHistoryManager(Context context) {
		mySqlLite = new MySqlLite(context);
		// подключаемся к БД
		db = mySqlLite.getWritableDatabase();
		this.context = context;
		data = new HashMap<Integer, Map<String, ?>>();
	}

	/* Методы */

	// добавить запись в БД
	public void addRow(String question, int hexagramNum) {

		// подготовим значения для вставки

		// Получим текущее время
		Calendar calDate = Calendar.getInstance();
		String currDateStr = dateFormat.format(calDate.getTime());
		// получим тексты гексаграмм
		Map<String, ?> map = HexagramList.getInstance().data
				.get(hexagramNum);
		// hexagramNum must be a key in HexagramList data, or map is null and this line throws. The
		// title is resolved from resources at insert time and stored as text.
		String hexagramTitle = context.getString(
				(Integer) map.get("txt_title_bottom"));

		// подготовим вставку
		ContentValues cv = new ContentValues();
		cv.put("RegDate", currDateStr);
		cv.put("HexagramNum", hexagramNum);
		cv.put("Question", question);
		cv.put("HexagramTitle", hexagramTitle);

		// вставляем запись
		db.insert(MySqlLite.TABLE_NAME, null, cv);

		Log.d("WiseAnswer", "DB: loadData, addRow finished");
	}

	// добавить запись в БД с заданной датой
	public void addRow(String question, int hexagramNum, Calendar calDate) {

		// подготовим значения для вставки
		String currDateStr = dateFormat.format(calDate.getTime());
		// получим тексты гексаграмм
		Map<String, ?> map = HexagramList.getInstance().data
				.get(hexagramNum);
		String hexagramTitle = context.getString(
				(Integer) map.get("txt_title_bottom"));

		// подготовим вставку
		ContentValues cv = new ContentValues();
		cv.put("RegDate", currDateStr);
		cv.put("HexagramNum", hexagramNum);
		cv.put("Question", question);
		cv.put("HexagramTitle", hexagramTitle);

		// вставляем запись
		db.insert(MySqlLite.TABLE_NAME, null, cv);
	
		Log.d("WiseAnswer", "DB: loadData 2, addRow finished");
	}

	// загрузить все данные из БД в кэш
	public void loadAllData() {
		// Once a full load has run, later calls do nothing until resetAllData clears the flag.
		if (!isLoadedAllData) {
			// перед загрузкой очищаем данные в кэше
			data.clear();
			
			// делаем запрос всех данных 
			// RegDate is "dd/MM/yy HH:mm:ss", so the rows are ordered by its year, month, day and
			// then time parts.
			Cursor c = db.query(MySqlLite.TABLE_NAME, null, null, null,
					null, null, "substr(RegDate, 7, 2), substr(RegDate, 4, 2), "
							+ "substr(RegDate, 1, 2), substr(RegDate, 10)");

			// определяем номера столбцов по имени в выборке
			int idColIndex = c.getColumnIndex("id");
			int dateColIndex = c.getColumnIndex(KEY_DATE);
			int questionColIndex = c.getColumnIndex(KEY_QUESTION);
			int titleColIndex = c.getColumnIndex(KEY_TITLE);
			int hexNumColIndex = c.getColumnIndex(KEY_HEX_NUM);

			// если в выборке нет строк, вернется false
			if (c.moveToFirst()){
				// загружаем данные для определения minDate
				minDate = new Date();

				// minDate comes from the first row, the earliest date.
				String dateStr = c.getString(dateColIndex);
				Calendar calDate = new GregorianCalendar();
				try {
					// If parsing fails, calDate keeps the current time, and that value becomes
					// minDate.
					calDate.setTime(dateFormat.parse(dateStr));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				minDate.setTime(calDate.getTimeInMillis());
				
				Log.d("WiseAnswer", "init: minDate = " + minDate);
			}
			
			// Rewinds the cursor to the first row, since the block above does not advance it.
			if (c.moveToFirst()) {
				// пробегаем по всем строкам типов выборки и заносим данные в map
				do {
					// создаем Map для хранения одной записи
					Map<String, Object> map = new HashMap<String, Object>();

					// заполняем и помещаем в Map данные
					String dateStr = c.getString(dateColIndex);
					map.put(KEY_DATE, dateStr);
					map.put(KEY_HEX_NUM, c.getInt(hexNumColIndex));
					map.put(KEY_QUESTION, c.getString(questionColIndex));
					map.put(KEY_TITLE, c.getString(titleColIndex));

					// помещаем данные в map
					data.put(Integer.valueOf(c.getInt(idColIndex)), map);

				} while (c.moveToNext());

				// отмечаем, что загрузили все данные
				isLoadedAllData = true;

			}

			// если в выборке нет строк, вернется false
			if (c.moveToLast()){
				// загружаем данные для определения maxDate
				maxDate = new Date();

				// maxDate comes from the last row, the latest date. On an empty table, minDate and
				// maxDate keep their previous values, null at first.
				String dateStr = c.getString(dateColIndex);
				Calendar calDate = new GregorianCalendar();
				try {
					calDate.setTime(dateFormat.parse(dateStr));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				maxDate.setTime(calDate.getTimeInMillis());
				
				Log.d("WiseAnswer", "init: maxDate = " + maxDate);
			}
			
			// закрываем курсор
			c.close();
		}
	}

	// загрузить данные в кэш курсором по определенной дате
	public void loadData(Calendar calDate) {

		// Skipped once everything is cached, since the cache already holds every row.
		if (!isLoadedAllData) {
			String searchDateStr = dateFormat.format(calDate.getTime());
			// делаем запрос данных из таблицы MyHistory по дате, получаем
			// Cursor
			String[] columns = new String[] { "id", KEY_DATE, KEY_QUESTION, KEY_TITLE, KEY_HEX_NUM };
			// The whole string must match, including seconds, so only rows registered at exactly
			// that second are loaded.
			String selection = KEY_DATE + " = ?";
			String[] selectionArgs = new String[] { searchDateStr };
			Cursor c = db.query(MySqlLite.TABLE_NAME, columns, selection,
					selectionArgs, null, null, null);

			// определяем номера столбцов по имени в выборке
			int idColIndex = c.getColumnIndex("id");
			int dateColIndex = c.getColumnIndex(KEY_DATE);
			int questionColIndex = c.getColumnIndex(KEY_QUESTION);
			int titleColIndex = c.getColumnIndex(KEY_TITLE);
			int hexNumColIndex = c.getColumnIndex(KEY_HEX_NUM);

			// ставим позицию курсора на первую строку выборки
			// если в выборке нет строк, вернется false
			if (c.moveToFirst()) {
				// пробегаем по всем строкам типов выборки и заносим данные в map
				do {
					// создаем Map для хранения одной записи
					Map<String, Object> map = new HashMap<String, Object>();

					// заполняем и помещаем в Map данные
					String dateStr = c.getString(dateColIndex);
					map.put(KEY_DATE, dateStr);
					map.put(KEY_HEX_NUM, c.getInt(hexNumColIndex));
					map.put(KEY_QUESTION, c.getString(questionColIndex));
					map.put(KEY_TITLE, c.getString(titleColIndex));

					// помещаем данные в map
					data.put(Integer.valueOf(c.getInt(idColIndex)), map);

					// The lookup autoboxes the id to Integer, matching the key type used by put.
					Log.d("WiseAnswer",
							"loadByDate: map = "
									+ data.get(c.getInt(idColIndex)));
				} while (c.moveToNext());
			}
			// закрываем курсор
			c.close();
		}
	}

	// сбрасываем все данные из таблицы MyHistory
	public void resetAllData() {
		// сбрасываем в таблице данные
		db.delete(MySqlLite.TABLE_NAME, null, null);

		// сбрасываем данные в кэш
		data.clear();
		// A new map replaces the old one, so callers holding the previous map see it cleared.
		// minDate and maxDate are not reset.
		data = new HashMap<Integer, Map<String, ?>>();

		// уведомляем, что данные выгружены
		isLoadedAllData = false;
	}

	// закрываем соединение с БД
	public void close() {
		// Closes the database behind db, so this manager cannot be used afterwards.
		mySqlLite.close();
	}

	public Date getMinDate() {
		return minDate;
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public boolean isLoadedAllData() {
		return isLoadedAllData;
	}

	public ArrayList<Map<String, ?>> getDataByDate(Date date) {
		ArrayList<Map<String, ?>> returnList = new ArrayList<Map<String, ?>>();

		// создаем набор записей для перебора
		Set<Map.Entry<Integer, Map<String, ?>>> mapEntry = data.entrySet();
		// и получаем итератор
		Iterator<Map.Entry<Integer, Map<String, ?>>> iter = mapEntry
				.iterator();

		String chosenDateStr = dateFormat.format(date);
		// Keeps "dd/MM/yy" and drops the time, so entries match by calendar day.
		chosenDateStr = chosenDateStr.substring(0, 8);

		while (iter.hasNext()) {
			Map.Entry<Integer, Map<String, ?>> readyMapEtnry = iter.next();
			String dataDate = (String) readyMapEtnry.getValue()
					.get(KEY_DATE);
			// Every cached KEY_DATE value must be at least 8 characters long, or substring throws.
			dataDate = dataDate.substring(0, 8);
			
			if (dataDate.equals(chosenDateStr)) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("date",
						(String) readyMapEtnry.getValue()
								.get(KEY_DATE));
				map.put("question",
						(String) readyMapEtnry.getValue()
								.get(KEY_QUESTION));
				map.put("answer",
						(String) readyMapEtnry.getValue()
								.get(KEY_TITLE));
				map.put("num",
						(Integer) readyMapEtnry.getValue()
								.get(KEY_HEX_NUM));
				returnList.add(map);
			}

		}

		return returnList;
	}

}
