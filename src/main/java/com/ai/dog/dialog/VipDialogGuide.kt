/*
 * Shows the data-bound VIP guide layout as a centered, full-width dialog on a transparent window
 * background. The binding is created in onCreateView and its root becomes the dialog content.
 * onStart sizes and positions the window, and no listeners are attached here.
 */
package com.ai.dog.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ai.dog.R
import com.ai.dog.databinding.DialogVipGuideBinding

class VipDialogGuide : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: DialogVipGuideBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_vip_guide, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // The layout fills the window width and wraps its height.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
