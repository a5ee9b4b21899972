/*
 * Drives MainActivity through Robolectric on the main looper: each test launches the screen, taps
 * views, list rows, menu items and dialog buttons, then moves the simulated clock with idle so
 * playback and scheduled tasks run. ShadowMediaPlayer gives every track the same length, so
 * positions and times can be checked to the millisecond. The helpers read state back from the
 * activity's mPlayer[0], from the button that shows the current list index, from drawable resource
 * ids, and from two preference files: Account for the repeat choice, and the activity's own file
 * for the play count.
 */
package com.brasazo.alqoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The main screen as the app launches it: the sura list, the player, the menu and the dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Every track lasts 12 min 34 s. */
    private static final int DURATION = 754000;

    /**
     * The Robolectric application context, used for preferences and resource names outside any
     * activity.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        // Set before each test so that every source the player opens reports DURATION ms and no
        // preparation delay (the second argument).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    private static MainActivity launch() {
        // setup drives the activity through create, start, resume and making it visible; idle(0)
        // then runs tasks that are already due without moving the clock.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock by millis and runs every task that falls due in that span;
        // the shadow player's position moves with this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int imageOf(ImageView view) {
        // The resource id the drawable was built from, so that a setImageResource call can be
        // checked by its id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.countriesList);
        // performItemClick calls the list's OnItemClickListener with this position and id; the
        // freshly built row is only the view argument, so it does not need to be attached to the
        // list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(0);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void tapInDialog(int id) {
        // Always targets the dialog shown most recently, so a test must tap inside the dialog it
        // has just opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The view is laid out at least as wide as its padding and text. */
    private static void assertWideEnough(TextView view) {
        String text = view.getText().toString();
        // Width needed in pixels is both horizontal paddings plus the measured text width rounded
        // up; for example, paddings of 16 and 16 with text measuring 40.2 need 16 + 16 + 41 = 73.
        int needed = view.getPaddingLeft() + view.getPaddingRight() + (int) Math.ceil(view.getPaint().measureText(text));
        assertTrue(text + ": " + view.getWidth() + " < " + needed, view.getWidth() >= needed);
    }

    private static MediaPlayer player(MainActivity activity) {
        // Element 0 holds the player currently in use; tests read it again after each change
        // because starting another track replaces it, as aPausedTrackIsReleasedWhenAnotherStarts
        // shows.
        return activity.mPlayer[0];
    }

    private static int playingSura(MainActivity activity) {
        int resId = shadowOf(player(activity)).getSourceResId();
        // substring(4) drops a four-character prefix from the raw resource entry name and parses
        // the rest, so the name must end in the sura number with no suffix, or parseInt throws.
        return Integer.parseInt(context().getResources().getResourceEntryName(resId).substring(4));
    }

    private static int index(MainActivity activity) {
        // The button shows the zero-based list position of the current sura, so the sura number is
        // 58 + index.
        return Integer.parseInt(((Button) activity.findViewById(R.id.btnNomerSuraVList)).getText().toString());
    }

    private static String savedRepeat() {
        // The repeat choice is stored as a string under Name: "2" when repeat is on and "1" when
        // it is off.
        return context().getSharedPreferences("Account", Context.MODE_PRIVATE).getString("Name", null);
    }

    private static String savedPlayCount(MainActivity activity) {
        // Activity.getPreferences uses a file named after the activity's class, which is why the
        // rating tests seed the MainActivity file under key "1".
        return activity.getPreferences(Context.MODE_PRIVATE).getString("1", null);
    }

    @Test
    public void startShowsTheListAndSura58() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.countriesList);

        // Positions 0 to 56 hold suras 58 to 114.
        assertEquals(57, list.getCount());
        for (int p = 0; p < 57; p++) {
            View row = list.getAdapter().getView(p, null, list);
            assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().startsWith((58 + p) + ". "));
        }
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("المجادلة", ((TextView) first.findViewById(R.id.arabic_name)).getText().toString());
        assertEquals("22 аят | Медина | 00:10:12", ((TextView) first.findViewById(R.id.info_line)).getText().toString());
        assertEquals("Текст", ((TextView) first.findViewById(R.id.text_link)).getText().toString());
        // Before any tap the header names sura 58, the first row.
        assertEquals("58. «Аль-Муджадила» («Препирательство»)", text(activity, R.id.text_nomi_sura));
        assertEquals("Аль Коран", activity.getTitle().toString());
        // With no saved Name, the box is unchecked and the plain repeat icon shows.
        assertFalse(((CheckBox) activity.findViewById(R.id.checkbox_loop1)).isChecked());
        assertEquals(R.drawable.button_repeat_style, imageOf(activity.findViewById(R.id.repeat)));
    }

    @Test
    public void startRestoresTheSavedRepeatChoice() {
        // commit writes synchronously, so the value is in place before launch() reads it.
        context().getSharedPreferences("Account", Context.MODE_PRIVATE).edit().putString("Name", "2").commit();
        MainActivity activity = launch();

        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox_loop1)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox_loop)).isChecked());
        assertEquals(R.drawable.button_repeat1_style, imageOf(activity.findViewById(R.id.repeat)));
        // Looping is checked on the player created when the row starts, 200 ms later, so the
        // restored choice must carry over to new players.
        tapRow(activity, 0);
        idle(200);
        assertTrue(player(activity).isLooping());
    }

    @Test
    public void tappingARowPlaysThatSura() {
        MainActivity activity = launch();
        // Position 3 is sura 58 + 3 = 61.
        tapRow(activity, 3);

        assertEquals(61, playingSura(activity));
        assertTrue(player(activity).isPlaying());
        assertEquals(R.drawable.button_pause_style, imageOf(activity.findViewById(R.id.Pause_Play)));
        // After 2000 ms the seek bar's max equals the track length in ms, and its progress may
        // trail the 2000 ms position by up to 100 ms.
        idle(2000);
        assertTrue(text(activity, R.id.text_nomi_sura).startsWith("61. «Ас-Сафф»"));
        SeekBar seekBar = activity.findViewById(R.id.seekbr);
        assertEquals(DURATION, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 1900 && seekBar.getProgress() <= 2000);
    }

    @Test
    public void playPausePausesAndResumesWhereItStopped() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        idle(5000);

        tap(activity, R.id.Pause_Play);
        assertFalse(player(activity).isPlaying());
        assertEquals(R.drawable.button_play_style, imageOf(activity.findViewById(R.id.Pause_Play)));
        // While paused the position stays fixed across 3000 ms of clock; after resuming, 1000 ms
        // moves it by exactly 1000.
        int stoppedAt = player(activity).getCurrentPosition();
        idle(3000);
        assertEquals(stoppedAt, player(activity).getCurrentPosition());

        tap(activity, R.id.Pause_Play);
        assertTrue(player(activity).isPlaying());
        idle(1000);
        assertEquals(stoppedAt + 1000, player(activity).getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapAroundAndNextCountsPlays() {
        MainActivity activity = launch();
        // Row 56 holds sura 114, so next wraps to index 0, sura 58.
        tapRow(activity, 56);

        tap(activity, R.id.img_next_sura);
        assertEquals(58, playingSura(activity));
        assertEquals(0, index(activity));
        // Both previous taps below leave the count at "2", while the later next raises it to "3",
        // so among these buttons only next adds a play.
        assertEquals("2", savedPlayCount(activity));

        tap(activity, R.id.img_prew_sura);
        // Previous from sura 58 wraps back to 114 at the end of the list.
        assertEquals(114, playingSura(activity));
        tap(activity, R.id.img_prew_sura);
        assertEquals(113, playingSura(activity));
        assertEquals("2", savedPlayCount(activity));

        tap(activity, R.id.img_next_sura);
        assertEquals(114, playingSura(activity));
        assertEquals("3", savedPlayCount(activity));
        // The header is read only after the clock has moved, as in tappingARowPlaysThatSura.
        idle(200);
        assertTrue(text(activity, R.id.text_nomi_sura).startsWith("114. "));
    }

    @Test
    public void shuffleTogglesAndStepsFromARandomSura() {
        MainActivity activity = launch();
        ImageView shuffle = activity.findViewById(R.id.img_random_sura);

        shuffle.performClick();
        assertEquals(R.drawable.button_random_sura1_nav_style, imageOf(shuffle));
        boolean jumped = false;
        // With shuffle on, each next must still keep the index and the sura in step, and at least
        // one of the five steps must land somewhere other than (before + 1) % 57; a random pick
        // can equal the successor, so one step alone would prove nothing.
        for (int i = 0; i < 5; i++) {
            int before = index(activity);
            tap(activity, R.id.img_next_sura);
            int index = index(activity);
            assertEquals(58 + index, playingSura(activity));
            jumped |= index != (before + 1) % 57;
        }
        assertTrue(jumped);

        shuffle.performClick();
        assertEquals(R.drawable.button_random_sura_nav_style, imageOf(shuffle));
        // The first next starts from wherever shuffle left the index; the second must be the plain
        // successor, e.g. index 56 gives (56 + 1) % 57 = 0, which is sura 58.
        tap(activity, R.id.img_next_sura);
        int index = index(activity);
        tap(activity, R.id.img_next_sura);
        assertEquals(58 + (index + 1) % 57, playingSura(activity));
    }

    @Test
    public void repeatLoopsTheTrackAndIsSaved() {
        MainActivity activity = launch();
        ImageView repeat = activity.findViewById(R.id.repeat);
        tapRow(activity, 0);

        repeat.performClick();
        assertEquals(R.drawable.button_repeat1_style, imageOf(repeat));
        assertEquals("2", savedRepeat());
        assertTrue(player(activity).isLooping());
        // A full track length of clock passes while looping, and sura 58 is still the loaded
        // track.
        idle(DURATION);
        assertEquals(58, playingSura(activity));

        repeat.performClick();
        assertEquals(R.drawable.button_repeat_style, imageOf(repeat));
        assertEquals("1", savedRepeat());
        assertFalse(player(activity).isLooping());
    }

    @Test
    public void withoutRepeatTheLastSecondMovesOnToTheNextSura() {
        MainActivity activity = launch();
        tapRow(activity, 0);

        // At 1500 ms before the end sura 58 is still loaded; 1000 ms later, 500 ms before the end,
        // sura 59 is playing, so the switch comes between 1.5 s and 0.5 s before the track ends.
        idle(DURATION - 1500);
        assertEquals(58, playingSura(activity));
        idle(1000);
        assertEquals(59, playingSura(activity));
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void timeTextSeekBarAndRestart() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        idle(65000);
        // Elapsed / total as hours:minutes:seconds: 65000 ms gives 00:01:05 and 754000 ms gives
        // 00:12:34.
        assertEquals("00:01:05 / 00:12:34", text(activity, R.id.text_vremya));

        SeekBar seekBar = activity.findViewById(R.id.seekbr);
        // Calls the listener directly with fromUser true, as a drag would, and the player seeks to
        // the progress value in ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 600000, true);
        idle(0);
        assertEquals(600000, player(activity).getCurrentPosition());
        idle(100);
        // Within 100 ms the time text shows the new position.
        assertEquals("00:10:00 / 00:12:34", text(activity, R.id.text_vremya));

        tap(activity, R.id.AzAvval);
        idle(0);
        // AzAvval puts the player at 500 ms, not at 0.
        assertEquals(500, player(activity).getCurrentPosition());
    }

    @Test
    public void sleepTimerStopsThePlayerAndClosesTheScreen() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_timer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(0);
        // Before any choice, the cancel row's radio is the selected one (radio_1).
        assertEquals(R.drawable.radio_1, imageOf(dialog.findViewById(R.id.img_cancel)));
        assertWideEnough(dialog.findViewById(R.id.ok));
        // The second child of each option row is its label; each label, and the OK button, must be
        // laid out wide enough to show its whole text.
        for (int row : new int[] {R.id.btn15, R.id.btn20, R.id.btn30, R.id.btn50, R.id.btn60, R.id.btn90, R.id.btn120, R.id.cancel}) {
            assertWideEnough((TextView) ((ViewGroup) dialog.findViewById(row)).getChildAt(1));
        }

        tapInDialog(R.id.btn15);
        tapInDialog(R.id.ok);
        assertEquals("Через 15 мин. будет закрыт.", ShadowToast.getTextOfLatestToast());
        // A confirmed timer shows a toast and makes hpb visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hpb).getVisibility());

        // 15 min is 900000 ms: the screen is not finishing 2000 ms before that, but is finishing
        // 1000 ms after it, with the player released (state END).
        idle(15 * 60000 - 2000);
        assertFalse(activity.isFinishing());
        idle(3000);
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(activity)).getState());
    }

    @Test
    public void sleepTimerOffCancelsAndBackRestoresTheConfirmedChoice() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_timer);
        tapInDialog(R.id.btn20);
        tapInDialog(R.id.ok);

        shadowOf(activity).clickMenuItem(R.id.action_timer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reopening the dialog shows the confirmed 20 min choice selected.
        assertEquals(R.drawable.radio_1, imageOf(dialog.findViewById(R.id.img_btn20)));
        tapInDialog(R.id.btn90);
        assertEquals(R.drawable.radio_1, imageOf(dialog.findViewById(R.id.img_btn90)));
        // back drops the unconfirmed 90 min choice and restores the confirmed 20.
        tapInDialog(R.id.back);
        assertEquals(R.drawable.radio_1, imageOf(dialog.findViewById(R.id.img_btn20)));
        assertEquals(R.drawable.radio_0, imageOf(dialog.findViewById(R.id.img_btn90)));

        shadowOf(activity).clickMenuItem(R.id.action_timer);
        // Confirming cancel hides hpb, and 25 min, past the earlier 20 min, pass without the
        // screen finishing.
        tapInDialog(R.id.cancel);
        tapInDialog(R.id.ok);
        assertEquals(View.GONE, activity.findViewById(R.id.hpb).getVisibility());
        idle(25 * 60000);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingPromptOpensAtThe300thPlayAndLaterStartsTheCountAgain() {
        // Seeding 299 makes the next counted play the 300th, which opens the prompt.
        context().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("1", "299").commit();
        MainActivity activity = launch();

        tap(activity, R.id.img_next_sura);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("300", savedPlayCount(activity));
        // Tapping the third star fills stars 1 to 3 (osenka_1) and leaves stars 4 and 5 empty
        // (osenka_0).
        tapInDialog(R.id.img_osenka3);
        int[] stars = {R.id.img_osenka1, R.id.img_osenka2, R.id.img_osenka3, R.id.img_osenka4, R.id.img_osenka5};
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? R.drawable.osenka_1 : R.drawable.osenka_0, imageOf(prompt.findViewById(stars[i])));
        }

        // btn_badtar closes the prompt, and the next play saves "1", so the count starts again.
        tapInDialog(R.id.btn_badtar);
        assertFalse(prompt.isShowing());
        tap(activity, R.id.img_next_sura);
        assertEquals("1", savedPlayCount(activity));
    }

    @Test
    public void ratingPromptNowOpensTheStorePage() {
        context().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("1", "299").commit();
        MainActivity activity = launch();
        tap(activity, R.id.img_next_sura);

        // btn_hozir starts an ACTION_VIEW of the store page and closes the prompt.
        tapInDialog(R.id.btn_hozir);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brasazo.alqoran", store.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = launch();
        tapRow(activity, 0);

        // Back opens a three-button dialog: negative only closes it, neutral keeps both the screen
        // and playback, and positive finishes and releases the player.
        activity.onBackPressed();
        tapInDialog(R.id.dialog_negative_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.onBackPressed();
        tapInDialog(R.id.dialog_neutral_btn);
        assertFalse(activity.isFinishing());
        assertTrue(player(activity).isPlaying());

        activity.onBackPressed();
        tapInDialog(R.id.dialog_positive_btn);
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(activity)).getState());
        idle(1000);
        // Once the screen is left, nothing is scheduled on the main looper; the shadow reports
        // zero when its queue is empty.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aRecreatedScreenStillAsksBeforeLeavingAndStillPlays() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // As if the first screen's consent had set up its interstitial.
        controller.get().prover = true;
        // recreate builds a new MainActivity from the first one's saved state; the new instance
        // must still play on Pause_Play and still show the leave dialog on back.
        MainActivity activity = controller.recreate().get();
        idle(0);

        tap(activity, R.id.Pause_Play);
        assertTrue(player(activity).isPlaying());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPausedTrackIsReleasedWhenAnotherStarts() {
        MainActivity activity = launch();
        tapRow(activity, 0);
        // Each way of changing track, whether next, previous or another row, is tried while
        // paused: the paused player must reach END and the new one must be playing.
        for (Runnable change : new Runnable[] {
                () -> tap(activity, R.id.img_next_sura),
                () -> tap(activity, R.id.img_prew_sura),
                () -> tapRow(activity, 5)}) {
            tap(activity, R.id.Pause_Play);
            MediaPlayer paused = player(activity);
            change.run();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
            assertTrue(player(activity).isPlaying());
        }
    }

    @Test
    public void menuSharesAndOpensInfoAndTasbeh() {
        MainActivity activity = launch();

        // Sharing wraps an ACTION_SEND that carries the store link in a chooser.
        shadowOf(activity).clickMenuItem(R.id.action_davati_duston);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brasazo.alqoran",
                send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_info);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // The intent that was started is used to build an InfoActivity so its text can be checked.
        InfoActivity infoActivity = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        assertEquals(context().getString(R.string.info_text), text(infoActivity, R.id.info_text));

        shadowOf(activity).clickMenuItem(R.id.action_tasbeh);
        assertEquals(TasbehActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

}
