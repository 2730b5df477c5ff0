/*
 * Keeps layers sorted by depth and paints the visible ones from lowest depth to highest.
 */
package peldelin.engine;

import java.util.ArrayList;

import android.graphics.Canvas;

/** 图层管理器.按深度从低到高绘制可见的图层
 */
public class LayerManager {
	private ArrayList<Layer> layers = new ArrayList<Layer>();
	private ArrayList<Integer> depths = new ArrayList<Integer>();
	
	/**	加入图层 同一深度的图层按加入的顺序绘制
	 * @param layer 图层
	 * @param depth 深度
	 */	
	public void append(Layer layer, int depth) {
		// Steps back past deeper layers only, so a new layer lands after all layers of equal
		// depth; the two lists stay index-aligned.
		int i = depths.size();
		while (i > 0 && depths.get(i-1) > depth) i--;
		layers.add(i, layer);
		depths.add(i, depth);
	}
	
	public void paint(Canvas canvas) {
		for (int i = 0; i < layers.size(); i++) {
			if (layers.get(i).isVisible()) layers.get(i).paint(canvas);
		}
	}
}
