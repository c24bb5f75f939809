/*
 * Holds int identifiers for the app's style and theme resources, one constant per style name, read
 * statically and never instantiated.
 */
package com.valsavia.hising;

public final class R$style {
    public static final int BaseDialog = 2131886354;
    public static final int CustomBottomSheetDialogTheme = 2131886364;
    public static final int CustomBottomSheetStyle = 2131886365;
    public static final int Dialog = 2131886366;
    public static final int DialogAnimStyle = 2131886367;
    public static final int SplashTheme = 2131886482;
    public static final int TabTextSize = 2131886494;
    public static final int Theme_HiSingAndroid = 2131886659;
    public static final int TransparentTheme = 2131886833;
    /**
     * This field has the same name as a layout field but a different value, so the class name in
     * front decides which resource is meant.
     */
    public static final int dialog_progress = 2131887184;
    public static final int versionCheckLibvtransparentTheme = 2131887198;

    private R$style() {
    }
}
