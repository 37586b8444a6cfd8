/*
 * Drives the comic screens end to end under Robolectric. setUp starts an ApiServer through
 * StandIn.start(). Each test then builds MainActivity or a PopActivity that hosts one fragment,
 * acts on it with taps, drags and typed text, and checks list sizes, labels, toasts and the
 * arguments handed to the next screen. The helpers find fragments inside pagers by the
 * "android:switcher:<pagerId>:<position>" tag that FragmentPagerAdapter gives its pages, so
 * hotList and detailList can reach a list nested two or three fragments deep. startApp must run
 * before hotList, because hotList reads the main field. The expected counts and ids all come from
 * the data the server returns.
 */
package com.evsavel.app.jobs;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.evsavel.app.R;
import com.evsavel.app.StandIn;
import com.evsavel.app.activity.MainActivity;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.fragment.detail.MandetailTotalFragment;
import com.evsavel.app.fragment.home.HomeAttentionFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.search.ManhuaSearchFragment;
import com.evsavel.app.fragment.search.ManhuaSearchResultFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.tframework.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The comics, from the start against the stand-in server: home, followed, search, detail and chapters. */
@RunWith(RobolectricTestRunner.class)
public class ComicJobsTest {
    /**
     * Kept so a test can stop the server partway through, as detailShowsTheComicAndFollows does,
     * to force a network error.
     */
    private ApiServer server;
    /**
     * Set only by startApp, so it stays null in tests that build their own PopActivity through
     * openDetail.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    private void startApp() {
        // setup() takes the activity through create, start and resume. The wait then blocks until
        // the first hot category has rows, so every check after startApp starts from a loaded home
        // page.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> hotList(0) != null && hotList(0).getAdapter() != null && hotList(0).getAdapter().getItemCount() > 0);
    }

    private static Fragment page(Fragment parent, int pagerId, int position) {
        // Returns null while the pager has not yet made that page, which is why the callers check
        // for null at every level.
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    /** The comics list of the hot category at the position. */
    private RecyclerView hotList(int category) {
        // "tab0" is the home tab. Page 1 of vp_choose holds the hot categories, and its own
        // vb_hot_list pager holds one page per category.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        Fragment totalHot = page(home, R.id.vp_choose, 1);
        Fragment hot = totalHot == null ? null : page(totalHot, R.id.vb_hot_list, category);
        // Every missing fragment, view or page gives null instead of throwing, so the method can
        // be polled inside StandIn.waitFor conditions before anything has loaded.
        return hot == null || hot.getView() == null ? null : (RecyclerView) hot.getView().findViewById(R.id.rv_home_cate);
    }

    private static void click(RecyclerView list, int position, int viewId) {
        View item = StandIn.row(list, position);
        // A viewId of 0 means tap the whole row. Any other id taps that child of the row, as
        // R.id.tv_all does to open the detail instead of the reader.
        StandIn.tap(viewId == 0 ? item : item.findViewById(viewId));
    }

    @Test
    public void hotComicsPageRefreshAndOpen() {
        startApp();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tb_hot_cate);
        assertEquals(4, tabs.getTabCount());
        // The first page of a category holds 10 comics. Loading more then brings the list to 13, a
        // short second page of 3.
        assertEquals(10, hotList(0).getAdapter().getItemCount());
        // The list's parent is the pull-to-refresh container that the later drag acts on.
        View pull = (View) hotList(0).getParent();
        StandIn.loadMore(() -> hotList(0));
        StandIn.waitFor(() -> hotList(0).getAdapter().getItemCount() == 13);
        // The list is scrolled back to the top first, because the downward drag from y 100 to y
        // 700 only refreshes once the list cannot scroll up any further.
        hotList(0).scrollToPosition(0);
        StandIn.waitFor(() -> !hotList(0).canScrollVertically(-1));
        StandIn.drag(pull, 100, 700);
        // The refresh replaces the 13 rows with the first page of 10 again.
        StandIn.waitFor(() -> hotList(0).getAdapter().getItemCount() == 10);

        click(hotList(0), 0, 0);
        // Tapping the body of row 0 opens the reader, and tapping tv_all on row 1 opens the
        // detail. Each screen is checked by the argument the next PopActivity was given.
        PopActivity reader = StandIn.next(main, ManHuaLookFragment.class);
        assertEquals("1", StandIn.arg(reader, "param1"));
        click(hotList(0), 1, R.id.tv_all);
        PopActivity detail = StandIn.next(main, MandetailTotalFragment.class);
        assertEquals("2", StandIn.arg(detail, "param2"));

        ((ViewPager) main.findViewById(R.id.vb_hot_list)).setCurrentItem(3);
        // Category 3 has only 3 comics. Its third one has no content, so the tap shows the "暂无内容"
        // toast and starts no activity.
        StandIn.waitFor(() -> hotList(3).getAdapter() != null && hotList(3).getAdapter().getItemCount() == 3);
        click(hotList(3), 2, 0);
        assertEquals("暂无内容", StandIn.lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void followedComicsNeedALogin() {
        startApp();
        // While nobody is logged in, the followed tab shows the ll_empty_login view, and its
        // subtext leads to the login screen.
        StandIn.tap(main.findViewById(R.id.tv_home_attention));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_login).getVisibility());
        StandIn.tap(main.findViewById(R.id.ll_empty_subtext_login));
        StandIn.next(main, UserLoginFragment.class);

        // After logging in as the first user, the followed list is reached from the user tab. It
        // shows 10 comics, then 12 after loading more, and row 11 opens the reader with param1
        // "56".
        StandIn.login("13800000001", "123456");
        StandIn.tap(main.findViewById(R.id.tv_tab_user));
        StandIn.waitFor(() -> main.findViewById(R.id.rl_my_attention) != null);
        StandIn.tap(main.findViewById(R.id.rl_my_attention));
        final PopActivity followed = StandIn.next(main, HomeAttentionFragment.class);
        final RecyclerView list = (RecyclerView) followed.findViewById(R.id.rv_home_attention);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        StandIn.loadMore(() -> list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
        click(list, 11, 0);
        assertEquals("56", StandIn.arg(StandIn.next(followed, ManHuaLookFragment.class), "param1"));

        // A pull that finds nothing ends, so the next pull shows a comic followed meanwhile.
        StandIn.login("13800000003", "111111");
        // The third user follows nothing. The attention fragment is built straight into its own
        // PopActivity, so its empty view shows without going through MainActivity.
        final PopActivity none = Robolectric.buildActivity(PopActivity.class, PopActivity.intentFor(
                RuntimeEnvironment.getApplication(), HomeAttentionFragment.newInstance(null, null))).setup().get();
        StandIn.waitFor(() -> none.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        View pull = (View) none.findViewById(R.id.rv_home_attention).getParent();
        // This first pull happens while the list is empty. StandIn.answered() comes before the
        // follow, so the follow made in the detail below happens after that pull.
        StandIn.drag(pull, 100, 700);
        StandIn.answered();
        PopActivity detail = openDetail("1");
        StandIn.waitFor(() -> StandIn.text(detail, R.id.tv_attention).equals("+关注"));
        StandIn.tap(detail.findViewById(R.id.ll_attention));
        StandIn.waitFor(() -> StandIn.text(detail, R.id.tv_attention).equals("已关注"));
        // The same container is pulled a second time. The list must now be visible and hold the
        // one comic just followed.
        StandIn.drag(pull, 100, 700);
        final RecyclerView one = (RecyclerView) none.findViewById(R.id.rv_home_attention);
        StandIn.waitFor(() -> one.getVisibility() == View.VISIBLE && one.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchListsMatchesAndKeepsTheKeyword() {
        startApp();
        StandIn.tap(main.findViewById(R.id.iv_search));
        PopActivity search = StandIn.next(main, ManhuaSearchFragment.class);
        // Searching with an empty field opens the result screen listing every comic, 10 per page.
        StandIn.tap(search.findViewById(R.id.tv_search));
        PopActivity all = StandIn.next(search, ManhuaSearchResultFragment.class);
        final RecyclerView allList = (RecyclerView) all.findViewById(R.id.rv_search);
        StandIn.waitFor(() -> allList.getAdapter().getItemCount() == 10);
        // A keyword typed but not searched leaves the next page to the search on show.
        ((EditText) all.findViewById(R.id.search_et)).setText("海贼");
        StandIn.loadMore(() -> allList);

        // The next page still belongs to the unfiltered search on show, so the list grows to 20.
        StandIn.waitFor(() -> allList.getAdapter().getItemCount() == 20);
        // Pulling to refresh on the result screen uses the keyword now in the field, and the list
        // drops to its one match.
        StandIn.pullAndScroll(() -> allList);
        StandIn.waitFor(() -> allList.getAdapter().getItemCount() == 1);

        ((EditText) search.findViewById(R.id.search_et)).setText("海贼");
        StandIn.tap(search.findViewById(R.id.tv_search));
        // Only the keyword search is stored. The empty search made earlier left no entry, so the
        // history is exactly ["海贼"].
        assertEquals(Arrays.asList("海贼"), SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSearchHistory());

        final PopActivity results = StandIn.next(search, ManhuaSearchResultFragment.class);
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(list, 0, 0);
        // The single match opens the reader with param1 "6".
        assertEquals("6", StandIn.arg(StandIn.next(results, ManHuaLookFragment.class), "param1"));

        StandIn.tap(main.findViewById(R.id.iv_search));
        // Reopening search from main lists the stored keyword first in lv_history.
        ListView history = (ListView) StandIn.next(main, ManhuaSearchFragment.class).findViewById(R.id.lv_history);
        assertEquals("海贼", history.getAdapter().getItem(0));
    }

    /** The list of the detail's tab: 0 the comments of 详情, 1 the chapters of 全部. */
    private static RecyclerView detailList(PopActivity detail, int tab) {
        // The detail fragment sits in fl_content of the PopActivity, and its view_pager holds one
        // page per tab. The page must already exist, so this is called after openDetail returns.
        Fragment page = page(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content), R.id.view_pager, tab);
        return (RecyclerView) page.getView().findViewById(R.id.my_rv);
    }

    private PopActivity openDetail(String comicId) {
        // Builds the detail straight from an intent rather than through main, so it works in tests
        // that never call startApp.
        return Robolectric.buildActivity(PopActivity.class, PopActivity.intentFor(RuntimeEnvironment.getApplication(),
                MandetailTotalFragment.newInstance(null, comicId, "2"))).setup().get();
    }

    @Test
    public void detailShowsTheComicAndFollows() {
        // The third user is logged in before the detail opens, so the follow state shown is that
        // user's. Comic 1 starts unfollowed, with 2 tags and a like count of 10.
        StandIn.login("13800000003", "111111");
        final PopActivity detail = openDetail("1");
        StandIn.waitFor(() -> StandIn.text(detail, R.id.tv_name).equals("火影少年"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.fl_book_tag)).getChildCount());
        assertEquals("点赞量10", StandIn.text(detail, R.id.tv_hot_level));
        assertEquals("+关注", StandIn.text(detail, R.id.tv_attention));
        final RecyclerView comments = detailList(detail, 0);
        StandIn.waitFor(() -> comments.getAdapter().getItemCount() == 10);

        StandIn.tap(detail.findViewById(R.id.ll_attention));
        StandIn.waitFor(() -> StandIn.text(detail, R.id.tv_attention).equals("已关注"));
        // A second detail for the same comic opens already followed, so the follow is kept by the
        // server and not only by the first screen. Unfollowing there sets the label back to "+关注".
        final PopActivity again = openDetail("1");
        StandIn.waitFor(() -> StandIn.text(again, R.id.tv_attention).equals("已关注"));
        StandIn.tap(again.findViewById(R.id.ll_attention));
        StandIn.waitFor(() -> StandIn.text(again, R.id.tv_attention).equals("+关注"));

        click(comments, 0, R.id.iv_good);
        StandIn.waitFor(() -> "点赞成功".equals(StandIn.lastToast()));
        // After the like succeeds, the first comment's count reads "4".
        assertEquals("4", ((android.widget.TextView) StandIn.row(comments, 0).findViewById(R.id.tv_good)).getText());

        StandIn.tap(detail.findViewById(R.id.ll_keep_read));
        // Continue reading opens the reader with param1 "1".
        assertEquals("1", StandIn.arg(StandIn.next(detail, ManHuaLookFragment.class), "param1"));

        // A follow that fails leaves the label as it was.
        server.stop();
        // The second detail still shows "+关注" from the unfollow above, so the failed follow must
        // leave that label unchanged.
        StandIn.tap(again.findViewById(R.id.ll_attention));
        StandIn.waitFor(() -> "网络错误，请检查网络设置".equals(StandIn.lastToast()));
        assertEquals("+关注", StandIn.text(again, R.id.tv_attention));
    }


    @Test
    public void chaptersOpenFreeOnesAndGateTheRest() {
        // A guest opens comic 2 at the chapter tab, which lists 5 chapters. Row 3 is gated and
        // leads to login, while row 0 opens the reader with param1 "6".
        final PopActivity guest = openDetail("2");
        final RecyclerView chapters = detailList(guest, 1);
        StandIn.waitFor(() -> chapters.getAdapter().getItemCount() == 5);
        click(chapters, 3, 0);
        StandIn.next(guest, UserLoginFragment.class);
        click(chapters, 0, 0);
        assertEquals("6", StandIn.arg(StandIn.next(guest, ManHuaLookFragment.class), "param1"));

        // Once the first user is logged in, row 4 opens the charge screen with param2 "10". Liking
        // row 1 makes its count read "3".
        StandIn.login("13800000001", "123456");
        final PopActivity user = openDetail("2");
        final RecyclerView list = detailList(user, 1);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 5);
        click(list, 4, 0);
        assertEquals("10", StandIn.arg(StandIn.next(user, ChargeFragment.class), "param2"));
        click(list, 1, R.id.iv_zan);
        StandIn.waitFor(() -> ((android.widget.TextView) StandIn.row(list, 1).findViewById(R.id.tv_zan)).getText().toString().equals("3"));
    }
}
