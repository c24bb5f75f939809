/*
 * One pie slice: value and name are set at construction, and color stays 0 until it is assigned.
 */
package com.valsavia.baselibrary.bean;

public class PieTestBean {
    public PieTestBean(float value, String name) {
        this.value = value;
        this.name = name;
    }

    public float value;
    public String name;
    public int color;

}
