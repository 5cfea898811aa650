/*
 * Shows the current user's violation count under a title bar restyled with a white back icon and
 * white title text. The count is read once from MyApplication in initViews, so it does not change
 * while the screen stays open, and the back button simply finishes without setting a result.
 */
package com.ai.dog.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.base.BaseActivity

class AiWarningActivity : BaseActivity() {
    private lateinit var tvWarning: TextView

    override fun initViews() {
        configStatusBar(window.decorView, true)
        val llHead = findViewById<View>(R.id.ll_head)
        tvWarning = findViewById(R.id.tv_warning)
        llHead.findViewById<ImageView>(R.id.img_titleBack).setImageResource(R.drawable.ic_white_back)
        llHead.findViewById<TextView>(R.id.tv_title).setTextColor(Color.WHITE)
        llHead.findViewById<View>(R.id.rl_titleBack).setOnClickListener { view: View? -> finish() }
        llHead.findViewById<TextView>(R.id.tv_title).text = "违规警告"
        tvWarning.text = "${MyApplication.getUserInfo().violationCount}"
    }

    override fun getLayoutId(): Int = R.layout.activity_warning
}
