/*
 * Request parameters for publishing a post. It holds a title, an int type, and string lists of
 * activity ids, singer ids, photos and sounds.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.List;

public class PublishDynamicRequest extends BaseRequest {


    /**
     * title : 1
     * type : 0
     * activity_ids : [0,0]
     * singer_ids : [0,0]
     * photos : [1,2]
     */

    public String title;
    public int type;
    public List<String> activity_ids;
    public List<String> singer_ids;
    public List<String> photos;
    public List<String> sounds;

}
