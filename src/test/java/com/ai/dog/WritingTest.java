/*
 * Drives the AI writing screens as a user would. writingTab() goes from the launcher through
 * consent to the writing tab of MainActivity, while form() opens TypeDetailsActivity straight from
 * a type id; row(), type(), choose() and generate() then fill and submit its attribute list. The
 * result screen is read from the last row of its list, and saved results are checked in the Room
 * history table through db(). History tests seed that table with historyWith() before opening
 * CreativeHistoryActivity and using its manage mode.
 */
package com.ai.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.dog.activity.CreativeHistoryActivity;
import com.ai.dog.activity.CreativeResultsActivity;
import com.ai.dog.activity.HomeSplashActivity;
import com.ai.dog.activity.SearchActivity;
import com.ai.dog.activity.TypeDetailsActivity;
import com.ai.dog.adapter.TypeDetailsAdapter;
import com.ai.dog.bean.CreativeHistoryBean;
import com.ai.dog.db.AiWriteDatabase;
import com.ai.dog.db.CreativeHistoryDao;
import com.ai.dog.dialog.AiWriteDelDialog;
import com.ai.dog.manager.SensitiveWordManager;
import com.ai.dog.utils.SensitiveWordUtil;
import com.svkj.lib_trackx.TrackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/** AI writing: the tab's taps, the type form and its checks, generating a result, and the history. */
public class WritingTest extends AppTestCase {

    private static View writingTab() {
        // Ads are switched off before the splash is built; the steps after it repeat the launcher,
        // agree and MainActivity path of the start tests.
        TrackManager.setAdsEnabled(false);
        Robolectric.buildActivity(HomeSplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity main = startNext(MainActivity.class);
        ((View) main.findViewById(R.id.img_device).getParent()).performClick();
        // The tab was tapped through the parent view of its icon rather than the icon itself.
        waitUntil("the writing tab", () -> main.homeAIWriteFragment.isResumed());
        return main.homeAIWriteFragment.requireView();
    }

    private static TypeDetailsActivity form(int typeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeDetailsActivity.class).putExtra("type_id", typeId);
        TypeDetailsActivity form = Robolectric.buildActivity(TypeDetailsActivity.class, intent).setup().get();
        // Lets posted work run so the attribute rows are bound before a caller reads them.
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static View row(Activity form, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must be
        // a row on screen or this throws NullPointerException.
        return ((RecyclerView) form.findViewById(R.id.rv_attrs)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void type(Activity form, int i, String text) {
        ((EditText) row(form, i).findViewById(R.id.et_content)).setText(text);
    }

    private static void choose(Activity form, int i, String mark) {
        GridView grid = row(form, i).findViewById(R.id.gv_markGrid);
        // Only grid children already created are searched; a mark absent from them ends in the
        // AssertionError below.
        for (int p = 0; p < grid.getChildCount(); p++) {
            if (mark.equals(((TextView) grid.getChildAt(p).findViewById(R.id.tv_mark)).getText().toString())) {
                grid.performItemClick(grid.getChildAt(p), p, p);
                return;
            }
        }
        throw new AssertionError("no mark " + mark);
    }

    /** Taps "开始创作": the toast it shows, or null when it opened the result screen. */
    private static String generate(Activity form) {
        // Toasts are reset, and getNextStartedActivity removes each intent it returns, so the loop
        // empties the queue and a later non-null peek can only come from this tap.
        ShadowToast.reset();
        while (shadowOf(form).getNextStartedActivity() != null) ;
        form.findViewById(R.id.tv_generate).performClick();
        ShadowLooper.idleMainLooper();
        // peek leaves the intent queued, so a following startNext or getNextStartedActivity still
        // receives it.
        Intent next = shadowOf(form).peekNextStartedActivity();
        // A tap that opened no screen returns the latest toast text, which is how the form's
        // refusals are read.
        return next == null ? ShadowToast.getTextOfLatestToast() : null;
    }

    private static TextView resultText(Activity results, int id) {
        RecyclerView list = results.findViewById(R.id.rv_results);
        // The last adapter position is the newest result; it must be laid out, or the null view
        // holder throws.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(id);
    }

    /** Room refuses the main thread, which the test runs on. */
    private static <T> T db(Function<CreativeHistoryDao, T> query) {
        CreativeHistoryDao dao = AiWriteDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).creativeHistoryDao();
        try {
            return CompletableFuture.supplyAsync(() -> query.apply(dao)).get();
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so saved() and db() can be called inside
            // waitUntil lambdas and other code that declares none.
            throw new AssertionError(e);
        }
    }

    private static List<CreativeHistoryBean> saved() {
        return db(CreativeHistoryDao::queryAll);
    }

    @Test
    public void gridTypeFormGeneratesTypedOutResultAndSavesIt() {
        View tab = writingTab();
        ViewPager pager = tab.findViewById(R.id.vp_typePager);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.rl_typeGrid);
        // The first cell of the first grid page opens the 工作周报 form, whose result is later saved
        // with type id 1.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        TypeDetailsActivity form = startNext(TypeDetailsActivity.class);
        assertEquals("工作周报", ((TextView) form.findViewById(R.id.ll_head).findViewById(R.id.tv_title)).getText().toString());
        // Rows 0, 1 and 3 are typed and row 2 is a mark choice; row 3 is the result length, which
        // the form tests below check against a limit.
        type(form, 0, "整理接口文档");
        type(form, 1, "后端工程师");
        choose(form, 2, "详细");
        type(form, 3, "300");
        assertNull(generate(form));

        CreativeResultsActivity results = startNext(CreativeResultsActivity.class);
        // Two phases: first a 生成中 title while text is already arriving, then the final 工作周报-创作结果
        // title once the whole reply is shown.
        waitUntil("the reply typing out", () -> resultText(results, R.id.tv_title).getText().toString().startsWith("生成中")
                && resultText(results, R.id.tv_content).length() > 0);
        waitUntil("the reply typed out", () -> "工作周报-创作结果".equals(resultText(results, R.id.tv_title).getText().toString()));
        String reply = resultText(results, R.id.tv_content).getText().toString();
        assertTrue(reply, reply.contains("工作周报") && reply.contains("整理接口文档"));
        // The count label is the reply's length plus 字, so a reply of 180 characters reads 180字.
        assertEquals(reply.length() + "字", resultText(results, R.id.tv_wordsAmount).getText().toString());

        View item = ((RecyclerView) results.findViewById(R.id.rv_results)).getChildAt(0);
        item.findViewById(R.id.ll_copyResult).performClick();
        ClipboardManager clipboard = (ClipboardManager) results.getSystemService(Context.CLIPBOARD_SERVICE);
        // ll_copyResult must put exactly the shown reply on the clipboard.
        assertEquals(reply, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        item.findViewById(R.id.ll_Like).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Awaited rather than read at once; exactly one row means the reply was saved once.
        waitUntil("the result saved", () -> saved().size() == 1);
        CreativeHistoryBean saved = saved().get(0);
        assertEquals(1, saved.typeId);
        assertEquals(reply, saved.content);
    }

    @Test
    public void tabBannerAndSearchTapsOpenTheirTargets() throws InterruptedException {
        View tab = writingTab();
        RecyclerView tabs = tab.findViewById(R.id.rv_tab);
        // Tapping tab 2 must turn the type pager to page 2 and mark that tab selected.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.vp_typePager)).getCurrentItem());
        assertTrue(tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_tab).isSelected());

        ViewPager2 banner = tab.findViewById(R.id.vp_hot);
        // Jumps to banner page 0 without animation; its first item opens the form for type 9.
        banner.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        RecyclerView bannerList = (RecyclerView) banner.getChildAt(0);
        bannerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_banner).performClick();
        TypeDetailsActivity form = startNext(TypeDetailsActivity.class);
        assertEquals(9, form.getIntent().getIntExtra("type_id", -1));

        tab.findViewById(R.id.tv_search).performClick();
        startNext(SearchActivity.class);
        tab.findViewById(R.id.tv_goHistory).performClick();
        startNext(CreativeHistoryActivity.class);

        Fragment writing = FragmentManager.findFragment(tab);
        // commitNow detaches the writing fragment at once, tearing down its view while the banner
        // object stays reachable here.
        writing.getParentFragmentManager().beginTransaction().detach(writing).commitNow();
        ShadowLooper.idleMainLooper();
        // The page is noted after the detach; the sleep is real time and the idle after it runs
        // anything a still-live timer posted, so an unchanged page shows the carousel stopped with
        // the view.
        int page = banner.getCurrentItem();
        Thread.sleep(3200); // one carousel tick, had the view's timer outlived it
        ShadowLooper.idleMainLooper();
        assertEquals(page, banner.getCurrentItem());
    }

    @Test
    public void formRefusesMissingFieldsOverLimitNumbersAndSensitiveWords() {
        SensitiveWordManager.downloadSensitiveWord();
        // The words are downloaded, so the checks start only once 赌博 is known to the filter.
        waitUntil("the sensitive words", () -> SensitiveWordUtil.contains("赌博"));
        TypeDetailsActivity names = form(9);
        // Each generate shows the first refusal the form hits: an empty surname first, then 25
        // over the limit of 20, then 赌博 in row 2; with 温柔聪慧 the result screen opens.
        assertEquals("请输入姓氏", generate(names));
        type(names, 0, "李");
        type(names, 2, "温柔");
        type(names, 3, "25");
        assertEquals("结果字数不能超过20字～", generate(names));
        type(names, 3, "5");
        type(names, 2, "赌博");
        assertEquals("您输入的问题中包含敏感词，请检查修改后尝试～", generate(names));
        type(names, 2, "温柔聪慧");
        assertNull(generate(names));

        TypeDetailsActivity diet = form(10);
        // The type 10 form passes with three numbers in rows 0 to 2.
        type(diet, 0, "5000");
        type(diet, 1, "62");
        type(diet, 2, "55");
        assertNull(generate(diet));
    }

    @Test
    public void customChoiceNeedsTextAndIsOfferedNextTime() {
        TypeDetailsActivity essay = form(5);
        // The example button fills row 0 with a sample title.
        essay.findViewById(R.id.tv_example).performClick();
        assertEquals("难忘的一天", ((EditText) row(essay, 0).findViewById(R.id.et_content)).getText().toString());
        choose(essay, 1, "自定义");
        // Choosing 自定义 shows a text field in row 1, which must not stay empty.
        assertEquals(View.VISIBLE, row(essay, 1).findViewById(R.id.et_content).getVisibility());
        assertEquals("请输入年级", generate(essay));
        // Masking keeps only the input class, so other text flags do not change the result.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) row(essay, 1).findViewById(R.id.et_content)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(essay, 1, "研究生");
        type(essay, 3, "2000");
        // The essay limit is 1000: 2000 is refused and 600 passes.
        assertEquals("结果字数不能超过1000字～", generate(essay));
        type(essay, 3, "600");
        type(essay, 1, "大学");
        assertNull(generate(essay));
        // generate only peeked, so the intent is still queued; its prompt carries the custom grade
        // as 年级：大学；.
        assertTrue(shadowOf(essay).getNextStartedActivity().getStringExtra("prompt").contains("年级：大学；"));

        // A fresh type 5 form must offer 大学 as a mark; choose throws if it is not there, which is
        // the whole check.
        choose(form(5), 1, "大学");
        // An empty custom list is set on the type 7 form's adapter, after which its first row must
        // hold 5 child views.
        TypeDetailsActivity translation = form(7);
        ((TypeDetailsAdapter) ((RecyclerView) translation.findViewById(R.id.rv_attrs)).getAdapter()).setCustomMark(List.of());
        ShadowLooper.idleMainLooper();
        assertEquals(5, ((ViewGroup) row(translation, 0)).getChildCount());
    }

    @Test
    public void failedReplyShowsErrorTextAndSavesNothing() {
        // Type 6 with a prompt containing 赌博 opens the result screen directly; the failed reply
        // must show an error title and message, leave regenerate enabled and add nothing to
        // history.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreativeResultsActivity.class)
                .putExtra("type_id", 6).putExtra("prompt", "问题：赌博怎么赢；");
        CreativeResultsActivity results = Robolectric.buildActivity(CreativeResultsActivity.class, intent).setup().get();
        waitUntil("the error", () -> "请稍后重新创作".equals(resultText(results, R.id.tv_title).getText().toString()));
        assertEquals("服务器提出了一个问题，暂时无响应～", resultText(results, R.id.tv_content).getText().toString());
        assertTrue(results.findViewById(R.id.tv_regenerate).isEnabled());
        assertTrue(saved().isEmpty());
    }

    private static CreativeHistoryActivity historyWith(String... contents) {
        for (int i = 0; i < contents.length; i++) {
            CreativeHistoryBean bean = new CreativeHistoryBean();
            bean.typeId = 6;
            bean.content = contents[i];
            // Rows go in one at a time in array order, each with a time string built from its
            // index.
            bean.time = "2024-05-0" + (i + 1) + " 10:00";
            db(dao -> {
                dao.insert(bean);
                return null;
            });
        }
        CreativeHistoryActivity history = Robolectric.buildActivity(CreativeHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rl_historyList);
        // Both counts are awaited: the adapter must hold every row and at least one must be laid
        // out before rows are read.
        waitUntil("the history list", () -> list.getAdapter().getItemCount() == contents.length && list.getChildCount() > 0);
        return history;
    }

    private static View historyRow(Activity history, int i) {
        return ((RecyclerView) history.findViewById(R.id.rl_historyList)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void historyListsNewestFirstAndOpensARow() {
        CreativeHistoryActivity history = historyWith("先保存的结果", "后保存的结果");
        // Newest first: the content saved second is at position 0, and type 6 rows carry the 知识问答
        // title.
        assertEquals("后保存的结果", ((TextView) historyRow(history, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("知识问答-创作结果", ((TextView) historyRow(history, 1).findViewById(R.id.tv_title)).getText().toString());

        historyRow(history, 1).findViewById(R.id.tv_look).performClick();
        CreativeResultsActivity results = startNext(CreativeResultsActivity.class);
        assertEquals("先保存的结果", resultText(results, R.id.tv_content).getText().toString());
        assertEquals("知识问答-创作结果", resultText(results, R.id.tv_title).getText().toString());
        // Opened from history, the result screen hides regenerate.
        assertEquals(View.GONE, results.findViewById(R.id.tv_regenerate).getVisibility());
    }

    @Test
    public void manageModeDeletesSelectedAfterConfirmThenShowsEmptyView() {
        CreativeHistoryActivity history = historyWith("第一篇", "第二篇");
        history.findViewById(R.id.img_admin).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_cancel).getVisibility());
        ShadowLooper.idleMainLooper();
        ((CheckBox) historyRow(history, 0).findViewById(R.id.cb_check)).setChecked(true);
        // Back in manage mode leaves the mode instead of closing the screen.
        history.onBackPressed();
        assertFalse(history.isFinishing());
        assertEquals(View.GONE, history.findViewById(R.id.tv_cancel).getVisibility());

        history.findViewById(R.id.img_admin).performClick();
        ShadowLooper.idleMainLooper();
        // Entering manage mode again starts with nothing checked.
        assertFalse(((CheckBox) historyRow(history, 0).findViewById(R.id.cb_check)).isChecked());
        history.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您还没有选择需要删除的创作", ShadowToast.getTextOfLatestToast());

        ((CheckBox) history.findViewById(R.id.cb_selectAll)).setChecked(true);
        // Select all also checks row 1, not only the row tapped before.
        assertTrue(((CheckBox) historyRow(history, 1).findViewById(R.id.cb_check)).isChecked());
        history.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The delete confirmation is a fragment dialog found by its tag.
        AiWriteDelDialog dialog = (AiWriteDelDialog) history.getSupportFragmentManager().findFragmentByTag("AiWriteDelDialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil("the empty view", () -> history.findViewById(R.id.g_empty).getVisibility() == View.VISIBLE);
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        // The deletion reaches the database, not only the list.
        assertTrue(saved().isEmpty());

        history.findViewById(R.id.tv_goCreative).performClick();
        // From the empty view, tv_goCreative closes the history screen.
        assertTrue(history.isFinishing());
    }

    @Test
    public void selectAllDeletesRowsNotShownYetAndReportsItAfterTheListIsLeft() {
        String[] contents = new String[12];
        Arrays.fill(contents, "一篇较长的创作结果");
        // With 12 rows, select all must delete every row in the database, including rows the list
        // may not have bound.
        CreativeHistoryActivity history = historyWith(contents);
        history.findViewById(R.id.img_admin).performClick();
        ShadowLooper.idleMainLooper();
        ((CheckBox) history.findViewById(R.id.cb_selectAll)).setChecked(true);
        history.findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        ((AiWriteDelDialog) history.getSupportFragmentManager().findFragmentByTag("AiWriteDelDialog")).requireView().findViewById(R.id.tv_confirm).performClick();
        // The history fragment is removed right after confirming, so the toast and the deletion
        // must complete with the list gone.
        history.getSupportFragmentManager().beginTransaction().remove(history.getSupportFragmentManager().findFragmentById(R.id.fl_history)).commitNow();
        waitUntil("the toast", () -> "删除成功~".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("all deleted", () -> saved().isEmpty());
    }
}
