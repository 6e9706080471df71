/*
 * Holds fixed tables the game objects read for the ninja's position and for each stage's respawn
 * points. Y values are on a 480-pixel-high layout and are scaled to the real height; x values are
 * multipliers of gameView.widthP. An object with flag n uses row n-1.
 */
package com.melvinix.herohunter.constant;

public class ConstantUtil {
	
	public static final int MAX_VALUE = 1000;
	//忍者X座標
	public static final int ninjaX = 5;
	//忍者Y座標
	public static int ninjaY(int heightScreen) {
		// Multiplying before dividing keeps integer precision: a height of 720 gives 720*300/480 =
		// 450.
		return (heightScreen * 300) / 480;
	}
	
	//ステージ個数
	public static final float stageAll = 3.0f;

	public static final float stagePlat1[][] = {
		{ 1.1f, 270.0f, 2.0f, 1.0f }, 
		{ 1.6f, 260.0f, 2.0f, 2.0f },
		{ 2.1f, 260.0f, 2.0f, 3.0f }
	};

	public static final float stagePlat2[][] = {
		{ 1.0f, 270.0f, 2.0f, 1.0f },
		{ 1.2f, 200.0f, 3.0f, 2.0f },
		{ 1.4f, 140.0f, 1.0f, 3.0f },
		{ 2.4f,  50.0f, 2.0f, 4.0f }
	};

	public static final float stagePlat3[][] = {
		{ 1.0f, 270.0f, 2.0f, 1.0f },
		{ 1.2f, 200.0f, 3.0f, 2.0f },
		{ 1.8f, 140.0f, 1.0f, 3.0f },
		{ 2.8f,  50.0f, 2.0f, 4.0f }
	};

	/**
	 * Used by Fire on stage 1: with a height of 720, row 0 respawns at y = 340*720/480 = 510.
	 */
	public static final float stageFire[][] = {
		{ 1.6f, 340.0f, 1.0f },
		{ 2.5f, 340.0f, 2.0f }
	};

	public static final float stageFire2[][] = {
		{ 1.5f, 340.0f, 1.0f },
		{ 1.8f,  10.0f, 2.0f }
	};

	public static final float stageFire3[][] = {
		{ 1.5f, 340.0f, 1.0f },
		{ 1.8f,  10.0f, 2.0f },
		{ 2.1f,  10.0f, 3.0f }
	};

	/**
	 * AirEnemy uses this table on stage 1 and airEnemy2 on stages 2 and 3.
	 */
	public static final float airEnemy1[][] = {
		{ 1.3f, 130.0f, 1.0f },
		{ 1.7f, 130.0f, 2.0f }
	};

	public static final float airEnemy2[][] = {
		{ 1.2f, 210.0f, 1.0f },
		{ 1.5f, 210.0f, 2.0f }
	};

	public static final float airPirate[][] = {
		{ 2.0f, 220.0f, 1.0f },
		{ 2.5f, 220.0f, 2.0f }
	};

	public static final float stageRight1[][] = {
		{ 1.0f, 340.0f, 1.0f },
		{ 1.4f, 340.0f, 2.0f }
	};

	public static final float stageRight2[][] = {
		{ 0.7f, 340.0f, 1.0f },
		{ 1.0f, 340.0f, 2.0f }
	};

	public static final float stageRight3[][] = {
		{ 0.5f, 340.0f, 1.0f },
		{ 0.8f, 340.0f, 2.0f },
		{ 1.0f, 340.0f, 3.0f }
	};
	
}
