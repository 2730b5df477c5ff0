package gx.gobang.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import peldelin.engine.ButtonManager;
import peldelin.engine.CollideManager;
import peldelin.engine.LayerManager;
import peldelin.engine.SpriteData;

/**
 * Single view that drives both the menu and the game; each frame it runs gameListener and then
 * draws every layer. gameState holds one of CData's GS_* values.
 */
public class CGameView extends View {
	public CGame game;
	public CMenu menu;

	LayerManager lm = new LayerManager();
	ButtonManager bm = new ButtonManager();
	SpriteData spData = new SpriteData();
	CollideManager cm = new CollideManager();
	
	public int gameState = CData.GS_INIT;
	public int depth = 0;
	public int iTimer = 0;
	public int iShineTimer = 0;
	
	public int shineState = CData.SHINE_SHOW;
	
	/**
	 * CData.EMPTY means not chosen yet. The dialogs store the level as a button id (1 to 3) and the
	 * side as its camp.
	 */
	public int iCurLevel = CData.EMPTY;
	public int iCurCamp = CData.EMPTY;
	
	/**
	 * Stone indexes of the winning row. CData.EMPTY marks an empty slot, and every loop over the
	 * array skips that value.
	 */
	public int winStoneId[] = {CData.EMPTY, CData.EMPTY, CData.EMPTY, CData.EMPTY, CData.EMPTY};
	
	Context ct;
	five parent;
	
	ProgressDialog dWaitAI;
	Dialog dChooseLevel;
	Dialog dChooseCamp;
	AlertDialog exitDialog;
	AlertDialog quitDialog;
	AlertDialog restartDialog;

	public static final int BTN_WIDTH = 180;
	public static final int BTN_HEIGHT = 60;
	public static final int ID_BTN1 = 1;
	public static final int ID_BTN2 = 2;
	public static final int ID_BTN3 = 3;
	public static final int ID_BTN4 = 4;
	public static final int ID_BTN5 = 5;
	public static final int ID_BTN6 = 6;
	public static final int ID_BTN7 = 7;
	public static final int ID_RL = 4;
	
	/**
	 * Runs the computer's move for white off the UI thread, then stops white's clock and starts
	 * black's.
	 */
	public class MyAIThread extends Thread {
		public void run() {
			game.borad.ComputerAI(CData.CAMP_WHITE, true);
			game.clockWhite.stopClock();
			game.clockBlack.startClock();
		}
	}
	
	
	/**
	 * invalidate at the end schedules the next frame, so gameListener runs continuously and iTimer
	 * and iShineTimer count frames, not milliseconds.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		gameListener(canvas);
		invalidate();
	}
	
	/**
	 * The context must be the five activity, or the cast throws.
	 */
	public CGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ct = context;
		parent = (five) ct;
		initGame();
	}

	/**
	 * depth is passed from the menu on to the game, so game layers stack above the menu ones. The
	 * game starts hidden so only the menu shows.
	 */
	public void initGame() {
		menu = new CMenu(ct, lm, bm, spData, depth);
		depth = menu.init();

		game = new CGame(ct, lm, bm, cm, spData, depth, this);
		depth = game.init();
		game.hide();
		
		gameState = CData.GS_MENU;
	}

	public void gameListener(Canvas canvas) {
		int blackTime, whiteTime;
		blackTime =  game.clockBlack.clockListener(CData.CAMP_BLACK);
		whiteTime =  game.clockWhite.clockListener(CData.CAMP_WHITE);
		// Black is checked first, so if both clocks report CLOCK_TIME_OUT on the same frame, white
		if (blackTime == CData.CLOCK_TIME_OUT) { 
			Log.i("time over", "white win");
			game.borad.bWin = true;
			game.borad.iWin = CData.CAMP_WHITE;
		} else if (whiteTime == CData.CLOCK_TIME_OUT) {
			Log.i("time over", "black win");
			game.borad.bWin = true;
			game.borad.iWin = CData.CAMP_BLACK;
		}
		
		switch(gameState) {
    	case CData.GS_GAME: 
				// A win stops both clocks and moves to GS_TOOVER, so this runs once per game. Every
				// filled winStoneId slot must be a valid index into stones.
				if (game.borad.bWin == true) {
					if (dWaitAI != null) {
						if (dWaitAI.isShowing()) {
							this.dismissMyDialog(CData.DIALOG_ID_WAIT);
						}					
					}
					
					gameState = CData.GS_TOOVER;
					game.clockBlack.stopClock();
					game.clockWhite.stopClock();
					
					for (int i = 0; i < winStoneId.length; i++) {
						if (winStoneId[i] == CData.EMPTY) {
							Log.e("win", "winStoneId["+i+"]:EMPTY");
						} else {
							game.borad.stones.get(winStoneId[i]).bShine = true;
						}
					}					
				}
				break;
    	case CData.GS_TOOVER:
    			shineStones();
    			iTimer++;
    			// After TIME_TOOVER frames of blinking the over screen shows, and stopShine leaves
    			// every winning stone visible, whichever phase the blink ended on.
    			if (iTimer >= CData.TIME_TOOVER) {
    				gameState = CData.GS_OVER;
    				iTimer = 0;
    			
    				game.showOver();
    				stopShine();
    			}
    			break;
    	case CData.GS_GAME_FIRST: 		
				// The opening stone for black is placed automatically, so white moves
				// next. In mode 1 with the player on black, the computer plays white in a
				// background thread, started only once white's turn and clock are set, since its
				// move hands the turn and the clocks on.
				game.borad.pasteStone(112, CData.CAMP_BLACK);				
				
				game.clockWhite.startClock();
				game.borad.curPlayer = CData.CAMP_WHITE;
				if (five.gameMode == 1 && game.borad.iPlayerCamp == CData.CAMP_BLACK) {
					this.showMyDialog(CData.DIALOG_ID_WAIT);			
					MyAIThread threadAi = new MyAIThread();
					threadAi.start();		
				} 
				gameState = CData.GS_GAME;
				break;
    	
    	case CData.GS_TONOT: 
    			Log.i("GameView", "To not");
    			gameState = CData.GS_NOT;
    			break;
    	case CData.GS_NOT:
    			// Shares iTimer with GS_TOOVER. Both reset it to 0 on leaving, so each wait starts
    			// from 0.
    			iTimer++;
    			if (iTimer >= 40) {
    				iTimer = 0;
    				gameState = CData.GS_GAME;
    				Log.i("GameView", "hide not");
    				game.hideNot();
    			}
    			break;
		}

    	lm.paint(canvas);
	}

	public void stopShine() {
		for (int i = 0; i < winStoneId.length; i++) {
			if (winStoneId[i] == CData.EMPTY) {
				Log.e("stop shine", "winStoneId["+i+"]:EMPTY");
			} else {
				game.borad.stones.get(winStoneId[i]).stone.show();
			}
		}
	}
	
    public void shineStones() {
    	// Only slot 0 is tested: if it is empty nothing blinks, even when later slots hold ids.
    	// Show and hide alternate every 3 frames, so the TIME_TOOVER frames of GS_TOOVER give 13
    	// toggles.
    	if (winStoneId[0] != CData.EMPTY) {
	    	iShineTimer++;
	    	if (iShineTimer >= 3) {
	    		iShineTimer = 0;
	    		switch (shineState) {
	    		case CData.SHINE_SHOW:
	    			for (int i = 0; i < winStoneId.length; i++) {
	    				if (winStoneId[i] == CData.EMPTY) {
	    					Log.e("shine", "winStoneId["+i+"]:EMPTY");
	    				} else {
	    					game.borad.stones.get(winStoneId[i]).stone.show();
	    				}   				
	    			}
	    			shineState = CData.SHINE_HIDE;
	    			break;
	    		case CData.SHINE_HIDE:
	    			for (int i = 0; i < winStoneId.length; i++) {
	    				if (winStoneId[i] == CData.EMPTY) {
	    					Log.e("shine", "winStoneId["+i+"]:EMPTY");
	    				} else {
	    					game.borad.stones.get(winStoneId[i]).stone.hide();
	    				}    				
	    			}
	    			shineState = CData.SHINE_SHOW;
	    			break;
	    		}
	    	}
    	}
    }

    /**
     * Order matters: clear the win, wipe the board and clocks, then set GS_GAME_FIRST so the next
     * frame places the opening stone. Black moves first. Emptying winStoneId keeps the next blink
     * off stones of the old game.
     */
    public void restartGame() {
    	
		game.borad.bWin = false;
		game.borad.iWin = CData.EMPTY;
		
		game.borad.hide();
		
		game.hideOver();
		
		game.borad.initStoneData();
		game.borad.initStoneValue();
		
		game.clockWhite.clearClock();
		game.clockBlack.clearClock();
		
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		
		gameState = CData.GS_GAME_FIRST;
		game.borad.curPlayer = CData.CAMP_BLACK;

		for (int i = 0; i < winStoneId.length; i++) {
			winStoneId[i] = CData.EMPTY;
		}
    }
    
	public boolean onTouchEvent(MotionEvent event) {
		// While bThreadRun is set, touches are not consumed. Returning false on ACTION_DOWN drops
		// the whole gesture, so a tap during the computer's turn is lost.
		if (game.borad.bThreadRun == true) return false;
		
		boolean bMInGame, bMOption, bMBack;
		boolean bGRestart, bGHuiqi, bGExit;
		float x, y;
		
		x = event.getX();
		y = event.getY();
    	switch (event.getAction()) {
    	case MotionEvent.ACTION_DOWN:
			bm.listener(x, y, 0);

			if (gameState == CData.GS_GAME) {
				game.line.resetPos(x, y);
			}
			break;
    	case MotionEvent.ACTION_MOVE:
			bm.listener(x, y, 1);
			
			if (gameState == CData.GS_GAME) {
				game.line.resetPos(x, y);
			}
			break;
    	case MotionEvent.ACTION_UP:
			// On release every button's release is called in every state, and the in-game buttons
			// are handled before the state switch.
			game.line.hide();
    		
			bMInGame = menu.btn_ingame.release(x, y);
    		bMOption = menu.btn_option.release(x, y);
    		bMBack = menu.btn_back.release(x, y);

    		bGRestart = game.btn_restart.release(x, y);
    		bGHuiqi = game.btn_huiqi.release(x, y);
    		bGExit = game.btn_exit.release(x, y);
    		if (true == bGRestart) {
    			game.clockBlack.pause();
    			game.clockWhite.pause();
    			showMyDialog(CData.DIALOG_ID_RESTART);
    		} else if (true == bGHuiqi) {
    			// Undo only while playing, so no stone can be taken back during the blink or on
    			// the over screen.
    			if (gameState == CData.GS_GAME) {
    				game.borad.cancelPaste();
    			}
    		} else if (true == bGExit) {
    			game.clockBlack.pause();
    			game.clockWhite.pause();
    			showMyDialog(CData.DIALOG_ID_QUIT);
    		} 
    		
    		switch (gameState) {
    		case CData.GS_MENU:
        		if (true == bMInGame) {
        			menu.hide();  
        			
        			game.show();
        			// GS_CHOOSE_LEVEL has no branch in gameListener; nothing happens until the side
        			// dialog sets GS_GAME_FIRST.
        			gameState = CData.GS_CHOOSE_LEVEL;
        			showMyDialog(CData.DIALOG_ID_CHOOSELEVEL);
        		} else if (true == bMOption) {
        			parent.startOption();
        		} else if (true == bMBack) {
        			showMyDialog(CData.DIALOG_ID_EXIT);
        		}
        		
        		break;

    		case CData.GS_GAME:	
    			// In mode 1, board taps count only on the player's own turn. The hit area reaches
    			// 30 px beyond the outer grid lines (BORAD_MINX and BORAD_MAXX) on every side.
    			if (five.gameMode == 1){
    				if (game.borad.curPlayer == game.borad.iPlayerCamp) {
    					if (x >= CBorad.posx[CData.BORAD_MINX]-30 && x <= CBorad.posx[CData.BORAD_MAXX]+30 &&
    							y >= CBorad.posy[CData.BORAD_MINY]-30 && y <= CBorad.posy[CData.BORAD_MAXY]+30) {
    						game.borad.checkPaste(x, y);
    					}
    				}
    			} else {
    				if (x >= CBorad.posx[CData.BORAD_MINX]-30 && x <= CBorad.posx[CData.BORAD_MAXX]+30 &&
    						y >= CBorad.posy[CData.BORAD_MINY]-30 && y <= CBorad.posy[CData.BORAD_MAXY]+30) {
    					game.borad.checkPaste(x, y);
    				}
    			}
    			break;

    		}	
    		break;
    	}    	
		return true;
	}
	    
    public void quitGame() {
    	menu.show();
    	// restartGame leaves gameState at GS_GAME_FIRST, so it must be set to GS_MENU afterwards, or
    	// the next frame would place an opening stone behind the menu.
    	restartGame();
    	game.hide();
    	gameState = CData.GS_MENU;
    }
	
	/////////////////////UI Function/////////////////////
	
    public void showMyDialog(int id) {
    	Button btn0, btn1, btn2;
    	View.OnClickListener myClickListenerCL;
    	RelativeLayout.LayoutParams lp1, lp2, lp3, lp4;
    	Button btn3, btn4;
    	View.OnClickListener myClickListenerCC;
    	RelativeLayout rl;
    	
    	switch (id) {
    	case CData.DIALOG_ID_CHOOSELEVEL:
        	// Each dialog is built on first use and then reused, so its buttons, listener and
        	// layout are set up only once.
        	if (dChooseLevel == null) {
        		dChooseLevel = new Dialog(this.ct);
        		dChooseLevel.setTitle(R.string.chooselevel);
        		dChooseLevel.setCancelable(false);
    	    	
        		btn0 = new Button(ct);
    	    	btn0.setText(R.string.cl_easy);
    	    	btn0.setId(ID_BTN1);
    	    	btn1 = new Button(ct);
    	    	btn1.setText(R.string.cl_normal);
    	    	btn1.setId(ID_BTN2);
    	    	btn2 = new Button(ct);
    	    	btn2.setText(R.string.cl_diffcult);
    	    	btn2.setId(ID_BTN3);

    	    	myClickListenerCL = new View.OnClickListener() { 
    				public void onClick(View v) { 
    				// The clicked button id becomes the level: 1 easy, 2 normal, 3 hard.
    				iCurLevel = v.getId();
    				dChooseLevel.dismiss();
    				showMyDialog(CData.DIALOG_ID_CHOOSECAMP);
    				}
    	    	};
    	    	btn0.setOnClickListener(myClickListenerCL);
    	    	btn1.setOnClickListener(myClickListenerCL);
    	    	btn2.setOnClickListener(myClickListenerCL);

    	    	rl = new RelativeLayout(ct);
    	    	rl.setId(ID_RL);
    	    	lp1 = new RelativeLayout.LayoutParams(BTN_WIDTH,BTN_HEIGHT);
    	    	lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	    	
    	    	lp2 = new RelativeLayout.LayoutParams(BTN_WIDTH,BTN_HEIGHT);
    	    	// These rules refer to sibling ids, so each button needs its setId before layout.
    	    	// btn1 sits under btn0 and btn2 under btn1.
    	    	lp2.addRule(RelativeLayout.BELOW, ID_BTN1);
    	    	lp2.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN1);
    	    	
    	    	lp3 = new RelativeLayout.LayoutParams(BTN_WIDTH,BTN_HEIGHT);
    	    	lp3.addRule(RelativeLayout.BELOW, ID_BTN2);
    	    	lp3.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN2);
    	    	
    	    	rl.addView(btn0, lp1);
    	    	rl.addView(btn1, lp2);
    	    	rl.addView(btn2, lp3);
    	    	lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    	    	lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	    	lp4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	    	dChooseLevel.addContentView(rl, lp4);      	
        	}
    		dChooseLevel.show();
    		break;
    		
    		
    	case CData.DIALOG_ID_CHOOSECAMP:
    		if (dChooseCamp == null) {
        		dChooseCamp = new Dialog(this.ct);
        		dChooseCamp.setTitle(R.string.choosecamp);
        		dChooseCamp.setCancelable(false);
    	    	
        		btn3 = new Button(ct);
    	    	btn3.setText(R.string.cl_black);
    	    	// Ids only need to be unique within this dialog's own layout.
    	    	btn3.setId(ID_BTN3);
    	    	btn4 = new Button(ct);
    	    	btn4.setText(R.string.cl_white);
    	    	btn4.setId(ID_BTN4);
    	    	
    	    	myClickListenerCC = new View.OnClickListener() { 
    				public void onClick(View v) { 
    				// The black button (ID_BTN3) gives black and any other button white.
    				// Picking a side sets GS_GAME_FIRST, which starts the game on the next frame with
    				// black to move.
    				if (v.getId() == ID_BTN3) {
    					iCurCamp = CData.CAMP_BLACK;
    				} else {
    					iCurCamp = CData.CAMP_WHITE;
    				}
    				dChooseCamp.dismiss();
    				
    				gameState = CData.GS_GAME_FIRST;
    				game.borad.curPlayer = CData.CAMP_BLACK;
    				game.borad.iPlayerCamp = iCurCamp;
    				}
    	    	};
    	    	btn3.setOnClickListener(myClickListenerCC);
    	    	btn4.setOnClickListener(myClickListenerCC);

    	    	rl = new RelativeLayout(ct);
    	    	lp1 = new RelativeLayout.LayoutParams(BTN_WIDTH,BTN_HEIGHT);
    	    	lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	    	
    	    	lp2 = new RelativeLayout.LayoutParams(BTN_WIDTH,BTN_HEIGHT);
    	    	lp2.addRule(RelativeLayout.BELOW, ID_BTN3);
    	    	lp2.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN3);
    	    	
    	    	rl.addView(btn3, lp1);
    	    	rl.addView(btn4, lp2);
    	    	lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    	    	lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	    	lp4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    	    	dChooseCamp.addContentView(rl, lp4);   
        	}
    		dChooseCamp.show();
    		break;
    		
    	case CData.DIALOG_ID_EXIT:       		
    		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				switch (which) {
    				case AlertDialog.BUTTON_POSITIVE:
    					parent.startHome();
    					break;
    				case AlertDialog.BUTTON_NEGATIVE:
    					// Cancel resumes the clocks that were paused before the dialog opened.
    					game.clockBlack.resume();
    					game.clockWhite.resume();
    					break;
    				}
    			}
    		};
    		
    		if (exitDialog == null) {
	    		exitDialog = new AlertDialog.Builder(ct).setTitle(R.string.alert)
	    		.setIcon(R.drawable.icon)
	    		.setMessage(R.string.d_exit)
	    		.setPositiveButton(R.string.d_ok, onClickListener)
	    		.setNegativeButton(R.string.d_cancel, onClickListener)   		   		
	    		.create();
    		}
    		exitDialog.show();
    		break;
    		
    	case CData.DIALOG_ID_QUIT:
    		DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				switch (which) {
    				case AlertDialog.BUTTON_POSITIVE:
    					quitGame();
    					break;
    				case AlertDialog.BUTTON_NEGATIVE:
    					game.clockBlack.resume();
    					game.clockWhite.resume();
    					break;
    				}
    			}
    		};
    		
    		// The back key comes here without pausing the clocks, so they are paused here too.
    		game.clockBlack.pause();
    		game.clockWhite.pause();
    		if (quitDialog == null) {
	    		quitDialog = new AlertDialog.Builder(ct).setTitle(R.string.alert)
	    		.setIcon(R.drawable.icon)
	    		.setMessage(R.string.d_exit)
	    		.setPositiveButton(R.string.d_ok, onClickListener2)
	    		.setNegativeButton(R.string.d_cancel, onClickListener2)   		   		
	    		.create();
    		}

    		quitDialog.show();
    		break; 
    	case CData.DIALOG_ID_RESTART:
    		DialogInterface.OnClickListener onClickListener5 = new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				switch (which) {
    				case AlertDialog.BUTTON_POSITIVE:
    					restartGame();
    					break;
    				case AlertDialog.BUTTON_NEGATIVE:
    					game.clockBlack.resume();
    					game.clockWhite.resume();
    					break;
    				}
    			}
    		};
    		
    		// Not cancelable, so it must be answered with one of its two buttons.
    		if (restartDialog == null) {
	    		restartDialog = new AlertDialog.Builder(ct).setTitle(R.string.alert)
	    		.setIcon(R.drawable.icon)
	    		.setMessage(R.string.c1_d_restart)
	    		.setCancelable(false)
	    		.setPositiveButton(R.string.d_ok, onClickListener5)
	    		.setNegativeButton(R.string.d_cancel, onClickListener5)   		   		
	    		.create();
    		}
    		restartDialog.show();
    		break;   		
    	}
    }
    /**
     * Only ids 0 and 1 are handled. The dialog must already have been built, since the field is
     * used without a null check.
     */
    public void dismissMyDialog(int id) {
    	switch (id){
    	case CData.DIALOG_ID_CHOOSELEVEL:
    		if (dChooseLevel.isShowing()) {
    			dChooseLevel.dismiss();
    		}
    		break;
    	case CData.DIALOG_ID_CHOOSECAMP:
    		if (dChooseCamp.isShowing()) {
    			dChooseCamp.dismiss();
    		}
    		break; 
    	}
    }
}
