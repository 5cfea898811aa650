package com.ai.dog.wxapi;

import com.ai.dog.bean.EB_PayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with the outcome of a payment. It is posted as EB_PayResult with
 * WeChat's error code (0 = paid), on which BecomeVipActivity refreshes the user info; then the
 * screen closes. Membership itself comes only from the server. Handing WeChat's answer on is
 * WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {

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
