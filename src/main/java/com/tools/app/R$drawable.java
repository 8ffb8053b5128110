/*
 * Holds one public static int per drawable name, the number that Android resource calls such as
 * Resources.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource take to load that
 * image. No method runs here. Other code reads a field, hands the number to the framework, and the
 * framework looks it up in the packaged resource table, so each number must match that table
 * exactly. The names are in sorted order and numbered one apart, so the k-th field, counting from
 * zero, holds 0x7f08002a + k. The class is final and has a private constructor, so it only groups
 * these values under one name.
 */
package com.tools.app;

/**
 * Being final, the class can have no subclass that declares a field of the same name and hides one
 * of these, so R$drawable.name always reaches the value written below. Every member is static, so
 * callers never need an instance. The private constructor at the end keeps other classes from
 * making one.
 */
public final class R$drawable {
	/**
	 * This is the smallest value in the class, and every later field is exactly one higher in sort
	 * order. For example, the fifth field, abc_btn_check_material_anim, is 0x7f08002a + 4 =
	 * 0x7f08002e. The fields are static but not final, so Java does not treat them as compile-time
	 * constants. Each use reads the field at run time rather than copying the number into the
	 * calling class.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;
	public static int abc_action_bar_item_background_material = 0x7f08002b;
	public static int abc_btn_borderless_material = 0x7f08002c;
	public static int abc_btn_check_material = 0x7f08002d;
	public static int abc_btn_check_material_anim = 0x7f08002e;
	/**
	 * The pair ending _000 and _015 sits on the adjacent values 0x7f08002f and 0x7f080030. Names
	 * compare one character at a time, and at the first differing position '0' sorts below '1', so
	 * the _000 name takes the lower number.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;
	public static int abc_btn_check_to_on_mtrl_015 = 0x7f080030;
	public static int abc_btn_colored_material = 0x7f080031;
	public static int abc_btn_default_mtrl_shape = 0x7f080032;
	public static int abc_btn_radio_material = 0x7f080033;
	public static int abc_btn_radio_material_anim = 0x7f080034;
	public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;
	public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;
	/**
	 * The _00001 and _00012 names share every character up to the last two digits. '0' sorts below
	 * '1' there, so _00001 takes 0x7f080037 and _00012 takes 0x7f080038. Only the text order
	 * matters, not the numbers the digits would spell.
	 */
	public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;
	public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;
	public static int abc_cab_background_internal_bg = 0x7f080039;
	public static int abc_cab_background_top_material = 0x7f08003a;
	public static int abc_cab_background_top_mtrl_alpha = 0x7f08003b;
	public static int abc_control_background_material = 0x7f08003c;
	public static int abc_dialog_material_background = 0x7f08003d;
	public static int abc_edit_text_material = 0x7f08003e;
	public static int abc_ic_ab_back_material = 0x7f08003f;
	public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;
	public static int abc_ic_clear_material = 0x7f080041;
	public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;
	public static int abc_ic_go_search_api_material = 0x7f080043;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;
	public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;
	public static int abc_ic_menu_overflow_material = 0x7f080046;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;
	public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;
	public static int abc_ic_menu_share_mtrl_alpha = 0x7f080049;
	public static int abc_ic_search_api_material = 0x7f08004a;
	public static int abc_ic_voice_search_api_material = 0x7f08004b;
	/**
	 * Values are assigned during class initialization, which the JVM finishes before any thread
	 * can read a static field. The first read from any thread therefore already sees the number
	 * written here, for example 0x7f08004c for this entry, and never the default zero.
	 */
	public static int abc_item_background_holo_dark = 0x7f08004c;
	public static int abc_item_background_holo_light = 0x7f08004d;
	public static int abc_list_divider_material = 0x7f08004e;
	public static int abc_list_divider_mtrl_alpha = 0x7f08004f;
	public static int abc_list_focused_holo = 0x7f080050;
	public static int abc_list_longpressed_holo = 0x7f080051;
	public static int abc_list_pressed_holo_dark = 0x7f080052;
	public static int abc_list_pressed_holo_light = 0x7f080053;
	public static int abc_list_selector_background_transition_holo_dark = 0x7f080054;
	public static int abc_list_selector_background_transition_holo_light = 0x7f080055;
	public static int abc_list_selector_disabled_holo_dark = 0x7f080056;
	public static int abc_list_selector_disabled_holo_light = 0x7f080057;
	public static int abc_list_selector_holo_dark = 0x7f080058;
	public static int abc_list_selector_holo_light = 0x7f080059;
	public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005a;
	/**
	 * None of these values is zero or negative. The smallest is 0x7f08002a, and the top byte 0x7f
	 * keeps the sign bit clear. Code that uses 0 or -1 to mean "no drawable chosen" cannot mix up
	 * that marker with any field in this class.
	 */
	public static int abc_popup_background_mtrl_mult = 0x7f08005b;
	public static int abc_ratingbar_indicator_material = 0x7f08005c;
	public static int abc_ratingbar_material = 0x7f08005d;
	public static int abc_ratingbar_small_material = 0x7f08005e;
	public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005f;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080060;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080061;
	public static int abc_scrubber_primary_mtrl_alpha = 0x7f080062;
	public static int abc_scrubber_track_mtrl_alpha = 0x7f080063;
	public static int abc_seekbar_thumb_material = 0x7f080064;
	public static int abc_seekbar_tick_mark_material = 0x7f080065;
	public static int abc_seekbar_track_material = 0x7f080066;
	public static int abc_spinner_mtrl_am_alpha = 0x7f080067;
	public static int abc_spinner_textfield_background_material = 0x7f080068;
	public static int abc_star_black_48dp = 0x7f080069;
	public static int abc_star_half_black_48dp = 0x7f08006a;
	public static int abc_switch_thumb_material = 0x7f08006b;
	public static int abc_switch_track_mtrl_alpha = 0x7f08006c;
	public static int abc_tab_indicator_material = 0x7f08006d;
	public static int abc_tab_indicator_mtrl_alpha = 0x7f08006e;
	public static int abc_text_cursor_material = 0x7f08006f;
	public static int abc_text_select_handle_left_mtrl = 0x7f080070;
	public static int abc_text_select_handle_middle_mtrl = 0x7f080071;
	public static int abc_text_select_handle_right_mtrl = 0x7f080072;
	public static int abc_textfield_activated_mtrl_alpha = 0x7f080073;
	public static int abc_textfield_default_mtrl_alpha = 0x7f080074;
	public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080075;
	public static int abc_textfield_search_default_mtrl_alpha = 0x7f080076;
	public static int abc_textfield_search_material = 0x7f080077;
	/**
	 * This is the last of the names beginning abc_, which run as one unbroken block from
	 * 0x7f08002a to 0x7f080078. That is 0x78 - 0x2a + 1 = 79 fields. Sharing a prefix only places
	 * names next to each other in sort order. It sets no other rule on their values.
	 */
	public static int abc_vector_test = 0x7f080078;
	/**
	 * These fields are not final, so Java will not accept them as case labels in a switch, which
	 * need constant expressions. Code that branches on whether it was given about (0x7f080079) or
	 * add (0x7f08007c) has to compare with == in an if/else chain instead.
	 */
	public static int about = 0x7f080079;
	public static int actor_ele = 0x7f08007a;
	public static int ad_arrow = 0x7f08007b;
	public static int add = 0x7f08007c;
	public static int agree_vip = 0x7f08007d;
	public static int app_upgrade_background = 0x7f08007e;
	public static int app_upgrade_button = 0x7f08007f;
	public static int app_upgrade_close = 0x7f080080;
	public static int app_upgrade_title_background = 0x7f080081;
	public static int arrow_down = 0x7f080082;
	/**
	 * The authsdk_ names form a run of twelve values, from 0x7f080083 here up to
	 * authsdk_waiting_icon at 0x7f08008e. Each name in it is kept in character order, so
	 * authsdk_privacy_btn sorts ahead of its _normal and _press variants because a shorter name
	 * wins when it is a prefix of a longer one.
	 */
	public static int authsdk_bg_loading_dialog = 0x7f080083;
	public static int authsdk_checkbox_checked_bg = 0x7f080084;
	public static int authsdk_checkbox_uncheck_bg = 0x7f080085;
	public static int authsdk_dialog_login_btn_bg = 0x7f080086;
	public static int authsdk_dialog_shape_corner = 0x7f080087;
	public static int authsdk_load_dot_white = 0x7f080088;
	public static int authsdk_privacy_btn = 0x7f080089;
	public static int authsdk_privacy_btn_normal = 0x7f08008a;
	public static int authsdk_privacy_btn_press = 0x7f08008b;
	public static int authsdk_privacyclose_bg = 0x7f08008c;
	public static int authsdk_return_bg = 0x7f08008d;
	public static int authsdk_waiting_icon = 0x7f08008e;
	/**
	 * The hide entry (0x7f08008f) comes before the show entry (0x7f080090) only because 'h' sorts
	 * before 's'. A pair of names that differ by one word gets its numbers from that word's
	 * spelling and nothing else.
	 */
	public static int avd_hide_password = 0x7f08008f;
	public static int avd_show_password = 0x7f080090;
	/**
	 * back2 comes before back_circle because the digit '2' (0x32) sorts below '_' (0x5f). The same
	 * rule puts bg_dialog2 and bg_dialog3 ahead of bg_dialog_cancel, with bg_dialog itself first
	 * since it is a prefix of all three.
	 */
	public static int back2 = 0x7f080091;
	public static int back_circle = 0x7f080092;
	public static int badge_pay_btn = 0x7f080093;
	/**
	 * The names starting bd_ take one unbroken block from 0x7f080094 up to bd_rsp_small_red_heart
	 * at 0x7f0800ea. That is 0xea - 0x94 + 1 = 87 fields, the second largest prefix group in the
	 * class after ksad_ and tt_.
	 */
	public static int bd_bg_app_icon = 0x7f080094;
	public static int bd_bg_black_round_rectangle = 0x7f080095;
	public static int bd_bg_blur_white = 0x7f080096;
	public static int bd_bg_hot_recommendation = 0x7f080097;
	public static int bd_bg_red_circle = 0x7f080098;
	public static int bd_bg_red_rect = 0x7f080099;
	public static int bd_bg_red_ribbon_circle = 0x7f08009a;
	public static int bd_bg_red_ribbon_rect = 0x7f08009b;
	public static int bd_bg_round_corner_blue = 0x7f08009c;
	public static int bd_bg_square_round_corner_blue = 0x7f08009d;
	public static int bd_ic_arrow_up = 0x7f08009e;
	public static int bd_ic_black_arrow_left = 0x7f08009f;
	public static int bd_ic_black_cross = 0x7f0800a0;
	public static int bd_ic_black_three_points = 0x7f0800a1;
	public static int bd_ic_blue_no_ad = 0x7f0800a2;
	public static int bd_ic_fallback = 0x7f0800a3;
	public static int bd_ic_fallback_gray = 0x7f0800a4;
	public static int bd_ic_gift_box = 0x7f0800a5;
	public static int bd_ic_gift_ribbon = 0x7f0800a6;
	public static int bd_ic_gold_star = 0x7f0800a7;
	public static int bd_ic_gray_ad = 0x7f0800a8;
	public static int bd_ic_gray_ad_logo = 0x7f0800a9;
	public static int bd_ic_gray_bqt_logo = 0x7f0800aa;
	public static int bd_ic_gray_complaints = 0x7f0800ab;
	public static int bd_ic_gray_cross = 0x7f0800ac;
	public static int bd_ic_gray_cross_black_round = 0x7f0800ad;
	public static int bd_ic_gray_cross_white_oval = 0x7f0800ae;
	public static int bd_ic_gray_left_quot = 0x7f0800af;
	public static int bd_ic_gray_logo = 0x7f0800b0;
	public static int bd_ic_gray_low_quality = 0x7f0800b1;
	public static int bd_ic_gray_repeat = 0x7f0800b2;
	public static int bd_ic_gray_right_quot = 0x7f0800b3;
	public static int bd_ic_gray_star = 0x7f0800b4;
	public static int bd_ic_gray_unlike = 0x7f0800b5;
	public static int bd_ic_guide_circle = 0x7f0800b6;
	public static int bd_ic_guide_finger = 0x7f0800b7;
	public static int bd_ic_half_gold_star = 0x7f0800b8;
	public static int bd_ic_light_gray_cross = 0x7f0800b9;
	public static int bd_ic_orange_cross = 0x7f0800ba;
	public static int bd_ic_slide_arrow_duplicate = 0x7f0800bb;
	public static int bd_ic_slide_arrow_point = 0x7f0800bc;
	public static int bd_ic_stars = 0x7f0800bd;
	public static int bd_ic_twist_phone = 0x7f0800be;
	public static int bd_ic_video_play = 0x7f0800bf;
	public static int bd_ic_white_ad_gray_bg = 0x7f0800c0;
	public static int bd_ic_white_ad_logo = 0x7f0800c1;
	public static int bd_ic_white_ad_logo_gray_bg = 0x7f0800c2;
	public static int bd_ic_white_answer_error = 0x7f0800c3;
	public static int bd_ic_white_answer_right = 0x7f0800c4;
	public static int bd_ic_white_apo = 0x7f0800c5;
	public static int bd_ic_white_arrow_left = 0x7f0800c6;
	public static int bd_ic_white_arrow_right = 0x7f0800c7;
	public static int bd_ic_white_bqt_gray_bg = 0x7f0800c8;
	public static int bd_ic_white_bqt_logo = 0x7f0800c9;
	public static int bd_ic_white_bqt_logo_gray_bg = 0x7f0800ca;
	public static int bd_ic_white_comments = 0x7f0800cb;
	public static int bd_ic_white_cross = 0x7f0800cc;
	public static int bd_ic_white_cross_circle_shadow = 0x7f0800cd;
	public static int bd_ic_white_cross_dark_round = 0x7f0800ce;
	public static int bd_ic_white_cross_in_circle = 0x7f0800cf;
	public static int bd_ic_white_dl = 0x7f0800d0;
	public static int bd_ic_white_finger_shadow = 0x7f0800d1;
	public static int bd_ic_white_fullscreen_shrink = 0x7f0800d2;
	public static int bd_ic_white_fullscreen_stretch = 0x7f0800d3;
	public static int bd_ic_white_link = 0x7f0800d4;
	public static int bd_ic_white_logo = 0x7f0800d5;
	public static int bd_ic_white_logo_gray_bg = 0x7f0800d6;
	public static int bd_ic_white_pause = 0x7f0800d7;
	public static int bd_ic_white_pause_gray_round = 0x7f0800d8;
	public static int bd_ic_white_play = 0x7f0800d9;
	public static int bd_ic_white_replay = 0x7f0800da;
	public static int bd_ic_white_replay_gray_round = 0x7f0800db;
	public static int bd_ic_white_shake_gesture = 0x7f0800dc;
	/**
	 * The six speed names from 075 to 200 hold the consecutive values 0x7f0800dd to 0x7f0800e2.
	 * Their three-digit suffixes are zero-padded to the same width, so text order matches numeric
	 * order here. Code that reaches one of them by adding an offset to the 075 value depends on no
	 * other name sorting between them.
	 */
	public static int bd_ic_white_speed075 = 0x7f0800dd;
	public static int bd_ic_white_speed100 = 0x7f0800de;
	public static int bd_ic_white_speed125 = 0x7f0800df;
	public static int bd_ic_white_speed150 = 0x7f0800e0;
	public static int bd_ic_white_speed175 = 0x7f0800e1;
	public static int bd_ic_white_speed200 = 0x7f0800e2;
	public static int bd_ic_white_three_points = 0x7f0800e3;
	public static int bd_ic_white_voice = 0x7f0800e4;
	public static int bd_ic_white_voice_mute = 0x7f0800e5;
	public static int bd_ic_yellow_dl_black_bg = 0x7f0800e6;
	public static int bd_ic_yellow_lp_black_bg = 0x7f0800e7;
	public static int bd_progress_bar_horizontal_blue = 0x7f0800e8;
	public static int bd_rsp_big_red_heart = 0x7f0800e9;
	public static int bd_rsp_small_red_heart = 0x7f0800ea;
	/**
	 * The names starting bg_ run from 0x7f0800eb here to bg_young at 0x7f080143, which is 0x143 -
	 * 0xeb + 1 = 89 fields. Inside the block, digits and underscores decide order one character at
	 * a time. That is why bg_dialog, bg_dialog2, bg_dialog3 and bg_dialog_cancel end up as four
	 * consecutive values.
	 */
	public static int bg_actors = 0x7f0800eb;
	public static int bg_agree_detail = 0x7f0800ec;
	public static int bg_black_top_corner_10 = 0x7f0800ed;
	public static int bg_black_top_corner_20 = 0x7f0800ee;
	public static int bg_cancel_border_btn = 0x7f0800ef;
	public static int bg_cancel_sub = 0x7f0800f0;
	public static int bg_circle_dot = 0x7f0800f1;
	public static int bg_count_down = 0x7f0800f2;
	public static int bg_dialog = 0x7f0800f3;
	public static int bg_dialog2 = 0x7f0800f4;
	public static int bg_dialog3 = 0x7f0800f5;
	public static int bg_dialog_cancel = 0x7f0800f6;
	public static int bg_flipper = 0x7f0800f7;
	public static int bg_float_text = 0x7f0800f8;
	/**
	 * The value 10 in the name and the value 0x7f0800f9 are unrelated. A field's number comes only
	 * from where its name falls in sort order, so a number inside a name says nothing about the
	 * number it holds.
	 */
	public static int bg_grey_round10 = 0x7f0800f9;
	public static int bg_input = 0x7f0800fa;
	public static int bg_input2 = 0x7f0800fb;
	public static int bg_input3 = 0x7f0800fc;
	public static int bg_invite = 0x7f0800fd;
	public static int bg_invite_cash = 0x7f0800fe;
	public static int bg_invite_edit = 0x7f0800ff;
	public static int bg_invite_input = 0x7f080100;
	public static int bg_invite_list = 0x7f080101;
	public static int bg_invite_page = 0x7f080102;
	public static int bg_launch_sub = 0x7f080103;
	public static int bg_launch_sub_day = 0x7f080104;
	public static int bg_light_yellow = 0x7f080105;
	public static int bg_main_badge = 0x7f080106;
	public static int bg_max = 0x7f080107;
	public static int bg_offer = 0x7f080108;
	public static int bg_offer2 = 0x7f080109;
	public static int bg_orange_btn = 0x7f08010a;
	public static int bg_orange_btn2 = 0x7f08010b;
	public static int bg_orange_btn3 = 0x7f08010c;
	public static int bg_page = 0x7f08010d;
	public static int bg_page_cash = 0x7f08010e;
	public static int bg_pay = 0x7f08010f;
	public static int bg_pay2 = 0x7f080110;
	public static int bg_pay_top = 0x7f080111;
	public static int bg_placeholder = 0x7f080112;
	public static int bg_primary_border_btn = 0x7f080113;
	public static int bg_primary_btn = 0x7f080114;
	public static int bg_primary_round_btn = 0x7f080115;
	public static int bg_progress = 0x7f080116;
	public static int bg_progress2 = 0x7f080117;
	/**
	 * bg_rank_1 to _3 sit at 0x7f080118 to 0x7f08011a, and bg_rank_n follows at 0x7f08011b because
	 * digits sort before letters. If code turns a rank r from 1 to 3 into an ID by computing
	 * 0x7f080117 + r, any rank above 3 has to be sent to bg_rank_n separately. For example, r = 2
	 * gives 0x7f080119.
	 */
	public static int bg_rank_1 = 0x7f080118;
	public static int bg_rank_2 = 0x7f080119;
	public static int bg_rank_3 = 0x7f08011a;
	public static int bg_rank_n = 0x7f08011b;
	public static int bg_recently = 0x7f08011c;
	public static int bg_recharge_ad = 0x7f08011d;
	public static int bg_reward_circle = 0x7f08011e;
	public static int bg_round_blue = 0x7f08011f;
	public static int bg_round_white = 0x7f080120;
	public static int bg_seek = 0x7f080121;
	public static int bg_shadow_black = 0x7f080122;
	public static int bg_shadow_black70 = 0x7f080123;
	public static int bg_share_cash_dialog = 0x7f080124;
	public static int bg_share_drama = 0x7f080125;
	public static int bg_sign_in = 0x7f080126;
	public static int bg_splash = 0x7f080127;
	public static int bg_status = 0x7f080128;
	public static int bg_tab_badge = 0x7f080129;
	public static int bg_tag = 0x7f08012a;
	public static int bg_task = 0x7f08012b;
	public static int bg_text_dark = 0x7f08012c;
	public static int bg_text_dark2 = 0x7f08012d;
	public static int bg_text_dark3 = 0x7f08012e;
	public static int bg_time = 0x7f08012f;
	public static int bg_toast = 0x7f080130;
	public static int bg_unlock = 0x7f080131;
	public static int bg_unlock_benefit = 0x7f080132;
	public static int bg_watch_card_time = 0x7f080133;
	/**
	 * '8' sorts below 'b', so bg_white_80_corner_8 (0x7f080134) comes before
	 * bg_white_bottom_corner (0x7f080135). The corner_10, corner_15, corner_5 and corner_8 names
	 * that follow are in text order, not numeric order: 10 and 15 come before 5.
	 */
	public static int bg_white_80_corner_8 = 0x7f080134;
	public static int bg_white_bottom_corner = 0x7f080135;
	public static int bg_white_circle = 0x7f080136;
	public static int bg_white_corner_10 = 0x7f080137;
	public static int bg_white_corner_15 = 0x7f080138;
	public static int bg_white_corner_5 = 0x7f080139;
	public static int bg_white_corner_8 = 0x7f08013a;
	public static int bg_white_round = 0x7f08013b;
	public static int bg_white_top_corner_10 = 0x7f08013c;
	public static int bg_white_top_corner_20 = 0x7f08013d;
	public static int bg_yellow = 0x7f08013e;
	public static int bg_yellow2 = 0x7f08013f;
	public static int bg_yellow3 = 0x7f080140;
	public static int bg_yellow_btn = 0x7f080141;
	public static int bg_yellow_btn_3d = 0x7f080142;
	public static int bg_young = 0x7f080143;
	public static int blue_v = 0x7f080144;
	/**
	 * Passing any of these numbers to Resources.getDrawable works only while the packaged resource
	 * table has an entry under the same number. If a number here and the table ever differ, the
	 * call either returns a different image or throws Resources.NotFoundException. Here that
	 * concerns 0x7f080145.
	 */
	public static int btn_checkbox_checked_mtrl = 0x7f080145;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080146;
	public static int btn_checkbox_unchecked_mtrl = 0x7f080147;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080148;
	public static int btn_radio_off_mtrl = 0x7f080149;
	public static int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;
	public static int btn_radio_on_mtrl = 0x7f08014b;
	public static int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;
	/**
	 * Renaming a field changes only the Java identifier. Every reference in other classes has to
	 * change with it, and the value, 0x7f08014d for cash, must stay tied to the same entry in the
	 * resource table or lookups return the wrong image.
	 */
	public static int cash = 0x7f08014d;
	public static int change = 0x7f08014e;
	public static int chat_bg = 0x7f08014f;
	public static int check_no = 0x7f080150;
	public static int check_no_red = 0x7f080151;
	public static int check_yes = 0x7f080152;
	public static int check_yes2 = 0x7f080153;
	public static int check_yes_red = 0x7f080154;
	public static int choose = 0x7f080155;
	public static int clear = 0x7f080156;
	public static int clock = 0x7f080157;
	public static int close = 0x7f080158;
	public static int close2 = 0x7f080159;
	public static int close3 = 0x7f08015a;
	public static int close_bar = 0x7f08015b;
	public static int close_down = 0x7f08015c;
	public static int close_panel = 0x7f08015d;
	public static int close_small = 0x7f08015e;
	/**
	 * coin2_grey sits between coin2 and coin3 at 0x7f080161, so the numbered coin names are not
	 * one step apart. coin2 is 0x7f080160, but coin3 is 0x7f080162. Computing coin3 as coin2 + 1
	 * would give coin2_grey instead.
	 */
	public static int coin = 0x7f08015f;
	public static int coin2 = 0x7f080160;
	public static int coin2_grey = 0x7f080161;
	public static int coin3 = 0x7f080162;
	public static int coin4 = 0x7f080163;
	public static int coin_bubble = 0x7f080164;
	public static int comment_left = 0x7f080165;
	public static int comment_right = 0x7f080166;
	public static int common_arrow_right = 0x7f080167;
	public static int common_back = 0x7f080168;
	public static int contact = 0x7f080169;
	public static int delete = 0x7f08016a;
	/**
	 * The five design_ names take the values 0x7f08016b to 0x7f08016f. Within them,
	 * design_ic_visibility sorts before design_ic_visibility_off because a name that is a prefix
	 * of another always comes first.
	 */
	public static int design_fab_background = 0x7f08016b;
	public static int design_ic_visibility = 0x7f08016c;
	public static int design_ic_visibility_off = 0x7f08016d;
	public static int design_password_eye = 0x7f08016e;
	public static int design_snackbar_background = 0x7f08016f;
	public static int dialog_coin = 0x7f080170;
	public static int dialog_coin_double = 0x7f080171;
	public static int dialog_ele = 0x7f080172;
	public static int dialog_next_icon = 0x7f080173;
	public static int dialog_rec = 0x7f080174;
	public static int dj_note = 0x7f080175;
	/**
	 * The names starting djx_ run as one block from 0x7f080176 to djx_write_icon at 0x7f080208.
	 * That is 0x208 - 0x176 + 1 = 147 fields. Their order inside the block comes only from
	 * sorting: djx_back, djx_back1 and djx_backgraoud_drama_home take three consecutive values in
	 * that order.
	 */
	public static int djx_ad_close = 0x7f080176;
	public static int djx_ad_logo = 0x7f080177;
	public static int djx_ad_play = 0x7f080178;
	public static int djx_arrow_circle_icon = 0x7f080179;
	public static int djx_avatar_live_pendant = 0x7f08017a;
	public static int djx_back = 0x7f08017b;
	public static int djx_back1 = 0x7f08017c;
	/**
	 * The identifier has to be written exactly as it stands. Because "backgraoud" sorts before
	 * "background" ('a' below 'o' at the seventh letter), this name takes 0x7f08017d, one below
	 * the first djx_background_ entry at 0x7f08017e.
	 */
	public static int djx_backgraoud_drama_home = 0x7f08017d;
	public static int djx_background_author_draw_mix_item = 0x7f08017e;
	public static int djx_background_banner_title = 0x7f08017f;
	public static int djx_background_bubble = 0x7f080180;
	public static int djx_background_comment_count = 0x7f080181;
	public static int djx_background_comment_view = 0x7f080182;
	public static int djx_background_cps_grid_card = 0x7f080183;
	public static int djx_background_dialog_scrollbar = 0x7f080184;
	public static int djx_background_drama_btn = 0x7f080185;
	public static int djx_background_drama_card = 0x7f080186;
	public static int djx_background_drama_leave_reward_btn = 0x7f080187;
	public static int djx_background_drama_reward_dialog = 0x7f080188;
	public static int djx_background_drama_show_reward_btn = 0x7f080189;
	public static int djx_background_drama_title = 0x7f08018a;
	public static int djx_background_empty_card = 0x7f08018b;
	public static int djx_background_enter_live_btn = 0x7f08018c;
	public static int djx_background_enter_live_btn_inner = 0x7f08018d;
	public static int djx_background_expand_text = 0x7f08018e;
	public static int djx_background_grid_card = 0x7f08018f;
	public static int djx_background_linear_gradient_white = 0x7f080190;
	public static int djx_background_privacy_dialog = 0x7f080191;
	public static int djx_background_search = 0x7f080192;
	public static int djx_background_search_word = 0x7f080193;
	public static int djx_background_shake_btn = 0x7f080194;
	public static int djx_background_survey_option = 0x7f080195;
	public static int djx_background_survey_option_checked = 0x7f080196;
	public static int djx_background_tab = 0x7f080197;
	public static int djx_banner_default_indicator = 0x7f080198;
	public static int djx_banner_select_indicator = 0x7f080199;
	public static int djx_browser_progress_style = 0x7f08019a;
	public static int djx_button_arrow_right = 0x7f08019b;
	public static int djx_close = 0x7f08019c;
	public static int djx_close1 = 0x7f08019d;
	public static int djx_close_black = 0x7f08019e;
	public static int djx_comment = 0x7f08019f;
	public static int djx_comment_icon = 0x7f0801a0;
	public static int djx_comment_input_icon = 0x7f0801a1;
	public static int djx_dialog_close = 0x7f0801a2;
	public static int djx_drama_close = 0x7f0801a3;
	public static int djx_drama_default_cover = 0x7f0801a4;
	public static int djx_drama_grid_title = 0x7f0801a5;
	public static int djx_drama_grip_icon = 0x7f0801a6;
	public static int djx_drama_hot_icon = 0x7f0801a7;
	public static int djx_drama_hot_title = 0x7f0801a8;
	public static int djx_drama_lock = 0x7f0801a9;
	/**
	 * These ten names hold 0x7f0801aa to 0x7f0801b3. Zero-padding puts _10 after _09, so name n
	 * from 1 to 10 sits at 0x7f0801a9 + n. For example, n = 10 gives 0x7f0801b3.
	 * djx_drama_playing_anim comes next at 0x7f0801b4, since 'a' sorts above every digit.
	 */
	public static int djx_drama_playing_01 = 0x7f0801aa;
	public static int djx_drama_playing_02 = 0x7f0801ab;
	public static int djx_drama_playing_03 = 0x7f0801ac;
	public static int djx_drama_playing_04 = 0x7f0801ad;
	public static int djx_drama_playing_05 = 0x7f0801ae;
	public static int djx_drama_playing_06 = 0x7f0801af;
	public static int djx_drama_playing_07 = 0x7f0801b0;
	public static int djx_drama_playing_08 = 0x7f0801b1;
	public static int djx_drama_playing_09 = 0x7f0801b2;
	public static int djx_drama_playing_10 = 0x7f0801b3;
	public static int djx_drama_playing_anim = 0x7f0801b4;
	public static int djx_draw_ad_coupon_bg = 0x7f0801b5;
	public static int djx_draw_ad_coupon_divider = 0x7f0801b6;
	public static int djx_draw_ad_coupon_rmb = 0x7f0801b7;
	public static int djx_draw_ad_permission_dialog_bg = 0x7f0801b8;
	public static int djx_draw_item_video_ad_big_card_bg = 0x7f0801b9;
	public static int djx_draw_item_video_ad_btn_bg = 0x7f0801ba;
	public static int djx_draw_item_video_ad_btn_bg_blue = 0x7f0801bb;
	public static int djx_draw_item_video_ad_btn_bg_dark = 0x7f0801bc;
	public static int djx_draw_item_video_ad_small_card_bg = 0x7f0801bd;
	public static int djx_draw_mix_icon = 0x7f0801be;
	public static int djx_draw_progress = 0x7f0801bf;
	public static int djx_draw_progress_blue = 0x7f0801c0;
	public static int djx_draw_progress_drag = 0x7f0801c1;
	public static int djx_draw_progress_drag_blue = 0x7f0801c2;
	public static int djx_draw_share_layout_bg = 0x7f0801c3;
	public static int djx_draw_thumb_dragged = 0x7f0801c4;
	public static int djx_draw_thumb_normal = 0x7f0801c5;
	public static int djx_enter_live = 0x7f0801c6;
	public static int djx_favor_selected = 0x7f0801c7;
	public static int djx_favor_unselected = 0x7f0801c8;
	public static int djx_feed_bg_follow_sky_live_tag = 0x7f0801c9;
	public static int djx_gird_divider = 0x7f0801ca;
	public static int djx_go_to_watch_video_background = 0x7f0801cb;
	public static int djx_goto_watch_arrow_left = 0x7f0801cc;
	public static int djx_goto_watch_arrow_right = 0x7f0801cd;
	public static int djx_grid_item_bg = 0x7f0801ce;
	public static int djx_guide_arrow = 0x7f0801cf;
	public static int djx_guide_function_demo = 0x7f0801d0;
	public static int djx_guide_hand = 0x7f0801d1;
	public static int djx_head = 0x7f0801d2;
	public static int djx_icon_drama = 0x7f0801d3;
	public static int djx_icon_empty_drama_history = 0x7f0801d4;
	public static int djx_icon_enter_live_room_arrow_right = 0x7f0801d5;
	public static int djx_icon_enter_live_room_btn = 0x7f0801d6;
	public static int djx_icon_speaker_slash = 0x7f0801d7;
	public static int djx_icon_speaker_wavetwo = 0x7f0801d8;
	public static int djx_like = 0x7f0801d9;
	public static int djx_like_big = 0x7f0801da;
	public static int djx_like_finger = 0x7f0801db;
	public static int djx_like_gesture = 0x7f0801dc;
	public static int djx_like_selected = 0x7f0801dd;
	public static int djx_like_unselected = 0x7f0801de;
	public static int djx_like_yes = 0x7f0801df;
	public static int djx_live_sale_tag = 0x7f0801e0;
	public static int djx_loading_light = 0x7f0801e1;
	public static int djx_logo_pangle = 0x7f0801e2;
	public static int djx_more = 0x7f0801e3;
	public static int djx_music_avatar_default = 0x7f0801e4;
	public static int djx_music_bk = 0x7f0801e5;
	public static int djx_music_note1 = 0x7f0801e6;
	public static int djx_music_note2 = 0x7f0801e7;
	public static int djx_music_note3 = 0x7f0801e8;
	public static int djx_play = 0x7f0801e9;
	public static int djx_progress = 0x7f0801ea;
	public static int djx_recent_icon = 0x7f0801eb;
	public static int djx_refresh_icon = 0x7f0801ec;
	public static int djx_report_btn_background_selector = 0x7f0801ed;
	public static int djx_report_item_radio_btn = 0x7f0801ee;
	public static int djx_report_radio = 0x7f0801ef;
	public static int djx_report_radio_select = 0x7f0801f0;
	public static int djx_shape_draw_bottom_bg = 0x7f0801f1;
	public static int djx_shape_draw_box_tab_bg = 0x7f0801f2;
	public static int djx_shape_draw_comment_bg = 0x7f0801f3;
	public static int djx_shape_draw_error_btn = 0x7f0801f4;
	public static int djx_shape_enter_live_room_btn = 0x7f0801f5;
	public static int djx_shape_guide_step = 0x7f0801f6;
	/**
	 * Names compare as text, so radius_37 (0x7f0801f8) falls between radius_2 (0x7f0801f7) and
	 * radius_4 (0x7f0801f9), even though 37 is larger than 4. Digits inside a name give it no
	 * numeric rank.
	 */
	public static int djx_shape_radius_2_solid_80161823 = 0x7f0801f7;
	public static int djx_shape_radius_37_solid_33f = 0x7f0801f8;
	public static int djx_shape_radius_4_solid_80000000 = 0x7f0801f9;
	public static int djx_shape_radius_4_stroke_57f = 0x7f0801fa;
	public static int djx_shape_toast = 0x7f0801fb;
	public static int djx_shape_toast_draw = 0x7f0801fc;
	public static int djx_share = 0x7f0801fd;
	public static int djx_share_privacy_setting = 0x7f0801fe;
	public static int djx_share_report = 0x7f0801ff;
	public static int djx_speaker_selector = 0x7f080200;
	public static int djx_speed_icon = 0x7f080201;
	public static int djx_swipe_shadow_bottom = 0x7f080202;
	public static int djx_swipe_shadow_left = 0x7f080203;
	public static int djx_swipe_shadow_right = 0x7f080204;
	public static int djx_video_card_item_ad_bg = 0x7f080205;
	public static int djx_video_progress = 0x7f080206;
	public static int djx_white_back_icon = 0x7f080207;
	public static int djx_write_icon = 0x7f080208;
	/**
	 * When these ints go into a collection they are boxed to Integer. Java guarantees shared boxed
	 * objects only from -128 to 127, and 0x7f080209 is far above that range. Two boxed copies of
	 * earn_coin may therefore be different objects, so boxed IDs must be compared with equals, not
	 * ==.
	 */
	public static int earn_coin = 0x7f080209;
	public static int edit = 0x7f08020a;
	public static int feedback = 0x7f08020b;
	public static int female_border = 0x7f08020c;
	public static int female_default = 0x7f08020d;
	public static int follow = 0x7f08020e;
	public static int follow2 = 0x7f08020f;
	public static int follow_yes = 0x7f080210;
	public static int follow_yes2 = 0x7f080211;
	public static int fullscreen = 0x7f080212;
	public static int fullscreen_not = 0x7f080213;
	public static int funnel = 0x7f080214;
	/**
	 * The two gdt_ names differ only at their last word. pause sorts before play because 'a' is
	 * below 'l' at the second letter, which gives them 0x7f080215 and 0x7f080216.
	 */
	public static int gdt_ic_express_pause = 0x7f080215;
	public static int gdt_ic_express_play = 0x7f080216;
	public static int gift = 0x7f080217;
	public static int gradient_trans_white = 0x7f080218;
	public static int hand = 0x7f080219;
	public static int home_task = 0x7f08021a;
	public static int home_vip = 0x7f08021b;
	public static int hot = 0x7f08021c;
	public static int hot2 = 0x7f08021d;
	/**
	 * The seven ic_action_ names take 0x7f08021e to 0x7f080224 in a row. The paired
	 * lock_close/lock_open and volume_off/volume_up names are each ordered by their last word, so
	 * close and off get the lower number of each pair.
	 */
	public static int ic_action_brightness = 0x7f08021e;
	public static int ic_action_fast_forward = 0x7f08021f;
	public static int ic_action_fast_rewind = 0x7f080220;
	public static int ic_action_lock_close = 0x7f080221;
	public static int ic_action_lock_open = 0x7f080222;
	public static int ic_action_volume_off = 0x7f080223;
	public static int ic_action_volume_up = 0x7f080224;
	public static int ic_arrow_back_black_24 = 0x7f080225;
	public static int ic_avatar_default = 0x7f080226;
	public static int ic_back_white = 0x7f080227;
	/**
	 * Six ic_call_ names run from 0x7f080228 to 0x7f08022d. Each base name is followed straight
	 * away by its _low variant, because the base is a prefix of the variant. For example,
	 * ic_call_answer is 0x7f080228 and ic_call_answer_low is 0x7f080229.
	 */
	public static int ic_call_answer = 0x7f080228;
	public static int ic_call_answer_low = 0x7f080229;
	public static int ic_call_answer_video = 0x7f08022a;
	public static int ic_call_answer_video_low = 0x7f08022b;
	public static int ic_call_decline = 0x7f08022c;
	public static int ic_call_decline_low = 0x7f08022d;
	public static int ic_check_no_white = 0x7f08022e;
	public static int ic_clear_black_24 = 0x7f08022f;
	public static int ic_clock_black_24dp = 0x7f080230;
	public static int ic_close = 0x7f080231;
	public static int ic_dialog_close = 0x7f080232;
	public static int ic_empty_holder = 0x7f080233;
	public static int ic_keyboard_black_24dp = 0x7f080234;
	public static int ic_loading = 0x7f080235;
	public static int ic_m3_chip_check = 0x7f080236;
	public static int ic_m3_chip_checked_circle = 0x7f080237;
	public static int ic_m3_chip_close = 0x7f080238;
	public static int ic_mtrl_checked_circle = 0x7f080239;
	public static int ic_mtrl_chip_checked_black = 0x7f08023a;
	public static int ic_mtrl_chip_checked_circle = 0x7f08023b;
	public static int ic_mtrl_chip_close_circle = 0x7f08023c;
	public static int ic_no_net = 0x7f08023d;
	public static int ic_one_key_login_selected = 0x7f08023e;
	public static int ic_one_key_login_unselect = 0x7f08023f;
	public static int ic_permission_device = 0x7f080240;
	public static int ic_permission_storage = 0x7f080241;
	public static int ic_pl_alipay_login = 0x7f080242;
	public static int ic_pl_honor_login = 0x7f080243;
	public static int ic_pl_huawei_login = 0x7f080244;
	public static int ic_pl_one_key_login_close = 0x7f080245;
	public static int ic_pl_sms_login = 0x7f080246;
	public static int ic_pl_wx_login = 0x7f080247;
	public static int ic_search_black_24 = 0x7f080248;
	public static int ic_stat_bd_notif_download = 0x7f080249;
	/**
	 * All icon_ names follow every ic_ name because '_' (0x5f) sorts below 'o' (0x6f) at the third
	 * character. icon_clear_input_img, at 0x7f08024a, comes right after the last ic_ entry at
	 * 0x7f080249.
	 */
	public static int icon_clear_input_img = 0x7f08024a;
	public static int icon_edit_sel_normal_state = 0x7f08024b;
	public static int icon_edit_sel_state = 0x7f08024c;
	public static int icon_hw_login_logo = 0x7f08024d;
	public static int icon_pl_back_black = 0x7f08024e;
	public static int icon_pl_back_white = 0x7f08024f;
	public static int icon_pl_code_verify_ali_img = 0x7f080250;
	public static int icon_ts_back_black = 0x7f080251;
	public static int indeterminate_static = 0x7f080252;
	public static int indicator2 = 0x7f080253;
	public static int indicator_arrow = 0x7f080254;
	/**
	 * The invite_ names take one block from 0x7f080255 to invite_vip_days at 0x7f080271. That is
	 * 0x271 - 0x255 + 1 = 29 fields. Names such as invite_page_ and invite_progress_ interleave
	 * only by spelling, so the progress names are not next to any other invite_ group.
	 */
	public static int invite_bar = 0x7f080255;
	public static int invite_btn = 0x7f080256;
	public static int invite_cash_bg = 0x7f080257;
	public static int invite_cash_title = 0x7f080258;
	public static int invite_days = 0x7f080259;
	public static int invite_days_bg = 0x7f08025a;
	public static int invite_extra_title = 0x7f08025b;
	public static int invite_info_bg = 0x7f08025c;
	public static int invite_left_ele = 0x7f08025d;
	public static int invite_page_cash_title = 0x7f08025e;
	public static int invite_page_info = 0x7f08025f;
	public static int invite_page_title = 0x7f080260;
	public static int invite_page_top = 0x7f080261;
	public static int invite_pop = 0x7f080262;
	/**
	 * The six invite_progress_ names take 0x7f080263 to 0x7f080268 in order bg, handle, icon, no,
	 * title, yes. Code must pick each one by name. Their numbers carry no meaning beyond where the
	 * names fall in sort order.
	 */
	public static int invite_progress_bg = 0x7f080263;
	public static int invite_progress_handle = 0x7f080264;
	public static int invite_progress_icon = 0x7f080265;
	public static int invite_progress_no = 0x7f080266;
	public static int invite_progress_title = 0x7f080267;
	public static int invite_progress_yes = 0x7f080268;
	public static int invite_record = 0x7f080269;
	public static int invite_redbag = 0x7f08026a;
	public static int invite_reward_bg = 0x7f08026b;
	public static int invite_right_ele = 0x7f08026c;
	public static int invite_rules_title = 0x7f08026d;
	public static int invite_rules_title2 = 0x7f08026e;
	public static int invite_title = 0x7f08026f;
	public static int invite_user_count = 0x7f080270;
	public static int invite_vip_days = 0x7f080271;
	/**
	 * The ksad_ names form the largest block in the class. It runs from 0x7f080272 here to
	 * ksad_web_tip_bar_close_button at 0x7f080366, which is 0x366 - 0x272 + 1 = 245 fields, close
	 * to a fifth of all 1300 entries.
	 */
	public static int ksad_ad_dislike_bottom = 0x7f080272;
	public static int ksad_ad_dislike_gray = 0x7f080273;
	public static int ksad_ad_hand = 0x7f080274;
	public static int ksad_ad_icon = 0x7f080275;
	public static int ksad_ad_live_end = 0x7f080276;
	public static int ksad_api_default_app_icon = 0x7f080277;
	public static int ksad_arrow_left = 0x7f080278;
	public static int ksad_author_circle = 0x7f080279;
	public static int ksad_author_icon_bg = 0x7f08027a;
	public static int ksad_button_bg = 0x7f08027b;
	public static int ksad_click_wave_bg = 0x7f08027c;
	public static int ksad_close_bg = 0x7f08027d;
	public static int ksad_compliance_view_bg = 0x7f08027e;
	public static int ksad_compliance_white_bg = 0x7f08027f;
	public static int ksad_coupon_dialog_action_btn_bg = 0x7f080280;
	public static int ksad_coupon_dialog_bg = 0x7f080281;
	public static int ksad_default_app_icon = 0x7f080282;
	public static int ksad_download_progress_mask_bg = 0x7f080283;
	public static int ksad_draw_bottom_bg = 0x7f080284;
	public static int ksad_draw_card_close = 0x7f080285;
	public static int ksad_draw_card_white_bg = 0x7f080286;
	public static int ksad_draw_concert_light_bg = 0x7f080287;
	public static int ksad_draw_convert_light_press = 0x7f080288;
	public static int ksad_draw_convert_light_unpress = 0x7f080289;
	public static int ksad_draw_convert_normal_bg = 0x7f08028a;
	public static int ksad_draw_download_progress = 0x7f08028b;
	public static int ksad_draw_follow_arrow_down = 0x7f08028c;
	public static int ksad_draw_follow_btn_bg = 0x7f08028d;
	public static int ksad_draw_live_actionbar_shop_bg = 0x7f08028e;
	public static int ksad_draw_live_bottom_base_bg = 0x7f08028f;
	public static int ksad_draw_live_button_bg = 0x7f080290;
	public static int ksad_feed_actionbar_before_bg = 0x7f080291;
	public static int ksad_feed_actionbar_cover_bg = 0x7f080292;
	public static int ksad_feed_actionbar_cover_normal = 0x7f080293;
	public static int ksad_feed_actionbar_cover_pressed = 0x7f080294;
	public static int ksad_feed_actionbar_h5_cover = 0x7f080295;
	public static int ksad_feed_app_download_before_bg = 0x7f080296;
	public static int ksad_feed_app_h5_before_bg = 0x7f080297;
	public static int ksad_feed_biserial_bg = 0x7f080298;
	public static int ksad_feed_download_progress = 0x7f080299;
	public static int ksad_feed_download_progress_novel = 0x7f08029a;
	public static int ksad_feed_immerse_image_bg = 0x7f08029b;
	public static int ksad_feed_immerse_video_bg = 0x7f08029c;
	public static int ksad_feed_novel_bg = 0x7f08029d;
	public static int ksad_feed_novel_bottom_bg = 0x7f08029e;
	public static int ksad_feed_shake_bg = 0x7f08029f;
	public static int ksad_feed_webview_bg = 0x7f0802a0;
	public static int ksad_ic_arrow_right = 0x7f0802a1;
	public static int ksad_ic_arrow_right_main_color = 0x7f0802a2;
	public static int ksad_ic_clock = 0x7f0802a3;
	public static int ksad_ic_clock_grey = 0x7f0802a4;
	public static int ksad_ic_default_user_avatar = 0x7f0802a5;
	public static int ksad_ic_fire = 0x7f0802a6;
	public static int ksad_ic_reflux_recommend = 0x7f0802a7;
	public static int ksad_ic_rotate_line = 0x7f0802a8;
	public static int ksad_ic_rotate_phone = 0x7f0802a9;
	public static int ksad_ic_shake_combo_hand = 0x7f0802aa;
	public static int ksad_ic_shake_hand = 0x7f0802ab;
	public static int ksad_ic_shake_phone = 0x7f0802ac;
	public static int ksad_icon_auto_close = 0x7f0802ad;
	public static int ksad_image_player_sweep1 = 0x7f0802ae;
	public static int ksad_image_player_sweep2 = 0x7f0802af;
	public static int ksad_install_dialog_bg = 0x7f0802b0;
	public static int ksad_install_tips_bg = 0x7f0802b1;
	public static int ksad_install_tips_bottom_bg = 0x7f0802b2;
	public static int ksad_install_tips_btn_install_bg = 0x7f0802b3;
	public static int ksad_install_tips_btn_install_bottom_bg = 0x7f0802b4;
	public static int ksad_install_tips_ic_close = 0x7f0802b5;
	public static int ksad_interstitial_actionbar_app_progress = 0x7f0802b6;
	public static int ksad_interstitial_btn_bg = 0x7f0802b7;
	public static int ksad_interstitial_btn_voice = 0x7f0802b8;
	public static int ksad_interstitial_btn_watch_continue_bg = 0x7f0802b9;
	public static int ksad_interstitial_close = 0x7f0802ba;
	public static int ksad_interstitial_intercept_dialog_bg = 0x7f0802bb;
	public static int ksad_interstitial_left_arrow = 0x7f0802bc;
	public static int ksad_interstitial_left_slide_bg = 0x7f0802bd;
	public static int ksad_interstitial_mute = 0x7f0802be;
	public static int ksad_interstitial_playable_timer_bg = 0x7f0802bf;
	public static int ksad_interstitial_right_arrow = 0x7f0802c0;
	public static int ksad_interstitial_right_slide_bg = 0x7f0802c1;
	public static int ksad_interstitial_toast_bg = 0x7f0802c2;
	public static int ksad_interstitial_toast_logo = 0x7f0802c3;
	public static int ksad_interstitial_unmute = 0x7f0802c4;
	public static int ksad_interstitial_video_play = 0x7f0802c5;
	public static int ksad_jinniu_light_sweep = 0x7f0802c6;
	/**
	 * The doubled ksad_ksad_ start is part of the identifier, and every reference has to spell it
	 * in full. It sorts after ksad_jinniu_light_sweep ('j' below 'k'), so this name takes
	 * 0x7f0802c7.
	 */
	public static int ksad_ksad_reward_btn_blue_bg = 0x7f0802c7;
	public static int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0802c8;
	public static int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0802c9;
	public static int ksad_live_icon_corner_badge_bg = 0x7f0802ca;
	public static int ksad_live_top_back = 0x7f0802cb;
	public static int ksad_logo_bg_big_radius = 0x7f0802cc;
	public static int ksad_logo_gray = 0x7f0802cd;
	public static int ksad_logo_white = 0x7f0802ce;
	public static int ksad_main_color_card_bg = 0x7f0802cf;
	public static int ksad_message_toast_2_bg = 0x7f0802d0;
	public static int ksad_message_toast_bg = 0x7f0802d1;
	public static int ksad_native_rotate_alpha_phone = 0x7f0802d2;
	public static int ksad_native_rotate_circle = 0x7f0802d3;
	public static int ksad_native_rotate_line = 0x7f0802d4;
	public static int ksad_native_rotate_phone = 0x7f0802d5;
	public static int ksad_native_video_duration_bg = 0x7f0802d6;
	public static int ksad_navi_back_selector = 0x7f0802d7;
	public static int ksad_navi_close_selector = 0x7f0802d8;
	public static int ksad_navigation_back = 0x7f0802d9;
	public static int ksad_navigation_back_pressed = 0x7f0802da;
	public static int ksad_navigation_close = 0x7f0802db;
	public static int ksad_navigation_close_pressed = 0x7f0802dc;
	public static int ksad_notification_control_btn_bg_checked = 0x7f0802dd;
	public static int ksad_notification_control_btn_bg_unchecked = 0x7f0802de;
	public static int ksad_notification_default_icon = 0x7f0802df;
	public static int ksad_notification_install_bg = 0x7f0802e0;
	public static int ksad_notification_progress = 0x7f0802e1;
	public static int ksad_notification_small_icon = 0x7f0802e2;
	public static int ksad_page_close = 0x7f0802e3;
	public static int ksad_photo_video_play_icon_2 = 0x7f0802e4;
	public static int ksad_play_again_dialog_img = 0x7f0802e5;
	public static int ksad_play_again_dialog_img_bg = 0x7f0802e6;
	public static int ksad_playable_pre_tips_bg = 0x7f0802e7;
	public static int ksad_reward_apk_stars_divider = 0x7f0802e8;
	public static int ksad_reward_apk_tags_divider = 0x7f0802e9;
	public static int ksad_reward_call_bg = 0x7f0802ea;
	public static int ksad_reward_card_bg = 0x7f0802eb;
	public static int ksad_reward_card_close = 0x7f0802ec;
	public static int ksad_reward_card_tag_bg = 0x7f0802ed;
	public static int ksad_reward_card_tag_white_bg = 0x7f0802ee;
	public static int ksad_reward_deep_task_icon_bg = 0x7f0802ef;
	public static int ksad_reward_deep_task_view_bg = 0x7f0802f0;
	public static int ksad_reward_follow_add = 0x7f0802f1;
	public static int ksad_reward_follow_arrow_down = 0x7f0802f2;
	public static int ksad_reward_gift = 0x7f0802f3;
	public static int ksad_reward_install_btn_bg = 0x7f0802f4;
	public static int ksad_reward_jinniu_close = 0x7f0802f5;
	public static int ksad_reward_live_action_bottom_bg = 0x7f0802f6;
	public static int ksad_reward_live_app_download_bg = 0x7f0802f7;
	public static int ksad_reward_live_download_progress = 0x7f0802f8;
	public static int ksad_reward_live_end_bottom_action_btn_bg = 0x7f0802f9;
	public static int ksad_reward_live_end_bottom_bg = 0x7f0802fa;
	public static int ksad_reward_live_end_bottom_des_btn_bg = 0x7f0802fb;
	public static int ksad_reward_open_land_page_time_bg = 0x7f0802fc;
	public static int ksad_reward_order_card_coupon_divider = 0x7f0802fd;
	public static int ksad_reward_origrin_live_actionbar_bg = 0x7f0802fe;
	public static int ksad_reward_origrin_live_button_bg = 0x7f0802ff;
	public static int ksad_reward_preview_bottom_bg = 0x7f080300;
	public static int ksad_reward_preview_close = 0x7f080301;
	public static int ksad_reward_preview_top_gift = 0x7f080302;
	public static int ksad_reward_preview_topbar_progress = 0x7f080303;
	public static int ksad_reward_red_right_arrow = 0x7f080304;
	public static int ksad_reward_reflux_recommand = 0x7f080305;
	public static int ksad_reward_reflux_title_close = 0x7f080306;
	public static int ksad_reward_step_big_icon_forground = 0x7f080307;
	public static int ksad_reward_step_icon_bg_unchecked = 0x7f080308;
	public static int ksad_reward_step_icon_checked = 0x7f080309;
	public static int ksad_reward_task_dialog_bg = 0x7f08030a;
	public static int ksad_sdk_logo = 0x7f08030b;
	public static int ksad_seconed_confirm_bg = 0x7f08030c;
	public static int ksad_seekbar_btn_slider = 0x7f08030d;
	public static int ksad_seekbar_btn_slider_gray = 0x7f08030e;
	public static int ksad_shake_center_bg = 0x7f08030f;
	public static int ksad_shake_layout_bg = 0x7f080310;
	public static int ksad_shake_tips_bg = 0x7f080311;
	public static int ksad_shake_tips_icon_bg = 0x7f080312;
	public static int ksad_skip_view_bg = 0x7f080313;
	public static int ksad_slide_hand = 0x7f080314;
	public static int ksad_slide_hand_bg = 0x7f080315;
	public static int ksad_slide_square_bg_shape = 0x7f080316;
	public static int ksad_splash_actionbar_bg = 0x7f080317;
	public static int ksad_splash_base_arrows = 0x7f080318;
	public static int ksad_splash_bg_slide = 0x7f080319;
	public static int ksad_splash_default_bgimg = 0x7f08031a;
	public static int ksad_splash_default_icon = 0x7f08031b;
	public static int ksad_splash_down_highlight_arrow = 0x7f08031c;
	public static int ksad_splash_endcard_btn_bg = 0x7f08031d;
	public static int ksad_splash_endcard_close = 0x7f08031e;
	public static int ksad_splash_endcard_close_bg = 0x7f08031f;
	public static int ksad_splash_endcard_giftbox = 0x7f080320;
	public static int ksad_splash_endcard_title = 0x7f080321;
	public static int ksad_splash_float_white_bg = 0x7f080322;
	/**
	 * The four hand variants end in lb, lt, rb and rt and take 0x7f080324 to 0x7f080327. They
	 * follow the plain ksad_splash_hand at 0x7f080323 because a name that is a prefix of the
	 * others sorts first.
	 */
	public static int ksad_splash_hand = 0x7f080323;
	public static int ksad_splash_hand_lb = 0x7f080324;
	public static int ksad_splash_hand_lt = 0x7f080325;
	public static int ksad_splash_hand_rb = 0x7f080326;
	public static int ksad_splash_hand_rt = 0x7f080327;
	public static int ksad_splash_left_highlight_arrow = 0x7f080328;
	public static int ksad_splash_logo = 0x7f080329;
	public static int ksad_splash_logo_bg = 0x7f08032a;
	public static int ksad_splash_mute = 0x7f08032b;
	public static int ksad_splash_mute_pressed = 0x7f08032c;
	public static int ksad_splash_right_highlight_arrow = 0x7f08032d;
	public static int ksad_splash_rotate_combo_left_arrow = 0x7f08032e;
	public static int ksad_splash_rotate_combo_phone = 0x7f08032f;
	public static int ksad_splash_rotate_combo_right_arrow = 0x7f080330;
	public static int ksad_splash_rotate_type_two = 0x7f080331;
	public static int ksad_splash_shake_combo_border = 0x7f080332;
	public static int ksad_splash_shake_combo_button = 0x7f080333;
	public static int ksad_splash_side_bg = 0x7f080334;
	public static int ksad_splash_slide_animation_hand = 0x7f080335;
	public static int ksad_splash_slide_round_bg = 0x7f080336;
	public static int ksad_splash_slide_round_white_bg = 0x7f080337;
	public static int ksad_splash_slide_square_bg = 0x7f080338;
	public static int ksad_splash_slide_tag = 0x7f080339;
	public static int ksad_splash_sound_selector = 0x7f08033a;
	public static int ksad_splash_unmute = 0x7f08033b;
	public static int ksad_splash_unmute_pressed = 0x7f08033c;
	public static int ksad_splash_up_highlight_arrow = 0x7f08033d;
	public static int ksad_splash_vplus_close = 0x7f08033e;
	public static int ksad_split_mini_video_close_btn = 0x7f08033f;
	public static int ksad_star_checked = 0x7f080340;
	public static int ksad_star_half = 0x7f080341;
	public static int ksad_star_unchecked = 0x7f080342;
	public static int ksad_tips_card_bg = 0x7f080343;
	public static int ksad_toast_corner_bg = 0x7f080344;
	public static int ksad_toast_text = 0x7f080345;
	public static int ksad_video_actionbar_app_progress = 0x7f080346;
	public static int ksad_video_actionbar_cover_bg = 0x7f080347;
	public static int ksad_video_actionbar_cover_normal = 0x7f080348;
	public static int ksad_video_actionbar_cover_pressed = 0x7f080349;
	public static int ksad_video_actionbar_h5_bg = 0x7f08034a;
	/**
	 * The _12_, _16_ and _20_ names hold 0x7f08034b, 0x7f08034c and 0x7f08034d. Their two-digit
	 * parts have equal width, so text and numeric order agree here. That would stop being true if
	 * a one-digit or three-digit variant were added.
	 */
	public static int ksad_video_app_12_bg = 0x7f08034b;
	public static int ksad_video_app_16_bg = 0x7f08034c;
	public static int ksad_video_app_20_bg = 0x7f08034d;
	public static int ksad_video_btn_bg = 0x7f08034e;
	public static int ksad_video_closedialog_bg = 0x7f08034f;
	public static int ksad_video_install_bg = 0x7f080350;
	public static int ksad_video_play_165 = 0x7f080351;
	public static int ksad_video_play_176 = 0x7f080352;
	public static int ksad_video_player_back_btn = 0x7f080353;
	public static int ksad_video_player_exit_fullscreen_btn = 0x7f080354;
	public static int ksad_video_player_fullscreen_btn = 0x7f080355;
	public static int ksad_video_player_pause_btn = 0x7f080356;
	public static int ksad_video_player_pause_center = 0x7f080357;
	public static int ksad_video_player_play_btn = 0x7f080358;
	public static int ksad_video_progress = 0x7f080359;
	public static int ksad_video_progress_normal = 0x7f08035a;
	public static int ksad_video_reward_deep_task_icon = 0x7f08035b;
	public static int ksad_video_reward_icon = 0x7f08035c;
	public static int ksad_video_skip_icon = 0x7f08035d;
	public static int ksad_video_sound_close = 0x7f08035e;
	public static int ksad_video_sound_open = 0x7f08035f;
	public static int ksad_video_sound_selector = 0x7f080360;
	public static int ksad_web_exit_intercept_dialog_bg = 0x7f080361;
	public static int ksad_web_exit_intercept_negative_btn_bg = 0x7f080362;
	public static int ksad_web_exit_intercept_positive_btn_bg = 0x7f080363;
	public static int ksad_web_reward_task_img = 0x7f080364;
	public static int ksad_web_reward_task_text_bg = 0x7f080365;
	public static int ksad_web_tip_bar_close_button = 0x7f080366;
	public static int label_hot = 0x7f080367;
	public static int label_new = 0x7f080368;
	public static int label_recommend = 0x7f080369;
	public static int launch_sub_title_normal = 0x7f08036a;
	public static int layer_progress_bar = 0x7f08036b;
	public static int layer_progress_bar_tik = 0x7f08036c;
	public static int layer_thumb = 0x7f08036d;
	public static int list_title = 0x7f08036e;
	public static int live_loading_anim = 0x7f08036f;
	public static int live_loading_background = 0x7f080370;
	public static int lock = 0x7f080371;
	/**
	 * The m3_ names sort ahead of male_ because '3' (0x33) is below 'a' (0x61). So
	 * m3_avd_hide_password takes 0x7f080372, while male_border comes only after the whole m3_ run,
	 * at 0x7f08037d.
	 */
	public static int m3_avd_hide_password = 0x7f080372;
	public static int m3_avd_show_password = 0x7f080373;
	public static int m3_bottom_sheet_drag_handle = 0x7f080374;
	public static int m3_password_eye = 0x7f080375;
	public static int m3_popupmenu_background_overlay = 0x7f080376;
	public static int m3_radiobutton_ripple = 0x7f080377;
	public static int m3_selection_control_ripple = 0x7f080378;
	public static int m3_tabs_background = 0x7f080379;
	public static int m3_tabs_line_indicator = 0x7f08037a;
	public static int m3_tabs_rounded_line_indicator = 0x7f08037b;
	public static int m3_tabs_transparent_background = 0x7f08037c;
	public static int male_border = 0x7f08037d;
	public static int male_default = 0x7f08037e;
	public static int material_cursor_drawable = 0x7f08037f;
	public static int material_ic_calendar_black_24dp = 0x7f080380;
	public static int material_ic_clear_black_24dp = 0x7f080381;
	public static int material_ic_edit_black_24dp = 0x7f080382;
	public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080383;
	public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080384;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080385;
	public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080386;
	public static int material_ic_menu_arrow_down_black_24dp = 0x7f080387;
	public static int material_ic_menu_arrow_up_black_24dp = 0x7f080388;
	public static int me_invite_code = 0x7f080389;
	public static int message = 0x7f08038a;
	public static int mtrl_bottomsheet_drag_handle = 0x7f08038b;
	/**
	 * The ten mtrl_checkbox_button names run from 0x7f08038c to 0x7f080395. The bare name comes
	 * first, then the _checked_unchecked and _icon variants in text order. The _unchecked_checked
	 * variant comes last at 0x7f080395.
	 */
	public static int mtrl_checkbox_button = 0x7f08038c;
	public static int mtrl_checkbox_button_checked_unchecked = 0x7f08038d;
	public static int mtrl_checkbox_button_icon = 0x7f08038e;
	public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08038f;
	public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080390;
	public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080391;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080392;
	public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080393;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080394;
	public static int mtrl_checkbox_button_unchecked_checked = 0x7f080395;
	public static int mtrl_dialog_background = 0x7f080396;
	public static int mtrl_dropdown_arrow = 0x7f080397;
	public static int mtrl_ic_arrow_drop_down = 0x7f080398;
	public static int mtrl_ic_arrow_drop_up = 0x7f080399;
	public static int mtrl_ic_cancel = 0x7f08039a;
	public static int mtrl_ic_check_mark = 0x7f08039b;
	public static int mtrl_ic_checkbox_checked = 0x7f08039c;
	public static int mtrl_ic_checkbox_unchecked = 0x7f08039d;
	public static int mtrl_ic_error = 0x7f08039e;
	public static int mtrl_ic_indeterminate = 0x7f08039f;
	public static int mtrl_navigation_bar_item_background = 0x7f0803a0;
	public static int mtrl_popupmenu_background = 0x7f0803a1;
	public static int mtrl_popupmenu_background_overlay = 0x7f0803a2;
	/**
	 * The ten mtrl_switch_thumb names take 0x7f0803a3 to 0x7f0803ac. The suffixes sort first by
	 * their first word (checked, pressed, unchecked) and then by the second, so
	 * mtrl_switch_thumb_pressed_unchecked is 0x7f0803a9.
	 */
	public static int mtrl_switch_thumb = 0x7f0803a3;
	public static int mtrl_switch_thumb_checked = 0x7f0803a4;
	public static int mtrl_switch_thumb_checked_pressed = 0x7f0803a5;
	public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803a6;
	public static int mtrl_switch_thumb_pressed = 0x7f0803a7;
	public static int mtrl_switch_thumb_pressed_checked = 0x7f0803a8;
	public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803a9;
	public static int mtrl_switch_thumb_unchecked = 0x7f0803aa;
	public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803ab;
	public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803ac;
	public static int mtrl_switch_track = 0x7f0803ad;
	public static int mtrl_switch_track_decoration = 0x7f0803ae;
	public static int mtrl_tabs_default_indicator = 0x7f0803af;
	public static int navigation_empty_icon = 0x7f0803b0;
	public static int new_gift_content = 0x7f0803b1;
	public static int notification_action_background = 0x7f0803b2;
	public static int notification_bg = 0x7f0803b3;
	public static int notification_bg_low = 0x7f0803b4;
	public static int notification_bg_low_normal = 0x7f0803b5;
	public static int notification_bg_low_pressed = 0x7f0803b6;
	public static int notification_bg_normal = 0x7f0803b7;
	public static int notification_bg_normal_pressed = 0x7f0803b8;
	public static int notification_icon_background = 0x7f0803b9;
	public static int notification_oversize_large_icon_bg = 0x7f0803ba;
	public static int notification_template_icon_bg = 0x7f0803bb;
	public static int notification_template_icon_low_bg = 0x7f0803bc;
	public static int notification_tile_bg = 0x7f0803bd;
	public static int notify_panel_notification_icon_bg = 0x7f0803be;
	public static int page_bottom = 0x7f0803bf;
	public static int page_top = 0x7f0803c0;
	/**
	 * The pay_sdk_ names take 0x7f0803c1 to 0x7f0803d7, which is 0x3d7 - 0x3c1 + 1 = 23 fields.
	 * pay_sdk_check_no, _sel and _yes sit in a row at 0x7f0803c8 to 0x7f0803ca, ordered by their
	 * last word.
	 */
	public static int pay_sdk_alipay_s = 0x7f0803c1;
	public static int pay_sdk_alipay_select = 0x7f0803c2;
	public static int pay_sdk_avatar_default = 0x7f0803c3;
	public static int pay_sdk_back = 0x7f0803c4;
	public static int pay_sdk_bg_bottom_dialog = 0x7f0803c5;
	public static int pay_sdk_bg_sub = 0x7f0803c6;
	public static int pay_sdk_bg_sub_title = 0x7f0803c7;
	public static int pay_sdk_check_no = 0x7f0803c8;
	public static int pay_sdk_check_sel = 0x7f0803c9;
	public static int pay_sdk_check_yes = 0x7f0803ca;
	public static int pay_sdk_close = 0x7f0803cb;
	public static int pay_sdk_dialog_close = 0x7f0803cc;
	public static int pay_sdk_empty = 0x7f0803cd;
	public static int pay_sdk_loading = 0x7f0803ce;
	public static int pay_sdk_not_select = 0x7f0803cf;
	public static int pay_sdk_pay_item_line = 0x7f0803d0;
	public static int pay_sdk_pay_item_name = 0x7f0803d1;
	public static int pay_sdk_pay_item_top = 0x7f0803d2;
	public static int pay_sdk_recharge_badge = 0x7f0803d3;
	public static int pay_sdk_sub_vip = 0x7f0803d4;
	public static int pay_sdk_vip_badge = 0x7f0803d5;
	public static int pay_sdk_wechat_select = 0x7f0803d6;
	public static int pay_sdk_wx_s = 0x7f0803d7;
	public static int pl_bg_write_radius_six = 0x7f0803d8;
	public static int pl_dialog_one_key_page_background = 0x7f0803d9;
	public static int pl_shape_one_key_login_btn_normal = 0x7f0803da;
	public static int pl_shape_one_key_login_btn_unselect = 0x7f0803db;
	public static int pl_shape_second_dialog_cancel_bg = 0x7f0803dc;
	public static int pl_shape_second_dialog_done_btn = 0x7f0803dd;
	public static int pl_web_loading_progress = 0x7f0803de;
	public static int play2 = 0x7f0803df;
	public static int play3 = 0x7f0803e0;
	public static int play_more = 0x7f0803e1;
	public static int play_normal = 0x7f0803e2;
	public static int play_s = 0x7f0803e3;
	public static int play_silent = 0x7f0803e4;
	public static int price_bg = 0x7f0803e5;
	public static int privacy = 0x7f0803e6;
	public static int progress_loading = 0x7f0803e7;
	public static int pv_invisible_image = 0x7f0803e8;
	public static int qa = 0x7f0803e9;
	public static int rank = 0x7f0803ea;
	public static int rank_rule_title = 0x7f0803eb;
	public static int recommend = 0x7f0803ec;
	public static int recommend_title = 0x7f0803ed;
	public static int redbag = 0x7f0803ee;
	public static int redbag2 = 0x7f0803ef;
	public static int refresh = 0x7f0803f0;
	public static int report = 0x7f0803f1;
	public static int report2 = 0x7f0803f2;
	public static int report_qa = 0x7f0803f3;
	public static int reward_lucky_view = 0x7f0803f4;
	public static int reward_lucky_view2 = 0x7f0803f5;
	public static int right_arrow_small = 0x7f0803f6;
	public static int scroll_down = 0x7f0803f7;
	public static int scrollbar = 0x7f0803f8;
	public static int search = 0x7f0803f9;
	public static int search2 = 0x7f0803fa;
	public static int search_empty = 0x7f0803fb;
	public static int search_icon = 0x7f0803fc;
	public static int seekbar_thumb_white = 0x7f0803fd;
	public static int seekbar_thumb_white_oval = 0x7f0803fe;
	/**
	 * The sel_ names run from 0x7f0803ff to sel_withdraw_item at 0x7f080421, which is 0x421 -
	 * 0x3ff + 1 = 35 fields. sel_check, sel_check_red and sel_check_white come first because the
	 * bare name is a prefix of the other two.
	 */
	public static int sel_check = 0x7f0803ff;
	public static int sel_check_red = 0x7f080400;
	public static int sel_check_white = 0x7f080401;
	public static int sel_choose = 0x7f080402;
	public static int sel_code_verify_state = 0x7f080403;
	public static int sel_coin_card = 0x7f080404;
	public static int sel_coin_card2 = 0x7f080405;
	public static int sel_indicator = 0x7f080406;
	public static int sel_indicator2 = 0x7f080407;
	public static int sel_indicator3 = 0x7f080408;
	public static int sel_invite_edit = 0x7f080409;
	public static int sel_option = 0x7f08040a;
	public static int sel_pay_alipay = 0x7f08040b;
	public static int sel_pay_btn = 0x7f08040c;
	/**
	 * The unsuffixed sel_pay_card is 0x7f08040d, and card2 to card7 follow one step apart, so card
	 * n for n from 2 to 7 is 0x7f08040b + n. For example, n = 7 gives 0x7f080412 + 1 = 0x7f080413.
	 * There is no card1 name in this run.
	 */
	public static int sel_pay_card = 0x7f08040d;
	public static int sel_pay_card2 = 0x7f08040e;
	public static int sel_pay_card3 = 0x7f08040f;
	public static int sel_pay_card4 = 0x7f080410;
	public static int sel_pay_card5 = 0x7f080411;
	public static int sel_pay_card6 = 0x7f080412;
	public static int sel_pay_card7 = 0x7f080413;
	public static int sel_pay_price_desc6 = 0x7f080414;
	public static int sel_pay_wechat = 0x7f080415;
	public static int sel_sign_item = 0x7f080416;
	public static int sel_sign_item_dialog = 0x7f080417;
	public static int sel_sub_tab = 0x7f080418;
	public static int sel_tab_draw = 0x7f080419;
	public static int sel_tab_home = 0x7f08041a;
	public static int sel_tab_me = 0x7f08041b;
	public static int sel_tab_task = 0x7f08041c;
	public static int sel_tag = 0x7f08041d;
	public static int sel_tag2 = 0x7f08041e;
	public static int sel_task = 0x7f08041f;
	public static int sel_task_border = 0x7f080420;
	public static int sel_withdraw_item = 0x7f080421;
	public static int select_active = 0x7f080422;
	public static int selector_lock_button = 0x7f080423;
	public static int shape_back_bg = 0x7f080424;
	public static int shape_circle = 0x7f080425;
	public static int shape_code_gradient_enable = 0x7f080426;
	public static int shape_code_gradient_normal = 0x7f080427;
	public static int shape_f5f5f5_radius25 = 0x7f080428;
	public static int shape_second_dialog_cancel_bg = 0x7f080429;
	public static int shape_second_dialog_done_btn = 0x7f08042a;
	public static int shape_step_complete = 0x7f08042b;
	public static int shape_step_not = 0x7f08042c;
	public static int shape_step_progress = 0x7f08042d;
	public static int shape_step_progress_bg = 0x7f08042e;
	public static int shape_step_sel = 0x7f08042f;
	public static int shape_title_label = 0x7f080430;
	public static int shape_top_white_radius_16 = 0x7f080431;
	/**
	 * "shapw" sorts after every "shape_" name because 'w' is above 'e' at the fifth letter. That
	 * places this field at 0x7f080432, after shape_top_white_radius_16 at 0x7f080431 and before
	 * share at 0x7f080433.
	 */
	public static int shapw_white_radius10 = 0x7f080432;
	public static int share = 0x7f080433;
	public static int share_all = 0x7f080434;
	public static int share_download = 0x7f080435;
	public static int share_pyq = 0x7f080436;
	public static int share_result = 0x7f080437;
	/**
	 * share_step1 to share_step3 hold 0x7f080438 to 0x7f08043a, so step s from 1 to 3 is
	 * 0x7f080437 + s. share_step_arrow follows at 0x7f08043b because '_' sorts above every digit.
	 */
	public static int share_step1 = 0x7f080438;
	public static int share_step2 = 0x7f080439;
	public static int share_step3 = 0x7f08043a;
	public static int share_step_arrow = 0x7f08043b;
	public static int share_url = 0x7f08043c;
	public static int share_wx = 0x7f08043d;
	public static int share_wx2 = 0x7f08043e;
	public static int sign_bg = 0x7f08043f;
	public static int sign_in_title = 0x7f080440;
	public static int snake = 0x7f080441;
	public static int speed = 0x7f080442;
	public static int splash_bottom = 0x7f080443;
	public static int splash_logo = 0x7f080444;
	public static int splash_name = 0x7f080445;
	public static int splash_top = 0x7f080446;
	public static int step = 0x7f080447;
	public static int sub_dialog_top = 0x7f080448;
	public static int swipe_up = 0x7f080449;
	/**
	 * Each tab_ icon name is followed directly by its _active partner, for example tab_draw at
	 * 0x7f08044a and tab_draw_active at 0x7f08044b. tab_left and tab_task break the run, so the
	 * partner of tab_me is one step ahead (0x7f08044f to 0x7f080450), not two.
	 */
	public static int tab_draw = 0x7f08044a;
	public static int tab_draw_active = 0x7f08044b;
	public static int tab_home = 0x7f08044c;
	public static int tab_home_active = 0x7f08044d;
	public static int tab_left = 0x7f08044e;
	public static int tab_me = 0x7f08044f;
	public static int tab_me_active = 0x7f080450;
	public static int tab_task = 0x7f080451;
	public static int tab_task_active = 0x7f080452;
	public static int tag_debut = 0x7f080453;
	public static int tag_exclusive = 0x7f080454;
	public static int tag_free = 0x7f080455;
	public static int tag_hot = 0x7f080456;
	public static int tag_new = 0x7f080457;
	public static int tag_vip = 0x7f080458;
	public static int task_daily = 0x7f080459;
	public static int task_share = 0x7f08045a;
	public static int task_top = 0x7f08045b;
	public static int test_level_drawable = 0x7f08045c;
	public static int thumb = 0x7f08045d;
	public static int title_left = 0x7f08045e;
	public static int tooltip_frame_dark = 0x7f08045f;
	public static int tooltip_frame_light = 0x7f080460;
	public static int tos = 0x7f080461;
	public static int ts_shape_login_btn_bg = 0x7f080462;
	public static int ts_sim_state_bg = 0x7f080463;
	/**
	 * The tt_ names take 0x7f080464 to tt_wriggle_union_white at 0x7f0804f8. That is 0x4f8 - 0x464
	 * + 1 = 149 fields, the second largest block after ksad_.
	 */
	public static int tt_ad_download_progress_bar_horizontal = 0x7f080464;
	public static int tt_ad_logo = 0x7f080465;
	public static int tt_ad_logo_backup = 0x7f080466;
	public static int tt_ad_logo_new = 0x7f080467;
	public static int tt_ad_logo_small = 0x7f080468;
	public static int tt_ad_skip_btn_bg = 0x7f080469;
	public static int tt_adapter_baidu_logo = 0x7f08046a;
	public static int tt_adapter_gdt_logo = 0x7f08046b;
	public static int tt_adapter_ks_logo = 0x7f08046c;
	public static int tt_adl_action_bg = 0x7f08046d;
	public static int tt_adl_action_new_bg = 0x7f08046e;
	public static int tt_adl_download_progress_bar_horizontal = 0x7f08046f;
	public static int tt_adl_download_progress_bar_horizontal_new = 0x7f080470;
	public static int tt_adl_install_action_bg = 0x7f080471;
	public static int tt_app_detail_back_btn = 0x7f080472;
	public static int tt_app_detail_black = 0x7f080473;
	public static int tt_app_detail_info = 0x7f080474;
	public static int tt_appdownloader_action_bg = 0x7f080475;
	public static int tt_appdownloader_action_new_bg = 0x7f080476;
	public static int tt_appdownloader_ad_detail_download_progress = 0x7f080477;
	public static int tt_appdownloader_detail_download_success_bg = 0x7f080478;
	public static int tt_appdownloader_download_progress_bar_horizontal = 0x7f080479;
	public static int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08047a;
	public static int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08047b;
	public static int tt_arrow_down = 0x7f08047c;
	public static int tt_arrow_left = 0x7f08047d;
	public static int tt_arrow_right = 0x7f08047e;
	public static int tt_arrow_up = 0x7f08047f;
	public static int tt_back_video = 0x7f080480;
	public static int tt_baidu_logo = 0x7f080481;
	public static int tt_blue_hand = 0x7f080482;
	public static int tt_browser_progress_style = 0x7f080483;
	public static int tt_close_btn = 0x7f080484;
	public static int tt_close_move_details_normal = 0x7f080485;
	public static int tt_copy_privacy_url_btn = 0x7f080486;
	public static int tt_coupon_bg = 0x7f080487;
	public static int tt_dislike_icon = 0x7f080488;
	public static int tt_dislike_icon2 = 0x7f080489;
	public static int tt_dislike_icon_inter_night = 0x7f08048a;
	public static int tt_dislike_icon_night = 0x7f08048b;
	public static int tt_download_btn_bg = 0x7f08048c;
	public static int tt_download_dialog_btn_bg = 0x7f08048d;
	public static int tt_ecomm_page_backup_img = 0x7f08048e;
	public static int tt_ecomm_page_btn_bg = 0x7f08048f;
	public static int tt_ecomm_page_line = 0x7f080490;
	public static int tt_enlarge_video = 0x7f080491;
	public static int tt_forward_video = 0x7f080492;
	public static int tt_gdt_logo = 0x7f080493;
	public static int tt_ic_back_light = 0x7f080494;
	public static int tt_ic_top_again_bg = 0x7f080495;
	public static int tt_ic_top_arrow_right = 0x7f080496;
	public static int tt_icon_live_video = 0x7f080497;
	public static int tt_im_fs_handle = 0x7f080498;
	public static int tt_im_fs_tip = 0x7f080499;
	public static int tt_ks_logo = 0x7f08049a;
	public static int tt_live_ad_loading_btn_status = 0x7f08049b;
	public static int tt_live_ad_status_icon = 0x7f08049c;
	public static int tt_live_avatar_bg = 0x7f08049d;
	public static int tt_live_feed_status_icon = 0x7f08049e;
	public static int tt_live_icon_red = 0x7f08049f;
	public static int tt_live_loading = 0x7f0804a0;
	public static int tt_live_video_loading_progress = 0x7f0804a1;
	public static int tt_lu_backup_img = 0x7f0804a2;
	public static int tt_mute = 0x7f0804a3;
	public static int tt_new_pause_video = 0x7f0804a4;
	public static int tt_new_play_video = 0x7f0804a5;
	public static int tt_normalscreen_loading = 0x7f0804a6;
	public static int tt_open_app_detail_download_btn_bg = 0x7f0804a7;
	public static int tt_open_app_detail_list_item = 0x7f0804a8;
	public static int tt_play_movebar_textpage = 0x7f0804a9;
	public static int tt_playable_btn_bk = 0x7f0804aa;
	public static int tt_playable_game_icon = 0x7f0804ab;
	public static int tt_ratingbar_empty_star2 = 0x7f0804ac;
	public static int tt_ratingbar_full_star2 = 0x7f0804ad;
	public static int tt_refreshing_video_textpage = 0x7f0804ae;
	public static int tt_refreshing_video_textpage_normal = 0x7f0804af;
	public static int tt_refreshing_video_textpage_pressed = 0x7f0804b0;
	public static int tt_retain_gift = 0x7f0804b1;
	public static int tt_reward_again_gift = 0x7f0804b2;
	public static int tt_reward_auth_gold_icon = 0x7f0804b3;
	public static int tt_reward_box_time_bg = 0x7f0804b4;
	public static int tt_reward_browse_multi_icon = 0x7f0804b5;
	public static int tt_reward_chest_box = 0x7f0804b6;
	public static int tt_reward_chest_btn_bg = 0x7f0804b7;
	public static int tt_reward_chest_gift2 = 0x7f0804b8;
	public static int tt_reward_chest_gift_open2 = 0x7f0804b9;
	public static int tt_reward_chest_tip = 0x7f0804ba;
	public static int tt_reward_coin = 0x7f0804bb;
	public static int tt_reward_dislike_icon = 0x7f0804bc;
	public static int tt_reward_full_feedback = 0x7f0804bd;
	public static int tt_reward_full_mute = 0x7f0804be;
	public static int tt_reward_full_unmute = 0x7f0804bf;
	public static int tt_right_arrow = 0x7f0804c0;
	public static int tt_saas_close = 0x7f0804c1;
	public static int tt_shadow_fullscreen_top = 0x7f0804c2;
	public static int tt_shop_page_red_bag = 0x7f0804c3;
	public static int tt_shop_page_return = 0x7f0804c4;
	public static int tt_shrink_fullscreen = 0x7f0804c5;
	public static int tt_shrink_video = 0x7f0804c6;
	public static int tt_skip_btn = 0x7f0804c7;
	public static int tt_splash_ad_backup_bg = 0x7f0804c8;
	public static int tt_splash_ad_backup_btn_bg = 0x7f0804c9;
	public static int tt_splash_arrow = 0x7f0804ca;
	public static int tt_splash_card_btn_bg = 0x7f0804cb;
	public static int tt_splash_card_close = 0x7f0804cc;
	public static int tt_splash_card_feedback_bg = 0x7f0804cd;
	public static int tt_splash_card_shake = 0x7f0804ce;
	public static int tt_splash_click_bar_go = 0x7f0804cf;
	public static int tt_splash_hand = 0x7f0804d0;
	public static int tt_splash_hand2 = 0x7f0804d1;
	public static int tt_splash_hand3 = 0x7f0804d2;
	public static int tt_splash_mute = 0x7f0804d3;
	public static int tt_splash_rock = 0x7f0804d4;
	public static int tt_splash_shake_hand = 0x7f0804d5;
	public static int tt_splash_slide_right_bg = 0x7f0804d6;
	public static int tt_splash_slide_right_circle = 0x7f0804d7;
	/**
	 * The slide_up_10 name (0x7f0804d8) sorts before slide_up_arrow (0x7f0804d9) because digits
	 * are below letters. A number in a name only moves it ahead of word suffixes. It has no
	 * bearing on the value.
	 */
	public static int tt_splash_slide_up_10 = 0x7f0804d8;
	public static int tt_splash_slide_up_arrow = 0x7f0804d9;
	public static int tt_splash_slide_up_bg = 0x7f0804da;
	public static int tt_splash_slide_up_circle = 0x7f0804db;
	public static int tt_splash_slide_up_finger = 0x7f0804dc;
	public static int tt_splash_twist = 0x7f0804dd;
	public static int tt_splash_unlock_btn_bg = 0x7f0804de;
	public static int tt_splash_unlock_icon_empty = 0x7f0804df;
	public static int tt_splash_unlock_image_arrow = 0x7f0804e0;
	public static int tt_splash_unlock_image_go = 0x7f0804e1;
	public static int tt_splash_unmute = 0x7f0804e2;
	public static int tt_star = 0x7f0804e3;
	public static int tt_star_empty_bg = 0x7f0804e4;
	public static int tt_star_full_bg = 0x7f0804e5;
	public static int tt_star_thick = 0x7f0804e6;
	public static int tt_stop_movebar_textpage = 0x7f0804e7;
	public static int tt_suggestion_logo = 0x7f0804e8;
	public static int tt_tooltip_people = 0x7f0804e9;
	public static int tt_ugen_back = 0x7f0804ea;
	public static int tt_ugen_close = 0x7f0804eb;
	public static int tt_ugen_logo = 0x7f0804ec;
	public static int tt_ugen_muted = 0x7f0804ed;
	public static int tt_ugen_rating_star = 0x7f0804ee;
	public static int tt_ugen_unmuted = 0x7f0804ef;
	public static int tt_unmute = 0x7f0804f0;
	public static int tt_user = 0x7f0804f1;
	public static int tt_video_close_drawable = 0x7f0804f2;
	public static int tt_video_loading_progress_bar = 0x7f0804f3;
	public static int tt_white_hand = 0x7f0804f4;
	public static int tt_white_righterbackicon_titlebar = 0x7f0804f5;
	public static int tt_white_slide_up = 0x7f0804f6;
	public static int tt_wriggle_union = 0x7f0804f7;
	public static int tt_wriggle_union_white = 0x7f0804f8;
	/**
	 * The ttdownloader_ names come after every tt_ name because '_' (0x5f) sorts below 'd' (0x64)
	 * at the third character. Their eleven values run from 0x7f0804f9 to 0x7f080503.
	 */
	public static int ttdownloader_bg_appinfo_btn = 0x7f0804f9;
	public static int ttdownloader_bg_appinfo_dialog = 0x7f0804fa;
	public static int ttdownloader_bg_button_blue_corner = 0x7f0804fb;
	public static int ttdownloader_bg_kllk_btn1 = 0x7f0804fc;
	public static int ttdownloader_bg_kllk_btn2 = 0x7f0804fd;
	public static int ttdownloader_bg_transparent = 0x7f0804fe;
	public static int ttdownloader_bg_white_corner = 0x7f0804ff;
	public static int ttdownloader_dash_line = 0x7f080500;
	public static int ttdownloader_icon_back_arrow = 0x7f080501;
	public static int ttdownloader_icon_download = 0x7f080502;
	public static int ttdownloader_icon_yes = 0x7f080503;
	public static int unlock_benefit_title = 0x7f080504;
	public static int unlock_benefit_top = 0x7f080505;
	public static int unregister = 0x7f080506;
	/**
	 * vca_0 to vca_5 hold 0x7f080507 to 0x7f08050c one step apart, so vca_k is 0x7f080507 + k. For
	 * example, k = 5 gives 0x7f08050c. view_icp follows at 0x7f08050d.
	 */
	public static int vca_0 = 0x7f080507;
	public static int vca_1 = 0x7f080508;
	public static int vca_2 = 0x7f080509;
	public static int vca_3 = 0x7f08050a;
	public static int vca_4 = 0x7f08050b;
	public static int vca_5 = 0x7f08050c;
	public static int view_icp = 0x7f08050d;
	public static int vip2 = 0x7f08050e;
	public static int vip3 = 0x7f08050f;
	/**
	 * vip_banner_1 to vip_banner_4 hold 0x7f080510 to 0x7f080513, so banner n is 0x7f08050f + n.
	 * vip_banner_bg follows at 0x7f080514 because letters sort above digits.
	 */
	public static int vip_banner_1 = 0x7f080510;
	public static int vip_banner_2 = 0x7f080511;
	public static int vip_banner_3 = 0x7f080512;
	public static int vip_banner_4 = 0x7f080513;
	public static int vip_banner_bg = 0x7f080514;
	public static int vip_bar = 0x7f080515;
	/**
	 * Each vip_benefit_n is followed by its _s variant, so the plain names are two apart:
	 * vip_benefit_n is 0x7f080514 + 2n and its _s partner is one higher. For n = 3 that gives
	 * 0x7f08051a and 0x7f08051b.
	 */
	public static int vip_benefit_1 = 0x7f080516;
	public static int vip_benefit_1_s = 0x7f080517;
	public static int vip_benefit_2 = 0x7f080518;
	public static int vip_benefit_2_s = 0x7f080519;
	public static int vip_benefit_3 = 0x7f08051a;
	public static int vip_benefit_3_s = 0x7f08051b;
	public static int vip_benefit_4 = 0x7f08051c;
	public static int vip_benefit_4_s = 0x7f08051d;
	public static int vip_card = 0x7f08051e;
	public static int vip_center = 0x7f08051f;
	public static int vip_close = 0x7f080520;
	public static int vip_cover = 0x7f080521;
	public static int vip_item = 0x7f080522;
	public static int vip_item_badge = 0x7f080523;
	public static int vip_item_border = 0x7f080524;
	public static int vip_item_dark = 0x7f080525;
	public static int vip_item_yes = 0x7f080526;
	public static int vip_item_yes2 = 0x7f080527;
	public static int vip_name_badge = 0x7f080528;
	public static int vip_page_bg = 0x7f080529;
	public static int vip_price = 0x7f08052a;
	public static int vip_select = 0x7f08052b;
	public static int vip_title3 = 0x7f08052c;
	public static int watch_ad = 0x7f08052d;
	public static int watch_ad2 = 0x7f08052e;
	public static int watch_ad3 = 0x7f08052f;
	public static int watch_all = 0x7f080530;
	/**
	 * The three watch_step_ names are ordered complete, not, sel by their last word and hold
	 * 0x7f080531 to 0x7f080533. The shape_step_ names earlier use the same three words in the same
	 * order at 0x7f08042b, 0x7f08042c and 0x7f08042f.
	 */
	public static int watch_step_complete = 0x7f080531;
	public static int watch_step_not = 0x7f080532;
	public static int watch_step_sel = 0x7f080533;
	public static int wechat = 0x7f080534;
	public static int wechat_large = 0x7f080535;
	public static int white_ele_left = 0x7f080536;
	public static int white_ele_right = 0x7f080537;
	public static int withdraw_empty = 0x7f080538;
	public static int withdraw_red = 0x7f080539;
	public static int young_ele = 0x7f08053a;
	public static int young_icon = 0x7f08053b;
	public static int young_mode = 0x7f08053c;
	/**
	 * This is the largest value, 0x7f08053d = 0x7f08002a + 1299, so the class holds 1300 fields
	 * with no gaps and no repeats. If a name were inserted in sort order and this numbering kept,
	 * every later field would move up by one. All those numbers would then have to change together
	 * with the resource table.
	 */
	public static int yuan = 0x7f08053d;

	/**
	 * This constructor is private and empty, so only this class could create an instance, and it
	 * never does. Every member is static, so an instance would hold nothing of its own.
	 */
	private R$drawable() {
	}
}
