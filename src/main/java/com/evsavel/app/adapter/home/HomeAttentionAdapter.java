/*
 * Binds followed comics to RecyclerView rows and passes row taps, as positions, to one listener
 * set from outside. Each holder records the position it was last bound to, and its click handler
 * reports that stored value, which is the index into the adapter's list as of that bind.
 */
package com.evsavel.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed comics, each with where the user stopped reading and the newest chapter. A tap on
 * a row reads the comic.
 */
public class HomeAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so the adapter can be attached before data arrives; setList only replaces the
     * reference and sends no notification, so the caller must notify afterwards.
     */
    private List<ManhuaTable> mList = new ArrayList<>();
    private OnRecyclerViewListener onRecyclerViewListener;

    public HomeAttentionAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<ManhuaTable> list) {
        this.mList = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_attention, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Stored for the click handler, which reports whatever position was last bound to this
        // holder.
        myHolder.position = position;
        ManhuaTable manhuaTable = mList.get(position);
        Utils.getImage(mContext, myHolder.mIv_pic, manhuaTable.img);
        myHolder.mTv_title.setText(manhuaTable.title);
        // An empty last-read title shows "未读"; otherwise "读到" plus the title. An empty
        // newest-chapter title leaves the last line blank, while "第5话" gives "更新至第5话".
        myHolder.mTv_read.setText(TextUtils.isEmpty(manhuaTable.read_last_title) ? "未读" : "读到" + manhuaTable.read_last_title);
        myHolder.mTv_last.setText(TextUtils.isEmpty(manhuaTable.manhua_last_title) ? "" : "更新至" + manhuaTable.manhua_last_title);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_pic;
        private TextView mTv_title;
        private TextView mTv_read;
        private TextView mTv_last;
        /**
         * Written on each bind and read by the row's click listener.
         */
        public int position;

        public MyHolder(View view) {
            super(view);
            mIv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            mTv_title = (TextView) view.findViewById(R.id.tv_title);
            mTv_read = (TextView) view.findViewById(R.id.tv_read);
            mTv_last = (TextView) view.findViewById(R.id.tv_last);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }
}
