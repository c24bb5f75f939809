/*
 * Wraps a Retrofit API service so that GET, POST, PUT, DELETE and multipart upload calls report
 * their results through a DataListener callback. Each private builder sends the call and parses
 * the raw JSON into a BaseEvent, trying the object shape first and the array shape second. It then
 * rewrites the codes 200000 and 201000 to 200 and throws a CustomException for any failed code.
 * The public methods make the call on the io scheduler and reach the listener on the Android main
 * thread. They turn a success and every error into a BaseEvent, so the listener gets one callback
 * type either way. A 401 on GET, POST, PUT or DELETE also opens the login screen and logs the
 * account out.
 */
package com.valsavia.baselibrary.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.valsavia.baselibrary.R;
import com.valsavia.baselibrary.common.CustomException;
import com.valsavia.baselibrary.params.BaseRequest;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import unnamed.AccountManager;
import unnamed.AppConstants;
import unnamed.AppContextHolder;

public class RetrofitClientNew {

    /**
     * This client's service for its base URL, fetched from RetrofitManager by either constructor.
     * Every client built with the same URL string shares it.
     */
    private APIService mApiService;


    /**
     * GET  请求
     */
    private <T> Observable<BaseEvent<T>> getRequestObservable(String url, Map<String, String> request, final Class<T> clazz) {

        // A null query map is replaced by an empty one, so the service always gets a map. The map
        // step below runs where the call runs, which is the io scheduler when reached through
        // getRequest.
        return mApiService.getRequest(url, request == null ? new HashMap<String, String>() : request)
                .map(new Function<JsonElement, BaseEvent<T>>() {
                    @Override
                    public BaseEvent<T> apply(JsonElement json) throws Exception {
                        BaseEvent event = parseEvent(json, clazz);
                        // Example: a body with code 201000 is rewritten to 200 here and then
                        // passes the check below as a success, while a code such as 200100 is left
                        // unchanged and fails.
                        if (event.code == 200000 || event.code == 201000){
                            // 200000 和 201000 统一视为 200
                            event.code = 200;
                        }
                        // GET judges success by the code alone, while the POST, PUT and DELETE
                        // builders ask the request's checkSuccess instead.
                        if (event.code == 200) { // 注意后台接口状态吗 是200才是成功
                            return event;
                        }
                        //被踢
                        else if (event.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // goToLogin has to run before the throw, because the throw ends apply.
                            // The exception then reaches the subscriber's error callback. This
                            // CustomException is built from the message only.
                            goToLogin();
                            throw new CustomException(event.message);
                        } else {
                            // Any other code, such as 500, travels inside the exception so the
                            // error callback can copy it into event.code for the listener.
                            throw new CustomException(event.code, event.message);
                        }
                    }
                });
    }
    /**
     * POST 请求
     */
    private <T> Observable<BaseEvent<T>> postRequestObservable(String url, BaseRequest request, final Class<T> clazz) {
        // A null request is replaced by a default BaseRequest. That object is both the body that
        // is sent and the one whose checkSuccess judges the reply, so the map step never checks
        // for null.
        final BaseRequest nonNullRequest = request == null ? new BaseRequest() : request;

        return mApiService.postRequest(url, nonNullRequest)
                .map(new Function<JsonElement, BaseEvent<T>>() {
                    @Override
                    public BaseEvent<T> apply(JsonElement json) throws Exception {
                        BaseEvent event = parseEvent(json, clazz);
                        if (event.code == 200000 || event.code == 201000){
                            // 200000 和 201000 统一视为 200
                            event.code = 200;
                        }
                        // The success rule comes from the request object. The rewrite above runs
                        // first, so that check sees 200000 and 201000 as 200.
                        if (nonNullRequest.checkSuccess(event)) {
                            return event;
                        }
                        //被踢
                        else if (event.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            goToLogin();
                            throw new CustomException(event.message);
                        } else {
                            throw new CustomException(event.code, event.message);
                        }
                    }
                });
    }

    /**
     * PUT 请求
     */
    private <T> Observable<BaseEvent<T>> putRequestObservable(String url, BaseRequest request, final Class<T> clazz) {
        final BaseRequest nonNullRequest = request == null ? new BaseRequest() : request;

        // Same parse, rewrite and 401 handling as POST, sent through the service's PUT call.
        return mApiService.putRequest(url, nonNullRequest)
                .map(new Function<JsonElement, BaseEvent<T>>() {
                    @Override
                    public BaseEvent<T> apply(JsonElement json) throws Exception {
                        BaseEvent event = parseEvent(json, clazz);
                        if (event.code == 200000|| event.code == 201000) {
                            // 200000 和 201000 统一视为 200
                            event.code = 200;
                        }

                        if (nonNullRequest.checkSuccess(event)) {
                            return event;
                        }
                        //被踢
                        else if (event.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            goToLogin();
                            throw new CustomException(event.message);
                        } else {
                            throw new CustomException(event.code, event.message);
                        }
                    }
                });
    }

    /**
     * Delete 请求
     */
    private <T> Observable<BaseEvent<T>> deleteRequestObservable(String url, BaseRequest request, final Class<T> clazz) {
        final BaseRequest nonNullRequest = request == null ? new BaseRequest() : request;

        // The DELETE call also sends the request object, which is defaulted to an empty
        // BaseRequest when null.
        return mApiService.deleteRequest(url, nonNullRequest)
                .map(new Function<JsonElement, BaseEvent<T>>() {
                    @Override
                    public BaseEvent<T> apply(JsonElement json) throws Exception {
                        BaseEvent event = parseEvent(json, clazz);
                        if (event.code == 200000|| event.code == 201000) {
                            // 200000 和 201000 统一视为 200
                            event.code = 200;
                        }

                        if (nonNullRequest.checkSuccess(event)) {
                            return event;
                        }
                        //被踢
                        else if (event.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            goToLogin();
                            throw new CustomException(event.message);
                        } else {
                            throw new CustomException(event.code, event.message);
                        }
                    }
                });
    }


    /**
     * 文件上传
     */
    private <T> Observable<BaseEvent<T>> uploadRequestObservable(String url, Map<String, RequestBody> params, final Class<T> clazz) {

        // The multipart parts map is passed to the service as given.
        return mApiService.fileUpload(url,params)
                .map(new Function<JsonElement, BaseEvent<T>>() {
                    @Override
                    public BaseEvent<T> apply(JsonElement json) throws Exception {

                        BaseEvent event = parseEvent(json, clazz);
                        if (event.code == 200000|| event.code == 201000) {
                            // 200000 和 201000 统一视为 200
                            event.code = 200;
                        }

                        // Unlike the other builders, a 401 gets no login redirect here: after the
                        // rewrite, every code other than 200 becomes a CustomException that
                        // carries the code.
                        if (event.code == 200) { // 注意后台接口状态吗 是200才是成功
                            return event;
                        } else {
                            throw new CustomException(event.code, event.message);
                        }
                    }
                });
    }

    /**
     * Builds the runtime type BaseEvent<List<cls>>, which a Class object alone cannot express, so
     * that Gson can bind the JSON to a list of cls. A new Gson is created on each call.
     */
    public static <T> BaseEvent<List<T>> fromJsonArray(JsonElement json, Class<T> cls) {
        Type type = new ParameterizedTypeImpl(List.class,new Class[]{cls});
        Type typeWrapper = new ParameterizedTypeImpl(BaseEvent.class,new Type[]{type});
        return new Gson().fromJson(json, typeWrapper);
    }
    /**
     * Same as fromJsonArray but for the type BaseEvent<cls>, used when the payload is a single
     * object.
     */
    public static <T> BaseEvent<T> fromJsonObject (JsonElement json, Class<T> cls){
        Type typeWrapper = new ParameterizedTypeImpl(BaseEvent.class,new Class[]{cls});
        return new Gson().fromJson(json, typeWrapper);
    }

    /**
     * Tries the object shape first. When Gson reports a JsonSyntaxException, for example because
     * an array sits where an object of cls is expected, it retries with the list shape. If the
     * second parse also fails, the error is only logged and null is returned. Exceptions from the
     * first parse that are not JsonSyntaxException are not caught here and reach the caller's map
     * step.
     */
    private <T> BaseEvent<T> parseEvent(JsonElement json, Class<T> cls) {
        BaseEvent event = null;
        try {
            event = fromJsonObject(json, cls);
        } catch (JsonSyntaxException jsonSyntaxException) {
            // 不是对象时按数组解析
            try {
                event = fromJsonArray(json, cls);
            } catch (Exception e) {
                Log.e("asjdfajdsss", "parseEvent: " + e.getMessage());
            }
        }
        return event;
    }

    /**
     * Called from the map step, so it runs on the scheduler of the network call, before observeOn
     * moves work to the main thread. The two flags together drop every existing activity and make
     * the login screen the root of a new task. Logout happens after the navigation is started.
     */
    private void goToLogin() {
        Postcard postcard = ARouter.getInstance().build("/ui/activity/LoginActivity");
        // 清空原有任务栈
        postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // 在新任务中启动
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.navigation();
        AccountManager.getInstance().logout();
    }

    /**
     * Uses the app's default base URL.
     */
    public RetrofitClientNew() {
        mApiService = RetrofitManager.getAPIService(AppConstants.BASE_URL);
    }

    /**
     * baseUrl is the cache key in RetrofitManager, so two spellings of the same address get
     * separate Retrofit instances.
     */
    public RetrofitClientNew(String baseUrl) {
        mApiService = RetrofitManager.getAPIService(baseUrl);
    }

    /**
     * Makes the GET on the io scheduler and calls the listener on the main thread. Disposing the
     * returned Disposable runs on io and stops any further callback. The request map is attached
     * to every event, success or failure, so the listener can tell which call answered.
     */
    public <T> Disposable getRequest(String url, Map<String, String> request, Class<T> clazz, final DataListener listener) {
        return getRequestObservable(url, request, clazz)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            // event.request is set even when there is no listener, and a null
                            // listener just drops the result.
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            // Every error is turned into a BaseEvent rather than passed on: a
                            // network failure, an HTTP status or a CustomException thrown by the
                            // map step. The outer try keeps exceptions from this handling, or from
                            // the listener itself, from escaping the error callback; they are
                            // printed instead.
                            try {
                                BaseEvent<T> event = new BaseEvent<>();
                                event.request = request;
                                event.throwable = throwable;
                                // The throwable's own text is the default message, and the
                                // branches below may replace it.
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    // A failed host lookup is shown with the app's network-check
                                    // string resource instead of the exception text.
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    // An HttpException means the HTTP status itself was not 2xx,
                                    // so the map step and its code check never ran. The server's
                                    // text is looked for in the error body instead.
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    // If the error body is not JSON of FailEvent's shape, the
                                    // throwable's text is kept as the message.
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    // Only this branch sets event.code. For network and HTTP
                                    // errors, event.code keeps whatever value a new BaseEvent
                                    // starts with.
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn(event);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }

    /**
     * Same POST flow as postRequest. It differs only in taking a raw DataListener, so the
     * listener's type is not tied to clazz.
     */
    public <T> Disposable postListRequest(String url, BaseRequest request, Class<T> clazz, final DataListener listener) {
        return postRequestObservable(url, request, clazz).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            // event.request holds the argument as passed, which may be null even
                            // though a default BaseRequest was sent.
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            try {
                                // The error handling matches getRequest: a host failure, an HTTP
                                // error body or a CustomException code decides the message and
                                // code.
                                BaseEvent<T> event = new BaseEvent<>();
                                event.request = request;
                                event.throwable = throwable;
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn(event);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }

    /**
     * POST with a typed listener. If request is null, an empty BaseRequest is sent and judges
     * success, but both event paths still store the original null in event.request.
     */
    public <T> Disposable postRequest(String url, BaseRequest request, Class<T> clazz, final DataListener<T> listener) {
        return postRequestObservable(url, request, clazz)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            try {
                                // Failed calls get a new event, since no parsed BaseEvent exists
                                // when the map step threw or the call never returned.
                                BaseEvent<T> event = new BaseEvent<>();
                                event.request = request;
                                event.throwable = throwable;
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    // The code here is the one the map step put into the
                                    // exception. The 401 case was built from the message only.
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn( event);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }

    /**
     * PUT counterpart of postRequest, with the same threading, null-request defaulting and error
     * mapping.
     */
    public <T> Disposable putRequest(String url, BaseRequest request, Class<T> clazz, final DataListener<T> listener) {
        return putRequestObservable(url, request, clazz)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            try {
                                // A 401 on PUT has already started the login screen by the time
                                // this handler runs.
                                BaseEvent<T> event = new BaseEvent<>();
                                event.request = request;
                                event.throwable = throwable;
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn( event);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }

    /**
     * Multipart upload. The parts map is what event.request holds on both paths. A 401 reaches the
     * listener like any other failed code, with no login redirect.
     */
    public <T> Disposable uploadFile(String url, Map<String, RequestBody> request, Class<T> clazz, final DataListener<T> listener) {
        return uploadRequestObservable(url, request, clazz)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            try {
                                // Builds the error event as the other methods do; only the type of
                                // the request attached to it differs.
                                BaseEvent<T> event = new BaseEvent<T>();
                                event.request = request;
                                event.throwable = throwable;
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn( event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }

    /**
     * DELETE counterpart of postRequest. The request object is sent through the service's DELETE
     * call and also decides success through checkSuccess.
     */
    public <T> Disposable deleteRequest(String url, BaseRequest request, Class<T> clazz, final DataListener<T> listener) {
        return deleteRequestObservable(url, request, clazz)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                            event.request = request;
                            if (listener == null) return;
                            listener.onDataReturn(event);
                        },
                        throwable -> {
                            try {
                                // Same error mapping as the other methods, so a DELETE failure
                                // reaches the listener in the same shape as a POST failure.
                                BaseEvent<T> event = new BaseEvent<T>();
                                event.request = request;
                                event.throwable = throwable;
                                event.message = throwable.getMessage();

                                if (throwable instanceof UnknownHostException) {
                                    event.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                                } else if (throwable instanceof HttpException) {
                                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                                    FailEvent failEvent = null;
                                    try {
                                        failEvent = new Gson().fromJson(errorBody.string(), FailEvent.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                        event.message = failEvent.msg;
                                    }
                                } else if (throwable instanceof CustomException) {
                                    event.code = ((CustomException) throwable).code;
                                }

                                if (listener == null) return;
                                listener.onDataReturn(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, () -> {
                        }, disposable -> {
                        });
    }
}
