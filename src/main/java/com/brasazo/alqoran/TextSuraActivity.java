/*
 * Shows one sura, numbered 58 to 114, in two text forms, and lets the reader switch between them,
 * resize the text and reach a few other screens from the menu. onCreate parses the launching
 * intent's string into a sura number and an Arabic text, restores the chosen form and text size
 * from the activity's private preferences, then asks the consent SDK whether to load ads. The
 * choice of form lives in a hidden TextView and the size in another TextView; every change is
 * written back through the matching save method. The interstitial loaded during consent handling
 * is shown in onBackPressed in place of leaving the screen.
 */
package com.brasazo.alqoran;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Portrait-only screen whose state sits in view text and a few fields rather than in saved
 * instance state, so it is rebuilt from preferences on every onCreate.
 */
public class TextSuraActivity extends AppCompatActivity {

    /**
     * Held so hide_show_AcBar can hide and show the bar; it is taken from getSupportActionBar in
     * onCreate.
     */
    ActionBar actionBar;
    /**
     * Panel holding the text-size seek bar; it starts hidden and is shown from the menu.
     */
    LinearLayout LL_size_text;
    RelativeLayout RL_maket;
    /**
     * btn_razmer_texta holds the current text size as digits, read and written by the size
     * methods; txt_setting_3btns_top holds the display mode "1", "2" or "3" and is kept hidden.
     */
    TextView btn_razmer_texta, txtSura_arabi, txtSura_kirilli,
            txt_top_arabi, txt_top_kirilli, txt_setting_3btns_top;
    /**
     * k is 1 while the action bar is shown and 0 while it is hidden.
     */
    int k = 1, k_size = 0;
    SeekBar seekbr_txt_size;
    ClipData clip;
    ClipboardManager clipBoard;
    /**
     * Both fields point to the same activity-private preferences file; the two keys below keep the
     * size and the mode apart in it.
     */
    SharedPreferences sharedPreferences_btn_razmer_texta, sharedPreferences_txt_setting_3btns_top;
    /**
     * Preference key for the text size; the stored value is a decimal string.
     */
    private static final String KEY_btn_razmer_texta = "0";
    /**
     * Preference key for the display mode; the stored value is "1", "2" or "3".
     */
    private static final String KEY_txt_setting_3btns_top = "1";
    String sett, name1;
    /**
     * Result of the connection check done on each back press.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Static, so it stays set for the whole process once any instance reaches an ad-loading
     * branch, not just for this instance.
     */
    static Boolean prover = false;

    private AdView mAdView;
    private InterstitialAd interstitialAds;

    /**
     * Titles for suras 58 to 114, picked in onCreate by the parsed sura number; each holds a
     * transliterated name followed by a translation in parentheses.
     */
    String nomi_sura_tojiki58 = "«Аль-Муджадила» («Препирательство»)", nomi_sura_tojiki59 = "«Аль-Хашр» («Собрание») ";
    String nomi_sura_tojiki60 = "«Аль-Мумтахана»  («Испытуемая») ";
    String nomi_sura_tojiki61 = "«Ас-Сафф»  («Ряды») ";
    String nomi_sura_tojiki62 = "«Аль-Джума»  («Пятница») ";
    String nomi_sura_tojiki63 = "«Аль-Мунафикун»  («Лицемеры») ";
    String nomi_sura_tojiki64 = "«Ат-Тагабун»  («Взаимное обманывание») ";
    String nomi_sura_tojiki65 = "«Ат-Талак»  («Развод») ";
    String nomi_sura_tojiki66 = "«Ат-Тахрим»  («Запрещение») ";
    String nomi_sura_tojiki67 = "«Аль-Мульк»  («Власть») ";
    String nomi_sura_tojiki68 = "«Аль-Калям»  («Письменная трость») ";
    String nomi_sura_tojiki69 = "«Аль-Хакка»  («Неизбежное») ";
    String nomi_sura_tojiki70 = "«Аль-Мааридж»  («Ступени») ";
    String nomi_sura_tojiki71 = "«Нух»  («Нух») ";
    String nomi_sura_tojiki72 = "«Аль-Джинн»  («Джинны») ";
    String nomi_sura_tojiki73 = "«Аль-Муззаммиль»  («Закутавшийся») ";
    String nomi_sura_tojiki74 = "«Аль-Муддассир»  («Завернувшийся») ";
    String nomi_sura_tojiki75 = "«Аль-Кийама»  («Воскресение») ";
    String nomi_sura_tojiki76 = "«Аль-Инсан»  («Человек») ";
    String nomi_sura_tojiki77 = "«Аль-Мурсалят»  («Посылаемые») ";
    String nomi_sura_tojiki78 = "«Ан-Наба»  («Весть») ";
    String nomi_sura_tojiki79 = "«Ан-Назиат»  («Вырывающие») ";
    String nomi_sura_tojiki80 = "«Абаса»  («Нахмурился») ";
    String nomi_sura_tojiki81 = "«Ат-Таквир»  («Скручивание») ";
    String nomi_sura_tojiki82 = "«Аль-Инфитар»  («Раскалывание») ";
    String nomi_sura_tojiki83 = "«Аль-Мутаффифин»  («Обвешивающие») ";
    String nomi_sura_tojiki84 = "«Аль-Иншикак»  («Разверзнется») ";
    String nomi_sura_tojiki85 = "«Аль-Бурудж»  («Башни») ";
    String nomi_sura_tojiki86 = "«Ат-Тарик»  («Ночной путник») ";
    String nomi_sura_tojiki87 = "«Аль-Аля»  («Высочайший») ";
    String nomi_sura_tojiki88 = "«Аль-Гашия»  («Покрывающее») ";
    String nomi_sura_tojiki89 = "«Аль-Фаджр»  («Заря») ";
    String nomi_sura_tojiki90 = "«Аль-Балад»  («Город») ";
    String nomi_sura_tojiki91 = "«Аш-Шамс»  («Солнце») ";
    String nomi_sura_tojiki92 = "«Аль-Лайл»  («Ночь») ";
    String nomi_sura_tojiki93 = "«Ад-Духа»  («Утро») ";
    String nomi_sura_tojiki94 = "«Аш-Шарх»  («Раскрытие») ";
    String nomi_sura_tojiki95 = "«Ат-Тин»  («Смоковница») ";
    String nomi_sura_tojiki96 = "«Аль-Алак»  («Сгусток») ";
    String nomi_sura_tojiki97 = "«Аль-Кадр»  («Могущество») ";
    String nomi_sura_tojiki98 = "«Аль-Баййина»  («Ясное знамение») ";
    String nomi_sura_tojiki99 = "«Аз-Залзала»  («Землетрясение») ";
    String nomi_sura_tojiki100 = "«Аль-Адият»  («Скачущие») ";
    String nomi_sura_tojiki101 = "«Аль-Кариъа»  («Поражающее») ";
    String nomi_sura_tojiki102 = "«Ат-Такасур»  («Приумножение») ";
    String nomi_sura_tojiki103 = "«Аль-Аср»  («Предвечернее время») ";
    String nomi_sura_tojiki104 = "«Аль-Хумаза»  («Хулитель») ";
    String nomi_sura_tojiki105 = "«Аль-Филь»  («Слон») ";
    String nomi_sura_tojiki106 = "«Курайш»  («Курайшиты») ";
    String nomi_sura_tojiki107 = "«Аль-Маун»  («Милостыня») ";
    String nomi_sura_tojiki108 = "«Аль-Каусар»  («Изобилие») ";
    String nomi_sura_tojiki109 = "«Аль-Кафирун»  («Неверующие») ";
    String nomi_sura_tojiki110 = "«Ан-Наср»  («Помощь») ";
    String nomi_sura_tojiki111 = "«Аль-Масад»  («Пальмовые волокна») ";
    String nomi_sura_tojiki112 = "«Аль-Ихлас»  («Очищение веры») ";
    String nomi_sura_tojiki113 = "«Аль-Фаляк»  («Рассвет») ";
    String nomi_sura_tojiki114 = "«Ан-Нас»  («Люди») ";

    /**
     * Uses the shared main menu but hides the items this screen does not offer, so only the
     * remaining entries appear in the bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_act_1, menu);
        // Setting an item invisible removes it from the bar and overflow; its branch in
        // onOptionsItemSelected then runs only if the item is shown again.
        menu.findItem(R.id.action_davati_duston).setVisible(false);
        menu.findItem(R.id.action_timer).setVisible(false);
        menu.findItem(R.id.action_digar_barnomaho).setVisible(false);
        menu.findItem(R.id.action_fonaric).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(false);
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_size_text).setVisible(false);
        return true;
    }

    /**
     * Dispatches menu items by id; some cases fall through on purpose so that one item can trigger
     * several screens in sequence.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Goes through onBackPressed rather than finish so the interstitial check runs for the
        // menu back item too.
        if (id == R.id.action_back) {
            onBackPressed();
            return true;
        }

        // Any failure while copying is swallowed and the item still counts as handled.
        if (id == R.id.action_copy) {

            try {
                copyFromClip();
            } catch (Exception e) {

            }

            return true;
        }

        // Consumed with no action so the superclass does not handle it.
        if (id == R.id.action_size_text) {
            return true;
        }

        // Only shows the size panel; hide_LL_size_text or hide_LL_size_txt hides it again.
        if (id == R.id.act_text_size_minus) {
            LL_size_text.setVisibility(View.VISIBLE);
            return true;
        }

        // When the chooser starts, the method returns here; only a thrown exception lets control
        // reach the store and info branches below.
        if (id == R.id.action_davati_duston) {

            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                String packageName = getPackageName();
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Аль Коран");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
                startActivity(Intent.createChooser(share, "Share via"));
                return true;
            } catch (Exception e) {
                // sharing failed: continue with the store page and the info screen
            }
        }

        // The store page is followed by the info screen
        if (id == R.id.action_davati_duston || id == R.id.action_digar_barnomaho) {

            // The market scheme opens the store app; when no activity can handle it,
            // ActivityNotFoundException switches to the web store page for the same package id.
            String packageName = getPackageName();
            try {
                Intent mintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                startActivity(mintent);
            } catch (ActivityNotFoundException e) {
                Intent inta = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                startActivity(inta);
            } catch (Exception e) {

            }
        }

        // Reached directly by the info item and by the two store items after their store page is
        // started, so all three end on InfoActivity.
        if (id == R.id.action_davati_duston || id == R.id.action_digar_barnomaho || id == R.id.action_info) {
            try {
                startActivity(new Intent(this, InfoActivity.class));
                return true;
            } catch (Exception e) {

            }

            // Reached only when starting InfoActivity threw.
            return super.onOptionsItemSelected(item);
        }

        // On failure the size panel is shown instead, and the item is reported handled either way.
        if (id == R.id.action_tasbeh) {
            try {
                startActivity(new Intent(this, TasbehActivity.class));
            } catch (Exception e) {
                LL_size_text.setVisibility(View.VISIBLE);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    } // end onOptionsItemSelected

    /**
     * Decides between showing the interstitial and leaving. When an ad is shown the activity stays
     * open, so the user must press back again after closing it; onAdClosed meanwhile loads the
     * next ad.
     */
    @Override
    public void onBackPressed() {
        try {
            cd = new ConnectionDetector(getApplicationContext());
            isInternetPresent = cd.ConnectingToInternet();
            // prover is static, so it can be true while this instance never assigned
            // interstitialAds; isLoaded then throws and the catch below finishes the activity.
            if (isInternetPresent && prover == true) {
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                } else {
                    // No ad ready yet, so back behaves normally rather than waiting for the load.
                    super.onBackPressed();
                }
            } else {

                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any failure in the ad path still leaves the screen.
            TextSuraActivity.this.finish();
        }

    } //end onBackPressed

    /**
     * Steps run in order: views, stored display mode, sura text from the intent, stored text size
     * with its seek bar, then ads and consent. The size must be restored before the seek bar reads
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sura);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        txt_top_arabi = findViewById(R.id.txt_top_arabi);
        txt_top_kirilli = findViewById(R.id.txt_top_kirilli);
        btn_razmer_texta = findViewById(R.id.btn_razmer_texta);
        txt_setting_3btns_top = findViewById(R.id.txt_setting_3btns_top);
        // Hidden because it only stores the mode string for the save and load methods.
        txt_setting_3btns_top.setVisibility(View.GONE);

        LL_size_text = findViewById(R.id.LL_size_text);
        // Size panel starts closed.
        LL_size_text.setVisibility(View.GONE);
        RL_maket = findViewById(R.id.RL_maket);

        actionBar = getSupportActionBar();
        txtSura_arabi = findViewById(R.id.txtSura_arabi);
        txtSura_kirilli = findViewById(R.id.txtSura_kirilli);

        // Default before preferences are read: Arabic shown, Cyrillic hidden, Arabic tab marked as
        // selected.
        txtSura_arabi.setVisibility(View.VISIBLE);
        txtSura_kirilli.setVisibility(View.GONE);

        txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura_vibrani);
        // A failure here leaves the view's layout text in place, which the checks below then read.
        try {
            loadData_txt_setting_3btns_top();
        } catch (Exception e) {

        }

        // Mode "1" shows Arabic, "2" shows Cyrillic, and "3" hides both with neither tab selected;
        // any other value keeps the defaults set above.
        sett = txt_setting_3btns_top.getText().toString();
        if ("1".equals(sett)) {
            txtSura_arabi.setVisibility(View.VISIBLE);
            txtSura_kirilli.setVisibility(View.GONE);
            txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura_vibrani);
            txt_top_kirilli.setBackgroundResource(R.drawable.style_txt_sura);
        }
        if ("2".equals(sett)) {
            txtSura_kirilli.setVisibility(View.VISIBLE);
            txtSura_arabi.setVisibility(View.GONE);
            txt_top_kirilli.setBackgroundResource(R.drawable.style_txt_sura_vibrani);
            txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura);
        }
        // The click handlers in this method write only "1" or "2", so "3" comes only from a stored
        // value.
        if ("3".equals(sett)) {
            txtSura_kirilli.setVisibility(View.GONE);
            txtSura_arabi.setVisibility(View.GONE);
            txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura);
            txt_top_kirilli.setBackgroundResource(R.drawable.style_txt_sura);
        }

        // Switches to the Arabic text, stores "1" in the hidden view and persists it, then swaps
        // the tab backgrounds so this tab looks selected.
        txt_top_arabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSura_arabi.setVisibility(View.VISIBLE);
                txtSura_kirilli.setVisibility(View.GONE);
                sett = "1";
                txt_setting_3btns_top.setText(sett);
                saveData_txt_setting_3btns_top();
                txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura_vibrani);
                txt_top_kirilli.setBackgroundResource(R.drawable.style_txt_sura);
            }

        });
        // Mirror of the Arabic handler: shows the Cyrillic text and persists mode "2".
        txt_top_kirilli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSura_kirilli.setVisibility(View.VISIBLE);
                txtSura_arabi.setVisibility(View.GONE);
                sett = "2";
                txt_setting_3btns_top.setText(sett);
                saveData_txt_setting_3btns_top();
                txt_top_kirilli.setBackgroundResource(R.drawable.style_txt_sura_vibrani);
                txt_top_arabi.setBackgroundResource(R.drawable.style_txt_sura);
            }

        });

        // The extra must hold at least three characters; a null extra makes the StringBuffer
        // constructor throw and end onCreate.
        name1 = getIntent().getStringExtra("txtArabi_Kirilli_Tarjuma");
        StringBuffer nomsurakirilli = new StringBuffer(name1);
        // Keeps the first three characters as the sura number; delete throws when the string is
        // shorter than three.
        nomsurakirilli.delete(3, nomsurakirilli.length());
        StringBuffer nomsurashifroarabi = new StringBuffer(name1);
        // Drops the first eight characters and keeps the rest as the Arabic text; with eight or
        // fewer characters delete clamps its end and leaves the text empty. Characters 3 to 7
        // appear in neither part.
        nomsurashifroarabi.delete(0, 8);
        txtSura_arabi.setText(nomsurashifroarabi);

        // Three digits with leading zeros parse fine: a value starting "067" gives 67, which
        // selects nomi_sura_tojiki67 and str_kirilli67. Non-digits make parseInt throw.
        int num = Integer.parseInt(nomsurakirilli.toString());
        // Numbers outside 58 to 114 match no branch, leaving the title and Cyrillic text as the
        // layout set them.
        if (num == 58) {
            setTitle(nomi_sura_tojiki58);
            txtSura_kirilli.setText(R.string.str_kirilli58);
        }
        if (num == 59) {
            setTitle(nomi_sura_tojiki59);
            txtSura_kirilli.setText(R.string.str_kirilli59);
        }
        if (num == 60) {
            setTitle(nomi_sura_tojiki60);
            txtSura_kirilli.setText(R.string.str_kirilli60);
        }
        if (num == 61) {
            setTitle(nomi_sura_tojiki61);
            txtSura_kirilli.setText(R.string.str_kirilli61);
        }
        if (num == 62) {
            setTitle(nomi_sura_tojiki62);
            txtSura_kirilli.setText(R.string.str_kirilli62);
        }
        if (num == 63) {
            setTitle(nomi_sura_tojiki63);
            txtSura_kirilli.setText(R.string.str_kirilli63);
        }
        if (num == 64) {
            setTitle(nomi_sura_tojiki64);
            txtSura_kirilli.setText(R.string.str_kirilli64);
        }
        if (num == 65) {
            setTitle(nomi_sura_tojiki65);
            txtSura_kirilli.setText(R.string.str_kirilli65);
        }
        if (num == 66) {
            setTitle(nomi_sura_tojiki66);
            txtSura_kirilli.setText(R.string.str_kirilli66);
        }
        if (num == 67) {
            setTitle(nomi_sura_tojiki67);
            txtSura_kirilli.setText(R.string.str_kirilli67);
        }
        if (num == 68) {
            setTitle(nomi_sura_tojiki68);
            txtSura_kirilli.setText(R.string.str_kirilli68);
        }
        if (num == 69) {
            setTitle(nomi_sura_tojiki69);
            txtSura_kirilli.setText(R.string.str_kirilli69);
        }
        if (num == 70) {
            setTitle(nomi_sura_tojiki70);
            txtSura_kirilli.setText(R.string.str_kirilli70);
        }
        if (num == 71) {
            setTitle(nomi_sura_tojiki71);
            txtSura_kirilli.setText(R.string.str_kirilli71);
        }
        if (num == 72) {
            setTitle(nomi_sura_tojiki72);
            txtSura_kirilli.setText(R.string.str_kirilli72);
        }
        if (num == 73) {
            setTitle(nomi_sura_tojiki73);
            txtSura_kirilli.setText(R.string.str_kirilli73);
        }
        if (num == 74) {
            setTitle(nomi_sura_tojiki74);
            txtSura_kirilli.setText(R.string.str_kirilli74);
        }
        if (num == 75) {
            setTitle(nomi_sura_tojiki75);
            txtSura_kirilli.setText(R.string.str_kirilli75);
        }
        if (num == 76) {
            setTitle(nomi_sura_tojiki76);
            txtSura_kirilli.setText(R.string.str_kirilli76);
        }
        if (num == 77) {
            setTitle(nomi_sura_tojiki77);
            txtSura_kirilli.setText(R.string.str_kirilli77);
        }
        if (num == 78) {
            setTitle(nomi_sura_tojiki78);
            txtSura_kirilli.setText(R.string.str_kirilli78);
        }
        if (num == 79) {
            setTitle(nomi_sura_tojiki79);
            txtSura_kirilli.setText(R.string.str_kirilli79);
        }
        if (num == 80) {
            setTitle(nomi_sura_tojiki80);
            txtSura_kirilli.setText(R.string.str_kirilli80);
        }
        if (num == 81) {
            setTitle(nomi_sura_tojiki81);
            txtSura_kirilli.setText(R.string.str_kirilli81);
        }
        if (num == 82) {
            setTitle(nomi_sura_tojiki82);
            txtSura_kirilli.setText(R.string.str_kirilli82);
        }
        if (num == 83) {
            setTitle(nomi_sura_tojiki83);
            txtSura_kirilli.setText(R.string.str_kirilli83);
        }
        if (num == 84) {
            setTitle(nomi_sura_tojiki84);
            txtSura_kirilli.setText(R.string.str_kirilli84);
        }
        if (num == 85) {
            setTitle(nomi_sura_tojiki85);
            txtSura_kirilli.setText(R.string.str_kirilli85);
        }
        if (num == 86) {
            setTitle(nomi_sura_tojiki86);
            txtSura_kirilli.setText(R.string.str_kirilli86);
        }
        if (num == 87) {
            setTitle(nomi_sura_tojiki87);
            txtSura_kirilli.setText(R.string.str_kirilli87);
        }
        if (num == 88) {
            setTitle(nomi_sura_tojiki88);
            txtSura_kirilli.setText(R.string.str_kirilli88);
        }
        if (num == 89) {
            setTitle(nomi_sura_tojiki89);
            txtSura_kirilli.setText(R.string.str_kirilli89);
        }
        if (num == 90) {
            setTitle(nomi_sura_tojiki90);
            txtSura_kirilli.setText(R.string.str_kirilli90);
        }
        if (num == 91) {
            setTitle(nomi_sura_tojiki91);
            txtSura_kirilli.setText(R.string.str_kirilli91);
        }
        if (num == 92) {
            setTitle(nomi_sura_tojiki92);
            txtSura_kirilli.setText(R.string.str_kirilli92);
        }
        if (num == 93) {
            setTitle(nomi_sura_tojiki93);
            txtSura_kirilli.setText(R.string.str_kirilli93);
        }
        if (num == 94) {
            setTitle(nomi_sura_tojiki94);
            txtSura_kirilli.setText(R.string.str_kirilli94);
        }
        if (num == 95) {
            setTitle(nomi_sura_tojiki95);
            txtSura_kirilli.setText(R.string.str_kirilli95);
        }
        if (num == 96) {
            setTitle(nomi_sura_tojiki96);
            txtSura_kirilli.setText(R.string.str_kirilli96);
        }
        if (num == 97) {
            setTitle(nomi_sura_tojiki97);
            txtSura_kirilli.setText(R.string.str_kirilli97);
        }
        if (num == 98) {
            setTitle(nomi_sura_tojiki98);
            txtSura_kirilli.setText(R.string.str_kirilli98);
        }
        if (num == 99) {
            setTitle(nomi_sura_tojiki99);
            txtSura_kirilli.setText(R.string.str_kirilli99);
        }
        if (num == 100) {
            setTitle(nomi_sura_tojiki100);
            txtSura_kirilli.setText(R.string.str_kirilli100);
        }
        if (num == 101) {
            setTitle(nomi_sura_tojiki101);
            txtSura_kirilli.setText(R.string.str_kirilli101);
        }
        if (num == 102) {
            setTitle(nomi_sura_tojiki102);
            txtSura_kirilli.setText(R.string.str_kirilli102);
        }
        if (num == 103) {
            setTitle(nomi_sura_tojiki103);
            txtSura_kirilli.setText(R.string.str_kirilli103);
        }
        if (num == 104) {
            setTitle(nomi_sura_tojiki104);
            txtSura_kirilli.setText(R.string.str_kirilli104);
        }
        if (num == 105) {
            setTitle(nomi_sura_tojiki105);
            txtSura_kirilli.setText(R.string.str_kirilli105);
        }
        if (num == 106) {
            setTitle(nomi_sura_tojiki106);
            txtSura_kirilli.setText(R.string.str_kirilli106);
        }
        if (num == 107) {
            setTitle(nomi_sura_tojiki107);
            txtSura_kirilli.setText(R.string.str_kirilli107);
        }
        if (num == 108) {
            setTitle(nomi_sura_tojiki108);
            txtSura_kirilli.setText(R.string.str_kirilli108);
        }
        if (num == 109) {
            setTitle(nomi_sura_tojiki109);
            txtSura_kirilli.setText(R.string.str_kirilli109);
        }
        if (num == 110) {
            setTitle(nomi_sura_tojiki110);
            txtSura_kirilli.setText(R.string.str_kirilli110);
        }
        if (num == 111) {
            setTitle(nomi_sura_tojiki111);
            txtSura_kirilli.setText(R.string.str_kirilli111);
        }
        if (num == 112) {
            setTitle(nomi_sura_tojiki112);
            txtSura_kirilli.setText(R.string.str_kirilli112);
        }
        if (num == 113) {
            setTitle(nomi_sura_tojiki113);
            txtSura_kirilli.setText(R.string.str_kirilli113);
        }
        if (num == 114) {
            setTitle(nomi_sura_tojiki114);
            txtSura_kirilli.setText(R.string.str_kirilli114);
        }

        // Needed by copyFromClip; it is assigned here, so copying works only after onCreate.
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // A non-numeric stored size makes the load throw; the fallback then writes "14".
        try {
            loadData_btn_razmer_texta();
        } catch (Exception e) {
            btn_razmer_texta.setText("14");
        }
        // Both text forms always share one size.
        int ss = Integer.parseInt(btn_razmer_texta.getText().toString());
        txtSura_arabi.setTextSize(ss);
        txtSura_kirilli.setTextSize(ss);
        seekbr_txt_size = findViewById(R.id.seekbr_txt_size);
        int strokccol = ContextCompat.getColor(getApplicationContext(), R.color.colorStrokList);
        seekbr_txt_size.getProgressDrawable().setColorFilter(strokccol, PorterDuff.Mode.SRC_ATOP);
        seekbr_txt_size.getThumb().setColorFilter(strokccol, PorterDuff.Mode.SRC_ATOP);
        // Progress 0 to 70 maps to text sizes 10 to 80 by adding 10.
        seekbr_txt_size.setMax(70);
        // Stored size 16 gives progress 6; a stored size below 10 gives a negative progress, which
        // SeekBar raises to 0.
        seekbr_txt_size.setProgress(Integer.parseInt(btn_razmer_texta.getText().toString()) - 10);
        // The listener is attached after setProgress, so restoring the stored size does not
        // trigger a save.
        seekbr_txt_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                btn_razmer_texta.setText(String.valueOf(progress + 10));
                txtSura_arabi.setTextSize(progress + 10);
                txtSura_kirilli.setTextSize(progress + 10);
                // Saved on every change, including drags, so the last position persists without a
                // confirm step.
                saveData_btn_razmer_texta();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The completion callback is empty; ad requests below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());

        // Outcome depends on region and consent status: in the EEA or an unknown region only the
        // PERSONALIZED branch loads ads; UNKNOWN shows the consent form; outside that region ads
        // load directly.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The toast shows the consent status name to the user.
                if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {

                    Toast.makeText(TextSuraActivity.this, consentStatus.toString(), Toast.LENGTH_SHORT).show();

                    // NON_PERSONALIZED does nothing here, so prover and interstitialAds keep their
                    // previous values.
                    if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

                    } else if (consentStatus == ConsentStatus.PERSONALIZED) {

                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        // Set before the ad is created, so onBackPressed may now try to show it.
                        prover = true;
                        interstitialAds = new InterstitialAd(TextSuraActivity.this);
                        interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        interstitialAds.loadAd(adRequest);
                        // Each closed ad triggers a new request, so a later back press can find a
                        // loaded ad.
                        interstitialAds.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");

                                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                interstitialAds.loadAd(adRequest);
                            }
                        });


                        // Banner request, separate from the interstitial.
                        mAdView = findViewById(R.id.adView);
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest1);

                    } else {
                        // The URL is null if parsing fails, and that null is passed to the form
                        // builder.
                        URL privacyUrl = null;

                        try {
                            privacyUrl = new URL("https://www.your.com/privacyurl");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }

                        // Kept in a field because the listener calls form.show and cannot refer to
                        // a local declared in its own initializer.
                        form = new ConsentForm.Builder(TextSuraActivity.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {

                                        // Shown only after loading finishes, which is started by
                                        // form.load below.
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                    }

                                    @Override
                                    public void onConsentFormClosed(
                                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                                        Bundle extras = new Bundle();
                                        extras.putString("npa", "1");

                                        AdRequest request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                .build();
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .withAdFreeOption()
                                .build();

                        // Starts loading; onConsentFormLoaded then shows the form.
                        form.load();

                    }
                } else {

                    // Same ad setup as the PERSONALIZED branch, applied to every status outside
                    // the EEA or unknown region.
                    prover = true;
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    interstitialAds = new InterstitialAd(TextSuraActivity.this);
                    interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    interstitialAds.loadAd(adRequest);
                    interstitialAds.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");

                            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                            interstitialAds.loadAd(adRequest);
                        }
                    });


                    mAdView = findViewById(R.id.adView);
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest1);

                }
            }

            // On failure no ad is created and prover keeps its previous value.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

            }
        });
    }// end onCreate


    /**
     * Size dialog with its own seek bar and a preview line. Each move applies the size to the
     * preview, the label, both sura views and the stored preference, so closing the dialog needs
     * no save step.
     */
    public void alert_dialo_txt_size() {

        AlertDialog.Builder builder = new AlertDialog.Builder(TextSuraActivity.this);

        View dialogView = getLayoutInflater().inflate(R.layout.alertdialog_custom_view_text_size, null);
        builder.setView(dialogView);
        Button dialog_positive_btn = dialogView.findViewById(R.id.dialog_positive_btn);
        Button dialog_negative_btn = dialogView.findViewById(R.id.dialog_negative_btn);
        final TextView dialog_neutral_btn = dialogView.findViewById(R.id.dialog_neutral_btn);
        TextView dialog_tv = dialogView.findViewById(R.id.dialog_tv);

        // Only the negative button is offered for closing.
        dialog_positive_btn.setVisibility(View.GONE);

        final SeekBar seekBar = dialogView.findViewById(R.id.seekBar);
        TextView txtSura_arabi = findViewById(R.id.txtSura_arabi);
        TextView txtSura_kirilli = findViewById(R.id.txtSura_kirilli);

        final AlertDialog dialog = builder.create();

        // Same mapping as the panel seek bar: progress plus 10 is the text size.
        seekBar.setMax(70);

        // The label starts from the current size, and both the seek bar and the preview are
        // derived from that label.
        dialog_neutral_btn.setText(btn_razmer_texta.getText().toString());
        seekBar.setProgress(Integer.parseInt(dialog_neutral_btn.getText().toString()) - 10);
        dialog_tv.setTextSize(Integer.parseInt(dialog_neutral_btn.getText().toString()));
        dialog_tv.setText(txtSura_arabi.getText().toString());

        // Views are looked up by id on each change; they are the same views captured outside.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                TextView dialog_tv = dialogView.findViewById(R.id.dialog_tv);
                dialog_tv.setTextSize(progress + 10);
                TextView dialog_neutral_btn = dialogView.findViewById(R.id.dialog_neutral_btn);
                dialog_neutral_btn.setText(String.valueOf(progress + 10));

                btn_razmer_texta.setText(String.valueOf(progress + 10));
                TextView txtSura_arabi = findViewById(R.id.txtSura_arabi);
                TextView txtSura_kirilli = findViewById(R.id.txtSura_kirilli);

                txtSura_arabi.setTextSize(progress + 10);
                txtSura_kirilli.setTextSize(progress + 10);

                // Persists the new size right away, like the panel seek bar.
                saveData_btn_razmer_texta();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialog_positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        // cancel dismisses without undoing any size already applied and saved.
        dialog_negative_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Tapping the size label does nothing.
        dialog_neutral_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialog.show();
    }

    /**
     * Writes the size text as-is under its key; commit writes synchronously before returning.
     */
    public void saveData_btn_razmer_texta() {
        sharedPreferences_btn_razmer_texta = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_btn_razmer_texta.edit();
        editor.putString(KEY_btn_razmer_texta, btn_razmer_texta.getText().toString());
        editor.commit();
    }

    /**
     * Defaults to "16" when nothing is stored.
     */
    public void loadData_btn_razmer_texta() {
        sharedPreferences_btn_razmer_texta = getPreferences(Context.MODE_PRIVATE);
        btn_razmer_texta.setText(sharedPreferences_btn_razmer_texta.getString(KEY_btn_razmer_texta, "16"));
        // The parse and re-format strips leading zeros ("016" becomes "16") and throws
        // NumberFormatException on non-digits. The local k_size shadows the field, which stays 0.
        int k_size = Integer.parseInt(btn_razmer_texta.getText().toString());
        btn_razmer_texta.setText(Integer.toString(k_size));
    }

    /**
     * Stores whatever mode text the hidden view holds, so the view must be set before this call.
     */
    public void saveData_txt_setting_3btns_top() {
        sharedPreferences_txt_setting_3btns_top = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_txt_setting_3btns_top.edit();
        editor.putString(KEY_txt_setting_3btns_top, txt_setting_3btns_top.getText().toString());
        editor.commit();
    }

    /**
     * Defaults to mode "1" when nothing is stored.
     */
    public void loadData_txt_setting_3btns_top() {
        sharedPreferences_txt_setting_3btns_top = getPreferences(Context.MODE_PRIVATE);
        txt_setting_3btns_top.setText(sharedPreferences_txt_setting_3btns_top.getString(KEY_txt_setting_3btns_top, "1"));
    }

    /**
     * Copies the Cyrillic text even while it is hidden, then confirms with a toast.
     */
    public void copyFromClip() {

        TextView txtSura_kirilli = findViewById(R.id.txtSura_kirilli);
        String text = txtSura_kirilli.getText().toString();

        clip = ClipData.newPlainText("text", text);
        clipBoard.setPrimaryClip(clip);
        Toast.makeText(this, "Скопировано.", Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles the action bar using k as its state; the View parameter is not read.
     */
    public void hide_show_AcBar(View view) {
        if (k == 1) {
            actionBar.hide();
            k = 0;
        }
        else {
            actionBar.show();
            k = 1;
        }
    } //end hide_show_AcBar

    /**
     * Closes the text-size panel; hide_LL_size_txt does the same.
     */
    public void hide_LL_size_text(View view) {
        LL_size_text.setVisibility(View.GONE);
    }

    /**
     * Non-cancelable notice asking the user to turn off the internet and press back again; with no
     * connection onBackPressed skips the interstitial and leaves.
     */
    public void oshibka_v_reklamu() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Извините, возникла проблема!")
                .setMessage("Выключите интернет и снова нажмите кнопку назад.")
                .setCancelable(false)
                .setPositiveButton("ок,ну ладно", new DialogInterface.OnClickListener() {
                    // No action of its own; a positive button still dismisses the dialog.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }// end oshibka_v_reklamu

    /**
     * Set in the consent branch of onCreate and read by the form's load callback.
     */
    private ConsentForm form;

    /**
     * Same effect as hide_LL_size_text.
     */
    public void hide_LL_size_txt(View view) {
        LL_size_text.setVisibility(View.GONE);

    }
}
