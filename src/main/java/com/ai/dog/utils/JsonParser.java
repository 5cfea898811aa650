package com.ai.dog.utils;

import com.google.gson.Gson;

/**
 * Gson wrapper shared by the network layer and the preferences.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
