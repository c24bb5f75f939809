/*
 * Wraps a list of TagListResp tags under the data field.
 */
package com.valsavia.hising.model.resp;

import java.util.List;

public class TagListDataResp {

    public List<TagListResp> data;

}
