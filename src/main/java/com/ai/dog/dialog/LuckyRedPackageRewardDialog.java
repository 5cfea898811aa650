/*
 * Shows a lucky red packet dialog with the reward amount already filled in but hidden until the
 * user taps open. That tap swaps the background and reveals the content in a single step, with no
 * ad. The dialog appears as soon as it is constructed. Only its close button dismisses it, because
 * back-key and outside-touch cancel are off.
 */
package com.ai.dog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.dog.R;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.StringUtils;

public class LuckyRedPackageRewardDialog {

    public Dialog mDia;
    public View mView;
    public Context mContext;
    public double money;
    //控件
    public ImageView img_light, img_bg, img_open;
    public TextView tv_gold, tv_money;
    public LinearLayout ll_content;

    public LuckyRedPackageRewardDialog(Context context, double money) {
        this.mContext = context;
        this.money = money;

        Init();
    }


    /**
     * Builds the window at full screen width with zero decor padding, binds the views, fills in
     * the amounts and shows the dialog.
     */
    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_lucky_red_package, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(p);

        img_light = mView.findViewById(R.id.img_light);
        img_bg = mView.findViewById(R.id.img_bg);
        img_open = mView.findViewById(R.id.img_open);
        tv_gold = mView.findViewById(R.id.tv_goldNum);
        tv_money = mView.findViewById(R.id.tv_money);
        ll_content = mView.findViewById(R.id.ll_content);
        tv_gold.setText("+" + money);
        // The amount is divided by 10000.0 before formatting, so 25000.0 passes 2.5 to
        // StringUtils.getAmountText, while tv_gold shows the raw double.
        tv_money.setText("≈" + StringUtils.getAmountText(DataUtils.div(money, 10000.0)) + "元");

        img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open button is hidden after the swap, so this handler can run only once per
                // dialog.
                img_light.setVisibility(View.INVISIBLE);
                img_bg.setImageResource(R.drawable.ic_lucky_reward_red_dialog_bg_2);
                img_open.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
            }
        });
        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mDia.show();

        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }


    public void dismiss() {
        mDia.dismiss();
    }


    public void show() {
        mDia.show();
    }
}
