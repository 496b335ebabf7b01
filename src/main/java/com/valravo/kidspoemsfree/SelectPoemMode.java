/*
 * Drives the app's main screen: three tabs over a poem list, a favourites list and a panel of
 * links. On creation it counts rows in the local database through fun_SendTheCursorSize. That
 * count decides whether a network fetch through Get_All_Poems starts and whether the poem list
 * gets its adapter at once. The tab listener keeps tagClickStatus current, and both list click
 * handlers pass it, with the tapped position, to Activity_ReadStory. Link panels open store pages
 * by index into arrLink, and the contact panel builds a mail intent through shareToGMail.
 */
package com.valravo.kidspoemsfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.valravo.DataBaseModel.DataBaseSampleActivity;
import com.valravo.SetAdapter.Adapter_FavrtList;
import com.valravo.SetAdapter.Adapter_PoemSetList;
import com.valravo.getDataFromServices.Get_All_Poems;

import java.util.ArrayList;
import java.util.List;

public class SelectPoemMode extends Activity implements OnTabChangeListener,OnClickListener
{
	
	
    
	/**
	 * Opened and closed around each query by fun_SendTheCursorSize and onTabChanged rather than
	 * kept open between calls.
	 */
	public DataBaseSampleActivity db;
	private ListView mList_Poem,mList_fvrtLists;
	/**
	 * Row count of the local table, taken in onCreate; zero means nothing is stored locally yet.
	 */
	public int StartinLimt=0; 
	public int StartinLimtPrefs=0; 
	/**
	 * 0 while the first tab is shown and 1 on the second; sent with every list tap as
	 * key_TagClickStatus.
	 */
	public int tagClickStatus=0;
	private TabHost th;
	
	 LinearLayout linr_1,linr_2,linr_3,linr_4,linr_5,
	 linr_6,linr_7,linr_8,linr_9,linr_10,linr_11,
	 linr_12,linr_13,linr_14,linr_RateMe,linr_FaceBook,linr_Google,linr_Contact;
	 
	 ArrayList<LinearLayout> list=new ArrayList<LinearLayout>();
	 
	 /**
	  * Entry i is opened by the panel that onClick maps to index i, so the order here must match
	  * that switch; the 14 entries cover linr_1 through linr_14.
	  */
	 public String arrLink[] =
		 { "com.valravo.AndroidZooFree",
		   "com.valravo.voteforpm",
		   "com.valravo.Horror",
		   "com.valravo.MyFirstWord",
		   "com.cracker.click",
		   "com.maysticfundrives.HorrorMagic",
		   "com.valravo.mother_tell_me_your_story",
		   "com.valravo.HowToDrawFree",
		   "com.valravo.KidApplication",
		   "com.valravo.OneTwoApplication",
		   "com.valravo.TruthOrDare",
		   "com.valravo.TechnicalAToZeee",
		   "com.yogap",
           "com.mysticfundrive"
		 };
	 /**
	  * Passed as the recipient array to shareToGMail by the contact panel.
	  */
	 public String email[] ={"support@studio.example"};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.selectpoemmode);
		
		final AdView adView = findViewById(R.id.adViewsnew);
		adView.loadAd(new AdRequest());
		
		th = findViewById(R.id.tabhost);
		// A TabHost taken from a layout needs setup before addTab.
		th.setup();
		// Tab tags must equal the constant names in Day, because onTabChanged converts them with
		// Day.valueOf.
		TabSpec specs = th.newTabSpec("tag1");
		specs.setContent(R.id.patient_ambulance);
		specs.setIndicator("");
		th.addTab(specs);
		th.setup();
		specs = th.newTabSpec("tag2");
		specs.setContent(R.id.map_ambulance);
		specs.setIndicator("");
		th.addTab(specs);
		
		th.setup();
		specs = th.newTabSpec("chat");
		specs.setContent(R.id.chat_ambulance);
		specs.setIndicator("");
		th.addTab(specs);
		
		th.setOnTabChangedListener(this);
		th.setCurrentTab(0);
		// The indicators are empty strings, so these backgrounds are the only visible tab labels;
		// indices 0 to 2 follow the order in which the tabs were added.
		th.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.peom);
		th.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.my_peom);
		th.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.more);
		mList_Poem=findViewById(R.id.listview_showlist);
		
		mList_fvrtLists=findViewById(R.id.listview_fvrtlist);
		db=new DataBaseSampleActivity(getApplicationContext());
		
		linr_1=findViewById(R.id.linr_addOne);
		linr_2=findViewById(R.id.linr_addTwo);
		linr_3=findViewById(R.id.linr_addThree);
		linr_4=findViewById(R.id.linr_addFour);
		linr_5=findViewById(R.id.linr_addFive);
		linr_6=findViewById(R.id.linr_addSix);
		linr_7=findViewById(R.id.linr_addSeven);
		linr_8=findViewById(R.id.linr_addEight);
		linr_9=findViewById(R.id.linr_addNine);
		linr_10=findViewById(R.id.linr_addTen);
		linr_11=findViewById(R.id.linr_addElevn);
		linr_12=findViewById(R.id.linr_addTleve);
		linr_13=findViewById(R.id.linr_addThirteen);
		linr_14=findViewById(R.id.linr_addForteen);
		linr_RateMe=findViewById(R.id.linr_RateMe);
		linr_FaceBook=findViewById(R.id.linr_addFaceBook);
		linr_Google=findViewById(R.id.linr_addGoogle);
		linr_Contact=findViewById(R.id.linr_addContact);
		
		// Opens this app's own store listing through the market URI scheme.
		linr_RateMe.setOnClickListener(new OnClickListener() 
		{
				
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					 intent.setData(Uri
					   .parse("market://details?id=com.valravo.kidspoemsfree"));
					 startActivity(intent);				
				}
			});
		
		linr_FaceBook.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://social.example/pages/sample-studio"));				
				startActivity(browserIntent);
			}
		});
		linr_Google.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://community.example/communities/000000000000000000000"));				
				startActivity(browserIntent);
			}
		});
		linr_Contact.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Subject and body are empty; only the recipient is filled in.
				shareToGMail(email, "", "");
			}
		});
		
		
		
		// The numbered panels share one listener, onClick, which tells them apart by view id.
		linr_1.setOnClickListener(this);
		linr_2.setOnClickListener(this);
		linr_3.setOnClickListener(this);
		linr_4.setOnClickListener(this);
		linr_5.setOnClickListener(this);
		linr_6.setOnClickListener(this);
		linr_7.setOnClickListener(this);
		linr_8.setOnClickListener(this);
		linr_9.setOnClickListener(this);
		linr_10.setOnClickListener(this);
		linr_11.setOnClickListener(this);
		linr_12.setOnClickListener(this);
		linr_13.setOnClickListener(this);
		linr_14.setOnClickListener(this);
		
		// The count must be read before the branch below, which uses it both as the first fetch
		// argument and to decide whether stored poems can be shown.
		StartinLimt=fun_SendTheCursorSize();
		
		if(isOnline()==true)
		{	
			// The local row count goes in as the first string argument; with 12 stored rows the
			// call is execute("12", "5").
			new Get_All_Poems(this,mList_Poem).execute(String.valueOf(StartinLimt),"5");
			
			// With stored rows the list is filled at once; with none, this method sets no adapter
			// on the poem list.
			if(StartinLimt>0)
			{
				mList_Poem.setAdapter(new Adapter_PoemSetList(this));		
			}
	
		}
	    else
	    	{
	    		// Offline with an empty table there is nothing to show, so only the error message
	    		// appears; with rows, a milder message appears and the stored poems are listed.
	    		if(StartinLimt<=0)
	    		{	
	    			new CustomTost(getApplicationContext(),"Connection Error\n\nPlease Connect With Internet");	
	    		}
	    		else if(StartinLimt>0)
	    		{	
	    			new CustomTost(getApplicationContext(),"Please Connect With Internet\nFor More Update");	
	    			mList_Poem.setAdapter(new Adapter_PoemSetList(this));
	    		}
	    	}
		// Both list handlers send the same extra keys; only key_TagClickStatus differs, 0 on the
		// first tab and 1 on the second.
		mList_Poem.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				Intent int_ForReadPoem=new Intent(getApplicationContext(), Activity_ReadStory.class);
				int_ForReadPoem.putExtra("key_Posistion", position);
				int_ForReadPoem.putExtra("key_TagClickStatus", tagClickStatus);
				startActivity(int_ForReadPoem);
			}
		});
		  
		mList_fvrtLists.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				Intent int_ForReadPoem=new Intent(getApplicationContext(), Activity_ReadStory.class);
				int_ForReadPoem.putExtra("key_Posistion", position);
				int_ForReadPoem.putExtra("key_TagClickStatus", tagClickStatus);
				startActivity(int_ForReadPoem);
			}
		});
  
	} 

	
	/**
	 * Returns the number of rows in the cursor from getEmpValues() called with no arguments, or 0
	 * for an empty table. The database is opened before the query, and the cursor is closed before
	 * the database, so no handle stays open.
	 */
	public int fun_SendTheCursorSize()
	{
		int size;
		db.open();
		Cursor cur = db.getEmpValues();
	    size=cur.getCount();
	    cur.close();
	    db.close();
		return size;
	}
	
	
	/**
	 * Sends to the given addresses. If a mail app is found it is targeted directly; otherwise the
	 * system resolves the send intent normally, and a toast says when nothing can.
	 */
	public void shareToGMail(String[] email, String subject, String content) 
	{

		  final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		  emailIntent.setType("text/plain");
		 
		  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
		  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);    
		  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,content);

		  // See if any of the installed apps is a GMail app
		  ResolveInfo best = null;
		  final PackageManager pm = getPackageManager();
		  final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
		  // Each match whose package ends in ".gm", or whose activity name contains "gmail" in any
		  // letter case, overwrites best, so the last such match wins; with matches x.gm and
		  // y.GmailSend, y is chosen.
		  for (final ResolveInfo info : matches)
		    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;

		  // If so, open it
		  if (best != null) emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

		  // startActivity throws ActivityNotFoundException when neither the explicit class nor the
		  // implicit intent has a handler; the catch turns that into a message instead of a crash.
		  try {
			  startActivity(emailIntent);
		  } catch (ActivityNotFoundException ex) {
			  new CustomTost(getApplicationContext(),"There are no email clients installed.");
		  }
	}
/**
 * Checks Wi-Fi, then mobile, then the active network, returning true at the first one that is
 * connected; a null NetworkInfo counts as not connected. With Wi-Fi off and mobile up it returns
 * at the second check, and with all three null or disconnected it returns false.
 */
public boolean isOnline() 
{
    ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (netInfoWifi != null && netInfoWifi.isConnected()) {
        return true;
    }
    NetworkInfo netInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if (netInfoMobile != null && netInfoMobile.isConnected()) {
	    return true;
    }
	
    NetworkInfo netInfoActive = cm.getActiveNetworkInfo();
	if (netInfoActive != null && netInfoActive.isConnected()) 
	{
	     return true;
	}
	
	  return false;
	}

	@Override
	public void onTabChanged(String tabId)
	{
		// Selecting the "chat" tab matches no case, so tagClickStatus keeps the value from the tab
		// shown before it.
		switch (Day.valueOf(tabId)) 
		{
			case tag1:
				{
					tagClickStatus=0;
				}break;

		    case tag2:
			    {
			    	tagClickStatus=1;
					db.open();
					// Only this cursor's count is used: a non-empty result gets a new
					// Adapter_FavrtList, while an empty one only shows a message and leaves any
					// earlier adapter in place.
					Cursor cur=db.getEmpValues(1);
			
					if(cur.getCount()>0)
					{	
						mList_fvrtLists.setAdapter(new Adapter_FavrtList(this));
					}
					else
					{	
						new CustomTost(getApplicationContext(),"Empty your Favriout List");	
					}
					// The cursor is closed before the database, in the same order as in
					// fun_SendTheCursorSize.
					cur.close();
					db.close();
				
				} break;
		}
	}
	
	/**
	 * Constants mirror the three tab tags created in onCreate, letter case included.
	 */
	public enum Day
	{tag1, tag2,chat

	}
	@Override
	public void onClick(View v)
	{
			// Each panel id maps to one arrLink index, so linr_addThree opens arrLink[2]; the
			// rate, social and contact panels have their own listeners and never reach this
			// switch.
			switch(v.getId())
			{
				case R.id.linr_addOne:
				{
					fun_IntentMarkect(arrLink[0]);
					break;
				}
				case R.id.linr_addTwo:
				{
					fun_IntentMarkect(arrLink[1]);
					break;
				}
				case R.id.linr_addThree:
				{
					fun_IntentMarkect(arrLink[2]);
					break;
				}
				case R.id.linr_addFour:
				{
					fun_IntentMarkect(arrLink[3]);
					break;
				}
				case R.id.linr_addFive:
				{
					
					fun_IntentMarkect(arrLink[4]);
					break;
				}
				case R.id.linr_addSix:
				{
					fun_IntentMarkect(arrLink[5]);
					break;
				}
				case R.id.linr_addSeven:
				{
					fun_IntentMarkect(arrLink[6]);
					break;
				}
				case R.id.linr_addEight:
				{
					fun_IntentMarkect(arrLink[7]);
					break;
				}
				case R.id.linr_addNine:
				{
					fun_IntentMarkect(arrLink[8]);
					break;
				}
				case R.id.linr_addTen:
				{
					fun_IntentMarkect(arrLink[9]);
					break;
				}
				case R.id.linr_addElevn:
				{
					
					fun_IntentMarkect(arrLink[10]);
					break;
				}
				case R.id.linr_addTleve:
				{
					fun_IntentMarkect(arrLink[11]);
					break;
				}
	
				case R.id.linr_addThirteen:
				{
					fun_IntentMarkect(arrLink[12]);
					break;
				}
				case R.id.linr_addForteen:
				{
					
					fun_IntentMarkect(arrLink[13]);
					break;
				}
				
			}
	
	}		
	public void fun_IntentMarkect(String applink)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id="+applink));
		startActivity(intent);	
	}
}
