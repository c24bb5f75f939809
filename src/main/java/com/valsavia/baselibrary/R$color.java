/*
 * Holds integer IDs for two color resources, transparent and white.
 */
package com.valsavia.baselibrary;

public final class R$color {
  public static final int transparent = 0x7f0603bc;
  public static final int white = 0x7f0603dd;

  private R$color() {
  }
}
