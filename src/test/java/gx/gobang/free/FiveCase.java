package gx.gobang.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts five as the launcher does and plays it as a player would: taps on gameView, frames by
 * gameView.draw, dialogs answered through their buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class FiveCase {
	ActivityController<five> controller;
	five activity;
	CGameView view;
	CBorad borad;
	Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(five.class).setup();
		activity = controller.get();
		view = activity.gameView;
		borad = view.game.borad;
	}

	@After
	public void close() throws Exception {
		waitAi();
		five.gameMode = 1;
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) view.draw(new Canvas(screen));
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Clicks a button of the dialog on top. */
	void answer(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the centre of a board point. */
	void tapPoint(int gx, int gy) {
		tap(CBorad.posx[gx] + 8, CBorad.posy[gy] + 8);
	}

	/** Start, a level, a side: the game screen after its first frame, and the computer's answer. */
	void newGame(int level, boolean black) throws Exception {
		tap(CData.menuposData[1][0] + 20, CData.menuposData[1][1] + 20);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(level).performClick();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(black ? CGameView.ID_BTN3 : CGameView.ID_BTN4).performClick();
		frames(1);
		if (five.gameMode == 1 && black) {
			for (int i = 0; i < 500 && !(borad.pasteIds.size() == 2 && view.game.clockBlack.bStart); i++) Thread.sleep(10);
		}
	}

	/** Waits for the computer's answer that a player's move started. */
	void waitAi() throws Exception {
		if (borad.threadAi != null) borad.threadAi.join(5000);
		assertTrue(!borad.bThreadRun);
	}

	/** Places camp's stones on the points given as x, y pairs, in that order. */
	void put(int camp, int... xy) {
		for (int i = 0; i < xy.length; i += 2) borad.pasteStone(xy[i + 1] * 15 + xy[i], camp);
	}

	int at(int gx, int gy) {
		return borad.stoneData[gx][gy][1] == CData.QIPAN_EMPTY ? 0 : borad.stoneData[gx][gy][0];
	}
}
