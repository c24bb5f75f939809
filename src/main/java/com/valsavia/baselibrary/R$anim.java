/*
 * Holds integer IDs for four animation resources, each sharing the 0x7f01 prefix.
 */
package com.valsavia.baselibrary;

public final class R$anim {
  public static final int menuhide = 0x7f010025;
  public static final int menushow = 0x7f010026;
  public static final int modal_in = 0x7f010027;
  public static final int modal_out = 0x7f010028;

  private R$anim() {
  }
}
