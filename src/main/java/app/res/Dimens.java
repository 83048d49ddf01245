/*
 * Maps names to fixed int identifiers through public static final fields, with no methods and no
 * instance state. Fields given a value in their declaration are constant variables, so any class
 * that names them carries the number itself and does not need Dimens initialized to read it. The
 * twelve fields declared without a value are assigned once in the static initializer at the end,
 * so readers fetch those from this class at run time. The values rise with declaration order, and
 * the static block's numbers fill exactly the holes that the blank fields leave in that sequence.
 */
package app.res;

public final class Dimens {
  /**
   * Values in this run rise by one per line, from 2131165192 here to 2131165200 at
   * abc_action_bar_overflow_padding_start_material. A new name fits only where a number is still
   * free, since two fields with the same value cannot be told apart by code that compares them.
   */
  public static final int abc_action_bar_content_inset_material = 2131165192;
  public static final int abc_action_bar_content_inset_with_nav = 2131165193;
  public static final int abc_action_bar_default_height_material = 2131165194;
  public static final int abc_action_bar_default_padding_end_material = 2131165195;
  public static final int abc_action_bar_default_padding_start_material = 2131165196;
  public static final int abc_action_bar_elevation_material = 2131165197;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131165198;
  public static final int abc_action_bar_overflow_padding_end_material = 2131165199;
  public static final int abc_action_bar_overflow_padding_start_material = 2131165200;
  /**
   * This field and the next have no initializer, so neither is a constant variable and neither can
   * serve as a switch case label. Their values, 2131165201 and 2131165202, are the ones missing
   * between the neighbours above and below.
   */
  public static final int abc_action_bar_stacked_max_height;
  public static final int abc_action_bar_stacked_tab_max_width;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165203;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131165204;
  public static final int abc_action_button_min_height_material = 2131165205;
  public static final int abc_action_button_min_width_material = 2131165206;
  public static final int abc_action_button_min_width_overflow_material = 2131165207;
  public static final int abc_alert_dialog_button_bar_height = 2131165208;
  public static final int abc_alert_dialog_button_dimen = 2131165209;
  public static final int abc_button_inset_horizontal_material = 2131165210;
  public static final int abc_button_inset_vertical_material = 2131165211;
  public static final int abc_button_padding_horizontal_material = 2131165212;
  public static final int abc_button_padding_vertical_material = 2131165213;
  /**
   * This is another blank pair, set to 2131165214 and 2131165215 in the static block. It closes
   * the gap between abc_button_padding_vertical_material at 2131165213 and
   * abc_control_corner_material at 2131165216.
   */
  public static final int abc_cascading_menus_min_smallest_width;
  public static final int abc_config_prefDialogWidth;
  public static final int abc_control_corner_material = 2131165216;
  public static final int abc_control_inset_material = 2131165217;
  public static final int abc_control_padding_material = 2131165218;
  public static final int abc_dialog_corner_radius_material = 2131165219;
  public static final int abc_dialog_fixed_height_major = 2131165220;
  public static final int abc_dialog_fixed_height_minor = 2131165221;
  public static final int abc_dialog_fixed_width_major = 2131165222;
  public static final int abc_dialog_fixed_width_minor = 2131165223;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165224;
  public static final int abc_dialog_list_padding_top_no_title = 2131165225;
  public static final int abc_dialog_min_width_major = 2131165226;
  public static final int abc_dialog_min_width_minor = 2131165227;
  public static final int abc_dialog_padding_material = 2131165228;
  public static final int abc_dialog_padding_top_material = 2131165229;
  public static final int abc_dialog_title_divider_material = 2131165230;
  public static final int abc_disabled_alpha_material_dark = 2131165231;
  public static final int abc_disabled_alpha_material_light = 2131165232;
  /**
   * Reading either of these from another class initializes Dimens first. Reading
   * abc_dropdownitem_text_padding_right does not, because Java resolves a constant variable
   * without initializing its class.
   */
  public static final int abc_dropdownitem_icon_width;
  public static final int abc_dropdownitem_text_padding_left;
  public static final int abc_dropdownitem_text_padding_right = 2131165235;
  public static final int abc_edit_text_inset_bottom_material = 2131165236;
  public static final int abc_edit_text_inset_horizontal_material = 2131165237;
  public static final int abc_edit_text_inset_top_material = 2131165238;
  public static final int abc_floating_window_z = 2131165239;
  public static final int abc_list_item_height_large_material = 2131165240;
  public static final int abc_list_item_height_material = 2131165241;
  public static final int abc_list_item_height_small_material = 2131165242;
  public static final int abc_list_item_padding_horizontal_material = 2131165243;
  public static final int abc_panel_menu_list_width = 2131165244;
  public static final int abc_progress_bar_height_material = 2131165245;
  /**
   * Both fields are filled with 2131165246 and 2131165247, between
   * abc_progress_bar_height_material at 2131165245 and
   * abc_seekbar_track_background_height_material at 2131165248.
   */
  public static final int abc_search_view_preferred_height;
  public static final int abc_search_view_preferred_width;
  public static final int abc_seekbar_track_background_height_material = 2131165248;
  public static final int abc_seekbar_track_progress_height_material = 2131165249;
  public static final int abc_select_dialog_padding_start_material = 2131165250;
  public static final int abc_switch_padding = 2131165251;
  public static final int abc_text_size_body_1_material = 2131165252;
  public static final int abc_text_size_body_2_material = 2131165253;
  public static final int abc_text_size_button_material = 2131165254;
  public static final int abc_text_size_caption_material = 2131165255;
  public static final int abc_text_size_display_1_material = 2131165256;
  public static final int abc_text_size_display_2_material = 2131165257;
  public static final int abc_text_size_display_3_material = 2131165258;
  public static final int abc_text_size_display_4_material = 2131165259;
  public static final int abc_text_size_headline_material = 2131165260;
  public static final int abc_text_size_large_material = 2131165261;
  public static final int abc_text_size_medium_material = 2131165262;
  public static final int abc_text_size_menu_header_material = 2131165263;
  public static final int abc_text_size_menu_material = 2131165264;
  public static final int abc_text_size_small_material = 2131165265;
  public static final int abc_text_size_subhead_material = 2131165266;
  public static final int abc_text_size_subtitle_material_toolbar = 2131165267;
  public static final int abc_text_size_title_material = 2131165268;
  public static final int abc_text_size_title_material_toolbar = 2131165269;
  /**
   * The sequence jumps here from 2131165269 to 2131165283, leaving thirteen numbers with no field
   * in this class.
   */
  public static final int compat_button_inset_horizontal_material = 2131165283;
  public static final int compat_button_inset_vertical_material = 2131165284;
  public static final int compat_button_padding_horizontal_material = 2131165285;
  public static final int compat_button_padding_vertical_material = 2131165286;
  public static final int compat_control_corner_material = 2131165287;
  public static final int compat_notification_large_icon_max_height = 2131165288;
  public static final int compat_notification_large_icon_max_width = 2131165289;
  /**
   * The values jump from 2131165289 to 2131165371, and the entries below skip again from
   * 2131165372 to 2131165378.
   */
  public static final int disabled_alpha_material_dark = 2131165371;
  public static final int disabled_alpha_material_light = 2131165372;
  public static final int highlight_alpha_material_colored = 2131165378;
  public static final int highlight_alpha_material_dark = 2131165379;
  public static final int highlight_alpha_material_light = 2131165380;
  public static final int hint_alpha_material_dark = 2131165381;
  public static final int hint_alpha_material_light = 2131165382;
  public static final int hint_pressed_alpha_material_dark = 2131165383;
  public static final int hint_pressed_alpha_material_light = 2131165384;
  /**
   * Values resume at 2131165569, after the 2131165384 of hint_pressed_alpha_material_light, and
   * run without holes through 2131165583.
   */
  public static final int notification_action_icon_size = 2131165569;
  public static final int notification_action_text_size = 2131165570;
  public static final int notification_big_circle_margin = 2131165571;
  public static final int notification_content_margin_start = 2131165572;
  public static final int notification_large_icon_height = 2131165573;
  public static final int notification_large_icon_width = 2131165574;
  public static final int notification_main_column_padding_top = 2131165575;
  public static final int notification_media_narrow_margin = 2131165576;
  public static final int notification_right_icon_size = 2131165577;
  public static final int notification_right_side_padding_top = 2131165578;
  public static final int notification_small_icon_background_padding = 2131165579;
  public static final int notification_small_icon_size_as_large = 2131165580;
  public static final int notification_subtext_size = 2131165581;
  public static final int notification_top_pad = 2131165582;
  public static final int notification_top_pad_large_text = 2131165583;
  public static final int tooltip_corner_radius = 2131165606;
  public static final int tooltip_horizontal_padding = 2131165607;
  public static final int tooltip_margin = 2131165608;
  /**
   * These two fields and the last two are blank, with numbers 2131165609, 2131165610, 2131165612
   * and 2131165613. They surround the initialized tooltip_vertical_padding at 2131165611.
   */
  public static final int tooltip_precise_anchor_extra_offset;
  public static final int tooltip_precise_anchor_threshold;
  public static final int tooltip_vertical_padding = 2131165611;
  public static final int tooltip_y_offset_non_touch;
  public static final int tooltip_y_offset_touch;

  static {
    // Runs once, when the class is first initialized, and gives each blank final its single
    // allowed assignment. Java's definite-assignment rule rejects the class if any blank field is
    // left unset here or set twice, so a new blank field needs its own line in this block.
    abc_action_bar_stacked_max_height = 2131165201;
    abc_action_bar_stacked_tab_max_width = 2131165202;
    abc_cascading_menus_min_smallest_width = 2131165214;
    abc_config_prefDialogWidth = 2131165215;
    abc_dropdownitem_icon_width = 2131165233;
    abc_dropdownitem_text_padding_left = 2131165234;
    abc_search_view_preferred_height = 2131165246;
    abc_search_view_preferred_width = 2131165247;
    // Every right-hand side is a literal, so reordering these lines would change no value; they
    // follow declaration order.
    tooltip_precise_anchor_extra_offset = 2131165609;
    tooltip_precise_anchor_threshold = 2131165610;
    tooltip_y_offset_non_touch = 2131165612;
    tooltip_y_offset_touch = 2131165613;
  }
}
