/*
 * Pairs a group id string with an int type; both are set once through the constructor.
 */
package com.valsavia.baselibrary.bean;

public class GroupExitBean {

    public String groupId;
    public int type;

    public GroupExitBean(String groupId, int type) {
        this.groupId = groupId;
        this.type = type;
    }
}
