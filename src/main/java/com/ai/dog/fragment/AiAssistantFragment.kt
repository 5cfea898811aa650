/*
 * Lists AI assistants in a pager split across four category tabs, with custom tab views whose
 * colour follows the selection. onViewCreated builds the pager adapter and attaches a
 * TabLayoutMediator that inflates each tab view, then adds the listeners. Each tab view stores a
 * TabViewHolder in its tag, and the selection listener reads it back to restyle the tab. Clicking
 * an assistant opens AiChatActivity with its id. The search icon opens SearchActivity, and the
 * role icon asks the host MainActivity to switch fragments.
 */
package com.ai.dog.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ai.dog.MainActivity
import com.ai.dog.R
import com.ai.dog.activity.AiChatActivity
import com.ai.dog.activity.SearchActivity
import com.ai.dog.adapter.AiAssistantPagerAdapter
import com.ai.dog.bean.AiAssistantCategory
import com.ai.dog.databinding.FragmentAiAssistantBinding
import com.ai.dog.utils.AiDataUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AiAssistantFragment : Fragment() {

    private lateinit var binding : FragmentAiAssistantBinding
    private var aiAssistantAdapter: AiAssistantPagerAdapter? = null
    private var mainActivity : MainActivity? = null
    /**
     * Holds a tab's title view, stored as the tab view's tag so the selection listener can find
     * it.
     */
    class TabViewHolder{
        lateinit var tvTypeTitle: TextView
    }

    // 选中的tab
    private val tabTextSizeOnSelected = 14f
    private val tabTextColorOnSelected = Color.parseColor("#FF07EABD")

    // 未选中的tab
    private val tabTextSizeOnUnselected = 14f
    private val tabTextColorOnUnSelected = Color.WHITE

    // 分类
    val tabs = listOf(
        AiAssistantCategory.WHOLE,
        AiAssistantCategory.WORK,
        AiAssistantCategory.ENTERTAINMENT,
        AiAssistantCategory.LEARN
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to any activity other than MainActivity.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ai_assistant,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener(){
        binding.tbLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Returns null when the tab has no custom view or its tag is not a TabViewHolder; the
            // handlers then do nothing.
            private fun getHolder(tab: TabLayout.Tab): TabViewHolder? {
                return (tab.customView?.tag) as? TabViewHolder
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                getHolder(tab)?.let{
                    it.tvTypeTitle.textSize = tabTextSizeOnSelected
                    it.tvTypeTitle.setTextColor(tabTextColorOnSelected)
                    binding.pagerAssistant.currentItem = tab.position

                    (tab.customView as? TextView)?.apply {
                        textSize = tabTextSizeOnSelected
                        setTextColor(tabTextColorOnSelected)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                getHolder(tab)?.let {
                    it.tvTypeTitle.textSize = tabTextSizeOnUnselected
                    it.tvTypeTitle.setTextColor(tabTextColorOnUnSelected)
                    (tab.customView as? TextView)?.apply {
                        textSize = tabTextSizeOnUnselected
                        setTextColor(tabTextColorOnUnSelected)
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 进入角色页面
        binding.imgGoRule.setOnClickListener {
            // Delegates the switch to the role page to the host activity.
            mainActivity?.enterRoleFragment()
        }
        binding.imgSearch.setOnClickListener {
            startActivity(Intent(requireContext(),SearchActivity::class.java))
        }
    }

    private fun initView() {
        // The adapter survives view recreation, so a rebuilt view reuses the same adapter and
        // assistant data.
        if (aiAssistantAdapter == null) {
            aiAssistantAdapter = AiAssistantPagerAdapter(
                requireContext(),
                tabs,
                AiDataUtils.getAllAiAssistant()
            ).apply {
                // Passes the assistant id to the chat screen as an Int "role_id" extra.
                onClicked = {
                    val intent = Intent(activity, AiChatActivity::class.java)
                    intent.putExtra("role_id", it.id.toInt())
                    startActivity(intent)
                }
            }
        }
        binding.pagerAssistant.adapter = aiAssistantAdapter
        // Creates one tab per adapter page and keeps tab and pager selection linked. attach()
        // needs the adapter already set on the pager.
        TabLayoutMediator(binding.tbLayout, binding.pagerAssistant,object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // If the fragment is already detached, the tab is left without a custom view.
                val context = context ?: return
                val customView = View.inflate(context, R.layout.tabitem_ai_write_type, null)
                TabViewHolder().apply{
                    tvTypeTitle = customView.findViewById(R.id.tv_typeTitle)
                    tvTypeTitle.text = tabs[position].value
                    // The first tab is selected during attach(), before initListener adds the
                    // listener. onTabSelected never fires for it, so it is styled here instead.
                    if (position == 0){
                        tvTypeTitle.textSize = tabTextSizeOnSelected
                        tvTypeTitle.setTextColor(tabTextColorOnSelected)
                    }
                    // getHolder reads this tag back when the selection changes.
                    customView.tag = this
                }
                tab.customView = customView
            }

        }).attach()
    }

}
