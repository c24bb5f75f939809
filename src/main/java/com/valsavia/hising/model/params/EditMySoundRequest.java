/*
 * Request parameters holding a sound URL string and a list of integer tag ids.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.List;

public class EditMySoundRequest extends BaseRequest {

    /**
     * sound_url : 0.0
     * tags : [1]
     */

    public List<Integer> tags;
    public String sound_url;

}
