/*
 * Static screen: toActivity starts it, and onCreate only titles the bar and makes its back button
 * finish the screen.
 */
package com.ai.dog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.dog.R;

/**
 * Lists the third-party SDKs the app uses and what each is for (the list is in the layout).
 */
public class SdkListActivity extends AppCompatActivity {

    /**
     * No intent flags are added, so the given context must be able to start an activity as it is.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SdkListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdk_list);
        View llHead = findViewById(R.id.ll_head);
        TextView tvTitle = llHead.findViewById(R.id.tv_title);
        tvTitle.setText("第三方SDK列表");
        llHead.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());
    }
}
