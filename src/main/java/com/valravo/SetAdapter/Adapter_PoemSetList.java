/*
 * Array adapter of poem titles, filled once in the constructor from a database helper that is
 * opened and closed there. Later changes to the table show only when a new adapter is built.
 */
package com.valravo.SetAdapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.ArrayAdapter;

import com.valravo.DataBaseModel.DataBaseSampleActivity;

/**
 * Lists the titles of all stored poems, in getEmpValues() order; Activity_ReadStory finds a poem
 * by its position in the same query.
 */
public class Adapter_PoemSetList extends ArrayAdapter<String>
{
	public Adapter_PoemSetList(Context context)
	{
		this(context, -1);
	}

	/** favourite -1 lists all poems, else those whose favourite flag equals it. */
	Adapter_PoemSetList(Context context, int favourite)
	{
		super(context, android.R.layout.simple_list_item_1);
		DataBaseSampleActivity db = new DataBaseSampleActivity(context);
		db.open();
		// A negative value picks the unfiltered query. 0 would list only unmarked poems.
		Cursor cur = favourite < 0 ? db.getEmpValues() : db.getEmpValues(favourite);
		while (cur.moveToNext())
		{
			// Column 1 is the title.
			add(cur.getString(1));
		}
		cur.close();
		db.close();
	}
}
