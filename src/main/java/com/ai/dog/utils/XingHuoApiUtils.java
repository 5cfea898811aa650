package com.ai.dog.utils;

import android.content.Context;

import com.ai.dog.bean.BaiDuRequestMessage;
import com.ai.dog.net.Net;
import com.ai.dog.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Client of the backend's chat endpoint. Each reply arrives on the main thread as one
 * getResult(0, null, wholeReply); a failure or a refused message as getResult(-1, error, detail).
 */
public class XingHuoApiUtils {

    public interface OnResultListener {
        void getResult(int status, String error, String msg);
    }

    private final OnResultListener listener;
    private final List<Call> calls = new ArrayList<>();

    public XingHuoApiUtils(Context context, OnResultListener listener) {
        this.listener = listener;
    }

    /** Sends one user message. */
    public void startChat(String prompt) {
        startNewChat(Collections.singletonList(new BaiDuRequestMessage("user", prompt)));
    }

    public void startNewChat(List<BaiDuRequestMessage> messages) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("messages", messages);
        Call[] call = new Call[1];
        call[0] = Net.get().post("api/chat", params, data -> data.getAsJsonObject().get("content").getAsString(),
                new OnResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        calls.remove(call[0]);
                        listener.getResult(0, null, (String) data);
                    }

                    @Override
                    public void onError(String code, String message, String detail) {
                        calls.remove(call[0]);
                        listener.getResult(-1, message, detail);
                    }
                });
        calls.add(call[0]);
    }

    /** Cancels the requests in flight; they report nothing. */
    public void unInitSDK() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
