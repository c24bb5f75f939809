/*
 * Request extending BaseRequest with a brand's name, cover, head cover, intro, its id and a master
 * id.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class BrandEditorReq extends BaseRequest {
    public String name;
    public String cover;
    public String head_cover;
    public String intro;
    public long id;
    public long master_id;


}
