/*
 * Shows AiAssistant items as cards in a RecyclerView, one inflated data-bound layout per row.
 * onBindViewHolder fills the name and content, sets the logo when there is one, then rebuilds the
 * tag row from describeList as plain TextViews. Row taps go to the onClicked callback that the
 * owner sets.
 */
package com.ai.dog.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ai.dog.R
import com.ai.dog.bean.AiAssistant
import com.ai.dog.databinding.ListitemAiAssistantBinding

class AiAssistantAdapter(
    val context: Context,
    val aiAssistantList: List<AiAssistant>
) : RecyclerView.Adapter<AiAssistantAdapter.CustomViewHolder>() {

    /**
     * The callback is read when a row is tapped, not when it is bound, so one set after binding
     * still takes effect. While it is null, taps do nothing.
     */
    var onClicked: ((AiAssistant) -> Unit)? = null

    override fun getItemCount(): Int {
        return aiAssistantList.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = aiAssistantList[position]
        Log.d("devlog", "onBindViewHolder:inner $position")
        Log.d("devlog", "onBindViewHolder:inner " + item.name)
        holder.name.text = item.name
        holder.content.text = item.content
        // The logo is only set when bgResourceId is non-null; otherwise the image view is not
        // touched.
        item.bgResourceId?.let {
            holder.logo.setImageResource(it)
        }
        // This is cleared first because holders are reused; without it, tags from earlier items
        // would pile up in the row.
        holder.llDesc.removeAllViews()
        item.describeList.forEachIndexed { index, s ->
            val tv = TextView(context)
            tv.text = s
            tv.setTextColor(Color.WHITE)
            tv.gravity = Gravity.CENTER
            tv.setBackgroundResource(R.drawable.shape_ai_assistant_describe_bg)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // The height is 28dp converted to pixels with the current screen density, for example
            // 56 px at density 2.0.
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, context.resources.displayMetrics).toInt())
            tv.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt(),
                0)
            // The first tag gets no start margin, so tags sit 6dp apart but line up with the row's
            // start.
            if (index != 0) {
                lp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
            }
            holder.llDesc.addView(tv, lp)
        }
        holder.itemView.setOnClickListener {
            onClicked?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.listitem_ai_assistant,
                parent, false
            )
        )
    }

    class CustomViewHolder(val binding: ListitemAiAssistantBinding) : RecyclerView.ViewHolder(binding.root) {
        val name = binding.tvName
        val describeRv = binding.rvDescribe
        val content = binding.tvContent
        val logo = binding.imgLogo
        val llDesc = binding.llDesc
    }

    companion object {
        /**
         * AiAssistantPagerAdapter compares item ids with this to drop that assistant on the huawei
         * flavor.
         */
        const val ID_OF_AI_ASSISTANT_LAYER = 7L
    }
}
