/*
 * Lists reward withdrawal records with a title, amount and creation time per row, reusing row
 * views through a ViewHolder stored as the view tag. The row title depends on the row's position
 * and on the value of the stored system config.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.bean.RewardRecordInfo;
import com.ai.dog.utils.SharePreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoWithdrawRecordsAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<RewardRecordInfo> rewardRecordInfos = new ArrayList<>();

    public VideoWithdrawRecordsAdapter(Context context) {
        this.context = context;
    }

    private String toTime(long millis) {
        // Formats epoch milliseconds in the pattern below, using the device's default time zone
        // and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millis);
        return simpleDateFormat.format(date);
    }

    @Override
    public int getCount() {
        return rewardRecordInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up its text views once and keeps them in the tag; a reused row reads
        // them back from there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_video_withdraw_record,null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Row 0 always shows the app name followed by 送现金. Other rows show that too only when the
        // system config value is 1, and 看视频得 otherwise.
        if (i==0) {
            holder.tv_title.setText(context.getResources().getString(R.string.app_name)+"送现金");
        }else{
            if (SharePreferenceUtils.getSystemConfigInfo(context).getValue() == 1){
                holder.tv_title.setText(context.getResources().getString(R.string.app_name)+"送现金");
            }else {
                holder.tv_title.setText("看视频得");
            }
        }
        // The record's creation time value is shown as it is, without formatting here.
        holder.tv_time.setText(rewardRecordInfos.get(i).getCreateTime());
        holder.tv_money.setText(rewardRecordInfos.get(i).getMoney()+ "元");

        return convertView;
    }

    public class ViewHolder{
        public TextView tv_title,tv_money,tv_time;

        private ViewHolder() {}
    }

    public void setRewardRecordInfos(ArrayList<RewardRecordInfo> rewardRecordInfos) {
        // Stores the caller's list itself, not a copy, then refreshes the list.
        this.rewardRecordInfos = rewardRecordInfos;
        notifyDataSetChanged();
    }
}
