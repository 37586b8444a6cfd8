/*
 * Binds MantuTable records to RecyclerView rows inflated from item_manhua_release_layout, with
 * each ViewHolder caching its child views once. setList supplies the data, and onBindViewHolder
 * copies one record's fields into the row and records the bound index in the holder. Three click
 * handlers, for the whole row, the favourites area and the delete area, forward that stored index
 * to their own optional listeners. A listener left null makes its click a no-op. Unlike
 * LatestAdapter, times are shown unformatted and missing counts display as "0".
 */
package com.evsavel.app.adapter.diffusephoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.app.R;
import com.evsavel.tframework.utils.Utils;
import com.quanenor.api.table.MantuTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyReleaseAdapter extends RecyclerView.Adapter<MyReleaseAdapter.ViewHolder>{
    /**
     * Used to hand images to Utils.getImage and to resolve colour resources; inflation uses the
     * parent's context.
     */
    Context mContext;
    /**
     * May be null until setList is called, and getItemCount then reports zero rows.
     */
    private ArrayList<MantuTable> list;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Both listener fields are package-private and read by the ViewHolder's handlers only at click
     * time, so they can be set before or after rows are created.
     */
    IOnFavsListener iOnFavsListener;
    IOnDeleteListener iOnDeleteListener;
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
    /**
     * item点击接口
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public MyReleaseAdapter(Context mContext){
        this.mContext=mContext;
    }

    /**
     * Keeps the reference only and does not notify the RecyclerView; the caller must trigger a
     * refresh after changing the data.
     */
    public void setList(ArrayList<MantuTable> list) {
        this.list = list;
    }

    @Override
    public MyReleaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manhua_release_layout, parent, false);
        return new MyReleaseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyReleaseAdapter.ViewHolder holder, final int position) {
        // Holders are recycled, so the index is refreshed on every bind for the click handlers to
        // report.
        holder.position = position;
        Utils.getImage(mContext, holder.ivManPic,list.get(position).img);
        Utils.getImage(mContext, holder.ivUserHead,list.get(position).uimg);
        // Tags are shown as stored, without a '#' prefix. Tags, title and user name are written
        // only when non-null and non-empty.
        if (!TextUtils.isEmpty(list.get(position).tags)&&!list.get(position).tags.equals("")){
            holder.tvManTitle.setText(list.get(position).tags);
        }
        if (!TextUtils.isEmpty(list.get(position).title)&&!list.get(position).title.equals("")){
            holder.tvCommentContent.setText(list.get(position).title);
        }

        if (!TextUtils.isEmpty(list.get(position).uname)&&!list.get(position).uname.equals("")){
            holder.tvUserName.setText(list.get(position).uname);
        }

        // add_time is displayed unchanged, so no particular format is required of it.
        if (!TextUtils.isEmpty(list.get(position).add_time)&&!list.get(position).add_time.equals("")){
            holder.tvAddTime.setText(list.get(position).add_time);
        }

        // Missing counts fall back to "0", so a reused row always gets a fresh count rather than
        // the previous record's.
        if (!TextUtils.isEmpty(list.get(position).comments)&&!list.get(position).comments.equals("")){
            holder.tvMsgNums.setText(list.get(position).comments);
        }else{
            holder.tvMsgNums.setText("0");
        }

        if (!TextUtils.isEmpty(list.get(position).favs)&&!list.get(position).favs.equals("")){
            holder.tvFavsNums.setText(list.get(position).favs);
        }else{
            holder.tvFavsNums.setText("0");
        }

        // Only "1" marks the item as favourited, giving the selected icon and bg_Main text. Any
        // other value, null or empty, gives the plain icon and gray_text_color. The colour is
        // applied after the count text set above.
        if (!TextUtils.isEmpty(list.get(position).is_favs)&&!list.get(position).is_favs.equals("")){
            if (!list.get(position).is_favs.equals("1")){
                holder.ivFavs.setBackgroundResource(R.drawable.icon_favs);
                holder.tvFavsNums.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
            }else{
                holder.ivFavs.setBackgroundResource(R.drawable.icon_favs_selected);
                holder.tvFavsNums.setTextColor(mContext.getResources().getColor(R.color.bg_Main));
            }

        }else{
            holder.ivFavs.setBackgroundResource(R.drawable.icon_favs);
            holder.tvFavsNums.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
        }

        // img_count is written only when present; there is no fallback value.
        if (!TextUtils.isEmpty(list.get(position).img_count)&&!list.get(position).img_count.equals("")){
            holder.tvManNums.setText(list.get(position).img_count);
        }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Looks up the child views, including the delete area this layout adds, once per inflation and
     * wires all three click handlers; position is set by onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        public LinearLayout llRoot;
        public LinearLayout llFavs;
        public LinearLayout llDelete;
        public ImageView  ivManPic, ivFavs;
        public TextView tvManNums, tvManTitle, tvUserName, tvAddTime, tvCommentContent, tvMsgNums, tvFavsNums;
        public CircleImageView ivUserHead;
        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
            llFavs = (LinearLayout) itemView.findViewById(R.id.ll_favs);
            ivFavs = (ImageView) itemView.findViewById(R.id.iv_favs);
            llDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            ivManPic = (ImageView) itemView.findViewById(R.id.iv_man_pic);
            tvManNums= (TextView) itemView.findViewById(R.id.tv_man_nums);
            tvManTitle =(TextView)itemView.findViewById(R.id.tv_man_title);
            ivUserHead =(CircleImageView)itemView.findViewById(R.id.iv_user_avatar);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvAddTime= (TextView) itemView.findViewById(R.id.tv_user_release_time);
            tvCommentContent =(TextView)itemView.findViewById(R.id.tv_user_comment_content);
            tvMsgNums = (TextView) itemView.findViewById(R.id.tv_msg_nums);
            tvFavsNums = (TextView) itemView.findViewById(R.id.tv_favs_nums);
            llRoot.setOnClickListener(this);
            llFavs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnFavsListener!=null){
                        iOnFavsListener.clickFavsListener(position);
                    }
                }
            });
            // Reports the stored position only. Nothing is removed here, so updating the list and
            // refreshing the adapter is left to the listener.
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnDeleteListener!=null){
                        iOnDeleteListener.clickDelete(position);
                    }
                }
            });
        }
        /**
         * Whole-row taps go to onRecyclerViewListener with the last bound index.
         */
        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    /**
     * Called with the adapter index stored at the row's last bind.
     */
    public interface IOnFavsListener{
        void clickFavsListener(int pos);
    }

    public void setiOnFavsListener(IOnFavsListener iOnFavsListener) {
        this.iOnFavsListener = iOnFavsListener;
    }

    /**
     * Can be set at any time, because the delete handler reads this field only when clicked.
     */
    public void setiOnDeleteListener(IOnDeleteListener iOnDeleteListener) {
        this.iOnDeleteListener = iOnDeleteListener;
    }
    /**
     * pos is the adapter index stored in the holder at its last bind.
     */
    public interface IOnDeleteListener{
        void clickDelete(int pos);
    }
}
