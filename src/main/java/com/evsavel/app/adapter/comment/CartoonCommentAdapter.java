/*
 * Shows cartoon comments in a RecyclerView, one item_cartoon_comment row per entry, filling
 * avatar, nickname, text, time and digg from each Manhua_commentTable. Each MyHolder records the
 * position it was last bound to, and a tap on its iv_good icon passes that position to an
 * OnClickZanListener set from outside. The list is the caller's own, so the caller changes it and
 * tells the adapter.
 */
package com.evsavel.app.adapter.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.Manhua_commentTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CartoonCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Manhua_commentTable> mList;
    private OnClickZanListener onClickZanListener;

    public void setOnClickZanListener(OnClickZanListener onClickZanListener) {
        this.onClickZanListener = onClickZanListener;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public CartoonCommentAdapter(Context context, ArrayList<Manhua_commentTable> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving it to the RecyclerView to add the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_comment,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyHolder is ever created, so this check always passes.
        if (holder instanceof MyHolder){
            ((MyHolder) holder).position = position;

            Manhua_commentTable manhua_commentTable = mList.get(position);

            Utils.getImage(mContext,((MyHolder) holder).mCiv_logo,manhua_commentTable.uimg);

            // Each field is set in both branches so a recycled holder never keeps the previous
            // comment's text when a value is empty.
            if (!TextUtils.isEmpty(manhua_commentTable.uname) && !manhua_commentTable.uname.equals("")) {
                ((MyHolder) holder).mTv_nick.setText(manhua_commentTable.uname);
            } else {
                ((MyHolder) holder).mTv_nick.setText("");
            }

            if (!TextUtils.isEmpty(manhua_commentTable.info) && !manhua_commentTable.info.equals("")) {
                ((MyHolder) holder).mTv_comment.setText(manhua_commentTable.info);
            } else {
                ((MyHolder) holder).mTv_comment.setText("");
            }

            if (!TextUtils.isEmpty(manhua_commentTable.add_time_text) && !manhua_commentTable.add_time_text.equals("")) {
                ((MyHolder) holder).mTv_time.setText(manhua_commentTable.add_time_text);
            } else {
                ((MyHolder) holder).mTv_time.setText("");
            }

            // digg is shown as delivered, with no number formatting.
            if (!TextUtils.isEmpty(manhua_commentTable.digg) && !manhua_commentTable.digg.equals("")) {
                ((MyHolder) holder).mTv_good.setText(manhua_commentTable.digg);
            } else {
                ((MyHolder) holder).mTv_good.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once at creation so binds only set values.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        private CircleImageView mCiv_logo;
        private TextView mTv_nick;
        private TextView mTv_comment;
        private LinearLayout mLl_other_comment;
        private TextView mTv_time;
        private TextView mTv_good;
        private ImageView mIv_good;

        /**
         * Written on every bind and read on click, so a tap reports the position from the most
         * recent bind.
         */
        public int position;

        public MyHolder(View view) {
            super(view);

            mCiv_logo = (CircleImageView) view.findViewById(R.id.civ_logo);
            mTv_nick = (TextView) view.findViewById(R.id.tv_nick);
            mTv_comment = (TextView) view.findViewById(R.id.tv_comment);
            mLl_other_comment = (LinearLayout) view.findViewById(R.id.ll_other_comment);
            mTv_time = (TextView) view.findViewById(R.id.tv_time);
            mTv_good = (TextView) view.findViewById(R.id.tv_good);
            mIv_good = (ImageView) view.findViewById(R.id.iv_good);

            mIv_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // taps; with none set, taps do nothing.
                    if (onClickZanListener != null) {
                        onClickZanListener.onZanClick(position);
                    }
                }
            });

        }

    }

    /**
     * Receives only the row position; the implementer looks up the comment in its own list.
     */
    public interface OnClickZanListener {
        void onZanClick(int position);
    }
}
