/*
 * One shared OkHttpClient per instance, built lazily under the instance lock; LoginNet inherits
 * all of it but, as its own singleton, keeps a separate client. post builds a request from
 * baseUrl() and the path, sends it asynchronously, reads the reply envelope, runs the Converter on
 * data and sends either outcome through deliver. clear() throws the client away, so the next
 * client() call builds a new one.
 */
package com.ai.dog.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.net.interceptors.OnResponseListener;
import com.ai.dog.utils.JsonParser;
import com.ai.dog.utils.SharePreferenceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the app's backend. Every request is a JSON POST that carries the stored token as the
 * Authorization header; every reply is {"code":0,"msg":"...","data":...}, code 0 meaning success.
 * Callbacks are posted on the main thread; a cancelled call reports nothing.
 */
public class Net {
    private static final Net instance = new Net();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpClient client;

    /**
     * Turns the reply's data into what the caller casts.
     */
    public interface Converter {
        /**
         * May receive null when the reply has no data field; anything it throws is reported as an
         * error with the HTTP status as the code.
         */
        Object convert(JsonElement data) throws Exception;
    }

    public static Net get() {
        return instance;
    }

    /**
     * The string resource base_url, or the system property aidog.baseUrl when set; ends with "/".
     */
    public static String baseUrl() {
        // Read on every call and never cached, so setting the property affects the next request; a
        // value ending in api gives api/.
        String url = System.getProperty("aidog.baseUrl");
        if (TextUtils.isEmpty(url)) {
            url = MyApplication.getmInstance().getString(R.string.base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Read for each request, so a newly stored token is sent even without
                        // clear(); an empty token sends no header.
                        String token = SharePreferenceUtils.getToken(MyApplication.getmInstance());
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    /**
     * Drops the cached client and its connections, so the next call is made afresh with the token
     * stored now.
     */
    public synchronized void clear() {
        if (client != null) {
            // Closes idle pooled connections; calls already running keep using the old client.
            client.connectionPool().evictAll();
            client = null;
        }
    }

    public Call post(String path, Map<String, Object> params, Converter converter, OnResponseListener listener) {
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(JsonParser.toJson(params), JSON))
                .build();
        Call call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code "-1" marks a transport failure; the exception text goes in detail.
                deliver(call, listener, false, "-1", "网络连接失败，请检查网络", String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = "";
                try {
                    body = response.body() == null ? "" : response.body().string();
                    JsonObject reply = JsonParser.fromJson(body, JsonObject.class);
                    // The envelope code wins; without one the HTTP status is used, so an HTTP 200
                    // reply lacking code gives 200 and is reported as an error. A non-numeric code
                    // throws into the catch below.
                    int code = reply != null && reply.has("code") ? reply.get("code").getAsInt() : response.code();
                    if (!response.isSuccessful() || code != 0) {
                        // Falls back to the status, e.g. 服务器异常(500) for HTTP 500.
                        String msg = reply != null && reply.has("msg") ? reply.get("msg").getAsString() : "服务器异常(" + response.code() + ")";
                        deliver(call, listener, false, String.valueOf(code), msg, body);
                        return;
                    }
                    // reply is non-null here, since code 0 can only come from the envelope.
                    Object data = converter.convert(reply.get("data"));
                    // A null from the converter sends the raw body string instead.
                    deliver(call, listener, true, data == null ? body : data, null, null);
                } catch (Exception e) {
                    deliver(call, listener, false, String.valueOf(response.code()), "服务器返回数据异常", e + " " + body);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    private static void deliver(Call call, OnResponseListener listener, boolean success, Object data, String message, String detail) {
        mainHandler.post(() -> {
            // Checked when the posted task runs, so a cancel made after the reply arrived still
            // suppresses the callback.
            if (call.isCanceled()) return;
            if (success) {
                listener.onSuccess(data);
            } else {
                listener.onError((String) data, message, detail);
            }
        });
    }
}
