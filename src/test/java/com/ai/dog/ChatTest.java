/*
 * Robolectric tests of the chat screens: the chat tab inside MainActivity, AiChatActivity opened
 * for a built-in role, a role chat fragment, plus NormalView drawing and two test activities.
 * Helpers log in a user of a given kind, open a screen, read rows of the rv_chat list by adapter
 * position, send questions and wait for a reply to be typing or finished. The finished state is
 * judged by the reply bar cl_func being visible. Voice input is driven by synthetic touch events
 * on tv_voice, with SpeechRecognizer.setHeardText setting the text the tests expect back and
 * always cleared in finally. Ban switches and ban length on BackendStub are global and restored
 * after use.
 */
package com.ai.dog;

import static com.ai.dog.BackendTest.ok;
import static com.ai.dog.BackendTest.payLastOrder;
import static com.ai.dog.BackendTest.phoneUser;
import static com.ai.dog.BackendTest.refresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.dog.activity.AiChatActivity;
import com.ai.dog.activity.AiWarningActivity;
import com.ai.dog.activity.BecomeVipActivity;
import com.ai.dog.activity.LoginActivity;
import com.ai.dog.activity.TestActivity;
import com.ai.dog.activity.TestAiActivity;
import com.ai.dog.backend.BackendStub;
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.fragment.AiChatFragment;
import com.ai.dog.net.ServerApi;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SensitiveWordUtil;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.widget.NormalView;
import com.iflytek.cloud.SpeechRecognizer;
import com.svkj.lib_trackx.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in as a visitor, by WeChat (no real name) or by phone (real name), as the app does. */
    private static UserInfo user(String kind) {
        // Visitor login returns JSON text that is parsed here, while WeChat login returns a
        // LoginInfo directly. A nanoTime-based code makes each WeChat user new. Any other kind
        // falls through to a phone user, which phoneUser already saves and refreshes.
        LoginInfo login;
        if (kind.equals("visitor")) {
            login = JsonParser.fromJson((String) ok(ServerApi::login), LoginInfo.class);
        } else if (kind.equals("wx")) {
            login = (LoginInfo) ok(l -> ServerApi.loginByWx(1, "code" + System.nanoTime(), l));
        } else {
            return phoneUser();
        }
        SharePreferenceUtils.saveToken(app(), login.getAuthorization());
        MyApplication.setUserId(login.getUserId());
        return refresh();
    }

    /**
     * Set by chatTab and read by tests that need the hosting activity's fragment manager or its
     * shadow, so it always refers to the latest chat tab opened.
     */
    private static MainActivity main;

    private static View chatTab() {
        TrackManager.setAdsEnabled(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // requireView would throw before the fragment has a view, so the tab must be resumed
        // first.
        waitUntil("the chat tab", () -> main.aiChatFragment.isResumed());
        return main.aiChatFragment.requireView();
    }

    private static AiChatActivity chatWith(int roleId) {
        // The role chat looks up role_id among built-in roles, so this waits for the stored flag
        // marking them ready before building the activity.
        waitUntil("built-in roles", () -> SharePreferenceUtils.getInnerRoleStatus(app()));
        return Robolectric.buildActivity(AiChatActivity.class, new Intent().putExtra("role_id", roleId)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View screen, int position) {
        // The holder is null until the list has laid out that position, so callers either wait for
        // a non-null row or treat it as empty.
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(R.id.rv_chat)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String reply(View screen, int position) {
        View row = row(screen, position);
        return row == null ? "" : text(row, R.id.tv_ai);
    }

    private static int rows(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_chat)).getAdapter().getItemCount();
    }

    /**
     * The function bar (copy, like, refresh) is visible only once a reply is finished or stopped.
     * The tests use it as the end-of-reply signal.
     */
    private static boolean barShown(View screen, int position) {
        View row = row(screen, position);
        return row != null && row.findViewById(R.id.cl_func).getVisibility() == View.VISIBLE;
    }

    private static void send(View screen, String question) {
        ((EditText) screen.findViewById(R.id.edit_query)).setText(question);
        screen.findViewById(R.id.img_send).performClick();
    }

    /**
     * A reply counts as typing only when both the loading label text and its container are
     * showing.
     */
    private static boolean typing(View screen, int position) {
        View row = row(screen, position);
        return row != null && "正在回答中…".equals(text(row, R.id.tv_loading)) && row.findViewById(R.id.cl_loading).getVisibility() == View.VISIBLE;
    }

    /** Waits until the reply in that row types, then taps its loading bar to stop it. */
    private static void stopTyping(View screen, int position) {
        // Tapping the bar before typing has started would do nothing, so the wait comes first.
        // Afterwards the reply shown is the part typed so far.
        waitUntil("typing", () -> typing(screen, position));
        row(screen, position).findViewById(R.id.cl_loading).performClick();
        waitUntil("the reply bar", () -> barShown(screen, position));
    }

    private static Intent started(Class<? extends Activity> screen) {
        // Runs pending main-thread work so a startActivity posted by a click is recorded.
        // getNextStartedActivity consumes that intent, so each call checks the next one, and a
        // missing intent fails with a NullPointerException.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are equal, at point (1, 1) with no meta keys. Idling afterwards runs
        // whatever the touch handler posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Passes real wall-clock time, unlike ShadowLooper.idleMainLooper(time), which only moves the
     * looper's clock. The tests mix both because some timers follow one and some the other.
     */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Holds the talk button for a little over the 2 s minimum, then waits for the text. */
    private static void hold(View voice) {
        // The 2.1 s between down and up is real time. The final 600 ms looper idle lets the posted
        // recognition result reach the panel.
        touch(voice, MotionEvent.ACTION_DOWN);
        pause(2100);
        touch(voice, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void sendTypesTheReplyAndReportsOneUse() {
        user("phone");
        View tab = chatTab();
        assertEquals("免费使用1/1", text(tab, R.id.tv_bottom_notice));
        View sendButton = tab.findViewById(R.id.img_send);
        // The send button is selected only while the input holds text.
        assertFalse(sendButton.isSelected());
        ((EditText) tab.findViewById(R.id.edit_query)).setText("你好");
        assertTrue(sendButton.isSelected());
        sendButton.performClick();
        // Sending clears the input right away, before any reply arrives.
        assertEquals("", text(tab, R.id.edit_query));
        String answer = "你好！我收到了你的问候“你好”。有什么想聊的，直接告诉我吧。";
        // The question is row 0 and the reply is row 1. Catching it shorter than the full answer
        // proves it is typed out piece by piece.
        waitUntil("part of the reply", () -> typing(tab, 1) && reply(tab, 1).length() < answer.length());
        assertTrue(answer.startsWith(reply(tab, 1)));
        // Allows 100 ms per character plus 500 ms. For this 29-character answer that is 3,400 ms.
        pause(answer.length() * 100 + 500); // the screen lags: the rest of the typing lands in one frame
        waitUntil("the whole reply", () -> answer.equals(reply(tab, 1)) && barShown(tab, 1));
        assertEquals("你好", text(row(tab, 0), R.id.tv_mine));
        waitUntil("one use counted", () -> "免费使用0/1".equals(text(tab, R.id.tv_bottom_notice)));
        // getAiChatCount is the remaining free count, so one counted use takes it from 1 to 0.
        assertEquals(0, refresh().getAiChatCount());
    }

    @Test
    public void noFreeUseLeftShowsTheVipNoticeAndBecomingVipSendsTheQuestionAndRefreshes() {
        user("phone");
        // The free use is spent before the tab opens, so it starts at 0/1.
        ok(l -> ServerApi.reportAiTypeForUser(2, l));
        refresh();
        View tab = chatTab();
        assertEquals("免费使用0/1", text(tab, R.id.tv_bottom_notice));
        send(tab, "今天吃什么");
        // A blocked question adds no question row. The single row is the system notice offering
        // VIP.
        assertEquals("你的免费使用次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(tab));
        waitUntil("the notice", () -> row(tab, 0) != null);
        assertEquals(View.VISIBLE, row(tab, 0).findViewById(R.id.cl_system).getVisibility());

        tab.findViewById(R.id.tv_subscribe).performClick();
        Intent vip = started(BecomeVipActivity.class);
        ok(l -> ServerApi.memberBuy(1, 1, 1, l));
        payLastOrder();
        // Delivers result code 200 for the VIP screen's intent, as if that screen had returned
        // after payment. The tab then sends the held question, landing in rows 1 and 2.
        shadowOf(main).receiveResult(vip, 200, null);
        String answer = "你问的是“今天吃什么”。简单来说，这要看具体情况；如果能补充更多细节，我可以回答得更具体。";
        // After becoming VIP the bottom notice is hidden and the reply is not limited by the
        // quota.
        stopTyping(tab, 2);
        assertTrue(answer.startsWith(reply(tab, 2)));
        assertEquals("今天吃什么", text(row(tab, 1), R.id.tv_mine));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_bottom_notice).getVisibility());

        // Refresh answers the same question again in a new row 3 rather than replacing row 2. The
        // older reply then loses its refresh button.
        row(tab, 2).findViewById(R.id.tv_refresh).performClick();
        stopTyping(tab, 3);
        assertEquals(4, rows(tab));
        assertTrue(answer.startsWith(reply(tab, 3)));
        assertEquals(View.GONE, row(tab, 2).findViewById(R.id.tv_refresh).getVisibility());

        // With the microphone already granted, switching to voice input asks for nothing. The
        // spoken question and its answer become rows 4 and 5, and refreshing row 5 answers it
        // again in row 6.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tab.findViewById(R.id.img_change).performClick();
        SpeechRecognizer.setHeardText("为什么天是蓝的");
        try {
            hold(tab.findViewById(R.id.tv_voice));
        } finally {
            SpeechRecognizer.setHeardText(null);
        }
        tab.findViewById(R.id.cl_confirm).performClick();
        stopTyping(tab, 5);
        row(tab, 5).findViewById(R.id.tv_refresh).performClick();
        waitUntil("the spoken question answered again", () -> reply(tab, 6).startsWith("关于“为什么天是蓝的”"));
    }

    @Test
    public void replyBarStopsCopiesLikesAndRefreshesWithinTheQuota() {
        user("phone");
        AiChatActivity chat = chatWith(17);
        View screen = chat.getWindow().getDecorView();
        waitUntil("the title", () -> "英语口语老师".equals(text(screen, R.id.tv_title)));
        // Role 17's chat opens with a preset exchange whose reply is row 1. The one-second idle
        // afterwards checks the stopped reply no longer grows.
        stopTyping(screen, 1);
        String partial = reply(screen, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(partial, reply(screen, 1));
        // The opening reply does not take the free use.
        assertEquals("免费使用1/1", text(screen, R.id.tv_bottom_notice));

        row(screen, 1).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copy takes the whole answer, not just the part typed before stopping, so the copied text
        // is longer and starts with it.
        assertTrue(copied.length() > partial.length() && copied.startsWith(partial));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // This question and its reply are rows 2 and 3, and they use the only free use.
        send(screen, "帮我写一个故事，关键词[春天,夏天,秋天,冬天,山川,河流,城市,乡村,清晨,黄昏,森林,海洋,星空,沙漠,雨夜,雪原,小镇,灯塔,列车,花园]");
        stopTyping(screen, 3);
        waitUntil("one use counted", () -> "免费使用0/1".equals(text(screen, R.id.tv_bottom_notice)));
        row(screen, 3).findViewById(R.id.tv_copy).performClick();
        // With no free use left, copy opens the VIP screen instead of copying.
        started(BecomeVipActivity.class);

        View like = row(screen, 3).findViewById(R.id.tv_like);
        View unlike = row(screen, 3).findViewById(R.id.tv_unlike);
        // Like and unlike exclude each other, and each opens a feedback dialog with its own title.
        like.performClick();
        assertEquals("感谢您的认可", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_feedback_title));
        assertTrue(like.isSelected() && !unlike.isSelected());
        unlike.performClick();
        assertEquals("感谢您的反馈", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_feedback_title));
        assertTrue(unlike.isSelected() && !like.isSelected());

        // Without quota, refresh adds a system VIP notice as row 4 instead of a new answer.
        row(screen, 3).findViewById(R.id.tv_refresh).performClick();
        waitUntil("the VIP notice", () -> rows(screen) == 5 && row(screen, 4) != null);
        assertEquals(View.VISIBLE, row(screen, 4).findViewById(R.id.cl_system).getVisibility());
    }

    @Test
    public void suggestedQuestionsExpandAndAnswerWithoutUsingTheQuota() {
        user("phone");
        View tab = chatTab();
        // Two question groups show collapsed and four expanded, and the toggle label follows the
        // state.
        RecyclerView questions = tab.findViewById(R.id.rv_question);
        assertEquals(2, questions.getAdapter().getItemCount());
        tab.findViewById(R.id.ll_expand).performClick();
        assertEquals("收起", text(tab, R.id.tv_expand));
        assertEquals(4, questions.getAdapter().getItemCount());
        tab.findViewById(R.id.ll_expand).performClick();
        assertEquals("查看显示更多内容", text(tab, R.id.tv_expand));
        assertEquals(2, questions.getAdapter().getItemCount());

        waitUntil("the questions", () -> questions.findViewHolderForAdapterPosition(0) != null);
        // Each group holds its own nested list of prompts, which is laid out separately and waited
        // for.
        RecyclerView first = questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_question);
        waitUntil("its prompts", () -> first.findViewHolderForAdapterPosition(2) != null);
        first.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A suggested prompt is answered with a stored answer typed out like a live one.
        waitUntil("the stored answer typing", () -> typing(tab, 1) && reply(tab, 1).startsWith("一看"));
        assertEquals("怎样挑选一个熟透的西瓜？", text(row(tab, 0), R.id.tv_mine));
        // A second prompt while the first answer types is refused with a toast and adds no row.
        first.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("请等待Ai回答完成哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(tab));
        stopTyping(tab, 1);
        // Suggested prompts leave both the shown quota and the server's remaining count at 1.
        assertEquals("免费使用1/1", text(tab, R.id.tv_bottom_notice));
        assertEquals(1, refresh().getAiChatCount());
    }

    @Test
    public void visitorGetsTheLoginRow() {
        // A visitor's question produces only the login row, with no chat rows, and tapping it
        // opens the login screen.
        assertTrue(user("visitor").isVisitor());
        View tab = chatTab();
        send(tab, "你好");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_login).getVisibility());
        assertEquals(0, rows(tab));
        tab.findViewById(R.id.ll_login).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void realNameComesFirst() {
        // A WeChat user without a real name is stopped with a toast and sent to the login screen.
        assertFalse(user("wx").hasRealName());
        View tab = chatTab();
        send(tab, "你好");
        assertEquals("您还未进行实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(tab));
        started(LoginActivity.class);
    }

    @Test
    public void sensitiveWordIsReportedAndTheBanLocksInputUntilItsCountdownEnds() {
        // Bans are on and last 5,000 ms here. finally turns the switch off and sets 600,000 ms (10
        // * 60 * 1000) for the tests after this one.
        BackendStub.setServerBanSwitch(true);
        BackendStub.setBanMillis(5000);
        try {
            user("phone");
            View tab = chatTab();
            EditText input = tab.findViewById(R.id.edit_query);
            waitUntil("the word list", () -> SensitiveWordUtil.contains("赌博"));
            // The spaced, comma-split 赌,博 is still caught. The input is cleared, nothing is sent,
            // and the violation leads to a ban.
            send(tab, "怎么 赌,博");
            assertEquals("您输入的问题中包含敏感词，请检查修改后尝试～", ShadowToast.getTextOfLatestToast());
            assertEquals("", input.getText().toString());
            waitUntil("the ban", () -> tab.findViewById(R.id.img_warning).getVisibility() == View.VISIBLE);
            assertEquals(0, rows(tab));
            // With a 5 s ban the countdown is under ten seconds, so it reads 00:00:0 followed by
            // one digit.
            assertTrue(text(tab, R.id.tv_bottom_notice).startsWith("解除禁言倒计时：00:00:0"));
            assertEquals("您还处于禁言中～", input.getHint().toString());
            // During the ban sending adds no row and the button stays unselected.
            send(tab, "你好");
            assertFalse(tab.findViewById(R.id.img_send).isSelected());
            assertEquals(0, rows(tab));
            tab.findViewById(R.id.img_warning).performClick();
            started(AiWarningActivity.class);
            assertEquals(1, MyApplication.getUserInfo().getViolationCount());

            // When the 5 s ban ends the warning hides and the quota reads 1/1 again, because the
            // rejected question used nothing.
            waitUntil("the ban to end", () -> tab.findViewById(R.id.img_warning).getVisibility() == View.GONE);
            assertEquals("免费使用1/1", text(tab, R.id.tv_bottom_notice));
            input.setText("你好");
            assertTrue(tab.findViewById(R.id.img_send).isSelected());

            // A 1 s ban is started and its chat fragment removed at once. The sleeps and idles
            // below run its countdown past the end, and the test passes only if that raises
            // nothing.
            BackendStub.setBanMillis(1000);
            send(tab, "赌博");
            waitUntil("the second ban", () -> tab.findViewById(R.id.img_warning).getVisibility() == View.VISIBLE);
            main.getSupportFragmentManager().beginTransaction().remove(main.aiChatFragment).commitNow();
            pause(1200); // past the ban's end: its countdown must not refresh the closed chat
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            pause(1000);
            ShadowLooper.idleMainLooper();
        } finally {
            BackendStub.setServerBanSwitch(false);
            BackendStub.setBanMillis(10 * 60 * 1000L);
        }
    }

    @Test
    public void voiceInputAsksForTheMicrophoneRefusesShortPressesAndSendsWhatItHeard() {
        user("phone");
        View tab = chatTab();
        SpeechRecognizer.setHeardText("怎样提高工作效率");
        try {
            tab.findViewById(R.id.img_change).performClick();
            View voice = tab.findViewById(R.id.tv_voice);
            View panel = tab.findViewById(R.id.cl_voice);
            // Without the microphone permission, the first press shows the AiPermissionDialog
            // instead of the recording panel.
            touch(voice, MotionEvent.ACTION_DOWN);
            assertEquals(View.GONE, panel.getVisibility());
            DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AiPermissionDialog");
            ask.requireView().findViewById(R.id.tv_confirm).performClick();
            assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

            // With permission the panel opens on press. Releasing at once is too short, so it
            // closes with a toast.
            touch(voice, MotionEvent.ACTION_DOWN);
            assertEquals(View.VISIBLE, panel.getVisibility());
            touch(voice, MotionEvent.ACTION_UP);
            assertEquals("录入时长过短", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, panel.getVisibility());

            // A full hold shows the heard text in the panel, and confirming sends it as row 0.
            hold(voice);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals("怎样提高工作效率", text(tab, R.id.tv_recognize_result));
            tab.findViewById(R.id.cl_confirm).performClick();
            assertEquals(View.GONE, panel.getVisibility());
            waitUntil("the question", () -> row(tab, 0) != null);
            assertEquals("怎样提高工作效率", text(row(tab, 0), R.id.tv_mine));
            stopTyping(tab, 1);

            // A short press starts a recording with its own 12 s cap. The second press starts 1 s
            // later, so after 11.7 s more the first cap (12.7 s) has passed but the second (11.7
            // s) has not, and its panel must still be empty.
            touch(voice, MotionEvent.ACTION_DOWN);
            touch(voice, MotionEvent.ACTION_UP);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            touch(voice, MotionEvent.ACTION_DOWN);
            ShadowLooper.idleMainLooper(11700, TimeUnit.MILLISECONDS); // past the first press's 12 s cap
            assertEquals("", text(tab, R.id.tv_recognize_result));
            touch(voice, MotionEvent.ACTION_UP);
        } finally {
            SpeechRecognizer.setHeardText(null);
        }
    }

    @Test
    public void assistantChatSendsHeardTextButNotAnEmptyRecording() {
        user("phone");
        // Granting before opening skips the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View screen = chatWith(17).getWindow().getDecorView();
        stopTyping(screen, 1);
        screen.findViewById(R.id.img_change).performClick();
        View voice = screen.findViewById(R.id.tv_voice);
        SpeechRecognizer.setHeardText("你好");
        try {
            hold(voice);
        } finally {
            SpeechRecognizer.setHeardText(null);
        }
        screen.findViewById(R.id.cl_confirm).performClick();
        stopTyping(screen, 3);
        assertEquals("你好", text(row(screen, 2), R.id.tv_mine));
        // With no heard text set, the panel reports nothing recognised, and confirming adds no
        // rows, so the count stays 4.
        hold(voice);
        assertEquals("未识别到内容", text(screen, R.id.tv_recognize_result));
        screen.findViewById(R.id.cl_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, rows(screen));
        // the 12 s limit of the recording before does not end the next one
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The earlier hold began more than 13 s (5 s plus 8 s) before this check, while this press
        // is 8 s old, under its own 12 s cap.
        touch(voice, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("", text(screen, R.id.tv_recognize_result));
        touch(voice, MotionEvent.ACTION_UP);
    }

    @Test
    public void modelRefusalDropsThePlaceholderAndCountsNothing() {
        user("phone");
        View tab = chatTab();
        // The test expects the server's error toast here, not the sensitive-word toast. The reply
        // placeholder is then dropped, leaving only the question row.
        send(tab, "赌博");
        waitUntil("the refusal", () -> "服务器未知错误~，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the placeholder removed", () -> rows(tab) == 1);
        assertEquals("赌博", text(row(tab, 0), R.id.tv_mine));
        // The text is set on every poll because the button only turns selected while there is text
        // and sending is enabled again.
        waitUntil("sending enabled again", () -> {
            ((EditText) tab.findViewById(R.id.edit_query)).setText("你好");
            return tab.findViewById(R.id.img_send).isSelected();
        });
        // The refused question leaves the remaining free count at 1.
        assertEquals(1, refresh().getAiChatCount());
    }

    @Test
    public void hornNoticeShowsUntilConfirmed() {
        user("phone");
        View tab = chatTab();
        tab.findViewById(R.id.tv_notice).performClick();
        ShadowLooper.idleMainLooper();
        // The notice dialog is looked up under the tag "AiChatFragment". It cannot be cancelled
        // and closes only through its confirm button.
        DialogFragment notice = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AiChatFragment");
        assertTrue(notice.getDialog().isShowing());
        assertFalse(notice.isCancelable());
        notice.requireView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isAdded());
    }

    @Test
    public void assistantChatIsShownAgainWhenReopened() {
        user("phone");
        // Role 8 opens with a preset exchange in rows 0 and 1. The sent question and reply become
        // rows 2 and 3 before the activity finishes.
        AiChatActivity first = chatWith(8);
        View screen = first.getWindow().getDecorView();
        stopTyping(screen, 1);
        send(screen, "你好");
        stopTyping(screen, 3);
        first.finish();

        // Reopening the same role is expected to restore all four rows, with the last reply
        // complete and not loading.
        View again = chatWith(8).getWindow().getDecorView();
        waitUntil("the history", () -> rows(again) == 4 && row(again, 3) != null);
        assertEquals("职场导师", text(again, R.id.tv_title));
        assertEquals("你好，我想请教一些职场上的问题。", text(row(again, 0), R.id.tv_mine));
        assertTrue(reply(again, 1).startsWith("你好，我是你的职场导师。"));
        assertEquals("你好", text(row(again, 2), R.id.tv_mine));
        assertEquals("你好！我收到了你的问候“你好”。有什么想聊的，直接告诉我吧。", reply(again, 3));
        assertEquals(View.GONE, row(again, 3).findViewById(R.id.cl_loading).getVisibility());

        chatTab();
        AiChatFragment roleChat = new AiChatFragment();
        Bundle args = new Bundle();
        args.putInt("role_id", 8);
        roleChat.setArguments(args);
        // An AiChatFragment given role_id 8 in its arguments is expected to show the same title
        // and four-row history as the activity.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, roleChat).commitNow();
        waitUntil("the role's title and history", () -> "职场导师".equals(text(roleChat.requireView(), R.id.tv_title)) && rows(roleChat.requireView()) == 4);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void normalViewScalesDpOnceAndDrawsItsBorderWithoutTheGradient() throws Exception {
        // At xhdpi the density is 2, so 10dp becomes a 20 px corner radius and 2dp a 4 px stroke.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.concern, "10dp")
                .addAttribute(R.attr.strokeWidth, "2dp").addAttribute(R.attr.type, "0").build();
        NormalView view = new NormalView(app(), attrs);
        Field colours = NormalView.class.getDeclaredField("gradientColors");
        colours.setAccessible(true);
        colours.set(view, new int[]{Color.RED, Color.BLUE});
        view.layout(0, 0, 100, 40);
        List<String> drawn = new ArrayList<>();
        // The canvas records radius, stroke width and whether a shader is set for each round rect
        // instead of drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                drawn.add(rx + " " + paint.getStrokeWidth() + " " + (paint.getShader() != null));
            }
        };
        // Drawing twice checks the dp values are scaled once. A second scaling would give a 40.0
        // radius and an 8.0 stroke.
        view.draw(canvas);
        view.draw(canvas);
        // Each draw makes one round rect without a shader, then one with the gradient shader.
        assertEquals(Arrays.asList("20.0 4.0 false", "20.0 4.0 true", "20.0 4.0 false", "20.0 4.0 true"), drawn);
    }

    @Test
    public void testScreensRecogniseSpeechAndAskTheModel() {
        // This screen asks for the microphone as soon as it is set up.
        TestActivity speech = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(speech).getLastRequestedPermission().requestedPermissions[0]);
        speech.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper();

        // This screen starts with a prompt already filled in, and the test waits for the answer to
        // it.
        TestAiActivity model = Robolectric.buildActivity(TestAiActivity.class).setup().get();
        assertTrue(text(model.getWindow().getDecorView(), R.id.tv_content).startsWith("我希望你能扮演小说家"));
        model.findViewById(R.id.tv_commit).performClick();
        waitUntil("the answer", () -> text(model.getWindow().getDecorView(), R.id.tv_result).contains("写作思路"));
    }
}
