/*
 * A multi-select grid of type labels, with each item sized to about a third of the screen width.
 * Selection is stored in the adapter as a set of label strings, not in the views, so a recycled
 * holder gets the right state on bind. Labels that are equal strings share one entry in the set.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ai.dog.R

class SuggestTypeAdapter(val context: Context, val types: List<String>) :
    RecyclerView.Adapter<SuggestTypeAdapter.CustomViewHolder>() {

    /**
     * The width is worked out once, when the adapter is created. For example, a 1080 px screen at
     * density 3 gives dip2px(20) = 60, so each item is (1080 − 60) / 3 = 340 px.
     */
    private var itemWidth: Int = (getScreenWidth() - dip2px(20f)) / 3

    private val selectedTypes = mutableSetOf<String>()

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 20 dp at 2.75
     * gives 55.5, which becomes 55.
     */
    private fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        //设置宽度
        val layoutParams =
            holder.clContent.layoutParams as ConstraintLayout.LayoutParams
        // The width is set again on every bind, so each holder has it whatever its layout file
        // declares.
        layoutParams.width = itemWidth
        holder.clContent.layoutParams = layoutParams
        holder.tvType.text = types[position]
        // A recycled holder shows this type's own selection, not the one it had before.
        holder.bgView.isSelected = types[position] in selectedTypes
        // The label's selected state always mirrors the background's.
        holder.tvType.isSelected = holder.bgView.isSelected

        holder.bgView.setOnClickListener {
            // The adapter keeps which types are selected, so the views can be set again on bind.
            holder.bgView.isSelected = !holder.bgView.isSelected
            holder.tvType.isSelected = !holder.tvType.isSelected
            // After the toggle, the background's new state decides whether the position's label is
            // added to the set or removed from it.
            if (holder.bgView.isSelected) selectedTypes.add(types[position])
            else selectedTypes.remove(types[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(context).inflate(R.layout.listitem_suggest_type, parent, false)
        )
    }

    class CustomViewHolder(val rootView: View) : ViewHolder(rootView) {
        val tvType = rootView.findViewById<TextView>(R.id.tv_type)
        val clContent = rootView.findViewById<ConstraintLayout>(R.id.cl_content)
        val bgView = rootView.findViewById<View>(R.id.view_bg)
    }
}
