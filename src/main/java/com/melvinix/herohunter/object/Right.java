/*
 * Runs one ground enemy: move advances its animation, scrolls it left 17 per call and applies the
 * same jump lift and easing as Ground and Platform. draw shows either its run frames or a kill
 * effect, and hitCheck tests contact with the ninja. Positions come from the stage's stageRight
 * row, scaled by widthP and from a 480-high layout.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.view.GameView;

public class Right {

	public float x;//x
	public float y;//y
	public int type;//enemy motion
	public int killFlag;//kill effect frame counter
	public boolean killEffect;//killEffect true if killed by ninja
	public int hightFlag;//mark high move
	public float start;//save enemy.y before moving up
	Bitmap bitmap=null;//bitmap
	public int flag;//flag in array stageRight
	GameView gameView;
	
	private float moveSpan=17;//move span per time

	public Right( int x, int y,int flag, GameView gameView) {
		this.gameView=gameView;
		this.x=x;
		this.y=y;
		this.flag=flag;
		type=1;
		killFlag=1;
		killEffect=false;
		hightFlag=0;
		start=0;
		setBitmap();
		
	}
	
	//set bitmap
	public void setBitmap() {
		
		// draw shows killFlag 1 to 10 before resetting, so effect_1 covers 1 and 2, effect_2 3 to
		// 5, effect_3 6 to 8 and effect_4 9 and 10.
		if(killEffect){
			if(killFlag>0&&killFlag<3)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.effect_1);
			else if(killFlag>=3&&killFlag<6)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.effect_2);
			else if(killFlag>=6&&killFlag<9)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.effect_3);
			else if(killFlag>=9&&killFlag<12)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.effect_4);
		
		}else{	
		switch(gameView.stage){
		// move wraps type from 11 back to 1, so the frames here cycle through values 1 to 10.
		case 1:case 2:if(type>0&&type<3)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_11);
			else if(type>=3&&type<6)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_12);
			else if(type>=6&&type<9)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_13);
			else if(type>=9&&type<12)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_14);
			break;
		case 3:	if(type>0&&type<5)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_31);
			else if(type>=5&&type<10)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_32);
				else if(type>=10&&type<15)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_33);
				else if(type>=15&&type<20)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(),R.drawable.enemy_34);
				break;
			}
			}
			}
	//  draw
	public void draw(Canvas canvas){
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
		
		if(killEffect){
			
			killFlag++;
			// Stage 1 respawns the enemy from the table; stages 2 and 3 park it at x=-100 until
			// Ground.move respaces it.
			if(killFlag==11){
				switch(gameView.stage){
				case 1:resetRight();
				break;
				case 2:case 3:x=-100;
					break;
				
				}
				
				killFlag=1;
				killEffect=false;
			}
		}
			
		
	}
	
//move
	public void move(){
		// The run animation freezes while the kill effect plays.
		if(!killEffect){type++;}
		if(type==11){type=1;}
		
		float stageRight[][]=null;
		switch(gameView.stage){
		case 1:	stageRight = ConstantUtil.stageRight1; break;
		case 2:	stageRight = ConstantUtil.stageRight2; break;
		case 3:	stageRight = ConstantUtil.stageRight3; break;
		}
		
		float targetY=gameView.activity.heightScreen*stageRight[flag-1][1]/480;
		// Once fully off the left edge, stage 1 respawns it; in stages 2 and 3 it stops moving
		// left and waits for Ground.move.
		if(x+bitmap.getWidth()<=0){
			if(gameView.stage<=1)
			resetRight();
		}
		else
			x-=moveSpan;
		 if(gameView.moveFlag){
				if(gameView.ninja.jumpFlag){
					if(hightFlag==0){
					start=y;
					
					hightFlag=1;
					}
					if(y<start+60)
					y+=20;
					if(gameView.ninja.y<-20){
					hightFlag=0;
				}
				}
			}
		 else{
		// Rises by a third of the gap only when Ground.enemyIsMove is false: y=300 with a target
		// of 240 gives 280.
		if(!gameView.ground.enemyIsMove(this)&&y>targetY){
			float step=(y-targetY)/3;
			y=y-step;
		}}	
	}
	
	
	//reset enemy
	public void resetRight(){
		
		float stageRight[][]=null;
		switch(gameView.stage){
		case 1:	stageRight = ConstantUtil.stageRight1; break;
		case 2:	stageRight = ConstantUtil.stageRight2; break;
		case 3:	stageRight = ConstantUtil.stageRight2; break;
		}
		
		
		// While the screen is lifted only x is reset, keeping the shifted y.
		if(gameView.moveFlag){
		x=(int)(stageRight[flag-1][0]*gameView.widthP);
		}else{
		x=(int)(stageRight[flag-1][0]*gameView.widthP);
		y=(gameView.activity.heightScreen*stageRight[flag-1][1]/480);
		}
		
		
	}
	
	//check if enemy touches ninja
	public boolean hitCheck(){
		
		// Contact needs the enemy's left edge at or left of the ninja's x, its right edge reaching
		// the ninja's centre, and its top within the ninja's height.
		float ninjaEndX = gameView.ninja.x + gameView.ninja.bitmap.getWidth()/2;
		float ninjaEndY = gameView.ninja.y + gameView.ninja.bitmap.getHeight();
		if(x<=gameView.ninja.x&&x+bitmap.getWidth()>=ninjaEndX&&y>=gameView.ninja.y&&y<=ninjaEndY)
		{
			return true;
		}
		return false;
	}
	
}
