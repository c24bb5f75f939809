/*
 * Pairs a type label with a data string.
 */
package com.valsavia.baselibrary.bean;

public class UploadJson {

	public String type;//类型
	public String data;//json字符串
	
}
