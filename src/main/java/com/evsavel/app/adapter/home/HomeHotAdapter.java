/*
 * Binds one category's comics to RecyclerView rows and reports two kinds of tap, on the row and on
 * its "全部" view, to separate listeners. The string given to setTag decides the tag label's
 * background for every row, and each holder keeps its last bound position for its click handlers.
 * setList and setTag only replace fields, so callers must notify the adapter for bound rows to
 * change.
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
 * The comics of one hot category. A tap on a row reads the comic, a tap on its "全部" opens the
 * detail. The tag (the category's page index) colours the rows' tag labels the way
 * BookTypeTagAdapter colours its tags; without a tag the label is dark on a light chip.
 */
public class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** BookTypeTagAdapter's colours for tags "0" to "6"; "7" to "13" repeat them. */
    private static final int[] TAG_BACKGROUNDS = {R.drawable.bg_tag_pink, R.drawable.bg_tag_green,
            R.drawable.bg_tag_purple, R.drawable.bg_tag_blue, R.drawable.bg_tag_blue_light,
            R.drawable.bg_tag_coffe, R.drawable.bg_tag_purple};

    private Context mContext;
    /**
     * Empty until setList, so getItemCount is 0 and the adapter can be attached before data loads.
     */
    private List<ManhuaTable> mList = new ArrayList<>();
    /**
     * The category's page index as text; it is parsed on every bind, not when it is set.
     */
    private String tag;
    private OnRecyclerViewListener onRecyclerViewListener;
    private OnAllRecyclerViewListener onAllRecyclerViewListener;

    public HomeHotAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<ManhuaTable> list) {
        this.mList = list;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public void setOnAllRecyclerViewListener(OnAllRecyclerViewListener onAllRecyclerViewListener) {
        this.onAllRecyclerViewListener = onAllRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.position = position;
        ManhuaTable manhuaTable = mList.get(position);
        Utils.getImage(mContext, myHolder.mIv_pic, manhuaTable.img);
        myHolder.mTv_title.setText(manhuaTable.title);
        myHolder.mTv_author.setText(manhuaTable.author);
        myHolder.mTv_tag.setText(manhuaTable.tags);
        // Rows without tags hide the label entirely, so the background chosen below only shows
        // when tags exist.
        myHolder.mTv_tag.setVisibility(TextUtils.isEmpty(manhuaTable.tags) ? View.GONE : View.VISIBLE);
        // A digits-only tag picks a background by index modulo seven: "3" gives bg_tag_blue, and
        // "9" gives 9 % 7 = 2, bg_tag_purple. Anything else, or null, falls back to the light
        // chip.
        if (!TextUtils.isEmpty(tag) && TextUtils.isDigitsOnly(tag)) {
            myHolder.mTv_tag.setBackgroundResource(TAG_BACKGROUNDS[Integer.parseInt(tag) % TAG_BACKGROUNDS.length]);
        } else {
            // Only this fallback sets a text colour; the coloured chips keep the colour the
            // label's layout gives it.
            myHolder.mTv_tag.setBackgroundResource(R.drawable.bg_tag_white_radius);
            myHolder.mTv_tag.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        // An empty newest-chapter title blanks the line; otherwise it reads "更新至" plus the title.
        myHolder.mTv_last.setText(TextUtils.isEmpty(manhuaTable.manhua_last_title) ? "" : "更新至" + manhuaTable.manhua_last_title);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_pic;
        private TextView mTv_title;
        private TextView mTv_author;
        private TextView mTv_tag;
        private TextView mTv_last;
        public int position;

        public MyHolder(View view) {
            super(view);
            mIv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            mTv_title = (TextView) view.findViewById(R.id.tv_title);
            mTv_author = (TextView) view.findViewById(R.id.tv_author);
            mTv_tag = (TextView) view.findViewById(R.id.tv_tag);
            mTv_last = (TextView) view.findViewById(R.id.tv_last);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both handlers report the holder's last bound position and do nothing while
                    // their listener is unset.
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);
                    }
                }
            });
            // The "全部" view has its own listener, so a tap on it goes to onAllClick rather than
            // onItemClick.
            view.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAllRecyclerViewListener != null) {
                        onAllRecyclerViewListener.onAllClick(position);
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public interface OnAllRecyclerViewListener {
        void onAllClick(int position);
    }
}
