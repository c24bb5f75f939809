/*
 * One page of singers: a count plus a data list of MySinger objects, matched to JSON by field
 * name.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class MySingerResp {
    /**
     * count : 1
     * data : [{"id":3,"nick_name":"微信用户","tags":[{"name":"‘3D打印工程’暨’海南自贸’8000平方米分公司年会"},{"name":"‘3D打印工程’暨’海南自贸’8000平方米分公司年会"},{"name":"‘3D打印工程’暨’海南自贸’8000平方米分公司年会"}]}]
     */

    public int count;
    public List<MySinger> data;
}
