/*
 * Opens TextSuraActivity with the very intent that the text link of MainActivity's row 3, sura 61,
 * starts, so the screen gets the same extra the app passes. Tests then check the Arabic and
 * Cyrillic tabs, the text size set from the side panel or from the dialog, the tap that toggles
 * the action bar, and the menu. Choices persist in the TextSuraActivity preference file, with the
 * size under key "0" and the tab under key "1".
 */
package com.brasazo.alqoran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The sura text screen, opened the way the app opens it: from a row's text link on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSuraActivityTest {

    /**
     * Captured fresh before each test from a real row click.
     */
    private Intent rowLink;

    @Before
    public void openRowLinkOfSura61() {
        // The short track length only serves the MainActivity launch needed to click a real row.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.countriesList);
        // Row 3 is sura 61; the click's intent is recorded by the shadow rather than started.
        list.getAdapter().getView(3, null, list).findViewById(R.id.text_link).performClick();
        rowLink = shadowOf(main).getNextStartedActivity();
    }

    private TextSuraActivity open() {
        TextSuraActivity activity = Robolectric.buildActivity(TextSuraActivity.class, rowLink).setup().get();
        // Runs posted start-up work so the texts and sizes are in place before checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView textView(TextSuraActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String savedSize() {
        return preferences().getString("0", null);
    }

    private static android.content.SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TextSuraActivity", Context.MODE_PRIVATE);
    }

    @Test
    public void rowLinkOpensThatSurasTexts() {
        assertEquals(TextSuraActivity.class.getName(), rowLink.getComponent().getClassName());
        TextSuraActivity activity = open();

        // The Arabic tab shows by default; the Cyrillic text is already set but hidden.
        assertEquals("«Ас-Сафф»  («Ряды») ", activity.getTitle().toString());
        assertEquals("الصف", textView(activity, R.id.txtSura_arabi).getText().toString());
        assertEquals(activity.getString(R.string.str_kirilli61), textView(activity, R.id.txtSura_kirilli).getText().toString());
        assertEquals(View.VISIBLE, textView(activity, R.id.txtSura_arabi).getVisibility());
        assertEquals(View.GONE, textView(activity, R.id.txtSura_kirilli).getVisibility());
    }

    @Test
    public void tabsSwitchTheFormAndTheChoiceIsRestored() {
        TextSuraActivity activity = open();
        TextView arabic = textView(activity, R.id.txtSura_arabi);
        TextView cyrillic = textView(activity, R.id.txtSura_kirilli);

        textView(activity, R.id.txt_top_kirilli).performClick();
        assertEquals(View.VISIBLE, cyrillic.getVisibility());
        assertEquals(View.GONE, arabic.getVisibility());
        assertEquals(R.drawable.style_txt_sura_vibrani, backgroundOf(textView(activity, R.id.txt_top_kirilli)));
        assertEquals(R.drawable.style_txt_sura, backgroundOf(textView(activity, R.id.txt_top_arabi)));
        // The tab is saved as "2" for Cyrillic and "1" for Arabic.
        assertEquals("2", preferences().getString("1", null));

        // A new instance from the same intent restores the saved tab.
        TextSuraActivity reopened = open();
        assertEquals(View.VISIBLE, textView(reopened, R.id.txtSura_kirilli).getVisibility());
        assertEquals(View.GONE, textView(reopened, R.id.txtSura_arabi).getVisibility());

        textView(reopened, R.id.txt_top_arabi).performClick();
        assertEquals(View.VISIBLE, textView(reopened, R.id.txtSura_arabi).getVisibility());
        assertEquals(View.GONE, textView(reopened, R.id.txtSura_kirilli).getVisibility());
        assertEquals(R.drawable.style_txt_sura_vibrani, backgroundOf(textView(reopened, R.id.txt_top_arabi)));
        assertEquals("1", preferences().getString("1", null));
    }

    @Test
    public void sizePanelSetsSavesAndRestoresTheTextSize() {
        TextSuraActivity activity = open();
        View panel = activity.findViewById(R.id.LL_size_text);
        // getTextSize returns pixels, which equal sp at Robolectric's default density, so the
        // default of 16 sp reads as 16.
        assertEquals(16f, textView(activity, R.id.txtSura_arabi).getTextSize(), 0f);
        assertEquals(View.GONE, panel.getVisibility());

        // The size panel is revealed from the act_text_size_minus menu item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.act_text_size_minus));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekbr_txt_size)).setProgress(20);
        // The size is progress + 10, so progress 20 gives 30 for both texts, saved as "30".
        assertEquals(30f, textView(activity, R.id.txtSura_arabi).getTextSize(), 0f);
        assertEquals(30f, textView(activity, R.id.txtSura_kirilli).getTextSize(), 0f);
        assertEquals("30", savedSize());
        activity.findViewById(R.id.btn_close_size_text).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        TextSuraActivity reopened = open();
        assertEquals(30f, textView(reopened, R.id.txtSura_kirilli).getTextSize(), 0f);
        // The reopened seek bar is set back from the saved size: 30 - 10 = 20.
        assertEquals(20, ((SeekBar) reopened.findViewById(R.id.seekbr_txt_size)).getProgress());
    }

    @Test
    public void storedSizeThatIsNotANumberFallsBackTo14() {
        // An unparseable saved size falls back to 14, not to the unsaved default of 16, and
        // btn_razmer_texta shows it.
        preferences().edit().putString("0", "big").commit();
        TextSuraActivity activity = open();
        assertEquals(14f, textView(activity, R.id.txtSura_arabi).getTextSize(), 0f);
        assertEquals("14", textView(activity, R.id.btn_razmer_texta).getText().toString());
    }

    @Test
    public void sizeDialogChangesThePreviewTheTextsAndTheSavedSize() {
        TextSuraActivity activity = open();
        // The dialog's neutral button shows the current size and dialog_tv previews the Arabic
        // name.
        activity.alert_dialo_txt_size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView label = dialog.findViewById(R.id.dialog_neutral_btn);
        TextView preview = dialog.findViewById(R.id.dialog_tv);
        assertEquals("16", label.getText().toString());
        assertEquals("الصف", preview.getText().toString());

        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(10);
        // Progress 10 gives size 20, applied at once to the preview, both texts and the
        // preference, before the dialog closes.
        assertEquals("20", label.getText().toString());
        assertEquals(20f, preview.getTextSize(), 0f);
        assertEquals(20f, textView(activity, R.id.txtSura_arabi).getTextSize(), 0f);
        assertEquals(20f, textView(activity, R.id.txtSura_kirilli).getTextSize(), 0f);
        assertEquals("20", savedSize());

        dialog.findViewById(R.id.dialog_negative_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingTheTextHidesAndShowsTheActionBar() {
        TextSuraActivity activity = open();
        // The first tap hides the action bar; the second brings it back, checked after one second
        // of clock.
        textView(activity, R.id.txtSura_arabi).performClick();
        assertFalse(activity.getSupportActionBar().isShowing());
        textView(activity, R.id.txtSura_arabi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void menuCopiesOpensTasbehAndGoesBack() {
        TextSuraActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Even with the Arabic tab showing, copy puts sura 61's Cyrillic text on the clipboard and
        // shows a toast.
        assertEquals(activity.getString(R.string.str_kirilli61),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Скопировано.", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_tasbeh);
        assertEquals(TasbehActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // action_back finishes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_back);
        assertTrue(activity.isFinishing());
    }
}
