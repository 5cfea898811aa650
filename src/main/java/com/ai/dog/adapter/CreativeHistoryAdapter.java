/*
 * Shows the user's creative history entries in a RecyclerView and, in admin mode, lets the user
 * tick rows for selection. setHistoryList replaces the data and resizes itemHolders to match.
 * onBindViewHolder stores each bound holder in that array by position, so that setSelectAll and
 * each row's check listener can reach the bound checkboxes. Selection lives in selectedList, which
 * every change of mode clears, and the check listener reports through OnSelectListener whether the
 * bound boxes agree. Outside admin mode, tapping a row's content or look view opens
 * CreativeResultsActivity with the entry as the "history" extra.
 */
package com.ai.dog.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.R;
import com.ai.dog.activity.CreativeResultsActivity;
import com.ai.dog.bean.CreativeHistoryBean;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class CreativeHistoryAdapter extends RecyclerView.Adapter<CreativeHistoryAdapter.HistoryViewHolder> {

    //上下文
    private final Context context;
    //创作历史列表
    private List<CreativeHistoryBean> historyList = new ArrayList<>(0);
    //创作历史列表（已显示）
    private HistoryViewHolder[] itemHolders = new HistoryViewHolder[0];
    //是否是管理员操作
    private boolean isAdminOperate = false;
    //选中列表
    private final ArrayList<CreativeHistoryBean> selectedList = new ArrayList<>();
    //选中监听
    public OnSelectListener onSelectListener = null;

    /**
     * The context is used to inflate rows and to start the results activity.
     */
    public CreativeHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    //获得已选列表
    public List<CreativeHistoryBean> getSelectedList() {
        return selectedList;
    }

    //获得管理员操作
    public boolean isAdminOperate() {
        return isAdminOperate;
    }

    //设置管理员操作
    public void setAdminOperate(boolean adminOperate) {
        // Only a real change of mode resets the selection and rebinds, so calling this again with
        // the same value keeps the current ticks.
        if (isAdminOperate != adminOperate) {
            isAdminOperate = adminOperate;
            //清空选中列表
            selectedList.clear();
            //刷新整个列表
            notifyDataSetChanged();
        }
    }

    //修改创作历史列表
    public void setHistoryList(List<CreativeHistoryBean> historyList) {
        // The caller's list is kept by reference, not copied. The new holder array holds nothing,
        // so holders bound for the old list no longer take part in select-all or the agreement
        // check.
        this.historyList = historyList;
        //初始化item集合
        itemHolders = new HistoryViewHolder[historyList.size()];
        //刷新整个列表
        notifyDataSetChanged();
    }

    //设置全选
    public void setSelectAll(boolean check) {
        // Bound rows get their box set. In admin mode, setChecked fires each row's listener when
        // the state changes, and that listener updates selectedList and the select listener.
        for (HistoryViewHolder holder : itemHolders) {
            //未绑定的位置为空
            if (holder != null) {
                holder.cbCheck.setChecked(check);
            }
        }
        // Rows not bound yet are selected too; their box shows it when they are bound.
        selectedList.clear();
        if (check) {
            selectedList.addAll(historyList);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        //保存item
        itemHolders[position] = holder;
        //获得指定数据
        CreativeHistoryBean bean = historyList.get(position);
        //获得文章类型信息
        TypeBean type = DataUtils.getType(bean.typeId);
        // A typeId that DataUtils does not know gives an empty name, so the title reads just
        // "-创作结果".
        final String typeName = type == null ? "" : type.name;
        //为item赋值
        holder.tvTitle.setText(typeName + "-创作结果");
        // The word count is the character count of the content, e.g. a 120-character result shows
        // "120字".
        holder.tvWordsAmount.setText(bean.content.length() + "字");
        holder.tvTime.setText(bean.time);
        holder.tvContent.setText(bean.content);
        holder.tvTypeName.setText(typeName);
        //初始化选择框
        // A recycled holder's box shows this row's own state; the old listener is removed first
        // so that setting it does not change selectedList.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(selectedList.contains(bean));
        // In admin mode the box is shown and wired to selection. Otherwise it is hidden and its
        // listener is removed, so that ticks made before the mode changed cannot reach
        // selectedList.
        if (isAdminOperate) {
            holder.cbCheck.setVisibility(View.VISIBLE);
            holder.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    //选中
                    selectedList.add(bean);
                }
                else {
                    //未选中
                    selectedList.remove(bean);
                }
                //选中触发监听
                if (onSelectListener != null) {
                    //是否统一判断
                    boolean unified = true;
                    for (HistoryViewHolder itemHolder : itemHolders) {
                        // Only bound rows are compared, not the whole historyList. The first box
                        // that differs from the new state fires onNotUnified once and ends the
                        // scan. For example, with three bound rows all ticked after this change,
                        // onUnified(true) fires.
                        if (itemHolder != null && itemHolder.cbCheck.isChecked() != isChecked) {
                            unified = false;
                            onSelectListener.onNotUnified();
                            break;
                        }
                    }
                    if (unified) {
                        onSelectListener.onUnified(isChecked);
                    }
                }
            });
        }
        else {
            holder.cbCheck.setVisibility(View.GONE);
            holder.cbCheck.setOnCheckedChangeListener(null);
        }
        //点击事件
        View.OnClickListener listener = isAdminOperate ? null : view -> {
            Intent intent = new Intent(context, CreativeResultsActivity.class);
            // Passing the bean as an Intent extra relies on CreativeHistoryBean being serializable
            // or parcelable, which putExtra requires.
            intent.putExtra("history", bean);
            context.startActivity(intent);
        };
        holder.tvContent.setOnClickListener(listener);
        holder.tvLook.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the parent does not apply layout parameters to the row's
        // root view.
        final View rootView = View.inflate(context, R.layout.listitem_creative_history, null);
        final HistoryViewHolder historyViewHolder = new HistoryViewHolder(rootView);
        historyViewHolder.cbCheck = rootView.findViewById(R.id.cb_check);
        historyViewHolder.tvTitle = rootView.findViewById(R.id.tv_title);
        historyViewHolder.tvWordsAmount = rootView.findViewById(R.id.tv_wordsAmount);
        historyViewHolder.tvTime = rootView.findViewById(R.id.tv_time);
        historyViewHolder.tvContent = rootView.findViewById(R.id.tv_content);
        historyViewHolder.tvTypeName = rootView.findViewById(R.id.tv_typeName);
        historyViewHolder.tvLook = rootView.findViewById(R.id.tv_look);
        return historyViewHolder;
    }

    /**
     * The view fields are filled in onCreateViewHolder right after construction, not by this
     * constructor.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvWordsAmount;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvTypeName;
        private CheckBox cbCheck;
        private View tvLook;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    //选中监听器
    public interface OnSelectListener {
        //统一时
        void onUnified(boolean selected);
        //不统一时
        void onNotUnified();
    }
}
