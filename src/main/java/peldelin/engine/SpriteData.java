/*
 * Provides per-sprite action tables that Sprite.FrameProc reads: playing forward, a sprite that
 * moves past an action's end frame jumps to the next action's start frame.
 */
package peldelin.engine;

/**精灵信息
 */	
public class SpriteData {
	public int[][] icon;			//图标
	
	public int[][] poker;	
	public int[][] desk;  			//桌面
	public int[][] btn;		  		//按钮
	public int[][] exit;		  	//退出
	public int[][] bte;		  		//下一局
	public int[][] deal;			//重新发牌
	public int[][] num;		   		//要牌
	public int[][] numout;		  	//停牌
	public int[][] sound;			//音量大小
	public int[][] winhint;		 	//赢了
	public int[][] runHint;			//见牌跑winhint
	public int[][] doubleUp;		//加倍
	public int[][] dbwinhint;		//加倍赢了
	public int[][] menu_bg;			//菜单背景
	public int[][] menu_btn;		//菜单按钮
	
	/**	构造函数，初始化精灵数据
	 * 每个动作为 {起始帧, 结束帧, 下一个动作}
	 */	
	public SpriteData() {	
		icon = new int[][]{
				{0,2,0},
		};
		
		// Rows 0 to 3 each loop on themselves, 0 to 13 in row 0 and 13 frames in the others, for
		// example 14 to 26 in row 1; row 4 cycles frames 0 and 1.
		poker = new int[][]{
				{0,13,0},
				{14,26,1},
				{27,39,2},
				{40,52,3},
				{0,1,4},
		};
		
		desk = new int[][]{
				{0,1,0},
		};
		
		btn = new int[][]{
				{0,1,0},
		};
		
		exit = new int[][]{
				{0,0,0},
				{1,1,1}
		};
		
		bte = new int[][]{
				{0,0,0},
				{1,1,1},
				{2,2,2},
		};
		
		deal = new int[][]{
				{0,0,0},
				{1,1,1},
				{2,2,2},
		};
		
		num = new int[][]{
				{0,9,0},
		};
		
		numout = new int[][]{
				{0,11,0},
		};
		
		sound = new int[][]{
				{0,0,0},
				{1,1,1}
		};
		
		winhint = new int[][]{
				{0,10,0},  
		};
		
		runHint = new int[][]{
				{0,12,0},  
		};
		doubleUp = new int[][]{	    
				{0,0,0},
				{1,1,1},
				{2,2,2},
				{0,1,3},
		};
		dbwinhint = new int[][]{
				{0,4,0},  
		};
		// A single frame pointing back to itself; sprites built with it in CClock and CGame change
		// frames only through setFrame.
		menu_bg = new int[][]{
				{0,0,0},
		};
		menu_btn = new int[][]{
				{0,11,0},  
		};
		
}
}
