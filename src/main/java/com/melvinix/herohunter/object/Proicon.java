/*
 * Draws the head bitmap at (x,y), decoding it on every draw, and drifts it right: move counts
 * calls and adds moveFlag (1) to x on every tenth, so 100 calls move it 10 pixels.
 */
package com.melvinix.herohunter.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melvinix.herohunter.R;
import com.melvinix.herohunter.view.GameView;

public class Proicon {

	int moveFlag;
	int flag;
	public float x;
	public float y;
	int widthP;
	Bitmap bitmap;
	GameView gameView;

	public Proicon(int x,int y,GameView gameView) {
		widthP=800;
		this.gameView=gameView;
		this.x=x;
		this.y=y;
		flag=0;
		moveFlag=1;
	}
	//draw Proicon
	public void draw(Canvas canvas){
		bitmap=BitmapFactory.decodeResource(gameView.getResources(), R.drawable.head);
		canvas.drawBitmap(bitmap, x,y, new Paint());
	}
	
	
	public void move(){
		flag++;
		if(flag==10){
		x=x+moveFlag;
		flag=0;
		}
	}

}
