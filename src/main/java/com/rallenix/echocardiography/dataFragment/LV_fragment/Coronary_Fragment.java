/*
 * Shows a layout with an image whose alpha depends on a stored setting read through SharedPref,
 * plus a back icon and an info icon. The setting is read in onCreate, before the view is built,
 * and checked once in onCreateView.
 */
package com.rallenix.echocardiography.dataFragment.LV_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.InfoDialogFragment;
import com.rallenix.echocardiography.service.SharedPref;

import java.util.Objects;

public class Coronary_Fragment extends Fragment {
    /**
     * Created in onCreate, which runs before onCreateView, so it is already set when the alpha
     * check reads it.
     */
    SharedPref mPreferencesSettings;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public Coronary_Fragment() {
        // Required empty public constructor
    }

    public static Coronary_Fragment newInstance(String param1, String param2) {
        Coronary_Fragment fragment = new Coronary_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment has no activity at this point. SharedPref is built
        // with the activity.
        mPreferencesSettings = new SharedPref(Objects.requireNonNull(getActivity()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.coronary_frafment, container, false);

        ImageView backButton = view.findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if the fragment has been detached by the time the
                // click is handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        ImageView coronary_image = view.findViewById(R.id.coronary_image);
        // Only a return value of 0 changes the alpha. Any other value leaves the alpha that the
        // layout gave the image.
        if(mPreferencesSettings.loadSettings()==0){
            coronary_image.setImageAlpha(700);
        }



        ImageView buttonInfo = view.findViewById(R.id.image_info);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // Passes index 6 to InfoDialogFragment.newInstance and shows the dialog under the
                // tag "String".
                InfoDialogFragment.newInstance(6).show(fm, "String");

            }
        });

        return view;
    }
}
