/*
 * Offers two ways to unlock: watch a rewarded video or go to the VIP screen. The video button is
 * enabled only while SharePreferenceUtils reports a remaining ad count above zero. It is hidden
 * when the system config disallows video ads. A successful video opens a SeeAdSuccessDialog that
 * shares this dialog's listener and is kept in a field, so dismissSuccessDialog can close it
 * later.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.activity.BecomeVipActivity;
import com.ai.dog.adUtils.ADPlayerUtils;
import com.ai.dog.adUtils.FeedAdUtils;
import com.ai.dog.interceptors.ADSDKListener;
import com.ai.dog.interceptors.SeeAdOrVipListener;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.utils.ToastUtil;

public class SeeAdOrVipDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public SeeAdOrVipListener listener;
    /**
     * Null until a video succeeds; it is set in the ad success callback.
     */
    public SeeAdSuccessDialog seeAdSuccessDialog;

    public FeedAdUtils feedAdUtils;

    public SeeAdOrVipDialog(Context context, SeeAdOrVipListener listener) {

        this.mContext = context;
        this.listener = listener;
        Init();
    }

    private void Init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_see_ad_or_vip, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);

        // Read once here, so the label and enabled state reflect the count at construction and do
        // not refresh while the dialog stays open.
        int adCount = SharePreferenceUtils.getAdCount(mContext);
        mView.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDia.dismiss();
            }
        });
        TextView tv_adView = mView.findViewById(R.id.tv_ad);
        tv_adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //看视频
                ADPlayerUtils adPlayerUtils = new ADPlayerUtils(mContext);
                // The listener is set before showGMRewardAD so the callbacks are in place when the
                // ad reports back.
                adPlayerUtils.setListener(new ADSDKListener() {
                    @Override
                    public void skip() {

                    }

                    // The success dialog is created, and shown by its own constructor, before this
                    // one closes.
                    @Override
                    public void success() {
                        //弹个dialog 提示解锁
                        seeAdSuccessDialog = new SeeAdSuccessDialog(mContext, listener);
                        mDia.dismiss();

                    }

                    @Override
                    public void error() {
                        // On failure the user only gets a toast and this dialog closes; no success
                        // dialog is made.
                        ToastUtil.showToast(mContext, "广告解锁失败");
                        mDia.dismiss();
                    }
                });
                adPlayerUtils.showGMRewardAD();
            }
        });

        tv_adView.setEnabled(adCount > 0);//次数大于0才能点击
        if (adCount > 0) {
            // With 3 chances left the label reads the video-unlock text followed by "3/5".
            tv_adView.setText("看视频解锁" + ("" + adCount) + "/5");
        } else {
            tv_adView.setText("机会已用完");
        }
        boolean canShow = (SharePreferenceUtils.getSystemConfigInfo(mContext)).canShowVideoAD();
        // Hiding takes precedence over the count: the button is gone even if chances remain.
        if (!canShow) {//如果配置不允许显示广告
            tv_adView.setVisibility(View.GONE);
        }

        mView.findViewById(R.id.tv_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a listener this dialog stays open and the caller decides what happens next.
                // Without one, it starts BecomeVipActivity itself and closes.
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
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (mDia != null) {
            mDia.dismiss();
        }
    }

    public void dismissSuccessDialog() {
        if (seeAdSuccessDialog != null) {

            seeAdSuccessDialog.dismiss();
        }
    }


    public void show() {
        mDia.show();
    }
}
