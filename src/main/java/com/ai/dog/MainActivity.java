/*
 * Runs the app's main screen: a bottom bar of four tabs (chat, write, assistant, mine) plus a role
 * screen shown without the bar. Each screen is a fragment built on first use and then kept. A tab
 * click builds its fragment if needed and calls switchFragment to hide the current fragment and
 * show or add the next. It then calls changeUi, which records the index, marks the matching icon
 * and label, shows an interstitial ad and refreshes the bar and VIP entry. User info is fetched on
 * every resume and after the VIP screen returns 200, and it decides whether the VIP entry is
 * visible.
 */
package com.ai.dog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ai.dog.activity.BecomeVipActivity;
import com.ai.dog.adUtils.ADPlayerUtils;
import com.ai.dog.bean.EB_BackToFront;
import com.ai.dog.bean.Role;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.fragment.AiAssistantFragment;
import com.ai.dog.fragment.AiChatFragment;
import com.ai.dog.fragment.AiCustomRoleFragment;
import com.ai.dog.fragment.AiMineFragment;
import com.ai.dog.fragment.HomeAIWriteFragment;
import com.ai.dog.manager.SensitiveWordManager;
import com.ai.dog.net.ServerApi;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * Icons and labels are kept in tab-index order, so position 0 is chat, 1 write, 2 assistant
     * and 3 mine, matching the index constants. changeUi walks both lists by the same position, so
     * they must stay the same size and order.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public List<TextView> textViews = new ArrayList<>();
    /**
     * AIROLEINDEX (4) has no entry in the tab lists; it only hides the bottom bar in
     * updateVipView.
     */
    public int currentIndex = AICHATINDEX;
    private static final int AICHATINDEX = 0;
    private static final int AICREATEINDEX = 1;
    private static final int AIASSISTANTINDEX = 2;
    private static final int AIMineINDEX = 3;
    private static final int AIROLEINDEX = 4;
    public AiChatFragment aiChatFragment;
    public HomeAIWriteFragment homeAIWriteFragment;
    /**
     * switchFragment hides this fragment and then replaces it, so it must always be a fragment
     * already added to the manager.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    public AiMineFragment aiMineFragment;
    public AiAssistantFragment aiAssistantFragment;
    public AiCustomRoleFragment aiCustomRoleFragment;
    private View llGoVip;
    private View llBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lay the content out behind a transparent status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        imageViews.add(findViewById(R.id.img_home));
        imageViews.add(findViewById(R.id.img_device));
        imageViews.add(findViewById(R.id.img_category));
        imageViews.add(findViewById(R.id.img_mine));
        textViews.add(findViewById(R.id.tv_home));
        textViews.add(findViewById(R.id.tv_device));
        textViews.add(findViewById(R.id.tv_category));
        textViews.add(findViewById(R.id.tv_mine));
        llGoVip = findViewById(R.id.ll_goVip);
        llBottom = findViewById(R.id.ll_bottom);
        // Marks the start as accepted; on later process launches MyApplication.onCreate reads this
        // flag and initializes the SDKs at once.
        SharePreferenceUtils.saveAppStart(this, true);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tab fragments restored with the saved state are dropped, as this screen starts again on
        // the chat tab with a new chat fragment and no other tab fragment.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.frameLayout || fragment.getId() == R.id.frameLayout_role) {
                transaction.remove(fragment);
            }
        }
        // The first chat fragment is added directly rather than through switchFragment, because
        // there is no current fragment to hide yet.
        aiChatFragment = new AiChatFragment();
        currentFragment = aiChatFragment;
        transaction.add(R.id.frameLayout, currentFragment, currentFragment.getClass().getSimpleName()).commit();
        changeUi(currentIndex);
        SensitiveWordManager.downloadSensitiveWord();
    }


    /**
     * Each click handler creates its fragment once and reuses it, so a tab keeps its state between
     * switches. Clicking the active tab leaves the fragments alone but still reruns changeUi,
     * including its ad.
     */
    public void clickAiWrite(View view) {
        if (homeAIWriteFragment == null) {
            homeAIWriteFragment = new HomeAIWriteFragment();
        }
        switchFragment(currentFragment, homeAIWriteFragment);
        changeUi(AICREATEINDEX);
    }


    public void clickHome(View view) {
        if (aiChatFragment == null) {
            aiChatFragment = new AiChatFragment();
        }
        switchFragment(currentFragment, aiChatFragment);
        changeUi(AICHATINDEX);
    }

    public void clickMine(View view) {
        if (aiMineFragment == null) {
            aiMineFragment = new AiMineFragment();
        }
        switchFragment(currentFragment, aiMineFragment);
        changeUi(AIMineINDEX);
    }

    public void clickAssistant(View view) {
        if (aiAssistantFragment == null) {
            aiAssistantFragment = new AiAssistantFragment();
        }
        switchFragment(currentFragment, aiAssistantFragment);
        changeUi(AIASSISTANTINDEX);
    }

    /**
     * Selection is by position: for index 1 only the second icon and label are selected. An index
     * of 4 or more selects none. A new ADPlayerUtils shows an interstitial on every call.
     */
    private void changeUi(int index) {
        currentIndex = index;
        ADPlayerUtils adPlayerUtils = new ADPlayerUtils(this);
        adPlayerUtils.showInnerFullAd();
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setSelected(i == index);
            TextView textView = textViews.get(i);
            textView.setSelected(i == index);
        }
        updateVipView();
    }

    /**
     * The check uses the field currentFragment rather than targetFragmen; every caller passes
     * currentFragment as both, so they agree. Already added fragments are only shown again,
     * keeping their views. New ones are added with their class simple name as tag.
     * commitAllowingStateLoss lets a switch run after state was saved, but such a change is not
     * restored if the activity is recreated.
     */
    private void switchFragment(Fragment targetFragmen, Fragment nextFragment) {
        if (currentFragment != nextFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (nextFragment.isAdded()) {
                transaction.hide(targetFragmen).show(nextFragment).commitAllowingStateLoss();
            } else {
                // The role fragment gets its own container, frameLayout_role; every other fragment
                // shares frameLayout.
                if (nextFragment instanceof AiCustomRoleFragment) {
                    transaction.hide(targetFragmen)
                            .add(
                                    R.id.frameLayout_role
                                    , nextFragment,
                                    nextFragment.getClass().getSimpleName()
                            )
                            .commitAllowingStateLoss();
                } else {
                    transaction.hide(targetFragmen)
                            .add(
                                    R.id.frameLayout
                                    , nextFragment,
                                    nextFragment.getClass().getSimpleName()
                            )
                            .commitAllowingStateLoss();
                }
            }
            currentFragment = nextFragment;
        }
    }

    public void clickVip(View view) {
        Intent intent = new Intent(this, BecomeVipActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * The flag is process-wide and static, so the entry stays hidden for anything reading it until
     * the process restarts.
     */
    public void closeVip(View view) {
        MyApplication.isNeedShowVip = false;
        updateVipView();
    }

    private void updateVipView() {
        // With currentIndex 4 the bar is gone. With flag true and a cached non-VIP user, the entry
        // shows; a VIP user or a false flag hides it.
        llBottom.setVisibility(currentIndex == AIROLEINDEX ? View.GONE : View.VISIBLE);
        // The VIP entry stays hidden once closed, and for VIP users.
        UserInfo userInfo = MyApplication.getUserInfo();
        llGoVip.setVisibility(MyApplication.isNeedShowVip && (userInfo == null || !userInfo.isVip()) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so 200 from any request reloads user info and updates
        // the VIP entry at once.
        if (resultCode == 200) {
            getUserInfo();
        }
    }

    /**
     * Fetches the user by the stored id. On success the result is cached and persisted through
     * MyApplication.setUserInfo before the VIP entry is refreshed. The cast expects the listener
     * to deliver a UserInfo.
     */
    private void getUserInfo() {

        ServerApi.getUserInfo(SharePreferenceUtils.getUserId(this), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                UserInfo userInfo = (UserInfo) result;
                MyApplication.setUserInfo(userInfo);
                updateVipView();

            }

            @Override
            public void onError(String code, String message, String detail) {

            }
        });
    }

    /**
     * currentIndex is set and the views refreshed before switching, so the bottom bar hides.
     * changeUi is not called, so the previous tab's icon stays selected and no ad is shown.
     */
    public void enterRoleFragment() {
        if (aiCustomRoleFragment == null) {
            aiCustomRoleFragment = new AiCustomRoleFragment(true);
            aiCustomRoleFragment.setOnBackAction(new Function1<Role, Unit>() {
                @Override
                public Unit invoke(Role role) {

                    return null;
                }
            });
        }
        currentIndex = AIROLEINDEX;
        updateVipView();
        switchFragment(currentFragment, aiCustomRoleFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront backToFront) {
        if (backToFront != null) {
            System.out.println("后台切换到前台展示插屏======");
            ADPlayerUtils adPlayerUtils = new ADPlayerUtils(this);
            adPlayerUtils.showInnerFullAd();
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so VIP status changed elsewhere is picked up.
        getUserInfo();
        super.onResume();
    }
}
