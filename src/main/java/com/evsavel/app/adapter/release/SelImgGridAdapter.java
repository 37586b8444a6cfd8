/*
 * Presents the shared static list of picked pictures as grid cells, followed by one add cell while
 * room remains. The grid reads Bimp.tempSelectBitmap directly on every count and bind, so whoever
 * changes that list must call update to refresh it; delete taps only report the position and leave
 * the removal to the listener.
 */
package com.evsavel.app.adapter.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evsavel.app.Bimp;
import com.evsavel.app.R;

/**
 * The pictures picked for a post, from Bimp.tempSelectBitmap, each with a delete mark, and after
 * them an add cell, with its word, while fewer than MAX_PICTURES are picked.
 */
public class SelImgGridAdapter extends BaseAdapter {
    public static final int MAX_PICTURES = 9;

    private Context mContext;
    private OnDeleteImgListener onDeleteImgListener;

    public SelImgGridAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnDeleteImgListener(OnDeleteImgListener onDeleteImgListener) {
        this.onDeleteImgListener = onDeleteImgListener;
    }

    /** Shows the pictures picked so far. */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int picked = Bimp.tempSelectBitmap.size();
        // Below the limit the count is picked + 1, leaving one add cell, and once full it is
        // exactly MAX_PICTURES: 3 picked gives 4 cells, 9 picked gives 9 with no add cell.
        return picked < MAX_PICTURES ? picked + 1 : MAX_PICTURES;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so its position returns null.
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sel_img_grid, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_img);
        View delete = convertView.findViewById(R.id.iv_delete);
        View add = convertView.findViewById(R.id.tv_add);
        // Positions inside the picked list are pictures; the one position past them is the add
        // cell.
        if (position < Bimp.tempSelectBitmap.size()) {
            image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            delete.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteImgListener != null) {
                        onDeleteImgListener.deleteImage(position);
                    }
                }
            });
        } else {
            // The add cell also hides the delete mark, so a recycled picture cell shows neither
            // its old picture nor its mark.
            image.setImageResource(R.drawable.icon_add_pic);
            delete.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public interface OnDeleteImgListener {
        void deleteImage(int position);
    }
}
