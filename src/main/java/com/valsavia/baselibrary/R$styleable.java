/*
 * Groups attribute IDs from R$attr into per-view arrays, with each int constant giving the
 * position of one attribute in its array. A view passes an array to obtainStyledAttributes and
 * reads the returned TypedArray by these positions. An array's order and its index constants must
 * therefore stay in step, since reordering one without the other makes a view read the wrong
 * attribute.
 */
package com.valsavia.baselibrary;

public final class R$styleable {
  /**
   * Has 22 elements, so indices run 0 to 21; for example CustomRefreshView_srlTextUpdate = 21
   * picks the last element, 0x7f040635, which is the srlTextUpdate ID in R$attr.
   */
  public static final int[] CustomRefreshView = {
    0x7f0405fc, 0x7f0405fd, 0x7f040601, 0x7f040602,
    0x7f040603, 0x7f040604, 0x7f040605, 0x7f040606,
    0x7f04060f, 0x7f04061a, 0x7f040627, 0x7f04062a,
    0x7f04062b, 0x7f04062c, 0x7f04062e, 0x7f04062f,
    0x7f040630, 0x7f040631, 0x7f040632, 0x7f040633,
    0x7f040634, 0x7f040635
  };
  /**
   * Index 0 selects 0x7f0405fc, the srlAccentColor ID, so each index name matches the attribute at
   * that slot.
   */
  public static final int CustomRefreshView_srlAccentColor = 0;
  public static final int CustomRefreshView_srlClassicsSpinnerStyle = 1;
  public static final int CustomRefreshView_srlDrawableArrow = 2;
  public static final int CustomRefreshView_srlDrawableArrowSize = 3;
  public static final int CustomRefreshView_srlDrawableMarginRight = 4;
  public static final int CustomRefreshView_srlDrawableProgress = 5;
  public static final int CustomRefreshView_srlDrawableProgressSize = 6;
  public static final int CustomRefreshView_srlDrawableSize = 7;
  public static final int CustomRefreshView_srlEnableLastTime = 8;
  public static final int CustomRefreshView_srlFinishDuration = 9;
  public static final int CustomRefreshView_srlPrimaryColor = 10;
  public static final int CustomRefreshView_srlTextFailed = 11;
  public static final int CustomRefreshView_srlTextFinish = 12;
  public static final int CustomRefreshView_srlTextLoading = 13;
  public static final int CustomRefreshView_srlTextPulling = 14;
  public static final int CustomRefreshView_srlTextRefreshing = 15;
  public static final int CustomRefreshView_srlTextRelease = 16;
  public static final int CustomRefreshView_srlTextSecondary = 17;
  public static final int CustomRefreshView_srlTextSizeTime = 18;
  public static final int CustomRefreshView_srlTextSizeTitle = 19;
  public static final int CustomRefreshView_srlTextTimeMarginTop = 20;
  public static final int CustomRefreshView_srlTextUpdate = 21;
  /**
   * Single-element array: MyScrollView_maxHeight = 0 reads 0x7f0404cb, the maxHeight attribute,
   * not maxHeight1.
   */
  public static final int[] MyScrollView = {
    0x7f0404cb
  };
  public static final int MyScrollView_maxHeight = 0;
  /**
   * Eight slots holding the contiguous sl_ IDs; for example ShadowLayout_sl_shadowSides = 7
   * selects 0x7f0405e8.
   */
  public static final int[] ShadowLayout = {
    0x7f0405e1, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4,
    0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405e8
  };
  public static final int ShadowLayout_sl_borderColor = 0;
  public static final int ShadowLayout_sl_borderWidth = 1;
  public static final int ShadowLayout_sl_cornerRadius = 2;
  public static final int ShadowLayout_sl_dx = 3;
  public static final int ShadowLayout_sl_dy = 4;
  public static final int ShadowLayout_sl_shadowColor = 5;
  public static final int ShadowLayout_sl_shadowRadius = 6;
  public static final int ShadowLayout_sl_shadowSides = 7;
  /**
   * The SwitchView IDs are not contiguous but stay in ascending order: index 0 is 0x7f04034f
   * (hasShadow) and index 7 is 0x7f0405be (shadowColor).
   */
  public static final int[] SwitchView = {
    0x7f04034f, 0x7f0403b6, 0x7f040511, 0x7f040512,
    0x7f040543, 0x7f040544, 0x7f040558, 0x7f0405be
  };
  public static final int SwitchView_hasShadow = 0;
  public static final int SwitchView_isOpened = 1;
  public static final int SwitchView_offColor = 2;
  public static final int SwitchView_offColorDark = 3;
  public static final int SwitchView_primaryColor = 4;
  public static final int SwitchView_primaryColorDark = 5;
  public static final int SwitchView_ratioAspect = 6;
  public static final int SwitchView_shadowColor = 7;
  /**
   * Holds only 0x7f0404cc, the maxHeight1 attribute, so maxHeight_RecyclerView_maxHeight1 = 0 is
   * its sole valid index.
   */
  public static final int[] maxHeight_RecyclerView = {
    0x7f0404cc
  };
  public static final int maxHeight_RecyclerView_maxHeight1 = 0;

  private R$styleable() {
  }
}
