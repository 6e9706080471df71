/*
 * Plays whole stages through touches and drawn frames on an 800x480 screen and checks the game's
 * rules: scroll speeds for each stage, jump height, attack scoring and sound, lost lives with
 * stage resets, and the game-over and clear prompts with what they store. Each test launches
 * through Screen and opens a stage with start before it reads any GameView field. Time moves on
 * only through frame, because each draw is one game step. The prompt's private state is read by
 * reflection.
 */
package com.melvinix.herohunter;

import static com.melvinix.herohunter.Screen.frame;
import static com.melvinix.herohunter.Screen.launch;
import static com.melvinix.herohunter.Screen.playUntilReplaced;
import static com.melvinix.herohunter.Screen.shown;
import static com.melvinix.herohunter.Screen.tap;
import static com.melvinix.herohunter.Screen.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.melvinix.herohunter.object.AirEnemy;
import com.melvinix.herohunter.object.AirPirate;
import com.melvinix.herohunter.object.Right;
import com.melvinix.herohunter.view.GameView;
import com.melvinix.herohunter.view.StagePromptView;
import com.melvinix.herohunter.view.StageView;
import com.melvinix.herohunter.view.TopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mdpi 800x480 qualifiers make one dp equal one pixel, so touch coordinates and Screen's
 * 800x480 bitmap match the view's layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {

    // Jump at (10, 400) and Attack at (670, 400) on the 800x480 layout; the prompt's button at (350, 260).
    static final float JUMP_X = 50, ATTACK_X = 730, BUTTON_Y = 420, PROMPT_X = 400, PROMPT_Y = 280;

    /** Opens a stage as the stage select does. */
    static GameView start(HeroHunterActivity activity, int stage) {
        // stage is stored before the message is sent so that the handler reads the wanted stage.
        // idle runs the queued message, and the cast fails if anything but a GameView ends up
        // shown.
        activity.stage = stage;
        activity.myHandler.sendMessage(activity.myHandler.obtainMessage(4));
        Screen.idle();
        return (GameView) shown(activity);
    }

    static int promptStatus(View prompt) throws Exception {
        // getDeclaredField reaches the private status field and setAccessible lifts the access
        // check; if the field is renamed, NoSuchFieldException fails the test.
        java.lang.reflect.Field status = StagePromptView.class.getDeclaredField("status");
        status.setAccessible(true);
        return status.getInt(prompt);
    }

    @Test
    public void stagesOneToThreeScroll() {
        HeroHunterActivity activity = launch();
        // These are the per-frame scroll steps of the ground and platforms for stages 1, 2 and 3.
        // Enemies keep fixed steps whatever the stage: 17 for ground enemies and 18 for air
        // enemies.
        float[] steps = { 13, 14, 16 };
        for (int stage = 1; stage <= 3; stage++) {
            GameView game = start(activity, stage);
            // Positions are read before the frame, since drawing also moves everything; in stage
            // 2, for example, the ground must go from x to x minus 14.
            float ground = game.ground.x, platform = game.platformList.get(0).x, fire = game.fireList.get(0).x;
            float enemy = game.rightList.get(0).x, air = game.airEnemyList.get(0).x;
            frame(activity);
            assertEquals(ground - steps[stage - 1], game.ground.x, 0.01);
            assertEquals(platform - steps[stage - 1], game.platformList.get(0).x, 0.01);
            // Fire is only required to move left, with no fixed step.
            assertTrue(game.fireList.get(0).x < fire);
            assertEquals(enemy - 17, game.rightList.get(0).x, 0.01);
            assertEquals(air - 18, game.airEnemyList.get(0).x, 0.01);
            // Only stage 3 brings air pirates, two of them.
            assertEquals(stage == 3 ? 2 : 0, game.airPirateList.size());
        }
        // The loop ends with stage 3 shown, so its first pirate must move 17 in one frame.
        float pirate = ((GameView) shown(activity)).airPirateList.get(0).x;
        frame(activity);
        assertEquals(pirate - 17, ((GameView) shown(activity)).airPirateList.get(0).x, 0.01);
    }

    @Test
    public void jumpButtonLiftsHeroAndBringsHimDown() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        touch(activity, MotionEvent.ACTION_DOWN, JUMP_X, BUTTON_Y);
        touch(activity, MotionEvent.ACTION_UP, JUMP_X, BUTTON_Y);
        // Screen y grows downward, so the smallest y is the highest point. Starting from the
        // resting y of 300, the hero must peak at 120 and be back at 300 within 14 frames, with
        // jumpFlag cleared.
        float highest = game.ninja.y;
        for (int i = 0; i < 14; i++) {
            frame(activity);
            highest = Math.min(highest, game.ninja.y);
        }
        assertEquals(120, highest, 0.01);
        assertEquals(300, game.ninja.y, 0.01);
        assertFalse(game.ninja.jumpFlag);
    }

    @Test
    public void attackKillsGroundEnemyForTenOnceAndPlaysShot() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        Right enemy = game.rightList.get(0);
        // Waits until the first ground enemy is within x 70, close enough to be hit.
        while (enemy.x > 70) {
            frame(activity);
        }
        touch(activity, MotionEvent.ACTION_DOWN, ATTACK_X, BUTTON_Y);
        // The shot sound plays on the press itself, before any frame is drawn.
        assertTrue(shadowOf(activity.spool).wasResourcePlayed(R.raw.shoot));
        for (int i = 0; i < 4; i++) {
            frame(activity);
        }
        touch(activity, MotionEvent.ACTION_UP, ATTACK_X, BUTTON_Y);
        // The kill and its 10 points come while the button is held over four frames.
        assertTrue(enemy.killEffect);
        assertEquals(10, game.score);
        for (int i = 0; i < 10; i++) {
            frame(activity);
        }
        // Ten more frames must neither score the dying enemy again nor let it cost a life.
        assertEquals(10, game.score);
        assertEquals(3, game.lifeFlag);
    }

    @Test
    public void attackStartedLateInTheRunEndsBackInTheRun() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        while (game.ninja.type != 6) {
            frame(activity);
        }
        // The button stays down, so the attack must end on its own within six frames and return
        // the hero to type 3.
        touch(activity, MotionEvent.ACTION_DOWN, ATTACK_X, BUTTON_Y); // held through the attack
        for (int i = 0; i < 6; i++) {
            frame(activity);
        }
        assertFalse(game.ninja.attackFlag);
        assertEquals(3, game.ninja.type);
    }

    @Test
    public void attackKillsAirEnemyForFifteenAndAirPirateForTwenty() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        AirEnemy air = game.airEnemyList.get(0);
        // Placing the enemy at x 30, ten pixels below the hero's y, puts it within reach at once,
        // so one frame decides the hit.
        air.x = 30;
        air.y = game.ninja.y + 10;
        touch(activity, MotionEvent.ACTION_DOWN, ATTACK_X, BUTTON_Y);
        frame(activity);
        assertEquals(15, game.score);

        // A new GameView starts its score at 0, so the 20 here is the pirate's value alone.
        game = start(activity, 3);
        AirPirate pirate = game.airPirateList.get(0);
        pirate.x = 30;
        pirate.y = game.ninja.y + 10;
        touch(activity, MotionEvent.ACTION_DOWN, ATTACK_X, BUTTON_Y);
        frame(activity);
        assertEquals(20, game.score);
    }

    @Test
    public void eachHitOrFallCostsOneLifeAndResetsTheStage() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        // The first loop waits for the hit that takes lifeFlag from 3 to 2, and the second waits
        // for ninjaFlag to clear. After that the stage must be reset: ground at 0, hero at 300,
        // ground enemies at 800 and 1120.
        while (game.lifeFlag == 3) {
            frame(activity); // the first ground enemy reaches the idle hero
        }
        while (game.ninja.ninjaFlag) {
            frame(activity);
        }
        assertEquals(2, game.lifeFlag);
        assertEquals(0, game.ground.x, 0.01);
        assertEquals(300, game.ninja.y, 0.01);
        assertEquals(800, game.rightList.get(0).x, 0.01);
        assertEquals(1120, game.rightList.get(1).x, 0.01);

        game.ground.x = -1000; // the road's gap under the hero
        // This frame starts the fall, so checkFlag is already set when the loop polls it and the
        // loop is not skipped.
        frame(activity);
        while (game.ground.checkFlag) {
            frame(activity);
        }
        assertEquals(1, game.lifeFlag);
        assertEquals(300, game.ninja.y, 0.01);
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp-land-mdpi")
    public void resetAfterAFallKeepsPlatformsScaledToATallerScreen() {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        // Platform heights are laid out for 480 and scaled by 600/480, so 270 gives 337.5 and 260
        // gives 325, and they must still be so after the reset.
        float[] heights = { 337.5f, 325, 325 }; // 270, 260 and 260 of 480, on 600
        game.ground.x = -1000;
        frame(activity);
        while (game.ground.checkFlag) {
            frame(activity);
        }
        frame(activity);
        for (int i = 0; i < 3; i++) {
            assertEquals(heights[i], game.platformList.get(i).y, 0.01);
        }
    }

    @Test
    public void gameOverSavesHigherScoreAndPromptLeadsToStageSelect() throws Exception {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        // With no input, the enemies take all three lives within 1000 frames. The prompt then
        // shows status 5, and 40 beats the empty stored score for stage 1.
        game.score = 40;
        assertTrue(playUntilReplaced(activity, 1000));
        assertEquals(0, game.lifeFlag);
        assertEquals(5, promptStatus(shown(activity)));
        assertEquals(40, activity.execSql.selectScore(1));
        frame(activity);
        tap(activity, PROMPT_X, PROMPT_Y);
        assertTrue(shown(activity) instanceof StageView);
    }

    @Test
    public void gameOverKeepsHigherStoredScoreAndBackReturnsToTitle() {
        HeroHunterActivity activity = launch();
        // updateScore takes the score first, then the stage. With 100 stored and one life left,
        // the game ends within 200 frames, and the lower 40 must not replace 100.
        activity.execSql.updateScore(100, 1);
        GameView game = start(activity, 1);
        game.score = 40;
        game.lifeFlag = 1;
        assertTrue(playUntilReplaced(activity, 200));
        assertEquals(100, activity.execSql.selectScore(1));
        tap(activity, 50, 40);
        assertTrue(shown(activity) instanceof TopView);
    }

    @Test
    public void clearingStageOneSavesScoreAndUnlocksStageTwo() throws Exception {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 1);
        game.score = 30;
        // With proicon at x 459, the stage is cleared within 20 frames. Status 7 follows, 30 is
        // stored, and lock index 1 changes from 1 to 0, which opens stage 2.
        game.proicon.x = 459;
        assertTrue(playUntilReplaced(activity, 20));
        assertEquals(7, promptStatus(shown(activity)));
        assertEquals(30, activity.execSql.selectScore(1));
        assertArrayEquals(new int[] { 0, 0, 1, 1, 1 }, activity.execSql.selectLock());
        tap(activity, PROMPT_X, PROMPT_Y);
        // Pixel (3, 253) lies on stage 2's button in stage select, drawn in the open green.
        assertEquals(0xff43a047, frame(activity).getPixel(3, 253)); // stage 2 shows open
    }

    @Test
    public void clearingStageThreeUnlocksNothing() throws Exception {
        HeroHunterActivity activity = launch();
        GameView game = start(activity, 3);
        game.proicon.x = 459;
        assertTrue(playUntilReplaced(activity, 20));
        // Clearing stage 3 gives status 6 instead of 7, keeps the stage at 3 and leaves every lock
        // as seeded, including stage 4's.
        assertEquals(6, promptStatus(shown(activity)));
        assertEquals(3, activity.stage);
        assertArrayEquals(new int[] { 0, 1, 1, 1, 1 }, activity.execSql.selectLock());
    }
}
