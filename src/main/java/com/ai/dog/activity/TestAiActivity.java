/*
 * Test screen that sends a prompt to XingHuoApiUtils and shows what it returns. initView presets
 * the prompt through the view model's contentData and creates the helper with a listener that
 * appends results to tvResult. Each tap sends the current tvContent text. onDestroy releases the
 * helper's SDK, so it relies on initView having created the helper.
 */
package com.ai.dog.activity;

import android.view.View;

import com.ai.dog.BR;
import com.ai.dog.R;
import com.ai.dog.databinding.ActivityTestAiBinding;
import com.ai.dog.utils.ToastUtil;
import com.ai.dog.utils.XingHuoApiUtils;
import com.svkj.basemvvm.base.MvvmActivity;

public class TestAiActivity extends MvvmActivity<ActivityTestAiBinding, TestAiViewModel> {
    public XingHuoApiUtils xingHuoApiUtils;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The preset prompt is set on the view model's LiveData, not on a view directly, while the
        // commit tap reads tvContent.
        getViewModel().getContentData().setValue("我希望你能扮演小说家的角色。你需要创作出有创意、引人入胜的故事[正文]，让读者沉迷其中。你可以选择[科幻/奇幻]类型，但目标是写出一个拥有杰出情节、吸引人物和意外高潮的作品。这个故事是关于[仙侠,虐恋,张小凡]的，整体风格要求[浪漫主义]，全文不超过[500]字。");


        xingHuoApiUtils = new XingHuoApiUtils(this, new XingHuoApiUtils.OnResultListener() {
            @Override
            public void getResult(int status, String error, String msg) {
                // Status 0 is shown, and any other status shows its error text as a toast.
                // Output keeps accumulating across submissions.
                if(status == 0){
                 mViewDataBinding.tvResult.append(msg);
                } else {
                    ToastUtil.showToast(TestAiActivity.this, error);
                }
            }
        });

        mViewDataBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingHuoApiUtils.startChat(mViewDataBinding.tvContent.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_ai;
    }

    @Override
    public int getBindingVariable() {
        return BR.testAiViewModel;
    }

    @Override
    public TestAiViewModel getViewModel() {
        return provideViewModel(TestAiViewModel.class);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called unconditionally, so xingHuoApiUtils must have been set in initView before the
        // screen is destroyed.
        xingHuoApiUtils.unInitSDK();
    }

    public void toend() {

    }
}
