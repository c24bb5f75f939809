/*
 * Groups statistics in four parts: overview member and singer counts, auth_info entries with tag,
 * value and color, trend series per category, and member counts per category. Trend categories are
 * collection, sing, listen and cooperate, and each is a TrendTabBean of time labels and integer
 * data.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class StatisticsGroupBean {

    public OverViewBean overview;

    public List<AuthInfoBean> auth_info;

    public TrendBean trend;

    public MemberStatisticsBean member_statistics;


    public static class AuthInfoBean{
        public String tag;
        public int value;
        public int color;
    }

    public static class OverViewBean{
        public int member_count;
        public int singer_count;
    }

    public static class MemberBean{
        public int member_count;
        public int singer_count;
    }

    /**
     * Four MemberBean slots, sing, listen, cooperate and login, each with member and singer
     * counts.
     */
    public static class MemberStatisticsBean{
        public MemberBean sing;
        public MemberBean listen;
        public MemberBean cooperate;
        public MemberBean login;

    }

    public static class TrendBean{
        public TrendTabBean collection;
        public TrendTabBean sing;
        public TrendTabBean listen;
        public TrendTabBean cooperate;

    }

    public static class TrendTabBean{
        public List<String> time;
        public List<Integer> data;
    }

}
