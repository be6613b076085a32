/*
 * Binds an array of GridItems to grid cells, each showing the item's image resource and label, and
 * reuses cell views through a ViewHolder kept in the view tag. On every bind the item's tag string
 * is also copied onto the image view's tag.
 */
package com.lorriro.tamilsamayal.numerology.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.GridItems;
import com.lorriro.tamilsamayal.numerology.R;

public class BasicGridAdapter extends BaseAdapter {

	private GridItems[] gridItems;
	private Context mContext;

	public BasicGridAdapter(Context context,
			GridItems[] data) {
		gridItems = data;
		mContext = context;
	}

	public static class ViewHolder {
		public TextView txtView;
		public ImageView imgView;
	}

	@Override
	public int getCount() {
		// The count comes from the array passed to the constructor, which is held directly and not
		// copied, so changes to its elements show up on the next bind.
		return gridItems.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View views = convertView;
		ViewHolder holder;

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			holder = new ViewHolder();
			views = inflater.inflate(R.layout.grid_item_cell, null);
			holder.txtView = views.findViewById(R.id.grid_item_title);
			holder.imgView = views.findViewById(R.id.grid_item_image);
			views.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GridItems item = gridItems[position];
		holder.imgView.setImageResource(item.getImage());
		// Overwritten on each bind, so a recycled cell's image carries this item's tag.
		holder.imgView.setTag(item.getTag());
		// An empty label clears the text view, so a recycled cell keeps no old label.
		if (!item.getLabel().equalsIgnoreCase("")){
			holder.txtView.setText(item.getLabel());
		} else {
			holder.txtView.setText("");
		}		
		return views;
	}
}
