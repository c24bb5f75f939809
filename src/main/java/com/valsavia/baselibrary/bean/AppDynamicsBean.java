/*
 * Request extending BaseRequest that describes a media item: a type, an intro text, and properties
 * giving url, size, duration and a cover with its own url and size.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class AppDynamicsBean extends BaseRequest {

    public PropertiesBean properties;
    public String type;
    public String intro;

    public static class PropertiesBean {

        public String url;
        public int height;
        public int width;
        public CoverBean cover;
        public long duration;
    }

    public static class CoverBean {

        public String url;
        public int width;
        public int height;

    }
}
