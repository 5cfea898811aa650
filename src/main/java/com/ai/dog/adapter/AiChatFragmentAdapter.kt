/*
 * Shows a list of chat categories, each row holding a title, a logo and a nested vertical list of
 * that category's questions. A tap on a question in the nested list is passed up through
 * onChatClicked with its prompt and answer. Only the first ITEM_COUNT categories are shown until
 * toggleExpand flips isShowAll, reports the new state through onExpandStatus and rebinds every
 * row.
 */
package com.ai.dog.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.R
import com.ai.dog.bean.AiChatQuestionBean
import com.ai.dog.databinding.ListitemFragmentAiChatBinding

class AiChatFragmentAdapter(
    val context: Context, val chatList: List<AiChatQuestionBean>
) : RecyclerView.Adapter<AiChatFragmentAdapter.CustomViewHolder>() {

    //是否显示全部
    var isShowAll = false

    var onChatClicked: ((prompt: String, answer: String) -> Unit)? = null

    //true 表示展开，false 表示折叠
    var onExpandStatus: ((expand: Boolean) -> Unit)? = null

    /**
     * With isShowAll false, 5 categories give min(2, 5) = 2 rows, and 1 category gives 1 row; with
     * isShowAll true, all 5 rows are shown.
     */
    override fun getItemCount(): Int {
        return if (isShowAll) {
            chatList.size
        } else {
            ITEM_COUNT.coerceAtMost(chatList.size)
        }
    }

    fun toggleExpand() {
        isShowAll = !isShowAll
        onExpandStatus?.invoke(isShowAll)
        // A full refresh is used because the item count itself changes between the collapsed and
        // expanded states.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val dataBean = chatList[position]

        holder.title.text = dataBean.title
        holder.logo.setImageResource(dataBean.logoDrawableRes)

        // A new inner adapter is made on every bind, so a recycled holder always shows the
        // questions of the category it is now bound to.
        val aiChatFragmentQuestionAdapter =
            AiChatFragmentQuestionAdapter(context, dataBean.questionList)
        aiChatFragmentQuestionAdapter.onItemClickAction = { prompt, answer ->
            onChatClicked?.invoke(prompt, answer)
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        holder.rvQuestion.adapter = aiChatFragmentQuestionAdapter
        holder.rvQuestion.layoutManager = manager
        // The earlier decoration is dropped before adding a new one; otherwise each rebind of a
        // recycled holder would stack another decoration and multiply the spacing.
        if (holder.rvQuestion.itemDecorationCount > 0) {
            holder.rvQuestion.removeItemDecorationAt(0)
        }
        holder.rvQuestion.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)

                // 除第一个 item 外，顶部留出间距
                if (position != 0) {
                    // getDimension returns pixels as a float, and toInt truncates any fraction.
                    outRect.top = context.resources.getDimension(R.dimen.dp_12).toInt()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding: ListitemFragmentAiChatBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.listitem_fragment_ai_chat, parent, false
        )
        return CustomViewHolder(binding)
    }


    class CustomViewHolder(val binding: ListitemFragmentAiChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val title = binding.tvTitle
        val logo = binding.imgLogo

        val rvQuestion = binding.rvQuestion
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
