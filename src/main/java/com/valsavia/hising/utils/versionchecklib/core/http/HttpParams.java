/*
 * Maps request parameter names to values of any type, in insertion order.
 */
package com.valsavia.hising.utils.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
