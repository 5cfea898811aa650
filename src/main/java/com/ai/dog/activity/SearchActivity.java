/*
 * Search screen that matches typed or tapped text first against the creation types from DataUtils,
 * then against the assistants from AiDataUtils, and shows one tappable result that opens that
 * type's form or that assistant's chat. Every search is first recorded in the history kept by
 * SharePreferenceUtils. updateSearchHistory redraws that history as up to five chips, and tapping
 * a chip searches again. isShowResult records that the result panel has replaced the hot and
 * history panels, so onBackPressed can restore them before the screen closes.
 */
package com.ai.dog.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.bean.AiAssistant;
import com.ai.dog.bean.Role;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.databinding.ActivitySearchBinding;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.utils.AiDataUtils;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.utils.ToastUtil;
import com.ai.dog.viewmodel.SearchViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.List;

public class SearchActivity extends MvvmActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * True while the result panel is showing. search sets it and the first back press clears it,
     * so leaving after a search takes two back presses.
     */
    public boolean isShowResult = false;
    /**
     * Last matched creation type, or null when the last search matched no type; search resets it
     * before each match.
     */
    public TypeBean typeBean;
    public List<Role> roleList;

    /**
     * Only the exact empty string is rejected. The check also matters for matching: every name
     * contains the empty string, so without it the first type would always match. Text made only
     * of spaces gets through and is matched as typed.
     */
    private void search(String searchTxt) {
        if(searchTxt.isEmpty()){
            ToastUtil.showToast(this, "搜索文案不可为空");
            return;
        }

        // The text is put at the front of the list read back, even if the same text is already in
        // it, and the whole list is written back before any matching starts.
        List<String> searchHistoryList = SharePreferenceUtils.getSearchHistoryList(this);
        searchHistoryList.add(0, searchTxt);
        SharePreferenceUtils.saveSearchHistoryList(this,searchHistoryList);

        mViewDataBinding.clResult.setVisibility(View.VISIBLE);
        mViewDataBinding.clHot.setVisibility(View.GONE);
        mViewDataBinding.clHistory.setVisibility(View.GONE);
        isShowResult = true;
        // Cleared first so a type matched by an earlier search cannot carry over into this one.
        typeBean = null;
        // A creation type matches first; otherwise fall back to the assistants
        TypeBean[] typeList = DataUtils.getTypeList();
        // Matching works both ways and stops at the first hit in list order. For a type named
        // "ab", the query "a" matches because the name contains it, and "xaby" matches because it
        // contains the name.
        for (int i = 0; i < typeList.length; i++) {
            if(searchTxt.contains(typeList[i].name) ||typeList[i].name.contains(searchTxt)){
                typeBean = typeList[i];
                break;
            }
        }

        // If neither a type nor an assistant matches, the result panel is hidden, so no earlier
        // search's result or its tap is left, and a toast says nothing was found.
        if(typeBean==null){
            boolean found = false;
            // Assistants are tried in list order with the same two-way test, and only the first
            // match is shown.
            List<AiAssistant> allAiAssistant = AiDataUtils.INSTANCE.getAllAiAssistant();
            for (int i = 0; i < allAiAssistant.size(); i++) {
                AiAssistant aiAssistant = allAiAssistant.get(i);
                if(searchTxt.contains(aiAssistant.getName()) ||aiAssistant.getName().contains(searchTxt)){
                    found = true;
                    mViewDataBinding.imgResult.setImageResource(aiAssistant.getBgResourceId());
                    // The listener captures the matched assistant. Its id is passed as an int
                    // under "role_id", the extra AiChatActivity reads.
                    mViewDataBinding.imgResult.setOnClickListener(view -> {
                        Intent intent = new Intent(this, AiChatActivity.class);
                        intent.putExtra("role_id",aiAssistant.getId().intValue());
                        startActivity(intent);
                    });
                    mViewDataBinding.tvResult.setText(aiAssistant.getName());
                    mViewDataBinding.tvCategoty.setText("助理");
                    break;
                }
            }
            if (!found) {
                mViewDataBinding.clResult.setVisibility(View.GONE);
                ToastUtil.showToast(this, "未搜索到相关内容");
            }
        }else {
            mViewDataBinding.tvCategoty.setText("创作");
            // A type match shows only its icon. The tap opens that type's form.
            mViewDataBinding.tvResult.setText("");
            mViewDataBinding.imgResult.setImageResource(DataUtils.getTypeIconId(typeBean));
            // The listener captures the matched type, as the assistant branch does.
            TypeBean matchedType = typeBean;
            mViewDataBinding.imgResult.setOnClickListener(view -> {
                Intent intent = new Intent(this, TypeDetailsActivity.class);
                intent.putExtra("type_id", matchedType.id);
                startActivity(intent);
            });
        }


    }

    @Override
    public void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a plain background thread so the database query stays off the main
                // thread; roleList remains null until the query returns.
                roleList = AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance()).roleDao().getAllCustomRole(22L);
            }
        }).start();
    }

    private void updateSearchHistory() {
        List<String> searchHistoryList = SharePreferenceUtils.getSearchHistoryList(this);
        if(searchHistoryList.isEmpty()) mViewDataBinding.clHistory.setVisibility(View.GONE);
        else {
            mViewDataBinding.clHistory.setVisibility(View.VISIBLE);
            // Only the five latest entries are shown
            if(searchHistoryList.size()>5) searchHistoryList = searchHistoryList.subList(0, 5);

            // The chips are rebuilt from scratch on every call, so old chips are removed before
            // the loop adds the current ones.
            mViewDataBinding.llHistory.removeAllViews();
            for (int i = 0; i < searchHistoryList.size(); i++) {
                String item = searchHistoryList.get(i);
                // s is only the label; the tap below searches the full item. Anything over five
                // characters keeps just its first two: "abcdef" shows as "ab...", while "abcde"
                // shows whole.
                String s = item;
                // Long entries are shortened for display
                if(s.length()>5) s = s.substring(0,2)+"...";

                TextView textView = new TextView(this);
                textView.setText(s);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_search_history);
                // Sizes are given in dp and converted to pixels for this display: each chip is
                // 24dp tall, sits 6dp after the previous one, and has 12dp padding on either side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
                layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
                textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),0);
                mViewDataBinding.llHistory.addView(textView, layoutParams);
                textView.setOnClickListener(view -> search(item));
            }
        }
    }

    @Override
    public void initView() {
        updateSearchHistory();
        // The search button and the three hot-topic labels all call the same search method, and
        // each hot label searches its own displayed text.
        mViewDataBinding.tvSearch.setOnClickListener(view -> search(mViewDataBinding.editSearch.getText().toString()));
        // Clearing writes an empty list back and redraws, which hides the history panel.
        mViewDataBinding.imgDel.setOnClickListener(view -> {
            List<String> searchHistoryList = SharePreferenceUtils.getSearchHistoryList(this);
            searchHistoryList.clear();
            SharePreferenceUtils.saveSearchHistoryList(this,searchHistoryList);
            updateSearchHistory();
        });
        mViewDataBinding.tvNovel.setOnClickListener(view -> search(mViewDataBinding.tvNovel.getText().toString()));
        mViewDataBinding.tvText.setOnClickListener(view -> search(mViewDataBinding.tvText.getText().toString()));
        mViewDataBinding.tvShortMovie.setOnClickListener(view -> search(mViewDataBinding.tvShortMovie.getText().toString()));
        mViewDataBinding.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onBackPressed() {
        // The first back after a search restores the hot panel and redraws the history, so the
        // entry just added appears. Only when no result is showing does back close the screen.
        if(isShowResult){
            mViewDataBinding.clResult.setVisibility(View.GONE);
            mViewDataBinding.clHot.setVisibility(View.VISIBLE);
            updateSearchHistory();
            isShowResult = false;
        }else super.onBackPressed();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchViewModel getViewModel() {
        return provideViewModel(SearchViewModel.class);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }
}
