/*
 * Shows an end-of-stage prompt whose text and button depend on the status passed in: 5 shows "Game
 * Over!", 6 shows "waiting for update." and 7 shows "Congratulations!" with the OK button.
 * Positions are fixed from the screen size in the constructor. onDraw paints from the status
 * alone, and onTouchEvent posts message 1 to the activity's handler for the prompt button or
 * message 0 for the back button.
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
 * Stage prompt
 ******************/
public class StagePromptView extends View {

	HeroHunterActivity activity;

	/**
	 * Field initializers run after super(activity) returns, so getResources() already has the
	 * activity's context here.
	 */
	Bitmap button = BitmapFactory.decodeResource(getResources(),
			R.drawable.button);
	Bitmap buttonOK = BitmapFactory.decodeResource(getResources(),
			R.drawable.buttonok);
	Bitmap back = BitmapFactory.decodeResource(getResources(),
			R.drawable.backbutton);
	Bitmap message = BitmapFactory.decodeResource(getResources(),
			R.drawable.messagepage);
	int back_X, back_Y;
	int message_X, message_Y;
	int hint_X, hint_Y;
	int button_X, button_Y;

	SQLiteFunc execSql;

	int status;

	int goal = 0;

	public StagePromptView(HeroHunterActivity activity, SQLiteFunc execSql,
			int status) {
		super(activity);
		this.activity = activity;
		this.execSql = execSql;
		this.status = status;

		this.back_X = 20;
		this.back_Y = 20;
		// On an 800x480 screen this puts the message panel at (116, 110), the hint text at (300,
		// 240) and the button at (350, 260).
		this.message_X = activity.widthScreen / 3 - 150;
		this.message_Y = activity.heightScreen / 3 - 50;
		this.hint_X = activity.widthScreen / 2 - 100;
		this.hint_Y = activity.heightScreen / 2;
		this.button_X = activity.widthScreen / 2 - 50;
		this.button_Y = activity.heightScreen / 2 + 20;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		canvas.drawBitmap(back, back_X, back_Y, null);
		canvas.drawBitmap(message, message_X, message_Y, null);
		switch (status) {
		// Status 5 has no statements and falls through, so it draws the same button as status 6.
		case 5:

		case 6:
			canvas.drawBitmap(button, button_X, button_Y, paint);
			break;
		case 7:
			canvas.drawBitmap(buttonOK, button_X, button_Y, paint);
			break;
		}
		paint.setColor(Color.BLACK);
		paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				"fonts/ComicSansMS.ttf"));
		paint.setTextSize(35);
		// Alpha 0xa0 is 160 of 255, so the text is drawn partly see-through over the panel.
		paint.setAlpha(0xa0);
		String str = null;
		if (status == 5 || status == 6) {
			if (status == 5) {
				str = "Game Over!";
			} 
			if (status == 6) {
				str = "waiting for update.";
			}
		} else if (status == 7) {
			str = "Congratulations!";
		}
		canvas.drawText(str, hint_X, hint_Y, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// The hit area takes its size from the button bitmap whatever the status, and it is
			// tested before the back button.
			if (event.getX() > button_X
					&& event.getX() < button_X + button.getWidth()
					&& event.getY() > button_Y
					&& event.getY() < button_Y + button.getHeight()) {
				Message msg = null;
				if (status == 5 || status == 6 || status == 7) {
					msg = activity.myHandler.obtainMessage(1);
				}
				activity.myHandler.sendMessage(msg);
			} else if (event.getX() > back_X
					&& event.getX() < back_X + back.getWidth()
					&& event.getY() > back_Y
					&& event.getY() < back_Y + back.getHeight()) {
				Message msg1 = activity.myHandler.obtainMessage(0);
				activity.myHandler.sendMessage(msg1);
			}
			
		}
		// Unless the view is made clickable, super.onTouchEvent returns false, so the rest of the
		// gesture is not delivered and both checks act on ACTION_DOWN.
		return super.onTouchEvent(event);
	}
}
