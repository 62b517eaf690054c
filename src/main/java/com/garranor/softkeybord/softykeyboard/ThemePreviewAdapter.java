/*
 * Serves Themes.previewImages as adapter rows. A row is inflated from list_item only when no
 * recycled view is offered. Its image and text views are then kept in a holder stored as the tag,
 * and later calls reuse that holder. Each bind sets the label to the position plus one and the
 * image to that position's drawable id. getCount follows the array length, and getItemId returns
 * the position.
 */
package com.garranor.softkeybord.softykeyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garranor.softkeybord.R;
import com.garranor.softkeybord.data.themes.Themes;

public class ThemePreviewAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;

	private int[] themeIcons = Themes.previewImages;

	public ThemePreviewAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return themeIcons.length;
	}

	@Override
	public Object getItem(int position) {
		// Gives back the boxed drawable id, not a Drawable.
		return themeIcons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ThemePreviewViewHolder viewHolder;
		// A new row needs the inflater. With a null parent, layout_* attributes on the row's root
		// are ignored.
		if (convertView == null) {
			viewHolder = new ThemePreviewViewHolder();

			inflater = (LayoutInflater) context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.list_item, null);

			viewHolder.icon = convertView.findViewById(R.id.imageView1);
			viewHolder.label = convertView.findViewById(R.id.themes_no);

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ThemePreviewViewHolder) convertView.getTag();
		}

		// Numbering is 1-based, so position 2 reads "Theme No :- 3".
		viewHolder.label.setText("Theme No :- "+(position+1));
		viewHolder.icon.setImageResource(themeIcons[position]);

		return convertView;
	}

	class ThemePreviewViewHolder{
		ImageView icon;
		TextView label;
	}
}
