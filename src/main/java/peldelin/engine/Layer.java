package peldelin.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** 图层类.精灵的基类
 * 
 *
 */
public abstract class Layer {
	protected Drawable[] dSprite;							//图层各帧
	protected int uFrameID = 0;							//当前帧ID
	protected int uTotalFrameNum = 0;						//帧数量
	protected int nX = 0;									//X坐标
	protected int nY = 0;									//Y坐标
	protected double fScaleX = 1;							//水平缩放比例
	protected double fScaleY = 1;							//垂直缩放比例
	protected boolean bVisible = true;						//是否显示
	protected boolean bStop = false;						//是否停止播放
	
	/**	构造函数 帧i取自资源ID uIndex+i
	 * @param context 启动Activity的上下文
	 * @param uIndex 第一帧的资源ID
	 * @param uLoadNum 帧数量
	 * @param nInitX X坐标
	 * @param nInitY Y坐标
	 */	
	public Layer(Context context,int uIndex,int uLoadNum,int nInitX,int nInitY) {
		dSprite = new Drawable[uLoadNum];
		for(int i = 0; i < uLoadNum; i++){
			dSprite[i] = context.getResources().getDrawable(uIndex+i);
		}
		uTotalFrameNum = uLoadNum;
		nX = nInitX;
		nY = nInitY;
	}
	
	public void setX(int x) {
		nX = x;
	}
	
	public void setY(int y) {
		nY = y;
	}
	
	public boolean isVisible() {
		return bVisible;
	}
	
	/**	渲染图层
	 * @param canvas 画布
	 */	
	public abstract void paint(Canvas canvas);
}
