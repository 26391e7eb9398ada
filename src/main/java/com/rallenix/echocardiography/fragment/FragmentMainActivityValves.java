/*
 * Lays out four valve cards the same way as the chambers menu. Each tap starts MainActivityDuo
 * with FRAGMENT_NUMBER set to 5, 6, 7 or 8, and a saved setting switches the icons between two
 * drawable sets. The SharedPref reader is built in onCreate and read in onCreateView. The icon
 * views are kept in fields while the cards stay local. Listeners are attached before the icons are
 * themed, and no tap can arrive before the view is returned.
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
import com.rallenix.echocardiography.service.SharedPref;

import java.util.Objects;

public class FragmentMainActivityValves extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Package-visible. It is created in onCreate with the fragment's Context and read once per
     * onCreateView.
     */
    SharedPref mPreferencesSettings;

    /**
     * Reassigned on every onCreateView, so they always point at the views from the latest inflate.
     */
    ImageView iconMV, iconAV, iconTV, iconPV;

    /**
     * Holds the number sent by the most recent card tap. Each listener overwrites it immediately
     * before building its Intent, so no Intent carries a stale value.
     */
    private int numberFragment = 0;
    private final String numberFragmentString = "FRAGMENT_NUMBER";

    public FragmentMainActivityValves() {
    }


    public static FragmentMainActivityValves newInstance(String param1, String param2) {
        FragmentMainActivityValves fragment = new FragmentMainActivityValves();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferencesSettings = new SharedPref(Objects.requireNonNull(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main_activity_valves, container, false);

        iconMV = rootView.findViewById(R.id.m_valve);
        iconAV = rootView.findViewById(R.id.a_valve);
        iconTV = rootView.findViewById(R.id.t_valve);
        iconPV = rootView.findViewById(R.id.p_valve);

        CardView card5 = rootView.findViewById(R.id.card5_fragment_valves_MV);
        // The number sent follows the card, not the icon order: card6 (the TV id) sends 6 and
        // card7 (the AV id) sends 7, while the icon fields run MV, AV, TV, PV.
        CardView card6 = rootView.findViewById(R.id.card6_fragment_valves_TV);
        CardView card7 = rootView.findViewById(R.id.card7_fragment_valves_AV);
        CardView card8 = rootView.findViewById(R.id.card8_fragment_valves_PV);

        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 5;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 6;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        card7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 7;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        card8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberFragment = 8;
                Intent mainIntent = new Intent(getActivity(), MainActivityDuo.class);
                mainIntent.putExtra(numberFragmentString, numberFragment);
                startActivity(mainIntent);
            }
        });

        // Exactly 1 chooses the non-dark drawables; any other stored value chooses the _dark set,
        // so 0, for example, gives ic_mk_main_activity_icon_dark for the MV icon.
        if (mPreferencesSettings.loadSettings() == 1) {

            iconMV.setImageResource(R.drawable.ic_mk_main_activity_icon_light);
            iconAV.setImageResource(R.drawable.ic_av_main_activity_icon);
            iconTV.setImageResource(R.drawable.ic_tk_main_activity_icon);
            iconPV.setImageResource(R.drawable.ic_pv_main_activity_icon);

        } else {

            iconMV.setImageResource(R.drawable.ic_mk_main_activity_icon_dark);
            iconAV.setImageResource(R.drawable.ic_av_main_activity_icon_dark);
            iconTV.setImageResource(R.drawable.ic_tk_main_activity_icon_dark);
            iconPV.setImageResource(R.drawable.ic_pv_main_activity_icon_dark);

        }

        return rootView;

    }

}
