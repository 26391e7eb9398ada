/*
 * Runs MainActivityDuo under Robolectric to check its list of topic headings: which titles a
 * section shows, their fill colours, what a tap starts, how the search view filters across
 * sections, and where the up arrow leads. Each test builds the activity with a FRAGMENT_NUMBER
 * extra through build, then calls open, which stores the activity and its RecyclerView in fields.
 * The rows arrive from a background thread or after a search delay. So waitForCount must see the
 * expected adapter count, and the main looper must have laid the rows out, before title or
 * getChildAt can read them.
 */
package com.rallenix.echocardiography.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.SharedPref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDuoTest {

    /**
     * Set by open and read by every later helper, so each test must call open before anything
     * else.
     */
    private MainActivityDuo activity;
    private RecyclerView list;

    /**
     * Only builds the controller without creating the activity, so a test can act on it first, for
     * example by locking its asset manager.
     */
    private ActivityController<MainActivityDuo> build(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityDuo.class)
                .putExtra("FRAGMENT_NUMBER", section);
        return Robolectric.buildActivity(MainActivityDuo.class, intent);
    }

    private void open(ActivityController<MainActivityDuo> controller) {
        activity = controller.setup().get();
        list = activity.findViewById(R.id.headingRecyclerView);
    }

    /** Waits for the list thread or the search timer, letting the main looper lay the list out. */
    private void waitForCount(int count) throws InterruptedException {
        // Polls at most 60 times at 50 ms, about three seconds, idling the main looper each round
        // so results posted from the other thread reach the adapter. It stops early once the count
        // matches.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra 100 ms of looper time lets layout and delayed posts run so child views exist.
        // The assert then fails the test if the count never arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /**
     * Position is a child index of the laid-out list, not an adapter position; the two match here
     * only because no test scrolls.
     */
    private String title(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.textTitleHeading)).getText().toString();
    }

    @Test
    public void sectionListsItsTopicsInTheirColoursAndATapOpensOne() throws Exception {
        open(build(3));
        waitForCount(9);
        assertEquals("LV mass", title(0));
        assertEquals("LV geometry", title(1));
        View first = list.getChildAt(0);
        // Rows in this section hide their subtitle, and each row's background is a
        // GradientDrawable whose fill colour differs per topic.
        assertEquals(View.GONE, first.findViewById(R.id.textSubtitleHeading).getVisibility());
        assertEquals(Color.parseColor("#C8E6C9"),
                ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#BBDEFB"),
                ((GradientDrawable) list.getChildAt(1).getBackground()).getColor().getDefaultColor());

        // Robolectric records the started intent instead of launching it; the second row leads to
        // MainActivityThree with FRAGMENT_VALUE 2.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityThree.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("FRAGMENT_VALUE", 0));
    }

    @Test
    public void topicsThatArriveAfterTheFirstLayoutAreShown() throws Exception {
        // Left un-setup so its asset manager can be locked before the activity is created.
        ActivityController<MainActivityDuo> controller = build(4);
        // The list thread reads its titles through the asset manager, whose lock keeps it waiting
        // until the empty grid has been laid out.
        synchronized (controller.get().getAssets()) {
            open(controller);
            // Setup has finished inside the lock, yet the list thread is still blocked, so the
            // grid is laid out empty.
            assertEquals(0, list.getChildCount());
        }
        // Once the lock is released the three titles arrive. Checking the child count, not just
        // the adapter count, shows that late data is laid out too.
        waitForCount(3);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void aTapWhileASearchIsPendingOpensTheTopicShown() throws Exception {
        open(build(3));
        waitForCount(9);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("STENOSIS", false);
        // The search timer has run, but the main looper has not yet shown its results.
        Thread.sleep(1000);
        // Sleeping without idling the main looper leaves the filtered results queued. The rows
        // still show section 3, and the tap must open the row on screen, value 2, rather than a
        // search hit.
        assertEquals("LV geometry", title(1));
        list.getChildAt(1).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("FRAGMENT_VALUE", 0));
    }

    @Test
    public void darkThemeShowsDarkColours() throws Exception {
        // Stored before the activity is created so it starts with setting 0, which this test
        // expects to give dark fills.
        new SharedPref(RuntimeEnvironment.getApplication()).setSetting(0);
        open(build(4));
        waitForCount(3);
        View area = list.getChildAt(2);
        assertEquals("RV area and volume", title(2));
        assertEquals(Color.parseColor("#8D3A00"), ((GradientDrawable) area.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void searchFindsTitlesOfEverySectionAndABlankQueryRestoresTheSection() throws Exception {
        open(build(3));
        waitForCount(9);
        SearchView search = activity.findViewById(R.id.search_view);
        // The upper-case query still matches titles such as Aortic stenosis, and the four hits
        // come from more than one section.
        search.setQuery("STENOSIS", false);
        waitForCount(4);
        assertEquals("Aortic stenosis", title(0));
        assertEquals("Pulmonary stenosis", title(3));
        // A query of one space counts as blank and brings back section 3's nine topics instead of
        // searching for a space.
        search.setQuery(" ", false);
        waitForCount(9);
        assertEquals("LV mass", title(0));
    }

    @Test
    public void upArrowLeadsHome() throws Exception {
        open(build(5));
        // The arrow navigates up, to the parent that the manifest names.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }
}
