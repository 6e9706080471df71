/*
 * Checks a first launch on an 800x480 screen: the screen size is read, the title is shown, and
 * five stage rows are seeded with only stage 1 open and pass scores from 300 to 600.
 */
package com.melvinix.herohunter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvinix.herohunter.view.TopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {

    @Test
    public void launchShowsTitleAndSeedsDatabaseOnce() {
        HeroHunterActivity activity = Robolectric.buildActivity(HeroHunterActivity.class).setup().get();
        assertEquals(800, activity.widthScreen);
        assertEquals(480, activity.heightScreen);
        assertTrue(activity.layout.getChildAt(0) instanceof TopView);
        assertArrayEquals(new int[] { 0, 1, 1, 1, 1 }, activity.execSql.selectLock());
        int[] passScores = new int[5];
        for (int i = 0; i < 5; i++) {
            passScores[i] = activity.execSql.selectPassScore(i + 1);
        }
        assertArrayEquals(new int[] { 300, 350, 400, 500, 600 }, passScores);

        activity.execSql.updateScore(120, 1);
        // A second activity on the same database still sees the 120 and the seeded locks, so
        // launching only seeds an empty database and never resets rows.
        HeroHunterActivity again = Robolectric.buildActivity(HeroHunterActivity.class).setup().get();
        assertEquals(120, again.execSql.selectScore(1));
        assertArrayEquals(new int[] { 0, 1, 1, 1, 1 }, again.execSql.selectLock());
    }
}
