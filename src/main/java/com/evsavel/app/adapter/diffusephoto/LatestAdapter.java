/*
 * Binds a list of MantuTable records to RecyclerView rows inflated from item_manhua_latest_layout,
 * with each ViewHolder caching its child views once. setList supplies the data, and
 * onBindViewHolder copies one record's fields into the row and stores the bound index in the
 * holder. The row and favourites-area click handlers, created once per holder, read that stored
 * index at click time and pass it to whichever listener the host registered. Both listeners are
 * optional, and a click does nothing while its listener is null.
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

public class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.ViewHolder>{
    /**
     * Used to hand images to Utils.getImage and to resolve colour resources while binding;
     * inflation uses the parent's context instead.
     */
    Context mContext;
    /**
     * May be null until setList is called, in which case getItemCount reports zero rows.
     */
    private ArrayList<MantuTable> list;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Package-private and read by the ViewHolder's handler only when a click happens, so a
     * listener set after rows exist still receives clicks.
     */
    IOnFavsListener iOnFavsListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
    /**
     * item点击接口
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public LatestAdapter(Context mContext){
        this.mContext=mContext;
    }

    /**
     * Stores the reference without copying it or notifying the RecyclerView, so the caller has to
     * request a refresh after swapping or changing the list.
     */
    public void setList(ArrayList<MantuTable> list) {
        this.list = list;
    }

    @Override
    public LatestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manhua_latest_layout, parent, false);
        return new LatestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LatestAdapter.ViewHolder holder, final int position) {
        // Holders are reused across positions, so the index is rewritten on every bind; the click
        // handlers report whatever was bound last.
        holder.position = position;
        Utils.getImage(mContext, holder.ivManPic,list.get(position).img);
        Utils.getImage(mContext, holder.ivUserHead,list.get(position).uimg);
        // TextUtils.isEmpty covers both null and the empty string. This field and the text fields
        // below are written only when the record has a value, and the tag gets a leading '#'.
        if (!TextUtils.isEmpty(list.get(position).tags)&&!list.get(position).tags.equals("")){
            holder.tvManTitle.setText("#"+list.get(position).tags);
        }
        if (!TextUtils.isEmpty(list.get(position).title)&&!list.get(position).title.equals("")){
            holder.tvCommentContent.setText(list.get(position).title);
        }
        if (!TextUtils.isEmpty(list.get(position).uname)&&!list.get(position).uname.equals("")){
            holder.tvUserName.setText(list.get(position).uname);
        }
        // Splits add_time on the space, then splits the date part on '-' and the time part on ':',
        // keeping month-day and hour:minute. For example, aaaa-bb-cc dd:ee:ff becomes bb-cc dd:ee.
        // The value must contain a space, two dashes and a colon, or the array indexing throws.
        if (!TextUtils.isEmpty(list.get(position).add_time)&&!list.get(position).add_time.equals("")){
            holder.tvAddTime.setText(list.get(position).add_time.split(" ")[0].split("-")[1]+"-"+list.get(position).add_time.split(" ")[0].split("-")[2]+" "
                    +list.get(position).add_time.split(" ")[1].split(":")[0]+":"
                    +list.get(position).add_time.split(" ")[1].split(":")[1]);
        }
        if (!TextUtils.isEmpty(list.get(position).comments)&&!list.get(position).comments.equals("")){
            holder.tvMsgNums.setText(list.get(position).comments);
        }

        // Only the exact string "1" counts as favourited and gets the selected icon with a bg_Main
        // count colour. Any other value, null or empty, gets the plain icon and gray_text_color.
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

        if (!TextUtils.isEmpty(list.get(position).favs)&&!list.get(position).favs.equals("")){
            holder.tvFavsNums.setText(list.get(position).favs);
        }
        if (!TextUtils.isEmpty(list.get(position).img_count)&&!list.get(position).img_count.equals("")){
            holder.tvManNums.setText(list.get(position).img_count);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding is never attempted before setList.
        return list==null?0:list.size();
    }

    /**
     * Looks up the child views once per inflation and wires the click handlers; position is set by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        public LinearLayout llRoot;
        public LinearLayout llFavs;
        public ImageView  ivManPic, ivFavs;
        public TextView tvManNums, tvManTitle, tvUserName, tvAddTime, tvCommentContent, tvMsgNums, tvFavsNums;
        public CircleImageView ivUserHead;
        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
            llFavs = (LinearLayout) itemView.findViewById(R.id.ll_favs);
            ivFavs = (ImageView) itemView.findViewById(R.id.iv_favs);
            ivManPic = (ImageView) itemView.findViewById(R.id.iv_man_pic);
            tvManNums= (TextView) itemView.findViewById(R.id.tv_man_nums);
            tvManTitle =(TextView)itemView.findViewById(R.id.tv_man_title);
            ivUserHead =(CircleImageView)itemView.findViewById(R.id.iv_user_avatar);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvAddTime= (TextView) itemView.findViewById(R.id.tv_user_release_time);
            tvCommentContent =(TextView)itemView.findViewById(R.id.tv_user_comment_content);
            tvMsgNums = (TextView) itemView.findViewById(R.id.tv_msg_nums);
            tvFavsNums = (TextView) itemView.findViewById(R.id.tv_favs_nums);
            // The whole row reports to onRecyclerViewListener, while the favourites area has its
            // own handler that reports to iOnFavsListener.
            llRoot.setOnClickListener(this);
            llFavs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnFavsListener!=null){
                        iOnFavsListener.clickFavsListener(position);
                    }
                }
            });
        }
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
}
