/*
 * Serializable price settings made of integer flags, an address id, a nested province and city,
 * and a value block with amount, ratio, year and two flags. Here amounts is a long and ratio an
 * int, unlike the string fields of SelfPriceData.ValueBean.
 */
package com.valsavia.hising.model.entity;

import java.io.Serializable;

public class SelfPriceBean implements Serializable {

    public int is_deduct;
    public int is_talk;
    public int address_id;
    public int is_accept_address;
    public AddressBean address;
    public ValueBean value;

    public static class AddressBean implements Serializable {
        public String province;
        public String city;
    }

    public static class ValueBean implements Serializable {
        public long amounts;
        public int ratio;
        public String year;
        public int is_reward;
        public int is_dividend;
    }
}
