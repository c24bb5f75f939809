/*
 * Holds a display text, an ability list copied on set, and a type string that starts as "1".
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.UserTagListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSingerSelectBean {
    public String sortStr;//显示内容
    public List<UserTagListBean> abilityList;
    public String type = "1";

    public void setAbilityList(List<UserTagListBean> list) {
        abilityList = new ArrayList<>();
        // The list must not be null, since addAll on null throws NullPointerException.
        abilityList.addAll(list);
    }
}
