/*
 * Binds messages to rows wider than the list: the content fills the list's width and the delete
 * view of rightWidth pixels sits after it, out of sight until the row is scrolled sideways. A tap
 * on delete passes the row's position to the listener given at construction.
 */
package com.evsavel.app.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.view.abview.AbOnItemClickListener;
import com.quanenor.api.table.MessageTable;

import java.util.List;

/**
 * The messages. Each row holds its content, as wide as the list, and a delete view of
 * rightWidth beside it, which MySwipListView slides into sight; a tap on delete reports the row.
 */
public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessageTable> mList;
    private int rightWidth;
    private AbOnItemClickListener onItemClickListener;

    public MessageAdapter(Context context, List<MessageTable> list, int rightWidth, AbOnItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.rightWidth = rightWidth;
        this.onItemClickListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        }
        // A recycled row may still be scrolled to show its delete view; resetting the scroll makes
        // every bound row start with its content in view.
        convertView.scrollTo(0, 0);
        View content = convertView.findViewById(R.id.ll_content);
        // Content as wide as the parent puts the delete view just past the right edge, so it only
        // shows once the row scrolls left by up to rightWidth.
        content.setLayoutParams(new LinearLayout.LayoutParams(parent.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView delete = (TextView) convertView.findViewById(R.id.tv_delete);
        delete.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        // A new listener on each bind captures this bind's position, so a recycled row never
        // reports the message it showed before.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        MessageTable message = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(message.title);
        ((TextView) convertView.findViewById(R.id.tv_info)).setText(message.info);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(message.add_time);
        return convertView;
    }
}
