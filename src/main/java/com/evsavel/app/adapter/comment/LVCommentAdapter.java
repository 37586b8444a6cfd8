/*
 * Binds a list of comment records to list rows, reusing recycled row views and filling avatar,
 * nickname, text and time on every bind.
 */
package com.evsavel.app.adapter.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.Mantu_commentTable;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A 漫图's comments: the author's picture and name, the comment and its time.
 */
public class LVCommentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied; after changing it the caller must call notifyDataSetChanged
     * for the rows to follow.
     */
    private List<Mantu_commentTable> mList;

    public LVCommentAdapter(Context context, List<Mantu_commentTable> list) {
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
        // Positions serve as ids, so an id does not follow its comment when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; every view below is set on each bind, so none of
            // the previous comment's values remain.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_comment, parent, false);
        }
        Mantu_commentTable comment = mList.get(position);
        Utils.getImage(mContext, (CircleImageView) convertView.findViewById(R.id.civ_logo), comment.uimg);
        ((TextView) convertView.findViewById(R.id.tv_nick)).setText(comment.uname);
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(comment.info);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(comment.add_time);
        return convertView;
    }
}
