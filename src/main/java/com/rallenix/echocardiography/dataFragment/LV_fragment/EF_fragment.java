/*
 * Inflates a layout and wires two handlers. The back icon hands off to the activity's back
 * handling, and the info icon shows InfoDialogFragment built with index 4. No other state is kept;
 * the argument strings are only stored in the bundle.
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

import java.util.Objects;

public class EF_fragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public EF_fragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the arguments bundle, which the platform keeps when it recreates
     * the fragment.
     */
    public static EF_fragment newInstance(String param1, String param2) {
        EF_fragment fragment = new EF_fragment();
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.ef_fragment, container, false);


        ImageView backButton = view.findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws NullPointerException if the fragment was detached before
                // the click is handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });

        ImageView buttonInfo = view.findViewById(R.id.image_info);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                // Passes index 4 to InfoDialogFragment.newInstance. getFragmentManager supplies
                // the manager that shows the dialog under the tag "String".
                InfoDialogFragment.newInstance(4).show(fm, "String");

            }
        });
        return view;
    }
}
