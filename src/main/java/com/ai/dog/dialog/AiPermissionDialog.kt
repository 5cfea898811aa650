/*
 * A DialogFragment with confirm and cancel views. The host passes a confirm callback through
 * setOnConfirmAction before the user taps, and the window is sized to full width once started.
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
import androidx.fragment.app.DialogFragment
import com.ai.dog.R

/**
 * Explains why the microphone is needed. Confirm runs the confirm action while the dialog is still
 * attached, then closes it; cancel only closes it.
 */
class AiPermissionDialog : DialogFragment() {

    /**
     * Null when no action was set; confirm then only closes the dialog.
     */
    private var onConfirmAction: (() -> Unit)? = null

    /**
     * Held in a plain field, so it is not restored if the system recreates the fragment; set it
     * again after recreation.
     */
    fun setOnConfirmAction(action: () -> Unit) {
        onConfirmAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ai_permission, container, false)
    }

    /**
     * Sizing waits for onStart, when the window has its content view.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            onConfirmAction?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
