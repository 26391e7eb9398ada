/*
 * Shows one grading table at a time: the radio group picks the measurement and setData writes four
 * range labels from one of two tables. The Lottie switch picks the table through switchState,
 * which its animator listener flips at each animation start. A click plays the animation and then
 * calls setData, so the labels follow the new state. Radio changes and view creation also call
 * setData, which is the one method that writes the labels. The info icon opens InfoDialogFragment
 * with index 18, and the back icon hands off to the activity's back handling.
 */
package com.rallenix.echocardiography.dataFragment.LA_fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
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
 * The label views and the radio group are looked up once in onCreateView and then reused by every
 * setData call. switchState lives on the instance, so a view recreated on the same instance starts
 * with the table last chosen.
 */
public class LA_size extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned by findViewById in onCreateView. setData writes to them, so it must not run before
     * onCreateView has set them.
     */
    TextView mTextViewNormal, mTextViewMildly, mTextViewModerately, mTextViewSeverely;
    /**
     * Its checked id picks the row in setData. View.NO_ID, returned when nothing is checked,
     * matches no branch.
     */
    RadioGroup sizeLA;
    /**
     * Starts at 0, which is the first table in setData. onAnimationStart flips it between 0 and 1
     * on every play, so this one field drives both the animation half and the label table.
     */
    private int switchState=0;


    /**
     * The empty public constructor lets the fragment manager recreate this fragment from its class
     * after a configuration change or a process restart.
     */
    public LA_size() {}

    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2. The platform
     * keeps the arguments when it recreates the fragment through the empty constructor.
     */
    public static LA_size newInstance(String param1, String param2) {
        LA_size fragment = new LA_size();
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

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.size_la_fragment, container, false);

        mTextViewNormal= view.findViewById(R.id.normal_range_LA);
        mTextViewMildly= view.findViewById(R.id.mildly_abnormal_LA);
        mTextViewModerately= view.findViewById(R.id.moderately_abnormal_LA);
        mTextViewSeverely= view.findViewById(R.id.severely_abnormal_LA);
        sizeLA = view.findViewById(R.id.radio_LA_size);

        ImageView buttonInfo = view.findViewById(R.id.image_info);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                // Passes index 18 to InfoDialogFragment.newInstance and shows the dialog through
                // this fragment's manager under the tag "String".
                InfoDialogFragment.newInstance(18).show(fm, "String");
            }
        });

        ImageView backButton = view.findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if the fragment is no longer attached
                // to an activity when the click arrives.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        LottieAnimationView sex = view.findViewById(R.id.switch_male_female);
        // Loads the animation from assets by file name. The progress window set in the start
        // listener later limits each play to one half of it.
        sex.setAnimation("new_female_male_switch.json");

        sex.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Order matters here. setData reads switchState, which the start listener flips, so
                // this relies on onAnimationStart running inside playAnimation before the labels
                // are refilled.
                sex.playAnimation();
                setData();

            }
        });

        // Toggles between the two halves of the switch animation on each start
        sex.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The progress window is clamped at start to pick the half to play. With
                // switchState at 0, this plays 0 to 0.5 and leaves switchState at 1.
                if (switchState==0){
                    switchState=1;
                    sex.setMinProgress(0f);
                    sex.setMaxProgress(0.5f);
                }

                else if (switchState==1 ){
                    switchState=0;
                    sex.setMinProgress(0.5f);
                    sex.setMaxProgress(1f);
                }

            }
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {

            }
            @Override
            public void onAnimationRepeat(Animator animator) { }

        });

        // A new measurement refills the labels from whichever table switchState currently selects,
        // and leaves the switch as it is.
        sizeLA.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                setData();
            }
        });
        // Fills the labels once for the initial selection, using switchState as it stands, which
        // is 0 on a fresh instance.
        setData();
        return view;
    }

    /**
     * Writes the four grade labels for the checked measurement, with switchState choosing the
     * table. An unmatched selection or no selection leaves all labels unchanged. The two tables
     * differ only for la_volume and LA_diameter_cm, so keep the other rows identical in both
     * branches when editing one.
     */
    private void setData(){

        // Example: on a fresh fragment with la_volume checked this branch shows 18–58. One switch
        // click sets switchState to 1, and the else branch then shows 22–52.
        if (switchState==0) {
            if (sizeLA.getCheckedRadioButtonId() == R.id.LA_volume_BSA) {
                mTextViewNormal.setText("16–34");
                mTextViewMildly.setText("35–41");
                mTextViewModerately.setText("42–48");
                mTextViewSeverely.setText(">48");
            } else if (sizeLA.getCheckedRadioButtonId() == R.id.la_volume) {
                mTextViewNormal.setText("18–58");
                mTextViewMildly.setText("59–68");
                mTextViewModerately.setText("69–78");
                mTextViewSeverely.setText("≥79");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.LA_diameter_cm) {
                mTextViewNormal.setText("3,0–4,0");
                mTextViewMildly.setText("4,1–4,6");
                mTextViewModerately.setText("4,7–5,2");
                mTextViewSeverely.setText("≥5,2");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.LA_diameter_BSA) {
                mTextViewNormal.setText("1,5–2,3");
                mTextViewMildly.setText("2,4–2,6");
                mTextViewModerately.setText("2,7–2,9");
                mTextViewSeverely.setText("≥3,0");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.RA_minor_axis_dimension) {
                mTextViewNormal.setText("2,9–4,5");
                mTextViewMildly.setText("4,6–4,9");
                mTextViewModerately.setText("5,0–5,4");
                mTextViewSeverely.setText("≥5,5");
            } else if (sizeLA.getCheckedRadioButtonId() == R.id.RA_minor_axis_dimension_BSA) {
                mTextViewNormal.setText("1,7–2,5");
                mTextViewMildly.setText("2,6–2,8");
                mTextViewModerately.setText("2,9–3,1");
                mTextViewSeverely.setText("≥3,2");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.la_area) {
                mTextViewNormal.setText("≤20");
                mTextViewMildly.setText("20–30");
                mTextViewModerately.setText("30–40");
                mTextViewSeverely.setText(">40");

            }
        }else{
            if (sizeLA.getCheckedRadioButtonId() == R.id.LA_volume_BSA) {
                mTextViewNormal.setText("16–34");
                mTextViewMildly.setText("35–41");
                mTextViewModerately.setText("42–48");
                mTextViewSeverely.setText(">48");
            } else if (sizeLA.getCheckedRadioButtonId() == R.id.la_volume) {
                mTextViewNormal.setText("22–52");
                mTextViewMildly.setText("53–62");
                mTextViewModerately.setText("63–72");
                mTextViewSeverely.setText("≥73");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.LA_diameter_cm) {
                mTextViewNormal.setText("2,7–3,8");
                mTextViewMildly.setText("3,9–4,2");
                mTextViewModerately.setText("4,3–4,6");
                mTextViewSeverely.setText("≥4,7");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.LA_diameter_BSA) {
                mTextViewNormal.setText("1,5–2,3");
                mTextViewMildly.setText("2,4–2,6");
                mTextViewModerately.setText("2,7–2,9");
                mTextViewSeverely.setText("≥3,0");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.RA_minor_axis_dimension) {
                mTextViewNormal.setText("2,9–4,5");
                mTextViewMildly.setText("4,6–4,9");
                mTextViewModerately.setText("5,0–5,4");
                mTextViewSeverely.setText("≥5,5");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.RA_minor_axis_dimension_BSA) {
                mTextViewNormal.setText("1,7–2,5");
                mTextViewMildly.setText("2,6–2,8");
                mTextViewModerately.setText("2,9–3,1");
                mTextViewSeverely.setText("≥3,2");

            } else if (sizeLA.getCheckedRadioButtonId() == R.id.la_area) {
                mTextViewNormal.setText("≤20");
                mTextViewMildly.setText("20–30");
                mTextViewModerately.setText("30–40 ");
                mTextViewSeverely.setText(">40");

            }
        }
    }
}
