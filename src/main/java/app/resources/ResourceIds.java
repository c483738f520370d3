/*
 * Holds named int identifiers as public static constants, with no methods or instance state, so
 * callers read them directly as ResourceIds.name. Most constants are initialized in their
 * declarations, which makes them compile-time constants that the Java compiler copies into each
 * calling class. The four declared without a value are filled in by the static block at the end,
 * so callers read them from this class at run time, and the first such read triggers its static
 * initialization. The values strictly increase in declaration order, so no two constants share a
 * value.
 */
package app.resources;

/**
 * Declared abstract so it cannot be created with new; every member is static, so no instance is
 * ever needed to read a value.
 */
public abstract class ResourceIds {
    /**
     * Values from here through abc_vector_test run without gaps, each one more than the previous:
     * 2131230774 here up to 2131230852 at abc_vector_test, across 79 constants. Because these are
     * constant expressions, changing one leaves the old number in any class compiled against it
     * until that class is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;

    public static final int abc_action_bar_item_background_material = 2131230775;

    public static final int abc_btn_borderless_material = 2131230776;

    public static final int abc_btn_check_material = 2131230777;

    public static final int abc_btn_check_material_anim = 2131230778;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;

    public static final int abc_btn_colored_material = 2131230781;

    public static final int abc_btn_default_mtrl_shape = 2131230782;

    public static final int abc_btn_radio_material = 2131230783;

    public static final int abc_btn_radio_material_anim = 2131230784;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;

    public static final int abc_cab_background_internal_bg = 2131230789;

    public static final int abc_cab_background_top_material = 2131230790;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230791;

    public static final int abc_control_background_material = 2131230792;

    public static final int abc_dialog_material_background = 2131230793;

    public static final int abc_edit_text_material = 2131230794;

    public static final int abc_ic_ab_back_material = 2131230795;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;

    public static final int abc_ic_clear_material = 2131230797;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230798;

    public static final int abc_ic_go_search_api_material = 2131230799;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230800;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230801;

    public static final int abc_ic_menu_overflow_material = 2131230802;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230803;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230804;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230805;

    public static final int abc_ic_search_api_material = 2131230806;

    public static final int abc_ic_voice_search_api_material = 2131230807;

    public static final int abc_item_background_holo_dark = 2131230808;

    public static final int abc_item_background_holo_light = 2131230809;

    public static final int abc_list_divider_material = 2131230810;

    public static final int abc_list_divider_mtrl_alpha = 2131230811;

    public static final int abc_list_focused_holo = 2131230812;

    public static final int abc_list_longpressed_holo = 2131230813;

    public static final int abc_list_pressed_holo_dark = 2131230814;

    public static final int abc_list_pressed_holo_light = 2131230815;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230816;

    public static final int abc_list_selector_background_transition_holo_light = 2131230817;

    public static final int abc_list_selector_disabled_holo_dark = 2131230818;

    public static final int abc_list_selector_disabled_holo_light = 2131230819;

    public static final int abc_list_selector_holo_dark = 2131230820;

    public static final int abc_list_selector_holo_light = 2131230821;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230822;

    public static final int abc_popup_background_mtrl_mult = 2131230823;

    public static final int abc_ratingbar_indicator_material = 2131230824;

    public static final int abc_ratingbar_material = 2131230825;

    public static final int abc_ratingbar_small_material = 2131230826;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230827;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230828;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230829;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230830;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230831;

    public static final int abc_seekbar_thumb_material = 2131230832;

    public static final int abc_seekbar_tick_mark_material = 2131230833;

    public static final int abc_seekbar_track_material = 2131230834;

    public static final int abc_spinner_mtrl_am_alpha = 2131230835;

    public static final int abc_spinner_textfield_background_material = 2131230836;

    public static final int abc_star_black_48dp = 2131230837;

    public static final int abc_star_half_black_48dp = 2131230838;

    public static final int abc_switch_thumb_material = 2131230839;

    public static final int abc_switch_track_mtrl_alpha = 2131230840;

    public static final int abc_tab_indicator_material = 2131230841;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230842;

    public static final int abc_text_cursor_material = 2131230843;

    public static final int abc_text_select_handle_left_mtrl = 2131230844;

    public static final int abc_text_select_handle_middle_mtrl = 2131230845;

    public static final int abc_text_select_handle_right_mtrl = 2131230846;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230847;

    public static final int abc_textfield_default_mtrl_alpha = 2131230848;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230849;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230850;

    public static final int abc_textfield_search_material = 2131230851;

    public static final int abc_vector_test = 2131230852;

    /**
     * The two action constants continue the same run at 2131230853 and 2131230854. After them the
     * sequence jumps to 2131231006, so the values are not contiguous across the whole class.
     */
    public static final int action_button_bg = 2131230853;

    public static final int action_gray_button = 2131230854;

    public static final int assist_background = 2131231006;

    public static final int baseline_remove_red_eye_black_18dp = 2131231014;

    public static final int bg_btn_saved_id = 2131231022;

    public static final int btn_checkbox_checked_mtrl = 2131231038;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231039;

    public static final int btn_checkbox_unchecked_mtrl = 2131231040;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231041;

    public static final int btn_radio_off_mtrl = 2131231043;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231044;

    public static final int btn_radio_on_mtrl = 2131231045;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231046;

    public static final int btn_submit_otp = 2131231048;

    public static final int button_brown = 2131231057;

    public static final int button_brown_disabled = 2131231058;

    public static final int button_grey = 2131231059;

    public static final int checked = 2131231080;

    public static final int checkmark_selected = 2131231081;

    public static final int custom_checkbox = 2131231120;

    public static final int down_arrow_hide = 2131231227;

    public static final int drop_shadow = 2131231231;

    public static final int ic_arrow_down_24px = 2131231295;

    public static final int ic_arrow_up_24px = 2131231296;

    public static final int ic_assist_banner = 2131231297;

    /**
     * Blank final: it has no initializer, so the compiler requires the static block to assign it
     * exactly once. Its value, 2131231320, still keeps the ascending order between
     * ic_assist_banner (2131231297) and ic_close_otp (2131231329).
     */
    public static final int ic_checkbox_selected;

    public static final int ic_checkbox_unselected;

    public static final int ic_close_otp = 2131231329;

    public static final int ic_collapse_copy_2 = 2131231331;

    public static final int ic_collapse_copy_3 = 2131231332;

    /**
     * Also a blank final; its value 2131231346, set in the static block, falls between
     * ic_collapse_copy_3 (2131231332) and ic_pause_black_24dp (2131231382).
     */
    public static final int ic_hide_passcode;

    public static final int ic_pause_black_24dp = 2131231382;

    public static final int ic_paytm_assist_revamp = 2131231383;

    public static final int ic_paytm_logo = 2131231384;

    /**
     * Blank final assigned 2131231401 in the static block, exactly one less than
     * ic_slide_down_copy.
     */
    public static final int ic_show_passcode;

    public static final int ic_slide_down_copy = 2131231402;

    public static final int ic_slide_up_copy = 2131231403;

    /**
     * layout_progress_bg and layout_shadow are consecutive at 2131231587 and 2131231588, after a
     * gap that follows ic_slide_up_copy at 2131231403.
     */
    public static final int layout_progress_bg = 2131231587;

    public static final int layout_shadow = 2131231588;

    /**
     * The notification values from 2131232086 to 2131232100 skip 2131232087, 2131232094 and
     * 2131232096, so none of those numbers is held by any constant here.
     */
    public static final int notification_action_background = 2131232086;

    public static final int notification_bg = 2131232088;

    public static final int notification_bg_low = 2131232089;

    public static final int notification_bg_low_normal = 2131232090;

    public static final int notification_bg_low_pressed = 2131232091;

    public static final int notification_bg_normal = 2131232092;

    public static final int notification_bg_normal_pressed = 2131232093;

    public static final int notification_icon_background = 2131232095;

    public static final int notification_template_icon_bg = 2131232097;

    public static final int notification_template_icon_low_bg = 2131232098;

    public static final int notification_tile_bg = 2131232099;

    public static final int notify_panel_notification_icon_bg = 2131232100;

    public static final int passcode_background = 2131232109;

    public static final int paytm_assist = 2131232111;

    public static final int paytm_assist_icon = 2131232112;

    public static final int paytm_assist_logo = 2131232113;

    public static final int progress_bar_states = 2131232151;

    public static final int tooltip_frame_dark = 2131232276;

    public static final int tooltip_frame_light = 2131232277;

    public static final int top_round_corner = 2131232278;

    /**
     * Near the end of the ascending sequence; unchecked (2131232306) and up_arrow_show
     * (2131232309) are the two largest values declared.
     */
    public static final int unchecked = 2131232306;

    public static final int up_arrow_show = 2131232309;

    // assigned here so these ids are not inlined as compile-time constants
    static {
        // Each blank final is assigned exactly once here, since a second or missing assignment
        // fails to compile. Static initializers run in textual order and nothing earlier in the
        // class reads these fields, so they hold these values before any caller can read them.
        ic_checkbox_selected = 2131231320;
        ic_checkbox_unselected = 2131231321;
        ic_hide_passcode = 2131231346;
        // Unlike the inlined constants, a changed value here reaches callers without recompiling
        // them, because they load it from this class at run time.
        ic_show_passcode = 2131231401;
    }
}
