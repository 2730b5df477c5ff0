/*
 * Settings screen with one checkbox that maps to five.gameMode: 1 when checked, 0 otherwise.
 * onCreate builds the preference tree in code and sets the box from gameMode. The back key runs
 * backGame, which copies the box back into gameMode and finishes the activity. CGameView reads
 * gameMode to decide whether board taps count only on the player's turn and whether the computer
 * plays white.
 */
package gx.gobang.free;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.KeyEvent;

public class COption extends PreferenceActivity {


	CheckBoxPreference modeCheck;
	Context context = this;
	Preference.OnPreferenceClickListener onPreferenceClickListener1;
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		/** 默认铃声设为MEDIA_VOLUME */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		onPreferenceClickListener1 =  new CheckPreferenceClickListener();
		/** 创建一个xml文件中看到的那种建筑模块对应的java对象 */
		setPreferenceScreen(createPreferenceHierarchy());
		
		// The box shows gameMode, whatever state the preference loaded with.
		if (five.gameMode == 1) {
			Log.i("mode", "checked");
			modeCheck.setChecked(true);
		} else {
			modeCheck.setChecked(false);
		}
	}
	/**
	 * The root holds a titled category containing the checkbox, followed by a category with an
	 * empty title.
	 */
	private PreferenceScreen createPreferenceHierarchy() {//动态生成一个标准菜单
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);		//在所属activity的context下返回一个根节点
		PreferenceCategory inlinePrefCat = new PreferenceCategory( this );					
		inlinePrefCat.setTitle( R.string.option_null );
		root.addPreference( inlinePrefCat );

		modeCheck = new CheckBoxPreference( this );
		// Because the preference has a key, the preference framework also persists the checked
		// state, but onCreate overwrites it from gameMode every time.
		modeCheck.setKey( "toggle_preference2" );
		modeCheck.setTitle( R.string.mode );
		inlinePrefCat.addPreference( modeCheck );
		// Returning true accepts every change, so the box toggles on each tap.
		Preference.OnPreferenceChangeListener onModeChangeListener = new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference pref, Object newValue) {
			    return true;
			}
        };
        modeCheck.setOnPreferenceChangeListener( onModeChangeListener );
		
        PreferenceCategory back = new PreferenceCategory( this );//new一个新类，用来生成模块以插入根节点。
		back.setTitle( "" );
		root.addPreference( back );
		return root;
	}
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		switch (keyCode) {
		// The D-pad keys are consumed here, so they never reach the preference list.
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return true;
		case KeyEvent.KEYCODE_BACK:
			backGame();

			System.gc();
			System.gc();
			System.gc();
			
			break;
		}
		return super.onKeyDown(keyCode, msg);
	}
	public void backGame() {	
		// Within this activity gameMode is written only here, so a change to the box takes effect
		// when back is pressed.
		if ( modeCheck.isChecked() )
		{
			five.gameMode = 1;
		} else {
			five.gameMode = 0;
		}
		finish();
		
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
		System.gc();
	}
	
	
	class CheckPreferenceClickListener implements Preference.OnPreferenceClickListener
	{
	    public boolean onPreferenceClick(Preference pref)
	    {
	    	return true;
	    }
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
