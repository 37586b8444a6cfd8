/*
 * Binds a comic's chapter records to RecyclerView rows, cutting titles to a fixed number of
 * characters and showing a lock icon on chapters whose number is at or past the VIP start. Row
 * taps and like-icon taps go, as the holder's last bound position, to two listeners set from
 * outside.
 */
package com.evsavel.app.adapter.man;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.app.R;
import com.quanenor.api.table.Manhua_itemTable;

import java.util.List;

/**
 * A comic's chapters: title, likes and a lock on the chapters from item_start on, which need VIP.
 * A tap on a row opens the chapter, a tap on its like icon likes it. Titles longer than
 * titleLength characters are cut short.
 */
public class CartoonAllPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Manhua_itemTable> mList;
    private int titleLength;
    /**
     * Chapter number, as text, where locked chapters begin; null or empty means no row is locked.
     */
    private String item_start;
    private OnItemZanListener onItemZanListener;
    private OnClickItemListener onClickItemListener;

    /**
     * titleLength arrives as text and is parsed once here, so a non-numeric value throws
     * NumberFormatException when the adapter is constructed.
     */
    public CartoonAllPickAdapter(Context context, List<Manhua_itemTable> list, String titleLength) {
        this.mContext = context;
        this.mList = list;
        this.titleLength = Integer.parseInt(titleLength);
    }

    public void setItem_start(String item_start) {
        this.item_start = item_start;
    }

    public void setOnItemZanListener(OnItemZanListener onItemZanListener) {
        this.onItemZanListener = onItemZanListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_all_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.position = position;
        Manhua_itemTable item = mList.get(position);
        // A null title counts as empty. Longer titles keep their first titleLength characters plus
        // an ellipsis: with titleLength 6, "第十二话 重逢之日" becomes "第十二话 重…".
        String title = item.title == null ? "" : item.title;
        myHolder.mTv_title.setText(title.length() > titleLength ? title.substring(0, titleLength) + "…" : title);
        myHolder.mTv_zan.setText(item.digg);
        // The lock compares chapter numbers as integers, not as text, so chapter "10" is past
        // start "9"; rows with an empty chapter are never locked. With item_start "20", chapters
        // 20 and up show the lock and 19 does not.
        boolean locked = !TextUtils.isEmpty(item_start) && !TextUtils.isEmpty(item.chapter)
                && Integer.parseInt(item.chapter) >= Integer.parseInt(item_start);
        myHolder.mIv_lock.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTv_title;
        private TextView mTv_zan;
        private ImageView mIv_lock;
        public int position;

        public MyHolder(View view) {
            super(view);
            mTv_title = (TextView) view.findViewById(R.id.tv_title);
            mTv_zan = (TextView) view.findViewById(R.id.tv_zan);
            mIv_lock = (ImageView) view.findViewById(R.id.iv_lock);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(position);
                    }
                }
            });
            // The like icon has its own listener, so a tap there goes to onItemZanClick and not to
            // the row's onClickItem.
            view.findViewById(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemZanListener != null) {
                        onItemZanListener.onItemZanClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemZanListener {
        void onItemZanClick(int position);
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }
}
