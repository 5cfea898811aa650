/*
 * Lists the question prompts of one chat category. Tapping a row passes that entry's prompt and
 * answer to onItemClickAction, which the category adapter forwards to its own onChatClicked
 * callback.
 */
package com.ai.dog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ai.dog.R
import com.ai.dog.bean.AiChatListBean
import com.ai.dog.databinding.ListitemFragmentAiChatQuestionBinding

class AiChatFragmentQuestionAdapter(
    val context: Context,
    val chatList: List<AiChatListBean>
) : RecyclerView.Adapter<AiChatFragmentQuestionAdapter.CustomViewHolder>() {

    var onItemClickAction: ((prompt: String, answer: String) -> Unit)? = null
    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.tvPrompt.text = chatList[position].prompt
        // The listener keeps the position from bind time and reads the prompt and answer from
        // chatList at click time.
        holder.root.setOnClickListener {
            onItemClickAction?.invoke(
                chatList[position].prompt,
                chatList[position].answer
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding: ListitemFragmentAiChatQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.listitem_fragment_ai_chat_question, parent, false
        )
        return CustomViewHolder(binding)
    }


    class CustomViewHolder(val binding: ListitemFragmentAiChatQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val tvPrompt = binding.tvPrompt
    }
}
