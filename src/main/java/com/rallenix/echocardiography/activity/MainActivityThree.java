/*
 * Shows one echocardiography reference or calculator screen, chosen by the integer intent extra
 * "FRAGMENT_VALUE", under a theme read from saved settings and with a banner ad above it. onCreate
 * runs in a fixed order. It applies the theme before the superclass sets up the window, then
 * inflates activity_main_three. Next it starts Mobile Ads and requests an ad for the adView. Last,
 * it turns the extra into a fragment instance and passes that to the inherited switchFragment
 * along with the fragment_container id. Every fragment is built with the same two "ds" arguments.
 */
package com.rallenix.echocardiography.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.dataFragment.AVA_fragment.AVA_Stenosis;
import com.rallenix.echocardiography.dataFragment.AVA_fragment.AVA_regurgitation;
import com.rallenix.echocardiography.dataFragment.AVA_fragment.Aorta_measurements;
import com.rallenix.echocardiography.dataFragment.AVA_fragment.aortic_dissection;
import com.rallenix.echocardiography.dataFragment.LA_fragment.LA_size;
import com.rallenix.echocardiography.dataFragment.LV_fragment.Coronary_Fragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.Diastolic_function_fragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.EF_fragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.GeometryLeft_V;
import com.rallenix.echocardiography.dataFragment.LV_fragment.LV_mass;
import com.rallenix.echocardiography.dataFragment.LV_fragment.Segment_LV_Fragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.SeptalDefectTypesFragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.Size_LV_fragment;
import com.rallenix.echocardiography.dataFragment.LV_fragment.Tamponade;
import com.rallenix.echocardiography.dataFragment.MV_fragment.MV_regurgitation;
import com.rallenix.echocardiography.dataFragment.MV_fragment.MV_stenosis;
import com.rallenix.echocardiography.dataFragment.MV_fragment.segmentationMV;
import com.rallenix.echocardiography.dataFragment.PV_fragment.PV_regurgitation;
import com.rallenix.echocardiography.dataFragment.PV_fragment.PV_stenosis;
import com.rallenix.echocardiography.dataFragment.RA_fragment.PseudotumorsRightAtrium;
import com.rallenix.echocardiography.dataFragment.RA_fragment.RA_size;
import com.rallenix.echocardiography.dataFragment.RA_fragment.R_A_Pressure;
import com.rallenix.echocardiography.dataFragment.RV_fragment.RV_area_volume;
import com.rallenix.echocardiography.dataFragment.RV_fragment.RV_function;
import com.rallenix.echocardiography.dataFragment.RV_fragment.RV_size;
import com.rallenix.echocardiography.dataFragment.TV_fragment.Pulmonary_hypertension;
import com.rallenix.echocardiography.dataFragment.TV_fragment.TV_regurgitation;
import com.rallenix.echocardiography.dataFragment.TV_fragment.TV_stenosis;
import com.rallenix.echocardiography.service.CalculatorFragment;
import com.rallenix.echocardiography.service.SharedPref;
import com.rallenix.echocardiography.service.SingleFragmentActivityMethod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivityThree extends SingleFragmentActivityMethod {
    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be inflated through AppCompat on every screen this
        // activity hosts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created at the start of onCreate; only its loadSettings value is read here, to pick the
     * theme.
     */
    SharedPref mPreferencesSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPreferencesSettings = new SharedPref(this);

        // A stored value of 0 selects the dark theme and any other value the light one. setTheme
        // has to come before super.onCreate and setContentView, because views inflated earlier
        // would already carry the manifest theme.
        if (mPreferencesSettings.loadSettings() == 0) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_three);

        // The completion listener is empty, so nothing here waits for initialization before the ad
        // request below is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // activity_main_three must contain an adView; if the id were missing, findViewById would
        // return null and loadAd would throw a NullPointerException.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Every callback is empty, so ad success or failure never changes what the screen shows.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

        });
        // This stays null unless the extra matches one of the cases below.
        Fragment fragment = null;
        // A missing extra reads as 0, and neither 0 nor any value outside 1–29 matches a case, so
        // switchFragment then gets null. These numbers are a contract with whichever screens send
        // the extra. For example, 14 opens AVA_Stenosis, 23 opens Aorta_measurements and 29 opens
        // CalculatorFragment, so renumbering a case means changing every sender too.
        switch (getIntent().getIntExtra("FRAGMENT_VALUE", 0)) {
            case 1:
                fragment = LV_mass.newInstance("ds", "ds");
                break;
            case 2:
                fragment = GeometryLeft_V.newInstance("ds", "ds");
                break;
            case 3:
                fragment = Size_LV_fragment.newInstance("ds", "ds");
                break;
            case 4:
                fragment = EF_fragment.newInstance("ds", "ds");
                break;
            case 5:
                fragment = Segment_LV_Fragment.newInstance("ds", "ds");
                break;
            case 6:
                fragment = Coronary_Fragment.newInstance("ds", "ds");
                break;
            case 7:
                fragment = Diastolic_function_fragment.newInstance("ds", "ds");
                break;
            case 8:
                fragment = SeptalDefectTypesFragment.newInstance("ds", "ds");
                break;
            case 9:
                fragment = LA_size.newInstance("ds", "ds");
                break;
            case 10:
                fragment = RV_function.newInstance("ds", "ds");
                break;
            case 11:
                fragment = RV_size.newInstance("ds", "ds");
                break;
            case 12:
                fragment = RV_area_volume.newInstance("ds", "ds");
                break;
            case 13:
                fragment = RA_size.newInstance("ds", "ds");
                break;
            case 14:
                fragment = AVA_Stenosis.newInstance("ds", "ds");
                break;
            case 15:
                fragment = AVA_regurgitation.newInstance("ds", "ds");
                break;
            case 16:
                fragment = MV_stenosis.newInstance("ds", "ds");
                break;
            case 17:
                fragment = MV_regurgitation.newInstance("ds", "ds");
                break;
            case 18:
                fragment = segmentationMV.newInstance("ds", "ds");
                break;
            case 19:
                fragment = TV_regurgitation.newInstance("ds", "ds");
                break;
            case 20:
                fragment = TV_stenosis.newInstance("ds", "ds");
                break;
            case 21:
                fragment = PV_stenosis.newInstance("ds", "ds");
                break;
            case 22:
                fragment = PV_regurgitation.newInstance("ds", "ds");
                break;
            case 23:
                fragment = Aorta_measurements.newInstance("ds", "ds");
                break;
            case 24:
                fragment = Pulmonary_hypertension.newInstance("ds", "ds");
                break;
            case 25:
                fragment = R_A_Pressure.newInstance("ds", "ds");
                break;
            case 26:
                fragment = PseudotumorsRightAtrium.newInstance("ds", "ds");
                break;
            case 27:
                fragment = aortic_dissection.newInstance("ds", "ds");
                break;
            case 28:
                fragment = Tamponade.newInstance("ds", "ds");
                break;
            case 29:
                fragment = CalculatorFragment.newInstance("ds", "ds");
                break;
        }

        // The container id must exist in activity_main_three, which was inflated above, so this
        // call has to stay after setContentView.
        switchFragment(fragment, R.id.fragment_container);
    }
}
