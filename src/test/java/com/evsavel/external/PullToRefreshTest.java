/*
 * Checks two pull-to-refresh widgets under Robolectric by dragging them and counting the listener
 * calls they make. PullToRefreshLayout is checked first: it stays silent while both actions are
 * off, then runs one refresh or load at a time, and a short pull does nothing. XListView is
 * checked next: a footer tap loads only after load more is enabled, and a pull refreshes only
 * while pull refresh is enabled. JUnit makes a new instance of the class for each test, so both
 * counters start at zero in each one.
 */
package com.evsavel.external;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.evsavel.app.StandIn;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.external.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
    private Activity activity;
    /**
     * Raised by the refresh callback; the asserts read it after each drag.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives the view a fixed 480 by 800 size before any touch is sent. Before it is measured and
     * laid out the view has zero height, so drag coordinates up to 700 would not land inside it.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void pullToRefreshLayoutCallsEachOnlyWhileEnabledAndNotRunning() {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        layout.addView(new ScrollView(activity));
        layout.setRefreshListener(new BaseRefreshListener() {
            public void refresh() {
                refreshes++;
            }

            public void loadMore() {
                loads++;
            }
        });
        layout(layout);

        layout.setCanRefresh(false);
        layout.setCanLoadMore(false);
        // With both actions switched off, neither drag direction may reach the listener.
        StandIn.drag(layout, 100, 700);
        StandIn.drag(layout, 700, 100);
        assertEquals(0, refreshes);
        assertEquals(0, loads);

        layout.setCanRefresh(true);
        layout.setCanLoadMore(true);
        // From here the test expects a drag from 100 to 700 to start a refresh and a drag from 700
        // to 100 to start a load.
        StandIn.drag(layout, 100, 700);
        assertEquals(1, refreshes);
        StandIn.drag(layout, 100, 700);
        StandIn.drag(layout, 700, 100);
        // Summing both counters covers both drags at once: a second refresh or a load would each
        // push the total past 1.
        assertEquals("nothing starts while a refresh runs", 1, refreshes + loads);
        layout.finishRefresh();
        // Only after finishRefresh may the upward drag start a load.
        StandIn.drag(layout, 700, 100);
        assertEquals(1, loads);
        layout.finishLoadMore();
        // A 30-pixel pull, from 100 to 130, must not start a refresh.
        StandIn.drag(layout, 100, 130);
        assertEquals("a short pull does nothing", 1, refreshes);
    }

    @Test
    public void xListViewCallsItsListenerOnPullAndFooterTap() {
        XListView list = new XListView(activity);
        list.setXListViewListener(new XListView.IXListViewListener() {
            public void onRefresh() {
                refreshes++;
            }

            public void onLoadMore() {
                loads++;
            }
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        layout(list);
        // The last laid-out child is taken as the footer, so the list has to be laid out first.
        View footer = list.getChildAt(list.getChildCount() - 1);

        footer.performClick();
        assertEquals("load more is off until enabled", 0, loads);
        list.setPullLoadEnable(true);
        footer.performClick();
        // The second tap falls while the first load is still running, so it must not count.
        footer.performClick();
        assertEquals(1, loads);
        list.stopLoadMore();
        // After stopLoadMore the footer accepts a tap again, which makes the count 2.
        footer.performClick();
        assertEquals(2, loads);

        StandIn.drag(list, 100, 700);
        assertEquals(1, refreshes);
        list.stopRefresh();
        // The earlier refresh is stopped first, so the drag that follows is blocked only by the
        // disabled setting.
        list.setPullRefreshEnable(false);
        StandIn.drag(list, 100, 700);
        assertEquals(1, refreshes);
    }
}
