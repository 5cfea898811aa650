/*
 * A tab strip adapter over a fixed array of TypePagerBean, where at most one tab is selected at a
 * time. Tapping a tab first reports its position through onItemClickAction and then sets
 * currentSelectedIndex. The setter refreshes only the old and the new row, and onBindViewHolder
 * marks the row whose position equals the index.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ai.dog.bean.TypePagerBean
import com.ai.dog.databinding.ListitemWriteTabBinding
import com.ai.dog.R

class AiWriteTabAdapter(
    val context: Context,
    val typePagerBeans: Array<TypePagerBean>
) :
    RecyclerView.Adapter<AiWriteTabAdapter.CustomViewHolder>() {
    var onItemClickAction: ((index: Int) -> Unit)? = null
    /**
     * -1 means no tab is selected yet. Moving the selection from 2 to 4 notifies rows 2 and 4; the
     * field is assigned after the notifications, which still works because the rebind runs later
     * in the layout pass and reads 4.
     */
    var currentSelectedIndex: Int = -1
        set(value) {
            notifyItemChanged(field)
            notifyItemChanged(value)
            field = value
        }

    override fun getItemCount(): Int {
        return typePagerBeans.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.tvTab.text = typePagerBeans[position].name
        holder.tvTab.isSelected = position == currentSelectedIndex
        // The listener captures the position at bind time. The callback runs before the selection
        // moves, so code inside it still reads the previous tab from currentSelectedIndex.
        holder.itemView.setOnClickListener {
            onItemClickAction?.invoke(position)
            currentSelectedIndex = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val bindingBetweenXml = DataBindingUtil.inflate<ListitemWriteTabBinding>(
            LayoutInflater.from(context), R.layout.listitem_write_tab, parent, false
        )
        return CustomViewHolder(bindingBetweenXml)
    }

    class CustomViewHolder(val binding: ListitemWriteTabBinding) :
        ViewHolder(binding.root) {
        val tvTab: TextView = binding.tvTab
    }
}
