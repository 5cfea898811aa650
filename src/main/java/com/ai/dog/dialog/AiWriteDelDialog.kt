/*
 * Shows a centered, full-width confirm/cancel dialog whose subtitle can be replaced through a
 * "subTitle" argument. The caller assigns onConfirmAction before showing it. Confirm runs that
 * callback and then dismisses, while cancel only dismisses. onStart restyles the dialog window and
 * onViewCreated wires the buttons.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ai.dog.R

class AiWriteDelDialog: DialogFragment() {

    private lateinit var rootView: View
    private lateinit var mConfirm: View
    private lateinit var mCancel: View
    private lateinit var mTvSubTitle: TextView
    /**
     * Set by the caller before showing; when null, confirm simply dismisses.
     */
    var onConfirmAction: (()-> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_write_del, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Drops the default window background so only the inflated layout is drawn; the layout
            // spans the full width and wraps its height.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConfirm = rootView.findViewById(R.id.tv_confirm)
        mCancel = rootView.findViewById(R.id.tv_cancel)
        mTvSubTitle = rootView.findViewById(R.id.tv_sub_title)
        // A missing or blank subTitle, such as "" or "  ", keeps the layout's own subtitle text.
        arguments?.getString("subTitle","")?.let {
            if (! it.isNullOrBlank()){mTvSubTitle.text = it}
        }
        mConfirm.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onConfirmAction?.invoke()
            dismiss()
        }
        mCancel.setOnClickListener {
            dismiss()
        }
    }
}
