/*
 * A flying enemy that slides left, cycles through four sprite frames and, once killEffect is set,
 * shows a four-image burst before respawning at its table position. move advances x and the frame
 * counter type; draw re-decodes the bitmap from type or killFlag and counts down the burst.
 * Respawn positions come from ConstantUtil.airEnemy1 or airEnemy2, row flag-1, and hitCheck
 * compares the current bitmap with gameView.ninja.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.view.GameView;

public class AirEnemy {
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

	/**
	 * Fixed 18 pixels per move call, not scaled to screen width.
	 */
	private float moveSpan = 18;

	public AirEnemy(int x, int y, int flag, GameView gameView) {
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

	/**
	 * type 1-4 shows enemy_21, 5-9 enemy_22, 10-14 enemy_23 and 15-18 enemy_24. During the burst,
	 * killFlag 1-2 shows effect_1, 3-5 effect_2, 6-8 effect_3 and 9-10 effect_4. A stage outside
	 * 1-3 keeps the previous bitmap.
	 */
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
			switch(gameView.stage){
			case 1:
			case 2:
			case 3:
				if (type > 0 && type < 5){
					bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_21);
				} else if (type >= 5 && type < 10){
					bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_22);
				} else if (type >= 10 && type < 15){
					bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_23);
				} else if (type >= 15 && type < 20){
					bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.enemy_24);
				}
				break;
			default:
				break;
			}
		}
	}

	public void draw(Canvas canvas) {
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
		if (killEffect){
			// killFlag counts drawn burst frames; after ten of them it reaches 11, the enemy
			// respawns and the burst ends.
			killFlag++;
			if (killFlag == 11){
				resetAirEnemy();
				killFlag = 1;
				killEffect = false;
			}
		}
	}

	public void move() {
		if (!killEffect){
			// The sprite frame is frozen while the burst plays; type wraps from 19 back to 1, so
			// its highest drawn value is 18.
			type++;
		}
		if (type == 19){
			type = 1;
		}
		//画面のX超えた場合初期化
		if ((x + bitmap.getWidth()) <= 0) {
			resetAirEnemy();
		}else{
			x -= moveSpan;
		}
	}

	public void resetAirEnemy() {
		float[][] airEnemy = null;

		switch(gameView.stage){
		case 1:
			airEnemy = ConstantUtil.airEnemy1;
			break;
		case 2:
		case 3:
			airEnemy = ConstantUtil.airEnemy2;
			break;
		default:
			break;
		}
		
		//X座標設定
		x = gameView.widthP * airEnemy[flag - 1][0];
		
		// While gameView.moveFlag is set, y keeps its current value and only x is reset.
		if (!gameView.moveFlag){
			y = gameView.activity.heightScreen * airEnemy[flag - 1][1] / 480.0f;
		}
	}

	public boolean hitCheck() {
		float ninjaEndX = gameView.ninja.x + gameView.ninja.bitmap.getWidth() / 2;
		float ninjaEndY = gameView.ninja.y + gameView.ninja.bitmap.getHeight();
		// True when the enemy spans from at or left of the ninja's left edge to at least its
		// horizontal midpoint, and the enemy's top lies within the ninja's height.
		if (x <= gameView.ninja.x && (x + bitmap.getWidth()) >= ninjaEndX
				&& y >= gameView.ninja.y && y <= ninjaEndY) {
			return true;
		} else {
			return false;
		}
	}
}
