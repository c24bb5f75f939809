/*
 * Non-instantiable factory; each call builds a new RetrofitClient for the given base URL.
 */
package com.valsavia.baselibrary.net;

public class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static RetrofitClient getHttpClient(String baseUrl) {
        return new RetrofitClient(baseUrl);
    }
}
