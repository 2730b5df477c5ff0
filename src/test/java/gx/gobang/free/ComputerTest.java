/*
 * Tests the computer opponent: it answers each tap on its own thread and hands the clock back,
 * plays black only on allowed points, makes or blocks five by level, and is done once the activity
 * is destroyed.
 */
package gx.gobang.free;

import static org.junit.Assert.*;

import org.junit.Test;

public class ComputerTest extends FiveCase {
	int last() {
		return borad.pasteIds.get(borad.pasteIds.size() - 1);
	}

	@Test
	public void answersABlackPlayer() throws Exception {
		// The opening black stone is placed automatically, so the computer's white answer is
		// already the second stone.
		newGame(2, true);
		assertEquals(2, borad.pasteIds.size());
		assertEquals(CData.CAMP_WHITE, borad.stones.get(last()).camp);
		assertEquals(CData.CAMP_BLACK, borad.curPlayer);
		assertFalse(view.game.clockWhite.bStart);
		for (int i = 0; i < 3; i++) {
			int x = 3 + 3 * i, y = 11;
			tapPoint(x, y);
			assertEquals(CData.CAMP_BLACK, at(x, y));
			waitAi();
			assertEquals(4 + 2 * i, borad.pasteIds.size());
			assertEquals(CData.CAMP_WHITE, borad.stones.get(last()).camp);
			assertEquals(CData.CAMP_BLACK, borad.curPlayer);
			assertTrue(view.game.clockBlack.bStart);
			assertFalse(view.game.clockWhite.bStart);
		}
		borad.bThreadRun = true;											//the computer is thinking
		tapPoint(1, 1);
		// Cleared again so the waitAi check in close holds.
		borad.bThreadRun = false;
		assertEquals(0, at(1, 1));
	}

	@Test
	public void answersAWhitePlayerOnAllowedPoints() throws Exception {
		newGame(3, false);
		assertEquals(1, borad.pasteIds.size());
		for (int i = 0; i < 3; i++) {
			// The first empty point of the top row, so taps never land on a stone already placed.
			int x = 0;
			while (at(x, 0) != 0) x++;
			tapPoint(x, 0);
			waitAi();
			assertEquals(3 + 2 * i, borad.pasteIds.size());
			CStone s = borad.stones.get(last());
			assertEquals(CData.CAMP_BLACK, s.camp);
			assertFalse(borad.lawyer.IsNoHand(s.gx, s.gy));
			assertTrue(view.game.clockWhite.bStart);
		}
	}

	@Test
	public void aComputerFiveEndsTheGame() throws Exception {
		newGame(1, true);
		// White, the computer, gets an open four on row 12, so even easy plays (1, 12) or (6, 12)
		// for five.
		put(2, 12,0, 12,1);
		put(1, 2,12, 3,12, 4,12, 5,12);
		tapPoint(0, 14);
		waitAi();
		assertTrue(borad.bWin);
		assertEquals(CData.CAMP_WHITE, borad.iWin);
		frames(41);
		assertEquals(CData.GS_OVER, view.gameState);
		assertEquals(1, view.game.hintSp.getFrameID());					//white wins
	}

	@Test
	public void leavingWaitsForTheComputer() throws Exception {
		newGame(3, true);
		// Nonzero on purpose: leaving must reset both to 0 while gameMode stays 1.
		five.gameSound = 1;
		five.gameVer = 2;
		tapPoint(3, 11);
		Thread ai = borad.threadAi;
		controller.pause().stop().destroy();
		assertFalse(ai.isAlive());
		assertEquals(1, five.gameMode);
		assertEquals(0, five.gameSound);
		assertEquals(0, five.gameVer);
	}

	@Test
	public void makesItsOwnFiveOnEveryLevel() {
		for (int level = 1; level <= 3; level++) {
			view.iCurLevel = level;
			put(1, 3,10, 4,10, 5,10, 6,10);
			put(2, 3,4, 4,4, 5,4, 6,4);
			borad.ComputerAI(1, true);
			assertTrue(borad.bWin);
			assertEquals(CData.CAMP_WHITE, borad.iWin);
			view.restartGame();
		}
	}

	@Test
	public void blocksAFourOnNormalAndHard() {
		for (int level = 2; level <= 3; level++) {
			view.iCurLevel = level;
			put(2, 3,4, 4,4, 5,4, 6,4);
			// White's (2, 4) leaves (7, 4) the only block; white's own three on row 10 must rank
			// lower.
			put(1, 2,4, 10,10, 11,10, 12,10);
			borad.ComputerAI(1, true);
			assertEquals(CData.CAMP_WHITE, at(7, 4));
			view.restartGame();
		}
	}

	@Test
	public void hardMeetsAnOpenThreeUnlessItCanMakeFour() {
		view.iCurLevel = 3;
		// Black has an open three; white's corner stones build nothing, so hard plays an end of
		// it.
		put(2, 5,9, 6,9, 7,9);
		put(1, 0,0, 14,14);
		borad.ComputerAI(1, true);
		CStone s = borad.stones.get(last());
		assertEquals(9, s.gy);
		assertTrue(s.gx == 4 || s.gx == 8);
		view.restartGame();

		put(2, 5,9, 6,9, 7,9);
		// Given a three of its own, hard makes four instead, its own four ranking above stopping
		// an open four.
		put(1, 10,2, 11,2, 12,2);
		borad.ComputerAI(1, true);
		s = borad.stones.get(last());
		assertEquals(2, s.gy);
		assertTrue(s.gx == 9 || s.gx == 13);
	}

	@Test
	public void blackPassesOverAForbiddenPoint() {
		view.iCurLevel = 3;
		// Filling (7, 7) would make six in row 7, which the lawyer forbids to black.
		put(2, 5,7, 6,7, 8,7, 9,7, 10,7);
		put(1, 0,0, 1,0, 0,1);
		assertTrue(borad.lawyer.IsNoHand(7, 7));
		borad.ComputerAI(2, true);
		assertEquals(0, at(7, 7));
		CStone s = borad.stones.get(last());
		assertEquals(CData.CAMP_BLACK, s.camp);
		assertFalse(borad.lawyer.IsNoHand(s.gx, s.gy));
	}
}
