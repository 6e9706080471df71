/*
 * Drives the menus by touch on an 800x480 screen: the title buttons, the help, score and stage
 * select screens with their back buttons, and the exit dialog of the back key. Screens change only
 * on release, so tests use tap or separate down and up touches. frame draws a screen into a bitmap
 * so button colours can be checked by pixel. Stored data is set through execSql before the screen
 * that reads it opens.
 */
package com.melvinix.herohunter;

import static com.melvinix.herohunter.Screen.frame;
import static com.melvinix.herohunter.Screen.launch;
import static com.melvinix.herohunter.Screen.shown;
import static com.melvinix.herohunter.Screen.tap;
import static com.melvinix.herohunter.Screen.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;

import com.melvinix.herohunter.view.GameView;
import com.melvinix.herohunter.view.HelpView;
import com.melvinix.herohunter.view.ScoreView;
import com.melvinix.herohunter.view.StageView;
import com.melvinix.herohunter.view.TopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {

    // Buttons of the 800x480 layout: title column at x 500, back at (20, 20).
    static final float TITLE_X = 510, PLAY_Y = 200, HELP_Y = 280, SCORE_Y = 340, BACK_X = 50, BACK_Y = 40;

    @Test
    public void titleButtonsOpenTheirScreensOnRelease() {
        HeroHunterActivity activity = launch();
        // The press alone must leave the title shown; the switch happens on release.
        touch(activity, MotionEvent.ACTION_DOWN, TITLE_X, PLAY_Y);
        assertTrue(shown(activity) instanceof TopView);
        touch(activity, MotionEvent.ACTION_UP, TITLE_X, PLAY_Y);
        assertTrue(shown(activity) instanceof StageView);

        // toTopView brings the title back directly, so each button is tried from a fresh title.
        activity.toTopView();
        tap(activity, TITLE_X, HELP_Y);
        assertTrue(shown(activity) instanceof HelpView);

        activity.toTopView();
        tap(activity, TITLE_X, SCORE_Y);
        assertTrue(shown(activity) instanceof ScoreView);
    }

    @Test
    public void titleReleaseOutsideButtonsChangesNothing() {
        HeroHunterActivity activity = launch();
        View top = shown(activity);
        // x 300 lies left of the title column, and y 248 falls between Play at 200 and Help at
        // 280, so neither release may change the view.
        tap(activity, 300, PLAY_Y);
        tap(activity, TITLE_X, 248); // between Play and Help
        assertSame(top, shown(activity));
    }

    @Test
    public void helpBackReturnsToTitle() {
        HeroHunterActivity activity = launch();
        tap(activity, TITLE_X, HELP_Y);
        assertEquals(R.drawable.help, shadowOf(shown(activity).getBackground()).getCreatedFromResId());
        // Pixel (25, 25) lies inside the Back button drawn at (20, 20).
        assertEquals(0xff455a64, frame(activity).getPixel(25, 25)); // its Back button
        tap(activity, BACK_X, BACK_Y);
        assertTrue(shown(activity) instanceof TopView);
    }

    @Test
    public void scoreScreenShowsStoredBestScores() {
        HeroHunterActivity activity = launch();
        // Scores for stages 2 and 5 fill indexes 1 and 4, the other entries stay 0, and only the
        // first five entries are compared.
        activity.execSql.updateScore(250, 2);
        activity.execSql.updateScore(90, 5);
        tap(activity, TITLE_X, SCORE_Y);
        ScoreView score = (ScoreView) shown(activity);
        assertArrayEquals(new int[] { 0, 250, 0, 0, 90 }, Arrays.copyOf(score.highScores, 5));
        frame(activity);
        tap(activity, BACK_X, BACK_Y);
        assertTrue(shown(activity) instanceof TopView);
    }

    @Test
    public void stageSelectShowsLocksAndStartsAnOpenStage() {
        HeroHunterActivity activity = launch();
        // Opens stage 3 on top of the seeded locks, so stages 1 and 3 are open while 2 and 4 stay
        // locked.
        activity.execSql.updateLock(3);
        tap(activity, TITLE_X, PLAY_Y);
        Bitmap select = frame(activity);
        // Open stages are drawn green and locked ones grey; each pixel is sampled inside one
        // stage's button.
        int open = 0xff43a047, locked = 0xff9e9e9e;
        assertEquals(open, select.getPixel(223, 163));   // stage 1
        assertEquals(locked, select.getPixel(3, 253));   // stage 2
        assertEquals(open, select.getPixel(173, 353));   // stage 3
        assertEquals(locked, select.getPixel(483, 273)); // stage 4

        // The tap on open stage 3 sets the activity's stage and starts a GameView for stage 3 with
        // gameback3 as its background.
        tap(activity, 200, 380);
        assertEquals(3, activity.stage);
        GameView game = (GameView) shown(activity);
        assertEquals(3, game.stage);
        assertEquals(R.drawable.gameback3, shadowOf(game.getBackground()).getCreatedFromResId());
    }

    @Test
    public void stageSelectIgnoresLockedStageAndBackReturnsToTitle() {
        HeroHunterActivity activity = launch();
        tap(activity, TITLE_X, PLAY_Y);
        View select = shown(activity);
        // Stage 2 is locked, so the same view stays and activity.stage keeps its initial 0.
        tap(activity, 30, 280); // stage 2, locked
        assertSame(select, shown(activity));
        assertEquals(0, activity.stage);
        tap(activity, BACK_X, BACK_Y);
        assertTrue(shown(activity) instanceof TopView);
    }

    @Test
    public void backKeyAsksBeforeExit() {
        HeroHunterActivity activity = launch();
        activity.onBackPressed();
        // Negative only closes the dialog. Neutral opens the Play Store developer page through
        // ACTION_VIEW and leaves the process alive. Positive kills the app's own process. idle
        // runs the work each click posts.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Hero Hunter Game?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screen.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
