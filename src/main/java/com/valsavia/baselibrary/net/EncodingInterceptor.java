/*
 * Rewrites the query string of each outgoing OkHttp request: intercept decodes the raw query into
 * name/value pairs with parseQueryParams, re-encodes every name and value with encodeUtf8, joins
 * them with encodeQueryParams, and proceeds with a copy of the request whose URL carries the new
 * query. Path, headers and body are left as they were.
 */
package com.valsavia.baselibrary.net;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncodingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String decodeUtf8(String urlEncoded) {
        try {
            // URLDecoder turns '+' into a space; a malformed escape such as "%zz" throws
            // IllegalArgumentException, which nothing here catches, so intercept fails.
            return URLDecoder.decode(urlEncoded, UTF8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Failed to decode UTF-8 string: " + urlEncoded, e);
        }
    }

    private String encodeUtf8(String raw) {
        try {
            return URLEncoder.encode(raw, UTF8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Failed to encode UTF-8 string: " + raw, e);
        }
    }

    private IdentityHashMap<String, String> parseQueryParams(String queryString) {
        // Keys are compared by reference, not equals(), and iteration order is unspecified, so the
        // rebuilt query may list parameters in another order.
        IdentityHashMap<String, String> queryParams = new IdentityHashMap<>();

        if (queryString != null && queryString.length() > 0) {
            String[] split = queryString.split("&");
            for (String s : split) {
                // Limit 2 keeps any later '=' inside the value; a piece without '=' gets value "",
                // so "a=1&b" comes back with "b=".
                String[] keyValue = s.split("=", 2);
                String key = decodeUtf8(keyValue[0]);
                String value = keyValue.length > 1 ? decodeUtf8(keyValue[1]) : "";
                queryParams.put(key, value);
            }
        }

        return queryParams;
    }

    private String encodeQueryParams(IdentityHashMap<String, String> queryParams) {

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }

            builder.append(e.getKey()).append('=').append(e.getValue());
        }

        return builder.toString();
    }

    private boolean isJsonContentType(Headers headers) {
        String contentType = headers.get("Content-Type");
        return contentType != null && contentType.startsWith("application/json");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String queryString = request.url().encodedQuery();
        IdentityHashMap<String, String> queryParams = parseQueryParams(queryString);
        IdentityHashMap<String, String> encodedQueryParams =
                new IdentityHashMap<>(queryParams.size());
        // Form encoding applies: "q=a%20b" decodes to "a b" and re-encodes as "q=a+b", while '&'
        // and '=' inside values become %26 and %3D.
        for (Map.Entry<String, String> e : queryParams.entrySet()) {
            String key = encodeUtf8(e.getKey());
            String value = encodeUtf8(e.getValue());
            encodedQueryParams.put(key, value);
        }

        String newQueryString = encodeQueryParams(encodedQueryParams);
        // 用重新编码的查询参数构建新的 url
        HttpUrl newUrl = request.url().newBuilder().encodedQuery(newQueryString).build();

        // 创建新的 request
        request = request.newBuilder().url(newUrl).build();

        return chain.proceed(request);
    }
}
