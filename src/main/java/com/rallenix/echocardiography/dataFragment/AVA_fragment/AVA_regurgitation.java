/*
 * Shows reference criteria for one of three aortic regurgitation grades, picked in a radio group,
 * across eight text fields. setData maps the checked button to a fixed set of strings and writes
 * them all, both when the view is built and whenever the selection changes. Most values are
 * literals. The descending-aorta flow-reversal text instead comes from three string resources, one
 * per grade. The info icon opens InfoDialogFragment with code 21, and the back icon defers to the
 * host activity.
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
public class AVA_regurgitation extends Fragment {
    /**
     * Keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Its checked id chooses among the mild, moderate and severe rows.
     */
    RadioGroup severityAR;
    TextView text_PHT;
    TextView text_diastolic_flow_reversal_in_descending_aorta_pw;
    TextView text_VC_cm;
    TextView text_jet_width_lvot_width_central_jets;
    TextView text_jet_csa_lvot_csa_central_jets;
    TextView text_rvol_ml_beat;
    TextView text_RF;
    TextView text_eroa_cm2;


    /**
     * Arguments go through setArguments so they are kept when the framework recreates the
     * fragment.
     */
    public static AVA_regurgitation newInstance(String param1, String param2) {
        AVA_regurgitation fragment = new AVA_regurgitation();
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
        View v = inflater.inflate(R.layout.fragment_ava_regurgitation, container, false);

        // Every field is bound before the listener is attached and before the first setData call,
        // which writes to all eight.
        severityAR = v.findViewById(R.id.severity_AR);

        text_PHT = v.findViewById(R.id.ava_regurgitation_pht_msec);
        text_diastolic_flow_reversal_in_descending_aorta_pw = v.findViewById(R.id.ava_regurgitation_diastolic_flow_reversal_in_descending_aorta_pw);
        text_VC_cm = v.findViewById(R.id.ava_regurgitation_vcw_cm);
        text_jet_width_lvot_width_central_jets = v.findViewById(R.id.ava_regurgitation_jet_width_lvot_width_central_jets);
        text_jet_csa_lvot_csa_central_jets = v.findViewById(R.id.ava_regurgitation_jet_csa_lvot_csa_central_jets);
        text_rvol_ml_beat = v.findViewById(R.id.ava_regurgitation_rvol_ml_beat);
        text_RF = v.findViewById(R.id.ava_regurgitation_rf);
        text_eroa_cm2 = v.findViewById(R.id.ava_regurgitation_eroa_cm2);

        ImageView image_info = v.findViewById(R.id.image_info);
        image_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                // Only this number tells the shared dialog which content to show.
                InfoDialogFragment dialog = InfoDialogFragment.newInstance(21);
                dialog.show(manager, "String");
            }
        });

        ImageView image_back = v.findViewById(R.id.image_back);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws right away if the fragment has been detached, rather than calling into a
                // null activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        severityAR.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setData();
            }
        });
        // If the layout checks no button by default, the id is -1, no branch runs and the fields
        // keep their layout text.
        setData();
        return v;
    }


    /**
     * Each branch sets all eight fields, so changing grade replaces every value.
     */
    private void setData() {
        if (severityAR.getCheckedRadioButtonId() == R.id.mild_AR) {
            text_PHT.setText(">500");
            // getString needs an attached fragment. That holds here because setData only runs from
            // onCreateView and from the radio listener while the view is shown.
            text_diastolic_flow_reversal_in_descending_aorta_pw.setText(getString(R.string.ar_severity_flow_reversal_in_descending_aorta_pw_1));
            text_VC_cm.setText("<0.3");
            text_jet_width_lvot_width_central_jets.setText("<25");
            text_jet_csa_lvot_csa_central_jets.setText("<5");
            text_rvol_ml_beat.setText("<30");
            text_RF.setText("<30");
            text_eroa_cm2.setText("<0.1");

        } else if (severityAR.getCheckedRadioButtonId() == R.id.moderate_AR) {
            text_PHT.setText("500-200");
            text_diastolic_flow_reversal_in_descending_aorta_pw.setText(getString(R.string.ar_severity_flow_reversal_in_descending_aorta_pw_2));
            text_VC_cm.setText("0.3-0.6");
            // Moderate entries pack two sub-ranges into one string, split by "|". For example,
            // "25-45|46-64" is shown as is, since nothing splits it.
            text_jet_width_lvot_width_central_jets.setText("25-45|46-64");
            text_jet_csa_lvot_csa_central_jets.setText("5-20|21-59");
            text_rvol_ml_beat.setText("30-44|45-59");
            text_RF.setText("30-39|40-49");
            text_eroa_cm2.setText("0.1-0.19|0.2-0.29");

        } else if (severityAR.getCheckedRadioButtonId() == R.id.severe_AR) {
            text_PHT.setText("<200");
            text_diastolic_flow_reversal_in_descending_aorta_pw.setText(getString(R.string.ar_severity_flow_reversal_in_descending_aorta_pw_3));
            text_VC_cm.setText(">0.6");
            text_jet_width_lvot_width_central_jets.setText("≥65");
            text_jet_csa_lvot_csa_central_jets.setText("≥60");
            text_rvol_ml_beat.setText("≥60");
            text_RF.setText("≥50");
            text_eroa_cm2.setText("≥0.3");
        }
    }




}
