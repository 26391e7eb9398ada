/*
 * Shows the graded ranges (normal, mildly, moderately, severely abnormal) for one measurement,
 * picked by a radio group, taken from one of two tables picked by an animated two-position switch.
 * onCreateView inflates the layout and wires the switch so that each animation start flips
 * switchState. It also wires the back, info and measuring buttons, fills the ranges once, and
 * refills them on every radio change or switch click. setData is the only code that writes the
 * four range views, and it reads only switchState and the checked radio id, so the screen always
 * reflects those two values after each refill.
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
import com.rallenix.echocardiography.service.MeasurementsDialogFragment;

import java.util.Objects;

public class LV_mass extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    /**
     * Radio group whose checked button id picks the row that setData shows.
     */
    RadioGroup massLV;
    
    /**
     * The four range views: each receives the text of one grade from setData, in order from normal
     * to severely abnormal.
     */
    TextView mTextViewNormal;
    
    TextView mTextViewMildly;
    
    TextView mTextViewModerately;
    
    TextView mTextViewSeverely;
    
    // 0 or 1 depending on the position of the male/female switch
    private int switchState = 0;
    
    
    /**
     * Packs both strings into a fresh argument Bundle; setArguments must run before the fragment
     * is added, which is why it happens here in the factory.
     */
    public static LV_mass newInstance(String param1, String param2) {
        LV_mass fragment = new LV_mass();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lv_mass_fragment, container, false);
        
        // The switch's state lives only in switchState. The animation is just the visible side of
        // it.
        LottieAnimationView sex = view.findViewById(R.id.switch_male_female);
        // One animation file holds both switch movements; onAnimationStart chooses which half
        // plays.
        sex.setAnimation("new_female_male_switch.json");
        sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playAnimation fires onAnimationStart, which flips switchState, before setData
                // runs. That way setData picks the table for the new switch position.
                sex.playAnimation();
                setData();
            }
        });
        
        
        // The click listener only starts playback; this listener is where the switch actually
        // changes position, on each start.
        sex.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each start toggles switchState and limits playback to one half of the same file.
                // Going 0→1 plays progress 0.0–0.5, and going 1→0 plays 0.5–1.0, so repeated clicks
                // alternate halves. Any value of switchState other than 0 or 1 would change
                // neither.
                if (switchState == 0) {
                    switchState = 1;
                    sex.setMinProgress(0.0f);
                    sex.setMaxProgress(0.5f);
                } else if (switchState == 1) {
                    switchState = 0;
                    sex.setMinProgress(0.5f);
                    sex.setMaxProgress(1.0f);
                    
                }
            }
            
            // Only the start of playback matters here; end, cancel and repeat leave switchState
            // unchanged.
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
        
        
        // Back arrow hands control to the activity's back handling; requireNonNull throws if the
        // fragment has no activity at click time.
        ImageView back = view.findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        
        // These lookups must come before the first setData call, because setData dereferences
        // massLV and all four range views.
        massLV = view.findViewById(R.id.radio_group_mass);
        
        mTextViewNormal = view.findViewById(R.id.normal_range);
        mTextViewMildly = view.findViewById(R.id.mildly_abnormal);
        mTextViewModerately = view.findViewById(R.id.moderately_abnormal);
        mTextViewSeverely = view.findViewById(R.id.severely_abnormal);
        // Fills the grades for the starting state. switchState starts at 0, so the second table
        // shows until the first switch click.
        setData();
        
        // Registered after the initial fill. Each change of radio button redraws using the current
        // switchState.
        massLV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                setData();
            }
        });
        // Opens the shared info dialog with selector 1 on this fragment's manager, under the tag
        // "String".
        ImageView info = view.findViewById(R.id.image_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(1);
                dialogFragment.show(fm, "String");
            }
        });
        
        // Opens the measurements dialog with selector 1, in the same way as the info button.
        ImageView measuring = view.findViewById(R.id.image_measuring);
        measuring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                MeasurementsDialogFragment dialogFragment = MeasurementsDialogFragment.newInstance(1);
                dialogFragment.show(fm, "String");
            }
        });
        
        
        return view;
        
    }
    
    /**
     * The table comes from switchState: non-zero selects the first block, 0 the second. The row
     * comes from the checked radio button. If no button is checked or the id matches none of the
     * eight, the four views keep whatever they last showed.
     */
    private void setData() {
        // Example: after one switch click switchState is 1, so with m_mode_mass_LV checked the
        // views read 67-162, 163-186, 187-210 and >211.
        if (switchState != 0) {
            if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV) {
                mTextViewNormal.setText("67-162");
                mTextViewMildly.setText("163-186");
                mTextViewModerately.setText("187-210");
                mTextViewSeverely.setText(">211");
            } else if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV_BSA) {
                mTextViewNormal.setText("43-95");
                mTextViewMildly.setText("96-108");
                mTextViewModerately.setText("109-121");
                mTextViewSeverely.setText(">122");
            } else if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV_height) {
                mTextViewNormal.setText("41-99");
                mTextViewMildly.setText("100-115");
                mTextViewModerately.setText("116-128");
                mTextViewSeverely.setText(">129");
            } else if (massLV.getCheckedRadioButtonId() == R.id.relative_wall_thickness) {
                // Decimals are plain strings with a comma as separator, so the displayed text does
                // not change with locale.
                mTextViewNormal.setText("0,22-0,42");
                mTextViewMildly.setText("0,43-0,47");
                mTextViewModerately.setText("0,48-0,52");
                mTextViewSeverely.setText(">0,53");
            } else if (massLV.getCheckedRadioButtonId() == R.id.septal_thickness) {
                mTextViewNormal.setText("0,6-0,9");
                mTextViewMildly.setText("1,0-1,2");
                mTextViewModerately.setText("1,3-1,5");
                mTextViewSeverely.setText(">1,6");
            } else if (massLV.getCheckedRadioButtonId() == R.id.posterior_wall_thickness) {
                // Septal and posterior wall rows carry identical strings within this table.
                mTextViewNormal.setText("0,6-0,9");
                mTextViewMildly.setText("1,0-1,2");
                mTextViewModerately.setText("1,3-1,5");
                mTextViewSeverely.setText(">1,6");
            } else if (massLV.getCheckedRadioButtonId() == R.id.b_mode_mass_LV) {
                mTextViewNormal.setText("66-150");
                mTextViewMildly.setText("151-171");
                mTextViewModerately.setText("172-182");
                mTextViewSeverely.setText(">183");
            } else if (massLV.getCheckedRadioButtonId() == R.id.b_mode_mass_LV_bsa) {
                mTextViewNormal.setText("44-88");
                mTextViewMildly.setText("89-100");
                mTextViewModerately.setText("101-112");
                mTextViewSeverely.setText(">113");
            }
        } else {
            // Same eight ids in the same order as the first block, so each row has a counterpart
            // in both tables.
            if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV) {
                mTextViewNormal.setText("88-224");
                mTextViewMildly.setText("225-258");
                mTextViewModerately.setText("259-292");
                mTextViewSeverely.setText(">293");
            } else if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV_BSA) {
                mTextViewNormal.setText("49-115");
                mTextViewMildly.setText("116-131");
                mTextViewModerately.setText("132-148");
                mTextViewSeverely.setText(">149");
            } else if (massLV.getCheckedRadioButtonId() == R.id.m_mode_mass_LV_height) {
                mTextViewNormal.setText("52-126");
                mTextViewMildly.setText("127-144");
                mTextViewModerately.setText("145-162");
                mTextViewSeverely.setText(">163");
            } else if (massLV.getCheckedRadioButtonId() == R.id.relative_wall_thickness) {
                mTextViewNormal.setText("0,24-0,42");
                mTextViewMildly.setText("0,43-0,46");
                mTextViewModerately.setText("0,47-0,51");
                mTextViewSeverely.setText(">0,52");
            } else if (massLV.getCheckedRadioButtonId() == R.id.septal_thickness) {
                mTextViewNormal.setText("0,6-1,0");
                mTextViewMildly.setText("1,1-1,3");
                mTextViewModerately.setText("1,4-1,6");
                mTextViewSeverely.setText(">1,7");
            } else if (massLV.getCheckedRadioButtonId() == R.id.posterior_wall_thickness) {
                // Identical to the septal row in this table as well.
                mTextViewNormal.setText("0,6-1,0");
                mTextViewMildly.setText("1,1-1,3");
                mTextViewModerately.setText("1,4-1,6");
                mTextViewSeverely.setText(">1,7");
            } else if (massLV.getCheckedRadioButtonId() == R.id.b_mode_mass_LV) {
                // Example: with switchState 0 and b_mode_mass_LV checked, the views read 96-200,
                // 201-227, 228-254 and >255.
                mTextViewNormal.setText("96-200");
                mTextViewMildly.setText("201-227");
                mTextViewModerately.setText("228-254");
                mTextViewSeverely.setText(">255");
            } else if (massLV.getCheckedRadioButtonId() == R.id.b_mode_mass_LV_bsa) {
                mTextViewNormal.setText("50-102");
                mTextViewMildly.setText("103-116");
                mTextViewModerately.setText("117-130");
                mTextViewSeverely.setText(">131");
            }
        }
    }
    
    
}
