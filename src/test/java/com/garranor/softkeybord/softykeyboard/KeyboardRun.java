/*
 * Drives SoftKeyboardService inside Robolectric. start builds an EditText and the service, gives
 * the window a token, routes the service's privileged operations to a proxy, starts input on the
 * editor's connection and shows the window. tap and tapRow send a down and an up at the center of
 * a key or list row through touch, and idle runs the main looper so posted work happens. The run
 * test taps keys named by system properties, prints the editor text and key details, and saves an
 * image of whichever view is attached; the other tests reuse these helpers.
 */
package com.garranor.softkeybord.softykeyboard;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.*;
import android.text.InputType;
import android.view.inputmethod.InputMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the keyboard on an editor as the system would, taps -Dkeys= (key codes; row:N taps a theme),
 * prints the result and draws the keyboard into target/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardRun {
	EditText editor;
	SoftKeyboardService service;

	/**
	 * May be called again within a test: each call makes a fresh editor and service, and the
	 * fields then point at them.
	 */
	void start(int imeOptions, int inputType) {
		editor = new EditText(RuntimeEnvironment.getApplication());
		editor.setImeOptions(imeOptions);
		editor.setInputType(inputType);
		// Filled in by onCreateInputConnection with the editor's imeOptions and inputType, which
		// the service reads back through getCurrentInputEditorInfo.
		EditorInfo info = new EditorInfo();
		service = Robolectric.buildService(SoftKeyboardService.class).create().get();
		// The window needs a token before it can be shown.
		callInstanceMethod(service.getWindow(), "setToken", from(IBinder.class, new Binder()));
		// The system hides the keyboard when it asks to be hidden
		Object system = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IInputMethodPrivilegedOperations.class },
				(proxy, method, args) -> {
					// Only the hide request is handled, since the cancel key's requestHideSelf
					// reaches it; the fourth argument is the future that reports the hide as done.
					if (method.getName().equals("hideMySoftInput")) {
						service.hideWindow();
						((CompletableFuture<Object>) args[3]).complete(null);
					}
					return null;
				});
		// Points the service's private mPrivOps holder at the proxy by reflection.
		callInstanceMethod(getField(service, "mPrivOps"), "set", from(IInputMethodPrivilegedOperations.class, system));
		((InputMethod) service.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
		service.showWindow(true);
		// Lets posted messages run before the first tap.
		idle();
	}

	/**
	 * Searches the layout now in the view by each key's first code; null when no key has it, so
	 * tapping an absent code fails with a NullPointerException.
	 */
	Keyboard.Key key(int code) {
		for (Keyboard.Key key : service.inputView.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				return key;
			}
		}
		return null;
	}

	void tap(int code) {
		// Touches the key's center: a key at x 0 and width 100 is touched at x 50.
		touch(service.inputView, key(code).x + key(code).width / 2, key(code).y + key(code).height / 2);
	}

	void tapRow(int row) {
		// getChildAt counts only rows laid out, so the row must be on screen; the touch point is
		// its middle in the list's coordinates.
		View view = service.themeList.getChildAt(row);
		touch(service.themeList, view.getWidth() / 2, (view.getTop() + view.getBottom()) / 2);
	}

	public static void touch(View view, int x, int y) {
		// Down and up share one timestamp and come at once, so no long-press timing is involved.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	public static void idle() {
		// Advances the main looper by a second, running every message due in that time, delayed
		// ones included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void run() throws Exception {
		start(Integer.getInteger("imeOptions", 0),
				Integer.getInteger("inputType", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
		// An empty or absent property splits into one empty entry, which is skipped; entries are
		// decimal codes such as 104 for h, or row:N.
		for (String key : System.getProperty("keys", "").split(",")) {
			if (key.startsWith("row:")) {
				tapRow(Integer.parseInt(key.substring(4)));
			} else if (!key.isEmpty()) {
				tap(Integer.parseInt(key));
			}
		}
		System.out.println("text: " + editor.getText());
		// Code 10 is the enter key; a null label means it shows an icon.
		System.out.println("enter key: " + (key(10).label != null ? key(10).label : "icon"));
		// In a text password field the theme key is 0 wide and the mode key takes its width.
		System.out.println("mode key width: " + key(-2).width + ", theme key width: " + key(-101).width);
		// After the theme key the list is the input view, so only one of the two is attached;
		// writing fails if the target directory does not exist.
		View shown = service.inputView.isAttachedToWindow() ? service.inputView : service.themeList;
		Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
		shown.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/keyboard.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
