/*
 * Runs a tap counter screen: each tap on the counter image adds one to an int and shows it, and
 * sch_0 sets it back to zero. The tema_tasbeh handlers change the background of the counter area.
 * Each stores its theme number as the text of a hidden button and writes it to the activity's
 * preferences, and onCreate reads it back to reapply that theme. onCreate then starts the ads SDK
 * and asks for the user's consent status, which decides whether an interstitial ad is created and
 * loaded or a consent form is shown. onBackPressed shows a loaded interstitial instead of leaving
 * when a connection is present and an ad was set up.
 */
package com.brasazo.alqoran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

public class TasbehActivity extends AppCompatActivity {

    /**
     * Images whose click handlers onCreate triggers through callOnClick to restore the saved
     * theme.
     */
    ImageView img1, img2, img3, img4, img5, img6, img7, img8;
    TextView txt_number;
    /**
     * Tap count; it is not saved, so each new activity instance starts again at 0.
     */
    int i = 0;
    ImageView img_schetchik;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    /**
     * Set to GONE in onCreate and never shown; the theme handlers set its text to "1".."8", and
     * that text is the value saved and loaded, so it must be set before saveData_NomerTema runs.
     */
    Button btn_NomerTema;
    int i_nomerTema;
    ConstraintLayout CL_Polya_tasbeh;
    Button button;
    /**
     * Preference key for the theme number text; changing it would make previously saved themes
     * unreadable.
     */
    private static final String KEY_NomerTema = "1";
    SharedPreferences sharedPreferences_NomerTema;

    // Admob Interstitial.
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Static, so it keeps its value across instances of this activity in one process; it is set
     * true once an interstitial has been created and is checked in onBackPressed before
     * interstitialAds is used.
     */
    static Boolean prover = false;
    /**
     * Created only inside the consent callback; it stays null for NON_PERSONALIZED, on the consent
     * form path, on failure, and before the callback arrives.
     */
    private InterstitialAd interstitialAds;
    /**
     * Kept in a field so the form's loaded listener can call show on it.
     */
    private ConsentForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbeh);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        img_schetchik = findViewById(R.id.img_schetchik);
        img1 = findViewById(R.id.img_1);
        img2 = findViewById(R.id.img_2);
        img3 = findViewById(R.id.img_3);
        img4 = findViewById(R.id.img_4);
        img5 = findViewById(R.id.img_5);
        img6 = findViewById(R.id.img_6);
        img7 = findViewById(R.id.img_7);
        img8 = findViewById(R.id.img_8);
        txt_number = findViewById(R.id.txt_number);
        CL_Polya_tasbeh = findViewById(R.id.CL_Polya_tasbeh);
        button = findViewById(R.id.button);


        btn_NomerTema = findViewById(R.id.btn_NomerTema);
        btn_NomerTema.setVisibility(View.GONE);

        setTitle("Тасбих счетчик");
        img_schetchik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds one and shows the new total, e.g. three taps from zero make the
                // text read 3.
                i = i + 1;
                txt_number.setText(Integer.toString(i));


            }

        });


        // If the stored value is not an integer, parseInt throws after the raw value was already
        // put into the button text, and the exception is ignored here.
        try {
            loadData_NomerTema();
        } catch (Exception e) {

        }

        try {
            // Values outside 1..8, including a non-numeric text that throws again here, match no
            // case, so the background is left unchanged.
            i_nomerTema = Integer.parseInt(btn_NomerTema.getText().toString());

            switch (i_nomerTema) {
                case 1:
                    // callOnClick runs the image's click listener only if one is attached, so a
                    // theme is restored only when that image has a handler; a handler that saves
                    // will rewrite the same value.
                    img1.callOnClick();
                    break;

                case 2:
                    img2.callOnClick();
                    break;

                case 3:
                    img3.callOnClick();
                    break;

                case 4:
                    img4.callOnClick();
                    break;

                case 5:
                    img5.callOnClick();
                    break;

                case 6:
                    img6.callOnClick();
                    break;

                case 7:
                    img7.callOnClick();
                    break;

                case 8:
                    img8.callOnClick();
                    break;
            }

        } catch (Exception e) {

        }

        // Starts the ads SDK; nothing is done when initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        ConsentInformation   consentInformation = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // The answer arrives asynchronously in one of the two callbacks below, so no ad may exist
        // yet when the user first presses back.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // True when the device is in the EEA or its location is unknown; only then is the
                // status shown as a toast and used to pick a branch.
                boolean inEEA = ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown();
                if (inEEA==true) {
                    Toast.makeText(TasbehActivity.this, consentStatus.toString(), Toast.LENGTH_SHORT).show();
                    if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
                        // Non-personalized consent: no ad is loaded.
                    } else if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                        // Marks that an ad object now exists so onBackPressed may try to show it.
                        prover = true;
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        interstitialAds = new InterstitialAd(TasbehActivity.this);
                        interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        AdRequest request = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        interstitialAds.loadAd(request);
                        // Set right after the load request; its only override loads a fresh ad
                        // each time one is closed, so a later back press can show another.
                        interstitialAds.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                Bundle extras = new Bundle();
                                extras.putString("npa", "1");
                                AdRequest request = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();
                                interstitialAds.loadAd(request);
                            }
                        });
                    } else {
                        // Load the ConsentForm.
                        URL privacyUrl = null;
                        // A malformed URL is only printed, and privacyUrl stays null when passed
                        // to the builder.
                        try {
                            privacyUrl = new URL("https://www.site.example/privacyurl");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // Offers personalized, non-personalized and ad-free choices; the form is
                        // shown from onConsentFormLoaded once the load started below finishes.
                        form = new ConsentForm.Builder(TasbehActivity.this, privacyUrl)
                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // Consent form loaded successfully.
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {
                                        // Consent form was displayed.
                                    }

                                    @Override
                                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        Bundle extras = new Bundle();
                                        extras.putString("npa", "1");
                                        AdRequest request = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                .build();
                                    }

                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // Consent form error.

                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .withAdFreeOption()
                                .build();
                        form.load();
                    }
                } else {

                    // Outside the EEA an interstitial is set up without asking, the same way as in
                    // the PERSONALIZED branch.
                    prover = true;
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    interstitialAds = new InterstitialAd(TasbehActivity.this);
                    interstitialAds.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    AdRequest request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    interstitialAds.loadAd(request);
                    interstitialAds.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            AdRequest request = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            interstitialAds.loadAd(request);
                        }
                    });


                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

    }

    /**
     * Public with a single View parameter, the signature Android requires for a handler named in a
     * layout's onClick attribute; it resets the count to zero and shows it.
     */
    public void sch_0(View view) {
        i = 0;
        txt_number.setText(Integer.toString(i));

    }

    /**
     * Each theme handler sets its background, records its number in the hidden button's text and
     * saves it at once so the choice survives a restart, e.g. this one stores "1", which onCreate
     * later maps back to img1.
     */
    public void tema_tasbeh1(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh1);
        btn_NomerTema.setText("1");
        saveData_NomerTema();
    }

    public void tema_tasbeh2(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh2);
        btn_NomerTema.setText("2");
        saveData_NomerTema();
    }

    public void tema_tasbeh3(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh3);
        btn_NomerTema.setText("3");
        saveData_NomerTema();
    }

    public void tema_tasbeh4(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh4);
        btn_NomerTema.setText("4");
        saveData_NomerTema();
    }

    public void tema_tasbeh5(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh5);
        btn_NomerTema.setText("5");
        saveData_NomerTema();
    }

    public void tema_tasbeh6(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh6);
        btn_NomerTema.setText("6");
        saveData_NomerTema();
    }

    public void tema_tasbeh7(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh7);
        btn_NomerTema.setText("7");
        saveData_NomerTema();
    }

    public void tema_tasbeh8(View view) {
        CL_Polya_tasbeh.setBackgroundResource(R.drawable.polya_tasbeh8);
        btn_NomerTema.setText("8");
        saveData_NomerTema();
    }

    ToggleButton toggleTorch, sbt;
    private final int FLASH_NOT_SUPPORTED = 0;
    private final int FLASH_TORCH_NOT_SUPPORTED = 1;
    Camera.Parameters parameters;
    private Switch mSwitch;
    private Camera camera;


    /**
     * Writes the hidden button's current text under KEY_NomerTema in this activity's private
     * preferences; commit writes synchronously before returning.
     */
    public void saveData_NomerTema() {

        sharedPreferences_NomerTema = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_NomerTema.edit();

        editor.putString(KEY_NomerTema, btn_NomerTema.getText().toString());

        editor.commit();
    }


    /**
     * Reads the saved text, defaulting to "1" when nothing is stored, and round-trips it through
     * parseInt so the button holds plain decimal form, e.g. "03" becomes "3"; non-numeric text
     * throws NumberFormatException to the caller.
     */
    public void loadData_NomerTema() {
        sharedPreferences_NomerTema = getPreferences(Context.MODE_PRIVATE);

        btn_NomerTema.setText(sharedPreferences_NomerTema.getString(KEY_NomerTema, "1"));

        int btn_NomerTema_int = Integer.parseInt(btn_NomerTema.getText().toString());

        btn_NomerTema.setText(Integer.toString(btn_NomerTema_int));

    }

    /**
     * Leaves normally unless there is a connection, prover is true and the ad has finished
     * loading; in that case the ad is shown and the activity stays open, so the user must press
     * back again after closing it.
     */
    @Override
    public void onBackPressed() {
        try {
            // get Internet status
            cd = new ConnectionDetector(getApplicationContext());
            // The connection is checked again on every back press.
            isInternetPresent = cd.ConnectingToInternet();
            if (!isInternetPresent || !prover) {
                super.onBackPressed();
            } else {
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();

                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            // Any exception, for instance from calling isLoaded when this instance created no ad
            // object, ends the activity with finish().
            finish();
        }

    }
}
