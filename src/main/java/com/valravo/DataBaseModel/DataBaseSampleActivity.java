/*
 * Holds the poems table in an SQLite file. Callers construct the helper, call open() to put the
 * writable database into the shared db field, run queries or updates, then call close(). Every
 * query orders by _id, so a row's position in a result is the same as the position the list
 * adapters give it.
 */
package com.valravo.DataBaseModel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's store of poems. Columns: 0 _id, 1 title, 2 poem, 3 favourite (1 or 0).
 */
public class DataBaseSampleActivity extends SQLiteOpenHelper
{
	/**
	 * Set only by open(). Every query and update below uses it, so calling them before open()
	 * throws a NullPointerException.
	 */
	private SQLiteDatabase db;

	public DataBaseSampleActivity(Context context)
	{
		super(context, "poems.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// favourite defaults to 0, so poems stored by insertPoem, which sets only title and poem,
		// start out unmarked.
		db.execSQL("CREATE TABLE poem (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, poem TEXT, favourite INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void open()
	{
		db = getWritableDatabase();
	}

	/** All stored poems, in the order they were stored. */
	public Cursor getEmpValues()
	{
		return db.rawQuery("SELECT * FROM poem ORDER BY _id", null);
	}

	/** The poems whose favourite flag equals the argument. */
	public Cursor getEmpValues(int favourite)
	{
		// The flag is bound as text, for example "1". SQLite turns it into a number when comparing
		// it with the INTEGER column, so it matches rows stored as 1.
		return db.rawQuery("SELECT * FROM poem WHERE favourite = ? ORDER BY _id", new String[] { String.valueOf(favourite) });
	}

	public void insertPoem(String title, String poem)
	{
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("poem", poem);
		db.insert("poem", null, values);
	}

	public void setFavourite(long id, int favourite)
	{
		ContentValues values = new ContentValues();
		values.put("favourite", favourite);
		// Changes only the row with that _id. An id that has no row updates nothing.
		db.update("poem", values, "_id = ?", new String[] { String.valueOf(id) });
	}
}
