/*
 * A vertical linear layout manager whose smooth scrolls run through the supplied
 * TopLinearSmoothScroller, reusing that one scroller instance for every request.
 */
package com.ai.dog.fragment

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ai.dog.adapter.TopLinearSmoothScroller

internal class TopScrollLinearLayoutManager(
    private val topScroller: TopLinearSmoothScroller,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The base call starts its own scroller first; starting the custom one right after stops
        // and replaces it.
        super.smoothScrollToPosition(recyclerView, state, position)
        topScroller.targetPosition = position
        startSmoothScroll(topScroller)
    }

}
