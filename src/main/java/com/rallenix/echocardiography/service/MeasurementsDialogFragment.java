/*
 * Shows a dismissible dialog explaining how a measurement is taken, chosen by an integer code
 * given to newInstance and kept in the fragment arguments across recreation. onCreateView reads
 * the code, fills the text and, for code 1, also reveals and sets an illustration; the close
 * button dismisses the dialog.
 */
package com.rallenix.echocardiography.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rallenix.echocardiography.R;

public class MeasurementsDialogFragment extends DialogFragment {

    /**
     * The key text matches the one used by InfoDialogFragment, but each fragment reads only its
     * own arguments bundle, so the two do not collide.
     */
    private static final String ARG_MEASUREMENT_FRAGMENT = "infoFragment";
    public static MeasurementsDialogFragment newInstance(int infoFragment){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MEASUREMENT_FRAGMENT, infoFragment);
        MeasurementsDialogFragment fragment = new MeasurementsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int infoFragment = (int) getArguments().getSerializable(ARG_MEASUREMENT_FRAGMENT);
        View view = inflater.inflate(R.layout.measurements_dialog_fragment, null);
        TextView textView = view.findViewById(R.id.measurements_dialog_fragment_text_view);
        ImageView imageView = view.findViewById(R.id.measurements_image);

        // Only code 1 touches the image view; code 2 sets text alone, and any other code changes
        // nothing in the layout.
        switch (infoFragment){
            case 1: {
                textView.setText(getResources().getString(R.string.LV_mass_measurements));
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_lv_mass_measurements);
                break;
            }
            case 2: {
                textView.setText(getString(R.string.Segment_LV_measurements_dialog_fragment));
                break;
            }
            default:break;
        }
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
