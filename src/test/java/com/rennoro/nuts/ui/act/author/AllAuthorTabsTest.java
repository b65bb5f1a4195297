package com.rennoro.nuts.ui.act.author;

import android.view.View;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

        // an author row's follow button carries a word, not just the background the adapter sets
        TextView follow = View.inflate(act, R.layout.item_all_author, null).findViewById(R.id.item_all_author_attend);
        assertFalse(follow.getText().toString().isEmpty());
    }
}
