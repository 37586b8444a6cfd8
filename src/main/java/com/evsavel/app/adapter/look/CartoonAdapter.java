/*
 * Binds each string of the list, as a picture's address, to the ImageView of an item_cartoon row
 * and leaves fetching it to Utils.getImage; each holder looks that ImageView up once, so binding a
 * recycled row only hands it a new address.
 */
package com.evsavel.app.adapter.look;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;

import java.util.List;

/**
 * A chapter's pages, one picture a row, for reading a chapter as pictures.
 */
public class CartoonAdapter extends RecyclerView.Adapter<CartoonAdapter.MyHolder> {
    private Context mContext;
    /**
     * Read on every count and bind, so a change to it shows only after the adapter is notified.
     */
    private List<String> mList;

    public CartoonAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // it to the RecyclerView.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cartoon, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Utils.getImage(mContext, holder.mIv_page, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_page;

        public MyHolder(View view) {
            super(view);
            mIv_page = (ImageView) view.findViewById(R.id.iv_page);
        }
    }
}
