/*
 * BaseRequest subclass holding a list of type and value pairs.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationReq extends BaseRequest {
    public List<NotificationBean> items;

    public static class NotificationBean {
        public String type;
        public String value;
    }

    /**
     * Creates items on the first call, so items stays null until something is added; duplicates
     * are kept.
     */
    public void addId(NotificationBean bean){
        if (items == null){
            items = new ArrayList<>();
        }
        items.add(bean);
    }
}
