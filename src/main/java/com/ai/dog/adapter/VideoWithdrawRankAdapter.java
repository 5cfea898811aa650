/*
 * Shows a ranking of reward records in a list, with a medal image for the first three positions
 * and a number for the rest. The list is replaced through setRewardRecordInfos, which stores the
 * caller's list itself and refreshes the view.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.bean.RewardRecordInfo;

import java.util.ArrayList;

public class VideoWithdrawRankAdapter extends BaseAdapter {
    public Context context;
    /**
     * Read by position in getView; getCount follows its size.
     */
    public ArrayList<RewardRecordInfo> rewardRecordInfos = new ArrayList<>();

    public VideoWithdrawRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return rewardRecordInfos.size();
    }

    public ArrayList<RewardRecordInfo> getRewardRecordInfos() {
        // Returns the live list, so changes made through it show after the next
        // notifyDataSetChanged.
        return rewardRecordInfos;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View inflate = LayoutInflater.from(context).inflate(R.layout.listitem_video_rank, null);
        ImageView img_rank = inflate.findViewById(R.id.img_rank);
        TextView tv_rank = inflate.findViewById(R.id.tv_rank);
        TextView tv_money = inflate.findViewById(R.id.tv_money);
        TextView tv_nickname = inflate.findViewById(R.id.tv_nickname);

        // Positions 0 to 2 get medal images, and position 2 also shows the number 3. Later
        // positions hide the image and show the position plus one, so position 5 reads 6.
        switch (i) {
            case 0:
                img_rank.setImageResource(R.drawable.ic_video_rank_1);
                tv_rank.setVisibility(View.GONE);
                img_rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                img_rank.setImageResource(R.drawable.ic_video_rank_2);
                tv_rank.setVisibility(View.GONE);
                img_rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                img_rank.setImageResource(R.drawable.ic_video_rank_3);
                tv_rank.setVisibility(View.VISIBLE);
                img_rank.setVisibility(View.VISIBLE);
                tv_rank.setText(3 + "");
                break;
            default:
                img_rank.setVisibility(View.GONE);
                tv_rank.setVisibility(View.VISIBLE);
                tv_rank.setText((i + 1) + "");
                break;
        }
        tv_nickname.setText(rewardRecordInfos.get(i).getNickname());
        // The record's money value is shown with the 元 suffix.
        tv_money.setText(rewardRecordInfos.get(i).getMoney() + "元");

        return inflate;
    }

    public void setRewardRecordInfos(ArrayList<RewardRecordInfo> rewardRecordInfos) {
        this.rewardRecordInfos = rewardRecordInfos;
        notifyDataSetChanged();
    }
}
