/*
 * Holds the integer ids of layout resources as named constants, ordered by name with ascending
 * values. Some constants get their value where they are declared. The rest are blank finals that
 * the static block assigns when the class is initialized. Nothing else reads or changes any of
 * them.
 */
package b.a;

/** Layout resource ids. */
public final class LayoutIds {
    /**
     * Blank final, set in the static block, so it is not a compile-time constant: other classes
     * read it at run time, and the first read triggers this class's initialization.
     */
    public static final int abc_action_bar_title_item;
    /**
     * A compile-time constant: javac copies 2131361793 into the code that uses it, so changing
     * this value needs those callers to be recompiled.
     */
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    /**
     * The abc_ names take consecutive values from 2131361792 to 2131361819, one per name, so a
     * value that is out of place would break that sequence.
     */
    public static final int abc_screen_content_include = 2131361812;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131361818;
    public static final int abc_tooltip;
    /**
     * The values jump from 2131361819 to 2131361889 here and still have gaps after this, so this
     * group is not a contiguous range.
     */
    public static final int custom_dialog = 2131361889;
    public static final int notification_action = 2131361900;
    public static final int notification_action_tombstone = 2131361901;
    public static final int notification_template_custom_big = 2131361908;
    public static final int notification_template_icon_group = 2131361909;
    public static final int notification_template_part_chronometer = 2131361913;
    public static final int notification_template_part_time = 2131361914;
    public static final int select_dialog_item_material = 2131361915;
    public static final int select_dialog_multichoice_material = 2131361916;
    public static final int select_dialog_singlechoice_material = 2131361917;
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Java requires each blank final to be assigned exactly once before initialization ends,
        // so leaving out any line in this block fails to compile.
        abc_action_bar_title_item = 2131361792;
        abc_action_menu_item_layout = 2131361794;
        abc_action_menu_layout = 2131361795;
        abc_action_mode_close_item_material = 2131361797;
        abc_cascading_menu_item_layout = 2131361803;
        abc_dialog_title_material = 2131361804;
        abc_expanded_menu_layout = 2131361805;
        abc_list_menu_item_checkbox = 2131361806;
        abc_list_menu_item_icon = 2131361807;
        abc_list_menu_item_layout = 2131361808;
        abc_list_menu_item_radio = 2131361809;
        abc_popup_menu_header_item_layout = 2131361810;
        abc_popup_menu_item_layout = 2131361811;
        abc_screen_simple = 2131361813;
        abc_screen_simple_overlay_action_mode = 2131361814;
        abc_screen_toolbar = 2131361815;
        abc_search_dropdown_item_icons_2line = 2131361816;
        abc_search_view = 2131361817;
        abc_tooltip = 2131361819;
        // 2131361918 is the largest id in the class.
        support_simple_spinner_dropdown_item = 2131361918;
    }
}
