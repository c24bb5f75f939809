/*
 * Describes one audio submission with its URL, duration, status and owner. It also has progress,
 * currentDuration and isPlaying fields, which hold local playback state next to the received data.
 */
package com.valsavia.baselibrary.bean;

public class SingPublicAudioBean {

  public long id;
  public long activity_id;
  public String submit_at;
  public double durations;
  public String demo_url;
  public String sing_type;
  public long user_id;
  public int status;
  public int mode;

  public boolean is_like_exists;

  /** 播放进度 */
  public int progress;
  /** 播放时长 */
  public long currentDuration;
  /** 是否正在播放 */
  public boolean isPlaying;

  public UserBean user;

  /**
   * Owner details, holding both a nested business object and a separate business_id.
   */
  public static class UserBean {
    public long id;
    public String nick_name;
    public String avatar;
    public BusinessBean business;
    public long business_id;
    public AppUserTagBean user_tag;
  }

  public static class BusinessBean {
    public long id;
    public String nick_name;
    public String avatar;


  }
}
