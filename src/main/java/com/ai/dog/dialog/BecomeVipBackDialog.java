/*
 * A plain Dialog built from an Activity. The constructor fills the package name and price from the
 * VipPackageBean, wires two selectable views that keep payType in sync, and routes confirm and
 * cancel to TipListener.
 */
package com.ai.dog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.bean.VipPackageBean;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.StringUtils;

/**
 * Offer shown once when a non-member leaves the member screen: the featured package with a pay type
 * choice. Shown on construction; the buttons only tell the listener, which dismisses.
 */
public class BecomeVipBackDialog {
    public Dialog mDia;
    public View mView;
    public TipListener listener;
    /**
     * Starts from the caller's choice and changes on each tap of a pay view; clickSure gets the
     * value current at the time of the tap.
     */
    public int payType;// 0：wx    1：Ali

    public BecomeVipBackDialog(Activity activity, int payType, VipPackageBean wholeVipBean, TipListener listener) {
        this.listener = listener;
        this.payType = payType;
        mDia = new Dialog(activity, R.style.dialog);
        mView = LayoutInflater.from(activity).inflate(R.layout.dialog_become_vip_back, null);
        Window dialogWindow = mDia.getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);

        TextView tvName = mView.findViewById(R.id.tv_back_name);
        TextView tvPrice = mView.findViewById(R.id.tv_back_price);
        tvName.setText(wholeVipBean.getMemDesc());
        // todayPrice is divided by 100.0 before formatting, so 1990 becomes 19.9; getAmountText
        // and the ¥ prefix are then applied.
        tvPrice.setText("¥" + StringUtils.getAmountText(DataUtils.div(wholeVipBean.getTodayPrice(), 100.0)));

        View payWx = mView.findViewById(R.id.ll_back_wx);
        View payAli = mView.findViewById(R.id.ll_back_ali);
        // A payType other than 0 or 1 selects neither view and reaches clickSure unchanged unless
        // the user taps one.
        payWx.setSelected(this.payType == 0);
        payAli.setSelected(this.payType == 1);
        payWx.setOnClickListener(view -> {
            this.payType = 0;
            payWx.setSelected(true);
            payAli.setSelected(false);
        });
        payAli.setOnClickListener(view -> {
            this.payType = 1;
            payWx.setSelected(false);
            payAli.setSelected(true);
        });

        mView.findViewById(R.id.tv_sure).setOnClickListener(view -> listener.clickSure(this.payType));
        mView.findViewById(R.id.tv_cancel).setOnClickListener(view -> listener.clickCancel());

        mDia.setContentView(mView);
        // Back and outside taps do nothing; only the listener ends the dialog.
        mDia.setCancelable(false);
        mDia.show();
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public interface TipListener {
        void clickCancel();

        void clickSure(int payType);
    }
}
