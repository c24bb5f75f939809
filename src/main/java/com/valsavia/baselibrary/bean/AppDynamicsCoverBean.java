/*
 * Request extending BaseRequest with a type, an intro, and properties holding only a url, height
 * and width.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class AppDynamicsCoverBean extends BaseRequest {

    public PropertiesBean properties;
    public String type;
    public String intro;

    public static class PropertiesBean {

        public String url;
        public int height;
        public int width;
    }
}
