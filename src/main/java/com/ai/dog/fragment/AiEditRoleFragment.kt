/*
 * Form for changing the name and prompt of the role assigned before the view is created. Confirm
 * writes both texts into that same Role object, passes it to onConfirmEditAction and pops the back
 * stack, while delete passes it to onDeleteAction and pops. Saving is left to the callbacks.
 */
package com.ai.dog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ai.dog.R
import com.ai.dog.bean.Role
import com.ai.dog.databinding.FragmentAiEditRoleBinding
import com.ai.dog.utils.ToastUtil

//编辑角色
class AiEditRoleFragment : Fragment() {

    private lateinit var binding: FragmentAiEditRoleBinding

    //编辑角色的回调
    var onConfirmEditAction:((role:Role?)-> Unit)? = null
    //删除角色的回调
    var onDeleteAction :((role:Role?)-> Unit)? =null
    /**
     * initView copies this into the fields once; if it is null the fields stay empty and both
     * buttons do nothing.
     */
    var role:Role? =null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ai_edit_role, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {//点击确认按钮
            val name = binding.edittextName.text.toString()
            val prompt = binding.edittextRequire.text.toString()
            // isBlank also rejects whitespace-only text such as "  "; the role is left unchanged
            // and the screen stays open.
            if (name.isBlank() || prompt.isBlank()) {//如果有必填项没填，提示用户
                ToastUtil.showToast(context,"必填项未全部填写")
            }else{
                // The role is changed in place, so the caller's reference already holds the new
                // values before the callback runs.
                role?.let {
                    it.name = name
                    it.prompt = prompt
                    onConfirmEditAction?.invoke(it)//编辑成功
                    //返回来源页面
                    parentFragmentManager.popBackStack()
                }
            }
        }
        binding.imgDelete.setOnClickListener {//点击删除按钮
            role?.let {
                // The callback runs before popBackStack, while this fragment is still attached.
                onDeleteAction?.invoke(role)//删除
                //返回来源页面
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun initView() {
        role?.let {
            binding.edittextName.setText(it.name)
            binding.edittextRequire.setText(it.prompt)
        }
    }
}
