/*
 * Drives the nearby-activity screen, the city picker and the distance-paged activity request under
 * Robolectric, with the test backend started before each test. The first test finds the list
 * fragment once the main looper has drained, then waits for rows. The second loads the cities,
 * clicks one in the picker's grid and checks that its name is saved in preferences. The third
 * fetches two pages through page and uses the great-circle distance from metres to check that each
 * page is sorted by distance and that the second page starts past the first page's cursor.
 */
package com.rennoro.nuts.ui.act.campaign.nearby;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;

import com.rennoro.nuts.TestBackend;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CityGroup;
import com.rennoro.nuts.model.CityModel;
import com.rennoro.nuts.model.GeoModel;
import com.rennoro.nuts.ui.act.campaign.SelectCityAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.rennoro.nuts.ui.act.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby activities: the list by distance, the next page past the last distance, the city choice. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /**
     * Fixed query point passed to every distance request; metres measures each returned activity
     * from this same point, so the two must stay in step.
     */
    private static final double LNG = 116.397, LAT = 39.948;

    @Before
    public void setUp() {
        // Each test needs the local backend running before any screen or model request goes out.
        TestBackend.start();
    }

    @Test
    public void theNearbyScreenListsActivities() {
        NearbyAct act = Robolectric.buildActivity(NearbyAct.class).setup().get();
        // Runs the posted main-thread work so the fragment transaction from setup has committed
        // before the fragments are listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NearbyFgm list = null;
        // If several NearbyFgm instances exist, the last one in the manager's list is kept; if
        // there are none, fgm stays null and the await condition throws.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFgm) list = (NearbyFgm) f;
        }
        final NearbyFgm fgm = list;
        await(() -> fgm.getDataSource().size() > 0);
    }

    @Test
    public void aChosenCityIsKeptForTheActivityLists() {
        // the program loads its cities when it starts
        CityGroup.getCities(RuntimeEnvironment.getApplication());
        // Waits until the asynchronous city load has filled the set that the picker's grid reads.
        await(() -> !CityModel.getHave().isEmpty());
        SelectCityAct act = Robolectric.buildActivity(SelectCityAct.class).setup().get();
        GridView cities = act.findViewById(R.id.city_grid);
        String name = ((CityModel) cities.getAdapter().getItem(1)).getName();
        // Clicks position 1 with id 1, the same item whose name was captured above, so the saved
        // preference can be compared with it.
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        assertTrue(act.isFinishing());
        // The preference read defaults to an empty string, so a choice that was never saved fails
        // the equality instead of throwing.
        assertEquals(name, PreferencesUtil.getPreferences("preference_city", ""));
    }

    /** One page as the fragment asks for it: from the given distance on, with the distance to go on from. */
    private static List<ActivityModel> page(int fromDistance, int[] last) {
        // The callback writes into final holders because an anonymous class can only capture
        // effectively final locals; last carries the next-page distance back to the caller.
        final List<ActivityModel> found = new ArrayList<>();
        final boolean[] done = new boolean[1];
        ActivityModel.getActivitiesByDistance(RuntimeEnvironment.getApplication(), LNG, LAT, fromDistance, null,
                new ActivityModel.ActivityListDistanceRequestCallback() {
                    @Override
                    public void onSuccess(boolean local, List<ActivityModel> activities, int distance) {
                        found.addAll(activities);
                        last[0] = distance;
                        done[0] = true;
                    }

                    @Override
                    public void onFailed(String err) {
                        // A failure still sets done so the wait returns, leaving found empty; the
                        // callers' size checks then fail.
                        done[0] = true;
                    }
                });
        await(() -> done[0]);
        return found;
    }

    private static double metres(ActivityModel a) {
        GeoModel.Coordinates c = a.getLocation().getCoordinates();
        double dLat = Math.toRadians(c.getLatitude() - LAT), dLng = Math.toRadians(c.getLongitude() - LNG);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(LAT)) * Math.cos(Math.toRadians(c.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine formula: h is the squared half-chord and 2·R·asin(√h) the great-circle
        // distance, with R = 6 371 000 m. For example, 0.001° of latitude gives about 111 m.
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void pagesComeNearestFirstAndTheNextStartsPastTheLastDistance() {
        int[] last = new int[1];
        List<ActivityModel> first = page(0, last);
        // The first page must hold exactly 20 activities.
        assertEquals(20, first.size());
        for (int i = 1; i < first.size(); i++) {
            assertTrue(metres(first.get(i - 1)) <= metres(first.get(i)));
        }
        int lastDistance = last[0];
        // The returned distance is the cursor for the next page, so it may not fall short of the
        // farthest row already returned.
        assertTrue(lastDistance >= metres(first.get(first.size() - 1)));

        Set<String> seen = new HashSet<>();
        for (ActivityModel a : first) seen.add(a.getId());
        List<ActivityModel> second = page(lastDistance, last);
        assertFalse(second.isEmpty());
        for (ActivityModel a : second) {
            assertFalse(seen.contains(a.getId()));
            // lastDistance is an int, so one metre of slack absorbs its rounding against this
            // double; for example, a row at 1234.6 m passes a cursor of 1235.
            assertTrue(metres(a) > lastDistance - 1);
        }
    }
}
