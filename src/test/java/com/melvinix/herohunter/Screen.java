/*
 * Helpers that drive HeroHunterActivity under Robolectric. The current screen is always the
 * layout's first child, and touch, tap and frame all act on it. Each helper ends with idle, so
 * messages the handler posts, such as a screen change, run before the test checks state.
 */
package com.melvinix.herohunter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.melvinix.herohunter.view.GameView;

import org.robolectric.Robolectric;

/** Drives the game as a player would: touches on the shown view, frames drawn on an 800x480 canvas. */
final class Screen {

    /**
     * setup creates, starts and resumes the activity and makes it visible, so the title is already
     * shown.
     */
    static HeroHunterActivity launch() {
        return Robolectric.buildActivity(HeroHunterActivity.class).setup().get();
    }

    static View shown(HeroHunterActivity activity) {
        return activity.layout.getChildAt(0);
    }

    /** Sends one touch action to the shown view, then runs the handler's messages. */
    static void touch(HeroHunterActivity activity, int action, float x, float y) {
        // The down time, event time and meta state are all 0. recycle returns the event to its
        // pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        shown(activity).dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    static void tap(HeroHunterActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** Draws the shown view once (for GameView, one frame of the game), then runs the handler's messages. */
    static Bitmap frame(HeroHunterActivity activity) {
        // A new bitmap for each frame means pixels read back come only from this draw.
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        shown(activity).draw(new Canvas(bitmap));
        idle();
        return bitmap;
    }

    /** Draws frames until the game gives way to another screen or the limit runs out; true if it did. */
    static boolean playUntilReplaced(HeroHunterActivity activity, int limit) {
        // The limit stops a game that never ends. The screen is checked before each frame, so a
        // screen change ends the loop at once.
        for (int i = 0; i < limit && shown(activity) instanceof GameView; i++) {
            frame(activity);
        }
        return !(shown(activity) instanceof GameView);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
