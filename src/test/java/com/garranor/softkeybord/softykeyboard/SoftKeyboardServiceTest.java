/*
 * Checks the keyboard end to end by tapping real key positions through KeyboardRun: typing and
 * deleting, the enter key's action and look, the password layout, the cancel key and the theme
 * list. Each test calls run.start first, since the editor, service and key lookup all come from
 * it; a test may start again to switch editors.
 */
package com.garranor.softkeybord.softykeyboard;

import static android.inputmethodservice.Keyboard.*;
import static android.text.InputType.*;
import static android.view.inputmethod.EditorInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garranor.softkeybord.R;
import com.garranor.softkeybord.data.themes.Themes;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardServiceTest {
	private final KeyboardRun run = new KeyboardRun();

	/**
	 * Returns the whole editor text, including anything typed earlier in the same start.
	 */
	private String typed(int... codes) {
		for (int code : codes) {
			run.tap(code);
		}
		return run.editor.getText().toString();
	}

	@Test
	public void typesLettersSpaceDeleteAndShifted() {
		run.start(0, TYPE_CLASS_TEXT);
		// x is typed then deleted, and shift stays on for the next letter, so h, i, space, shifted
		// a gives "hi A".
		assertEquals("hi A", typed('h', 'i', ' ', 'x', KEYCODE_DELETE, KEYCODE_SHIFT, 'a'));
	}

	@Test
	public void enterRunsTheEditorsActionElseTypesANewLine() {
		run.start(IME_ACTION_GO, TYPE_CLASS_TEXT);
		int[] action = { 0 };
		// The one-element array lets the lambda keep the id it received.
		run.editor.setOnEditorActionListener((view, id, event) -> (action[0] = id) > 0);
		assertEquals("", typed('\n'));
		assertEquals(IME_ACTION_GO, action[0]);
		// A multi-line text field has no enter action, so the same key types a newline.
		run.start(0, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE);
		assertEquals("\n", typed('\n'));
	}

	private String enterKey(int action) {
		run.start(action, TYPE_CLASS_TEXT);
		Key enter = run.key('\n');
		// Gives the label alone, or for an icon key its label (null here) and the drawable
		// resource the icon came from.
		return enter.icon == null ? enter.label.toString() : enter.label + " " + shadowOf(enter.icon).getCreatedFromResId();
	}

	@Test
	public void theEnterKeyShowsTheEditorsAction() {
		assertEquals("Go", enterKey(IME_ACTION_GO));
		assertEquals("Next", enterKey(IME_ACTION_NEXT));
		assertEquals("Send", enterKey(IME_ACTION_SEND));
		assertEquals("null " + R.drawable.sym_keyboard_search9, enterKey(IME_ACTION_SEARCH));
		assertEquals("null " + R.drawable.sym_keyboard_return, enterKey(IME_ACTION_DONE));
	}

	@Test
	public void aPasswordFieldHidesTheThemeKeyOnLettersAndSymbols() {
		run.start(0, TYPE_CLASS_TEXT);
		// Measured on a plain text field first, to compare with the password layout.
		int mode = run.key(-2).width, theme = run.key(-101).width;
		assertNotNull(run.key(-101).icon);
		run.start(0, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD);
		// The mode key grows by exactly the theme key's width, e.g. 60 and 30 become 90 and 0.
		assertEquals(mode + theme, run.key(-2).width);
		assertEquals(0, run.key(-101).width);
		assertNull(run.key(-101).icon);
		// The symbol layout goes through the same setup, so its theme key stays hidden; switching
		// back types q from the letters.
		assertEquals("1", typed(KEYCODE_MODE_CHANGE, '1'));
		assertEquals(0, run.key(-101).width);
		assertEquals("1q", typed(KEYCODE_MODE_CHANGE, 'q'));
	}

	@Test
	public void theCancelKeyHidesAndItsTouchAreaSitsLower() {
		run.start(0, TYPE_CLASS_TEXT);
		Key cancel = run.key(KEYCODE_CANCEL), space = run.key(' ');
		// Five pixels below the cancel key's drawn bottom is inside its touch area but not the
		// space key's, while five below its top is outside, so its touch area starts lower than
		// its drawing.
		int below = cancel.y + cancel.height + 5;
		assertTrue(cancel.isInside(cancel.x + 1, below));
		assertFalse(cancel.isInside(cancel.x + 1, cancel.y + 5));
		assertFalse(space.isInside(space.x + 1, below));
		assertTrue(run.service.isInputViewShown());
		run.tap(KEYCODE_CANCEL);
		// KeyboardRun's proxy turns the hide request into hideWindow.
		assertFalse(run.service.isInputViewShown());
	}

	@Test
	public void theThemeKeyListsTheThemesAndARowSetsTheBackground() {
		run.start(0, TYPE_CLASS_TEXT);
		run.tap(-101);
		// The list replaced the keyboard view, detaching it.
		assertFalse(run.service.inputView.isAttachedToWindow());
		// One laid-out row per theme, so tapRow can reach any of them.
		assertEquals(Themes.previewImages.length, run.service.themeList.getChildCount());
		run.tapRow(1);
		assertTrue(run.service.inputView.isAttachedToWindow());
		// Row 1 picks the second preview image.
		assertEquals(Themes.previewImages[1], shadowOf(run.service.inputView.getBackground()).getCreatedFromResId());
	}
}
