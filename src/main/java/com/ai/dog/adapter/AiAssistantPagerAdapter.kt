/*
 * Backs a paged list where each page is one AiAssistantCategory tab holding a two-column grid of
 * assistants. The constructor splits allAiAssistant by categoryId into three lists once.
 * onBindViewHolder picks the tab's list, drops the layer assistant on the huawei flavor, and keeps
 * or replaces the page's inner AiAssistantAdapter. onClicked is copied into each inner adapter
 * only when that adapter is created, so it must be set before pages bind.
 */
package com.ai.dog.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.dog.BuildConfig
import com.ai.dog.R
import com.ai.dog.bean.AiAssistant
import com.ai.dog.bean.AiAssistantCategory

class AiAssistantPagerAdapter(
    val context: Context,
    val tabs: List<AiAssistantCategory>,
    val allAiAssistant: List<AiAssistant>
) : RecyclerView.Adapter<AiAssistantPagerAdapter.CustomViewHolder>() {
    /**
     * Category ids 0, 1 and 2 feed WORK, ENTERTAINMENT and LEARN; an item with any other id shows
     * only under WHOLE.
     */
    private val workAssistant = allAiAssistant.filter {
        it.categoryId == 0
    }
    private val entertainmentAssistant = allAiAssistant.filter {
        it.categoryId == 1
    }
    val learnAssistant = allAiAssistant.filter {
        it.categoryId == 2
    }

    var onClicked: ((AiAssistant) -> Unit)? = null

    // On the huawei channel the layer assistant is hidden
    private fun filterAssistant(list: List<AiAssistant>): List<AiAssistant> {
        if (BuildConfig.FLAVOR.equals("huawei", ignoreCase = true)) {
            return list.filter {
                it.id != AiAssistantAdapter.ID_OF_AI_ASSISTANT_LAYER
            }
        }
        return list
    }
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val currentList = when (tabs[position]) {
            AiAssistantCategory.WHOLE -> {
                allAiAssistant
            }
            AiAssistantCategory.WORK -> {
                workAssistant
            }
            AiAssistantCategory.ENTERTAINMENT -> {
                entertainmentAssistant
            }
            AiAssistantCategory.LEARN -> {
                learnAssistant
            }
        }
        Log.d("devlog", "onBindViewHolder:assistants " + currentList.size)
        Log.d("devlog", "onBindViewHolder:position $position")
        // A new two-column layout manager is set on every bind, even when the inner adapter is
        // kept.
        holder.rvAssistant.layoutManager = GridLayoutManager(context, 2)
        // A holder's inner adapter is kept while it shows this tab's list; a holder recycled from
        // another tab gets a new one.
        val assistants = filterAssistant(currentList)
        // Lists are compared by contents. filterAssistant builds a fresh list each bind, but an
        // adapter holding equal items is still kept, for example when the WORK tab is bound twice.
        if ((holder.rvAssistant.adapter as AiAssistantAdapter?)?.aiAssistantList != assistants) {
            holder.rvAssistant.adapter = AiAssistantAdapter(context, assistants).apply {
                this@AiAssistantPagerAdapter.onClicked?.let { onClicked = it }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_ai_assistant_pager, parent, false))
    }

    class CustomViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val rvAssistant: RecyclerView = rootView.findViewById(R.id.rv_assistant)
    }
}
