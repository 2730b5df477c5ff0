/*
 * Holds the game's shared constants: piece sides, board bounds, direction indices, dialog and
 * game-state codes, clock timings, and screen coordinates for the menu, game and clock graphics.
 */
package gx.gobang.free;

public class CData {
	public static final int FEMPTY = -5000;
	/**
	 * EMPTY marks a value not set, such as a stopped clock's report; it stays clear of the 0 to 300
	 * second counts and of CLOCK_TIME_OUT.
	 */
	public static final int EMPTY = 5000;
	
	public static final int CLOSE = 0;
	public static final int OPEN = 1;
	//定义频的常量******************************
	public static final int QIPAN_EMPTY = -1;
	/**
	 * Side codes; CClock uses side minus 1 as the marker sprite frame, giving 0 for white and 1
	 * for black.
	 */
	public static final int CAMP_WHITE = 1;
	public static final int CAMP_BLACK = 2;
	
	/**
	 * Board indices run from 0 to 14 inclusive on both axes, a 15 by 15 grid.
	 */
	public static final int BORAD_MAXX = 14;
	public static final int BORAD_MAXY = 14;
	public static final int BORAD_MINX = 0;
	public static final int BORAD_MINY = 0;
	
	public static final int WIN_OFFSET = 4;
	//定义方向的常量******************************
	public static final int STONE_DIRECT_COUNT = 8;
	public static final int DIRECT_LEFT = 0;
	public static final int DIRECT_UP = 1;
	public static final int DIRECT_RIGHT = 2;
	public static final int DIRECT_DOWN = 3;
	
	public static final int DIRECT_LEFT_UP = 4;
	public static final int DIRECT_LEFT_DOWN = 5;
	public static final int DIRECT_RIGHT_UP = 6;
	public static final int DIRECT_RIGHT_DOWN = 7;
	
	
	//定义对话框ID的常量******************************
	public static final int DIALOG_ID_CHOOSELEVEL = 0;
	public static final int DIALOG_ID_CHOOSECAMP = 1;
	public static final int DIALOG_ID_WAIT = 2;
	public static final int DIALOG_ID_EXIT = 3;
	public static final int DIALOG_ID_QUIT = 4;
	public static final int DIALOG_ID_RESTART = 5;
	public static final int DIALOG_ID_OPENAI = 6;
	
	//定义闪烁方式的常量******************************
	public static final int SHINE_HIDE = 2;
	public static final int SHINE_SHOW = 1;
	public static final int SHINE_JIANGE = 3;
	//定义游戏状态的常量******************************
	public static final int GS_INIT = 0;
	public static final int GS_MENU = 1;
	public static final int GS_GAME = 2;
	public static final int GS_OVER = 3;
	public static final int GS_TOOVER = 4;
	public static final int GS_CHOOSE_LEVEL = 5;
	public static final int GS_CHOOSE_CAMP = 6;
	public static final int GS_GAME_FIRST = 7;
	public static final int GS_HELP = 8;
	public static final int GS_TONOT = 9;
	public static final int GS_NOT = 10;
	//定义时间常量******************************
	public static final int TIME_TOOVER = 40;
	/**
	 * Per-side allowance in seconds; CClock shows it as 5 minutes 0 seconds.
	 */
	public static final int CLOCK_TOTAL_TIME = 300;
	//		允许游戏单边玩家的最大总时间 300秒
	public static final int CLOCK_TIME_OUT = 500;
	//		游戏时间到，向游戏线程传递的动作
	
	
	public static final int[][] menuposData = new int[][]{
		{0, 0}, 				//0背景
		{200, 108}, 			//单机游戏
		{200, 199}, 			//游戏规则
		{200, 294},				//退出
		{200, 294}				//退出
	};
	
	/**
	 * Rows are x,y pairs: row 0 places the game background, rows 1 to 3 the three game buttons
	 * built by CGame.
	 */
	public static final int[][] gameposData = new int[][]{
		{0,0},					//0背景
		{16,48},				//1悔棋按钮
		{117,48},				//2重发下按钮
		{221,48}				//3退出
	};
	/**
	 * Position of CGame's result hint sprite.
	 */
	public static final int[][] gameptData = new int[][]{
		{96,207},
	};
	/**
	 * Rows 0 and 2 give where CClock draws black's minute and second digits; the white table below
	 * has the same layout.
	 */
	public static final int[][] numposData1 = new int[][]{
		{39,402},				//黑棋 左边数字 坐标
		{0,37},
		{77,402},				//黑棋 右边数字 坐标
		{0,37},
	};
	public static final int[][] numposData2 = new int[][]{
		{216,402},				//白棋 左边数字 坐标
		{0,201},
		{254,402},				//白棋 右边数字 坐标
		{0,201},
	};
	/**
	 * Marker positions beside each clock: row 0 for black, row 1 for white.
	 */
	public static final int[][] pieceShowData = new int[][]{
		{7,400},				//黑棋
		{283,400},				//白棋
	};

	
}
