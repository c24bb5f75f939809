/*
 * Pairs an integer type with a file path or url string.
 */
package com.valsavia.hising.model.entity;

public class PublishPicBean {
    public int type;
    public String url;//文件路径
}
