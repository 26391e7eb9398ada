/*
 * Shows the static tv_stenosis layout with no state of its own. onCreateView wires the info image
 * to open an InfoDialogFragment built with the integer 22, and the back image to hand the tap to
 * the hosting activity's back handling.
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
 * Use the {@link TV_stenosis#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TV_stenosis extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept public and argument-free because Android re-instantiates fragments reflectively after a
     * configuration change or process death.
     */
    public TV_stenosis() {
    }

    /**
     * Packs the two strings into the arguments Bundle, which the framework restores along with the
     * fragment, unlike ordinary fields.
     */
    public static TV_stenosis newInstance(String param1, String param2) {
        TV_stenosis fragment = new TV_stenosis();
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

        View rootview = inflater.inflate(R.layout.tv_stenosis, container, false);

        ImageView infoImageView = rootview.findViewById(R.id.image_info);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                // Each TV screen passes its own integer to the shared dialog factory, and this one
                // uses 22.
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(22);
                dialogFragment.show(fm, "String");
            }
        });

        ImageView backImageView = rootview.findViewById(R.id.image_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NullPointerException instead of silently doing nothing if the fragment
                // has already been detached from its activity.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        return rootview;

    }

}
