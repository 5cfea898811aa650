package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ai.dog.backend.BackendStub;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.net.LoginNet;
import com.ai.dog.net.Net;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.svkj.lib_trackx.TrackManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: the backend stand-in in-process (unless aidog.baseUrl already
 * points at a running one), a bounded wait that runs the main looper, starting the screen the app
 * asked for, and clearing the process-wide state the app keeps in statics between tests (one JVM
 * plays many app starts here).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("aidog.baseUrl") == null) {
            System.setProperty("aidog.baseUrl", "http://127.0.0.1:" + BackendStub.start(0) + "/");
        }
    }

    @After
    public void resetProcess() throws Exception {
        setStatic(MyApplication.class, "mInstance", null);
        setStatic(MyApplication.class, "userId", null);
        setStatic(MyApplication.class, "userInfo", null);
        MyApplication.innerADMap.clear();
        MyApplication.isBackground = false;
        AiWriteDatabase db = (AiWriteDatabase) getStatic(AiWriteDatabase.class, "instance");
        if (db != null) db.close();
        setStatic(AiWriteDatabase.class, "instance", null);
        setStatic(TTAdSdk.class, "adManager", null);
        // screens of earlier tests are never destroyed: a fresh bus keeps their subscriptions out
        setStatic(EventBus.class, "defaultInstance", null);
        TrackManager.setAdsEnabled(true);
        Net.get().clear();
        LoginNet.get().clear();
    }

    /** Runs the main looper (its clock 50 ms a turn) until the condition holds, at most 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the app to start the given screen, then creates, starts and resumes it. */
    public static <T extends Activity> T startNext(Class<T> screen) {
        waitUntil(screen.getSimpleName() + " to be started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        field(owner, name).set(null, value);
    }

    private static Object getStatic(Class<?> owner, String name) throws Exception {
        return field(owner, name).get(null);
    }
}
