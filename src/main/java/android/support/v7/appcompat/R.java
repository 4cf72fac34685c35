package android.support.v7.appcompat;

public final class R
{
    public static final class layout
    {

        /**
         * Fields given a value in the static block below are not compile-time constants. Other classes
         * read them when this class is initialised and never inline them, so changing one needs no
         * recompile of its users.
         */
        public static final int abc_action_bar_title_item;
        /**
         * Fields given a value here are compile-time constants. javac copies the number into every
         * class that uses them, so changing it means rebuilding all of those classes.
         */
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout;
        public static final int abc_action_menu_layout;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = 2130903049;
        public static final int abc_alert_dialog_material = 2130903050;
        public static final int abc_dialog_title_material;
        public static final int abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = 2130903059;
        public static final int abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view;
        public static final int abc_select_dialog_material = 2130903065;
        /**
         * The numbers are not contiguous here: 2130903065 is followed by 2130903071. Values must match
         * the layout entries in the packaged resource table, not a simple count.
         */
        public static final int notification_media_action;
        public static final int notification_media_cancel_action = 2130903072;
        public static final int notification_template_big_media;
        public static final int notification_template_big_media_narrow;
        public static final int notification_template_lines = 2130903075;
        public static final int notification_template_media;
        public static final int notification_template_part_chronometer = 2130903077;
        public static final int notification_template_part_time = 2130903078;
        public static final int select_dialog_item_material = 2130903079;
        public static final int select_dialog_multichoice_material = 2130903080;
        public static final int select_dialog_singlechoice_material = 2130903081;
        public static final int support_simple_spinner_dropdown_item;

        /**
         * Every value assigned here must be unique among the layout IDs. Two fields with the same
         * number would load the same layout.
         */
        static
        {
            // 2130903040 is 0x7F030000 in hex. The top byte is the package, the next byte is the type,
            // and the low 16 bits are the entry index. This block continues those indices.
            abc_action_bar_title_item = 2130903040;
            abc_action_menu_item_layout = 2130903043;
            abc_action_menu_layout = 2130903044;
            abc_action_mode_close_item_material = 2130903046;
            abc_activity_chooser_view = 2130903047;
            abc_activity_chooser_view_list_item = 2130903048;
            abc_dialog_title_material = 2130903051;
            abc_expanded_menu_layout = 2130903052;
            abc_list_menu_item_checkbox = 2130903053;
            abc_list_menu_item_icon = 2130903054;
            abc_list_menu_item_layout = 2130903055;
            abc_list_menu_item_radio = 2130903056;
            abc_popup_menu_header_item_layout = 2130903057;
            abc_popup_menu_item_layout = 2130903058;
            abc_screen_simple = 2130903060;
            abc_screen_simple_overlay_action_mode = 2130903061;
            abc_screen_toolbar = 2130903062;
            abc_search_dropdown_item_icons_2line = 2130903063;
            abc_search_view = 2130903064;
            notification_media_action = 2130903071;
            notification_template_big_media = 2130903073;
            notification_template_big_media_narrow = 2130903074;
            notification_template_media = 2130903076;
            support_simple_spinner_dropdown_item = 2130903082;
        }

        /**
         * Holds only static fields. The public constructor creates nothing useful.
         */
        public layout()
        {
        }
    }

    public static final class string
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

        public string()
        {
        }
    }
}
