/*
 * Maps the app's data-binding layouts to their binding classes for the androidx data binding
 * runtime. The static block fills two tables once, at class load, before any method can run. The
 * first maps a layout resource id to a local index from 1 to 24, and the second maps a root tag
 * string to a layout resource id. getDataBinder goes from a layout id through the local index to a
 * switch that checks the root view's tag and builds the matching binding, and getLayoutId goes the
 * other way, from a tag to the layout id. A layout added to the lookup table also needs a case in
 * the switch, or getDataBinder falls out of the switch and returns null for it.
 */
package com.ai.dog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.dog.databinding.ActivityAboutUsBindingImpl;
import com.ai.dog.databinding.ActivityAiChatBindingImpl;
import com.ai.dog.databinding.ActivityAiCreateRoleBindingImpl;
import com.ai.dog.databinding.ActivityBecomeVipBindingImpl;
import com.ai.dog.databinding.ActivityGuideBindingImpl;
import com.ai.dog.databinding.ActivityLoginBindingImpl;
import com.ai.dog.databinding.ActivitySearchBindingImpl;
import com.ai.dog.databinding.ActivitySettingBindingImpl;
import com.ai.dog.databinding.ActivityTestAiBindingImpl;
import com.ai.dog.databinding.DialogVipGuideBindingImpl;
import com.ai.dog.databinding.FragmentAiAssistantBindingImpl;
import com.ai.dog.databinding.FragmentAiChatBindingImpl;
import com.ai.dog.databinding.FragmentAiEditRoleBindingImpl;
import com.ai.dog.databinding.FragmentAiMineBindingImpl;
import com.ai.dog.databinding.FragmentCustomRoleBindingImpl;
import com.ai.dog.databinding.ListitemAiAssistantBindingImpl;
import com.ai.dog.databinding.ListitemAiAssistantDescribeBindingImpl;
import com.ai.dog.databinding.ListitemAiChatBindingImpl;
import com.ai.dog.databinding.ListitemAiGuideBindingImpl;
import com.ai.dog.databinding.ListitemAiRoleBindingImpl;
import com.ai.dog.databinding.ListitemFragmentAiChatBindingImpl;
import com.ai.dog.databinding.ListitemFragmentAiChatQuestionBindingImpl;
import com.ai.dog.databinding.ListitemWritePagerHotBindingImpl;
import com.ai.dog.databinding.ListitemWriteTabBindingImpl;

import java.util.HashMap;

/** Hand-written, as the data binding compiler would have generated it: layout id to binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 on purpose: SparseIntArray.get returns 0 for a key it does not
     * hold, so 0 can only mean a layout this mapper does not know. Each index is used once, as a
     * switch case below, and two equal values would not compile as switch labels.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    private static final int LAYOUT_ACTIVITYAICHAT = 2;
    private static final int LAYOUT_ACTIVITYAICREATEROLE = 3;
    private static final int LAYOUT_ACTIVITYBECOMEVIP = 4;
    private static final int LAYOUT_ACTIVITYGUIDE = 5;
    private static final int LAYOUT_ACTIVITYLOGIN = 6;
    private static final int LAYOUT_ACTIVITYSEARCH = 7;
    private static final int LAYOUT_ACTIVITYSETTING = 8;
    private static final int LAYOUT_ACTIVITYTESTAI = 9;
    private static final int LAYOUT_DIALOGVIPGUIDE = 10;
    private static final int LAYOUT_FRAGMENTAIASSISTANT = 11;
    private static final int LAYOUT_FRAGMENTAICHAT = 12;
    private static final int LAYOUT_FRAGMENTAIEDITROLE = 13;
    private static final int LAYOUT_FRAGMENTAIMINE = 14;
    private static final int LAYOUT_FRAGMENTCUSTOMROLE = 15;
    private static final int LAYOUT_LISTITEMAIASSISTANT = 16;
    private static final int LAYOUT_LISTITEMAIASSISTANTDESCRIBE = 17;
    private static final int LAYOUT_LISTITEMAICHAT = 18;
    private static final int LAYOUT_LISTITEMAIGUIDE = 19;
    private static final int LAYOUT_LISTITEMAIROLE = 20;
    private static final int LAYOUT_LISTITEMFRAGMENTAICHAT = 21;
    private static final int LAYOUT_LISTITEMFRAGMENTAICHATQUESTION = 22;
    private static final int LAYOUT_LISTITEMWRITEPAGERHOT = 23;
    private static final int LAYOUT_LISTITEMWRITETAB = 24;

    /**
     * Keys are R.layout ids and values are the local indexes above. The initial capacity of 24
     * matches the 24 entries put in the static block, so the array does not grow while it is
     * filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);
    /**
     * Keys are the tag strings carried by the root view of each layout, and values are the
     * R.layout id; getLayoutId reads this map. The strings are the same ones getDataBinder
     * compares against, so a tag that passes there also resolves here.
     */
    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();

    static {
        // Each of the 24 layouts gets exactly one local index, and the order of these puts does
        // not matter because lookups go by key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_chat, LAYOUT_ACTIVITYAICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_create_role, LAYOUT_ACTIVITYAICREATEROLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_become_vip, LAYOUT_ACTIVITYBECOMEVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_ai, LAYOUT_ACTIVITYTESTAI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_guide, LAYOUT_DIALOGVIPGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_assistant, LAYOUT_FRAGMENTAIASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_chat, LAYOUT_FRAGMENTAICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_edit_role, LAYOUT_FRAGMENTAIEDITROLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_mine, LAYOUT_FRAGMENTAIMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_role, LAYOUT_FRAGMENTCUSTOMROLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ai_assistant, LAYOUT_LISTITEMAIASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ai_assistant_describe, LAYOUT_LISTITEMAIASSISTANTDESCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ai_chat, LAYOUT_LISTITEMAICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ai_guide, LAYOUT_LISTITEMAIGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ai_role, LAYOUT_LISTITEMAIROLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_fragment_ai_chat, LAYOUT_LISTITEMFRAGMENTAICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_fragment_ai_chat_question, LAYOUT_LISTITEMFRAGMENTAICHATQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_write_pager_hot, LAYOUT_LISTITEMWRITEPAGERHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_write_tab, LAYOUT_LISTITEMWRITETAB);
        // Each layout id from the first table appears once here, under its own tag. A HashMap is
        // used because these keys are strings rather than ints.
        TAG_LOOKUP.put("layout/activity_about_us_0", R.layout.activity_about_us);
        TAG_LOOKUP.put("layout/activity_ai_chat_0", R.layout.activity_ai_chat);
        TAG_LOOKUP.put("layout/activity_ai_create_role_0", R.layout.activity_ai_create_role);
        TAG_LOOKUP.put("layout/activity_become_vip_0", R.layout.activity_become_vip);
        TAG_LOOKUP.put("layout/activity_guide_0", R.layout.activity_guide);
        TAG_LOOKUP.put("layout/activity_login_0", R.layout.activity_login);
        TAG_LOOKUP.put("layout/activity_search_0", R.layout.activity_search);
        TAG_LOOKUP.put("layout/activity_setting_0", R.layout.activity_setting);
        TAG_LOOKUP.put("layout/activity_test_ai_0", R.layout.activity_test_ai);
        TAG_LOOKUP.put("layout/dialog_vip_guide_0", R.layout.dialog_vip_guide);
        TAG_LOOKUP.put("layout/fragment_ai_assistant_0", R.layout.fragment_ai_assistant);
        TAG_LOOKUP.put("layout/fragment_ai_chat_0", R.layout.fragment_ai_chat);
        TAG_LOOKUP.put("layout/fragment_ai_edit_role_0", R.layout.fragment_ai_edit_role);
        TAG_LOOKUP.put("layout/fragment_ai_mine_0", R.layout.fragment_ai_mine);
        TAG_LOOKUP.put("layout/fragment_custom_role_0", R.layout.fragment_custom_role);
        TAG_LOOKUP.put("layout/listitem_ai_assistant_0", R.layout.listitem_ai_assistant);
        TAG_LOOKUP.put("layout/listitem_ai_assistant_describe_0", R.layout.listitem_ai_assistant_describe);
        TAG_LOOKUP.put("layout/listitem_ai_chat_0", R.layout.listitem_ai_chat);
        TAG_LOOKUP.put("layout/listitem_ai_guide_0", R.layout.listitem_ai_guide);
        TAG_LOOKUP.put("layout/listitem_ai_role_0", R.layout.listitem_ai_role);
        TAG_LOOKUP.put("layout/listitem_fragment_ai_chat_0", R.layout.listitem_fragment_ai_chat);
        TAG_LOOKUP.put("layout/listitem_fragment_ai_chat_question_0", R.layout.listitem_fragment_ai_chat_question);
        TAG_LOOKUP.put("layout/listitem_write_pager_hot_0", R.layout.listitem_write_pager_hot);
        TAG_LOOKUP.put("layout/listitem_write_tab_0", R.layout.listitem_write_tab);
    }

    /**
     * Builds the binding for a layout inflated with a single root view. A layout id this mapper
     * does not hold yields null. A known id whose root tag is missing or different throws instead,
     * because the view cannot belong to that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids come back as 0 from SparseIntArray.get, for example any layout not
        // listed in the static block. The check below then skips straight to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows, so views of unknown layouts
            // never need one.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so this fails
            // at once instead of returning null.
            if (tag == null) throw new RuntimeException("view must have a tag");
            // Every case either returns a new binding or throws, so no case falls through into the
            // next one. For example, R.layout.activity_login maps to index 6, which is
            // LAYOUT_ACTIVITYLOGIN. Its root must carry the tag layout/activity_login_0, and a
            // match returns an ActivityLoginBindingImpl built on that view.
            switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYABOUTUS:
                // equals is called on the string literal, so a tag that is not a String, or is a
                // different string, fails the test. It then reaches the throw on the next line,
                // with the received tag in the message.
                if ("layout/activity_about_us_0".equals(tag)) return new ActivityAboutUsBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYAICHAT:
                if ("layout/activity_ai_chat_0".equals(tag)) return new ActivityAiChatBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_ai_chat is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYAICREATEROLE:
                if ("layout/activity_ai_create_role_0".equals(tag)) return new ActivityAiCreateRoleBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_ai_create_role is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBECOMEVIP:
                if ("layout/activity_become_vip_0".equals(tag)) return new ActivityBecomeVipBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_become_vip is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYGUIDE:
                if ("layout/activity_guide_0".equals(tag)) return new ActivityGuideBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYLOGIN:
                if ("layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSEARCH:
                if ("layout/activity_search_0".equals(tag)) return new ActivitySearchBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSETTING:
                if ("layout/activity_setting_0".equals(tag)) return new ActivitySettingBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYTESTAI:
                if ("layout/activity_test_ai_0".equals(tag)) return new ActivityTestAiBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for activity_test_ai is invalid. Received: " + tag);
            case LAYOUT_DIALOGVIPGUIDE:
                if ("layout/dialog_vip_guide_0".equals(tag)) return new DialogVipGuideBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for dialog_vip_guide is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAIASSISTANT:
                if ("layout/fragment_ai_assistant_0".equals(tag)) return new FragmentAiAssistantBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for fragment_ai_assistant is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAICHAT:
                if ("layout/fragment_ai_chat_0".equals(tag)) return new FragmentAiChatBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAIEDITROLE:
                if ("layout/fragment_ai_edit_role_0".equals(tag)) return new FragmentAiEditRoleBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for fragment_ai_edit_role is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAIMINE:
                if ("layout/fragment_ai_mine_0".equals(tag)) return new FragmentAiMineBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for fragment_ai_mine is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCUSTOMROLE:
                if ("layout/fragment_custom_role_0".equals(tag)) return new FragmentCustomRoleBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for fragment_custom_role is invalid. Received: " + tag);
            case LAYOUT_LISTITEMAIASSISTANT:
                if ("layout/listitem_ai_assistant_0".equals(tag)) return new ListitemAiAssistantBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_ai_assistant is invalid. Received: " + tag);
            case LAYOUT_LISTITEMAIASSISTANTDESCRIBE:
                if ("layout/listitem_ai_assistant_describe_0".equals(tag)) return new ListitemAiAssistantDescribeBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_ai_assistant_describe is invalid. Received: " + tag);
            case LAYOUT_LISTITEMAICHAT:
                if ("layout/listitem_ai_chat_0".equals(tag)) return new ListitemAiChatBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_ai_chat is invalid. Received: " + tag);
            case LAYOUT_LISTITEMAIGUIDE:
                if ("layout/listitem_ai_guide_0".equals(tag)) return new ListitemAiGuideBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_ai_guide is invalid. Received: " + tag);
            case LAYOUT_LISTITEMAIROLE:
                if ("layout/listitem_ai_role_0".equals(tag)) return new ListitemAiRoleBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_ai_role is invalid. Received: " + tag);
            case LAYOUT_LISTITEMFRAGMENTAICHAT:
                if ("layout/listitem_fragment_ai_chat_0".equals(tag)) return new ListitemFragmentAiChatBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_fragment_ai_chat is invalid. Received: " + tag);
            case LAYOUT_LISTITEMFRAGMENTAICHATQUESTION:
                if ("layout/listitem_fragment_ai_chat_question_0".equals(tag)) return new ListitemFragmentAiChatQuestionBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_fragment_ai_chat_question is invalid. Received: " + tag);
            case LAYOUT_LISTITEMWRITEPAGERHOT:
                if ("layout/listitem_write_pager_hot_0".equals(tag)) return new ListitemWritePagerHotBindingImpl(component, view);
                throw new IllegalArgumentException("The tag for listitem_write_pager_hot is invalid. Received: " + tag);
            case LAYOUT_LISTITEMWRITETAB:
                if ("layout/listitem_write_tab_0".equals(tag)) return new ListitemWriteTabBindingImpl(component, view);
                // The switch has no default. An index from the table without a case here would
                // leave the switch and return null.
                throw new IllegalArgumentException("The tag for listitem_write_tab is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id was not in the lookup table, because every listed index
        // returns or throws inside the switch.
        return null;
    }

    /**
     * This is the multi-root form, used for layouts whose content is several sibling views rather
     * than one root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null, so none of the layouts here is bound through this form.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its layout resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, and the same 0 comes back for a tag that
        // is not in it, such as layout/unknown_0. Android resource ids are never 0, so callers can
        // read 0 as no match.
        if (tag == null) return 0;
        Integer id = TAG_LOOKUP.get(tag);
        // Unboxing happens only after the null check, so an absent key cannot cause a
        // NullPointerException here.
        return id == null ? 0 : id;
    }

    /**
     * Gives the name of a binding variable id from BR; for example, 2 gives aiChatViewModel.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The cases cover exactly the six ids declared in BR. Any other int, for example 5 or 6,
        // which BR leaves unused, reaches the default.
        switch (localId) {
            case BR._all: return "_all";
            case BR.aboutUsViewModel: return "aboutUsViewModel";
            case BR.aiChatViewModel: return "aiChatViewModel";
            case BR.aiRoleCreateViewModel: return "aiRoleCreateViewModel";
            case BR.becomeVipViewModel: return "becomeVipViewModel";
            case BR.testAiViewModel: return "testAiViewModel";
            // Unknown ids give null rather than throwing, so callers must allow for a missing
            // name.
            default: return null;
        }
    }
}
