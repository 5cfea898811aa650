/*
 * Shows three fixed guide cards. Each row inflates all three card layouts and makes visible only
 * the one that matches its AIGUIDE entry. The payload overload updates just a card's title when a
 * String payload is sent, for example through notifyItemChanged(position, payload), and skips the
 * full rebind.
 */
package com.ai.dog.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.R
import com.ai.dog.databinding.ListitemAiGuideBinding

class AiGuideAdapter(val context: Context) :
    RecyclerView.Adapter<AiGuideAdapter.CustomViewHolder>() {

    /**
     * This order fixes the positions, 0, 1 and 2, that the payload branch maps to the three title
     * views.
     */
    val aiGuides = listOf(AIGUIDE.Wikipedia, AIGUIDE.Assistant, AIGUIDE.Program)
    override fun getItemCount(): Int {
        return aiGuides.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding: ListitemAiGuideBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.listitem_ai_guide, parent, false
        )
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Each bind sets all three visibilities, so a recycled row never keeps a card from its
        // earlier position.
        holder.clGuideOne.visibility =
            if (aiGuides[position] == AIGUIDE.Wikipedia) View.VISIBLE else View.GONE
        holder.clGuideTwo.visibility =
            if (aiGuides[position] == AIGUIDE.Assistant) View.VISIBLE else View.GONE
        holder.clGuideThree.visibility =
            if (aiGuides[position] == AIGUIDE.Program) View.VISIBLE else View.GONE
    }

    /**
     * Only the first payload is checked. If it is a String, only the title at that position
     * changes and the full bind is skipped. An empty list, or a payload of any other type, falls
     * through to super.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads.first()

            if (payload is String) {
                Log.d("devlog", "onBindViewHolder: $payload")
                //用 payload 文本局部刷新对应位置的标题
                when (position) {
                    0 -> {
                        holder.tvGuideOne.text = payload
                    }
                    1 -> {
                        holder.tvGuideTwo.text = payload
                    }
                    2 -> {
                        holder.tvGuideThree.text = payload
                    }
                }
                return
            }
        }
        // RecyclerView's base implementation calls the two-argument onBindViewHolder, so these
        // cases get a full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    class CustomViewHolder(val binding: ListitemAiGuideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val clGuideOne = binding.clGuideOne
        val clGuideTwo = binding.clGuideTwo
        val clGuideThree = binding.clGuideThree

        val tvGuideOne = binding.tvGuideOne
        val tvGuideTwo = binding.tvGuideTwo
        val tvGuideThree = binding.tvGuideThree
    }
}
