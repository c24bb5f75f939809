/*
 * BaseRequest subclass that adds only a code field.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class UploadLoginReq extends BaseRequest {
	public String code;
}
