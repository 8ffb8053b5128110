/*
 * Maps string resource names to the int ids that the Android resource system uses to find text at
 * runtime; no text is held here. Each public static int field carries @StringRes, so lint can
 * check that a value passed to a parameter with the same annotation is a string id. Values start
 * at 0x7f120000 and rise by one per field in the order written, and that order is sorted by name
 * character by character. A field's offset from 0x7f120000 is therefore its position in the list,
 * counting from zero. The class has a private constructor, so it is only ever used through its
 * static fields.
 */
package com.tools.app;

import androidx.annotation.StringRes;

/**
 * Final, with only static fields and a private constructor, so it is never subclassed or
 * instantiated. '$' is an ordinary identifier character in Java, so code names a field here as
 * R$string followed by the field name. The fields are static but not final, so they are not
 * compile-time constants. Each use reads the field when it runs instead of having the number
 * copied into the caller. None of them can be a case label in a switch, which needs a constant
 * expression, so dispatching on these ids takes if/else comparisons.
 */
public final class R$string {

    /**
     * Offset 0 of the sequence. 0x7f120000 is 2131886080 in decimal and is positive because the
     * top bit is clear, so signed int comparison of these ids agrees with their hex order. The
     * annotation is checked by lint and changes nothing when the code runs. The number is only a
     * handle: the text comes from asking Resources for this id, for example through
     * Resources.getString. If no string has that id, the lookup throws
     * Resources.NotFoundException.
     */
    @StringRes
    public static int abc_action_bar_home_description = 0x7f120000;

    /**
     * Each field is one more than the one above, so this one is 0x7f120001. Ids must stay
     * distinct: if two fields held the same value, a lookup through either would return the same
     * string.
     */
    @StringRes
    public static int abc_action_bar_up_description = 0x7f120001;

    @StringRes
    public static int abc_action_menu_overflow_description = 0x7f120002;

    @StringRes
    public static int abc_action_mode_done = 0x7f120003;

    @StringRes
    public static int abc_activity_chooser_view_see_all = 0x7f120004;

    @StringRes
    public static int abc_activitychooserview_choose_application = 0x7f120005;

    @StringRes
    public static int abc_capital_off = 0x7f120006;

    @StringRes
    public static int abc_capital_on = 0x7f120007;

    @StringRes
    public static int abc_menu_alt_shortcut_label = 0x7f120008;

    @StringRes
    public static int abc_menu_ctrl_shortcut_label = 0x7f120009;

    @StringRes
    public static int abc_menu_delete_shortcut_label = 0x7f12000a;

    @StringRes
    public static int abc_menu_enter_shortcut_label = 0x7f12000b;

    @StringRes
    public static int abc_menu_function_shortcut_label = 0x7f12000c;

    @StringRes
    public static int abc_menu_meta_shortcut_label = 0x7f12000d;

    @StringRes
    public static int abc_menu_shift_shortcut_label = 0x7f12000e;

    @StringRes
    public static int abc_menu_space_shortcut_label = 0x7f12000f;

    @StringRes
    public static int abc_menu_sym_shortcut_label = 0x7f120010;

    @StringRes
    public static int abc_prepend_shortcut_label = 0x7f120011;

    @StringRes
    public static int abc_search_hint = 0x7f120012;

    @StringRes
    public static int abc_searchview_description_clear = 0x7f120013;

    @StringRes
    public static int abc_searchview_description_query = 0x7f120014;

    @StringRes
    public static int abc_searchview_description_search = 0x7f120015;

    @StringRes
    public static int abc_searchview_description_submit = 0x7f120016;

    @StringRes
    public static int abc_searchview_description_voice = 0x7f120017;

    @StringRes
    public static int abc_shareactionprovider_share_with = 0x7f120018;

    @StringRes
    public static int abc_shareactionprovider_share_with_application = 0x7f120019;

    @StringRes
    public static int abc_toolbar_collapse_description = 0x7f12001a;

    /**
     * Offset 0x1b, which is 27, because the 27 fields above take offsets 0 through 0x1a. Names
     * sort by character code, so 'abo' follows every name starting 'abc'.
     */
    @StringRes
    public static int about_us = 0x7f12001b;

    /**
     * Sorts before actors_value (0x7f12001d) because '_' (0x5F) is lower than 's' (0x73). The
     * order compares single characters and ignores word boundaries.
     */
    @StringRes
    public static int actor_drama_count = 0x7f12001c;

    @StringRes
    public static int actors_value = 0x7f12001d;

    /**
     * Despite the name, the field holds a string resource id and not the identifier itself:
     * getting the identifier text takes a Resources lookup with this number. The same holds for
     * the fields below whose names end in _url, _sid or _id, such as privacy_policy_url at
     * 0x7f1202d8.
     */
    @StringRes
    public static int ad_app_id = 0x7f12001e;

    @StringRes
    public static int ad_load_error = 0x7f12001f;

    @StringRes
    public static int ad_loading = 0x7f120020;

    /**
     * A name sorts before every longer name that starts with it. So agree, at offset 0x21, comes
     * before agree_detail_part_1 through agree_vip, which take 0x22 through 0x29.
     */
    @StringRes
    public static int agree = 0x7f120021;

    @StringRes
    public static int agree_detail_part_1 = 0x7f120022;

    @StringRes
    public static int agree_detail_part_2 = 0x7f120023;

    @StringRes
    public static int agree_detail_part_price_one_time = 0x7f120024;

    @StringRes
    public static int agree_detail_part_price_subs = 0x7f120025;

    @StringRes
    public static int agree_detail_part_price_trial = 0x7f120026;

    @StringRes
    public static int agree_detail_policy_prefix = 0x7f120027;

    @StringRes
    public static int agree_recharge = 0x7f120028;

    @StringRes
    public static int agree_vip = 0x7f120029;

    @StringRes
    public static int all = 0x7f12002a;

    @StringRes
    public static int and = 0x7f12002b;

    @StringRes
    public static int androidx_startup = 0x7f12002c;

    /**
     * Offset 0x2d = 45. The mapping also works in reverse: subtract 0x7f120000 from an id seen at
     * runtime, then count that many fields from the top to find its name.
     */
    @StringRes
    public static int app_name = 0x7f12002d;

    @StringRes
    public static int app_status_button = 0x7f12002e;

    @StringRes
    public static int app_status_title = 0x7f12002f;

    @StringRes
    public static int app_upgrade_activity = 0x7f120030;

    @StringRes
    public static int app_upgrade_title = 0x7f120031;

    @StringRes
    public static int app_upgrader_button = 0x7f120032;

    @StringRes
    public static int app_upgrader_close_description = 0x7f120033;

    @StringRes
    public static int app_upgrader_content_description = 0x7f120034;

    @StringRes
    public static int app_upgrader_icon_description = 0x7f120035;

    @StringRes
    public static int app_upgrader_version_description = 0x7f120036;

    /**
     * Comes after every app_ name, the last of which is app_upgrader_version_description at 0x36,
     * because '_' sorts below 'b'. The same rule puts bottom_sheet_behavior (0x3f) ahead of
     * bottomsheet_action_collapse (0x40).
     */
    @StringRes
    public static int appbar_scrolling_view_behavior = 0x7f120037;

    @StringRes
    public static int apply_withdraw_success = 0x7f120038;

    @StringRes
    public static int authsdk_app_name = 0x7f120039;

    @StringRes
    public static int badge_new_user = 0x7f12003a;

    @StringRes
    public static int badge_vip = 0x7f12003b;

    @StringRes
    public static int banner_adapter_null_error = 0x7f12003c;

    @StringRes
    public static int become_vip = 0x7f12003d;

    @StringRes
    public static int benefit_count_down = 0x7f12003e;

    @StringRes
    public static int bottom_sheet_behavior = 0x7f12003f;

    @StringRes
    public static int bottomsheet_action_collapse = 0x7f120040;

    @StringRes
    public static int bottomsheet_action_expand = 0x7f120041;

    @StringRes
    public static int bottomsheet_action_expand_halfway = 0x7f120042;

    @StringRes
    public static int bottomsheet_drag_handle_clicked = 0x7f120043;

    @StringRes
    public static int bottomsheet_drag_handle_content_description = 0x7f120044;

    @StringRes
    public static int call_notification_answer_action = 0x7f120045;

    @StringRes
    public static int call_notification_answer_video_action = 0x7f120046;

    @StringRes
    public static int call_notification_decline_action = 0x7f120047;

    @StringRes
    public static int call_notification_hang_up_action = 0x7f120048;

    @StringRes
    public static int call_notification_incoming_text = 0x7f120049;

    @StringRes
    public static int call_notification_ongoing_text = 0x7f12004a;

    @StringRes
    public static int call_notification_screening_text = 0x7f12004b;

    @StringRes
    public static int cancel = 0x7f12004c;

    @StringRes
    public static int cash_balance = 0x7f12004d;

    @StringRes
    public static int cash_not_enough = 0x7f12004e;

    @StringRes
    public static int cash_waiting_to_get = 0x7f12004f;

    /**
     * Starts the category_ block at 0x50. category_actor_female (0x51) comes before
     * category_actor_male (0x52) because 'f' is lower than 'm'. Both follow the bare
     * category_actor because it is their prefix.
     */
    @StringRes
    public static int category_actor = 0x7f120050;

    @StringRes
    public static int category_actor_female = 0x7f120051;

    @StringRes
    public static int category_actor_male = 0x7f120052;

    @StringRes
    public static int category_all = 0x7f120053;

    @StringRes
    public static int category_and_count = 0x7f120054;

    @StringRes
    public static int category_find = 0x7f120055;

    @StringRes
    public static int category_free = 0x7f120056;

    @StringRes
    public static int category_new = 0x7f120057;

    @StringRes
    public static int category_rank = 0x7f120058;

    @StringRes
    public static int category_rank_hot = 0x7f120059;

    @StringRes
    public static int category_rank_new = 0x7f12005a;

    @StringRes
    public static int category_rank_search = 0x7f12005b;

    @StringRes
    public static int category_recommend = 0x7f12005c;

    /**
     * change (0x5d) sorts before character_counter_content_description (0x5e) since 'n' < 'r'
     * after 'cha'. check_again (0x61) follows character_counter_pattern (0x60) since 'a' < 'e'
     * after 'ch'.
     */
    @StringRes
    public static int change = 0x7f12005d;

    @StringRes
    public static int character_counter_content_description = 0x7f12005e;

    @StringRes
    public static int character_counter_overflowed_content_description = 0x7f12005f;

    @StringRes
    public static int character_counter_pattern = 0x7f120060;

    @StringRes
    public static int check_again = 0x7f120061;

    @StringRes
    public static int children_protect_rule = 0x7f120062;

    @StringRes
    public static int children_protect_rule_symbol = 0x7f120063;

    @StringRes
    public static int children_protect_url = 0x7f120064;

    @StringRes
    public static int choose = 0x7f120065;

    @StringRes
    public static int circle_reward_not_finish = 0x7f120066;

    @StringRes
    public static int clear_text_end_icon_content_description = 0x7f120067;

    @StringRes
    public static int click_again_to_exit = 0x7f120068;

    @StringRes
    public static int close_young_mode = 0x7f120069;

    @StringRes
    public static int close_young_mode_input_pwd = 0x7f12006a;

    @StringRes
    public static int coin = 0x7f12006b;

    @StringRes
    public static int coin_balance_colon = 0x7f12006c;

    @StringRes
    public static int coin_dialog_sub_title = 0x7f12006d;

    @StringRes
    public static int collect_user_info_list = 0x7f12006e;

    @StringRes
    public static int comment_title = 0x7f12006f;

    @StringRes
    public static int common_google_play_services_unknown_issue = 0x7f120070;

    @StringRes
    public static int complete_follow_task_title = 0x7f120071;

    @StringRes
    public static int complete_share_task_title = 0x7f120072;

    @StringRes
    public static int complete_sign_in_title = 0x7f120073;

    @StringRes
    public static int complete_watch_ad_task_title = 0x7f120074;

    @StringRes
    public static int complete_watch_drama_task_title = 0x7f120075;

    @StringRes
    public static int completed = 0x7f120076;

    @StringRes
    public static int confirm_password = 0x7f120077;

    @StringRes
    public static int congratulate_get = 0x7f120078;

    /**
     * contact (0x79) precedes contact_by_email (0x7a) and contact_us (0x7b). The two suffixed
     * names order by the letter after '_', 'b' before 'u'.
     */
    @StringRes
    public static int contact = 0x7f120079;

    @StringRes
    public static int contact_by_email = 0x7f12007a;

    @StringRes
    public static int contact_us = 0x7f12007b;

    @StringRes
    public static int continue_text = 0x7f12007c;

    @StringRes
    public static int continue_watch = 0x7f12007d;

    @StringRes
    public static int copy = 0x7f12007e;

    @StringRes
    public static int copy_success = 0x7f12007f;

    @StringRes
    public static int copyright = 0x7f120080;

    @StringRes
    public static int copyright_owner_title = 0x7f120081;

    @StringRes
    public static int copyright_report_qa = 0x7f120082;

    @StringRes
    public static int copyright_report_title = 0x7f120083;

    @StringRes
    public static int count_down_finish_can_slide = 0x7f120084;

    @StringRes
    public static int curated = 0x7f120085;

    /**
     * Offset 0x86 = 134. 'da' sorts below 'de', so day comes ahead of default_categories at 0x87.
     */
    @StringRes
    public static int day = 0x7f120086;

    @StringRes
    public static int default_categories = 0x7f120087;

    @StringRes
    public static int delete = 0x7f120088;

    @StringRes
    public static int delete_follow_prompt = 0x7f120089;

    @StringRes
    public static int delete_history_prompt = 0x7f12008a;

    @StringRes
    public static int delete_search_history_prompt = 0x7f12008b;

    @StringRes
    public static int dest_title = 0x7f12008c;

    @StringRes
    public static int direct_receive = 0x7f12008d;

    @StringRes
    public static int disagree = 0x7f12008e;

    /**
     * Start of the djx_ names at offset 0x8f = 143. Their ids fill the range 0x7f12008f to
     * 0x7f120140 inclusive, ending at djx_video_card_text with offset 320. That is a span of 178
     * values, the widest single-prefix run in the list.
     */
    @StringRes
    public static int djx_author_desc_more = 0x7f12008f;

    @StringRes
    public static int djx_author_loadmore_no = 0x7f120090;

    @StringRes
    public static int djx_author_loadmore_yes = 0x7f120091;

    @StringRes
    public static int djx_author_works_count = 0x7f120092;

    @StringRes
    public static int djx_back_tip = 0x7f120093;

    @StringRes
    public static int djx_block_author = 0x7f120094;

    /**
     * The unnumbered hint comes before hint1, hint2 and hint3 (0x96 to 0x98) because it is their
     * prefix. Digits order by character, not by numeric value, so a name ending hint10 would sort
     * between hint1 and hint2.
     */
    @StringRes
    public static int djx_block_author_dialog_hint = 0x7f120095;

    @StringRes
    public static int djx_block_author_dialog_hint1 = 0x7f120096;

    @StringRes
    public static int djx_block_author_dialog_hint2 = 0x7f120097;

    @StringRes
    public static int djx_block_author_dialog_hint3 = 0x7f120098;

    @StringRes
    public static int djx_block_author_failed = 0x7f120099;

    @StringRes
    public static int djx_block_author_hint1 = 0x7f12009a;

    @StringRes
    public static int djx_block_author_hint2 = 0x7f12009b;

    @StringRes
    public static int djx_block_author_success = 0x7f12009c;

    @StringRes
    public static int djx_change_hint = 0x7f12009d;

    @StringRes
    public static int djx_comment_add_fail = 0x7f12009e;

    @StringRes
    public static int djx_comment_base_msg = 0x7f12009f;

    @StringRes
    public static int djx_comment_base_msg2 = 0x7f1200a0;

    @StringRes
    public static int djx_comment_cancel = 0x7f1200a1;

    /**
     * djx_comment_delete is 0xa2. Its suffixed forms follow in letter order: _fail at 0xa3,
     * _success at 0xa4 and _v2 at 0xa5.
     */
    @StringRes
    public static int djx_comment_delete = 0x7f1200a2;

    @StringRes
    public static int djx_comment_delete_fail = 0x7f1200a3;

    @StringRes
    public static int djx_comment_delete_success = 0x7f1200a4;

    @StringRes
    public static int djx_comment_delete_v2 = 0x7f1200a5;

    @StringRes
    public static int djx_complete = 0x7f1200a6;

    @StringRes
    public static int djx_contract_text = 0x7f1200a7;

    @StringRes
    public static int djx_dislike_index_dislike_hint = 0x7f1200a8;

    @StringRes
    public static int djx_dislike_index_dislike_text = 0x7f1200a9;

    @StringRes
    public static int djx_dislike_toast = 0x7f1200aa;

    @StringRes
    public static int djx_dislike_video = 0x7f1200ab;

    @StringRes
    public static int djx_double_lick_to_like = 0x7f1200ac;

    @StringRes
    public static int djx_drama_enter_text = 0x7f1200ad;

    @StringRes
    public static int djx_drama_favor_text = 0x7f1200ae;

    @StringRes
    public static int djx_drama_history_info = 0x7f1200af;

    @StringRes
    public static int djx_drama_home_title = 0x7f1200b0;

    @StringRes
    public static int djx_drama_info = 0x7f1200b1;

    @StringRes
    public static int djx_drama_is_favor_text = 0x7f1200b2;

    @StringRes
    public static int djx_draw_ad_coupon_click_txt = 0x7f1200b3;

    @StringRes
    public static int djx_draw_ad_coupon_tips = 0x7f1200b4;

    @StringRes
    public static int djx_draw_ad_coupon_title = 0x7f1200b5;

    @StringRes
    public static int djx_draw_follow_no_body = 0x7f1200b6;

    @StringRes
    public static int djx_draw_follow_no_body_btn = 0x7f1200b7;

    @StringRes
    public static int djx_draw_follow_succ = 0x7f1200b8;

    @StringRes
    public static int djx_draw_item_native_ad_avatar_pendent = 0x7f1200b9;

    @StringRes
    public static int djx_draw_item_native_ad_click_retry_text = 0x7f1200ba;

    @StringRes
    public static int djx_draw_item_native_ad_enter_live_room = 0x7f1200bb;

    @StringRes
    public static int djx_draw_item_native_ad_enter_live_tv = 0x7f1200bc;

    @StringRes
    public static int djx_dynamic_skip = 0x7f1200bd;

    @StringRes
    public static int djx_empty_drama_history_hint1 = 0x7f1200be;

    @StringRes
    public static int djx_empty_drama_history_hint2 = 0x7f1200bf;

    @StringRes
    public static int djx_empty_favorite_video_hint1 = 0x7f1200c0;

    @StringRes
    public static int djx_empty_favorite_video_hint2 = 0x7f1200c1;

    @StringRes
    public static int djx_empty_focus_hint1 = 0x7f1200c2;

    @StringRes
    public static int djx_empty_focus_hint2 = 0x7f1200c3;

    @StringRes
    public static int djx_expand_text = 0x7f1200c4;

    @StringRes
    public static int djx_follow_blocked_author_hint = 0x7f1200c5;

    @StringRes
    public static int djx_follow_failed_tips = 0x7f1200c6;

    @StringRes
    public static int djx_follow_hint = 0x7f1200c7;

    @StringRes
    public static int djx_follow_hint_title = 0x7f1200c8;

    @StringRes
    public static int djx_follow_part = 0x7f1200c9;

    @StringRes
    public static int djx_follow_part_hint = 0x7f1200ca;

    @StringRes
    public static int djx_follow_when_author_blocked = 0x7f1200cb;

    @StringRes
    public static int djx_go_to_watch_video = 0x7f1200cc;

    @StringRes
    public static int djx_got_it = 0x7f1200cd;

    @StringRes
    public static int djx_grid_drama_title = 0x7f1200ce;

    @StringRes
    public static int djx_guest = 0x7f1200cf;

    @StringRes
    public static int djx_guide_for_follow_step1_content_1 = 0x7f1200d0;

    @StringRes
    public static int djx_guide_for_follow_step1_content_2 = 0x7f1200d1;

    @StringRes
    public static int djx_guide_for_follow_step1_title = 0x7f1200d2;

    @StringRes
    public static int djx_home_page_focus_text = 0x7f1200d3;

    @StringRes
    public static int djx_home_page_focused_text = 0x7f1200d4;

    @StringRes
    public static int djx_home_page_my_drama_count = 0x7f1200d5;

    @StringRes
    public static int djx_home_page_my_favorite_video_count = 0x7f1200d6;

    @StringRes
    public static int djx_home_page_my_focus_count = 0x7f1200d7;

    @StringRes
    public static int djx_hot_drama_title = 0x7f1200d8;

    @StringRes
    public static int djx_invalid_video_hint = 0x7f1200d9;

    @StringRes
    public static int djx_ip_location_prefix = 0x7f1200da;

    @StringRes
    public static int djx_network_error_hint = 0x7f1200db;

    @StringRes
    public static int djx_news_draw_video_text = 0x7f1200dc;

    @StringRes
    public static int djx_news_error_toast_text = 0x7f1200dd;

    @StringRes
    public static int djx_news_favor_cancel_text = 0x7f1200de;

    @StringRes
    public static int djx_news_favor_success_text = 0x7f1200df;

    @StringRes
    public static int djx_news_favor_text = 0x7f1200e0;

    @StringRes
    public static int djx_news_has_favor_text = 0x7f1200e1;

    @StringRes
    public static int djx_news_has_like_text = 0x7f1200e2;

    @StringRes
    public static int djx_news_like_text = 0x7f1200e3;

    @StringRes
    public static int djx_news_loading_text = 0x7f1200e4;

    @StringRes
    public static int djx_news_no_data = 0x7f1200e5;

    @StringRes
    public static int djx_news_no_network_tip = 0x7f1200e6;

    @StringRes
    public static int djx_news_no_update_toast_text = 0x7f1200e7;

    @StringRes
    public static int djx_news_share_text = 0x7f1200e8;

    @StringRes
    public static int djx_news_stick_text = 0x7f1200e9;

    @StringRes
    public static int djx_news_update_toast_text = 0x7f1200ea;

    @StringRes
    public static int djx_news_update_toast_text_for_recommendation = 0x7f1200eb;

    @StringRes
    public static int djx_next_step = 0x7f1200ec;

    @StringRes
    public static int djx_no_more_data_tip = 0x7f1200ed;

    @StringRes
    public static int djx_no_more_drama_history_hint1 = 0x7f1200ee;

    @StringRes
    public static int djx_no_more_drama_history_hint2 = 0x7f1200ef;

    @StringRes
    public static int djx_no_more_follow_hint1 = 0x7f1200f0;

    @StringRes
    public static int djx_no_more_follow_hint2 = 0x7f1200f1;

    @StringRes
    public static int djx_no_more_video_hint1 = 0x7f1200f2;

    @StringRes
    public static int djx_no_more_video_hint2 = 0x7f1200f3;

    @StringRes
    public static int djx_open_live_from_micro_video_failed_hint = 0x7f1200f4;

    @StringRes
    public static int djx_privacy_desc = 0x7f1200f5;

    @StringRes
    public static int djx_product_sales = 0x7f1200f6;

    @StringRes
    public static int djx_red_first_tip = 0x7f1200f7;

    @StringRes
    public static int djx_report_commit = 0x7f1200f8;

    @StringRes
    public static int djx_report_default_input_num = 0x7f1200f9;

    @StringRes
    public static int djx_report_desc = 0x7f1200fa;

    @StringRes
    public static int djx_report_desc_hint = 0x7f1200fb;

    @StringRes
    public static int djx_report_fail_tip = 0x7f1200fc;

    @StringRes
    public static int djx_report_input_num_divider = 0x7f1200fd;

    @StringRes
    public static int djx_report_item_select_tip = 0x7f1200fe;

    @StringRes
    public static int djx_report_link_guide_known = 0x7f1200ff;

    /**
     * Offset 0x100 = 256, a handy checkpoint: an id of 0x7f120100 reported at runtime names this
     * field.
     */
    @StringRes
    public static int djx_report_link_guide_tip = 0x7f120100;

    @StringRes
    public static int djx_report_link_guide_title = 0x7f120101;

    @StringRes
    public static int djx_report_mail = 0x7f120102;

    @StringRes
    public static int djx_report_max_input_num = 0x7f120103;

    @StringRes
    public static int djx_report_no_network_tip = 0x7f120104;

    @StringRes
    public static int djx_report_original_correct_link_tip = 0x7f120105;

    @StringRes
    public static int djx_report_original_link_tip = 0x7f120106;

    @StringRes
    public static int djx_report_phone = 0x7f120107;

    @StringRes
    public static int djx_report_please_input = 0x7f120108;

    @StringRes
    public static int djx_report_real_name = 0x7f120109;

    @StringRes
    public static int djx_report_reporter_profile = 0x7f12010a;

    @StringRes
    public static int djx_report_success_tip = 0x7f12010b;

    @StringRes
    public static int djx_request_fail_tip = 0x7f12010c;

    @StringRes
    public static int djx_search_related = 0x7f12010d;

    @StringRes
    public static int djx_shake_hint = 0x7f12010e;

    @StringRes
    public static int djx_skip = 0x7f12010f;

    /**
     * The djx_str_ names, 0x111 through 0x136, sit inside the djx_ range. They come after
     * djx_small_video because 'm' < 't' after 's', and before djx_teenager_no_data at 0x137.
     */
    @StringRes
    public static int djx_small_video = 0x7f120110;

    @StringRes
    public static int djx_str_author_page_error = 0x7f120111;

    @StringRes
    public static int djx_str_back = 0x7f120112;

    @StringRes
    public static int djx_str_cancel = 0x7f120113;

    @StringRes
    public static int djx_str_choose = 0x7f120114;

    @StringRes
    public static int djx_str_clear = 0x7f120115;

    @StringRes
    public static int djx_str_comment_count = 0x7f120116;

    @StringRes
    public static int djx_str_comment_count2 = 0x7f120117;

    @StringRes
    public static int djx_str_comment_tag1 = 0x7f120118;

    @StringRes
    public static int djx_str_comment_tag2 = 0x7f120119;

    @StringRes
    public static int djx_str_copy_success = 0x7f12011a;

    @StringRes
    public static int djx_str_copylink = 0x7f12011b;

    @StringRes
    public static int djx_str_draw_comment_error = 0x7f12011c;

    @StringRes
    public static int djx_str_draw_guide = 0x7f12011d;

    @StringRes
    public static int djx_str_draw_more = 0x7f12011e;

    @StringRes
    public static int djx_str_draw_ringtone = 0x7f12011f;

    @StringRes
    public static int djx_str_error_tip1 = 0x7f120120;

    @StringRes
    public static int djx_str_fav_invalid_clear_msg = 0x7f120121;

    @StringRes
    public static int djx_str_fav_invalid_clear_title = 0x7f120122;

    @StringRes
    public static int djx_str_follow = 0x7f120123;

    @StringRes
    public static int djx_str_follow_no = 0x7f120124;

    @StringRes
    public static int djx_str_live_error = 0x7f120125;

    @StringRes
    public static int djx_str_look_more = 0x7f120126;

    @StringRes
    public static int djx_str_mine = 0x7f120127;

    @StringRes
    public static int djx_str_network_error = 0x7f120128;

    @StringRes
    public static int djx_str_network_error_retry = 0x7f120129;

    @StringRes
    public static int djx_str_no_comment_tip = 0x7f12012a;

    @StringRes
    public static int djx_str_no_network_tip = 0x7f12012b;

    @StringRes
    public static int djx_str_no_wifi_tip = 0x7f12012c;

    @StringRes
    public static int djx_str_privacy_setting = 0x7f12012d;

    @StringRes
    public static int djx_str_product_error = 0x7f12012e;

    @StringRes
    public static int djx_str_refresh_error_retry = 0x7f12012f;

    @StringRes
    public static int djx_str_report = 0x7f120130;

    @StringRes
    public static int djx_str_retry = 0x7f120131;

    @StringRes
    public static int djx_str_seek_net_tip = 0x7f120132;

    @StringRes
    public static int djx_str_settle = 0x7f120133;

    @StringRes
    public static int djx_str_share_tag1 = 0x7f120134;

    @StringRes
    public static int djx_str_video_error = 0x7f120135;

    @StringRes
    public static int djx_str_video_replay = 0x7f120136;

    @StringRes
    public static int djx_teenager_no_data = 0x7f120137;

    @StringRes
    public static int djx_tips_drama_switch = 0x7f120138;

    @StringRes
    public static int djx_title_personalized_recommendation = 0x7f120139;

    @StringRes
    public static int djx_today_hot = 0x7f12013a;

    @StringRes
    public static int djx_unblock_author = 0x7f12013b;

    @StringRes
    public static int djx_unblock_author_failed = 0x7f12013c;

    @StringRes
    public static int djx_unblock_author_success = 0x7f12013d;

    @StringRes
    public static int djx_video_card_load_text = 0x7f12013e;

    @StringRes
    public static int djx_video_card_refresh_text = 0x7f12013f;

    @StringRes
    public static int djx_video_card_text = 0x7f120140;

    @StringRes
    public static int double_success = 0x7f120141;

    @StringRes
    public static int download_app = 0x7f120142;

    @StringRes
    public static int download_pic = 0x7f120143;

    @StringRes
    public static int drama_count = 0x7f120144;

    @StringRes
    public static int drama_icp = 0x7f120145;

    @StringRes
    public static int drama_index = 0x7f120146;

    @StringRes
    public static int drama_index_total = 0x7f120147;

    @StringRes
    public static int draw_current_total = 0x7f120148;

    @StringRes
    public static int draw_refresh = 0x7f120149;

    @StringRes
    public static int draw_sid = 0x7f12014a;

    @StringRes
    public static int duration_no_ad = 0x7f12014b;

    @StringRes
    public static int duration_no_ad_success = 0x7f12014c;

    @StringRes
    public static int earn_coin = 0x7f12014d;

    @StringRes
    public static int edit = 0x7f12014e;

    @StringRes
    public static int email = 0x7f12014f;

    @StringRes
    public static int empty_no_data_tips = 0x7f120150;

    @StringRes
    public static int empty_no_net_button = 0x7f120151;

    @StringRes
    public static int empty_no_net_tips = 0x7f120152;

    @StringRes
    public static int error_a11y_label = 0x7f120153;

    @StringRes
    public static int error_icon_content_description = 0x7f120154;

    @StringRes
    public static int exchange_vip_fail = 0x7f120155;

    @StringRes
    public static int exchange_vip_success = 0x7f120156;

    @StringRes
    public static int exist = 0x7f120157;

    @StringRes
    public static int exit_app = 0x7f120158;

    /**
     * The exo_ names take 0x159 through 0x161, offsets 345 to 353, nine ids. The
     * exo_download_paused variants at 0x15e to 0x160 order bare, then _for_network, then
     * _for_wifi.
     */
    @StringRes
    public static int exo_download_completed = 0x7f120159;

    @StringRes
    public static int exo_download_description = 0x7f12015a;

    @StringRes
    public static int exo_download_downloading = 0x7f12015b;

    @StringRes
    public static int exo_download_failed = 0x7f12015c;

    @StringRes
    public static int exo_download_notification_channel_name = 0x7f12015d;

    @StringRes
    public static int exo_download_paused = 0x7f12015e;

    @StringRes
    public static int exo_download_paused_for_network = 0x7f12015f;

    @StringRes
    public static int exo_download_paused_for_wifi = 0x7f120160;

    @StringRes
    public static int exo_download_removing = 0x7f120161;

    @StringRes
    public static int exposed_dropdown_menu_content_description = 0x7f120162;

    @StringRes
    public static int fab_transformation_scrim_behavior = 0x7f120163;

    @StringRes
    public static int fab_transformation_sheet_behavior = 0x7f120164;

    @StringRes
    public static int failed_to_bind = 0x7f120165;

    @StringRes
    public static int failed_to_double = 0x7f120166;

    @StringRes
    public static int failed_to_get_sms_code = 0x7f120167;

    @StringRes
    public static int failed_to_load_video_detail = 0x7f120168;

    @StringRes
    public static int failed_to_verify_sms_code = 0x7f120169;

    @StringRes
    public static int feedback = 0x7f12016a;

    @StringRes
    public static int feedback_content_tip = 0x7f12016b;

    @StringRes
    public static int feedback_problem = 0x7f12016c;

    @StringRes
    public static int feedback_suc = 0x7f12016d;

    @StringRes
    public static int feedback_tip = 0x7f12016e;

    /**
     * follow (0x16f) and its _add and _cancel forms come ahead of forget_password (0x172), since
     * 'l' < 'r' after 'fo'.
     */
    @StringRes
    public static int follow = 0x7f12016f;

    @StringRes
    public static int follow_add = 0x7f120170;

    @StringRes
    public static int follow_cancel = 0x7f120171;

    @StringRes
    public static int forget_password = 0x7f120172;

    @StringRes
    public static int free_unlock_n = 0x7f120173;

    @StringRes
    public static int fullscreen_sid = 0x7f120174;

    @StringRes
    public static int get_extra_watch_card_days = 0x7f120175;

    @StringRes
    public static int get_reward = 0x7f120176;

    @StringRes
    public static int go_to_setting = 0x7f120177;

    @StringRes
    public static int gold_balance_symbol = 0x7f120178;

    @StringRes
    public static int happy_to_receive = 0x7f120179;

    @StringRes
    public static int have_change = 0x7f12017a;

    @StringRes
    public static int hide_bottom_view_on_scroll_behavior = 0x7f12017b;

    /**
     * history_search (0x17c) precedes the 'ho' names: home_page, home_recommend_title, hot_search
     * and hot_value, 0x17d through 0x180.
     */
    @StringRes
    public static int history_search = 0x7f12017c;

    @StringRes
    public static int home_page = 0x7f12017d;

    @StringRes
    public static int home_recommend_title = 0x7f12017e;

    @StringRes
    public static int hot_search = 0x7f12017f;

    @StringRes
    public static int hot_value = 0x7f120180;

    /**
     * i_known (0x181) sorts before icon_content_description (0x182) because '_' (0x5F) is below
     * 'c' (0x63).
     */
    @StringRes
    public static int i_known = 0x7f120181;

    @StringRes
    public static int icon_content_description = 0x7f120182;

    @StringRes
    public static int indicator_color_error = 0x7f120183;

    @StringRes
    public static int input_invite_code_colon = 0x7f120184;

    @StringRes
    public static int input_password_again = 0x7f120185;

    @StringRes
    public static int inter_sid = 0x7f120186;

    @StringRes
    public static int invite_code = 0x7f120187;

    @StringRes
    public static int invite_code_colon = 0x7f120188;

    @StringRes
    public static int invite_dialog_desc = 0x7f120189;

    @StringRes
    public static int invite_disclaimer = 0x7f12018a;

    @StringRes
    public static int invite_first_time_prompt = 0x7f12018b;

    @StringRes
    public static int invite_friend_get_cash_and_watch_vip = 0x7f12018c;

    @StringRes
    public static int invite_friend_get_watch_vip = 0x7f12018d;

    @StringRes
    public static int invite_friend_vip_desc = 0x7f12018e;

    @StringRes
    public static int invite_get_vip = 0x7f12018f;

    @StringRes
    public static int invite_now = 0x7f120190;

    @StringRes
    public static int invite_rule_step1 = 0x7f120191;

    @StringRes
    public static int invite_rule_step2 = 0x7f120192;

    /**
     * invite_rule_step3 (0x193) comes before invite_rule_step3_part (0x194), and both come before
     * invite_rule_vip_step1 (0x195), because 's' sorts below 'v' after the shared 'invite_rule_'.
     */
    @StringRes
    public static int invite_rule_step3 = 0x7f120193;

    @StringRes
    public static int invite_rule_step3_part = 0x7f120194;

    @StringRes
    public static int invite_rule_vip_step1 = 0x7f120195;

    @StringRes
    public static int invite_rule_vip_step2 = 0x7f120196;

    @StringRes
    public static int invite_rule_vip_step3 = 0x7f120197;

    @StringRes
    public static int invite_to_get_extra_vip_days = 0x7f120198;

    @StringRes
    public static int invite_vip_first_share_prompt = 0x7f120199;

    @StringRes
    public static int item_view_role_description = 0x7f12019a;

    @StringRes
    public static int known = 0x7f12019b;

    /**
     * ks_tube_id (0x19c) comes before every ksad_ name because '_' is lower than 'a'. The ksad_
     * names then span 0x19d through 0x1c4, offsets 413 to 452, forty ids.
     */
    @StringRes
    public static int ks_tube_id = 0x7f12019c;

    @StringRes
    public static int ksad_ad_default_username_normal = 0x7f12019d;

    @StringRes
    public static int ksad_card_tips_interested = 0x7f12019e;

    @StringRes
    public static int ksad_card_tips_pre = 0x7f12019f;

    @StringRes
    public static int ksad_click_immediate = 0x7f1201a0;

    @StringRes
    public static int ksad_data_error_toast = 0x7f1201a1;

    @StringRes
    public static int ksad_deep_link_dialog_content = 0x7f1201a2;

    @StringRes
    public static int ksad_default_no_more_tip_or_toast_txt = 0x7f1201a3;

    @StringRes
    public static int ksad_download_kwai_waiting = 0x7f1201a4;

    @StringRes
    public static int ksad_half_page_loading_error_tip = 0x7f1201a5;

    @StringRes
    public static int ksad_install_tips = 0x7f1201a6;

    @StringRes
    public static int ksad_launch_tips = 0x7f1201a7;

    @StringRes
    public static int ksad_leave_persist = 0x7f1201a8;

    @StringRes
    public static int ksad_left_slide_to_next = 0x7f1201a9;

    @StringRes
    public static int ksad_live_end = 0x7f1201aa;

    @StringRes
    public static int ksad_network_error_toast = 0x7f1201ab;

    @StringRes
    public static int ksad_no_title_common_dialog_negativebtn_title = 0x7f1201ac;

    @StringRes
    public static int ksad_no_title_common_dialog_positivebtn_title = 0x7f1201ad;

    @StringRes
    public static int ksad_page_load_no_more_tip = 0x7f1201ae;

    @StringRes
    public static int ksad_page_loading_data_error_sub_title = 0x7f1201af;

    @StringRes
    public static int ksad_page_loading_data_error_title = 0x7f1201b0;

    @StringRes
    public static int ksad_page_loading_error_retry = 0x7f1201b1;

    @StringRes
    public static int ksad_page_loading_network_error_sub_title = 0x7f1201b2;

    @StringRes
    public static int ksad_page_loading_network_error_title = 0x7f1201b3;

    @StringRes
    public static int ksad_request_install_content = 0x7f1201b4;

    @StringRes
    public static int ksad_request_install_nagative = 0x7f1201b5;

    @StringRes
    public static int ksad_request_install_positive = 0x7f1201b6;

    @StringRes
    public static int ksad_request_install_title = 0x7f1201b7;

    @StringRes
    public static int ksad_reward_playable_load_error_toast = 0x7f1201b8;

    @StringRes
    public static int ksad_reward_success_tip = 0x7f1201b9;

    @StringRes
    public static int ksad_right_slide_to_return = 0x7f1201ba;

    @StringRes
    public static int ksad_see_detail = 0x7f1201bb;

    @StringRes
    public static int ksad_skip_text = 0x7f1201bc;

    @StringRes
    public static int ksad_splash_preload_tips_text = 0x7f1201bd;

    @StringRes
    public static int ksad_splash_rotate_combo_rotate_text = 0x7f1201be;

    @StringRes
    public static int ksad_splash_shake_combo_action_text = 0x7f1201bf;

    @StringRes
    public static int ksad_splash_shake_combo_sub_text = 0x7f1201c0;

    @StringRes
    public static int ksad_splash_slide_combo_guide_text = 0x7f1201c1;

    @StringRes
    public static int ksad_splash_slide_combo_sub_text = 0x7f1201c2;

    @StringRes
    public static int ksad_splash_slide_guide_text = 0x7f1201c3;

    @StringRes
    public static int ksad_watch_continue = 0x7f1201c4;

    @StringRes
    public static int label_hot = 0x7f1201c5;

    @StringRes
    public static int label_new = 0x7f1201c6;

    @StringRes
    public static int label_recommend = 0x7f1201c7;

    @StringRes
    public static int launch_sub_time_prompt = 0x7f1201c8;

    @StringRes
    public static int license = 0x7f1201c9;

    @StringRes
    public static int license_number = 0x7f1201ca;

    /**
     * live_in_loading (0x1cb) precedes live_in_loading_failed (0x1cc) as its prefix. load_fail
     * (0x1cd) follows because 'a' < 'i' after 'l'... no: 'li' < 'lo' decides it.
     */
    @StringRes
    public static int live_in_loading = 0x7f1201cb;

    @StringRes
    public static int live_in_loading_failed = 0x7f1201cc;

    @StringRes
    public static int load_fail = 0x7f1201cd;

    @StringRes
    public static int loading = 0x7f1201ce;

    @StringRes
    public static int loading_go_auth = 0x7f1201cf;

    @StringRes
    public static int loading_go_pay = 0x7f1201d0;

    @StringRes
    public static int login_loading = 0x7f1201d1;

    @StringRes
    public static int login_success = 0x7f1201d2;

    /**
     * long_press_scan_qrcode (0x1d3) precedes long_press_to_scan_qrcode (0x1d4), since 's' < 't'
     * right after 'long_press_'.
     */
    @StringRes
    public static int long_press_scan_qrcode = 0x7f1201d3;

    @StringRes
    public static int long_press_to_scan_qrcode = 0x7f1201d4;

    /**
     * '3' (0x33) sorts below every lowercase letter, so the m3_ names (0x1d5 to 0x1e4, sixteen
     * ids) come before the material_ names (0x1e5 to 0x1fa, twenty-two ids). max (0x1fb) follows
     * those because 't' < 'x' after 'ma'.
     */
    @StringRes
    public static int m3_exceed_max_badge_text_suffix = 0x7f1201d5;

    @StringRes
    public static int m3_ref_typeface_brand_medium = 0x7f1201d6;

    @StringRes
    public static int m3_ref_typeface_brand_regular = 0x7f1201d7;

    @StringRes
    public static int m3_ref_typeface_plain_medium = 0x7f1201d8;

    @StringRes
    public static int m3_ref_typeface_plain_regular = 0x7f1201d9;

    @StringRes
    public static int m3_sys_motion_easing_emphasized = 0x7f1201da;

    @StringRes
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1201db;

    @StringRes
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1201dc;

    @StringRes
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1201dd;

    @StringRes
    public static int m3_sys_motion_easing_legacy = 0x7f1201de;

    @StringRes
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1201df;

    @StringRes
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1201e0;

    @StringRes
    public static int m3_sys_motion_easing_linear = 0x7f1201e1;

    @StringRes
    public static int m3_sys_motion_easing_standard = 0x7f1201e2;

    @StringRes
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f1201e3;

    @StringRes
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f1201e4;

    @StringRes
    public static int material_clock_display_divider = 0x7f1201e5;

    @StringRes
    public static int material_clock_toggle_content_description = 0x7f1201e6;

    @StringRes
    public static int material_hour_24h_suffix = 0x7f1201e7;

    @StringRes
    public static int material_hour_selection = 0x7f1201e8;

    @StringRes
    public static int material_hour_suffix = 0x7f1201e9;

    @StringRes
    public static int material_minute_selection = 0x7f1201ea;

    @StringRes
    public static int material_minute_suffix = 0x7f1201eb;

    @StringRes
    public static int material_motion_easing_accelerated = 0x7f1201ec;

    @StringRes
    public static int material_motion_easing_decelerated = 0x7f1201ed;

    @StringRes
    public static int material_motion_easing_emphasized = 0x7f1201ee;

    @StringRes
    public static int material_motion_easing_linear = 0x7f1201ef;

    @StringRes
    public static int material_motion_easing_standard = 0x7f1201f0;

    @StringRes
    public static int material_slider_range_end = 0x7f1201f1;

    @StringRes
    public static int material_slider_range_start = 0x7f1201f2;

    @StringRes
    public static int material_slider_value = 0x7f1201f3;

    @StringRes
    public static int material_timepicker_am = 0x7f1201f4;

    @StringRes
    public static int material_timepicker_clock_mode_description = 0x7f1201f5;

    @StringRes
    public static int material_timepicker_hour = 0x7f1201f6;

    @StringRes
    public static int material_timepicker_minute = 0x7f1201f7;

    @StringRes
    public static int material_timepicker_pm = 0x7f1201f8;

    @StringRes
    public static int material_timepicker_select_time = 0x7f1201f9;

    @StringRes
    public static int material_timepicker_text_input_mode_description = 0x7f1201fa;

    @StringRes
    public static int max = 0x7f1201fb;

    @StringRes
    public static int media_auth_explain = 0x7f1201fc;

    @StringRes
    public static int message_center_title = 0x7f1201fd;

    @StringRes
    public static int more = 0x7f1201fe;

    @StringRes
    public static int more_drama = 0x7f1201ff;

    @StringRes
    public static int more_share = 0x7f120200;

    /**
     * The mtrl_ ids run from 0x201 to 0x23e, offsets 513 to 574, a span of 62. They follow
     * more_share (0x200) because 'o' sorts below 't' after 'm'.
     */
    @StringRes
    public static int mtrl_badge_numberless_content_description = 0x7f120201;

    @StringRes
    public static int mtrl_checkbox_button_icon_path_checked = 0x7f120202;

    @StringRes
    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f120203;

    @StringRes
    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f120204;

    @StringRes
    public static int mtrl_checkbox_button_icon_path_name = 0x7f120205;

    @StringRes
    public static int mtrl_checkbox_button_path_checked = 0x7f120206;

    @StringRes
    public static int mtrl_checkbox_button_path_group_name = 0x7f120207;

    @StringRes
    public static int mtrl_checkbox_button_path_name = 0x7f120208;

    @StringRes
    public static int mtrl_checkbox_button_path_unchecked = 0x7f120209;

    @StringRes
    public static int mtrl_checkbox_state_description_checked = 0x7f12020a;

    @StringRes
    public static int mtrl_checkbox_state_description_indeterminate = 0x7f12020b;

    @StringRes
    public static int mtrl_checkbox_state_description_unchecked = 0x7f12020c;

    @StringRes
    public static int mtrl_chip_close_icon_content_description = 0x7f12020d;

    @StringRes
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f12020e;

    @StringRes
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f12020f;

    @StringRes
    public static int mtrl_picker_a11y_next_month = 0x7f120210;

    @StringRes
    public static int mtrl_picker_a11y_prev_month = 0x7f120211;

    @StringRes
    public static int mtrl_picker_announce_current_range_selection = 0x7f120212;

    @StringRes
    public static int mtrl_picker_announce_current_selection = 0x7f120213;

    @StringRes
    public static int mtrl_picker_announce_current_selection_none = 0x7f120214;

    @StringRes
    public static int mtrl_picker_cancel = 0x7f120215;

    @StringRes
    public static int mtrl_picker_confirm = 0x7f120216;

    @StringRes
    public static int mtrl_picker_date_header_selected = 0x7f120217;

    @StringRes
    public static int mtrl_picker_date_header_title = 0x7f120218;

    @StringRes
    public static int mtrl_picker_date_header_unselected = 0x7f120219;

    @StringRes
    public static int mtrl_picker_day_of_week_column_header = 0x7f12021a;

    @StringRes
    public static int mtrl_picker_end_date_description = 0x7f12021b;

    @StringRes
    public static int mtrl_picker_invalid_format = 0x7f12021c;

    @StringRes
    public static int mtrl_picker_invalid_format_example = 0x7f12021d;

    @StringRes
    public static int mtrl_picker_invalid_format_use = 0x7f12021e;

    @StringRes
    public static int mtrl_picker_invalid_range = 0x7f12021f;

    @StringRes
    public static int mtrl_picker_navigate_to_current_year_description = 0x7f120220;

    @StringRes
    public static int mtrl_picker_navigate_to_year_description = 0x7f120221;

    @StringRes
    public static int mtrl_picker_out_of_range = 0x7f120222;

    @StringRes
    public static int mtrl_picker_range_header_only_end_selected = 0x7f120223;

    @StringRes
    public static int mtrl_picker_range_header_only_start_selected = 0x7f120224;

    @StringRes
    public static int mtrl_picker_range_header_selected = 0x7f120225;

    @StringRes
    public static int mtrl_picker_range_header_title = 0x7f120226;

    @StringRes
    public static int mtrl_picker_range_header_unselected = 0x7f120227;

    @StringRes
    public static int mtrl_picker_save = 0x7f120228;

    @StringRes
    public static int mtrl_picker_start_date_description = 0x7f120229;

    @StringRes
    public static int mtrl_picker_text_input_date_hint = 0x7f12022a;

    @StringRes
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f12022b;

    @StringRes
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f12022c;

    @StringRes
    public static int mtrl_picker_text_input_day_abbr = 0x7f12022d;

    @StringRes
    public static int mtrl_picker_text_input_month_abbr = 0x7f12022e;

    @StringRes
    public static int mtrl_picker_text_input_year_abbr = 0x7f12022f;

    @StringRes
    public static int mtrl_picker_today_description = 0x7f120230;

    @StringRes
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120231;

    @StringRes
    public static int mtrl_picker_toggle_to_day_selection = 0x7f120232;

    @StringRes
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f120233;

    @StringRes
    public static int mtrl_picker_toggle_to_year_selection = 0x7f120234;

    @StringRes
    public static int mtrl_switch_thumb_group_name = 0x7f120235;

    @StringRes
    public static int mtrl_switch_thumb_path_checked = 0x7f120236;

    @StringRes
    public static int mtrl_switch_thumb_path_morphing = 0x7f120237;

    @StringRes
    public static int mtrl_switch_thumb_path_name = 0x7f120238;

    @StringRes
    public static int mtrl_switch_thumb_path_pressed = 0x7f120239;

    @StringRes
    public static int mtrl_switch_thumb_path_unchecked = 0x7f12023a;

    @StringRes
    public static int mtrl_switch_track_decoration_path = 0x7f12023b;

    @StringRes
    public static int mtrl_switch_track_path = 0x7f12023c;

    @StringRes
    public static int mtrl_timepicker_cancel = 0x7f12023d;

    @StringRes
    public static int mtrl_timepicker_confirm = 0x7f12023e;

    @StringRes
    public static int my_follow = 0x7f12023f;

    @StringRes
    public static int my_revenue = 0x7f120240;

    /**
     * native_self_sid (0x241), native_sid (0x242) and native_vertical_sid (0x243) order as 'se' <
     * 'si' < 'v'. They hold resource ids, so the text they name comes from a Resources lookup.
     */
    @StringRes
    public static int native_self_sid = 0x7f120241;

    @StringRes
    public static int native_sid = 0x7f120242;

    @StringRes
    public static int native_vertical_sid = 0x7f120243;

    @StringRes
    public static int nav_app_bar_navigate_up_description = 0x7f120244;

    @StringRes
    public static int nav_app_bar_open_drawer_description = 0x7f120245;

    @StringRes
    public static int new_user_benefit = 0x7f120246;

    @StringRes
    public static int new_user_gift_desc = 0x7f120247;

    @StringRes
    public static int next_episode = 0x7f120248;

    @StringRes
    public static int next_step = 0x7f120249;

    @StringRes
    public static int no_follow = 0x7f12024a;

    @StringRes
    public static int no_history = 0x7f12024b;

    @StringRes
    public static int no_messages = 0x7f12024c;

    @StringRes
    public static int no_more_data = 0x7f12024d;

    @StringRes
    public static int no_need = 0x7f12024e;

    @StringRes
    public static int no_withdraw_record = 0x7f12024f;

    @StringRes
    public static int not_install_wechat = 0x7f120250;

    @StringRes
    public static int not_vip = 0x7f120251;

    @StringRes
    public static int offer_with_amount = 0x7f120252;

    @StringRes
    public static int offer_with_amount_new_user = 0x7f120253;

    /**
     * ok is 0x254. The only_ names (0x255 to 0x259) come after it because 'k' < 'n' after 'o', and
     * open (0x25a) comes after them because 'n' < 'p' after 'o'.
     */
    @StringRes
    public static int ok = 0x7f120254;

    @StringRes
    public static int only_no_ad_duration = 0x7f120255;

    @StringRes
    public static int only_once_offer = 0x7f120256;

    @StringRes
    public static int only_receive_coin_with_value = 0x7f120257;

    @StringRes
    public static int only_unlock_episode = 0x7f120258;

    @StringRes
    public static int only_watch_ad_unlock = 0x7f120259;

    @StringRes
    public static int open = 0x7f12025a;

    @StringRes
    public static int open_young_mode = 0x7f12025b;

    @StringRes
    public static int open_young_mode_set_pwd = 0x7f12025c;

    @StringRes
    public static int password_error = 0x7f12025d;

    @StringRes
    public static int password_not_same = 0x7f12025e;

    @StringRes
    public static int password_toggle_content_description = 0x7f12025f;

    /**
     * path_password_eye (0x260) follows password_toggle_content_description (0x25f), since 's' <
     * 't' after 'pa'. The path_ names then order eye, eye_mask_strike_through, eye_mask_visible,
     * strike_through.
     */
    @StringRes
    public static int path_password_eye = 0x7f120260;

    @StringRes
    public static int path_password_eye_mask_strike_through = 0x7f120261;

    @StringRes
    public static int path_password_eye_mask_visible = 0x7f120262;

    @StringRes
    public static int path_password_strike_through = 0x7f120263;

    /**
     * The pay_ names sort by the characters after 'pay_': badge and btn, then cancel, prefix,
     * renewal, sdk and subscription, then vip. That gives ids 0x264 through 0x2ba, with pay_sdk_
     * before pay_subscription because 'd' < 'u'.
     */
    @StringRes
    public static int pay_badge_more_buy = 0x7f120264;

    @StringRes
    public static int pay_btn_badge_text = 0x7f120265;

    @StringRes
    public static int pay_cancel_sub_alipay = 0x7f120266;

    @StringRes
    public static int pay_cancel_sub_huawei = 0x7f120267;

    @StringRes
    public static int pay_cancel_sub_wechat = 0x7f120268;

    @StringRes
    public static int pay_prefix_month = 0x7f120269;

    @StringRes
    public static int pay_prefix_season = 0x7f12026a;

    @StringRes
    public static int pay_prefix_trial = 0x7f12026b;

    @StringRes
    public static int pay_prefix_week = 0x7f12026c;

    @StringRes
    public static int pay_prefix_year = 0x7f12026d;

    @StringRes
    public static int pay_renewal_notify = 0x7f12026e;

    /**
     * The pay_sdk_ names span 0x26f to 0x2b4, offsets 623 to 692, 70 ids. This name comes before
     * the longer names that start with it, 0x270 through 0x273, because it is their prefix.
     */
    @StringRes
    public static int pay_sdk_alipay = 0x7f12026f;

    @StringRes
    public static int pay_sdk_alipay_app = 0x7f120270;

    @StringRes
    public static int pay_sdk_alipay_auth_cancel = 0x7f120271;

    @StringRes
    public static int pay_sdk_alipay_auth_fail = 0x7f120272;

    @StringRes
    public static int pay_sdk_alipay_auth_success = 0x7f120273;

    @StringRes
    public static int pay_sdk_alipay_param_fail = 0x7f120274;

    @StringRes
    public static int pay_sdk_amount_ext_format = 0x7f120275;

    @StringRes
    public static int pay_sdk_bind_card_fail = 0x7f120276;

    @StringRes
    public static int pay_sdk_cancel_alipay_sub_fail = 0x7f120277;

    @StringRes
    public static int pay_sdk_cancel_huawei_sub_fail = 0x7f120278;

    @StringRes
    public static int pay_sdk_cancel_sub = 0x7f120279;

    @StringRes
    public static int pay_sdk_cancel_sub_desc = 0x7f12027a;

    @StringRes
    public static int pay_sdk_cancel_sub_doing = 0x7f12027b;

    @StringRes
    public static int pay_sdk_cancel_sub_fail_toast = 0x7f12027c;

    @StringRes
    public static int pay_sdk_cancel_sub_suc = 0x7f12027d;

    @StringRes
    public static int pay_sdk_coin_ext_format = 0x7f12027e;

    @StringRes
    public static int pay_sdk_coin_format = 0x7f12027f;

    @StringRes
    public static int pay_sdk_dou_gong_pay = 0x7f120280;

    @StringRes
    public static int pay_sdk_easy_pay = 0x7f120281;

    @StringRes
    public static int pay_sdk_expire_date = 0x7f120282;

    @StringRes
    public static int pay_sdk_failed_not_install = 0x7f120283;

    @StringRes
    public static int pay_sdk_failed_to_find_account = 0x7f120284;

    @StringRes
    public static int pay_sdk_failed_to_pay = 0x7f120285;

    @StringRes
    public static int pay_sdk_failed_to_pay_no_order = 0x7f120286;

    @StringRes
    public static int pay_sdk_failed_to_pay_sign_error = 0x7f120287;

    @StringRes
    public static int pay_sdk_failed_to_pay_user_cancel = 0x7f120288;

    @StringRes
    public static int pay_sdk_failed_to_sign = 0x7f120289;

    @StringRes
    public static int pay_sdk_find_account = 0x7f12028a;

    @StringRes
    public static int pay_sdk_honor_pay = 0x7f12028b;

    @StringRes
    public static int pay_sdk_huawei_pay = 0x7f12028c;

    @StringRes
    public static int pay_sdk_kuai_qian_pay = 0x7f12028d;

    @StringRes
    public static int pay_sdk_login_both_vip = 0x7f12028e;

    @StringRes
    public static int pay_sdk_login_cancel = 0x7f12028f;

    @StringRes
    public static int pay_sdk_login_conflict = 0x7f120290;

    @StringRes
    public static int pay_sdk_login_fail = 0x7f120291;

    @StringRes
    public static int pay_sdk_manage_bank_card = 0x7f120292;

    @StringRes
    public static int pay_sdk_manage_sub = 0x7f120293;

    @StringRes
    public static int pay_sdk_my_bank_card = 0x7f120294;

    @StringRes
    public static int pay_sdk_new_user = 0x7f120295;

    @StringRes
    public static int pay_sdk_next_pay_amount = 0x7f120296;

    @StringRes
    public static int pay_sdk_next_pay_date = 0x7f120297;

    @StringRes
    public static int pay_sdk_no_sub_info = 0x7f120298;

    @StringRes
    public static int pay_sdk_no_sub_list = 0x7f120299;

    @StringRes
    public static int pay_sdk_no_sub_text = 0x7f12029a;

    @StringRes
    public static int pay_sdk_not_support = 0x7f12029b;

    @StringRes
    public static int pay_sdk_not_support_login = 0x7f12029c;

    @StringRes
    public static int pay_sdk_not_vip = 0x7f12029d;

    @StringRes
    public static int pay_sdk_one_key_bind_card = 0x7f12029e;

    @StringRes
    public static int pay_sdk_open_alipay = 0x7f12029f;

    @StringRes
    public static int pay_sdk_open_huawei = 0x7f1202a0;

    @StringRes
    public static int pay_sdk_pay_channel = 0x7f1202a1;

    @StringRes
    public static int pay_sdk_pay_success = 0x7f1202a2;

    @StringRes
    public static int pay_sdk_plz_agree_privacy = 0x7f1202a3;

    @StringRes
    public static int pay_sdk_privacy_policy = 0x7f1202a4;

    @StringRes
    public static int pay_sdk_recharge_center = 0x7f1202a5;

    @StringRes
    public static int pay_sdk_recharge_check_tip = 0x7f1202a6;

    @StringRes
    public static int pay_sdk_refund_fail = 0x7f1202a7;

    @StringRes
    public static int pay_sdk_refund_prompt = 0x7f1202a8;

    @StringRes
    public static int pay_sdk_refund_success = 0x7f1202a9;

    @StringRes
    public static int pay_sdk_sign_success = 0x7f1202aa;

    @StringRes
    public static int pay_sdk_sub_info_title = 0x7f1202ab;

    @StringRes
    public static int pay_sdk_sub_list = 0x7f1202ac;

    @StringRes
    public static int pay_sdk_tip_title = 0x7f1202ad;

    @StringRes
    public static int pay_sdk_user_agreement = 0x7f1202ae;

    @StringRes
    public static int pay_sdk_wechat_param_fail = 0x7f1202af;

    @StringRes
    public static int pay_sdk_welcome_vip = 0x7f1202b0;

    @StringRes
    public static int pay_sdk_whole_life_vip = 0x7f1202b1;

    @StringRes
    public static int pay_sdk_wx_app = 0x7f1202b2;

    @StringRes
    public static int pay_sdk_wx_pay = 0x7f1202b3;

    @StringRes
    public static int pay_sdk_xiaomi_pay = 0x7f1202b4;

    @StringRes
    public static int pay_subscription_renewal_notice = 0x7f1202b5;

    @StringRes
    public static int pay_vip_experience = 0x7f1202b6;

    @StringRes
    public static int pay_vip_now = 0x7f1202b7;

    @StringRes
    public static int pay_vip_now_money = 0x7f1202b8;

    @StringRes
    public static int pay_vip_trial_now = 0x7f1202b9;

    @StringRes
    public static int pay_vip_unlock = 0x7f1202ba;

    @StringRes
    public static int permission_apply_external_storage = 0x7f1202bb;

    @StringRes
    public static int permission_apply_external_storage_image = 0x7f1202bc;

    @StringRes
    public static int permission_apply_phone_state = 0x7f1202bd;

    @StringRes
    public static int permission_to_settings = 0x7f1202be;

    @StringRes
    public static int phone_login_secret = 0x7f1202bf;

    /**
     * pl_ follows phone_login_secret (0x2bf) because 'h' < 'l'. It comes before play_now (0x2c7)
     * because '_' sorts below 'a' after 'pl'.
     */
    @StringRes
    public static int pl_current_language = 0x7f1202c0;

    @StringRes
    public static int pl_login_ali = 0x7f1202c1;

    @StringRes
    public static int pl_login_huawei = 0x7f1202c2;

    @StringRes
    public static int pl_login_wx = 0x7f1202c3;

    @StringRes
    public static int pl_str_agree_and_go = 0x7f1202c4;

    @StringRes
    public static int pl_str_login_dialog_info = 0x7f1202c5;

    @StringRes
    public static int pl_str_login_hw = 0x7f1202c6;

    @StringRes
    public static int play_now = 0x7f1202c7;

    @StringRes
    public static int play_vip_bar_desc = 0x7f1202c8;

    @StringRes
    public static int please_install_app_first = 0x7f1202c9;

    /**
     * The plz_ names (0x2ca to 0x2d5) follow please_install_app_first (0x2c9), since 'e' < 'z'
     * after 'pl'.
     */
    @StringRes
    public static int plz_bind_wechat_to_withdraw = 0x7f1202ca;

    @StringRes
    public static int plz_grant_storage = 0x7f1202cb;

    @StringRes
    public static int plz_input_contact_tip = 0x7f1202cc;

    @StringRes
    public static int plz_input_contact_tip2 = 0x7f1202cd;

    @StringRes
    public static int plz_input_copyright_link = 0x7f1202ce;

    @StringRes
    public static int plz_input_email = 0x7f1202cf;

    @StringRes
    public static int plz_input_feedback_text = 0x7f1202d0;

    @StringRes
    public static int plz_input_invite_code = 0x7f1202d1;

    @StringRes
    public static int plz_input_phone = 0x7f1202d2;

    @StringRes
    public static int plz_input_real_name = 0x7f1202d3;

    @StringRes
    public static int plz_input_text = 0x7f1202d4;

    @StringRes
    public static int plz_select_report_reason = 0x7f1202d5;

    /**
     * privacy (0x2d6), privacy_policy (0x2d7) and privacy_policy_url (0x2d8) each start the next
     * one, so they appear shortest first.
     */
    @StringRes
    public static int privacy = 0x7f1202d6;

    @StringRes
    public static int privacy_policy = 0x7f1202d7;

    @StringRes
    public static int privacy_policy_url = 0x7f1202d8;

    @StringRes
    public static int rank_refresh_time = 0x7f1202d9;

    @StringRes
    public static int rank_rule = 0x7f1202da;

    @StringRes
    public static int rank_rule_detail = 0x7f1202db;

    @StringRes
    public static int read_scroll_to_bottom_continue = 0x7f1202dc;

    @StringRes
    public static int receive_coin_with_value = 0x7f1202dd;

    @StringRes
    public static int receive_fail = 0x7f1202de;

    @StringRes
    public static int receive_now = 0x7f1202df;

    @StringRes
    public static int recently_index = 0x7f1202e0;

    @StringRes
    public static int recently_play = 0x7f1202e1;

    @StringRes
    public static int recently_watch_episode = 0x7f1202e2;

    @StringRes
    public static int recharge = 0x7f1202e3;

    @StringRes
    public static int recharge_ad_fail = 0x7f1202e4;

    @StringRes
    public static int recharge_ad_suc_part1 = 0x7f1202e5;

    @StringRes
    public static int recharge_ad_suc_part2 = 0x7f1202e6;

    @StringRes
    public static int recharge_now = 0x7f1202e7;

    @StringRes
    public static int recharge_now_money = 0x7f1202e8;

    @StringRes
    public static int recharge_suc_part1 = 0x7f1202e9;

    @StringRes
    public static int recharge_suc_part2 = 0x7f1202ea;

    /**
     * recharge_tip1 through recharge_tip6 take 0x2eb through 0x2f0 in digit order. That order
     * matches their numbers only because each is a single digit.
     */
    @StringRes
    public static int recharge_tip1 = 0x7f1202eb;

    @StringRes
    public static int recharge_tip2 = 0x7f1202ec;

    @StringRes
    public static int recharge_tip3 = 0x7f1202ed;

    @StringRes
    public static int recharge_tip4 = 0x7f1202ee;

    @StringRes
    public static int recharge_tip5 = 0x7f1202ef;

    @StringRes
    public static int recharge_tip6 = 0x7f1202f0;

    @StringRes
    public static int recommend_title_part1 = 0x7f1202f1;

    @StringRes
    public static int recommend_title_part2 = 0x7f1202f2;

    @StringRes
    public static int recommend_title_part3 = 0x7f1202f3;

    @StringRes
    public static int report = 0x7f1202f4;

    @StringRes
    public static int report_contact_tip = 0x7f1202f5;

    @StringRes
    public static int report_input_hint = 0x7f1202f6;

    @StringRes
    public static int report_reason_copyright = 0x7f1202f7;

    @StringRes
    public static int report_reason_tip = 0x7f1202f8;

    @StringRes
    public static int report_suc = 0x7f1202f9;

    @StringRes
    public static int reset_password = 0x7f1202fa;

    @StringRes
    public static int reset_password_prompt = 0x7f1202fb;

    @StringRes
    public static int reward_video_sid = 0x7f1202fc;

    @StringRes
    public static int save_success = 0x7f1202fd;

    @StringRes
    public static int script_from = 0x7f1202fe;

    @StringRes
    public static int script_from_author = 0x7f1202ff;

    /**
     * search is 0x300, offset 768. All search_ names come next, then
     * searchbar_scrolling_view_behavior (0x308), then the searchview_ names (0x309, 0x30a),
     * because '_' < 'b' < 'v'.
     */
    @StringRes
    public static int search = 0x7f120300;

    @StringRes
    public static int search_empty_recommend = 0x7f120301;

    @StringRes
    public static int search_empty_text = 0x7f120302;

    @StringRes
    public static int search_extra_drama_tip = 0x7f120303;

    @StringRes
    public static int search_hint = 0x7f120304;

    @StringRes
    public static int search_ing = 0x7f120305;

    @StringRes
    public static int search_menu_title = 0x7f120306;

    @StringRes
    public static int search_value = 0x7f120307;

    @StringRes
    public static int searchbar_scrolling_view_behavior = 0x7f120308;

    @StringRes
    public static int searchview_clear_text_content_description = 0x7f120309;

    @StringRes
    public static int searchview_navigation_content_description = 0x7f12030a;

    @StringRes
    public static int select_all = 0x7f12030b;

    @StringRes
    public static int select_all_cancel = 0x7f12030c;

    @StringRes
    public static int send = 0x7f12030d;

    @StringRes
    public static int set_password = 0x7f12030e;

    @StringRes
    public static int share = 0x7f12030f;

    @StringRes
    public static int share_app_download_tip = 0x7f120310;

    @StringRes
    public static int share_app_url = 0x7f120311;

    @StringRes
    public static int share_drama_url = 0x7f120312;

    @StringRes
    public static int share_link = 0x7f120313;

    @StringRes
    public static int share_now = 0x7f120314;

    @StringRes
    public static int share_to_receive_now = 0x7f120315;

    @StringRes
    public static int share_user_info_list = 0x7f120316;

    @StringRes
    public static int side_sheet_accessibility_pane_title = 0x7f120317;

    @StringRes
    public static int side_sheet_behavior = 0x7f120318;

    @StringRes
    public static int sign_days_complete = 0x7f120319;

    @StringRes
    public static int sign_days_not_complete = 0x7f12031a;

    /**
     * '7' (0x37) sorts below 'c', so sign_in_7_title (0x31b) comes before sign_in_completed
     * (0x31c).
     */
    @StringRes
    public static int sign_in_7_title = 0x7f12031b;

    @StringRes
    public static int sign_in_completed = 0x7f12031c;

    @StringRes
    public static int sign_in_completed_simple = 0x7f12031d;

    @StringRes
    public static int sign_in_day = 0x7f12031e;

    @StringRes
    public static int sign_in_days_desc = 0x7f12031f;

    @StringRes
    public static int sign_in_desc_7 = 0x7f120320;

    @StringRes
    public static int sign_in_fail = 0x7f120321;

    @StringRes
    public static int sign_in_now = 0x7f120322;

    @StringRes
    public static int sign_in_now_and_coin = 0x7f120323;

    @StringRes
    public static int sign_in_success = 0x7f120324;

    @StringRes
    public static int slide_to_more_vertical = 0x7f120325;

    @StringRes
    public static int special_benefit = 0x7f120326;

    @StringRes
    public static int speed_play = 0x7f120327;

    @StringRes
    public static int speed_prompt = 0x7f120328;

    @StringRes
    public static int splash_loading_text = 0x7f120329;

    @StringRes
    public static int splash_privacy_permission_device_desc = 0x7f12032a;

    @StringRes
    public static int splash_privacy_permission_device_title = 0x7f12032b;

    @StringRes
    public static int splash_privacy_permission_storage_desc = 0x7f12032c;

    @StringRes
    public static int splash_privacy_permission_storage_title = 0x7f12032d;

    @StringRes
    public static int splash_privacy_step1_1 = 0x7f12032e;

    @StringRes
    public static int splash_privacy_step1_2 = 0x7f12032f;

    @StringRes
    public static int splash_privacy_step1_3 = 0x7f120330;

    @StringRes
    public static int splash_privacy_step1_4 = 0x7f120331;

    @StringRes
    public static int splash_privacy_step2 = 0x7f120332;

    @StringRes
    public static int splash_privacy_step2_title = 0x7f120333;

    @StringRes
    public static int splash_privacy_title = 0x7f120334;

    @StringRes
    public static int splash_sid = 0x7f120335;

    @StringRes
    public static int srl_component_falsify = 0x7f120336;

    @StringRes
    public static int srl_content_empty = 0x7f120337;

    @StringRes
    public static int status_bar_notification_info_overflow = 0x7f120338;

    @StringRes
    public static int status_finish = 0x7f120339;

    @StringRes
    public static int status_updating = 0x7f12033a;

    /**
     * The str_pl_ names span 0x33b through 0x35a, offsets 827 to 858, 32 ids. str_pn_login_ali
     * follows at 0x35b because 'l' < 'n' after 'str_p'.
     */
    @StringRes
    public static int str_pl_about_us = 0x7f12033b;

    @StringRes
    public static int str_pl_code_login_title = 0x7f12033c;

    @StringRes
    public static int str_pl_code_verify_info = 0x7f12033d;

    @StringRes
    public static int str_pl_code_verify_num_text = 0x7f12033e;

    @StringRes
    public static int str_pl_code_verify_phone_text = 0x7f12033f;

    @StringRes
    public static int str_pl_code_verify_user_info = 0x7f120340;

    @StringRes
    public static int str_pl_count_down_finish = 0x7f120341;

    @StringRes
    public static int str_pl_count_time_reset = 0x7f120342;

    @StringRes
    public static int str_pl_et_phone_code_text = 0x7f120343;

    @StringRes
    public static int str_pl_get_code_verify_text = 0x7f120344;

    @StringRes
    public static int str_pl_get_token_fail = 0x7f120345;

    @StringRes
    public static int str_pl_honor_login_title = 0x7f120346;

    @StringRes
    public static int str_pl_input_verify_code_text = 0x7f120347;

    @StringRes
    public static int str_pl_left_protocol_symbol = 0x7f120348;

    @StringRes
    public static int str_pl_login_fail_and_other_way = 0x7f120349;

    @StringRes
    public static int str_pl_not_agree_text = 0x7f12034a;

    @StringRes
    public static int str_pl_one_key_login = 0x7f12034b;

    @StringRes
    public static int str_pl_one_key_login_agree = 0x7f12034c;

    @StringRes
    public static int str_pl_one_key_login_cancel = 0x7f12034d;

    @StringRes
    public static int str_pl_phone_env_fail = 0x7f12034e;

    @StringRes
    public static int str_pl_phone_err = 0x7f12034f;

    @StringRes
    public static int str_pl_phone_one_key_login = 0x7f120350;

    @StringRes
    public static int str_pl_phone_text = 0x7f120351;

    @StringRes
    public static int str_pl_privacy_policy = 0x7f120352;

    @StringRes
    public static int str_pl_right_protocol_symbol = 0x7f120353;

    @StringRes
    public static int str_pl_str_protocol = 0x7f120354;

    @StringRes
    public static int str_pl_submit_text = 0x7f120355;

    @StringRes
    public static int str_pl_verify_check_err = 0x7f120356;

    @StringRes
    public static int str_pl_verify_dialog_title = 0x7f120357;

    @StringRes
    public static int str_pl_verify_fail = 0x7f120358;

    @StringRes
    public static int str_pl_verify_suc = 0x7f120359;

    @StringRes
    public static int str_pl_verify_time_space_short_text = 0x7f12035a;

    @StringRes
    public static int str_pn_login_ali = 0x7f12035b;

    @StringRes
    public static int submit = 0x7f12035c;

    @StringRes
    public static int subscribe_desc = 0x7f12035d;

    @StringRes
    public static int subscribe_manage = 0x7f12035e;

    @StringRes
    public static int subscribe_trial_desc = 0x7f12035f;

    @StringRes
    public static int surprise_benefits = 0x7f120360;

    @StringRes
    public static int surprise_benefits_dialog_content = 0x7f120361;

    @StringRes
    public static int swipe_to_continue_watch = 0x7f120362;

    @StringRes
    public static int swipe_to_continue_watch_time = 0x7f120363;

    @StringRes
    public static int tab_draw = 0x7f120364;

    @StringRes
    public static int tab_home = 0x7f120365;

    @StringRes
    public static int tab_me = 0x7f120366;

    @StringRes
    public static int tab_task = 0x7f120367;

    /**
     * tag_vip (0x36d) precedes tag_vip_simple (0x36e) as its prefix. The tap_ names (0x36f, 0x370)
     * come after the tag_ names, and task_ after tap_, since 'g' < 'p' < 's' after 'ta'.
     */
    @StringRes
    public static int tag_debut = 0x7f120368;

    @StringRes
    public static int tag_exclusive = 0x7f120369;

    @StringRes
    public static int tag_free = 0x7f12036a;

    @StringRes
    public static int tag_hot = 0x7f12036b;

    @StringRes
    public static int tag_new = 0x7f12036c;

    @StringRes
    public static int tag_vip = 0x7f12036d;

    @StringRes
    public static int tag_vip_simple = 0x7f12036e;

    @StringRes
    public static int tap_me_to_receive = 0x7f12036f;

    @StringRes
    public static int tap_to_retry = 0x7f120370;

    @StringRes
    public static int task_center = 0x7f120371;

    @StringRes
    public static int task_watch_all_complete = 0x7f120372;

    @StringRes
    public static int terms = 0x7f120373;

    @StringRes
    public static int tip_title = 0x7f120374;

    @StringRes
    public static int to_bind = 0x7f120375;

    @StringRes
    public static int to_follow = 0x7f120376;

    @StringRes
    public static int to_get_follow = 0x7f120377;

    @StringRes
    public static int to_get_watch = 0x7f120378;

    @StringRes
    public static int to_join = 0x7f120379;

    @StringRes
    public static int to_recharge = 0x7f12037a;

    @StringRes
    public static int to_share = 0x7f12037b;

    @StringRes
    public static int to_watch = 0x7f12037c;

    @StringRes
    public static int to_watch_drama = 0x7f12037d;

    /**
     * today (0x37e) follows to_watch_drama (0x37d) because '_' sorts below 'd' after 'to'.
     */
    @StringRes
    public static int today = 0x7f12037e;

    @StringRes
    public static int today_withdraw_complete = 0x7f12037f;

    @StringRes
    public static int total_income = 0x7f120380;

    @StringRes
    public static int trial = 0x7f120381;

    /**
     * Start of the tt_ names at offset 0x382 = 898. '0' sorts below every letter, so this one
     * leads the block. The block ends at tt_will_play, 0x7f12042c, offset 1068, a span of 171 ids.
     */
    @StringRes
    public static int tt_00_00 = 0x7f120382;

    @StringRes
    public static int tt_ad = 0x7f120383;

    @StringRes
    public static int tt_ad_logo_txt = 0x7f120384;

    @StringRes
    public static int tt_agg_page_close = 0x7f120385;

    @StringRes
    public static int tt_app_name = 0x7f120386;

    @StringRes
    public static int tt_app_privacy_dialog_title = 0x7f120387;

    @StringRes
    public static int tt_appdownloader_button_cancel_download = 0x7f120388;

    @StringRes
    public static int tt_appdownloader_button_queue_for_wifi = 0x7f120389;

    @StringRes
    public static int tt_appdownloader_button_start_now = 0x7f12038a;

    @StringRes
    public static int tt_appdownloader_download_percent = 0x7f12038b;

    @StringRes
    public static int tt_appdownloader_download_remaining = 0x7f12038c;

    @StringRes
    public static int tt_appdownloader_download_unknown_title = 0x7f12038d;

    @StringRes
    public static int tt_appdownloader_duration_hours = 0x7f12038e;

    @StringRes
    public static int tt_appdownloader_duration_minutes = 0x7f12038f;

    @StringRes
    public static int tt_appdownloader_duration_seconds = 0x7f120390;

    @StringRes
    public static int tt_appdownloader_jump_unknown_source = 0x7f120391;

    @StringRes
    public static int tt_appdownloader_label_cancel = 0x7f120392;

    @StringRes
    public static int tt_appdownloader_label_cancel_directly = 0x7f120393;

    @StringRes
    public static int tt_appdownloader_label_ok = 0x7f120394;

    @StringRes
    public static int tt_appdownloader_label_reserve_wifi = 0x7f120395;

    @StringRes
    public static int tt_appdownloader_notification_download = 0x7f120396;

    @StringRes
    public static int tt_appdownloader_notification_download_complete_open = 0x7f120397;

    @StringRes
    public static int tt_appdownloader_notification_download_complete_with_install = 0x7f120398;

    @StringRes
    public static int tt_appdownloader_notification_download_complete_without_install = 0x7f120399;

    @StringRes
    public static int tt_appdownloader_notification_download_continue = 0x7f12039a;

    @StringRes
    public static int tt_appdownloader_notification_download_delete = 0x7f12039b;

    @StringRes
    public static int tt_appdownloader_notification_download_failed = 0x7f12039c;

    @StringRes
    public static int tt_appdownloader_notification_download_install = 0x7f12039d;

    @StringRes
    public static int tt_appdownloader_notification_download_open = 0x7f12039e;

    @StringRes
    public static int tt_appdownloader_notification_download_pause = 0x7f12039f;

    @StringRes
    public static int tt_appdownloader_notification_download_restart = 0x7f1203a0;

    @StringRes
    public static int tt_appdownloader_notification_download_resume = 0x7f1203a1;

    @StringRes
    public static int tt_appdownloader_notification_download_space_failed = 0x7f1203a2;

    @StringRes
    public static int tt_appdownloader_notification_download_waiting_net = 0x7f1203a3;

    @StringRes
    public static int tt_appdownloader_notification_download_waiting_wifi = 0x7f1203a4;

    @StringRes
    public static int tt_appdownloader_notification_downloading = 0x7f1203a5;

    @StringRes
    public static int tt_appdownloader_notification_install_finished_open = 0x7f1203a6;

    @StringRes
    public static int tt_appdownloader_notification_insufficient_space_error = 0x7f1203a7;

    @StringRes
    public static int tt_appdownloader_notification_need_wifi_for_size = 0x7f1203a8;

    @StringRes
    public static int tt_appdownloader_notification_no_internet_error = 0x7f1203a9;

    @StringRes
    public static int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1203aa;

    @StringRes
    public static int tt_appdownloader_notification_paused_in_background = 0x7f1203ab;

    @StringRes
    public static int tt_appdownloader_notification_pausing = 0x7f1203ac;

    @StringRes
    public static int tt_appdownloader_notification_prepare = 0x7f1203ad;

    @StringRes
    public static int tt_appdownloader_notification_request_btn_no = 0x7f1203ae;

    @StringRes
    public static int tt_appdownloader_notification_request_btn_yes = 0x7f1203af;

    @StringRes
    public static int tt_appdownloader_notification_request_message = 0x7f1203b0;

    @StringRes
    public static int tt_appdownloader_notification_request_title = 0x7f1203b1;

    @StringRes
    public static int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1203b2;

    @StringRes
    public static int tt_appdownloader_resume_in_wifi = 0x7f1203b3;

    @StringRes
    public static int tt_appdownloader_tip = 0x7f1203b4;

    @StringRes
    public static int tt_appdownloader_wifi_recommended_body = 0x7f1203b5;

    @StringRes
    public static int tt_appdownloader_wifi_recommended_title = 0x7f1203b6;

    @StringRes
    public static int tt_appdownloader_wifi_required_body = 0x7f1203b7;

    @StringRes
    public static int tt_appdownloader_wifi_required_title = 0x7f1203b8;

    @StringRes
    public static int tt_application_detail = 0x7f1203b9;

    @StringRes
    public static int tt_auto_play_cancel_text = 0x7f1203ba;

    @StringRes
    public static int tt_cancel = 0x7f1203bb;

    @StringRes
    public static int tt_change_other = 0x7f1203bc;

    @StringRes
    public static int tt_click_replay = 0x7f1203bd;

    @StringRes
    public static int tt_comment_num = 0x7f1203be;

    @StringRes
    public static int tt_comment_num_backup = 0x7f1203bf;

    @StringRes
    public static int tt_comment_score = 0x7f1203c0;

    @StringRes
    public static int tt_common_download_app_detail = 0x7f1203c1;

    @StringRes
    public static int tt_common_download_app_privacy = 0x7f1203c2;

    @StringRes
    public static int tt_common_download_cancel = 0x7f1203c3;

    @StringRes
    public static int tt_confirm_download = 0x7f1203c4;

    @StringRes
    public static int tt_confirm_download_have_app_name = 0x7f1203c5;

    @StringRes
    public static int tt_dislike_comment_hint = 0x7f1203c6;

    @StringRes
    public static int tt_dislike_feedback_repeat = 0x7f1203c7;

    @StringRes
    public static int tt_dislike_feedback_success = 0x7f1203c8;

    @StringRes
    public static int tt_dislike_header_tv_back = 0x7f1203c9;

    @StringRes
    public static int tt_dislike_header_tv_title = 0x7f1203ca;

    @StringRes
    public static int tt_dislike_other_suggest = 0x7f1203cb;

    @StringRes
    public static int tt_dislike_other_suggest_out = 0x7f1203cc;

    @StringRes
    public static int tt_dislike_submit = 0x7f1203cd;

    @StringRes
    public static int tt_download = 0x7f1203ce;

    @StringRes
    public static int tt_download_finish = 0x7f1203cf;

    @StringRes
    public static int tt_ecomm_page_reward_acquire = 0x7f1203d0;

    @StringRes
    public static int tt_ecomm_page_reward_slide_tip = 0x7f1203d1;

    @StringRes
    public static int tt_ecomm_page_reward_tip = 0x7f1203d2;

    @StringRes
    public static int tt_ensure_exit = 0x7f1203d3;

    @StringRes
    public static int tt_feedback = 0x7f1203d4;

    @StringRes
    public static int tt_full_screen_skip_tx = 0x7f1203d5;

    @StringRes
    public static int tt_image_download_apk = 0x7f1203d6;

    @StringRes
    public static int tt_install = 0x7f1203d7;

    @StringRes
    public static int tt_label_cancel = 0x7f1203d8;

    @StringRes
    public static int tt_label_ok = 0x7f1203d9;

    @StringRes
    public static int tt_live_back_btn = 0x7f1203da;

    @StringRes
    public static int tt_live_fans_text = 0x7f1203db;

    @StringRes
    public static int tt_live_feed_btn = 0x7f1203dc;

    @StringRes
    public static int tt_live_feed_logo = 0x7f1203dd;

    @StringRes
    public static int tt_live_finish = 0x7f1203de;

    @StringRes
    public static int tt_live_full_reward_btn = 0x7f1203df;

    @StringRes
    public static int tt_live_loading_btn = 0x7f1203e0;

    @StringRes
    public static int tt_live_loading_text = 0x7f1203e1;

    @StringRes
    public static int tt_live_watch_text = 0x7f1203e2;

    @StringRes
    public static int tt_logo_cn = 0x7f1203e3;

    @StringRes
    public static int tt_logo_en = 0x7f1203e4;

    @StringRes
    public static int tt_mediation_format_adapter_name = 0x7f1203e5;

    @StringRes
    public static int tt_mediation_format_error_msg = 0x7f1203e6;

    @StringRes
    public static int tt_mediation_format_no_ad_error_msg = 0x7f1203e7;

    @StringRes
    public static int tt_mediation_format_setting_error_msg = 0x7f1203e8;

    @StringRes
    public static int tt_mediation_format_show_success_msg = 0x7f1203e9;

    @StringRes
    public static int tt_mediation_format_success_msg = 0x7f1203ea;

    @StringRes
    public static int tt_mediation_label_cancel = 0x7f1203eb;

    @StringRes
    public static int tt_mediation_label_ok = 0x7f1203ec;

    @StringRes
    public static int tt_mediation_permission_denied = 0x7f1203ed;

    @StringRes
    public static int tt_mediation_request_permission_descript_external_storage = 0x7f1203ee;

    @StringRes
    public static int tt_mediation_request_permission_descript_location = 0x7f1203ef;

    @StringRes
    public static int tt_mediation_request_permission_descript_read_phone_state = 0x7f1203f0;

    @StringRes
    public static int tt_no_network = 0x7f1203f1;

    @StringRes
    public static int tt_open_app_detail_developer = 0x7f1203f2;

    @StringRes
    public static int tt_open_app_detail_privacy = 0x7f1203f3;

    @StringRes
    public static int tt_open_app_detail_privacy_list = 0x7f1203f4;

    @StringRes
    public static int tt_open_app_name = 0x7f1203f5;

    @StringRes
    public static int tt_open_app_version = 0x7f1203f6;

    @StringRes
    public static int tt_open_landing_page_app_name = 0x7f1203f7;

    @StringRes
    public static int tt_permission_denied = 0x7f1203f8;

    @StringRes
    public static int tt_permission_list = 0x7f1203f9;

    @StringRes
    public static int tt_privacy_back = 0x7f1203fa;

    @StringRes
    public static int tt_privacy_policy = 0x7f1203fb;

    @StringRes
    public static int tt_privacy_start_download = 0x7f1203fc;

    @StringRes
    public static int tt_quit = 0x7f1203fd;

    @StringRes
    public static int tt_request_permission_descript_external_storage = 0x7f1203fe;

    @StringRes
    public static int tt_request_permission_descript_location = 0x7f1203ff;

    @StringRes
    public static int tt_request_permission_descript_read_phone_state = 0x7f120400;

    @StringRes
    public static int tt_retain_tips_message = 0x7f120401;

    @StringRes
    public static int tt_reward_auto_jump_live = 0x7f120402;

    @StringRes
    public static int tt_reward_empty = 0x7f120403;

    @StringRes
    public static int tt_reward_feedback = 0x7f120404;

    @StringRes
    public static int tt_reward_full_skip_count_down = 0x7f120405;

    @StringRes
    public static int tt_reward_live_dialog_btn_text = 0x7f120406;

    @StringRes
    public static int tt_reward_live_dialog_cancel_count_down_text = 0x7f120407;

    @StringRes
    public static int tt_reward_live_dialog_cancel_text = 0x7f120408;

    @StringRes
    public static int tt_reward_live_grant = 0x7f120409;

    @StringRes
    public static int tt_reward_screen_skip_tx = 0x7f12040a;

    @StringRes
    public static int tt_reward_slip_up_lp_tip = 0x7f12040b;

    @StringRes
    public static int tt_reward_slip_up_tip = 0x7f12040c;

    @StringRes
    public static int tt_reward_slip_up_tip2 = 0x7f12040d;

    @StringRes
    public static int tt_slide_up_3d = 0x7f12040e;

    @StringRes
    public static int tt_splash_backup_ad_btn = 0x7f12040f;

    @StringRes
    public static int tt_splash_backup_ad_title = 0x7f120410;

    @StringRes
    public static int tt_splash_brush_mask_hint = 0x7f120411;

    @StringRes
    public static int tt_splash_brush_mask_title = 0x7f120412;

    @StringRes
    public static int tt_splash_click_bar_text = 0x7f120413;

    @StringRes
    public static int tt_splash_default_click_shake = 0x7f120414;

    @StringRes
    public static int tt_splash_rock_desc = 0x7f120415;

    @StringRes
    public static int tt_splash_rock_text = 0x7f120416;

    @StringRes
    public static int tt_splash_rock_top = 0x7f120417;

    @StringRes
    public static int tt_splash_rock_top_text = 0x7f120418;

    @StringRes
    public static int tt_splash_skip_tv_text = 0x7f120419;

    @StringRes
    public static int tt_splash_wriggle_text = 0x7f12041a;

    @StringRes
    public static int tt_splash_wriggle_top_text = 0x7f12041b;

    /**
     * The _style_17 name follows tt_splash_wriggle_top_text (0x41b) at 0x41c because the shorter
     * name is its prefix.
     */
    @StringRes
    public static int tt_splash_wriggle_top_text_style_17 = 0x7f12041c;

    @StringRes
    public static int tt_text_privacy_app_version = 0x7f12041d;

    @StringRes
    public static int tt_text_privacy_development = 0x7f12041e;

    @StringRes
    public static int tt_tip = 0x7f12041f;

    @StringRes
    public static int tt_unlike = 0x7f120420;

    /**
     * tt_video_bytesize (0x421), tt_video_bytesize_M (0x422) and tt_video_bytesize_MB (0x423)
     * differ only in suffix. Each shorter name is a prefix of the next, so prefix order decides
     * here even though the suffixes use uppercase letters.
     */
    @StringRes
    public static int tt_video_bytesize = 0x7f120421;

    @StringRes
    public static int tt_video_bytesize_M = 0x7f120422;

    @StringRes
    public static int tt_video_bytesize_MB = 0x7f120423;

    @StringRes
    public static int tt_video_continue_play = 0x7f120424;

    @StringRes
    public static int tt_video_dial_phone = 0x7f120425;

    @StringRes
    public static int tt_video_dial_replay = 0x7f120426;

    @StringRes
    public static int tt_video_download_apk = 0x7f120427;

    @StringRes
    public static int tt_video_mobile_go_detail = 0x7f120428;

    @StringRes
    public static int tt_video_retry_des_txt = 0x7f120429;

    @StringRes
    public static int tt_video_without_wifi_tips = 0x7f12042a;

    @StringRes
    public static int tt_web_title_default = 0x7f12042b;

    @StringRes
    public static int tt_will_play = 0x7f12042c;

    /**
     * The unlock_ names take 0x42d through 0x433. unlock_success (0x432) comes before
     * unlock_success_count (0x433), and unregister (0x434) follows because 'l' < 'r' after 'un'.
     */
    @StringRes
    public static int unlock_cost = 0x7f12042d;

    @StringRes
    public static int unlock_fail = 0x7f12042e;

    @StringRes
    public static int unlock_ing = 0x7f12042f;

    @StringRes
    public static int unlock_now = 0x7f120430;

    @StringRes
    public static int unlock_skip_episode_prompt = 0x7f120431;

    @StringRes
    public static int unlock_success = 0x7f120432;

    @StringRes
    public static int unlock_success_count = 0x7f120433;

    @StringRes
    public static int unregister = 0x7f120434;

    @StringRes
    public static int unregister_success = 0x7f120435;

    @StringRes
    public static int unregister_tip = 0x7f120436;

    @StringRes
    public static int user_agreement = 0x7f120437;

    @StringRes
    public static int user_agreement_url = 0x7f120438;

    @StringRes
    public static int user_info_collect_url = 0x7f120439;

    @StringRes
    public static int user_info_share_url = 0x7f12043a;

    @StringRes
    public static int view_all = 0x7f12043b;

    @StringRes
    public static int view_detail = 0x7f12043c;

    @StringRes
    public static int view_icp = 0x7f12043d;

    @StringRes
    public static int view_more = 0x7f12043e;

    /**
     * The vip_ ids run from 0x43f through 0x45b, offsets 1087 to 1115, 29 ids. vip_benefit_4
     * (0x442) comes before vip_benefits_title (0x443) because '_' sorts below 's'.
     */
    @StringRes
    public static int vip_benefit_1 = 0x7f12043f;

    @StringRes
    public static int vip_benefit_2 = 0x7f120440;

    @StringRes
    public static int vip_benefit_3 = 0x7f120441;

    @StringRes
    public static int vip_benefit_4 = 0x7f120442;

    @StringRes
    public static int vip_benefits_title = 0x7f120443;

    @StringRes
    public static int vip_center_desc = 0x7f120444;

    @StringRes
    public static int vip_center_title = 0x7f120445;

    @StringRes
    public static int vip_check_tip_agree = 0x7f120446;

    @StringRes
    public static int vip_check_tip_part1 = 0x7f120447;

    @StringRes
    public static int vip_check_tip_part2 = 0x7f120448;

    @StringRes
    public static int vip_check_tip_part3 = 0x7f120449;

    @StringRes
    public static int vip_check_tip_part4 = 0x7f12044a;

    @StringRes
    public static int vip_check_tip_part5 = 0x7f12044b;

    @StringRes
    public static int vip_desc_1 = 0x7f12044c;

    @StringRes
    public static int vip_desc_2 = 0x7f12044d;

    @StringRes
    public static int vip_desc_3 = 0x7f12044e;

    @StringRes
    public static int vip_desc_4 = 0x7f12044f;

    @StringRes
    public static int vip_expire = 0x7f120450;

    @StringRes
    public static int vip_no_ad_watch_all = 0x7f120451;

    @StringRes
    public static int vip_recommend = 0x7f120452;

    @StringRes
    public static int vip_renewal_url = 0x7f120453;

    @StringRes
    public static int vip_subscribe = 0x7f120454;

    @StringRes
    public static int vip_subscribe_text = 0x7f120455;

    @StringRes
    public static int vip_terms = 0x7f120456;

    @StringRes
    public static int vip_terms_text = 0x7f120457;

    @StringRes
    public static int vip_terms_url = 0x7f120458;

    @StringRes
    public static int vip_title = 0x7f120459;

    @StringRes
    public static int vip_total_desc = 0x7f12045a;

    @StringRes
    public static int vip_waiting_to_get = 0x7f12045b;

    /**
     * wan (0x45c) comes before warm_tip_title (0x45d) because 'n' < 'r'. The comparison goes
     * character by character and stops at the first difference.
     */
    @StringRes
    public static int wan = 0x7f12045c;

    @StringRes
    public static int warm_tip_title = 0x7f12045d;

    @StringRes
    public static int watch_ad_full_to_unlock_n = 0x7f12045e;

    @StringRes
    public static int watch_ad_to_double = 0x7f12045f;

    @StringRes
    public static int watch_all = 0x7f120460;

    @StringRes
    public static int watch_all_episode_count = 0x7f120461;

    @StringRes
    public static int watch_card_hour = 0x7f120462;

    @StringRes
    public static int watch_full_ad_get_reward = 0x7f120463;

    @StringRes
    public static int watch_history = 0x7f120464;

    @StringRes
    public static int watch_next_ad_title = 0x7f120465;

    @StringRes
    public static int wechat = 0x7f120466;

    @StringRes
    public static int wechat_login = 0x7f120467;

    @StringRes
    public static int wechat_timeline = 0x7f120468;

    @StringRes
    public static int welcome_to_use = 0x7f120469;

    /**
     * The withdraw_ names take 0x46a through 0x474. The record/success names come before the to_
     * names, which come before withdraw_url and withdraw_yuan, following 'r' < 's' < 't' < 'u' <
     * 'y' after 'withdraw_'.
     */
    @StringRes
    public static int withdraw_explain = 0x7f12046a;

    @StringRes
    public static int withdraw_fail = 0x7f12046b;

    @StringRes
    public static int withdraw_now = 0x7f12046c;

    @StringRes
    public static int withdraw_pending = 0x7f12046d;

    @StringRes
    public static int withdraw_record = 0x7f12046e;

    @StringRes
    public static int withdraw_success = 0x7f12046f;

    @StringRes
    public static int withdraw_success_desc = 0x7f120470;

    @StringRes
    public static int withdraw_to_wechat = 0x7f120471;

    @StringRes
    public static int withdraw_to_wechat_bind_tip = 0x7f120472;

    @StringRes
    public static int withdraw_url = 0x7f120473;

    @StringRes
    public static int withdraw_yuan = 0x7f120474;

    @StringRes
    public static int wx_app_id = 0x7f120475;

    @StringRes
    public static int wx_invite = 0x7f120476;

    @StringRes
    public static int young_mode = 0x7f120477;

    @StringRes
    public static int young_mode_desc = 0x7f120478;

    @StringRes
    public static int young_mode_toast = 0x7f120479;

    @StringRes
    public static int young_protect_rule = 0x7f12047a;

    @StringRes
    public static int young_protect_url = 0x7f12047b;

    @StringRes
    public static int your_contact = 0x7f12047c;

    /**
     * Last field, at 0x7f12047d, offset 0x47d = 1149. 'yu' sorts after the 'yo' of the young_
     * names (0x477 to 0x47b) and your_contact (0x47c). The next value in the sequence would be
     * 0x7f12047e.
     */
    @StringRes
    public static int yuan = 0x7f12047d;

    /**
     * Private, so no code outside can construct the class; it has no instance state, so there is
     * nothing to construct.
     */
    private R$string() {
    }
}
