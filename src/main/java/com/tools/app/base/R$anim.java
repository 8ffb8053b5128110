/*
 * Holds integer identifiers for animation and interpolator resources, one public static field per
 * resource, which code passes to resource-loading calls instead of a name. Nothing runs here; the
 * class only carries values, and because the fields are not final a reader gets whatever value the
 * field holds at that moment.
 */
package com.tools.app.base;

/**
 * Values rise in declaration order but skip entries, for example from 0x7f010011 to 0x7f010013 and
 * from 0x7f01001e to 0x7f01002c, so an identifier cannot be found by adding an offset to a
 * neighbour; refer to each field by its name.
 */
public final class R$anim {
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  /**
   * Each _in field here is followed by its _out partner, whose value is exactly one higher, as
   * 0x7f01000c and 0x7f01000d show.
   */
  public static int anim_bottom_in = 0x7f01000c;

  public static int anim_bottom_out = 0x7f01000d;

  public static int anim_left_in = 0x7f01000e;

  public static int anim_left_out = 0x7f01000f;

  public static int anim_top_in = 0x7f010010;

  public static int anim_top_out = 0x7f010011;

  /**
   * The twelve btn_ fields run without gaps from 0x7f010013 to 0x7f01001e, so this block is
   * contiguous even though the numbering around it is not.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010013;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010014;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010015;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010016;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010017;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010018;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010019;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001a;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001b;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001c;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001d;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001e;

  public static int design_bottom_sheet_slide_in = 0x7f01002c;

  public static int design_bottom_sheet_slide_out = 0x7f01002d;

  public static int design_snackbar_in = 0x7f01002e;

  public static int design_snackbar_out = 0x7f01002f;

  public static int dialog_zoom_in = 0x7f010030;

  public static int dialog_zoom_out = 0x7f010031;

  public static int djx_anim_comment_in = 0x7f010032;

  public static int djx_anim_comment_out = 0x7f010033;

  public static int djx_anim_no_anim = 0x7f010034;

  public static int djx_anim_right_in = 0x7f010035;

  public static int djx_anim_right_out = 0x7f010036;

  public static int djx_enter_live_btn_inner_stroke = 0x7f010037;

  public static int djx_enter_live_btn_outer_stroke = 0x7f010038;

  public static int djx_text_chain_in = 0x7f010039;

  public static int djx_text_chain_out = 0x7f01003a;

  public static int fragment_fast_out_extra_slow_in = 0x7f01004c;

  /**
   * These four linear_indeterminate fields, like mtrl_card_lowers_interpolator further down, are
   * named as interpolators rather than animations, yet they share this class and its value range.
   */
  public static int linear_indeterminate_line1_head_interpolator = 0x7f01004d;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f01004e;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f01004f;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010050;

  public static int m3_bottom_sheet_slide_in = 0x7f010051;

  public static int m3_bottom_sheet_slide_out = 0x7f010052;

  public static int m3_motion_fade_enter = 0x7f010053;

  public static int m3_motion_fade_exit = 0x7f010054;

  public static int m3_side_sheet_enter_from_left = 0x7f010055;

  public static int m3_side_sheet_enter_from_right = 0x7f010056;

  public static int m3_side_sheet_exit_to_left = 0x7f010057;

  public static int m3_side_sheet_exit_to_right = 0x7f010058;

  public static int mtrl_bottom_sheet_slide_in = 0x7f010059;

  public static int mtrl_bottom_sheet_slide_out = 0x7f01005a;

  public static int mtrl_card_lowers_interpolator = 0x7f01005b;

  public static int nav_default_enter_anim = 0x7f01005c;

  public static int nav_default_exit_anim = 0x7f01005d;

  public static int nav_default_pop_enter_anim = 0x7f01005e;

  public static int nav_default_pop_exit_anim = 0x7f01005f;

  /**
   * The private constructor prevents instances, so all access goes through the static fields.
   */
  private R$anim() {}
}
