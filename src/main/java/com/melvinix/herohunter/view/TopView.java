/*
 * Draws the title page's play, help and high score buttons in one column. Lifting a finger over
 * one of them sends handler message 1, 2 or 3 to the activity. Positions are set from the screen
 * size in the constructor and shared by onDraw and onTouchEvent.
 */
package com.melvinix.herohunter.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.melvinix.herohunter.HeroHunterActivity;
import com.melvinix.herohunter.R;

/****************
 * Top page
 ******************/
public class TopView extends View {

	HeroHunterActivity activity;
	Bitmap playButton;
	Bitmap helpButton;
	Bitmap scoreButton;
	float playX, playY, helpX, helpY, highscoreX, highscoreY;

	public TopView(HeroHunterActivity activity) {
		super(activity);
		this.activity = activity;
		this.playButton = BitmapFactory.decodeResource(getResources(),
				R.drawable.playbutton);
		this.helpButton = BitmapFactory.decodeResource(getResources(),
				R.drawable.helpbutton);
		this.scoreButton = BitmapFactory.decodeResource(getResources(),
				R.drawable.scorebutton);
		// All three buttons share x = width/2 + 100; on an 800x480 screen they sit at y 184, 262
		// and 324.
		this.playX = activity.widthScreen / 2 + 100;
		this.playY = activity.heightScreen * 3 / 10 + 40;
		this.helpX = activity.widthScreen / 2 + 100;
		this.helpY = activity.heightScreen * 4 / 10 + 70;
		this.highscoreX = activity.widthScreen / 2 + 100;
		this.highscoreY = activity.heightScreen * 5 / 10 + 84;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawBitmap(playButton, playX, playY, paint);
		canvas.drawBitmap(helpButton, helpX, helpY, paint);
		canvas.drawBitmap(scoreButton, highscoreX, highscoreY, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {

			float touch_X = event.getX();
			float touch_Y = event.getY();

			Message msg = null;

			// 각각의 버튼을 체크하여 터치된 좌표에 버튼이 있는지 확인한다.
			if (touch_X >= playX && touch_X <= playX + playButton.getWidth()
					&& touch_Y >= playY
					&& touch_Y <= playY + playButton.getHeight()) {
				msg = activity.myHandler.obtainMessage(1);
			}

			if (touch_X >= helpX && touch_X <= helpX + helpButton.getWidth()
					&& touch_Y >= helpY
					&& touch_Y <= helpY + helpButton.getHeight()) {
				msg = activity.myHandler.obtainMessage(2);
			}

			if (touch_X >= highscoreX
					&& touch_X <= highscoreX + scoreButton.getWidth()
					&& touch_Y >= highscoreY
					&& touch_Y <= highscoreY + scoreButton.getHeight()) {
				msg = activity.myHandler.obtainMessage(3);
			}

			if (msg != null) {
				activity.myHandler.sendMessage(msg);
			}
		}

		// Returning true claims the gesture from ACTION_DOWN onward, which lets the later
		// ACTION_UP reach this method.
		return true;
	}
}
