/*
 * A RecyclerView adapter that shows a fixed row of three banners, each an image with a text label,
 * and reports which banner was tapped. The entries come from a constant list of triples holding a
 * BANNER_OF_* code, a drawable and a label. onCreateViewHolder inflates a data-bound item layout,
 * and onBindViewHolder copies one triple's image and label into the holder.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ai.dog.R
import com.ai.dog.databinding.ListitemWritePagerHotBinding

class AiWriteBannerAdapter(val context: Context) :
    RecyclerView.Adapter<AiWriteBannerAdapter.CustomViewHolder>() {
    companion object {
        const val BANNER_OF_NAME = 0
        const val BANNER_OF_TEXT = 1
        const val BANNER_OF_QUESTION = 2
    }

    /**
     * The callback receives the triple's BANNER_OF_* code, not the adapter position; the two match
     * here only because the codes 0, 1 and 2 sit in list order. While it is null, taps do nothing.
     */
    var onItemClickAction: ((index: Int) -> Unit)? = null
    private var tripleBeans = listOf(
        Triple(BANNER_OF_NAME, R.drawable.ic_write_banner_name, "起名字"),
        Triple(BANNER_OF_TEXT, R.drawable.ic_write_banner_text, "作文"),
        Triple(BANNER_OF_QUESTION, R.drawable.ic_write_banner_question, "知识问答"),
    )

    override fun getItemCount(): Int {
        return tripleBeans.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val tripleBean = tripleBeans[position]
        holder.imgBanner.setImageResource(tripleBean.second)
        holder.tvName.text = tripleBean.third
        // Only the image gets the click listener, so a tap that lands only on the label does not
        // fire the callback.
        holder.imgBanner.setOnClickListener { onItemClickAction?.invoke(tripleBean.first) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val bindingBetweenXml = DataBindingUtil.inflate<ListitemWritePagerHotBinding>(
            LayoutInflater.from(context), R.layout.listitem_write_pager_hot, parent, false
        )
        return CustomViewHolder(bindingBetweenXml)
    }

    /**
     * The holder reads its views from the binding once, so each bind reuses them without looking
     * them up again.
     */
    class CustomViewHolder(val binding: ListitemWritePagerHotBinding) :
        ViewHolder(binding.root) {
        val imgBanner: ImageView = binding.imgBanner
        val tvName: TextView = binding.tvName
    }
}
