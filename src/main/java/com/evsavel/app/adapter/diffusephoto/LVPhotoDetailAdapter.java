package com.evsavel.app.adapter.diffusephoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.Mantu_imgTable;

import java.util.List;

/**
 * A 漫图's pictures, one a row.
 */
public class LVPhotoDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<Mantu_imgTable> mList;

    public LVPhotoDetailAdapter(Context context, List<Mantu_imgTable> list) {
        this.mContext = context;
        this.mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_detail, parent, false);
        }
        Utils.getImage(mContext, (ImageView) convertView.findViewById(R.id.iv_photo), mList.get(position).img);
        return convertView;
    }
}
