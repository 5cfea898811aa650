/*
 * A three-page onboarding pager that types out each page's guide text and, after the last page,
 * opens MainActivity. Selecting a page starts a Timer that extends a prefix of that page's string
 * every timer_period ms. Each prefix is posted to the adapter on the UI thread as a
 * notifyItemChanged payload. The dot indicators follow the same page selection. timer, endIndex
 * and isDisplayEnd are shared between the UI thread and the timer thread and are guarded by the
 * activity's monitor.
 */
package com.ai.dog.activity

import android.content.Intent

import androidx.viewpager2.widget.ViewPager2

import com.ai.dog.MainActivity
import com.ai.dog.R
import com.ai.dog.adapter.AIGUIDE
import com.ai.dog.adapter.AiGuideAdapter
import com.ai.dog.databinding.ActivityGuideBinding
import com.ai.dog.utils.SharePreferenceUtils
import com.ai.dog.viewmodel.GuideViewModel
import com.svkj.basemvvm.base.MvvmActivity

import java.util.Timer
import java.util.TimerTask

class AiGuideActivity : MvvmActivity<ActivityGuideBinding, GuideViewModel>() {
    /**
     * The one timer allowed to change state. It is replaced on each page selection, and ticks from
     * any other timer are ignored by the identity check in run.
     */
    private var timer: Timer? = null
    /**
     * Length of the prefix shown so far. It is reset to 0 for each page and capped at the text
     * length.
     */
    private var endIndex = 0
    private var isDisplayEnd = false
    private var guideAdapter: AiGuideAdapter? = null
    /**
     * Characters added per tick. With 1 and a 100 ms period, a 50-character text reaches full
     * length on tick 50.
     */
    private var displayCharacterCount = 1
    override fun initData() {

    }

    override fun initListener() {
        mViewDataBinding.tvContinue.setOnClickListener {
            // Pages are 0 to 2, so a tap on page 2 gives 3, which leaves the guide instead of
            // paging.
            val currentItem: Int = mViewDataBinding.pager.getCurrentItem() + 1
            if (currentItem > 2) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                mViewDataBinding.pager.setCurrentItem(currentItem)
            }
        }
    }

    override fun initView() {
        // The start flag is saved as soon as the guide opens, not when it is finished.
        SharePreferenceUtils.saveAppStart(this, true)
        guideAdapter = AiGuideAdapter(context)
        mViewDataBinding.pager.setAdapter(guideAdapter)
        mViewDataBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showTextAnim(position)
                updateCircleUI(position)
            }
        })
        // Sets the indicator for the first page directly, without relying on the callback.
        updateCircleUI(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread so no more ticks post updates after the activity is gone.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun getBindingVariable(): Int {
        return 2
    }

    override fun getViewModel(): GuideViewModel {
        return provideViewModel(GuideViewModel::class.java)
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    // Reveals the page's guide text a few characters per timer tick.
    @Synchronized
    fun showTextAnim(position: Int) {
        // Cancels the previous page's animation so only one page animates at a time.
        if (null != timer) {
            timer!!.cancel()
            timer = null
        }
        val guideContent: StringBuffer = StringBuffer()
        endIndex = 0
        isDisplayEnd = false
        // Positions are matched against AIGUIDE ordinals. A position matching none leaves the
        // buffer blank, and the method returns at the next check without starting a timer.
        if (position == AIGUIDE.Wikipedia.ordinal) {
            guideContent.append(context.getResources().getString(R.string.ai_guide_one))
        }else if (position == AIGUIDE.Assistant.ordinal) {
            guideContent.append(context.getResources().getString(R.string.ai_guide_two))
        }else if (position == AIGUIDE.Program.ordinal) {
            guideContent.append(context.getResources().getString(R.string.ai_guide_three))
        }
        if (guideContent.isBlank()) {
            return
        }
        if (timer == null) {
            val pageTimer = Timer()
            timer = pageTimer
            pageTimer.schedule(object : TimerTask() {
                override fun run() {
                    // Locked with showTextAnim: a tick of an earlier page's timer that was already
                    // due when the page changed finds another timer and changes nothing.
                    synchronized(this@AiGuideActivity) {
                        if (timer !== pageTimer) return
                        // Once the final prefix has been posted, the next tick cancels the timer.
                        if (isDisplayEnd) {
                            if (null != timer) {
                                timer!!.cancel()
                                timer = null
                            }
                            return
                        }
                        endIndex = endIndex + displayCharacterCount
                        // With 50 characters, tick 51 gives 51, which is clamped to 50 and marks
                        // the end. That tick reposts the full text, and tick 52 then stops the
                        // timer.
                        if (endIndex > guideContent.length) {
                            endIndex = guideContent.length
                            isDisplayEnd = true
                        }
                        // The prefix is copied inside the lock, so the UI runnable gets a fixed
                        // string.
                        val s = guideContent.substring(0, endIndex)
                        // Adapter updates must happen on the main thread. Passing s as the payload
                        // hands only the new text to the bind call.
                        runOnUiThread(Runnable {
                            guideAdapter?.let { guideAdapter ->
                                guideAdapter.notifyItemChanged(position, s)
                            }
                        })
                    }
                }
            }, 0, timer_period)
        }

    }
    /**
     * Positions 0 to 2 select exactly one of the three dots.
     */
    fun updateCircleUI(position: Int) {
        mViewDataBinding.pointOne.setSelected(0 == position)
        mViewDataBinding.pointTwo.setSelected(1 == position)
        mViewDataBinding.pointThree.setSelected(2 == position)
    }
    companion object {
        const val timer_period = 100L
    }
}
