/*
 * Shows a permission prompt with a go-open button and a close icon. It reports the choice through
 * TipListener and then dismisses itself. The second constructor replaces the layout's description
 * text.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ai.dog.R;

public class PermissionDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public TipListener listener;
    /**
     * Defaults to empty so the layout's own description is kept. It must not be null, since Init
     * calls isEmpty on it.
     */
    public String strDesc = "";

    public PermissionDialog(Context context, TipListener listener) {
        // A null listener is allowed; clicks then only close the dialog.
        setTipListener(listener);
        this.mContext = context;
        Init();
    }

    public PermissionDialog(Context context, String strDesc, TipListener listener) {
        setTipListener(listener);
        this.mContext = context;
        this.strDesc = strDesc;
        Init();
    }

    private void Init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.cleanapp_dialog_open_permission, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);
        if (!strDesc.isEmpty()) {

            TextView tv_desc = mView.findViewById(R.id.tv_desc);
            tv_desc.setText(strDesc);
        }

        // The listener callback runs before dismiss, so clickSure runs while the dialog is still
        // showing.
        mView.findViewById(R.id.tv_go_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickSure();
                }
                mDia.dismiss();
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickCancel();
                }
                mDia.dismiss();
            }
        });

        mDia.show();

        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // Closing by outside touch calls neither clickSure nor clickCancel, so callers get no
        // callback in that case.
        mDia.setCanceledOnTouchOutside(true);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void setTipListener(TipListener lis) {

        this.listener = lis;
    }

    /**
     * Callback for the two buttons; each button tap runs exactly one of these methods when a
     * listener is set.
     */
    public interface TipListener {
        void clickSure();//去开启
        void clickCancel();//取消
    }

    public void show() {
        mDia.show();
    }
}
