package com.evsavel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.user.UserLoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;


import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in API server for the tests, and driving the app as a user does. */
public class StandIn {
    private static ApiServer server;

    /** A fresh server seeded anew, the api.url setting pointed at it, and nobody logged in. */
    public static synchronized ApiServer start() {
        if (server != null) {
            server.stop();
        }
        try {
            server = new ApiServer(new File("stubs/api-server"), 0).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.url", server.url());
        UserController.getInstance().signout();
        return server;
    }

    /** Idles the main looper until the condition holds, as the app's AsyncTask answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The answers to every request sent so far, handed to the app: its requests go out one after another. */
    public static void answered() {
        CountDownLatch sent = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        try {
            assertTrue("timed out waiting", sent.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started last, opened; its fragment must be of the class. */
    public static PopActivity next(Activity from, Class<?> fragment) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(fragment.getName(), intent.getStringExtra("fragment"));
        return Robolectric.buildActivity(PopActivity.class, intent).setup().get();
    }

    /** The argument of the fragment that the screen hosts. */
    public static String arg(FragmentActivity screen, String key) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_content).getArguments().getString(key);
    }

    /** The row at the position, with the list laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in through the login screen, as a user does: until it closes or a new toast says why not. */
    public static void login(String tele, String password) {
        final PopActivity login = Robolectric.buildActivity(PopActivity.class,
                PopActivity.intentFor(RuntimeEnvironment.getApplication(), UserLoginFragment.newInstance())).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(tele);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        final Toast before = ShadowToast.getLatestToast();
        tap(login.findViewById(R.id.tv_login));
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != before);
    }

    /** A tap, then the frame that follows it (ButterKnife's listeners take one tap a frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A pull to refresh, then a scroll before the answer: the pull empties the list at once, so the scroll finds no old rows. */
    public static void pullAndScroll(Supplier<RecyclerView> list) {
        list.get().scrollToPosition(0);
        waitFor(() -> !list.get().canScrollVertically(-1));
        drag((View) list.get().getParent(), 100, 700);
        list.get().scrollBy(0, 2000);
    }

    /** Scrolled to its last row, then a pull up: the list asks for its next page. */
    public static void loadMore(Supplier<RecyclerView> list) {
        list.get().scrollToPosition(list.get().getAdapter().getItemCount() - 1);
        waitFor(() -> !list.get().canScrollVertically(1));
        drag((View) list.get().getParent(), 700, 100);
    }

    /** A finger going from fromY to toY in steps over the view, then lifted. */

    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
