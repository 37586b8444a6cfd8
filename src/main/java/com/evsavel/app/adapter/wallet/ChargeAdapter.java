/*
 * Binds purchasable coin items to list rows and marks the row whose position equals the selected
 * index with a selected state and background. The index starts at 0 and setSelect only stores it,
 * so callers must call notifyDataSetChanged to move the mark.
 */
package com.evsavel.app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavel.app.R;
import com.quanenor.api.table.Coin_itemTable;

import java.util.List;

/**
 * The coin items to buy; the selected one (the first until another is chosen) is marked.
 */
public class ChargeAdapter extends BaseAdapter {
    private List<Coin_itemTable> mList;
    private Context mContext;
    /**
     * Index into mList; an index outside the list marks no row.
     */
    private int select;

    public ChargeAdapter(List<Coin_itemTable> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_charge, parent, false);
        }
        Coin_itemTable item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("¥" + item.money);
        // Both the state and the background are set on every bind, so a recycled row loses the
        // mark once it is no longer the selected one.
        convertView.setSelected(position == select);
        convertView.setBackgroundResource(position == select ? R.drawable.bg_charge_selected : R.drawable.bg_charge_normal);
        return convertView;
    }
}
