package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.view.GameView;

/**
 * Player sprite. The frame counters type and attackType decide which bitmap setBitmap picks.
 */
public class Ninja {

	Bitmap bitmap;
	public int type;//people motion 
	public int isAtp;//attacked enemy times
	public int attackType;//motion for attack
	public int checknum;//if checknum<=0,ninja on ground,else on air
	public int highest;//ninja jump high
	public float x;
	public float y;
	public boolean checkFlag;//brushing on ground,true if brush the ground
	public boolean jumpFlag;//jump or not
	public boolean attackFlag;//attack or not
	public boolean ninjaFlag;//ninja alive or dead
	public int hightFlag;//marks ninja jump
	public float startY;//save ninja y value before jump
	int widthP;
	GameView gameView;

	public Ninja(int x,int y,GameView gameView) {
		widthP=800;
		this.gameView=gameView;
		this.x=x;
		this.y=y;
		checkFlag=false;
		type=1;
		attackType=1;
		checknum=0;
		highest=150;
		isAtp=0;
		jumpFlag=false;
		ninjaFlag=false;
		hightFlag=0;
		startY=0;
		setBitmap();
	}
	
	  //set bitmap
	public void setBitmap() {
		
		// Priority is jump, then attack, then dead, then running. attackType 1 gives attacked1 and
		// 2-4 give attacked2. type 1, 2-3, 4-5 and 6-7 give people1-4. Any other value keeps the
		// previous bitmap.
		if(jumpFlag){
			bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.jump1);
		}else if(attackFlag){
			if(attackType>0&&attackType<2)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.attacked1);
			else if(attackType>=2&&attackType<5)
			bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.attacked2);
		}else if(ninjaFlag){
			bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.peopledie);
		}else
		{if(type>0&&type<2)
		bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.people1);
		else if(type>=2&&type<4)
		bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.people2);
		else if(type>=4&&type<6)
		bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.people3);
		else if(type>=6&&type<8)
		bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.people4);}
	}
	
	//draw ninja
	public void draw(Canvas canvas){
		// The running frame advances only when not jumping and wraps from 7 or more to 1 when no
		// attack runs, so an attack that carries it past 7 still ends in the run. An attack draws
		// at attackType 2 and 3, then at 4 resets to 1 and ends.
		if(!jumpFlag){type++;}
		if(attackFlag){attackType++;}else{attackType=1;}
		if(type>=7&&!attackFlag){type=1;}
		if(attackType==4&&attackFlag){attackType=1;attackFlag=false;}
		
		// Jump physics run on every draw where the ground check fails.
		if(!gameView.ground.hitCheck())
		{jump();}
		
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
	}
	
	//ninja jump
	public void jump(){
		// Rises 30 per call until y reaches 180 above the start. From 300 that takes six rises to
		// 120, and then checknum starts the fall.
		if(jumpFlag){
			highest=180;
			if(hightFlag==0){
				startY=y;
				// From stage 2 on, a jump whose peak would reach y 0 or less turns on moveFlag,
				// and the scenery then shifts down instead.
				if(startY-highest<=0&&gameView.stage>1)
				gameView.moveFlag=true;
				hightFlag=1;}
			if(y>startY-highest)
				y-=30;
			else
				checknum=1;
			
		}
		// Falling drops 30 per call toward ninjaY, except while checkFlag holds from a platform.
		// Reaching ninjaY resets isAtp and checknum.
		if(checknum>=1){
			jumpFlag=false;
			hightFlag=0;
			if(y<ConstantUtil.ninjaY(gameView.heightP)&&!checkFlag)
				y+=30;
			else if(y>=ConstantUtil.ninjaY(gameView.heightP)){
				isAtp=0;
				checknum=0;
			}
		}
	}
	
	//ninja brushes the platform
	public boolean hitCheck(Platform platform){
		
		// The left edge must be within the platform minus a 40 px right margin, and the feet
		// between the platform's top and bottom. checkFlag is set but not cleared in this class.
		if(x>=platform.x&&x<=platform.x+platform.bitmap.getWidth()-40&&y+bitmap.getHeight()>=platform.y&&y+bitmap.getHeight()<=platform.y+platform.bitmap.getHeight())
			{checkFlag=true;
		return true;
		}
		return false;
	}
	
	//kill enemy
	public boolean isKill(Right right){
		
		// A kill counts only during attack frames (attackType 2 or more). The enemy's corner must
		// be inside the ninja box, minus a 20 px right margin.
		if(right.x>=x&&right.x<=x+bitmap.getWidth()-20&&right.y>=y&&right.y<=y+bitmap.getHeight()&&attackType>=2)
			return true;
		
		return false;
	}
	//check if killed airEnemy
	public boolean isKillAirE(AirEnemy airEnemy){
		// Vertically, either the enemy's top is inside the ninja's height or the enemy spans the
		// ninja's top edge.
		if(airEnemy.x>=x&&airEnemy.x<=x+bitmap.getWidth()&&((airEnemy.y>=y&&airEnemy.y<=y+bitmap.getHeight())||(airEnemy.y<=y&&airEnemy.y+airEnemy.bitmap.getHeight()>=y))&&attackType>=2){
			
			return true;
		}
		
		return false;
	}
	
	//check if killed airPirate
	public boolean isKillAirP(AirPirate airPirate){
		if(airPirate.x>=x&&airPirate.x<=x+bitmap.getWidth()&&((airPirate.y>=y&&airPirate.y<=y+bitmap.getHeight())||(airPirate.y<=y&&airPirate.y+airPirate.bitmap.getHeight()>=y))&&attackType>=2){
			
			
			return true;
		}
		
		return false;
	}
	
	
	
}
