/*
 * Presents four chamber cards, picks their icon set from a saved setting, and turns each card tap
 * into an activity launch that carries an integer extra. onCreate builds the SharedPref reader
 * before onCreateView reads it. Three cards start MainActivityDuo with FRAGMENT_NUMBER set to 2, 3
 * or 4. The LA card instead starts MainActivityThree under a different extra key, FRAGMENT_VALUE,
 * set to 9.
 */
package com.rallenix.echocardiography.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.activity.MainActivityDuo;
import com.rallenix.echocardiography.activity.MainActivityThree;
import com.rallenix.echocardiography.service.SharedPref;

import java.util.Objects;

public class FragmentMainActivityChambers extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created in onCreate. onCreateView depends on it being non-null, which the lifecycle order of
     * onCreate before onCreateView provides.
     */
    private SharedPref mPreferencesSettings;

    /**
     * Scratch value shared by three card listeners. Each writes its own number here just before
     * putting it in the Intent, so after a tap it holds the last number sent.
     */
    private int numberFragment = 0;
    /**
     * Extra key for the MainActivityDuo launches only; card1 sends its 9 under the separate
     * literal key FRAGMENT_VALUE.
     */
    private final String numberFragmentString = "FRAGMENT_NUMBER";

    public FragmentMainActivityChambers() {
    }

    public static FragmentMainActivityChambers newInstance(String param1, String param2) {
        FragmentMainActivityChambers fragment = new FragmentMainActivityChambers();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedPref needs a Context, so it is built here after the fragment is attached rather
        // than in the constructor.
        mPreferencesSettings = new SharedPref(Objects.requireNonNull(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main_activity_chambers, container, false);

        ImageView iconLA = rootView.findViewById(R.id.left_atria);
        ImageView iconLV = rootView.findViewById(R.id.left_ventricle);
        ImageView iconRA = rootView.findViewById(R.id.right_atria);
        ImageView iconRV = rootView.findViewById(R.id.right_ventricle);

        // The variable numbers match the numbers sent on tap, not the order of these lines: card2
        // is the RA card and sends 2, and card3 is the LV card and sends 3.
        CardView card1 = rootView.findViewById(R.id.card1_fragment_chambersLA);
        CardView card3 = rootView.findViewById(R.id.card3_fragment_chambers_LV);
        CardView card2 = rootView.findViewById(R.id.card2_fragment_chambers_RA);
        CardView card4 = rootView.findViewById(R.id.card4_fragment_chambers_RV);

        // Only a stored value of exactly 1 selects the first icon set; every other value falls
        // through to the drawables whose names end in _dark.
        if (mPreferencesSettings.loadSettings() == 1) {

            iconLA.setImageResource(R.drawable.ic_la_main_activity_chambers_icon);
            iconLV.setImageResource(R.drawable.ic_lv_main_activity_icon);
            iconRA.setImageResource(R.drawable.ic_ra_main_activity_icon);
            iconRV.setImageResource(R.drawable.ic_rv_main_activity_icon);

        } else {

            iconLA.setImageResource(R.drawable.ic_la_main_activity_icon_dark);
            iconLV.setImageResource(R.drawable.ic_lv_main_activity_icon_dark);
            iconRA.setImageResource(R.drawable.ic_ra_main_activity_icon_dark);
            iconRV.setImageResource(R.drawable.ic_rv_main_activity_icon_dark);

        }

        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The LA card targets MainActivityThree with FRAGMENT_VALUE = 9 and, unlike the
                // other three cards, leaves numberFragment unchanged.
                Intent mainIntent = new Intent(getActivity(), MainActivityThree.class);
                mainIntent.putExtra("FRAGMENT_VALUE", 9);
                startActivity(mainIntent);
            }
        });

        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 2;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 3;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 4;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        return rootView;

    }

}
