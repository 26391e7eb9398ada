/*
 * Each test opens MainActivityThree on a screen number through open(), then clicks views and
 * compares texts, drawable resource ids or the dialog found under the tag "String". click() idles
 * the main looper after each click, so posted work such as fragment transactions and dialog
 * commits is finished before the next assertion. The table-driven tests keep expected values in
 * Object rows: n() unboxes ids, and str() turns resource ids into text. The one test that replaces
 * Lottie's static executor relies on @After to put it back.
 */
package com.rallenix.echocardiography;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.rallenix.echocardiography.activity.MainActivityThree;
import com.rallenix.echocardiography.service.MeasurementsDialogFragment;

import java.time.Duration;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives topic screens hosted by MainActivityThree, chosen by the FRAGMENT_VALUE extra. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    @After
    public void restoreLottieExecutor() {
        LottieTask.EXECUTOR = lottieExecutor;
    }

    private static MainActivityThree open(int screen) {
        // setup() runs the activity through resume, and idle() then drains the main looper so the
        // fragment chosen by the extra is in place.
        MainActivityThree a = Robolectric.buildActivity(MainActivityThree.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivityThree.class)
                        .putExtra("FRAGMENT_VALUE", screen)).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static View root(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * Unboxes a table cell; a cell that is not an Integer throws a ClassCastException.
     */
    private static int n(Object o) { return (Integer) o; }

    private static void click(View root, int id) {
        // performClick runs the listener synchronously; the idle() after it runs anything the
        // listener posted.
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A String as is, an Integer as its string resource. */
    private static String str(Object value) {
        return value instanceof Integer
                ? RuntimeEnvironment.getApplication().getString((Integer) value) : (String) value;
    }

    private static int picture(View root, int id) {
        // Compares the resource id the drawable was created from, as recorded by Robolectric, so
        // tests can check against R.drawable ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static DialogFragment dialog(MainActivityThree a) {
        // Idling first applies a pending show() commit. The lookup returns null when no dialog is
        // attached, which the info test relies on after closing.
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("String");
    }

    /** Text of the shown info dialog, which is then closed by its button. */
    private static String infoAndClose(MainActivityThree a) {
        View v = dialog(a).requireView();
        String shown = text(v, R.id.info_dialog_fragment_text_view);
        click(v, R.id.info_dialog_fragment_close_button);
        return shown;
    }

    @Test
    public void gradeButtonsFillTheirValues() {
        // r[1] is the severe-grade button; r[2] and r[5] are the views checked, with texts at
        // r[3], r[4] and r[6], r[7]. For screen 14, peak velocity reads "≤2.5" and mean gradient
        // "" on opening, then "≥4.0" and "≥40" after severe_AS is clicked.
        Object[][] rows = {  // screen, grade, view 1: opening, picked; view 2: opening, picked
            {14, R.id.severe_AS, R.id.ava_peak_velocity, "≤2.5", "≥4.0", R.id.ava_mean_gradient, "", "≥40"},
            {15, R.id.severe_AR, R.id.ava_regurgitation_pht_msec, ">500", "<200",
                R.id.ava_regurgitation_diastolic_flow_reversal_in_descending_aorta_pw,
                R.string.ar_severity_flow_reversal_in_descending_aorta_pw_1,
                R.string.ar_severity_flow_reversal_in_descending_aorta_pw_3},
            {16, R.id.severe_MS, R.id.mv_stenosis_valve_area_cm2, ">1.5", "<1.0",
                R.id.mv_stenosis_mean_gradient_mmhg, "<5", ">10"},
            {17, R.id.severe_MR, R.id.mv_regurgitation_vcw_cm, "<0.3", "≥0.7(>0.8 for biplane)",
                R.id.mv_regurgitation_color_flow_jet_area, R.string.color_flow_jet_area1,
                R.string.color_flow_jet_area3},
            {19, R.id.severe_TR, R.id.tv_regurgitation_vcw_cm, "<0.3", "≥0.7",
                R.id.tv_regurgitation_hepatic_vein_flow, R.string.hepatic_vein_flow1,
                R.string.hepatic_vein_flow3},
        };
        for (Object[] r : rows) {
            View root = root(open(n(r[0])));
            // Pass 0 checks the opening texts (offsets 3 and 6) and then clicks the grade button;
            // pass 1 checks the texts that click produced (offsets 4 and 7). The click at the end
            // of pass 1 is not checked.
            for (int pass = 0; pass < 2; pass++) {
                String at = "screen " + r[0] + "/" + pass;
                assertEquals(at, str(r[3 + pass]), text(root, n(r[2])));
                assertEquals(at, str(r[6 + pass]), text(root, n(r[5])));
                click(root, n(r[1]));
            }
        }
    }

    @Test
    public void sexSwitchAndMeasurementChooseTheValueSet() {
        // The switch's composition parses at once, not in a task left over from another test.
        LottieTask.EXECUTOR = Runnable::run;
        // Clearing the cache forces a fresh parse, which now runs through the synchronous executor
        // set above.
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        // Row 1 traced: m_mode is clicked and normal_range shows "88-224"; the switch gives
        // "67-162"; b_mode is then clicked with the switch still on female, giving "66-150";
        // switching back gives "96-200". A 0 measurement, as in row 23, means nothing is clicked
        // and the screen's initial view is checked.
        Object[][] rows = {  // screen, measurement, view, male, female; other measurement, female, male
            {1, R.id.m_mode_mass_LV, R.id.normal_range, "88-224", "67-162", R.id.b_mode_mass_LV, "66-150", "96-200"},
            {3, R.id.lv_diastolic_diameter_cm, R.id.normal_range_LV, "4.2-5.8", "3.8-5.2",
                R.id.lv_systolic_volume_ml, "14-42", "21-61"},
            {9, R.id.la_volume, R.id.normal_range_LA, "18–58", "22–52", R.id.LA_diameter_cm, "2,7–3,8", "3,0–4,0"},
            {23, 0, R.id.annulus_absolute, "2.6±0.3", "2.3±0.2", 0, "2.3±0.2", "2.6±0.3"},
        };
        for (Object[] r : rows) {
            View root = root(open(n(r[0])));
            // A shown ScrollView's scroll-bar fade redraws forever under Robolectric (idle() hangs).
            ((ViewGroup) root.findViewById(R.id.fragment_container)).getChildAt(0).setVerticalScrollBarEnabled(false);
            root.getViewRootImpl().dispatchAppVisibility(true);  // shown, so playAnimation starts
            // Runs only the tasks due within the next 100 ms of the paused clock, which bounds the
            // wait however many frames the started animation schedules.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            String at = "screen " + r[0];
            int view = n(r[2]);
            if (n(r[1]) != 0) click(root, n(r[1]));
            assertEquals(at, r[3], text(root, view));
            click(root, R.id.switch_male_female);
            assertEquals(at, r[4], text(root, view));
            if (n(r[5]) != 0) click(root, n(r[5]));
            assertEquals(at, r[6], text(root, view));
            click(root, R.id.switch_male_female);
            assertEquals(at, r[7], text(root, view));
        }
    }

    @Test
    public void segmentModelChangesLabelsAndPicturesAndIsRemembered() {
        // Screen 5 opens with no label in segment17; picking model_17 fills it, empties segment18
        // and swaps in the 17-segment schema picture.
        View root = root(open(5));
        assertEquals("", text(root, R.id.segment17));
        click(root, R.id.model_17);
        assertEquals(str(R.string.segment_17_only_17), text(root, R.id.segment17));
        assertEquals("", text(root, R.id.segment18));
        assertEquals(R.drawable.ic_segmentation17_shema, picture(root, R.id.segmentation_image));
        click(root, R.id.model_18);
        // A second activity is opened while the first is still alive; its radio group coming up on
        // model_18 shows the choice outlives the activity instance.
        View again = root(open(5));
        assertEquals(R.id.model_18, ((RadioGroup) again.findViewById(R.id.radio_group_segment)).getCheckedRadioButtonId());
        int[] labels = {R.string.segment_13_18, R.string.segment_14_18, R.string.segment_15_18,
            R.string.segment_16_18, R.string.segment_17_18, R.string.segment_18_18};
        int[] ids = {R.id.segment13, R.id.segment14, R.id.segment15, R.id.segment16, R.id.segment17, R.id.segment18};
        // Both the first screen, after its click, and the newly opened one must show the six
        // 18-model labels and both 18-model pictures.
        for (View v : new View[] {root, again}) {
            for (int i = 0; i < ids.length; i++) assertEquals(str(labels[i]), text(v, ids[i]));
            assertEquals(R.drawable.ic_segmentation18_shema, picture(v, R.id.segmentation_image));
            assertEquals(R.drawable.ic_18_segment_model, picture(v, R.id.segment_image));
        }
    }

    /** On the diastolic screen: each step clicks s[0], then the button; the dialog shows s[1]. */
    private static void evaluate(int button, int[][] steps) {
        // All steps share one activity, so ticks build up from step to step; clicking a box that
        // is already ticked would untick it.
        MainActivityThree a = open(7);
        for (int[] s : steps) {
            click(root(a), s[0]);
            click(root(a), button);
            assertEquals(str(s[1]), infoAndClose(a));
        }
    }

    @Test
    public void diastolicCriteriaCountPicksTheResult() {
        // The three clicks leave 1, then 2, then 3 boxes ticked, and each count selects its own
        // result text.
        evaluate(R.id.button_measure_normal_EF, new int[][] {  // 1, 2, then 3 boxes ticked
            {R.id.checkBox1, R.string.normalDiastolicFunction},
            {R.id.checkBox3, R.string.indeterminate},
            {R.id.checkBox4, R.string.diastolicDysfunction}});
    }

    @Test
    public void diastolicInflowPatternPicksTheGrade() {
        // With the second pattern chosen and neither box clicked yet, the dialog asks for items;
        // ticking checkBox_average gives the grade 1 text, and adding checkBox_tr_velocity gives
        // the grade 2 text.
        evaluate(R.id.button_measure_normal_EF_depressed, new int[][] {
            {R.id.diastolicDysfunction1, R.string.resultDiastolicDysfunction1},
            {R.id.diastolicDysfunction3, R.string.resultDiastolicDysfunction3},
            {R.id.diastolicDysfunction2, R.string.resultDiastolicDysfunctionSelectItems},
            {R.id.checkBox_average, R.string.resultDiastolicDysfunction1},
            {R.id.checkBox_tr_velocity, R.string.resultDiastolicDysfunction2}});
    }

    @Test
    public void infoButtonOpensTextAndCloseDismissesIt() {
        MainActivityThree a = open(14);
        // The info button on screen 14 shows its text; the null lookup afterwards confirms that
        // the close button removed the dialog fragment.
        a.findViewById(R.id.image_info).performClick();
        assertEquals(str(R.string.ava_stenosis_grading_info), infoAndClose(a));
        assertNull(dialog(a));
    }

    @Test
    public void lvMassMeasureButtonOpensMeasurementsDialog() {
        MainActivityThree a = open(1);
        a.findViewById(R.id.image_measuring).performClick();
        // The cast fails if a dialog of another type is shown under the same tag; the image view
        // must be visible on the LV mass screen.
        View v = ((MeasurementsDialogFragment) dialog(a)).requireView();
        assertEquals(str(R.string.LV_mass_measurements), text(v, R.id.measurements_dialog_fragment_text_view));
        assertEquals(View.VISIBLE, v.findViewById(R.id.measurements_image).getVisibility());
    }

    private static View calculate(String ivsd, String lvids) {
        View root = root(open(29));
        int[] ids = {R.id.ivsd, R.id.lvidd, R.id.lvids, R.id.lvpwd, R.id.height, R.id.weight};
        // Fills ivsd, lvidd 50, lvids, lvpwd 10, height 175 and weight 70 in millimetres,
        // centimetres and kilograms as typed, then presses id_result.
        String[] values = {ivsd, "50", lvids, "10", "175", "70"};
        for (int i = 0; i < ids.length; i++) ((TextView) root.findViewById(ids[i])).setText(values[i]);
        click(root, R.id.id_result);
        return root;
    }

    private static final int[] VOLUMES = {R.id.lv_edv_ml_calculator, R.id.lv_esv_ml_calculator,
        R.id.ef_calculator, R.id.sv_ml_calculator, R.id.fs_calculator};
    private static final int[] MASS = {R.id.lv_mass_g_calculator,
        R.id.relative_wall_thickness_cm_calculator, R.id.lv_mass_bsa_g_m2_calculator};

    @Test
    public void calculatorComputesFromMillimetres() {
        View root = calculate("10", "30");
        // The expected strings agree with each other: 118.0 − 35.0 = 83, 83 / 118 ≈ 70 %, (50 −
        // 30) / 50 = 40 %, (10 + 10) / 50 = 0.4, and 182.0 / 1.8 ≈ 101.1.
        String[] want = {"118.0", "35.0", "70", "83", "40", "182.0", "0.4", "101.1"};
        for (int i = 0; i < want.length; i++) assertEquals(want[i], text(root, i < 5 ? VOLUMES[i] : MASS[i - 5]));
        assertEquals("1.8", text(root, R.id.BSA_calculator));
        // Showing a result makes the result layout visible and hides the LV data layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_layout_result_KDO_KSO).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.linear_layout_LV_data).getVisibility());
    }

    @Test
    public void calculatorLeavesOutGroupWithBlankField() {
        // A blank ivsd leaves the volume group (EDV still 118.0) but empties every mass field.
        View noSeptum = calculate("", "30");
        assertEquals("118.0", text(noSeptum, R.id.lv_edv_ml_calculator));
        for (int id : MASS) assertEquals("", text(noSeptum, id));
        // A blank lvids empties both the volume and the mass groups, while BSA, which depends only
        // on height and weight, is still 1.8.
        View noSystole = calculate("10", "");
        for (int id : VOLUMES) assertEquals("", text(noSystole, id));
        for (int id : MASS) assertEquals("", text(noSystole, id));
        assertEquals("1.8", text(noSystole, R.id.BSA_calculator));
    }
}
