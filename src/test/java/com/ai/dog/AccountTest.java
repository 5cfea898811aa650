package com.ai.dog;

import static com.ai.dog.BackendTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ai.dog.activity.AboutUsActivity;
import com.ai.dog.activity.AiGuideActivity;
import com.ai.dog.activity.AiLogOffActivity;
import com.ai.dog.activity.AiSettingActivity;
import com.ai.dog.activity.AiWarningActivity;
import com.ai.dog.activity.BecomeVipActivity;
import com.ai.dog.activity.LoginAccountActivity;
import com.ai.dog.activity.LoginActivity;
import com.ai.dog.activity.SdkListActivity;
import com.ai.dog.activity.SecretSettingActivity;
import com.ai.dog.activity.SuggestionActivity;
import com.ai.dog.activity.WebViewActivity;
import com.ai.dog.backend.BackendStub;
import com.ai.dog.bean.Message;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.wxapi.WXEntryActivity;
import com.ai.dog.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.net.ServerApi;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SharePreferenceUtils;
import com.svkj.lib_trackx.TrackManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Objects;

public class AccountTest extends AppTestCase {

    private static UserInfo visitor() {
        Settings.Secure.putString(MyApplication.getmInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + System.nanoTime());
        LoginInfo login = JsonParser.fromJson(ok(ServerApi::login), LoginInfo.class);
        SharePreferenceUtils.saveToken(MyApplication.getmInstance(), login.getAuthorization());
        MyApplication.setUserId(login.getUserId());
        return BackendTest.refresh();
    }

    private static MainActivity main;

    private static View mine() {
        TrackManager.setAdsEnabled(false);
        main = BackendTest.startMain();
        main.clickMine(null);
        waitUntil("the mine tab", () -> main.aiMineFragment.isResumed());
        return main.aiMineFragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void realNameRowLogsInByPhoneBehindTheProtocolAndTheCode() throws Exception {
        visitor();
        View mine = mine();
        waitUntil("the visitor", () -> "立即登录".equals(text(mine, R.id.tv_login)));
        assertEquals("未认证", text(mine, R.id.tv_name_result));
        assertEquals("您还不是会员哦～", text(mine, R.id.tv_login_tips));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
        mine.findViewById(R.id.rl_real_name).performClick();
        LoginActivity login = startNext(LoginActivity.class);

        login.findViewById(R.id.verify_tip).performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        String phone = BackendTest.newPhone();
        type(login, R.id.phone_value, phone);
        login.findViewById(R.id.verify_tip).performClick();
        waitUntil("the code", () -> {
            try {
                return field(login, "verifyCode") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(login.findViewById(R.id.verify_tip).isEnabled());
        String code = (String) field(login, "verifyCode");
        type(login, R.id.verify_value, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_phone).performClick();
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.protocol_check).performClick();
        login.findViewById(R.id.login_phone).performClick();
        toast("验证码错误或已过期");
        assertFalse(login.isFinishing());

        type(login, R.id.verify_value, code);
        login.findViewById(R.id.login_phone).performClick();
        waitUntil("the login", login::isFinishing);
        assertEquals(200, shadowOf(login).getResultCode());
        assertTrue(MyApplication.getUserInfo().hasRealName());
        shadowOf(main).receiveResult(login.getIntent(), 200, null);
        waitUntil("the real name", () -> "已认证".equals(text(mine, R.id.tv_name_result)));
        assertEquals("用户" + phone.substring(7), text(mine, R.id.tv_login));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_logout).getVisibility());
    }
}
