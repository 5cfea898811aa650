package com.ai.dog.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the sensitive-word list and finds any of its words in a text.
 */
public class SensitiveWordUtil {

    private static volatile List<String> words = Collections.emptyList();

    /**
     * Replaces the list. Blank entries are dropped.
     */
    public static void init(List<String> wordList) {
        List<String> list = new ArrayList<>();
        if (wordList != null) {
            for (String word : wordList) {
                if (word != null && !word.trim().isEmpty()) {
                    list.add(word.trim());
                }
            }
        }
        words = list;
    }

    /**
     * True when the text holds any word of the list.
     */
    public static boolean contains(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
