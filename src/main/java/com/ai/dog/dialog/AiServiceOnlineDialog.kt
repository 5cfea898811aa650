/*
 * A DialogFragment that reads the contact id from string resources, shows it, and hands the same
 * string to the confirm callback; its window is sized to full width when started.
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

/**
 * Shows the customer service contact id. Confirm hands the id to the confirm action (which copies
 * it) and closes the dialog; cancel only closes it.
 */
class AiServiceOnlineDialog : DialogFragment() {

    /**
     * Receives the id shown in tv_contact_id; null means confirm only closes the dialog.
     */
    private var confirmAction: ((String) -> Unit)? = null

    /**
     * Not saved with the fragment, so it must be set again if the system recreates it.
     */
    fun setOnConfirmAction(action: (String) -> Unit) {
        confirmAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_service_online, container, false)
    }

    /**
     * Sizing waits for onStart, when the window has its content.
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
        // Read once per view, so the text shown and the value passed on confirm always match.
        val contactId = getString(R.string.acct_service_contact_id)
        view.findViewById<TextView>(R.id.tv_contact_id).text = contactId
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            confirmAction?.invoke(contactId)
            dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
