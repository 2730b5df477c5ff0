package peldelin.engine;

import android.content.Context;
import android.graphics.Canvas;

/** 此类为精灵类.继承自Layer
 * 
 *
 */
public class Sprite extends Layer {
	public int[] aBlock = new int[4];						//精灵的碰撞块
	private int uActionID = 0;								//精灵当前动作ID
	private int uPlaySpeed = 5;								//精灵播放速度	数值越小，速度越快
	private int uPlayDelayCount = 0;						//精灵播放位移Count
	private int uAlpha = 255;								//精灵透明度	取值范围 >=0&&<=255 0为全透明 255为不透明
	public boolean bShine = false;							//设置该精灵是否闪烁
	private int[][] aAction;								//精灵动作数组
	
	/**	构造函数 创建一个精灵对象
	 * @param context 启动Activity的上下文，通过传递参数
	 * @param uIndex 精灵对象的对象ID
	 * @param uLoadNum 初始化的精灵帧数量
	 * @param nInitX 精灵对象的X坐标
	 * @param nInitY 精灵对象的Y坐标
	 * @param uSpeed 精灵播放速度参数
	 * @param action 精灵动作数据
	 */	
	public Sprite(Context context,int uIndex,int uLoadNum,int nInitX,int nInitY,int uSpeed,int [][]action) {
		// Rows of action are {first frame, last frame, next action}; FrameProc reads them
		// directly.
		super(context, uIndex,uLoadNum,nInitX,nInitY);
		uPlaySpeed = uSpeed;
		aAction = action;
	}
	
	/**	显示函数，渲染精灵
	 * @param canvas 画布
	 */	
	@Override
	public void paint(Canvas canvas) {
		if(dSprite[uFrameID]!=null){
			int uTempWidth =(int) (dSprite[uFrameID].getIntrinsicWidth()*fScaleX);
			int uTempHeight = (int) (dSprite[uFrameID].getIntrinsicHeight()*fScaleY);
			
			dSprite[uFrameID].setBounds(nX,nY,nX+uTempWidth,nY+uTempHeight);
			dSprite[uFrameID].draw(canvas);
		}
	}
	
	/**	帧更新 
	 * @param nDirection 精灵掉帧方向 =1表示顺播 =-1表示逆播
	 */	
	public void FrameProc(int nDirection) {
		if(bStop)return ;
		uPlayDelayCount++;
		// The frame moves once every uPlaySpeed calls. At speed 5 that is every fifth call; at 0
		// or 1 it is every call.
		if(uPlayDelayCount>=uPlaySpeed){
			uPlayDelayCount = 0;
			uFrameID+=nDirection;
			if(nDirection==1){	//正向播放及帧调整
				// Going forward past the last frame moves to the next action at its first frame.
				// uActionID changes before the lookup, so the frame comes from the new row.
				if(uFrameID>aAction[uActionID][1]){	
					uActionID = aAction[uActionID][2];		//进行下一个动作
					uFrameID = aAction[uActionID][0];			//当前帧失换
				}
			}else{
				// Any direction other than 1 takes this branch. Dropping below the first frame
				// moves to the next action at its last frame.
				if(uFrameID<aAction[uActionID][0]){	
					uActionID = aAction[uActionID][2];
					uFrameID = aAction[uActionID][1];
				}
			}
		}
	}
	
	/**	获取精灵动作id
	 * @return 精灵动作id值
	 */		
	public int getActionID(){
		return uActionID;
	}
	
	/**	设置精灵动作id
	 * @param ID 精灵动作id值
	 * @return void
	 */		
	public void changeAction(int ID){
		// Negative IDs are ignored. A valid one restarts the action at its first frame with a
		// fresh delay count.
		if (ID>=0) {
			uActionID = ID;
			uFrameID = aAction[uActionID][0];
			uPlayDelayCount = 0;
		}
	}
	
	/**	获取当前帧ID
	 * @return 精灵动作当前帧
	 */		
	public int getFrameID(){
		return uFrameID;
	}
	/**	设置精灵当前帧
	 * @param ID 精灵帧id值
	 * @return void
	 */		
	public void setFrame(int ID){
		if (ID>=0) {
			uFrameID = ID;
			uPlayDelayCount = 0;
		}
	}
	
	/**	设置精灵碰撞块
	 * @int (nLeft nUp nRight nDown)	
	 */		
	public void setBlock(int nLeft,int nUp,int nRight,int nDown){
		aBlock[0] = nLeft;
		aBlock[1] = nUp;
		aBlock[2] = nRight;
		aBlock[3] = nDown;
	}
	
	/**	获取精灵透明度
	 * @return Alpha
	 */	
	public int getAlpha() {
		return uAlpha;
	}
	
	/**	设置精灵透明度
	 * @param uValue 为要给精灵设置的透明度 
	 */		
	public void setAlpha(int uValue) {
		if(uValue<0 ) uValue = 0;
		else if(uValue>255) uValue = 255;
		// Only the current frame's drawable gets the alpha. The value is clamped first, so -5
		// becomes 0 and 300 becomes 255.
		dSprite[uFrameID].setAlpha(uValue);
		uAlpha = uValue;
	}
	
	/**	设置精灵比例缩放系数
	 * @param fValueX 水平方向 缩放比例
	 * @param fValueY 垂直方向 缩放比例
	 */		
	public void setScale(double fValueX,double fValueY) {
		if(fValueX > 0)  fScaleX = fValueX;
		if(fValueY > 0)  fScaleY = fValueY;
	}
	
	/**	获取精灵宽度
	 * @return 返回缩放后的精灵宽度
	 */	
	public int getWidth() {
		return (int) (dSprite[uFrameID].getIntrinsicWidth()*fScaleX);
	}
	
	/**	获取精灵高度
	 * @return 返回缩放后的精灵高度 
	 */	
	public int getHeight() {
		return (int) (dSprite[uFrameID].getIntrinsicHeight()*fScaleY);
	}
	
	/**	获取精灵帧数量 
	 * @return 精灵原始帧数量 
	 */	
	public int getRawFrameCount() {
		return uTotalFrameNum;
	}
	
	/**	将精灵帧ID加1 
	 */		
	public void nextFrame() {
		uFrameID++;
		if( uFrameID > uTotalFrameNum-1) uFrameID = uTotalFrameNum-1;
	}
	/**	将精灵帧ID减1
	 */	
	public void prevFrame() {
	  uFrameID--;
	  if(uFrameID < 0) uFrameID = 0;
	}
	
	/**	隐藏该精灵
	 */			
	public void hide()	{
	    bVisible = false;
	}
	
	/**	显示该精灵
	 */		
	public void show() {
	    bVisible = true;
	}
	
	/**	移动精灵到 480x320 区域的中央
	 */		
	public void setMiddle(){
		// A sprite 100 pixels wide gets x = 190; one wider than 480 gets a negative x.
		int midx=(480-this.getWidth())/2; 
		int midy=(320-this.getHeight())/2;
		this.setX(midx); 
		this.setY(midy);
	}

	}
