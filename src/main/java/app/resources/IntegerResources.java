/*
 * Holds int constants, one for each named integer resource entry, for code that reads those values
 * at run time. The values are compile-time constants, so the compiler copies them into any class
 * that references them. After a value here changes, those classes must be recompiled to see it.
 */
package app.resources;

public abstract class IntegerResources {
    /**
     * Each initializer here is a constant expression, so reading the field does not load this
     * class.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_tooltipAnimTime = 2131427336;
    public static final int design_snackbar_text_max_lines = 2131427338;
    public static final int design_tab_indicator_anim_duration_ms = 2131427339;
    public static final int hide_password_duration = 2131427346;
    public static final int m3_btn_anim_delay_ms = 2131427348;
    public static final int m3_btn_anim_duration_ms = 2131427349;
    public static final int m3_card_anim_delay_ms = 2131427350;
    public static final int m3_card_anim_duration_ms = 2131427351;
    public static final int m3_chip_anim_duration = 2131427352;
    public static final int m3_sys_motion_duration_long1 = 2131427357;
    public static final int m3_sys_motion_duration_long2 = 2131427358;
    public static final int m3_sys_motion_duration_medium1 = 2131427361;
    public static final int m3_sys_motion_duration_medium2 = 2131427362;
    public static final int m3_sys_motion_duration_short1 = 2131427365;
    public static final int m3_sys_motion_duration_short2 = 2131427366;
    public static final int m3_sys_motion_path = 2131427369;
    public static final int material_motion_duration_long_1 = 2131427376;
    public static final int material_motion_duration_long_2 = 2131427377;
    public static final int material_motion_duration_medium_1 = 2131427378;
    public static final int material_motion_duration_medium_2 = 2131427379;
    public static final int material_motion_duration_short_1 = 2131427380;
    public static final int material_motion_duration_short_2 = 2131427381;
    public static final int material_motion_path = 2131427382;
    public static final int mtrl_badge_max_character_count = 2131427388;
    public static final int mtrl_btn_anim_delay_ms = 2131427389;
    public static final int mtrl_btn_anim_duration_ms = 2131427390;
    public static final int mtrl_calendar_header_orientation = 2131427391;
    public static final int mtrl_calendar_selection_text_lines = 2131427392;
    public static final int mtrl_calendar_year_selector_span = 2131427393;
    public static final int mtrl_card_anim_delay_ms = 2131427394;
    public static final int mtrl_card_anim_duration_ms = 2131427395;
    public static final int mtrl_chip_anim_duration = 2131427396;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427405;
    public static final int mtrl_view_gone = 2131427406;
    public static final int mtrl_view_invisible = 2131427407;
    public static final int mtrl_view_visible = 2131427408;
    /**
     * Left without an initializer and assigned in the static block, so this field is not a
     * compile-time constant. Callers read it at run time, and that read first runs this class's
     * static initialization.
     */
    public static final int reachabilityPingPort;
    public static final int show_password_duration = 2131427412;
    public static final int status_bar_notification_info_maxnum = 2131427413;

    static {
        // Runs once, when the class initializes, before any caller can read the field.
        reachabilityPingPort = 2131427411;
    }
}
