/*
 * Tests the assistant screens: the category tabs and grid, creating, editing and deleting custom
 * roles, search with its history, and the role-editing fragment on its own. assistantsTab goes
 * through a first start with ads off, waits until the built-in roles are stored and opens the
 * category tab. Taps only record the intent the app asks to start, so each test builds that
 * activity from the intent itself and feeds results back with receiveResult. Custom roles are read
 * straight from the database to check what was saved.
 */
package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.dog.activity.AiChatActivity;
import com.ai.dog.activity.AiRoleCreateActivity;
import com.ai.dog.activity.HomeSplashActivity;
import com.ai.dog.activity.SearchActivity;
import com.ai.dog.activity.TypeDetailsActivity;
import com.ai.dog.bean.Role;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.fragment.AiEditRoleFragment;
import com.ai.dog.utils.SharePreferenceUtils;
import com.google.android.material.tabs.TabLayout;
import com.svkj.lib_trackx.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class AssistantTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<Role> customRoles() {
        // The query runs on a pool thread through supplyAsync and join blocks until it is done, so
        // the thread that drives the main looper never runs it itself.
        return CompletableFuture.supplyAsync(
                () -> AiWriteDatabase.Companion.getDatabase(app()).roleDao().getAllCustomRole(22L)).join();
    }

    private static MainActivity assistantsTab() {
        TrackManager.setAdsEnabled(false);
        // No launcher intent is needed here; the consent dialog still comes first and is accepted
        // on the next line.
        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity main = startNext(MainActivity.class);
        // Polls the stored flag that becomes true once the built-in roles are saved; the grids
        // below depend on them.
        waitUntil("built-in roles", () -> SharePreferenceUtils.getInnerRoleStatus(app()));
        ((View) main.findViewById(R.id.img_category).getParent()).performClick();
        // The fragment field stays null until the tab is first opened.
        waitUntil("assistants tab", () -> main.aiAssistantFragment != null && main.aiAssistantFragment.isResumed());
        return main;
    }

    private static <T extends View> T view(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * One looper turn after the click runs posted work. The intent is the next one started from
     * that activity, and it is null if the click started nothing.
     */
    private static Intent clickAndGetStarted(Activity from, View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void categoryTabsOverGridAndTapOpensThatAssistantsChat() {
        MainActivity main = assistantsTab();
        View root = main.aiAssistantFragment.getView();
        TabLayout tabs = view(root, R.id.tb_layout);
        assertEquals(4, tabs.getTabCount());
        // Tabs use a custom view, so the title is read from its TextView rather than from the
        // tab's own text.
        TextView learnTitle = view(tabs.getTabAt(3).getCustomView(), R.id.tv_typeTitle);
        assertEquals("学习", learnTitle.getText().toString());
        ViewPager2 pager = view(root, R.id.pager_assistant);
        tabs.getTabAt(3).select();
        // Child 0 of a ViewPager2 is its inner RecyclerView. The wait also needs the holder for
        // page 3 to be bound, since selecting the tab only scrolls.
        waitUntil("learn page", () -> pager.getCurrentItem() == 3
                && ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(3) != null);
        // Each page's item view is itself a RecyclerView grid of assistants.
        RecyclerView grid = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView;
        assertEquals(5, grid.getAdapter().getItemCount());
        View card = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("英语口语老师", ((TextView) view(card, R.id.tv_name)).getText().toString());

        Intent chat = clickAndGetStarted(main, card);
        assertEquals(AiChatActivity.class.getName(), chat.getComponent().getClassName());
        // The first card of the fourth tab carries role_id 17.
        assertEquals(17, chat.getIntExtra("role_id", -1));
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class, chat).setup().get();
        TextView title = view(screen.getWindow().getDecorView(), R.id.tv_title);
        // The chat title is filled in asynchronously, so it is awaited rather than asserted.
        waitUntil("assistant title", () -> "英语口语老师".equals(title.getText().toString()));
    }

    @Test
    public void customRolesCreateEditDeleteChatAndBack() {
        MainActivity main = assistantsTab();
        view(main.aiAssistantFragment.getView(), R.id.img_go_rule).performClick();
        waitUntil("role list", () -> main.aiCustomRoleFragment != null && main.aiCustomRoleFragment.isResumed());
        View roles = main.aiCustomRoleFragment.getView();
        waitUntil("empty view", () -> view(roles, R.id.ll_role_empty).getVisibility() == View.VISIBLE);
        // The bottom tab bar is hidden while the role list is shown.
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom).getVisibility());

        // create: both fields required, 15/300 characters at most
        Intent add = clickAndGetStarted(main, view(roles, R.id.tv_add_role));
        AiRoleCreateActivity create = Robolectric.buildActivity(AiRoleCreateActivity.class, add).setup().get();
        EditText name = create.findViewById(R.id.edittext_name);
        EditText prompt = create.findViewById(R.id.edittext_require);
        View confirm = create.findViewById(R.id.tv_confirm);
        prompt.setText("你是一位耐心的围棋老师");
        // Only the prompt is filled in, so the empty name is refused.
        confirm.performClick();
        assertEquals("必填项未全部填写", ShadowToast.getTextOfLatestToast());
        name.setText("围棋老师围棋老师围棋老师围棋老师");
        // The counter lets a 16-character name be typed and shows 16/15; only confirming refuses
        // it.
        assertEquals("16/15", ((TextView) create.findViewById(R.id.tv_name)).getText().toString());
        confirm.performClick();
        assertEquals("超出最大字数限制", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        name.setText("围棋老师");
        confirm.performClick();
        assertTrue(create.isFinishing());
        // Result code 200 is what the list screen reacts to; the same code is passed back to main
        // below.
        assertEquals(200, shadowOf(create).getResultCode());
        // The role is saved asynchronously, so the test waits for the row to exist.
        waitUntil("role saved", () -> customRoles().size() == 1);
        // Robolectric does not route the result back, so it is delivered by hand to make the list
        // reload.
        shadowOf(main).receiveResult(add, 200, null);
        RecyclerView list = view(roles, R.id.rv_role);
        waitUntil("role listed", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("围棋老师", ((TextView) view(row, R.id.tv_name)).getText().toString());

        // tap to chat with it
        Intent chat = clickAndGetStarted(main, row);
        assertEquals(AiChatActivity.class.getName(), chat.getComponent().getClassName());
        // A custom role opens the chat with its stored database id.
        assertEquals(customRoles().get(0).getId(), chat.getIntExtra("role_id", -1));

        // edit: saved, and the list shows the new name
        Intent edit = clickAndGetStarted(main, view(row, R.id.img_edit));
        AiRoleCreateActivity editor = Robolectric.buildActivity(AiRoleCreateActivity.class, edit).setup().get();
        EditText editName = editor.findViewById(R.id.edittext_name);
        assertEquals("围棋老师", editName.getText().toString());
        editName.setText("象棋老师");
        editor.findViewById(R.id.tv_confirm).performClick();
        // The edit is saved on confirm, before the editor is left.
        waitUntil("role updated", () -> "象棋老师".equals(customRoles().get(0).getName()));
        // The back button belongs to the fragment nested in the editor's frameLayout, not to the
        // activity layout.
        View nested = editor.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
        view(nested, R.id.img_back).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(200, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(edit, 200, null);
        waitUntil("list refreshed", () -> "象棋老师".equals(((TextView) view(list.getChildAt(0), R.id.tv_name)).getText().toString()));

        // delete after the confirm dialog
        edit = clickAndGetStarted(main, view(list.getChildAt(0), R.id.img_edit));
        editor = Robolectric.buildActivity(AiRoleCreateActivity.class, edit).setup().get();
        editor.findViewById(R.id.img_delete).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("将删除角色记录", ((TextView) view(dialog, R.id.tv_sub_title)).getText().toString());
        // The role still exists while the confirm dialog is open.
        assertEquals(1, customRoles().size());
        view(dialog, R.id.tv_confirm).performClick();
        assertTrue(editor.isFinishing());
        waitUntil("role deleted", () -> customRoles().isEmpty());
        shadowOf(main).receiveResult(edit, 200, null);
        waitUntil("empty again", () -> view(roles, R.id.ll_role_empty).getVisibility() == View.VISIBLE);

        // back returns to the assistants tab
        view(roles, R.id.img_back).performClick();
        ShadowLooper.idleMainLooper();
        // Back switches to the assistants fragment and only hides the role list, which stays
        // attached.
        assertTrue(main.currentFragment == main.aiAssistantFragment && main.aiCustomRoleFragment.isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void searchFindsTypesAndAssistantsKeepsAndClearsHistory() {
        MainActivity main = assistantsTab();
        Intent open = clickAndGetStarted(main, view(main.aiAssistantFragment.getView(), R.id.img_search));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // History is hidden while the stored history is empty.
        assertEquals(View.GONE, search.findViewById(R.id.cl_history).getVisibility());
        View result = search.findViewById(R.id.img_result);
        TextView category = search.findViewById(R.id.tv_categoty);

        search.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索文案不可为空", ShadowToast.getTextOfLatestToast());
        // The empty search shows a toast and leaves the result area hidden.
        assertEquals(View.GONE, search.findViewById(R.id.cl_result).getVisibility());

        // a hot tag finds a writing type; its result opens the type's form
        search.findViewById(R.id.tv_novel).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_result).getVisibility());
        assertEquals("创作", category.getText().toString());
        Intent type = clickAndGetStarted(search, result);
        assertEquals(TypeDetailsActivity.class.getName(), type.getComponent().getClassName());
        // This writing type opens its form with type_id 13.
        assertEquals(13, type.getIntExtra("type_id", -1));

        // typed text finds an assistant; its result opens that assistant's chat
        search.onBackPressed();
        ((EditText) search.findViewById(R.id.edit_search)).setText("数学解题助手");
        // The back press above returned to the input instead of finishing, which is why another
        // search can be typed here.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("助理", category.getText().toString());
        assertEquals("数学解题助手", ((TextView) search.findViewById(R.id.tv_result)).getText().toString());
        Intent chat = clickAndGetStarted(search, result);
        assertEquals(AiChatActivity.class.getName(), chat.getComponent().getClassName());
        // This assistant opens the chat with role_id 18.
        assertEquals(18, chat.getIntExtra("role_id", -1));

        // history: newest first, long entries shortened, a chip searches again, cleared
        search.onBackPressed();
        assertFalse(search.isFinishing());
        LinearLayout history = search.findViewById(R.id.ll_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_history).getVisibility());
        // Two searches so far, newest first.
        assertEquals(2, history.getChildCount());
        // The six-character entry appears as its first two characters followed by three dots.
        assertEquals("数学...", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("小说", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping the older chip searches its text again, giving the writing category once more.
        history.getChildAt(1).performClick();
        assertEquals("创作", category.getText().toString());

        // a search with no match says so and leaves no earlier result to tap
        search.onBackPressed();
        ((EditText) search.findViewById(R.id.edit_search)).setText("作文");
        // This search runs first so that a result is on screen when the next one finds nothing.
        search.findViewById(R.id.tv_search).performClick();
        search.onBackPressed();
        ((EditText) search.findViewById(R.id.edit_search)).setText("火星文");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("未搜索到相关内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.cl_result).getVisibility());
        search.onBackPressed();
        // Clearing hides the history and also empties the list kept in preferences.
        search.findViewById(R.id.img_del).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.cl_history).getVisibility());
        assertTrue(SharePreferenceUtils.getSearchHistoryList(search).isEmpty());
        // With no result shown, back now finishes the screen.
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void editRoleFragmentShowsItsRoleAndConfirmsEdits() {
        // A plain FragmentActivity hosts the fragment, so only the fragment's own code is tested.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AiEditRoleFragment fragment = new AiEditRoleFragment();
        Role role = new Role(30L, "导游", "带我游览", "", 0L, 0L);
        fragment.setRole(role);
        Role[] edited = new Role[1];
        // The setter takes a Kotlin function, so the lambda must return Unit.INSTANCE.
        fragment.setOnConfirmEditAction(r -> {
            edited[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        // commitNow makes the view exist before getView() is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        EditText name = view(root, R.id.edittext_name);
        assertEquals("导游", name.getText().toString());
        // A name of only a space counts as empty: no callback runs and the required-fields toast
        // shows.
        name.setText(" ");
        view(root, R.id.tv_confirm).performClick();
        assertNull(edited[0]);
        assertEquals("必填项未全部填写", ShadowToast.getTextOfLatestToast());
        name.setText("向导");
        view(root, R.id.tv_confirm).performClick();
        assertEquals("向导", edited[0].getName());
    }
}
