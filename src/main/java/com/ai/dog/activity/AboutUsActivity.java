/*
 * Shows the app's About screen: initView sets the header title, makes the header's back area call
 * onBackPressed, paints the header white and writes the installed version name into the version
 * label. The version comes from getAppVersionName, which asks the PackageManager for this app's
 * own package info.
 */
package com.ai.dog.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ai.dog.BR;
import com.ai.dog.R;
import com.ai.dog.databinding.ActivityAboutUsBinding;
import com.ai.dog.viewmodel.AboutUsViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

public class AboutUsActivity extends MvvmActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return BR.aboutUsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title and back views are looked up inside the included header layout instead of
        // being bound directly.
        TextView tvTitle = mViewDataBinding.llHead.findViewById(R.id.tv_title);
        tvTitle.setText("关于我们");

        mViewDataBinding.llHead.findViewById(R.id.rl_titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mViewDataBinding.llHead.setBackgroundColor(Color.WHITE);


        // If the version lookup fails, the label shows nothing after the prefix.
        mViewDataBinding.tvVersionCode.setText("版本号:"+getAppVersionName(this));
    }


    /**
     * Reads versionName from this package's PackageInfo with flags 0. On any exception it prints
     * the trace and returns an empty string.
     */
    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public AboutUsViewModel getViewModel() {
        return provideViewModel(AboutUsViewModel.class);
    }

    private int clickTest = 0;

}
