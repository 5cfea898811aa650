package com.ai.dog.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ai.dog.ConstantsPool;
import com.ai.dog.MainActivity;
import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.adUtils.GMAdManagerHolder;
import com.ai.dog.adUtils.SplashCardManager;
import com.ai.dog.adUtils.SplashClickEyeManager;
import com.ai.dog.adUtils.UIUtils;
import com.ai.dog.bean.ADConfigInfo;
import com.ai.dog.bean.EB_BackToFront;
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.MyAppServerConfigInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.dialog.AuthDialog;
import com.ai.dog.net.LoginNet;
import com.ai.dog.net.Net;
import com.ai.dog.net.ServerApi;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.utils.ToastUtil;
import com.ai.dog.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.google.gson.JsonObject;
import com.svkj.lib_trackx.AdChannel;
import com.svkj.lib_trackx.TrackManager;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "Keyboard_" + HomeSplashActivity.class.getSimpleName();
    /**
     * Timeout in milliseconds passed as the last argument of the SDK's loadSplashAd call.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;

    private String mAdUnitId = "YOUR_AD_UNIT_ID";

    private ProgressBar progressBar;

    private boolean mHasLoaded = false;
    private boolean isBaiduSplashAd = false;
    // 百度广告是否被点击
    private boolean baiduSplashAdClicked = false;
    public TTAdNative ttAdNative;

    private boolean onPaused = false;


    private boolean showInCurrent = false;
    public MyAppServerConfigInfo configInfo;
    public int phoneType;

    /**
     * Drives the progress bar and the ad loop; it reposts itself every 30 ms until an ad is
     * showing or the splash is closing. With no ad loaded it adds 1 per tick, so an empty run
     * reaches 100 in about 100 ticks (roughly 3 s) and then leaves the splash.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A splash the user has left, or that is already closing, opens nothing more.
            if (isFinishing() || isDestroyed()) return;
            if (progressBar.getProgress() != 100) {
                if (!mHasLoaded) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                } else {
                    // While a load is in flight, progress climbs only to a ceiling: below 30 when
                    // two ads are due, below 90 when one is, and not at all at maxCount 0. For
                    // example, with maxCount 2 the first tick moves 0 to 1 and starts the load,
                    // later ticks stop at 30, and the bar can reach 100 only after
                    // goToMainActivity clears mHasLoaded.
                    if (progressBar.getProgress() < 30 && maxCount == 2) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else if (progressBar.getProgress() < 90 && maxCount == 1) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    }
                }
                // Every condition must pass for a request. Because loadSplashAd sets mHasLoaded at
                // once, later ticks skip this while a request or a shown ad is pending. When
                // screen ads are off or the SDK is not ready, the bar runs to 100 one step per
                // tick.
                if (configInfo == null || !configInfo.canShowScreenAD() || !TTAdSdk.isInitSuccess() || mHasLoaded || maxCount <= 0) {

                } else {
                    loadSplashAd();
                }
                Log.d("lzy", "mHasLoaded " + mHasLoaded);
                Log.d("lzy", "progress: " + progressBar.getProgress());
                // The ticker stops reposting once onSplashAdShow has set isShowAd;
                // goToMainActivity clears the flag and reposts it when a further ad is due.
                if (!isShowAd) {
                    new Handler().postDelayed(runnable, 30);
                }
            } else {
                Log.d("lzy", "isShowAd " + isShowAd);
                Log.d("lzy", "progress: " + progressBar.getProgress());
                // At 100 the splash moves on unless an ad is on screen, in which case that ad's
                // close callback makes the call instead.
                if (!isShowAd) {
                    goToMainActivity();
                }
            }
        }
    };
    private boolean sdkAvailable = true;
    private boolean isClickHome = false;


    public AuthDialog authDialog;

    private void getSystemConfig() {
        ServerApi.getSystemConfig(new OnResponseListener() {
            @Override
            public void onError(String code, String error, String message) {
                // On failure a config with value "0" is stored, and login continues. The splash ad
                // flag built from TrackManager holds, as on success, so leaving the splash waits for
                // no ad that TrackManager turned off.
                MyAppServerConfigInfo appServerConfigInfo = new MyAppServerConfigInfo();
                appServerConfigInfo.setValue("0");
                if (configInfo != null) appServerConfigInfo.setOpenScreenAd(configInfo.getOpenScreenAd() + "");
                SharePreferenceUtils.saveSystemConfigInfo(HomeSplashActivity.this, appServerConfigInfo);
                if (TextUtils.isEmpty(SharePreferenceUtils.getToken(HomeSplashActivity.this))) {
                    login();
                } else {
                    getUserInfo();
                }
            }

            @Override
            public void onSuccess(Object object) {
                MyAppServerConfigInfo info = (MyAppServerConfigInfo) object;
                // The ad switches and splash status built by getAdConfig from TrackManager replace
                // the server's values before saving, so the stored config keeps the server's other
                // fields but TrackManager's ad flags, each rewritten as a string.
                if (configInfo != null) {
                    info.setValue(configInfo.getValue() + "");
                    info.setSplashStatus(configInfo.getSplashStatus() + "");
                    info.setInfoStreamAd(configInfo.getInfoStreamAd() + "");
                    info.setOpenScreenAd(configInfo.getOpenScreenAd() + "");
                    info.setInsertScreenAd(configInfo.getInsertScreenAd() + "");
                    info.setVideoAd(configInfo.getVideoAd() + "");
                }
                SharePreferenceUtils.saveSystemConfigInfo(HomeSplashActivity.this, info);
                Log.d("CSJSplashActivity", "设置值: " + JsonParser.toJson(info));
                // A splash status of 1 cuts the sequence to a single ad; otherwise maxCount stays
                // at 2.
                if (configInfo.getSplashStatus() == 1) {
                    maxCount = 1;
                }
                // With no stored token a login comes first, and it calls getUserInfo itself on
                // success; with a token the user info is fetched straight away.
                if (TextUtils.isEmpty(SharePreferenceUtils.getToken(HomeSplashActivity.this))) {
                    login();
                } else {
                    getUserInfo();
                }
            }
        });
    }

    /**
     * A successful user-info response starts the ticker. On error the user info stored at an
     * earlier start serves and the ticker starts the same way; with none stored the splash stays,
     * as the main screen needs a user.
     */
    private void getUserInfo() {
        ServerApi.getUserInfo(SharePreferenceUtils.getUserId(HomeSplashActivity.this), new OnResponseListener() {
            @Override
            public void onError(String code, String error, String message) {
                Log.d("lzy", "onError: " + error + " " + message + " " + code);
                if (MyApplication.getUserInfo() != null) {
                    new Handler().postDelayed(runnable, 30);
                } else {
                    ToastUtil.showToast(HomeSplashActivity.this, "请先检查网络");
                }
            }

            @Override
            public void onSuccess(Object object) {
                UserInfo userInfo = (UserInfo) object;
                MyApplication.setUserInfo(userInfo);
                new Handler().postDelayed(runnable, 30);
            }
        });
    }

    /**
     * Number of splash ads still to show in this run: 2 by default, and 1 when splash status is 1,
     * when the task is brought to front, or when launched with a non-normal type. goToMainActivity
     * spends one per call and leaves once it falls below 1.
     */
    public int maxCount = 2;

    private void goToMainActivity() {
        // Called after each ad closes, after a final load failure and when the bar reaches 100.
        // Example: with maxCount 2 the first close drops it to 1, another ad is loaded and the
        // ticker resumes; the second close drops it to 0 and the code below opens the main screen.
        maxCount--;
        // 删除开屏View
        mSplashContainer.removeAllViews();
        // Clearing the flag lets the ticker, or the call just below, start the next request.
        mHasLoaded = false;
        Log.d("CSJSplashActivity", "maxCount " + maxCount);
        Log.d("CSJSplashActivity", "canShowInnerAD " + SharePreferenceUtils.getSystemConfigInfo(this).canShowInnerAD());
        Log.d("CSJSplashActivity", "获取值: " + JsonParser.toJson(SharePreferenceUtils.getSystemConfigInfo(HomeSplashActivity.this)));
        // Another ad is due only while maxCount is at least 1 and the stored config, not only the
        // field, still allows a screen ad.
        if (!(maxCount < 1 || !SharePreferenceUtils.getSystemConfigInfo(this).canShowScreenAD())) {
            if (configInfo == null || !configInfo.canShowScreenAD() || !TTAdSdk.isInitSuccess() || mHasLoaded || maxCount <= 0) {

            } else {
                loadSplashAd();
            }
            // The ticker paused while the last ad was shown, so it is restarted here to carry
            // progress on toward the single-ad ceiling of 90.
            if (isShowAd) {
                isShowAd = false;
                new Handler().postDelayed(runnable, 30);
            }
            return;
        }
        Log.d("CSJSplashActivity", "goMain " + goMain);
        // Several callbacks can arrive here after the last ad (ad close, card close, load failure,
        // the ticker), so goMain lets the navigation happen once.
        if (goMain) {
            return;
        }
        goMain = true;
        System.out.println("launcherType" + launcherType);
        // A non-normal launch posts EB_BackToFront carrying the type and finishes, without opening
        // MainActivity.
        if (launcherType != ConstantsPool.SPLASH_LAUNCHER_NORMAL) {
            EventBus.getDefault().post(new EB_BackToFront(launcherType));
            finish();
            return;
        }
        // 跳转至主页面
        Intent target = new Intent(HomeSplashActivity.this, MainActivity.class);
        startActivity(target);
        finish();
    }







    /**
     * Starts the splash with a launcherType extra; any type other than SPLASH_LAUNCHER_NORMAL
     * skips the login chain in onCreate and tries one ad from the stored config before posting
     * EB_BackToFront.
     */
    public static void launcher(Context context, int launcherType) {
        context.startActivity(new Intent(context, HomeSplashActivity.class)
                .putExtra("launcherType", launcherType));
    }


    private CSJSplashAd mTTSplashAd; //开屏广告实例
    private FrameLayout mSplashContainer; //广告内容展示容器


    /**
     * Relays a shown splash ad's events into the flow: showing pauses the ticker, closing advances
     * through goToMainActivity, and show and click are both reported with the eCPM from the
     * mediation manager.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {

        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;


        public SplashAdListener(Activity splashClickEyeActivity, boolean isSplashClickEye) {
            mContextRef = new WeakReference<Activity>(splashClickEyeActivity);
            mIsSplashClickEye = isSplashClickEye;
        }


        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            // Stops the ticker from reposting, and from leaving at 100, while the ad is on screen.
            isShowAd = true;
            if (ad.getMediationManager() != null) {
                // Reads mTTSplashAd, which onSplashRenderSuccess set to this ad before attaching
                // the listener; the final argument is 0 for a show and 1 for the click report
                // below.
                Utils.postAd(null, mTTSplashAd.getMediationManager().getShowEcpm(), 0, 0);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Each close spends one ad from maxCount; goToMainActivity then loads the next one or
            // leaves.
            goToMainActivity();
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            if (ad.getMediationManager() != null) {
                Utils.postAd(null, mTTSplashAd.getMediationManager().getShowEcpm(), 0, 1);
            }
        }

        private void showToast(Context context, String text) {
            if (context == null || TextUtils.isEmpty(text)) {
                return;
            }
            ToastUtil.showToast(context, text);
        }
    }


    /**
     * Only logs the download states of an ad; it holds no link to the activity, so it can be a
     * static class.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {

        private boolean hasShow = false;

        /**
         * 下载中，会调用多次
         *
         * @param totalBytes     下载的总字节流大小
         * @param currBytes      下载中的字节流大小
         * @param fileName       下载的文件名
         * @param appName        应用名
         */
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // hasShow keeps the log to the first of these repeated calls.
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        /**
         * 下载失败
         *
         * @param totalBytes     下载的总字节流大小
         * @param currBytes      下载中的字节流大小
         * @param fileName       下载的文件名
         * @param appName        应用名
         */
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        /**
         * 下载完成
         *
         * @param totalBytes     下载的总字节流大小
         * @param fileName       下载的文件名
         * @param appName        应用名
         */
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        /**
         * 下载暂停
         *
         * @param totalBytes     下载的总字节流大小
         * @param currBytes      下载中的字节流大小
         * @param fileName       下载的文件名
         * @param appName        应用名
         */
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");

        }

        /**
         * 安装完成
         *
         * @param fileName 下载的文件名
         * @param appName  应用名
         */
        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");

        }

        /**
         * 空闲状态
         */
        @Override
        public void onIdle() {
        }
    }

    /**
     * Launch type from the intent extra, defaulting to 0; compared with SPLASH_LAUNCHER_NORMAL to
     * choose between the full login chain and a one-ad run.
     */
    public int launcherType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局延伸到透明状态栏下，并隐藏标题栏
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_splash);

        //获取SplashView
        mSplashContainer = findViewById(R.id.splash_container);

        progressBar = findViewById(R.id.progressBar);
        configInfo = SharePreferenceUtils.getSystemConfigInfo(this);

        // When the task is brought back to front the login chain is skipped: with the SDK ready
        // and screen ads allowed by the stored config, one ad is tried and isClickHome is set;
        // otherwise MainActivity opens at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (TTAdSdk.isInitSuccess() && configInfo != null && configInfo.canShowScreenAD()) {
                isClickHome = true;
                System.out.println("点击APP启动图标");
                maxCount = 1;
                new Handler().postDelayed(runnable, 30);
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;

        }


        if (getIntent() == null) {
            return;
        }

        if (getIntent().getExtras() != null) {
            // The extra is read only when extras exist; otherwise launcherType keeps its default
            // 0.
            launcherType = getIntent().getIntExtra("launcherType", 0);
        }
        System.out.println("launcherType=========home" + launcherType);
        // 非普通启动：能展示开屏广告则只展示一次，否则结束页面
        if (launcherType != ConstantsPool.SPLASH_LAUNCHER_NORMAL) {
            configInfo = SharePreferenceUtils.getSystemConfigInfo(this);
            if (configInfo == null || !configInfo.canShowScreenAD() || !TTAdSdk.isInitSuccess()) {
                finish();
                return;
            } else {
                // One ad only; loading goes through the ticker, which reads the config just
                // fetched here.
                maxCount = 1;
                new Handler().postDelayed(runnable, 30);
                return;
            }


        }
        // The OAID, config and login chain starts only when getAppStart returns true; otherwise
        // nothing else in onCreate advances the splash.
        if (SharePreferenceUtils.getAppStart(HomeSplashActivity.this)) {
            getOaid();
        }

    }


    /**
     * Initialises TrackManager for the Huawei channel. In its callback it turns TrackManager's
     * switches into a new configInfo, stores the ad unit IDs, starts the mediation SDK when all
     * ads are on, and then calls getSystemConfig.
     */
    private void getAdConfig() {
        TrackManager.getInstance().setDebugMode(false);
        TrackManager.getInstance().init(MyApplication.getmInstance(), AdChannel.HUAWEI, isSuccess -> {
            Log.d("TAG", "广告信息:isSuccess: " + isSuccess);
            TrackManager instance = TrackManager.getInstance();
            if (instance != null) {
                Log.d("TAG", "广告信息:trackManager.getSplashStatus(): " + instance.getSplashStatus());
                Log.d("TAG", "广告信息:trackManager.isInterstitialEnable(): " + instance.isInterstitialEnable());
                Log.d("TAG", "广告信息:trackManager.isNativeEnable(): " + instance.isNativeEnable());
                Log.d("TAG", "广告信息:trackManager.isRewardEnable(): " + instance.isRewardEnable());
                Log.d("TAG", "广告信息:trackManager.isAllEnable(): " + instance.isAllEnable());
                configInfo = new MyAppServerConfigInfo();
                configInfo.setSplashStatus(instance.getSplashStatus());
                // The stored flags are inverted against TrackManager: an enabled ad type becomes
                // "0" and a disabled one "1". The open-screen flag is "1" only when splash status
                // is "0"; for example, splash status "1" gives openScreenAd "0".
                configInfo.setOpenScreenAd("0".equals(instance.getSplashStatus()) ? "1" : "0");
                configInfo.setInsertScreenAd(instance.isInterstitialEnable() ? "0" : "1");
                configInfo.setInfoStreamAd(instance.isNativeEnable() ? "0" : "1");
                configInfo.setVideoAd(instance.isRewardEnable() ? "0" : "1");
                configInfo.setValue(instance.isAllEnable() ? "0" : "1");
                if (instance.getAdBean() != null) {
                    Log.d("TAG", "广告信息:getAdBean().appId: " + instance.getAdBean().appId);
                    Log.d("TAG", "广告信息:getAdBean().splashId: " + instance.getAdBean().splashId);
                    Log.d("TAG", "广告信息:getAdBean().interstitialId: " + instance.getAdBean().interstitialId);
                    Log.d("TAG", "广告信息:getAdBean().nativeId: " + instance.getAdBean().nativeId);
                    Log.d("TAG", "广告信息:getAdBean().rewardId: " + instance.getAdBean().rewardId);
                    ADConfigInfo info = new ADConfigInfo();
                    info.setAppId(instance.getAdBean().appId);
                    info.setScreenId(instance.getAdBean().splashId);
                    info.setInsertId(instance.getAdBean().interstitialId);
                    info.setInfoStreamId(instance.getAdBean().nativeId);
                    info.setEncourageId(instance.getAdBean().rewardId);
                    // loadSplashAd reads the screen ID back from this stored ADConfigInfo.
                    SharePreferenceUtils.saveAdConfigInfo(this, info);
                }
            }
            // The mediation SDK is initialised here only when every ad type is enabled, since
            // value is set to "0" only then.
            if (configInfo.getValue() == 0) {
                GMAdManagerHolder.init(MyApplication.getmInstance());
            }
            // getSystemConfig runs whatever isSuccess reports, and merges these switches into the
            // server config.
            getSystemConfig();
        });
    }

    private void initADSDK() {
        GMAdManagerHolder.init(MyApplication.getmInstance().getApplicationContext());
    }

    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;

    /**
     * Registers a SplashClickEyeListener on the ad and gives SplashClickEyeManager the ad, its
     * view and the window's decor view; nothing happens if either argument is null.
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        if (splashAd != null && splashView != null) {
            //设置SplashView的交互监听器
            mSplashClickEyeListener = new SplashClickEyeListener(this, splashAd, mSplashContainer, splashView, mIsSplashClickEye);
            splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            //设置SplashView点睛前后的图片
            mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());

        }
    }


    /**
     * Drives the click-eye phase. When the SDK reports it ready, it marks support in
     * SplashClickEyeManager and, for a splash begun as click-eye, animates the splash view and
     * hands over to showSplashClickEyeView. On close it finishes the activity in that case and
     * clears the manager's shared data.
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A SoftReference lets the activity be collected; finishActivity does nothing once it has
         * been cleared.
         */
        private SoftReference<Activity> mActivity;
        private CSJSplashAd mSplashAd;
        private ViewGroup mSplashContainer;
        private View mSplashView;
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity act, CSJSplashAd ad, ViewGroup container, View splashView, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<Activity>(act);
            mSplashAd = ad;
            mSplashContainer = container;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        //点睛关闭时结束页面
        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            Activity act = mActivity.get();
            act.finish();
        }

        private void startSplashAnimationStart(CSJSplashAd bean) {
            if (mActivity.get() == null || bean == null || mSplashContainer == null) {
                return;
            }
            // Splashes not begun as click-eye get no animation.
            if (!mIsFromSplashClickEye) {
                return;
            }
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(
                    mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationTime) {

                        }

                        @Override
                        public void animationEnd() {
                            // The click-eye view is shown only after the animation ends, and the
                            // manager's static ad data is cleared at that point.
                            bean.showSplashClickEyeView(mSplashContainer);
                            SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                        }
                    });

        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = manager.isSupportSplashClickEye();
            // The activity is finished only when this splash came from click-eye and the manager
            // recorded support; the shared data is cleared in every case.
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            manager.clearCSJSplashStaticData();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            // Support is recorded before the animation starts, so onSplashClickEyeClose sees it
            // later.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            startSplashAnimationStart(splashAd);
        }
    }

    public boolean mIsSplashClickEye = false; //开屏广告是否支持点睛
    public boolean mIsHalfSize = false; //开屏是否是半屏广告

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad views held in the container when the activity is destroyed.
        mSplashContainer.removeAllViews();
    }

    /**
     * Request attempts left for the current ad: each load failure takes one, and a rendered ad
     * resets it to 3.
     */
    public int loadCount = 3;
    /**
     * Set by goToMainActivity before it navigates, so later calls return early.
     */
    public boolean goMain = false;

    private void loadSplashAd() {
        // Set before the request so the ticker starts no second load while this one is pending.
        mHasLoaded = true;
        System.out.println("load splash start========= maxCount:" + maxCount);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // This local is the ad-unit config saved by getAdConfig and shadows the configInfo field.
        ADConfigInfo configInfo = SharePreferenceUtils.getAdConfigInfo(this);
        String screenId = configInfo.getScreenId();
        Log.v("mTAG", "load splash id: " + screenId);
        // Both the image and express sizes are the full screen width and real height.
        AdSlot mCsjAdslot = new AdSlot.Builder()
                .setCodeId(screenId)
                .setImageAcceptedSize(UIUtils.getScreenWidth(this), UIUtils.getRealHeight(this))
                .setExpressViewAcceptedSize(UIUtils.getScreenWidth(this), UIUtils.getRealHeight(this))
                .build();
        SplashAdListener splashAdListener = new SplashAdListener(this, mIsSplashClickEye);
        ttAdNative.loadSplashAd(mCsjAdslot, new TTAdNative.CSJSplashAdListener() {
            /**
             * 请求失败回调
             */
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d(TAG, "load splash ad error" + error.getCode() + "," +
                        error.getMsg());
                // Example: with loadCount at 3, the first and second failures leave 2 and 1 and
                // retry after 500 ms, and the third, reaching 0, moves on through
                // goToMainActivity. mHasLoaded stays true through the retries, so the ticker adds
                // no request of its own.
                loadCount--;
                if (loadCount > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadSplashAd();
                        }
                    }, 500);
                } else {
                    goToMainActivity();
                }
            }

            /**
             * 加载素材成功
             * @param ad 请求的开屏广告返回的实例，可用于判断广告的种类，广告交互形式等
             */
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) return;
                // A rendered ad restores the full three attempts for the next load.
                loadCount = 3;
                mTTSplashAd = ad;
                // When mIsHalfSize is set, the view is not put into the container here.
                if (!mIsHalfSize) {
                    //设置开屏广告视图（非半屏广告会使用的代码段）
                    mTTSplashAd.showSplashView(mSplashContainer);
                }
                //设置开屏广告交互监听器
                mTTSplashAd.setSplashAdListener(splashAdListener);
                //下载类广告设置下载监听
                if (ad.getInteractionType() == 4) {
                    SplashDownloadListener downloadListener = new SplashDownloadListener();
                    mTTSplashAd.setDownloadListener(downloadListener);
                }
                // SplashCardManager gets the ad's view; its close callback advances the sequence
                // the same way an ad close does.
                SplashCardManager.getInstance().init(HomeSplashActivity.this, mTTSplashAd, mTTSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onClose() {
                        goToMainActivity();
                    }
                });
                // Click-eye setup uses the view of the ad passed in, which is the same object as
                // mTTSplashAd.
                initSplashClickEyeData(mTTSplashAd, ad.getSplashView());

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {

            }

            @Override
            public void onSplashLoadSuccess() {

            }


        }, AD_TIME_OUT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPaused = true;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * True from onSplashAdShow until goToMainActivity clears it, which it does only when another
     * ad is due; while true, the ticker neither reposts nor leaves at 100.
     */
    private boolean isShowAd = false;

    @Override
    public void onResume() {
        if (!SharePreferenceUtils.getAppStart(this)) {
            super.onResume();
            return;
        }
        super.onResume();
    }


    private void showToast(final String msg) {
        ToastUtil.showToast(this, msg);

    }

    /**
     * Gets a token from the server when none is stored, saves it and the user ID, then fetches
     * user info; on failure it shows a toast and the chain stops there.
     */
    private void login() {


        if (TextUtils.isEmpty(SharePreferenceUtils.getToken(HomeSplashActivity.this))) {
            ServerApi.login(new OnResponseListener() {
                @Override
                public void onError(String code, String error, String message) {
                    ToastUtil.showToast(HomeSplashActivity.this, "请先检查网络");
                }

                @Override
                public void onSuccess(Object object) {
                    // Running on the UI thread means the Handler later created in getUserInfo uses
                    // the main looper.
                    HomeSplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String responseSrc = (String) object;
                            Net.get().clear();
                            LoginNet.get().clear();
                            if (responseSrc != null) {
                                LoginInfo bean = JsonParser.fromJson(responseSrc, LoginInfo.class);
                                // The token is saved under the application context and the user ID
                                // set in MyApplication before getUserInfo is called.
                                SharePreferenceUtils.saveToken(MyApplication.getmInstance(), bean.getAuthorization());
                                MyApplication.setUserId(bean.getUserId());
                                System.out.println("bean:" + bean.getUserId());
                                getUserInfo();
                            }
                        }
                    });
                }
            });
        } else {
            getUserInfo();
        }
    }

    /**
     * Calls login directly when all four permissions are already granted; otherwise it asks for
     * them with request code 0, and onRequestPermissionsResult then calls login.
     */
    private void requestPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            login();
        } else {
            requestPermissions(permissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {

            // An empty result array short-circuits before grantResults[0] is read; login follows
            // in either branch.
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                login();
            } else {
                login();
            }
        }
    }

    /**
     * Opens this app's page in system settings, addressed by a package URI built from its package
     * name.
     */
    private void openSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Posts the code and name for a check. A JSON reply whose "result" is "1" dismisses authDialog
     * on the UI thread and restarts the ticker; any other reply shows a toast.
     */
    private void startAuth(String name, String code) {

        ServerApi.postIdCardCheck(code, name, new OnResponseListener() {

            @Override
            public void onError(String code, String error, String message) {
                Log.d(TAG, "onSuccess: " + code + error);
            }

            @Override
            public void onSuccess(Object object) {
                String response = (String) object;
                com.google.gson.JsonParser jsonParser = new com.google.gson.JsonParser();
                JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                if (jsonObject.get("result") != null && "1".equals(jsonObject.get("result").getAsString())) {
                    HomeSplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (authDialog != null) {
                                authDialog.dismiss();
                            }

                        }
                    });
                    new Handler().postDelayed(runnable, 30);

                } else {
                    ToastUtil.showToast(HomeSplashActivity.this, "认证失败");
                }
                Log.d(TAG, "onSuccess: " + object);
            }
        });

    }

    /**
     * 获取OAID
     */
    public void getOaid() {
        // The OAID is stored in MyApplication only on success; either outcome goes on to
        // getAdConfig, so a failed lookup does not stop the launch chain.
        DeviceID.getOAID(this, new IGetter() {
             @Override
             public void onOAIDGetComplete(String result) {
                 MyApplication.oaId = result;
                 getAdConfig();
             }

             @Override
             public void onOAIDGetError(Exception exception) {
                 getAdConfig();
             }
         }
        );
    }
}
