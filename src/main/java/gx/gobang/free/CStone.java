/*
 * Wraps one board stone's sprite. init creates a two-frame sprite and appends it to the layer
 * manager. After that, paste sets the camp, picks the frame and shows the stone, hide and
 * cancelPaste clear the pasted flag and hide it, and setPos moves it. init must run before any
 * sprite call, since stone is null until then.
 */
package gx.gobang.free;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.Sprite;
import peldelin.engine.SpriteData;

//棋子
public class CStone {

	LayerManager lm;
	ButtonManager bm;
	CollideManager cm;
	SpriteData spd;
	Context ct; //context//上下文环境
	
	Sprite stone;
	
	int dep = 0; //层次
	
	public int camp = 0; //颜色(0无色 1白 2黑)
	public boolean bPaste = false; //黏贴
	public boolean bShine = false; //闪烁
	public int gx = 0; //x
	public int gy = 0; //y
	
	public int[] leftIdArr = new int[5]; //向左相同颜色棋子id
	public int[] upIdArr = new int[5]; //向上相同颜色棋子id
	public int[] rightIdArr = new int[5]; //向右相同颜色棋子id
	public int[] downIdArr = new int[5]; //向下相同颜色棋子id
	public int[] leftUpIdArr = new int[5]; //向左上相同颜色棋子id
	public int[] rightDownIdArr = new int[5]; //向右下相同颜色棋子id
	public int[] rightUpIdArr = new int[5]; //向右上相同颜色棋子id
	public int[] leftDownIdArr = new int[5]; //向左下相同颜色棋子id
	
	/**
	 * Zeroed by clearDirectCount in the constructor and again whenever a caller resets it.
	 */
	public int[] directCount = new int[CData.STONE_DIRECT_COUNT]; //8个方向的相同颜色的个数
	
	public int id = CData.EMPTY;
	
	//构造
	public CStone(Context context, LayerManager l, ButtonManager b, SpriteData s, int d, int x, int y, int ids){
		ct = context;
		lm = l;
		bm = b;
		spd = s;
		dep = d;
		gx = x;
		gy = y;
		id = ids;
		clearDirectCount();
	}

	public void clearDirectCount(){
		for(int i = 0; i < CData.STONE_DIRECT_COUNT; i++){
			directCount[i] = 0;
		}
	}

	public int init(){
		
		//棋子
		stone = new Sprite(ct, R.drawable.stone0, 2, 0, 0, 0, spd.menu_bg);
		// Post-increment: the sprite takes layer dep and the returned value is dep + 1. For
		// example, d = 5 puts the stone on layer 5 and returns 6 for the next sprite.
		lm.append(stone, dep++);
		
		return dep;
	}

	/**
	 * Clearing bPaste means a later show() keeps the stone hidden until paste is called again.
	 */
	public void hide(){
		bPaste = false;
		stone.hide();
	}
	
	public void show(){
		if(bPaste){
			stone.show();
		}
	}
	
	public void setPos(int x, int y){
		stone.setX(x);
		stone.setY(y);
	}

	/**
	 * bPaste is set before show() because show() draws only pasted stones; a camp other than
	 * CAMP_WHITE or CAMP_BLACK keeps the current frame.
	 */
	public void paste(int camp, int x, int y){
		bPaste = true;
		this.camp = camp;
		switch (camp) {
		case CData.CAMP_WHITE:
			stone.setFrame(1);
			break;
		case CData.CAMP_BLACK:
			stone.setFrame(0);
			break;
		}
		show();
		setPos(x, y);
	}

	/**
	 * camp is left unchanged, so a cancelled stone still reports its last color.
	 */
	public void cancelPaste(){
		bPaste = false;
		hide();
	}
	
	/**
	 * Same as the three-argument paste but leaves the sprite wherever setPos last put it.
	 */
	public void paste(int camp){
		bPaste = true;
		this.camp = camp;
		switch (camp) {
		case CData.CAMP_WHITE:
			stone.setFrame(1);
			break;
		case CData.CAMP_BLACK:
			stone.setFrame(0);
			break;
		}
		show();
	}
	
}
