/*
 * Describes custom view attributes: for each view, an int array lists attribute identifiers, and
 * index constants named View_attribute give each attribute's position in that array. The two must
 * stay in step, because reading a value by index from attributes obtained with the array relies on
 * index N matching element N. Each array lists its identifiers in ascending order, and the index
 * constants follow the same order starting at zero.
 */
package com.valsavia.hising;

public final class R$styleable {
    public static final int CircleProgressView_location_start = 0;
    public static final int CircleProgressView_progress_color = 1;
    public static final int CircleProgressView_progress_width = 2;
    /**
     * For example, CircleProgressView_progress_width is 2, so it selects the third element,
     * 2130969928. The value read at index 2 from attributes obtained with this array belongs to
     * that attribute.
     */
    public static final int[] CircleProgressView = { 2130969693, 2130969927, 2130969928 };
    public static final int IndexBar_indexBarPressBackground = 0;
    public static final int IndexBar_indexBarTextSize = 1;
    public static final int[] IndexBar = { 2130969503, 2130969504 };
    public static final int LrcView_lrcAnimationDuration = 0;
    public static final int LrcView_lrcCurrentTextColor = 1;
    public static final int LrcView_lrcDividerHeight = 2;
    public static final int LrcView_lrcLabel = 3;
    public static final int LrcView_lrcNormalTextColor = 4;
    public static final int LrcView_lrcNormalTextSize = 5;
    public static final int LrcView_lrcPadding = 6;
    public static final int LrcView_lrcPlayDrawable = 7;
    public static final int LrcView_lrcTextGravity = 8;
    public static final int LrcView_lrcTextSize = 9;
    public static final int LrcView_lrcTimeTextColor = 10;
    public static final int LrcView_lrcTimeTextSize = 11;
    public static final int LrcView_lrcTimelineColor = 12;
    public static final int LrcView_lrcTimelineHeight = 13;
    public static final int LrcView_lrcTimelineTextColor = 14;
    /**
     * Fifteen identifiers match indices 0 through 14; for example, LrcView_lrcLabel at index 3
     * points at 2130969701. An index of 15 or more falls outside the array.
     */
    public static final int[] LrcView = { 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712 };
    public static final int MaxHeightScrollView_max_height = 0;
    /**
     * A one-element array, so 0 is its only valid index.
     */
    public static final int[] MaxHeightScrollView = { 2130969812 };
    public static final int MaxLimitRecyclerView_limit_maxHeight = 0;
    public static final int MaxLimitRecyclerView_limit_maxWidth = 1;
    public static final int[] MaxLimitRecyclerView = { 2130969672, 2130969673 };
    public static final int MaxTextView_maxWidthRation = 0;
    public static final int[] MaxTextView = { 2130969811 };
    public static final int PorterImageView_siShape = 0;
    public static final int[] PorterImageView = { 2130970074 };
    public static final int ShineButton_allow_random_color = 0;
    public static final int ShineButton_big_shine_color = 1;
    public static final int ShineButton_btn_color = 2;
    public static final int ShineButton_btn_fill_color = 3;
    public static final int ShineButton_click_animation_duration = 4;
    public static final int ShineButton_enable_flashing = 5;
    public static final int ShineButton_shine_animation_duration = 6;
    public static final int ShineButton_shine_count = 7;
    public static final int ShineButton_shine_distance_multiple = 8;
    public static final int ShineButton_shine_size = 9;
    public static final int ShineButton_shine_turn_angle = 10;
    public static final int ShineButton_small_shine_color = 11;
    public static final int ShineButton_small_shine_offset_angle = 12;
    /**
     * Thirteen entries match indices 0 to 12; for example, ShineButton_shine_count at 7 points to
     * 2130970057.
     */
    public static final int[] ShineButton = { 2130968622, 2130968703, 2130968991, 2130968992, 2130969102, 2130969315, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970090, 2130970091 };

    private R$styleable() {
    }
}
