package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.view.GameView;

/**
 * Floating platform. platFlag is a 1-based row in the stage table, and flag 1-3 picks the bitmap.
 */
public class Platform {

	public Bitmap bitmap;//bitmap
	public float x;//x
	public float y;//y
	public int platFlag;//platform index in stagePlat array
	public int hightFlag;//marks if the platform move up
	public float startY;//save platform y value before it move up
	public int flag;//platform bitmap kind
	public int highest;//the highest point of moving up content 
	public boolean throwFlg;//throw or not
	float XStep;//move step of platform
	GameView gameView;
	
	public Platform(float x, float y, GameView gameView,int flag,int platFlag) {
		throwFlg=false;
		this.gameView=gameView;
		this.x=x;
		this.y=y;
		this.flag=flag;
		this.platFlag=platFlag;
		highest=60;
		hightFlag=0;
		startY=0;
		switch(gameView.stage){
		case 1:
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
	
	//bitmap
	public void setBitmap() {
		switch(gameView.stage){
		case 1:
			if(flag==1)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road_item1);
			else if(flag==2)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road_item2);
			else if(flag==3)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road_item3);
			break;
		case 2:
			if(flag==1)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road2_item1);
			else if(flag==2)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road2_item2);
			else if(flag==3)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road2_item3);
			break;
			
		case 3:
			if(flag==1)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road3_item1);
			else if(flag==2)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road3_item2);
			else if(flag==3)
				bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.road3_item3);
			break;
			
		}
	}
	
	
	//draw platform
	public void draw(Canvas canvas){
		setBitmap();
		canvas.drawBitmap(bitmap, x, y, new Paint());
		
		
	}
	
	//platform move
	public void move(){
		// Moves left by XStep (13, 14 or 16 by stage) on every call, whatever the vertical mode.
		x=x-XStep;
		float stagePlat[][]=null;
		switch(gameView.stage){
		case 1:
			stagePlat=ConstantUtil.stagePlat1;
			break;
		case 2:
			stagePlat=ConstantUtil.stagePlat2;
			break;
		case 3:
			stagePlat=ConstantUtil.stagePlat3;
			break;
		}
		// During moveFlag jumps it shifts down 20 per call, up to 60 below the saved start.
		// Otherwise it eases toward the row's scaled y by a third of the gap: from 300 with a target of
		// 240, the step is 20, giving 280.
		if(gameView.moveFlag){
			if(gameView.ninja.jumpFlag){
				if(hightFlag==0){
				startY=y;
				hightFlag=1;}
				highest=60;
				if(y<startY+highest)
				y+=20;
				if(gameView.ninja.y<-20){
				hightFlag=0;
				}
			}
		}else{
			// Stage must be 1-3 and platFlag 1 to the row count, or the table lookup throws.
			float targetY=gameView.heightP*stagePlat[platFlag-1][1]/480;
		if(y>targetY){
			float step=(y-targetY)/3;
			y=y-step;
		}
		}

	}
	
	//reset platform
	public void resetPlat(){
		float stagePlat[][]=null;
		switch(gameView.stage){
		case 1:
			stagePlat=ConstantUtil.stagePlat1;
			break;
		case 2:
			stagePlat=ConstantUtil.stagePlat2;
			break;
		case 3:
			stagePlat=ConstantUtil.stagePlat3;
			break;
		}
		
		// Column 0 is scaled by widthP and column 1 from a 480-high layout to heightP. During
		// moveFlag, y is kept so the shifted layout is not snapped back.
		x=gameView.widthP*stagePlat[platFlag-1][0];
		 if(!gameView.moveFlag){
		y=gameView.heightP*stagePlat[platFlag-1][1]/480;}
	}
	
	
	
}
