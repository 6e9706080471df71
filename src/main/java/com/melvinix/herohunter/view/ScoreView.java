/*
 * Shows a read-only table of the best score for stages 1 to 5, plus a back button. The constructor
 * reads the scores from SQLiteFunc once and onDraw only paints those cached values, so scores
 * saved later appear only in a newly built view. A tap on the back button posts message 0 to the
 * activity's handler.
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

public class ScoreView extends View {

	HeroHunterActivity activity;

	Bitmap back;
	int back_X, back_Y;
	public int[] highScores = new int[6];
	public int[] goal = new int[6];

	SQLiteFunc execSql;

	public ScoreView(HeroHunterActivity activity, SQLiteFunc execSql) {

		super(activity);
		this.activity = activity;
		this.execSql = execSql;

		this.back = BitmapFactory.decodeResource(getResources(),
				R.drawable.backbutton);
		this.back_X = 20;
		this.back_Y = 20;

		// Database stages are 1-based, so index i reads stage i+1; only the first five of the six
		// slots in each array are filled.
		for (int i = 0; i < 5; i++) {
			highScores[i] = execSql.selectScore(i + 1);
			goal[i] = execSql.selectPassScore(i + 1);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		canvas.drawBitmap(back, back_X, back_Y, paint);
		Paint paint1 = new Paint();
		paint1.setTextSize(40);
		paint1.setColor(Color.BLACK);
		paint1.setTypeface(Typeface.createFromAsset(
				getContext().getAssets(), "fonts/ComicSansMS.ttf"));
		paint1.setTextSize(30);
		// Of the sizes set on paint1, 35 is the one in force when the two headers are drawn.
		paint1.setTextSize(35);
		canvas.drawText("Stage", activity.widthScreen * 200 / 800, 168, paint1);
		canvas.drawText("HighScore", activity.widthScreen * 370 / 800,
				168, paint1);
		paint1.setTextSize(30);
		// Rows sit 42 pixels apart below the headers at y 168, so stage 1 is at y 215 and stage 5
		// at 383. The x values are scaled from an 800-wide layout, so on a 1280-wide screen the
		// stage column is at 1280*230/800 = 368.
		for (int i = 0; i < 5; i++) {
			canvas.drawText("" + (i + 1), activity.widthScreen * 230 / 800,
					(i + 1) * 42 + 173, paint1);
			canvas.drawText("" + highScores[i], activity.widthScreen * 380 / 800,
					(i + 1) * 42 + 173, paint1);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getX() > back_X
					&& event.getX() < back_X + back.getWidth()
					&& event.getY() > back_Y
					&& event.getY() < back_Y + back.getHeight()) {
				Message msg1 = activity.myHandler.obtainMessage(0);
				activity.myHandler.sendMessage(msg1);
			}
		}

		return super.onTouchEvent(event);
	}
}
