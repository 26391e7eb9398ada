/*
 * Displays tricuspid regurgitation reference values and rewrites every value label when the user
 * picks a grade in a radio group. onCreateView inflates tr_regurgitation, caches the RadioGroup
 * and nine TextViews in fields, and registers a change listener that calls setData. It then wires
 * the info and back images and calls setData once, so the first render matches whichever button
 * the layout checks. setData reads the cached fields, so it may run only after onCreateView has
 * assigned them.
 */
package com.rallenix.echocardiography.dataFragment.TV_fragment;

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
 * Use the {@link TV_regurgitation#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TV_regurgitation extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Severity selector whose checked button id drives setData; it stays null until onCreateView
     * assigns it.
     */
    private RadioGroup severity_TV_TR;
    /**
     * Value labels that setData rewrites on every grade change; all nine stay null until
     * onCreateView assigns them.
     */
    private TextView inferior_vena_cava_diameter, color_flow_jet_area, tv_cwd_jet, vcw_cm,
            pisa_radius_cm, hepatic_vein_flow, tricuspid_inflow, eroa_cm2_tv, rvol_2d_pisa_ml;

    public TV_regurgitation() {

    }

    public static TV_regurgitation newInstance(String param1, String param2) {
        TV_regurgitation fragment = new TV_regurgitation();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tr_regurgitation, container, false);

        severity_TV_TR = rootView.findViewById(R.id.severity_TV_TR);

        inferior_vena_cava_diameter = rootView.findViewById(R.id.tv_regurgitation_inferior_vena_cava_diameter);
        color_flow_jet_area = rootView.findViewById(R.id.tv_regurgitation_color_flow_jet_area);
        tv_cwd_jet = rootView.findViewById(R.id.tv_cwd_jet);
        vcw_cm = rootView.findViewById(R.id.tv_regurgitation_vcw_cm);
        pisa_radius_cm = rootView.findViewById(R.id.tv_regurgitation_pisa_radius_cm);
        hepatic_vein_flow = rootView.findViewById(R.id.tv_regurgitation_hepatic_vein_flow);
        tricuspid_inflow = rootView.findViewById(R.id.tv_regurgitation_tricuspid_inflow);
        eroa_cm2_tv = rootView.findViewById(R.id.tv_regurgitation_eroa_cm2_tv);
        rvol_2d_pisa_ml = rootView.findViewById(R.id.tv_regurgitation_rvol_2d_pisa_ml);

        // RadioGroup calls this on every change of the checked button, including programmatic
        // check calls, so the labels follow the selection.
        severity_TV_TR.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setData();
            }
        });

        ImageView infoImageView = rootView.findViewById(R.id.image_info);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                // Passes 21, while the stenosis and pulmonary hypertension screens pass 22 and 23.
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(21);
                dialogFragment.show(fm, "String");
            }
        });

        ImageView backImageView = rootView.findViewById(R.id.image_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        // Initial fill. Without this call the labels would keep their layout text until the first
        // change, because the listener fires only on changes.
        setData();

        return rootView;

    }

    /**
     * Maps the checked radio id to one of three fixed sets of texts: string resources for the
     * descriptive rows and literal numbers for vcw_cm, pisa_radius_cm, eroa_cm2_tv and
     * rvol_2d_pisa_ml. The numeric bands meet without gaps; for example, vcw_cm reads <0.3 for
     * mild, 0.3-0.69 for moderate and ≥0.7 for severe. If no button is checked,
     * getCheckedRadioButtonId returns -1, no branch matches, and every label keeps its current
     * text.
     */
    private void setData() {
        int radioButtonId = severity_TV_TR.getCheckedRadioButtonId();
        if (radioButtonId == R.id.mild_TR) {
            inferior_vena_cava_diameter.setText(getString(R.string.inferior_vena_cava_diameter1));
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area_tv1));
            tv_cwd_jet.setText(getString(R.string.cwd_jet_tv1));
            vcw_cm.setText("<0.3");
            pisa_radius_cm.setText("≤0.5");
            hepatic_vein_flow.setText(getString(R.string.hepatic_vein_flow1));
            tricuspid_inflow.setText(getString(R.string.tricuspid_inflow1));
            eroa_cm2_tv.setText("<0.20");
            rvol_2d_pisa_ml.setText("<30 ");
        } else if (radioButtonId == R.id.moderate_TR) {
            inferior_vena_cava_diameter.setText(getString(R.string.inferior_vena_cava_diameter2));
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area_tv2));
            tv_cwd_jet.setText(getString(R.string.cwd_jet_tv2));
            vcw_cm.setText("0.3-0.69");
            pisa_radius_cm.setText("0.6-0.9");
            hepatic_vein_flow.setText(getString(R.string.hepatic_vein_flow2));
            tricuspid_inflow.setText(getString(R.string.tricuspid_inflow2));
            eroa_cm2_tv.setText("0.20-0.39");
            rvol_2d_pisa_ml.setText("30-44");
        } else if (radioButtonId == R.id.severe_TR) {
            inferior_vena_cava_diameter.setText(getString(R.string.inferior_vena_cava_diameter3));
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area_tv3));
            tv_cwd_jet.setText(getString(R.string.cwd_jet_tv3));
            vcw_cm.setText("≥0.7");
            pisa_radius_cm.setText(">0.9");
            hepatic_vein_flow.setText(getString(R.string.hepatic_vein_flow3));
            tricuspid_inflow.setText(getString(R.string.tricuspid_inflow3));
            eroa_cm2_tv.setText("≥0.40");
            rvol_2d_pisa_ml.setText("≥45");
        }
    }
}
