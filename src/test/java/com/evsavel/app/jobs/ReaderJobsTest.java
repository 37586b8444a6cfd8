/*
 * Tests the chapter reader, its settings and the comic comments. read() builds a PopActivity that
 * hosts ManHuaLookFragment for a chapter and comic, then waits until the title shows, so the
 * callers act on a loaded chapter. page() returns the HTML last passed to the reader's WebView
 * through loadData, read from its Robolectric shadow. The tests cover likes, chapter navigation,
 * the gates for guests and paid chapters, night and flip modes, sharing, and the latest and hot
 * comment lists. setUp starts the server without keeping it, since no test here stops it.
 */
package com.evsavel.app.jobs;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.evsavel.app.R;
import com.evsavel.app.StandIn;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.event.JumpEvent;
import com.evsavel.app.fragment.comment.CommentSwitchFragment;
import com.evsavel.app.fragment.detail.MandetailTotalFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.tframework.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader, its settings and the comic comments, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    private static PopActivity read(String chapterId, String comicId, final String title) {
        final PopActivity reader = Robolectric.buildActivity(PopActivity.class, PopActivity.intentFor(
                RuntimeEnvironment.getApplication(), ManHuaLookFragment.newInstance(chapterId, comicId))).setup().get();
        // The title is compared exactly, so passing the wrong expected title makes the wait fail.
        StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_title).equals(title));
        return reader;
    }

    private static String page(PopActivity reader) {
        return shadowOf((WebView) reader.findViewById(R.id.wv_manhua)).getLastLoadData().data;
    }

    @Test
    public void guestReadsLikesOnceAndWalksTheChapters() {
        // Chapter 11 of comic 3 opens as a guest. A guest's like raises the count from 1 to 2
        // once, and the second tap only shows "已经点过赞了".
        final PopActivity reader = read("11", "3", "第1话");
        assertTrue(page(reader).contains("灵剑山 第1话"));
        assertEquals("赞1", StandIn.text(reader, R.id.tv_zan_nums));
        StandIn.tap(reader.findViewById(R.id.ll_zan));
        StandIn.tap(reader.findViewById(R.id.ll_zan));
        assertEquals("赞2", StandIn.text(reader, R.id.tv_zan_nums));
        assertEquals("已经点过赞了", StandIn.lastToast());

        // The first chapter has no previous one, so the up button only shows a toast.
        StandIn.tap(reader.findViewById(R.id.ll_up));
        assertEquals("没有上一篇了", StandIn.lastToast());
        for (int chapter = 2; chapter <= 5; chapter++) {
            StandIn.tap(reader.findViewById(R.id.ll_next));
            // The title is rebuilt on each pass, from 第2话 to 第5话, and is final so the lambda can
            // capture it.
            final String title = "第" + chapter + "话";
            StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_title).equals(title));
        }
        // 第5话 is the last chapter, so next only shows a toast. iv_forward then goes back one
        // chapter, to 第4话.
        StandIn.tap(reader.findViewById(R.id.ll_next));
        assertEquals("没有下一篇了", StandIn.lastToast());
        StandIn.tap(reader.findViewById(R.id.iv_forward));
        StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_title).equals("第4话"));

        // On comic 1, a guest trying the next chapter or sending a comment is sent to login.
        final PopActivity gated = read("3", "1", "第3话");
        StandIn.tap(gated.findViewById(R.id.ll_next));
        StandIn.next(gated, UserLoginFragment.class);
        StandIn.tap(gated.findViewById(R.id.tv_send));
        StandIn.next(gated, UserLoginFragment.class);
    }

    @Test
    public void userLikesCommentsAndChoosesAChapterFromAll() {
        StandIn.login("13800000001", "123456");
        final PopActivity reader = read("3", "1", "第3话");
        StandIn.tap(reader.findViewById(R.id.ll_zan));
        StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_zan_nums).equals("赞4"));
        // A fresh reader for the same chapter already shows "赞4" and refuses a second like, so the
        // like is kept by the server for this user.
        final PopActivity again = read("3", "1", "第3话");
        assertEquals("赞4", StandIn.text(again, R.id.tv_zan_nums));
        StandIn.tap(again.findViewById(R.id.ll_zan));
        assertEquals("已经点过赞了", StandIn.lastToast());

        // Tapping the follow button turns its label to "关注".
        StandIn.tap(reader.findViewById(R.id.ll_attention));
        StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_attention).equals("关注"));

        StandIn.tap(reader.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", StandIn.lastToast());
        ((EditText) reader.findViewById(R.id.et_word)).setText("第三话真好看");
        StandIn.tap(reader.findViewById(R.id.tv_send));
        final RecyclerView comments = (RecyclerView) reader.findViewById(R.id.rv_comment);
        // After the comment is sent, the list shows 10 rows and the comment appears in tv_comment.
        StandIn.waitFor(() -> comments.getAdapter().getItemCount() == 10 && StandIn.text(reader, R.id.tv_comment).equals("第三话真好看"));
        StandIn.tap(StandIn.row(comments, 0).findViewById(R.id.iv_good));
        StandIn.waitFor(() -> "点赞成功".equals(StandIn.lastToast()));

        // For the logged-in user the next chapter opens the charge screen, with param2 "3".
        StandIn.tap(reader.findViewById(R.id.ll_next));
        PopActivity charge = StandIn.next(reader, ChargeFragment.class);
        assertEquals("3", StandIn.arg(charge, "param2"));

        StandIn.tap(reader.findViewById(R.id.tv_all));
        ShadowActivity shadow = shadowOf(reader);
        // tv_all starts the detail for a result, and the "fragment" extra names
        // MandetailTotalFragment.
        ShadowActivity.IntentForResult all = shadow.getNextStartedActivityForResult();
        assertEquals(MandetailTotalFragment.class.getName(), all.intent.getStringExtra("fragment"));
        PopActivity detail = Robolectric.buildActivity(PopActivity.class, all.intent).setup().get();
        // A JumpEvent posted on the EventBus makes the detail finish. Its result code and intent
        // are then passed back to the reader.
        EventBus.getDefault().post(new JumpEvent("OK", "2"));
        assertTrue(detail.isFinishing());
        shadow.receiveResult(all.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // onResume is called directly on the reader fragment after the result is delivered, and
        // the reader then switches to 第2话.
        reader.getSupportFragmentManager().findFragmentById(R.id.fl_content).onResume();
        StandIn.waitFor(() -> StandIn.text(reader, R.id.tv_title).equals("第2话"));
    }

    @Test
    public void nightModeFlipModeAndShare() {
        final PopActivity reader = read("11", "3", "第1话");
        StandIn.tap(reader.findViewById(R.id.iv_setting));
        View dialog = reader.getFragmentManager().findFragmentByTag("SETTING_DIALOG").getView();
        StandIn.tap(dialog.findViewById(R.id.iv_night_switch));
        StandIn.tap(dialog.findViewById(R.id.iv_flip_mode));
        // Night mode sets the window brightness to 50/255 and saves "1". Turning night mode off
        // brings back BRIGHTNESS_OVERRIDE_NONE, while flip mode stays saved as "1".
        assertEquals(50 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(reader);
        assertEquals("1", prefs.getIsNightMode());
        assertEquals("1", prefs.getFlipMode());
        StandIn.tap(dialog.findViewById(R.id.iv_night_switch));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        StandIn.tap(reader.findViewById(R.id.iv_share));
        View share = reader.getFragmentManager().findFragmentByTag("SHARE_DIALOG").getView();
        StandIn.tap(share.findViewById(R.id.tv_share));
        // The share button starts a chooser whose wrapped send intent carries the share_text
        // string.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(reader.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void commentsLatestAndHotPagedLikedAndSent() {
        // The second user opens chapter 1 of comic 1 and goes to the comment screen, where the
        // latest tab loads 10 comments.
        StandIn.login("13800000002", "654321");
        final PopActivity reader = read("1", "1", "第1话");
        StandIn.tap(reader.findViewById(R.id.iv_comment));
        final PopActivity screen = StandIn.next(reader, CommentSwitchFragment.class);
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        final RecyclerView latest = (RecyclerView) pager.getChildAt(0).findViewById(R.id.my_rv);
        StandIn.waitFor(() -> latest.getAdapter().getItemCount() == 10);
        final View scroll = (View) latest.getParent();
        // 100000 is beyond any content height, so the scroll stops at the bottom. Only then does
        // the upward drag on the parent load more, bringing the list to 13.
        scroll.scrollTo(0, 100000);
        StandIn.waitFor(() -> !scroll.canScrollVertically(1));
        StandIn.drag((View) scroll.getParent(), 700, 100);
        StandIn.waitFor(() -> latest.getAdapter().getItemCount() == 13);
        // The hot tab's first comment has 10 likes, and liking it succeeds.
        StandIn.tap(screen.findViewById(R.id.tv_title_two));
        final RecyclerView hot = (RecyclerView) pager.getChildAt(1).findViewById(R.id.my_rv);
        StandIn.waitFor(() -> hot.getAdapter().getItemCount() == 10);
        assertEquals("10", ((android.widget.TextView) StandIn.row(hot, 0).findViewById(R.id.tv_good)).getText());
        StandIn.tap(StandIn.row(hot, 0).findViewById(R.id.iv_good));
        StandIn.waitFor(() -> "点赞成功".equals(StandIn.lastToast()));

        // Sending an empty comment only shows a toast. Sending text shows "评论成功".
        StandIn.tap(screen.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", StandIn.lastToast());
        ((EditText) screen.findViewById(R.id.et_word)).setText("热评第一");
        StandIn.tap(screen.findViewById(R.id.tv_send));
        StandIn.waitFor(() -> "评论成功".equals(StandIn.lastToast()));
        StandIn.tap(screen.findViewById(R.id.tv_title_one));
        // Back on the latest tab, the scroll returns to the top before the downward drag. The
        // refresh shows 10 comments with the new one first.
        scroll.scrollTo(0, 0);
        StandIn.drag((View) scroll.getParent(), 100, 700);
        StandIn.waitFor(() -> latest.getAdapter().getItemCount() == 10
                && ((android.widget.TextView) latest.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString().equals("热评第一"));
    }
}
