/*
 * Runs one side's countdown clock, drawing minutes and seconds with two number displays and a
 * blinking marker sprite. The owner calls startClock, then clockListener over and over. Each call
 * blinks the marker and, once a wall-clock second has passed, takes one second off timer and
 * redraws the digits. pause and resume suspend counting through the bStart and bPause flags.
 * stopClock freezes the display, and clearClock restores the full allowance.
 */
package gx.gobang.free;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CNumberManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.Sprite;
import peldelin.engine.SpriteData;

public class CClock {
	int dep = 0;
	public CGameView game;
	Context ct;
	LayerManager lm;
	ButtonManager bm;
	CollideManager cm;
	SpriteData spd;
	/**
	 * Minutes and seconds split from timer; 300 gives 5 and 0, 299 gives 4 and 59.
	 */
	public int iMinute = 0;
	public int iSecond = 0;
	public int timer = CData.CLOCK_TOTAL_TIME;
	public int startTime = 0;
	public int curTime = 0;
	public boolean bStart = false;
	
	/**
	 * Only the pair matching camp is built in the constructor and the other pair stays null, so
	 * hide, show and changeClock must only touch this clock's own pair.
	 */
	CNumberManager cnBlack1;
	CNumberManager cnBlack2;
	CNumberManager cnWhite1;
	CNumberManager cnWhite2;
	
	Sprite hintSp;
	
	public int camp = CData.EMPTY;
	boolean bPause = false;
	
	/**
	 * Counts clockListener calls; every 10th call flips the marker's visibility.
	 */
	int shineTimer = 0;
	
	public CClock(Context context,LayerManager layermanager,ButtonManager btnmanager,CollideManager cms,SpriteData spritedata,int depth,CGameView games,int camps) {
		game = games;
		camp = camps;
		ct = context;
		lm = layermanager;
		bm = btnmanager;
		cm = cms;
		spd = spritedata;
		dep = depth;
		// The marker starts at the black position and is moved for white below; its frame is camp
		// minus 1, so white shows frame 0 and black frame 1.
		hintSp = new Sprite(ct, R.drawable.piece_show0, 2, CData.pieceShowData[0][0], CData.pieceShowData[0][1], 0, spd.menu_bg);
		lm.append(hintSp, dep++);
		
		switch (camp) {
			case CData.CAMP_WHITE:
				hintSp.setX(CData.pieceShowData[1][0]);
				hintSp.setY(CData.pieceShowData[1][1]);
				hintSp.setFrame(CData.CAMP_WHITE-1);
				
				cnWhite1 = new CNumberManager(ct, spd, lm, dep, 2, R.drawable.num0, CData.numposData2[0][0], CData.numposData2[0][1], 17, 0);
				cnWhite2 = new CNumberManager(ct, spd, lm, dep, 2, R.drawable.num0, CData.numposData2[2][0], CData.numposData2[2][1], 17, 0);
				
				cnWhite1.init(false);
				cnWhite2.init(false);
			break;
			case CData.CAMP_BLACK:
				hintSp.setX(CData.pieceShowData[0][0]);
				hintSp.setY(CData.pieceShowData[0][1]);
				hintSp.setFrame(CData.CAMP_BLACK-1);
				
				cnBlack1 = new CNumberManager(ct, spd, lm, dep, 2, R.drawable.num0, CData.numposData1[0][0], CData.numposData1[0][1], 17, 0);
				cnBlack2 = new CNumberManager(ct, spd, lm, dep, 2, R.drawable.num0, CData.numposData1[2][0], CData.numposData1[2][1], 17, 0);
				
				cnBlack1.init(false);
				cnBlack2.init(false);
			break;
		}
		
		hintSp.hide();
		
		iMinute = timer/60;
		iSecond = timer%60;
		changeClock(camps);
	}
	public void hide(){
		switch (camp) {
			case CData.CAMP_WHITE:
				cnWhite1.hide();
				cnWhite2.hide();
			break;
			case CData.CAMP_BLACK:
				cnBlack1.hide();
				cnBlack2.hide();
			break;
		}
	}
	
	public void show(){
		switch (camp) {
			case CData.CAMP_WHITE:
				cnWhite1.show();
				cnWhite2.show();
			break;
			case CData.CAMP_BLACK:
				cnBlack1.show();
				cnBlack2.show();
			break;
		}
	}
	
	public void changeClock(int camps){
		switch (camps) {
			case CData.CAMP_WHITE: 
				cnWhite1.numChange(iMinute, cnWhite1.spNum);
				cnWhite2.numChange(iSecond, cnWhite2.spNum);
			break;
			case CData.CAMP_BLACK: 
				cnBlack1.numChange(iMinute, cnBlack1.spNum);
				cnBlack2.numChange(iSecond, cnBlack2.spNum);
			break;
		} 
	}
	public void pause(){
		if(bStart){
			bStart = false;
			bPause = true;
		}
	}
	/**
	 * Only restarts a clock that pause actually stopped; one stopped by stopClock stays stopped.
	 */
	public void resume(){
		if(bPause){
			bStart = true;
			bPause = false;
		}
	}
	public int clockListener(int camps){
		if(!bStart)return CData.EMPTY;
		shineTimer++;
		if(shineTimer>=10){
			shineTimer = 0;
			if(hintSp.isVisible()){
				hintSp.hide();
			}else{
				hintSp.show();
			}
		}
		curTime = (int)System.currentTimeMillis();
		// A tick needs at least 1000 ms since the last one; startTime jumps to now, so any time
		// beyond the second is dropped, not carried.
		if(curTime-startTime>=1000){
			startTime = curTime;
			timer--;
			// From 0 the next tick gives -1 and returns CLOCK_TIME_OUT without redrawing, so 0:00
			// shows for a full second first.
			if(timer<0){
				return CData.CLOCK_TIME_OUT;
			}
			iMinute = timer/60;
			iSecond = timer%60;
			changeClock(camps);
		}
		return timer;
	}
	public void startClock(){
		hintSp.show();
		shineTimer = 0;
		bStart = true;
		startTime = (int) System.currentTimeMillis();
	}
	public void stopClock(){
		hintSp.hide();
		shineTimer = 0;
		bStart = false;
		iMinute = timer/60;
		iSecond = timer%60;
		changeClock(camp);
	}
	public void clearClock(){
		bStart = false;
		bPause = false;
		timer = CData.CLOCK_TOTAL_TIME;
		iMinute = timer/60;
		iSecond = timer%60;
		changeClock(camp);
		hintSp.hide();
		shineTimer = 0;
	}
}
