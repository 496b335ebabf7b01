/*
 * Shows a long toast as a side effect of construction. The object holds nothing and can be
 * dropped.
 */
package com.valravo.kidspoemsfree;

import android.content.Context;
import android.widget.Toast;

/**
 * Constructing this object shows the message as a toast.
 */
public class CustomTost
{
	public CustomTost(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
