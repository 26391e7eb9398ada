/*
 * Shows reference ranges for left-ventricle size as four text cells (normal, mildly, moderately
 * and severely abnormal) chosen from two hard-coded table sets. Two inputs drive the display: a
 * Lottie switch animation and a radio group. Tapping the switch plays the animation, whose start
 * callback flips switchState and plays one half of the animation. The radio group's checked button
 * picks one of eight measurements. Both inputs end in setData, which reads switchState and the
 * checked id and rewrites all four cells, so the displayed text always comes from the latest pair
 * of inputs.
 */
package com.rallenix.echocardiography.dataFragment.LV_fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;

import java.util.Objects;

/**
 * Reference ranges for left-ventricle size. The switch state in switchState picks one of two table
 * sets, and the radio group picks the measurement whose four severity cells are shown.
 */
public class Size_LV_fragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings as fragment arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The four result cells are bound in onCreateView and written only by setData, so setData must
     * not run before these lookups.
     */
    TextView mTextViewMildly, mTextViewNormal, mTextViewModerately, mTextViewSeverely;
    /**
     * The checked button's id selects which of the eight measurement rows setData writes into the
     * cells.
     */
    RadioGroup sizeLV;
    /**
     * Holds only 0 or 1: onAnimationStart flips it and setData reads it to pick a table set. Its
     * initial 0 makes the first render use the else-branch tables.
     */
    private int switchState = 0;

    public Size_LV_fragment() {}

    /**
     * Builds the fragment with both strings packed into its argument bundle, as the framework
     * requires the empty constructor for recreation.
     */
    public static Size_LV_fragment newInstance(String param1, String param2) {
        Size_LV_fragment fragment = new Size_LV_fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_size__l_v_fragment, container, false);
        mTextViewNormal = view.findViewById(R.id.normal_range_LV);
        mTextViewMildly = view.findViewById(R.id.mildly_abnormal_LV);
        mTextViewModerately = view.findViewById(R.id.moderately_abnormal_LV);
        mTextViewSeverely = view.findViewById(R.id.severely_abnormal_LV);
        sizeLV = view.findViewById(R.id.radio_LV_size);
        ImageView imageInfo = view.findViewById(R.id.image_info);

        // Opens the shared info dialog, passing 3 to its factory to choose its content.
        imageInfo.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(3);
            dialogFragment.show(fm, "String");
        });

        ImageView imageBack = view.findViewById(R.id.image_back);
        // requireNonNull turns a missing host activity into a NullPointerException rather than a
        // silent no-op.
        imageBack.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());

        LottieAnimationView sex = view.findViewById(R.id.switch_male_female);
        // Loads the switch animation from the app's assets by file name; the progress limits set
        // in onAnimationStart apply to this composition.
        sex.setAnimation("new_female_male_switch.json");
        // setData comes after playAnimation because it reads switchState, which onAnimationStart
        // flips when playback begins.
        sex.setOnClickListener(v -> {
            sex.playAnimation();
            setData();
        });


        // Only onAnimationStart does work; the other three callbacks are required by the interface
        // and left empty.
        sex.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Each start toggles switchState and limits playback to one half of the animation,
                // so taps alternate between 0 to 0.5 and 0.5 to 1. The first tap sets switchState
                // to 1 and plays the first half.
                if (switchState == 0) {
                    switchState = 1;
                    sex.setMinProgress(0f);
                    sex.setMaxProgress(0.5f);
                } else if (switchState == 1) {
                    switchState = 0;
                    sex.setMinProgress(0.5f);
                    sex.setMaxProgress(1f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // A new radio choice re-renders with the current switchState, so the chosen table set
        // carries over to the new row.
        sizeLV.setOnCheckedChangeListener((group, checkedId) -> setData());
        // Renders once at creation, after all views are bound; with switchState still 0 this fills
        // the cells from the else-branch tables.
        setData();
        return view;
    }

    /**
     * Compares the checked id against eight radio ids in the chosen table set and writes all four
     * cells from the matching row. If no id matches, for example -1 when nothing is checked, no
     * cell is touched and the previous text stays.
     */
    private void setData() {
        if (switchState != 0) {

            // Worked example for lv_diastolic_diameter_cm: at switchState 0 the cells read
            // 4.2-5.8, 5.9-6.3, 6.4-6.8 and >6.8; after one tap switchState is 1 and they read
            // 3.8-5.2, 5.3-5.6, 5.7-6.1 and >6.1. A second tap returns to the first set.
            if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_diameter_cm) {
                mTextViewNormal.setText("3.8-5.2");
                mTextViewMildly.setText("5.3-5.6");
                mTextViewModerately.setText("5.7-6.1");
                mTextViewSeverely.setText(">6.1");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_diameter_bsa_cm_m2) {
                mTextViewNormal.setText("2.3-3.1");
                mTextViewMildly.setText("3.2-3.4");
                mTextViewModerately.setText("3.5-3.7");
                mTextViewSeverely.setText(">3.7");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_diameter_cm) {
                mTextViewNormal.setText("2.2-3.5");
                mTextViewMildly.setText("3.6-3.8");
                mTextViewModerately.setText("3.9-4.1");
                mTextViewSeverely.setText(">4.1");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_diameter_bsa_cm_m2) {
                mTextViewNormal.setText("1.3-2.1");
                mTextViewMildly.setText("2.2-2.3");
                mTextViewModerately.setText("2.4-2.6");
                mTextViewSeverely.setText(">2.6");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_volume_ml) {
                mTextViewNormal.setText("46-106");
                mTextViewMildly.setText("107-120");
                mTextViewModerately.setText("121-130");
                mTextViewSeverely.setText(">130");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_volume_bsa_ml_m2) {
                mTextViewNormal.setText("29-61");
                mTextViewMildly.setText("62-70");
                mTextViewModerately.setText("71-80");
                mTextViewSeverely.setText(">80");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_volume_ml) {
                mTextViewNormal.setText("14-42");
                mTextViewMildly.setText("43-55");
                mTextViewModerately.setText("56-67");
                mTextViewSeverely.setText(">67");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_volume_bsa_ml_m2) {
                mTextViewNormal.setText("8-24");
                mTextViewMildly.setText("25-32");
                mTextViewModerately.setText("33-40");
                mTextViewSeverely.setText(">40");
            }
        } else {
            // Table used while switchState is 0, which includes first display before the switch is
            // tapped.
            if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_diameter_cm) {
                mTextViewNormal.setText("4.2-5.8");
                mTextViewMildly.setText("5.9-6.3");
                mTextViewModerately.setText("6.4-6.8");
                mTextViewSeverely.setText(">6.8");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_diameter_bsa_cm_m2) {
                mTextViewNormal.setText("2.2-3.0");
                mTextViewMildly.setText("3.1-3.3");
                mTextViewModerately.setText("3.4-3.6");
                mTextViewSeverely.setText(">3.6");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_diameter_cm) {
                mTextViewNormal.setText("2.5-4.0");
                mTextViewMildly.setText("4.1–4.3");
                mTextViewModerately.setText("4.4-4.5");
                mTextViewSeverely.setText(">4.5");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_diameter_bsa_cm_m2) {
                mTextViewNormal.setText("1.3-2.1");
                mTextViewMildly.setText("2.2-2.3");
                mTextViewModerately.setText("2.4-2.5");
                mTextViewSeverely.setText(">2.5");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_volume_ml) {
                mTextViewNormal.setText("62-150");
                mTextViewMildly.setText("151-174");
                mTextViewModerately.setText("175-200");
                mTextViewSeverely.setText(">200");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_diastolic_volume_bsa_ml_m2) {
                mTextViewNormal.setText("34-74");
                mTextViewMildly.setText("75-89");
                mTextViewModerately.setText("90-100");
                mTextViewSeverely.setText(">100");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_volume_ml) {
                mTextViewNormal.setText("21-61");
                mTextViewMildly.setText("62-73");
                mTextViewModerately.setText("74-85");
                mTextViewSeverely.setText(">85");
            } else if (sizeLV.getCheckedRadioButtonId() == R.id.lv_systolic_volume_bsa_ml_m2) {
                mTextViewNormal.setText("11-31");
                mTextViewMildly.setText("32-38");
                mTextViewModerately.setText("39-45");
                mTextViewSeverely.setText(">45");
            }
        }
    }

}
