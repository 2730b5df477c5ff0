package gx.gobang.free;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** The board's rules, on boards built through pasteStone. */
public class RulesTest extends FiveCase {
	void assertWin(int camp, int... ids) {
		assertTrue(borad.bWin);
		assertEquals(camp, borad.iWin);
		int[] won = view.winStoneId.clone();
		Arrays.sort(won);
		assertArrayEquals(ids, won);
		view.restartGame();
	}

	@Test
	public void fiveInEachDirectionAndAtTheEdges() {
		put(2, 0,0, 1,0, 3,0, 4,0);											//top edge, across
		assertFalse(borad.bWin);
		put(2, 2,0);
		assertWin(2, 0, 1, 2, 3, 4);
		put(1, 0,10, 0,11, 0,12, 0,13, 0,14);								//left edge, down
		assertWin(1, 150, 165, 180, 195, 210);
		put(1, 11,11, 12,12, 13,13, 14,14, 10,10);							//into the corner
		assertWin(1, 160, 176, 192, 208, 224);
		put(2, 14,0, 13,1, 11,3, 10,4, 12,2);								//the other diagonal
		assertWin(2, 14, 28, 42, 56, 70);
	}

	@Test
	public void fourIsNotFiveButALongLineIs() {
		put(2, 3,7, 4,7, 5,7, 6,7, 8,7);									//a gap
		put(1, 7,7);
		put(2, 3,8, 4,8, 5,8, 6,8);
		put(1, 2,8, 7,8);													//four held at both ends
		put(2, 1,9, 2,9, 4,9, 5,9);
		put(1, 3,9);														//another camp's stone in the line
		assertFalse(borad.bWin);
		put(1, 2,5, 3,5, 4,5, 6,5, 7,5, 5,5);								//six of white
		assertTrue(borad.bWin);
		assertEquals(1, borad.iWin);
		for (int id : view.winStoneId) assertTrue(id >= 77 && id <= 82);
	}

	/** Black to move in play taps (x, y): true when the move was refused as forbidden. */
	boolean refused(int x, int y) {
		view.gameState = CData.GS_GAME;
		borad.checkPaste(CBorad.posx[x] + 8, CBorad.posy[y] + 8);
		boolean b = view.gameState == CData.GS_TONOT;
		assertEquals(b, at(x, y) == 0);
		view.restartGame();
		borad.curPlayer = 2;
		return b;
	}

	@Test
	public void blackMayNotPlayAForbiddenPoint() {
		five.gameMode = 0;
		put(2, 7,6, 6,6, 8,8, 7,9);											//three
		borad.curPlayer = 2;
		assertTrue(refused(7, 7));
		put(2, 7,5, 6,7, 8,7, 9,7, 7,8, 7,9);								//four
		borad.curPlayer = 2;
		assertTrue(refused(7, 7));
		put(2, 5,7, 6,7, 8,7, 9,7, 10,7);									//long
		borad.curPlayer = 2;
		assertTrue(refused(7, 7));
		put(2, 3,7, 4,7, 5,7, 6,7, 8,7);									//long, the stone second from the end
		borad.curPlayer = 2;
		assertTrue(refused(7, 7));
		put(2, 7,6, 6,6, 8,8);												//not a shape
		borad.curPlayer = 2;
		assertFalse(refused(7, 7));
		put(2, 5,7, 5,9, 4,10);												//three without (6, 7)
		borad.curPlayer = 2;
		assertFalse(refused(7, 7));
		put(2, 9,7, 8,6, 6,7, 6,6);											//three with no diagonal
		borad.curPlayer = 2;
		assertFalse(refused(7, 7));
		put(2, 7,8, 8,7, 9,7, 7,6, 7,5);									//four without (6, 7)
		borad.curPlayer = 2;
		assertFalse(refused(7, 7));
		put(2, 7,6, 6,7, 7,8, 7,9, 5,7);									//four without (8, 7)
		borad.curPlayer = 2;
		assertFalse(refused(7, 7));
		put(2, 7,6, 6,6, 8,8, 7,9);											//white may
		borad.curPlayer = 1;
		view.gameState = CData.GS_GAME;
		borad.checkPaste(CBorad.posx[7] + 8, CBorad.posy[7] + 8);
		assertEquals(1, at(7, 7));
	}

	@Test
	public void undoAgainstTheComputerTakesWholePairs() {
		borad.iPlayerCamp = 2;
		put(2, 7,7);
		put(1, 6,6);
		borad.cancelPaste();												//the opening and its answer stay
		assertEquals(2, borad.pasteIds.size());
		put(2, 3,3);
		put(1, 4,4);
		borad.cancelPaste();
		assertEquals(2, borad.pasteIds.size());
		assertEquals(0, at(3, 3));
		assertEquals(0, at(4, 4));
		assertFalse(borad.stones.get(3 * 15 + 3).stone.isVisible());
		assertEquals(2, borad.curPlayer);
		assertTrue(view.game.clockBlack.bStart);
		assertFalse(view.game.clockWhite.bStart);

		view.restartGame();
		borad.iPlayerCamp = 1;
		put(2, 7,7);
		borad.cancelPaste();
		assertEquals(1, borad.pasteIds.size());
		put(1, 3,3);
		put(2, 4,4);
		borad.cancelPaste();
		assertEquals(1, borad.pasteIds.size());
		assertEquals(1, borad.curPlayer);
		assertTrue(view.game.clockWhite.bStart);
		assertFalse(view.game.clockBlack.bStart);
	}
}
