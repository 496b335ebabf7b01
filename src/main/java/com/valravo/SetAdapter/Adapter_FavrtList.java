/*
 * Shows only the titles of marked poems, by passing flag 1 to the shared adapter constructor.
 */
package com.valravo.SetAdapter;

import android.content.Context;

/**
 * Lists the titles of the favourite poems, in getEmpValues(1) order.
 */
public class Adapter_FavrtList extends Adapter_PoemSetList
{
	public Adapter_FavrtList(Context context)
	{
		super(context, 1);
	}
}
