/*
 * Wraps an APIService obtained from RetrofitManager and turns each HTTP verb into a callback call.
 * A private *Observable method issues the request and maps the JSON body to a BaseEvent via
 * parseEvent, throwing CustomException for business failures. A public method subscribes to it on
 * the IO scheduler, delivers on the main thread, and hands the DataListener either the parsed
 * event or a synthesized error event. A business code of 401 on GET, POST, PUT or DELETE also runs
 * goToLogin. Each public method returns the Disposable, and disposing it stops delivery to the
 * listener.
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
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import unnamed.AccountManager;
import unnamed.AppConstants;
import unnamed.AppContextHolder;

public class RetrofitClient {

    /**
     * Set once in a constructor and shared by every request made through this instance, so the
     * base URL is fixed per client.
     */
    private APIService mApiService;

    /**
     * Uses the app-wide base URL from AppConstants; the other constructor takes an explicit one,
     * as HttpClientFactory does.
     */
    public RetrofitClient() {
        mApiService = RetrofitManager.getAPIService(AppConstants.BASE_URL);
    }

    public RetrofitClient(String url) {
        mApiService = RetrofitManager.getAPIService(url);
    }

    /**
     * GET accepts only a code of exactly 200: unlike the POST, PUT and DELETE paths, it does not
     * map 200000 or 201000 to 200, and it never consults BaseRequest.checkSuccess.
     */
    private <T> Observable<BaseEvent<T>> getRequestObservable(String url, Map<String, String> param, Class<T> tClass) {
        // A null param map is replaced by an empty one for the call, but the subscriber later
        // stores the caller's original, possibly null, param on the event.
        return mApiService.getRequest(url, param == null ? new HashMap<>() : param)
                .map(json -> {
                   // If parseEvent returns null, reading baseEvent.code throws
                   // NullPointerException and the stream ends in the error callback.
                   BaseEvent<T> baseEvent = parseEvent(json, tClass);
                    switch (baseEvent.code) {
                        case 200:
                            break;
                        case 401:
                            // Runs inside map, before observeOn, so it executes on the thread that
                            // emits the response rather than being moved to the main thread.
                            goToLogin();
                            // This CustomException carries only the message, so the subscriber
                            // copies whatever code that constructor sets rather than 401.
                            throw new CustomException(baseEvent.message);
                        default:
                            throw new CustomException(baseEvent.code, baseEvent.message);
                    }

                    return baseEvent;
                });
    }

    /**
     * Shared by postRequest and postListRequest; after code normalization, the request object
     * itself decides success through checkSuccess.
     */
    private <T> Observable<BaseEvent<T>> postRequestObservable(String url, BaseRequest request, Class<T> tClass) {
        // The same r is both sent and asked for checkSuccess, so a null request is sent and judged
        // as a default BaseRequest.
        BaseRequest r = request == null ? new BaseRequest() : request;
        return mApiService.postRequest(url, r)
                .map(json -> {
                    BaseEvent<T> baseEvent = parseEvent(json, tClass);

                    // Example: a body with code 201000 is rewritten to 200 before checkSuccess
                    // sees it, so callers see 200 for both of these success variants.
                    if (baseEvent.code == 200000 || baseEvent.code == 201000)
                        baseEvent.code = 200;

                    if (r.checkSuccess(baseEvent)) {
                        return baseEvent;
                    } else {

                        // Reached only when checkSuccess rejects the event; a 401 also triggers
                        // goToLogin, and any other code is kept on the exception for the
                        // subscriber.
                        if (baseEvent.code == 401) {
                            goToLogin();
                            throw new CustomException(baseEvent.message);
                        } else {
                            throw new CustomException(baseEvent.code, baseEvent.message);
                        }
                    }
                });
    }

    /**
     * Same steps as postRequestObservable, except that it calls putRequest on the service.
     */
    private <T> Observable<BaseEvent<T>> putRequestObservable(String url, BaseRequest request, Class<T> tClass) {
        BaseRequest r = request == null ? new BaseRequest() : request;
        return mApiService.putRequest(url, r)
                .map(json -> {
                    BaseEvent<T> baseEvent = parseEvent(json, tClass);

                    if (baseEvent.code == 200000 || baseEvent.code == 201000)
                        baseEvent.code = 200;

                    if (r.checkSuccess(baseEvent)) {
                        return baseEvent;
                    } else {

                        if (baseEvent.code == 401) {
                            goToLogin();
                            throw new CustomException(baseEvent.message);
                        } else {
                            throw new CustomException(baseEvent.code, baseEvent.message);
                        }
                    }
                });
    }

    /**
     * Same steps as postRequestObservable, except that it calls deleteRequest on the service.
     */
    private <T> Observable<BaseEvent<T>> deleteRequestObservable(String url, BaseRequest request, Class<T> tClass) {
        BaseRequest r = request == null ? new BaseRequest() : request;
        return mApiService.deleteRequest(url, r)
                .map(json -> {
                    BaseEvent<T> baseEvent = parseEvent(json, tClass);

                    if (baseEvent.code == 200000 || baseEvent.code == 201000)
                        baseEvent.code = 200;

                    if (r.checkSuccess(baseEvent)) {
                        return baseEvent;
                    } else {

                        if (baseEvent.code == 401) {
                            goToLogin();
                            throw new CustomException(baseEvent.message);
                        } else {
                            throw new CustomException(baseEvent.code, baseEvent.message);
                        }
                    }
                });
    }

    /**
     * Uploads the multipart map as given, with no null replacement, no code normalization and no
     * login redirect.
     */
    private <T> Observable<BaseEvent<T>> uploadRequestObservable(String url, Map<String, RequestBody> map, Class<T> tClass) {
        return mApiService.fileUpload(url, map)
                .map(json -> {
                    BaseEvent<T> baseEvent = parseEvent(json, tClass);
                    // Any code other than exactly 200, including 401 and 200000, becomes a
                    // CustomException carrying that code.
                    if (baseEvent.code != 200) {
                        throw new CustomException(baseEvent.code, baseEvent.message);
                    }
                    return baseEvent;
                });
    }

    //设置跳转
    private void goToLogin() {
        Postcard postcard = ARouter.getInstance().build("/ui/activity/LoginActivity");
        // NEW_TASK lets the activity start without an Activity context, and CLEAR_TASK, which
        // needs NEW_TASK, removes the existing back stack so Back cannot return to the previous
        // screens.
        postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.navigation();
        // Called only from the map steps of the request observables; logout is invoked after
        // navigation has been requested.
        AccountManager.getInstance().logout();
    }

    //解析返回数据，先按对象解析，失败再按数组解析
    private <T> BaseEvent<T> parseEvent(JsonElement jsonElement, Class<T> tClass) {
        // Raw type so that either BaseEvent<T> or BaseEvent<List<T>> can be returned through the
        // unchecked BaseEvent<T> result.
        BaseEvent baseEvent = null;
        try {
            // Only JsonSyntaxException triggers the array fallback; any other exception from Gson
            // propagates into the stream's error path.
            baseEvent = fromJsonObject(jsonElement, tClass);
        } catch (JsonSyntaxException e) {
            try {
                // Example: {"code":200,"data":[{...}]} with T as an element class fails the object
                // parse on data and succeeds here, giving data as a List<T>.
                baseEvent = fromJsonArray(jsonElement, tClass);
            } catch (Exception e2) {
                // When both parses fail, the error is only logged and null is returned to the
                // caller.
                Log.e("asjdfajdsss", "parseEvent: " + e2.getMessage());
            }
        }
        return baseEvent;
    }

    /**
     * Subscribes the GET observable; the listener receives the parsed event on success, or a new
     * BaseEvent describing the failure. With a null listener the request still runs, but results
     * are dropped.
     */
    public <T> Disposable getRequest(String url, Map<String, String> param,
                                      Class<T> tClass, DataListener dataListener) {
        // subscribeOn starts the call from the IO pool, observeOn moves both callbacks to the main
        // thread, and unsubscribeOn performs disposal on the IO pool.
        return getRequestObservable(url, param, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    // The event comes from parseEvent, so request is attached here on the main
                    // thread before the listener sees it.
                    baseEvent.request = param;
                    if (dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        // In the error event, request and throwable are always set and message
                        // starts as the throwable's message, to be refined by type below; code is
                        // set only for CustomException.
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = param;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        // A failed host lookup is reported with the localized txt_please_check_net
                        // string instead of the exception message.
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            // Retrofit raises HttpException for non-2xx responses; the server's
                            // error body is parsed, and its msg, if present, replaces the message.
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            // An empty or non-JSON error body leaves failEvent null, so the
                            // throwable's message stays.
                            FailEvent failEvent = null;
                            try {
                                // string() reads and closes the body, so it can be read only once;
                                // a null errorBody() throws here and is caught like a parse
                                // failure.
                                failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (failEvent != null && !TextUtils.isEmpty(failEvent.msg))
                                baseEvent.message = failEvent.msg;
                        } else if (throwable instanceof CustomException)
                            baseEvent.code = ((CustomException) throwable).code;

                        if(dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        // A failure while building the error event is only printed, and in that
                        // case the listener is not called.
                        e.printStackTrace();
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * Typed-listener variant of POST. Its error handler differs from the others: the error-body
     * parse is not guarded on its own, and its outer catch still notifies the listener.
     */
    public <T> Disposable postRequest(String url, BaseRequest request,
                                       Class<T> tClass, DataListener<T> dataListener) {
        return postRequestObservable(url, request, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    // Stores the caller's request, which may be null, not the default BaseRequest
                    // that was sent.
                    baseEvent.request = request;
                    if(dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = request;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            // A body that is not JSON, or that parses to null, makes this block
                            // throw; control goes to the outer catch, and the listener gets the
                            // fallback event below.
                            FailEvent failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            if (!TextUtils.isEmpty(failEvent.msg)) {
                                baseEvent.message = failEvent.msg;
                            }
                        } else if (throwable instanceof CustomException) {
                            baseEvent.code = ((CustomException) throwable).code;
                        }

                        if(dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(dataListener == null) return;
                        // The fallback event carries only the message of the exception raised
                        // while handling the error; request, throwable and code are left unset.
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.message = e.getMessage();
                        dataListener.onDataReturn(baseEvent);
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * Same POST pipeline as postRequest, but the listener is raw-typed, and the error handler
     * guards the error-body parse and only prints if handling fails.
     */
    public <T> Disposable postListRequest(String url, BaseRequest request,
                                           Class<T> tClass, DataListener dataListener) {
        return postRequestObservable(url, request, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    baseEvent.request = request;
                    if(dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = request;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            FailEvent failEvent = null;
                            try {
                                failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                baseEvent.message = failEvent.msg;
                            }
                        } else if (throwable instanceof CustomException) {
                            baseEvent.code = ((CustomException) throwable).code;
                        }

                        if (dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * PUT counterpart; success and error handling follow postListRequest, with a typed listener.
     */
    public <T> Disposable putRequest(String url, BaseRequest request,
                                      Class<T> tClass, DataListener<T> dataListener) {
        return putRequestObservable(url, request, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    baseEvent.request = request;
                    if (dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = request;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            FailEvent failEvent = null;
                            try {
                                failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                baseEvent.message = failEvent.msg;
                            }
                        } else if (throwable instanceof CustomException) {
                            baseEvent.code = ((CustomException) throwable).code;
                        }

                        if(dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * Multipart upload; the observable accepts only code 200, and the error handler matches
     * putRequest.
     */
    public <T> Disposable uploadFile(String url, Map<String, RequestBody> bodyMap,
                                      Class<T> tClass, DataListener<T> dataListener) {
        return uploadRequestObservable(url, bodyMap, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    // The multipart map itself is stored as the event's request.
                    baseEvent.request = bodyMap;
                    if (dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = bodyMap;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            FailEvent failEvent = null;
                            try {
                                failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                baseEvent.message = failEvent.msg;
                            }
                        } else if (throwable instanceof CustomException) {
                            baseEvent.code = ((CustomException) throwable).code;
                        }

                        if(dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * DELETE counterpart; success and error handling match putRequest.
     */
    public <T> Disposable deleteRequest(String url, BaseRequest request,
                                         Class<T> tClass, DataListener<T> dataListener) {
        return deleteRequestObservable(url, request, tClass)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEvent -> {
                    baseEvent.request = request;
                    if(dataListener == null) return;
                    dataListener.onDataReturn(baseEvent);
                }, throwable -> {
                    try {
                        BaseEvent<T> baseEvent = new BaseEvent<>();
                        baseEvent.request = request;
                        baseEvent.throwable = throwable;
                        baseEvent.message = throwable.getMessage();
                        if (throwable instanceof UnknownHostException)
                            baseEvent.message = AppContextHolder.getContext().getString(R.string.txt_please_check_net);
                        else if (throwable instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                            FailEvent failEvent = null;
                            try {
                                failEvent = new Gson().fromJson(responseBody.string(), FailEvent.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (failEvent != null && !TextUtils.isEmpty(failEvent.msg)) {
                                baseEvent.message = failEvent.msg;
                            }
                        } else if (throwable instanceof CustomException) {
                            baseEvent.code = ((CustomException) throwable).code;
                        }

                        if(dataListener == null) return;
                        dataListener.onDataReturn(baseEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, () -> {
                }, disposable -> {
                });
    }

    /**
     * Builds the runtime type BaseEvent<List<T>> by hand, since a Class<T> cannot express a
     * parameterized type, and lets Gson fill it.
     */
    public static <T> BaseEvent<List<T>> fromJsonArray(JsonElement json, Class<T> type) {
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{type});
        ParameterizedTypeImpl baseEventType = new ParameterizedTypeImpl(BaseEvent.class, new Type[]{listType});
        return new Gson().fromJson(json, baseEventType);
    }

    /**
     * Single-object form that parses into BaseEvent<T>; a new Gson is created on every call.
     */
    public static <T> BaseEvent<T> fromJsonObject(JsonElement json, Class<T> type) {
        ParameterizedTypeImpl baseEventType = new ParameterizedTypeImpl(BaseEvent.class, new Class[]{type});
        return new Gson().fromJson(json, baseEventType);
    }
}
