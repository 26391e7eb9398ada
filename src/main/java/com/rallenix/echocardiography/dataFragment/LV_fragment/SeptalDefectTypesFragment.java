/*
 * Shows a static image screen with a back arrow and an info button. SharedPref is created in
 * onCreate and read once in onCreateView to decide whether to change the image's alpha. The info
 * button opens the shared info dialog with selector 17.
 */
package com.rallenix.echocardiography.dataFragment.LV_fragment;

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

public class SeptalDefectTypesFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in onCreate; onCreateView reads the saved settings value from it.
     */
    SharedPref mPreferencesSettings;
    
    public static SeptalDefectTypesFragment newInstance(String param1, String param2) {
        SeptalDefectTypesFragment fragment = new SeptalDefectTypesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws NullPointerException if getActivity returns null.
        mPreferencesSettings = new SharedPref(Objects.requireNonNull(getActivity()));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_septal_defect_types, container, false);
        
        ImageView back = view.findViewById(R.id.image_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the back arrow to the activity's back handling; this throws if the
                // fragment has no activity at click time.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        
        ImageView image = view.findViewById(R.id.septal_image);
        // Only a stored setting of 0 changes the image alpha; any other value keeps the alpha from
        // the layout.
        if (mPreferencesSettings.loadSettings() == 0) {
            image.setImageAlpha(700);
        }
        
        ImageView info = view.findViewById(R.id.image_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                // Selector 17 picks which content the shared info dialog shows; it opens on this
                // fragment's manager under the tag "String".
                InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(17);
                dialogFragment.show(fm, "String");
            }
        });
        
        return view;
    }
}
