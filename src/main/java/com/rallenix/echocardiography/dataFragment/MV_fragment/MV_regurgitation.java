/*
 * Shows reference criteria for one mitral regurgitation grade across eight text cells. The checked
 * button in a three-option radio group picks the grade. onCreateView binds the cells and adds the
 * info and back buttons. It then renders once and re-renders on every radio change, so setData
 * always reflects the current checked id.
 */
package com.rallenix.echocardiography.dataFragment.MV_fragment;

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

public class MV_regurgitation extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RadioGroup severity_MV_MR;
    /**
     * Eight criterion cells. setData fills them from string resources for the descriptive rows and
     * from literals for the numeric ones.
     */
    private TextView color_flow_jet_area, cwd_jet, vcw_cm, pulmonary_vein_flow, mitral_inflow, eroa_2d_pisa_cm2, rvol_ml, rf_mv;

    public MV_regurgitation() {
    }

    /**
     * Packs the two strings into the argument bundle, as the framework requires the empty
     * constructor for recreation.
     */
    public static MV_regurgitation newInstance(String param1, String param2) {
        MV_regurgitation fragment = new MV_regurgitation();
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
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.mv_regurgitation, container, false);
        severity_MV_MR = view.findViewById(R.id.severity_MV_MR);

        color_flow_jet_area = view.findViewById(R.id.mv_regurgitation_color_flow_jet_area);
        cwd_jet = view.findViewById(R.id.mv_regurgitation_cwd_jet);
        vcw_cm = view.findViewById(R.id.mv_regurgitation_vcw_cm);
        pulmonary_vein_flow = view.findViewById(R.id.mv_regurgitation_pulmonary_vein_flow);
        mitral_inflow = view.findViewById(R.id.mv_regurgitation_mitral_inflow);
        eroa_2d_pisa_cm2 = view.findViewById(R.id.mv_regurgitation_eroa_2d_pisa_cm2);
        rvol_ml = view.findViewById(R.id.mv_regurgitation_rvol_ml);
        rf_mv = view.findViewById(R.id.mv_regurgitation_rf_mv);

        ImageView imageInfo = view.findViewById(R.id.image_info);
        imageInfo.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            // Opens the shared info dialog with the factory argument 21.
            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(21);
            dialogFragment.show(fm, "String");
        });

        ImageView imageBack = view.findViewById(R.id.image_back);
        imageBack.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());

        // Every change of checked grade rewrites all eight cells through setData.
        severity_MV_MR.setOnCheckedChangeListener((group, checkedId) -> setData());
        // Initial render, which must follow the findViewById calls so the cells are non-null.
        setData();
        return view;
    }

    /**
     * Matches the checked id against the three grade ids and writes all eight cells for that
     * grade. If no id matches, as when nothing is checked, the cells keep their current text.
     * getString needs the fragment attached; that holds for both callers, onCreateView and the
     * radio listener.
     */
    private void setData() {
        if (severity_MV_MR.getCheckedRadioButtonId() == R.id.mild_MR) {
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area1));
            cwd_jet.setText(getString(R.string.cwd_jet1));
            vcw_cm.setText("<0.3");
            pulmonary_vein_flow.setText(getString(R.string.pulmonary_vein_flow1));
            mitral_inflow.setText(getString(R.string.mitral_inflow1));
            eroa_2d_pisa_cm2.setText("<0.20");
            rvol_ml.setText("<30");
            rf_mv.setText("<30");
        } else if (severity_MV_MR.getCheckedRadioButtonId() == R.id.moderate_MR) {
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area2));
            cwd_jet.setText(getString(R.string.cwd_jet2));
            vcw_cm.setText("0.3-0.6");
            pulmonary_vein_flow.setText(getString(R.string.pulmonary_vein_flow2));
            mitral_inflow.setText(getString(R.string.mitral_inflow2));
            // Each moderate numeric cell holds two adjacent sub-ranges split by " | ". For
            // example, 0.20-0.29 and 0.30-0.39 fill the gap between the mild bound <0.20 and the
            // severe bound ≥0.40.
            eroa_2d_pisa_cm2.setText("0.20-0.29 | 0.30-0.39");
            rvol_ml.setText("30-44 | 45-59");
            rf_mv.setText("30-39 | 40-49");
        } else if (severity_MV_MR.getCheckedRadioButtonId() == R.id.severe_MR) {
            color_flow_jet_area.setText(getString(R.string.color_flow_jet_area3));
            cwd_jet.setText(getString(R.string.cwd_jet3));
            vcw_cm.setText("≥0.7(>0.8 for biplane)");
            pulmonary_vein_flow.setText(getString(R.string.pulmonary_vein_flow3));
            mitral_inflow.setText(getString(R.string.mitral_inflow3));
            eroa_2d_pisa_cm2.setText("≥0.40");
            rvol_ml.setText("≥60");
            rf_mv.setText("≥50");
        }
    }

}
