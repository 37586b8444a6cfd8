/*
 * Binds reading-history records to list rows, reusing recycled views and showing cover, title and,
 * when a last-read chapter title exists, a "读到" line.
 */
package com.evsavel.app.adapter.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.ManhuaTable;

import java.util.List;

/**
 * The comics read lately, each with the chapter read last.
 */
public class ReadListAdapter extends BaseAdapter {
    /**
     * Held by reference; after changing it the caller must call notifyDataSetChanged for the rows
     * to follow.
     */
    private List<ManhuaTable> mList;
    private Context mContext;

    public ReadListAdapter(List<ManhuaTable> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_read_list, parent, false);
        }
        // Each bind sets all three views, so a recycled row keeps nothing of its previous comic;
        // an empty last-read title clears the line rather than showing "读到" alone.
        ManhuaTable manhuaTable = mList.get(position);
        Utils.getImage(mContext, (ImageView) convertView.findViewById(R.id.iv_pic), manhuaTable.img);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(manhuaTable.title);
        ((TextView) convertView.findViewById(R.id.tv_read)).setText(
                TextUtils.isEmpty(manhuaTable.read_last_title) ? "" : "读到" + manhuaTable.read_last_title);
        return convertView;
    }
}
