/*
 * Shows a dismissible dialog whose body text is picked by an integer code passed in through
 * newInstance. The factory stores the code in the fragment arguments, so it is still there when
 * the fragment is recreated. onCreateView reads the code back, inflates the dialog layout, maps
 * the code to one string resource and wires the close button to dismiss the dialog. Callers must
 * create the dialog through newInstance, because onCreateView expects the arguments bundle to hold
 * the code.
 */
package com.rallenix.echocardiography.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rallenix.echocardiography.R;

public class InfoDialogFragment extends DialogFragment {

    private static final String ARG_INFO_FRAGMENT = "infoFragment";
    /**
     * The int is autoboxed to an Integer when stored with putSerializable, which is why
     * onCreateView casts it back with an unboxing cast.
     */
    public static InfoDialogFragment newInstance(int infoFragment){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_INFO_FRAGMENT, infoFragment);
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() is only filled when the fragment was built by newInstance; one made with
        // the default constructor has no bundle to read here. The (int) cast unboxes the stored
        // Integer.
        int infoFragment = (int) getArguments().getSerializable(ARG_INFO_FRAGMENT);
        // Inflated with no parent, so the dialog's own window supplies the layout params instead
        // of the container.
        View view = inflater.inflate(R.layout.info_dialog_fragment, null);
        TextView textView = view.findViewById(R.id.info_dialog_fragment_text_view);

        System.out.println(infoFragment +"DSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");
        // Each code selects one text resource; for example code 4 shows the same left ventricle
        // size text as codes 3 and 5. Codes without a case, such as 8 or anything above 23, leave
        // the text view with whatever text the layout gives it.
        switch (infoFragment){
            case 1: {
                textView.setText(getResources().getString(R.string.LV_mass_info));
                break;
            }
            case 2: {
                textView.setText(getResources().getString(R.string.LV_geometry_info));
                break;
            }
            // Codes 3, 4 and 5 fall through to one shared text.
            case 3:
            case 4:
            case 5:{
                textView.setText(getResources().getString(R.string.LV_size_info));
                break;
            }
            case 6: {
                textView.setText(getResources().getString(R.string.coronary_LV_info));
                break;
            }
            case 7: {
                textView.setText(getResources().getString(R.string.diastolic_function_info));
                break;
            }
            case 9: {
                textView.setText(getResources().getString(R.string.normalDiastolicFunction));
                break;
            }
            case 10: {
                textView.setText(getResources().getString(R.string.indeterminate));
                break;
            }
            case 11: {
                textView.setText(getResources().getString(R.string.diastolicDysfunction));
                break;
            }
            case 12: {
                textView.setText(getResources().getString(R.string.resultDiastolicDysfunction1));
                break;
            }
            case 13: {
                textView.setText(getResources().getString(R.string.resultDiastolicDysfunction3));
                break;
            }
            case 14: {
                textView.setText(getResources().getString(R.string.resultDiastolicDysfunctionSelectItems));
                break;
            }
            case 15: {
                textView.setText(getResources().getString(R.string.resultDiastolicDysfunction2));
                break;
            }
            case 16: {
                textView.setText(getResources().getString(R.string._2_criteria_to_be_evaluated));
                break;
            }
            case 17: {
                textView.setText(getResources().getString(R.string.septal_defect_types_info));
                break;
            }
            case 18: {
                textView.setText(getResources().getString(R.string.left_atrium_size_info));
                break;
            }
            case 19: {
                textView.setText(getResources().getString(R.string.rv_function_info));
                break;
            }
            case 20: {
                textView.setText(getResources().getString(R.string.ava_stenosis_grading_info));
                break;
            }
            case 21: {
                textView.setText(getResources().getString(R.string.ava_regurgitation_grading_info));
                break;
            }
            case 22: {
                textView.setText(getResources().getString(R.string.mv_stenosis_info));
                break;
            }
            case 23: {
                textView.setText(getResources().getString(R.string.pulmonary_hypertension_info));
                break;
            }
            default:break;
        }


        // The close button only dismisses this dialog and hands no result back to the caller.
        Button close = view.findViewById(R.id.info_dialog_fragment_close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
