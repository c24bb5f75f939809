/*
 * Holds integer IDs for drawable resources, each a 0x7f08 value, which code passes to resource
 * lookups instead of file names.
 */
package com.valsavia.baselibrary;

public final class R$drawable {
  public static final int bg_006fff_border = 0x7f080063;
  public static final int bg_8_white_radius = 0x7f080092;
  public static final int bg_d62926_1_radius = 0x7f0800b4;
  public static final int bg_f8ccb1_top_radius = 0x7f0800d2;
  public static final int bg_orange_gradient_radius = 0x7f0800eb;
  public static final int bg_page_top = 0x7f0800ee;
  public static final int bg_white_corner_small = 0x7f08010f;
  public static final int ic_home_play = 0x7f0801a2;
  /**
   * The three icon_loading_anin entries take consecutive IDs 0x7f080252 to 0x7f080254, as do the
   * three icon_refresh_anim entries; loading_anim and refresh_anim have IDs of their own.
   */
  public static final int icon_loading_anin1 = 0x7f080252;
  public static final int icon_loading_anin2 = 0x7f080253;
  public static final int icon_loading_anin3 = 0x7f080254;
  public static final int icon_modify_question_dialog_tip = 0x7f08026a;
  public static final int icon_preview_video_change = 0x7f08028c;
  public static final int icon_refresh_anim1 = 0x7f080292;
  public static final int icon_refresh_anim2 = 0x7f080293;
  public static final int icon_refresh_anim3 = 0x7f080294;
  public static final int icon_star_mark = 0x7f0802c6;
  public static final int loading_anim = 0x7f080315;
  public static final int refresh_anim = 0x7f0803b1;
  public static final int shape_toast = 0x7f0803bd;

  /**
   * The private constructor means the class only supplies static constants and cannot be
   * instantiated from outside.
   */
  private R$drawable() {
  }
}
