/*
 * Turns a growable list of items into tag rows for an AdapterView, building a fresh row from
 * item_evaluate_tag for each position. Every row shares one background, picked from the public tag
 * string, and only String items get their text shown. Data arrives through onlyAddAll or
 * clearAndAddAll, and each ends by notifying the view so it redraws.
 */
package com.evsavel.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.app.R;

import java.util.ArrayList;
import java.util.List;

public class BookTypeTagAdapter<T> extends BaseAdapter {

    private List<Integer> selectedPositionList;

    private final List<T> mDataList;
    private final Context mContext;

    private String sex = "1";
    private String isUpdateBg = "0";

    // Tag index that selects the background colour; empty means the plain white background
    public String tag;

    public BookTypeTagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Only stores the value; nothing here calls notifyDataSetChanged, so rows already on screen
     * keep their old background until they are built again.
     */
    public void setTag(String tag){
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so each call inflates a new row with no parent and nothing
        // carries over from an earlier row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_tag, null);

        TextView textViewName = (TextView) view.findViewById(R.id.item_text);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_root);

        // Values "0" to "13" cycle through seven backgrounds twice, so "7" gives pink like "0" and
        // "12" gives coffe like "5"; any other non-empty value, such as "14", sets nothing and the
        // layout's own background stays.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("0")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_pink);
            } else if (tag.equals("1")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_green);
            } else if (tag.equals("2")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_purple);
            } else if (tag.equals("3")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_blue);
            } else if (tag.equals("4")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_blue_light);
            } else if (tag.equals("5")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_coffe);
            } else if (tag.equals("6")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_purple);
            } else if (tag.equals("7")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_pink);
            } else if (tag.equals("8")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_green);
            } else if (tag.equals("9")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_purple);
            } else if (tag.equals("10")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_blue);
            } else if (tag.equals("11")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_blue_light);
            } else if (tag.equals("12")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_coffe);
            } else if (tag.equals("13")) {
                textViewName.setBackgroundResource(R.drawable.bg_tag_purple);
            }
        }else{
            // A null or empty tag falls back to the white rounded background.
            textViewName.setBackgroundResource(R.drawable.bg_tag_white_radius);
        }

        T t = mDataList.get(position);

        // Items of any other type leave the TextView with whatever text the layout gives it.
        if (t instanceof String) {
            textViewName.setText((String) t);
        }

        return view;
    }


    /**
     * Appends after the existing items and redraws; passing null makes ArrayList.addAll throw.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first so the list is replaced, then reuses onlyAddAll, giving one notify for both
     * steps.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }

}
