/*
 * Robolectric tests drive the account side of the app end to end: visitor and phone or WeChat
 * login, buying VIP, the mine tab's rows, feedback, log-out, log-off and the first-run guide,
 * against the backend that ServerApi reaches and BackendStub records. Most tests first make a user
 * (visitor() or BackendTest.phoneUser()), then open a screen, click views and assert on toasts,
 * texts and results. A child screen's result is handed back by hand with receiveResult, and
 * WeChat's replies are replayed into its callback screens by wechatAnswers. The static main field
 * shares the MainActivity started by mine() between a test's steps.
 */
package com.ai.dog;

import static com.ai.dog.BackendTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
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
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.net.Net;
import com.ai.dog.net.ServerApi;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.wxapi.WXEntryActivity;
import com.ai.dog.wxapi.WXPayEntryActivity;
import com.svkj.lib_trackx.TrackManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

public class AccountTest extends AppTestCase {

    /**
     * Each call writes a new ANDROID_ID built from the clock, so the login that follows uses a
     * device id no earlier call used. The token and user id are put in place before
     * BackendTest.refresh, whose UserInfo is returned.
     */
    private static UserInfo visitor() {
        Settings.Secure.putString(MyApplication.getmInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + System.nanoTime());
        LoginInfo login = JsonParser.fromJson(ok(ServerApi::login), LoginInfo.class);
        SharePreferenceUtils.saveToken(MyApplication.getmInstance(), login.getAuthorization());
        MyApplication.setUserId(login.getUserId());
        return BackendTest.refresh();
    }

    /**
     * Set only by mine(); tests pass it to dialog() and to receiveResult so MainActivity sees a
     * child screen's result.
     */
    private static MainActivity main;

    /**
     * Ads are switched off before the main screen starts; the helper then waits for the mine
     * fragment to be resumed, so its view exists and is showing when returned.
     */
    private static View mine() {
        TrackManager.setAdsEnabled(false);
        main = BackendTest.startMain();
        main.clickMine(null);
        waitUntil("the mine tab", () -> main.aiMineFragment.isResumed());
        return main.aiMineFragment.requireView();
    }

    /**
     * Throws if the id is missing or not a TextView, which fails the test at that step.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, so ids inside included layouts are found too.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without key events; only the field's text listeners see the change.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits rather than reading once, for toasts that appear only after a server reply; toasts
     * shown at once by a click are checked directly with getTextOfLatestToast.
     */
    private static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a field declared on type itself, not inherited; owner is null for a static field, as
     * with BackendStub's feedback list. Reflection failures turn into an AssertionError that fails
     * the test.
     */
    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idling the main looper first lets a pending show() transaction commit; otherwise the
     * fragment is not yet findable. The result is null if no fragment has that tag.
     */
    private static DialogFragment dialog(Activity host, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * WXEntryActivity closes without handling anything while MyApplication.api is null, so any
     * test that replays WeChat answers calls this first.
     */
    private static void wechat() {
        MyApplication.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", false);
        MyApplication.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /** WeChat hands its answer to the app's callback screen, as the WeChat app does. */
    private static void wechatAnswers(Class<? extends Activity> screen, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // A content made unique by the clock keeps each replayed answer distinct from earlier
        // ones.
        String content = "weixin://resp/" + System.nanoTime();
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putString("_mmessage_content", content);
        answer.putInt("_mmessage_sdkVersion", sdk);
        answer.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed with the SDK's own routine from the same content, version and
        // package placed in the bundle above.
        answer.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // setup() runs the screen through create, start and resume; WXEntryActivity calls finish
        // in each of its paths, so the screen must be finishing afterwards.
        assertTrue(Robolectric.buildActivity(screen, new Intent().putExtras(answer)).setup().get().isFinishing());
    }

    /** Its pay button pulses forever: frames run only as waitUntil moves the clock. */
    private static BecomeVipActivity vipScreen() {
        ShadowChoreographer.setPaused(true);
        BecomeVipActivity vip = Robolectric.buildActivity(BecomeVipActivity.class).setup().get();
        RecyclerView packages = vip.findViewById(R.id.rv_vip_package);
        // Position 3 is the fourth package row, so this waits until the package list has loaded at
        // least four entries and bound them.
        waitUntil("the packages", () -> packages.findViewHolderForAdapterPosition(3) != null);
        return vip;
    }

    /**
     * The DAO query runs on a pool thread and is joined, because Room rejects queries on the main
     * thread unless told otherwise, and the test runs on the main thread.
     */
    private static List<Message> messages(int roleId) {
        return CompletableFuture.supplyAsync(() -> AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance())
                .messageDao().getMessageByRoleId(roleId)).join();
    }

    /**
     * Checks the page title in the header, that the WebView loaded the base URL plus path, and
     * then fetches that URL to prove the backend serves a non-empty page.
     */
    private static void page(Activity screen, String title, String path) throws Exception {
        assertEquals(title, text(screen.findViewById(R.id.ll_head), R.id.tv_title));
        String url = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Net.baseUrl() + path, url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void realNameRowLogsInByPhoneBehindTheProtocolAndTheCode() throws Exception {
        visitor();
        View mine = mine();
        // A visitor's mine tab shows the login prompt, the uncertified label, the not-a-member
        // tip, and hides log-out.
        waitUntil("the visitor", () -> "立即登录".equals(text(mine, R.id.tv_login)));
        assertEquals("未认证", text(mine, R.id.tv_name_result));
        assertEquals("您还不是会员哦～", text(mine, R.id.tv_login_tips));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
        mine.findViewById(R.id.rl_real_name).performClick();
        LoginActivity login = startNext(LoginActivity.class);

        // With the phone field empty, the code button only shows a toast, before any request.
        login.findViewById(R.id.verify_tip).performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        String phone = BackendTest.newPhone();
        type(login, R.id.phone_value, phone);
        login.findViewById(R.id.verify_tip).performClick();
        // LoginActivity keeps the server's code in its private verifyCode field; it becomes
        // non-null only once the request has answered, and the code button is disabled from then
        // on.
        waitUntil("the code", () -> field(LoginActivity.class, login, "verifyCode") != null);
        assertFalse(login.findViewById(R.id.verify_tip).isEnabled());
        String code = (String) field(LoginActivity.class, login, "verifyCode");
        // A code that surely differs from the real one: if the server sent 000000, 111111 is
        // typed; for any other code, such as 483920, 000000 is typed.
        type(login, R.id.verify_value, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_phone).performClick();
        // The protocol box is checked before the code, so this toast comes first even though a
        // code is filled in.
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.protocol_check).performClick();
        login.findViewById(R.id.login_phone).performClick();
        // The wrong code is refused by the server, so the screen stays open.
        toast("验证码错误或已过期");
        assertFalse(login.isFinishing());

        type(login, R.id.verify_value, code);
        login.findViewById(R.id.login_phone).performClick();
        waitUntil("the login", login::isFinishing);
        assertEquals(200, shadowOf(login).getResultCode());
        assertTrue(MyApplication.getUserInfo().hasRealName());
        // Result code 200 handed to MainActivity makes the mine tab reload and show the certified
        // user.
        shadowOf(main).receiveResult(login.getIntent(), 200, null);
        waitUntil("the real name", () -> "已认证".equals(text(mine, R.id.tv_name_result)));
        // The name is the prefix plus the phone from its eighth character on; for an 11-digit
        // number, its last four digits.
        assertEquals("用户" + phone.substring(7), text(mine, R.id.tv_login));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void wechatLoginTakesTheCodeFromWechatsAnswer() {
        visitor();
        wechat();
        View mine = mine();
        mine.findViewById(R.id.tv_login).performClick();
        LoginActivity login = startNext(LoginActivity.class);
        login.findViewById(R.id.login_wx).performClick();
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.protocol_check).performClick();
        login.findViewById(R.id.login_wx).performClick();
        // A cancelled sign-in posts no login code, because WXEntryActivity posts one only for
        // ERR_OK, so the login screen must stay open.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers(WXEntryActivity.class, resp);
        // Runs anything posted to the main thread, so a wrongly posted login would have had its
        // chance to finish the screen.
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());

        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A code made unique by the clock, so the backend signs in a new WeChat account each run.
        resp.code = "wx" + System.nanoTime();
        wechatAnswers(WXEntryActivity.class, resp);
        waitUntil("the login", login::isFinishing);
        assertEquals(200, shadowOf(login).getResultCode());
        UserInfo user = MyApplication.getUserInfo();
        // A WeChat login leaves the user a non-visitor without a real name, unlike the phone login
        // above.
        assertFalse(user.isVisitor());
        assertFalse(user.hasRealName());
        shadowOf(main).receiveResult(login.getIntent(), 200, null);
        waitUntil("the name", () -> user.getNikeName().equals(text(mine, R.id.tv_login)));
        assertTrue(user.getNikeName().startsWith("微信用户"));
    }

    @Test
    public void otherAccountLoginClosesTheLoginScreen() {
        visitor();
        // Built directly, without the mine tab, since only LoginActivity's reaction to the
        // other-account screen is under test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_other).performClick();
        LoginAccountActivity other = startNext(LoginAccountActivity.class);
        String phone = BackendTest.newPhone();
        type(other, R.id.account_phone, phone);
        other.findViewById(R.id.account_verify_tip).performClick();
        toast("验证码已发送");
        String code = ok(l -> ServerApi.getVerifyCode(phone, l)); // the code as the SMS brings it
        // Clicked before the protocol box and before a code is typed, this shows the protocol
        // toast: the protocol is checked before the fields.
        other.findViewById(R.id.account_login).performClick();
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast());
        other.findViewById(R.id.account_protocol).performClick();
        other.findViewById(R.id.account_login).performClick();
        // With the protocol accepted but no code, the empty-field toast follows.
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        type(other, R.id.account_verify, code);
        other.findViewById(R.id.account_login).performClick();
        waitUntil("the login", other::isFinishing);
        assertEquals(200, shadowOf(other).getResultCode());
        assertFalse(MyApplication.getUserInfo().isVisitor());
        // LoginActivity finishes as soon as it gets result 200, with no wait needed.
        shadowOf(login).receiveResult(other.getIntent(), 200, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void vipIsBoughtThroughAServerOrderAndComesFromTheServer() {
        BackendTest.phoneUser();
        wechat();
        BecomeVipActivity vip = vipScreen();
        RecyclerView packages = vip.findViewById(R.id.rv_vip_package);
        // The screen opens on the default package, priced at 99.9 against 365; row 2 switches it
        // to 49.9.
        assertEquals("¥99.9", text(vip, R.id.tv_current_price));
        assertEquals("原价¥365", text(vip, R.id.tv_origin_price));
        packages.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("¥49.9", text(vip, R.id.tv_current_price));
        // The last order id taken before paying shows whether a click created a new server order.
        String before = BackendStub.lastOrderId();
        vip.findViewById(R.id.tv_pay).performClick();
        // Without the member agreement ticked, paying shows a toast and orders nothing.
        assertEquals("请先勾选同意会员协议", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.ll_member_service).performClick();
        vip.findViewById(R.id.ll_pay_ali).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        toast("支付失败");
        String aliOrder = BackendStub.lastOrderId();
        // The Alipay attempt ends in the failure toast, yet a new order exists: the order is made
        // on the server before payment, and membership stays 0.
        assertFalse(Objects.equals(before, aliOrder));
        assertEquals("0", MyApplication.getUserInfo().getMemberStatus());

        vip.findViewById(R.id.ll_pay_wx).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        // For WeChat, the test waits until the server order exists, then marks it paid on the
        // backend before WeChat's answer arrives, so the refresh triggered by the answer reads the
        // membership from the server.
        waitUntil("the order", () -> !aliOrder.equals(BackendStub.lastOrderId()));
        BackendTest.payLastOrder();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        wechatAnswers(WXPayEntryActivity.class, paid);
        toast("支付成功！");
        // Membership turns to 1 only through the refreshed user info after the success toast.
        waitUntil("the membership", () -> "1".equals(MyApplication.getUserInfo().getMemberStatus()));
        // Here a single back press closes the screen, with no dialog.
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void visitorIsSentToLoginAndTheBackDialogOffersTheYearOnce() throws Exception {
        visitor();
        BecomeVipActivity vip = vipScreen();
        vip.findViewById(R.id.tv_member_service).performClick();
        page(startNext(WebViewActivity.class), "会员协议", "vip_agreement");
        vip.findViewById(R.id.tv_pay).performClick();
        // A visitor tapping pay is sent to LoginActivity for a result with request code 100
        // instead of ordering.
        assertEquals(100, shadowOf(vip).getNextStartedActivityForResult().requestCode);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The user becomes a phone user while the screen stays open, so the back dialog's order is
        // made for a logged-in account.
        BackendTest.phoneUser();
        String before = BackendStub.lastOrderId();
        // The first back press shows the offer dialog for the one-year package.
        vip.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back.isShowing());
        assertEquals("1年会员", text(back.getWindow().getDecorView(), R.id.tv_back_name));
        back.findViewById(R.id.ll_back_ali).performClick();
        back.findViewById(R.id.tv_sure).performClick();
        toast("支付失败");
        assertFalse(back.isShowing());
        assertFalse(Objects.equals(before, BackendStub.lastOrderId()));
        // Choosing Alipay in the dialog carries over to the screen as payType 1, and the screen
        // switches to the year's 99.9 price; the order is still made, though payment fails.
        assertEquals(1, vip.payType);
        assertEquals("¥99.9", text(vip, R.id.tv_current_price));
        // The second back press finishes with result 200 and no second dialog.
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
        assertEquals(200, shadowOf(vip).getResultCode());
    }

    @Test
    public void vipScreenLeftBeforeItsCommentsArriveStartsNoTimer() {
        visitor();
        ShadowChoreographer.setPaused(true);
        // The screen is destroyed right after setup, while its comment request is still in flight.
        BecomeVipActivity vip = Robolectric.buildActivity(BecomeVipActivity.class).setup().pause().stop().destroy().get();
        waitUntil("the comments", () -> !vip.commentInfos.isEmpty());
        // The comments arrive after destruction and fill the list, but no timer may be started for
        // a screen that is gone.
        assertNull(vip.timer);
    }

    @Test
    public void mineClearsChatHistoryAndCopiesTheServiceContact() throws Exception {
        visitor();
        // Inserted on a pool thread and awaited with get(), for the same Room rule as in
        // messages(): one message for role -1 and one for role 22, as the later queries read them.
        CompletableFuture.runAsync(() -> {
            AiWriteDatabase db = AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance());
            db.messageDao().insertMessage(new Message(0, 0, "你好", -1, 1));
            db.messageDao().insertMessage(new Message(0, 0, "我的角色", 22, 2));
        }).get();
        View mine = mine();
        mine.findViewById(R.id.ll_reset_record).performClick();
        DialogFragment reset = dialog(main, "AiSettingActivity");
        // The reset dialog cannot be dismissed by back or an outside tap; only its buttons close
        // it.
        assertFalse(reset.isCancelable());
        reset.requireView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Clearing removes role -1's history only; role 22's message survives.
        waitUntil("the cleared history", () -> messages(-1).isEmpty());
        assertEquals(1, messages(22).size());

        mine.findViewById(R.id.ll_service).performClick();
        // The service dialog uses the same tag as the reset dialog, so dialog() finds whichever is
        // current.
        View service = dialog(main, "AiSettingActivity").requireView();
        String contact = text(service, R.id.tv_contact_id);
        service.findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming copies exactly the contact shown in the dialog.
        assertEquals(contact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsBothFieldsTakesUpToThreeImagesAndReachesTheServer() throws Exception {
        visitor();
        mine().findViewById(R.id.ll_suggestion).performClick();
        SuggestionActivity form = startNext(SuggestionActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        // Submitting with both fields empty is refused before any image step.
        assertEquals("必填项未填写", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.img_add).performClick();
        // Adding an image first shows a dialog; its open button asks for permissions, including
        // reading external storage.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_open).performClick();
        String[] asked = shadowOf(form).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // An int array's zeros equal PERMISSION_GRANTED, so every requested permission is reported
        // granted; this result also opens the first image picker.
        form.onRequestPermissionsResult(0, asked, new int[asked.length]);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG serves as the bytes of every picked photo.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (int i = 0; i < 3; i++) {
            // The first picker was opened by the permission result; the second and third need the
            // add button.
            if (i > 0) form.findViewById(R.id.img_add).performClick();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Uri photo = Uri.parse("content://media/external/images/media/" + i);
            // Each photo gets its own content URI backed by the PNG bytes, so the screen can read
            // it when the pick result arrives.
            shadowOf(form.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        }
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        form.findViewById(R.id.img_add).performClick();
        // A fourth add is refused once three images are held.
        assertEquals("最多只可添加3张图片哦", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editText, "   ");
        type(form, R.id.editText_contact, "QQ 10001");
        form.findViewById(R.id.tv_submit).performClick();
        // Content made of spaces counts as empty, and the screen stays open.
        toast("反馈内容不能为空");
        assertFalse(form.isFinishing());
        type(form, R.id.editText, "  希望增加夜间模式  ");
        form.findViewById(R.id.tv_submit).performClick();
        toast("提交成功！非常感谢您的意见反馈，我们会及时查阅改进！");
        assertTrue(form.isFinishing());
        List<?> received = (List<?>) field(BackendStub.class, null, "feedback");
        // The server receives the content trimmed of its spaces, next to the contact, as
        // BackendStub's feedback list shows.
        assertTrue(received.toString().contains("content=希望增加夜间模式, contact=QQ 10001,"));
    }

    @Test
    public void mineOpensAgreementsPrivacyCentreSdkListAndAbout() throws Exception {
        visitor();
        View mine = mine();
        mine.findViewById(R.id.ll_user_service).performClick();
        page(startNext(WebViewActivity.class), "用户协议", "agreement");
        mine.findViewById(R.id.ll_secret).performClick();
        page(startNext(WebViewActivity.class), "隐私政策", "privacy");
        mine.findViewById(R.id.ll_secret_center).performClick();
        SecretSettingActivity centre = startNext(SecretSettingActivity.class);
        centre.findViewById(R.id.rl_sdk).performClick();
        // The SDK list opens as its own screen; nothing on it is checked beyond starting.
        startNext(SdkListActivity.class);
        centre.findViewById(R.id.rl_secret).performClick();
        // The privacy-permission row loads the same privacy path under another title.
        page(startNext(WebViewActivity.class), "应用隐私权限", "privacy");
        centre.findViewById(R.id.rl_permission).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The permission row opens the system's app-details settings for this app's package.
        assertEquals("package:com.ai.dog", settings.getDataString());
        mine.findViewById(R.id.ll_about_us).performClick();
        assertEquals("版本号:1.0.0", text(startNext(AboutUsActivity.class), R.id.tv_version_code));
    }

    @Test
    public void warningRecordShowsTheViolations() {
        BackendTest.phoneUser();
        // Two violations reported before the tab opens show as a count of 2 on both the mine tab
        // and the warning screen.
        ok(ServerApi::reportViolation);
        ok(ServerApi::reportViolation);
        View mine = mine();
        waitUntil("the violations", () -> "2次".equals(text(mine, R.id.tv_warning)));
        mine.findViewById(R.id.ll_warning).performClick();
        assertEquals("2", text(startNext(AiWarningActivity.class), R.id.tv_warning));
    }

    @Test
    public void logOutTurnsTheAccountBackIntoAVisitor() {
        UserInfo user = BackendTest.phoneUser();
        String token = SharePreferenceUtils.getToken(MyApplication.getmInstance());
        View mine = mine();
        waitUntil("the account", () -> user.getNikeName().equals(text(mine, R.id.tv_login)));
        mine.findViewById(R.id.tv_logout).performClick();
        toast("退出登录成功");
        waitUntil("the visitor", () -> "立即登录".equals(text(mine, R.id.tv_login)));
        assertTrue(MyApplication.getUserInfo().isVisitor());
        // Log-out replaces the stored token and turns the account back into a visitor.
        assertFalse(token.equals(SharePreferenceUtils.getToken(MyApplication.getmInstance())));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void logOffDeletesTheAccountAfterTheDialogAndVisitorsGoToLogin() {
        visitor();
        View mine = mine();
        mine.findViewById(R.id.ll_logout).performClick();
        // A visitor tapping log-off gets a not-logged-in toast and is sent to LoginActivity
        // instead.
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
        startNext(LoginActivity.class);

        BackendTest.phoneUser();
        String userId = MyApplication.getCurrentUserId();
        mine.findViewById(R.id.ll_logout).performClick();
        AiLogOffActivity off = startNext(AiLogOffActivity.class);
        off.findViewById(R.id.tv_confirm).performClick();
        DialogFragment ask = dialog(off, "AiLogOffDialog");
        // Cancelling the confirmation dialog leaves the log-off screen open.
        ask.requireView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(off.isFinishing());
        off.findViewById(R.id.tv_confirm).performClick();
        dialog(off, "AiLogOffDialog").requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the log-off", off::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(off).getResultCode());
        assertTrue(MyApplication.getUserInfo().isVisitor());
        // After log-off the app holds a visitor with a different user id than the deleted account.
        assertFalse(userId.equals(MyApplication.getCurrentUserId()));
        shadowOf(main).receiveResult(off.getIntent(), 200, null);
        waitUntil("the visitor", () -> "立即登录".equals(text(mine, R.id.tv_login)));
    }

    @Test
    public void settingsScreenCopiesTheContactAndLogsOut() {
        BackendTest.phoneUser();
        ok(ServerApi::reportViolation);
        // The refresh after the report makes the settings screen, created next, show a count of 1.
        BackendTest.refresh();
        AiSettingActivity settings = Robolectric.buildActivity(AiSettingActivity.class).setup().get();
        assertEquals("1次", text(settings, R.id.tv_warning));
        settings.findViewById(R.id.ll_service).performClick();
        dialog(settings, "AiSettingActivity").requireView().findViewById(R.id.tv_confirm).performClick();
        // This screen's copy toast differs in wording from the mine tab's.
        assertEquals("QQ群号复制成功！", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.tv_logout).performClick();
        waitUntil("the log-out", settings::isFinishing);
        assertEquals(200, shadowOf(settings).getResultCode());
        assertTrue(MyApplication.getUserInfo().isVisitor());
    }

    @Test
    public void guideTypesOutThreePagesThenOpensMain() {
        AiGuideActivity guide = Robolectric.buildActivity(AiGuideActivity.class).setup().get();
        // Starting the guide marks the app as started.
        assertTrue(SharePreferenceUtils.getAppStart(guide));
        ViewPager2 pager = guide.findViewById(R.id.pager);
        int[] texts = {R.id.tv_guide_one, R.id.tv_guide_two, R.id.tv_guide_three};
        int[] guides = {R.string.ai_guide_one, R.string.ai_guide_two, R.string.ai_guide_three};
        for (int i = 0; i < 3; i++) {
            // A per-iteration copy, since the lambda below needs an effectively final index.
            int page = i;
            if (i > 0) guide.findViewById(R.id.tv_continue).performClick();
            assertEquals(i, pager.getCurrentItem());
            // Waits until the page's text equals the whole guide string, since it is typed out
            // over time.
            waitUntil("page " + i, () -> {
                RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
                return holder != null && guide.getString(guides[page]).equals(text(holder.itemView, texts[page]));
            });
        }
        // The third dot is selected on the last page; tapping continue there finishes the guide
        // and starts MainActivity.
        assertTrue(guide.findViewById(R.id.point_three).isSelected());
        guide.findViewById(R.id.tv_continue).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
