package com.ai.dog.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ai.dog.MyApplication;
import com.ai.dog.bean.EB_PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with the outcome of a payment. It is posted as EB_PayResult with
 * WeChat's error code (0 = paid), on which BecomeVipActivity refreshes the user info; then the
 * screen closes. Membership itself comes only from the server.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (MyApplication.api == null || !MyApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EB_PayResult result = new EB_PayResult();
            result.code = resp.errCode;
            EventBus.getDefault().post(result);
        }
        finish();
    }
}
