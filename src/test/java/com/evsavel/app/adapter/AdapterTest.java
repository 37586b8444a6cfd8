/*
 * Unit tests for four list adapters, driven directly through getView or createViewHolder and
 * bindViewHolder inside a plain Robolectric activity, with no server. They cover the charge grid's
 * single selection, the picture grid's extra add cell and delete callback, and whether row and
 * button clicks in the home and message adapters reach their listeners with the right position.
 * Every listener appends a string to one shared clicks list, so the last assertion checks the
 * whole sequence and order of events at once.
 */
package com.evsavel.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evsavel.app.Bimp;
import com.evsavel.app.R;
import com.evsavel.app.adapter.home.HomeHotAdapter;
import com.evsavel.app.adapter.message.MessageAdapter;
import com.evsavel.app.adapter.release.SelImgGridAdapter;
import com.evsavel.app.adapter.wallet.ChargeAdapter;
import com.evsavel.tframework.utils.ImageItem;
import com.evsavel.tframework.view.abview.AbOnItemClickListener;
import com.quanenor.api.table.Coin_itemTable;
import com.quanenor.api.table.ManhuaTable;
import com.quanenor.api.table.MessageTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private Activity activity;
    private FrameLayout parent;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final ArrayList<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A detached parent for getView calls; rows are built against it but never added.
        parent = new FrameLayout(activity);
        // tempSelectBitmap is static and feeds SelImgGridAdapter's count, so it is emptied before
        // each test to keep pictures from one test out of the next.
        Bimp.tempSelectBitmap.clear();
    }

    @Test
    public void chargeAdapterMarksTheSelectedItemOnly() {
        ArrayList<Coin_itemTable> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            items.add(new Coin_itemTable());
        }
        ChargeAdapter adapter = new ChargeAdapter(items, activity);
        // Without any setSelect call, position 0 is the selected one, and getView shows it through
        // the row's selected state.
        assertEquals(0, adapter.getSelect());
        assertTrue(adapter.getView(0, null, parent).isSelected());
        // Moving the selection to 2 must unmark row 0, so at most one row is marked.
        adapter.setSelect(2);
        assertFalse(adapter.getView(0, null, parent).isSelected());
        assertTrue(adapter.getView(2, null, parent).isSelected());
    }

    @Test
    public void selImgGridShowsAnAddCellUntilNinePicturesAndReportsDeletes() {
        SelImgGridAdapter adapter = new SelImgGridAdapter(activity);
        adapter.setOnDeleteImgListener(new SelImgGridAdapter.OnDeleteImgListener() {
            public void deleteImage(int position) {
                clicks.add("delete " + position);
            }
        });
        // With no pictures there is still one cell, the add cell; the count is pictures plus one.
        assertEquals(1, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            Bimp.tempSelectBitmap.add(item);
        }
        // Three pictures give 4 cells: positions 0 to 2 and the add cell at 3, whose delete button
        // is gone.
        assertEquals(4, adapter.getCount());
        assertEquals(View.GONE, adapter.getView(3, null, parent).findViewById(R.id.iv_delete).getVisibility());
        // The delete on row 1 reports position 1 through the listener, which records "delete 1".
        adapter.getView(1, null, parent).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("delete 1"), clicks);
        // At nine pictures the count stays 9, not 10: the add cell is dropped at the limit.
        while (Bimp.tempSelectBitmap.size() < 9) {
            Bimp.tempSelectBitmap.add(new ImageItem());
        }
        assertEquals(9, adapter.getCount());
    }

    @Test
    public void rowClicksReachTheirListenersWithTheRowsPosition() {
        ArrayList<ManhuaTable> comics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            comics.add(new ManhuaTable());
        }
        HomeHotAdapter hot = new HomeHotAdapter(activity);
        hot.setList(comics);
        hot.setTag("9");
        hot.setOnRecyclerViewListener(new HomeHotAdapter.OnRecyclerViewListener() {
            public void onItemClick(int position) {
                clicks.add("read " + position);
            }
        });
        hot.setOnAllRecyclerViewListener(new HomeHotAdapter.OnAllRecyclerViewListener() {
            public void onAllClick(int position) {
                clicks.add("all " + position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Holder creation and binding are called by hand, so no layout pass is needed; binding to
        // position 2 fixes the position the listeners receive.
        RecyclerView.ViewHolder holder = hot.createViewHolder(list, 0);
        hot.bindViewHolder(holder, 2);
        // The row itself goes to onItemClick and its tv_all child to onAllClick, each with the
        // bound position 2.
        holder.itemView.performClick();
        holder.itemView.findViewById(R.id.tv_all).performClick();

        ArrayList<MessageTable> messages = new ArrayList<>(Arrays.asList(new MessageTable(), new MessageTable()));
        // The 120 given here becomes the width of each row's delete button, as checked below.
        MessageAdapter messageAdapter = new MessageAdapter(activity, messages, 120, new AbOnItemClickListener() {
            public void onClick(int position) {
                clicks.add("delete " + position);
            }
        });
        View row = messageAdapter.getView(1, null, parent);
        View delete = row.findViewById(R.id.tv_delete);
        assertEquals(120, ((LinearLayout.LayoutParams) delete.getLayoutParams()).width);
        delete.performClick();
        // Exactly these three entries in this order prove each click fired once, in sequence.
        assertEquals(Arrays.asList("read 2", "all 2", "delete 1"), clicks);
    }
}
