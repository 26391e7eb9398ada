/*
 * Shows a static screen inflated from fragment_pulmonary_hypertension, with two tappable images
 * and no state of its own. onCreateView wires the info image to open an InfoDialogFragment built
 * with the integer 23, and the back image to pass the tap to the hosting activity's back handling.
 */
package com.rallenix.echocardiography.dataFragment.TV_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Pulmonary_hypertension#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Pulmonary_hypertension extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Android recreates fragments through this public no-argument constructor, so setup has to
     * come through the arguments Bundle or lifecycle methods.
     */
    public Pulmonary_hypertension() {
    }


    /**
     * Puts both strings into a fresh arguments Bundle under the two ARG_PARAM keys, so they
     * survive fragment recreation.
     */
    public static Pulmonary_hypertension newInstance(String param1, String param2) {
        Pulmonary_hypertension fragment = new Pulmonary_hypertension();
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

        View rootView = inflater.inflate(R.layout.fragment_pulmonary_hypertension, container, false);

        ImageView infoImageView = rootView.findViewById(R.id.image_info);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                // Each TV screen passes its own integer to the shared dialog factory; this one
                // passes 23, and the sibling screens pass 21 and 22.
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(23);
                dialogFragment.show(fm, "String");
            }
        });

        ImageView backImageView = rootView.findViewById(R.id.image_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireNonNull throws NullPointerException if the tap arrives after the fragment
                // has been detached and getActivity returns null.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        return rootView;

    }

}
