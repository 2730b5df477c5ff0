/*
 * Builds and toggles the in-game screen: background, three small buttons, the board, a result hint
 * and one clock per side. init must run first, since it creates every piece. Each item takes the
 * next depth from dep, and init returns the first depth still free. hide and show switch the
 * screen as a whole, while the hint sprite is driven separately through the Over and Not methods.
 */
package gx.gobang.free;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.PicButton;
import peldelin.engine.Sprite;
import peldelin.engine.SpriteData;

public class CGame {
	public CGameView game;
	Context ct;
	LayerManager lm;
	ButtonManager bm;
	CollideManager cm;
	SpriteData spd;
	
	CClock clockBlack;
	CClock clockWhite;
	
	public CLine line;
	
	CBorad borad;
	
	Sprite bg;
	Sprite hintSp;
	
	PicButton btn_huiqi;
	PicButton btn_restart;
	PicButton btn_exit;
	
	int dep = 0;
	
	public CGame(Context context,LayerManager layermanager,ButtonManager btnmanager,CollideManager cms,SpriteData spritedata,int depth,CGameView games) {
		game = games;
		ct = context;
		lm = layermanager;
		bm = btnmanager;
		cm = cms;
		spd = spritedata;
		dep = depth;
	}
	public int init() {
		bg = new Sprite(ct, R.drawable.bg, 1, CData.gameposData[0][0], CData.gameposData[0][1], 0, spd.menu_bg);//游戏背景
		lm.append(bg, dep++);
		
		btn_huiqi = new PicButton(ct, R.drawable.game_btn1, 1, CData.gameposData[1][0], CData.gameposData[1][1], 0);
		btn_huiqi.setSmall();
		// Each button goes to bm for input and to lm for drawing.
		bm.append(btn_huiqi);
		lm.append(btn_huiqi, dep++);
		
		btn_restart = new PicButton(ct, R.drawable.game_btn2, 1, CData.gameposData[2][0], CData.gameposData[2][1], 0);
		btn_restart.setSmall();
		bm.append(btn_restart);
		lm.append(btn_restart, dep++);
		
		btn_exit = new PicButton(ct, R.drawable.game_btn3, 1, CData.gameposData[3][0], CData.gameposData[3][1], 0);
		btn_exit.setSmall();
		bm.append(btn_exit);
		lm.append(btn_exit, dep++);
		
		borad = new CBorad(ct, lm, bm, cm, spd, dep, game);
		// The board adds its own layers and reports the next free depth.
		dep = borad.init();//棋盘及棋子
		borad.hide();
		
		hintSp = new Sprite(ct, R.drawable.hint0, 3, CData.gameptData[0][0], CData.gameptData[0][1], 0, spd.menu_bg);//显示胜负信息的精灵
		lm.append(hintSp, dep++);
		hideOver();
		
		// Both clocks and line get the same starting depth, since dep is not advanced between
		// them.
		clockBlack = new CClock(ct, lm, bm, cm, spd, dep, game, CData.CAMP_BLACK);
		clockWhite = new CClock(ct, lm, bm, cm, spd, dep, game, CData.CAMP_WHITE);
		
		line = new CLine(ct, lm, bm, cm, spd, dep, game);
		
		return dep;
	}
	
	public void release() {
	}
	
	public void hide() {
		bg.hide();
		btn_huiqi.hide();
		btn_restart.hide();
		btn_exit.hide();
		borad.hide();
		clockBlack.hide();
		clockWhite.hide();
	}
	
	public void show() {
		bg.show();
		btn_huiqi.show();
		btn_restart.show();
		btn_exit.show();
		borad.show();
		clockBlack.show();
		clockWhite.show();
	}
	
	public void showOver(){
		// Frame 0 marks a black win and frame 1 any other winner; without a win the frame is left
		// as last set.
		if(borad.bWin){
			if(borad.iWin==CData.CAMP_BLACK){
				hintSp.setFrame(0);
			}else{
				hintSp.setFrame(1);
			}
		}
		hintSp.show();
	}
	
	public void hideOver(){
		hintSp.hide();
	}
	
	public void showNot(){
		// Frame 2 is the last of the three frames loaded for the hint sprite.
		hintSp.setFrame(2);
		hintSp.show();
	}
	
	public void hideNot(){
		hintSp.hide();
	}

}
