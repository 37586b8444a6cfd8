/*
 * End-to-end tests of MainActivity's user tab (我的) against the local API server, reseeded before
 * each test by StandIn.start. setUp builds MainActivity and switches to the user tab; tests log in
 * through the real login screen, then use open, which taps a row and builds the PopActivity that
 * tap started after checking its fragment class. A return to the tab is played by pausing and
 * resuming the controller, after which back waits for the refetched user name. Server replies come
 * through AsyncTask's serial executor, which the hold helper blocks to stage a race in the charge
 * test.
 */
package com.evsavel.app.jobs;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evsavel.app.R;
import com.evsavel.app.StandIn;
import com.evsavel.app.activity.MainActivity;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.fragment.history.ManhuaReadListFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.app.fragment.message.MessageFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.pay.WalletFragment;
import com.evsavel.app.fragment.setting.OtherSettingFragment;
import com.evsavel.app.fragment.user.UserEditInfoFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.app.view.MySwipListView;
import com.quanenor.api.table.MessageTable;
import com.evsavel.btc.protocol.SESSION;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的: log in, profile, settings, wallet, charge, read history and messages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Kept so tests can pause and resume MainActivity and make it fetch the user again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        StandIn.tap(main.findViewById(R.id.tv_tab_user));
    }

    /** Back on 我的 after another screen, which fetches the user again. */
    private void back(String name) {
        // Waiting on the account label, not just the resume, makes sure the fetched user has
        // reached the screen.
        controller.pause().resume();
        StandIn.waitFor(() -> StandIn.text(main, R.id.tv_user_id).equals("会员账户：" + name));
    }

    private PopActivity open(int row, Class<?> fragment) {
        // StandIn.next fails unless this tap started an activity whose fragment extra names the
        // given class.
        StandIn.tap(main.findViewById(row));
        return StandIn.next(main, fragment);
    }

    @Test
    public void logInEditTheNameAndSignOut() {
        // While logged out, each of these eight rows must open the login screen instead of its
        // own.
        for (int row : new int[]{R.id.fl_user_info, R.id.rl_my_account, R.id.tv_recharge, R.id.rl_my_mantu,
                R.id.rl_my_attention, R.id.rl_my_read, R.id.rl_my_message, R.id.rl_my_setting}) {
            open(row, UserLoginFragment.class);
        }
        // A wrong password ends login's wait through a new toast instead of a closed screen, and
        // the tab must stay in its logged-out layout.
        StandIn.login("13800000002", "wrong");
        assertEquals("密码错误", StandIn.lastToast());
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_usrwithoutlogin).getVisibility());

        StandIn.login("13800000002", "654321");
        back("画师阿青");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_usrlogin).getVisibility());
        assertEquals("有效期：2025-01-01", StandIn.text(main, R.id.tv_user_end_time));

        // The edit screen is prefilled with the current name; saving closes it, and back then
        // waits for the new name on the tab.
        PopActivity edit = open(R.id.fl_user_info, UserEditInfoFragment.class);
        assertEquals("画师阿青", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_username)).setText("阿青");
        StandIn.tap(edit.findViewById(R.id.tv_save));
        StandIn.waitFor(edit::isFinishing);
        back("阿青");

        PopActivity settings = open(R.id.rl_my_setting, OtherSettingFragment.class);
        // The finish and the cleared token are checked after only one idled frame, so sign-out
        // must not wait on a server reply.
        StandIn.tap(settings.findViewById(R.id.tv_signout));
        assertTrue(settings.isFinishing());
        assertNull(SESSION.getInstance().token);
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_usrwithoutlogin).getVisibility());
        // After sign-out, the account row leads to login again.
        open(R.id.rl_my_account, UserLoginFragment.class);
    }

    @Test
    public void walletListsTheRechargesPaged() {
        StandIn.login("13800000001", "123456");
        back("漫迷小王");
        PopActivity wallet = open(R.id.rl_my_account, WalletFragment.class);
        final ListView list = (ListView) wallet.findViewById(R.id.lv_Balance_of_payments);
        // The count grows from 1 + 10 + 2 to 1 + 12 + 2 once the last row is tapped, so that last
        // row loads the next page and this user has 12 records in the seeded data.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 10 + 2);
        assertEquals("320", list.getAdapter().getItem(1));
        StandIn.tap(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1 + 12 + 2);
    }

    @Test
    public void chargeListsAndroidItemsAndThePaymentFails() throws InterruptedException {
        StandIn.login("13800000001", "123456");
        back("漫迷小王");
        PopActivity charge = open(R.id.tv_recharge, ChargeFragment.class);
        final GridView items = (GridView) charge.findViewById(R.id.gv_charge_list);
        // Three items must come from the server before buying is tried.
        StandIn.waitFor(() -> items.getAdapter().getCount() == 3);
        assertEquals("1元=100漫币，充值后立即到账", StandIn.text(charge, R.id.tv_tip));
        // Tapping the checked box clears the payment choice, so buying is refused with a toast;
        // tapping the unchecked box picks it again.
        StandIn.tap(charge.findViewById(R.id.iv_checkboc_checked));
        StandIn.tap(charge.findViewById(R.id.tv_read_now));
        assertEquals("请选择支付方式", StandIn.lastToast());
        StandIn.tap(charge.findViewById(R.id.iv_checkboc_unchecked));
        // Selects the second item (position 1, id 1); buying then ends with the 支付失败 toast and the
        // screen finishing.
        items.performItemClick(items.getChildAt(1), 1, 1);
        StandIn.tap(charge.findViewById(R.id.tv_read_now));
        StandIn.waitFor(() -> "支付失败".equals(StandIn.lastToast()));
        assertTrue(charge.isFinishing());

        // With a second argument of 4, the buy button finishes the screen with result code 7
        // instead of starting a payment.
        final PopActivity gated = Robolectric.buildActivity(PopActivity.class, PopActivity.intentFor(
                RuntimeEnvironment.getApplication(), ChargeFragment.newInstance(null, "4"))).setup().get();
        final GridView gatedItems = (GridView) gated.findViewById(R.id.gv_charge_list);
        StandIn.waitFor(() -> gatedItems.getAdapter().getCount() == 3);
        StandIn.tap(gated.findViewById(R.id.tv_read_now));
        StandIn.waitFor(gated::isFinishing);
        assertEquals(7, shadowOf(gated).getResultCode());

        // Leaving once the items have come, before the settings have, closes the screen without a fault.
        CountDownLatch itemsSent = hold(new CountDownLatch(1));
        // The first stop is queued before the screen is built, so the screen's item request waits
        // behind it.
        ActivityController<PopActivity> leaving = Robolectric.buildActivity(PopActivity.class, PopActivity.intentFor(
                RuntimeEnvironment.getApplication(), ChargeFragment.newInstance(null, ""))).setup();
        CountDownLatch itemsAnswered = new CountDownLatch(1);
        // Queued after the item request, this second stop signals itemsAnswered once that request
        // has run, then blocks the settings request.
        CountDownLatch settingsSent = hold(itemsAnswered);
        itemsSent.countDown();
        assertTrue(itemsAnswered.await(10, TimeUnit.SECONDS));
        // Idling delivers the items answer while the settings request is still held.
        shadowOf(Looper.getMainLooper()).idle();
        leaving.get().onBackPressed();
        leaving.pause().stop().destroy();
        // Only now does the settings request run; answered waits for it and idles the looper, so
        // its answer reaches the destroyed screen and any exception there fails the test.
        settingsSent.countDown();
        StandIn.answered();
    }


    /** A stop in the line of the app's requests, which go out one after another: later ones wait until it is released. */
    private static CountDownLatch hold(final CountDownLatch reached) {
        final CountDownLatch release = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            reached.countDown();
            try {
                // The await's result is ignored, so a stop that is never released holds the queue
                // for at most 10 seconds instead of failing.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        return release;
    }

    @Test
    public void readHistoryOpensTheReaderAndClears() {
        StandIn.login("13800000001", "123456");
        back("漫迷小王");
        final PopActivity history = open(R.id.rl_my_read, ManhuaReadListFragment.class);
        final ListView list = (ListView) history.findViewById(R.id.lv_read);
        // The first page of read history holds 10 entries.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        final View scroll = (View) list.getParent();
        // The list's parent does the scrolling: scrolling it to the bottom and dragging up on its
        // own parent asks for the next page, taking the count to 12.
        scroll.scrollTo(0, 100000);
        StandIn.waitFor(() -> !scroll.canScrollVertically(1));
        StandIn.drag((View) scroll.getParent(), 700, 100);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 12);
        // Position 11, the last entry, must open the reader with param1 of 1 from the seeded data.
        list.performItemClick(null, 11, 11);
        PopActivity reader = StandIn.next(history, ManHuaLookFragment.class);
        assertEquals("1", StandIn.arg(reader, "param1"));

        // The top-right button asks for confirmation in a dialog; confirming empties the list, and
        // a reopened screen shows its empty view.
        StandIn.tap(history.findViewById(R.id.toprightbtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.findViewById(R.id.submit));
        StandIn.waitFor(() -> "清空成功".equals(StandIn.lastToast()));
        assertEquals(0, list.getAdapter().getCount());
        final PopActivity again = open(R.id.rl_my_read, ManhuaReadListFragment.class);
        StandIn.waitFor(() -> again.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void messagesPageRefreshAndSlideToDelete() {
        StandIn.login("13800000001", "123456");
        back("漫迷小王");
        PopActivity messages = open(R.id.rl_my_message, MessageFragment.class);
        final ListView list = (ListView) messages.findViewById(R.id.collect_list);
        // Messages come 30 at first, then 35 after the last row is tapped, always with two rows
        // beyond the messages; a downward drag then refreshes back to a first page of 10.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 30 + 2);
        StandIn.tap(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        StandIn.waitFor(() -> list.getAdapter().getCount() == 35 + 2);
        StandIn.drag(list, 100, 700);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 10 + 2);

        View row = list.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        // A leftward swipe of 200 pixels from near the right edge, in ten 20-pixel moves through
        // the row's middle, must slide the row open by exactly the list's right view width.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 200, y, 0));
        assertEquals(((MySwipListView) list).getRightViewWidth(), row.getScrollX());
        // The count drops from 12 to 11 at once, with no wait for the server.
        StandIn.tap(row.findViewById(R.id.tv_delete));
        assertEquals(9 + 2, list.getAdapter().getCount());
        assertEquals("系统消息34", ((MessageTable) list.getAdapter().getItem(1)).title);
    }
}
