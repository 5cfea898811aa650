/*
 * Binds a list of strings to rows of a RecyclerView, one inflated data-bound item layout per
 * string, and sets each row's text view to its string. There are no view types and no click
 * handling. The list is read by index on every bind, so it must not shrink while shown.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ai.dog.R
import com.ai.dog.databinding.ListitemAiAssistantDescribeBinding

class AiAssistantDescribeAdapter(
    val context: Context,
    val describeList: List<String>
) : RecyclerView.Adapter<AiAssistantDescribeAdapter.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return describeList.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = describeList[position]
        holder.name.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.listitem_ai_assistant_describe,
                parent, false
            )
        )
    }

    class CustomViewHolder(val binding: ListitemAiAssistantDescribeBinding) : RecyclerView.ViewHolder(binding.root) {
        val name = binding.tvDescribe
    }
}
