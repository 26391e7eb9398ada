/*
 * Checks that MainActivityThree picks the fragment for its container from the FRAGMENT_VALUE
 * extra, and that a topic screen's info and back images work. SCREENS lists the expected fragment
 * classes in value order, and open builds a fresh activity for one value, runs setup and idles the
 * main looper. The first test walks every value in SCREENS. The second opens value 10, shows its
 * info dialog, then presses back.
 */
package com.rallenix.echocardiography.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityThreeTest {

    /**
     * Index i holds the class for value i + 1; the 29 entries end with CalculatorFragment, the
     * value the calculator button sends in MainActivityTest. A new screen must be added at the
     * index matching its value.
     */
    private static final Class<?>[] SCREENS = {
            LV_mass.class, GeometryLeft_V.class, Size_LV_fragment.class, EF_fragment.class,
            Segment_LV_Fragment.class, Coronary_Fragment.class, Diastolic_function_fragment.class,
            SeptalDefectTypesFragment.class, LA_size.class, RV_function.class, RV_size.class,
            RV_area_volume.class, RA_size.class, AVA_Stenosis.class, AVA_regurgitation.class,
            MV_stenosis.class, MV_regurgitation.class, segmentationMV.class, TV_regurgitation.class,
            TV_stenosis.class, PV_stenosis.class, PV_regurgitation.class, Aorta_measurements.class,
            Pulmonary_hypertension.class, R_A_Pressure.class, PseudotumorsRightAtrium.class,
            aortic_dissection.class, Tamponade.class, CalculatorFragment.class};

    /**
     * Idling after setup lets a fragment commit posted during creation run before the caller looks
     * the fragment up.
     */
    private static MainActivityThree open(int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityThree.class)
                .putExtra("FRAGMENT_VALUE", value);
        MainActivityThree activity = Robolectric.buildActivity(MainActivityThree.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eachValueOpensItsScreen() {
        // Values run from 1 to 29 with a new activity each time, and the assert message names the
        // value that failed.
        for (int value = 1; value <= SCREENS.length; value++) {
            Fragment shown = open(value).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals("FRAGMENT_VALUE " + value, SCREENS[value - 1], shown.getClass());
        }
    }

    @Test
    public void topicScreenOpensItsInfoAndGoesBack() {
        // Value 10 maps to SCREENS[9], RV_function, whose info text is rv_function_info.
        MainActivityThree activity = open(10);
        activity.findViewById(R.id.image_info).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up under the tag "String"; under any other tag info would be null
        // and the next line would throw.
        DialogFragment info = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("String");
        // getDialog returns the dialog only after showing has run, which the idle before this line
        // ensures.
        TextView text = info.getDialog().findViewById(R.id.info_dialog_fragment_text_view);
        assertEquals(activity.getString(R.string.rv_function_info), text.getText().toString());

        activity.findViewById(R.id.image_back).performClick();
        ShadowLooper.idleMainLooper();
        // The back image finishes the activity rather than starting another one.
        assertTrue(activity.isFinishing());
    }
}
