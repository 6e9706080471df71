/*
 * Runs the whole game in one full-screen landscape activity whose RelativeLayout keeps the current
 * screen view at child index 0 and an ad banner, pinned bottom-centre, added after it so it draws
 * on top. Each to...View method builds a fresh view, removes child 0 and inserts the new view at
 * index 0, so the banner is never touched. Navigation goes through myHandler by message code: 0 to
 * 4 open the top, stage, help, score and game screens, 5 to 7 open the stage prompt with that code
 * as its status, and 10 plays the shot sound. One SQLiteFunc, created and initialised in onCreate,
 * is shared by the stage, score, game and prompt views.
 */
package com.melvinix.herohunter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.melvinix.herohunter.sqlite.SQLiteFunc;
import com.melvinix.herohunter.view.GameView;
import com.melvinix.herohunter.view.HelpView;
import com.melvinix.herohunter.view.ScoreView;
import com.melvinix.herohunter.view.StagePromptView;
import com.melvinix.herohunter.view.StageView;
import com.melvinix.herohunter.view.TopView;

public class HeroHunterActivity extends Activity {
    AdView adView;
    TopView topView = null;
    PopupWindow popupWin = null;
    StageView stageView = null;
    GameView gameView = null;
    HelpView helpView = null;
    ScoreView scoreView = null;
    StagePromptView stagepromptView = null;
    SQLiteFunc execSql = null;
    RelativeLayout layout;
	/**
	 * Sound id returned by SoundPool.load and played when myHandler receives code 10.
	 */
	int dart_fly;
	SoundPool spool;
	MMAdView mmAdview;
	
	/**
	 * Read by toGameView to pick the game background; only 1, 2 and 3 choose one.
	 */
	public int stage;
	public int widthScreen;
	public int heightScreen;
    public int popupFlg = 0;
    public int getWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation, title and full-screen flags are set before setContentView, since
        // requestWindowFeature must precede setting content.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //画面サイズ(width,height)の獲得
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm in place; widthScreen and heightScreen are read once here and not refreshed
        // later.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

    	widthScreen  = dm.widthPixels;
    	heightScreen = dm.heightPixels;
    	
		execSql = new SQLiteFunc(this);//初期化
		
		// The database is initialised before any view is given execSql.
		execSql.initDB();
    	

    	getWidth = getWindowManager().getDefaultDisplay().getWidth();
        topView = new TopView(this);
        topView.setBackgroundResource(R.drawable.topback);
        layout = new RelativeLayout(this);

        // At most one stream plays at a time, so a new shot sound takes the place of one still
        // playing.
        spool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 10);
        // Loading is asynchronous, so a play request made before it finishes may produce no sound.
        dart_fly = spool.load(this, R.raw.shoot, 0);

        // The first screen goes in at index 0 so every later swap can replace it by index alone.
        layout.addView(topView, 0);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");	
        adView.loadAd(new AdRequest());
        // Added after the screen view, so the banner sits at the end of the child list and draws
        // over it.
        layout.addView(adView, adParams);
        setContentView(layout);        
    }

    @Override
    protected void onDestroy() {
        // The sound pool is released here; killProcess in the exit dialog ends the process without
        // reaching this method.
        spool.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {	    	
    	// Replaces the default back action with a three-button confirmation instead of finishing
    	// the activity.
    	AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
    	alertBuilder.setMessage("Exit Hero Hunter Game?")
    		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
         	   public void onClick(DialogInterface dialog, int which) {
         		   // Ends the whole process at once rather than finishing the activity.
         		   Process.killProcess(Process.myPid());
         	   }
    		})
    		.setNeutralButton("MORE GAME", new DialogInterface.OnClickListener() {
          	   public void onClick(DialogInterface dialog, int which) {
                 	Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games+Co.#?t=W251bGwsbnVsbCxudWxsLDEsImNvbS5zYXJldHRlLmp1bXAiXQ..");
                	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                	// Opens the store page in whichever app handles ACTION_VIEW for this URI,
                	// leaving the game running underneath.
                	startActivity(intent);	      
        	   }
    		})
    		.setNegativeButton("NO", new DialogInterface.OnClickListener() {
         	   public void onClick(DialogInterface dialog, int which) {
         		   // Only closes the dialog; the game carries on where it was.
         		   dialog.cancel();
         	   }
    		}).create();
        	alertBuilder.show();    
    	
    }

    public void toStageView() {
        stageView = new StageView(this, execSql);
        stageView.setBackgroundResource(R.drawable.stagepage);//背景の設定
        layout.removeViewAt(0);
        layout.addView(stageView, 0);
    }
    
    public void toHelpView() {
    	helpView = new HelpView(this);
    	helpView.setBackgroundResource(R.drawable.help);
        layout.removeViewAt(0);
        layout.addView(helpView, 0);
    }
    
    public void toScoreView() {
    	scoreView = new ScoreView(this, execSql);
    	scoreView.setBackgroundResource(R.drawable.score);
        layout.removeViewAt(0);
        layout.addView(scoreView, 0);
    }

    public void toTopView() {
        topView = new TopView(this);
        topView.setBackgroundResource(R.drawable.topback);
        layout.removeViewAt(0);
        layout.addView(topView, 0);
    }

    public void toGameView() {
    	gameView = new GameView(this, execSql);
    	// For example, stage 2 gives gameback2; any other value leaves the view with no background
    	// resource.
    	switch (stage) {
        	case 1:
        		gameView.setBackgroundResource(R.drawable.gameback);
        		break;
        	case 2:
        		gameView.setBackgroundResource(R.drawable.gameback2);
        		break;
        	case 3:
        		gameView.setBackgroundResource(R.drawable.gameback3);
        		break;
        	default:
        		break;
    	}

        layout.removeViewAt(0);
        layout.addView(gameView, 0);
    }

    public void toStagePromptView(int status) {
		// status is the message code 5, 6 or 7; the background is gameback whatever the stage.
		stagepromptView = new StagePromptView(this, execSql, status);
		stagepromptView.setBackgroundResource(R.drawable.gameback);
        layout.removeViewAt(0);
        layout.addView(stagepromptView, 0);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity, the main
     * thread, so a message sent from any thread runs these view swaps on the UI thread.
     */
    public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                	toTopView();
                    break;
                case 1:
                	toStageView();
                	break;
                case 2:
                	toHelpView();
                	break;
                case 3:
                	toScoreView();
                	break;
                case 4:
                	toGameView();
                	break;
                case 5:
                case 6:
                case 7:
                	// The finished game view is dropped before the prompt replaces it at index 0.
                	gameView = null;
               	   	toStagePromptView(msg.what);
               	   	break;
                
                case 10:
                    // Full volume on both channels, priority 0, no loop, at 1.4 times normal
                    // playback rate, which is faster and higher-pitched.
                    spool.play(dart_fly, 1F, 1F, 0, 0, 1.4f);
                	break;
                // Codes 8, 9 and anything above 10 are ignored.
                default:
                	break;
            }
        }
    };
}
