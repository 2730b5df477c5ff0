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
 * draws every layer. gameState: 1 menu, 5 choosing level and side, 7 start pending, 2 playing, 4
 * blinking the winning row, 3 game over, 9 and 10 a timed wait that ends in hideNot.
 */
public class CGameView extends View {
	public CGame game;
	public CMenu menu;

	LayerManager lm = new LayerManager();
	ButtonManager bm = new ButtonManager();
	SpriteData spData = new SpriteData();
	CollideManager cm = new CollideManager();
	
	public int gameState = 0;
	public int depth = 0;
	public int iTimer = 0;
	public int iShineTimer = 0;
	
	public int shineState = 1;
	
	/**
	 * 5000 means not chosen yet. The dialogs store the level as a button id (1 to 3) and the side
	 * as 2 for black or 1 for white.
	 */
	public int iCurLevel = 5000;
	public int iCurCamp = 5000;
	
	/**
	 * Stone indexes of the winning row. 5000 marks an empty slot, and every loop over the array
	 * skips that value.
	 */
	public int rightStoneId[] = {5000, 5000, 5000, 5000, 5000};
	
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
	 * Runs the computer's move for side 1 off the UI thread, then stops white's clock and starts
	 * black's.
	 */
	public class MyAIThread extends Thread {
		public void run() {
			game.borad.ComputerAI(1, true);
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
		
		gameState = 1;
	}

	public void gameListener(Canvas canvas) {
		int blackTime, whiteTime;
		blackTime =  game.clockBlack.clockListener(2);
		whiteTime =  game.clockWhite.clockListener(1);
		// Black is checked first, so if both clocks report 500 on the same frame, side 1 (white)
		// wins.
		if (blackTime == 500) { 
			Log.i("time over", "white win");
			game.borad.bWin = true;
			game.borad.iWin = 1;
		} else if (whiteTime == 500) {
			Log.i("time over", "black win");
			game.borad.bWin = true;
			game.borad.iWin = 2;
		}
		
		switch(gameState) {
    	case 2: 
				// A win stops both clocks and moves to state 4, so this runs once per game. Every
				// filled rightStoneId slot must be a valid index into stones.
				if (game.borad.bWin == true) {
					if (dWaitAI != null) {
						if (dWaitAI.isShowing()) {
							this.dismissMyDialog(2);
						}					
					}
					
					gameState = 4;
					game.clockBlack.stopClock();
					game.clockWhite.stopClock();
					
					for (int i = 0; i < rightStoneId.length; i++) {
						if (rightStoneId[i] == 5000) {
							Log.e("win", "rightStoneId["+i+"]:EMPTY");
						} else {
							game.borad.stones.get(rightStoneId[i]).bShine = true;
						}
					}					
				}
				break;
    	case 4:
    			shineStones();
    			iTimer++;
    			// After 40 frames of blinking the over screen shows, and stopShine leaves every
    			// winning stone visible, whichever phase the blink ended on.
    			if (iTimer >= 40) {
    				gameState = 3;
    				iTimer = 0;
    			
    				game.showOver();
    				stopShine();
    			}
    			break;
    	case 7: 		
				// The opening stone for side 2 (black) is placed automatically, so white (1) moves
				// next. In mode 1 with the player on black, the computer plays white in a
				// background thread, started only once white's turn and clock are set, since its
				// move hands the turn and the clocks on.
				game.borad.pasteStone(112, 2);				
				
				game.clockWhite.startClock();
				game.borad.curPlayer = 1;
				if (five.gameMode == 1 && game.borad.iPlayerCamp == 2) {
					this.showMyDialog(2);			
					MyAIThread threadAi = new MyAIThread();
					threadAi.start();		
				} 
				gameState = 2;
				break;
    	
    	case 9: 
    			Log.i("GameView", "To not");
    			gameState = 10;
    			break;
    	case 10:
    			// Shares iTimer with state 4. Both reset it to 0 on leaving, so each wait starts
    			// from 0.
    			iTimer++;
    			if (iTimer >= 40) {
    				iTimer = 0;
    				gameState = 2;
    				Log.i("GameView", "hide not");
    				game.hideNot();
    			}
    			break;
		}

    	lm.paint(canvas);
	}

	public void stopShine() {
		for (int i = 0; i < rightStoneId.length; i++) {
			if (rightStoneId[i] == 5000) {
				Log.e("stop shine", "rightStoneId["+i+"]:EMPTY");
			} else {
				game.borad.stones.get(rightStoneId[i]).stone.show();
			}
		}
	}
	
    public void shineStones() {
    	// Only slot 0 is tested: if it is empty nothing blinks, even when later slots hold ids.
    	// Show and hide alternate every 3 frames, so the 40 frames of state 4 give 13 toggles.
    	if (rightStoneId[0] != 5000) {
	    	iShineTimer++;
	    	if (iShineTimer >= 3) {
	    		iShineTimer = 0;
	    		switch (shineState) {
	    		case 1:
	    			for (int i = 0; i < rightStoneId.length; i++) {
	    				if (rightStoneId[i] == 5000) {
	    					Log.e("shine", "rightStoneId["+i+"]:EMPTY");
	    				} else {
	    					game.borad.stones.get(rightStoneId[i]).stone.show();
	    				}   				
	    			}
	    			shineState = 2;
	    			break;
	    		case 2:
	    			for (int i = 0; i < rightStoneId.length; i++) {
	    				if (rightStoneId[i] == 5000) {
	    					Log.e("shine", "rightStoneId["+i+"]:EMPTY");
	    				} else {
	    					game.borad.stones.get(rightStoneId[i]).stone.hide();
	    				}    				
	    			}
	    			shineState = 1;
	    			break;
	    		}
	    	}
    	}
    }

    /**
     * Order matters: clear the win, wipe the board and clocks, then set state 7 so the next frame
     * places the opening stone. curPlayer 2 means black moves first. Emptying rightStoneId keeps
     * the next blink off stones of the old game.
     */
    public void restartGame() {
    	
		game.borad.bWin = false;
		game.borad.iWin = 5000;
		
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
		
		gameState = 7;
		game.borad.curPlayer = 2;

		for (int i = 0; i < rightStoneId.length; i++) {
			rightStoneId[i] = 5000;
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

			if (gameState == 2) {
				game.line.resetPos(x, y);
			}
			break;
    	case MotionEvent.ACTION_MOVE:
			bm.listener(x, y, 1);
			
			if (gameState == 2) {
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
    			showMyDialog(5);
    		} else if (true == bGHuiqi) {
    			// Undo only while playing, so no stone can be taken back during the blink or on
    			// the over screen.
    			if (gameState == 2) {
    				game.borad.cancelPaste();
    			}
    		} else if (true == bGExit) {
    			game.clockBlack.pause();
    			game.clockWhite.pause();
    			showMyDialog(4);
    		} 
    		
    		switch (gameState) {
    		case 1:
        		if (true == bMInGame) {
        			menu.hide();  
        			
        			game.show();
        			// State 5 has no branch in gameListener; nothing happens until the side dialog
        			// sets state 7.
        			gameState = 5;
        			showMyDialog(0);
        		} else if (true == bMOption) {
        			parent.startOption();
        		} else if (true == bMBack) {
        			showMyDialog(3);
        		}
        		
        		break;

    		case 2:	
    			// In mode 1, board taps count only on the player's own turn. The hit area reaches
    			// 30 px beyond the outer grid lines (indexes 0 and 14) on every side.
    			if (five.gameMode == 1){
    				if (game.borad.curPlayer == game.borad.iPlayerCamp) {
    					if (x >= CBorad.posx[0]-30 && x <= CBorad.posx[14]+30 &&
    							y >= CBorad.posy[0]-30 && y <= CBorad.posy[14]+30) {
    						game.borad.checkPaste(x, y);
    					}
    				}
    			} else {
    				if (x >= CBorad.posx[0]-30 && x <= CBorad.posx[14]+30 &&
    						y >= CBorad.posy[0]-30 && y <= CBorad.posy[14]+30) {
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
    	// restartGame leaves gameState at 7, so it must be set to 1 afterwards, or the next frame
    	// would place an opening stone behind the menu.
    	restartGame();
    	game.hide();
    	gameState = 1;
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
    	case 0:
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
    				int choosed = v.getId();
    				// The clicked button id becomes the level: 1 easy, 2 normal, 3 hard.
    				iCurLevel = choosed;
    				dChooseLevel.dismiss();
    				showMyDialog(1);
    				}
    	    	};
    	    	btn0.setOnClickListener(myClickListenerCL);
    	    	btn1.setOnClickListener(myClickListenerCL);
    	    	btn2.setOnClickListener(myClickListenerCL);

    	    	rl = new RelativeLayout(ct);
    	    	rl.setId(this.ID_RL);
    	    	lp1 = new RelativeLayout.LayoutParams(this.BTN_WIDTH,this.BTN_HEIGHT);
    	    	lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	    	// -1 is RelativeLayout.TRUE for this rule.
    	    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    	    	
    	    	lp2 = new RelativeLayout.LayoutParams(this.BTN_WIDTH,this.BTN_HEIGHT);
    	    	// These rules refer to sibling ids, so each button needs its setId before layout.
    	    	// btn1 sits under btn0 and btn2 under btn1.
    	    	lp2.addRule(RelativeLayout.BELOW, ID_BTN1);
    	    	lp2.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN1);
    	    	
    	    	lp3 = new RelativeLayout.LayoutParams(this.BTN_WIDTH,this.BTN_HEIGHT);
    	    	lp3.addRule(RelativeLayout.BELOW, ID_BTN2);
    	    	lp3.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN2);
    	    	
    	    	rl.addView(btn0, lp1);
    	    	rl.addView(btn1, lp2);
    	    	rl.addView(btn2, lp3);
    	    	lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    	    	lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	    	lp4.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    	    	dChooseLevel.addContentView(rl, lp4);      	
        	}
    		dChooseLevel.show();
    		break;
    		
    		
    	case 1:
    		if (dChooseCamp == null) {
        		dChooseCamp = new Dialog(this.ct);
        		dChooseCamp.setTitle(R.string.choosecamp);
        		dChooseCamp.setCancelable(false);
    	    	
        		btn3 = new Button(ct);
    	    	btn3.setText(R.string.cl_black);
    	    	// Ids only need to be unique within this dialog's own layout.
    	    	btn3.setId(this.ID_BTN3);
    	    	btn4 = new Button(ct);
    	    	btn4.setText(R.string.cl_white);
    	    	btn4.setId(this.ID_BTN4);
    	    	
    	    	myClickListenerCC = new View.OnClickListener() { 
    				public void onClick(View v) { 
    				// The black button (id 3) gives side 2 and any other button gives side 1.
    				// Picking a side sets state 7, which starts the game on the next frame with
    				// black to move.
    				if (v.getId() == ID_BTN3) {
    					iCurCamp = 2;
    				} else {
    					iCurCamp = 1;
    				}
    				dChooseCamp.dismiss();
    				
    				gameState = 7;
    				game.borad.curPlayer = 2;
    				game.borad.iPlayerCamp = iCurCamp;
    				}
    	    	};
    	    	btn3.setOnClickListener(myClickListenerCC);
    	    	btn4.setOnClickListener(myClickListenerCC);

    	    	rl = new RelativeLayout(ct);
    	    	lp1 = new RelativeLayout.LayoutParams(this.BTN_WIDTH,this.BTN_HEIGHT);
    	    	lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    	    	
    	    	lp2 = new RelativeLayout.LayoutParams(this.BTN_WIDTH,this.BTN_HEIGHT);
    	    	lp2.addRule(RelativeLayout.BELOW, ID_BTN3);
    	    	lp2.addRule(RelativeLayout.ALIGN_LEFT, ID_BTN3);
    	    	
    	    	rl.addView(btn3, lp1);
    	    	rl.addView(btn4, lp2);
    	    	lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    	    	lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	    	lp4.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    	    	dChooseCamp.addContentView(rl, lp4);   
        	}
    		dChooseCamp.show();
    		break;
    		
    	case 3:       		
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
    		
    	case 4:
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
    	case 5:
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
    	case 0:
    		if (dChooseLevel.isShowing()) {
    			dChooseLevel.dismiss();
    		}
    		break;
    	case 1:
    		if (dChooseCamp.isShowing()) {
    			dChooseCamp.dismiss();
    		}
    		break; 
    	}
    }
}
