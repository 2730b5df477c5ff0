package gx.gobang.free;

import java.util.ArrayList;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.SpriteData;

//棋盘
public class CBorad {
	/**
	 * Pixel positions of the 15 grid lines; a stone is drawn from (posx, posy) and its centre lies
	 * 8 pixels further, where CLine draws the lines.
	 */
	public static int[] posx = {19, 38, 57, 76, 95, 114, 133, 152, 171, 190, 209, 228, 247, 266, 285};
	public static int[] posy = {112, 131, 150, 169, 188, 207, 226, 245, 264, 283, 302, 321, 340, 359, 378};
	
	/**
	 * Steps of CData's eight DIRECT_* values, and the four lines as pairs of opposite directions.
	 */
	static final int[][] DIRECT = {{-1,0}, {0,-1}, {1,0}, {0,1}, {-1,-1}, {-1,1}, {1,-1}, {1,1}};
	static final int[][] LINES = {
		{CData.DIRECT_LEFT, CData.DIRECT_RIGHT},
		{CData.DIRECT_UP, CData.DIRECT_DOWN},
		{CData.DIRECT_LEFT_UP, CData.DIRECT_RIGHT_DOWN},
		{CData.DIRECT_LEFT_DOWN, CData.DIRECT_RIGHT_UP},
	};
	
	Context ct;
	LayerManager lm;
	ButtonManager bm;
	CollideManager cm;
	SpriteData spd;
	int dep = 0;
	public CGameView game;
	
	public ArrayList<CStone> stones = new ArrayList<CStone>(); //棋子(id = gy*15+gx)
	public boolean bWin = false;
	public int iWin = CData.EMPTY;
	public int curPlayer = CData.CAMP_BLACK; //该走的一方
	public int iPlayerCamp = CData.CAMP_BLACK; //玩家一方
	public boolean bThreadRun = false;
	public Thread threadAi;
	
	int[][][] stoneData = new int[15][15][2]; //[x][y][0]颜色 [x][y][1]棋子id,空为-1
	int[][] stoneValue = new int[15][15]; //电脑对各点的估值
	ArrayList<Integer> pasteIds = new ArrayList<Integer>(); //落子记录
	CNoHandLawyer lawyer = new CNoHandLawyer(stoneData);
	
	public CBorad(Context context, LayerManager layermanager, ButtonManager btnmanager, CollideManager cms, SpriteData spritedata, int depth, CGameView games) {
		ct = context;
		lm = layermanager;
		bm = btnmanager;
		cm = cms;
		spd = spritedata;
		dep = depth;
		game = games;
	}
	
	/**
	 * Makes the 225 stones, each on its own layer, and returns the next free depth.
	 */
	public int init() {
		for (int y = CData.BORAD_MINY; y <= CData.BORAD_MAXY; y++) {
			for (int x = CData.BORAD_MINX; x <= CData.BORAD_MAXX; x++) {
				CStone stone = new CStone(ct, lm, bm, spd, dep, x, y, stones.size());
				dep = stone.init();
				stones.add(stone);
			}
		}
		initStoneData();
		return dep;
	}
	
	public void hide() {
		for (CStone stone : stones) stone.hide();
	}
	
	public void show() {
		for (CStone stone : stones) stone.show();
	}
	
	public void initStoneData() {
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				stoneData[x][y][0] = 0;
				stoneData[x][y][1] = CData.QIPAN_EMPTY;
			}
		}
		for (CStone stone : stones) stone.cancelPaste();
		pasteIds.clear();
	}
	
	public void initStoneValue() {
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				stoneValue[x][y] = 0;
			}
		}
	}
	
	CClock getClock(int camp) {
		return camp == CData.CAMP_BLACK ? game.game.clockBlack : game.game.clockWhite;
	}
	
	/**
	 * Places camp's stone, hands the turn to the other camp and looks for five in a row through
	 * the new stone.
	 */
	public void pasteStone(int id, int camp) {
		CStone stone = stones.get(id);
		stone.paste(camp, posx[stone.gx], posy[stone.gy]);
		stoneData[stone.gx][stone.gy][0] = camp;
		stoneData[stone.gx][stone.gy][1] = id;
		pasteIds.add(id);
		curPlayer = camp == CData.CAMP_BLACK ? CData.CAMP_WHITE : CData.CAMP_BLACK;
		
		// directCount and the id arrays hold up to WIN_OFFSET stones of the same camp in each
		// direction; two opposite directions and the new stone make one line.
		stone.clearDirectCount();
		for (int d = 0; d < CData.STONE_DIRECT_COUNT; d++) {
			int[] ids = getIdArr(stone, d);
			int x = stone.gx + DIRECT[d][0], y = stone.gy + DIRECT[d][1];
			while (stone.directCount[d] < CData.WIN_OFFSET && isCamp(x, y, camp)) {
				ids[stone.directCount[d]++] = stoneData[x][y][1];
				x += DIRECT[d][0];
				y += DIRECT[d][1];
			}
		}
		for (int l = 0; l < LINES.length; l++) {
			int a = LINES[l][0], b = LINES[l][1];
			if (stone.directCount[a]+stone.directCount[b] >= CData.WIN_OFFSET) {
				int n = 0;
				game.winStoneId[n++] = id;
				for (int i = 0; i < stone.directCount[a] && n < 5; i++) game.winStoneId[n++] = getIdArr(stone, a)[i];
				for (int i = 0; i < stone.directCount[b] && n < 5; i++) game.winStoneId[n++] = getIdArr(stone, b)[i];
				iWin = camp;
				bWin = true;
				return;
			}
		}
	}
	
	int[] getIdArr(CStone stone, int direct) {
		switch (direct) {
		case CData.DIRECT_LEFT: return stone.leftIdArr;
		case CData.DIRECT_UP: return stone.upIdArr;
		case CData.DIRECT_RIGHT: return stone.rightIdArr;
		case CData.DIRECT_DOWN: return stone.downIdArr;
		case CData.DIRECT_LEFT_UP: return stone.leftUpIdArr;
		case CData.DIRECT_LEFT_DOWN: return stone.leftDownIdArr;
		case CData.DIRECT_RIGHT_UP: return stone.rightUpIdArr;
		default: return stone.rightDownIdArr;
		}
	}
	
	boolean isEmpty(int x, int y) {
		return x >= CData.BORAD_MINX && x <= CData.BORAD_MAXX && y >= CData.BORAD_MINY && y <= CData.BORAD_MAXY
				&& stoneData[x][y][1] == CData.QIPAN_EMPTY;
	}
	
	boolean isCamp(int x, int y, int camp) {
		return x >= CData.BORAD_MINX && x <= CData.BORAD_MAXX && y >= CData.BORAD_MINY && y <= CData.BORAD_MAXY
				&& stoneData[x][y][1] != CData.QIPAN_EMPTY && stoneData[x][y][0] == camp;
	}
	
	/**
	 * A tap on the board: the nearest point takes the mover's stone unless it is taken, or is
	 * forbidden to black. In mode 1 the computer then answers in threadAi.
	 */
	public void checkPaste(float x, float y) {
		int gx = Math.round((x-posx[0]-8)/(posx[1]-posx[0]));
		int gy = Math.round((y-posy[0]-8)/(posy[1]-posy[0]));
		gx = Math.max(CData.BORAD_MINX, Math.min(CData.BORAD_MAXX, gx));
		gy = Math.max(CData.BORAD_MINY, Math.min(CData.BORAD_MAXY, gy));
		if (!isEmpty(gx, gy)) return;
		if (curPlayer == CData.CAMP_BLACK && lawyer.IsNoHand(gx, gy)) {
			game.game.showNot();
			game.gameState = CData.GS_TONOT;
			return;
		}
		int camp = curPlayer;
		pasteStone(gy*15+gx, camp);
		getClock(camp).stopClock();
		getClock(curPlayer).startClock();
		
		if (five.gameMode == 1 && !bWin) {
			bThreadRun = true;
			threadAi = new Thread() {
				public void run() {
					int aiCamp = curPlayer;
					ComputerAI(aiCamp, true);
					if (!bWin) {
						getClock(aiCamp).stopClock();
						getClock(iPlayerCamp).startClock();
					}
					bThreadRun = false;
				}
			};
			threadAi.start();
		}
	}
	
	/**
	 * Undo: in mode 1 the player's last stone and the computer's answer, in mode 0 the last stone.
	 * The opening stone, and in mode 1 the computer's answer to the player's opening, stay.
	 */
	public void cancelPaste() {
		int num = five.gameMode == 1 ? 2 : 1;
		int keep = five.gameMode == 1 && iPlayerCamp == CData.CAMP_BLACK ? 2 : 1;
		if (pasteIds.size()-num < keep) return;
		for (int i = 0; i < num; i++) {
			CStone stone = stones.get(pasteIds.remove(pasteIds.size()-1));
			stone.cancelPaste();
			stoneData[stone.gx][stone.gy][1] = CData.QIPAN_EMPTY;
			curPlayer = stone.camp;
		}
		getClock(curPlayer == CData.CAMP_BLACK ? CData.CAMP_WHITE : CData.CAMP_BLACK).stopClock();
		getClock(curPlayer).startClock();
	}
	
	/**
	 * Scores every empty point for camp, keeps the scores in stoneValue and, when bPaste is set,
	 * places camp's stone on the highest (the first of equals). A score is what the point makes of
	 * camp's lines plus what it breaks of the other camp's, the latter halved on easy. Above that
	 * come, in order: camp's own five; on normal and hard the other's five; on hard camp's own
	 * four, then a point that would give the other an open four.
	 */
	public void ComputerAI(int camp, boolean bPaste) {
		int other = camp == CData.CAMP_BLACK ? CData.CAMP_WHITE : CData.CAMP_BLACK;
		int level = game.iCurLevel;
		int best = -1;
		for (int y = 0; y < 15; y++) {
			for (int x = 0; x < 15; x++) {
				stoneValue[x][y] = 0;
				if (!isEmpty(x, y)) continue;
				if (camp == CData.CAMP_BLACK && lawyer.IsNoHand(x, y)) continue;
				int own = lineValue(x, y, camp);
				boolean bOwnFive = iMaxLine >= 5, bOwnFour = iMaxLine == 4;
				int value = lineValue(x, y, other);
				value = level == 1 ? own+value/2 : own+value;
				if (bOwnFive) value += 4000000;
				else if (level >= 2 && iMaxLine >= 5) value += 3000000;
				else if (level == 3 && bOwnFour) value += 2000000;
				else if (level == 3 && bOpenFour) value += 1000000;
				stoneValue[x][y] = value;
				if (best < 0 || value > stoneValue[best%15][best/15]) best = y*15+x;
			}
		}
		if (bPaste && best >= 0) pasteStone(best, camp);
	}
	
	int iMaxLine = 0; //lineValue得到的最长连子数
	boolean bOpenFour = false; //lineValue是否得到两端皆空的四
	
	/**
	 * What a stone of camp at (x, y) makes of its four lines: a run of n with e open ends scores
	 * e*10^(n-1), five or more 100000.
	 */
	int lineValue(int x, int y, int camp) {
		int value = 0;
		iMaxLine = 0;
		bOpenFour = false;
		for (int l = 0; l < LINES.length; l++) {
			int n = 1, open = 0;
			for (int s = 0; s < 2; s++) {
				int[] step = DIRECT[LINES[l][s]];
				int tx = x+step[0], ty = y+step[1];
				while (isCamp(tx, ty, camp)) {
					n++;
					tx += step[0];
					ty += step[1];
				}
				if (isEmpty(tx, ty)) open++;
			}
			iMaxLine = Math.max(iMaxLine, n);
			if (n == 4 && open == 2) bOpenFour = true;
			value += n >= 5 ? 100000 : open*(int)Math.pow(10, n-1);
		}
		return value;
	}
}
