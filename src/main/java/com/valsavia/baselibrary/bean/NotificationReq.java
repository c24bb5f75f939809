/*
 * Request body that carries notification ids.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class NotificationReq extends BaseRequest {
    public List<String> ids;

    /**
     * Creates the list on first use, so ids stays null until then; duplicates and nulls are added
     * as given.
     */
    public void addId(String id) {
        if (ids == null) ids = new ArrayList<>();
        ids.add(id);
    }

}
