/*
 * Wraps an event with a response code, a message, a success flag and a typed payload, on top of
 * the event type held by BaseEvent. Every setter returns the same instance, so calls can be
 * chained, but the chained result is the raw CommonEvent type. getSimpleEvent builds a bare
 * successful event that carries only its type.
 */
package com.valsavia.hising.utils.versionchecklib.v2.eventbus;

public class CommonEvent<T> extends BaseEvent {

    private int responseCode;
    private String message;
    private T data;
    private boolean isSuccessful;

    /**
     * 生成简单的事件
     *
     * @param eventType 事件类型
     * @return CommonEvent
     */
    public static CommonEvent getSimpleEvent(int eventType) {
        // The event is created as a raw type. responseCode stays 0, and message and data stay
        // null.
        CommonEvent event = new CommonEvent();
        event.setSuccessful(true);
        event.setEventType(eventType);
        return event;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public CommonEvent setData(T data) {
        this.data = data;
        return this;
    }

    public CommonEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonEvent setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public CommonEvent setSuccessful(boolean successful) {
        isSuccessful = successful;
        return this;
    }
}
