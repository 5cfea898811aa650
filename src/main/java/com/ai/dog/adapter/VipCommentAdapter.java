/*
 * Feeds an endlessly scrolling list of comments, reporting Integer.MAX_VALUE items and wrapping
 * each position into the data list with a modulo. Each bind fills the comment text, the nickname
 * and a rounded avatar, loaded through ImageLoadUtils with the context captured in
 * onCreateViewHolder. It also picks one of two star drawables from the nickname's length.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.bean.CommentInfo;
import com.ai.dog.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class VipCommentAdapter extends RecyclerView.Adapter {
    public List<CommentInfo> data = new ArrayList<>();
    public Context mContext;
    public VipCommentAdapter(List<CommentInfo> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indexes into data by remainder, e.g. 4 comments and position 9 give index 1. Data must
        // hold at least one entry, or the modulo by zero throws.
        final int pos = position % data.size();
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_comment.setText(data.get(pos).getComments());
        viewHolder.tv_nickname.setText(data.get(pos).getNickname());
        // A non-empty nickname of even length, such as "abcd", gets ic_comment_star_0. Odd lengths
        // and null or empty nicknames get ic_comment_star_1.
        viewHolder.img_star.setImageResource(!TextUtils.isEmpty(data.get(pos).getNickname()) && data.get(pos).getNickname().length() % 2 == 0 ? R.drawable.ic_comment_star_0 : R.drawable.ic_comment_star_1);
        ImageLoadUtils.loadRoundImage(mContext,data.get(pos).getIconPath(),viewHolder.img_head);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_vip_comment,null));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_comment;
        public TextView tv_nickname;
        public ImageView img_head;
        public ImageView img_star;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            img_head = itemView.findViewById(R.id.img_head);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            img_star = itemView.findViewById(R.id.img_star);
        }
    }
}
