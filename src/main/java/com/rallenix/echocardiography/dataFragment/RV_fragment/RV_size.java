/*
 * Shows fragment_rv_size and routes taps on its image_back view to the activity's onBackPressed,
 * so leaving the screen works like the system back key.
 */
package com.rallenix.echocardiography.dataFragment.RV_fragment;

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
public class RV_size extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public RV_size() {
    }

    /**
     * setArguments keeps both strings with the fragment, so the framework restores them when it
     * re-creates it.
     */
    public static RV_size newInstance(String param1, String param2) {
        RV_size fragment = new RV_size();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container.
        View rootview = inflater.inflate(R.layout.fragment_rv_size, container, false);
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
