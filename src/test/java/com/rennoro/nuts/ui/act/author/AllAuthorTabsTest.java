package com.rennoro.nuts.ui.act.author;

import android.view.View;

import com.rennoro.nuts.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The authors screen's tab strip (FlycoTabLayout stand-in) names the pages and a tab click turns the pager. */
@RunWith(RobolectricTestRunner.class)
public class AllAuthorTabsTest {

    @Test
    public void tabClickSwitchesPage() {
        TestBackend.start();
        AllAuthorAct act = Robolectric.buildActivity(AllAuthorAct.class).setup().get();

        assertEquals("机构", act.slidingTabLayout.getTitleView(1).getText().toString());
        ((View) act.slidingTabLayout.getTitleView(1).getParent()).performClick();
        assertEquals(1, act.columnViewpager.getCurrentItem());
        assertEquals(1, act.slidingTabLayout.getCurrentTab());
    }
}
