/*
 * Checks MainActivity's bottom tabs against a freshly seeded local API server. The home tab's
 * category strip must fill with exactly four server categories in order, and tapping the mantu,
 * user and manhua tabs must each bring in that screen's views.
 */
package com.evsavel.app.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.evsavel.app.R;
import com.evsavel.app.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        // StandIn.start also signs out, which is why the user tab below must show its logged-out
        // panel.
        StandIn.start();
    }

    @Test
    public void startsOnTheHomeTabWithTheServersCategoriesAndEachTabOpens() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> {
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.tb_hot_cate);
            return tabs != null && tabs.getTabCount() == 4;
        });
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tb_hot_cate);
        assertEquals("热血", tabs.getTabAt(0).getText().toString());
        assertEquals("悬疑", tabs.getTabAt(3).getText().toString());

        activity.findViewById(R.id.tv_tab_mantu).performClick();
        // Polling for a view id from the target tab's layout confirms the switch, while waitFor
        // idles the main looper between checks.
        StandIn.waitFor(() -> activity.findViewById(R.id.tb_home) != null);
        activity.findViewById(R.id.tv_tab_user).performClick();
        StandIn.waitFor(() -> activity.findViewById(R.id.rl_my_setting) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_usrwithoutlogin).getVisibility());
        // No wait here, so the manhua pager must already exist straight after the click.
        activity.findViewById(R.id.tv_tab_manhua).performClick();
        assertNotNull(activity.findViewById(R.id.vp_choose));
    }
}
