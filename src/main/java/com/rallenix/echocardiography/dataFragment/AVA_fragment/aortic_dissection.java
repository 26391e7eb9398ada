/*
 * Inflates fragment_aortic_dissection and hands taps on its image_back view to the host activity's
 * onBackPressed, so the screen closes as it would with the system back key.
 */
package com.rallenix.echocardiography.dataFragment.AVA_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.rallenix.echocardiography.R;

import java.util.Objects;

/**
 * Static topic screen: its layout with a back button.
 */
public class aortic_dissection extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Must stay public and take no arguments: the framework re-creates fragments through this
     * constructor, for example after a configuration change.
     */
    public aortic_dissection() {
    }

    public static aortic_dissection newInstance(String param1, String param2) {
        aortic_dissection fragment = new aortic_dissection();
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
        View rootview = inflater.inflate(R.layout.fragment_aortic_dissection, container, false);
        ImageView backImageView = rootview.findViewById(R.id.image_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        return rootview;
    }
}
