/*
 * Shows a full-width loading dialog as soon as it is constructed and closes it on its own after
 * ten seconds unless it is dismissed earlier. A CountDownTimer drives the auto-close, and the
 * dialog's dismiss listener cancels and clears that timer, so any way of closing ends the
 * countdown.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ai.dog.R;

public class LoadingAdDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public CountDownTimer countDownTimer;

    public LoadingAdDialog(Context context) {
        this.mContext = context;

        // Built before Init runs because Init starts this timer; the other order would dereference
        // a null field. It runs 10000 ms in total with 1000 ms ticks.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                if (mDia != null) {
                    mDia.dismiss();
                }

            }
        };

        Init();
    }

    public void setSureButtonText(String text) {
    }

    private void Init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_load_ad, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);

        // After the first dismiss the timer is null, so a later show() leaves the dialog up with
        // no auto-close.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countDownTimer != null) {

                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        countDownTimer.start();
    }

    public void dismiss() {
        mDia.dismiss();
    }


    public void show() {
        mDia.show();
    }
}
