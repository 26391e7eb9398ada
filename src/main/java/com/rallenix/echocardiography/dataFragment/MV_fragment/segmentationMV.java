/*
 * Inflates a fixed layout and wires only two buttons. The info button opens the shared dialog and
 * the back button forwards to the host activity. No data is bound to the layout and no state is
 * kept.
 */
package com.rallenix.echocardiography.dataFragment.MV_fragment;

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

public class segmentationMV extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public segmentationMV() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the argument bundle, as the framework requires the empty
     * constructor for recreation.
     */
    public static segmentationMV newInstance(String param1, String param2) {
        segmentationMV fragment = new segmentationMV();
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
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_segmentation_m_v, container, false);

        ImageView iv = view.findViewById(R.id.image_info);
        iv.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            // Passes 21 to the dialog factory to choose the info content shown.
            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(21);
            dialogFragment.show(fm, "String");
        });

        ImageView imageBack = view.findViewById(R.id.image_back);
        // requireNonNull throws if the fragment has no host activity when tapped.
        imageBack.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());

        return view;
    }
}
