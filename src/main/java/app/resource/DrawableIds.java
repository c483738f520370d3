/*
 * Holds a table of named int constants that other classes read by name, grouped by the prefixes
 * abc_, avd_, btn_, design_, ic_, material_, mtrl_, navigation_, notification_, notify_, pdf_,
 * tn_market_rates_ and tooltip_. The class is abstract and has only static members, so it is used
 * without instances. Every field except tn_market_rates_icon_wifi is a compile-time constant; that
 * one is assigned in the static initializer, which changes how javac handles it. The names are in
 * alphabetical order and the values rise in that same order with gaps, so a new entry keeps both
 * orders only if its value falls between those of its neighbours.
 */
package app.resource;

/**
 * Being abstract stops direct instantiation with new; the class needs no instance, because every
 * member is static.
 */
public abstract class DrawableIds {
    /**
     * Each constant with an initializer is a compile-time constant, so javac copies its value into
     * every class that reads it, and those classes keep the old number until they are recompiled
     * after a change. Every value here is positive and below Integer.MAX_VALUE, 2147483647.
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
    /**
     * Last entry of the abc_ run, whose values go up by one from abc_ab_share_pack_mtrl_alpha
     * without a break. The next entry jumps well ahead, and no constant in this table uses the
     * values in between.
     */
    public static final int abc_vector_test = 2131230852;
    /**
     * The avd_ pair has adjacent values, and the btn_ entries that follow continue in ascending
     * order after another jump.
     */
    public static final int avd_hide_password = 2131231007;
    public static final int avd_show_password = 2131231008;
    public static final int btn_checkbox_checked_mtrl = 2131231038;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231039;
    public static final int btn_checkbox_unchecked_mtrl = 2131231040;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231041;
    /**
     * The btn_radio run starts two above the last btn_checkbox value, so one value between them is
     * skipped and does not appear in this table.
     */
    public static final int btn_radio_off_mtrl = 2131231043;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231044;
    public static final int btn_radio_on_mtrl = 2131231045;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231046;
    /**
     * The design_ entries form a run of five adjacent values, and the alphabetical order of their
     * names matches the numeric order.
     */
    public static final int design_fab_background = 2131231138;
    public static final int design_ic_visibility = 2131231139;
    public static final int design_ic_visibility_off = 2131231140;
    public static final int design_password_eye = 2131231141;
    public static final int design_snackbar_background = 2131231142;
    /**
     * The ic_ entries are spread out rather than adjacent, each larger than the one before, until
     * the ic_mtrl_ entries, which form a run of four.
     */
    public static final int ic_baseline_wb_sunny_24 = 2131231308;
    public static final int ic_clock_black_24dp = 2131231325;
    public static final int ic_keyboard_black_24dp = 2131231349;
    public static final int ic_mtrl_checked_circle = 2131231370;
    public static final int ic_mtrl_chip_checked_black = 2131231371;
    public static final int ic_mtrl_chip_checked_circle = 2131231372;
    public static final int ic_mtrl_chip_close_circle = 2131231373;
    /**
     * The material_ entries form a run of ten adjacent values, from material_cursor_drawable up to
     * material_ic_menu_arrow_up_black_24dp.
     */
    public static final int material_cursor_drawable = 2131231779;
    public static final int material_ic_calendar_black_24dp = 2131231780;
    public static final int material_ic_clear_black_24dp = 2131231781;
    public static final int material_ic_edit_black_24dp = 2131231782;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231783;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231784;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231785;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231786;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231787;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231788;
    /**
     * The mtrl_ entries start with a run of five and then continue with gaps; mtrl_ic_error and
     * the entries after it are not adjacent to the run.
     */
    public static final int mtrl_dialog_background = 2131231806;
    public static final int mtrl_dropdown_arrow = 2131231807;
    public static final int mtrl_ic_arrow_drop_down = 2131231808;
    public static final int mtrl_ic_arrow_drop_up = 2131231809;
    public static final int mtrl_ic_cancel = 2131231810;
    public static final int mtrl_ic_error = 2131231814;
    public static final int mtrl_navigation_bar_item_background = 2131231816;
    public static final int mtrl_popupmenu_background = 2131231817;
    public static final int mtrl_tabs_default_indicator = 2131231831;
    /**
     * Sits alone between the mtrl_ and notification_ groups, with gaps on both sides.
     */
    public static final int navigation_empty_icon = 2131231846;
    /**
     * The notification_ entries skip single values in two places, and
     * notify_panel_notification_icon_bg follows directly after the last of them.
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
    /**
     * The two pdf_ entries are not adjacent to each other and do not join the tn_market_rates_ run
     * that follows.
     */
    public static final int pdf_1 = 2131232116;
    public static final int pdf_store_ic = 2131232121;
    /**
     * Start of the tn_market_rates_ run, whose values are adjacent all the way to
     * tn_market_rates_vivasayam_promotion, counting the value given to tn_market_rates_icon_wifi
     * in the static block.
     */
    public static final int tn_market_rates_bg_style_spinner = 2131232247;
    public static final int tn_market_rates_icon_baseline_date_range_24 = 2131232248;
    public static final int tn_market_rates_icon_baseline_download = 2131232249;
    public static final int tn_market_rates_icon_baseline_keyboard_arrow_left_24 = 2131232250;
    public static final int tn_market_rates_icon_baseline_keyboard_arrow_right_24 = 2131232251;
    public static final int tn_market_rates_icon_baseline_share = 2131232252;
    public static final int tn_market_rates_icon_diesol = 2131232253;
    public static final int tn_market_rates_icon_empty_content = 2131232254;
    public static final int tn_market_rates_icon_gold = 2131232255;
    public static final int tn_market_rates_icon_info = 2131232256;
    public static final int tn_market_rates_icon_iron = 2131232257;
    public static final int tn_market_rates_icon_petrol = 2131232258;
    public static final int tn_market_rates_icon_silver = 2131232259;
    public static final int tn_market_rates_icon_vivasayam = 2131232260;
    /**
     * Declared without an initializer, so this is a blank final that Java requires to be assigned
     * exactly once, which the static block below does; removing that assignment or adding a second
     * fails compilation. Because it is not a compile-time constant, readers fetch it at run time,
     * which first initialises DrawableIds, and unlike its neighbours it cannot be used as a switch
     * case label.
     */
    public static final int tn_market_rates_icon_wifi;
    public static final int tn_market_rates_kaikarikal = 2131232262;
    public static final int tn_market_rates_muthanmai_urpathi = 2131232263;
    public static final int tn_market_rates_oil = 2131232264;
    public static final int tn_market_rates_palankal = 2131232265;
    public static final int tn_market_rates_pokkal = 2131232266;
    public static final int tn_market_rates_round_arrow = 2131232267;
    public static final int tn_market_rates_rounded_green = 2131232268;
    public static final int tn_market_rates_spinner_bg = 2131232269;
    public static final int tn_market_rates_thaniyankal = 2131232270;
    public static final int tn_market_rates_vivasayam_promotion = 2131232271;
    /**
     * The two tooltip_ entries close the table and hold its highest values.
     */
    public static final int tooltip_frame_dark = 2131232276;
    public static final int tooltip_frame_light = 2131232277;

    static {
        // Fills the one value between tn_market_rates_icon_vivasayam and
        // tn_market_rates_kaikarikal, keeping that run unbroken. The static block runs once, when
        // the class is first initialised.
        tn_market_rates_icon_wifi = 2131232261;
    }
}
