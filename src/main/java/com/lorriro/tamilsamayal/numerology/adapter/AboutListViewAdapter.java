/*
 * Turns the About screen's list of maps into rows with a title and a value text view, reusing row
 * views through a holder kept in each view's tag. On every bind both text views get the row's
 * opcode as their tag and this adapter as their click listener. onClick then reads that tag and
 * either opens a share chooser with a Play Store link or, when Internet reports a connection,
 * opens the app's Play Store page.
 */
package com.lorriro.tamilsamayal.numerology.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.helper.Internet;

import java.util.ArrayList;
import java.util.HashMap;

public class AboutListViewAdapter extends BaseAdapter implements View.OnClickListener{

	private Context mContext;
	private final ArrayList<HashMap<String, String>> aboutusList;

	public AboutListViewAdapter(Context context, ArrayList<HashMap<String, String>> aboutus) {
		mContext = context;
		aboutusList = aboutus;
	}

	@Override
	public int getCount() {
		return aboutusList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	static class ViewHolderItem {
		TextView mTextTitle;
		TextView mTextValue;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderItem viewHolder;
		// Inflation and findViewById run only for a fresh row; a recycled convertView already
		// carries its holder in its tag.
		if (convertView == null) {
			LayoutInflater layoutInflator = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflator.inflate(R.layout.aboutus_list_item,
					null);

			viewHolder = new ViewHolderItem();
			viewHolder.mTextTitle = convertView
					.findViewById(R.id.about_title);
			viewHolder.mTextValue = convertView
					.findViewById(R.id.about_value);
			
			

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		HashMap<String, String> aboutusEntry = aboutusList.get(position);
		viewHolder.mTextTitle.setText(aboutusEntry.get("title"));
		viewHolder.mTextValue.setText(aboutusEntry.get("value"));
		
		viewHolder.mTextTitle.setOnClickListener(this);
		viewHolder.mTextValue.setOnClickListener(this);
		
		// The tag is overwritten on every bind, so a recycled view carries this row's opcode and
		// never a previous row's.
		viewHolder.mTextTitle.setTag(aboutusEntry.get("opcode")
				.toString());
		viewHolder.mTextValue.setTag(aboutusEntry.get("opcode")
				.toString());

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tags set in getView are opcode strings such as "SHARE" or "-1"; a code with no case
		// here falls through the switch and nothing happens.
		String opCode=v.getTag().toString();
		switch(opCode){
		case "SHARE":
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody= mContext.getResources().getString(R.string.share_text);
			String appTitle=mContext.getResources().getString(R.string.app_name);
			String playStoreUrl = String.format("https://play.google.com/store/apps/details?id=%s",mContext.getPackageName());

			// The share text resource is formatted with three arguments: the app title, then the
			// store URL twice.
			shareBody=String.format(shareBody, appTitle,playStoreUrl,playStoreUrl);
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.share_subject_text));
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			Intent chooser = Intent.createChooser(sharingIntent,"Share via");
			// Needed because mContext is a non-activity context.
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(chooser);
			break;
		case "RATE":
			Internet mInternet=new Internet(mContext);
			// When Internet.Check returns false, nothing is started.
			if(mInternet.Check()){
				String playStoreUrl2 = String.format("https://play.google.com/store/apps/details?id=%s",mContext.getPackageName());
				Intent mIntent =new Intent(Intent.ACTION_VIEW,Uri.parse(playStoreUrl2));
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(mIntent);

			}	
			break;

		}

	}

}
