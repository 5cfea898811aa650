/*
 * Exercises the app's ad flows under Robolectric. Each test starts the launcher splash, either
 * tapping the consent dialog as on a first start or with consent already stored through
 * ReturningApp. It then follows the screens the app asks to start, using the base class's
 * waitUntil and startNext. Full-screen ads are counted from shown dialogs whose content text
 * starts with a fixed prefix and a kind; splash ads are counted from children added to the splash
 * container. Tests that turn ads off with TrackManager.setAdsEnabled(false) check that the app
 * still moves on, and the base class turns ads back on after each test.
 */
package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ai.dog.activity.AiWarningActivity;
import com.ai.dog.activity.HomeSplashActivity;
import com.ai.dog.dialog.LoadingAdDialog;
import com.ai.dog.dialog.LuckyBoxRewardDialog;
import com.ai.dog.dialog.LuckyRedPackageRewardDialog;
import com.ai.dog.dialog.MoneyRewardDialog;
import com.ai.dog.dialog.SeeAdOrVipDialog;
import com.ai.dog.dialog.SeeVideoDialog;
import com.ai.dog.dialog.VipDialogGuide;
import com.ai.dog.interceptors.SeeAdOrVipListener;
import com.ai.dog.utils.SharePreferenceUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.svkj.lib_trackx.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;


public class AdsTest extends AppTestCase {

    /**
     * Builds the splash as a first launch and taps the positive button of the latest dialog, which
     * must be the consent AlertDialog: a dialog of another type fails the cast, and no dialog at
     * all fails with a NullPointerException.
     */
    private static HomeSplashActivity agreeAtStart() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    private static ActivityController<MainActivity> mainAfterStart() {
        agreeAtStart();
        // Waits until the app itself has asked for the next screen, so that MainActivity is then
        // built from that very intent with its extras. The controller is returned rather than the
        // activity so that a test can drive its lifecycle later.
        waitUntil("MainActivity to be started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** How many full-screen ad placeholders of that kind ("插屏", "激励视频") the screen shows. */
    private static int adsShowing(Activity screen, String kind) {
        int n = 0;
        // Shown dialogs of earlier screens stay in this list, so only dialogs that are still
        // showing and whose base context is this screen are counted.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            boolean up = d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen;
            // Ad placeholders put one view straight into the content frame. When the dialog is not
            // counted, content stays null so the instanceof check below fails.
            View content = up ? ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) : null;
            // A match needs the fixed prefix, a line break, then the kind; any text may follow.
            if (content instanceof TextView && ((TextView) content).getText().toString().startsWith("广告\n" + kind)) n++;
        }
        return n;
    }

    private static void waitInterstitial(Activity screen) {
        // Two placeholders showing at once keep this condition false, so that case ends in a
        // timeout rather than passing.
        waitUntil("the interstitial", () -> adsShowing(screen, "插屏") == 1);
        waitUntil("the interstitial to close", () -> adsShowing(screen, "插屏") == 0);
    }

    /** A later start: the consent was given before, so the SDKs start with the process. */
    public static class ReturningApp extends MyApplication {
        @Override
        public void onCreate() {
            // The flag is written before super.onCreate() so the application's own start-up
            // already runs as on a start after consent.
            SharePreferenceUtils.saveAppStart(this, true);
            super.onCreate();
        }
    }

    @Test
    @Config(application = ReturningApp.class)
    public void laterStartShowsProgressAndOneSplashAdThenMain() {
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // With consent stored, no consent dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog());
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // One-element arrays let the lambda below keep state between polls.
        int[] ads = {0};
        boolean[] shown = {false};
        // Only rising edges are counted: the container going from empty to filled adds one, so an
        // ad shown, removed and shown again would give 2.
        waitUntil("MainActivity to be started", () -> {
            boolean now = container.getChildCount() > 0;
            if (now && !shown[0]) ads[0]++;
            shown[0] = now;
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertEquals(1, ads[0]);
        assertTrue(((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress() > 0);
        MainActivity main = startNext(MainActivity.class);
        // The splash must finish itself once it has handed over to MainActivity.
        assertTrue(splash.isFinishing());
        waitUntil("the interstitial on the chat tab", () -> adsShowing(main, "插屏") == 1);
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        TrackManager.setAdsEnabled(false);
        HomeSplashActivity splash = agreeAtStart();
        // Back is pressed only after the progress has started, so the splash's pending hand-over
        // is already under way.
        waitUntil("the progress", () -> ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress() > 0);
        splash.onBackPressed();
        // Five seconds of looper time let any delayed start run; none may follow the back press.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    @Config(application = ReturningApp.class)
    public void laterStartWithoutNetworkGoesOnWithTheStoredUser() throws Exception {
        TrackManager.setAdsEnabled(false);
        // BackendTest.phoneUser() is called while the backend is still reachable.
        BackendTest.phoneUser();
        // The base class sets this property before any test, so url is not null and can be
        // restored below.
        String url = System.getProperty("aidog.baseUrl");
        // Binding port 0 picks a free port. Closing the socket leaves that port with no listener,
        // so the app's requests fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("aidog.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            Robolectric.buildActivity(HomeSplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            waitUntil("MainActivity to be started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            // Restored in finally so that later tests in the same JVM reach the backend again,
            // even after a timeout.
            System.setProperty("aidog.baseUrl", url);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsOffShowNoAdAndTheAppGoesOn() {
        TrackManager.setAdsEnabled(false);
        HomeSplashActivity splash = agreeAtStart();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        boolean[] adSeen = {false};
        waitUntil("MainActivity to be started", () -> {
            // OR-accumulated, so any single moment with a child in the container counts as an ad
            // seen.
            adSeen[0] |= container.getChildCount() > 0;
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertFalse(adSeen[0]);
        // With ads off, the ad SDK is never initialised.
        assertFalse(TTAdSdk.isInitSuccess());
        MainActivity main = startNext(MainActivity.class);
        ((View) main.findViewById(R.id.img_mine).getParent()).performClick();
        waitUntil("the mine tab", () -> main.aiMineFragment.isResumed());
        assertEquals(0, adsShowing(main, "插屏"));

        SeeAdOrVipDialog seeAd = new SeeAdOrVipDialog(main, null);
        // With ads off, the watch-an-ad choice is hidden.
        assertEquals(View.GONE, seeAd.mView.findViewById(R.id.tv_ad).getVisibility());
        boolean[] sure = {false};
        // With ads off, this dialog calls clickSure during construction and never builds its
        // dialog, so mDia stays null.
        SeeVideoDialog video = new SeeVideoDialog(main, new SeeVideoDialog.TipListener() {
            public void clickSure() {
                sure[0] = true;
            }

            public void clickCancel() {
            }
        });
        assertTrue(sure[0]);
        assertNull(video.mDia);
    }

    @Test
    public void tabSwitchAndBaseScreenShowOneInterstitialEach() {
        MainActivity main = mainAfterStart().get();
        // Opening MainActivity shows one interstitial of its own first.
        waitInterstitial(main);

        ((View) main.findViewById(R.id.img_category).getParent()).performClick();
        ((View) main.findViewById(R.id.img_mine).getParent()).performClick();
        // Waiting for any count and then asserting exactly one makes a second interstitial from
        // the two taps fail at once instead of timing out.
        waitUntil("the interstitial on the tab switch", () -> adsShowing(main, "插屏") > 0);
        assertEquals(1, adsShowing(main, "插屏"));
        waitUntil("the interstitial to close", () -> adsShowing(main, "插屏") == 0);

        main.aiMineFragment.requireView().findViewById(R.id.ll_warning).performClick();
        // Opening the warning screen shows its own interstitial on that new screen.
        waitInterstitial(startNext(AiWarningActivity.class));
    }

    @Test
    public void backToFrontShowsSplashThenInterstitial() {
        ActivityController<MainActivity> controller = mainAfterStart();
        waitInterstitial(controller.get());

        // Stopping and then restarting the main screen makes the app start HomeSplashActivity for
        // the return.
        controller.pause().stop();
        controller.restart().resume();
        HomeSplashActivity splash = startNext(HomeSplashActivity.class);
        FrameLayout container = splash.findViewById(R.id.splash_container);
        waitUntil("the back-to-front splash ad", () -> container.getChildCount() > 0);
        waitUntil("the splash to close", splash::isFinishing);
        // This splash closes without starting anything, leaving the existing MainActivity in
        // front.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        waitUntil("the interstitial after the splash", () -> adsShowing(controller.get(), "插屏") == 1);
    }

    @Test
    public void seeAdOrVipUnlocksAfterTheRewardVideo() {
        MainActivity main = mainAfterStart().get();
        boolean[] unlocked = {false};
        SeeAdOrVipDialog dialog = new SeeAdOrVipDialog(main, new SeeAdOrVipListener() {
            public void seeAdSuccess() {
                unlocked[0] = true;
            }

            public void toVipAction() {
            }
        });
        TextView watch = dialog.mView.findViewById(R.id.tv_ad);
        // The label counts down from the stored number of unlocks left; 5/5 is its starting value
        // here.
        assertEquals("看视频解锁5/5", watch.getText().toString());
        watch.performClick();
        waitUntil("the reward video", () -> adsShowing(main, "激励视频") == 1);
        // The notice is created only after the reward video ends, not when it starts.
        assertNull(dialog.seeAdSuccessDialog);
        waitUntil("the unlock notice", () -> dialog.seeAdSuccessDialog != null);
        // The choice dialog is already dismissed when the notice appears.
        assertFalse(dialog.mDia.isShowing());
        dialog.seeAdSuccessDialog.mView.findViewById(R.id.tv_know).performClick();
        // The listener fires only when the notice's button is tapped.
        assertTrue(unlocked[0]);
        assertFalse(dialog.seeAdSuccessDialog.mDia.isShowing());
        // One watched video lowers the stored count from 5 to 4.
        assertEquals(4, SharePreferenceUtils.getAdCount(main));
    }

    @Test
    public void rewardDialogsRunTheirFlow() {
        MainActivity main = mainAfterStart().get();
        boolean[] sure = {false};
        // With true, the dialog loads a feed ad into frameLayout; the wait below expects exactly
        // one child there.
        SeeVideoDialog video = new SeeVideoDialog(main, true, new SeeVideoDialog.TipListener() {
            public void clickSure() {
                sure[0] = true;
            }

            public void clickCancel() {
            }
        });
        waitUntil("the feed ad", () -> ((ViewGroup) video.mView.findViewById(R.id.frameLayout)).getChildCount() == 1);
        video.mView.findViewById(R.id.tv_sure).performClick();
        // clickSure runs only after the video that the sure button starts.
        waitUntil("the device connection after the video", () -> sure[0]);
        assertFalse(video.mDia.isShowing());
        // Closing the dialog also removes the feed ad.
        assertEquals(0, ((ViewGroup) video.mView.findViewById(R.id.frameLayout)).getChildCount());

        LuckyBoxRewardDialog box = new LuckyBoxRewardDialog(main, 25000);
        box.img_open.performClick();
        // The open image hides at once, before the video.
        assertEquals(View.GONE, box.img_open.getVisibility());
        waitUntil("the reward video", () -> adsShowing(main, "激励视频") == 1);
        waitUntil("the box reward", () -> box.ll_content.getVisibility() == View.VISIBLE);
        // The int amount shows as a float: 25000 becomes "+25000.0".
        assertEquals("+25000.0", box.tv_gold.getText().toString());

        LuckyRedPackageRewardDialog red = new LuckyRedPackageRewardDialog(main, 100);
        red.img_open.performClick();
        // Unlike the box, the red package shows its content right on the tap, with no video.
        assertEquals(View.VISIBLE, red.ll_content.getVisibility());

        boolean[] closed = {false};
        // The money notice closes by itself and then runs this dismiss listener; the loading
        // dialog also closes on its own.
        MoneyRewardDialog money = new MoneyRewardDialog(main, 50, d -> closed[0] = true);
        LoadingAdDialog loading = new LoadingAdDialog(main);
        assertTrue(money.mDia.isShowing() && loading.mDia.isShowing());
        waitUntil("the reward notice to close", () -> closed[0]);
        waitUntil("the loading dialog to close", () -> !loading.mDia.isShowing());

        VipDialogGuide guide = new VipDialogGuide();
        guide.show(main.getSupportFragmentManager(), "guide");
        waitUntil("the VIP guide", () -> guide.getDialog() != null && guide.getDialog().isShowing());
    }
}
