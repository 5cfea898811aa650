/*
 * Shows the saved writing history from the local database as a list and lets the user enter a
 * management mode to select and delete entries. Views are bound in onCreateView, and the adapter
 * and listeners are wired in onViewCreated. Each onResume starts a background query, and its
 * result is posted to the main thread to refresh the list, the management button and the
 * empty-state view. The isQuerying flag is shared by resume, delete confirmation and the end of
 * the query, so that a new query or deletion cannot start while one is running. The top bar and
 * the first empty view are used only when the host is CreativeHistoryActivity; otherwise the bar
 * is hidden and llEmpty2 serves as the empty view.
 */
package com.ai.dog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.activity.CreativeHistoryActivity;
import com.ai.dog.adapter.CreativeHistoryAdapter;
import com.ai.dog.bean.CreativeHistoryBean;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.db.CreativeHistoryDao;
import com.ai.dog.dialog.AiWriteDelDialog;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AIWriteHistoryFragment extends Fragment {

    private View imgBack;
    private TextView tvTitle;
    private View imgAdmin;
    private View tvCancel;
    private RecyclerView rlHistoryList;
    private View gDelete;
    private CheckBox cbSelectAll;
    private View tvDelete;
    private CreativeHistoryAdapter creativeHistoryAdapter;
    private View gEmpty;
    private View tvGoCreative;
    private View llEmpty2;
    private View tvGoCreative2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_ai_write_history, container, false);
        View clTop = inflate.findViewById(R.id.cl_top);
        imgBack = inflate.findViewById(R.id.img_back);
        tvTitle = inflate.findViewById(R.id.tv_title);
        imgAdmin = inflate.findViewById(R.id.img_admin);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        rlHistoryList = inflate.findViewById(R.id.rl_historyList);
        gDelete = inflate.findViewById(R.id.g_delete);
        cbSelectAll = inflate.findViewById(R.id.cb_selectAll);
        tvDelete = inflate.findViewById(R.id.tv_delete);
        gEmpty = inflate.findViewById(R.id.g_empty);
        tvGoCreative = inflate.findViewById(R.id.tv_goCreative);
        llEmpty2 = inflate.findViewById(R.id.ll_empty2);
        tvGoCreative2 = inflate.findViewById(R.id.tv_goCreative2);
        // The host activity decides the chrome: inside CreativeHistoryActivity the top bar shows
        // the title and the select-all label, and in any other host the bar is hidden.
        if (getContext() instanceof CreativeHistoryActivity) {
            clTop.setVisibility(View.VISIBLE);
            tvTitle.setText("我的创作");
            cbSelectAll.setText("全选");
        } else {
            Log.v("TAG", "Context: " + (getContext() == null ? null : getContext().getClass().getSimpleName()));
            clTop.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The adapter must exist before initListener runs, because initListener assigns the
        // adapter's onSelectListener; with a null context both steps are skipped.
        creativeHistoryAdapter = new CreativeHistoryAdapter(context);
        rlHistoryList.setAdapter(creativeHistoryAdapter);
        initListener();
    }

    /**
     * Set true before any background database work and cleared only on the main thread, at the end
     * of queryHistoryList's posted block.
     */
    boolean isQuerying = false;

    @Override
    public void onResume() {
        super.onResume();
        // Skips the query if one is already in flight, for example after a quick pause and resume.
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        // Database access runs on a plain worker thread; queryHistoryList posts its own UI work
        // back to the main looper.
        new Thread(() -> queryHistoryList()).start();
    }

    private void initListener() {
        imgBack.setOnClickListener(v -> {
            requireActivity().finish();
        });
        imgAdmin.setOnClickListener(v -> {
            // Enters management mode only when it is not already active: back is swapped for
            // cancel, the delete group appears and select-all starts unchecked.
            if (!creativeHistoryAdapter.isAdminOperate()) {
                imgBack.setVisibility(View.GONE);
                tvTitle.setText("创作管理");
                imgAdmin.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                gDelete.setVisibility(View.VISIBLE);
                creativeHistoryAdapter.setAdminOperate(true);
                cbSelectAll.setChecked(false);
            }
        });
        //cancel
        tvCancel.setOnClickListener(v -> cancelAdmin());
        //select
        creativeHistoryAdapter.onSelectListener = new CreativeHistoryAdapter.OnSelectListener() {
            @Override
            public void onNotUnified() {
                // The adapter reports a mixed selection, so the box is unchecked while
                // ignoreCheckedChange is raised; otherwise the checked listener would call
                // setSelectAll(false) and clear every selection.
                if (cbSelectAll.isChecked()) {
                    ignoreCheckedChange = true;
                    cbSelectAll.setChecked(false);
                    ignoreCheckedChange = false;
                    cbSelectAll.setText("全选");
                }
            }

            @Override
            public void onUnified(boolean isSelectAll) {
                // This change is not masked, so the checked listener passes isSelectAll back to
                // the adapter's setSelectAll.
                cbSelectAll.setChecked(isSelectAll);
                cbSelectAll.setText(isSelectAll ? "取消全选" : "全选");
            }
        };
        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreCheckedChange) {
                creativeHistoryAdapter.setSelectAll(isChecked);
            }
        });
        //delete
        tvDelete.setOnClickListener(v -> {
            // The selection is captured now, and the worker thread later deletes exactly these
            // entries.
            List<CreativeHistoryBean> selectedList = creativeHistoryAdapter.getSelectedList();
            if (selectedList.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.makeText(requireContext(), "您还没有选择需要删除的创作", Toast.LENGTH_SHORT).show();
                });
            } else {
                // Delete clicks are ignored while a query or deletion is running.
                if (!isQuerying) {
                    AiWriteDelDialog aiWriteDelDialog = new AiWriteDelDialog();
                    aiWriteDelDialog.setOnConfirmAction(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Raised before the thread starts so that an onResume during deletion
                            // does not start a second query; the queryHistoryList call at the end
                            // clears it.
                            isQuerying = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    CreativeHistoryDao creativeHistoryDao = AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance()).creativeHistoryDao();
                                    for (CreativeHistoryBean creativeHistoryBean : selectedList) {
                                        // Each row is removed by its typeId and time pair.
                                        creativeHistoryDao.delete(creativeHistoryBean.typeId, creativeHistoryBean.time);
                                    }
                                    // The screen may be gone by now, so the toast uses the application.
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        Toast.makeText(MyApplication.getmInstance(), "删除成功~", Toast.LENGTH_SHORT).show();
                                    });
                                    // Reloads on the same worker thread, after all deletes, so the
                                    // list reflects them.
                                    queryHistoryList();
                                }
                            }).start();
                            return null;
                        }
                    });
                    aiWriteDelDialog.show(getParentFragmentManager(), "AiWriteDelDialog");
                }
            }
        });

        // Back to creating: the history screen was opened from the writing tab.
        View.OnClickListener goCreativeListener = v -> requireActivity().finish();
        tvGoCreative.setOnClickListener(goCreativeListener);
        tvGoCreative2.setOnClickListener(goCreativeListener);
    }

    /**
     * Must run off the main thread. It reverses the order returned by queryAll, then on the main
     * thread replaces the adapter data, shows the management button only for a non-empty list
     * outside management mode, and picks the empty view that matches the host.
     */
    final void queryHistoryList() {
        List<CreativeHistoryBean> historyList = AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance())
                .creativeHistoryDao().queryAll();
        Collections.reverse(historyList);
        new Handler(Looper.getMainLooper()).post(() -> {
            creativeHistoryAdapter.setHistoryList(historyList);
            if (historyList.isEmpty()) {
                if (imgAdmin.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE, so the top bar layout keeps its space.
                    imgAdmin.setVisibility(View.INVISIBLE);
                }
            } else {
                if (tvCancel.getVisibility() != View.VISIBLE) {
                    imgAdmin.setVisibility(View.VISIBLE);
                }
            }
            if (getContext() instanceof CreativeHistoryActivity) {
                gEmpty.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                llEmpty2.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // Cleared only after the UI is updated, which lets onResume and delete proceed again.
            isQuerying = false;
        });
    }

    /**
     * Returns false when the back press was used to leave management mode, and true when the
     * caller should handle back normally.
     */
    public boolean onBackPressed() {
        if (tvCancel.getVisibility() == View.VISIBLE) {
            cancelAdmin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Raised only around the programmatic uncheck in onNotUnified.
     */
    private boolean ignoreCheckedChange = false;

    /**
     * Restores the normal bar and shows the management button without checking whether the list is
     * empty; the checkbox state is left as is and is reset the next time management is entered.
     */
    public final void cancelAdmin() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的创作");
        imgAdmin.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        gDelete.setVisibility(View.GONE);
        creativeHistoryAdapter.setAdminOperate(false);
    }
}
