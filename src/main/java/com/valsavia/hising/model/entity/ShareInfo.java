/*
 * Holds the content, title, page url and image url of a share.
 */
package com.valsavia.hising.model.entity;

public class ShareInfo{
    public String content;
    public String title;
    public String url;
    public String imgUrl;
}
