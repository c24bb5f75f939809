/*
 * Declares named int constants for view identifiers as public static final fields of one final
 * class that has no instances and no methods. The values are all written out as literals, so
 * nothing is computed at run time and the fields are the only state. Each field is a compile-time
 * constant, so Java copies its value into any class that refers to it; a changed value reaches
 * those classes only after they are recompiled. Any code that compares ids can only tell two
 * constants apart by value, so values must stay distinct within this class.
 */
package com.valsavia.hising;

/**
 * The class is final, so no subclass can add or hide constants. Every member below is static, so
 * the class works only as a namespace and is never instantiated.
 */
public final class R$id {
  /**
   * Each field from here down is public static final with a literal initializer, which makes it a
   * compile-time constant. That lets it serve as a case label in a switch on an id, where a field
   * that was not constant would be rejected. It also means the value is copied into referencing
   * code at compile time rather than looked up here at run time.
   */
  public static final int accompanyVolumeSeekBar = 0x7f09004a;

  /**
   * accountLogoutLayout and accountLogoutText share a prefix but hold different values (0x7f09004b
   * and 0x7f09004c). A check against one never matches the other.
   */
  public static final int accountLogoutLayout = 0x7f09004b;

  public static final int accountLogoutText = 0x7f09004c;

  public static final int activityNameText = 0x7f090064;

  public static final int adoptCountText = 0x7f090067;

  public static final int afreshText = 0x7f090068;

  public static final int allText = 0x7f09006e;

  public static final int appbar = 0x7f090077;

  public static final int auditionCountText = 0x7f090080;

  public static final int auditionSeekBar = 0x7f090081;

  public static final int auditionSubmitInfoText = 0x7f090082;

  public static final int auditionSubmitTimeText = 0x7f090083;

  public static final int auditionVersionInfoText = 0x7f090084;

  public static final int auditionVersionRecyclerView = 0x7f090085;

  /**
   * back and back_tiny are separate constants with different values (0x7f09008c and 0x7f09008d).
   * Code that tests for back does not also catch back_tiny.
   */
  public static final int back = 0x7f09008c;

  public static final int back_tiny = 0x7f09008d;

  public static final int badgeText = 0x7f09008e;

  public static final int banner = 0x7f09008f;

  public static final int battery_level = 0x7f09009b;

  public static final int battery_time_layout = 0x7f09009c;

  public static final int bg_location_audio = 0x7f0900a1;

  public static final int bg_recorded_audio = 0x7f0900a2;

  public static final int bg_step1 = 0x7f0900a3;

  public static final int bg_step2 = 0x7f0900a4;

  public static final int bottom = 0x7f0900a6;

  public static final int bottom_progress = 0x7f0900a9;

  public static final int bottom_seek_progress = 0x7f0900aa;

  public static final int btn_action_commit = 0x7f0900b6;

  /**
   * The entries follow case-sensitive character order by name, and the values rise in that same
   * order. For example, cacheSizeText (0x7f0900bd) comes before cancelText (0x7f0900c1) because
   * 'c' sorts before 'n' at the third character.
   */
  public static final int cacheSizeText = 0x7f0900bd;

  public static final int cancelText = 0x7f0900c1;

  public static final int cb_agree = 0x7f0900c6;

  public static final int center = 0x7f0900c8;

  public static final int changeEmailLayout = 0x7f0900d1;

  public static final int changePhoneLayout = 0x7f0900d2;

  public static final int changePhoneText = 0x7f0900d3;

  public static final int cl_ability = 0x7f0900ea;

  public static final int cl_action_more = 0x7f0900eb;

  public static final int cl_activity = 0x7f0900ec;

  public static final int cl_agent_communication = 0x7f0900ed;

  public static final int cl_album = 0x7f0900ee;

  public static final int cl_audio = 0x7f0900ef;

  public static final int cl_audit = 0x7f0900f0;

  public static final int cl_camera = 0x7f0900f1;

  public static final int cl_certification = 0x7f0900f2;

  public static final int cl_check = 0x7f0900f3;

  public static final int cl_company = 0x7f0900f4;

  public static final int cl_content = 0x7f0900f5;

  public static final int cl_cooperation = 0x7f0900f6;

  public static final int cl_cover = 0x7f0900f7;

  public static final int cl_email = 0x7f0900f8;

  public static final int cl_empty = 0x7f0900f9;

  public static final int cl_gender = 0x7f0900fa;

  public static final int cl_good = 0x7f0900fb;

  public static final int cl_header = 0x7f090100;

  public static final int cl_in_black = 0x7f090101;

  public static final int cl_independent_communication = 0x7f090102;

  public static final int cl_info = 0x7f090103;

  public static final int cl_introduce = 0x7f090104;

  public static final int cl_invite_team = 0x7f090106;

  public static final int cl_inviter = 0x7f090107;

  public static final int cl_lang = 0x7f090108;

  public static final int cl_listen = 0x7f090109;

  public static final int cl_local = 0x7f09010a;

  public static final int cl_local_audio = 0x7f09010b;

  public static final int cl_location_audio = 0x7f09010c;

  public static final int cl_master = 0x7f09010d;

  public static final int cl_music = 0x7f09010f;

  public static final int cl_name = 0x7f090110;

  public static final int cl_offline = 0x7f090111;

  public static final int cl_online = 0x7f090112;

  public static final int cl_pic = 0x7f090113;

  public static final int cl_play = 0x7f090114;

  public static final int cl_recommend_activity = 0x7f090115;

  public static final int cl_record_audio = 0x7f090116;

  public static final int cl_recorded_audio = 0x7f090117;

  public static final int cl_recording_audio = 0x7f090118;

  public static final int cl_refuse_reason = 0x7f090119;

  public static final int cl_reply = 0x7f09011a;

  public static final int cl_scan = 0x7f09011c;

  public static final int cl_search = 0x7f09011d;

  public static final int cl_search_history = 0x7f09011e;

  public static final int cl_select_person = 0x7f09011f;

  public static final int cl_self_price = 0x7f090120;

  public static final int cl_share_name = 0x7f090122;

  public static final int cl_singer = 0x7f090123;

  public static final int cl_sound = 0x7f090124;

  public static final int cl_star = 0x7f090125;

  public static final int cl_style = 0x7f090126;

  public static final int cl_style_label = 0x7f090127;

  public static final int cl_video = 0x7f090129;

  public static final int cl_wechat = 0x7f09012a;

  public static final int cl_weixin = 0x7f09012b;

  public static final int clarity = 0x7f09012d;

  public static final int clearCacheLayout = 0x7f09012e;

  public static final int clear_progress = 0x7f09012f;

  public static final int codeEdit = 0x7f090137;

  public static final int collapsingToolbar = 0x7f090139;

  public static final int collectTimeText = 0x7f09013a;

  public static final int companyEdit = 0x7f09013d;

  public static final int confirmRadio = 0x7f09013f;

  /**
   * confirmText and confirmText_one are distinct ids whose values differ by one (0x7f090140 and
   * 0x7f090141). Because the values are consecutive, mixing up the two names produces no error,
   * only a lookup of the wrong id.
   */
  public static final int confirmText = 0x7f090140;

  public static final int confirmText_one = 0x7f090141;

  public static final int contentText = 0x7f090147;

  public static final int cooperationRadioGroup = 0x7f090159;

  public static final int countDownText = 0x7f09015c;

  public static final int current = 0x7f09015e;

  public static final int currentLimitText = 0x7f09015f;

  public static final int deleteOrSubmitLayout = 0x7f090170;

  public static final int deleteVersionText = 0x7f090171;

  public static final int dialog_progress_img = 0x7f09017f;

  public static final int el_info = 0x7f0901a5;

  public static final int el_name = 0x7f0901a6;

  public static final int emailEdit = 0x7f0901a8;

  public static final int emailText = 0x7f0901a9;

  public static final int et_amount = 0x7f0901b4;

  public static final int et_code = 0x7f0901b5;

  public static final int et_content = 0x7f0901b6;

  public static final int et_input = 0x7f0901b7;

  public static final int et_magnum = 0x7f0901b8;

  public static final int et_mailbox = 0x7f0901b9;

  public static final int et_phone = 0x7f0901bb;

  public static final int et_phone_number = 0x7f0901bc;

  public static final int et_rate = 0x7f0901bd;

  public static final int et_real_name = 0x7f0901be;

  public static final int et_refuse_reason = 0x7f0901bf;

  public static final int et_search = 0x7f0901c0;

  public static final int et_stage_name = 0x7f0901c1;

  public static final int et_username = 0x7f0901c2;

  /**
   * flParent sorts before fl_cover because uppercase 'P' (0x50) comes before '_' (0x5f) in
   * character order. A new name is placed by the same case-sensitive rule.
   */
  public static final int flParent = 0x7f0901e1;

  public static final int fl_cover = 0x7f0901e2;

  public static final int fl_my_container = 0x7f0901e3;

  /**
   * fl_parent (0x7f0901e4) and flParent (0x7f0901e1) differ only in spelling style but are
   * separate constants. Swapping one for the other gives a different id.
   */
  public static final int fl_parent = 0x7f0901e4;

  public static final int fl_song = 0x7f0901e5;

  public static final int fl_top = 0x7f0901e6;

  public static final int flexbox_layout = 0x7f0901ea;

  public static final int flexbox_style = 0x7f0901eb;

  public static final int followHintText = 0x7f0901f4;

  public static final int followStatusText = 0x7f0901f5;

  public static final int fullscreen = 0x7f090203;

  public static final int goWechatLayout = 0x7f090208;

  public static final int homeTabLayout = 0x7f090235;

  public static final int homeViewPager = 0x7f090236;

  public static final int id_flowlayout = 0x7f09023d;

  public static final int il_pics = 0x7f090241;

  public static final int im_accept = 0x7f090242;

  public static final int im_active = 0x7f090243;

  public static final int im_activity_chat_status = 0x7f090244;

  public static final int im_add = 0x7f090246;

  public static final int im_add_cover = 0x7f090247;

  public static final int im_add_sound = 0x7f090248;

  public static final int im_add_video = 0x7f090249;

  public static final int im_address = 0x7f09024a;

  public static final int im_agent = 0x7f09024b;

  public static final int im_agent_communication = 0x7f09024c;

  public static final int im_agent_status = 0x7f09024d;

  public static final int im_anim = 0x7f09024e;

  public static final int im_anim_gif = 0x7f09024f;

  public static final int im_anim_normal = 0x7f090250;

  public static final int im_audit_status = 0x7f090251;

  public static final int im_avatar = 0x7f090252;

  public static final int im_back = 0x7f090253;

  public static final int im_banner_icon = 0x7f090254;

  public static final int im_begin_center = 0x7f090255;

  public static final int im_bg = 0x7f090256;

  public static final int im_brand_header = 0x7f090258;

  public static final int im_can_deduction = 0x7f090259;

  public static final int im_can_wiggle = 0x7f09025a;

  public static final int im_cant_deduction = 0x7f09025b;

  public static final int im_cant_wiggle = 0x7f09025c;

  public static final int im_check = 0x7f09025e;

  public static final int im_choose = 0x7f09025f;

  public static final int im_choose_female = 0x7f090260;

  public static final int im_choose_male = 0x7f090261;

  public static final int im_clear = 0x7f090262;

  public static final int im_close = 0x7f090263;

  public static final int im_collect = 0x7f090264;

  public static final int im_comment = 0x7f090265;

  public static final int im_company = 0x7f090266;

  public static final int im_cover = 0x7f090267;

  public static final int im_cover_delete = 0x7f090268;

  public static final int im_dont_accept = 0x7f090269;

  public static final int im_download = 0x7f09026a;

  public static final int im_ear_back = 0x7f09026b;

  public static final int im_edit = 0x7f09026c;

  public static final int im_empty = 0x7f09026d;

  public static final int im_expand = 0x7f09026e;

  public static final int im_focus = 0x7f09026f;

  public static final int im_follow_add = 0x7f090270;

  public static final int im_gender = 0x7f090271;

  public static final int im_gif = 0x7f090272;

  public static final int im_go = 0x7f090273;

  public static final int im_good = 0x7f090274;

  public static final int im_guide = 0x7f090276;

  public static final int im_header = 0x7f090277;

  public static final int im_history_clear = 0x7f090278;

  public static final int im_home = 0x7f090279;

  public static final int im_independent_communication = 0x7f09027a;

  public static final int im_ing_center = 0x7f09027b;

  public static final int im_intro_left = 0x7f09027d;

  public static final int im_like = 0x7f09027f;

  public static final int im_local_play_audio = 0x7f090280;

  public static final int im_location = 0x7f090281;

  public static final int im_location_delete = 0x7f090282;

  public static final int im_logo = 0x7f090283;

  public static final int im_mark = 0x7f090284;

  public static final int im_master = 0x7f090285;

  public static final int im_mine = 0x7f090286;

  public static final int im_more = 0x7f090287;

  public static final int im_more_code = 0x7f090288;

  public static final int im_msg = 0x7f090289;

  public static final int im_music_anim = 0x7f09028a;

  public static final int im_music_play = 0x7f09028b;

  public static final int im_name = 0x7f09028c;

  public static final int im_next = 0x7f09028d;

  public static final int im_normal = 0x7f09028e;

  public static final int im_notice = 0x7f09028f;

  public static final int im_offline = 0x7f090290;

  public static final int im_online = 0x7f090291;

  public static final int im_person_agent = 0x7f090292;

  public static final int im_person_singer = 0x7f090293;

  public static final int im_pic = 0x7f090294;

  public static final int im_pic_next = 0x7f090295;

  public static final int im_play = 0x7f090296;

  public static final int im_play_audio = 0x7f090297;

  public static final int im_play_location = 0x7f090298;

  public static final int im_play_status = 0x7f090299;

  public static final int im_producer_next = 0x7f09029a;

  public static final int im_public_sing = 0x7f09029b;

  public static final int im_publish = 0x7f09029c;

  public static final int im_question = 0x7f09029d;

  public static final int im_rate = 0x7f09029e;

  public static final int im_rate_right = 0x7f09029f;

  public static final int im_recommend = 0x7f0902a0;

  public static final int im_recommend_avatar = 0x7f0902a1;

  public static final int im_recommend_official_mark = 0x7f0902a2;

  public static final int im_record = 0x7f0902a3;

  public static final int im_recording = 0x7f0902a4;

  public static final int im_remuneration = 0x7f0902a5;

  public static final int im_remuneration_right = 0x7f0902a6;

  /**
   * im_sacn and im_scan are two independent constants with consecutive values, 0x7f0902a7 and
   * 0x7f0902a8. Neither is an alias of the other, and both names are used exactly as written.
   */
  public static final int im_sacn = 0x7f0902a7;

  public static final int im_scan = 0x7f0902a8;

  public static final int im_scan_video = 0x7f0902a9;

  public static final int im_search = 0x7f0902aa;

  public static final int im_select = 0x7f0902ab;

  public static final int im_select_personal = 0x7f0902ac;

  public static final int im_select_ta = 0x7f0902ad;

  public static final int im_set_master = 0x7f0902b1;

  public static final int im_setting = 0x7f0902b2;

  public static final int im_shade = 0x7f0902b3;

  public static final int im_share = 0x7f0902b4;

  public static final int im_show_more = 0x7f0902b5;

  public static final int im_sing_status = 0x7f0902b6;

  public static final int im_singer = 0x7f0902b7;

  public static final int im_singer_header = 0x7f0902b8;

  public static final int im_singer_next = 0x7f0902b9;

  public static final int im_singer_status = 0x7f0902ba;

  public static final int im_sound_delete = 0x7f0902bb;

  public static final int im_sound_next = 0x7f0902bd;

  public static final int im_star = 0x7f0902be;

  public static final int im_star_marker = 0x7f0902bf;

  public static final int im_star_select = 0x7f0902c0;

  public static final int im_status = 0x7f0902c1;

  public static final int im_style_select = 0x7f0902c2;

  public static final int im_submit_certification = 0x7f0902c3;

  public static final int im_tone_down = 0x7f0902c4;

  public static final int im_tone_up = 0x7f0902c5;

  public static final int im_top = 0x7f0902c6;

  public static final int im_top_bg = 0x7f0902c7;

  public static final int im_top_pic = 0x7f0902c8;

  public static final int im_transfer = 0x7f0902c9;

  public static final int im_video_cover = 0x7f0902ca;

  public static final int im_video_delete = 0x7f0902cb;

  public static final int im_video_next = 0x7f0902cc;

  public static final int im_voice_delete = 0x7f0902cd;

  public static final int im_voice_left = 0x7f0902ce;

  public static final int im_voice_right = 0x7f0902cf;

  public static final int im_weixin = 0x7f0902d0;

  public static final int im_weixin_video = 0x7f0902d1;

  public static final int im_year = 0x7f0902d2;

  public static final int img_action_more = 0x7f0902e3;

  public static final int img_dynamic_hide = 0x7f0902e4;

  public static final int img_share = 0x7f0902e6;

  public static final int img_three_ellipses = 0x7f0902e7;

  public static final int iv_bg = 0x7f0902fd;

  public static final int iv_cover = 0x7f0902fe;

  public static final int iv_play_status = 0x7f090302;

  public static final int iv_search = 0x7f090305;

  public static final int iv_singing_status = 0x7f090306;

  public static final int iv_singing_wave = 0x7f090307;

  public static final int iv_singing_wave1 = 0x7f090308;

  public static final int iv_singing_wave2 = 0x7f090309;

  public static final int iv_singing_wave3 = 0x7f09030a;

  public static final int iv_wave = 0x7f09030b;

  public static final int iv_wave3 = 0x7f09030c;

  public static final int iv_wave_1 = 0x7f09030d;

  public static final int iv_wave_2 = 0x7f09030e;

  public static final int labels = 0x7f09031f;

  public static final int labelsView = 0x7f090320;

  public static final int layout_bottom = 0x7f090324;

  public static final int layout_top = 0x7f090328;

  public static final int lc_line = 0x7f09032a;

  public static final int left = 0x7f09032b;

  public static final int limitLayout = 0x7f090331;

  /**
   * line1, line2 and line3 hold three consecutive values, 0x7f090334 through 0x7f090336. They are
   * unrelated to view_line1 further down, which has its own value.
   */
  public static final int line1 = 0x7f090334;

  public static final int line2 = 0x7f090335;

  public static final int line3 = 0x7f090336;

  public static final int line_delete = 0x7f090337;

  public static final int line_report = 0x7f090339;

  public static final int line_sound_tag = 0x7f09033d;

  public static final int line_style_tag = 0x7f09033e;

  public static final int liv_letters = 0x7f090343;

  public static final int ll_action = 0x7f090344;

  public static final int ll_activity_chat_num = 0x7f090345;

  public static final int ll_add = 0x7f090346;

  public static final int ll_add_pic = 0x7f090347;

  public static final int ll_add_sound = 0x7f090348;

  public static final int ll_add_video = 0x7f090349;

  public static final int ll_agent_info = 0x7f09034a;

  public static final int ll_appbar = 0x7f09034d;

  public static final int ll_audio = 0x7f09034e;

  public static final int ll_bottom = 0x7f090351;

  public static final int ll_certification = 0x7f090352;

  public static final int ll_change = 0x7f090353;

  public static final int ll_chat = 0x7f090354;

  public static final int ll_check_recommend = 0x7f090355;

  public static final int ll_click = 0x7f090356;

  public static final int ll_content = 0x7f090357;

  public static final int ll_cooperate_count = 0x7f090358;

  public static final int ll_data = 0x7f090359;

  public static final int ll_describe = 0x7f09035b;

  public static final int ll_double_click = 0x7f09035c;

  public static final int ll_echo_tuning = 0x7f09035d;

  public static final int ll_edit_info = 0x7f09035e;

  public static final int ll_expand = 0x7f09035f;

  public static final int ll_fans = 0x7f090360;

  public static final int ll_female = 0x7f090361;

  public static final int ll_finish = 0x7f090362;

  public static final int ll_follow = 0x7f090363;

  public static final int ll_follow_click = 0x7f090364;

  public static final int ll_gender = 0x7f090365;

  public static final int ll_home = 0x7f090367;

  public static final int ll_indicator = 0x7f090369;

  public static final int ll_intro = 0x7f09036b;

  public static final int ll_lang = 0x7f09036c;

  public static final int ll_lead_singing = 0x7f09036d;

  public static final int ll_line1 = 0x7f09036e;

  public static final int ll_listen_count = 0x7f09036f;

  public static final int ll_listened = 0x7f090370;

  public static final int ll_login_count = 0x7f090371;

  public static final int ll_male = 0x7f090372;

  public static final int ll_master_name = 0x7f090373;

  public static final int ll_media = 0x7f090374;

  public static final int ll_mine = 0x7f090375;

  public static final int ll_msg = 0x7f090376;

  public static final int ll_name = 0x7f090377;

  public static final int ll_name_title = 0x7f090378;

  public static final int ll_no_auth = 0x7f090379;

  public static final int ll_one = 0x7f09037a;

  public static final int ll_other_item = 0x7f09037b;

  public static final int ll_person = 0x7f09037c;

  public static final int ll_pie = 0x7f09037d;

  public static final int ll_pie_empty = 0x7f09037e;

  public static final int ll_producer = 0x7f090380;

  public static final int ll_project = 0x7f090381;

  public static final int ll_protocol = 0x7f090382;

  public static final int ll_rate = 0x7f090383;

  public static final int ll_recommend_name = 0x7f090384;

  public static final int ll_register = 0x7f090385;

  public static final int ll_reset = 0x7f090386;

  public static final int ll_right = 0x7f090387;

  public static final int ll_select = 0x7f090388;

  public static final int ll_shared = 0x7f090389;

  public static final int ll_show_title = 0x7f09038a;

  public static final int ll_sing_again = 0x7f09038b;

  public static final int ll_sing_count = 0x7f09038c;

  public static final int ll_star_all = 0x7f09038d;

  public static final int ll_style = 0x7f09038e;

  public static final int ll_style_all = 0x7f09038f;

  public static final int ll_tab_collect = 0x7f090391;

  public static final int ll_tab_cooperate = 0x7f090392;

  public static final int ll_tab_listen = 0x7f090393;

  public static final int ll_tab_sing = 0x7f090394;

  public static final int ll_top = 0x7f090396;

  public static final int ll_top_click = 0x7f090397;

  public static final int ll_visitors = 0x7f090398;

  public static final int loading = 0x7f09039d;

  public static final int logoutText = 0x7f0903a0;

  public static final int lrc_view = 0x7f0903a1;

  public static final int maxLimitText = 0x7f0903bd;

  public static final int mix_progress = 0x7f0903d5;

  public static final int musicSeekBar = 0x7f09040b;

  public static final int myAuditionRecyclerView = 0x7f09040d;

  public static final int myCollectRecyclerView = 0x7f09040e;

  public static final int myHeardRecyclerView = 0x7f09040f;

  public static final int mySingerRecyclerView = 0x7f090410;

  public static final int mySingerTabLayout = 0x7f090411;

  public static final int mySingerViewPager = 0x7f090412;

  public static final int newText = 0x7f090422;

  public static final int nsv_top = 0x7f090430;

  public static final int nv = 0x7f090432;

  public static final int options1 = 0x7f090439;

  public static final int options2 = 0x7f09043a;

  public static final int options3 = 0x7f09043b;

  public static final int optionspicker = 0x7f09043c;

  public static final int passRadio = 0x7f090456;

  public static final int pb = 0x7f09045b;

  public static final int phoneEdit = 0x7f090465;

  public static final int phoneNumberText = 0x7f090466;

  public static final int pickText = 0x7f09046a;

  public static final int pie_chat = 0x7f09046b;

  public static final int playStatusImage = 0x7f09046d;

  public static final int poster = 0x7f090480;

  public static final int preview_view = 0x7f090482;

  public static final int progressTimeText = 0x7f090486;

  public static final int progress_downloading = 0x7f090488;

  public static final int rateEdit = 0x7f0904c2;

  public static final int recommend_labels = 0x7f0904cb;

  /**
   * recyclerView (0x7f0904d1) is a separate id from the other list-like names such as
   * myAuditionRecyclerView or shareRecyclerView. Each name maps to its own value.
   */
  public static final int recyclerView = 0x7f0904d1;

  public static final int replay_text = 0x7f0904d4;

  public static final int retry_btn = 0x7f0904e0;

  public static final int retry_layout = 0x7f0904e1;

  public static final int right = 0x7f0904e4;

  public static final int rl_add_cover = 0x7f0904ed;

  public static final int rl_add_sound = 0x7f0904ee;

  public static final int rl_add_video = 0x7f0904ef;

  public static final int rl_agent = 0x7f0904f0;

  public static final int rl_album = 0x7f0904f1;

  public static final int rl_all = 0x7f0904f2;

  public static final int rl_anim = 0x7f0904f3;

  public static final int rl_appbar = 0x7f0904f4;

  public static final int rl_bg = 0x7f0904f5;

  public static final int rl_bindweixin = 0x7f0904f6;

  public static final int rl_black_list = 0x7f0904f7;

  public static final int rl_bottom = 0x7f0904f8;

  public static final int rl_brand_team = 0x7f0904fb;

  public static final int rl_center = 0x7f0904fc;

  public static final int rl_chat_group = 0x7f0904fd;

  public static final int rl_company = 0x7f0904fe;

  public static final int rl_content = 0x7f0904ff;

  public static final int rl_feedback = 0x7f090501;

  public static final int rl_input = 0x7f090502;

  public static final int rl_introduce = 0x7f090503;

  public static final int rl_local = 0x7f090505;

  public static final int rl_pic = 0x7f090506;

  public static final int rl_play_click = 0x7f090507;

  public static final int rl_play_status = 0x7f090508;

  public static final int rl_player = 0x7f090509;

  public static final int rl_privacy = 0x7f09050a;

  public static final int rl_protect = 0x7f09050b;

  public static final int rl_publish = 0x7f09050c;

  public static final int rl_rate = 0x7f09050d;

  public static final int rl_remuneration = 0x7f09050e;

  public static final int rl_remuneration_amount = 0x7f09050f;

  public static final int rl_search = 0x7f090510;

  public static final int rl_seek_bar = 0x7f090511;

  public static final int rl_share_one = 0x7f090512;

  /**
   * rl_sing_Way sorts before rl_singing_status because '_' (0x5f) comes before 'i' (0x69) at the
   * eighth character. The uppercase W in the name is kept as written.
   */
  public static final int rl_sing_Way = 0x7f090513;

  public static final int rl_singing_status = 0x7f090514;

  public static final int rl_sound = 0x7f090515;

  public static final int rl_star = 0x7f090516;

  public static final int rl_status = 0x7f090517;

  public static final int rl_tab = 0x7f090518;

  public static final int rl_team = 0x7f090519;

  public static final int rl_tip = 0x7f09051a;

  public static final int rl_top = 0x7f09051c;

  public static final int rl_version = 0x7f09051e;

  public static final int rl_video = 0x7f09051f;

  public static final int role_labels = 0x7f090520;

  public static final int rv = 0x7f090529;

  public static final int rv_ability = 0x7f09052a;

  public static final int rv_account = 0x7f09052b;

  public static final int rv_album = 0x7f09052c;

  public static final int rv_arrangements = 0x7f09052d;

  public static final int rv_brand = 0x7f09052e;

  public static final int rv_lang = 0x7f09052f;

  public static final int rv_list = 0x7f090530;

  public static final int rv_mixing = 0x7f090531;

  public static final int rv_other_item = 0x7f090532;

  public static final int rv_pic = 0x7f090533;

  public static final int rv_pie = 0x7f090534;

  public static final int rv_platform = 0x7f090535;

  public static final int rv_playlist = 0x7f090536;

  public static final int rv_recommend = 0x7f090537;

  public static final int rv_sex = 0x7f090538;

  public static final int rv_sound = 0x7f09053a;

  public static final int rv_star = 0x7f09053b;

  public static final int rv_table = 0x7f09053c;

  public static final int rv_video = 0x7f09053e;

  public static final int rv_year = 0x7f09053f;

  public static final int saveCountText = 0x7f090540;

  public static final int saveSuccessLayout = 0x7f090541;

  public static final int saveText = 0x7f090542;

  public static final int saveTimeText = 0x7f090543;

  public static final int scroll_layout = 0x7f09054e;

  /**
   * seek_bar (0x7f09055d) and seekbar (0x7f090560) are different constants. Code comparing against
   * one of them does not match the other.
   */
  public static final int seek_bar = 0x7f09055d;

  public static final int seek_local_playing = 0x7f09055e;

  public static final int seek_playing = 0x7f09055f;

  public static final int seekbar = 0x7f090560;

  public static final int sendCodeText = 0x7f09056d;

  public static final int shareRecyclerView = 0x7f09057a;

  public static final int shareSceneImage = 0x7f09057b;

  public static final int shareSceneNameText = 0x7f09057c;

  public static final int shareTitleText = 0x7f09057d;

  public static final int singSeekBar = 0x7f090587;

  public static final int singTypeText = 0x7f090588;

  public static final int singerAuditionRecyclerView = 0x7f090589;

  public static final int singerCollectRecyclerView = 0x7f09058a;

  public static final int singerImage = 0x7f09058b;

  public static final int singerNameText = 0x7f09058c;

  public static final int sl_date = 0x7f090590;

  public static final int sl_record_audio = 0x7f090591;

  public static final int smsLayout = 0x7f090595;

  public static final int songImage = 0x7f09059a;

  public static final int songNameText = 0x7f09059b;

  public static final int songTimeText = 0x7f09059c;

  public static final int sound_labels = 0x7f09059d;

  public static final int stageNameEdit = 0x7f0905b7;

  public static final int stageNameLayout = 0x7f0905b8;

  public static final int stageNameText = 0x7f0905b9;

  /**
   * start and start_layout are distinct ids (0x7f0905bb and 0x7f0905bf). The shorter name is not a
   * shorthand for the longer one.
   */
  public static final int start = 0x7f0905bb;

  public static final int start_layout = 0x7f0905bf;

  public static final int statusText = 0x7f0905c5;

  public static final int style_labels = 0x7f0905c9;

  public static final int subTitleText = 0x7f0905ca;

  public static final int submitCountText = 0x7f0905cc;

  public static final int submitSuccessLayout = 0x7f0905cd;

  public static final int submitText = 0x7f0905ce;

  public static final int submitVersionText = 0x7f0905cf;

  public static final int surface_container = 0x7f0905d3;

  public static final int sv_black = 0x7f0905d4;

  public static final int sv_play_type = 0x7f0905d5;

  public static final int sv_static = 0x7f0905d6;

  public static final int sv_top = 0x7f0905d7;

  /**
   * swipeRefreshLayout (0x7f0905d9) and swipe_refresh_layout (0x7f0905da) are two separate
   * constants with adjacent values. Using the wrong one in a lookup compiles without complaint but
   * names a different id.
   */
  public static final int swipeRefreshLayout = 0x7f0905d9;

  public static final int swipe_refresh_layout = 0x7f0905da;

  public static final int tabIndicatorView = 0x7f0905db;

  public static final int tabInfoLayout = 0x7f0905dc;

  /**
   * tabText (0x7f0905de) and tv_tab_text further down (0x7f090783) are unrelated values despite
   * the similar names.
   */
  public static final int tabText = 0x7f0905de;

  public static final int tab_collect_indicator = 0x7f0905df;

  public static final int tab_cooperate_indicator = 0x7f0905e0;

  public static final int tab_listen_indicator = 0x7f0905e1;

  public static final int tab_sing_indicator = 0x7f0905e2;

  public static final int tablayout = 0x7f0905e3;

  public static final int takeText = 0x7f0905f3;

  public static final int tc_empty_content = 0x7f0905f4;

  public static final int timeText = 0x7f090612;

  /**
   * title, titleText and tv_title each carry their own value (0x7f090618, 0x7f09061a and
   * 0x7f09078e). A comparison must name the exact constant it means.
   */
  public static final int title = 0x7f090618;

  public static final int titleText = 0x7f09061a;

  /**
   * toolbar (0x7f09061f) and toolbar_hint (0x7f090620) are adjacent but distinct constants.
   */
  public static final int toolbar = 0x7f09061f;

  public static final int toolbar_hint = 0x7f090620;

  public static final int top = 0x7f090622;

  public static final int topLayout = 0x7f090623;

  public static final int total = 0x7f090627;

  /**
   * tvAcceptLocation (0x7f090631) and tv_accept_location (0x7f09063d) are separate ids. The
   * camelCase entries sort ahead of every tv_ entry because uppercase letters come before '_' in
   * character order.
   */
  public static final int tvAcceptLocation = 0x7f090631;

  public static final int tvAdjustTitle = 0x7f090632;

  public static final int tvPaycheckTitle = 0x7f090635;

  public static final int tvRateTitle = 0x7f090636;

  public static final int tvRecordLocationTitleTip = 0x7f090637;

  public static final int tv_ability = 0x7f09063a;

  public static final int tv_ability_title = 0x7f09063b;

  public static final int tv_accept = 0x7f09063c;

  public static final int tv_accept_location = 0x7f09063d;

  public static final int tv_accept_location_title = 0x7f09063e;

  public static final int tv_action_commit = 0x7f09063f;

  public static final int tv_active = 0x7f090640;

  public static final int tv_active_first = 0x7f090641;

  public static final int tv_activity_chat_num = 0x7f090642;

  public static final int tv_activity_sub = 0x7f090643;

  public static final int tv_add_demo = 0x7f090645;

  public static final int tv_address = 0x7f090646;

  public static final int tv_adopt_audition = 0x7f090647;

  public static final int tv_agent_communication = 0x7f090648;

  public static final int tv_agent_name = 0x7f090649;

  public static final int tv_agree = 0x7f09064d;

  public static final int tv_album = 0x7f09064e;

  public static final int tv_album_num = 0x7f09064f;

  public static final int tv_album_title = 0x7f090650;

  public static final int tv_arrangements = 0x7f090651;

  public static final int tv_audio = 0x7f090652;

  public static final int tv_audio_num = 0x7f090654;

  public static final int tv_audio_play_time = 0x7f090655;

  public static final int tv_audit_ability = 0x7f090656;

  public static final int tv_audit_name = 0x7f090657;

  public static final int tv_audited = 0x7f090658;

  public static final int tv_auditing = 0x7f090659;

  public static final int tv_average_time = 0x7f09065a;

  public static final int tv_banner_title = 0x7f09065b;

  public static final int tv_bind_weixin = 0x7f09065c;

  public static final int tv_black = 0x7f09065d;

  public static final int tv_brand_master = 0x7f090660;

  public static final int tv_brand_name = 0x7f090661;

  public static final int tv_brand_team_hint = 0x7f090663;

  public static final int tv_brand_team_status = 0x7f090664;

  public static final int tv_camera = 0x7f090666;

  public static final int tv_can = 0x7f090667;

  public static final int tv_can_deduction = 0x7f090668;

  public static final int tv_can_wiggle = 0x7f090669;

  public static final int tv_cancel = 0x7f09066a;

  public static final int tv_cant_deduction = 0x7f09066b;

  public static final int tv_cant_wiggle = 0x7f09066c;

  public static final int tv_center_title = 0x7f09066d;

  public static final int tv_change_location = 0x7f09066e;

  public static final int tv_channel = 0x7f09066f;

  public static final int tv_chat = 0x7f090670;

  public static final int tv_chat_user = 0x7f090672;

  public static final int tv_choose_location = 0x7f090673;

  public static final int tv_close = 0x7f090675;

  public static final int tv_code = 0x7f090676;

  public static final int tv_collect = 0x7f090677;

  public static final int tv_collect_num = 0x7f090678;

  public static final int tv_comment_num = 0x7f090679;

  public static final int tv_commit = 0x7f09067a;

  public static final int tv_company = 0x7f09067b;

  public static final int tv_confirm = 0x7f09067c;

  public static final int tv_confirm_user = 0x7f09067d;

  public static final int tv_connect = 0x7f09067e;

  public static final int tv_content = 0x7f09067f;

  public static final int tv_content1 = 0x7f090680;

  public static final int tv_content2 = 0x7f090681;

  public static final int tv_content_title = 0x7f090682;

  public static final int tv_cooperate_count = 0x7f090683;

  public static final int tv_cooperate_count_tip = 0x7f090684;

  public static final int tv_cooperate_singer = 0x7f090685;

  public static final int tv_cooperation_hint = 0x7f090686;

  public static final int tv_copy = 0x7f090687;

  public static final int tv_count = 0x7f090689;

  public static final int tv_cover = 0x7f09068a;

  public static final int tv_cover_title = 0x7f09068b;

  public static final int tv_current_time = 0x7f09068f;

  public static final int tv_current_time_ing = 0x7f090690;

  public static final int tv_data = 0x7f090694;

  public static final int tv_date = 0x7f090696;

  public static final int tv_default_sort = 0x7f090697;

  public static final int tv_delete = 0x7f090698;

  public static final int tv_delete_dynamic = 0x7f090699;

  public static final int tv_demo = 0x7f09069b;

  public static final int tv_desc1 = 0x7f09069c;

  public static final int tv_desc2 = 0x7f09069d;

  public static final int tv_desc3 = 0x7f09069e;

  public static final int tv_describe = 0x7f09069f;

  public static final int tv_detail = 0x7f0906a0;

  public static final int tv_do_top = 0x7f0906a1;

  public static final int tv_dont_accept = 0x7f0906a2;

  public static final int tv_dont_audit = 0x7f0906a3;

  public static final int tv_dont_fit = 0x7f0906a4;

  public static final int tv_download = 0x7f0906a5;

  public static final int tv_duration = 0x7f0906a6;

  public static final int tv_ejft = 0x7f0906a7;

  public static final int tv_email = 0x7f0906a8;

  public static final int tv_email_title = 0x7f0906a9;

  public static final int tv_expand = 0x7f0906ac;

  public static final int tv_fans = 0x7f0906ad;

  public static final int tv_fans_hint = 0x7f0906ae;

  public static final int tv_finish = 0x7f0906af;

  public static final int tv_follow = 0x7f0906b1;

  public static final int tv_follows = 0x7f0906b2;

  public static final int tv_follows_hint = 0x7f0906b3;

  public static final int tv_full = 0x7f0906b5;

  public static final int tv_gender = 0x7f0906b6;

  public static final int tv_gender_title = 0x7f0906b7;

  public static final int tv_good_num = 0x7f0906b8;

  public static final int tv_hint = 0x7f0906c0;

  public static final int tv_history_title = 0x7f0906c1;

  public static final int tv_homepage = 0x7f0906c2;

  public static final int tv_identity = 0x7f0906c3;

  public static final int tv_independent_communication = 0x7f0906c4;

  public static final int tv_intro_title = 0x7f0906c7;

  public static final int tv_introduce = 0x7f0906c8;

  public static final int tv_invite = 0x7f0906c9;

  public static final int tv_is_take = 0x7f0906cf;

  public static final int tv_is_wiggle = 0x7f0906d0;

  public static final int tv_item_login = 0x7f0906d1;

  public static final int tv_labels_no = 0x7f0906d2;

  public static final int tv_lang_title = 0x7f0906d3;

  public static final int tv_lead_singing = 0x7f0906d5;

  public static final int tv_like_num = 0x7f0906d6;

  public static final int tv_limit = 0x7f0906d7;

  public static final int tv_link = 0x7f0906d8;

  public static final int tv_listen_count = 0x7f0906d9;

  public static final int tv_listen_count_tip = 0x7f0906da;

  public static final int tv_listen_no = 0x7f0906db;

  public static final int tv_listen_singer = 0x7f0906dc;

  public static final int tv_listen_yes = 0x7f0906dd;

  public static final int tv_local = 0x7f0906de;

  public static final int tv_local_play_time = 0x7f0906df;

  public static final int tv_local_title = 0x7f0906e0;

  public static final int tv_location_play_time = 0x7f0906e1;

  public static final int tv_login = 0x7f0906e2;

  public static final int tv_login_count = 0x7f0906e3;

  public static final int tv_login_count_tip = 0x7f0906e4;

  public static final int tv_login_singer = 0x7f0906e5;

  public static final int tv_magnum_opus = 0x7f0906e6;

  public static final int tv_mark = 0x7f0906e7;

  public static final int tv_mark2 = 0x7f0906e8;

  public static final int tv_mark3 = 0x7f0906e9;

  public static final int tv_master = 0x7f0906ea;

  public static final int tv_master_name = 0x7f0906eb;

  public static final int tv_master_no = 0x7f0906ec;

  public static final int tv_member_count = 0x7f0906ef;

  public static final int tv_member_count_tip = 0x7f0906f0;

  public static final int tv_mine = 0x7f0906f3;

  public static final int tv_modify = 0x7f0906f4;

  public static final int tv_musicTime = 0x7f0906f5;

  public static final int tv_music_current_time = 0x7f0906f6;

  public static final int tv_music_duration = 0x7f0906f7;

  public static final int tv_my_agent = 0x7f0906f8;

  public static final int tv_name = 0x7f0906f9;

  public static final int tv_name_name = 0x7f0906fa;

  public static final int tv_new_sort = 0x7f0906fb;

  public static final int tv_nick_name = 0x7f0906fc;

  public static final int tv_no_labels = 0x7f0906fd;

  public static final int tv_not_uet_certified = 0x7f0906fe;

  public static final int tv_notag = 0x7f0906ff;

  public static final int tv_notice_num = 0x7f090701;

  public static final int tv_num_mark = 0x7f090702;

  public static final int tv_number = 0x7f090703;

  public static final int tv_offline = 0x7f090704;

  public static final int tv_old_none = 0x7f090705;

  public static final int tv_on_site_hint = 0x7f090706;

  public static final int tv_online = 0x7f090707;

  public static final int tv_page = 0x7f090708;

  public static final int tv_pass = 0x7f090709;

  public static final int tv_pc_url = 0x7f09070a;

  public static final int tv_person_name = 0x7f09070b;

  public static final int tv_pic = 0x7f09070c;

  public static final int tv_pic_more = 0x7f09070d;

  public static final int tv_pic_title = 0x7f09070e;

  public static final int tv_pics = 0x7f09070f;

  public static final int tv_platform_belong = 0x7f090710;

  public static final int tv_platform_name = 0x7f090711;

  public static final int tv_platform_title = 0x7f090712;

  public static final int tv_play_count = 0x7f090713;

  public static final int tv_play_status = 0x7f090714;

  public static final int tv_play_time = 0x7f090715;

  public static final int tv_play_type = 0x7f090716;

  public static final int tv_price = 0x7f090717;

  public static final int tv_price_wiggle = 0x7f090718;

  public static final int tv_price_wiggle_title = 0x7f090719;

  public static final int tv_private = 0x7f09071a;

  public static final int tv_producer = 0x7f09071b;

  public static final int tv_producer_count = 0x7f09071c;

  public static final int tv_progress = 0x7f09071d;

  public static final int tv_progress_num = 0x7f09071e;

  public static final int tv_progress_tip = 0x7f09071f;

  public static final int tv_project = 0x7f090720;

  public static final int tv_project_title = 0x7f090721;

  public static final int tv_protocol = 0x7f090723;

  public static final int tv_public_count = 0x7f090724;

  public static final int tv_publish = 0x7f090725;

  public static final int tv_publish_time = 0x7f090726;

  public static final int tv_rate = 0x7f090728;

  public static final int tv_rate_deduction_remuneration = 0x7f090729;

  public static final int tv_rate_tip = 0x7f09072a;

  public static final int tv_rate_title = 0x7f09072b;

  public static final int tv_real_name = 0x7f09072c;

  public static final int tv_recommend = 0x7f09072d;

  public static final int tv_recommend_activity_sub = 0x7f09072e;

  public static final int tv_recommend_hint = 0x7f09072f;

  public static final int tv_recommend_song_name = 0x7f090730;

  public static final int tv_recommend_title = 0x7f090731;

  public static final int tv_record_location = 0x7f090732;

  public static final int tv_record_location_title = 0x7f090733;

  public static final int tv_record_title = 0x7f090734;

  public static final int tv_refuse = 0x7f090735;

  public static final int tv_regist_hint = 0x7f090736;

  public static final int tv_remuneration = 0x7f090739;

  public static final int tv_remuneration_title = 0x7f09073a;

  public static final int tv_replace = 0x7f09073b;

  public static final int tv_reply_ta = 0x7f09073c;

  public static final int tv_report = 0x7f09073d;

  public static final int tv_reset = 0x7f09073e;

  public static final int tv_reset1 = 0x7f09073f;

  public static final int tv_right = 0x7f090741;

  public static final int tv_right_tip = 0x7f090742;

  public static final int tv_scan = 0x7f090744;

  public static final int tv_scan_video = 0x7f090745;

  public static final int tv_search = 0x7f090746;

  public static final int tv_search_count = 0x7f090747;

  public static final int tv_see = 0x7f090748;

  public static final int tv_seeing_but_not_listening = 0x7f090749;

  public static final int tv_select = 0x7f09074a;

  public static final int tv_select_local = 0x7f09074b;

  public static final int tv_send_code = 0x7f09074d;

  public static final int tv_send_email = 0x7f09074e;

  public static final int tv_service = 0x7f09074f;

  public static final int tv_set_cover = 0x7f090750;

  public static final int tv_share = 0x7f090753;

  public static final int tv_share_count = 0x7f090754;

  public static final int tv_share_name = 0x7f090755;

  public static final int tv_share_one = 0x7f090756;

  public static final int tv_show_title = 0x7f090757;

  public static final int tv_sing = 0x7f090758;

  public static final int tv_sing_ask = 0x7f090759;

  public static final int tv_sing_count = 0x7f09075a;

  public static final int tv_sing_count_tip = 0x7f09075b;

  public static final int tv_sing_listened = 0x7f09075c;

  public static final int tv_sing_shared = 0x7f09075d;

  public static final int tv_sing_singer = 0x7f09075e;

  public static final int tv_sing_way = 0x7f09075f;

  public static final int tv_singer_count = 0x7f090760;

  public static final int tv_singer_count_tip = 0x7f090761;

  public static final int tv_singer_name = 0x7f090762;

  public static final int tv_singer_tag = 0x7f090763;

  public static final int tv_song = 0x7f090764;

  public static final int tv_song_count = 0x7f090765;

  public static final int tv_song_name = 0x7f090766;

  public static final int tv_sort_list = 0x7f090768;

  public static final int tv_sound_more = 0x7f090769;

  public static final int tv_sound_tag = 0x7f09076b;

  public static final int tv_sound_title = 0x7f09076c;

  public static final int tv_source_channel = 0x7f09076d;

  public static final int tv_star_title = 0x7f09076e;

  public static final int tv_static = 0x7f09076f;

  public static final int tv_status = 0x7f090770;

  public static final int tv_step1 = 0x7f090771;

  /**
   * tv_step2 and the bg_step2 constant near the top are unrelated values that only share a suffix.
   * Each step name maps to its own id.
   */
  public static final int tv_step2 = 0x7f090772;

  public static final int tv_steps = 0x7f090773;

  public static final int tv_style_label = 0x7f090774;

  public static final int tv_style_name = 0x7f090775;

  public static final int tv_style_name_hint = 0x7f090776;

  public static final int tv_style_tag = 0x7f090777;

  public static final int tv_style_title = 0x7f090778;

  public static final int tv_sub_title = 0x7f090779;

  public static final int tv_submit = 0x7f09077a;

  public static final int tv_submit_at = 0x7f09077b;

  public static final int tv_submit_status = 0x7f09077c;

  public static final int tv_submit_time = 0x7f09077d;

  public static final int tv_submit_tip = 0x7f09077e;

  public static final int tv_tab_collect = 0x7f09077f;

  public static final int tv_tab_cooperate = 0x7f090780;

  public static final int tv_tab_listen = 0x7f090781;

  public static final int tv_tab_sing = 0x7f090782;

  public static final int tv_tab_text = 0x7f090783;

  public static final int tv_tags = 0x7f090784;

  public static final int tv_take_audition = 0x7f090785;

  public static final int tv_team_hint = 0x7f090786;

  public static final int tv_team_status = 0x7f090787;

  public static final int tv_team_title = 0x7f090788;

  public static final int tv_text = 0x7f090789;

  public static final int tv_time = 0x7f09078b;

  public static final int tv_times = 0x7f09078c;

  public static final int tv_tip = 0x7f09078d;

  public static final int tv_title = 0x7f09078e;

  public static final int tv_title_company = 0x7f09078f;

  public static final int tv_title_cover = 0x7f090790;

  public static final int tv_title_gender = 0x7f090791;

  public static final int tv_title_introduce = 0x7f090792;

  public static final int tv_title_local = 0x7f090793;

  public static final int tv_title_name = 0x7f090794;

  public static final int tv_title_style_label = 0x7f090795;

  public static final int tv_title_tip = 0x7f090796;

  public static final int tv_title_wechat = 0x7f090797;

  public static final int tv_tone_num = 0x7f090798;

  public static final int tv_top = 0x7f090799;

  public static final int tv_transfer = 0x7f09079b;

  public static final int tv_type_agent = 0x7f09079c;

  public static final int tv_type_singer = 0x7f09079d;

  public static final int tv_update = 0x7f09079e;

  public static final int tv_upload = 0x7f09079f;

  public static final int tv_user_classification = 0x7f0907a0;

  public static final int tv_username_title = 0x7f0907a1;

  public static final int tv_version_code = 0x7f0907a2;

  public static final int tv_video = 0x7f0907a3;

  public static final int tv_video_more = 0x7f0907a4;

  public static final int tv_video_num = 0x7f0907a5;

  public static final int tv_video_title = 0x7f0907a6;

  public static final int tv_view_count = 0x7f0907a7;

  public static final int tv_visitors = 0x7f0907a8;

  public static final int tv_voice_align = 0x7f0907a9;

  public static final int tv_wechat = 0x7f0907ab;

  public static final int tv_weixin_video = 0x7f0907ac;

  public static final int tv_whether_to_accept_the_other_points = 0x7f0907ad;

  public static final int tv_work = 0x7f0907ae;

  public static final int tv_work_name = 0x7f0907af;

  public static final int tv_year = 0x7f0907b0;

  public static final int tv_year_hint = 0x7f0907b1;

  public static final int tv_zh = 0x7f0907b2;

  public static final int userAvatarImage = 0x7f0907c0;

  /**
   * The five versionchecklib_ constants sit together only because the list is ordered by name.
   * Their values run consecutively from 0x7f0907cc to 0x7f0907d0.
   */
  public static final int versionchecklib_failed_dialog_cancel = 0x7f0907cc;

  public static final int versionchecklib_failed_dialog_retry = 0x7f0907cd;

  public static final int versionchecklib_loading_dialog_cancel = 0x7f0907ce;

  public static final int versionchecklib_version_dialog_cancel = 0x7f0907cf;

  public static final int versionchecklib_version_dialog_commit = 0x7f0907d0;

  public static final int video_current_time = 0x7f0907d3;

  public static final int video_player = 0x7f0907da;

  public static final int viewSpace = 0x7f0907e0;

  public static final int viewSpace1 = 0x7f0907e1;

  public static final int view_album = 0x7f0907e2;

  public static final int view_appbar = 0x7f0907e3;

  public static final int view_bar = 0x7f0907e4;

  public static final int view_bg = 0x7f0907e5;

  public static final int view_border = 0x7f0907e6;

  public static final int view_bottom = 0x7f0907e7;

  public static final int view_color = 0x7f0907e8;

  public static final int view_fans_red = 0x7f0907eb;

  public static final int view_gradient = 0x7f0907ec;

  public static final int view_last = 0x7f0907ed;

  /**
   * view_lin2 sorts before view_line because '2' (0x32) comes before 'e' (0x65) at the ninth
   * character. Its value, 0x7f0907ee, is therefore one below view_line's 0x7f0907ef.
   */
  public static final int view_lin2 = 0x7f0907ee;

  public static final int view_line = 0x7f0907ef;

  /**
   * view_line1 (0x7f0907f0) is its own constant and not an alias of view_line or of line1.
   * Comparisons have to use the exact name.
   */
  public static final int view_line1 = 0x7f0907f0;

  public static final int view_line_content = 0x7f0907f1;

  public static final int view_master_name = 0x7f0907f3;

  public static final int view_nav = 0x7f0907f4;

  public static final int view_pager = 0x7f0907f8;

  public static final int view_pic = 0x7f0907f9;

  public static final int view_pop = 0x7f0907fa;

  public static final int view_px = 0x7f0907fb;

  public static final int view_read = 0x7f0907fd;

  public static final int view_red_mine = 0x7f0907fe;

  public static final int view_red_msg = 0x7f0907ff;

  public static final int view_shade = 0x7f090800;

  public static final int view_share_one = 0x7f090801;

  /**
   * view_sing_Way keeps the same uppercase W as rl_sing_Way, but the two names carry different
   * values (0x7f090802 and 0x7f090513).
   */
  public static final int view_sing_Way = 0x7f090802;

  public static final int view_sound = 0x7f090803;

  public static final int view_ta = 0x7f090804;

  public static final int view_top = 0x7f090806;

  public static final int view_top_dark = 0x7f090807;

  public static final int view_top_one = 0x7f090808;

  public static final int view_video = 0x7f09080e;

  public static final int view_visitors_red = 0x7f09080f;

  public static final int viewfinder_view = 0x7f090810;

  public static final int voiceAlignAdjustQuantityText = 0x7f090813;

  public static final int voiceAlignSeekBar = 0x7f090814;

  public static final int voiceVolumeSeekBar = 0x7f090815;

  public static final int webViewLayout = 0x7f09081a;

  public static final int wechatServiceLayout = 0x7f09081c;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance. None is needed to read the static fields.
   */
  private R$id() {}
}
