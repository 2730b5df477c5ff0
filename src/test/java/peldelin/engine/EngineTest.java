/*
 * Robolectric tests for the small sprite engine, each building objects from the app's drawables
 * through the shared application context. They cover frame stepping, clamping and scaling of a
 * Sprite, press and release tracking of a PicButton through ButtonManager, depth ordering in
 * LayerManager painted into a real bitmap, and zero-padded digits from CNumberManager. Results are
 * read through getters and pixel reads, so the drawable sizes, such as the 16x24 digit frames,
 * feed straight into the expected numbers.
 */
package peldelin.engine;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import gx.gobang.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes paint write real pixels, which the depth test reads back with
 * getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {
	Context ct = RuntimeEnvironment.getApplication();

	@Test
	public void spriteStepsThroughItsActions() {
		// num0..num9 are 16x24 frames; action 0 plays 0..2 then action 1 plays 3..5 then back.
		Sprite sp = new Sprite(ct, R.drawable.num0, 10, 0, 0, 2, new int[][]{{0,2,1}, {3,5,0}});
		int[] seen = new int[8];
		// Sampling every second of sixteen calls gives 1,2,3,4,5,0,1,2, so the frame advances once
		// per two calls and runs from action 0 into action 1 and back to 0.
		for (int i = 0; i < 16; i++) {
			sp.FrameProc(1);
			if (i % 2 == 1) seen[i / 2] = sp.getFrameID();
		}
		assertArrayEquals(new int[]{1, 2, 3, 4, 5, 0, 1, 2}, seen);
		sp.changeAction(1);
		assertEquals(3, sp.getFrameID());
		// Two backward calls move one frame, matching the forward pace, and crossing under action
		// 1's first frame also switches the action.
		sp.FrameProc(-1);
		sp.FrameProc(-1);
		assertEquals(2, sp.getFrameID());							//below action 1: action 0 at its last frame
		assertEquals(0, sp.getActionID());
		// A negative action id leaves the current action unchanged.
		sp.changeAction(-1);
		assertEquals(0, sp.getActionID());
		// With bStop set, further steps leave the frame where it is.
		sp.bStop = true;
		sp.FrameProc(1);
		sp.FrameProc(1);
		assertEquals(2, sp.getFrameID());

		// nextFrame at frame 9 and prevFrame at frame 0 do not move the frame.
		sp.setFrame(9);
		sp.nextFrame();
		assertEquals(9, sp.getFrameID());
		sp.setFrame(0);
		sp.prevFrame();
		assertEquals(0, sp.getFrameID());

		// Alpha is clamped into 0..255.
		sp.setAlpha(-5);
		assertEquals(0, sp.getAlpha());
		sp.setAlpha(300);
		assertEquals(255, sp.getAlpha());

		assertEquals(16, sp.getWidth());
		// The second call, with a negative and a zero factor, keeps the first scale, so width is
		// 16 times 2, 32, and height 24 times 0.5, 12; setMiddle then gives (480 - 32) / 2 = 224
		// and (320 - 12) / 2 = 154.
		sp.setScale(2, 0.5);
		sp.setScale(-1, 0);
		assertEquals(32, sp.getWidth());
		assertEquals(12, sp.getHeight());
		sp.setMiddle();
		assertEquals(224, sp.nX);
		assertEquals(154, sp.nY);
	}

	@Test
	public void buttonClicksOnceAndNeverWhenHidden() {
		ButtonManager bm = new ButtonManager();
		PicButton btn = new PicButton(ct, R.drawable.game_btn1, 1, 100, 100, 0);			//88x32
		bm.append(btn);
		// Action 0 presses and 1 moves; release reports a click once per press, so a second
		// release with no new press returns false.
		bm.listener(110, 110, 0);
		assertTrue(btn.release(110, 110));
		assertFalse(btn.release(110, 110));

		bm.listener(110, 110, 0);
		bm.listener(300, 300, 1);											//moving does not drop a press
		assertFalse(btn.release(300, 300));									//but lifting outside does

		btn.bTrace = true;													//a traced press follows the finger
		bm.listener(110, 110, 0);
		bm.listener(300, 300, 1);
		bm.listener(120, 120, 1);
		assertTrue(btn.release(120, 120));
		// A traced press last moved outside the button gives no click even when released back on
		// it.
		bm.listener(110, 110, 0);
		bm.listener(300, 300, 1);
		assertFalse(btn.release(110, 110));

		// A hidden button ignores presses, so its release never clicks.
		btn.hide();
		bm.listener(110, 110, 0);
		assertFalse(btn.release(110, 110));
	}

	@Test
	public void layersPaintByDepthAndPressedButtonsSmaller() {
		Bitmap bmp = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		LayerManager lm = new LayerManager();
		Sprite white = new Sprite(ct, R.drawable.stone1, 1, 0, 0, 0, null);
		Sprite black = new Sprite(ct, R.drawable.stone0, 1, 0, 0, 0, null);
		Sprite bg = new Sprite(ct, R.drawable.menu_bg, 1, 0, 0, 0, null);
		lm.append(white, 2);
		lm.append(black, 2);
		lm.append(bg, 1);
		// Depth 1 paints first, so the background lies under both stones at depth 2; hiding the
		// stones one by one exposes each layer below at (8,8).
		lm.paint(new Canvas(bmp));
		assertEquals(0xff111111, bmp.getPixel(8, 8));						//same depth: the later on top
		black.hide();
		lm.paint(new Canvas(bmp));
		assertEquals(0xfff5f5f5, bmp.getPixel(8, 8));
		white.hide();
		lm.paint(new Canvas(bmp));
		assertEquals(0xff1e5a32, bmp.getPixel(8, 8));

		PicButton btn = new PicButton(ct, R.drawable.game_btn1, 1, 100, 100, 0);
		// setSmall makes a pressed button paint shrunken, so after the press its corner at
		// (101,101) shows background while its inside at (110,110) still shows the button.
		btn.setSmall();
		lm.append(btn, 3);
		btn.listener(110, 110, 0);
		lm.paint(new Canvas(bmp));
		assertEquals(0xff1e5a32, bmp.getPixel(101, 101));
		assertEquals(0xff6d3b12, bmp.getPixel(110, 110));
	}

	@Test
	public void numbersShowZeroPadded() {
		LayerManager lm = new LayerManager();
		CNumberManager cn = new CNumberManager(ct, new SpriteData(), lm, 0, 2, R.drawable.num0, 39, 402, 17, 0);
		// After init(false) the digits stay hidden until show is called.
		cn.init(false);
		assertFalse(cn.spNum[0].isVisible());
		cn.show();
		assertTrue(cn.spNum[1].isVisible());
		// The second digit sits at 56, which is 39 plus 17 from the constructor arguments.
		assertEquals(56, cn.spNum[1].nX);
		// The first sprite takes the tens and the second the units, so 5 shows as 0 and 5, and 59
		// as 5 and 9.
		cn.numChange(5, cn.spNum);
		assertEquals(0, cn.spNum[0].getFrameID());
		assertEquals(5, cn.spNum[1].getFrameID());
		cn.numChange(59, cn.spNum);
		assertEquals(5, cn.spNum[0].getFrameID());
		assertEquals(9, cn.spNum[1].getFrameID());
		cn.hide();
		assertFalse(cn.spNum[0].isVisible());
	}
}
