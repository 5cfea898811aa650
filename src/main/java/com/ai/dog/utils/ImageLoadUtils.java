package com.ai.dog.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    /**
     * Loads the image cropped to a circle. A blank url leaves the view as it is.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        Glide.with(context != null ? context : imageView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
