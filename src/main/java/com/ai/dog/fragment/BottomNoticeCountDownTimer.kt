/*
 * Counts down a mute period on the chat screen, ticking every second and rewriting the bottom
 * notice as a zero-padded HH:MM:SS countdown. When time runs out it clears the fragment's ban flag
 * and asks the fragment to reload user info.
 */
package com.ai.dog.fragment

import android.os.CountDownTimer
import android.util.TypedValue

internal class BottomNoticeCountDownTimer(private val fragment: AiChatFragment, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    /**
     * 固定间隔被调用。
     *
     * @param millisUntilFinished 直到计时器完成的时间，毫秒
     */
    override fun onTick(millisUntilFinished: Long) {
        val time = millisUntilFinished / 1000
        val hourTime = 60 * 60L
        val dayTime = hourTime * 24
        // Hours wrap at one day, so 90061 seconds (one day, one hour, one minute, one second)
        // shows as 01:01:01.
        val hours = time % dayTime / hourTime
        var timeHour = hours.toString()
        if (hours < 10) timeHour = "0$hours"
        val minutes = time % hourTime / 60
        var timeMin = minutes.toString()
        if (minutes < 10) timeMin = "0$minutes"
        val seconds = time % 60
        var timeSecond = seconds.toString()
        if (seconds < 10) timeSecond = "0$seconds"
        fragment.binding.tvBottomNotice.text = "解除禁言倒计时：${timeHour}:${timeMin}:${timeSecond}"
        fragment.binding.tvBottomNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

    }

    /**
     * 时间到时被调用。
     */
    override fun onFinish() {
        fragment.isBan = false
        fragment.getUserInfo()
    }

}
