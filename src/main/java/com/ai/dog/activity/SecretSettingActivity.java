/*
 * Settings screen with three rows: one opens this app's page in the system settings, one opens the
 * SDK list, and one opens the privacy policy in WebViewActivity. The layout is drawn under a
 * transparent status bar.
 */
package com.ai.dog.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.dog.R;
import com.ai.dog.net.ServerApi;

public class SecretSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These layout flags let the content extend under the status bar, and the transparent
        // color below leaves that content visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_secret_setting);

        View ll_head = findViewById(R.id.ll_head);
        ll_head.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());
        findViewById(R.id.rl_permission).setOnClickListener(view -> {
            String packName = getPackageName();
            Intent intent = new Intent();
            // Every SDK level falls into one branch. Gingerbread and later use the standard
            // app-details action with a package URI; Froyo and earlier name the settings component
            // by class and pass the package as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", packName);
            }
            startActivity(intent);
        });
        findViewById(R.id.rl_sdk).setOnClickListener(view -> {
            SdkListActivity.toActivity(this);
        });
        findViewById(R.id.rl_secret).setOnClickListener(view -> {
            WebViewActivity.toActivity(this,ServerApi.PRIVACY_URL,"应用隐私权限");
        });
    }
}
