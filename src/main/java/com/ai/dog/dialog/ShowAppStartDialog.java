package com.ai.dog.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ai.dog.interceptors.AgreeListener;

/**
 * The privacy consent at first start. Shows itself on construction and closes only through one of
 * its two answers. The app-start flag is saved once MainActivity opens.
 */
public class ShowAppStartDialog {
    private static final String MESSAGE = "欢迎使用！请您在使用前阅读并同意《用户协议》和《隐私政策》。\n\n"
            + "同意后我们将：\n"
            + "· 读取设备标识，用于游客登录和广告配置；\n"
            + "· 启用微信、友盟统计和广告等第三方SDK，用于登录、支付、统计和展示广告。\n\n"
            + "协议全文可随时在“我的”页面查看。不同意将无法使用本应用。";

    public AlertDialog mDia;

    public ShowAppStartDialog(Activity activity, AgreeListener listener) {
        mDia = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(MESSAGE)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.agree())
                .setNegativeButton("不同意", (dialog, which) -> listener.disAgree())
                .show();
    }
}
