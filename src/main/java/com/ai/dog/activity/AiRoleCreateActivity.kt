/*
 * Lets the user create a role from a name (at most 15 characters) and a prompt (at most 300), or
 * edit or delete an existing one. Intent extras set the mode and the starting role, and updateUI
 * fills in the title, button text and form. A save inserts or updates through the role DAO on an
 * IO coroutine, then either closes the screen or shows AiCustomRoleFragment over the form. That
 * fragment's callback can load a picked role back into the form in edit mode, or clear the form
 * for a new role.
 */
package com.ai.dog.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ai.dog.BR
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.bean.Role
import com.ai.dog.databinding.ActivityAiCreateRoleBinding
import com.ai.dog.db.AiWriteDatabase
import com.ai.dog.dialog.AiWriteDelDialog
import com.ai.dog.fragment.AiCustomRoleFragment
import com.ai.dog.utils.ToastUtil
import com.ai.dog.viewmodel.AiRoleCreateViewModel
import com.svkj.basemvvm.base.MvvmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiRoleCreateActivity : MvvmActivity<ActivityAiCreateRoleBinding, AiRoleCreateViewModel>() {

    /**
     * Chooses between update and insert in createRole, and sets the title and delete button in
     * updateUI; the fragment callback can change it later.
     */
    private var isEdit = false
    private var isFromAssistant = false
    /**
     * In edit mode, createRole changes this object's name and prompt in place, so the same object,
     * with its existing id, goes to updateRole.
     */
    var role: Role? = null
    private var aiCustomRoleFragment: AiCustomRoleFragment? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // With no extras, isEdit is false and role is null, so the screen opens in create mode
        // with an empty form.
        isEdit = intent.getBooleanExtra("isEdit", false)
        role = intent.getParcelableExtra("role")
        isFromAssistant = intent.getBooleanExtra("isFromAssistant", false)
        updateUI()
    }

    override fun initListener() {

        mViewDataBinding.imgBack.setOnClickListener {
            // Backing out returns 201; a delete or a save returns 200.
            setResult(201)
            finish()
        }

        mViewDataBinding.tvConfirm.setOnClickListener {
            createRole()
        }

        mViewDataBinding.imgDelete.setOnClickListener {
            val aiWriteDelDialog = AiWriteDelDialog()
            aiWriteDelDialog.onConfirmAction = {
                role?.let { r ->
                    deleteRoleToDB(r)
                }

                setResult(200)
                finish()
            }

            val bundle = Bundle()
            bundle.putString("subTitle", "将删除角色记录")
            aiWriteDelDialog.arguments = bundle
            aiWriteDelDialog.show(supportFragmentManager, "AiWriteDelDialog")
        }

        mViewDataBinding.edittextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The counter only reports the length and does not stop longer input, so a
                    // 16-character name shows "16/15" and createRole then refuses it.
                    mViewDataBinding.tvName.text = "${it.length}/15"
                }
            }
        })

        mViewDataBinding.edittextRequire.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mViewDataBinding.tvRequire.text = "${it.length}/300"
                }
            }
        })
    }

    private fun createRole() {
        val name = mViewDataBinding.edittextName.text.toString()
        val prompt = mViewDataBinding.edittextRequire.text.toString()

        // isBlank treats whitespace as empty, so a name of three spaces is rejected here.
        if (name.isBlank() || prompt.isBlank()) {
            ToastUtil.showToast(context, "必填项未全部填写")
            return
        }

        if (name.length > 15 || prompt.length > 300) {
            ToastUtil.showToast(context, "超出最大字数限制")
            return
        }

        if (isEdit) {
            // If isEdit is true but role is null, nothing is written, yet the role list fragment
            // is still shown.
            role?.let {
                it.name = name
                it.prompt = prompt
                updateRoleToDB(it)
            }
        } else {
            // A new role gets id 0L, an empty string in its fourth field, and the current time in
            // both of its last two fields.
            saveRoleToDB(
                Role(
                    0L,
                    name,
                    prompt,
                    "",
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                )
            )
        }

        // This runs as soon as the write is launched, not when it completes, because the DAO call
        // runs on a separate coroutine.
        showAiCustomRoleFragment()
    }

    private fun updateUI() {
        mViewDataBinding.imgDelete.visibility = if (isEdit) View.VISIBLE else View.GONE

        if (isEdit) {
            mViewDataBinding.tvTitle.text = "编辑角色"
            mViewDataBinding.tvConfirm.text = "保存修改"
        } else {
            mViewDataBinding.tvTitle.text = "创建"
            mViewDataBinding.tvConfirm.text = "确认创建"
        }

        // setText also fires the text watchers, so the character counters match the loaded role.
        role?.let {
            mViewDataBinding.edittextName.setText(it.name)
            mViewDataBinding.edittextRequire.setText(it.prompt)
        }

    }

    private fun showAiCustomRoleFragment() {
        // The role was saved, so the screen returns 200 either way. When opened from the
        // assistant it closes; otherwise the role list fragment is shown over the form.
        setResult(200)
        if (isFromAssistant) {
            finish()
        } else {
            mViewDataBinding.frameLayout.setBackgroundColor(Color.WHITE)
            aiCustomRoleFragment = AiCustomRoleFragment().apply {
                // The callback receives the role picked in the fragment, or null to start a new
                // one.
                onBackAction = {
                    if (it != null) {
                        // Switching to edit mode lets the next save update the picked role instead
                        // of inserting a new one.
                        isEdit = true
                        role = it
                        mViewDataBinding.edittextName.setText(it.name)
                        mViewDataBinding.edittextRequire.setText(it.prompt)

                        updateUI()
                    } else {
                        isEdit = false
                        mViewDataBinding.edittextName.setText("")
                        mViewDataBinding.edittextRequire.setText("")
                    }
                    supportFragmentManager.beginTransaction().hide(aiCustomRoleFragment!!).commit()

                    mViewDataBinding.frameLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // replace puts the fragment in frameLayout, and addToBackStack lets the system back
            // button pop it as well as the callback hiding it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, aiCustomRoleFragment!!, null)
                .addToBackStack(null)
                .show(aiCustomRoleFragment!!)
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_create_role
    }

    override fun getBindingVariable(): Int {
        return BR.aiRoleCreateViewModel
    }

    override fun getViewModel(): AiRoleCreateViewModel {
        return provideViewModel(AiRoleCreateViewModel::class.java)
    }

    private fun saveRoleToDB(role: Role) {
        // The method returns at once, and the insert runs later on an IO thread in a scope of its
        // own.
        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance()).roleDao().insertRole(role)
        }
    }

    private fun deleteRoleToDB(role: Role) {
        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance()).roleDao().deleteRole(role)
        }
    }

    private fun updateRoleToDB(role: Role) {
        CoroutineScope(Dispatchers.IO).launch {
            AiWriteDatabase.getDatabase(MyApplication.getmInstance()).roleDao().updateRole(role)
        }
    }

    /**
     * All setup happens in initView and initListener.
     */
    override fun initData() {

    }

    override fun enableToolbar(): Boolean {
        return false
    }
}
