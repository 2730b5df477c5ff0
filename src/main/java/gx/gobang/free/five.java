/*
 * Hosts the gobang game screen. onCreate makes the window fullscreen and untitled, locks portrait,
 * inflates the layout holding the CGameView, keeps the screen on and adds two ad banners. The
 * static gameMode, gameSound and gameVer carry settings between screens and are reset to defaults
 * in onDestroy. Opening the options screen sets iState so that the next onResume resumes both game
 * clocks. Back is routed by the game view's state, and onDestroy waits for the board's AI thread
 * before returning.
 */
package gx.gobang.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.admob.android.ads.AdView;
import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;
import com.qwapi.adclient.android.view.AdEventsListener;
import com.qwapi.adclient.android.view.QWAdView;

import engine.ad.AdListener;

public class five extends Activity {
	
	public static int gameMode = 1; //游戏模式(0单人版 1双人版)
	public static int gameSound = 0; //声音(0无 1开)
	public static int gameVer = 0; //版本(0简单版 1 标准版 2 困难版)
	
	CGameView gameView;
	Context context = this;
	//Admob
	AdView adView;
	//QuWu Ad
	QWAdView qwadview;
	
	/**
	 * Set to 1 only by startOption and cleared by onResume, so the clocks resume once per trip to
	 * the options screen.
	 */
	int iState = 0; //0:系统 1:菜单
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示应用程序的标题栏  
		//屏幕方向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕竖屏，强制设置屏幕为竖屏显示   
		//设置管理器
		setContentView(R.layout.main);
		gameView = (CGameView) findViewById(R.id.gameView); 
	    gameView.setKeepScreenOn(true);//当前页面点亮屏幕时间与设备相关
	    
	    //QuWu Ad
	    AdEventsListener qwadlistener = new AdListener();
	    qwadview = new QWAdView(this,
	    		"YOUR_QW_SITE_ID", "YOUR_QW_PUBLISHER_ID", //channel ID and publisher key
	    		MediaType.banner, Placement.bottom,
	    		DisplayMode.autoRotate,
	    		10,
	    		AnimationType.slide, //play an animation when the new ad slides into view
	    		qwadlistener,
	    		true); //set to true during development to avoid live ad loading and test baner displaying
	    this.addContentView(qwadview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    //Admob
	    adView = (AdView) findViewById(R.id.ad);
	    adView.setVisibility(View.VISIBLE);
		
	}

	//返回上一游戏
	public void startHome(){
		finish();
	}
	
	public void startOption(){
		Intent option = new Intent(this, COption.class);
		startActivity(option);
		iState = 1;
	}

	public void startHelp(){
		gameView.gameState = CData.GS_HELP;
	}
	
	//从选项返回后
	@Override
	public void onResume(){
		super.onResume();
		// onResume also runs on first launch and after other pauses; iState is 0 then, so the
		// clocks are left alone.
		if(iState == 1){
			gameView.game.clockBlack.resume();
			gameView.game.clockWhite.resume();
			iState = 0;
		}
	}
	
	//按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// D-pad keys are consumed with no action. Space and Menu fall through with b still false,
		// so the system treats them as unhandled.
		boolean b = false;
		switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_UP:
        	b = true;
        	break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
        	b = true;
        	break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
        	b = true;
        	break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        	b = true;
        	break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        	b = true;
        	break;
        case KeyEvent.KEYCODE_SPACE:
        case KeyEvent.KEYCODE_MENU:
        	break;
        // Back is always consumed, and states not listed here do nothing. In GS_HELP it
        // returns to the game view and GS_MENU.
        case KeyEvent.KEYCODE_BACK://后退键
        	switch (gameView.gameState) {
			case CData.GS_MENU:
				gameView.showMyDialog(CData.DIALOG_ID_EXIT);
				break;
			case CData.GS_GAME:
				gameView.showMyDialog(CData.DIALOG_ID_QUIT);
				break;
			case CData.GS_HELP:
				setContentView(gameView);
				gameView.gameState = CData.GS_MENU;
				break;
			case CData.GS_OVER:
				gameView.showMyDialog(CData.DIALOG_ID_QUIT);
				break;
			case CData.GS_GAME_FIRST:
				gameView.showMyDialog(CData.DIALOG_ID_QUIT);
				break;
        	}
        	b = true;
        	break;
        default:
        	// Every other key goes to the Activity's default handling.
        	b = super.onKeyDown(keyCode, event);
        	break;
		}
		return b;
	}

	//销毁线程//终止本activity
	@Override
	public void onDestroy(){
		super.onDestroy();
		// These settings are static and outlive the activity in the process, so they go back to
		// defaults for the next launch.
		gameMode = 1;
		gameSound = 0;
		gameVer = 0;
		//关闭次要线程存在性属性
		if(gameView.game.borad.bThreadRun){
			boolean retry = true;
			// join is retried after each InterruptedException, so the loop exits only once the AI
			// thread has finished, blocking the main thread until then.
			while (retry) {
				try {
					gameView.game.borad.threadAi.join();  //Wait for this thread to die
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}
	}

}
