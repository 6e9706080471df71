/*
 * Scrolls a stage's road strip leftward, draws it, lifts it with the screen during jumps, and
 * tests whether the ninja or an enemy is over a stretch of it. Stage 1 draws the bitmap twice,
 * groundX apart, and wraps x to 0. Stages 2 and 3 re-place the strip after platformList entry 3
 * and respace the first two rightList enemies.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.view.GameView;

public class Ground {
	
	public int type;//route type
	public float x;//x
	public float y;//y
	public float groundX;//map1 second map split position
	public boolean checkFlag;//ninja brushes the ground,true if brushed,else false
	public int hightFlag;//highFlag marks whether the mapMove is moved up
	public float startY;//save ground y value before moving up
	public Bitmap bitmap;//bitmap
	GameView gameView;//gameView
	float XStep;//ground move step per time,it is different in different stage

	
	public Ground(float x, float y, GameView gameView){
		this.gameView=gameView;
		this.x=x;
		this.y=y;
		hightFlag=0;
		startY=0;
		checkFlag=false;

		switch(gameView.stage){
		case 1:
			// Only stage 1 sets groundX; in stages 2 and 3 it stays 0.
			groundX=1100;
			XStep=13;
			break;
		case 2:
			XStep=14;
			break;
		case 3:
			XStep=16;
			break;
		}
		setBitmap();
	}
	//set bitmap
	public void setBitmap() {
		
		
		switch(gameView.stage){
		case 1:bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road1);
			break;
		case 2:bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road2);
			break;
		case 3:bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road3);
			break;
		}
	}
	
   //draw map
	public void draw(Canvas canvas){
		setBitmap();		
		canvas.drawBitmap(bitmap, x,y, new Paint());
		if(gameView.stage==1){
			canvas.drawBitmap(bitmap, x+groundX, y, new Paint());
		}
	}
	
	//map move
	public void move(){
		
		switch(gameView.stage){
		case 1:
			// With step 13, x=-1090 gives -1103 <= -1100, so x resets to 0; otherwise x just drops
			// by 13.
			if(x-XStep<=-groundX){
				x=0;
			}else
				x-=XStep;
			break;
		case 2:
			
			if(x-XStep<=-1100){
				// Needs at least four platforms and two enemies; the enemies land 500 and 900 past
				// the strip's new start.
				float p=gameView.platformList.get(3).x;
				x=p+gameView.platformList.get(3).bitmap.getWidth();
				gameView.rightList.get(0).x=x+500;
				gameView.rightList.get(1).x=x+900;
			}else
				x-=XStep;
			break;
			
		case 3: 
			if(x-XStep<=-1000){
				float p=gameView.platformList.get(3).x;
				x=p+gameView.platformList.get(3).bitmap.getWidth();
				gameView.rightList.get(0).x=x+400;
				gameView.rightList.get(1).x=x+800;
			}else
				x-=XStep;
			break;
		}
	}
	
	public void moveUp(){
		if(gameView.moveFlag){
			if(gameView.ninja.jumpFlag){
				// The first lifting call of a jump saves startY, then y grows 20 per call up to
				// startY+60, which takes three calls. hightFlag clears once the ninja is above
				// -20, so the next jump saves afresh.
				if(hightFlag==0){
				startY=y;
				hightFlag=1;
				}
				if(y<startY+60)
					y+=20;
				if(gameView.ninja.y<-20){
					hightFlag=0;
				}
			}
		}else if(y>380*gameView.activity.heightScreen/480)
		{float step=(y-380*gameView.heightP/480)/3;
		y=y-step;
		}
	}
	
	//ninja brushes the ground
	public boolean hitCheck(){
		float x1=gameView.ninja.x+gameView.ninja.bitmap.getWidth()/2;
		float y1=gameView.ninja.y;
		switch(gameView.stage)
		{case 1:
			if(x1>=x+bitmap.getWidth()+30&&x1<=x+groundX-20&&y1>=300&&y<=(gameView.heightP)&&!gameView.ninja.jumpFlag){
				checkFlag=true;
				return true;
			}
			break;
		case 2:case 3:
			if(x+bitmap.getWidth()>=x1&&x>=x1&&y1>=300&&!gameView.ninja.checkFlag&&!gameView.ninja.jumpFlag){
				checkFlag=true;
				return true;
			}break;
		}
		return false;
	}
	
	//enemy brushes the ground
	public boolean enemyIsMove(Right right){
	
		float x1=right.x+right.bitmap.getWidth()/2;
		float y1=right.y;
		
		// Same gap test for an enemy's centre, with a margin of 10 and none at the far edge.
		if(x1>=x+bitmap.getWidth()+10&&x1<=x+groundX&&y1>=300){
			
			return true;
		}
		
		return false;
	}
	

}
