/*
 * Builds and caches one Retrofit APIService per base URL, and all of them share a single
 * OkHttpClient. The first manager's constructor creates that client lazily. Its interceptors run
 * in the order added: each request first gets an Authorization header from the current token, then
 * its path is URL-decoded, then it is logged in full. The token is read anew on each request, so a
 * login or logout takes effect on the next call without rebuilding anything.
 */
package com.valsavia.baselibrary.net;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.UserInfoManager;

/**
 * 可以请求不同地址的数据
 */
class RetrofitManager {

    /**
     * Seconds, applied separately to connect, read and write, so each phase of a slow call can
     * wait up to three minutes.
     */
    private static final int TIMEOUT = 180;
    /**
     * Shared by all managers. It is volatile so the double-checked creation in initOkHttpClient
     * hands a fully built client to other threads.
     */
    private static volatile OkHttpClient mOkHttpClient;
    /**
     * Keyed by the exact base URL string. Entries are added but never removed.
     */
    private static Map<String, RetrofitManager> managers = new HashMap<>();
    private APIService mApiService;

    /**
     * Field initializers, including netInterceptor, run before this body, so the interceptor
     * already exists when initOkHttpClient reads it. Only the first manager's interceptor goes
     * into the shared client.
     */
    private RetrofitManager(String baseUrl) {
        initOkHttpClient();
        // Gson converts the bodies, and the RxJava2 adapter makes the service methods return
        // Observables. If Retrofit rejects the base URL, the builder throws before getInstance
        // stores anything.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        mApiService = retrofit.create(APIService.class);
    }

    public static APIService getAPIService(String baseUrl) {
        return getInstance(baseUrl).mApiService;
    }

    /**
     * Check then create: the new manager is stored only after its constructor returns.
     */
    private static RetrofitManager getInstance(String baseUrl) {
        RetrofitManager manager = managers.get(baseUrl);
        if (manager == null) {
            manager = new RetrofitManager(baseUrl);
            managers.put(baseUrl, manager);
        }
        return manager;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the client exists, and the
     * inner test stops two threads that both saw null from building two clients.
     */
    private void initOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    // 增加日志拦截器
                    HttpLoggingInterceptor logInterceptor =
                            new HttpLoggingInterceptor(new HttpLogger());
                    // BODY logs request and response lines, headers and full bodies.
                    logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                    // Order matters: the token header is added first, then the URL path is decoded, and
                    // the logger last sees the final request.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .addInterceptor(netInterceptor)
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                // Only the path is decoded, so the query keeps its encoding. URLDecoder
                                // also turns '+' in the path into a space, e.g. "a%20b+c" becomes "a b c".
                                HttpUrl url = request.url();
                                String urlString = url.newBuilder()
                                        .encodedPath(URLDecoder.decode(url.encodedPath(), "UTF-8"))
                                        .build().toString();
                                request = request.newBuilder()
                                        // 使用解码后的URL
                                        .url(urlString)
                                        .build();

                                return chain.proceed(request);
                            })
                            .addInterceptor(logInterceptor)
                            .retryOnConnectionFailure(true);
                    mOkHttpClient = builder
                            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    /**
     * 设置Token
     */
    private Interceptor netInterceptor = chain -> {
        // Example: with token "abc" the request carries "Authorization: Token abc", replacing any
        // Authorization header already set. With a null or empty token the request goes out
        // unchanged.
        Request request = chain.request();
        String token = UserInfoManager.getToken();

        if (!TextUtils.isEmpty(token)){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Token").append(" ").append(token);
            request = request.newBuilder().header("Authorization", stringBuilder.toString()).build();
        }
        return chain.proceed(request);
    };
    private Interceptor encodeInterceptor = chain -> {
        Request request = chain.request();

        String token = UserInfoManager.getToken();
        if (!TextUtils.isEmpty(token)){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Token").append(" ").append(token);
            request = request.newBuilder().header("Authorization", stringBuilder.toString()).build();
        }
        return chain.proceed(request);
    };
}
