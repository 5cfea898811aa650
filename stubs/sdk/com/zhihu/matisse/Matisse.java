/*
 * Stand-in for the Matisse image picker (not used by any job: only SuggestionActivity's unused
 * openAlbum calls it). Called members only: from(Activity) and choose(Set<MimeType>).
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }
}
