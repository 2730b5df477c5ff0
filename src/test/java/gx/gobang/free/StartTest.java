/*
 * Robolectric tests that drive the game's start activity through the activity, view, screen and
 * input helpers inherited from FiveCase. Each test feeds key events, taps or direct calls, then
 * checks window flags, game state, dialogs, started intents or rendered pixels. The options test
 * builds COption screens from one captured intent and reads the mode back from the shared five
 * object, so each of its three rounds depends on the value the round before left behind.
 */
package gx.gobang.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.admob.android.ads.AdView;
import com.qwapi.adclient.android.view.QWAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class StartTest extends FiveCase {
	@Test
	public void opensOnTheMenu() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(CData.GS_MENU, view.gameState);
		assertEquals(View.VISIBLE, ((AdView) activity.findViewById(R.id.ad)).getVisibility());
		assertTrue(activity.qwadview instanceof QWAdView);
		assertNotNull(activity.qwadview.getParent());
		// The pixel probes run after one frame step; three fall on the menu buttons and the last
		// on a spot that must show only the menu background.
		frames(1);
		assertEquals(0xff1e5a32, screen.getPixel(20, 20));				//menu_bg
		assertEquals(0xfff2c94c, screen.getPixel(202, 110));			//Start
		assertEquals(0xfff2c94c, screen.getPixel(202, 201));			//Options
		assertEquals(0xfff2c94c, screen.getPixel(202, 296));			//Exit
		assertEquals(0xff1e5a32, screen.getPixel(160, 70));				//no game button
	}

	@Test
	public void backOrExitAsksBeforeLeaving() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(activity.getString(R.string.d_exit), shadowOf(d).getMessage());
		// Declining keeps the activity running and returns to the menu, where the in-game button
		// must now be visible.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(CData.GS_MENU, view.gameState);
		assertTrue(view.menu.btn_ingame.isVisible());

		// Tapping 20 pixels inside the origin of menu row 3 raises the same dialog object again,
		// so the test keeps using d instead of fetching the latest dialog.
		tap(CData.menuposData[3][0] + 20, CData.menuposData[3][1] + 20);
		assertTrue(d.isShowing());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backLeavesHelp() {
		// Help replaces what the content frame shows, so after back the frame must again hold
		// exactly one child, the game view itself.
		activity.startHelp();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(CData.GS_MENU, view.gameState);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertSame(view, content.getChildAt(0));
	}

	@Test
	public void optionsSetTheMode() {
		// Row 2 of the menu positions opens options; the intent is only captured, then reused to
		// build each COption screen below.
		tap(CData.menuposData[2][0] + 20, CData.menuposData[2][1] + 20);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(COption.class.getName(), intent.getComponent().getClassName());

		COption option = Robolectric.buildActivity(COption.class, intent).setup().get();
		assertTrue(option.modeCheck.isChecked());
		// A screen opens ticked when gameMode is 1 and cleared when 0; clicking list position 1
		// flips the box and back stores it, so here 1, click, back gives 0, and the next round
		// gives 1.
		option.getListView().performItemClick(null, 1, 0);
		option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, five.gameMode);
		assertTrue(option.isFinishing());

		option = Robolectric.buildActivity(COption.class, intent).setup().get();
		assertFalse(option.modeCheck.isChecked());
		option.getListView().performItemClick(null, 1, 0);
		option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, five.gameMode);

		// Setting the mode by hand proves a fresh screen reads the current value, and back with no
		// click keeps it.
		five.gameMode = 0;													//the box was left ticked without back
		option = Robolectric.buildActivity(COption.class, intent).setup().get();
		assertFalse(option.modeCheck.isChecked());
		option.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, five.gameMode);
	}

	@Test
	public void everyIdIsAaptsId() throws Exception {
		Resources res = activity.getResources();
		// Each nested R type except styleable, whose int[] fields getInt cannot read, is checked
		// so that every constant maps to the same entry by name, type and package, and back from
		// id to name.
		for (Class<?> type : R.class.getClasses()) {
			if (type == R.styleable.class) continue;
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				assertEquals(f.getName(), id, res.getIdentifier(f.getName(), type.getSimpleName(), "gx.gobang.free"));
				assertEquals(f.getName(), res.getResourceEntryName(id));
			}
		}
		// The AdView styleable must list its attributes in exactly this order, because styleable
		// index constants address positions in this array.
		assertArrayEquals(new int[]{R.attr.testing, R.attr.backgroundColor, R.attr.textColor, R.attr.keywords,
				R.attr.refreshInterval, R.attr.isGoneWithoutAd}, R.styleable.com_admob_android_ads_AdView);
	}
}
