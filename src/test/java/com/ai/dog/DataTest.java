/*
 * Checks that data the app stores outlives a simulated process restart: the built-in roles seeded
 * into the Room role table, a custom role added on top, and the login and push-switch preferences.
 * Each test records what it expects, calls restart() to clear statics and rerun the application's
 * onCreate, then reads the same values back. Database calls go through io() so they run off the
 * test thread.
 */
package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ai.dog.bean.Role;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.db.RoleDao;
import com.ai.dog.utils.AiDataUtils;
import com.ai.dog.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public class DataTest extends AppTestCase {

    /** Room refuses the main thread, which the test runs on. */
    private static <T> T io(Supplier<T> query) throws Exception {
        // supplyAsync runs the query on the common pool and get() blocks until it ends; a query
        // that throws fails the test through the ExecutionException.
        return CompletableFuture.supplyAsync(query).get();
    }

    private static RoleDao roles() {
        // Looked up on every call instead of kept in a field, so calls made after restart() go
        // through getDatabase again.
        return AiWriteDatabase.Companion.getDatabase(MyApplication.getmInstance()).roleDao();
    }

    /** A new process of the app: its statics are gone, its files and preferences stay. */
    private void restart() throws Exception {
        resetProcess();
        // onCreate runs only after the reset, so it starts from the kept preferences and files, as
        // a cold start would.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void builtInRolesAreSeededOnceAndKeptAfterRestart() throws Exception {
        // Counts are taken only once the inner-role flag reads true, so they see the finished
        // seeding.
        waitUntil("the seeding", () -> SharePreferenceUtils.getInnerRoleStatus(MyApplication.getmInstance()));
        int builtIn = AiDataUtils.INSTANCE.getAiChatSource().size() + AiDataUtils.INSTANCE.getAllAiAssistant().size();
        // The ids checked below fit 6 chat sources at ids 1 to 6, followed by 15 assistants at ids
        // 7 to 21.
        assertEquals(21, builtIn);
        assertEquals(builtIn, io(() -> roles().getAllCustomRole(0)).size());
        assertEquals(AiDataUtils.INSTANCE.getAiChatSource().get(0).getTitle(), io(() -> roles().getRoleById(1)).getName());
        assertEquals(AiDataUtils.INSTANCE.getAllAiAssistant().get(0).getPrompt(), io(() -> roles().getRoleById(7)).getPrompt());
        io(() -> {
            // Inserted with id 0, this role is found further down by querying from 22, so it takes
            // the id after the last built-in.
            roles().insertRole(new Role(0L, "我的角色", "你是一位导游", "好的", 1L, 1L));
            return null;
        });

        restart();
        // After this pause the count must be builtIn + 1, not twice builtIn + 1, so the new
        // onCreate did not seed again.
        Thread.sleep(300);
        List<Role> all = io(() -> roles().getAllCustomRole(0));
        assertEquals(builtIn + 1, all.size());
        List<Role> custom = io(() -> roles().getAllCustomRole(22));
        assertEquals(1, custom.size());
        assertEquals("我的角色", custom.get(0).getName());
        assertEquals(AiDataUtils.INSTANCE.getAllAiAssistant().get(14).getName(), io(() -> roles().getRoleById(21)).getName());
    }

    @Test
    public void savedPreferencesAreReadBackAfterRestart() throws Exception {
        UserInfo user = BackendTest.phoneUser();
        String userId = MyApplication.getCurrentUserId();
        String token = SharePreferenceUtils.getToken(MyApplication.getmInstance());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().clickMine(null);
        waitUntil("the mine tab", () -> first.get().aiMineFragment.isResumed());
        View push = first.get().aiMineFragment.requireView().findViewById(R.id.ll_push);
        assertFalse(push.isSelected());
        // One click turns the push switch on; the second activity after restart must show it
        // selected.
        push.performClick();
        first.pause().stop().destroy();

        restart();
        assertTrue(SharePreferenceUtils.getAppStart(MyApplication.getmInstance()));
        assertEquals(token, SharePreferenceUtils.getToken(MyApplication.getmInstance()));
        assertEquals(userId, MyApplication.getCurrentUserId());
        assertEquals(user.getNikeName(), MyApplication.getUserInfo().getNikeName());
        assertTrue(MyApplication.getUserInfo().hasRealName());
        MainActivity second = BackendTest.startMain();
        second.clickMine(null);
        waitUntil("the mine tab", () -> second.aiMineFragment.isResumed());
        assertTrue(second.aiMineFragment.requireView().findViewById(R.id.ll_push).isSelected());
    }
}
