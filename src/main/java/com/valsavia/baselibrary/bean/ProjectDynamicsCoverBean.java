/*
 * Request to post a project media entry: a project id, a type, an intro, and properties that give
 * the media address with int width and height.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectDynamicsCoverBean extends BaseRequest {


    /**
     * project_id : 项目id
     * type : 动态类型（图片、视频、音频）
     * intro : 简介
     * properties : {"url":"https://www.baidu.com""width":50,"height":50}
     */

    public long project_id;
    public String type;
    public String intro;
    public PropertiesBean properties;

    public static class PropertiesBean {
        /**
         * url : https://www.baidu.com"
         * width : 50
         * height : 50
         */
        public String url;
        public int width;
        public int height;
    }


}
