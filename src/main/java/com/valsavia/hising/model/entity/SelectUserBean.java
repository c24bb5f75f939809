/*
 * Serializable summary of a user: id, avatar, nickname, role and tag text.
 */
package com.valsavia.hising.model.entity;

import java.io.Serializable;

public class SelectUserBean implements Serializable {

    public long id;
    public String avatar;
    public String nickName;
    public String role;
    public String tagStr;
}
