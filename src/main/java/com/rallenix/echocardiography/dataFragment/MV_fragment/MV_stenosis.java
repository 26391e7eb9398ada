/*
 * Shows mitral stenosis reference values in three text cells: valve area, mean gradient and
 * pulmonary artery pressure. A radio group picks one of three grades. setData rewrites all three
 * cells from literals on creation and again on each radio change. An info button opens a dialog
 * and a back button defers to the activity.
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

public class MV_stenosis extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RadioGroup mitralStenosis;
    /**
     * Three result cells, bound in onCreateView before setData first runs.
     */
    private TextView areaMS, meanGradient, pulmonaryArtery;

    public MV_stenosis() {
    }

    /**
     * Packs the two strings into the argument bundle, as the framework requires the empty
     * constructor for recreation.
     */
    public static MV_stenosis newInstance(String param1, String param2) {
        MV_stenosis fragment = new MV_stenosis();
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
        View view = inflater.inflate(R.layout.mv_stenosis, container, false);
        ImageView imageInfo = view.findViewById(R.id.image_info);
        mitralStenosis = view.findViewById(R.id.severity_MS);

        areaMS = view.findViewById(R.id.mv_stenosis_valve_area_cm2);
        meanGradient = view.findViewById(R.id.mv_stenosis_mean_gradient_mmhg);
        pulmonaryArtery = view.findViewById(R.id.mv_stenosis_pulmonary_artery_pressure_mmhg);

        imageInfo.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            // Opens the shared info dialog with the factory argument 22.
            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(22);
            dialogFragment.show(fm, "String");
        });

        ImageView imageBack = view.findViewById(R.id.image_back);
        imageBack.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());

        // Each radio change re-renders all three cells for the newly checked grade.
        mitralStenosis.setOnCheckedChangeListener((group, checkedId) -> setData());
        setData();
        return view;
    }

    /**
     * Picks one row by the checked id. The rows meet at their edges: area >1.5, then 1.0-1.5, then
     * <1.0, and gradient <5, then 5-10, then >10. With no matching id, for example nothing
     * checked, the cells keep their prior text.
     */
    private void setData() {
        if (mitralStenosis.getCheckedRadioButtonId() == R.id.mild_MS) {
            areaMS.setText(">1.5");
            meanGradient.setText("<5");
            pulmonaryArtery.setText("<30");
        } else if (mitralStenosis.getCheckedRadioButtonId() == R.id.moderate_MS) {
            areaMS.setText("1.0-1.5");
            meanGradient.setText("5-10");
            pulmonaryArtery.setText("30-50");
        } else if (mitralStenosis.getCheckedRadioButtonId() == R.id.severe_MS) {
            areaMS.setText("<1.0");
            meanGradient.setText(">10");
            pulmonaryArtery.setText(">50");
        }
    }

}
