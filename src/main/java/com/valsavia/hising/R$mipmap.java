/*
 * Gives int identifiers to ten mipmap images, with values running consecutively from 2131623936 to
 * 2131623945 in alphabetical name order.
 */
package com.valsavia.hising;

public final class R$mipmap {
    public static final int bg_sing_save_success = 2131623936;
    public static final int bg_voice_align = 2131623937;
    public static final int ic_launcher = 2131623938;
    public static final int ic_play_pause_gray = 2131623939;
    public static final int ic_play_start_gray = 2131623940;
    public static final int ic_share_session = 2131623941;
    public static final int ic_share_timeline = 2131623942;
    public static final int ic_voice_align_left = 2131623943;
    public static final int ic_voice_align_right = 2131623944;
    public static final int ic_voice_align_thumb = 2131623945;

    /**
     * The private constructor blocks instances; read the fields statically.
     */
    private R$mipmap() {
    }
}
