/*
 * Runs the launcher activity under Robolectric against the local poems server. It starts the
 * server, makes AsyncTasks run inline, builds the activity, drains the main looper so the adapter
 * from onPostExecute is in place, then prints every title in the list.
 */
package com.valravo.kidspoemsfree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's start: runs SelectPoemMode in Robolectric against the stub poems server and prints the poems list. */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		// Binds localhost port 8642. A second call in the same process fails to bind.
		poemserver.PoemServer.main(new String[0]);
		// Runs doInBackground on the calling thread, so the download finishes inside setup().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SelectPoemMode app = Robolectric.buildActivity(SelectPoemMode.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = app.findViewById(R.id.listview_showlist);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(list.getItemAtPosition(i));
	}
}
