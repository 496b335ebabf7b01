/*
 * Robolectric tests that drive SelectPoemMode against the local poems server. setUp starts the
 * server once and makes AsyncTasks run inline. start() builds the activity and drains the main
 * looper, so the adapter set in onPostExecute is present. read() checks the intent a list tap
 * recorded and launches Activity_ReadStory with it. Toasts and started intents are read back
 * through Robolectric shadows.
 */
package com.valravo.kidspoemsfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPoemModeTest
{
	/**
	 * Static, so the server is started once for the class. Calling PoemServer.main again would try
	 * to bind port 8642 a second time and throw.
	 */
	private static boolean serverUp;

	@Before
	public void setUp() throws Exception
	{
		if (!serverUp)
			poemserver.PoemServer.main(new String[0]);
		serverUp = true;
		// Background work now runs on the calling thread. onPostExecute is still posted to the
		// main looper, which start() drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private SelectPoemMode start()
	{
		SelectPoemMode app = Robolectric.buildActivity(SelectPoemMode.class).setup().get();
		// Without this idle the list has no adapter yet, because the adapter is set in
		// onPostExecute.
		shadowOf(getMainLooper()).idle();
		return app;
	}

	private void offline()
	{
		// A null active network is how these tests stand for offline. It affects only launches
		// made after this call.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private ListView list(Activity app, int id)
	{
		return app.findViewById(id);
	}

	private String opened(Activity app, int id)
	{
		app.findViewById(id).performClick();
		// Each call takes the next recorded launch. If nothing was started, the next line throws
		// on null.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private Activity_ReadStory read(Activity app, int position, int status)
	{
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Activity_ReadStory.class.getName(), intent.getComponent().getClassName());
		// The -1 defaults make a missing extra fail the comparison instead of passing as 0.
		assertEquals(position, intent.getIntExtra("key_Posistion", -1));
		assertEquals(status, intent.getIntExtra("key_TagClickStatus", -1));
		// Launching with the recorded intent gives the reader the same extras the list sent.
		return Robolectric.buildActivity(Activity_ReadStory.class, intent).setup().get();
	}

	private String text(Activity read, int id)
	{
		return ((TextView) read.findViewById(id)).getText().toString();
	}

	@Test
	public void homeScreenHasThreeTaggedTabsWithArtAndTheBanner()
	{
		SelectPoemMode app = start();
		TabHost th = app.findViewById(R.id.tabhost);
		int[] art = { R.drawable.peom, R.drawable.my_peom, R.drawable.more };
		String[] tags = { "tag1", "tag2", "chat" };
		assertEquals(3, th.getTabWidget().getTabCount());
		// Visits the tabs from last to first and ends on tab 0. getCreatedFromResId reports which
		// drawable resource each tab background was inflated from.
		for (int i = 2; i >= 0; i--)
		{
			th.setCurrentTab(i);
			assertEquals(tags[i], th.getCurrentTabTag());
			assertEquals(art[i], shadowOf(th.getTabWidget().getChildAt(i).getBackground()).getCreatedFromResId());
		}
		assertTrue(app.findViewById(R.id.adViewsnew).isShown());
	}

	@Test
	public void eachOnlineStartDownloadsAndListsTheNextFivePoems()
	{
		ListView poems = list(start(), R.id.listview_showlist);
		assertEquals(5, poems.getCount());
		assertEquals("Twinkle, Twinkle, Little Star", poems.getItemAtPosition(0));
		// The table persists between two launches within one test. So the second start adds the
		// next five poems, and position 5 is the first new title.
		poems = list(start(), R.id.listview_showlist);
		assertEquals(10, poems.getCount());
		assertEquals("Hickory Dickory Dock", poems.getItemAtPosition(5));
	}

	@Test
	public void offlineWithNoPoemsShowsConnectionError()
	{
		offline();
		// Get_All_Poems sets an adapter even when the download fails, so a null adapter means the
		// task never ran for this launch.
		assertNull(list(start(), R.id.listview_showlist).getAdapter());
		assertEquals("Connection Error\n\nPlease Connect With Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineListsTheStoredPoems()
	{
		start();
		offline();
		// The first start, while online, stores five poems. The offline start lists them from the
		// table and shows the reminder toast, not the error.
		assertEquals(5, list(start(), R.id.listview_showlist).getCount());
		assertEquals("Please Connect With Internet\nFor More Update", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingATitleReadsThatPoem()
	{
		SelectPoemMode app = start();
		shadowOf(list(app, R.id.listview_showlist)).performItemClick(1);
		// Position 1 with status 0 means the second row of the all-poems query, which the reader
		// reopens by that position.
		Activity_ReadStory read = read(app, 1, 0);
		assertEquals("Humpty Dumpty", text(read, R.id.txt_Title));
		assertTrue(text(read, R.id.txt_Poem).startsWith("Humpty Dumpty sat on a wall,\nHumpty"));
	}

	@Test
	public void markedPoemsAreListedAsFavouritesUntilUnmarked()
	{
		SelectPoemMode app = start();
		TabHost th = app.findViewById(R.id.tabhost);
		shadowOf(list(app, R.id.listview_showlist)).performItemClick(2);
		// Row 2 is marked. The reader writes the flag to the table as soon as the button is
		// clicked.
		read(app, 2, 0).findViewById(R.id.btn_Favourite).performClick();
		th.setCurrentTab(1);
		ListView favourites = list(app, R.id.listview_fvrtlist);
		assertEquals(1, favourites.getCount());
		shadowOf(favourites).performItemClick(0);
		// In the favourites list the same poem sits at position 0 with status 1, so the reader
		// walks the favourites query instead.
		Activity_ReadStory read = read(app, 0, 1);
		assertEquals("Jack and Jill", text(read, R.id.txt_Title));
		// No toast has been shown in this test yet, because the favourites list was not empty when
		// it was opened.
		assertNull(ShadowToast.getTextOfLatestToast());
		read.findViewById(R.id.btn_Favourite).performClick();
		// TabHost ignores setCurrentTab for the tab already showing. Leaving tab 1 and coming back
		// is what rebuilds the favourites list, which is now empty.
		th.setCurrentTab(0);
		th.setCurrentTab(1);
		assertEquals("Empty your Favriout List", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tilesOpenTheStorePageOfTheirOwnApp()
	{
		SelectPoemMode app = start();
		assertEquals("market://details?id=com.valravo.AndroidZooFree", opened(app, R.id.linr_addOne));
		assertEquals("market://details?id=com.mysticfundrive", opened(app, R.id.linr_addForteen));
	}

	@Test
	public void rateAndPagesOpenTheirAddresses()
	{
		SelectPoemMode app = start();
		assertEquals("market://details?id=com.valravo.kidspoemsfree", opened(app, R.id.linr_RateMe));
		assertEquals("http://social.example/pages/sample-studio", opened(app, R.id.linr_addFaceBook));
		assertEquals("https://community.example/communities/000000000000000000000", opened(app, R.id.linr_addGoogle));
	}

	@Test
	public void contactWritesToSupportInAMailAppWhenOneIsInstalled() throws Exception
	{
		SelectPoemMode app = start();
		// With checkActivities on, starting an intent that no installed activity resolves throws,
		// as on a device. The app then shows the toast asserted below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		app.findViewById(R.id.linr_addContact).performClick();
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
		ComponentName mailApp = new ComponentName("com.example.gm", "com.example.gm.Compose");
		IntentFilter plainText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		plainText.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
		// This default-category SEND filter for text/plain is what lets the mail intent resolve to
		// the component registered here.
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, plainText);
		app.findViewById(R.id.linr_addContact).performClick();
		Intent mail = shadowOf(app).getNextStartedActivity();
		assertEquals(mailApp, mail.getComponent());
		assertArrayEquals(new String[] { "support@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void shareButtonOpensTheChooserOrSaysNothingCanShare()
	{
		SelectPoemMode app = start();
		shadowOf(list(app, R.id.listview_showlist)).performItemClick(0);
		Activity_ReadStory read = read(app, 0, 0);
		read.findViewById(R.id.btn_Share).performClick();
		Intent chooser = shadowOf(read).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("I am using Kid Poems"));
		// With checks on and no share target registered, the second click cannot start anything,
		// and the app shows the same toast as the contact tile.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		read.findViewById(R.id.btn_Share).performClick();
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}
}
