package android.support.v7.appcompat;

/**
 * 类名称：R$string
 */
public final class R$string
{

    /**
     * Every ID here shares the prefix 2131165184 (0x7F070000), a different type byte from the
     * layout IDs, so a string ID cannot match a layout ID.
     */
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int abc_action_bar_home_description_format = 2131165185;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    /**
     * Assigned in the static block rather than here. It is read at run time and not inlined into
     * calling classes.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int abc_action_mode_done = 2131165189;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off = 2131165192;
    public static final int abc_capital_on = 2131165193;
    /**
     * The font family entries sit at indices 83 to 94 (for example 2131165267 minus 2131165184 is
     * 83), after the search entries at 10 to 18. Declaration order says nothing about ID order.
     */
    public static final int abc_font_family_body_1_material = 2131165267;
    public static final int abc_font_family_body_2_material = 2131165268;
    public static final int abc_font_family_button_material = 2131165269;
    public static final int abc_font_family_caption_material = 2131165270;
    public static final int abc_font_family_display_1_material = 2131165271;
    public static final int abc_font_family_display_2_material = 2131165272;
    public static final int abc_font_family_display_3_material = 2131165273;
    public static final int abc_font_family_display_4_material = 2131165274;
    public static final int abc_font_family_headline_material = 2131165275;
    public static final int abc_font_family_menu_material = 2131165276;
    public static final int abc_font_family_subhead_material = 2131165277;
    public static final int abc_font_family_title_material = 2131165278;
    public static final int abc_search_hint = 2131165194;
    public static final int abc_searchview_description_clear = 2131165195;
    public static final int abc_searchview_description_query = 2131165196;
    public static final int abc_searchview_description_search = 2131165197;
    public static final int abc_searchview_description_submit = 2131165198;
    public static final int abc_searchview_description_voice = 2131165199;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 2131165202;
    public static final int search_menu_title = 2131165223;
    public static final int status_bar_notification_info_overflow;

    /**
     * Each assignment must give the same number the resource table holds for that name. A mismatch
     * would make lookups return a different string or fail.
     */
    static
    {
        abc_action_bar_up_description = 2131165187;
        abc_activity_chooser_view_see_all = 2131165190;
        abc_activitychooserview_choose_application = 2131165191;
        abc_shareactionprovider_share_with = 2131165200;
        abc_shareactionprovider_share_with_application = 2131165201;
        status_bar_notification_info_overflow = 2131165224;
    }

    public R$string()
    {
    }
}
