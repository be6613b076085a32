/*
 * Builds the About screen. onCreate fills a list of string maps, one per row, each with "title",
 * "value" and "opcode" keys, and hands the list to AboutListViewAdapter, which renders the rows
 * and acts on the opcode when a row is tapped. Rows with opcode "-1" only display text, while
 * "SHARE" and "RATE" start actions in the adapter. The toolbar's up arrow goes back through
 * onBackPressed, and a popup ad is set up through ClAppHelper once the list is bound.
 */
package com.lorriro.tamilsamayal.numerology.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.adapter.AboutListViewAdapter;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class About extends AppCompatActivity {

	private ListView aboutusListView;
	/**
	 * The adapter keeps this same list reference and reads rows by position, so the order of
	 * insertion below is the order shown on screen.
	 */
	private ArrayList<HashMap<String, String>> aboutUsList;
	private AboutListViewAdapter adapter;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		aboutusListView = findViewById(R.id.about_us_list_view);
		aboutUsList = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> appnameEntry = new HashMap<String, String>();
		appnameEntry.put("title", "Application Name");
		appnameEntry.put("value", 
				getResources().getString(R.string.app_name));
		// "-1" marks a row with no action, because the adapter's switch matches only "SHARE" and
		// "RATE".
		appnameEntry.put("opcode", "-1");
		aboutUsList.add(appnameEntry);

		HashMap<String, String> appVersionEntry = new HashMap<String, String>();
		appVersionEntry.put("title", "Build Version");
		appVersionEntry.put("value", 
				"1.0.1");
		appVersionEntry.put("opcode", "-1");
		aboutUsList.add(appVersionEntry);

		HashMap<String, String> appTellFrndEntry = new HashMap<String, String>();
		appTellFrndEntry.put("title", "Tell a Friend");
		appTellFrndEntry.put("value", getResources().getString(
				R.string.tell_friend));
		appTellFrndEntry.put("opcode", "SHARE");
		aboutUsList.add(appTellFrndEntry);

		HashMap<String, String> appRateUsEntry = new HashMap<String, String>();
		appRateUsEntry.put("title", getResources().getString(R.string.rateus));
		appRateUsEntry.put("value", getResources()
				.getString(R.string.rateus_str));
		appRateUsEntry.put("opcode", "RATE");
		aboutUsList.add(appRateUsEntry);
		
		HashMap<String, String> appDevanameEntry = new HashMap<String, String>();
		appDevanameEntry.put("title", "Developer");
		appDevanameEntry.put("value", getResources().getString(
				R.string.developer_name));
		appDevanameEntry.put("opcode", "-1");
		aboutUsList.add(appDevanameEntry);
		
		HashMap<String, String> appDeveEmailEntry = new HashMap<String, String>();
		appDeveEmailEntry.put("title", "Developer Email");
		appDeveEmailEntry.put("value", getResources().getString(
				R.string.developer_email));
		appDeveEmailEntry.put("opcode", "-1");
		aboutUsList.add(appDeveEmailEntry);
		



		HashMap<String, String> appDevawebsiteEntry = new HashMap<String, String>();
		appDevawebsiteEntry.put("title", "Developer Website");
		appDevawebsiteEntry.put("value", getResources().getString(
				R.string.developer_website));
		appDevawebsiteEntry.put("opcode", "-1");
		aboutUsList.add(appDevawebsiteEntry);

		HashMap<String, String> appCreditsEntry = new HashMap<String, String>();
		appCreditsEntry.put("title", getResources().getString(R.string.credit));
		appCreditsEntry.put("value", getResources().getString(
				R.string.credit_str));
		appCreditsEntry.put("opcode", "CREDIT");
		aboutUsList.add(appCreditsEntry);

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		HashMap<String, String> appCopyRightEntry = new HashMap<String, String>();
		appCopyRightEntry.put("title", "Copy Right");
		appCopyRightEntry.put(
				"value",
				String.format(
						getResources().getString(R.string.copyright),
						String.valueOf(year))
				);
		appCopyRightEntry.put("opcode", "-1");
		aboutUsList.add(appCopyRightEntry);


		// The application context is passed, so every startActivity in the adapter needs
		// FLAG_ACTIVITY_NEW_TASK, which the adapter adds.
		adapter = new AboutListViewAdapter(this.getApplicationContext(), aboutUsList);
		aboutusListView.setAdapter(adapter);
		ClAppHelper.getInstance().initPopupAd(this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared app menu; returning true makes the menu show.
		getMenuInflater().inflate(R.menu.app_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home (the up arrow) is consumed here as a back press; any other item goes to the
		// superclass, and its result is returned.
		boolean mReturnValue = false;
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			mReturnValue = true;
		}else{
			mReturnValue = super.onOptionsItemSelected(item);
		}

		return mReturnValue;
	}


}
