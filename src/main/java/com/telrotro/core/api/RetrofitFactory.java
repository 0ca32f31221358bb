package com.telrotro.core.api;

import android.content.Context;

import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. The server is the string resource base_url; every request carries
 * the stored login token as the header "token".
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    private final Retrofit retrofit;

    private RetrofitFactory(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header("token", (String) XPreferencesUtils.get("TOKEN", "")).build());
            }
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Called by the Application, which gives the context to read base_url from. */
    public static void init(Context context) {
        instance = new RetrofitFactory(context.getString(R.string.base_url));
    }

    public static RetrofitFactory getInstance() {
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
