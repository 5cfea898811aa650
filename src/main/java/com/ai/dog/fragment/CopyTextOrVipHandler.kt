/*
 * Handles a message's text: text over 400 characters from a non-VIP user opens the VIP screen;
 * otherwise the text is copied to the clipboard.
 */
package com.ai.dog.fragment

import android.content.Intent

import com.ai.dog.activity.BecomeVipActivity
import com.ai.dog.adapter.AiChatAdapter

internal class CopyTextOrVipHandler(
    private val adapter: AiChatAdapter,
    private val fragment: AiChatFragment
) : Function1<String, Unit> {


    override fun invoke(text: String) {
        // Text of exactly 400 characters is still copied.
        if (text.length > 400 && !adapter.isVip) {
            fragment.launcherVipActivity.launch(Intent(fragment.requireContext(), BecomeVipActivity::class.java))
        } else {
            fragment.copyToClipboard(text)
        }

    }
}
