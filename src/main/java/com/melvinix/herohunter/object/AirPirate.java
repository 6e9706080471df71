/*
 * A flying enemy that slides left 17 pixels per move, cycling sprites enemy_41 to enemy_44 from
 * type whatever the stage, and plays the same four-image burst as AirEnemy when killEffect is set.
 * It reads no position table and nothing here resets it: after the burst it is parked off-screen
 * at x -200, and move keeps lowering x with no bound. hitCheck tests overlap with gameView.ninja
 * in the same way as AirEnemy.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.view.GameView;

public class AirPirate {
	Bitmap bitmap;
	GameView gameView;
	public float x;
	public float y;
	public int type;
	public int killFlag;
	public boolean killEffect;
	public int hightFlag;
	public float start;
	public int flag;

	private float moveSpan = 17;

	public AirPirate(int x, int y, int flag, GameView gameView) {
		this.gameView = gameView;
		this.x = x;
		this.y = y;
		this.flag = flag;
		this.type = 1;
		this.killFlag = 1;
		this.killEffect = false;
		this.hightFlag = 0;
		this.start = 0.0f;
		setBitmap();
	}

	public void setBitmap() {
		if (killEffect){
			if (killFlag > 0 && killFlag < 3){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.effect_1);
			} else if (killFlag >= 3 && killFlag < 6){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.effect_2);
			} else if (killFlag >= 6 && killFlag < 9){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.effect_3);
			} else if (killFlag >= 9 && killFlag < 12){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.effect_4);
			}
		} else {
			// type 1-4, 5-9, 10-14 and 15-18 pick the four frames; move wraps type from 19 back to
			// 1.
			if (type > 0 && type < 5){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_41);
			} else if (type >= 5 && type < 10){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_42);
			} else if (type >= 10 && type < 15){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_43);
			} else if (type >= 15 && type < 20){
				bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_44);
			}
		}
	}

	public void draw(Canvas canvas) {
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
		if (killEffect){
			// Ten burst frames are drawn before killFlag reaches 11 and the pirate is parked.
			killFlag++;
			if (killFlag == 11){
				// Parked left of the screen rather than respawned.
				x = -200;
				killFlag = 1;
				killEffect = false;
			}
		}
	}

	public void move() {
		if (!killEffect){
			type++;
		}
		if (type == 19){
			type = 1;
		}
		x -= moveSpan;
	}

	public boolean hitCheck() {
		float ninjaEndX = gameView.ninja.x + gameView.ninja.bitmap.getWidth() / 2;
		float ninjaEndY = gameView.ninja.y + gameView.ninja.bitmap.getHeight();
		// Hit when the pirate covers the ninja's left edge through its midpoint and the pirate's
		// top is within the ninja's height.
		if (x <= gameView.ninja.x && (x + bitmap.getWidth()) >= ninjaEndX
				&& y >= gameView.ninja.y && y <= ninjaEndY) {
			return true;
		} else {
			return false;
		}
	}
}
