package com.garranor.softkeybord.data.themes;

import com.garranor.softkeybord.R;

/**
 * The keyboard's themes: one preview image each, in the order the theme list shows them.
 */
public class Themes {
	/**
	 * Indexed by list position: the theme list's row count and the clicked row's background both
	 * come from this array.
	 */
	public static int[] previewImages = { R.drawable.theme_preview_1, R.drawable.theme_preview_2,
			R.drawable.theme_preview_3 };
}
