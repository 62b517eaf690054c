/*
 * Feeds Themes.previewImages into a list, one row per drawable id. Each new row inflates list_item
 * once and stores its image and text views in a holder set as the view's tag, so recycled rows
 * skip the lookups. Every call then fills in a 1-based theme number and the preview drawable. The
 * count comes from the array length and each id equals its position.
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

public class ThemeListAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;

	// Resource Id for theme preview
	private int[] themeIcons = Themes.previewImages;

	public ThemeListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return themeIcons.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable resource id, boxed as an Integer.
		return themeIcons[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ThemeListViewHolder viewHolder;
		// The inflater is fetched only for new rows. Inflating with a null parent drops the root's
		// layout_* attributes.
		if (convertView == null) {
			viewHolder = new ThemeListViewHolder();

			inflater = (LayoutInflater) context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.list_item, null);

			viewHolder.icon = convertView.findViewById(R.id.imageView1);
			viewHolder.label = convertView.findViewById(R.id.themes_no);

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ThemeListViewHolder) convertView.getTag();
		}

		// Position 0 is shown as "Theme No :- 1".
		viewHolder.label.setText("Theme No :- "+(position+1));
		viewHolder.icon.setImageResource(themeIcons[position]);

		return convertView;
	}

	class ThemeListViewHolder{
		ImageView icon;
		TextView label;
	}

}
