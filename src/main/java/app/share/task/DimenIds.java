/*
 * Holds integer identifiers as public static final int fields, grouped by name prefix and sorted
 * so that values ascend in declaration order. Callers read the fields statically, and the class
 * has no methods and no state beyond these values. Most fields are compile-time constants set
 * inline, while four are assigned in a static initializer and so are read at runtime instead of
 * being copied into callers.
 */
package app.share.task;

/**
 * Declared abstract with no explicit constructor, so it cannot be created with new, and every
 * member is reached as DimenIds.name. The values are identifiers, not measurements: dimen_0dp
 * holds 2131166077, not zero, so arithmetic on them or comparing them as sizes gives nothing
 * useful.
 */
public abstract class DimenIds {
    /**
     * The abc_ block runs contiguously from 2131165844 to 2131165924, one id per name in
     * alphabetical order. Each inline value is a constant variable, so the compiler copies it into
     * every class that uses it, and a changed number here reaches callers only after they are
     * recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_action_bar_stacked_max_height = 2131165853;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    public static final int abc_cascading_menus_min_smallest_width = 2131165866;
    public static final int abc_config_prefDialogWidth = 2131165867;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    /**
     * These entries share the abc_ numbering, so each id is simply the next in sequence:
     * abc_dialog_title_divider_material is 2131165882 and this one is 2131165882 + 1 = 2131165883.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_dropdownitem_icon_width = 2131165885;
    public static final int abc_dropdownitem_text_padding_left = 2131165886;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_height_large_material = 2131165892;
    public static final int abc_list_item_height_material = 2131165893;
    public static final int abc_list_item_height_small_material = 2131165894;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    public static final int abc_search_view_preferred_height = 2131165898;
    public static final int abc_search_view_preferred_width = 2131165899;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_star_big = 2131165903;
    public static final int abc_star_medium = 2131165904;
    public static final int abc_star_small = 2131165905;
    public static final int abc_switch_padding = 2131165906;
    /**
     * The text-size ids are contiguous from 2131165907 to 2131165924; code should read them by
     * field and never by adding an offset to another id.
     */
    public static final int abc_text_size_body_1_material = 2131165907;
    public static final int abc_text_size_body_2_material = 2131165908;
    public static final int abc_text_size_button_material = 2131165909;
    public static final int abc_text_size_caption_material = 2131165910;
    public static final int abc_text_size_display_1_material = 2131165911;
    public static final int abc_text_size_display_2_material = 2131165912;
    public static final int abc_text_size_display_3_material = 2131165913;
    public static final int abc_text_size_display_4_material = 2131165914;
    public static final int abc_text_size_headline_material = 2131165915;
    public static final int abc_text_size_large_material = 2131165916;
    public static final int abc_text_size_medium_material = 2131165917;
    public static final int abc_text_size_menu_header_material = 2131165918;
    public static final int abc_text_size_menu_material = 2131165919;
    public static final int abc_text_size_small_material = 2131165920;
    public static final int abc_text_size_subhead_material = 2131165921;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165922;
    public static final int abc_text_size_title_material = 2131165923;
    public static final int abc_text_size_title_material_toolbar = 2131165924;
    /**
     * The numbering jumps here: after 2131165924 the next id is 2131165984, a gap of 60, so ids in
     * different prefix groups are not contiguous and none can be derived from one in another
     * group.
     */
    public static final int cardview_compat_inset_shadow = 2131165984;
    public static final int cardview_default_elevation = 2131165985;
    public static final int cardview_default_radius = 2131165986;
    /**
     * The compat_ ids follow cardview_ after another gap, from 2131165986 to 2131165995, and are
     * contiguous among themselves up to 2131166001.
     */
    public static final int compat_button_inset_horizontal_material = 2131165995;
    public static final int compat_button_inset_vertical_material = 2131165996;
    public static final int compat_button_padding_horizontal_material = 2131165997;
    public static final int compat_button_padding_vertical_material = 2131165998;
    public static final int compat_control_corner_material = 2131165999;
    public static final int compat_notification_large_icon_max_height = 2131166000;
    public static final int compat_notification_large_icon_max_width = 2131166001;
    /**
     * Within the dimen_ group the ids ascend but skip values: dimen_0dp is 2131166077 and the next
     * field, dimen_10dp, is 2131166079, so neighbours in this list are not always one apart.
     */
    public static final int dimen_0dp = 2131166077;
    /**
     * Declared without an initializer and assigned once in the static block below. As a blank
     * final it is not a constant variable, so callers load its value when DimenIds is initialized
     * instead of having it inlined, and it cannot serve as a switch case label or annotation
     * value.
     */
    public static final int dimen_10dp;
    public static final int dimen_12dp = 2131166083;
    public static final int dimen_12sp = 2131166084;
    public static final int dimen_13dot7sp = 2131166085;
    public static final int dimen_14dp = 2131166088;
    public static final int dimen_15dp = 2131166090;
    public static final int dimen_15sp = 2131166091;
    public static final int dimen_16dp = 2131166092;
    public static final int dimen_16sp = 2131166093;
    public static final int dimen_17sp = 2131166095;
    public static final int dimen_18dp = 2131166096;
    /**
     * Another blank final set in the static block, to 2131166097, which sits between dimen_18dp at
     * 2131166096 and dimen_1dp at 2131166099, so the ascending order still holds.
     */
    public static final int dimen_18sp;
    public static final int dimen_1dp = 2131166099;
    public static final int dimen_20dp = 2131166100;
    public static final int dimen_22dp = 2131166104;
    public static final int dimen_22sp = 2131166105;
    public static final int dimen_23dp = 2131166106;
    public static final int dimen_24dp = 2131166107;
    /**
     * Blank final set to 2131166108 in the static block, one above dimen_24dp.
     */
    public static final int dimen_24sp;
    public static final int dimen_2dot2sp = 2131166113;
    public static final int dimen_32dp = 2131166117;
    public static final int dimen_35dp = 2131166119;
    public static final int dimen_3dp = 2131166122;
    public static final int dimen_4dp = 2131166126;
    public static final int dimen_4sp = 2131166127;
    public static final int dimen_50dp = 2131166128;
    public static final int dimen_60dp = 2131166131;
    public static final int dimen_6dp = 2131166133;
    public static final int dimen_6sp = 2131166134;
    /**
     * Blank final set to 2131166136 in the static block, keeping the order between dimen_6sp at
     * 2131166134 and dimen_8dp at 2131166138.
     */
    public static final int dimen_7dp;
    public static final int dimen_8dp = 2131166138;
    public static final int dimen_93dp = 2131166139;
    public static final int dimen_96dp = 2131166140;
    /**
     * Despite the neg in its name the stored value is a positive identifier, 2131166142; no name
     * here says anything about the sign of its int.
     */
    public static final int dimen_neg_16dp = 2131166142;
    /**
     * The entries from here to hint_pressed_alpha_material_light continue right after
     * dimen_neg_16dp, contiguous from 2131166143 except for the jump from dummy at 2131166145 to
     * 2131166165.
     */
    public static final int disabled_alpha_material_dark = 2131166143;
    public static final int disabled_alpha_material_light = 2131166144;
    public static final int dummy = 2131166145;
    public static final int highlight_alpha_material_colored = 2131166165;
    public static final int highlight_alpha_material_dark = 2131166166;
    public static final int highlight_alpha_material_light = 2131166167;
    public static final int hint_alpha_material_dark = 2131166168;
    public static final int hint_alpha_material_light = 2131166169;
    public static final int hint_pressed_alpha_material_dark = 2131166170;
    public static final int hint_pressed_alpha_material_light = 2131166171;
    /**
     * The notification ids start at 2131166855, far above the previous group, and run contiguously
     * to 2131166869.
     */
    public static final int notification_action_icon_size = 2131166855;
    public static final int notification_action_text_size = 2131166856;
    public static final int notification_big_circle_margin = 2131166857;
    public static final int notification_content_margin_start = 2131166858;
    public static final int notification_large_icon_height = 2131166859;
    public static final int notification_large_icon_width = 2131166860;
    public static final int notification_main_column_padding_top = 2131166861;
    public static final int notification_media_narrow_margin = 2131166862;
    public static final int notification_right_icon_size = 2131166863;
    public static final int notification_right_side_padding_top = 2131166864;
    public static final int notification_small_icon_background_padding = 2131166865;
    public static final int notification_small_icon_size_as_large = 2131166866;
    public static final int notification_subtext_size = 2131166867;
    public static final int notification_top_pad = 2131166868;
    public static final int notification_top_pad_large_text = 2131166869;
    /**
     * The subtitle_ and tooltip_ groups are each contiguous, with a gap between them from
     * 2131166924 to 2131166929.
     */
    public static final int subtitle_corner_radius = 2131166921;
    public static final int subtitle_outline_width = 2131166922;
    public static final int subtitle_shadow_offset = 2131166923;
    public static final int subtitle_shadow_radius = 2131166924;
    public static final int tooltip_corner_radius = 2131166929;
    public static final int tooltip_horizontal_padding = 2131166930;
    public static final int tooltip_margin = 2131166931;
    public static final int tooltip_precise_anchor_extra_offset = 2131166932;
    public static final int tooltip_precise_anchor_threshold = 2131166933;
    public static final int tooltip_vertical_padding = 2131166934;
    public static final int tooltip_y_offset_non_touch = 2131166935;
    public static final int tooltip_y_offset_touch = 2131166936;

    static {
        // Assigns the four blank finals declared above; Java requires each to be set exactly once
        // before class initialization finishes, and the values keep the same ascending order as
        // the inline ones.
        dimen_10dp = 2131166079;
        dimen_18sp = 2131166097;
        dimen_24sp = 2131166108;
        dimen_7dp = 2131166136;
    }
}
