/*
 * Holds integer view IDs, each a 0x7f09 value, used to find views inside inflated layouts.
 */
package com.valsavia.baselibrary;

public final class R$id {
  /**
   * Entries run in alphabetical order, which here coincides with ascending ID order from
   * 0x7f0900c1 to 0x7f0907e8.
   */
  public static final int cancelText = 0x7f0900c1;
  public static final int cl_content = 0x7f0900f5;
  public static final int confirmText = 0x7f090140;
  public static final int contentText = 0x7f090147;
  public static final int ll_content = 0x7f090357;
  /**
   * The four load_more_ IDs are consecutive, 0x7f090399 to 0x7f09039c, one each for the complete,
   * end, fail and loading views.
   */
  public static final int load_more_load_complete_view = 0x7f090399;
  public static final int load_more_load_end_view = 0x7f09039a;
  public static final int load_more_load_fail_view = 0x7f09039b;
  public static final int load_more_loading_view = 0x7f09039c;
  public static final int rl_content = 0x7f0904ff;
  public static final int srl_classics_arrow = 0x7f0905b1;
  public static final int titleText = 0x7f09061a;
  public static final int tv_cancel = 0x7f09066a;
  public static final int tv_confirm = 0x7f09067c;
  public static final int tv_content = 0x7f09067f;
  public static final int tv_count = 0x7f090689;
  public static final int tv_date = 0x7f090696;
  public static final int tv_name = 0x7f0906f9;
  public static final int tv_prompt = 0x7f090722;
  public static final int tv_tip = 0x7f09078d;
  public static final int view_color = 0x7f0907e8;

  private R$id() {
  }
}
