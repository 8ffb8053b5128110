/*
 * Maps each drawable resource name to the integer ID that the Android resource system uses to find
 * that drawable, so code refers to a drawable through a field such as R$drawable.bg_toast rather
 * than by a string. The type holds nothing but public static int fields and a private constructor,
 * so it carries no per-instance state and is read only through static access. Every value has 0x7f
 * in its top byte and 0x08 in the next byte, and the low 16 bits act as the entry index. Reading
 * down the list, the names run in sorted text order and the values rise strictly, so no two fields
 * share an ID.
 */
package com.tools.app.base;

/**
 * Being final, the class cannot be subclassed. The fields below are not declared final, so Java
 * does not treat them as compile-time constants: they cannot appear as case labels in a switch
 * statement, and every read fetches the field's current value at run time. An assignment to any of
 * them would also be seen by every later reader in the process.
 */
public final class R$drawable {
  /**
   * Worked split of the first value, 0x7f08002a: the top byte is 0x7f, the next byte is 0x08, and
   * the low 16 bits are 0x002a, which is entry 42. Every other field in this class differs from it
   * only in those low 16 bits.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  /**
   * Across the abc_ fields the entry index rises by exactly one per field. It runs from 0x2a for
   * the first field to 0x78 for abc_vector_test, which is 120 - 42 + 1 = 79 consecutive entries
   * with no holes.
   */
  public static int abc_action_bar_item_background_material = 0x7f08002b;

  public static int abc_btn_borderless_material = 0x7f08002c;

  public static int abc_btn_check_material = 0x7f08002d;

  public static int abc_btn_check_material_anim = 0x7f08002e;

  /**
   * The _000 and _015 suffixes belong only to the names. The two IDs are the adjacent entries 0x2f
   * and 0x30, so a suffix says nothing about how far apart two values are.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080030;

  public static int abc_btn_colored_material = 0x7f080031;

  public static int abc_btn_default_mtrl_shape = 0x7f080032;

  public static int abc_btn_radio_material = 0x7f080033;

  public static int abc_btn_radio_material_anim = 0x7f080034;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;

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

  public static int abc_vector_test = 0x7f080078;

  /**
   * The run breaks here: the field above ends at entry 0x78 and this one starts at 0x8f, a jump of
   * 23. Because of breaks like this, no ID may be worked out by adding an offset to a neighbouring
   * field; each must be read from its own name.
   */
  public static int avd_hide_password = 0x7f08008f;

  public static int avd_show_password = 0x7f080090;

  /**
   * Another break: entry 0xf6 follows 0x90, a jump of 102. The next two fields,
   * bg_primary_border_btn at 0x113 and bg_primary_round_btn at 0x115, are themselves two apart, so
   * fields that share a prefix are not assured to be adjacent.
   */
  public static int bg_dialog_cancel = 0x7f0800f6;

  public static int bg_primary_border_btn = 0x7f080113;

  public static int bg_primary_round_btn = 0x7f080115;

  public static int bg_toast = 0x7f080130;

  /**
   * The nine bg_white_ fields take consecutive entries 0x135 to 0x13d. Their order comes from text
   * sorting of the names, not from the numbers inside them: corner_10 gets 0x137, corner_15 gets
   * 0x138, corner_5 gets 0x139 and corner_8 gets 0x13a. A larger number in a name can therefore
   * sit at a smaller ID.
   */
  public static int bg_white_bottom_corner = 0x7f080135;

  public static int bg_white_circle = 0x7f080136;

  public static int bg_white_corner_10 = 0x7f080137;

  public static int bg_white_corner_15 = 0x7f080138;

  public static int bg_white_corner_5 = 0x7f080139;

  public static int bg_white_corner_8 = 0x7f08013a;

  public static int bg_white_round = 0x7f08013b;

  public static int bg_white_top_corner_10 = 0x7f08013c;

  public static int bg_white_top_corner_20 = 0x7f08013d;

  /**
   * The eight btn_ fields fill entries 0x145 through 0x14c with no gap. The checkbox names come
   * first and the radio names after, again by sorted spelling.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080145;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080146;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080147;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080148;

  public static int btn_radio_off_mtrl = 0x7f080149;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;

  public static int btn_radio_on_mtrl = 0x7f08014b;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;

  public static int common_arrow_right = 0x7f080167;

  public static int common_back = 0x7f080168;

  public static int design_fab_background = 0x7f08016b;

  public static int design_ic_visibility = 0x7f08016c;

  public static int design_ic_visibility_off = 0x7f08016d;

  public static int design_password_eye = 0x7f08016e;

  public static int design_snackbar_background = 0x7f08016f;

  /**
   * dj_note at entry 0x175 sorts just ahead of the djx_ block because the underscore after dj
   * compares lower than the x in djx. The djx_ block then runs unbroken from 0x176 to 0x208, which
   * is 147 fields in a row.
   */
  public static int dj_note = 0x7f080175;

  public static int djx_ad_close = 0x7f080176;

  public static int djx_ad_logo = 0x7f080177;

  public static int djx_ad_play = 0x7f080178;

  public static int djx_arrow_circle_icon = 0x7f080179;

  public static int djx_avatar_live_pendant = 0x7f08017a;

  public static int djx_back = 0x7f08017b;

  /**
   * djx_back1 at 0x17c follows djx_back at 0x17b, because a name that is a prefix of another sorts
   * first. It also comes before the next field because the character 1 sorts before g.
   */
  public static int djx_back1 = 0x7f08017c;

  /**
   * The name is used exactly as spelled here. Because the a in backgraoud sorts before the o in
   * background, this field takes entry 0x17d, ahead of every djx_background_ field, whose entries
   * start at 0x17e. Code must reference it by this spelling.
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
   * The ten djx_drama_playing_ fields hold consecutive entries 0x1aa through 0x1b3. In this table
   * field n therefore has entry 0x1aa + n - 1; for example, _05 is 0x1aa + 4 = 0x1ae.
   * djx_drama_playing_anim follows directly at 0x1b4.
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

  /**
   * djx_gird_divider keeps the spelling shown and sorts among the g names by that spelling. It
   * takes 0x1ca, just before djx_go_to_watch_video_background at 0x1cb, so a search for a grid
   * spelling will not find it.
   */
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
   * The ic_ block starts at entry 0x225, which is 29 entries past the last djx_ entry, 0x208.
   */
  public static int ic_arrow_back_black_24 = 0x7f080225;

  public static int ic_avatar_default = 0x7f080226;

  public static int ic_back_white = 0x7f080227;

  public static int ic_call_answer = 0x7f080228;

  public static int ic_call_answer_low = 0x7f080229;

  public static int ic_call_answer_video = 0x7f08022a;

  public static int ic_call_answer_video_low = 0x7f08022b;

  public static int ic_call_decline = 0x7f08022c;

  public static int ic_call_decline_low = 0x7f08022d;

  /**
   * Entry 0x22e has no field: ic_call_decline_low holds 0x22d and ic_clear_black_24 holds 0x22f.
   * This is a step of two inside an otherwise consecutive ic_ run.
   */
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

  /**
   * ic_search_black_24 at 0x248 lies 11 entries past ic_no_net at 0x23d, and indeterminate_static
   * at 0x252 lies 10 entries further on.
   */
  public static int ic_search_black_24 = 0x7f080248;

  public static int indeterminate_static = 0x7f080252;

  /**
   * The m3_ block begins at entry 0x372, which is 288 entries past indeterminate_static at 0x252.
   * This is the widest jump between neighbouring fields anywhere in the class.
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

  /**
   * The mtrl_ fields take entries 0x38b through 0x3af in one run of 37 without a hole. The run
   * ends with mtrl_tabs_default_indicator.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f08038b;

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

  /**
   * navigation_empty_icon holds 0x3b0 and the notification_ fields start at 0x3b2, so entry 0x3b1
   * has no field here. Values cannot be counted on to be adjacent even between short runs.
   */
  public static int navigation_empty_icon = 0x7f0803b0;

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

  /**
   * test_level_drawable at 0x45c comes 158 entries after notify_panel_notification_icon_bg at
   * 0x3be. This is the second widest jump in the list.
   */
  public static int test_level_drawable = 0x7f08045c;

  /**
   * The two tooltip_frame_ fields at 0x45f and 0x460 carry the highest values in the class. Any
   * drawable ID above 0x7f080460 therefore matches none of these fields.
   */
  public static int tooltip_frame_dark = 0x7f08045f;

  public static int tooltip_frame_light = 0x7f080460;

  /**
   * The constructor is private and there is no static factory, so no instance can be made from
   * outside the class. The fields are reached only as R$drawable.name.
   */
  private R$drawable() {}
}
