/*
 * Builds one Retrofit client for MddApi, with Gson conversion and RxJava call adapters, and hands
 * it out as a lazily created singleton.
 */
package com.zennerel.app.http;

import com.zennerel.app.common.Constants;
import com.zennerel.app.http.api.MddApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final MddApi mddApi;

    private RetrofitHelper() {
        // Allows 15 seconds to connect and 30 seconds to read a response.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Constants.BASE_URL is read once, when the instance is built; later changes to it are not
        // seen.
        mddApi = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MddApi.class);
    }

    /**
     * synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public MddApi getDefaultRxApi() {
        return mddApi;
    }
}
