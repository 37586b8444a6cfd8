/*
 * Exercises the 漫图 picture posts and the share callback activity. setUp starts an ApiServer,
 * builds MainActivity and switches to the 漫图 tab, so every test begins on the three-tab feed.
 * feed(tab) reaches a feed page by its FragmentPagerAdapter tag under the "tab1" fragment and
 * picks that tab's list id. count returns -1 until both the list and its adapter exist, so
 * StandIn.waitFor conditions can poll it safely. GraphicsMode NATIVE runs real Android graphics,
 * which the picture-height layout check, the saved image files and the PNGs written for the picker
 * need.
 */
package com.evsavel.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evsavel.app.R;
import com.evsavel.app.StandIn;
import com.evsavel.app.activity.MainActivity;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.apshare.ShareEntryActivity;
import com.evsavel.app.fragment.detail.PhotoDetailFragment;
import com.evsavel.app.fragment.dialog.DialogActivity;
import com.evsavel.app.fragment.diffusephoto.MyReleaseFragment;
import com.evsavel.app.fragment.release.ReleaseFragment;
import com.evsavel.app.fragment.search.SearchFragment;
import com.evsavel.app.fragment.search.SearchResultFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.view.MyProgressDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 漫图 and the share callback, from the 漫图 tab against the stand-in server; pictures are real ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MantuJobsTest {
    /**
     * Kept so detailFlowersSavesSharesAndComments can stop the server and check how failure is
     * handled.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandIn.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts on the 漫图 tab.
        StandIn.tap(main.findViewById(R.id.tv_tab_mantu));
    }

    /** The list of the feed's tab: 0 latest, 1 hot, 2 recommended. */
    private RecyclerView feed(int tab) {
        Fragment photos = main.getSupportFragmentManager().findFragmentByTag("tab1");
        Fragment page = photos.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vb_photo_list + ":" + tab);
        // The list id is indexed by tab: 0 is rv_latest, 1 is rv_hot and 2 is rv_recommend, so
        // only tabs 0 to 2 are valid.
        int[] ids = {R.id.rv_latest, R.id.rv_hot, R.id.rv_recommend};
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(ids[tab]);
    }

    private static String title(RecyclerView list, int position) {
        // Reads the post text shown in a row, which the tests use to identify a post.
        return ((android.widget.TextView) StandIn.row(list, position).findViewById(R.id.tv_user_comment_content)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void feedTabsInTwoColumnsPagedAndFlowered() {
        // The latest tab shows newest first: 10 posts headed by "漫图分享第14期". An upward drag from y
        // 700 to y 100 loads a second page of 4, for 14 in all, and a refresh brings the list back
        // to 10.
        StandIn.waitFor(() -> count(feed(0)) == 10);
        assertEquals(2, ((StaggeredGridLayoutManager) feed(0).getLayoutManager()).getSpanCount());
        assertEquals("漫图分享第14期", title(feed(0), 0));
        StandIn.drag((View) feed(0).getParent(), 700, 100);
        StandIn.waitFor(() -> count(feed(0)) == 14);
        StandIn.pullAndScroll(() -> feed(0));
        StandIn.waitFor(() -> count(feed(0)) == 10);

        ((ViewPager) main.findViewById(R.id.vb_photo_list)).setCurrentItem(1);
        StandIn.waitFor(() -> count(feed(1)) == 10);
        assertEquals("漫图分享第5期", title(feed(1), 0));


        ((ViewPager) main.findViewById(R.id.vb_photo_list)).setCurrentItem(2);
        StandIn.waitFor(() -> count(feed(2)) == 4);

        // Giving flowers as a guest opens the login screen. The same tap after logging in succeeds
        // and shows "收藏成功".
        StandIn.tap(StandIn.row(feed(0), 0).findViewById(R.id.ll_favs));
        StandIn.next(main, UserLoginFragment.class);
        StandIn.login("13800000003", "111111");
        StandIn.tap(StandIn.row(feed(0), 0).findViewById(R.id.ll_favs));
        StandIn.waitFor(() -> "收藏成功".equals(StandIn.lastToast()));
    }

    @Test
    public void detailFlowersSavesSharesAndComments() {
        // Logging in first makes the detail's flower tap succeed instead of leading to login.
        StandIn.login("13800000003", "111111");
        StandIn.waitFor(() -> count(feed(0)) == 10);
        StandIn.tap(StandIn.row(feed(0), 0));
        final PopActivity detail = StandIn.next(main, PhotoDetailFragment.class);
        StandIn.waitFor(() -> StandIn.text(detail, R.id.tv_user_name).equals("漫迷小王"));
        assertEquals("漫图分享第14期", StandIn.text(detail, R.id.tv_comment_content));
        final ListView pictures = (ListView) detail.findViewById(R.id.rv_photo);
        assertEquals(3, pictures.getAdapter().getCount());
        // Each 120x90 picture is laid out at the list's width, 320, one under another.
        StandIn.waitFor(() -> pictures.getChildCount() == 3 && pictures.getChildAt(0).getHeight() == 240
                && pictures.getChildAt(2).getHeight() == 240 && pictures.getHeight() >= pictures.getChildAt(2).getBottom());
        // The flower count goes from 5 to 6 only after the server confirms the flower.
        assertEquals("5", StandIn.text(detail, R.id.tv_favs_nums));
        StandIn.tap(detail.findViewById(R.id.ll_favs));
        StandIn.waitFor(() -> "送花成功".equals(StandIn.lastToast()));
        assertEquals("6", StandIn.text(detail, R.id.tv_favs_nums));

        // The top-right menu is a dialog. Save writes one file per picture into mantu_photo, which
        // is why 3 files are expected.
        StandIn.tap(detail.findViewById(R.id.toprightbtn));
        Dialog menu = ShadowDialog.getLatestDialog();
        StandIn.tap(menu.findViewById(R.id.save));
        StandIn.waitFor(() -> "保存成功".equals(StandIn.lastToast()));
        assertEquals(3, new File(Environment.getExternalStorageDirectory(), "mantu_photo").list().length);
        StandIn.tap(detail.findViewById(R.id.toprightbtn));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share));
        // The share dialog is looked up through getFragmentManager(), the framework manager, not
        // the support one.
        assertNotNull(detail.getFragmentManager().findFragmentByTag("SHARE_DIALOG"));

        StandIn.tap(detail.findViewById(R.id.ll_msg));
        // Robolectric only records started activities, so DialogActivity is built by hand from the
        // recorded intent.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(DialogActivity.class, intent).setup();
        Dialog shown = null;
        // The shown-dialog list also holds the menu and any progress dialogs, so the last one that
        // contains lv_comment is taken as the comment dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog.findViewById(R.id.lv_comment) != null ? dialog : shown;
        }
        final Dialog comments = shown;
        final ListView list = (ListView) comments.findViewById(R.id.lv_comment);
        // The post has no comments yet, so ll_no_content is visible.
        StandIn.waitFor(() -> list.getAdapter().getCount() == 0 && comments.findViewById(R.id.ll_no_content).getVisibility() == View.VISIBLE);
        // Sending an empty comment only shows a toast. Sending text adds one comment and updates
        // the header to "评论(1)条".
        StandIn.tap(comments.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", StandIn.lastToast());
        ((EditText) comments.findViewById(R.id.et_comment_content)).setText("画得真好");
        StandIn.tap(comments.findViewById(R.id.tv_send));
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("评论(1)条", ((android.widget.TextView) comments.findViewById(R.id.tv_comment_nums)).getText());

        // Comments that can't be had close their loading dialog.
        server.stop();
        // The same intent is reused while the server is down, so loading the comments fails with
        // the network-error toast.
        Robolectric.buildActivity(DialogActivity.class, intent).setup();
        StandIn.waitFor(() -> "网络错误，请检查网络设置".equals(StandIn.lastToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No MyProgressDialog may still be showing after the failure.
            assertFalse(dialog instanceof MyProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void searchListsMatchingPosts() {
        // The keyword is stored as the only history entry, and its search returns 4 posts headed
        // by "漫图分享第13期".
        StandIn.tap(main.findViewById(R.id.ll_search));
        PopActivity search = StandIn.next(main, SearchFragment.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("手绘");
        StandIn.tap(search.findViewById(R.id.tv_search));
        assertEquals(Arrays.asList("手绘"), SharedPrefsUtil.getInstance(main).getSearchHistory());
        final PopActivity results = StandIn.next(search, SearchResultFragment.class);
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_search);
        StandIn.waitFor(() -> count(list) == 4);
        assertEquals("漫图分享第13期", title(list, 0));
    }

    /**
     * Writes a 40x30 PNG in a single colour into the public Pictures folder so the picker has
     * images to offer. mkdirs covers a missing folder, and try-with-resources closes the stream
     * even if compress fails.
     */
    private static void picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void releaseAPostWithPicturesFromThePicker() throws Exception {
        // The first release tap as a guest leads to login, so the second tap, after logging in,
        // opens the release screen.
        StandIn.tap(main.findViewById(R.id.ll_release));
        StandIn.next(main, UserLoginFragment.class);
        StandIn.login("13800000003", "111111");
        picture("a.png", 0xFF336699);
        picture("b.png", 0xFF993366);
        // The permission is granted before the release screen opens, with the two pictures above
        // already on storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StandIn.tap(main.findViewById(R.id.ll_release));
        final PopActivity release = StandIn.next(main, ReleaseFragment.class);
        GridView grid = (GridView) release.findViewById(R.id.noScrollgridview);
        // After item 0 is clicked, with the two pictures on storage, the grid holds 3 entries.
        grid.performItemClick(null, 0, 0);
        assertEquals(3, grid.getAdapter().getCount());
        // Releasing without a tag shows "请输入漫图标签". With tag and text filled in, the release
        // succeeds and finishes the screen.
        StandIn.tap(release.findViewById(R.id.ll_release));
        assertEquals("请输入漫图标签", StandIn.lastToast());
        ((EditText) release.findViewById(R.id.et_ad_title)).setText("原创");
        ((EditText) release.findViewById(R.id.edt_content)).setText("我的第一张漫图");
        StandIn.tap(release.findViewById(R.id.ll_release));
        StandIn.waitFor(release::isFinishing);
        assertEquals("发布成功", StandIn.lastToast());

        StandIn.waitFor(() -> count(feed(0)) == 10);
        // A pull-down refresh brings the new post to the top. The page is still capped at 10, and
        // tv_man_nums reads "2", matching the two pictures posted.
        StandIn.drag((View) feed(0).getParent(), 100, 700);
        StandIn.waitFor(() -> count(feed(0)) == 10 && title(feed(0), 0).equals("我的第一张漫图"));
        assertEquals("2", ((android.widget.TextView) StandIn.row(feed(0), 0).findViewById(R.id.tv_man_nums)).getText());
    }

    @Test
    public void myPostsDeleteAfterConfirming() {
        // The first user's own posts are reached from the user tab. The wait also covers
        // UserController being ready before rl_my_mantu is tapped.
        StandIn.login("13800000001", "123456");
        StandIn.tap(main.findViewById(R.id.tv_tab_user));
        StandIn.waitFor(() -> main.findViewById(R.id.rl_my_mantu) != null);
        StandIn.waitFor(() -> com.evsavel.app.controller.UserController.getInstance().isUserReady());
        StandIn.tap(main.findViewById(R.id.rl_my_mantu));
        final PopActivity mine = StandIn.next(main, MyReleaseFragment.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_hot);
        StandIn.waitFor(() -> count(list) == 7);
        // Cancelling the confirm dialog deletes nothing. Submitting it removes the first post,
        // leaving 6 headed by "漫图分享第12期".
        StandIn.tap(StandIn.row(list, 0).findViewById(R.id.ll_delete));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals(7, count(list));
        StandIn.tap(StandIn.row(list, 0).findViewById(R.id.ll_delete));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        StandIn.waitFor(() -> count(list) == 6);
        assertEquals("漫图分享第12期", title(list, 0));
        StandIn.tap(StandIn.row(list, 0).findViewById(R.id.ll_favs));
        StandIn.waitFor(() -> "收藏成功".equals(StandIn.lastToast()));

        // With 10 posts left, the feed's next page comes back empty and the feed stays on show.
        for (int left = 5; left >= 3; left--) {
            StandIn.tap(StandIn.row(list, 0).findViewById(R.id.ll_delete));
            StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
            // The loop variable changes, so its value is copied into a final local for the lambda
            // to capture.
            final int posts = left;
            StandIn.waitFor(() -> count(list) == posts);
        }
        // Back on the feed, loading more asks for a page the server returns empty, and
        // StandIn.answered() comes before the checks.
        StandIn.tap(main.findViewById(R.id.tv_tab_mantu));
        StandIn.waitFor(() -> count(feed(0)) == 10);
        StandIn.loadMore(() -> feed(0));

        StandIn.answered();


        // The empty page must neither hide the feed nor change its 10 rows.
        assertEquals(View.VISIBLE, feed(0).getVisibility());
        assertEquals(10, count(feed(0)));
    }


    @Test
    public void shareCallbackActivityIsRegisteredAndStarts() throws Exception {
        // getActivityInfo throws for a component the manifest does not declare, so the
        // assertNotNull passes only when ShareEntryActivity is registered. The activity finishes
        // itself as soon as it starts.
        Activity activity = Robolectric.buildActivity(ShareEntryActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        assertNotNull(main.getPackageManager().getActivityInfo(new ComponentName(main, ShareEntryActivity.class), 0));
        assertTrue(activity.isFinishing());
    }
}
