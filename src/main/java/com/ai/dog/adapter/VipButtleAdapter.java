/*
 * Feeds an endlessly scrolling strip of user entries. It reports Integer.MAX_VALUE items to
 * RecyclerView and wraps each bound position back into the data list, showing a prefixed nickname
 * and a rounded avatar. onCreateViewHolder captures the parent's context into mContext, which
 * binding then hands to ImageLoadUtils.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.bean.VideoRewardBarrageInfo;
import com.ai.dog.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class VipButtleAdapter extends RecyclerView.Adapter {
    public List<VideoRewardBarrageInfo> data = new ArrayList<>();
    public Context mContext;
    public VipButtleAdapter(List<VideoRewardBarrageInfo> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Wraps the virtual position into the list, e.g. 7 entries and position 16 give index 2.
        // The list must be non-empty, since a zero size makes the modulo throw.
        final int pos = position % data.size();
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_nickname.setText("用户"+data.get(pos).getNikeName());
        ImageLoadUtils.loadRoundImage(mContext,data.get(pos).getIconPath(),viewHolder.img_head);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before it binds one, so mContext is set by the time
        // onBindViewHolder loads an image.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_vip_buttle,null));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_head;
        public TextView tv_nickname;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            img_head = itemView.findViewById(R.id.img_head);
        }
    }
}
