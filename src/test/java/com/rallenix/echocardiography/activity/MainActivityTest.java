/*
 * Drives MainActivity under Robolectric. It checks that the container swaps between the chambers
 * and valves menus, and that cards and the calculator button start MainActivityDuo or
 * MainActivityThree with the expected extra. It also checks that the theme button stores a flipped
 * setting and the screen comes back with other icons. One controller field is shared by the
 * helpers, and click returns controller.get() after the looper idles, so tests read the activity
 * as it stands after the click.
 */
package com.rallenix.echocardiography.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.fragment.FragmentMainActivityChambers;
import com.rallenix.echocardiography.fragment.FragmentMainActivityValves;
import com.rallenix.echocardiography.service.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh controller that is only
     * created when the test calls setup.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    /**
     * Idling after the click lets fragment transactions and posted work finish before the test
     * asserts.
     */
    private MainActivity click(int id) {
        controller.get().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each start must be checked in the
     * order the clicks made them.
     */
    private void assertStarted(Class<?> activity, String key, int value) {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getIntExtra(key, 0));
    }

    @Test
    public void menusSwapAndTheirCardsOpenTheirTopics() {
        controller.setup();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FragmentMainActivityChambers);
        click(R.id.card3_fragment_chambers_LV);
        assertStarted(MainActivityDuo.class, "FRAGMENT_NUMBER", 3);
        // The left atrium card skips the Duo list and opens MainActivityThree directly with value
        // 9.
        click(R.id.card1_fragment_chambersLA);
        assertStarted(MainActivityThree.class, "FRAGMENT_VALUE", 9);

        click(R.id.button_valves);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FragmentMainActivityValves);
        click(R.id.card8_fragment_valves_PV);
        assertStarted(MainActivityDuo.class, "FRAGMENT_NUMBER", 8);
        click(R.id.button_chambers);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FragmentMainActivityChambers);

        click(R.id.button_calculator);
        assertStarted(MainActivityThree.class, "FRAGMENT_VALUE", 29);
    }

    @Test
    public void themeButtonFlipsTheStoredThemeForEveryScreen() {
        controller.setup();
        ShadowLooper.idleMainLooper();
        // The first tap stores 0 and shows the dark left atrium icon; the second restores 1 and
        // the light icon. getCreatedFromResId tells which drawable resource was loaded.
        MainActivity recreated = click(R.id.button_theme);
        assertEquals(0, new SharedPref(recreated).loadSettings());
        ImageView la = recreated.findViewById(R.id.left_atria);
        assertEquals(R.drawable.ic_la_main_activity_icon_dark, shadowOf(la.getDrawable()).getCreatedFromResId());

        recreated = click(R.id.button_theme);
        assertEquals(1, new SharedPref(recreated).loadSettings());
        la = recreated.findViewById(R.id.left_atria);
        assertEquals(R.drawable.ic_la_main_activity_chambers_icon, shadowOf(la.getDrawable()).getCreatedFromResId());
    }
}
