/*
 * Holds a second name-to-int table in the same form as the dimension identifiers, with values from
 * 2131230729 to 2131231045, a range that shares no number with them. Forty-six fields are blank
 * finals filled by the static initializer at the bottom, and the rest carry their value in the
 * declaration. That form alone decides whether other classes embed the number or read it from here
 * at run time, and whether the field can appear in a switch case label. As in the other table, the
 * numbers rise with declaration order across both forms.
 */
package app.res;

public final class Drawables {
  /**
   * This is the lowest value in the table, 2131230729, assigned in the static block. The
   * initialized field below takes the next number, 2131230730.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  public static final int abc_action_bar_item_background_material = 2131230730;
  /**
   * Three blank fields in a row take 2131230731 to 2131230733. The two initialized fields after
   * them continue at 2131230734 and 2131230735.
   */
  public static final int abc_btn_borderless_material;
  public static final int abc_btn_check_material;
  public static final int abc_btn_check_material_anim;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
  /**
   * The same pattern repeats: four blank fields for 2131230736 to 2131230739, then four
   * initialized ones for 2131230740 to 2131230743.
   */
  public static final int abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
  /**
   * These three have no initializer, so a switch case label naming them will not compile. Giving
   * one an initializer would make it a constant expression but would change no number.
   */
  public static final int abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = 2131230747;
  public static final int abc_dialog_material_background;
  public static final int abc_edit_text_material;
  public static final int abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
  public static final int abc_ic_clear_material = 2131230752;
  /**
   * Blank and initialized fields alternate through this stretch, yet the numbers still rise by
   * exactly one per line, from 2131230753 here to 2131230760 at abc_ic_menu_share_mtrl_alpha.
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = 2131230754;
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = 2131230757;
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha;
  /**
   * Numbers 2131230761 through 2131230782 follow in step, and the only blank field among them is
   * abc_list_divider_mtrl_alpha at 2131230772.
   */
  public static final int abc_ic_search_api_material = 2131230761;
  public static final int abc_ic_star_black_16dp = 2131230762;
  public static final int abc_ic_star_black_36dp = 2131230763;
  public static final int abc_ic_star_black_48dp = 2131230764;
  public static final int abc_ic_star_half_black_16dp = 2131230765;
  public static final int abc_ic_star_half_black_36dp = 2131230766;
  public static final int abc_ic_star_half_black_48dp = 2131230767;
  public static final int abc_ic_voice_search_api_material = 2131230768;
  public static final int abc_item_background_holo_dark = 2131230769;
  public static final int abc_item_background_holo_light = 2131230770;
  public static final int abc_list_divider_material = 2131230771;
  public static final int abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = 2131230773;
  public static final int abc_list_longpressed_holo = 2131230774;
  public static final int abc_list_pressed_holo_dark = 2131230775;
  public static final int abc_list_pressed_holo_light = 2131230776;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
  public static final int abc_list_selector_background_transition_holo_light = 2131230778;
  public static final int abc_list_selector_disabled_holo_dark = 2131230779;
  public static final int abc_list_selector_disabled_holo_light = 2131230780;
  public static final int abc_list_selector_holo_dark = 2131230781;
  public static final int abc_list_selector_holo_light = 2131230782;
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material;
  public static final int abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
  /**
   * Eight consecutive blank fields hold 2131230793 to 2131230800. The single initialized
   * abc_tab_indicator_mtrl_alpha at 2131230801 then comes before another blank run.
   */
  public static final int abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
  /**
   * Twelve blank fields, 2131230802 through 2131230813, are the last blank declarations. The
   * initialized abc_vector_test follows at 2131230814.
   */
  public static final int abc_text_cursor_material;
  public static final int abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material;
  public static final int abc_vector_test = 2131230814;
  /**
   * The sequence skips from 2131230814 to 2131230819 and then runs unbroken to 2131230826. Every
   * field from here to the end of the declarations is initialized in place.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230819;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230820;
  public static final int btn_checkbox_unchecked_mtrl = 2131230821;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230822;
  public static final int btn_radio_off_mtrl = 2131230823;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230824;
  public static final int btn_radio_on_mtrl = 2131230825;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230826;
  /**
   * The values jump again, to 2131231009, and give twelve consecutive numbers through 2131231020.
   */
  public static final int notification_action_background = 2131231009;
  public static final int notification_bg = 2131231010;
  public static final int notification_bg_low = 2131231011;
  public static final int notification_bg_low_normal = 2131231012;
  public static final int notification_bg_low_pressed = 2131231013;
  public static final int notification_bg_normal = 2131231014;
  public static final int notification_bg_normal_pressed = 2131231015;
  public static final int notification_icon_background = 2131231016;
  public static final int notification_template_icon_bg = 2131231017;
  public static final int notification_template_icon_low_bg = 2131231018;
  public static final int notification_tile_bg = 2131231019;
  public static final int notify_panel_notification_icon_bg = 2131231020;
  /**
   * A last jump reaches 2131231044 and 2131231045, the highest numbers in the table.
   */
  public static final int tooltip_frame_dark = 2131231044;
  public static final int tooltip_frame_light = 2131231045;

  static {
    // The assignments follow declaration order, and each blank field appears once, as the
    // definite-assignment rule for blank finals requires. They run when the class is first
    // initialized, which happens when another class first reads one of the blank fields, not when
    // it reads an initialized one.
    abc_ab_share_pack_mtrl_alpha = 2131230729;
    abc_btn_borderless_material = 2131230731;
    abc_btn_check_material = 2131230732;
    abc_btn_check_material_anim = 2131230733;
    abc_btn_colored_material = 2131230736;
    abc_btn_default_mtrl_shape = 2131230737;
    abc_btn_radio_material = 2131230738;
    abc_btn_radio_material_anim = 2131230739;
    abc_cab_background_internal_bg = 2131230744;
    abc_cab_background_top_material = 2131230745;
    abc_cab_background_top_mtrl_alpha = 2131230746;
    abc_dialog_material_background = 2131230748;
    abc_edit_text_material = 2131230749;
    abc_ic_ab_back_material = 2131230750;
    abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    abc_ic_menu_cut_mtrl_alpha = 2131230756;
    abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    abc_ic_menu_share_mtrl_alpha = 2131230760;
    abc_list_divider_mtrl_alpha = 2131230772;
    abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    abc_popup_background_mtrl_mult = 2131230784;
    abc_ratingbar_indicator_material = 2131230785;
    abc_ratingbar_material = 2131230786;
    abc_ratingbar_small_material = 2131230787;
    abc_seekbar_thumb_material = 2131230793;
    abc_seekbar_tick_mark_material = 2131230794;
    abc_seekbar_track_material = 2131230795;
    abc_spinner_mtrl_am_alpha = 2131230796;
    abc_spinner_textfield_background_material = 2131230797;
    abc_switch_thumb_material = 2131230798;
    abc_switch_track_mtrl_alpha = 2131230799;
    abc_tab_indicator_material = 2131230800;
    abc_text_cursor_material = 2131230802;
    abc_text_select_handle_left_mtrl_dark = 2131230803;
    abc_text_select_handle_left_mtrl_light = 2131230804;
    abc_text_select_handle_middle_mtrl_dark = 2131230805;
    abc_text_select_handle_middle_mtrl_light = 2131230806;
    abc_text_select_handle_right_mtrl_dark = 2131230807;
    abc_text_select_handle_right_mtrl_light = 2131230808;
    abc_textfield_activated_mtrl_alpha = 2131230809;
    abc_textfield_default_mtrl_alpha = 2131230810;
    abc_textfield_search_activated_mtrl_alpha = 2131230811;
    abc_textfield_search_default_mtrl_alpha = 2131230812;
    // After this highest blank value the block ends, and no other code in the class writes to any
    // field.
    abc_textfield_search_material = 2131230813;
  }
}
