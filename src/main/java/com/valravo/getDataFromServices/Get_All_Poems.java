/*
 * Background task that fetches a JSON array of poems over HTTP and inserts each one. Then, on the
 * main thread, it replaces the list's adapter with one read from the whole table. The URL is built
 * from the poems_server string resource, with params[0] as start and params[1] as count, so
 * execute needs at least two arguments. An IO or JSON failure ends the loop early.
 */
package com.valravo.getDataFromServices;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.valravo.DataBaseModel.DataBaseSampleActivity;
import com.valravo.SetAdapter.Adapter_PoemSetList;
import com.valravo.kidspoemsfree.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

/**
 * execute(start, count): downloads at most count poems from the poems server, beginning at start,
 * stores them, then lists every stored poem in the given ListView. When the server can't be
 * reached nothing is stored and the stored poems are still listed.
 */
public class Get_All_Poems extends AsyncTask<String, Void, Void>
{
	private Activity mActivity;
	private ListView mList;

	public Get_All_Poems(Activity activity, ListView list)
	{
		mActivity = activity;
		mList = list;
	}

	@Override
	protected Void doInBackground(String... params)
	{
		DataBaseSampleActivity db = new DataBaseSampleActivity(mActivity);
		String url = mActivity.getString(R.string.poems_server) + "?start=" + params[0] + "&count=" + params[1];
		try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8"))
		{
			// With the \A delimiter, next() returns the whole response body as one token.
			JSONArray poems = new JSONArray(in.useDelimiter("\\A").next());
			db.open();
			// Each insert commits on its own. A JSON error partway through keeps the poems already
			// inserted.
			for (int i = 0; i < poems.length(); i++)
			{
				JSONObject poem = poems.getJSONObject(i);
				db.insertPoem(poem.getString("title"), poem.getString("poem"));
			}
		}
		catch (IOException | JSONException e)
		{
			// Server unreachable: the poems already stored are listed.
		}
		// Placed after the catch, so it runs whether the download succeeded or failed.
		db.close();
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		// Runs on the main thread after doInBackground, and always sets the adapter. It lists
		// every stored poem, not only the new ones.
		mList.setAdapter(new Adapter_PoemSetList(mActivity));
	}
}
