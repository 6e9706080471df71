/*
 * A fire hazard whose movement depends on gameView.stage. On stage 1 it scrolls left, respawning
 * from ConstantUtil.stageFire, sinks while the ninja jumps and moveFlag is set, and eases back
 * toward its table height when moveFlag is clear. On stages 2 and 3, each move pins it to the
 * ground or to a platform chosen by flag. draw decodes one of three frames from type, and hitCheck
 * tests overlap with gameView.ninja.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.view.GameView;

public class Fire {
	Bitmap bitmap;
	GameView gameView;
	public  float x;
	public  float y;
	public  int type;
	public  int hightFlag;
	public  float start;
	public  int flag;
	private float moveSpan;

	public Fire(int x, int y, int flag, GameView gameView) {
		this.gameView = gameView;
		this.x = x;
		this.y = y;
		this.type = 1;
		this.flag = flag;
		this.hightFlag = 0;
		this.start = 0.0f;
		
		// Scroll speed only matters on stage 1; stages 2 and 3 set x directly, and any other stage
		// leaves moveSpan at 0.
		switch(gameView.stage){
		case 1:
			moveSpan = 13;
			break;
		case 2:
			moveSpan = 14;
			break;
		case 3:
			moveSpan = 16;
			break;
		default:
			break;
		}
		setBitmap();
	}

	public void setBitmap() {
		// type 1-2 shows fire_1, 3-5 fire_2 and 6-7 fire_3; move wraps type at 8, so 8 is never
		// drawn.
		if (type > 0 && type < 3){
			bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.fire_1);
		} else if (type >= 3 && type < 6){
			bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.fire_2);
		} else if (type >= 6 && type < 9){
			bitmap = BitmapFactory.decodeResource(gameView.getResources(), R.drawable.fire_3);
		}
	}

	public void draw(Canvas canvas) {
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
	}

	public void move() {
		type++;
		if (type == 8){
			type = 1;
		}
		
		float[][] stageFire;
		
		switch(gameView.stage){
		case 1:
			//X軸移動
			if ((x - moveSpan) <= -1100) {
				resetFire();
			}else{
				x -= moveSpan;
			}

			if (gameView.moveFlag){
				
				if (gameView.ninja.jumpFlag){
					// The y at the first jumping move is kept in start, and the fire then sinks 20
					// pixels per move until at least 60 below: from 300 it goes 320, 340, 360 and
					// stops.
					if (hightFlag == 0){
						start = y;
						hightFlag = 1;
					}
					if (y < start + 60){
						y += 20;
					}
					// Clearing hightFlag once the ninja is above y -20 lets the next jump record a
					// fresh start.
					if (gameView.ninja.y < -20){
						hightFlag = 0;
					}
				}
			} else {
				stageFire = ConstantUtil.stageFire;
				float startY = gameView.activity.heightScreen * stageFire[flag - 1][1] / 480.0f;
				if (y > startY){
					// Each move closes a third of the gap and only moves up: with a height of 480,
					// startY is 340, so y 400 becomes 380, then about 373.3.
					float step = (y - startY) / 3.0f;
					y -= step;
				}
			}
			break;
		case 2:
			switch(flag){
				case 1:
					// Pinned a third of the way across the ground image and 40 pixels above its
					// top.
					x = gameView.ground.x + gameView.ground.bitmap.getWidth() / 3;
					y = gameView.ground.y - 40;
					break;
				case 2:
					// On stage 2, flag 2 follows platform 2; on stage 3, flags 2 and 3 follow
					// platforms 1 and 2.
					x = gameView.platformList.get(2).x + gameView.platformList.get(2).bitmap.getWidth() / 3;
					y = gameView.platformList.get(2).y - 40;
					break;
			}
			break;
		case 3:
			switch(flag){
				case 1:
					x = gameView.ground.x + gameView.ground.bitmap.getWidth() / 3;
					y = gameView.ground.y - 40;
					break;
				case 2:
					x = gameView.platformList.get(1).x + gameView.platformList.get(1).bitmap.getWidth() / 3;
					y = gameView.platformList.get(1).y - 40;
					break;
				case 3:
					x = gameView.platformList.get(2).x + gameView.platformList.get(2).bitmap.getWidth() / 3;
					y = gameView.platformList.get(2).y - 40;
					break;
			}
			break;
		default:
			break;
		}

	}
	
	public void resetFire() {
		float[][] stageFire = null;
		
		switch(gameView.stage){
		case 1:
			stageFire = ConstantUtil.stageFire;
			break;
		case 2:
			stageFire = ConstantUtil.stageFire2;
			break;
		case 3:
			stageFire = ConstantUtil.stageFire3;
			break;
		default:
			break;
		}
		
		//X座標設定
		x = gameView.widthP * stageFire[flag - 1][0];
		
		// While gameView.moveFlag is set, only x is reset and y stays where it is.
		if (!gameView.moveFlag){
			y = gameView.activity.heightScreen * stageFire[flag - 1][1] / 480.0f;
		}
	}

	public boolean hitCheck() {
		// The overlap needs only the left third of the ninja's width, a narrower span than the
		// flying enemies use.
		float ninjaEndX = gameView.ninja.x + gameView.ninja.bitmap.getWidth() / 3;
		float ninjaEndY = gameView.ninja.y + gameView.ninja.bitmap.getHeight();
		if (x <= gameView.ninja.x && (x + bitmap.getWidth()) >= ninjaEndX
				&& y >= gameView.ninja.y && y <= ninjaEndY) {
			return true;
		} else {
			return false;
		}
	}
}
