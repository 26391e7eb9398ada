/*
 * Shows reference ranges for one aortic stenosis grade, picked in a radio group, by writing
 * strings into five text fields. setData reads the checked button and fills the fields. It runs
 * once when the view is built and again on every change of selection. The info icon opens
 * InfoDialogFragment with code 20, and the back icon hands control to the host activity's back
 * handling.
 */
package com.rallenix.echocardiography.dataFragment.AVA_fragment;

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

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 */
public class AVA_Stenosis extends Fragment {
    /**
     * Argument keys used by newInstance when it packs its two strings into the fragment's
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Its checked button id alone decides which row of values setData writes.
     */
    RadioGroup severityAS;
    TextView peakVelocity;
    TextView meanGradient;
    TextView areaAVA;
    TextView indexedAVA_area;
    TextView velocityRatio;


    /**
     * Storing the parameters through setArguments keeps them with the fragment when the framework
     * recreates it, which fields set in a constructor would not survive.
     */
    public static AVA_Stenosis newInstance(String param1, String param2) {
        AVA_Stenosis fragment = new AVA_Stenosis();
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ava__stenosis, container, false);

        // All six views are looked up before any listener is attached or setData runs, because
        // setData dereferences each of them.
        severityAS = v.findViewById(R.id.severity_AS);


        peakVelocity = v.findViewById(R.id.ava_peak_velocity);
        meanGradient = v.findViewById(R.id.ava_mean_gradient);
        areaAVA = v.findViewById(R.id.ava_area);
        indexedAVA_area = v.findViewById(R.id.ava_indexed_area);
        velocityRatio = v.findViewById(R.id.ava_velocity_radio);

        ImageView image_info = v.findViewById(R.id.image_info);
        image_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                // The number is the only thing that selects the dialog's content; the sibling
                // screens pass 21 (aortic regurgitation) and 19 (aorta measurements).
                InfoDialogFragment dialog = InfoDialogFragment.newInstance(20);
                dialog.show(manager, "String");
            }
        });

        ImageView image_back = v.findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the fragment is no longer attached when the icon is
                // tapped, instead of failing later on a null activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        severityAS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setData();
            }
        });
        // The first fill uses whichever button the layout checks by default. If none is checked,
        // the id is -1, no branch matches, and the fields keep their layout text.
        setData();
        return v;
    }


    private void setData() {
        // Every branch writes all five fields, so switching grades never leaves a value from the
        // previous grade behind. Sclerosis blanks four of them and shows only the velocity. For
        // example, checking moderate_AS writes "3.0-4.0", "20-40", "1.0-1.5", "0.60-0.85" and
        // "0.25-0.50". The values are display strings and are never parsed.
        if (severityAS.getCheckedRadioButtonId() == R.id.aortic_sclerosis) {
            peakVelocity.setText("≤2.5");
            meanGradient.setText("");
            areaAVA.setText("");
            indexedAVA_area.setText("");
            velocityRatio.setText("");

        } else if (severityAS.getCheckedRadioButtonId() == R.id.mild_AS) {
            peakVelocity.setText("2.6-2.9");
            meanGradient.setText("<20");
            areaAVA.setText(">1.5");
            indexedAVA_area.setText(">0.85");
            velocityRatio.setText(">0.50");

        } else if (severityAS.getCheckedRadioButtonId() == R.id.moderate_AS) {
            peakVelocity.setText("3.0-4.0");
            meanGradient.setText("20-40");
            areaAVA.setText("1.0-1.5");
            indexedAVA_area.setText("0.60-0.85");
            velocityRatio.setText("0.25-0.50");

        } else if (severityAS.getCheckedRadioButtonId() == R.id.severe_AS) {
            peakVelocity.setText("≥4.0");
            meanGradient.setText("≥40");
            areaAVA.setText("<1.0");
            indexedAVA_area.setText("<0.6");
            velocityRatio.setText("<0.25");
        }
    }




}
