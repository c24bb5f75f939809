/*
 * Detailed view of a user's authentication: profile fields, the submitted auth info (nick name,
 * works, platforms, images, tag ids, audio links), the inviter with their own tags, and the user's
 * auth tags. Both this class and InviterBean flatten their auth_tags into plain name lists for
 * display. Each returns an empty list when its tags are absent.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class AuthDetailBean {

    public long id;
    public String nick_name;
    public AuthInfoBean auth_info;
    public InviterBean inviter;
    public String real_name;                    //真实姓名
    public int register_type;                    //是否有邀请人 1:无 2:有
    public long inviter_id;                      //邀请人id
    public String register_remark;              //注册备注信息
    public List<AuthTagBean> auth_tags;
    public String avatar;
    public int identity;


    /**
     * Copies each auth tag's name, in order, into a new list; a null auth_tags gives an empty
     * list, never null.
     */
    public List<String> getLabelList() {
        List<String> list = new ArrayList<>();
        if (auth_tags != null) {
            for (AuthTagBean item : auth_tags) {
                list.add(item.name);
            }
        }
        return list;
    }

    public static class AuthInfoBean {
        public long id;
        public long user_id;
        public String nick_name;
        public String works;
        public List<String> platform;
        public List<String> img;
        /**
         * Tags here are plain integer ids, unlike the named AuthTagBean entries held in auth_tags.
         */
        public List<Integer> tags;
        public AudioInfoBean audio_info;

    }


    public static class AudioInfoBean {

        public String local;
        public String online;
    }

    public static class InviterBean {
        public long id;
        public String nick_name;
        public String avatar;
        public String real_name;
        public List<AuthTagBean> auth_tags;
        public AppUserTagBean user_tag;
        public int identity;

        /**
         * Same flattening as the outer getLabelList, applied to the inviter's own auth tags.
         */
        public List<String> getLabelList() {
            List<String> list = new ArrayList<>();
            if (auth_tags != null) {
                for (AuthTagBean item : auth_tags) {
                    list.add(item.name);
                }
            }
            return list;
        }
    }

    public static class AuthTagBean {
        public long id;
        public String name;
    }
}
