package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

/**
 * 项目置顶bean
 */
public class ProjectIsTopRequest extends BaseRequest {
    //(0不置顶1置顶)"
    public int p_is_top;

}
