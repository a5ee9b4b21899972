/*
 * Launches TasbehActivity directly and checks the tap counter and its reset, the theme that the
 * img_ buttons set as the background of CL_Polya_tasbeh, and how that choice is restored from the
 * activity's own preference file on a later launch.
 */
package com.brasazo.alqoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tasbeh counter screen, opened as the main screen's menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TasbehActivityTest {

    private static TasbehActivity launch() {
        return Robolectric.buildActivity(TasbehActivity.class).setup().get();
    }

    private static int backgroundOf(TasbehActivity activity) {
        // Reads the source resource id of the background, so it needs a non-null background; the
        // test for a theme that is not a number calls getBackground itself.
        return shadowOf(activity.findViewById(R.id.CL_Polya_tasbeh).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tapsCountAndResetSetsZero() {
        TasbehActivity activity = launch();
        View counter = activity.findViewById(R.id.img_schetchik);
        TextView number = activity.findViewById(R.id.txt_number);

        counter.performClick();
        counter.performClick();
        counter.performClick();
        // Reset shows 0 and counting resumes from there, so one tap after the reset shows 1.
        assertEquals("3", number.getText().toString());
        activity.findViewById(R.id.button).performClick();
        assertEquals("0", number.getText().toString());
        counter.performClick();
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void chosenThemeIsSavedAndRestored() {
        TasbehActivity activity = launch();
        // With nothing saved, polya_tasbeh1 is the background.
        assertEquals(R.drawable.polya_tasbeh1, backgroundOf(activity));

        activity.findViewById(R.id.img_6).performClick();
        assertEquals(R.drawable.polya_tasbeh6, backgroundOf(activity));
        activity.findViewById(R.id.img_3).performClick();
        assertEquals(R.drawable.polya_tasbeh3, backgroundOf(activity));

        // A second launch reads the last choice, img_3, back from preferences.
        assertEquals(R.drawable.polya_tasbeh3, backgroundOf(launch()));
    }

    @Test
    public void savedThemeThatIsNotANumberLeavesTheDefaultBackground() {
        // Key "1" in the TasbehActivity file holds the theme as a string; "x" cannot be parsed,
        // and the layout is left with a null background.
        RuntimeEnvironment.getApplication().getSharedPreferences("TasbehActivity", Context.MODE_PRIVATE)
                .edit().putString("1", "x").commit();
        assertNull(launch().findViewById(R.id.CL_Polya_tasbeh).getBackground());
    }

    @Test
    public void backLeavesTheScreen() {
        TasbehActivity activity = launch();
        activity.onBackPressed();
        // Back finishes the screen with no prompt.
        assertTrue(activity.isFinishing());
    }
}
