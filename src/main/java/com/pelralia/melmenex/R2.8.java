package com.pelralia.melmenex;

/**
 * Every field below is a static final int set from a literal, so each is a constant expression.
 * javac copies the value into every class that reads it. Changing a number here does not reach
 * already compiled classes until they are rebuilt as well. Because they are constants, these
 * fields can appear in annotation element values and in switch case labels, where a plain static
 * int could not.
 */
public final class R2 {

    /**
     * Resource IDs for styles. In this block the values run from 0x33c9 to 0x346b, and no two
     * fields share a value. Any style ID added here must stay unique within this class.
     */
    public static final class style {
        /**
         * From here the values mostly rise by one per line, but not everywhere. Read each ID by
         * name and never compute it from a neighbour's value.
         */
        public static final int Widget_Design_TabLayout=0x000033c9;
        public static final int Widget_Design_TextInputEditText=0x000033ca;
        public static final int Widget_Design_TextInputLayout=0x000033cb;
        public static final int Widget_MaterialComponents_ActionBar_Primary=0x000033cc;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x000033cd;
        public static final int Widget_MaterialComponents_ActionBar_Solid=0x000033ce;
        public static final int Widget_MaterialComponents_ActionBar_Surface=0x000033cf;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x000033d0;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x000033d1;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x000033d2;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x000033d3;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x000033d4;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x000033d5;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x000033d6;
        public static final int Widget_MaterialComponents_Badge=0x000033d7;
        public static final int Widget_MaterialComponents_BottomAppBar=0x000033d8;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x000033d9;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x000033da;
        public static final int Widget_MaterialComponents_BottomNavigationView=0x000033db;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x000033dc;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x000033dd;
        public static final int Widget_MaterialComponents_BottomSheet=0x000033de;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=0x000033df;
        public static final int Widget_MaterialComponents_Button=0x000033e0;
        public static final int Widget_MaterialComponents_Button_Icon=0x000033e1;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=0x000033e2;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x000033e3;
        public static final int Widget_MaterialComponents_Button_TextButton=0x000033e4;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x000033e5;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x000033e6;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x000033e7;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x000033e8;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x000033e9;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x000033ea;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x000033eb;
        public static final int Widget_MaterialComponents_CardView=0x000033ec;
        public static final int Widget_MaterialComponents_CheckedTextView=0x000033ed;
        /**
         * Fields are listed by name, but the numbers follow a different order. ChipGroup (0x33f2)
         * comes before Chip_Action (0x33ee) in the listing, yet its value is one above Chip_Filter
         * (0x33f1). Adding or subtracting 1 from an ID to reach the next listed field gives the
         * wrong resource.
         */
        public static final int Widget_MaterialComponents_ChipGroup=0x000033f2;
        public static final int Widget_MaterialComponents_Chip_Action=0x000033ee;
        public static final int Widget_MaterialComponents_Chip_Choice=0x000033ef;
        public static final int Widget_MaterialComponents_Chip_Entry=0x000033f0;
        public static final int Widget_MaterialComponents_Chip_Filter=0x000033f1;
        public static final int Widget_MaterialComponents_CircularProgressIndicator=0x000033f3;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=0x000033f4;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=0x000033f5;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=0x000033f6;
        public static final int Widget_MaterialComponents_CollapsingToolbar=0x000033f7;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x000033f8;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x000033f9;
        public static final int Widget_MaterialComponents_CompoundButton_Switch=0x000033fa;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x000033fb;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x000033fc;
        public static final int Widget_MaterialComponents_FloatingActionButton=0x000033fd;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x000033fe;
        public static final int Widget_MaterialComponents_LinearProgressIndicator=0x000033ff;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x00003400;
        public static final int Widget_MaterialComponents_MaterialCalendar=0x00003401;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x00003402;
        /**
         * Same ordering split as the chip entries. DayTextView is 0x3406, which is one past
         * Day_Today (0x3405), although it is listed before Day_Invalid (0x3403).
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x00003406;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x00003403;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x00003404;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x00003405;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x00003407;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=0x00003408;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x00003409;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x0000340a;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x0000340b;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x0000340c;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x0000340d;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x0000340e;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x0000340f;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x00003410;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=0x00003411;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=0x00003412;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x00003413;
        /**
         * YearNavigationButton (0x3416) is listed before Year_Selected (0x3414) and Year_Today
         * (0x3415) but numbered after them.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=0x00003416;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x00003414;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x00003415;
        public static final int Widget_MaterialComponents_NavigationRailView=0x00003417;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored=0x00003418;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=0x00003419;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact=0x0000341a;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=0x0000341b;
        public static final int Widget_MaterialComponents_NavigationView=0x0000341c;
        public static final int Widget_MaterialComponents_PopupMenu=0x0000341d;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x0000341e;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x0000341f;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x00003420;
        public static final int Widget_MaterialComponents_ProgressIndicator=0x00003421;
        public static final int Widget_MaterialComponents_ShapeableImageView=0x00003422;
        public static final int Widget_MaterialComponents_Slider=0x00003423;
        public static final int Widget_MaterialComponents_Snackbar=0x00003424;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x00003425;
        public static final int Widget_MaterialComponents_Snackbar_TextView=0x00003426;
        public static final int Widget_MaterialComponents_TabLayout=0x00003427;
        public static final int Widget_MaterialComponents_TabLayout_Colored=0x00003428;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x00003429;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x0000342a;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x0000342b;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x0000342c;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x0000342d;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x0000342e;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x0000342f;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x00003430;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x00003431;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x00003432;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x00003433;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00003434;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00003435;
        public static final int Widget_MaterialComponents_TextView=0x00003436;
        public static final int Widget_MaterialComponents_TimePicker=0x00003437;
        public static final int Widget_MaterialComponents_TimePicker_Button=0x00003438;
        public static final int Widget_MaterialComponents_TimePicker_Clock=0x00003439;
        public static final int Widget_MaterialComponents_TimePicker_Display=0x0000343a;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x0000343b;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton=0x0000343c;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=0x0000343d;
        public static final int Widget_MaterialComponents_Toolbar=0x0000343e;
        public static final int Widget_MaterialComponents_Toolbar_Primary=0x0000343f;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x00003440;
        public static final int Widget_MaterialComponents_Toolbar_Surface=0x00003441;
        public static final int Widget_MaterialComponents_Tooltip=0x00003442;
        public static final int Widget_Support_CoordinatorLayout=0x00003443;
        /**
         * The names from here on mix capitalised, camel-case and lower-case forms. Java field
         * names are case-sensitive, and each referring site spells the name exactly. Renaming a
         * field to match its neighbours means changing every reference to it.
         */
        public static final int YcCardView=0x00003444;
        public static final int YcCardView_Dark=0x00003445;
        public static final int YcCardView_Light=0x00003446;
        public static final int app_skin_blue=0x00003447;
        public static final int app_skin_dark=0x00003448;
        public static final int app_skin_white=0x00003449;
        public static final int authsdk_activity_dialog=0x0000344a;
        public static final int authsdk_app_theme_day=0x0000344b;
        public static final int authsdk_app_theme_light=0x0000344c;
        public static final int authsdk_dialog=0x0000344d;
        public static final int authsdk_loading_dialog=0x0000344e;
        public static final int circle_image=0x0000344f;
        public static final int circle_imageView=0x00003450;
        public static final int custom_dialog2=0x00003451;
        public static final int dialog=0x00003452;
        public static final int jz_popup_toast_anim=0x00003453;
        public static final int jz_style_dialog_progress=0x00003454;
        public static final int main_menu_animStyle=0x00003455;
        public static final int mypopwindow_anim_style=0x00003456;
        public static final int picker_view_scale_anim=0x00003457;
        public static final int picker_view_slide_anim=0x00003458;
        public static final int popupwindow_anim_style=0x00003459;
        public static final int redBadgeStyle=0x0000345a;
        /**
         * roundImage10 and round_image_12 are separate fields with separate IDs (0x345b and
         * 0x345c), despite the similar names.
         */
        public static final int roundImage10=0x0000345b;
        public static final int round_image_12=0x0000345c;
        public static final int round_image_13_stoke=0x0000345d;
        public static final int round_image_15=0x0000345e;
        public static final int round_image_17=0x0000345f;
        public static final int round_image_34=0x00003460;
        public static final int round_image_around_16=0x00003461;
        public static final int round_image_top_16=0x00003462;
        public static final int round_image_top_24=0x00003463;
        public static final int round_image_top_34=0x00003464;
        public static final int translucentTheme=0x00003465;
        public static final int umeng_socialize_popup_dialog=0x00003466;
        public static final int video_popup_toast_anim=0x00003467;
        public static final int video_style_dialog_progress=0x00003468;
        public static final int video_vertical_progressBar=0x00003469;
        public static final int weekIndicatorHaplessDogStyle=0x0000346a;
        /**
         * Last style entry. Its value (0x346b) is the highest in this block.
         */
        public static final int weekIndicatorStyle=0x0000346b;
    }
    /**
     * Resource IDs for strings. In this block the values run from 0x2ea1 to 0x2f5f, so they do not
     * overlap the style block. Both blocks are plain int, though, and the type system does not
     * stop a string ID from being passed where a style ID is expected.
     */
    public static final class string {
        /**
         * As in the style block, the values here rise by one per line down the listing. The run
         * continues unbroken to the last field at 0x2f5f, but new entries may not keep that
         * pattern, so look each ID up by name.
         */
        public static final int abc_action_bar_home_description=0x00002ea1;
        public static final int abc_action_bar_up_description=0x00002ea2;
        public static final int abc_action_menu_overflow_description=0x00002ea3;
        public static final int abc_action_mode_done=0x00002ea4;
        public static final int abc_activity_chooser_view_see_all=0x00002ea5;
        public static final int abc_activitychooserview_choose_application=0x00002ea6;
        public static final int abc_capital_off=0x00002ea7;
        public static final int abc_capital_on=0x00002ea8;
        public static final int abc_menu_alt_shortcut_label=0x00002ea9;
        public static final int abc_menu_ctrl_shortcut_label=0x00002eaa;
        public static final int abc_menu_delete_shortcut_label=0x00002eab;
        public static final int abc_menu_enter_shortcut_label=0x00002eac;
        public static final int abc_menu_function_shortcut_label=0x00002ead;
        public static final int abc_menu_meta_shortcut_label=0x00002eae;
        public static final int abc_menu_shift_shortcut_label=0x00002eaf;
        public static final int abc_menu_space_shortcut_label=0x00002eb0;
        public static final int abc_menu_sym_shortcut_label=0x00002eb1;
        public static final int abc_prepend_shortcut_label=0x00002eb2;
        public static final int abc_search_hint=0x00002eb3;
        public static final int abc_searchview_description_clear=0x00002eb4;
        public static final int abc_searchview_description_query=0x00002eb5;
        public static final int abc_searchview_description_search=0x00002eb6;
        public static final int abc_searchview_description_submit=0x00002eb7;
        public static final int abc_searchview_description_voice=0x00002eb8;
        public static final int abc_shareactionprovider_share_with=0x00002eb9;
        public static final int abc_shareactionprovider_share_with_application=0x00002eba;
        public static final int abc_toolbar_collapse_description=0x00002ebb;
        /**
         * The fields ending in _format are IDs only. Any placeholders, and the number and order of
         * arguments they take, belong to the text the ID points at, not to this int.
         */
        public static final int age_format=0x00002ebc;
        public static final int all_images=0x00002ebd;
        public static final int app_cancel=0x00002ebe;
        public static final int app_name=0x00002ebf;
        public static final int app_ok=0x00002ec0;
        public static final int app_share=0x00002ec1;
        public static final int app_update_background_downloading=0x00002ec2;
        public static final int app_update_cancel=0x00002ec3;
        public static final int app_update_click_hint=0x00002ec4;
        public static final int app_update_close=0x00002ec5;
        public static final int app_update_continue_downloading=0x00002ec6;
        public static final int app_update_dialog_new=0x00002ec7;
        public static final int app_update_dialog_new_size=0x00002ec8;
        public static final int app_update_download_completed=0x00002ec9;
        public static final int app_update_download_error=0x00002eca;
        public static final int app_update_latest_version=0x00002ecb;
        public static final int app_update_start_download=0x00002ecc;
        public static final int app_update_start_download_hint=0x00002ecd;
        public static final int app_update_start_downloading=0x00002ece;
        public static final int app_update_update=0x00002ecf;
        public static final int app_upgrade_tip_title=0x00002ed0;
        public static final int appbar_scrolling_view_behavior=0x00002ed1;
        public static final int authsdk_app_name=0x00002ed2;
        /**
         * The two banner_* entries are message IDs. Their values (0x2ed3 and 0x2ed4) say nothing
         * about the error itself and carry no error code.
         */
        public static final int banner_adapter_null_error=0x00002ed3;
        public static final int banner_adapter_use_error=0x00002ed4;
        public static final int bottom_sheet_behavior=0x00002ed5;
        public static final int bottomsheet_action_expand_halfway=0x00002ed6;
        /**
         * The brvah_* fields are four consecutive IDs, 0x2ed7 through 0x2eda. Treat each as a
         * separate constant, not as a range to iterate.
         */
        public static final int brvah_load_complete=0x00002ed7;
        public static final int brvah_load_end=0x00002ed8;
        public static final int brvah_load_failed=0x00002ed9;
        public static final int brvah_loading=0x00002eda;
        public static final int buy_time_format=0x00002edb;
        public static final int cancel=0x00002edc;
        public static final int character_counter_content_description=0x00002edd;
        public static final int character_counter_overflowed_content_description=0x00002ede;
        public static final int character_counter_pattern=0x00002edf;
        public static final int check_subscribe_message=0x00002ee0;
        public static final int chip_text=0x00002ee1;
        public static final int class_name_format=0x00002ee2;
        public static final int class_read_word_format=0x00002ee3;
        public static final int class_read_word_time_format=0x00002ee4;
        public static final int class_teacher_format=0x00002ee5;
        public static final int clear_text_end_icon_content_description=0x00002ee6;
        public static final int click_to_restart=0x00002ee7;
        public static final int complete=0x00002ee8;
        public static final int costin_coin_format=0x00002ee9;
        public static final int dog_add_coin_format=0x00002eea;
        public static final int dog_read_time_format=0x00002eeb;
        /**
         * The dtf_* prefix covers the largest run in this block, from 0x2eec to 0x2f58. The prefix
         * is part of the field name as written and is kept as is.
         */
        public static final int dtf_action_next_step=0x00002eec;
        public static final int dtf_audio_permission_open_hint=0x00002eed;
        public static final int dtf_bad_brightness=0x00002eee;
        public static final int dtf_bad_eye_openness=0x00002eef;
        public static final int dtf_bad_pitch=0x00002ef0;
        public static final int dtf_bad_quality=0x00002ef1;
        public static final int dtf_bad_yaw=0x00002ef2;
        public static final int dtf_blink_openness=0x00002ef3;
        public static final int dtf_calibrate_too_close=0x00002ef4;
        public static final int dtf_calibrate_too_far=0x00002ef5;
        public static final int dtf_camera_permission_open_hint=0x00002ef6;
        public static final int dtf_distance_too_close=0x00002ef7;
        public static final int dtf_distance_too_far=0x00002ef8;
        public static final int dtf_face_comm_tips_text=0x00002ef9;
        public static final int dtf_face_init_text=0x00002efa;
        public static final int dtf_face_message_box_title_failed=0x00002efb;
        public static final int dtf_face_name=0x00002efc;
        public static final int dtf_face_not_in_center=0x00002efd;
        public static final int dtf_face_not_in_position=0x00002efe;
        public static final int dtf_face_photinus_comm_tips_text=0x00002eff;
        public static final int dtf_face_processing=0x00002f00;
        public static final int dtf_face_too_more=0x00002f01;
        public static final int dtf_has_hat=0x00002f02;
        public static final int dtf_has_occlusion=0x00002f03;
        public static final int dtf_is_blur=0x00002f04;
        public static final int dtf_is_moving=0x00002f05;
        public static final int dtf_left_yaw_guide=0x00002f06;
        public static final int dtf_message_box_btn_cancel_tip=0x00002f07;
        public static final int dtf_message_box_btn_confirm=0x00002f08;
        public static final int dtf_message_box_btn_exit=0x00002f09;
        public static final int dtf_message_box_btn_i_know=0x00002f0a;
        public static final int dtf_message_box_btn_ok_tip=0x00002f0b;
        public static final int dtf_message_box_btn_retry=0x00002f0c;
        public static final int dtf_message_box_btn_retry_exit=0x00002f0d;
        public static final int dtf_message_box_btn_retry_ok=0x00002f0e;
        public static final int dtf_message_box_message_btn_retry_ok_time_out=0x00002f0f;
        public static final int dtf_message_box_message_exit_tip=0x00002f10;
        public static final int dtf_message_box_message_network=0x00002f11;
        public static final int dtf_message_box_message_not_support=0x00002f12;
        public static final int dtf_message_box_message_operation_fail=0x00002f13;
        public static final int dtf_message_box_message_operation_time_out=0x00002f14;
        public static final int dtf_message_box_message_reopen=0x00002f15;
        public static final int dtf_message_box_message_retry_face_scan=0x00002f16;
        public static final int dtf_message_box_message_retry_face_scan_time_out=0x00002f17;
        public static final int dtf_message_box_message_sys_error=0x00002f18;
        public static final int dtf_message_box_message_verify=0x00002f19;
        public static final int dtf_message_box_title_camera_open_fail=0x00002f1a;
        public static final int dtf_message_box_title_exit_tip=0x00002f1b;
        public static final int dtf_message_box_title_network=0x00002f1c;
        public static final int dtf_message_box_title_not_support=0x00002f1d;
        public static final int dtf_message_box_title_operation_fail=0x00002f1e;
        public static final int dtf_message_box_title_operation_time_out=0x00002f1f;
        public static final int dtf_message_box_title_retry_face_scan=0x00002f20;
        public static final int dtf_message_box_title_retry_face_scan_time_out=0x00002f21;
        public static final int dtf_message_box_title_sys_error=0x00002f22;
        public static final int dtf_message_box_title_verify=0x00002f23;
        /**
         * Although the name ends in _url, this field is an int resource ID like the rest. The
         * address, if any, is in the text it refers to.
         */
        public static final int dtf_multi_lan_download_url=0x00002f24;
        public static final int dtf_nearfar_collect=0x00002f25;
        public static final int dtf_no_face=0x00002f26;
        public static final int dtf_permission_audio=0x00002f27;
        public static final int dtf_permission_camera=0x00002f28;
        public static final int dtf_permission_content=0x00002f29;
        public static final int dtf_permission_screen_record=0x00002f2a;
        public static final int dtf_permission_sdk_name=0x00002f2b;
        public static final int dtf_permission_setting=0x00002f2c;
        public static final int dtf_permission_setting_refuse=0x00002f2d;
        public static final int dtf_permission_title=0x00002f2e;
        public static final int dtf_permission_warm_tip=0x00002f2f;
        public static final int dtf_right_yaw_guide=0x00002f30;
        /**
         * Despite "time" in the name, this is an ID, not a duration. Its value (0x2f31) must not
         * be used as a count of seconds or milliseconds.
         */
        public static final int dtf_stack_time=0x00002f31;
        public static final int dtf_static_message_left_yaw_liveness=0x00002f32;
        public static final int dtf_static_message_quality_tips=0x00002f33;
        public static final int dtf_static_message_right_yaw_liveness=0x00002f34;
        public static final int dtf_tantan_top_tip_text=0x00002f35;
        public static final int dtf_target_too_close=0x00002f36;
        public static final int dtf_target_too_far=0x00002f37;
        public static final int dtf_topText_do_photinus=0x00002f38;
        public static final int dtf_wish_code_mode_tips=0x00002f39;
        public static final int dtf_wish_dlg_cancel=0x00002f3a;
        public static final int dtf_wish_dlg_default_error=0x00002f3b;
        public static final int dtf_wish_dlg_exit=0x00002f3c;
        public static final int dtf_wish_dlg_exit_cancel=0x00002f3d;
        public static final int dtf_wish_dlg_exit_msg=0x00002f3e;
        public static final int dtf_wish_dlg_exit_title=0x00002f3f;
        public static final int dtf_wish_dlg_long_time=0x00002f40;
        public static final int dtf_wish_dlg_low_volume=0x00002f41;
        public static final int dtf_wish_dlg_no_face=0x00002f42;
        public static final int dtf_wish_dlg_no_lip_movement=0x00002f43;
        public static final int dtf_wish_dlg_resource_occupy=0x00002f44;
        public static final int dtf_wish_dlg_retry=0x00002f45;
        public static final int dtf_wish_dlg_short_time=0x00002f46;
        public static final int dtf_wish_dlg_timeout=0x00002f47;
        public static final int dtf_wish_follow_mode_tips=0x00002f48;
        public static final int dtf_wish_hold_record=0x00002f49;
        public static final int dtf_wish_message_box_message_permission_not_granted=0x00002f4a;
        public static final int dtf_wish_message_box_message_screen_not_support=0x00002f4b;
        public static final int dtf_wish_message_box_message_space_not_enough=0x00002f4c;
        public static final int dtf_wish_message_box_message_system_not_support=0x00002f4d;
        public static final int dtf_wish_message_box_title_failed=0x00002f4e;
        public static final int dtf_wish_message_box_title_sys_not_support=0x00002f4f;
        public static final int dtf_wish_message_box_title_time_out=0x00002f50;
        public static final int dtf_wish_qa_mode_tips=0x00002f51;
        public static final int dtf_wish_record_tips=0x00002f52;
        public static final int dtf_wish_recording=0x00002f53;
        /**
         * The step texts are numbered one, three, two in the listing (0x2f54, 0x2f55, 0x2f56),
         * because the listing is alphabetical. Pick each by name, not by position, when showing
         * steps in order.
         */
        public static final int dtf_wish_step_num_one_text=0x00002f54;
        public static final int dtf_wish_step_num_three_text=0x00002f55;
        public static final int dtf_wish_step_num_two_text=0x00002f56;
        public static final int dtf_wish_voice_quiet_tips=0x00002f57;
        public static final int dtf_wish_voice_record_tips=0x00002f58;
        /**
         * The errcode_* fields are string resource IDs (0x2f59 to 0x2f5d). They are not result
         * codes. Comparing a returned status against these values does not test for cancel, deny,
         * success and the like; the mapping from a status to one of these IDs has to be written
         * out explicitly.
         */
        public static final int errcode_cancel=0x00002f59;
        public static final int errcode_deny=0x00002f5a;
        public static final int errcode_success=0x00002f5b;
        public static final int errcode_unknown=0x00002f5c;
        public static final int errcode_unsupported=0x00002f5d;
        public static final int error_icon_content_description=0x00002f5e;
        /**
         * Last string entry. Its value (0x2f5f) is the highest in this block.
         */
        public static final int exo_controls_fastforward_description=0x00002f5f;
    }
}
