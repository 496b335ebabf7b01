/*
 * Shows one poem. onCreate reads the list kind and position from the intent, moves a cursor over
 * the same ordered query the tapped list used, and shows that row. It keeps the row's _id and flag
 * in fields, because the favourite button's listener writes them later by reopening the helper
 * that onCreate closed.
 */
package com.valravo.kidspoemsfree;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.valravo.DataBaseModel.DataBaseSampleActivity;

/**
 * Shows the poem at key_Posistion among all stored poems (key_TagClickStatus 0) or among the
 * favourites (1); it can mark or unmark that poem as a favourite and share the app.
 */
public class Activity_ReadStory extends Activity
{
	private DataBaseSampleActivity db;
	private long mId;
	private int mFavourite;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_readstory);
		db = new DataBaseSampleActivity(getApplicationContext());
		db.open();
		// A missing key_TagClickStatus defaults to 0, the all-poems query. Any other value uses
		// the favourites query.
		Cursor cur = getIntent().getIntExtra("key_TagClickStatus", 0) == 0 ? db.getEmpValues() : db.getEmpValues(1);
		// The position must fall inside the result. If it is past the last row, moveToPosition
		// returns false and the reads below throw.
		cur.moveToPosition(getIntent().getIntExtra("key_Posistion", 0));
		mId = cur.getLong(0);
		mFavourite = cur.getInt(3);
		((TextView) findViewById(R.id.txt_Title)).setText(cur.getString(1));
		((TextView) findViewById(R.id.txt_Poem)).setText(cur.getString(2));
		cur.close();
		db.close();

		findViewById(R.id.btn_Favourite).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 1 - x flips 0 to 1 and 1 to 0. The new value is written straight away on each
				// click.
				mFavourite = 1 - mFavourite;
				db.open();
				db.setFavourite(mId, mFavourite);
				db.close();
			}
		});
		findViewById(R.id.btn_Share).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new ShareApplication(Activity_ReadStory.this);
			}
		});
	}
}
