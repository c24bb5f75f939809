/*
 * Maps custom view attribute names to integer resource IDs, all sharing the 0x7f04 prefix and
 * listed in ascending ID order. The same values reappear as elements of the arrays in R$styleable.
 * There a view's attribute set is read by position rather than by ID, so an ID here and its slot
 * there must match.
 */
package com.valsavia.baselibrary;

public final class R$attr {
  public static final int hasShadow = 0x7f04034f;
  public static final int isOpened = 0x7f0403b6;
  /**
   * maxHeight and maxHeight1 are separate attributes with adjacent IDs; the first is listed in
   * MyScrollView, the second in maxHeight_RecyclerView.
   */
  public static final int maxHeight = 0x7f0404cb;
  public static final int maxHeight1 = 0x7f0404cc;
  public static final int offColor = 0x7f040511;
  public static final int offColorDark = 0x7f040512;
  public static final int primaryColor = 0x7f040543;
  public static final int primaryColorDark = 0x7f040544;
  public static final int ratioAspect = 0x7f040558;
  public static final int shadowColor = 0x7f0405be;
  /**
   * The sl_ group runs from 0x7f0405e1 to 0x7f0405e8 with no gaps, matching the eight ShadowLayout
   * slots in the same order.
   */
  public static final int sl_borderColor = 0x7f0405e1;
  public static final int sl_borderWidth = 0x7f0405e2;
  public static final int sl_cornerRadius = 0x7f0405e3;
  public static final int sl_dx = 0x7f0405e4;
  public static final int sl_dy = 0x7f0405e5;
  public static final int sl_shadowColor = 0x7f0405e6;
  public static final int sl_shadowRadius = 0x7f0405e7;
  public static final int sl_shadowSides = 0x7f0405e8;
  /**
   * The srl group is not contiguous, for example jumping from 0x7f0405fd to 0x7f040601, yet
   * CustomRefreshView still lists these IDs in this order.
   */
  public static final int srlAccentColor = 0x7f0405fc;
  public static final int srlClassicsSpinnerStyle = 0x7f0405fd;
  public static final int srlDrawableArrow = 0x7f040601;
  public static final int srlDrawableArrowSize = 0x7f040602;
  public static final int srlDrawableMarginRight = 0x7f040603;
  public static final int srlDrawableProgress = 0x7f040604;
  public static final int srlDrawableProgressSize = 0x7f040605;
  public static final int srlDrawableSize = 0x7f040606;
  public static final int srlEnableLastTime = 0x7f04060f;
  public static final int srlFinishDuration = 0x7f04061a;
  public static final int srlPrimaryColor = 0x7f040627;
  public static final int srlTextFailed = 0x7f04062a;
  public static final int srlTextFinish = 0x7f04062b;
  public static final int srlTextLoading = 0x7f04062c;
  public static final int srlTextPulling = 0x7f04062e;
  public static final int srlTextRefreshing = 0x7f04062f;
  public static final int srlTextRelease = 0x7f040630;
  public static final int srlTextSecondary = 0x7f040631;
  public static final int srlTextSizeTime = 0x7f040632;
  public static final int srlTextSizeTitle = 0x7f040633;
  public static final int srlTextTimeMarginTop = 0x7f040634;
  public static final int srlTextUpdate = 0x7f040635;

  private R$attr() {
  }
}
