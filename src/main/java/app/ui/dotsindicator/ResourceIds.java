/*
 * Groups named int constants as static fields of an abstract class that holds nothing else. Every
 * field but dot is a compile-time constant, so any class reading one has the number copied in when
 * it is compiled, and changing a value means recompiling those readers. dot alone is a blank final
 * set in the static initializer, so it is read at run time and its first read triggers class
 * initialization. The names run in ASCII order and the values rise strictly with them, so every
 * value is distinct and maps back to one name.
 */
package app.ui.dotsindicator;

public abstract class ResourceIds {

    /**
     * Values start here and climb by one through the accessibility_custom_action entries, from
     * 2131361816 to 2131361848.
     */
    public static final int accessibility_action_clickable_span = 2131361816;

    public static final int accessibility_custom_action_0 = 2131361817;

    public static final int accessibility_custom_action_1 = 2131361818;

    /**
     * Ordering is by string, not by the numeric suffix: _10 through _19 sit between _1 and _2, and
     * their values follow that textual order.
     */
    public static final int accessibility_custom_action_10 = 2131361819;

    public static final int accessibility_custom_action_11 = 2131361820;

    public static final int accessibility_custom_action_12 = 2131361821;

    public static final int accessibility_custom_action_13 = 2131361822;

    public static final int accessibility_custom_action_14 = 2131361823;

    public static final int accessibility_custom_action_15 = 2131361824;

    public static final int accessibility_custom_action_16 = 2131361825;

    public static final int accessibility_custom_action_17 = 2131361826;

    public static final int accessibility_custom_action_18 = 2131361827;

    public static final int accessibility_custom_action_19 = 2131361828;

    public static final int accessibility_custom_action_2 = 2131361829;

    public static final int accessibility_custom_action_20 = 2131361830;

    public static final int accessibility_custom_action_21 = 2131361831;

    public static final int accessibility_custom_action_22 = 2131361832;

    public static final int accessibility_custom_action_23 = 2131361833;

    public static final int accessibility_custom_action_24 = 2131361834;

    public static final int accessibility_custom_action_25 = 2131361835;

    public static final int accessibility_custom_action_26 = 2131361836;

    public static final int accessibility_custom_action_27 = 2131361837;

    public static final int accessibility_custom_action_28 = 2131361838;

    public static final int accessibility_custom_action_29 = 2131361839;

    public static final int accessibility_custom_action_3 = 2131361840;

    public static final int accessibility_custom_action_30 = 2131361841;

    public static final int accessibility_custom_action_31 = 2131361842;

    public static final int accessibility_custom_action_4 = 2131361843;

    public static final int accessibility_custom_action_5 = 2131361844;

    public static final int accessibility_custom_action_6 = 2131361845;

    public static final int accessibility_custom_action_7 = 2131361846;

    public static final int accessibility_custom_action_8 = 2131361847;

    public static final int accessibility_custom_action_9 = 2131361848;

    /**
     * The values are not contiguous across the list: after accessibility_custom_action_9 at
     * 2131361848, the next value is 2131361853.
     */
    public static final int action_bar = 2131361853;

    public static final int action_bar_activity_content = 2131361854;

    public static final int action_bar_container = 2131361855;

    public static final int action_bar_root = 2131361856;

    public static final int action_bar_spinner = 2131361857;

    public static final int action_bar_subtitle = 2131361858;

    public static final int action_bar_title = 2131361859;

    public static final int action_container = 2131361860;

    public static final int action_context_bar = 2131361861;

    public static final int action_divider = 2131361862;

    public static final int action_image = 2131361863;

    public static final int action_menu_divider = 2131361864;

    public static final int action_menu_presenter = 2131361865;

    public static final int action_mode_bar = 2131361866;

    public static final int action_mode_bar_stub = 2131361867;

    public static final int action_mode_close_button = 2131361868;

    public static final int action_text = 2131361869;

    public static final int actions = 2131361870;

    public static final int activity_chooser_view_content = 2131361871;

    public static final int add = 2131361879;

    public static final int alertTitle = 2131361891;

    public static final int async = 2131361910;

    public static final int blocking = 2131361942;

    public static final int buttonPanel = 2131362038;

    public static final int checkbox = 2131362129;

    public static final int checked = 2131362132;

    public static final int chronometer = 2131362136;

    public static final int content = 2131362196;

    public static final int contentPanel = 2131362197;

    public static final int custom = 2131362212;

    public static final int customPanel = 2131362213;

    public static final int decor_content_parent = 2131362220;

    public static final int default_activity_button = 2131362221;

    public static final int dialog_button = 2131362235;


    /**
     * Declared without an initializer, so it is a blank final rather than a constant variable:
     * other classes cannot inline it, and it cannot serve as a switch case label. Recompiling this
     * class alone is enough to change the value its readers see.
     */
    public static final int dot;

    public static final int edit_query = 2131362285;

    public static final int expand_activities_button = 2131362357;

    public static final int expanded_menu = 2131362359;

    public static final int forever = 2131362384;

    public static final int group_divider = 2131362438;

    public static final int home = 2131362468;

    public static final int icon = 2131362485;

    public static final int icon_group = 2131362487;

    public static final int image = 2131362494;

    public static final int info = 2131362531;

    public static final int italic = 2131362557;

    public static final int item_touch_helper_previous_elevation = 2131362559;


    /**
     * line1 and line3 take consecutive values, 2131362591 and 2131362592, with nothing declared
     * between them.
     */
    public static final int line1 = 2131362591;

    public static final int line3 = 2131362592;

    /**
     * listMode sorts before list_item because uppercase M comes before the underscore in ASCII;
     * the values keep that order, 2131362594 then 2131362602.
     */
    public static final int listMode = 2131362594;

    public static final int list_item = 2131362602;


    public static final int message = 2131362653;


    public static final int multiply = 2131362741;

    public static final int none = 2131362761;

    public static final int normal = 2131362762;

    public static final int notification_background = 2131362764;

    public static final int notification_main_column = 2131362765;

    public static final int notification_main_column_container = 2131362766;

    public static final int off = 2131362768;

    public static final int on = 2131362769;

    public static final int parentPanel = 2131362794;

    public static final int progress_circular = 2131362826;

    public static final int progress_horizontal = 2131362827;

    public static final int radio = 2131362831;

    public static final int right_icon = 2131362844;

    public static final int right_side = 2131362846;


    public static final int screen = 2131362904;

    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView take three consecutive values,
     * 2131362907 to 2131362909, matching their name order.
     */
    public static final int scrollIndicatorDown = 2131362907;

    public static final int scrollIndicatorUp = 2131362908;

    public static final int scrollView = 2131362909;

    public static final int search_badge = 2131362919;

    public static final int search_bar = 2131362920;

    public static final int search_button = 2131362921;

    public static final int search_close_btn = 2131362922;

    public static final int search_edit_frame = 2131362923;

    public static final int search_go_btn = 2131362924;

    public static final int search_mag_icon = 2131362925;

    public static final int search_plate = 2131362926;

    public static final int search_src_text = 2131362927;

    public static final int search_voice_btn = 2131362928;

    public static final int select_dialog_listview = 2131362937;

    public static final int shortcut = 2131362947;


    public static final int spacer = 2131362968;

    public static final int split_action_bar = 2131362976;

    public static final int spring_dot = 2131362980;


    public static final int src_atop = 2131362982;

    public static final int src_in = 2131362983;

    public static final int src_over = 2131362984;

    public static final int submenuarrow = 2131363010;

    public static final int submit_area = 2131363011;

    public static final int tabMode = 2131363049;

    public static final int tag_accessibility_actions = 2131363053;

    public static final int tag_accessibility_clickable_spans = 2131363054;

    public static final int tag_accessibility_heading = 2131363055;

    public static final int tag_accessibility_pane_title = 2131363056;

    public static final int tag_screen_reader_focusable = 2131363060;

    public static final int tag_transition_group = 2131363062;

    public static final int tag_unhandled_key_event_manager = 2131363063;

    public static final int tag_unhandled_key_listeners = 2131363064;

    public static final int text = 2131363066;

    /**
     * text2 sorts before textSpacerNoButtons since the digit 2 comes before uppercase S; their
     * values 2131363067 and 2131363070 keep that order.
     */
    public static final int text2 = 2131363067;

    public static final int textSpacerNoButtons = 2131363070;

    public static final int textSpacerNoTitle = 2131363071;

    public static final int time = 2131363190;

    public static final int title = 2131363191;

    /**
     * titleDividerNoCustom sorts before title_template because uppercase D comes before the
     * underscore, and its value 2131363192 is one below the next entry.
     */
    public static final int titleDividerNoCustom = 2131363192;

    public static final int title_template = 2131363193;

    public static final int topPanel = 2131363203;


    public static final int unchecked = 2131363298;

    public static final int uniform = 2131363299;

    public static final int up = 2131363302;

    public static final int worm_dot = 2131363399;

    public static final int wrap_content = 2131363401;

    static {
        // The only assignment to dot; a blank static final must be assigned exactly once here
        // before class initialization ends. Its value 2131362265 keeps the ascending order,
        // falling between dialog_button at 2131362235 and edit_query at 2131362285.
        dot = 2131362265;
    }
}
