package com.valsavia.hising.model.entity;

public class SingTag {


    public SingTag(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public SingTag(int id, String tag, boolean b) {
        this.id = id;
        this.tag = tag;
        this.b = b;
    }

    public int id;
    public String tag;
    public boolean b = false;


}
