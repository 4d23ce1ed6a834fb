/*
 * Singleton for plain OkHttp form POSTs. postAsyn builds a multipart request from RequestParams
 * and runs it on OkHttp's threads. Each result, success or failure, is posted through a
 * main-looper Handler to the OkHttpCallback, so callbacks can touch views.
 */
package com.zennerel.app.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain OkHttp calls outside Retrofit. Requests run on OkHttp's threads; callbacks are posted to
 * the main thread.
 */
public class OkHttpManager {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static OkHttpManager instance;

    /**
     * One client for all calls, so they share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Runnables posted here run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    /**
     * POSTs the params' form fields as multipart/form-data with the params' headers. A non-2xx
     * status is a failure carrying that status.
     */
    public void postAsyn(String tag, String url, RequestParams params, final OkHttpCallback callback) {
        // The tag lets a caller pick out this call among the client's calls.
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .headers(params.getHeaders())
                .post(params.getBody())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response came, so the status is -1 and the message is the IOException's.
                deliverFailure(callback, new ResponseData(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return.
                try (ResponseBody body = response.body()) {
                    // For example, a 404 reports code 404 with the response's reason message.
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, new ResponseData(response.code(), response.message()));
                        return;
                    }
                    // Reads the body on OkHttp's thread before posting, because the body is closed
                    // when the try block ends.
                    final String text = body.string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(text);
                        }
                    });
                } catch (IOException e) {
                    // A failure while reading the body keeps the HTTP status that was already
                    // received.
                    deliverFailure(callback, new ResponseData(response.code(), e.getMessage()));
                }
            }
        });
    }

    /**
     * Posts to the main thread so onFailure can show its toast.
     */
    private void deliverFailure(final OkHttpCallback callback, final ResponseData data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(data);
            }
        });
    }
}
