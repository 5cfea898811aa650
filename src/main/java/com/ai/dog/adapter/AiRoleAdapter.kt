/*
 * Shows an editable list of roles, each with its name and prompt. setRoleList replaces the whole
 * contents, while removePositionItem and changePositionItem apply single changes with fine-grained
 * notifications. A tap on a row and a tap on its edit icon are reported through separate
 * callbacks.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.R
import com.ai.dog.bean.Role
import com.ai.dog.databinding.ListitemAiRoleBinding

class AiRoleAdapter(val context: Context) :
    RecyclerView.Adapter<AiRoleAdapter.CustomViewHolder>() {

    var roles: MutableList<Role> = ArrayList()

    var onEditAction: ((role: Role, position: Int) -> Unit)? = null
    var onStartChatAction: ((role: Role, position: Int) -> Unit)? = null

    //重新设置列表数据
    fun setRoleList(roleList: List<Role>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach this adapter.
        roles.clear()
        roles.addAll(roleList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return roles.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val role = roles[position]
        holder.name.text = role.name
        holder.content.text = role.prompt

        holder.itemView.setOnClickListener {
            // The row callback receives role.id converted to Int, not the adapter position.
            onStartChatAction?.invoke(role, role.id.toInt())
        }
        holder.edit.setOnClickListener {
            // The edit callback gets the position captured at bind time, which stays correct only
            // because removals rebind the rows after them.
            onEditAction?.invoke(role, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding: ListitemAiRoleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.listitem_ai_role,
            parent,
            false
        )
        return CustomViewHolder(binding)
    }

    fun removePositionItem(position: Int) {
        roles.removeAt(position)
        notifyItemRemoved(position)
        // With 5 roles, removing position 1 leaves 4, and rows 1 to 3 (a count of 3) are rebound
        // so that their edit listeners hold their new positions.
        notifyItemRangeChanged(position, roles.size - position)
    }

    fun changePositionItem(position: Int, role: Role) {
        roles[position] = role
        notifyItemChanged(position)
    }

    class CustomViewHolder(val binding: ListitemAiRoleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val name = binding.tvName
        val content = binding.tvContent
        val edit = binding.imgEdit
    }
}
