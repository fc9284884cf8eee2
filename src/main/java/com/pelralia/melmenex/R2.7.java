package com.pelralia.melmenex;

// The nested style holder declares constant resource identifiers for style entries.
public final class R2 {

    /**
     * Grouping style identifiers in a nested class named after the resource type lets callers
     * write R2.style.Name. Every field is a static final int set from a literal, so each one is a
     * compile-time constant. The compiler copies the number into every class that reads it, and
     * the field may appear in switch case labels and annotation arguments. Changing a value here
     * has no effect on callers that are already compiled until they are rebuilt.
     */
    public static final class style {

        /**
         * The first identifier in this class is 12966, not 0. A value therefore does not give an
         * entry's position in this list, and it cannot be used directly as an array index.
         */
        public static final int TextAppearance_AppCompat_Large_Inverse = 12966;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 12967;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 12968;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 12969;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 12970;
        public static final int TextAppearance_AppCompat_Medium = 12971;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 12972;
        public static final int TextAppearance_AppCompat_Menu = 12973;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 12974;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 12975;
        public static final int TextAppearance_AppCompat_Small = 12976;
        public static final int TextAppearance_AppCompat_Small_Inverse = 12977;
        public static final int TextAppearance_AppCompat_Subhead = 12978;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 12979;
        public static final int TextAppearance_AppCompat_Title = 12980;
        public static final int TextAppearance_AppCompat_Title_Inverse = 12981;
        public static final int TextAppearance_AppCompat_Tooltip = 12982;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 12983;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 12984;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 12985;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 12986;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 12987;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 12988;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 12989;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 12990;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 12991;
        public static final int TextAppearance_AppCompat_Widget_Button = 12992;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 12993;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 12994;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 12995;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 12996;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 12997;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 12998;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 12999;
        public static final int TextAppearance_AppCompat_Widget_Switch = 13000;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13001;
        public static final int TextAppearance_Compat_Notification = 13002;
        public static final int TextAppearance_Compat_Notification_Info = 13003;
        public static final int TextAppearance_Compat_Notification_Info_Media = 13004;
        public static final int TextAppearance_Compat_Notification_Line2 = 13005;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 13006;
        public static final int TextAppearance_Compat_Notification_Media = 13007;
        public static final int TextAppearance_Compat_Notification_Time = 13008;
        public static final int TextAppearance_Compat_Notification_Time_Media = 13009;
        public static final int TextAppearance_Compat_Notification_Title = 13010;
        public static final int TextAppearance_Compat_Notification_Title_Media = 13011;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 13012;
        public static final int TextAppearance_Design_Counter = 13013;
        public static final int TextAppearance_Design_Counter_Overflow = 13014;
        public static final int TextAppearance_Design_Error = 13015;
        public static final int TextAppearance_Design_HelperText = 13016;
        public static final int TextAppearance_Design_Hint = 13017;
        public static final int TextAppearance_Design_Placeholder = 13018;
        public static final int TextAppearance_Design_Prefix = 13019;
        public static final int TextAppearance_Design_Snackbar_Message = 13020;
        public static final int TextAppearance_Design_Suffix = 13021;
        public static final int TextAppearance_Design_Tab = 13022;
        public static final int TextAppearance_MaterialComponents_Badge = 13023;
        public static final int TextAppearance_MaterialComponents_Body1 = 13024;
        public static final int TextAppearance_MaterialComponents_Body2 = 13025;
        public static final int TextAppearance_MaterialComponents_Button = 13026;
        public static final int TextAppearance_MaterialComponents_Caption = 13027;
        public static final int TextAppearance_MaterialComponents_Chip = 13028;
        public static final int TextAppearance_MaterialComponents_Headline1 = 13029;
        public static final int TextAppearance_MaterialComponents_Headline2 = 13030;
        public static final int TextAppearance_MaterialComponents_Headline3 = 13031;
        public static final int TextAppearance_MaterialComponents_Headline4 = 13032;
        public static final int TextAppearance_MaterialComponents_Headline5 = 13033;
        public static final int TextAppearance_MaterialComponents_Headline6 = 13034;
        public static final int TextAppearance_MaterialComponents_Overline = 13035;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 13036;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 13037;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 13038;
        public static final int TextAppearance_MaterialComponents_Tooltip = 13039;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 13040;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 13041;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 13042;
        /**
         * The values step from 13042 to 13044 here. Counting declarations from a known entry
         * cannot recover an identifier, so each one has to be read from its own field.
         */
        public static final int TextView_Compat = 13044;
        public static final int Theme_AppCompat = 13045;
        public static final int Theme_AppCompat_CompactMenu = 13046;
        public static final int Theme_AppCompat_DayNight = 13047;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13048;
        public static final int Theme_AppCompat_DayNight_Dialog = 13049;
        /**
         * Source order and numeric order differ in this group. DialogWhenLarge is declared before
         * Dialog_Alert and Dialog_MinWidth, but the numbers run Dialog 13049, Dialog_Alert 13050,
         * Dialog_MinWidth 13051, DialogWhenLarge 13052. Code that expects ascending values while
         * walking these fields top to bottom would see 13052 before 13050.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13052;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13050;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13051;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13053;
        public static final int Theme_AppCompat_Dialog = 13054;
        /**
         * The same reordering applies here. DialogWhenLarge (13057) is declared ahead of
         * Dialog_Alert (13055) and Dialog_MinWidth (13056), which follow Dialog (13054)
         * numerically.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 13057;
        public static final int Theme_AppCompat_Dialog_Alert = 13055;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13056;
        public static final int Theme_AppCompat_Empty = 13058;
        public static final int Theme_AppCompat_Light = 13059;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13060;
        public static final int Theme_AppCompat_Light_Dialog = 13061;
        /**
         * For the Light family, DialogWhenLarge is 13064 and sits above Dialog_Alert (13062) and
         * Dialog_MinWidth (13063). Light_Dialog itself is 13061.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 13064;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 13062;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 13063;
        public static final int Theme_AppCompat_Light_NoActionBar = 13065;
        public static final int Theme_AppCompat_NoActionBar = 13066;
        public static final int Theme_Design = 13067;
        public static final int Theme_Design_BottomSheetDialog = 13068;
        public static final int Theme_Design_Light = 13069;
        public static final int Theme_Design_Light_BottomSheetDialog = 13070;
        public static final int Theme_Design_Light_NoActionBar = 13071;
        public static final int Theme_Design_NoActionBar = 13072;
        public static final int Theme_MaterialComponents = 13073;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 13074;
        public static final int Theme_MaterialComponents_Bridge = 13075;
        public static final int Theme_MaterialComponents_CompactMenu = 13076;
        public static final int Theme_MaterialComponents_DayNight = 13077;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 13078;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 13079;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 13080;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 13081;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 13082;
        /**
         * Here DialogWhenLarge is 13090, while the seven Dialog_ variants declared below it take
         * 13083 through 13089. Reading in source order, the value jumps forward by eight and then
         * drops back by seven.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 13090;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 13083;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 13084;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 13085;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 13086;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 13087;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 13088;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 13089;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 13091;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 13092;
        public static final int Theme_MaterialComponents_Dialog = 13093;
        /**
         * This family has the same shape. DialogWhenLarge is 13101, and Dialog_Alert through
         * Dialog_MinWidth_Bridge below it hold 13094 to 13100.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 13101;
        public static final int Theme_MaterialComponents_Dialog_Alert = 13094;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 13095;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 13096;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 13097;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 13098;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 13099;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 13100;
        public static final int Theme_MaterialComponents_Light = 13102;
        public static final int Theme_MaterialComponents_Light_BarSize = 13103;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 13104;
        public static final int Theme_MaterialComponents_Light_Bridge = 13105;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 13106;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13107;
        public static final int Theme_MaterialComponents_Light_Dialog = 13108;
        /**
         * The Light dialog family is numbered the same way. DialogWhenLarge is 13116, and the
         * seven Dialog_ variants after it run 13109 to 13115, directly after Light_Dialog at
         * 13108.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 13116;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 13109;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 13110;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 13111;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 13112;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 13113;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 13114;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 13115;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 13117;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 13118;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 13119;
        public static final int Theme_MaterialComponents_NoActionBar = 13120;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 13121;
        public static final int Theme_UMDefault = 13122;
        /**
         * Numbering carries on across the Theme_ and ThemeOverlay_ prefixes without a break:
         * Theme_UMDefault is 13122 and this entry is 13123. A shared prefix therefore does not
         * reserve a separate numeric band.
         */
        public static final int ThemeOverlay_AppCompat = 13123;
        public static final int ThemeOverlay_AppCompat_ActionBar = 13124;
        public static final int ThemeOverlay_AppCompat_Dark = 13125;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 13126;
        public static final int ThemeOverlay_AppCompat_DayNight = 13127;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 13128;
        public static final int ThemeOverlay_AppCompat_Dialog = 13129;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 13130;
        public static final int ThemeOverlay_AppCompat_Light = 13131;
        public static final int ThemeOverlay_Design_TextInputEditText = 13132;
        public static final int ThemeOverlay_MaterialComponents = 13133;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 13134;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 13135;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 13136;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 13137;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 13138;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 13139;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 13140;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 13141;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 13142;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 13143;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 13144;
        public static final int ThemeOverlay_MaterialComponents_Dark = 13145;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 13146;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 13147;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 13148;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 13149;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13150;
        public static final int ThemeOverlay_MaterialComponents_Light = 13151;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13152;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13153;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 13154;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 13155;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 13156;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 13157;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 13158;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 13159;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 13160;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 13161;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 13162;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 13163;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 13164;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 13165;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 13166;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 13167;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 13168;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 13169;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 13170;
        public static final int ThemeOverlayColorAccentRed = 13171;
        public static final int TranslucentTheme = 13172;
        public static final int TransparentBottomSheetDialogTheme = 13173;
        public static final int Widget_AppCompat_ActionBar = 13174;
        public static final int Widget_AppCompat_ActionBar_Solid = 13175;
        public static final int Widget_AppCompat_ActionBar_TabBar = 13176;
        public static final int Widget_AppCompat_ActionBar_TabText = 13177;
        public static final int Widget_AppCompat_ActionBar_TabView = 13178;
        public static final int Widget_AppCompat_ActionButton = 13179;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 13180;
        public static final int Widget_AppCompat_ActionButton_Overflow = 13181;
        public static final int Widget_AppCompat_ActionMode = 13182;
        public static final int Widget_AppCompat_ActivityChooserView = 13183;
        public static final int Widget_AppCompat_AutoCompleteTextView = 13184;
        public static final int Widget_AppCompat_Button = 13185;
        /**
         * ButtonBar (13191) and ButtonBar_AlertDialog (13192) are declared above the Button_
         * variants. Those variants hold 13186 to 13190, numbered straight after Button at 13185.
         * Source order again runs ahead of numeric order by several steps.
         */
        public static final int Widget_AppCompat_ButtonBar = 13191;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 13192;
        public static final int Widget_AppCompat_Button_Borderless = 13186;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 13187;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 13188;
        public static final int Widget_AppCompat_Button_Colored = 13189;
        public static final int Widget_AppCompat_Button_Small = 13190;
        /**
         * After the ButtonBar block, declaration order and numeric order agree again:
         * CompoundButton_CheckBox is 13193, one past ButtonBar_AlertDialog at 13192.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 13193;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 13194;
        public static final int Widget_AppCompat_CompoundButton_Switch = 13195;
        public static final int Widget_AppCompat_DrawerArrowToggle = 13196;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 13197;
        public static final int Widget_AppCompat_EditText = 13198;
        public static final int Widget_AppCompat_ImageButton = 13199;
        public static final int Widget_AppCompat_Light_ActionBar = 13200;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 13201;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 13202;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 13203;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 13204;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 13205;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 13206;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 13207;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 13208;
        public static final int Widget_AppCompat_Light_ActionButton = 13209;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 13210;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 13211;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 13212;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 13213;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 13214;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 13215;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 13216;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 13217;
        public static final int Widget_AppCompat_Light_PopupMenu = 13218;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 13219;
        public static final int Widget_AppCompat_Light_SearchView = 13220;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 13221;
        public static final int Widget_AppCompat_ListMenuView = 13222;
        public static final int Widget_AppCompat_ListPopupWindow = 13223;
        public static final int Widget_AppCompat_ListView = 13224;
        public static final int Widget_AppCompat_ListView_DropDown = 13225;
        public static final int Widget_AppCompat_ListView_Menu = 13226;
        public static final int Widget_AppCompat_PopupMenu = 13227;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 13228;
        public static final int Widget_AppCompat_PopupWindow = 13229;
        public static final int Widget_AppCompat_ProgressBar = 13230;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 13231;
        public static final int Widget_AppCompat_RatingBar = 13232;
        public static final int Widget_AppCompat_RatingBar_Indicator = 13233;
        public static final int Widget_AppCompat_RatingBar_Small = 13234;
        public static final int Widget_AppCompat_SearchView = 13235;
        public static final int Widget_AppCompat_SearchView_ActionBar = 13236;
        public static final int Widget_AppCompat_SeekBar = 13237;
        public static final int Widget_AppCompat_SeekBar_Discrete = 13238;
        public static final int Widget_AppCompat_Spinner = 13239;
        public static final int Widget_AppCompat_Spinner_DropDown = 13240;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 13241;
        public static final int Widget_AppCompat_Spinner_Underlined = 13242;
        public static final int Widget_AppCompat_TextView = 13243;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 13244;
        public static final int Widget_AppCompat_Toolbar = 13245;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 13246;
        public static final int Widget_Compat_NotificationActionContainer = 13247;
        public static final int Widget_Compat_NotificationActionText = 13248;
        public static final int Widget_Design_AppBarLayout = 13249;
        public static final int Widget_Design_BottomNavigationView = 13250;
        public static final int Widget_Design_BottomSheet_Modal = 13251;
        public static final int Widget_Design_CollapsingToolbar = 13252;
        public static final int Widget_Design_FloatingActionButton = 13253;
        public static final int Widget_Design_NavigationView = 13254;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 13255;
        /**
         * This is the highest value in the class, 13256. The whole class spans 12966 to 13256, and
         * no value in it is declared twice.
         */
        public static final int Widget_Design_Snackbar = 13256;
    }
}
