/*
 * Holds named int identifiers as public static final fields of one abstract class, so other code
 * can refer to each value by its name instead of its number. Most fields carry their value in the
 * declaration, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. The rest are declared blank and get their value once, in the static
 * initializer at the end. Those blank finals are only set when the class is initialized, so
 * readers fetch them at run time. They also cannot appear where Java requires a constant
 * expression, such as a switch case label or an annotation argument.
 */
package app.resource;

/**
 * No methods and no instance state exist here, so all use goes through the class name, as in
 * Ids.toolbar. The abstract modifier blocks direct instantiation with new. Because no constructor
 * is declared, Java supplies an implicit public one, so a subclass could still be declared.
 */
public abstract class Ids {
    /**
     * Uppercase names come before lowercase ones, and within this run the values climb with the
     * names: BOTTOM_END is 0x7f0a0003 and BOTTOM_START is 0x7f0a0004. The jump to NO_DEBUG at
     * 0x7f0a0011 shows the numbers have gaps, so code must not step from one field to the next by
     * adding one.
     */
    public static final int BOTTOM_END = 0x7f0a0003;
    public static final int BOTTOM_START = 0x7f0a0004;
    public static final int NO_DEBUG = 0x7f0a0011;
    public static final int SHOW_ALL = 0x7f0a0015;
    public static final int SHOW_PATH = 0x7f0a0016;
    public static final int SHOW_PROGRESS = 0x7f0a0017;
    public static final int TOP_END = 0x7f0a0019;
    public static final int TOP_START = 0x7f0a001a;
    public static final int accelerate = 0x7f0a001e;
    public static final int accessibility_action_clickable_span = 0x7f0a0021;
    /**
     * These names sort as text, not as numbers, so _10 comes right after _1 and _2 comes after
     * _19. The values follow that text order: _0 is 0x7f0a0022, _1 is 0x7f0a0023, _10 is
     * 0x7f0a0024 and _2 is 0x7f0a002e. Computing 0x7f0a0022 + 2 gives 0x7f0a0024, which belongs to
     * _10 and not to _2, so each action has to be taken by its own field.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0022;
    public static final int accessibility_custom_action_1 = 0x7f0a0023;
    public static final int accessibility_custom_action_10 = 0x7f0a0024;
    public static final int accessibility_custom_action_11 = 0x7f0a0025;
    public static final int accessibility_custom_action_12 = 0x7f0a0026;
    public static final int accessibility_custom_action_13 = 0x7f0a0027;
    public static final int accessibility_custom_action_14 = 0x7f0a0028;
    public static final int accessibility_custom_action_15 = 0x7f0a0029;
    public static final int accessibility_custom_action_16 = 0x7f0a002a;
    public static final int accessibility_custom_action_17 = 0x7f0a002b;
    public static final int accessibility_custom_action_18 = 0x7f0a002c;
    public static final int accessibility_custom_action_19 = 0x7f0a002d;
    public static final int accessibility_custom_action_2 = 0x7f0a002e;
    public static final int accessibility_custom_action_20 = 0x7f0a002f;
    public static final int accessibility_custom_action_21 = 0x7f0a0030;
    public static final int accessibility_custom_action_22 = 0x7f0a0031;
    public static final int accessibility_custom_action_23 = 0x7f0a0032;
    public static final int accessibility_custom_action_24 = 0x7f0a0033;
    public static final int accessibility_custom_action_25 = 0x7f0a0034;
    public static final int accessibility_custom_action_26 = 0x7f0a0035;
    public static final int accessibility_custom_action_27 = 0x7f0a0036;
    public static final int accessibility_custom_action_28 = 0x7f0a0037;
    public static final int accessibility_custom_action_29 = 0x7f0a0038;
    public static final int accessibility_custom_action_3 = 0x7f0a0039;
    public static final int accessibility_custom_action_30 = 0x7f0a003a;
    public static final int accessibility_custom_action_31 = 0x7f0a003b;
    public static final int accessibility_custom_action_4 = 0x7f0a003c;
    public static final int accessibility_custom_action_5 = 0x7f0a003d;
    public static final int accessibility_custom_action_6 = 0x7f0a003e;
    public static final int accessibility_custom_action_7 = 0x7f0a003f;
    public static final int accessibility_custom_action_8 = 0x7f0a0040;
    public static final int accessibility_custom_action_9 = 0x7f0a0041;
    /**
     * Fields with an initializer like this one are constant variables, and the compiler writes the
     * number itself into the classes that use them. After a value here changes, every class that
     * reads it must be recompiled, or it keeps the old number.
     */
    public static final int action_bar = 0x7f0a0055;
    public static final int action_bar_activity_content = 0x7f0a0056;
    public static final int action_bar_container = 0x7f0a0057;
    public static final int action_bar_root = 0x7f0a0058;
    public static final int action_bar_spinner = 0x7f0a0059;
    public static final int action_bar_subtitle = 0x7f0a005a;
    public static final int action_bar_title = 0x7f0a005b;
    public static final int action_container = 0x7f0a0063;
    public static final int action_context_bar = 0x7f0a0064;
    public static final int action_divider = 0x7f0a0067;
    public static final int action_image = 0x7f0a006c;
    /**
     * Blank final: it has no initializer and is assigned 0x7f0a006d in the static block. That
     * value sits between action_image (0x7f0a006c) and action_menu_divider (0x7f0a006e), matching
     * its place in the name order. Because it is not a constant expression, it cannot be a switch
     * case label, while action_image above can.
     */
    public static final int action_info;
    public static final int action_menu_divider = 0x7f0a006e;
    public static final int action_menu_presenter = 0x7f0a006f;
    public static final int action_mode_bar = 0x7f0a0070;
    public static final int action_mode_bar_stub = 0x7f0a0071;
    public static final int action_mode_close_button = 0x7f0a0072;
    /**
     * Another blank final, set to 0x7f0a007b in the static block, just below action_text at
     * 0x7f0a007c. Readers load it from this class at run time. Changing the assignment therefore
     * reaches callers without recompiling them, unlike the constant fields around it.
     */
    public static final int action_share;
    public static final int action_text = 0x7f0a007c;
    public static final int actions = 0x7f0a0080;
    public static final int activity_chooser_view_content = 0x7f0a0081;
    public static final int add = 0x7f0a0089;
    public static final int alertTitle = 0x7f0a00e1;
    public static final int aligned = 0x7f0a00e2;
    public static final int animateToEnd = 0x7f0a00ef;
    public static final int animateToStart = 0x7f0a00f0;
    /**
     * Blank final, given 0x7f0a00fe in the static block. It falls between animateToStart
     * (0x7f0a00f0) and arc (0x7f0a011f), so a gap of unused numbers surrounds it in this listing.
     */
    public static final int appCompatSpinner;
    public static final int arc = 0x7f0a011f;
    public static final int asConfigured = 0x7f0a0126;
    public static final int as_img = 0x7f0a0127;
    public static final int async = 0x7f0a012a;
    public static final int auto = 0x7f0a012d;
    public static final int autoComplete = 0x7f0a012e;
    public static final int autoCompleteToEnd = 0x7f0a012f;
    public static final int autoCompleteToStart = 0x7f0a0130;
    public static final int back_and_forth = 0x7f0a0139;
    public static final int barrier = 0x7f0a0151;
    public static final int baseline = 0x7f0a0152;
    public static final int blocking = 0x7f0a015e;
    public static final int bottom = 0x7f0a0173;
    public static final int bottom_to_top = 0x7f0a0176;
    public static final int bounce = 0x7f0a0178;
    public static final int browser_actions_header_text = 0x7f0a0180;
    public static final int browser_actions_menu_item_icon = 0x7f0a0181;
    public static final int browser_actions_menu_item_text = 0x7f0a0182;
    public static final int browser_actions_menu_items = 0x7f0a0183;
    public static final int browser_actions_menu_view = 0x7f0a0184;
    public static final int btn_no = 0x7f0a0194;
    public static final int btn_yes = 0x7f0a0198;
    public static final int buttonContinue = 0x7f0a01ac;
    public static final int buttonPanel = 0x7f0a01af;
    /**
     * buttonPanel is a constant (0x7f0a01af), while buttonPanel1 and buttonPanel2 are blank finals
     * set to 0x7f0a01b0 and 0x7f0a01b1 in the static block. The three read as consecutive numbers,
     * but only buttonPanel can be used as a switch label or annotation value.
     */
    public static final int buttonPanel1;
    public static final int buttonPanel2;
    public static final int cancel_button = 0x7f0a01cc;
    public static final int card_close = 0x7f0a01d8;
    public static final int card_send_otp = 0x7f0a01ed;
    public static final int center = 0x7f0a0213;
    public static final int chain = 0x7f0a021d;
    /**
     * Blank final, assigned 0x7f0a0220 in the static block. Code that branches on this id has to
     * use if/else comparisons instead of a switch case.
     */
    public static final int changeDate;
    public static final int checkbox = 0x7f0a022d;
    public static final int checked = 0x7f0a0240;
    public static final int chronometer = 0x7f0a0248;
    public static final int circle_center = 0x7f0a024b;
    public static final int clear_text = 0x7f0a0252;
    public static final int clockwise = 0x7f0a0255;
    public static final int color = 0x7f0a0272;
    public static final int confirm_button = 0x7f0a0283;
    public static final int container = 0x7f0a0288;
    public static final int content = 0x7f0a028b;
    public static final int contentPanel = 0x7f0a028c;
    public static final int contiguous = 0x7f0a0292;
    public static final int coordinator = 0x7f0a0298;
    public static final int cos = 0x7f0a029e;
    public static final int counterclockwise = 0x7f0a02a2;
    public static final int crdimg = 0x7f0a02a8;
    public static final int custom = 0x7f0a02b5;
    public static final int customPanel = 0x7f0a02b6;
    public static final int cut = 0x7f0a02b9;
    public static final int dash = 0x7f0a02bd;
    public static final int date_filtter = 0x7f0a02c3;
    /**
     * Blank final between two constants. The static block sets it to 0x7f0a02c4, one below
     * date_picker_actions at 0x7f0a02c5 and above date_filtter at 0x7f0a02c3.
     */
    public static final int date_limit_text;
    public static final int date_picker_actions = 0x7f0a02c5;
    public static final int decelerate = 0x7f0a02d7;
    public static final int decelerateAndComplete = 0x7f0a02d8;
    public static final int decor_content_parent = 0x7f0a02d9;
    public static final int default_activity_button = 0x7f0a02da;
    public static final int deltaRelative = 0x7f0a02e4;
    public static final int design_bottom_sheet = 0x7f0a02ec;
    public static final int design_menu_item_action_area = 0x7f0a02ed;
    public static final int design_menu_item_action_area_stub = 0x7f0a02ee;
    public static final int design_menu_item_text = 0x7f0a02ef;
    public static final int design_navigation_view = 0x7f0a02f0;
    public static final int dialog_button = 0x7f0a02fe;
    /**
     * Blank final, assigned 0x7f0a0305 in the static block. The similarly named goldRate1,
     * ironRate1, petrolRate1 and silverRate1 fields are all blank finals too, each assigned
     * exactly once there.
     */
    public static final int dieselRate1;
    public static final int disjoint = 0x7f0a0312;
    public static final int dragDown = 0x7f0a0334;
    public static final int dragEnd = 0x7f0a0335;
    public static final int dragLeft = 0x7f0a0336;
    public static final int dragRight = 0x7f0a0337;
    public static final int dragStart = 0x7f0a0338;
    public static final int dragUp = 0x7f0a0339;
    public static final int drop = 0x7f0a0344;
    public static final int dropdown_menu = 0x7f0a0345;
    public static final int easeIn = 0x7f0a034e;
    public static final int easeInOut = 0x7f0a034f;
    public static final int easeOut = 0x7f0a0350;
    public static final int editText1 = 0x7f0a035b;
    public static final int edit_query = 0x7f0a0379;
    public static final int elastic = 0x7f0a0393;
    public static final int end = 0x7f0a03a8;
    public static final int endToStart = 0x7f0a03ab;
    /**
     * Blank final whose value, 0x7f0a03ac, comes from the static block. It sits one above
     * endToStart at 0x7f0a03ab. Its partner start_date is also a blank final, so both are read at
     * run time.
     */
    public static final int end_date;
    public static final int expand_activities_button = 0x7f0a03c1;
    public static final int expanded_menu = 0x7f0a03c2;
    public static final int fade = 0x7f0a03d4;
    public static final int fill = 0x7f0a03ee;
    public static final int filled = 0x7f0a03f1;
    /**
     * Blank final, set to 0x7f0a03f8 in the static block. The name is used as it stands and
     * carries no ordering meaning in this class.
     */
    public static final int first;
    public static final int fixed = 0x7f0a0404;
    public static final int flip = 0x7f0a040c;
    public static final int floating = 0x7f0a040d;
    public static final int flowers;
    public static final int forever = 0x7f0a0413;
    public static final int fragment_container_view_tag = 0x7f0a0418;
    public static final int fruits;
    public static final int ghost_view = 0x7f0a0432;
    public static final int ghost_view_holder = 0x7f0a0433;
    public static final int goldRate1;
    public static final int gone = 0x7f0a043b;
    public static final int group_divider = 0x7f0a0444;
    public static final int guideline = 0x7f0a0452;
    public static final int header_title = 0x7f0a0463;
    public static final int home = 0x7f0a0474;
    public static final int honorRequest = 0x7f0a047a;
    public static final int horizontal = 0x7f0a047c;
    public static final int icon = 0x7f0a0489;
    public static final int icon_empty;
    public static final int icon_group = 0x7f0a048e;
    public static final int ignore = 0x7f0a049a;
    public static final int ignoreRequest = 0x7f0a049b;
    public static final int image = 0x7f0a049c;
    public static final int imageView = 0x7f0a04a0;
    public static final int imgg1 = 0x7f0a04eb;
    public static final int info = 0x7f0a04f8;
    public static final int invisible = 0x7f0a0522;
    public static final int inward = 0x7f0a0525;
    public static final int ironRate1;
    public static final int italic = 0x7f0a0529;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0533;
    public static final int jumpToEnd = 0x7f0a0546;
    public static final int jumpToStart = 0x7f0a0547;
    public static final int labeled = 0x7f0a055c;
    public static final int layout = 0x7f0a056f;
    /**
     * layout is a constant (0x7f0a056f), while layout1 is a blank final set to 0x7f0a0570. They
     * are separate fields with separate values, so using one in place of the other still compiles
     * but names a different id.
     */
    public static final int layout1;
    public static final int layout_ad = 0x7f0a0573;
    public static final int layout_ad_material_view = 0x7f0a0574;
    public static final int layout_banner = 0x7f0a0578;
    public static final int layout_banner_material_view = 0x7f0a0579;
    /**
     * In this layout_ group the fields alternate between constants (layout_menu, layout_top) and
     * blank finals (layout_bottom, layout_in_app, layout_progress, layout_warning). Before moving
     * any of them into a switch, check which kind it is.
     */
    public static final int layout_bottom;
    public static final int layout_in_app;
    public static final int layout_menu = 0x7f0a0581;
    public static final int layout_progress;
    public static final int layout_top = 0x7f0a058e;
    public static final int layout_warning;
    public static final int left = 0x7f0a0594;
    public static final int leftToRight = 0x7f0a0595;
    public static final int left_to_right = 0x7f0a0598;
    public static final int line1 = 0x7f0a05a6;
    public static final int line3 = 0x7f0a05a7;
    public static final int linear = 0x7f0a0613;
    public static final int listItems;
    public static final int listMode = 0x7f0a061e;
    public static final int list_item = 0x7f0a0624;
    public static final int manage_lay = 0x7f0a0665;
    /**
     * The three market_and_material fields and market_name1 are blank finals, assigned 0x7f0a066a
     * through 0x7f0a066d in the static block. market_name12 just below is a constant at
     * 0x7f0a066e, so the five read as a consecutive run of numbers but split across both forms.
     */
    public static final int market_and_material;
    public static final int market_and_material_monthly;
    public static final int market_and_material_weekly;
    public static final int market_name1;
    public static final int market_name12 = 0x7f0a066e;
    public static final int masked = 0x7f0a0675;
    public static final int material_clock_display = 0x7f0a067f;
    public static final int material_clock_face = 0x7f0a0681;
    public static final int material_clock_hand = 0x7f0a0682;
    public static final int material_clock_period_am_button = 0x7f0a0684;
    public static final int material_clock_period_pm_button = 0x7f0a0685;
    public static final int material_clock_period_toggle = 0x7f0a0686;
    public static final int material_hour_text_input = 0x7f0a0687;
    public static final int material_hour_tv = 0x7f0a0688;
    public static final int material_label = 0x7f0a0689;
    public static final int material_minute_text_input = 0x7f0a068a;
    public static final int material_minute_tv = 0x7f0a068b;
    public static final int material_textinput_timepicker = 0x7f0a068c;
    public static final int material_timepicker_cancel_button = 0x7f0a068d;
    public static final int material_timepicker_container = 0x7f0a068e;
    public static final int material_timepicker_mode_button = 0x7f0a068f;
    public static final int material_timepicker_ok_button = 0x7f0a0690;
    public static final int material_timepicker_view = 0x7f0a0691;
    public static final int material_value_index = 0x7f0a0692;
    public static final int message = 0x7f0a069d;
    public static final int middle = 0x7f0a06a0;
    public static final int mini = 0x7f0a06a3;
    public static final int month_grid = 0x7f0a06c2;
    public static final int month_navigation_bar = 0x7f0a06c3;
    public static final int month_navigation_fragment_toggle = 0x7f0a06c4;
    public static final int month_navigation_next = 0x7f0a06c5;
    public static final int month_navigation_previous = 0x7f0a06c6;
    public static final int month_title = 0x7f0a06c9;
    public static final int motion_base = 0x7f0a06d4;
    public static final int mtrl_anchor_parent = 0x7f0a06da;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a06db;
    public static final int mtrl_calendar_days_of_week = 0x7f0a06dc;
    public static final int mtrl_calendar_frame = 0x7f0a06dd;
    public static final int mtrl_calendar_main_pane = 0x7f0a06de;
    public static final int mtrl_calendar_months = 0x7f0a06df;
    public static final int mtrl_calendar_selection_frame = 0x7f0a06e0;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a06e1;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a06e2;
    public static final int mtrl_card_checked_layer_id = 0x7f0a06e3;
    public static final int mtrl_child_content_container = 0x7f0a06e4;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a06e5;
    public static final int mtrl_motion_snapshot_view = 0x7f0a06e6;
    public static final int mtrl_picker_fullscreen = 0x7f0a06e7;
    public static final int mtrl_picker_header = 0x7f0a06e8;
    public static final int mtrl_picker_header_selection_text = 0x7f0a06e9;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a06ea;
    public static final int mtrl_picker_header_toggle = 0x7f0a06eb;
    public static final int mtrl_picker_text_input_date = 0x7f0a06ec;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a06ed;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a06ee;
    public static final int mtrl_picker_title_text = 0x7f0a06ef;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a06f0;
    public static final int multiply = 0x7f0a06f1;
    public static final int name_text_lay = 0x7f0a0703;
    public static final int navigation_bar_item_icon_view = 0x7f0a0738;
    public static final int navigation_bar_item_labels_group = 0x7f0a0739;
    public static final int navigation_bar_item_large_label_view = 0x7f0a073a;
    public static final int navigation_bar_item_small_label_view = 0x7f0a073b;
    public static final int navigation_header_container = 0x7f0a073d;
    /**
     * Blank final, assigned 0x7f0a075f. It lies below none (0x7f0a076f) even though it is declared
     * just above it, which follows the case-sensitive name order rather than any numeric pattern.
     */
    public static final int noData;
    public static final int none = 0x7f0a076f;
    public static final int normal = 0x7f0a0770;
    public static final int notification_background = 0x7f0a0780;
    public static final int notification_main_column = 0x7f0a0781;
    public static final int notification_main_column_container = 0x7f0a0782;
    public static final int off = 0x7f0a078e;
    public static final int oil;
    public static final int on = 0x7f0a079d;
    public static final int outline = 0x7f0a07cb;
    public static final int outward = 0x7f0a07cc;
    public static final int packed = 0x7f0a07d3;
    public static final int pager;
    public static final int parallax = 0x7f0a07d8;
    public static final int parent = 0x7f0a07d9;
    public static final int parentPanel = 0x7f0a07dc;
    public static final int parentRelative = 0x7f0a07dd;
    public static final int parent_matrix = 0x7f0a07e0;
    public static final int password_toggle = 0x7f0a07e6;
    public static final int path = 0x7f0a07e7;
    public static final int pathRelative = 0x7f0a07e8;
    public static final int percent = 0x7f0a07fa;
    public static final int permission_cancel = 0x7f0a07fb;
    public static final int permission_ok = 0x7f0a07fc;
    public static final int petrolRate1;
    public static final int pin = 0x7f0a080e;
    public static final int position = 0x7f0a0833;
    public static final int postLayout = 0x7f0a0835;
    /**
     * The product_ fields mix both forms: product_name_text, product_spinner and product_unit_text
     * are blank finals set to 0x7f0a088f, 0x7f0a0890 and 0x7f0a0892. product_spinner1 is a
     * constant at 0x7f0a0891, so the numbers interleave across the two kinds.
     */
    public static final int product_name_text;
    public static final int product_spinner;
    public static final int product_spinner1 = 0x7f0a0891;
    public static final int product_unit_text;
    public static final int progressBar;
    public static final int progress_circular = 0x7f0a08aa;
    public static final int progress_horizontal = 0x7f0a08ab;
    public static final int radial = 0x7f0a08cc;
    public static final int radio = 0x7f0a08cd;
    public static final int rectangles = 0x7f0a08f6;
    public static final int restart = 0x7f0a0923;
    public static final int reverse = 0x7f0a0929;
    public static final int reverseSawtooth = 0x7f0a092a;
    public static final int right = 0x7f0a0931;
    public static final int rightToLeft = 0x7f0a0932;
    public static final int right_icon = 0x7f0a0935;
    public static final int right_side = 0x7f0a0936;
    public static final int right_to_left = 0x7f0a0937;
    public static final int rounded = 0x7f0a0943;
    public static final int row_index_key = 0x7f0a0945;
    public static final int save_non_transition_alpha = 0x7f0a0954;
    public static final int save_overlay_view = 0x7f0a0955;
    public static final int saveit = 0x7f0a0957;
    public static final int sawtooth = 0x7f0a0958;
    public static final int scale = 0x7f0a0959;
    public static final int scale_down = 0x7f0a095a;
    public static final int screen = 0x7f0a095d;
    public static final int scrollIndicatorDown = 0x7f0a095f;
    public static final int scrollIndicatorUp = 0x7f0a0960;
    /**
     * scrollView is a blank final (0x7f0a0961) and scroll_view is a constant (0x7f0a0966). The
     * names differ only in case and underscore and map to different numbers, so a mix-up compiles
     * silently.
     */
    public static final int scrollView;
    public static final int scroll_view = 0x7f0a0966;
    public static final int scrollable = 0x7f0a0967;
    /**
     * Blank final set to 0x7f0a0968, just before the constant search_badge at 0x7f0a0969. It is
     * the only search-prefixed field here not fixed at compile time.
     */
    public static final int search;
    public static final int search_badge = 0x7f0a0969;
    public static final int search_bar = 0x7f0a096a;
    public static final int search_button = 0x7f0a096d;
    public static final int search_close_btn = 0x7f0a096f;
    public static final int search_edit_frame = 0x7f0a0971;
    public static final int search_go_btn = 0x7f0a0972;
    public static final int search_mag_icon = 0x7f0a0977;
    public static final int search_plate = 0x7f0a0978;
    public static final int search_src_text = 0x7f0a0979;
    public static final int search_voice_btn = 0x7f0a097a;
    public static final int select_dialog_listview = 0x7f0a0985;
    public static final int selected = 0x7f0a098a;
    public static final int selection_type = 0x7f0a098b;
    public static final int shortcut = 0x7f0a09b0;
    public static final int silverRate1;
    public static final int sin = 0x7f0a09bc;
    public static final int slide = 0x7f0a09c9;
    public static final int snackbar_action = 0x7f0a09d5;
    public static final int snackbar_text = 0x7f0a09d6;
    public static final int spacer = 0x7f0a09e2;
    public static final int special_effects_controller_view_tag = 0x7f0a09e5;
    public static final int spline = 0x7f0a09f1;
    public static final int split_action_bar = 0x7f0a09f2;
    public static final int spread = 0x7f0a09f3;
    public static final int spread_inside = 0x7f0a09f4;
    public static final int square = 0x7f0a09f6;
    public static final int src_atop = 0x7f0a09f7;
    public static final int src_in = 0x7f0a09f8;
    public static final int src_over = 0x7f0a09f9;
    public static final int standard = 0x7f0a09fb;
    public static final int start = 0x7f0a09fc;
    public static final int startHorizontal = 0x7f0a09ff;
    public static final int startToEnd = 0x7f0a0a01;
    public static final int startVertical = 0x7f0a0a02;
    /**
     * Blank final, assigned 0x7f0a0a03 in the static block, one above startVertical at 0x7f0a0a02.
     */
    public static final int start_date;
    public static final int staticLayout = 0x7f0a0a11;
    public static final int staticPostLayout = 0x7f0a0a12;
    public static final int stop = 0x7f0a0a1a;
    public static final int stretch = 0x7f0a0a1d;
    public static final int submenuarrow = 0x7f0a0a1f;
    public static final int submit_area = 0x7f0a0a22;
    public static final int submit_button;
    public static final int swap = 0x7f0a0a2f;
    /**
     * The blank finals swipe_refresh_layout, tab, tab_header and tab_layout get 0x7f0a0a32,
     * 0x7f0a0a3b, 0x7f0a0a3e and 0x7f0a0a3f. Among them sits tabMode, a constant at 0x7f0a0a3c.
     */
    public static final int swipe_refresh_layout;
    public static final int switch_btn = 0x7f0a0a34;
    public static final int tab;
    public static final int tabMode = 0x7f0a0a3c;
    public static final int tab_header;
    public static final int tab_layout;
    public static final int tag_accessibility_actions = 0x7f0a0a45;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0a46;
    public static final int tag_accessibility_heading = 0x7f0a0a47;
    public static final int tag_accessibility_pane_title = 0x7f0a0a48;
    public static final int tag_on_apply_window_listener = 0x7f0a0a49;
    public static final int tag_on_receive_content_listener = 0x7f0a0a4a;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0a4b;
    public static final int tag_screen_reader_focusable = 0x7f0a0a4c;
    public static final int tag_state_description = 0x7f0a0a4d;
    public static final int tag_transition_group = 0x7f0a0a4e;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0a4f;
    public static final int tag_unhandled_key_listeners = 0x7f0a0a50;
    public static final int tag_window_insets_animation_callback = 0x7f0a0a51;
    public static final int text = 0x7f0a0a66;
    /**
     * text (0x7f0a0a66) and text2 (0x7f0a0a68) are constants, while text1 between them is a blank
     * final set to 0x7f0a0a67. The three read as one run of numbers, but text1 alone is resolved
     * at run time.
     */
    public static final int text1;
    public static final int text2 = 0x7f0a0a68;
    public static final int textSpacerNoButtons = 0x7f0a0a75;
    public static final int textSpacerNoTitle = 0x7f0a0a76;
    public static final int text_content;
    public static final int text_heading;
    public static final int text_in_app;
    public static final int text_input_end_icon = 0x7f0a0aa1;
    public static final int text_input_error_icon = 0x7f0a0aa2;
    public static final int text_input_start_icon = 0x7f0a0aa3;
    public static final int text_no = 0x7f0a0aa9;
    public static final int text_ok;
    public static final int text_title1 = 0x7f0a0abf;
    public static final int text_yes = 0x7f0a0ada;
    public static final int textinput_counter = 0x7f0a0add;
    public static final int textinput_error = 0x7f0a0ade;
    public static final int textinput_helper_text = 0x7f0a0adf;
    public static final int textinput_placeholder = 0x7f0a0ae0;
    public static final int textinput_prefix_text = 0x7f0a0ae1;
    public static final int textinput_suffix_text = 0x7f0a0ae2;
    public static final int thaniyam;
    public static final int thinWorm = 0x7f0a0aef;
    public static final int time = 0x7f0a0afa;
    /**
     * Blank final assigned 0x7f0a0b0a, directly below titleDividerNoCustom at 0x7f0a0b0b, which is
     * a constant.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 0x7f0a0b0b;
    public static final int title_template = 0x7f0a0b10;
    public static final int toolbar;
    public static final int top = 0x7f0a0b2e;
    public static final int topPanel = 0x7f0a0b31;
    public static final int top_to_bottom = 0x7f0a0b36;
    public static final int total_registration = 0x7f0a0b3d;
    public static final int touch_outside = 0x7f0a0b3e;
    public static final int transition_current_scene = 0x7f0a0b47;
    public static final int transition_layout_save = 0x7f0a0b48;
    public static final int transition_position = 0x7f0a0b49;
    public static final int transition_scene_layoutid_cache = 0x7f0a0b4a;
    public static final int transition_transform = 0x7f0a0b4b;
    public static final int triangle = 0x7f0a0b4c;
    public static final int txt = 0x7f0a0b9a;
    public static final int txtfd = 0x7f0a0c1c;
    public static final int unchecked = 0x7f0a0c2b;
    public static final int uniform = 0x7f0a0c2e;
    public static final int unlabeled = 0x7f0a0c30;
    public static final int up = 0x7f0a0c31;
    public static final int veg;
    public static final int vegitable_name;
    public static final int vegitables_List;
    public static final int version_txt = 0x7f0a0c5c;
    public static final int vertical = 0x7f0a0c5e;
    public static final int view = 0x7f0a0c61;
    public static final int view_offset_helper = 0x7f0a0c6d;
    public static final int view_tree_lifecycle_owner = 0x7f0a0c74;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0c76;
    public static final int view_tree_view_model_store_owner = 0x7f0a0c77;
    public static final int views = 0x7f0a0c79;
    public static final int visible = 0x7f0a0c7e;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0c7f;
    /**
     * The three warning_ fields are blank finals, set to 0x7f0a0c83, 0x7f0a0c85 and 0x7f0a0c86 in
     * the static block, so they cannot serve as case labels.
     */
    public static final int warning_imageView;
    public static final int warning_text;
    public static final int warning_text_click;
    /**
     * web and webview_share are blank finals assigned 0x7f0a0c87 and 0x7f0a0c8d. They are declared
     * before withinBounds (0x7f0a0ca0), which keeps the numbers rising in name order.
     */
    public static final int web;
    public static final int webview_share;
    public static final int withinBounds = 0x7f0a0ca0;
    public static final int worm = 0x7f0a0ca9;
    public static final int wrap = 0x7f0a0caa;
    public static final int wrap_content = 0x7f0a0cab;
    /**
     * The last declared field, a constant at 0x7f0a0cc8, is the largest value written in this
     * class.
     */
    public static final int zoomable_view = 0x7f0a0cc8;

    static {
        // Runs once, when the class is initialized, and gives each blank final its only value.
        // Java rejects the class at compile time if a blank final is left unassigned here or
        // assigned twice, so adding or removing a blank field requires a matching change in this
        // block. Reading a constant field from another class uses the inlined number and does not
        // start initialization; reading a blank final does.
        action_info = 0x7f0a006d;
        action_share = 0x7f0a007b;
        appCompatSpinner = 0x7f0a00fe;
        buttonPanel1 = 0x7f0a01b0;
        buttonPanel2 = 0x7f0a01b1;
        changeDate = 0x7f0a0220;
        date_limit_text = 0x7f0a02c4;
        dieselRate1 = 0x7f0a0305;
        end_date = 0x7f0a03ac;
        // Sets first to 0x7f0a03f8, which lies between filled (0x7f0a03f1) and fixed (0x7f0a0404).
        first = 0x7f0a03f8;
        flowers = 0x7f0a040f;
        fruits = 0x7f0a0423;
        goldRate1 = 0x7f0a043a;
        icon_empty = 0x7f0a048c;
        ironRate1 = 0x7f0a0527;
        layout1 = 0x7f0a0570;
        layout_bottom = 0x7f0a057a;
        layout_in_app = 0x7f0a057f;
        layout_progress = 0x7f0a0586;
        layout_warning = 0x7f0a0592;
        listItems = 0x7f0a061c;
        market_and_material = 0x7f0a066a;
        market_and_material_monthly = 0x7f0a066b;
        market_and_material_weekly = 0x7f0a066c;
        market_name1 = 0x7f0a066d;
        noData = 0x7f0a075f;
        oil = 0x7f0a0794;
        // Sets pager to 0x7f0a07d6, just below parallax at 0x7f0a07d8.
        pager = 0x7f0a07d6;
        petrolRate1 = 0x7f0a0801;
        product_name_text = 0x7f0a088f;
        product_spinner = 0x7f0a0890;
        product_unit_text = 0x7f0a0892;
        progressBar = 0x7f0a08a4;
        scrollView = 0x7f0a0961;
        search = 0x7f0a0968;
        silverRate1 = 0x7f0a09b9;
        start_date = 0x7f0a0a03;
        submit_button = 0x7f0a0a23;
        swipe_refresh_layout = 0x7f0a0a32;
        tab = 0x7f0a0a3b;
        tab_header = 0x7f0a0a3e;
        tab_layout = 0x7f0a0a3f;
        // Fills the slot between the constants text (0x7f0a0a66) and text2 (0x7f0a0a68) with
        // 0x7f0a0a67.
        text1 = 0x7f0a0a67;
        text_content = 0x7f0a0a94;
        text_heading = 0x7f0a0a9e;
        text_in_app = 0x7f0a0aa0;
        text_ok = 0x7f0a0aad;
        thaniyam = 0x7f0a0aeb;
        title = 0x7f0a0b0a;
        toolbar = 0x7f0a0b25;
        veg = 0x7f0a0c57;
        vegitable_name = 0x7f0a0c58;
        vegitables_List = 0x7f0a0c59;
        warning_imageView = 0x7f0a0c83;
        warning_text = 0x7f0a0c85;
        warning_text_click = 0x7f0a0c86;
        web = 0x7f0a0c87;
        // Final assignment. Once this block completes, every blank final holds its number, and
        // later reads from any class see these values.
        webview_share = 0x7f0a0c8d;
    }
}
