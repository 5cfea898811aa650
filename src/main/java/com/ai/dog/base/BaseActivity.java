/*
 * Base for screens that share a title bar. onCreate draws behind a transparent status bar, hides
 * the action bar, inflates the subclass layout, binds title-bar views and clicks with ButterKnife,
 * runs initViews, then may show a full-screen inner ad. Title-bar clicks go to overridable hooks:
 * back defaults to onBackPressed, and the right-side hooks do nothing.
 */
package com.ai.dog.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ai.dog.R;
import com.ai.dog.adUtils.ADPlayerUtils;

public abstract class BaseActivity extends AppCompatActivity {
    @BindView(R.id.img_titleBack)
    public ImageView img_titleBack;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.img_right1)
    public ImageView img_right1;
    @BindView(R.id.img_right2)
    public ImageView img_right2;
    @BindView(R.id.tv_titleRight)
    public TextView tv_titleRight;

    /**
     * This is read only after initViews, so a subclass skips the ad by clearing it in a field
     * initializer or inside initViews.
     */
    public boolean isLoadInnerAd = true;
    public boolean isLoadRewardAd = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in it. initViews runs after binding so subclasses can use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        if (isLoadInnerAd) {
            new ADPlayerUtils(this).showInnerFullAd();
        }

    }


    public abstract int getLayoutId();
    public abstract void initViews();
    @OnClick(R.id.rl_titleBack)
    public void onClickBack(View view) {
        clickBack();
    }
    @OnClick(R.id.img_right1)
    public void clickRight1(View view) {
        clickRight1();
    }

    @OnClick(R.id.img_right2)
    public void clickRight2(View view) {
        clickRight2();
    }

    @OnClick(R.id.tv_titleRight)
    public void onClickRight(View view) {
        clickRight();
    }

    public void clickBack() {
        onBackPressed();
    }

    public void clickRight1() {

    }
    public void clickRight2() {

    }
    public void clickRight() {

    }

    public void setRightTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_titleRight.setText(text);
        }
    }

    /**
     * Overloads the platform setTitle with a String version that writes to tv_title; null or empty
     * text leaves the current title unchanged.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_title.setText(text);
        }
    }
    public void setImageRight1(int resId) {
        img_right1.setImageResource(resId);
    }
    public void setImageRight2(int resId) {
        img_right2.setImageResource(resId);
    }

    /**
     * The controller lookup can return null, for example when the view isn't attached to a window,
     * and then the status bar is left as it is.
     */
    public void configStatusBar(View statusBarView, boolean isLightStatusBar) {
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(statusBarView);
        if (windowInsetsController != null) {
            // 显示状态栏
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars());
            // 设置状态栏图标颜色 (isLightStatusBar为true表示白底黑字,false表示黑底白字)
            windowInsetsController.setAppearanceLightStatusBars(isLightStatusBar);
        }
    }

}
