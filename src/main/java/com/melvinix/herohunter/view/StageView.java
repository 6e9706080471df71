/*
 * Lets the player pick one of five stages from a map of lock icons, plus a back button. The
 * constructor loads the lock flags from SQLiteFunc, then initBitmap decodes the images and scales
 * each stage position to the screen; onDraw and onTouchEvent both read these arrays. A tap on an
 * open stage stores its number in activity.stage and posts message 4, and a tap on the back button
 * posts message 0.
 */
package com.melvinix.herohunter.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.melvinix.herohunter.HeroHunterActivity;
import com.melvinix.herohunter.R;
import com.melvinix.herohunter.sqlite.SQLiteFunc;

/****************
 * Stage selection
 ******************/
public class StageView extends View {

	HeroHunterActivity activity;

	Bitmap lockon;
	Bitmap lockoff;
	Bitmap back;
	int[] stage_X = new int[5];
	int[] stage_Y = new int[5];
	/**
	 * Holds one flag per stage, with index 0 for stage 1: 1 means locked and 0 means open. The
	 * constructor replaces this default with the array from selectLock.
	 */
	int[] locks = { 1, 1, 1, 1, 1 };

	SQLiteFunc execSql = null;

	public StageView(HeroHunterActivity activity, SQLiteFunc execSql) {
		super(activity);
		this.activity = activity;
		this.execSql = execSql;
		locks = execSql.selectLock();
		initBitmap();
	}

	public void initBitmap() {
		this.lockon = BitmapFactory.decodeResource(getResources(),
				R.drawable.lockon);
		this.lockoff = BitmapFactory.decodeResource(getResources(),
				R.drawable.lockoff);
		this.back = BitmapFactory.decodeResource(getResources(),
				R.drawable.back_button);

		// Positions come from an 800x480 layout scaled with integer math, multiplying before
		// dividing. On a 1280x720 screen, stage 1 lands at x = 1280*220/800 = 352 and y =
		// 720*160/480 = 240.
		stage_X[0] = activity.widthScreen * 220 / 800;
		stage_X[1] = activity.widthScreen * 0 / 800;
		stage_X[2] = activity.widthScreen * 170 / 800;
		stage_X[3] = activity.widthScreen * 480 / 800;
		stage_X[4] = activity.widthScreen * 580 / 800;

		stage_Y[0] = activity.heightScreen * 160 / 480;
		stage_Y[1] = activity.heightScreen * 250 / 480;
		stage_Y[2] = activity.heightScreen * 350 / 480;
		stage_Y[3] = activity.heightScreen * 270 / 480;
		stage_Y[4] = activity.heightScreen * 30 / 480;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		canvas.drawBitmap(back, 20, 20, paint);
		Paint paint1 = new Paint();
		paint1.setTextSize(40);
		paint1.setColor(Color.BLACK);
		paint1.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"fonts/ComicSansMS.ttf"));
		paint1.setTextSize(30);
		for (int i = 0; i < 5; i++) {
			// A locked stage draws the lockoff image and an open one draws lockon.
			if (locks[i] == 1) {
				canvas.drawBitmap(lockoff, stage_X[i], stage_Y[i], paint1);
			} else {
				canvas.drawBitmap(lockon, stage_X[i], stage_Y[i], paint1);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Message msg = null;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each stage's hit box is a fixed 60x60 square from its top-left corner, not the
			// bitmap's size. Only an open stage (flag 0) responds, and the first match in the
			// chain wins.
			if (event.getX() > stage_X[0] && event.getX() < stage_X[0] + 60
					&& event.getY() > stage_Y[0]
					&& event.getY() < stage_Y[0] + 60 && locks[0] == 0) {
				// activity.stage is 1-based, so index i sets stage i+1; it is set before message 4
				// is queued.
				activity.stage = 1;
				msg = activity.myHandler.obtainMessage(4);
			} else if (event.getX() > stage_X[1]
					&& event.getX() < stage_X[1] + 60
					&& event.getY() > stage_Y[1]
					&& event.getY() < stage_Y[1] + 60 && locks[1] == 0) {
				activity.stage = 2;
				msg = activity.myHandler.obtainMessage(4);
			} else if (event.getX() > stage_X[2]
					&& event.getX() < stage_X[2] + 60
					&& event.getY() > stage_Y[2]
					&& event.getY() < stage_Y[2] + 60 && locks[2] == 0) {
				activity.stage = 3;
				msg = activity.myHandler.obtainMessage(4);
			} else if (event.getX() > stage_X[3]
					&& event.getX() < stage_X[3] + 60
					&& event.getY() > stage_Y[3]
					&& event.getY() < stage_Y[3] + 60 && locks[3] == 0) {
				activity.stage = 4;
				msg = activity.myHandler.obtainMessage(4);
			} else if (event.getX() > stage_X[4]
					&& event.getX() < stage_X[4] + 60
					&& event.getY() > stage_Y[4]
					&& event.getY() < stage_Y[4] + 60 && locks[4] == 0) {
				activity.stage = 5;
				msg = activity.myHandler.obtainMessage(4);
			}
		}
		if (msg != null) {
			activity.myHandler.sendMessage(msg);
		}
		// This back check runs apart from the stage chain and uses the same fixed (20, 20) origin
		// where onDraw paints the back bitmap, so the touch area matches the drawn image.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getX() > 20
				&& event.getX() < back.getWidth() + 20
				&& event.getY() > 20
				&& event.getY() < back.getHeight() + 20) {
			Message msg1 = activity.myHandler.obtainMessage(0);
			activity.myHandler.sendMessage(msg1);
		}
		return super.onTouchEvent(event);
	}
}
