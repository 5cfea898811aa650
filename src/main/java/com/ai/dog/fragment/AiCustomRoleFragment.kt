/*
 * Shows the custom roles stored in the local database as a vertical list and sends the user from
 * it to chat, create, edit or search screens. initData loads the roles on a background dispatcher
 * and switches between the empty placeholder and the list. It runs when the view is created and
 * again whenever the create or edit screen returns result code 200. Create and edit taps depend on
 * the host: inside AiRoleCreateActivity they go to onBackAction, and otherwise they open
 * AiRoleCreateActivity through createActivityLauncher. In MainActivity, back presses call
 * clickAssistant instead of finishing in some cases.
 */
package com.ai.dog.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.dog.MainActivity
import com.ai.dog.MyApplication
import com.ai.dog.R
import com.ai.dog.activity.AiChatActivity
import com.ai.dog.activity.AiRoleCreateActivity
import com.ai.dog.activity.SearchActivity
import com.ai.dog.adapter.AiRoleAdapter
import com.ai.dog.bean.Role
import com.ai.dog.databinding.FragmentCustomRoleBinding
import com.ai.dog.db.AiWriteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//自定义角色
class AiCustomRoleFragment(isFromAssistFragment: Boolean = false) : Fragment() {

    // Kept in the arguments, which the system hands back when it recreates the fragment.
    init {
        arguments = Bundle().apply { putBoolean("isFromAssistFragment", isFromAssistFragment) }
    }

    val isFromAssistFragment get() = requireArguments().getBoolean("isFromAssistFragment")

    private lateinit var binding: FragmentCustomRoleBinding

    /**
     * initView builds and wires an adapter only when this is null, so an adapter assigned from
     * outside beforehand is used without the chat and edit handlers below.
     */
    var aiRoleAdapter: AiRoleAdapter? = null

    //退出页面的回调
    var onBackAction: ((Role?) -> Unit)? = null

    /**
     * Read once in initView, so it has to be set before the view is created to hide the header.
     */
    var isNeedShowHead: Boolean = true

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; any result code other than 200 leaves the list unchanged.
     */
    private val createActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 200) {//处理返回值
            initData()//刷新一下角色列表数据
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_custom_role,
                container,
                false
            )
        return binding.root
    }

    /**
     * Each initData call replaces this reference, so onDestroyView cancels only the most recent
     * load.
     */
    private var roleQuery: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        roleQuery?.cancel()
    }

    /**
     * initView has to run before initData, because the load's callback fills aiRoleAdapter and
     * would skip the update while it is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }


    private fun initListener() {
        binding.tvAddRole.setOnClickListener {
            //创建新角色
            createNewRole()
        }
        binding.tvSearch.setOnClickListener {
            //跳转搜索页面
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        // In MainActivity the back arrow always calls clickAssistant(null), whatever is showing;
        // any other host activity is finished.
        binding.imgBack.setOnClickListener {
            activity?.let {
                when (it) {
                    is MainActivity -> {
                        it.clickAssistant(null)
                    }

                    else -> {
                        it.finish()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.clHead.visibility = if (isNeedShowHead) View.VISIBLE else View.GONE
        //处理返回事件
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val findFragment =
                        parentFragmentManager.findFragmentById(R.id.frameLayout_role)
                    activity?.let {
                        when (it) {
                            is MainActivity -> {
                                // The role frame decides: if it is empty or hidden, back closes
                                // MainActivity; if it is visible, back calls clickAssistant(null)
                                // instead.
                                if (findFragment == null || findFragment.isHidden) {
                                    it.finish()
                                } else {
                                    it.clickAssistant(null)
                                }
                            }

                            else -> {
                                it.finish()
                            }
                        }
                    }
                }
            })

        if (aiRoleAdapter == null) {
            aiRoleAdapter = AiRoleAdapter(requireContext())
            // Chat opens with only the role id; the role object passed first is ignored.
            aiRoleAdapter?.onStartChatAction = { _, roleId ->
                //启动聊天的回调参数
                val intent = Intent(activity, AiChatActivity::class.java)
                intent.putExtra("role_id", roleId)
                startActivity(intent)
            }
            aiRoleAdapter?.onEditAction = { role, _ ->
                //编辑
                activity.let {
                    when (it) {
                        is AiRoleCreateActivity -> {
                            onBackAction?.invoke(role)
                        }

                        else -> {
                            // The edit screen gets isEdit=true plus the role, and a 200 result
                            // brings the reload through createActivityLauncher.
                            val intent = Intent(aiRoleAdapter?.context, AiRoleCreateActivity::class.java)
                            intent.putExtra("isEdit", true)
                            intent.putExtra("role", role)
                            createActivityLauncher.launch(intent)
                        }
                    }
                }
            }
        }
        binding.rvRole.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRole.adapter = aiRoleAdapter
    }


    fun initData() {
        // The database query runs on IO; views are only touched after switching back to Main.
        // Cancelled with the view, so a late result touches no old view.
        roleQuery = CoroutineScope(Dispatchers.IO).launch {//获取数据库的角色数据
            // Only what getAllCustomRole returns is shown; an empty list selects the placeholder
            // below.
            val roleList = AiWriteDatabase.getDatabase(MyApplication.getmInstance())
                .roleDao().getAllCustomRole(22L)
            withContext(Dispatchers.Main) {
                if (roleList.isEmpty()) {//如果角色列表为空
                    binding.llRoleEmpty.visibility = View.VISIBLE
                    binding.rvRole.visibility = View.GONE
                } else {
                    binding.llRoleEmpty.visibility = View.GONE
                    binding.rvRole.visibility = View.VISIBLE
                }
                // The list is passed even when empty, so rows from an earlier load are replaced.
                aiRoleAdapter?.setRoleList(roleList)
            }
        }
    }

    private fun createNewRole() {
        // Mirrors onEditAction: inside AiRoleCreateActivity, null tells onBackAction that a new
        // role is wanted.
        activity.let {
            when (it) {
                is AiRoleCreateActivity -> {
                    onBackAction?.invoke(null)
                }

                else -> {
                    //创建新的角色
                    val intent = Intent(context, AiRoleCreateActivity::class.java)
                    // Passes on the flag given to the constructor, kept in the arguments.
                    intent.putExtra("isFromAssistant", isFromAssistFragment)
                    createActivityLauncher.launch(intent)
                }
            }
        }
    }
}
