/*
 * Location lookup result with ip, country, city and region strings.
 */
package com.valsavia.baselibrary.bean;

/**
 * 获取IP判断国家归属地
 */
public class CountryFromIpBean {

    public String ip;
    public String country;
    public String city;
    public String region;
}
