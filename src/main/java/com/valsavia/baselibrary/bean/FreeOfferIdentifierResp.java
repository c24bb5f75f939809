/*
 * Response with one high_ratio entry and a list of year_limit entries. Both nested types carry the
 * same fields: remark, name, content, identifier, an int weight and two timestamps.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class FreeOfferIdentifierResp {

    public HighRatioBean high_ratio;
    public List<YearLimitBean> year_limit;

    public static class HighRatioBean {

        public String remark;
        public String name;
        public String content;
        public String updated_at;
        public String identifier;
        public int weight;
        public String created_at;
    }

    /**
     * Same field set as HighRatioBean, declared as a separate type; the list may hold several such
     * entries.
     */
    public static class YearLimitBean {

        public String remark;
        public String name;
        public String content;
        public String updated_at;
        public String identifier;
        public int weight;
        public String created_at;
    }
}
