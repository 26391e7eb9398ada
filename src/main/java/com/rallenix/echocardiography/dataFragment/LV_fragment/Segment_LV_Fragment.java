/*
 * Shows a left-ventricle segment diagram in one of three models chosen by a radio group, with
 * labels for up to eighteen segments. Labels 1 to 12 are set once; labels 13 to 18 and both images
 * depend on the chosen model and are set by setData. The choice is saved through SharedPref as 1,
 * 2 or 3, and onCreateView reads it back to check the matching button. onCreate must run before
 * onCreateView, because onCreateView uses the SharedPref created there.
 */
package com.rallenix.echocardiography.dataFragment.LV_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;
import com.rallenix.echocardiography.service.MeasurementsDialogFragment;
import com.rallenix.echocardiography.service.SharedPref;

import java.util.Objects;

public class Segment_LV_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    RadioGroup mRadioGroupSegment;
    /**
     * Label views for segments 1 to 18; only s13 to s18 change with the model.
     */
    TextView s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18;
    ImageView imageSegment, imageSegmentColor;
    /**
     * Created in onCreate; onCreateView reads the saved model from it and setData writes the model
     * back.
     */
    SharedPref mPreferencesSettings;
    
    public static Segment_LV_Fragment newInstance(String param1, String param2) {
        Segment_LV_Fragment fragment = new Segment_LV_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException if getActivity returns null here.
        mPreferencesSettings = new SharedPref(Objects.requireNonNull(getActivity()));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.segment__lv_fragment, container, false);
        
        // Read before the views are set up so that the block below can map 1, 2 or 3 to a radio
        // button; any other value leaves the layout's default selection.
        int savedSchematic = mPreferencesSettings.loadSegmentLVSchematic();
        
        imageSegmentColor = view.findViewById(R.id.segmentation_image);
        imageSegment = view.findViewById(R.id.segment_image);
        mRadioGroupSegment = view.findViewById(R.id.radio_group_segment);
        
        
        // Segments 1 to 12 have the same text in every model, so they are filled once here and
        // never touched by setData.
        s1 = view.findViewById(R.id.segment1);
        s1.setText(getString(R.string.segment_1));
        s2 = view.findViewById(R.id.segment2);
        s2.setText(getString(R.string.segment_2));
        s3 = view.findViewById(R.id.segment3);
        s3.setText(getString(R.string.segment_3));
        s4 = view.findViewById(R.id.segment4);
        s4.setText(getString(R.string.segment_4));
        s5 = view.findViewById(R.id.segment5);
        s5.setText(getString(R.string.segment_5));
        s6 = view.findViewById(R.id.segment6);
        s6.setText(getString(R.string.segment_6));
        s7 = view.findViewById(R.id.segment7);
        s7.setText(getString(R.string.segment_7));
        s8 = view.findViewById(R.id.segment8);
        s8.setText(getString(R.string.segment_8));
        s9 = view.findViewById(R.id.segment9);
        s9.setText(getString(R.string.segment_9));
        s10 = view.findViewById(R.id.segment10);
        s10.setText(getString(R.string.segment_10));
        s11 = view.findViewById(R.id.segment11);
        s11.setText(getString(R.string.segment_11));
        s12 = view.findViewById(R.id.segment12);
        s12.setText(getString(R.string.segment_12));
        s13 = view.findViewById(R.id.segment13);
        s14 = view.findViewById(R.id.segment14);
        s15 = view.findViewById(R.id.segment15);
        s16 = view.findViewById(R.id.segment16);
        s17 = view.findViewById(R.id.segment17);
        s18 = view.findViewById(R.id.segment18);
        
        
        // First fill uses whatever button the layout checks by default; if none is checked, no
        // branch matches and s13 to s18 and both images keep their layout contents.
        setData();
        
        
        // The change listener is not registered yet, so check() alone would not refresh the view;
        // each branch calls setData explicitly, which also saves the same value back.
        if (savedSchematic == 1) {
            mRadioGroupSegment.check(R.id.model_16);
            setData();
        } else if (savedSchematic == 2) {
            mRadioGroupSegment.check(R.id.model_17);
            setData();
        } else if (savedSchematic == 3) {
            mRadioGroupSegment.check(R.id.model_18);
            setData();
        }
        
        // Registered only after the restore, so the check() calls above do not fire it; from here
        // on, every user change refills and saves at once.
        mRadioGroupSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                setData();
            }
        });
        
        
        ImageView info = view.findViewById(R.id.image_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                // Info dialog with selector 5; the measurements dialog below uses selector 2.
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(5);
                dialogFragment.show(fm, "String");
            }
        });
        
        ImageView measuring = view.findViewById(R.id.image_measuring);
        measuring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                MeasurementsDialogFragment dialogFragment = MeasurementsDialogFragment.newInstance(2);
                dialogFragment.show(fm, "String");
            }
        });
        
        ImageView back = view.findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireNonNull throws if the fragment is detached when the back arrow is
                // clicked.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        
        return view;
    }
    
    /**
     * Maps the checked id to a saved number (model_16→1, model_17→2, model_18→3), a pair of
     * drawables and the texts of segments 13 to 18. Because it saves on every call, the stored
     * value always follows the last matched selection; an unmatched id saves nothing and changes
     * nothing.
     */
    private void setData() {
        if (mRadioGroupSegment.getCheckedRadioButtonId() == R.id.model_16) {
            mPreferencesSettings.setSegmentLVSchematic(1);
            imageSegmentColor.setImageResource(R.drawable.ic_segmentation16_shema);
            imageSegment.setImageResource(R.drawable.ic_16_segment_model);
            s13.setText(getString(R.string.segment_13));
            s14.setText(getString(R.string.segment_14));
            s15.setText(getString(R.string.segment_15));
            s16.setText(getString(R.string.segment_16));
            // Unused slots are set to empty strings so that labels from a previously chosen larger
            // model do not remain.
            s17.setText("");
            s18.setText("");
        } else if (mRadioGroupSegment.getCheckedRadioButtonId() == R.id.model_17) {
            mPreferencesSettings.setSegmentLVSchematic(2);
            imageSegmentColor.setImageResource(R.drawable.ic_segmentation17_shema);
            imageSegment.setImageResource(R.drawable.ic_17_segment_model);
            s13.setText(getString(R.string.segment_13));
            s14.setText(getString(R.string.segment_14));
            s15.setText(getString(R.string.segment_15));
            s16.setText(getString(R.string.segment_16));
            s17.setText(getString(R.string.segment_17_only_17));
            // The 17-segment model adds only segment 17; slot 18 is cleared.
            s18.setText("");
        } else if (mRadioGroupSegment.getCheckedRadioButtonId() == R.id.model_18) {
            mPreferencesSettings.setSegmentLVSchematic(3);
            imageSegmentColor.setImageResource(R.drawable.ic_segmentation18_shema);
            imageSegment.setImageResource(R.drawable.ic_18_segment_model);
            // The 18-segment model uses its own strings for 13 to 16 as well, so switching back to
            // 16 or 17 must rewrite those four, as the other branches do.
            s13.setText(getString(R.string.segment_13_18));
            s14.setText(getString(R.string.segment_14_18));
            s15.setText(getString(R.string.segment_15_18));
            s16.setText(getString(R.string.segment_16_18));
            s17.setText(getString(R.string.segment_17_18));
            s18.setText(getString(R.string.segment_18_18));
        }
    }
    
}
