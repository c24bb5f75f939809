/*
 * Lists the request methods VersionParams can hold; their ordinals are written into its parcel.
 */
package com.valsavia.hising.utils.versionchecklib.core.http;

public enum HttpRequestMethod {
    POST,GET,POSTJSON
}
