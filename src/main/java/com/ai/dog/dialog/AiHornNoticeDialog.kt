/*
 * A DialogFragment that inflates the notice layout, sizes its window when started and closes on
 * the confirm view; it takes no callbacks.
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
 * The chat notice opened from the horn bar: the rules of use. "我知道了" closes it.
 */
class AiHornNoticeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ai_horn_notice, container, false)
    }

    /**
     * The dialog window exists and has its content by onStart, so the size set here is not reset
     * by the dialog's own setup.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // Full width, with height taken from the content; the transparent background leaves
            // only the layout's own drawing visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }
}
