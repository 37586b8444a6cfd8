/*
 * Feeds a list with one score row followed by one row per recharge record, all inflated from the
 * same item layout. List positions are shifted by one, so a record's index is its position minus
 * one. setPayType only changes a field that getView reads while binding, so rows already on screen
 * keep their old text until the list is redrawn.
 */
package com.evsavel.app.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavel.app.R;
import com.quanenor.api.table.CoinTable;

import java.util.List;

/**
 * The wallet: the user's score on the first row, then the recharge records. Pay type "1" shows
 * each record's money, "0" (while the app is under review) its coins.
 */
public class WalletAdapter extends BaseAdapter {
    private Context mContext;
    private List<CoinTable> mList;
    private String userScore;
    private String payType = "1";

    public WalletAdapter(Context context, List<CoinTable> list, String userScore) {
        this.mContext = context;
        this.mList = list;
        this.userScore = userScore;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public int getCount() {
        // The extra one is the score row, so an empty record list still gives a count of 1 and
        // shows the score.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the score string; position 3 returns the record at index 2 of mList.
        return position == 0 ? userScore : mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // One layout serves both kinds of row and views are reused between them, so each branch
        // sets all three texts; the score row clears the time so a reused record row does not keep
        // its date.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wallet, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView time = (TextView) convertView.findViewById(R.id.tv_time);
        TextView amount = (TextView) convertView.findViewById(R.id.tv_amount);
        if (position == 0) {
            title.setText("我的漫币");
            time.setText("");
            amount.setText(userScore);
        } else {
            CoinTable coin = mList.get(position - 1);
            title.setText(coin.title);
            time.setText(coin.add_time);
            // Any pay type other than "1" shows coins: for a record with money 6 and coin 600,
            // type "1" shows "¥6" and any other type shows "600漫币".
            amount.setText("1".equals(payType) ? "¥" + coin.money : coin.coin + "漫币");
        }
        return convertView;
    }
}
