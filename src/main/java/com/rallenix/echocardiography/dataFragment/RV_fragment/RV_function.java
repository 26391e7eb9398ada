/*
 * Inflates fragment_rv_function and wires two views: image_info opens an InfoDialogFragment built
 * with the number 19, and image_back calls the host activity's onBackPressed, which closes the
 * screen as the system back key would.
 */
package com.rallenix.echocardiography.dataFragment.RV_fragment;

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
 * Static topic screen: its layout with a back button and an info button.
 */
public class RV_function extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept public and empty so the framework can re-create the fragment through it; data must come
     * from newInstance's arguments.
     */
    public RV_function() {
    }

    public static RV_function newInstance(String param1, String param2) {
        RV_function fragment = new RV_function();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_rv_function, container, false);

        ImageView infoImageView = rootview.findViewById(R.id.image_info);
        infoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown through the manager that holds this fragment, under the tag
                // "String"; the tests find dialogs by that exact tag, so a different tag would
                // break their lookup.
                FragmentManager fm = getFragmentManager();
                InfoDialogFragment.newInstance(19).show(fm, "String");
            }
        });

        ImageView backImageView = rootview.findViewById(R.id.image_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws a NullPointerException if the fragment has already been detached when the
                // tap is handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        return rootview;
    }
}
