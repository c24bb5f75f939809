/*
 * Holds integer IDs for string resources, all with the 0x7f11 prefix; the text is looked up by ID
 * at run time, so the same ID can yield different text per locale.
 */
package com.valsavia.baselibrary;

public final class R$string {
  public static final int app_name = 0x7f1101a5;
  public static final int error_network = 0x7f110248;
  public static final int not_detected_wechat = 0x7f110381;
  /**
   * The eight srl_header_ entries have consecutive IDs from 0x7f11049c to 0x7f1104a3, one per
   * header state name.
   */
  public static final int srl_header_failed = 0x7f11049c;
  public static final int srl_header_finish = 0x7f11049d;
  public static final int srl_header_loading = 0x7f11049e;
  public static final int srl_header_pulling = 0x7f11049f;
  public static final int srl_header_refreshing = 0x7f1104a0;
  public static final int srl_header_release = 0x7f1104a1;
  public static final int srl_header_secondary = 0x7f1104a2;
  public static final int srl_header_update = 0x7f1104a3;
  public static final int txt_business_agent_communication = 0x7f110503;
  public static final int txt_cant_chat_whth_me = 0x7f11050c;
  public static final int txt_customer_service = 0x7f11053b;
  public static final int txt_dialog_proxy_business = 0x7f110546;
  public static final int txt_dialog_proxy_singer = 0x7f110547;
  public static final int txt_error_please_check_net = 0x7f11055e;
  /**
   * txt_hour, txt_just, txt_minute and txt_yesterday are not consecutive IDs, because other txt_
   * entries fall between them alphabetically, such as txt_i_knew at 0x7f110583.
   */
  public static final int txt_hour = 0x7f110582;
  public static final int txt_i_knew = 0x7f110583;
  public static final int txt_just = 0x7f110591;
  public static final int txt_minute = 0x7f1105a6;
  public static final int txt_please_check_net = 0x7f1105d6;
  public static final int txt_yesterday = 0x7f11069b;

  private R$string() {
  }
}
