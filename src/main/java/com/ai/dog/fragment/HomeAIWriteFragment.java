/*
 * Builds the writing home screen: a vertical tab list paired with a pager of writing types grouped
 * by category, a three-page auto-scrolling banner with indicator dots, and entry points to search,
 * history and type details. onCreateView binds the views and the dots. onViewCreated creates the
 * type pager adapter and the banner with its timer, then calls initListener, which needs
 * typePagerAdapter, and initData, which splits DataUtils' type list into six pages and builds the
 * tab adapter. Tabs and pages stay in step both ways: a tab click moves the pager, and a page
 * change moves the tab selection. Picking a type or a banner page opens TypeDetailsActivity with a
 * "type_id" extra.
 */
package com.ai.dog.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.dog.R;
import com.ai.dog.activity.CreativeHistoryActivity;
import com.ai.dog.activity.SearchActivity;
import com.ai.dog.activity.TypeDetailsActivity;
import com.ai.dog.adapter.AiWriteBannerAdapter;
import com.ai.dog.adapter.AiWriteTabAdapter;
import com.ai.dog.adapter.TypePagerAdapter;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.bean.TypePagerBean;
import com.ai.dog.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 创作的首页的 fragment（ai写作）
 */
public class HomeAIWriteFragment extends Fragment {

    private View goHistory;
    private RecyclerView rvTab;
    private ViewPager vpTypePager;
    private ViewPager2 vpHotPager;

    private AiWriteTabAdapter tabAdapter;
    private TypePagerAdapter typePagerAdapter;

    private final float tabTextSizeOnSelected = 16;
    private final int tabTextColorOnSelected = Color.parseColor("#FFFD558D");

    private final float tabTextSizeOnUnselected = 14;
    private final int tabTextColorOnUnSelected = Color.WHITE;

    /**
     * Counter that keeps rising with each timer tick; the shown page is the counter modulo
     * totalBannerCounts, so after counter 4 the page is 4 % 3 = 1.
     */
    private int currentBannerIndex = 0;
    /**
     * Matches the three indicator views added in onCreateView and the three banner positions
     * handled by the click action.
     */
    private final int totalBannerCounts = 3;
    /**
     * Order matters: the view at index i is the dot for banner page i.
     */
    private List<View> bannerIndexViews = new ArrayList<>();
    /**
     * Drives the carousel while the view exists; cancelled in onDestroyView.
     */
    private Timer bannerTimer;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_ai_write, container, false);

        goHistory = inflate.findViewById(R.id.tv_goHistory);
        rvTab = inflate.findViewById(R.id.rv_tab);
        vpTypePager = inflate.findViewById(R.id.vp_typePager);
        vpHotPager = inflate.findViewById(R.id.vp_hot);
        // The search entry is wired here directly rather than in initListener.
        inflate.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        bannerIndexViews.add(inflate.findViewById(R.id.view_index_one));
        bannerIndexViews.add(inflate.findViewById(R.id.view_index_two));
        bannerIndexViews.add(inflate.findViewById(R.id.view_index_three));

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            return;
        }
        //viewpager
        typePagerAdapter = new TypePagerAdapter(context);
        // The page listener below is registered before initData creates tabAdapter.
        vpTypePager.setAdapter(typePagerAdapter);
        vpTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page callbacks can arrive before initData has created tabAdapter, so they are
                // ignored until then.
                if (tabAdapter != null) {
                    tabAdapter.setCurrentSelectedIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //hot viewpager
        AiWriteBannerAdapter aiWriteBannerAdapter = new AiWriteBannerAdapter(requireContext());
        aiWriteBannerAdapter.setOnItemClickAction(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // Banner positions 0, 1 and 2 map to fixed type names; any other position does
                // nothing.
                switch (integer) {
                    case 0:
                        bannerJump("起名字");
                        break;
                    case 1:
                        bannerJump("作文");
                        break;
                    case 2:
                        bannerJump("知识问答");
                        break;
                }
                return null;
            }
        });
        vpHotPager.setAdapter(aiWriteBannerAdapter);
        vpHotPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Fires for both timer-driven and swiped page changes, so the dots always follow
                // the current page.
                updateBannerStatus();
            }
        });
        // Seeds the counter from the current page. The timer's first tick runs with no delay, so
        // from page 0 it moves to page 1 at once, to page 2 at 3000 ms and back to page 0 (3 % 3)
        // at 6000 ms.
        currentBannerIndex = vpHotPager.getCurrentItem();
        startCarouselBanner();

        initListener();
        initData(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new Timer is made on each onViewCreated, so the old one is cancelled with its view.
        if (bannerTimer != null) bannerTimer.cancel();
    }

    /**
     * Linear, case-insensitive search by name; the first match opens its details and a name with
     * no match does nothing.
     */
    private void bannerJump(String typeName) {
        //通过typeName找到对应的typeId
        TypeBean[] typeList = DataUtils.getTypeList();
        for (int i = 0; i < typeList.length; i++) {
            if (typeName.equalsIgnoreCase(typeList[i].name)) {
                Intent intent = new Intent(requireContext(), TypeDetailsActivity.class);
                intent.putExtra("type_id", typeList[i].id);
                startActivity(intent);
                break;
            }
        }
    }


    private void startCarouselBanner() {
        bannerTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so the page change is handed to the UI
        // thread through runOnUiThread.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // stop the carousel once the fragment is no longer attached
                Activity activity = getActivity();
                if (activity == null) {
                    cancel();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentBannerIndex++;
                        // The modulo wraps the ever-growing counter back onto the three pages.
                        vpHotPager.setCurrentItem(currentBannerIndex % totalBannerCounts);
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Marks the dot for the current page as selected and sizes it 20dp by 8dp, while the others
     * get 8dp by 8dp; applyDimension converts dp to pixels by display density (density 3 gives 60
     * by 24 px), and the cast truncates any fraction.
     */
    private void updateBannerStatus() {
        for (int i = 0; i < bannerIndexViews.size(); i++) {
            View bannerIndexView = bannerIndexViews.get(i);
            if (vpHotPager.getCurrentItem() == i) {
                bannerIndexView.setSelected(true);
                ViewGroup.LayoutParams layoutParams = bannerIndexView.getLayoutParams();
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        20,
                        getResources().getDisplayMetrics());
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8,
                        getResources().getDisplayMetrics());
                bannerIndexView.setLayoutParams(layoutParams);
            } else {
                bannerIndexView.setSelected(false);
                ViewGroup.LayoutParams layoutParams = bannerIndexView.getLayoutParams();
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8,
                        getResources().getDisplayMetrics());
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8,
                        getResources().getDisplayMetrics());
                bannerIndexView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Each type goes into at most one category list by exact categoryName; a type whose category
     * matches none of the four appears only under all and, if flagged, hot. The hot flag is
     * checked independently of the category.
     */
    private void initData(Context context) {
        //读取所有的list
        TypeBean[] typeList = DataUtils.getTypeList();
        //开始对tab的数据进行拆分
        List<TypeBean> hotList = new ArrayList<>();
        List<TypeBean> workList = new ArrayList<>();
        List<TypeBean> studyList = new ArrayList<>();
        List<TypeBean> lifeList = new ArrayList<>();
        List<TypeBean> entertainmentList = new ArrayList<>();
        for (TypeBean typeBean : typeList) {
            switch (typeBean.categoryName) {
                case "AI工作":
                    workList.add(typeBean);
                    break;
                case "AI学习":
                    studyList.add(typeBean);
                    break;
                case "AI生活":
                    lifeList.add(typeBean);
                    break;
                case "AI娱乐":
                    entertainmentList.add(typeBean);
                    break;
            }
            if (typeBean.isHot) {
                hotList.add(typeBean);
            }
        }

        // Page order is all, hot, then the four categories, and the tab index equals the pager
        // page index.
        TypePagerBean[] data = new TypePagerBean[]{
                new TypePagerBean("全部", typeList),
                new TypePagerBean("热门", hotList.toArray(new TypeBean[0])),
                new TypePagerBean("AI工作", workList.toArray(new TypeBean[0])),
                new TypePagerBean("AI学习", studyList.toArray(new TypeBean[0])),
                new TypePagerBean("AI生活", lifeList.toArray(new TypeBean[0])),
                new TypePagerBean("AI娱乐", entertainmentList.toArray(new TypeBean[0])),
        };
        initData(context, data);
    }

    private void initData(Context context, TypePagerBean[] data) {
        // Pager data is set first; the tab list is then built from the same array so that both
        // share the same indexes.
        typePagerAdapter.setData(data);
        //tab
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvTab.setLayoutManager(layoutManager);
        tabAdapter = new AiWriteTabAdapter(requireContext(), data);
        // Tab 0 is preselected to match the pager's initial page 0.
        tabAdapter.setCurrentSelectedIndex(0);
        // A tab click calls onTabSelected, which moves the pager, whose onPageSelected then
        // updates the tab adapter's selection.
        tabAdapter.setOnItemClickAction(this::onTabSelected);
        rvTab.setAdapter(tabAdapter);
    }


    private void initListener() {
        goHistory.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CreativeHistoryActivity.class));
        });

        typePagerAdapter.setOnClickTypeListener(typeBean -> {
            Intent intent = new Intent(requireContext(), TypeDetailsActivity.class);
            intent.putExtra("type_id", typeBean.id);
            startActivity(intent);
        });
    }

    /**
     * Returns null for the Kotlin Unit result, as the other Kotlin callbacks here do.
     */
    public Unit onTabSelected(Integer index) {
        vpTypePager.setCurrentItem(index);
        return null;
    }

    /**
     * Holds a tab title view; the private constructor lets only the outer class create instances.
     */
    public static class TabViewHolder {
        private TextView tvTypeTitle;

        private TabViewHolder() {}
    }


}
