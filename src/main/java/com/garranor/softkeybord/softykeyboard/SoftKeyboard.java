/*
 * Extends Keyboard so that, while keys are parsed from XML, it keeps the enter, space, mode-change
 * and code -101 keys. For the last two it builds an extra key from the same parser, which keeps
 * their layout-defined geometry. updateEnterKey relabels the enter key from the editor's
 * imeOptions. setCompactLayout uses the saved copies to show or hide the -101 key by moving width
 * between it and the mode key. Every key is an OffsetKey, which moves the touch area of the cancel
 * key.
 */
package com.garranor.softkeybord.softykeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.garranor.softkeybord.R;

public class SoftKeyboard extends Keyboard { 

	private Key enterKey;
	private Key spaceKey;
	private Key modeKey;
	private Key modeKeyAlt;
	private Key themeKey;
	private Key themeKeyAlt;
	
	public SoftKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}


	/**
	 * Only the action bits and the no-enter-action flag survive the mask. So with
	 * IME_FLAG_NO_ENTER_ACTION set, no action case matches and the default return icon is used.
	 */
	void updateEnterKey(Resources res, int imeOptions) {
		if (enterKey != null) {
			// Show a label or an icon on the enter key that matches the editor's action
			switch (imeOptions&(EditorInfo.IME_MASK_ACTION |
					EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
			case EditorInfo.IME_ACTION_GO:
				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_go_key);
				break;
			case EditorInfo.IME_ACTION_NEXT:
				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_next_key);
				break;
			case EditorInfo.IME_ACTION_SEARCH:
				enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search9);
				enterKey.label = null;
				break;
			case EditorInfo.IME_ACTION_SEND:
				enterKey.iconPreview = null;
				enterKey.icon = null;
				enterKey.label = res.getText(R.string.label_send_key);
				break;
			default:
				enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return);
				enterKey.label = null;
				break;
			}
		}
	}
	
	/**
	 * Needs modeKey, modeKeyAlt, themeKey and themeKeyAlt all non-null, so the layout must contain
	 * both keys. Hiding gives the theme key's width to the mode key: for example, 50 + 50 becomes
	 * 100 for the mode key and 0 for the theme key.
	 */
	void setCompactLayout(boolean showThemeKey){
		if(showThemeKey){
			modeKey.width = modeKeyAlt.width;
			modeKey.x = modeKeyAlt.x;
			
			themeKey.width = themeKeyAlt.width;
			themeKey.icon = themeKeyAlt.icon;
			themeKey.iconPreview = themeKeyAlt.iconPreview;
		}else{
			modeKey.width = modeKeyAlt.width+themeKeyAlt.width;
			
			themeKey.width = 0;
			themeKey.icon = null;
			themeKey.iconPreview = null;
		}
	}
	
	@Override
	protected Key createKeyFromXml(Resources res, Row parent, int x,int y, XmlResourceParser parser) {
		Key key = new OffsetKey(res, parent, x, y, parser);
		// Reads codes[0], so each key needs at least one code. A later key with the same code
		// replaces the one stored earlier.
		if (key.codes[0] == '\n') {
			enterKey = key;
		} else if (key.codes[0] == ' ') {
			spaceKey = key;
		}else if(key.codes[0] == KEYCODE_MODE_CHANGE){
			modeKey = key;
			// The copy is made from the same parser attributes but is never returned, so later
			// width changes to the live key leave it untouched.
			modeKeyAlt = new OffsetKey(res, parent, x, y, parser);
		}else if(key.codes[0] == -101){
			themeKey = key;
			themeKeyAlt = new OffsetKey(res, parent, x, y, parser);
		}
		return key;
	}

	static class OffsetKey extends Key {
		public OffsetKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
			super(res, parent, x, y, parser);
		}

		@Override public boolean isInside(int x, int y) {
			// Cancel-key touches are tested 10 px higher, which shifts its hit area 10 px
			// downward. For example, a key spanning y 100 to 150 answers touches from 110 to 160.
			return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
		}
	}

}
