/*
 * Runs one side-scrolling stage on a SurfaceView whose onDraw both advances and renders the game,
 * then calls invalidate to ask for the next frame. The constructor takes the stage and screen size
 * from the activity and the pass score from SQLiteFunc, then initRight builds the items,
 * platforms, fires, air enemies and stage-3 air pirates from ConstantUtil tables scaled to the
 * screen. Each frame either plays the death fall through ninjaDie or moves the world and scores
 * kills. It then draws the HUD and checks whether the lives are gone or the progress icon has
 * reached the end, saving a higher score and messaging the activity's handler. onTouchEvent turns
 * presses on the two buttons into the jump and attack flags that Ninja reads.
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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melvinix.herohunter.HeroHunterActivity;
import com.melvinix.herohunter.R;
import com.melvinix.herohunter.constant.ConstantUtil;
import com.melvinix.herohunter.object.AirEnemy;
import com.melvinix.herohunter.object.AirPirate;
import com.melvinix.herohunter.object.Fire;
import com.melvinix.herohunter.object.Ground;
import com.melvinix.herohunter.object.Ninja;
import com.melvinix.herohunter.object.Platform;
import com.melvinix.herohunter.object.Proicon;
import com.melvinix.herohunter.object.Right;
import com.melvinix.herohunter.sqlite.SQLiteFunc;

import java.util.ArrayList;

/**
 * @description Represents the game main screen
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    //item of platform
    public ArrayList<Right> rightList = new ArrayList<Right>();
    //platform
    public ArrayList<Platform> platformList = new ArrayList<Platform>();
    //fires
    public ArrayList<Fire> fireList = new ArrayList<Fire>();
    public ArrayList<AirEnemy> airEnemyList = new ArrayList<AirEnemy>();
    public ArrayList<AirPirate> airPirateList = new ArrayList<AirPirate>();
    /**
     * Copied from the activity in the constructor; it chooses the layout tables in initRight and
     * ninjaDie and the per-stage rules in onDraw.
     */
    public int stage = 1;
    public int score = 0;
    public int passScore = 0;
    /**
     * Points from the latest kill, drawn as rising "+ n" text while above zero; addScoreY is that
     * text's y, which starts at 80 and is moved up by moveAddScore.
     */
    public int addScore = 0;
    float addScoreY = 80;
    public boolean drawAddScoreFlg = false;
    public float lineStopX = 200;  //to stop the move trace line
    public float lineStopY = 300;
    /**
     * Counts attack-button events since the last ACTION_UP; only the first one starts an attack,
     * so holding the button attacks once.
     */
    public int attackFlag;
    public float rotate = 0;  //to rotate the pitcture
    float backX = 0;
    SurfaceHolder mSurfaceHolder = null;
    int road_y;
    Bitmap button;       //define button image
    Bitmap jumpButton;
    Bitmap proBmp;
    Bitmap life;
    //button position
    int button_X;
    int button_Y;
    float backStep;
    Paint paint;
    SQLiteFunc execSql;
    int scoreX;
    public int widthP;
    public int heightP;
    public Ninja ninja;
    public Proicon proicon;
    public Ground ground;
    int onTouchFlag;
    /**
     * True while the ninja stands on a platform, which lets a jump start above ground level; it is
     * cleared on a jump or a death.
     */
    boolean stopFlag;
    /**
     * Counts the frames of the current death; a life is taken only while it is 0, so each death
     * costs one life, and it is reset to 0 on respawn.
     */
    int ninjaDieFlag = 0; //ninja die flag
    /**
     * Remaining lives; initRight sets it to 3, up to three icons are drawn, and a value below 1
     * ends the game.
     */
    public int lifeFlag;
    public boolean ninjadieAirFlag = false; //kill by fire
    /**
     * Set when the ninja touches a platform: 0 for a platform whose platFlag is 4, otherwise 1.
     */
    int groundFlag = 0;
    /**
     * Index of the platform whose right edge decides when platforms are recycled: 2 on stage 1 and
     * 3 on stages 2 and 3.
     */
    int platGetFlag = 0;
    /**
     * 0 means the air pirates must be re-anchored to platforms 1 and 2; it becomes 1 once they are
     * placed and returns to 0 when a platform is recycled.
     */
    int airPirateFlag = 0;
    public HeroHunterActivity activity;
    public Fire fire;
    public boolean moveFlag;

    public GameView(HeroHunterActivity activity, SQLiteFunc execSql) {
        super(activity);
        this.activity = activity;
        this.execSql = execSql;
        widthP = activity.widthScreen;
        heightP = activity.heightScreen;
        stage = activity.stage;
        // Expects the table to hold a row for this stage, as initDB seeds rows for stages 1 to 5.
        passScore = execSql.selectPassScore(stage);
        button = BitmapFactory.decodeResource(getResources(), R.drawable.button1);
        jumpButton = BitmapFactory.decodeResource(getResources(), R.drawable.jumpbutton);
        proBmp = BitmapFactory.decodeResource(getResources(), R.drawable.pro);
        life = BitmapFactory.decodeResource(getResources(), R.drawable.life);

        //create the hero object
        ninja = new Ninja(ConstantUtil.ninjaX, ConstantUtil.ninjaY(activity.heightScreen), this);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);

        paint = new Paint();
        // The font is loaded once here and used for every text draw in onDraw.
        paint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(),
                "fonts/ComicSansMS.ttf"));
        // Stages other than 1 to 3 leave backStep at 0.
        switch (stage) {
            case 1:
                backStep = 13;
                break;
            case 2:
                backStep = 14;
                break;
            case 3:
                backStep = 16;
                break;
        }
        //init the other obj
        initRight();
    }

    //define every obj's init position
    public void initRight() {

        moveFlag = false;
        // Positions are scaled from an 800 by 480 layout. On a 1280 by 720 screen, road_y =
        // 720*380/480 = 570 and button_X = 1280*670/800 = 1072.
        road_y = (activity.heightScreen * 380) / 480;
        button_X = (activity.widthScreen * 670) / 800;
        button_Y = (activity.heightScreen * 400) / 480;
        scoreX = (widthP * 600) / 800;
        stopFlag = false;
        attackFlag = 0;
        float stageRight[][] = null;// item pos
        float stagePlat[][] = null;   // platform pos
        float stageFire[][] = null;   // fire pos
        float airEnemy[][] = null;
        float airPirate[][] = null;

        // Only stages 1 to 3 assign the tables; any other stage leaves them null, and the loops
        // below then throw a NullPointerException.
        switch (stage) {
            case 1:
                stageRight = ConstantUtil.stageRight1;
                stagePlat = ConstantUtil.stagePlat1;
                stageFire = ConstantUtil.stageFire;
                airEnemy = ConstantUtil.airEnemy1;
                break;
            case 2:
                stageRight = ConstantUtil.stageRight2;
                stagePlat = ConstantUtil.stagePlat2;
                stageFire = ConstantUtil.stageFire2;
                airEnemy = ConstantUtil.airEnemy2;
                break;
            case 3:
                stageRight = ConstantUtil.stageRight3;
                stagePlat = ConstantUtil.stagePlat3;
                stageFire = ConstantUtil.stageFire3;
                airEnemy = ConstantUtil.airEnemy2;  //stage 3 reuses stage 2 air enemies
                airPirate = ConstantUtil.airPirate;
                break;
        }
        //init item
        for (int i = 0; i < stageRight.length; i++) {
            // In each table row, x is a fraction of the screen width and y is in 480-high units,
            // so a row {0.5, 240} on an 800 by 480 screen becomes (400, 240); later values are
            // passed on as ints.
            rightList.add(new Right((int) (widthP * stageRight[i][0]), (int) (activity.heightScreen * stageRight[i][1] / 480), (int) stageRight[i][2], this));
        }
        //init platform
        for (int i = 0; i < stagePlat.length; i++) {
            platformList.add(new Platform(widthP * stagePlat[i][0], heightP * stagePlat[i][1] / 480, this, (int) stagePlat[i][2], (int) stagePlat[i][3]));
        }
        //init fire
        for (int i = 0; i < stageFire.length; i++) {
            fireList.add(new Fire((int) (widthP * stageFire[i][0]), (int) (heightP * stageFire[i][1] / 480), (int) stageFire[i][2], this));
        }
        //init air enemy
        for (int i = 0; i < airEnemy.length; i++) {
            airEnemyList.add(new AirEnemy((int) (widthP * airEnemy[i][0]), (int) (heightP * airEnemy[i][1] / 480), (int) airEnemy[i][2], this));
        }
        //init air pirate
        if (airPirate != null) {
            for (int i = 0; i < airPirate.length; i++) {
                airPirateList.add(new AirPirate((int) (widthP * airPirate[i][0]), (int) (heightP * airPirate[i][1] / 480), (int) airPirate[i][2], this));
            }
        }
        //init flag
        proicon = new Proicon(340, 20, this);
        ground = new Ground(0, road_y, this);
        // The lists are appended to, never cleared, so this method must run only once per view or
        // the objects would be duplicated.
        lifeFlag = 3;
        onTouchFlag = 0;
        ninjaDieFlag = 0;
        ninjadieAirFlag = false;
        groundFlag = 0;
        platGetFlag = 0;
        airPirateFlag = 0;
    }

    //every we progress
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        //road
        ground.draw(canvas);
        //road x new
        ground.moveUp();

        // The death branch is taken when the ground check reports a hit, when a fire or enemy set
        // ninjadieAirFlag, or while ninja.ninjaFlag is set. Here the world stays still and only
        // the ninja is drawn while ninjaDie moves it.
        if (ground.hitCheck() || ninjadieAirFlag || ninja.ninjaFlag) {
            ninja.draw(canvas);
            ninjaDie();
        } else {
            //road
            ground.move();
            for (Platform plat : platformList) {
                plat.draw(canvas);
                plat.move();

                //reset platform
                switch (stage) {
                    case 1:
                        platGetFlag = 2;
                        break;
                    case 2:
                        platGetFlag = 3;
                        float y = platformList.get(1).y - 100;
                        airEnemyList.get(0).y = y;
                        airEnemyList.get(1).y = y;
                        break;
                    case 3:
                        platGetFlag = 3;
                        float y1 = platformList.get(1).y - 60;
                        airEnemyList.get(0).y = y1;
                        airEnemyList.get(1).y = y1;
                        break;
                }
                // A platform is recycled only when it is fully off the left edge and the right
                // edge of the chosen platform is at x 50 or less. For example, a chosen platform
                // at x -150 with width 180 has its right edge at 30, which qualifies.
                float chosenX = platformList.get(platGetFlag).x;
                float chosenRight = chosenX + platformList.get(platGetFlag).bitmap.getWidth();
                if (chosenRight <= 50 && plat.x + plat.bitmap.getWidth() <= 0) {
                    plat.resetPlat();

                    // Recycling a platform clears the pirate anchor, so the pirates are placed
                    // again next frame against the new platform positions.
                    if (airPirateFlag == 1) {
                        airPirateFlag = 0;
                    }
                }

                if (ninja.hitCheck(plat)) {
                    if (plat.platFlag == 4) {
                        groundFlag = 0;
                    } else {
                        groundFlag = 1;
                    }
                }

                //check jump move（when jump check plat fire item and air enemy）
                if (ninja.hitCheck(plat) && !ninja.jumpFlag) {
                    stopFlag = true;
                    float py = plat.y - 100;
                    ninja.y = py;
                } else {
                    if (ninja.checkFlag) {
                        ninja.checkFlag = false;
                    }
                }
            }
            ninja.draw(canvas);

            // Clears moveFlag once the ninja is below 280/480 of the screen height, that is y >
            // 280 on a 480-high screen.
            if (ninja.y > (heightP * 280 / 480)) {
                moveFlag = false;
            }
            //Fire
            for (Fire f : fireList) {
                //move or check kill hero
                if (f.hitCheck()) {
                    ninjadieAirFlag = true;
                }
                f.draw(canvas);
                f.move();
            }
            //right item draw
            for (Right r : rightList) {

                r.draw(canvas);
                //check kill, move, reset, random move
                if (r.hitCheck()) {
                    ninjadieAirFlag = true;
                }

                //kill effect,score,type,move
                if (ninja.isKill(r)) {
                    if (!r.killEffect) {
                        score += 10;
                        addScore = 10;
                    }
                    r.killEffect = true;
                    r.type = 1;
                } else {
                    if (!r.killEffect) {
                        r.move();

                        // While the ground says this item should move, it drops 10 px a frame and
                        // is reset once it passes the bottom of the screen.
                        if (ground.enemyIsMove(r)) {
                            r.y = r.y + 10;
                            if (r.y >= activity.heightScreen) {
                                r.resetRight();
                            }
                        }

                    }
                }
            }
            for (AirEnemy enemy : airEnemyList) {
                enemy.draw(canvas);
                if (enemy.hitCheck()) {
                    ninjadieAirFlag = true;
                }
                if (ninja.isKillAirE(enemy)) {
                    if (!enemy.killEffect) {
                        score += 15;
                        addScore = 15;
                    }
                    enemy.killEffect = true;
                    enemy.type = 1;
                } else {
                    if (!enemy.killEffect) {
                        enemy.move();
                    }
                }
            }

            if (stage >= 3) {
                for (AirPirate airPirate : airPirateList) {
                    airPirate.draw(canvas);
                    if (airPirate.hitCheck()) {
                        ninjadieAirFlag = true;
                    }
                    if (ninja.isKillAirP(airPirate)) {
                        if (!airPirate.killEffect) {
                            score += 20;
                            addScore = 20;
                        }
                        airPirate.killEffect = true;
                        airPirate.type = 1;
                    } else {
                        if (!airPirate.killEffect) {
                            // On the first frame after a reset the pirates are placed 400 px and
                            // 600 px right of platforms 1 and 2. On every frame their y follows
                            // those platforms 70 px above, so stage 3 needs at least two pirates
                            // and three platforms.
                            if (airPirateFlag == 0) {
                                float x1 = platformList.get(1).x;
                                float x2 = platformList.get(2).x;
                                airPirateList.get(0).x = x1 + 400;
                                airPirateList.get(1).x = x2 + 600;
                                airPirateFlag = 1;
                            }
                            float y1 = platformList.get(1).y - 70;
                            float y2 = platformList.get(2).y - 70;
                            airPirateList.get(0).y = y1;
                            airPirateList.get(1).y = y2;
                            airPirate.move();
                        }
                    }
                }
            }


            //move proicon
            proicon.move();
        }
        // The HUD is drawn on both branches, so it stays visible during a death fall.
        proicon.draw(canvas);
        canvas.drawBitmap(proBmp, 350, 70, paint);
        //draw button
        canvas.drawBitmap(jumpButton, 10, button_Y, paint);
        canvas.drawBitmap(button, button_X, button_Y, paint);
        //draw life
        if (lifeFlag >= 1) {
            canvas.drawBitmap(life, 20, 60, paint);
        }
        if (lifeFlag >= 2) {
            canvas.drawBitmap(life, 90, 60, paint);
        }
        if (lifeFlag >= 3) {
            canvas.drawBitmap(life, 160, 60, paint);
        }

        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        paint.setTextSize(30);
        canvas.drawText("Level: " + stage, 10, 40, paint);
        canvas.drawText("Score: " + score, 140, 40, paint);
        //If Life=0 then face Game over
        if (lifeFlag < 1) {
            int iScore = execSql.selectScore(activity.stage);//db
            if (iScore < score) {
                execSql.updateScore(score, activity.stage);//update score
            }
            Message msg = activity.myHandler.obtainMessage(5);
            activity.myHandler.sendMessage(msg);

            //If get to the end point
        } else if (proicon.x >= 460) {
            int iScore = execSql.selectScore(activity.stage);
            if (iScore < score) {
                execSql.updateScore(score, activity.stage);
            }
            Message msg;
            // 3levels，then complete
            if (activity.stage == ConstantUtil.stageAll) {
                msg = activity.myHandler.obtainMessage(6);

            } else {
                //not yet complete: unlock the next level
                activity.stage = activity.stage + 1;
                execSql.updateLock(activity.stage);
                msg = activity.myHandler.obtainMessage(7);

            }
            activity.myHandler.sendMessage(msg);

        }
        if (addScore > 0) {
            canvas.drawText("+ " + addScore, 300, addScoreY, paint);
            moveAddScore();
        }

        // Requesting another draw makes onDraw the frame loop; this class starts no separate game
        // thread.
        invalidate();
    }

    //kill enemy score effect
    public void moveAddScore() {
        // The text rises 0.8 px a frame from 80 and goes below 30 after 63 frames (80 - 0.8*63 =
        // 29.6); the next call puts it back at 80 and clears addScore.
        if (addScoreY < 30) {
            addScoreY = 80;
            addScore = 0;
        } else {
            addScoreY = addScoreY - 0.8f;
        }
    }

    //when hero die, reset the road and hero and others
    public void ninjaDie() {
        if (moveFlag) {
            moveFlag = false;
        }
        // A life is taken only on the first frame of a death, because the counter below keeps
        // rising until the respawn resets it.
        if (ninjaDieFlag == 0) {
            lifeFlag = lifeFlag - 1;
        }
        ninjaDieFlag++;
        // The fall and the reset run only when the ground's checkFlag is set or an enemy or fire
        // caused the death.
        if (ground.checkFlag || ninjadieAirFlag) {
            if (ninjadieAirFlag) {
                // Turning an air death into ninja.ninjaFlag keeps onDraw in the death branch until
                // the respawn clears it.
                ninja.ninjaFlag = true;
            }

            //hero falls
            ninja.y = ninja.y + 10;

            //draw index
            if (ninja.checknum > 1) {
                ninja.checknum = 1;
            }
            if (ninja.checkFlag) {
                ninja.checkFlag = false;
            }
            if (stopFlag) {
                stopFlag = false;
            }

            //hero has fallen out of sight: reset
            if (ninja.y >= heightP) {
                //road restart
                ground.x = 0;
                //init item
                for (Right r : rightList) {
                    // Killed items are revived with killFlag 1.
                    if (r.killEffect) {
                        r.killEffect = false;
                        r.killFlag = 1;
                    }
                    // This switch runs for every item. On stages 2 and 3 it sets fixed x positions
                    // from ground.x, which is now 0, so those stages need at least two or three
                    // items.
                    switch (stage) {
                        case 1:
                            r.resetRight();
                            break;
                        case 2:
                            rightList.get(0).x = ground.x + 500;
                            rightList.get(1).x = ground.x + 900;
                            break;
                        case 3:
                            rightList.get(0).x = ground.x + 300;
                            rightList.get(1).x = ground.x + 500;
                            rightList.get(2).x = ground.x + 800;
                            break;
                    }
                }

                //fire
                for (Fire f : fireList) {
                    f.resetFire();
                }
                // airEnemy
                for (AirEnemy enemy : airEnemyList) {
                    if (enemy.killEffect) {
                        enemy.killEffect = false;
                        enemy.killFlag = 1;
                    }
                }
                //plat
                for (Platform plat : platformList) {
                    float stagePlat[][] = null;
                    switch (stage) {
                        case 1:
                            stagePlat = ConstantUtil.stagePlat1;
                            break;
                        case 2:
                            stagePlat = ConstantUtil.stagePlat2;
                            break;
                        case 3:
                            stagePlat = ConstantUtil.stagePlat3;
                            break;
                    }
                    // platFlag is used as a 1-based row number, so platFlag 2 restores the
                    // platform from row 1 of the stage table.
                    plat.y = heightP * stagePlat[plat.platFlag - 1][1] / 480;
                    plat.x = widthP * stagePlat[plat.platFlag - 1][0];
                }

                //init hero
                ninja.y = ConstantUtil.ninjaY(heightP);
                ninja.hightFlag = 0;


                if (ninjadieAirFlag) {
                    ninjadieAirFlag = false;
                }
                if (ninja.ninjaFlag) {
                    ninja.ninjaFlag = false;
                }
                if (ground.checkFlag) {
                    ground.checkFlag = false;
                }


                // Setting the counter back to 0 lets the next death take a life again.
                ninjaDieFlag = 0;

            }
        }
    }


    //touch screen event
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int operaType = event.getAction();
        switch (operaType) {
            // ACTION_DOWN only leaves the switch and goes on to the button checks below, as do
            // moves; ACTION_UP returns early after releasing the jump latch and the attack
            // counter.
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_UP:
                if (onTouchFlag == 1) {
                    onTouchFlag = 0;
                }

                attackFlag = 0;
                ninja.type = 1;


                return true;
        }

        synchronized (mSurfaceHolder) {

            int pointCount = event.getPointerCount();
            for (int i = 0; i < pointCount; i++) {

                //button click to jump
                if (event.getX() > 10 && event.getX() < (button.getWidth() + 10) && event.getY() > (button_Y - 20) && event.getY() < (button_Y + button.getHeight())) {
                    if (!ground.hitCheck() && !ninja.ninjaFlag) {
                        // A jump starts only from ground level or from a platform, and onTouchFlag
                        // latches it so each press jumps once until ACTION_UP.
                        if (ninja.y >= ConstantUtil.ninjaY(heightP) || stopFlag) {
                            if (onTouchFlag == 0) {
                                ninja.jumpFlag = true;
                                ninja.checknum = 0;
                                onTouchFlag = 1;
                                if (stopFlag) {
                                    stopFlag = false;
                                }
                            }
                        }
                    }
                }
                //button click attack
                if (event.getX() > (button_X) && event.getX() < (button_X + button.getWidth()) && event.getY() > (button_Y - 20) && event.getY() < (button_Y + button.getHeight())) {
                    if (!ground.hitCheck() && !ninja.ninjaFlag) {
                        // attackFlag keeps counting while the press lasts, so only its first step
                        // starts the attack and sends message 10.
                        attackFlag++;
                        if (attackFlag == 1) {
                            ninja.attackFlag = true;
                            // The activity plays the shot sound on code 10.
                            Message msg = activity.myHandler.obtainMessage(10);
                            activity.myHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
