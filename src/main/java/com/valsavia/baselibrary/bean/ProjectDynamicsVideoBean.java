/*
 * Request to post a project video entry. Besides project id, type and intro, its properties carry
 * the video address, a long duration and an int size, and a nested cover has its own address and
 * size.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectDynamicsVideoBean extends BaseRequest {

    /**
     * project_id : 项目id
     * type : 动态类型（图片，视频，音频）
     * intro : 简介
     * properties : {"url":"https://www.baidu.com","duration":"3000","width":50,"height":50,"cover":{"url":"https://www.baidu.com","width":300,"height":50}}
     */

    public long project_id;
    public String type;
    public String intro;
    public PropertiesBean properties;

    public static class PropertiesBean {
        /**
         * url : https://www.baidu.com
         * duration : 3000
         * width : 50
         * height : 50
         * cover : {"url":"https://www.baidu.com","width":300,"height":50}
         */

        public String url;
        public long duration;
        public int width;
        public int height;
        /**
         * The cover describes a still image for the video, with its own address and int width and
         * height.
         */
        public CoverBean cover;

    }

    public static class CoverBean {
        /**
         * url : https://www.baidu.com
         * width : 300
         * height : 50
         */

        public String url;
        public int width;
        public int height;
    }
}
