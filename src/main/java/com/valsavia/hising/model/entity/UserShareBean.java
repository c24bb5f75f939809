package com.valsavia.hising.model.entity;

import java.io.Serializable;

/**
 * Shared user; id is a primitive long, so it reads 0 when unset.
 */
public class UserShareBean implements Serializable {


    /**
     * avatar : 小丫可以
     * real_name : 小丫可以
     * nick_name : 小丫可以
     * id : 1
     */

    public String avatar;
    public String real_name;
    public String nick_name;
    public long id;

}
