/*
 * Robolectric tests that drive the app's server calls and then check what MainActivity's mine and
 * chat tabs show. They also cover a failed logout against an unreachable address and the
 * sensitive-word list download. The static helpers turn each listener-based ServerApi call into a
 * blocking call and log in a fresh phone user in the same order as the login screen. ChatTest
 * imports them statically. Tests share MyApplication's user id, user info and the saved token, and
 * change BackendStub switches, the VIP flag or the base-URL property only inside try/finally so
 * later tests start from the same values.
 */
package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ai.dog.backend.BackendStub;
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.fragment.AiChatFragment;
import com.ai.dog.manager.SensitiveWordManager;
import com.ai.dog.net.Net;
import com.ai.dog.net.ServerApi;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.SensitiveWordUtil;
import com.ai.dog.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

public class BackendTest extends AppTestCase {
    /**
     * Milliseconds per day, 86,400,000. The long suffix keeps 365 * DAY (31,536,000,000) from
     * overflowing int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /** {data or message, error code}; waits for the one callback. */
    static Object[] call(Consumer<OnResponseListener> api) {
        // Slot 0 holds the data or the error message, slot 1 the error code (still null on
        // success), and slot 2 the done flag. A separate flag is needed because success data may
        // itself be null.
        Object[] r = new Object[3];
        api.accept(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                r[0] = data;
                r[2] = true;
            }

            @Override
            public void onError(String code, String message, String detail) {
                r[0] = message;
                r[1] = code;
                r[2] = true;
            }
        });
        // Returns only after one of the two callbacks has set slot 2, so callers can read the
        // outcome synchronously.
        waitUntil("the reply", () -> r[2] != null);
        return r;
    }

    @SuppressWarnings("unchecked")
    static <T> T ok(Consumer<OnResponseListener> api) {
        Object[] r = call(api);
        assertNull("error " + r[1] + ": " + r[0], r[1]);
        return (T) r[0];
    }

    static String newPhone() {
        // Appends eight zero-padded random digits to "139", so 42 becomes "13900000042". Each test
        // therefore usually registers a user nobody has used before.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** A phone user logged in as LoginActivity does it. */
    static UserInfo phoneUser() {
        String phone = newPhone();
        // The verification code comes back as the call's data, so the login step can use it
        // directly.
        String code = ok(l -> ServerApi.getVerifyCode(phone, l));
        LoginInfo login = ok(l -> ServerApi.loginByPhone(phone, code, l));
        SharePreferenceUtils.saveToken(MyApplication.getmInstance(), login.getAuthorization());
        // The user id must be set before refresh(), which looks the user up through
        // getCurrentUserId.
        MyApplication.setUserId(login.getUserId());
        return refresh();
    }

    static UserInfo refresh() {
        // Stores the fetched info in MyApplication so that activities started afterwards render
        // this user.
        UserInfo info = ok(l -> ServerApi.getUserInfo(MyApplication.getCurrentUserId(), l));
        MyApplication.setUserInfo(info);
        return info;
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The payment provider's notice, which only a test sends. */
    static void payLastOrder() {
        // Sends the order id that BackendStub recorded last, so it must follow the memberBuy call
        // it pays for. The parser d -> null discards the reply body.
        ok(l -> Net.get().post("api/payNotify", Map.of("orderId", BackendStub.lastOrderId()), d -> null, l));
    }

    @Test
    public void mineTabShowsMembershipRealNameAndViolations() {
        // One reported violation should show as "1次", and the paid purchase as a membership ending
        // 365 days from today.
        phoneUser();
        ok(ServerApi::reportViolation);
        ok(l -> ServerApi.memberBuy(1, 0, 4, l));
        payLastOrder();
        MainActivity main = startMain();
        main.clickMine(null);
        waitUntil("the mine tab", () -> main.aiMineFragment.isResumed());
        View mine = main.aiMineFragment.requireView();
        TextView vip = mine.findViewById(R.id.tv_vip);
        waitUntil("the membership", () -> vip.getVisibility() == View.VISIBLE);
        // Builds the expected end date as now plus 365 days in yyyy-MM-dd form, for example a
        // purchase on the 1st of March shows the 1st of March next year (or the 29th of February
        // in leap cases).
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 365 * DAY));
        assertEquals("会员" + end + "到期", vip.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.img_vip).getVisibility());
        assertEquals("已认证", ((TextView) mine.findViewById(R.id.tv_name_result)).getText().toString());
        assertEquals("1次", ((TextView) mine.findViewById(R.id.tv_warning)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void vipBarClosesAndARecreatedMainHoldsOneTabFragment() {
        phoneUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View bar = controller.get().findViewById(R.id.ll_goVip);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // isNeedShowVip is static app state. The finally block puts it back to true so later tests
        // in the same JVM see the bar even if the assertion fails.
        try {
            controller.get().closeVip(null);
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            MyApplication.isNeedShowVip = true;
        }
        controller.get().clickMine(null);
        waitUntil("the mine tab", () -> controller.get().aiMineFragment.isResumed());
        // Recreating after switching to the mine tab destroys and rebuilds the activity. The check
        // below expects exactly one fragment in frameLayout, so restored tab fragments must not
        // pile up next to the new one.
        MainActivity again = controller.recreate().get();
        waitUntil("the chat tab", () -> again.aiChatFragment.isResumed());
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frameLayout).count());
    }

    @Test
    public void chatTabShowsFreeUsesThenTheBan() {
        phoneUser();
        MainActivity main = startMain();
        View chat = main.aiChatFragment.requireView();
        TextView notice = chat.findViewById(R.id.tv_bottom_notice);
        // A new phone user starts with one free use. Using it on the server and switching tabs
        // away and back makes the tab show the new count.
        assertEquals("免费使用1/1", notice.getText().toString());
        ok(l -> ServerApi.reportAiTypeForUser(2, l));
        main.clickMine(null);
        main.clickHome(null);
        waitUntil("the used free use", () -> "免费使用0/1".contentEquals(notice.getText()));
        EditText query = chat.findViewById(R.id.edit_query);
        // The ban switch is global stub state, so it is turned off again in finally. With it on,
        // the reported violation produces a ban the chat tab picks up on its next visit.
        BackendStub.setServerBanSwitch(true);
        try {
            ok(ServerApi::reportViolation);
            main.clickMine(null);
            main.clickHome(null);
            waitUntil("the ban", () -> "您还处于禁言中～".contentEquals(query.getHint()));
        } finally {
            BackendStub.setServerBanSwitch(false);
        }
        assertEquals(View.VISIBLE, chat.findViewById(R.id.img_warning).getVisibility());
    }

    @Test
    public void backendDownReachesTheCallersOnError() throws Exception {
        phoneUser();
        MainActivity main = startMain();
        main.clickMine(null);
        waitUntil("the mine tab", () -> main.aiMineFragment.isResumed());
        View logout = main.aiMineFragment.requireView().findViewById(R.id.tv_logout);
        // Binding port 0 gets a free local port, and try-with-resources closes it at once, so
        // connecting there is refused. The saved base URL is restored in finally.
        String url = System.getProperty("aidog.baseUrl");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("aidog.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        try {
            logout.performClick();
            // The logout request fails, and the app's error path is expected to show the network
            // toast.
            waitUntil("the error toast", () -> "请先检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("aidog.baseUrl", url);
        }
        // Even though the server never answered, the saved token is expected to be empty after the
        // failed logout.
        assertEquals("", SharePreferenceUtils.getToken(main));
    }

    @Test
    public void sensitiveWordsDownloadAndMatchAsTheChatChecks() {
        SensitiveWordUtil.init(null);
        String list = ok(ServerApi::downloadSensitive);
        // The raw list from the server separates words with CRLF.
        assertTrue(list.contains("赌博\r\n毒品"));
        // This fills SensitiveWordUtil asynchronously, hence the wait on a known word before
        // matching.
        SensitiveWordManager.downloadSensitiveWord();
        waitUntil("the word list", () -> SensitiveWordUtil.contains("赌博"));
        AiChatFragment chat = new AiChatFragment();
        // The chat's cleanup of the question is expected to let the spaced and punctuated 赌，博
        // still match, while the weather question and the empty string never match.
        assertTrue(SensitiveWordUtil.contains(chat.getSenesitiveRegex().replace("教我 赌，博。", "")));
        assertFalse(SensitiveWordUtil.contains(chat.getSenesitiveRegex().replace("今天天气怎么样？", "")));
        assertFalse(SensitiveWordUtil.contains(""));
    }
}
