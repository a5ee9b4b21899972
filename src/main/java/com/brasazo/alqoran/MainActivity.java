/*
 * Plays 57 bundled recordings, stored in sadoisura at indexes 0 to 56, and shows them as rows in a
 * ListView. It also offers a repeat mode, a shuffle toggle, a sleep timer and interstitial ads.
 * The hidden btnNomerSuraVList holds the current index as text: list clicks, next, previous and
 * random() write it, and nomi_sura() and the track-change handlers read it back. Playback uses the
 * one slot mPlayer[0], which each track change releases and replaces. UpdateSongTime polls that
 * slot every 100 ms to refresh the time label and seek bar and to trigger auto-advance.
 * Preferences keep the repeat choice and a press counter that opens set_dialog_osenka_pr().
 */
package com.brasazo.alqoran;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps player, timer and ad state in fields shared by the anonymous listeners built in onCreate
 * and setDialog. Each listener reads whatever the last handler wrote, instead of receiving values
 * as arguments, so the order in which handlers run decides what the next one sees.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Assigned in two branches of the consent callback in onCreate: a PERSONALIZED status, or a
     * location outside the EEA-or-unknown check. Its AdListener loads a fresh request into the
     * same object after each close, so one instance serves the whole life of the activity.
     */
    private InterstitialAd interstitialAds;
    ImageView  img_next_sura, img_prew_sura, img_random_sura;
    TextView text_nomi_sura;
    TextView textPos_Scroll_Listview;
    TextView text_vremya;
    ProgressBar pb;
    SharedPreferences sPref;
    Dialog dialog;
    TextView timer_msg;
    TextView timer;
    /**
     * Hidden with GONE in onCreate but used as storage: its text is the decimal index into
     * sadoisura and states for the current recording. The next, previous and nomi_sura paths run
     * Integer.parseInt on this text, so it must always hold a plain number. random() and the list
     * click write it, and the next and previous handlers write it after switching.
     */
    Button btnNomerSuraVList;
    String s_sura;
    Dialog dialog_osenka_pr;
    TextView url_kom_fardi_Test;
    private AdView mAdView;
    /**
     * Persisted copy of the repeat choice. Its listener writes "2" when checked and "1" when
     * unchecked into the "Account" preferences under PREF_NAME, and mirrors the same text into
     * nameView.
     */
    CheckBox checkbox_loop1;
    SharedPreferences settings;
    /**
     * Its text is the flag that UpdateSongTime reads for auto-advance. "2" keeps the current
     * recording at its end. Any other text, including the default read when nothing is stored,
     * makes it call img_next_sura.callOnClick().
     */
    TextView nameView;
    String s;
    Button btnFlashLight;
    boolean hasCameraFlash = false;
    private static final String TAG = "MainActivity";
    /**
     * Becomes true only once this instance has created its interstitial, and every ad check tests
     * it before touching interstitialAds.
     */
    Boolean prover = false;
    SharedPreferences sharedPreferences_scroll_countriList;

    LinearLayout ll_seekb;
    /**
     * Sleep-timer progress bar, visible only while a timer is set. gen_vop adds one to it each
     * second, up to obsh_vremya, which vaqtho() sets as its max.
     */
    ProgressBar hpb;

    /**
     * Titles passed to State in setInitialData. The number suffix matches the raw resources sura58
     * to sura114, so suffix 58 belongs to list index 0 and suffix 114 to index 56.
     */
    String  nomi_sura_arabi58="المجادلة";
    String  nomi_sura_arabi59="الحشر";
    String  nomi_sura_arabi60="الممتحنة";
    String  nomi_sura_arabi61="الصف";
    String  nomi_sura_arabi62="الجمعة";
    String  nomi_sura_arabi63="المنافقون";
    String  nomi_sura_arabi64="التغابن";
    String  nomi_sura_arabi65="الطلاق";
    String  nomi_sura_arabi66="التحريم";
    String  nomi_sura_arabi67="الملك";
    String  nomi_sura_arabi68="القلم";
    String  nomi_sura_arabi69="الحاقة";
    String  nomi_sura_arabi70="المعارج";
    String  nomi_sura_arabi71="نوح";
    String  nomi_sura_arabi72="الجن";
    String  nomi_sura_arabi73="المزمل";
    String  nomi_sura_arabi74="المدثر";
    String  nomi_sura_arabi75="القيامة";
    String  nomi_sura_arabi76="الإنسان";
    String  nomi_sura_arabi77="المرسلات";
    String  nomi_sura_arabi78="النبأ";
    String  nomi_sura_arabi79="النازعات";
    String  nomi_sura_arabi80="عبس";
    String  nomi_sura_arabi81="التكوير";
    String  nomi_sura_arabi82="الانفطار";
    String  nomi_sura_arabi83="المطففون";
    String  nomi_sura_arabi84="الانشقاق";
    String  nomi_sura_arabi85="البروج";
    String  nomi_sura_arabi86="الطارق";
    String  nomi_sura_arabi87="الأعلى";
    String  nomi_sura_arabi88="الغاشية";
    String  nomi_sura_arabi89="الفجر";
    String  nomi_sura_arabi90="البلد";
    String  nomi_sura_arabi91="الشمس";
    String  nomi_sura_arabi92="الليل";
    String  nomi_sura_arabi93="الضحى";
    String  nomi_sura_arabi94="الشرح";
    String  nomi_sura_arabi95="التين";
    String  nomi_sura_arabi96="العلق";
    String  nomi_sura_arabi97="القدر";
    String  nomi_sura_arabi98="البينة";
    String  nomi_sura_arabi99="الزلزلة";
    String  nomi_sura_arabi100="العاديات";
    String  nomi_sura_arabi101="القارعة";
    String  nomi_sura_arabi102="التكاثر";
    String  nomi_sura_arabi103="العصر";
    String  nomi_sura_arabi104="الهمزة";
    String  nomi_sura_arabi105="الفيل";
    String  nomi_sura_arabi106="قريش";
    String  nomi_sura_arabi107="الماعون";
    String  nomi_sura_arabi108="الكوثر";
    String  nomi_sura_arabi109="الكافرون";
    String  nomi_sura_arabi110="النصر";
    String  nomi_sura_arabi111="المسد";
    String  nomi_sura_arabi112="الإخلاص";
    String  nomi_sura_arabi113="الفلق";
    String  nomi_sura_arabi114="الناس";

    /**
     * Display titles that nomi_sura() writes after the matching raq_sura prefix. The suffix is 58
     * plus the list index, e.g. index 3 selects suffix 61.
     */
    String  nomi_sura_tojiki58=  "«Аль-Муджадила» («Препирательство»)",
            nomi_sura_tojiki59= "«Аль-Хашр» («Собрание») ",
            nomi_sura_tojiki60= "«Аль-Мумтахана»  («Испытуемая») ",
            nomi_sura_tojiki61= "«Ас-Сафф»  («Ряды») ",
            nomi_sura_tojiki62= "«Аль-Джума»  («Пятница») ",
            nomi_sura_tojiki63= "«Аль-Мунафикун»  («Лицемеры») ",
            nomi_sura_tojiki64= "«Ат-Тагабун»  («Взаимное обманывание») ",
            nomi_sura_tojiki65= "«Ат-Талак»  («Развод») ",
            nomi_sura_tojiki66= "«Ат-Тахрим»  («Запрещение») ",
            nomi_sura_tojiki67= "«Аль-Мульк»  («Власть») ",
            nomi_sura_tojiki68= "«Аль-Калям»  («Письменная трость») ",
            nomi_sura_tojiki69= "«Аль-Хакка»  («Неизбежное») ",
            nomi_sura_tojiki70= "«Аль-Мааридж»  («Ступени») ",
            nomi_sura_tojiki71= "«Нух»  («Нух») ",
            nomi_sura_tojiki72= "«Аль-Джинн»  («Джинны») ",
            nomi_sura_tojiki73= "«Аль-Муззаммиль»  («Закутавшийся») ",
            nomi_sura_tojiki74= "«Аль-Муддассир»  («Завернувшийся») ",
            nomi_sura_tojiki75= "«Аль-Кийама»  («Воскресение») ",
            nomi_sura_tojiki76= "«Аль-Инсан»  («Человек») ",
            nomi_sura_tojiki77= "«Аль-Мурсалят»  («Посылаемые») ",
            nomi_sura_tojiki78= "«Ан-Наба»  («Весть») ",
            nomi_sura_tojiki79= "«Ан-Назиат»  («Вырывающие») ",
            nomi_sura_tojiki80= "«Абаса»  («Нахмурился») ",
            nomi_sura_tojiki81= "«Ат-Таквир»  («Скручивание») ",
            nomi_sura_tojiki82= "«Аль-Инфитар»  («Раскалывание») ",
            nomi_sura_tojiki83= "«Аль-Мутаффифин»  («Обвешивающие») ",
            nomi_sura_tojiki84= "«Аль-Иншикак»  («Разверзнется») ",
            nomi_sura_tojiki85= "«Аль-Бурудж»  («Башни») ",
            nomi_sura_tojiki86= "«Ат-Тарик»  («Ночной путник») ",
            nomi_sura_tojiki87= "«Аль-Аля»  («Высочайший») ",
            nomi_sura_tojiki88= "«Аль-Гашия»  («Покрывающее») ",
            nomi_sura_tojiki89= "«Аль-Фаджр»  («Заря») ",
            nomi_sura_tojiki90= "«Аль-Балад»  («Город») ",
            nomi_sura_tojiki91= "«Аш-Шамс»  («Солнце») ",
            nomi_sura_tojiki92= "«Аль-Лайл»  («Ночь») ",
            nomi_sura_tojiki93= "«Ад-Духа»  («Утро») ",
            nomi_sura_tojiki94= "«Аш-Шарх»  («Раскрытие») ",
            nomi_sura_tojiki95= "«Ат-Тин»  («Смоковница») ",
            nomi_sura_tojiki96= "«Аль-Алак»  («Сгусток») ",
            nomi_sura_tojiki97= "«Аль-Кадр»  («Могущество») ",
            nomi_sura_tojiki98= "«Аль-Баййина»  («Ясное знамение») ",
            nomi_sura_tojiki99= "«Аз-Залзала»  («Землетрясение») ",
            nomi_sura_tojiki100= "«Аль-Адият»  («Скачущие») ",
            nomi_sura_tojiki101= "«Аль-Кариъа»  («Поражающее») ",
            nomi_sura_tojiki102= "«Ат-Такасур»  («Приумножение») ",
            nomi_sura_tojiki103= "«Аль-Аср»  («Предвечернее время») ",
            nomi_sura_tojiki104= "«Аль-Хумаза»  («Хулитель») ",
            nomi_sura_tojiki105= "«Аль-Филь»  («Слон») ",
            nomi_sura_tojiki106= "«Курайш»  («Курайшиты») ",
            nomi_sura_tojiki107= "«Аль-Маун»  («Милостыня») ",
            nomi_sura_tojiki108= "«Аль-Каусар»  («Изобилие») ",
            nomi_sura_tojiki109= "«Аль-Кафирун»  («Неверующие») ",
            nomi_sura_tojiki110= "«Ан-Наср»  («Помощь») ",
            nomi_sura_tojiki111= "«Аль-Масад»  («Пальмовые волокна») ",
            nomi_sura_tojiki112= "«Аль-Ихлас»  («Очищение веры») ",
            nomi_sura_tojiki113= "«Аль-Фалякъ»  («Рассвет») ",
            nomi_sura_tojiki114= "«Ан-Нас»  («Люди») ";

    /**
     * Number prefixes placed before the nomi_sura_tojiki titles. Each holds its own suffix
     * followed by a dot and a space, so index 0 is shown as "58. " followed by its title.
     */
    String  raq_sura58="58. ";
    String  raq_sura59="59. ";
    String  raq_sura60="60. ";
    String  raq_sura61="61. ";
    String  raq_sura62="62. ";
    String  raq_sura63="63. ";
    String  raq_sura64="64. ";
    String  raq_sura65="65. ";
    String  raq_sura66="66. ";
    String  raq_sura67="67. ";
    String  raq_sura68="68. ";
    String  raq_sura69="69. ";
    String  raq_sura70="70. ";
    String  raq_sura71="71. ";
    String  raq_sura72="72. ";
    String  raq_sura73="73. ";
    String  raq_sura74="74. ";
    String  raq_sura75="75. ";
    String  raq_sura76="76. ";
    String  raq_sura77="77. ";
    String  raq_sura78="78. " ;
    String  raq_sura79="79. ";
    String  raq_sura80="80. ";
    String  raq_sura81="81. ";
    String  raq_sura82="82. ";
    String  raq_sura83="83. ";
    String  raq_sura84="84. ";
    String  raq_sura85="85. ";
    String  raq_sura86="86. ";
    String  raq_sura87="87. ";
    String  raq_sura88="88. ";
    String  raq_sura89="89. ";
    String  raq_sura90="90. ";
    String  raq_sura91="91. ";
    String  raq_sura92="92. ";
    String  raq_sura93="93. ";
    String  raq_sura94="94. ";
    String  raq_sura95="95. ";
    String  raq_sura96="96. ";
    String  raq_sura97="97. ";
    String  raq_sura98="98. ";
    String  raq_sura99="99. ";
    String  raq_sura100="100. ";
    String  raq_sura101="101. ";
    String  raq_sura102="102. ";
    String  raq_sura103="103. ";
    String  raq_sura104="104. ";
    String  raq_sura105="105. ";
    String  raq_sura106="106. ";
    String  raq_sura107="107. ";
    String  raq_sura108="108. ";
    String  raq_sura109="109. ";
    String  raq_sura110="110. ";
    String  raq_sura111="111. ";
    String  raq_sura112="112. ";
    String  raq_sura113="113. ";
    String  raq_sura114="114. ";

    /**
     * Per-row detail text handed to State in setInitialData, with three fields separated by " | ".
     * A few values end with a trailing space, which is shown as part of the text.
     */
    String  oyat_makka_vaqt58="22 аят | Медина | 00:10:12";
    String  oyat_makka_vaqt59="24 аят | Медина | 00:10:25";
    String  oyat_makka_vaqt60="13 аят | Медина | 00:07:29";
    String  oyat_makka_vaqt61="14 аят | Медина | 00:04:50 ";
    String  oyat_makka_vaqt62="11 аят | Медина | 00:03:33";
    String  oyat_makka_vaqt63="11 аят | Медина | 00:04:18";
    String  oyat_makka_vaqt64="18 аят | Медина | 00:05:23";
    String  oyat_makka_vaqt65="12 аят | Медина | 00:06:01 ";
    String  oyat_makka_vaqt66="12 аят | Медина | 00:06:11";
    String  oyat_makka_vaqt67="30 аят | Мекка | 00:07:35";
    String  oyat_makka_vaqt68="52 аят | Мекка | 00:07:35";
    String  oyat_makka_vaqt69="52 аят | Мекка | 00:06:43";
    String  oyat_makka_vaqt70="44 аят | Мекка | 00:05:34 ";
    String  oyat_makka_vaqt71="28 аят | Мекка | 00:05:34";
    String  oyat_makka_vaqt72="28 аят | Мекка | 00:05:34";
    String  oyat_makka_vaqt73="20 аят | Мекка | 00:04:02";
    String  oyat_makka_vaqt74="56 аят | Мекка | 00:05:23 ";
    String  oyat_makka_vaqt75="40 аят | Мекка | 00:03:31";
    String  oyat_makka_vaqt76="31 аят | Медина | 00:05:14";
    String  oyat_makka_vaqt77="50 аят | Мекка | 00:04:59";
    String  oyat_makka_vaqt78="40 аят | Мекка | 00:04:52";
    String  oyat_makka_vaqt79="46 аят | Мекка | 00:04:16";
    String  oyat_makka_vaqt80="42 аят | Мекка | 00:03:40";
    String  oyat_makka_vaqt81="29 аят | Мекка | 00:02:37";
    String  oyat_makka_vaqt82="19 аят | Мекка | 00:02:16";
    String  oyat_makka_vaqt83="36 аят | Мекка | 00:05:10";
    String  oyat_makka_vaqt84="25 аят | Мекка | 00:02:40";
    String  oyat_makka_vaqt85="22 аят | Мекка | 00:03:18 ";
    String  oyat_makka_vaqt86="17 аят | Мекка | 00:01:40";
    String  oyat_makka_vaqt87="19 аят | Мекка | 00:01:47";
    String  oyat_makka_vaqt88="26 аят | Мекка | 00:02:14";
    String  oyat_makka_vaqt89="30 аят | Мекка | 00:03:33 ";
    String  oyat_makka_vaqt90="20 аят | Мекка | 00:02:00";
    String  oyat_makka_vaqt91="15 аят | Мекка | 00:01:24";
    String  oyat_makka_vaqt92="21 аят | Мекка | 00:01:51";
    String  oyat_makka_vaqt93="11 аят | Мекка | 00:01:05 ";
    String  oyat_makka_vaqt94="8 аят | Мекка | 00:00:43";
    String  oyat_makka_vaqt95="8 аят | Мекка | 00:01:05";
    String  oyat_makka_vaqt96="19 аят | Мекка | 00:01:34";
    String  oyat_makka_vaqt97="5 аят | Мекка | 00:00:45";
    String  oyat_makka_vaqt98="8 аят | Медина | 00:02:06";
    String  oyat_makka_vaqt99="8 аят | Медина | 00:00:59";
    String  oyat_makka_vaqt100="11 аят | Мекка | 00:01:10";
    String  oyat_makka_vaqt101="11 аят | Мекка | 00:01:02";
    String  oyat_makka_vaqt102="8 аят | Мекка | 00:01:02";
    String  oyat_makka_vaqt103="3 аят | Мекка | 00:00:26";
    String  oyat_makka_vaqt104="9 аят | Мекка | 00:00:58";
    String  oyat_makka_vaqt105="5 аят | Мекка | 00:00:48 ";
    String  oyat_makka_vaqt106="4 аят | Мекка | 00:00:42";
    String  oyat_makka_vaqt107="7 аят | Мекка | 00:00:57";
    String  oyat_makka_vaqt108="3 аят | Мекка | 00:00:24";
    String  oyat_makka_vaqt109="6 аят | Мекка | 00:00:53";
    String  oyat_makka_vaqt110="3 аят | Медина | 00:00:33";
    String  oyat_makka_vaqt111="5 аят | Мекка | 00:00:40";
    String  oyat_makka_vaqt112="4 аят | Мекка | 00:00:21";
    String  oyat_makka_vaqt113="5 аят | Мекка | 00:00:33 ";
    String  oyat_makka_vaqt114="6 аят | Мекка | 00:00:49";

    /**
     * Counts next-button track changes. It is loaded from and saved to getPreferences under
     * KEY_OsenkaPrilojenii. Reaching exactly 300 opens set_dialog_osenka_pr(), and reaching 10000
     * sets it back to 1000.
     */
    int OsenkaPrilojenii=0;

    /**
     * Preference file that holds the repeat choice. It is separate from the activity's own
     * getPreferences file, which keeps the counter and the saved scroll position.
     */
    private static final String PREFS_FILE = "Account";
    private static final String PREF_NAME  = "Name";

    @SuppressLint("FloatMath")
    private double startTime = 0;
    @SuppressLint("FloatMath")
    private double finalTime = 0;
    private Handler myHandler = new Handler();
    /**
     * Static, so it outlives a recreated activity within the same process. Once it is 1, the
     * track-change paths skip seekBar.setMax and rely on UpdateSongTime, which sets the max on
     * every tick.
     */
    public static int oneTimeOnly = 0;
    private static final int CAMERA_REQUEST = 123;
    @SuppressLint("FloatMath")
    ImageView repeat,
            AzAvvalText;
    ImageView stopText;
    ImageView pauseText;
    ImageView infoText;
    /**
     * Backed by states through StateAdapter. Its click position is used directly as the index into
     * sadoisura.
     */
    ListView countriesList;
    /**
     * Drives MediaPlayer looping. Its listener applies the checked state to mPlayer[0], and the
     * repeat button toggles it together with checkbox_loop1 so the two boxes move as a pair.
     */
    CheckBox checkbox_loop;
    ConnectionDetector cd;
    String s_timer;
    CountDownTimer countDownTimer;
    /**
     * This is a preference key, not a value: the scroll position string is stored under the key
     * "0", and "0" is also its default.
     */
    private static final String KEY_scroll_countriList = "0";
    private static final String KEY_HolatiFonaric = "FLASHLIGHT OFF";
    /**
     * Preference key for the counter. The stored string is read with "1" as the default, so a
     * first launch starts counting from 1.
     */
    private static final String KEY_OsenkaPrilojenii = "1";
    Boolean isInternetPresent = false;
    /**
     * Set to 1 once a duration row is tapped in setDialog and to 0 by the cancel row. The OK
     * button starts a countdown only when it is 1.
     */
    int on_off = 0;
    /**
     * Duration in minutes currently marked in the open timer dialog, with 0 meaning none. It
     * changes as rows are tapped, before OK confirms the choice.
     */
    int k_radio = 0;
    /**
     * Last duration confirmed with OK. The dialog's back button copies it into k_radio again, so
     * leaving without OK restores the earlier marks.
     */
    int k_radio_knopka_baqafo = 0;
    int vremya;
    int t_timer;
    /**
     * Sleep-timer length in seconds, set by vaqtho(). It is both hpb's max and the value at which
     * gen_vop stops, e.g. 30 minutes gives 1800.
     */
    int obsh_vremya;
    int osenka = 0;
    private static final int NOTIFY_ID = 1;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * 0 or 1, flipped by img_random_sura. At 1, the next and previous buttons call random() before
     * reading the stored index.
     */
    int random_sura=0;
    private ConsentForm form;
    SharedPreferences sharedPreferences_HolatiFonaric;
    SharedPreferences sharedPreferences_OsenkaPrilojenii;

    /**
     * Row data for countriesList, filled once by setInitialData before the adapter is built. Its
     * order must match sadoisura.
     */
    private List<State> states = new ArrayList<>();

    /**
     * 57 raw audio resources, with sura58 at index 0 and sura114 at index 56. The next and
     * previous buttons wrap at these bounds, and nomi_sura maps index i to title suffix 58 + i.
     */
    int sadoisura[] = {R.raw.sura58,R.raw.sura59, R.raw.sura60, R.raw.sura61, R.raw.sura62, R.raw.sura63, R.raw.sura64,
            R.raw.sura65,R.raw.sura66, R.raw.sura67, R.raw.sura68 , R.raw.sura69, R.raw.sura70, R.raw.sura71,
            R.raw.sura72,R.raw.sura73, R.raw.sura74, R.raw.sura75 , R.raw.sura76, R.raw.sura77, R.raw.sura78,
            R.raw.sura79,R.raw.sura80, R.raw.sura81, R.raw.sura82 , R.raw.sura83, R.raw.sura84, R.raw.sura85,
            R.raw.sura86,R.raw.sura87, R.raw.sura88, R.raw.sura89 , R.raw.sura90, R.raw.sura91, R.raw.sura92,
            R.raw.sura93,R.raw.sura94, R.raw.sura95, R.raw.sura96 , R.raw.sura97, R.raw.sura98, R.raw.sura99,
            R.raw.sura100,R.raw.sura101, R.raw.sura102, R.raw.sura103 , R.raw.sura104, R.raw.sura105, R.raw.sura106,
            R.raw.sura107,R.raw.sura108, R.raw.sura109, R.raw.sura110 , R.raw.sura111, R.raw.sura112, R.raw.sura113,
            R.raw.sura114};
    /**
     * Holds the one current MediaPlayer in slot 0. Track changes release the old player and store
     * the new one here, so every listener and runnable re-reads mPlayer[0] instead of keeping its
     * own reference.
     */
    final MediaPlayer mPlayer[] = new MediaPlayer[1];
    SeekBar seekBar;
    /**
     * myid is the raw resource id last chosen from the list. next is the index that the next and
     * previous buttons compute before writing it back to btnNomerSuraVList.
     */
    int myid = 1, next = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_act_1, menu);
        // Hides these six entries on this screen. Items not hidden here keep the visibility set in
        // menu_main_act_1.
        menu.findItem(R.id.action_back).setVisible(false);
        menu.findItem(R.id.act_text_size_minus).setVisible(false);
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_fonaric).setVisible(false);
        menu.findItem(R.id.action_size_text).setVisible(false);
        menu.findItem(R.id.action_digar_barnomaho).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Each handled case returns true to mark the item as consumed, and ids with no case go to
        // the superclass.
        switch (id) {
            // This item is hidden in onCreateOptionsMenu. Selecting it only consumes the event, as
            // the action_copy case does.
            case R.id.act_text_size_minus:
                return true;
            case R.id.action_back:
                // Sends the menu back item through the same ad-or-confirm path as the hardware
                // back key. If that throws, oshibka_v_reklamu() shows an error dialog that closes
                // the activity.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    oshibka_v_reklamu();
                }
                return true;
            case R.id.action_copy:
                return true;
            // Opens the sleep-timer chooser. No countdown starts until the chooser's OK button is
            // pressed.
            case R.id.action_timer:
                setDialog();
                return true;
            // If an activity cannot be started, the next entry is tried
            case R.id.action_davati_duston:
                try {
                    // Shares plain text through a system chooser, so the user picks the target app
                    // on each share.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.brasazo.alqoran");
                    i.setType("text/plain");
                    startActivity(Intent.createChooser(i, "Даъвати дустон ба барнома"));
                    return true;
                } catch (Exception e) {
                }
            case R.id.action_digar_barnomaho:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000")));
                    return true;
                } catch (Exception e) {
                }
            case R.id.action_info:
                try {
                    startActivity(new Intent(MainActivity.this, InfoActivity.class));
                    return true;
                } catch (Exception e) {
                }
            case R.id.action_tasbeh:
                try {
                    startActivity(new Intent(MainActivity.this, TasbehActivity.class));
                    return true;
                } catch (Exception e) {
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // A new ConnectionDetector is made on each press. With a connection, an existing
        // interstitial and a loaded ad, the ad is shown and that press does not offer to close. In
        // every other case back() asks for confirmation.
        try {
            cd = new ConnectionDetector(getApplicationContext());
            isInternetPresent = cd.ConnectingToInternet();
            if (isInternetPresent && prover) {
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                } else {
                    back();
                }
            } else {
                back();
            }
        } catch (Exception e) {
            // An exception in these checks ends the activity directly, without the confirmation
            // dialog and without releasing the player here.
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // Runs before the views are found, so the counter is ready for the first next-button
            // press. A stored value that fails to parse leaves the field at its initial 0.
            loadData_OsenkaPrilojenii();
        } catch (Exception e) {

        }

        img_next_sura = findViewById(R.id.img_next_sura);
        img_prew_sura = findViewById(R.id.img_prew_sura);

        img_random_sura = findViewById(R.id.img_random_sura);

        timer = findViewById(R.id.timer);
        timer.setVisibility(View.GONE);

        timer_msg = findViewById(R.id.timer_msg);
        timer_msg.setVisibility(View.GONE);

        btnNomerSuraVList = findViewById(R.id.btnNomerSuraVList);
        btnNomerSuraVList.setVisibility(View.GONE);
        // Toggles the shuffle state and swaps the button image to show it. The recording does not
        // change until next or previous is pressed.
        img_random_sura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (random_sura == 0){
                    img_random_sura.setImageResource(R.drawable.button_random_sura1_nav_style);
                    random_sura=1;
                }else{
                    img_random_sura.setImageResource(R.drawable.button_random_sura_nav_style);
                    random_sura=0;
                }
            }
        });

        try {
            setTitle(R.string.app_name);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            pauseText = findViewById(R.id.Pause_Play);
            stopText = findViewById(R.id.Stop);
            stopText.setVisibility(View.GONE);
            AzAvvalText = findViewById(R.id.AzAvval);
            infoText = findViewById(R.id.Info);
            repeat = findViewById(R.id.repeat);
            repeat.callOnClick();
            repeat.callOnClick();

            text_vremya = findViewById(R.id.text_vremya);
            text_nomi_sura = findViewById(R.id.text_nomi_sura);
            textPos_Scroll_Listview = findViewById(R.id.textPos_Scroll_Listview);
            textPos_Scroll_Listview.setVisibility(View.GONE);
            // Shows the title for index 0 before any playback, matching the player that is created
            // below from sura58.
            text_nomi_sura.setText(raq_sura58 + nomi_sura_tojiki58);

            seekBar = findViewById(R.id.seekbr);
            hpb = findViewById(R.id.hpb);
            hpb.setVisibility(View.GONE);

            settings = getSharedPreferences(PREFS_FILE, MODE_PRIVATE);
            checkbox_loop1 = findViewById(R.id.checkbox_loop1);
            nameView = findViewById(R.id.nameView);

            //для скрыть text фонарика
            btnFlashLight = findViewById(R.id.btnFlashLightToggle);
            btnFlashLight.setVisibility(View.GONE);

            // Starts the Mobile Ads SDK with an empty completion callback. Interstitials are
            // created only later, from the consent callback below.
            MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Asks the consent SDK for the user's status. The answer arrives later in the
            // listener, so the ad object may still be missing when the user first presses play or
            // back; prover guards those checks.
            ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
            String[] publisherIds = {"pub-0000000000000000"};
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                    // Inside the EEA, or when the location is unknown, the status picks the
                    // branch. NON_PERSONALIZED creates no interstitial, PERSONALIZED creates one,
                    // and any other status loads a consent form. Outside that region, the else
                    // branch below creates the interstitial directly.
                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                        // Shows the status name as a short toast each time this branch runs.
                        Toast.makeText(MainActivity.this, consentStatus.toString(), Toast.LENGTH_SHORT).show();
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

                        } else if (consentStatus == ConsentStatus.PERSONALIZED) {
                            prover = true;
                            Bundle extras = new Bundle();
                            // Every AdRequest in this file carries the AdMob "npa" extra set to
                            // "1", passed through AdMobAdapter's network extras bundle.
                            extras.putString("npa", "1");
                            interstitialAds = new InterstitialAd(MainActivity.this);
                            interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            interstitialAds.loadAd(adRequest);
                            // After an ad closes, a new request is loaded into the same object, so
                            // a later isLoaded() check in the play or back path can succeed again.
                            interstitialAds.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                    interstitialAds.loadAd(adRequest);
                                }
                            });
                        } else {
                            // If the URL fails to parse, the exception is printed and privacyUrl
                            // reaches the builder as null.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://www.your.com/privacyurl");
                            } catch (MalformedURLException malformedException) {
                                malformedException.printStackTrace();
                            }
                            // The form offers personalized, non-personalized and ad-free choices.
                            // It is shown from onConsentFormLoaded, so form.load() below must run
                            // before the user can see it.
                            form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            form.show();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {

                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");
                                            AdRequest adRequest = new AdRequest.Builder()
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
                            form.load();
                        }
                    } else {
                        // Outside the EEA-or-unknown check no consent is asked, and the same
                        // interstitial setup as the PERSONALIZED branch runs.
                        prover = true;
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        interstitialAds = new InterstitialAd(MainActivity.this);
                        interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        AdRequest adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        interstitialAds.loadAd(adRequest);
                        interstitialAds.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");
                                AdRequest adRequest = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();
                                interstitialAds.loadAd(adRequest);
                            }
                        });
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // User's consent status failed to update.
                }
            });
            checkbox_loop1.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saves "2" for checked and "1" for unchecked. apply() writes in the
                    // background, and nameView is updated at once, so UpdateSongTime sees the new
                    // choice on its next tick.
                    s = checkbox_loop1.isChecked() ? "2" : "1";
                    nameView.setText(s);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(PREF_NAME, s);
                    editor.apply();
                }
            });
            // Restores the saved repeat flag. With nothing stored, nameView gets the default
            // string, which is not "2", so the box starts unchecked and playback auto-advances.
            String name = settings.getString(PREF_NAME, "не идентифицирован");
            nameView.setText(name);

            // setChecked fires the listener above only when the state actually changes. When it
            // does, the listener writes the same value back to preferences.
            if (nameView.getText().equals("2")) {
                checkbox_loop1.setChecked(true);
            } else {
                checkbox_loop1.setChecked(false);
            }

            // Tints the timer bar red, and the seek bar's track and thumb with the primary color.
            // SRC_ATOP keeps the shapes of the drawables.
            int colorRed = ContextCompat.getColor(getApplicationContext(), R.color.colorRed);
            hpb.getProgressDrawable().setColorFilter(colorRed, PorterDuff.Mode.SRC_ATOP);

            int colorP = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
            seekBar.getProgressDrawable().setColorFilter(colorP, PorterDuff.Mode.SRC_ATOP);
            seekBar.getThumb().setColorFilter(colorP, PorterDuff.Mode.SRC_ATOP);

            checkbox_loop = findViewById(R.id.checkbox_loop);
            checkbox_loop
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            // Applies looping to the current player only. The null check matters
                            // because the restored repeat click further down checks this box
                            // before mPlayer[0] is first created.
                            if (mPlayer[0] != null) {
                                mPlayer[0].setLooping(isChecked);
                            }
                        }

                    });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar sBar, int progress,
                                              boolean fromUser) {

                    // Only drags by the user seek. The setProgress calls that UpdateSongTime makes
                    // every 100 ms arrive with fromUser false, so they do not feed back into
                    // seekTo.
                    if (fromUser) {
                        mPlayer[0].seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            infoText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            AzAvvalText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Jumps to 500 ms into the current recording rather than to 0, without
                    // changing the play or pause state.
                    mPlayer[0].seekTo(500);
                }
            });

            // Rewinds to 500 ms and pauses, so a later play through hondan() resumes from there.
            stopText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mPlayer[0].seekTo(500);
                    mPlayer[0].pause();
                    pauseText.setImageResource(R.drawable.button_play_style);
                }
            });

            pauseText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        cd = new ConnectionDetector(getApplicationContext());
                        isInternetPresent = cd.ConnectingToInternet();
                        // A press made while online with a loaded interstitial shows the ad and
                        // does not toggle playback. The ad's close listener then loads a new ad,
                        // and the next press toggles unless that load has finished. Offline, or
                        // before any interstitial exists, the press pauses a playing recording or
                        // resumes it through hondan().
                        if (isInternetPresent && prover) {
                            if (interstitialAds.isLoaded()) {
                                interstitialAds.show();
                            } else {
                                if (mPlayer[0].isPlaying()) {
                                    mPlayer[0].pause();
                                    pauseText.setImageResource(R.drawable.button_play_style);
                                } else {
                                    hondan();
                                }
                            }
                        } else {
                            if (mPlayer[0].isPlaying()) {
                                mPlayer[0].pause();
                                pauseText.setImageResource(R.drawable.button_play_style);
                            } else {
                                hondan();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            repeat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Keeps checkbox_loop, checkbox_loop1 and the button image in step. One tap
                    // flips all three, so player looping and the saved flag change together.
                    if (checkbox_loop.isChecked()) {
                        repeat.setImageResource(R.drawable.button_repeat_style);
                        checkbox_loop.setChecked(false);
                        checkbox_loop1.setChecked(false);
                    } else {
                        checkbox_loop.setChecked(true);
                        checkbox_loop1.setChecked(true);
                        repeat.setImageResource(R.drawable.button_repeat1_style);
                    }
                }
            });
            // A restored repeat choice also checks checkbox_loop and shows the repeat picture.
            if (checkbox_loop1.isChecked()) repeat.callOnClick();

            // Prepares index 0 without starting it. Playback begins when play, a list row, next or
            // previous is pressed.
            myid = R.raw.sura58;
            mPlayer[0] = MediaPlayer.create(this, myid);
            img_next_sura.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In shuffle mode, random() first overwrites the stored index, and the
                    // increment below moves one past that value. For example, a random 56 becomes
                    // 57, which wraps to 0.
                    if (random_sura == 1) {
                        random();
                    }
                    next=Integer.parseInt(btnNomerSuraVList.getText().toString());
                    next++;
                    // Wraps past the last of the 57 entries back to index 0.
                    if (next > sadoisura.length - 1) {
                        next = 0;
                    }
                    int trackId = sadoisura[next];
                    try {
                        // The old player is stopped if it is playing and released in every case.
                        // The field then points to the new player.
                        if (mPlayer[0].isPlaying()) {
                            mPlayer[0].stop();
                        }
                        mPlayer[0].release();
                        mPlayer[0] = MediaPlayer.create(MainActivity.this, trackId);
                        mPlayer[0].start();
                        // Reads the new player's duration and start position to seed the seek bar
                        // before the first UpdateSongTime tick.
                        finalTime = mPlayer[0].getDuration();
                        startTime = mPlayer[0].getCurrentPosition();
                        if (oneTimeOnly == 0) {
                            seekBar.setMax((int) finalTime);
                            oneTimeOnly = 1;
                        }
                        seekBar.setProgress((int) startTime);
                        // Starts the 100 ms UpdateSongTime polling for the new player. From then
                        // on the runnable reposts itself.
                        myHandler.postDelayed(UpdateSongTime, 100);
                        // Reads btnNomerSuraVList, which is rewritten only after this block. The
                        // title for the new index is set on the following UpdateSongTime tick,
                        // which also calls nomi_sura().
                        nomi_sura();
                        // Counts each track change made through this button, including
                        // auto-advance, which reaches it through callOnClick(). The value is saved
                        // at once.
                        OsenkaPrilojenii = OsenkaPrilojenii + 1;
                        saveData_OsenkaPrilojenii();
                        // The comparison is exact. A count of 299 saved on earlier launches
                        // becomes 300 here and opens the dialog. btn_badtar resets the count to 0,
                        // while btn_hozir lets it grow past 300, so this test stays false
                        // afterwards.
                        if (OsenkaPrilojenii == 300){
                            set_dialog_osenka_pr();
                        }
                        // Caps the count by setting 10000 back to 1000. Since 1000 is above 300,
                        // the cap does not bring the dialog back.
                        if (OsenkaPrilojenii == 10000){
                            OsenkaPrilojenii=1000;
                        }
                    } catch (Exception e) {
                    }
                    //Текущая позиция в Listview
                    btnNomerSuraVList.setText(Integer.toString(next));
                }
            });

            img_prew_sura.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (random_sura == 1){
                        random();
                    }
                    // Mirror of the next handler: it decrements and wraps -1 to index 56. This
                    // path does not change the counter.
                    next=Integer.parseInt(btnNomerSuraVList.getText().toString());
                    next--;
                    if (next < 0) {
                        next = sadoisura.length - 1;
                    }
                    int trackId = sadoisura[next];
                    try {
                        if (mPlayer[0].isPlaying()) {
                            mPlayer[0].stop();
                        }
                        mPlayer[0].release();
                        mPlayer[0] = MediaPlayer.create(MainActivity.this, trackId);
                        mPlayer[0].start();
                        finalTime = mPlayer[0].getDuration();
                        startTime = mPlayer[0].getCurrentPosition();
                        if (oneTimeOnly == 0) {
                            seekBar.setMax((int) finalTime);
                            oneTimeOnly = 1;
                        }

                        seekBar.setProgress((int) startTime);
                        myHandler.postDelayed(UpdateSongTime, 100);
                        nomi_sura();
                    } catch (Exception e) {
                    }
                    //Текущая позиция в Listview
                    btnNomerSuraVList.setText(Integer.toString(next));
                }
            });

            // Fills states before the adapter is created, so the list shows all 57 rows on its
            // first layout.
            setInitialData();

            countriesList = findViewById(R.id.countriesList);

            StateAdapter stateAdapter = new StateAdapter(this, R.layout.list_item, states);
            countriesList.setAdapter(stateAdapter);

            AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int pos, long id) {
                    //Текущая позиция в Listview
                    btnNomerSuraVList.setText(Integer.toString(pos));
                    // Writes the tapped position into btnNomerSuraVList first, so nomi_sura()
                    // shows the matching title at once.
                    nomi_sura();
                    // The row position is used as an index into sadoisura, which relies on states
                    // and sadoisura having the same order and length.
                    myid = sadoisura[pos];
                    //получаем нажатый пункт списка
                    State selectedState = (State) parent.getItemAtPosition(pos);
                    pauseText.setImageResource(R.drawable.button_pause_style);
                    try {
                        // Same replace sequence as next and previous: stop if playing, release,
                        // create from myid and start.
                        if (mPlayer[0].isPlaying()) {
                            mPlayer[0].stop();
                        }
                        mPlayer[0].release();
                        mPlayer[0] = MediaPlayer.create(MainActivity.this, myid);
                        mPlayer[0].start();
                        finalTime = mPlayer[0].getDuration();
                        startTime = mPlayer[0].getCurrentPosition();

                        if (oneTimeOnly == 0) {
                            seekBar.setMax((int) finalTime);
                            oneTimeOnly = 1;
                        }

                        seekBar.setProgress((int) startTime);
                        myHandler.postDelayed(UpdateSongTime, 100);
                    } catch (Exception e) {
                    }
                }
            };

            countriesList.setOnItemClickListener(itemListener);


            countriesList.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Builds the 57 rows in order, from suffix 58 to 114. Each row's position must equal its
     * audio's index in sadoisura and its title's offset in nomi_sura(). Adding or removing a
     * recording therefore means changing all three at the same position.
     */
    private void setInitialData() {
        states.add(new State(R.string.mulk_58, nomi_sura_arabi58,R.drawable.sura58, oyat_makka_vaqt58, R.drawable.play1__, R.string.str_ar58,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State(R.string.mulk_59, nomi_sura_arabi59, R.drawable.sura59,  oyat_makka_vaqt59,R.drawable.play1__, R.string.str_ar59,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State(R.string.mulk_60, nomi_sura_arabi60, R.drawable.sura60,  oyat_makka_vaqt60,R.drawable.play1__, R.string.str_ar60,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State(R.string.mulk_61, nomi_sura_arabi61, R.drawable.sura61,  oyat_makka_vaqt61,R.drawable.play1__, R.string.str_ar61,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State(R.string.mulk_62, nomi_sura_arabi62, R.drawable.sura62,  oyat_makka_vaqt62,R.drawable.play1__, R.string.str_ar62,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_63, nomi_sura_arabi63, R.drawable.sura63,  oyat_makka_vaqt63,R.drawable.play1__, R.string.str_ar63,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State(R.string.mulk_64, nomi_sura_arabi64, R.drawable.sura64,  oyat_makka_vaqt64,R.drawable.play1__, R.string.str_ar64,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_65, nomi_sura_arabi65, R.drawable.sura65,  oyat_makka_vaqt65,R.drawable.play1__, R.string.str_ar65,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_66, nomi_sura_arabi66,R.drawable.sura66, oyat_makka_vaqt66, R.drawable.play1__, R.string.str_ar66,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_67, nomi_sura_arabi67,R.drawable.sura67, oyat_makka_vaqt67, R.drawable.play1__, R.string.str_ar67,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_68, nomi_sura_arabi68,R.drawable.sura68, oyat_makka_vaqt68, R.drawable.play1__, R.string.str_ar68,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_69, nomi_sura_arabi69,R.drawable.sura69, oyat_makka_vaqt69, R.drawable.play1__, R.string.str_ar69,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_70, nomi_sura_arabi70,R.drawable.sura70, oyat_makka_vaqt70, R.drawable.play1__, R.string.str_ar70,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_71, nomi_sura_arabi71,R.drawable.sura71, oyat_makka_vaqt71, R.drawable.play1__, R.string.str_ar71,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_72, nomi_sura_arabi72,R.drawable.sura72, oyat_makka_vaqt72, R.drawable.play1__, R.string.str_ar72,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_73, nomi_sura_arabi73,R.drawable.sura73, oyat_makka_vaqt73, R.drawable.play1__, R.string.str_ar73,R.string.str_kir1,R.string.str_tarj1));
        states.add(new State( R.string.mulk_74, nomi_sura_arabi74,R.drawable.sura74, oyat_makka_vaqt74, R.drawable.play1__, R.string.str_ar74,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_75, nomi_sura_arabi75,R.drawable.sura75, oyat_makka_vaqt75, R.drawable.play1__, R.string.str_ar75,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_76, nomi_sura_arabi76,R.drawable.sura76, oyat_makka_vaqt76, R.drawable.play1__, R.string.str_ar76,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_77, nomi_sura_arabi77,R.drawable.sura77, oyat_makka_vaqt77, R.drawable.play1__, R.string.str_ar77,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_78, nomi_sura_arabi78,R.drawable.sura78, oyat_makka_vaqt78, R.drawable.play1__, R.string.str_ar78,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_79, nomi_sura_arabi79,R.drawable.sura79, oyat_makka_vaqt79, R.drawable.play1__, R.string.str_ar79,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_80, nomi_sura_arabi80,R.drawable.sura80, oyat_makka_vaqt80, R.drawable.play1__, R.string.str_ar80,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_81, nomi_sura_arabi81,R.drawable.sura81, oyat_makka_vaqt81, R.drawable.play1__, R.string.str_ar81,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_82, nomi_sura_arabi82,R.drawable.sura82, oyat_makka_vaqt82, R.drawable.play1__, R.string.str_ar82,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_83, nomi_sura_arabi83,R.drawable.sura83, oyat_makka_vaqt83, R.drawable.play1__, R.string.str_ar83,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_84, nomi_sura_arabi84,R.drawable.sura84, oyat_makka_vaqt84, R.drawable.play1__, R.string.str_ar84,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_85, nomi_sura_arabi85,R.drawable.sura85, oyat_makka_vaqt85, R.drawable.play1__, R.string.str_ar85,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_86, nomi_sura_arabi86,R.drawable.sura86, oyat_makka_vaqt86, R.drawable.play1__, R.string.str_ar86,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_87, nomi_sura_arabi87,R.drawable.sura87, oyat_makka_vaqt87, R.drawable.play1__, R.string.str_ar87,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_88, nomi_sura_arabi88,R.drawable.sura88, oyat_makka_vaqt88, R.drawable.play1__, R.string.str_ar88,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_89, nomi_sura_arabi89,R.drawable.sura89, oyat_makka_vaqt89, R.drawable.play1__, R.string.str_ar89,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_90, nomi_sura_arabi90,R.drawable.sura90, oyat_makka_vaqt90, R.drawable.play1__, R.string.str_ar90,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_91, nomi_sura_arabi91,R.drawable.sura91, oyat_makka_vaqt91, R.drawable.play1__, R.string.str_ar91,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_92, nomi_sura_arabi92,R.drawable.sura92, oyat_makka_vaqt92, R.drawable.play1__, R.string.str_ar92,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_93, nomi_sura_arabi93,R.drawable.sura93, oyat_makka_vaqt93, R.drawable.play1__, R.string.str_ar93,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_94, nomi_sura_arabi94,R.drawable.sura94, oyat_makka_vaqt94, R.drawable.play1__, R.string.str_ar94,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_95, nomi_sura_arabi95,R.drawable.sura95, oyat_makka_vaqt95, R.drawable.play1__, R.string.str_ar95,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_96, nomi_sura_arabi96,R.drawable.sura96, oyat_makka_vaqt96, R.drawable.play1__, R.string.str_ar96,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_97, nomi_sura_arabi97,R.drawable.sura97, oyat_makka_vaqt97, R.drawable.play1__, R.string.str_ar97,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_98, nomi_sura_arabi98,R.drawable.sura98, oyat_makka_vaqt98, R.drawable.play1__, R.string.str_ar98,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_99, nomi_sura_arabi99,R.drawable.sura99, oyat_makka_vaqt99, R.drawable.play1__, R.string.str_ar99,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_100, nomi_sura_arabi100,R.drawable.sura100, oyat_makka_vaqt100, R.drawable.play1__, R.string.str_ar100,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_101, nomi_sura_arabi101, R.drawable.sura101,  oyat_makka_vaqt101,R.drawable.play1__, R.string.str_ar101,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_102, nomi_sura_arabi102, R.drawable.sura102,  oyat_makka_vaqt102,R.drawable.play1__, R.string.str_ar102,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_103, nomi_sura_arabi103, R.drawable.sura103,  oyat_makka_vaqt103,R.drawable.play1__, R.string.str_ar103,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_104, nomi_sura_arabi104, R.drawable.sura104,  oyat_makka_vaqt104,R.drawable.play1__, R.string.str_ar104,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_105, nomi_sura_arabi105, R.drawable.sura105,  oyat_makka_vaqt105,R.drawable.play1__, R.string.str_ar105,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_106, nomi_sura_arabi106, R.drawable.sura106,  oyat_makka_vaqt106,R.drawable.play1__, R.string.str_ar106,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_107, nomi_sura_arabi107, R.drawable.sura107,  oyat_makka_vaqt107,R.drawable.play1__, R.string.str_ar107,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_108, nomi_sura_arabi108, R.drawable.sura108,  oyat_makka_vaqt108,R.drawable.play1__, R.string.str_ar108,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_109, nomi_sura_arabi109, R.drawable.sura109,  oyat_makka_vaqt109,R.drawable.play1__, R.string.str_ar109,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_110, nomi_sura_arabi110, R.drawable.sura110,  oyat_makka_vaqt110,R.drawable.play1__, R.string.str_ar110,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_111, nomi_sura_arabi111, R.drawable.sura111,  oyat_makka_vaqt111,R.drawable.play1__, R.string.str_ar111,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_112, nomi_sura_arabi112, R.drawable.sura112,  oyat_makka_vaqt112,R.drawable.play1__, R.string.str_ar112,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_113, nomi_sura_arabi113, R.drawable.sura113,  oyat_makka_vaqt113,R.drawable.play1__, R.string.str_ar113,R.string.str_kir1,R.string.str_tarj1));
        states.add( new State(R.string.mulk_114, nomi_sura_arabi114, R.drawable.sura114,  oyat_makka_vaqt114,R.drawable.play1__, R.string.str_ar114,R.string.str_kir1,R.string.str_tarj1));
    }


    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            try {
                // Polls mPlayer[0] every 100 ms on the main thread. It formats the time label,
                // runs auto-advance near the end, and syncs the play/pause image, looping and seek
                // bar. The repost is inside the inner try, so an exception before it stops the
                // polling until a track change or hondan() posts it again.
                startTime = mPlayer[0].getCurrentPosition();
                int duration = mPlayer[0].getDuration();
                // Splits milliseconds into h:mm:ss. For example, a duration of 612000 ms gives 612
                // seconds, 10 minutes and 0 hours, then 12 seconds after the modulo, shown as
                // 00:10:12.
                int durations = duration / 1000;
                int durationm = durations / 60;
                int durationh = durationm / 60;
                durations = durations % 60;

                // Removes one hour's worth of minutes so the minute field stays two digits. For
                // example, 75 minutes becomes 15 next to an hour field of 1.
                if (durationm > 59) {
                    durationm = durationm - 60;
                }


                String duration2 = durationm < 10 ? "0" + durationm : "" + durationm;
                String duration3 = durations < 10 ? "0" + durations : "" + durations;

                int currentPosition = mPlayer[0].getCurrentPosition();
                int times = currentPosition / 1000;
                int timem = times / 60;
                int timeh = timem / 60;
                times = times % 60;

                if (timem > 59) {
                    timem = timem - 60;
                }
                String timem2 = timem < 10 ? "0" + timem : "" + timem;
                String times2 = times < 10 ? "0" + times : "" + times;

                // The hour field gets a literal "0" prefix rather than padding. For example,
                // position 65000 ms with duration 612000 ms gives "00:01:05 / 00:10:12".
                String vremya1 = ("0" + timeh + ":" + timem2 + ":" + times2 + " / 0" + durationh + ":" +  duration2 + ":" + duration3);

                text_vremya.setText(vremya1);

                // With repeat on ("2"), reaching the last second only sets the play image, and
                // looping, if set, restarts the recording. Otherwise the next button is clicked
                // programmatically, which also adds to OsenkaPrilojenii.
                if (nameView.getText().equals("2")) {
                    // The 1000 ms margin fires before the player's own completion. With a 612000
                    // ms duration, any position from 611000 ms counts as the end. The next handler
                    // replaces mPlayer[0], so the reads further down in this run see the new
                    // player.
                    if (mPlayer[0].getCurrentPosition() + 1000 >= mPlayer[0].getDuration()) {
                        pauseText.setImageResource(R.drawable.play1__);
                    }
                } else {
                    if (mPlayer[0].getCurrentPosition() + 1000 >= mPlayer[0].getDuration()) {
                        pauseText.setImageResource(R.drawable.play1__);
                        img_next_sura.callOnClick();
                    }
                }

                // Runs after the end check, so on the same tick its image replaces the play1__
                // image set just above.
                if (mPlayer[0].isPlaying()) {
                    pauseText.setImageResource(R.drawable.button_pause_style);
                } else {
                    pauseText.setImageResource(R.drawable.button_play_style);
                }
                // Only switches looping on; turning it off is left to checkbox_loop's listener.
                // This applies the flag again to players created by track changes, which start
                // without it.
                if (checkbox_loop.isChecked())
                    mPlayer[0].setLooping(checkbox_loop.isChecked());
                try {
                    seekBar.setMax(mPlayer[0].getDuration());
                    seekBar.setProgress((int) startTime);
                    // Reposts before calling nomi_sura(), so an exception there does not stop the
                    // polling.
                    myHandler.postDelayed(this, 100);
                    nomi_sura();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Exit confirmation built from alertdialog_custom_view. The positive button stops and releases
     * the player, ends the polling and finishes. The negative and neutral buttons only close the
     * dialog.
     */
    public void back() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.alertdialog_custom_view, null);

        builder.setView(dialoglayout);
        final Button positiveBtn = dialoglayout.findViewById(R.id.dialog_positive_btn);
        final Button negativeBtn = dialoglayout.findViewById(R.id.dialog_negative_btn);
        final Button neutralBtn = dialoglayout.findViewById(R.id.dialog_neutral_btn);
        final AlertDialog dialog = builder.create();


        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPlayer[0].stop();
                mPlayer[0].release();
                // Removing UpdateSongTime after the release keeps queued ticks from reaching the
                // released player after finish().
                myHandler.removeCallbacks(UpdateSongTime);
                finish();
            }
        });

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        neutralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();

    }

    /**
     * Starts or resumes mPlayer[0] from its current position, seeds the seek bar, starts
     * UpdateSongTime and shows the pause image. Failures are swallowed, and a failure in start()
     * leaves the image unchanged.
     */
    public void hondan() {
        try {
            mPlayer[0].start();
            finalTime = mPlayer[0].getDuration();
            startTime = mPlayer[0].getCurrentPosition();

            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(UpdateSongTime, 100);
            pauseText.setImageResource(R.drawable.button_pause_style);
        } catch (Exception e) {
        }
    }



    /**
     * Stores textPos_Scroll_Listview's text under KEY_scroll_countriList. commit() writes
     * synchronously. The text must be a number, because loadData_scroll_countriList parses it
     * back.
     */
    public void saveData_scroll_countriList() {
        sharedPreferences_scroll_countriList = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_scroll_countriList.edit();
        editor.putString(KEY_scroll_countriList, textPos_Scroll_Listview.getText().toString());
        editor.commit();
    }

    public void loadData_scroll_countriList() {
        sharedPreferences_scroll_countriList = getPreferences(MODE_PRIVATE);
        textPos_Scroll_Listview.setText(sharedPreferences_scroll_countriList.getString(KEY_scroll_countriList,"0"));

        int f_v_itm = Integer.parseInt(textPos_Scroll_Listview.getText().toString());
        // Selects three rows above the saved position, e.g. a saved 10 selects row 7.
        countriesList.setSelection(f_v_itm - 3);
    }

    /**
     * Error dialog that cannot be cancelled, whose only button finishes the activity. It is
     * reached from the menu back item when onBackPressed throws.
     */
    public void oshibka_v_reklamu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Извините, возникла проблема!")
                .setMessage("Выключите интернет и снова нажмите кнопку назад.")
                .setCancelable(false)
                .setPositiveButton("ок,ну ладно",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the index from btnNomerSuraVList and adds 58, and the matching if then sets
     * text_nomi_sura. For example, index 9 gives 67 and shows raq_sura67 plus nomi_sura_tojiki67.
     * An index outside 0 to 56 matches no branch and leaves the title unchanged. Text that is not
     * a number throws NumberFormatException to the caller.
     */
    public void nomi_sura() {
        int nom = Integer.parseInt(btnNomerSuraVList.getText().toString());
        int masaf = 58 + nom;
        if (masaf == 58) {
            text_nomi_sura.setText(raq_sura58 + nomi_sura_tojiki58);
        }
        if (masaf == 59) {
            text_nomi_sura.setText(raq_sura59 + nomi_sura_tojiki59);
        }
        if (masaf == 60) {
            text_nomi_sura.setText(raq_sura60 + nomi_sura_tojiki60);
        }
        if (masaf == 61) {
            text_nomi_sura.setText(raq_sura61 + nomi_sura_tojiki61);
        }
        if (masaf == 62) {
            text_nomi_sura.setText(raq_sura62 + nomi_sura_tojiki62);
        }
        if (masaf == 63) {
            text_nomi_sura.setText(raq_sura63 + nomi_sura_tojiki63);
        }
        if (masaf == 64) {
            text_nomi_sura.setText(raq_sura64 + nomi_sura_tojiki64);
        }
        if (masaf == 65) {
            text_nomi_sura.setText(raq_sura65 + nomi_sura_tojiki65);
        }
        if (masaf == 66) {
            text_nomi_sura.setText(raq_sura66 + nomi_sura_tojiki66);
        }
        if (masaf == 67) {
            text_nomi_sura.setText(raq_sura67 + nomi_sura_tojiki67);
        }
        if (masaf == 68) {
            text_nomi_sura.setText(raq_sura68 + nomi_sura_tojiki68);
        }
        if (masaf == 69) {
            text_nomi_sura.setText(raq_sura69 + nomi_sura_tojiki69);
        }
        if (masaf == 70) {
            text_nomi_sura.setText(raq_sura70 + nomi_sura_tojiki70);
        }
        if (masaf == 71) {
            text_nomi_sura.setText(raq_sura71 + nomi_sura_tojiki71);
        }
        if (masaf == 72) {
            text_nomi_sura.setText(raq_sura72 + nomi_sura_tojiki72);
        }
        if (masaf == 73) {
            text_nomi_sura.setText(raq_sura73 + nomi_sura_tojiki73);
        }
        if (masaf == 74) {
            text_nomi_sura.setText(raq_sura74 + nomi_sura_tojiki74);
        }
        if (masaf == 75) {
            text_nomi_sura.setText(raq_sura75 + nomi_sura_tojiki75);
        }
        if (masaf == 76) {
            text_nomi_sura.setText(raq_sura76 + nomi_sura_tojiki76);
        }
        if (masaf == 77) {
            text_nomi_sura.setText(raq_sura77 + nomi_sura_tojiki77);
        }
        if (masaf == 78) {
            text_nomi_sura.setText(raq_sura78 + nomi_sura_tojiki78);
        }
        if (masaf == 79) {
            text_nomi_sura.setText(raq_sura79 + nomi_sura_tojiki79);
        }
        if (masaf == 80) {
            text_nomi_sura.setText(raq_sura80 + nomi_sura_tojiki80);
        }
        if (masaf == 81) {
            text_nomi_sura.setText(raq_sura81 + nomi_sura_tojiki81);
        }
        if (masaf == 82) {
            text_nomi_sura.setText(raq_sura82 + nomi_sura_tojiki82);
        }
        if (masaf == 83) {
            text_nomi_sura.setText(raq_sura83 + nomi_sura_tojiki83);
        }
        if (masaf == 84) {
            text_nomi_sura.setText(raq_sura84 + nomi_sura_tojiki84);
        }
        if (masaf == 85) {
            text_nomi_sura.setText(raq_sura85 + nomi_sura_tojiki85);
        }
        if (masaf == 86) {
            text_nomi_sura.setText(raq_sura86 + nomi_sura_tojiki86);
        }
        if (masaf == 87) {
            text_nomi_sura.setText(raq_sura87 + nomi_sura_tojiki87);
        }
        if (masaf == 88) {
            text_nomi_sura.setText(raq_sura88 + nomi_sura_tojiki88);
        }
        if (masaf == 89) {
            text_nomi_sura.setText(raq_sura89 + nomi_sura_tojiki89);
        }
        if (masaf == 90) {
            text_nomi_sura.setText(raq_sura90 + nomi_sura_tojiki90);
        }
        if (masaf == 91) {
            text_nomi_sura.setText(raq_sura91 + nomi_sura_tojiki91);
        }
        if (masaf == 92) {
            text_nomi_sura.setText(raq_sura92 + nomi_sura_tojiki92);
        }
        if (masaf == 93) {
            text_nomi_sura.setText(raq_sura93 + nomi_sura_tojiki93);
        }
        if (masaf == 94) {
            text_nomi_sura.setText(raq_sura94 + nomi_sura_tojiki94);
        }
        if (masaf == 95) {
            text_nomi_sura.setText(raq_sura95 + nomi_sura_tojiki95);
        }
        if (masaf == 96) {
            text_nomi_sura.setText(raq_sura96 + nomi_sura_tojiki96);
        }
        if (masaf == 97) {
            text_nomi_sura.setText(raq_sura97 + nomi_sura_tojiki97);
        }
        if (masaf == 98) {
            text_nomi_sura.setText(raq_sura98 + nomi_sura_tojiki98);
        }
        if (masaf == 99) {
            text_nomi_sura.setText(raq_sura99 + nomi_sura_tojiki99);
        }
        if (masaf == 100) {
            text_nomi_sura.setText(raq_sura100 + nomi_sura_tojiki100);
        }
        if (masaf == 101) {
            text_nomi_sura.setText(raq_sura101 + nomi_sura_tojiki101);
        }
        if (masaf == 102) {
            text_nomi_sura.setText(raq_sura102 + nomi_sura_tojiki102);
        }
        if (masaf == 103) {
            text_nomi_sura.setText(raq_sura103 + nomi_sura_tojiki103);
        }
        if (masaf == 104) {
            text_nomi_sura.setText(raq_sura104 + nomi_sura_tojiki104);
        }
        if (masaf == 105) {
            text_nomi_sura.setText(raq_sura105 + nomi_sura_tojiki105);
        }
        if (masaf == 106) {
            text_nomi_sura.setText(raq_sura106 + nomi_sura_tojiki106);
        }
        if (masaf == 107) {
            text_nomi_sura.setText(raq_sura107 + nomi_sura_tojiki107);
        }
        if (masaf == 108) {
            text_nomi_sura.setText(raq_sura108 + nomi_sura_tojiki108);
        }
        if (masaf == 109) {
            text_nomi_sura.setText(raq_sura109 + nomi_sura_tojiki109);
        }
        if (masaf == 110) {
            text_nomi_sura.setText(raq_sura110 + nomi_sura_tojiki110);
        }
        if (masaf == 111) {
            text_nomi_sura.setText(raq_sura111 + nomi_sura_tojiki111);
        }
        if (masaf == 112) {
            text_nomi_sura.setText(raq_sura112 + nomi_sura_tojiki112);
        }
        if (masaf == 113) {
            text_nomi_sura.setText(raq_sura113 + nomi_sura_tojiki113);
        }
        if (masaf == 114) {
            text_nomi_sura.setText(raq_sura114 + nomi_sura_tojiki114);
        }
    }

    /**
     * Picks an index from 0 to 56. Math.random() is below 1, so multiplying by 57 and truncating
     * never gives 57. It only writes btnNomerSuraVList, and the caller's increment or decrement
     * then moves on from it.
     */
    public void random(){
        int q = (int) (Math.random() * 57);
        btnNomerSuraVList.setText(Integer.toString(q));
    }

    /**
     * Builds the sleep-timer dialog anew on each call from dialog_count_down_timer. k_radio
     * decides which radio image is marked on opening, and taps change k_radio and the pending
     * message. OK commits the choice and starts or stops the timer, while back restores the last
     * confirmed choice.
     */
    public void setDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_count_down_timer);
        // Cannot be cancelled, so the dialog closes only through its OK or back button handlers.
        dialog.setCancelable(false);
        TableRow btn15 = dialog.findViewById(R.id.btn15);
        TableRow btn20 = dialog.findViewById(R.id.btn20);
        TableRow btn30 = dialog.findViewById(R.id.btn30);
        TableRow btn50 = dialog.findViewById(R.id.btn50);
        TableRow btn60 = dialog.findViewById(R.id.btn60);
        TableRow btn90 = dialog.findViewById(R.id.btn90);
        TableRow btn120 = dialog.findViewById(R.id.btn120);
        ImageView img_btn15 = dialog.findViewById(R.id.img_btn15);
        ImageView img_btn20 = dialog.findViewById(R.id.img_btn20);
        ImageView img_btn30 = dialog.findViewById(R.id.img_btn30);
        ImageView img_btn50 = dialog.findViewById(R.id.img_btn50);
        ImageView img_btn60 = dialog.findViewById(R.id.img_btn60);
        ImageView img_btn90 = dialog.findViewById(R.id.img_btn90);
        ImageView img_btn120 = dialog.findViewById(R.id.img_btn120);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);

        Button ok = dialog.findViewById(R.id.ok);
        TableRow cancel = dialog.findViewById(R.id.cancel);
        Button back = dialog.findViewById(R.id.back);
        TextView title = dialog.findViewById(R.id.dialog_titile);
        // Shows the choice from the last visit: the image for k_radio gets radio_1 and the other
        // seven get radio_0.
        if (k_radio == 0) {
            img_cancel.setImageResource(R.drawable.radio_1);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 15) {
            img_btn15.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 20) {
            img_btn20.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 30) {
            img_btn30.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 50) {
            img_btn50.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 60) {
            img_btn60.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 90) {
            img_btn90.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn120.setImageResource(R.drawable.radio_0);

        }
        if (k_radio == 120) {
            img_btn120.setImageResource(R.drawable.radio_1);
            img_cancel.setImageResource(R.drawable.radio_0);
            img_btn15.setImageResource(R.drawable.radio_0);
            img_btn20.setImageResource(R.drawable.radio_0);
            img_btn30.setImageResource(R.drawable.radio_0);
            img_btn50.setImageResource(R.drawable.radio_0);
            img_btn60.setImageResource(R.drawable.radio_0);
            img_btn90.setImageResource(R.drawable.radio_0);

        }
        // The cancel row clears only the pending choice: on_off 0, k_radio 0 and no toast message.
        // The dialog stays open, and the running timer stops only when OK is pressed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                on_off = 0;
                k_radio = 0;
                img_cancel.setImageResource(R.drawable.radio_1);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = null;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without applying: k_radio and the marks go back to k_radio_knopka_baqafo,
                // the value confirmed by the last OK.
                if (k_radio_knopka_baqafo == 0) {
                    k_radio = 0;
                    img_cancel.setImageResource(R.drawable.radio_1);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }
                if (k_radio_knopka_baqafo == 15) {
                    k_radio = 15;
                    img_btn15.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }
                if (k_radio_knopka_baqafo == 20) {
                    k_radio = 20;
                    img_btn20.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }
                if (k_radio_knopka_baqafo == 30) {
                    k_radio = 30;
                    img_btn30.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }
                if (k_radio_knopka_baqafo == 50) {
                    k_radio = 50;
                    img_btn50.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }

                if (k_radio_knopka_baqafo == 60) {
                    k_radio = 60;
                    img_btn60.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);

                }
                if (k_radio_knopka_baqafo == 90) {
                    k_radio = 90;
                    img_btn90.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn120.setImageResource(R.drawable.radio_0);
                }
                if (k_radio_knopka_baqafo == 120) {
                    k_radio = 120;
                    img_btn120.setImageResource(R.drawable.radio_1);
                    img_cancel.setImageResource(R.drawable.radio_0);
                    img_btn15.setImageResource(R.drawable.radio_0);
                    img_btn20.setImageResource(R.drawable.radio_0);
                    img_btn30.setImageResource(R.drawable.radio_0);
                    img_btn50.setImageResource(R.drawable.radio_0);
                    img_btn60.setImageResource(R.drawable.radio_0);
                    img_btn90.setImageResource(R.drawable.radio_0);
                }
                dialog.cancel();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With on_off 0, it hides the bar, cancels any countdown and resets the progress.
                // With 1, it restarts both the countdown and the bar from the minutes stored in
                // the hidden timer TextView.
                if (on_off == 0) {
                    hpb.setVisibility(View.GONE);
                    CancelCountDownTimer();
                    stop_prog();
                } else {
                    hpb.setVisibility(View.VISIBLE);
                    // Cancelling first makes the new countdown replace a running one instead of
                    // running beside it. stop_prog() likewise clears a queued gen_vop before
                    // start_prog() posts a new one.
                    CancelCountDownTimer();
                    CountDownTimer();
                    stop_prog();
                    start_prog();
                    // vaqtho() sets hpb's max after start_prog(). The first gen_vop run is 1000 ms
                    // away, so the max is in place before the first increment.
                    vaqtho();
                }
                // s_timer is null after the cancel row, so no toast appears then. A duration row
                // sets the message shown here.
                if (s_timer != null) {
                    Toast.makeText(getApplicationContext(), s_timer,
                            Toast.LENGTH_SHORT).show();
                }
                // Copies the confirmed choice so the back button can restore it next time. The
                // chain maps each of the eight values to itself.
                if (k_radio == 0) {
                    k_radio_knopka_baqafo = 0;
                }
                if (k_radio == 15) {
                    k_radio_knopka_baqafo = 15;
                }
                if (k_radio == 20) {
                    k_radio_knopka_baqafo = 20;
                }
                if (k_radio == 30) {
                    k_radio_knopka_baqafo = 30;
                }
                if (k_radio == 50) {
                    k_radio_knopka_baqafo = 50;
                }
                if (k_radio == 60) {
                    k_radio_knopka_baqafo = 60;
                }
                if (k_radio == 90) {
                    k_radio_knopka_baqafo = 90;
                }
                if (k_radio == 120) {
                    k_radio_knopka_baqafo = 120;
                }
                dialog.cancel();
            }
        });
        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each duration row writes its minutes into the hidden timer TextView, which
                // CountDownTimer() and vaqtho() parse on OK. It also sets on_off to 1, marks
                // itself and prepares the toast text. This row leads to 15 * 60000 = 900000 ms.
                timer.setText("15");
                on_off = 1;
                k_radio = 15;
                img_btn15.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Через 15 мин. будет закрыт.";
            }
        });

        btn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("20");
                on_off = 1;
                k_radio = 20;
                img_btn20.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Через 20 мин. будет закрыт.";
            }
        });

        btn30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("30");
                on_off = 1;
                k_radio = 30;
                img_btn30.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Через 30 мин. будет закрыт.";
            }
        });

        btn50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("50");
                on_off = 1;
                k_radio = 50;
                img_btn50.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Через 50 мин. будет закрыт.";
            }
        });

        btn60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("60");
                on_off = 1;
                k_radio = 60;
                img_btn60.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Программа будет закрыта через 1 час.";
            }
        });

        btn90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("90");
                on_off = 1;
                k_radio = 90;
                img_btn90.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn120.setImageResource(R.drawable.radio_0);
                s_timer = "Программа будет закрыта через 1,5 час.";
            }
        });

        btn120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.setText("120");
                on_off = 1;
                k_radio = 120;
                img_btn120.setImageResource(R.drawable.radio_1);
                img_cancel.setImageResource(R.drawable.radio_0);
                img_btn15.setImageResource(R.drawable.radio_0);
                img_btn20.setImageResource(R.drawable.radio_0);
                img_btn30.setImageResource(R.drawable.radio_0);
                img_btn50.setImageResource(R.drawable.radio_0);
                img_btn60.setImageResource(R.drawable.radio_0);
                img_btn90.setImageResource(R.drawable.radio_0);
                s_timer = "Программа будет закрыта через 2 час.";

            }
        });
        dialog.show();
    }

    /**
     * Dialog that cannot be cancelled, with five images and two buttons. Tapping image n marks
     * images 1 to n with osenka_1 and the rest with osenka_0, and no code here reads or saves
     * those marks. btn_badtar resets the counter in memory, and btn_hozir opens the app's store
     * page.
     */
    public void set_dialog_osenka_pr() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_osenka_prilojenii);
        dialog.setCancelable(false);
        Button btn_badtar = dialog.findViewById(R.id.btn_badtar);
        Button btn_hozir = dialog.findViewById(R.id.btn_hozir);
        ImageView img_osenka1 = dialog.findViewById(R.id.img_osenka1);
        ImageView img_osenka2 = dialog.findViewById(R.id.img_osenka2);
        ImageView img_osenka3 = dialog.findViewById(R.id.img_osenka3);
        ImageView img_osenka4 = dialog.findViewById(R.id.img_osenka4);
        ImageView img_osenka5 = dialog.findViewById(R.id.img_osenka5);

        img_osenka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_osenka1.setImageResource(R.drawable.osenka_1);
                img_osenka2.setImageResource(R.drawable.osenka_0);
                img_osenka3.setImageResource(R.drawable.osenka_0);
                img_osenka4.setImageResource(R.drawable.osenka_0);
                img_osenka5.setImageResource(R.drawable.osenka_0);
            }
        });

        img_osenka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_osenka1.setImageResource(R.drawable.osenka_1);
                img_osenka2.setImageResource(R.drawable.osenka_1);
                img_osenka3.setImageResource(R.drawable.osenka_0);
                img_osenka4.setImageResource(R.drawable.osenka_0);
                img_osenka5.setImageResource(R.drawable.osenka_0);
            }
        });

        img_osenka3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_osenka1.setImageResource(R.drawable.osenka_1);
                img_osenka2.setImageResource(R.drawable.osenka_1);
                img_osenka3.setImageResource(R.drawable.osenka_1);
                img_osenka4.setImageResource(R.drawable.osenka_0);
                img_osenka5.setImageResource(R.drawable.osenka_0);
            }
        });

        img_osenka4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_osenka1.setImageResource(R.drawable.osenka_1);
                img_osenka2.setImageResource(R.drawable.osenka_1);
                img_osenka3.setImageResource(R.drawable.osenka_1);
                img_osenka4.setImageResource(R.drawable.osenka_1);
                img_osenka5.setImageResource(R.drawable.osenka_0);
            }
        });

        img_osenka5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_osenka1.setImageResource(R.drawable.osenka_1);
                img_osenka2.setImageResource(R.drawable.osenka_1);
                img_osenka3.setImageResource(R.drawable.osenka_1);
                img_osenka4.setImageResource(R.drawable.osenka_1);
                img_osenka5.setImageResource(R.drawable.osenka_1);
            }
        });

        btn_badtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset is saved only on the next next-button press, when
                // saveData_OsenkaPrilojenii() writes the incremented value 1.
                OsenkaPrilojenii = 0;
                dialog.cancel();
            }
        });
        btn_hozir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter stays at its current value here, so the exact 300 test in the next
                // handler does not fire again.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brasazo.alqoran"));
                startActivity(browserIntent);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Parses minutes from the timer TextView and runs a countdown that ticks each second, e.g.
     * "20" gives 20 * 60000 = 1200000 ms. On finish it stops and releases the player, then closes
     * the activity through super.finish(). This skips the ad and exit dialog of onBackPressed.
     */
    public void CountDownTimer() {

        t_timer = Integer.parseInt(timer.getText().toString()) * 60000;
        countDownTimer = new CountDownTimer(t_timer, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division plus one rounds the remaining time up to whole minutes. For
                // example, 899000 ms shows 15 and 59000 ms shows 1.
                timer_msg.setText("Оставшееся время: " + (millisUntilFinished / 60000 + 1) + " минут");
            }

            @SuppressWarnings("deprecation")
            public void onFinish() {
                mPlayer[0].stop();
                mPlayer[0].release();
                MainActivity.super.finish();
            }

        };
        countDownTimer.start();
    }

    /**
     * Does nothing when no countdown exists. Nulling the field lets the next call see that none is
     * running.
     */
    public void CancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Separate handler for gen_vop, so stop_prog() can remove the timer-bar ticks without touching
     * UpdateSongTime on myHandler.
     */
    private Handler myHandler5 = new Handler();

    /**
     * The first increment of hpb happens one second after this call.
     */
    public void start_prog() {
        myHandler5.postDelayed(gen_vop, 1000);

    }

    /**
     * Resets the bar to 0 and drops any queued gen_vop. Calling it before start_prog() keeps two
     * chains from incrementing the bar at once.
     */
    public void stop_prog() {
        progress = 0;
        hpb.setProgress(progress);
        myHandler5.removeCallbacks(gen_vop);
    }

    /**
     * Elapsed seconds of the sleep timer, shown on hpb and compared with obsh_vremya.
     */
    int progress = 0;
    private Runnable gen_vop = new Runnable() {
        public void run() {
            progress++;
            // Reposts before checking the end. When progress reaches obsh_vremya, the
            // removeCallbacks below cancels that newly queued run. For example, a 15-minute timer
            // stops after 900 runs with the bar back at 0.
            myHandler5.postDelayed(this, 1000);
            hpb.setProgress(progress);
            if (progress == obsh_vremya) {
                progress = 0;
                hpb.setProgress(progress);
                myHandler5.removeCallbacks(gen_vop);
            }
        }
    };

    /**
     * Converts the chosen minutes to seconds for the bar, e.g. "90" gives 5400. This matches the
     * one-per-second gen_vop steps, so the bar fills at about the moment the countdown ends.
     */
    public void vaqtho() {
        vremya = Integer.parseInt(timer.getText().toString());
        obsh_vremya = vremya * 60;
        hpb.setMax(obsh_vremya);
    }

    /**
     * Saves the counter as a string with commit(). loadData_OsenkaPrilojenii() parses it back, so
     * both methods must keep the string form.
     */
    public void saveData_OsenkaPrilojenii() {
        sharedPreferences_OsenkaPrilojenii = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_OsenkaPrilojenii.edit();
        editor.putString(KEY_OsenkaPrilojenii, Integer.toString(OsenkaPrilojenii));
        editor.commit();
    }
    public void loadData_OsenkaPrilojenii() {
        sharedPreferences_OsenkaPrilojenii = getPreferences(MODE_PRIVATE);
        // Uses "1" as the default on a first launch. A stored value that is not a number makes
        // parseInt throw, and onCreate catches that.
        OsenkaPrilojenii = Integer.parseInt(sharedPreferences_OsenkaPrilojenii.getString(KEY_OsenkaPrilojenii,"1"));
    }
}
