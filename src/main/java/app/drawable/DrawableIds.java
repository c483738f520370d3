/*
 * Holds a table of named int identifiers for drawables as public static final fields, with no
 * methods and no instance state. Most fields have literal initializers and are compile-time
 * constants, so javac copies their values into each class that reads them. The remaining fields
 * are blank finals, given their values by the static block at the end. Reading one of those from
 * another class first triggers initialization of DrawableIds, so the block has already run before
 * any such value is returned. Every value is distinct, and the fields are declared in ascending
 * value order, with gaps in the numbering.
 */
package app.drawable;

/**
 * Declared abstract, so new DrawableIds() does not compile. With no explicit constructor it still
 * gets the implicit one, so a subclass can be declared. All members are static, so callers never
 * need an instance.
 */
public abstract class DrawableIds {

  /**
   * Literal-initialized fields are constant variables. A class that reads
   * abc_ab_share_pack_mtrl_alpha gets 0x7f080036 written into its own bytecode, so a changed value
   * here reaches such callers only after they are recompiled. These fields can also be used as
   * switch case labels and annotation element values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080036;
  public static final int abc_action_bar_item_background_material = 0x7f080037;
  public static final int abc_btn_borderless_material = 0x7f080038;
  public static final int abc_btn_check_material = 0x7f080039;
  public static final int abc_btn_check_material_anim = 0x7f08003a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003c;
  public static final int abc_btn_colored_material = 0x7f08003d;
  public static final int abc_btn_default_mtrl_shape = 0x7f08003e;
  public static final int abc_btn_radio_material = 0x7f08003f;
  public static final int abc_btn_radio_material_anim = 0x7f080040;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080041;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080042;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080043;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080044;
  public static final int abc_cab_background_internal_bg = 0x7f080045;
  public static final int abc_cab_background_top_material = 0x7f080046;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080047;
  public static final int abc_control_background_material = 0x7f080048;
  public static final int abc_dialog_material_background = 0x7f080049;
  public static final int abc_edit_text_material = 0x7f08004a;
  public static final int abc_ic_ab_back_material = 0x7f08004b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004c;
  public static final int abc_ic_clear_material = 0x7f08004d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004e;
  public static final int abc_ic_go_search_api_material = 0x7f08004f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080050;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080051;
  public static final int abc_ic_menu_overflow_material = 0x7f080052;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080053;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080054;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080055;
  public static final int abc_ic_search_api_material = 0x7f080056;
  public static final int abc_ic_voice_search_api_material = 0x7f080057;
  public static final int abc_item_background_holo_dark = 0x7f080058;
  public static final int abc_item_background_holo_light = 0x7f080059;
  public static final int abc_list_divider_material = 0x7f08005a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08005b;
  public static final int abc_list_focused_holo = 0x7f08005c;
  public static final int abc_list_longpressed_holo = 0x7f08005d;
  public static final int abc_list_pressed_holo_dark = 0x7f08005e;
  public static final int abc_list_pressed_holo_light = 0x7f08005f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080060;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080061;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080062;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080063;
  public static final int abc_list_selector_holo_dark = 0x7f080064;
  public static final int abc_list_selector_holo_light = 0x7f080065;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080066;
  public static final int abc_popup_background_mtrl_mult = 0x7f080067;
  public static final int abc_ratingbar_indicator_material = 0x7f080068;
  public static final int abc_ratingbar_material = 0x7f080069;
  public static final int abc_ratingbar_small_material = 0x7f08006a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006f;
  public static final int abc_seekbar_thumb_material = 0x7f080070;
  public static final int abc_seekbar_tick_mark_material = 0x7f080071;
  public static final int abc_seekbar_track_material = 0x7f080072;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080073;
  public static final int abc_spinner_textfield_background_material = 0x7f080074;
  public static final int abc_star_black_48dp = 0x7f080075;
  public static final int abc_star_half_black_48dp = 0x7f080076;
  public static final int abc_switch_thumb_material = 0x7f080077;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080078;
  public static final int abc_tab_indicator_material = 0x7f080079;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007a;
  public static final int abc_text_cursor_material = 0x7f08007b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08007c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08007e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080080;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080081;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080082;
  public static final int abc_textfield_search_material = 0x7f080083;
  public static final int abc_vector_test = 0x7f080084;
  /**
   * Values are not contiguous. abc_vector_test is 0x7f080084 and avd_hide_password jumps to
   * 0x7f08011f, so one identifier cannot be derived from another by adding an offset.
   */
  public static final int avd_hide_password = 0x7f08011f;
  public static final int avd_show_password = 0x7f080120;
  public static final int btn_checkbox_checked_mtrl = 0x7f08013e;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08013f;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080140;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080141;
  public static final int btn_radio_off_mtrl = 0x7f080143;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080144;
  public static final int btn_radio_on_mtrl = 0x7f080145;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080146;
  public static final int design_fab_background = 0x7f0801a2;
  public static final int design_ic_visibility = 0x7f0801a3;
  public static final int design_ic_visibility_off = 0x7f0801a4;
  /**
   * Blank final with no initializer. The static block gives it 0x7f0801a5, which falls between
   * design_ic_visibility_off (0x7f0801a4) and design_snackbar_background (0x7f0801a6). Because it
   * is not a constant variable, it cannot be a switch case label, and readers fetch it at run time
   * rather than inlining it.
   */
  public static final int design_password_eye;
  public static final int design_snackbar_background = 0x7f0801a6;
  /**
   * Blank final set to 0x7f08023e in the static block. The compiler requires exactly one definite
   * assignment there, so removing that line or adding a second one fails compilation.
   */
  public static final int ic_arrow_back_black_24;
  public static final int ic_clear_black_24 = 0x7f08025c;
  public static final int ic_clock_black_24dp = 0x7f08025d;
  public static final int ic_keyboard_black_24dp = 0x7f080275;
  public static final int ic_m3_chip_check = 0x7f08027c;
  public static final int ic_m3_chip_checked_circle = 0x7f08027d;
  public static final int ic_m3_chip_close = 0x7f08027e;
  public static final int ic_mtrl_checked_circle = 0x7f08028a;
  public static final int ic_mtrl_chip_checked_black = 0x7f08028b;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08028c;
  public static final int ic_mtrl_chip_close_circle = 0x7f08028d;
  /**
   * Blank final assigned 0x7f0802a5 below. That sits between ic_mtrl_chip_close_circle
   * (0x7f08028d) and m3_avd_hide_password (0x7f08036d), so the ascending order still holds.
   */
  public static final int ic_search_black_24;
  public static final int m3_avd_hide_password = 0x7f08036d;
  public static final int m3_avd_show_password = 0x7f08036e;
  public static final int m3_bottom_sheet_drag_handle = 0x7f08036f;
  public static final int m3_password_eye = 0x7f080370;
  public static final int m3_popupmenu_background_overlay = 0x7f080371;
  public static final int m3_radiobutton_ripple = 0x7f080372;
  public static final int m3_selection_control_ripple = 0x7f080373;
  public static final int m3_tabs_background = 0x7f080374;
  public static final int m3_tabs_line_indicator = 0x7f080375;
  public static final int m3_tabs_rounded_line_indicator = 0x7f080376;
  public static final int m3_tabs_transparent_background = 0x7f080377;
  public static final int material_cursor_drawable = 0x7f080423;
  /**
   * Blank final whose static-block value 0x7f080424 lies between material_cursor_drawable
   * (0x7f080423) and material_ic_clear_black_24dp (0x7f080425).
   */
  public static final int material_ic_calendar_black_24dp;
  public static final int material_ic_clear_black_24dp = 0x7f080425;
  /**
   * Blank final given 0x7f080426, between material_ic_clear_black_24dp (0x7f080425) and
   * material_ic_keyboard_arrow_left_black_24dp (0x7f080427).
   */
  public static final int material_ic_edit_black_24dp;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080427;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080428;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080429;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08042a;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08042b;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08042c;
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080433;
  /**
   * First of three consecutive blank finals. The static block gives them 0x7f080434, 0x7f080435
   * and 0x7f080436, just before mtrl_checkbox_button_icon_checked_indeterminate at 0x7f080437.
   */
  public static final int mtrl_checkbox_button;
  public static final int mtrl_checkbox_button_checked_unchecked;
  public static final int mtrl_checkbox_button_icon;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080437;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080438;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080439;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08043a;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08043b;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08043c;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08043d;
  public static final int mtrl_dialog_background = 0x7f08043e;
  /**
   * Blank final set to 0x7f08043f, between mtrl_dialog_background (0x7f08043e) and
   * mtrl_ic_arrow_drop_down (0x7f080440).
   */
  public static final int mtrl_dropdown_arrow;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080440;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080441;
  /**
   * Blank final given 0x7f080442 below, between mtrl_ic_arrow_drop_up (0x7f080441) and
   * mtrl_ic_check_mark (0x7f080443).
   */
  public static final int mtrl_ic_cancel;
  public static final int mtrl_ic_check_mark = 0x7f080443;
  public static final int mtrl_ic_checkbox_checked = 0x7f080444;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f080445;
  public static final int mtrl_ic_error = 0x7f080446;
  public static final int mtrl_ic_indeterminate = 0x7f080447;
  /**
   * Blank final given 0x7f080448, between mtrl_ic_indeterminate (0x7f080447) and
   * mtrl_popupmenu_background (0x7f080449).
   */
  public static final int mtrl_navigation_bar_item_background;
  public static final int mtrl_popupmenu_background = 0x7f080449;
  public static final int mtrl_popupmenu_background_overlay = 0x7f08044a;
  public static final int mtrl_switch_thumb = 0x7f08044b;
  public static final int mtrl_switch_thumb_checked = 0x7f08044c;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08044d;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08044e;
  public static final int mtrl_switch_thumb_pressed = 0x7f08044f;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080450;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080451;
  public static final int mtrl_switch_thumb_unchecked = 0x7f080452;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080453;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080454;
  public static final int mtrl_switch_track = 0x7f080455;
  public static final int mtrl_switch_track_decoration = 0x7f080456;
  public static final int mtrl_tabs_default_indicator = 0x7f080457;
  /**
   * Blank final assigned 0x7f080466 by the last line of the static block. The next literal,
   * notification_action_background, is 0x7f080556, another gap in the numbering.
   */
  public static final int navigation_empty_icon;
  /**
   * The notification values skip some numbers. For example, 0x7f080557 and 0x7f08055e are not used
   * by any field here, so these values cannot be treated as a dense range either.
   */
  public static final int notification_action_background = 0x7f080556;
  public static final int notification_bg = 0x7f080558;
  public static final int notification_bg_low = 0x7f080559;
  public static final int notification_bg_low_normal = 0x7f08055a;
  public static final int notification_bg_low_pressed = 0x7f08055b;
  public static final int notification_bg_normal = 0x7f08055c;
  public static final int notification_bg_normal_pressed = 0x7f08055d;
  public static final int notification_icon_background = 0x7f08055f;
  public static final int notification_template_icon_bg = 0x7f080561;
  public static final int notification_template_icon_low_bg = 0x7f080562;
  public static final int notification_tile_bg = 0x7f080563;
  public static final int notify_panel_notification_icon_bg = 0x7f080564;
  /**
   * Like the fields around it, test_level_drawable has a literal initializer and is inlined into
   * callers.
   */
  public static final int test_level_drawable = 0x7f0805d3;
  public static final int tooltip_frame_dark = 0x7f080614;
  /**
   * Last literal field and the largest value in the class, 0x7f080615. A field added after it with
   * a larger value keeps the ascending order.
   */
  public static final int tooltip_frame_light = 0x7f080615;

  // These are set at class initialization, so they are not compile-time constants.
  static {
    // Runs once, in textual order, during class initialization. Any other class whose static
    // initializer reads these fields while DrawableIds is still initializing, through a cycle of
    // initializers, sees the default 0 rather than the value set here.
    design_password_eye = 0x7f0801a5;
    ic_arrow_back_black_24 = 0x7f08023e;
    ic_search_black_24 = 0x7f0802a5;
    material_ic_calendar_black_24dp = 0x7f080424;
    material_ic_edit_black_24dp = 0x7f080426;
    mtrl_checkbox_button = 0x7f080434;
    mtrl_checkbox_button_checked_unchecked = 0x7f080435;
    mtrl_checkbox_button_icon = 0x7f080436;
    mtrl_dropdown_arrow = 0x7f08043f;
    mtrl_ic_cancel = 0x7f080442;
    mtrl_navigation_bar_item_background = 0x7f080448;
    // The block has twelve assignments, one for each blank final declared above. Any new blank
    // final added to the class needs its own line here, or compilation fails.
    navigation_empty_icon = 0x7f080466;
  }
}
