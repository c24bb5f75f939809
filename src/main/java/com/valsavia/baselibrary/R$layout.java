/*
 * Holds integer IDs for ten layout resources, all with the 0x7f0c prefix, in both alphabetical and
 * ascending ID order.
 */
package com.valsavia.baselibrary;

public final class R$layout {
  public static final int custom_marker_view = 0x7f0c009f;
  public static final int custom_pie_marker_view = 0x7f0c00a1;
  public static final int dialog_auditing = 0x7f0c00b7;
  public static final int dialog_modify_question = 0x7f0c00ea;
  public static final int dialog_no_audit = 0x7f0c00eb;
  public static final int dialog_proxy_business = 0x7f0c00ee;
  public static final int dialog_proxy_singer = 0x7f0c00ef;
  public static final int dialog_show_improve_info = 0x7f0c00f9;
  /**
   * srl_custom_header and view_load_more sit well above the dialog IDs, at 0x7f0c028c and
   * 0x7f0c02ad.
   */
  public static final int srl_custom_header = 0x7f0c028c;
  public static final int view_load_more = 0x7f0c02ad;

  private R$layout() {
  }
}
