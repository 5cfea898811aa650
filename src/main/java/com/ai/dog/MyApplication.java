/*
 * Holds process-wide state: the singleton instance, static flags and a cached user and user id
 * backed by SharePreferenceUtils. It sets up third-party SDKs (Umeng, the WeChat API, MMKV, the
 * OAID identifier) only once the start flag is recorded. If the flag is already set, onCreate
 * initializes them at launch. Otherwise the lifecycle callback shows a consent dialog on the
 * splash activity and initializes on agree. The same callback tracks foreground and background
 * switches and may relaunch the splash screen on return.
 */
package com.ai.dog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ai.dog.activity.HomeSplashActivity;
import com.ai.dog.bean.MyAppServerConfigInfo;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.dialog.ShowAppStartDialog;
import com.ai.dog.interceptors.AgreeListener;
import com.ai.dog.manager.RoleManager;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.SharePreferenceUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

public class MyApplication extends MultiDexApplication {

    private static MyApplication mInstance;
    public static IWXAPI api;
    public static HashMap<String, Boolean> innerADMap = new HashMap<>();

    private String APPID = "YOUR_PANGROWTH_APP_ID";
    private String mChannel = "local_test_pangrowth_app";
    private static String userId;
    public static String oaId = "";
    public static boolean isNeedShowHornDialog = true;
    public static boolean isNeedShowVip = true;
    public static boolean isBackground = false;
    private static UserInfo userInfo;

    /**
     * Throws until onCreate has stored the instance.
     */
    public static MyApplication getmInstance() {
        if (mInstance == null)
            throw new IllegalStateException("Not yet initialized");
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 分包
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // A second onCreate on this class fails rather than replacing the stored instance.
        if (mInstance != null)
            throw new IllegalStateException("Not a singleton");
        mInstance = this;
        // From Android P, processes can't share one WebView data directory, so each process other
        // than the main one gets a suffix named after it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        registerActivityLifecycleCallbacks(new HotLauncherLifecycleCallBacks());
        boolean hasGetStart = SharePreferenceUtils.getAppStart(this);
        if (hasGetStart) {
            initSdk();
        }
        RoleManager.checkInnerRole();


    }

    /**
     * Umeng is pre-initialized with the manifest key and channel before UMConfigure.init and the
     * WeChat platform setup.
     */
    private void initSdk() {

        preInitUmeng();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        UMConfigure.init(this, 1, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        MMKV.initialize(this);
        // Registers the OAID device identifier once per process
        DeviceIdentifier.register(this);
    }

    /*
     * 友盟初始化
     * */
    private void preInitUmeng() {
        // If the package info or its meta-data is missing, the error is only printed and Umeng
        // pre-initialization is skipped.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null && applicationInfo.metaData != null) {
            String Appkey = applicationInfo.metaData.getString("UMENG_APPKEY");
            String Channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            UMConfigure.preInit(this, Appkey, Channel);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        }

    }


    public class HotLauncherLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Only the first activity created in the process is examined. It logs a hot or cold start
         * by whether saved state exists. If it is the splash activity without a recorded start
         * flag, it gets the consent dialog.
         */
        private boolean firstActivityCreated = false;
        private boolean hasSavedState = false;
        private int taskCode = 0;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (firstActivityCreated) {
                return;
            }
            firstActivityCreated = true;
            hasSavedState = savedInstanceState != null;
            if (hasSavedState) {
                System.out.println("MyApplication==========热启动");
            } else {
                System.out.println("MyApplication==========冷启动");
            }

            if (activity instanceof HomeSplashActivity) {
                boolean hasAgree = SharePreferenceUtils.getAppStart(activity);
                if (!hasAgree) {
                    new ShowAppStartDialog(activity, new AgreeListener() {
                        @Override
                        public void agree() {
                            // Agreeing initializes the SDKs in this process. The start flag itself
                            // is saved only when MainActivity.onCreate runs.
                            initSdk();
                            ((HomeSplashActivity) activity).getOaid();
                        }

                        @Override
                        public void disAgree() {
                            activity.finish();
                        }
                    });
                }

            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            System.out.println("MyApplication==========onActivityResumed");
            taskCode++;
            // On return from background, the splash screen is relaunched in back-to-front mode
            // when the ad SDK is ready and a config exists whose value isn't 1. isBackground is
            // cleared in every case.
            if (isBackground) {
                //代表是后台到前台切换
                if (TTAdSdk.isInitSuccess()) {
                    MyAppServerConfigInfo myAppServerConfigInfo = SharePreferenceUtils.getSystemConfigInfo(activity);
                    if (myAppServerConfigInfo != null) {
                        //1 代表不开启从后台到前台的跳屏,0代表开启跳屏
                        int isForbid = myAppServerConfigInfo.getValue();
                        if (isForbid != 1) {
                            HomeSplashActivity.launcher(activity, ConstantsPool.SPLASH_LAUNCHER_BACK_TO_FRONT);
                        }
                    }
                }
                isBackground = false;
                System.out.println("MyApplication==========从后台到前台");
            }


        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            System.out.println("MyApplication==========onActivityPaused");
            if (isBackground) {
                isBackground = false;
            }
            taskCode = 0;
            taskCode += 1;
        }

        /**
         * Pausing always leaves taskCode at 1. When one activity hands over to another, the next
         * resumes first (raising it to 2), so the old one's stop doesn't flag background. When the
         * app leaves the foreground nothing resumes in between, so the stop sees 1 and sets
         * isBackground.
         */
        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            System.out.println("MyApplication==========onActivityStopped");
            if (taskCode == 1) {
                isBackground = true;
                System.out.println("MyApplication==========从前台到后台");
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            DataUtils.deleteInnerKey(activity.getLocalClassName());
        }
    }

    /**
     * Lazily loads from preferences. A null from storage stays null, so each call reads storage
     * again.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = SharePreferenceUtils.getUserInfo(mInstance);
        }
        return userInfo;
    }

    /**
     * Updates the cache and storage together so later reads agree.
     */
    public static void setUserInfo(UserInfo userInfo) {
        MyApplication.userInfo = userInfo;
        SharePreferenceUtils.saveUserInfo(mInstance, userInfo);
    }

    public static String getCurrentUserId() {
        // While the cached id is null or empty, it is re-read from preferences on each call.
        if (TextUtils.isEmpty(userId)) {
            userId = SharePreferenceUtils.getUserId(mInstance);
        }
        return userId;
    }

    public static void setUserId(String userId) {
        MyApplication.userId = userId;
        SharePreferenceUtils.saveUserId(mInstance, userId);
    }
}
