/*
 * Builds the title menu from a background sprite and three picture buttons, placed using rows 0 to
 * 3 of CData.menuposData as x, y pairs. The buttons go to both the ButtonManager, which CGameView
 * feeds touch events, and the LayerManager, which draws them. init must run after the constructor
 * and before hide or show, since those use the sprites it creates.
 */
package gx.gobang.free;

import android.content.Context;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.PicButton;
import peldelin.engine.Sprite;
import peldelin.engine.SpriteData;

public class CMenu {
    int dep = 0;
    Context ct;
    LayerManager lm;
    ButtonManager bm;
    CollideManager cm;
    SpriteData spd;   
    
    Sprite bg;
    PicButton btn_ingame;
    PicButton btn_option;
    PicButton btn_back;
    
	public CMenu(Context context, LayerManager layermanager,
			ButtonManager btnmanager, SpriteData spritedata, int depth) {
		this.ct = context;
		this.lm = layermanager;
		this.bm = btnmanager;
		this.spd = spritedata;
		this.dep = depth;
	}
	/**
	 * Appends the four layers at consecutive depths, starting from the depth given to the
	 * constructor. It returns the next free depth, which CGameView passes on to CGame.
	 */
	public int init() {
		
        bg = new Sprite(ct, R.drawable.menu_bg, 1, CData.menuposData[0][0], CData.menuposData[0][1], 0, spd.menu_bg);
        lm.append(bg, dep++);
 
        btn_ingame = new PicButton(ct, R.drawable.menu_btn1, 1, CData.menuposData[1][0], CData.menuposData[1][1], 0);
        btn_ingame.setSmall();
        bm.append(btn_ingame);
        lm.append(btn_ingame, dep++);

        btn_option = new PicButton(ct, R.drawable.menu_btn2, 1, CData.menuposData[2][0], CData.menuposData[2][1], 0);
        btn_option.setSmall();
        bm.append(btn_option);
        lm.append(btn_option, dep++);

        btn_back = new PicButton(ct, R.drawable.menu_btn4, 1, CData.menuposData[3][0], CData.menuposData[3][1], 0);
        btn_back.setSmall();
        btn_back.bTrace = true;
        bm.append(btn_back);
        lm.append(btn_back, dep++);
		
    	return dep;
	}

	public void hide() {
		bg.hide();

        btn_ingame.hide();
		btn_option.hide();
		btn_back.hide();
	}
	
	public void show() {
		bg.show();

		btn_ingame.show();
        btn_option.show();
        btn_back.show();
	}
}
