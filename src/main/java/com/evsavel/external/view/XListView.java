/*
 * A list whose zero-height header opens as the user pulls down at the first row and whose footer
 * starts a load-more. onTouchEvent adds the halved finger steps into pulled: a positive value sets
 * the header height, and a negative value counts a pull up at the last row. On up or cancel, that
 * total picks refresh, collapse or load-more. The refreshing and loading flags block a second
 * start until stopRefresh or stopLoadMore clears them, and stopRefresh also closes the header.
 */
package com.evsavel.external.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A list with a pull-to-refresh header and a load-more footer. Pulling the first row down past
 * the header's height calls onRefresh(); pulling up at the last row, or tapping the footer, calls
 * onLoadMore(). Each works only while enabled and not already running; stopRefresh and
 * stopLoadMore end them.
 */
public class XListView extends ListView {
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Each finger step is halved before it is added to pulled.
     */
    private static final float DRAG_RATE = 0.5f;
    private final TextView header;
    private final TextView footer;
    private final int triggerHeight;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    /**
     * Off by default, so the footer stays hidden until setPullLoadEnable(true).
     */
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private String refreshTime = "";
    private float lastY = -1;
    /**
     * This is a signed distance in halved pixels: above 0 it is the header's open height, below 0
     * it is the pull-up tally at the last row.
     */
    private float pulled;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Height 0 hides the header until a pull opens it; the false flag in addHeaderView keeps
        // it from being selectable.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, triggerHeight / 4, 0, triggerHeight / 4);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            // The footer is added before the adapter reaches ListView, and footerAdded keeps a
            // repeated setAdapter from adding it twice.
            addFooterView(footer, null, false);
            footerAdded = true;
        }
        footer.setVisibility(pullLoadEnable ? VISIBLE : GONE);
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        footer.setText("查看更多");
    }

    /** Marks now as the time of the last refresh, shown in the header. */
    public void setRefreshTime() {
        // Formatted with the default locale; the header shows it after the pull text.
        refreshTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = Math.max(0, height);
        header.setLayoutParams(lp);
    }

    private void startRefresh() {
        // When a refresh cannot start, the partly opened header is closed rather than left open.
        if (!pullRefreshEnable || refreshing || listener == null) {
            setHeaderHeight(0);
            return;
        }
        refreshing = true;
        // The header stays open at triggerHeight until stopRefresh closes it.
        setHeaderHeight(triggerHeight);
        header.setText("正在刷新...");
        listener.onRefresh();
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading || listener == null) {
            return;
        }
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used step by step, with lastY moving on each event. At density
                // 2, triggerHeight is 120, so 240 px of finger travel at the first row opens the
                // header fully.
                float dy = (ev.getRawY() - lastY) * DRAG_RATE;
                lastY = ev.getRawY();
                if (!refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy);
                    setHeaderHeight((int) pulled);
                    header.setText(pulled >= triggerHeight ? "松开刷新" : "下拉刷新 " + refreshTime);
                    // The event is consumed without calling super, so the list does not scroll
                    // while the header is being pulled.
                    return true;
                }
                // getCount includes the header and footer. The tally only grows more negative, and
                // the event still reaches super, so the list keeps scrolling.
                if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
                    pulled = Math.min(0, pulled + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Up and cancel both act here. With triggerHeight 120, a pulled of 130 refreshes,
                // 50 closes the header, and -130 loads more.
                if (pulled >= triggerHeight) {
                    startRefresh();
                } else if (pulled > 0) {
                    setHeaderHeight(0);
                } else if (pulled <= -triggerHeight) {
                    startLoadMore();
                }
                pulled = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
