/*
 * Keeps the registered picture buttons and passes every touch to each of them, in the order they
 * were appended.
 */
package peldelin.engine;

import java.util.ArrayList;

/** 按钮管理器.把触摸传给每个按钮
 */
public class ButtonManager {
	private ArrayList<PicButton> buttons = new ArrayList<PicButton>();
	
	public void append(PicButton btn) {
		buttons.add(btn);
	}
	
	/**	触摸监听
	 * @param action 0按下 1移动
	 */	
	public void listener(float x, float y, int action) {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).listener(x, y, action);
		}
	}
}
