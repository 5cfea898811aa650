/*
 * Confirms an unlock after a successful rewarded video. The acknowledge button records the ad use
 * through SharePreferenceUtils.saveAdCount, tells the listener via seeAdSuccess and closes. The
 * VIP button either defers to the listener or opens BecomeVipActivity.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ai.dog.R;
import com.ai.dog.activity.BecomeVipActivity;
import com.ai.dog.adUtils.FeedAdUtils;
import com.ai.dog.interceptors.SeeAdOrVipListener;
import com.ai.dog.utils.SharePreferenceUtils;

public class SeeAdSuccessDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public FeedAdUtils feedAdUtils;
    public SeeAdOrVipListener listener;

    public SeeAdSuccessDialog(Context context, SeeAdOrVipListener listener) {

        this.mContext = context;
        this.listener = listener;
        Init();
    }

    private void Init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_see_ad_success, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);
        SharePreferenceUtils.getAdCount(mContext);//获取剩余次数

        mView.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存广告成功次数
                SharePreferenceUtils.saveAdCount(mContext);
                if (listener != null) {

                    listener.seeAdSuccess();
                }
                dismiss();
            }
        });
        mView.findViewById(R.id.tv_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in SeeAdOrVipDialog, a listener keeps this dialog open and leaves the next
                // step to the caller. Only without one does it open BecomeVipActivity and dismiss.
                if (listener != null) {
                    listener.toVipAction();
                } else {
                    mContext.startActivity(new Intent(mContext, BecomeVipActivity.class));
                    dismiss();
                }
            }
        });
        mDia.show();

        mDia.setContentView(mView);
        // Back key and outside touch are off, so the dialog closes only through its button
        // handlers or an external dismiss call.
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (mDia != null) {
            mDia.dismiss();
        }

    }


    public void show() {
        mDia.show();
    }
}
