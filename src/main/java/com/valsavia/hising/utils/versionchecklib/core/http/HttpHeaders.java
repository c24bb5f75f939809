/*
 * Maps request header names to values, keeping insertion order through LinkedHashMap.
 */
package com.valsavia.hising.utils.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {

}
