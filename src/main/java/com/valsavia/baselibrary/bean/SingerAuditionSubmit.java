/*
 * Describes one audition submission with its user, price terms and audio details, plus local
 * playback fields. compareTo places submissions with status 2 after all others, and ValueBean
 * formats the year for display.
 */
package com.valsavia.baselibrary.bean;

import android.text.TextUtils;

public class SingerAuditionSubmit implements Comparable<SingerAuditionSubmit> {

  public int id;
  public SelfPriceBean self_price;

  public SingerUserInfo user;
  public ShareUser comfire_share_user;
  public String sing_type;
  public int status;
  public int user_id;
  public int activity_id;
  public boolean is_new; //自动增加 标识是新提交的

  public String song_name;
  public String type;
  public String created_at;

  public int mode;
  public String demo_url;
  /** 播放进度 */
  public int progress;
  /** 播放时长, 单位s */
  public double durations;
  /** 播放时长 */
  public long currentDuration;

  /** 是否正在播放 */
  public boolean isPlaying;

  public int version;
  public int syn_status;//同步状态

  public long totalDuration;


  /**
   * Only status 2 is singled out. A status-2 entry compared with a status-1 entry returns 1, while
   * two entries that are both status 2, or both not, compare as 0. A stable sort such as
   * Collections.sort therefore keeps their earlier order.
   */
  @Override
  public int compareTo(SingerAuditionSubmit o) {
    if (this.status == 2 && o.status != 2) {
      return 1;
    } else if (this.status != 2 && o.status == 2) {
      return -1;
    } else {
      return 0;
    }
  }

  public static class SelfPriceBean{
    public long id;
    public long activity_id;
    public long user_id;
    public ValueBean value;
    public int is_talk;//是否可面议：1 是、2 否
    public int is_deduct;//是否包含佣金：1 是、2 否
    public int is_accept_address;//是否接受外地：1 是、2 否
    public String address_id;
    public AddressBean address;
  }


  public static class ParentBean {
    public long id;
    public String name;
  }
  public static class AddressBean{
    public long id;
    public String name;
    public long parent_id;
    public ParentBean parent;
  }


  public static class ValueBean{
    public String amounts;
    public String ratio;
    public String is_reward;
    /**
     * Private, so reads go through getYear and pick up its suffix.
     */
    private String year;
    public String is_dividend;

    /**
     * Appends 年 when year is non-empty and lacks it, so 3 becomes 3年 and 3年 stays as it is; null
     * or empty is returned unchanged.
     */
    public String getYear() {

      if(!TextUtils.isEmpty(year) && !year.contains("年")){
        return year + "年";
      }

      return year;
    }
  }

  public static class ShareUser {
    public String id;
    public String avatar;
    public String nick_name;
    public String real_name;
  }
}
