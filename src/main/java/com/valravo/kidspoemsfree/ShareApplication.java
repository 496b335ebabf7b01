/*
 * Shares the app as soon as it is constructed: the constructor builds a plain-text send intent
 * with a preset subject and body, then shows the system chooser. The activity passed in launches
 * the chooser and supplies the context for the fallback toast.
 */
package com.valravo.kidspoemsfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

public class ShareApplication 
{
	private Activity mActivity;
	public ShareApplication(Activity activity) 
	{
		mActivity = activity;
		
		Intent sendIntent = new Intent(Intent.ACTION_SEND);		
		sendIntent.setType("text/plain"); 
		
		 sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,  new String[]{"write email address"});
		 sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SampleStudio");
		 sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Keep Loving SampleStudio!!!\n"+
			  "I am using Kid Poems SampleStudio App:   \n\n" +
			  "https://play.google.com/store/apps/details?id=com.valravo.kidspoemsfree\n"+
			  "For More SampleStudio Apps Click here: "+
			  " https://play.google.com/store/apps/developer?id=SampleStudio");
		
		 try {
	         // createChooser lists every handler of text/plain, not only mail apps.
	         mActivity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
	     } catch (ActivityNotFoundException ex)
	     {
	         Toast.makeText(mActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	     }
	}
	public void fun_ShareYourApplication() 
	{
	}
}
