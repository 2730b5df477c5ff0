/*
 * A sprite used as a button: listener records whether a touch pressed it, release reports a click
 * only when the lift is inside too, and paint shrinks it while pressed after setSmall.
 */
package peldelin.engine;

import android.content.Context;
import android.graphics.Canvas;

/** 图片按钮.在按钮上按下并在按钮上抬起为一次点击
 */
public class PicButton extends Sprite {
	public boolean bTrace = false;							//移动时按下状态跟随手指
	private boolean bSmall = false;							//按下时缩小显示
	private boolean bPress = false;							//是否按下
	
	public PicButton(Context context,int uIndex,int uLoadNum,int nInitX,int nInitY,int uSpeed) {
		super(context, uIndex, uLoadNum, nInitX, nInitY, uSpeed, new int[][]{{0, uLoadNum-1, 0}});
	}
	
	public void setSmall() {
		bSmall = true;
	}
	
	private boolean isIn(float x, float y) {
		// Hidden buttons never count as hit; left and top edges are inside, right and bottom
		// outside.
		return bVisible && x >= nX && x < nX+getWidth() && y >= nY && y < nY+getHeight();
	}
	
	/**	触摸监听
	 * @param action 0按下 1移动
	 */	
	public void listener(float x, float y, int action) {
		// Without bTrace, moves leave the press as it was set on touch down.
		if (action == 0 || bTrace) bPress = isIn(x, y);
	}
	
	/**	抬起
	 * @return 按下后在按钮上抬起返回true
	 */	
	public boolean release(float x, float y) {
		boolean b = bPress && isIn(x, y);
		bPress = false;
		return b;
	}
	
	@Override
	public void paint(Canvas canvas) {
		if (bSmall && bPress) {
			canvas.save();
			canvas.scale(0.9f, 0.9f, nX+getWidth()/2, nY+getHeight()/2);
			super.paint(canvas);
			canvas.restore();
		} else {
			super.paint(canvas);
		}
	}
}
