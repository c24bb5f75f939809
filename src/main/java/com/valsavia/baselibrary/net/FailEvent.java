/*
 * Gson target for an HTTP error body; RetrofitClient reads only msg.
 */
package com.valsavia.baselibrary.net;

public class FailEvent {
    public String status;
    public String msg;
    public int code;
}
