package android.support.v7.appcompat;

/**
 * 类名称：R$layout
 */
public final class R$layout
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
    public R$layout()
    {
    }
}
