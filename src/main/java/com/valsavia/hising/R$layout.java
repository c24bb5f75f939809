/*
 * Maps each layout resource name of the app to a fixed int identifier, so other code can name a
 * layout through a checked Java field instead of a raw number. The class has only public static
 * final int fields and no behaviour: nothing calls into it, and it is only read. Fields run in
 * alphabetical order of name, and their values rise with that order but leave gaps. Because every
 * field is a compile-time constant, classes that read one keep a copy of its value from when they
 * were built, so a changed value here only reaches code rebuilt against this class.
 */
package com.valsavia.hising;

/**
 * Declared final and given a private constructor at the end, so it can be neither subclassed nor
 * instantiated; every use is a static read such as R$layout.activity_main.
 */
public final class R$layout {
    /**
     * The activity_ names form the first alphabetical group, starting at 2131492892 and climbing
     * by one per field until the first hole. The prefix is part of the name itself, so a lookup
     * must use the full name exactly as written here, including any unusual spelling.
     */
    public static final int activity_add_demo = 2131492892;
    public static final int activity_add_my_sound = 2131492893;
    public static final int activity_add_myvideo = 2131492894;
    public static final int activity_agentweb = 2131492895;
    public static final int activity_audit_detail = 2131492896;
    public static final int activity_banner_pic_detail = 2131492897;
    public static final int activity_banner_pop_detail = 2131492898;
    public static final int activity_brand_demo_search = 2131492899;
    public static final int activity_brand_detail = 2131492900;
    /**
     * The value jumps from 2131492900 on the line above to 2131492902, so 2131492901 belongs to no
     * field in this class. Neighbouring names therefore need not have neighbouring values, and no
     * ID should be worked out from another by adding or subtracting an offset.
     */
    public static final int activity_certification_audit = 2131492902;
    public static final int activity_certification_list = 2131492903;
    public static final int activity_change_phone = 2131492904;
    public static final int activity_chat_black_list = 2131492905;
    public static final int activity_complete_sing = 2131492906;
    public static final int activity_demo_listened = 2131492907;
    public static final int activity_demo_search = 2131492908;
    public static final int activity_edit_brand_cover = 2131492909;
    public static final int activity_edit_brand_info = 2131492910;
    public static final int activity_edit_personal_info = 2131492911;
    /**
     * Another hole: activity_edit_personal_info holds 2131492911 and this field holds 2131492913,
     * so 2131492912 is skipped.
     */
    public static final int activity_fans_list = 2131492913;
    public static final int activity_free_offer = 2131492914;
    /**
     * The step from activity_free_offer at 2131492914 to 2131492920 skips six values at once. Gaps
     * of different sizes like this occur throughout the class, so the only reliable way to reach a
     * layout is by its field name.
     */
    public static final int activity_home_search_list = 2131492920;
    public static final int activity_homepage_setting = 2131492921;
    public static final int activity_login = 2131492924;
    public static final int activity_main = 2131492925;
    public static final int activity_my_album = 2131492927;
    public static final int activity_my_audition = 2131492928;
    public static final int activity_my_collect = 2131492929;
    public static final int activity_my_heard = 2131492930;
    public static final int activity_my_singer = 2131492931;
    public static final int activity_my_sound = 2131492932;
    public static final int activity_my_video = 2131492933;
    public static final int activity_other_homepage = 2131492934;
    public static final int activity_platform_audition = 2131492935;
    public static final int activity_platform_demo = 2131492936;
    public static final int activity_platform_demo_search = 2131492937;
    public static final int activity_preview_album = 2131492938;
    /**
     * The names ending in h and v, here and for myvideo below, are separate fields with separate
     * values. No field ties such a pair together, so code that chooses between them has to name
     * each one.
     */
    public static final int activity_preview_brand_videoh = 2131492939;
    public static final int activity_preview_brand_videov = 2131492940;
    public static final int activity_preview_chat_sound = 2131492941;
    public static final int activity_preview_myvideo = 2131492942;
    public static final int activity_preview_myvideoh = 2131492943;
    public static final int activity_preview_myvideov = 2131492944;
    public static final int activity_preview_sound = 2131492945;
    public static final int activity_preview_upload = 2131492946;
    public static final int activity_recent_visitors = 2131492947;
    /**
     * activity_recent_visitors1 is its own layout with its own value, 2131492948 against
     * 2131492947 for the name above. The trailing digit belongs to the name and is not an index,
     * so neither the name nor the value can be used to step from one to the other.
     */
    public static final int activity_recent_visitors1 = 2131492948;
    public static final int activity_register_new = 2131492949;
    public static final int activity_select_upload_type = 2131492950;
    public static final int activity_setting = 2131492952;
    public static final int activity_sing_demo = 2131492953;
    public static final int activity_sing_new = 2131492954;
    public static final int activity_sing_online = 2131492955;
    public static final int activity_sing_save_or_submit = 2131492956;
    public static final int activity_singer_audition_detail = 2131492957;
    public static final int activity_singer_detail = 2131492958;
    public static final int activity_splash = 2131492959;
    public static final int activity_statistics_activity = 2131492960;
    public static final int activity_statistics_singer = 2131492961;
    public static final int activity_submit_success = 2131492962;
    public static final int activity_team_statistics = 2131492963;
    public static final int activity_upload_scan = 2131492964;
    public static final int activity_user_auth = 2131492965;
    public static final int activity_user_certification = 2131492966;
    public static final int activity_watch_list = 2131492967;
    public static final int activity_webview = 2131492968;
    /**
     * After activity_webview at 2131492968, the next value is 2131493012, a gap of 44 that ends
     * the activity_ group. The custom_ names that follow keep the same ascending order.
     */
    public static final int custom_dialog_one_layout = 2131493012;
    public static final int custom_dialog_two_layout = 2131493013;
    public static final int custom_download_failed_dialog = 2131493014;
    public static final int custom_download_failed_two_dialog = 2131493015;
    public static final int custom_download_layout = 2131493016;
    /**
     * The dialog_ group holds values from 2131493044 up to 2131493127, ascending with several
     * holes. For example, 2131493047 is missing between dialog_audit_full and
     * dialog_cancel_exit_team.
     */
    public static final int dialog_add_black_second = 2131493044;
    public static final int dialog_apply_second = 2131493045;
    public static final int dialog_audit_full = 2131493046;
    public static final int dialog_cancel_exit_team = 2131493048;
    public static final int dialog_certifiaction_failed = 2131493052;
    public static final int dialog_certifiaction_full = 2131493053;
    public static final int dialog_clear_catch = 2131493054;
    public static final int dialog_clear_search_history = 2131493056;
    public static final int dialog_delete_comments = 2131493062;
    public static final int dialog_delete_record_sound = 2131493063;
    public static final int dialog_delete_second = 2131493064;
    public static final int dialog_edit_audit_refuse = 2131493065;
    public static final int dialog_edit_brand_introduce = 2131493066;
    public static final int dialog_edit_brand_name = 2131493067;
    public static final int dialog_edit_company = 2131493068;
    public static final int dialog_edit_gender = 2131493069;
    public static final int dialog_edit_introduce = 2131493070;
    public static final int dialog_edit_nick_name = 2131493071;
    public static final int dialog_edit_refuse_reason = 2131493072;
    public static final int dialog_edit_wechat = 2131493073;
    public static final int dialog_exit_brand_team = 2131493075;
    public static final int dialog_exit_team = 2131493077;
    /**
     * The dialog_fragment_ names sit inside the dialog_ group only because sorting goes by the
     * characters of each name. Layouts are grouped by spelling, not by how they are used.
     */
    public static final int dialog_fragment_audit_approve = 2131493078;
    public static final int dialog_fragment_audit_underway = 2131493079;
    public static final int dialog_fragment_center = 2131493080;
    public static final int dialog_fragment_common_notice = 2131493081;
    public static final int dialog_fragment_delete_community = 2131493082;
    public static final int dialog_fragment_go_wechat = 2131493083;
    public static final int dialog_fragment_login = 2131493084;
    public static final int dialog_fragment_report_tag = 2131493085;
    public static final int dialog_fragment_select_photo = 2131493086;
    public static final int dialog_fragment_share_scene = 2131493087;
    public static final int dialog_fragment_sing_tag = 2131493088;
    public static final int dialog_fragment_singer_info = 2131493089;
    public static final int dialog_fragment_user_info = 2131493090;
    public static final int dialog_invite_quota_full = 2131493092;
    public static final int dialog_invite_second = 2131493093;
    public static final int dialog_login_out = 2131493096;
    public static final int dialog_modify_chat_mode = 2131493097;
    /**
     * dialog_progress here holds 2131493100, while the style holder has a field of the same name
     * holding 2131887184. Both are plain int values, so passing one where the other is meant still
     * builds, and the mistake only shows when the resource is looked up.
     */
    public static final int dialog_progress = 2131493100;
    public static final int dialog_progress_mix = 2131493101;
    public static final int dialog_quota_full = 2131493104;
    public static final int dialog_send_email_success = 2131493105;
    public static final int dialog_show_cancel_submit = 2131493106;
    public static final int dialog_show_common = 2131493107;
    public static final int dialog_show_improve_info = 2131493113;
    public static final int dialog_show_login = 2131493114;
    public static final int dialog_show_login_chat = 2131493115;
    public static final int dialog_show_lr = 2131493116;
    public static final int dialog_show_lr_second = 2131493117;
    public static final int dialog_show_permission = 2131493118;
    public static final int dialog_show_self_price = 2131493119;
    public static final int dialog_show_submit_audio = 2131493120;
    public static final int dialog_show_system_notice = 2131493121;
    public static final int dialog_show_tag = 2131493122;
    public static final int dialog_show_tip = 2131493123;
    public static final int dialog_singer_audition_detail = 2131493124;
    public static final int dialog_user_auth_success = 2131493125;
    public static final int dialog_user_protocol = 2131493126;
    public static final int dialog_wechat_subscribe = 2131493127;
    /**
     * The names from downloading_layout to empty_general_center_layout fall between the dialog_
     * and fragment_ groups in plain alphabetical order; their values run 2131493129 to 2131493132,
     * with 2131493128 skipped before them.
     */
    public static final int downloading_layout = 2131493129;
    public static final int empty_fans_layout = 2131493130;
    public static final int empty_follower_layout = 2131493131;
    public static final int empty_general_center_layout = 2131493132;
    /**
     * The fragment_ group starts at 2131493143, eleven above empty_general_center_layout at
     * 2131493132. Inside the group, single values are skipped too, such as 2131493149 and
     * 2131493152 to 2131493153.
     */
    public static final int fragment_add_sound_cover = 2131493143;
    public static final int fragment_adopt_audition = 2131493144;
    public static final int fragment_brand_invite = 2131493145;
    public static final int fragment_brand_list = 2131493146;
    public static final int fragment_brand_list_demo = 2131493147;
    public static final int fragment_brand_member = 2131493148;
    public static final int fragment_edit_brand_cover = 2131493150;
    public static final int fragment_edit_personal_cover = 2131493151;
    public static final int fragment_home = 2131493154;
    public static final int fragment_home_brand = 2131493155;
    public static final int fragment_home_complete = 2131493156;
    public static final int fragment_home_search_song = 2131493157;
    public static final int fragment_home_sing = 2131493158;
    public static final int fragment_home_singer = 2131493159;
    public static final int fragment_invite_follow = 2131493161;
    public static final int fragment_invite_members = 2131493163;
    public static final int fragment_mine = 2131493164;
    public static final int fragment_my_audition = 2131493165;
    public static final int fragment_my_brand_list = 2131493166;
    public static final int fragment_my_collect = 2131493167;
    public static final int fragment_my_demo = 2131493168;
    public static final int fragment_my_heard = 2131493169;
    public static final int fragment_my_singer = 2131493170;
    public static final int fragment_my_team = 2131493171;
    public static final int fragment_offline_sing = 2131493172;
    public static final int fragment_onsite = 2131493173;
    public static final int fragment_platform_brand_demo = 2131493174;
    public static final int fragment_publish_sing = 2131493175;
    public static final int fragment_share_sing = 2131493176;
    public static final int fragment_sing_detail_share = 2131493178;
    public static final int fragment_sing_new = 2131493179;
    public static final int fragment_singer_ta_audition = 2131493180;
    public static final int fragment_singers_audition = 2131493181;
    public static final int fragment_singers_collect = 2131493182;
    public static final int fragment_singers_share = 2131493183;
    /**
     * The item_ group begins at 2131493206, 23 above the last fragment_ value of 2131493183. Its
     * order is strictly alphabetical, so item_find_singer comes before item_my_audition whatever
     * the screens they serve.
     */
    public static final int item_area_code = 2131493206;
    public static final int item_brand_demo = 2131493207;
    public static final int item_brand_detail = 2131493208;
    public static final int item_demo_share_person = 2131493209;
    public static final int item_demo_shared = 2131493210;
    public static final int item_find_singer = 2131493212;
    public static final int item_home_select_style = 2131493215;
    public static final int item_mixing_type = 2131493217;
    public static final int item_my_audition = 2131493218;
    public static final int item_my_collect = 2131493219;
    public static final int item_my_demo = 2131493220;
    public static final int item_my_heard = 2131493221;
    public static final int item_my_singer = 2131493222;
    public static final int item_my_singers_collect = 2131493223;
    public static final int item_my_singers_share = 2131493224;
    public static final int item_platform_sing_item = 2131493225;
    public static final int item_select_my_audition = 2131493226;
    public static final int item_select_share_person = 2131493227;
    public static final int item_select_tag = 2131493228;
    public static final int item_share_scene = 2131493229;
    public static final int item_singer_audition = 2131493230;
    public static final int item_singer_audition_submit = 2131493231;
    public static final int item_singer_audition_version = 2131493232;
    public static final int item_singer_collect = 2131493233;
    public static final int item_singer_share = 2131493234;
    public static final int item_singers_audition = 2131493235;
    public static final int item_statistics_activity = 2131493236;
    public static final int item_statistics_pie = 2131493237;
    public static final int item_statistics_singer = 2131493238;
    public static final int jz_layout_mystd = 2131493247;
    /**
     * The layout_ group, the longest in the class, runs from 2131493249 to 2131493340. Its names
     * share the prefix only, so related layouts such as the audit, certification and home items
     * are spread across it by spelling.
     */
    public static final int layout_audit_ability_item = 2131493249;
    public static final int layout_audit_platform_item = 2131493250;
    public static final int layout_audit_tag_item = 2131493251;
    public static final int layout_center_dynamic_item = 2131493255;
    public static final int layout_certification_pic = 2131493256;
    public static final int layout_certifycation_ability_item = 2131493257;
    public static final int layout_certifycation_platform_item = 2131493258;
    public static final int layout_empty_home = 2131493260;
    public static final int layout_empty_home_search = 2131493261;
    public static final int layout_empty_homepage = 2131493262;
    public static final int layout_empty_list = 2131493263;
    public static final int layout_home_search_item = 2131493266;
    public static final int layout_home_tab_text = 2131493267;
    public static final int layout_item_all_brand = 2131493268;
    public static final int layout_item_arrangment = 2131493269;
    public static final int layout_item_audit_pic = 2131493270;
    public static final int layout_item_audition_select = 2131493271;
    public static final int layout_item_banner_pop = 2131493272;
    public static final int layout_item_brand_manager = 2131493273;
    public static final int layout_item_brand_member = 2131493274;
    public static final int layout_item_chat_black = 2131493275;
    public static final int layout_item_comments = 2131493276;
    public static final int layout_item_home_brand = 2131493278;
    public static final int layout_item_home_brand_new = 2131493279;
    public static final int layout_item_home_publish_sing = 2131493280;
    public static final int layout_item_home_publish_sing_new = 2131493281;
    public static final int layout_item_home_recommend = 2131493282;
    public static final int layout_item_home_sing = 2131493283;
    public static final int layout_item_home_sing_new = 2131493284;
    public static final int layout_item_home_singer = 2131493285;
    public static final int layout_item_home_singer_new = 2131493286;
    public static final int layout_item_homepage_album = 2131493287;
    public static final int layout_item_homepage_onsite = 2131493288;
    public static final int layout_item_homepage_other = 2131493289;
    public static final int layout_item_homepage_sound = 2131493290;
    public static final int layout_item_homepage_team = 2131493291;
    public static final int layout_item_homepage_video = 2131493292;
    public static final int layout_item_invite_follow = 2131493293;
    public static final int layout_item_invite_member = 2131493296;
    /**
     * layout_item_label through layout_item_label4 hold the consecutive values 2131493297 to
     * 2131493300. Nothing in the class guarantees that run, so code needing one of them should
     * still name its field rather than count from the first.
     */
    public static final int layout_item_label = 2131493297;
    public static final int layout_item_label2 = 2131493298;
    public static final int layout_item_label3 = 2131493299;
    public static final int layout_item_label4 = 2131493300;
    public static final int layout_item_myalbum = 2131493301;
    public static final int layout_item_mybrand = 2131493302;
    public static final int layout_item_mysound = 2131493303;
    public static final int layout_item_myvideo = 2131493304;
    public static final int layout_item_platform_brand_demo = 2131493305;
    public static final int layout_item_platform_personal_demo = 2131493306;
    public static final int layout_item_play_home_bottom = 2131493307;
    public static final int layout_item_preview_sound = 2131493308;
    public static final int layout_item_recommend = 2131493309;
    public static final int layout_item_recommend_cover = 2131493310;
    public static final int layout_item_recommend_media = 2131493311;
    public static final int layout_item_search_brand = 2131493313;
    public static final int layout_item_search_singer = 2131493314;
    public static final int layout_item_select_person = 2131493315;
    public static final int layout_item_select_year = 2131493316;
    public static final int layout_item_share_sing_team = 2131493318;
    public static final int layout_item_sing = 2131493319;
    public static final int layout_item_sing_arrangment = 2131493320;
    public static final int layout_item_sing_new = 2131493321;
    public static final int layout_item_sing_public_pop = 2131493322;
    public static final int layout_login_account_item = 2131493323;
    public static final int layout_publish_pic = 2131493325;
    public static final int layout_publish_top_bar = 2131493326;
    public static final int layout_search_sing_item = 2131493327;
    public static final int layout_search_tab_text = 2131493328;
    public static final int layout_sing_tab_text = 2131493329;
    public static final int layout_statistics_table = 2131493330;
    public static final int layout_tab_common = 2131493331;
    public static final int layout_tab_common1 = 2131493332;
    public static final int layout_tab_homepage = 2131493333;
    public static final int layout_tab_invite = 2131493334;
    public static final int layout_tab_sing_share = 2131493335;
    public static final int layout_tab_text = 2131493336;
    public static final int layout_top_bar = 2131493337;
    public static final int layout_top_bar_black = 2131493338;
    public static final int layout_top_bar_white = 2131493339;
    public static final int layout_user_audit_item = 2131493340;
    /**
     * The list_item_ names take the consecutive values 2131493342 to 2131493348, just after the
     * layout_ group ends at 2131493340.
     */
    public static final int list_item_activity_complete = 2131493342;
    public static final int list_item_brand_visitors = 2131493343;
    public static final int list_item_community = 2131493344;
    public static final int list_item_demo_listened = 2131493345;
    public static final int list_item_fans = 2131493346;
    public static final int list_item_recent_visitors = 2131493347;
    public static final int list_item_watch = 2131493348;
    /**
     * my_camera at 2131493422 comes 74 values after list_item_watch at 2131493348, the widest gap
     * between two neighbouring fields in this class.
     */
    public static final int my_camera = 2131493422;
    public static final int pickerview_personal_address_layout = 2131493444;
    public static final int pickerview_submit_address_layout = 2131493445;
    public static final int platform_more_bottom_info_layout = 2131493447;
    /**
     * The pop_ group covers 2131493448 to 2131493480 and sorts each name by its full spelling. So
     * pop_layout_guide comes before pop_layout_guide1, and all five guide names hold the
     * consecutive values 2131493465 to 2131493469.
     */
    public static final int pop_add_cover = 2131493448;
    public static final int pop_ccho_tuning = 2131493449;
    public static final int pop_chat_black_more = 2131493450;
    public static final int pop_choose_brand_master = 2131493453;
    public static final int pop_choose_recommend_person = 2131493454;
    public static final int pop_demo_more_action = 2131493455;
    public static final int pop_home_brand_select = 2131493458;
    public static final int pop_home_select = 2131493459;
    public static final int pop_home_singer_select = 2131493460;
    public static final int pop_homepage_add_pic = 2131493461;
    public static final int pop_homepage_more_action = 2131493462;
    public static final int pop_invite_team = 2131493463;
    public static final int pop_layout_guide = 2131493465;
    public static final int pop_layout_guide1 = 2131493466;
    public static final int pop_layout_guide2 = 2131493467;
    public static final int pop_layout_guide3 = 2131493468;
    public static final int pop_layout_guide4 = 2131493469;
    public static final int pop_login_more_account = 2131493470;
    public static final int pop_onsite_more_action = 2131493474;
    public static final int pop_preview_more_action = 2131493475;
    public static final int pop_select_area_code = 2131493476;
    public static final int pop_select_upload_type = 2131493477;
    public static final int pop_select_year = 2131493478;
    public static final int pop_sing_bottom = 2131493479;
    public static final int pop_sing_public_sing = 2131493480;
    /**
     * share_more_bottom_info_layout at 2131493513 comes 33 above the last pop_ value of
     * 2131493480, another sign that values follow names and not a fixed stride.
     */
    public static final int share_more_bottom_info_layout = 2131493513;
    /**
     * This is the last and largest value in the class, 2131493518. All values here stay below
     * Integer.MAX_VALUE, 2147483647, but are close enough that adding a large offset to one would
     * overflow into a negative int.
     */
    public static final int tagflow_search_history = 2131493518;

    /**
     * Private and empty, so no instance can be created from outside; the fields are reached only
     * through the class name.
     */
    private R$layout() {
    }
}
