/*
 * Shows a lucky box reward dialog that reveals the amount in two stages, with a rewarded video
 * between them. Tapping open advances a step counter. Step 1 swaps the background and plays an ad
 * through ADPlayerUtils, and the ad's success or error callback advances again to the reveal,
 * which shows the reward content. The close button only dismisses.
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
import com.ai.dog.adUtils.ADPlayerUtils;
import com.ai.dog.interceptors.ADSDKListener;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.StringUtils;

public class LuckyBoxRewardDialog {

    public Dialog mDia;
    public View mView;
    public Context mContext;
    public double money;
    //控件
    public ImageView img_light, img_bg, img_open;
    public TextView tv_gold, tv_money;
    public LinearLayout ll_content;

    /**
     * Counts calls to nextStep: 0 before the first tap, 1 while the ad plays, and 2 or more once
     * the reward is shown.
     */
    public int step = 0;

    public LuckyBoxRewardDialog(Context context, double money) {
        this.mContext = context;
        this.money = money;

        Init();
    }


    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_lucky_box, null);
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
        // The second line divides the amount by 10000.0 before formatting, so 5000.0 passes 0.5 to
        // StringUtils.getAmountText, while tv_gold shows the raw double.
        tv_money.setText("≈" + StringUtils.getAmountText(DataUtils.div(money, 10000.0)) + "元");

        img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The dialog is shown before setContentView. Back-key and outside-touch cancel are both
        // off, so only the close button dismisses it.
        mDia.show();

        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    //进行下一步
    private void nextStep() {
        // Any value other than 1 takes the reveal branch, so the second call, which comes from the
        // ad callback, lands there.
        step += 1;
        if (step == 1) {
            //观看视频
            img_open.setVisibility(View.GONE);
            img_bg.setImageResource(R.drawable.ic_lucky_reward_box_dialog_bg_2);
            ADPlayerUtils adPlayerUtils = new ADPlayerUtils(mContext);
            adPlayerUtils.showAD(new ADSDKListener() {
                @Override
                public void skip() {

                }

                @Override
                public void success() {
                    nextStep();
                }

                @Override
                public void error() {
                    nextStep();
                }
            });
        } else {
            img_bg.setImageResource(R.drawable.ic_lucky_reward_box_dialog_bg_3);
            img_light.setVisibility(View.INVISIBLE);
            img_open.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        mDia.dismiss();
    }


    public void show() {
        mDia.show();
    }
}
