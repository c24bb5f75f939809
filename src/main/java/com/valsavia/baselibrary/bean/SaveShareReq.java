/*
 * BaseRequest subclass naming a subject by id and type, plus a to_id.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class SaveShareReq extends BaseRequest {
    public long subject_id;
    public String subject_type;
    public long to_id;
}
