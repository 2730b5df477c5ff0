/*
 * Plays the game through the screen as a player would, from the menu and its dialogs to taps on
 * points and buttons and drawn frames, checking board, turn, clocks, hint and pixels; most tests
 * set gameMode 0 so no computer answers.
 */
package gx.gobang.free;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends FiveCase {
	/** Minutes and seconds as shown by one clock's four digit sprites. */
	String shown(CClock c) {
		// Each clock object holds both camps' digit managers; c.camp picks the pair, and each
		// frame ID is the digit numChange set.
		peldelin.engine.Sprite[] m = c.camp == CData.CAMP_BLACK ? c.cnBlack1.spNum : c.cnWhite1.spNum;
		peldelin.engine.Sprite[] s = c.camp == CData.CAMP_BLACK ? c.cnBlack2.spNum : c.cnWhite2.spNum;
		return "" + m[0].getFrameID() + m[1].getFrameID() + ":" + s[0].getFrameID() + s[1].getFrameID();
	}

	@Test
	public void startingANewGame() throws Exception {
		// Taps 20 pixels inside the menu's second button, which opens the level dialog of three
		// buttons.
		tap(CData.menuposData[1][0] + 20, CData.menuposData[1][1] + 20);
		Dialog level = ShadowDialog.getLatestDialog();
		assertEquals(3, ((ViewGroup) level.findViewById(CGameView.ID_RL)).getChildCount());
		level.findViewById(CGameView.ID_BTN2).performClick();
		assertEquals(2, view.iCurLevel);
		assertFalse(level.isShowing());
		ShadowDialog.getLatestDialog().findViewById(CGameView.ID_BTN4).performClick();	//White
		frames(1);
		assertEquals(CData.GS_GAME, view.gameState);
		assertTrue(view.game.btn_huiqi.isVisible() && view.game.btn_restart.isVisible() && view.game.btn_exit.isVisible());
		assertFalse(view.menu.btn_ingame.isVisible());
		assertEquals("05:00", shown(view.game.clockBlack));
		assertEquals("05:00", shown(view.game.clockWhite));
		// The black opening stone sits on the centre point, so the white player moves first and
		// only white's clock runs.
		assertEquals(CData.CAMP_BLACK, at(7, 7));
		assertEquals(1, borad.pasteIds.size());
		assertEquals(CData.CAMP_WHITE, borad.curPlayer);
		assertTrue(view.game.clockWhite.bStart);
		assertFalse(view.game.clockBlack.bStart);
		assertEquals(0xff111111, screen.getPixel(CBorad.posx[7] + 8, CBorad.posy[7] + 8));
	}

	@Test
	public void movesAlternateAndTheLineFollowsTheFinger() throws Exception {
		// In gameMode 0 no computer answers, so every tap places the stone of whichever side is to
		// move.
		five.gameMode = 0;
		newGame(1, true);
		// The board rounds (91-27)/19, about 3.37, to 3 and (187-120)/19, about 3.53, to 4.
		tap(CBorad.posx[3] + 15, CBorad.posy[4] - 1);						//nearest point (3, 4)
		assertEquals(CData.CAMP_WHITE, at(3, 4));
		assertTrue(view.game.clockBlack.bStart);
		assertFalse(view.game.clockWhite.bStart);
		tapPoint(3, 4);													//taken: nothing changes
		assertEquals(2, borad.pasteIds.size());
		assertEquals(CData.CAMP_BLACK, borad.curPlayer);
		tapPoint(5, 5);
		assertEquals(CData.CAMP_BLACK, at(5, 5));
		assertTrue(view.game.clockWhite.bStart);
		assertFalse(view.game.clockBlack.bStart);

		// Pressing draws guide lines through the finger that move with it and go away on the lift.
		touch(MotionEvent.ACTION_DOWN, 100, 200);
		frames(1);
		assertEquals(0xffe53935, screen.getPixel(100, 300));
		touch(MotionEvent.ACTION_MOVE, 200, 250);
		frames(1);
		assertEquals(0xffe53935, screen.getPixel(200, 300));
		assertEquals(0xffe53935, screen.getPixel(100, 250));
		assertNotEquals(0xffe53935, screen.getPixel(100, 300));
		// The lift at (200, 250) places the stone, rounded to (9, 7): (200-27)/19 is about 9.1 and
		// (250-120)/19 about 6.8.
		touch(MotionEvent.ACTION_UP, 200, 250);
		frames(1);
		assertNotEquals(0xffe53935, screen.getPixel(200, 300));
		assertEquals(CData.CAMP_WHITE, at(9, 7));							//the lift placed white's stone
	}

	@Test
	public void blackIsRefusedAForbiddenPoint() throws Exception {
		five.gameMode = 0;
		newGame(1, true);
		// IsThree1_1 at (4, 4): black on (4, 3), (3, 3), (5, 5) and (4, 6).
		int[][] moves = {{0,14}, {4,3}, {2,14}, {3,3}, {4,14}, {5,5}, {6,14}, {4,6}, {8,14}};
		// White's replies go along row 14 two points apart, so white never gets five while black
		// builds the shape.
		for (int[] m : moves) tapPoint(m[0], m[1]);
		assertEquals(10, borad.pasteIds.size());
		tapPoint(4, 4);
		assertEquals(0, at(4, 4));
		assertEquals(CData.GS_TONOT, view.gameState);
		assertTrue(view.game.hintSp.isVisible());
		assertEquals(2, view.game.hintSp.getFrameID());
		assertEquals(CData.CAMP_BLACK, borad.curPlayer);
		// The warning lasts 40 frames to GS_NOT, and the next frame returns to play with the hint
		// hidden.
		frames(40);
		assertEquals(CData.GS_NOT, view.gameState);
		frames(1);
		assertEquals(CData.GS_GAME, view.gameState);
		assertFalse(view.game.hintSp.isVisible());
		tapPoint(10, 3);
		assertEquals(CData.CAMP_BLACK, at(10, 3));
	}

	@Test
	public void fiveInARowEndsTheGame() throws Exception {
		five.gameMode = 0;
		newGame(1, true);
		// White plays down column 0 with gaps while black builds row 7 from 6 to 10 around the
		// opening stone.
		int[][] moves = {{0,0}, {8,7}, {0,2}, {9,7}, {0,4}, {10,7}, {0,6}, {6,7}};
		for (int[] m : moves) tapPoint(m[0], m[1]);
		assertTrue(borad.bWin);
		assertEquals(CData.CAMP_BLACK, borad.iWin);
		frames(1);
		assertEquals(CData.GS_TOOVER, view.gameState);
		assertFalse(view.game.clockBlack.bStart || view.game.clockWhite.bStart);
		// During the next 40 frames the winning stones blink; seeing the first listed one hidden
		// once proves the blink ran.
		boolean blinked = false;
		for (int i = 0; i < 40; i++) {
			frames(1);
			blinked |= !borad.stones.get(view.winStoneId[0]).stone.isVisible();
		}
		assertTrue(blinked);
		assertEquals(CData.GS_OVER, view.gameState);
		assertEquals(0, view.game.hintSp.getFrameID());					//black wins
		assertTrue(view.game.hintSp.isVisible());
		for (int id : view.winStoneId) assertTrue(borad.stones.get(id).stone.isVisible());
		tapPoint(3, 3);
		assertEquals(0, at(3, 3));
	}

	@Test
	public void clocksCountDownForTheMoverAndTimeOutLoses() throws Exception {
		five.gameMode = 0;
		newGame(1, true);
		CClock white = view.game.clockWhite;
		// Moving startTime one second back makes the next frame show 04:59 on white's running
		// clock only.
		white.startTime -= 1000;
		frames(1);
		assertEquals("04:59", shown(white));
		assertEquals("05:00", shown(view.game.clockBlack));
		// With timer at 0, one more elapsed second runs white out of time, so black wins and the
		// end begins.
		white.timer = 0;
		white.startTime -= 1000;
		frames(1);
		assertEquals(CData.CAMP_BLACK, borad.iWin);
		assertEquals(CData.GS_TOOVER, view.gameState);
		frames(40);
		assertEquals(CData.GS_OVER, view.gameState);
		assertEquals(0, view.game.hintSp.getFrameID());
		assertFalse(white.bStart || view.game.clockBlack.bStart);
	}

	@Test
	public void restartAsksThenStartsAgain() throws Exception {
		five.gameMode = 0;
		newGame(3, false);
		tapPoint(3, 3);
		// The third game button asks before restarting, pausing black's running clock while the
		// dialog is up.
		tap(CData.gameposData[2][0] + 10, CData.gameposData[2][1] + 10);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.c1_d_restart), org.robolectric.Shadows.shadowOf(d).getMessage());
		assertFalse(view.game.clockBlack.bStart);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(view.game.clockBlack.bStart);
		tap(CData.gameposData[2][0] + 10, CData.gameposData[2][1] + 10);
		// Confirming clears the stones at once; the next frame starts again with the opening
		// stone, same side and level.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, at(3, 3));
		assertFalse(borad.stones.get(3 * 15 + 3).stone.isVisible());
		frames(1);
		assertEquals(CData.GS_GAME, view.gameState);
		assertEquals(1, borad.pasteIds.size());
		assertEquals(CData.CAMP_BLACK, at(7, 7));
		assertEquals(CData.CAMP_WHITE, borad.iPlayerCamp);
		assertEquals(3, view.iCurLevel);
		assertEquals("05:00", shown(view.game.clockBlack));
	}

	@Test
	public void exitOrBackQuitsToTheMenu() throws Exception {
		five.gameMode = 0;
		newGame(1, true);
		tapPoint(3, 3);
		// Back asks to quit like the exit button and pauses the mover's clock until answered.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(view.game.clockBlack.bStart);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(view.game.clockBlack.bStart);
		tap(CData.gameposData[3][0] + 10, CData.gameposData[3][1] + 10);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(CData.GS_MENU, view.gameState);
		assertTrue(view.menu.btn_ingame.isVisible());
		assertFalse(view.game.btn_exit.isVisible());
		// After a frame in the menu no stones remain, and a new game starts from the opening stone
		// alone.
		frames(1);
		assertEquals(0, borad.pasteIds.size());
		newGame(1, true);
		assertEquals(CData.GS_GAME, view.gameState);
		assertEquals(1, borad.pasteIds.size());
		assertEquals(0, at(3, 3));
	}

	@Test
	public void undoTakesBackTheLastStone() throws Exception {
		five.gameMode = 0;
		newGame(1, true);
		tap(CData.gameposData[1][0] + 10, CData.gameposData[1][1] + 10);	//nothing to take back
		// With one stone, mode 0 takes one back and keeps one: 1 - 1 is below 1, so undo does
		// nothing.
		assertEquals(1, borad.pasteIds.size());
		assertEquals(CData.CAMP_WHITE, borad.curPlayer);
		tapPoint(3, 3);
		tapPoint(4, 4);
		// Only black's (4, 4) goes; the turn and the running clock return to black.
		tap(CData.gameposData[1][0] + 10, CData.gameposData[1][1] + 10);
		assertEquals(0, at(4, 4));
		assertEquals(CData.CAMP_WHITE, at(3, 3));
		assertEquals(CData.CAMP_BLACK, borad.curPlayer);
		assertTrue(view.game.clockBlack.bStart);
		assertFalse(view.game.clockWhite.bStart);
		tapPoint(4, 4);
		assertEquals(CData.CAMP_BLACK, at(4, 4));
	}
}
