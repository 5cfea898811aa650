/*
 * goWebView turns a page number into a URL and a title, and toActivity puts both in the intent.
 * onCreate then reads them back to set the title and load the page.
 */
package com.ai.dog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ai.dog.R;
import com.ai.dog.net.Net;
import com.ai.dog.net.ServerApi;

/**
 * Shows a page of the backend (agreements, privacy policy) under the title bar.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * 0 user agreement, 1 privacy policy, 2 member agreement.
     */
    public static void goWebView(Context context, int type) {
        // Any type other than 1 or 2, for example 0 or 5, opens the user agreement.
        if (type == 1) {
            toActivity(context, ServerApi.PRIVACY_URL, "隐私政策");
        } else if (type == 2) {
            // These two pages are built by appending a path to Net.baseUrl(), while the privacy
            // policy uses a fixed URL from ServerApi.
            toActivity(context, Net.baseUrl() + "vip_agreement", "会员协议");
        } else {
            toActivity(context, Net.baseUrl() + "agreement", "用户协议");
        }
    }

    /**
     * The extra names url and title must match the names onCreate reads.
     */
    public static void toActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        View llHead = findViewById(R.id.ll_head);
        TextView tvTitle = llHead.findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        llHead.findViewById(R.id.rl_titleBack).setOnClickListener(view -> finish());

        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
