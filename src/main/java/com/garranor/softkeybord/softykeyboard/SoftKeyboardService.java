/*
 * Runs the input method. onCreate builds the letter and symbol layouts once, and onCreateInputView
 * builds a KeyboardView and a theme ListView that take turns as the input view. Each start of
 * input puts the letter layout back through setKeyboard, which adjusts the layout for the current
 * editor before showing it. onKey turns each tapped code into an edit on the current
 * InputConnection, a layout switch, a hide request or a swap to the theme list. Choosing a row in
 * the list sets that theme's preview image as the keyboard background.
 */
package com.garranor.softkeybord.softykeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ListView;

import com.garranor.softkeybord.R;
import com.garranor.softkeybord.data.themes.Themes;

/**
 * The input method: types the keys tapped on a KeyboardView; the -101 key shows the theme list.
 */
public class SoftKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	KeyboardView inputView;
	ListView themeList;
	/**
	 * Built once and reused, so onKey can tell which layout is showing by comparing the view's
	 * keyboard to these references.
	 */
	private SoftKeyboard qwertyKeyboard;
	private SoftKeyboard symbolsKeyboard;

	@Override
	public void onCreate() {
		super.onCreate();
		qwertyKeyboard = new SoftKeyboard(this, R.xml.qwerty);
		symbolsKeyboard = new SoftKeyboard(this, R.xml.symbols);
	}

	@Override
	public View onCreateInputView() {
		inputView = new KeyboardView(this, null);
		inputView.setOnKeyboardActionListener(this);
		themeList = new ListView(this);
		themeList.setAdapter(new ThemeListAdapter(this));
		// The row position indexes Themes.previewImages directly, so the adapter must give one row
		// per entry, in that array's order.
		themeList.setOnItemClickListener((parent, row, position, id) -> {
			inputView.setBackgroundResource(Themes.previewImages[position]);
			setInputView(inputView);
		});
		return inputView;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// Every start of input, including a restart, returns to the letter layout even if symbols
		// were showing.
		setKeyboard(qwertyKeyboard);
	}

	private void setKeyboard(SoftKeyboard keyboard) {
		// Read on each switch, so the enter key and theme key follow the current editor; the mode
		// key also goes through here.
		EditorInfo info = getCurrentInputEditorInfo();
		// Only the class and variation bits of inputType are compared, so flags such as multi-line
		// don't matter: a text password matches, while a number password (another class) or plain
		// text does not.
		keyboard.updateEnterKey(getResources(), info.imeOptions);
		// A text password field hides the theme key
		keyboard.setCompactLayout((info.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
				!= (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
		inputView.setKeyboard(keyboard);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			ic.deleteSurroundingText(1, 0);
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// onKey never clears shift after a character, so it acts as a lock until tapped again.
			inputView.setShifted(!inputView.isShifted());
		} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			// Anything other than the letter layout switches to letters; going through setKeyboard
			// sets up the enter and theme keys again.
			setKeyboard(inputView.getKeyboard() == qwertyKeyboard ? symbolsKeyboard : qwertyKeyboard);
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			requestHideSelf(0);
		} else if (primaryCode == -101) {
			// The list replaces the keyboard as the input view until a row is chosen.
			setInputView(themeList);
		} else if (primaryCode == '\n') {
			// sendDefaultEditorAction returns false when the editor has no enter action, as in a
			// multi-line field, which then gets a newline instead.
			if (!sendDefaultEditorAction(true)) {
				ic.commitText("\n", 1);
			}
		} else {
			// Any other code is typed as one char; with shift on, 'a' becomes "A" through
			// toUpperCase.
			String text = String.valueOf((char) primaryCode);
			ic.commitText(inputView.isShifted() ? text.toUpperCase() : text, 1);
		}
	}

	/**
	 * Only onKey acts; presses, releases, raw text and swipes are ignored.
	 */
	@Override public void onPress(int primaryCode) {}
	@Override public void onRelease(int primaryCode) {}
	@Override public void onText(CharSequence text) {}
	@Override public void swipeLeft() {}
	@Override public void swipeRight() {}
	@Override public void swipeDown() {}
	@Override public void swipeUp() {}
}
