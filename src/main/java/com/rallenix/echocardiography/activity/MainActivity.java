/*
 * Picks the theme from the stored setting before anything is inflated, then wires four buttons:
 * two put a fresh menu fragment into fragment_container, one flips the setting and rebuilds the
 * activity, and one starts MainActivityThree on screen 29. onCreate and the theme button share
 * mPreferencesSettings, so what the button writes is what the next onCreate reads.
 */
package com.rallenix.echocardiography.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.fragment.FragmentMainActivityChambers;
import com.rallenix.echocardiography.fragment.FragmentMainActivityValves;
import com.rallenix.echocardiography.service.SharedPref;
import com.rallenix.echocardiography.service.SingleFragmentActivityMethod;

/**
 * Home screen: switches the chambers and valves menus in R.id.fragment_container, flips the
 * stored theme and opens the calculator.
 */
public class MainActivity extends SingleFragmentActivityMethod {

    SharedPref mPreferencesSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPreferencesSettings = new SharedPref(this);
        // As in the other activities: 0 selects the dark theme, any other value the light one.
        if (mPreferencesSettings.loadSettings() == 0) {
            // setTheme has to run before super.onCreate and setContentView; views inflated before
            // it would keep the previous theme.
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After recreation the fragment manager restores the menu that was shown.
        if (savedInstanceState == null) {
            switchFragment(FragmentMainActivityChambers.newInstance("ds", "ds"), R.id.fragment_container);
        }
        findViewById(R.id.button_chambers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new fragment instance, so the menu starts from its initial
                // state every time.
                switchFragment(FragmentMainActivityChambers.newInstance("ds", "ds"), R.id.fragment_container);
            }
        });
        findViewById(R.id.button_valves).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(FragmentMainActivityValves.newInstance("ds", "ds"), R.id.fragment_container);
            }
        });
        findViewById(R.id.button_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the setting: 0 becomes 1 and any other value becomes 0, so a stored 0
                // (dark) turns into 1 (light). recreate() then reruns onCreate, which reads the
                // new value, and the saved state it passes keeps the current menu.
                mPreferencesSettings.setSetting(mPreferencesSettings.loadSettings() == 0 ? 1 : 0);
                recreate();
            }
        });
        findViewById(R.id.button_calculator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(MainActivity.this, MainActivityThree.class);
                // 29 is the FRAGMENT_VALUE the tests use to open the calculator screen of
                // MainActivityThree.
                mIntent.putExtra("FRAGMENT_VALUE", 29);
                startActivity(mIntent);
            }
        });
    }
}
