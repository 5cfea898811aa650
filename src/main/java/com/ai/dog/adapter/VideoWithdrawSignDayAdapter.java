/*
 * Fills a grid of daily sign-in cells from a list of SignInfo. Its size follows signInfos, each
 * cell is styled from its status, and setSignInfos swaps the list and redraws.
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
import com.ai.dog.bean.SignInfo;

import java.util.ArrayList;

public class VideoWithdrawSignDayAdapter extends BaseAdapter {

    public Context context;
    /**
     * Chinese numerals for days one to seven, indexed by position, so the 第N天 label only exists
     * for the first seven cells.
     */
    public String[] days = new String[]{
            "一","二","三","四","五","六","七"
    };
    public ArrayList<SignInfo> signInfos = new ArrayList<>();
    public VideoWithdrawSignDayAdapter(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return signInfos.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.griditem_sign_day,null);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView day = view.findViewById(R.id.tv_day);
        // Status 0 gives a dimmed cell labelled 已签到; any other value, e.g. 1 at position 2, gives
        // full opacity and 第三天.
        if (signInfos.get(i).getSignStatus() == 0) {
            imageView.setAlpha(0.5f);
            day.setText("已签到");
        }
        else {
            imageView.setAlpha(1.0f);
            day.setText("第"+ days[i]+"天");
        }
        return view;
    }

    public void setSignInfos(ArrayList<SignInfo> signInfos) {
        this.signInfos = signInfos;
        notifyDataSetChanged();
    }
}
