/*
 * Collects a name and a number in a dialog that back press and outside taps cannot close. When
 * both fields are filled it passes them to onConfirmAction. Nothing here dismisses it, so the
 * callback's owner has to close it. onStart styles the window and blocks cancelling, and
 * onViewCreated wires the single confirm button.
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
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.ai.dog.R
import com.ai.dog.utils.ToastUtil

class AuthDialog: DialogFragment() {

    private lateinit var rootView: View
    private lateinit var mConfirm: View
    private lateinit var editNumber : EditText
    private lateinit var editName: EditText
    /**
     * Invoked with the name first and the number second, which is the reverse of the field order
     * above.
     */
    var onConfirmAction : ((String, String)-> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_authenticaltion, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Window has no setCancelable, so this resolves to DialogFragment.setCancelable and
            // turns off back-press and outside-tap cancelling.
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConfirm = rootView.findViewById(R.id.tv_confirm)
        editNumber = rootView.findViewById(R.id.edit_number)
        editName = rootView.findViewById(R.id.edit_name)
        mConfirm.setOnClickListener {
            // If either field is blank, for example a name of only spaces, a toast appears and the
            // callback is skipped.
            if (editNumber.text.toString().isBlank() || editName.text.toString().isBlank()){
                ToastUtil.showToast(context, "不可为空")
                return@setOnClickListener
            }
            // The dialog stays open after a valid confirm.
            onConfirmAction?.invoke(editName.text.toString(), editNumber.text.toString())
        }
    }
}
