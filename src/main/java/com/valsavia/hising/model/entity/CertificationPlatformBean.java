package com.valsavia.hising.model.entity;

/**
 * A platform offered on the certification screens; isSelect is the user's choice.
 */
public class CertificationPlatformBean {

    public String name;
    public String identifier;
    public boolean isSelect;
}
