/*
 * Sells a membership: it loads the packages that can be bought, shows the selected one's prices,
 * auto-scrolls a list of buyer comments, and creates a WeChat Pay or Alipay order when the pay
 * button is pressed. The payment type lives in BecomeVipViewModel's LiveData and is mirrored into
 * payType. The chosen package is the adapter's select index, which indexes beans. A Timer posts to
 * TimerHandler every 10 ms to move the comment list and count down actionTime, which onPause
 * persists and initView restores. A payment result, from the Alipay thread via mHandler or from an
 * EventBus event, triggers a user-info refresh, and leaving the screen may first offer the type-4
 * package in a retention dialog.
 */
package com.ai.dog.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.dog.BR;
import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.adapter.VipCommentAdapter;
import com.ai.dog.adapter.VipPackageAdapter;
import com.ai.dog.base.recyclerviewbase.BaseQuickAdapter;
import com.ai.dog.bean.CommentInfo;
import com.ai.dog.bean.EB_PayResult;
import com.ai.dog.bean.EB_WxLoginCode;
import com.ai.dog.bean.LoginInfo;
import com.ai.dog.bean.OrderInofBean;
import com.ai.dog.bean.PayResult;
import com.ai.dog.bean.UserInfo;
import com.ai.dog.bean.VideoRewardBarrageInfo;
import com.ai.dog.bean.VipPackageBean;
import com.ai.dog.databinding.ActivityBecomeVipBinding;
import com.ai.dog.dialog.BecomeVipBackDialog;
import com.ai.dog.net.Net;
import com.ai.dog.net.ServerApi;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.DataUtils;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SharePreferenceUtils;
import com.ai.dog.utils.StringUtils;
import com.ai.dog.utils.ToastUtil;
import com.alipay.sdk.app.PayTask;
import com.svkj.basemvvm.base.MvvmActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BecomeVipActivity extends MvvmActivity<ActivityBecomeVipBinding, BecomeVipViewModel> {

    /**
     * Runs on the Timer's background thread and only posts an empty message, so all view work
     * happens in TimerHandler. Nothing is sent while timerHandler is null.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (timerHandler != null) {
                timerHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Created and started only in getBulletScreens once comments arrive; onDestroy cancels and
     * clears it.
     */
    public Timer timer;//滚动评论倒计时设置
    private static final int SDK_PAY_FLAG = 1;  //支付宝支付


    public VipCommentAdapter commentAdapter;
    public ArrayList<CommentInfo> commentInfos = new ArrayList<>();

    public VipPackageAdapter adapter;

    public int payType=0;// 0：wx    1：Ali

    /**
     * 60 * 1000 * 12 = 720000. TimerHandler subtracts one per resumed tick, so at the nominal 10
     * ms rate a full count lasts about 7200 seconds before wrapping back to this value.
     */
    public long MAX_TIME = 60 * 1000 * 12;
    public long actionTime = MAX_TIME;

    public boolean isNeedShowAd=false;//是否需要返回同时显示广告

    public TimerHandler timerHandler;

    /**
     * Position of the type-4 package in the server list. It stays -1 until getVipPackageList finds
     * one, and clickSure selects it.
     */
    public int wholeSelectIndex=-1;
    public BecomeVipBackDialog becomeVipBackDialog;

    /**
     * Set once the retention dialog has been built, so onBackPressed offers it at most once and
     * later back presses finish the screen.
     */
    private boolean hasShowVipBackDialog=false;

    /**
     * Cleared in onStop and set in onResume. While it is false, TimerHandler neither scrolls nor
     * counts down.
     */
    public boolean isResume = true;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return BR.becomeVipViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_become_vip;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy. It must run before any pay result can be
        // delivered to the subscriber methods below.
        EventBus.getDefault().register(this);
        // Passed back unchanged in the result Intent that onBackPressed sets.
        isNeedShowAd=getIntent().getBooleanExtra("isNeedShowAd",false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewDataBinding.rvVipPackage.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same beans list that getVipPackageList later clears and refills.
        adapter = new VipPackageAdapter(beans);
        mViewDataBinding.rvVipPackage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BecomeVipActivity.this.adapter.setSelectIndex(position);
                flushCurrentPackage();
            }
        });

        // Copies each pay-type change, whether from clickWx, clickAli or the retention dialog,
        // into payType. The LiveData starts at 0, so WeChat is the default.
        getViewModel().getPayTypeData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                payType = integer;
            }
        });

        mViewDataBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The row's selected state serves as the agreement checkbox that the pay button checks.
        mViewDataBinding.llMemberService.setOnClickListener(view -> view.setSelected(!view.isSelected()));
        mViewDataBinding.tvMemberService.setOnClickListener(view -> WebViewActivity.goWebView(this, 2));
        getVipPackageList();
        getBulletScreens();

        // Resumes the countdown saved by onPause. A stored value of zero or less starts over from
        // MAX_TIME.
        actionTime = SharePreferenceUtils.getCountDownTime(this);
        if (actionTime <= 0) actionTime = MAX_TIME;

        mViewDataBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Visitors are sent to LoginActivity (request code 100) before any order is
                // created; the agreement check comes second.
                if ( MyApplication.getUserInfo().isVisitor()) {
                    startActivityForResult(new Intent(BecomeVipActivity.this, LoginActivity.class), 100);
                    return;
                }
                if(!mViewDataBinding.llMemberService.isSelected()){
                    ToastUtil.showToast(BecomeVipActivity.this, "请先勾选同意会员协议" );
                    return;
                }
                buyVip();
            }
        });


        setPayButtonAnimation();

    }



    private void getBulletScreens() {
        ServerApi.getBulletScreens(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // Server entries supply only a nickname and icon. The comment text is taken from
                // vip_comments in rotation: with three strings, entries 0 to 4 get strings 0, 1,
                // 2, 0, 1.
                String[] vip_comments = getResources().getStringArray(R.array.vip_comments);
                JSONArray models = (JSONArray) data;
                // A null or empty response leaves the list empty and never starts the timer.
                if (null != models && models.length() > 0) {
                    for (int i = 0; i < models.length(); i++) {
                        try {
                            JSONObject jsonObject = models.getJSONObject(i);
                            if (jsonObject != null) {
                                VideoRewardBarrageInfo info = JsonParser.fromJson
                                        (jsonObject.toString(), VideoRewardBarrageInfo.class);
                                CommentInfo commentInfo = new CommentInfo();
                                commentInfo.setNickname(info.getNikeName());
                                commentInfo.setIconPath(info.getIconPath());
                                commentInfo.setComments(vip_comments[i % vip_comments.length]);
                                commentInfos.add(commentInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Scrolling only starts when at least one entry arrived. timerTask is a single
                    // instance, and a TimerTask can be scheduled only once, so this block must run
                    // at most once per activity. A screen already destroyed starts no timer, as
                    // onDestroy, which cancels it, has run.
                    if (isDestroyed()) return;
                    initComment();
                    timerHandler = new TimerHandler(BecomeVipActivity.this);
                    timer = new Timer();
                    // The first tick fires immediately and then one fires every 10 ms, each moving
                    // the comment list by one pixel.
                    timer.schedule(timerTask, 0, 10);
                }
            }

            @Override
            public void onError(String code, String title, String detail) {


            }
        });
    }


    /**
     * Inner handler that does the per-tick work. It holds the activity weakly and touches the
     * binding only while that activity still exists and is not destroyed.
     */
    public class TimerHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public TimerHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Activity activity = weakReference.get();
            if (activity != null) {
                if (!activity.isDestroyed()) {
                    if (null != commentInfos && commentInfos.size() > 0) {
                        if (isResume) {
                            mViewDataBinding.rvComment.scrollBy(0, 1);
                            // The post-decrement compares the old value. From 1 the count reaches
                            // 0 and stays there; from 0 it drops to -1 and is reset to MAX_TIME on
                            // the same tick.
                            if (actionTime-- < 1) {
                                actionTime = MAX_TIME;
                            }
                        }
                    }

                }

            }
        }
    }


    private void initComment() {
        commentAdapter = new VipCommentAdapter(commentInfos);
        mViewDataBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        mViewDataBinding.rvComment.setAdapter(commentAdapter);

        // Returning true consumes every touch, so the user cannot drag the list and only the timer
        // moves it.
        mViewDataBinding.rvComment.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
    }

    private void getVipPackageList() {
        ServerApi.getMemberDetail(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                JSONArray models = (JSONArray) data;
                // Each successful response replaces the package list instead of appending to it.
                beans.clear();
                // The selection defaults to the first package unless a type-4 package is found.
                int  defaultPackage=0;
                if (null != models && models.length() > 0) {
                    for (int i = 0; i < models.length(); i++) {
                        try {
                            JSONObject jsonObject = models.getJSONObject(i);
                            if (jsonObject == null) continue;
                            VipPackageBean vipPackageBean = JsonParser.fromJson(jsonObject.toString(), VipPackageBean.class);
                            // A type-4 package becomes both the default selection and the package
                            // the retention dialog offers. If several are type 4, the last one
                            // wins.
                            if(vipPackageBean.getType()==4){
                                wholeVipBean=vipPackageBean;
                                wholeSelectIndex=i;
                                defaultPackage=i;
                            }
                            beans.add(vipPackageBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The selection is set after the new data so that getSelectIndex indexes the
                // refreshed beans, which flushCurrentPackage then reads.
                adapter.setNewData(beans);
                adapter.setSelectIndex(defaultPackage);

                mViewDataBinding.rvVipPackage.scrollToPosition(defaultPackage);

                flushCurrentPackage();

            }

            @Override
            public void onError(String code, String title, String detail) {

            }
        });


    }

    /**
     * Shows today's price and the original price of the package at the adapter's select index.
     * With an empty list nothing changes.
     */
    private void flushCurrentPackage() {
        if (beans != null && beans.size() != 0) {
            // Prices are divided by 100.0, so a todayPrice of 1990 is passed to getAmountText as
            // 19.9 and shown after the ¥ sign.
            mViewDataBinding.tvCurrentPrice.setText("¥" + StringUtils.getAmountText(DataUtils.div(beans.get(adapter.getSelectIndex()).getTodayPrice(), 100.0)));
            mViewDataBinding.tvOriginPrice.setText("原价¥" + StringUtils.getAmountText(DataUtils.div(beans.get(adapter.getSelectIndex()).getOriginalPrice(), 100.0)));
            // Strike-through is added to the paint's existing flags.
            mViewDataBinding.tvOriginPrice.getPaint().setFlags(mViewDataBinding.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        }
    }

    /**
     * Created with the activity on the main thread, so Alipay results posted from the pay thread
     * are handled here, where toasts and the user-info refresh can run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(BecomeVipActivity.this, "支付成功！");
                        Log.d("lzy", "handleMessage: ");
                        // Refreshing the user info updates the membership status that
                        // onBackPressed checks.
                        getUserInfo();
                    } else {
                        ToastUtil.showToast(BecomeVipActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void buyVip() {
        // Nothing is ordered until getVipPackageList has filled beans.
        if (null == beans || beans.size()==0)
            return;

        // Captured once so the callback follows the channel the order was created for, even if the
        // user switches payment type while the request is in flight.
        final int orderPayType = payType;
        // Orders the package at the current select index by its type. For payType 0 the response
        // carries the fields of a WeChat PayReq; otherwise it carries an Alipay order string.
        ServerApi.memberBuy(1, orderPayType,beans.get(adapter.getSelectIndex()).getType(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                OrderInofBean.OrderInfoBean orderInfoBean = (OrderInofBean.OrderInfoBean) data;
                if (orderPayType == 0) {//wx
                    PayReq req = new PayReq();
                    req.appId = orderInfoBean.getAppid();
                    req.partnerId = orderInfoBean.getPartnerid();
                    req.prepayId = orderInfoBean.getPrepayid();
                    req.nonceStr = orderInfoBean.getNoncestr();
                    req.timeStamp = orderInfoBean.getTimestamp();
                    req.packageValue = orderInfoBean.getPackageX();
                    req.sign = orderInfoBean.getSign();
                    req.extData = "app data";
                    // This call returns no outcome; a payment result reaches the EB_PayResult
                    // subscriber below if one is posted.
                    MyApplication.api.sendReq(req);
                } else {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                    // hands its result map to mHandler under SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BecomeVipActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfoBean.getOrderString(), true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread thread = new Thread(payRunnable);
                    thread.start();
                }
            }

            @Override
            public void onError(String code, String title, String detail) {
                ToastUtil.showToast(BecomeVipActivity.this, "创建订单失败！");
            }
        });

    }

    /**
     * Pulses the pay button forever. Each 500 ms scale pivots on the view's centre and, when it
     * ends, starts the other one: 1.0 to 0.9, then back, so one cycle takes a second. Fill-after
     * keeps each end scale so there is no jump between the two.
     */
    private void setPayButtonAnimation() {
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(500);
        scaleAnimation1.setFillAfter(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(500);
        scaleAnimation2.setFillAfter(true);
        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewDataBinding.tvPay.startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewDataBinding.tvPay.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mViewDataBinding.tvPay.startAnimation(scaleAnimation1);
    }


    /**
     * Every exit sets result code 200 with isNeedShowAd. Members leave at once. A non-member's
     * first back press, once packages and a type-4 package are loaded, builds the retention dialog
     * and stays on the screen. Any later back press, or one before that data arrives, finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra("isNeedShowAd",isNeedShowAd);

        if("1".equals(MyApplication.getUserInfo().getMemberStatus())){
            //当前用户是会员，直接finish()
            setResult(200, intent);
            finish();
            return;
        }
        if( ! hasShowVipBackDialog){
            if(null != becomeVipBackDialog){
                becomeVipBackDialog.dismiss();
                becomeVipBackDialog=null;
            }

            if(null != adapter.getData() && adapter.getData().size()!=0 && null != wholeVipBean){
                becomeVipBackDialog=new BecomeVipBackDialog(this, payType, wholeVipBean, new BecomeVipBackDialog.TipListener() {
                    @Override
                    public void clickCancel() {
                        hasShowVipBackDialog=true;
                        becomeVipBackDialog.dismiss();
                        becomeVipBackDialog=null;
                    }

                    @Override
                    public void clickSure(int payType) {

                        // A visitor is sent to log in and the dialog stays open.
                        if ( MyApplication.getUserInfo().isVisitor()) {
                            startActivityForResult(new Intent(BecomeVipActivity.this, LoginActivity.class), 100);
                            return;
                        }

                        hasShowVipBackDialog=true;
                        //选择全部礼包
                        BecomeVipActivity.this.payType=payType;
                        getViewModel().getPayTypeData().setValue(BecomeVipActivity.this.payType);
                        BecomeVipActivity.this.adapter.setSelectIndex(wholeSelectIndex);
                        buyVip();//立即支付
                        flushCurrentPackage();
                        becomeVipBackDialog.dismiss();
                    }
                });
                hasShowVipBackDialog=true;
                return;
            }
        }

        setResult(200, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume=true;
    }

    /**
     * Scrolling pauses from onStop until the next onResume; onPause alone does not stop it.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResume=false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the countdown every time the screen pauses, so a new instance continues from it
        // in initView.
        SharePreferenceUtils.saveCountDownTime(this, actionTime);
    }


    /**
     * Only logs that the WeChat auth-code event arrived; nothing else here uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_WxLoginCode flag) {
        System.out.println("得到微信授权code");

    }
    /**
     * eventbus 接收回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_PayResult result) {

        // Code 0 counts as success; any other code shows the failure toast.
        if (result.code == 0) {//支付成功
            ToastUtil.showToast(this, "支付成功！");
            getUserInfo();
        } else {
            ToastUtil.showToast(this, "支付失败");
        }
    }

    /**
     * Fetches the user by the stored ID and replaces MyApplication's user info. Errors are
     * ignored, which leaves the old info in place.
     */
    private void getUserInfo() {
        ServerApi.getUserInfo(SharePreferenceUtils.getUserId(this), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                UserInfo userInfo = (UserInfo) data;
                MyApplication.setUserInfo(userInfo);
            }

            @Override
            public void onError(String code, String title, String detail) {
            }
        });
    }

    /**
     * Requests WeChat authorization with the snsapi_userinfo scope; the state is the current time
     * in milliseconds as a string.
     */
    private void loginByWx() {
        long currentTimeMillis = System.currentTimeMillis();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "" + currentTimeMillis;
        MyApplication.api.sendReq(req);
    }

    /**
     * After a WeChat login succeeds, clears Net, stores the returned authorization token and user
     * ID, then refreshes the user info. On error the server's title is shown as a toast.
     */
    private void loginServer(int loginType, String wxCode) {
        ServerApi.loginByWx(loginType, wxCode, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                LoginInfo info = (LoginInfo) data;
                Net.get().clear();
                SharePreferenceUtils.saveToken(MyApplication.getmInstance(), info.getAuthorization());
                MyApplication.setUserId(info.getUserId());
                getUserInfo();
            }

            @Override
            public void onError(String code, String title, String detail) {
                ToastUtil.showToast(BecomeVipActivity.this, "" + title);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration at the top of initView.
        EventBus.getDefault().unregister(this);

        // Stops the 10 ms ticks. Messages already queued are dropped by TimerHandler's destroyed
        // check.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

    }


    /**
     * The type-4 package found by getVipPackageList. It stays null until then, which keeps
     * onBackPressed from offering the dialog.
     */
    public VipPackageBean wholeVipBean;

    /**
     * Package list shared with the adapter, whose select index indexes it directly.
     */
    public ArrayList<VipPackageBean> beans = new ArrayList<>();

    /**
     * The back key is routed into onBackPressed without calling super, so the retention logic also
     * runs for the hardware back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
