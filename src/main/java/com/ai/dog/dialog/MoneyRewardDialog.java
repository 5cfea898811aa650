/*
 * Shows a coin reward result that closes itself two seconds after construction. Any
 * caller-supplied dismiss listener is passed to the dialog, so the caller learns when it has gone.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ai.dog.R;

public class MoneyRewardDialog {
    public Dialog mDia;
    public View mView;
    public Context mContext;
    public double money = 0;
    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * The listener may be null; in that case nothing is notified when the dialog closes.
     */
    public MoneyRewardDialog(Context context, double money, DialogInterface.OnDismissListener onDismissListener) {
        this.money = money;
        this.onDismissListener = onDismissListener;
        this.mContext = context;
        Init();
    }


    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reward_result, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);

        ( (TextView)mView.findViewById(R.id.tv_money)).setText("+" + money + "金币");
        // The no-argument Handler binds to the constructing thread's Looper, so this must run on a
        // thread that has one, such as the main thread. The delayed dismiss still fires if the
        // dialog was closed earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
        mDia.show();
        if (onDismissListener != null) {

            mDia.setOnDismissListener(onDismissListener);
        }

        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (mDia != null) {

            mDia.dismiss();
        }
    }


    public void show() {
        if (mDia != null) {

            mDia.show();
        }
    }
}
