/*
 * Checks ThemePreviewAdapter: one row per entry of Themes.previewImages, numbered from one, so
 * position 0 reads "Theme No :- 1". getView reuses a row passed back to it, refilling its text and
 * image for the new position.
 */
package com.garranor.softkeybord.softykeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garranor.softkeybord.R;
import com.garranor.softkeybord.data.themes.Themes;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewAdapterTest
{
	@Test
	public void oneRowPerThemeNumberedFromOne() {
		ThemePreviewAdapter adapter = new ThemePreviewAdapter(RuntimeEnvironment.getApplication());
		assertEquals(Themes.previewImages.length, adapter.getCount());
		// A null convertView makes the adapter build a new row; the parent is null too.
		View row = adapter.getView(0, null, null);
		assertEquals("Theme No :- 1", ((TextView) row.findViewById(R.id.themes_no)).getText().toString());
		// The same object must come back, now showing the third theme's number and image.
		assertSame(row, adapter.getView(2, row, null));
		assertEquals("Theme No :- 3", ((TextView) row.findViewById(R.id.themes_no)).getText().toString());
		ImageView icon = row.findViewById(R.id.imageView1);
		assertEquals(Themes.previewImages[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
	}
}
