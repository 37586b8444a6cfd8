package com.evsavel.app.adapter.diffusephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evsavel.app.R;
import com.quanenor.api.table.Mantu_imgTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A 漫图's pictures, one a row. The list that shows them is as tall as all its rows, and it
 * measures every row through one recycled view before any row is laid out; so each picture is
 * fetched once, whole, and kept, and a row has its picture and its height as soon as it is bound.
 */
public class LVPhotoDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<Mantu_imgTable> mList;
    /** The pictures by address; an address maps to null while its picture is on its way. */
    private Map<String, Bitmap> mBitmaps = new HashMap<>();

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
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_photo);
        final String url = mList.get(position).img;
        if (mBitmaps.get(url) != null) {
            imageView.setImageBitmap(mBitmaps.get(url));
            return convertView;
        }
        imageView.setImageResource(R.drawable.default_image);
        if (!mBitmaps.containsKey(url)) {
            mBitmaps.put(url, null);
            Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mBitmaps.put(url, resource);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
}
