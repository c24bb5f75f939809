/*
 * Holds a tag's id and text, with a selected flag that stays false unless the three-argument
 * constructor sets it.
 */
package com.valsavia.hising.model.entity;

public class SingTag {


    public SingTag(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public SingTag(int id, String tag, boolean selected) {
        this.id = id;
        this.tag = tag;
        this.selected = selected;
    }

    public int id;
    public String tag;
    public boolean selected = false;


}
