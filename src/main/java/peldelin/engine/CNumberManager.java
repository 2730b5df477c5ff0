/*
 * Draws a number as a fixed row of digit sprites: init makes one sprite per digit, nGap pixels
 * apart on one layer depth, and numChange turns each sprite to its digit's frame.
 */
package peldelin.engine;

import android.content.Context;

/** 数字管理器.用数字精灵显示固定位数的数
 */
public class CNumberManager {
	public Sprite[] spNum;									//各位数字精灵
	Context ct;
	SpriteData spd;
	LayerManager lm;
	int dep, uDigit, uIndex, nX, nY, nGap, uSpeed;
	
	/**	构造函数
	 * @param uDigitNum 位数
	 * @param uNumIndex 数字0的资源ID 1至9紧随其后
	 * @param nGapX 相邻两位的间距
	 */	
	public CNumberManager(Context context,SpriteData spritedata,LayerManager layermanager,int depth,int uDigitNum,int uNumIndex,int nInitX,int nInitY,int nGapX,int uSpd) {
		ct = context;
		spd = spritedata;
		lm = layermanager;
		dep = depth;
		uDigit = uDigitNum;
		uIndex = uNumIndex;
		nX = nInitX;
		nY = nInitY;
		nGap = nGapX;
		uSpeed = uSpd;
	}
	
	/**	创建各位数字精灵并加入图层管理器
	 * @param bShow 是否显示
	 */	
	public void init(boolean bShow) {
		spNum = new Sprite[uDigit];
		for (int i = 0; i < uDigit; i++) {
			// Ten frames from uIndex, one per digit, so a digit's value is its frame.
			spNum[i] = new Sprite(ct, uIndex, 10, nX+i*nGap, nY, uSpeed, spd.num);
			if (!bShow) spNum[i].hide();
			lm.append(spNum[i], dep);
		}
	}
	
	public void hide() {
		for (int i = 0; i < spNum.length; i++) spNum[i].hide();
	}
	
	public void show() {
		for (int i = 0; i < spNum.length; i++) spNum[i].show();
	}
	
	/**	显示数值 位数不足时前面补0
	 */	
	public void numChange(int value, Sprite[] sp) {
		// Fills from the last sprite back, so 123 on two sprites shows 23 and 7 shows 07.
		for (int i = sp.length-1; i >= 0; i--) {
			sp[i].setFrame(value%10);
			value /= 10;
		}
	}
}
