package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class UserHomeData {

    public long id;
    public String nick_name;
    public String avatar;
    public String cover;
    public String created_at;
    public String updated_at;
    public int sex;//性别： 1=男、2=女
    public String province;//省
    public String city;//市
    public String intro;//个性签名
    public int visitor_count;//（数字）
    public int follower_count;//（数字
    public int new_visitor_count;//（数字）
    public int new_follower_count;
    public int new_platform_audition_count;
    public boolean is_follow;//是否关注此人
    public int following_count;

    public AuthStatusBean auth_status;//审核状态

    public String identity; //用户身份 valid=普通用户 business=经纪人 auth_business=驻地经纪人 singer=歌手 admin=管理员
    public long business_id;//经纪人id
    public BusinessBean business;
    public BrokerBean broker;
    public String email;//邮箱地址
    public SourceBean source;

    public int member_count;//经纪人：网站新晋会员数（7天内） 演唱者：会员数
    public int scope;//1 志愿者   2志愿队长
    public List<AuthTagBean> auth_tags;
    public String company;
    public List<ActivityTag> style_tag;//风格标签
    public AppUserTagBean user_tag;//用户标签
    /**
     * Never null; it returns an empty list when style_tag is null.
     */
    public List<String> getStyleLabelList(){
        List<String> labelList = new ArrayList<>();
        if(style_tag != null){
            for(ActivityTag bean : style_tag){
                labelList.add(bean.name);
            }
        }

        return labelList;
    }
    public List<String> getAuthTag(){
        List<String> nameList = new ArrayList<>();
        if(auth_tags != null){
            for(AuthTagBean temp: auth_tags){
                nameList.add(temp.name);
            }
        }
        return nameList;
    }
    /**
     * Shortens a value to three characters plus "...", so a five-character name becomes its first
     * three plus "...". Three or fewer characters, or null, are returned as they are.
     */
    public String getProvince(){
        if(province != null && province.length() > 3){
            return province.substring(0,3) + "...";
        }
        return province;
    }

    /**
     * Same three-character rule as getProvince.
     */
    public String getCity(){
        if(city != null && city.length() > 3){
            return city.substring(0,3) + "...";
        }
        return city;
    }

    public static class SourceBean {
        public int number;
        public String text;
    }

    public static class BusinessBean {
        public long id;
        public String nick_name;
        public String avatar;
        public String real_name;
    }

    public static class BrokerBean {
        public long id;
        public String nick_name;
        public String avatar;
        public String real_name;
    }

    public static class AuthStatusBean{
        public String status;//认证状态
        public String reason;//不通过原因
    }



    /**
     * id is a String here, unlike the long ids in the other nested beans.
     */
    public static class AuthTagBean{
        public String id;
        public String name;
    }
}
