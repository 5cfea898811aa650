/*
 * A Glide target that plays a loaded GIF on the fragment's recording image, looping forever; any
 * other drawable type is ignored.
 */
package com.ai.dog.fragment

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class GifReadyTarget(private val fragment: AiChatFragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource !is GifDrawable) {
            return
        }
        resource.setLoopCount(GifDrawable.LOOP_FOREVER)
        fragment.binding.imgRecording.setImageDrawable(resource)
        resource.start()
    }

    /**
     * Nothing is released here, so the image view keeps the last GIF after the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
