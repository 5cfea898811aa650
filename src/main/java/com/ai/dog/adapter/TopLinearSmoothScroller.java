package com.ai.dog.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {
    public TopLinearSmoothScroller(Context context) {
        super(context);
    }


    /**
     * Vertical smooth scrolls stop with the target item's bottom aligned to the list's bottom
     * edge.
     */
    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_END;
    }

}
