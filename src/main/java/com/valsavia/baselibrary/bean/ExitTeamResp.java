/*
 * Response naming a user by id, nickname and avatar.
 */
package com.valsavia.baselibrary.bean;

public class ExitTeamResp {

    public long id;
    public String nick_name;
    public String avatar;
}
