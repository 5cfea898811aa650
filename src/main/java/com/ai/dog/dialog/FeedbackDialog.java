/*
 * Wraps one plain Dialog whose title and body are set just before each show; both public show
 * methods pass fixed texts to the private show.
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

/**
 * Thanks the user for liking or unliking an AI answer. Built once, shown by showLike or
 * showNotLike; "知道了" closes it.
 */
public class FeedbackDialog {
    public Dialog mDia;
    public View mView;
    private final TextView tvTitle;
    private final TextView tvContent;

    public FeedbackDialog(Context context) {
        mDia = new Dialog(context, R.style.dialog);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        tvTitle = mView.findViewById(R.id.tv_feedback_title);
        tvContent = mView.findViewById(R.id.tv_feedback_content);
        // Dismisses the dialog but keeps the object, so the next show reuses the same views.
        mView.findViewById(R.id.tv_feedback_ok).setOnClickListener(v -> mDia.dismiss());
        mDia.setContentView(mView);
        Window dialogWindow = mDia.getWindow();
        // Zero decor padding lets the MATCH_PARENT width span the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    public void showLike() {
        show("感谢您的认可", "您的点赞是我们前进的动力～");
    }

    public void showNotLike() {
        show("感谢您的反馈", "我们会继续改进，为您提供更好的回答～");
    }

    /**
     * If the dialog is already showing, the texts change in place and it stays open.
     */
    private void show(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        mDia.show();
    }
}
