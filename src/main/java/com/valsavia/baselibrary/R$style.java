/*
 * Holds integer IDs for three style resources, each with the 0x7f12 prefix.
 */
package com.valsavia.baselibrary;

public final class R$style {
  public static final int Dialog = 0x7f12011e;
  public static final int DialogAnimStyle = 0x7f12011f;
  public static final int popwin_anim_style_up = 0x7f120457;

  private R$style() {
  }
}
