package com.brasazo.alqoran;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command: launches the launcher activity in Robolectric, its host here, and
 * prints what the screen shows. It asserts nothing and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExample {

    @Test
    public void showMainScreen() {
        // The device's media decoder is the host's part: every raw track plays for 3 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Current sura: " + ((TextView) activity.findViewById(R.id.text_nomi_sura)).getText());
        ListView list = activity.findViewById(R.id.countriesList);
        System.out.println("List rows: " + list.getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            TextView info = list.getChildAt(i).findViewById(R.id.info_line);
            System.out.println("  " + title.getText() + " | " + info.getText());
        }
    }
}
