/*
 * Draws a crosshair of two line sprites that follows the finger over the board. CGameView calls
 * resetPos on touch down and move while in GS_GAME, and hide on release. The constructor appends
 * both sprites to the shared LayerManager and leaves them hidden.
 */
package gx.gobang.free;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.Sprite;
import peldelin.engine.SpriteData;

public class CLine {
    int dep = 0;
    Context ct;
    LayerManager lm;
    ButtonManager bm;
    CollideManager cm;
    SpriteData spd;   
    
    Sprite hLine;
    Sprite vLine;
    
    public CGameView game;
    
	public CLine(Context context, LayerManager layermanager,
			ButtonManager btnmanager, CollideManager cms,
			SpriteData spritedata, int depth, CGameView games) {
		this.game = games;
		this.ct = context;
		this.lm = layermanager;
		this.bm = btnmanager;
		this.cm = cms;
		this.spd = spritedata;
		this.dep = depth;
		
        hLine = new Sprite(ct, R.drawable.line_02, 1, CBorad.posx[CData.BORAD_MINX]+8, CBorad.posy[CData.BORAD_MINY], 0, spd.menu_bg);
        lm.append(hLine, dep++);
        
        vLine = new Sprite(ct, R.drawable.line_01, 1, CBorad.posx[CData.BORAD_MINX], CBorad.posy[CData.BORAD_MINY]+8, 0, spd.menu_bg);
        lm.append(vLine, dep++);

        this.hide();
	}
	
    /**
     * A touch outside the open box from posx[MINX]+4 to posx[MAXX]+11 and posy[MINY]+5 to
     * posy[MAXY]+11 is ignored, so the lines keep their last position and visibility. Only hLine's
     * y and vLine's x move, so each line still spans the board.
     */
    public void resetPos(float px, float py) {
    	if (px <= CBorad.posx[CData.BORAD_MINX]+4 ||
    			px >= CBorad.posx[CData.BORAD_MAXX]+11 ||
    			py <= CBorad.posy[CData.BORAD_MINY]+5 ||
    			py >= CBorad.posy[CData.BORAD_MAXY]+11) {
    		return;
    	}
    	hLine.setY((int)py);
    	vLine.setX((int)px);
    	
    	this.show();
    }
    
    public void hide() {
    	hLine.hide();
    	vLine.hide();
    }
    
    public void show() {
    	if (hLine.isVisible() != true) hLine.show();
    	if (vLine.isVisible() != true) vLine.show();
    }
}
