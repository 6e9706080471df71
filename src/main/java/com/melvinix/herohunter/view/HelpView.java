/*
 * Shows the help screen with a back button. onDraw draws the button bitmap at (20, 20) and sets up
 * a text paint. A touch down inside the bitmap's bounds sends message 0 to the activity's handler.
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

/**
 * @description show the rules
 * 
 */
public class HelpView extends View {
	Bitmap back;
	int back_X;
	int back_Y;
	HeroHunterActivity activity;
	public HelpView(HeroHunterActivity ninjaDartActivity) {
		super(ninjaDartActivity);
		activity = ninjaDartActivity;
		back = BitmapFactory.decodeResource(getResources(), R.drawable.backbutton);
		back_X = 20;
		back_Y = 20;
	}

	//draw the back button and prepare the text paint
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		canvas.drawBitmap(back, back_X, back_Y, paint);
		Paint paint1 = new Paint();
		paint1.setTextSize(40);
        paint1.setColor(Color.BLACK);
        paint1.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(),
                "fonts/ComicSansMS.ttf"));
		paint1.setTextSize(30);
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		int action = motionevent.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			//back button 
			if (motionevent.getX() > back_X && motionevent.getX() < (back_X + back.getWidth()) && motionevent.getY() > back_Y && motionevent.getY() < back_Y + back.getHeight()) {
				Message msg1 = activity.myHandler.obtainMessage(0);
				activity.myHandler.sendMessage(msg1);
			}
		}
		return super.onTouchEvent(motionevent);
	}
}
