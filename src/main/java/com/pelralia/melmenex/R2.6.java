package com.pelralia.melmenex;

/**
 * This final class has only the static nested class style. It holds no state and is read only
 * through static field access.
 */
public final class R2 {
    /**
     * Every field in this nested class is a static final int with a literal initializer, which
     * makes it a constant variable under the Java language rules. Java copies the literal into
     * each class that reads it at compile time. If a number here changes, every class that uses it
     * must be recompiled, or it keeps the old number. Constant variables can also serve as switch
     * case labels and annotation element values. All the values shown are distinct, so two of them
     * used as case labels in one switch cannot clash. That stays true only if every new or changed
     * value is kept unique within this class. The range runs from 12629 to 13043, with gaps.
     */
    public static final class style {
        /**
         * This is the lowest value in the class, and later values mostly rise by one per line.
         * Code must still look each number up by its name rather than work it out from this
         * starting point, because the sequence has gaps and one place where names and numbers fall
         * out of order.
         */
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 12629;
        public static final int Base_V21_Theme_MaterialComponents = 12630;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 12631;
        public static final int Base_V21_Theme_MaterialComponents_Light = 12632;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 12633;
        /**
         * The values skip from 12633 to 12636, so 12634 and 12635 belong to no name here. Code
         * that walks the values by adding one to the previous number would reach integers with no
         * matching constant.
         */
        public static final int Base_V22_Theme_AppCompat = 12636;
        public static final int Base_V22_Theme_AppCompat_Light = 12637;
        public static final int Base_V23_Theme_AppCompat = 12638;
        public static final int Base_V23_Theme_AppCompat_Light = 12639;
        public static final int Base_V26_Theme_AppCompat = 12640;
        public static final int Base_V26_Theme_AppCompat_Light = 12641;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 12642;
        public static final int Base_V28_Theme_AppCompat = 12643;
        public static final int Base_V28_Theme_AppCompat_Light = 12644;
        public static final int Base_V7_Theme_AppCompat = 12645;
        public static final int Base_V7_Theme_AppCompat_Dialog = 12646;
        public static final int Base_V7_Theme_AppCompat_Light = 12647;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 12648;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 12649;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 12650;
        public static final int Base_V7_Widget_AppCompat_EditText = 12651;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 12652;
        public static final int Base_Widget_AppCompat_ActionBar = 12653;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 12654;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 12655;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 12656;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 12657;
        public static final int Base_Widget_AppCompat_ActionButton = 12658;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 12659;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 12660;
        public static final int Base_Widget_AppCompat_ActionMode = 12661;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 12662;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 12663;
        public static final int Base_Widget_AppCompat_Button = 12664;
        public static final int Base_Widget_AppCompat_Button_Borderless = 12665;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 12666;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 12667;
        public static final int Base_Widget_AppCompat_Button_Colored = 12668;
        public static final int Base_Widget_AppCompat_Button_Small = 12669;
        public static final int Base_Widget_AppCompat_ButtonBar = 12670;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 12671;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 12672;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 12673;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 12674;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 12675;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 12676;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 12677;
        public static final int Base_Widget_AppCompat_EditText = 12678;
        public static final int Base_Widget_AppCompat_ImageButton = 12679;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 12680;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 12681;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 12682;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 12683;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 12684;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 12685;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 12686;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 12687;
        public static final int Base_Widget_AppCompat_ListMenuView = 12688;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 12689;
        public static final int Base_Widget_AppCompat_ListView = 12690;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 12691;
        public static final int Base_Widget_AppCompat_ListView_Menu = 12692;
        public static final int Base_Widget_AppCompat_PopupMenu = 12693;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 12694;
        public static final int Base_Widget_AppCompat_PopupWindow = 12695;
        public static final int Base_Widget_AppCompat_ProgressBar = 12696;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 12697;
        public static final int Base_Widget_AppCompat_RatingBar = 12698;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 12699;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 12700;
        public static final int Base_Widget_AppCompat_SearchView = 12701;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 12702;
        public static final int Base_Widget_AppCompat_SeekBar = 12703;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 12704;
        public static final int Base_Widget_AppCompat_Spinner = 12705;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 12706;
        public static final int Base_Widget_AppCompat_TextView = 12707;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 12708;
        public static final int Base_Widget_AppCompat_Toolbar = 12709;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 12710;
        public static final int Base_Widget_Design_TabLayout = 12711;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 12712;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 12713;
        public static final int Base_Widget_MaterialComponents_Chip = 12714;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 12715;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 12716;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 12717;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 12718;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 12719;
        public static final int Base_Widget_MaterialComponents_Slider = 12720;
        public static final int Base_Widget_MaterialComponents_Snackbar = 12721;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 12722;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 12723;
        public static final int Base_Widget_MaterialComponents_TextView = 12724;
        public static final int Base_YcCardView = 12725;
        /**
         * The values skip again, from 12725 to 12727. Button_Compat is therefore not
         * Base_YcCardView plus one, and no constant can be worked out from its neighbour.
         */
        public static final int Button_Compat = 12727;
        public static final int ButtonBase_Compat = 12728;
        public static final int CardView = 12729;
        public static final int CardView_Dark = 12730;
        public static final int CardView_Light = 12731;
        public static final int CustomBottomSheetStyle = 12732;
        public static final int CustomDialog = 12733;
        public static final int DataSheetAnimation = 12734;
        public static final int DialogStyle = 12735;
        public static final int DialogTheme2 = 12736;
        public static final int DialogTheme2ActionContainerStyle = 12737;
        public static final int DialogTheme2ActionStyle = 12738;
        public static final int DialogTheme2MenuContainerStyle = 12739;
        public static final int DialogTheme2MenuItemStyle = 12740;
        public static final int DialogTheme2MessageContentStyle = 12741;
        public static final int DialogTheme2TitleStyle = 12742;
        public static final int DialogXCompatThemeDark = 12743;
        public static final int DialogXCompatThemeLight = 12744;
        public static final int DialogXFloatingWindow = 12745;
        public static final int DialogXFragmentTheme = 12746;
        public static final int DialogXNoAnimation = 12747;
        public static final int DropDownListView_Compat = 12748;
        public static final int DropDownListViewBase_Compat = 12749;
        public static final int DtfToygerAppTheme = 12750;
        public static final int DtfToygerLoadingAppTheme = 12751;
        /**
         * The constant with the suffix _Transparent comes straight after its base name, 12752 then
         * 12753. This holds for this pair only. It is not a rule for the whole class.
         */
        public static final int EasyPermissions = 12752;
        public static final int EasyPermissions_Transparent = 12753;
        public static final int EditText_Compat = 12754;
        public static final int EditTextBase_Compat = 12755;
        public static final int EmptyTheme = 12756;
        public static final int ExoMediaButton = 12757;
        public static final int ExoMediaButton_FastForward = 12758;
        public static final int ExoMediaButton_Next = 12759;
        public static final int ExoMediaButton_Pause = 12760;
        public static final int ExoMediaButton_Play = 12761;
        public static final int ExoMediaButton_Previous = 12762;
        public static final int ExoMediaButton_Rewind = 12763;
        public static final int ExoMediaButton_VR = 12764;
        public static final int GridView_Compat = 12765;
        public static final int GridViewBase_Compat = 12766;
        public static final int ImageButton_Compat = 12767;
        public static final int ImageButtonBase_Compat = 12768;
        public static final int ImagePickerTheme = 12769;
        public static final int ImagePickerThemeFullScreen = 12770;
        public static final int ListView_Compat = 12771;
        public static final int ListViewBase_Compat = 12772;
        public static final int LoadProgressDialog = 12773;
        public static final int MMBriefText = 12774;
        public static final int MMButton = 12775;
        public static final int MMCheckBox = 12776;
        public static final int MMEditText = 12777;
        public static final int MMFontPreferenceLarge = 12778;
        public static final int MMFontPreferenceSmall = 12779;
        public static final int MMFontPreferenceSummary = 12780;
        public static final int MMLineActionButton = 12781;
        public static final int MMLineButton = 12782;
        public static final int MMLineEditText = 12783;
        public static final int MMListView = 12784;
        public static final int MMPreference = 12785;
        public static final int MMPreference_Catagory = 12786;
        public static final int MMPreference_CheckBoxPreference = 12787;
        public static final int MMPreference_Child = 12788;
        public static final int MMPreference_DialogPreference = 12789;
        public static final int MMPreference_DialogPreference_EditTextPreference = 12790;
        public static final int MMPreference_DialogPreference_YesNoPreference = 12791;
        public static final int MMPreference_Information = 12792;
        public static final int MMPreference_RingtonePreference = 12793;
        public static final int MMPreferenceScreen = 12794;
        public static final int MMPreferenceTextLarge = 12795;
        public static final int MMPreferenceTextSmall = 12796;
        public static final int MMTheme_Basic = 12797;
        public static final int MMTheme_DataSheet = 12798;
        public static final int MaterialAlertDialog_MaterialComponents = 12799;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 12800;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 12801;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 12802;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 12803;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 12804;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 12805;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 12806;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 12807;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 12808;
        public static final int MyAwardPadTabLayout = 12809;
        public static final int MyAwardTabLayout = 12810;
        public static final int NavPage = 12811;
        public static final int NewRadingStyle = 12812;
        public static final int NumberProgressBar_Default = 12813;
        public static final int Picture_Theme_AlertDialog = 12814;
        public static final int Picture_Theme_Dialog = 12815;
        public static final int Picture_Theme_Dialog_AudioStyle = 12816;
        public static final int Picture_Theme_Translucent = 12817;
        public static final int PictureThemeDialogFragmentAnim = 12818;
        public static final int PictureThemeDialogWindowStyle = 12819;
        public static final int PictureThemeWindowStyle = 12820;
        public static final int Platform_AppCompat = 12821;
        public static final int Platform_AppCompat_Light = 12822;
        public static final int Platform_MaterialComponents = 12823;
        public static final int Platform_MaterialComponents_Dialog = 12824;
        public static final int Platform_MaterialComponents_Light = 12825;
        public static final int Platform_MaterialComponents_Light_Dialog = 12826;
        public static final int Platform_ThemeOverlay_AppCompat = 12827;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 12828;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 12829;
        public static final int Platform_V21_AppCompat = 12830;
        public static final int Platform_V21_AppCompat_Light = 12831;
        public static final int Platform_V25_AppCompat = 12832;
        public static final int Platform_V25_AppCompat_Light = 12833;
        public static final int Platform_Widget_AppCompat_Spinner = 12834;
        public static final int Pulse_CircleImageView = 12835;
        public static final int QDTextAppearanceListItemSmall = 12836;
        public static final int QDTopBar = 12837;
        public static final int QDtextAppearanceListItem = 12838;
        /**
         * QMUI and the QMUI_ constants below it fill one unbroken run from 12839 to 12893. The one
         * break in declaration order inside that run is the dialog group near its middle.
         */
        public static final int QMUI = 12839;
        public static final int QMUI_Animation = 12840;
        public static final int QMUI_Animation_PopDownMenu = 12841;
        public static final int QMUI_Animation_PopDownMenu_Center = 12842;
        public static final int QMUI_Animation_PopDownMenu_Left = 12843;
        public static final int QMUI_Animation_PopDownMenu_Right = 12844;
        public static final int QMUI_Animation_PopUpMenu = 12845;
        public static final int QMUI_Animation_PopUpMenu_Center = 12846;
        public static final int QMUI_Animation_PopUpMenu_Left = 12847;
        public static final int QMUI_Animation_PopUpMenu_Right = 12848;
        public static final int QMUI_Animation_Scale = 12849;
        public static final int QMUI_BaseDialog = 12850;
        public static final int QMUI_BottomSheet = 12851;
        public static final int QMUI_BottomSheet_Cancel = 12852;
        public static final int QMUI_BottomSheet_Grid = 12853;
        public static final int QMUI_BottomSheet_Grid_Text = 12854;
        public static final int QMUI_BottomSheet_List = 12855;
        public static final int QMUI_BottomSheet_List_Text = 12856;
        public static final int QMUI_BottomSheet_Title = 12857;
        public static final int QMUI_CollapsingTopBarLayoutCollapsed = 12858;
        public static final int QMUI_CollapsingTopBarLayoutExpanded = 12859;
        public static final int QMUI_CommonListItemView = 12860;
        public static final int QMUI_Compat = 12861;
        public static final int QMUI_Compat_NoActionBar = 12862;
        public static final int QMUI_Dialog = 12863;
        public static final int QMUI_Dialog_Action = 12864;
        public static final int QMUI_Dialog_ActionContainer = 12865;
        public static final int QMUI_Dialog_EditContent = 12866;
        public static final int QMUI_Dialog_MenuContainer = 12867;
        /**
         * The numbers follow declaration order except here: QMUI_Dialog_MenuItem is 12870, while
         * the two constants after it take 12868 and 12869. So name order is not value order, and
         * code must not treat the position of a name in this list as its value.
         */
        public static final int QMUI_Dialog_MenuItem = 12870;
        public static final int QMUI_Dialog_MessageContent = 12868;
        public static final int QMUI_Dialog_Title = 12869;
        public static final int QMUI_GroupListSectionView = 12871;
        public static final int QMUI_Loading = 12872;
        public static final int QMUI_Loading_White = 12873;
        public static final int QMUI_NoActionBar = 12874;
        public static final int QMUI_PullRefreshLayout = 12875;
        public static final int QMUI_QQFaceView = 12876;
        public static final int QMUI_RadiusImageView = 12877;
        public static final int QMUI_RoundButton = 12878;
        public static final int QMUI_Slider = 12879;
        public static final int QMUI_SliderThumb = 12880;
        public static final int QMUI_TabSegment = 12881;
        public static final int QMUI_TabSegment_SignCount = 12882;
        public static final int QMUI_TipDialog = 12883;
        public static final int QMUI_TipNew = 12884;
        public static final int QMUI_TipPoint = 12885;
        public static final int QMUI_TopBar = 12886;
        public static final int QMUITextAppearance = 12887;
        public static final int QMUITextAppearance_GridItem = 12888;
        public static final int QMUITextAppearance_GridItem_Small = 12889;
        public static final int QMUITextAppearance_ListItem = 12890;
        public static final int QMUITextAppearance_Title = 12891;
        public static final int QMUITextAppearance_Title_Gray = 12892;
        public static final int QMUITextAppearance_Title_Large = 12893;
        public static final int QUMItranslucentTheme = 12894;
        public static final int RadingStyle = 12895;
        public static final int RadioButton = 12896;
        public static final int ReleaseDialogTheme = 12897;
        public static final int ReleaseMessageContentStyle = 12898;
        public static final int ResRadingStyle = 12899;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 12900;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 12901;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 12902;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 12903;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 12904;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 12905;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 12906;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 12907;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 12908;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 12909;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 12910;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 12911;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 12912;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 12913;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 12914;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 12915;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 12916;
        public static final int SQDialogActivity = 12917;
        public static final int ShapeAppearance_MaterialComponents = 12918;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 12919;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 12920;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 12921;
        public static final int ShapeAppearance_MaterialComponents_Test = 12922;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 12923;
        public static final int ShapeAppearanceOverlay = 12924;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 12925;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 12926;
        public static final int ShapeAppearanceOverlay_Cut = 12927;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 12928;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 12929;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 12930;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 12931;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 12932;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 12933;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 12934;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 12935;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 12936;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 12937;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 12938;
        public static final int SmartRefreshStyle = 12939;
        public static final int StepView = 12940;
        public static final int SuperCheckboxTheme = 12941;
        public static final int SwipeBackLayout = 12942;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 12943;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 12944;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 12945;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 12946;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 12947;
        public static final int TestStyleWithLineHeight = 12948;
        public static final int TestStyleWithLineHeightAppearance = 12949;
        public static final int TestStyleWithThemeLineHeightAttribute = 12950;
        public static final int TestStyleWithoutLineHeight = 12951;
        public static final int TestThemeWithLineHeight = 12952;
        public static final int TestThemeWithLineHeightDisabled = 12953;
        public static final int TextAppearance_AppCompat = 12954;
        public static final int TextAppearance_AppCompat_Body1 = 12955;
        public static final int TextAppearance_AppCompat_Body2 = 12956;
        public static final int TextAppearance_AppCompat_Button = 12957;
        public static final int TextAppearance_AppCompat_Caption = 12958;
        public static final int TextAppearance_AppCompat_Display1 = 12959;
        public static final int TextAppearance_AppCompat_Display2 = 12960;
        public static final int TextAppearance_AppCompat_Display3 = 12961;
        public static final int TextAppearance_AppCompat_Display4 = 12962;
        public static final int TextAppearance_AppCompat_Headline = 12963;
        public static final int TextAppearance_AppCompat_Inverse = 12964;
        public static final int TextAppearance_AppCompat_Large = 12965;
        /**
         * This value jumps from 12965 to 13043, so the range from 12966 to 13042 is not used in
         * this class. A range check such as "between TextAppearance_AppCompat and
         * TextAppearanceBase" would take in numbers that no name here holds.
         */
        public static final int TextAppearanceBase = 13043;
    }
}
