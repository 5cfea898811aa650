/*
 * Binds membership packages into a selectable grid showing description, current and struck-through
 * original price, a per-day price and a marker for type 4. selectIndex holds the chosen layout
 * position, and setSelectIndex refreshes every cell so only the matching one has its views marked
 * selected.
 */
package com.ai.dog.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.base.recyclerviewbase.BaseQuickAdapter;
import com.ai.dog.base.recyclerviewbase.BaseViewHolder;
import com.ai.dog.bean.VipPackageBean;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.StringUtils;

import java.util.List;

public class VipPackageAdapter extends BaseQuickAdapter<VipPackageBean,BaseViewHolder> {
    /**
     * -1 matches no layout position, so no package starts selected.
     */
    public int selectIndex = -1;
    public VipPackageAdapter(List<VipPackageBean> list) {
        super(R.layout.griditem_vip_package, list);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, VipPackageBean item) {
        // Both price fields go through DataUtils.div with a divisor of 100 and then
        // StringUtils.getAmountText; only the original price gets the ￥ prefix.
        holder.setText(R.id.tv_name,item.getMemDesc())
                .setText(R.id.tv_price, StringUtils.getAmountText(DataUtils.div(item.getTodayPrice(),100.)))
                .setText(R.id.tv_original,"￥"+StringUtils.getAmountText(DataUtils.div(item.getOriginalPrice(),100.)));
        TextView textView = holder.getView(R.id.tv_original);
        // ORs the strike-through flag into the existing paint flags so other flags stay set. It is
        // re-applied on each bind of a recycled view.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setVisible(R.id.img_marker,4 == item.getType());
        holder.getView(R.id.ll_content).setSelected(selectIndex == holder.getLayoutPosition());
        holder.getView(R.id.tv_price).setSelected(selectIndex == holder.getLayoutPosition());
        holder.getView(R.id.tv_name).setSelected(selectIndex == holder.getLayoutPosition());
        holder.getView(R.id.tv_day).setSelected(selectIndex == holder.getLayoutPosition());
        holder.getView(R.id.tv_original).setSelected(selectIndex == holder.getLayoutPosition());

        if (4 == item.getType()) {
            holder.setText(R.id.tv_day,"0.01元/天");
        }
        else {
            double perDayPrice = 0.;
            // Divisors are 100 times a day count (3, 30, 90, 365) and are checked in order, so a
            // description containing both 试用 and 月 takes the trial branch. With none of the
            // keywords the label reads 0.0元/天, and a monthly todayPrice of 3000 with divisor 3000
            // gives 1.0元/天 when div returns the quotient.
            if (item.getMemDesc().contains("试用")) {
                perDayPrice = DataUtils.div(item.getTodayPrice(),300.);
            }
            else if (item.getMemDesc().contains("月")) {
                perDayPrice = DataUtils.div(item.getTodayPrice(),3000.);
            }
            else if (item.getMemDesc().contains("季")) {
                perDayPrice = DataUtils.div(item.getTodayPrice(),9000.);
            }
            else if (item.getMemDesc().contains("年")) {
                perDayPrice = DataUtils.div(item.getTodayPrice(),36500.);
            }
            holder.setText(R.id.tv_day,perDayPrice + "元/天");
        }
    }
}
