/*
 * Gates an action behind a rewarded video unless the system config disallows video ads; in that
 * case the constructor calls clickSure at once and builds no dialog. When the dialog is shown it
 * embeds a feed ad via FeedAdUtils. Its confirm button plays a rewarded ad, and both success and
 * error end in clickSure and dismiss. The isFromHome flag only picks the wording of the content
 * and button text.
 */
package com.ai.dog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.adUtils.ADPlayerUtils;
import com.ai.dog.adUtils.FeedAdUtils;
import com.ai.dog.interceptors.ADSDKListener;
import com.ai.dog.utils.SharePreferenceUtils;

public class SeeVideoDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public TipListener listener;
    /**
     * Selects which of two text pairs Init sets; it does not change behavior.
     */
    public boolean isFromHome = false;
    public FeedAdUtils feedAdUtils;

    public SeeVideoDialog(Context context, TipListener listener) {
        setTipListener(listener);
        this.mContext = context;
        boolean canShowVideoAD = SharePreferenceUtils.getSystemConfigInfo(context).canShowVideoAD();
        if (canShowVideoAD) {
            Init();
        } else {
            // Here Init never runs, so mDia and feedAdUtils stay null. The listener must not be
            // null, since it is called directly.
            listener.clickSure();
        }
    }

    public SeeVideoDialog(Context context, boolean isFromHome, TipListener listener) {
        setTipListener(listener);
        this.mContext = context;
        this.isFromHome = isFromHome;

        boolean canShowVideoAD = SharePreferenceUtils.getSystemConfigInfo(context).canShowVideoAD();
        if (canShowVideoAD) {
            Init();
        } else {
            listener.clickSure();
        }
    }


    private void Init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_see_ad, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);


        TextView tv_content = mView.findViewById(R.id.tv_content);
        TextView tv_sure = mView.findViewById(R.id.tv_sure);
        tv_content.setText(isFromHome ? "观看视频解锁品牌" : "观看视频连接设备");
        tv_sure.setText(isFromHome ? "视频解锁" : "连接设备");
        mView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //去看视频
                ADPlayerUtils adPlayerUtils = new ADPlayerUtils(mContext);
                adPlayerUtils.setListener(new ADSDKListener() {
                    @Override
                    public void skip() {

                    }

                    @Override
                    public void success() {
                        // Success and error act the same, so the caller proceeds whether or not
                        // the ad played. Skip does nothing, and the dialog stays open.
                        listener.clickSure();
                        mDia.dismiss();
                    }

                    @Override
                    public void error() {
                        listener.clickSure();
                        mDia.dismiss();
                    }
                });
                adPlayerUtils.showGMRewardAD();
            }
        });

        mView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; this class never calls clickCancel on the
                // listener.
                mDia.dismiss();
            }
        });


        // Every dismissal, whether from a button or an ad callback, releases the feed ad through
        // destroy.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (feedAdUtils != null) {
                    feedAdUtils.destroy();
                }
            }
        });
        FrameLayout frameLayout = mView.findViewById(R.id.frameLayout);
        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException here. The feed ad starts loading before the dialog is shown.
        feedAdUtils = new FeedAdUtils((Activity) mContext);
        feedAdUtils.showAD(frameLayout);

        mDia.show();

        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void setTipListener(TipListener lis) {

        this.listener = lis;
    }

    /**
     * clickSure is the only callback this class invokes.
     */
    public interface TipListener {
        void clickSure();//确定

        void clickCancel();//取消
    }

    public void show() {
        mDia.show();
    }
}
