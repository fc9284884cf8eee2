package com.pelralia.melmenex;

/**
 * Resource-id constants: the nested styleable and style classes with their
 * constant values.
 */
public final class R2 {
  /**
   * Each constant is a static final int set from a literal, which makes it a compile-time
   * constant. javac copies the value into every class that reads it, and the constant may appear
   * in switch case labels and annotation arguments. Changing a value here has no effect on
   * already-compiled users until they are recompiled too.
   */
  public static final class styleable {
    /**
     * Names follow the pattern Owner_attribute, as in Toolbar_menu. They are listed in ASCII order
     * of the name, not in order of value. In this class the values run from 0x3edc to 0x3f8f with
     * no repeat, so each name maps to one value and each value to one name.
     */
    public static final int Toolbar_logoDescription=0x3edc;
    public static final int Toolbar_maxButtonHeight=0x3edd;
    public static final int Toolbar_menu=0x3ede;
    public static final int Toolbar_navigationContentDescription=0x3edf;
    public static final int Toolbar_navigationIcon=0x3ee0;
    public static final int Toolbar_popupTheme=0x3ee1;
    public static final int Toolbar_subtitle=0x3ee2;
    public static final int Toolbar_subtitleTextAppearance=0x3ee3;
    public static final int Toolbar_subtitleTextColor=0x3ee4;
    public static final int Toolbar_title=0x3ee5;
    public static final int Toolbar_titleMargin=0x3ee6;
    public static final int Toolbar_titleMarginBottom=0x3ee7;
    public static final int Toolbar_titleMarginEnd=0x3ee8;
    public static final int Toolbar_titleMarginStart=0x3ee9;
    public static final int Toolbar_titleMarginTop=0x3eea;
    public static final int Toolbar_titleMargins=0x3eeb;
    public static final int Toolbar_titleTextAppearance=0x3eec;
    public static final int Toolbar_titleTextColor=0x3eed;
    /**
     * Name order and value order differ here. Tooltip_android_textAppearance is listed last of the
     * android_ entries but holds the lowest value, 0x3eee, and Tooltip_android_padding holds
     * 0x3eef. Constants must be read by name, never by position in this list or as a neighbour's
     * value plus an offset.
     */
    public static final int Tooltip_android_layout_margin=0x3ef0;
    public static final int Tooltip_android_minHeight=0x3ef2;
    public static final int Tooltip_android_minWidth=0x3ef1;
    public static final int Tooltip_android_padding=0x3eef;
    public static final int Tooltip_android_text=0x3ef3;
    public static final int Tooltip_android_textAppearance=0x3eee;
    public static final int Tooltip_backgroundTint=0x3ef4;
    /**
     * Transform_android_elevation is listed first of the android_ entries, yet at 0x3eff it holds
     * the highest value among them. Transform_android_transformPivotX, at 0x3ef5, is the lowest.
     */
    public static final int Transform_android_elevation=0x3eff;
    public static final int Transform_android_rotation=0x3efb;
    public static final int Transform_android_rotationX=0x3efc;
    public static final int Transform_android_rotationY=0x3efd;
    public static final int Transform_android_scaleX=0x3ef9;
    public static final int Transform_android_scaleY=0x3efa;
    public static final int Transform_android_transformPivotX=0x3ef5;
    public static final int Transform_android_transformPivotY=0x3ef6;
    public static final int Transform_android_translationX=0x3ef7;
    public static final int Transform_android_translationY=0x3ef8;
    public static final int Transform_android_translationZ=0x3efe;
    public static final int Transform_transformPivotTarget=0x3f00;
    public static final int Transition_android_id=0x3f01;
    public static final int Transition_autoTransition=0x3f02;
    public static final int Transition_constraintSetEnd=0x3f03;
    public static final int Transition_constraintSetStart=0x3f04;
    public static final int Transition_duration=0x3f05;
    public static final int Transition_layoutDuringTransition=0x3f06;
    public static final int Transition_motionInterpolator=0x3f07;
    public static final int Transition_pathMotionArc=0x3f08;
    public static final int Transition_staggered=0x3f09;
    public static final int Transition_transitionDisable=0x3f0a;
    public static final int Transition_transitionFlags=0x3f0b;
    public static final int TriangleProgressBar_tp_backgroundColor=0x3f0c;
    public static final int TriangleProgressBar_tp_currentValue=0x3f0d;
    public static final int TriangleProgressBar_tp_endValue=0x3f0e;
    public static final int TriangleProgressBar_tp_progressColor=0x3f0f;
    public static final int TriangleProgressBar_tp_progressHeight=0x3f10;
    public static final int TriangleProgressBar_tp_scaleTextColor=0x3f11;
    public static final int TriangleProgressBar_tp_scaleTextMarginTop=0x3f12;
    public static final int TriangleProgressBar_tp_scaleTextSize=0x3f13;
    public static final int TriangleProgressBar_tp_slopeRatio=0x3f14;
    public static final int TriangleProgressBar_tp_startValue=0x3f15;
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=0x3f16;
    public static final int TwoLevelHeader_srlEnableTwoLevel=0x3f17;
    public static final int TwoLevelHeader_srlFloorDuration=0x3f18;
    public static final int TwoLevelHeader_srlFloorRage=0x3f19;
    public static final int TwoLevelHeader_srlMaxRage=0x3f1a;
    public static final int TwoLevelHeader_srlRefreshRage=0x3f1b;
    public static final int Variant_constraints=0x3f1c;
    public static final int Variant_region_heightLessThan=0x3f1d;
    public static final int Variant_region_heightMoreThan=0x3f1e;
    public static final int Variant_region_widthLessThan=0x3f1f;
    public static final int Variant_region_widthMoreThan=0x3f20;
    /**
     * View_android_focusable (0x3f22) is listed before View_android_theme (0x3f21), although its
     * value is one higher.
     */
    public static final int View_android_focusable=0x3f22;
    public static final int View_android_theme=0x3f21;
    public static final int View_paddingEnd=0x3f23;
    public static final int View_paddingStart=0x3f24;
    public static final int View_theme=0x3f25;
    public static final int ViewBackgroundHelper_android_background=0x3f26;
    public static final int ViewBackgroundHelper_backgroundTint=0x3f27;
    public static final int ViewBackgroundHelper_backgroundTintMode=0x3f28;
    public static final int ViewPager2_android_orientation=0x3f29;
    public static final int ViewStubCompat_android_id=0x3f2a;
    public static final int ViewStubCompat_android_inflatedId=0x3f2c;
    public static final int ViewStubCompat_android_layout=0x3f2b;
    /**
     * Uppercase 'S' sorts before lowercase 'a', so ViewTransition_SharedValue and SharedValueId
     * come before ViewTransition_android_id. Even so, android_id holds the smallest value of the
     * group, 0x3f2d.
     */
    public static final int ViewTransition_SharedValue=0x3f2e;
    public static final int ViewTransition_SharedValueId=0x3f2f;
    public static final int ViewTransition_android_id=0x3f2d;
    public static final int ViewTransition_clearsTag=0x3f30;
    public static final int ViewTransition_duration=0x3f31;
    public static final int ViewTransition_ifTagNotSet=0x3f32;
    public static final int ViewTransition_ifTagSet=0x3f33;
    public static final int ViewTransition_motionInterpolator=0x3f34;
    public static final int ViewTransition_motionTarget=0x3f35;
    public static final int ViewTransition_onStateTransition=0x3f36;
    public static final int ViewTransition_pathMotionArc=0x3f37;
    public static final int ViewTransition_setsTag=0x3f38;
    public static final int ViewTransition_transitionDisable=0x3f39;
    public static final int ViewTransition_upDuration=0x3f3a;
    public static final int ViewTransition_viewTransitionMode=0x3f3b;
    public static final int WaveLineView_wlvBackgroundColor=0x3f3c;
    public static final int WaveLineView_wlvFineLineWidth=0x3f3d;
    public static final int WaveLineView_wlvLineColor=0x3f3e;
    public static final int WaveLineView_wlvMoveSpeed=0x3f3f;
    public static final int WaveLineView_wlvSamplingSize=0x3f40;
    public static final int WaveLineView_wlvSensibility=0x3f41;
    public static final int WaveLineView_wlvThickLineWidth=0x3f42;
    public static final int WaveSwipeHeader_wshAccentColor=0x3f43;
    public static final int WaveSwipeHeader_wshPrimaryColor=0x3f44;
    public static final int WaveSwipeHeader_wshShadowColor=0x3f45;
    public static final int WaveSwipeHeader_wshShadowRadius=0x3f46;
    public static final int WeekView_week_color=0x3f47;
    public static final int WeekView_week_size=0x3f48;
    public static final int WeekView_week_str=0x3f49;
    public static final int XlHRatingBar_canEdit=0x3f4a;
    public static final int XlHRatingBar_countSelected=0x3f4b;
    public static final int XlHRatingBar_differentSize=0x3f4c;
    public static final int XlHRatingBar_dividerWidth=0x3f4d;
    public static final int XlHRatingBar_starCount=0x3f4e;
    public static final int XlHRatingBar_stateResId=0x3f4f;
    public static final int XlHRatingBar_widthAndHeight=0x3f50;
    public static final int YcCardView_android_minHeight=0x3f52;
    public static final int YcCardView_android_minWidth=0x3f51;
    public static final int YcCardView_contentPaddingBottom=0x3f53;
    public static final int YcCardView_ycCardBackgroundColor=0x3f54;
    public static final int YcCardView_ycCardCornerRadius=0x3f55;
    public static final int YcCardView_ycCardElevation=0x3f56;
    public static final int YcCardView_ycCardMaxElevation=0x3f57;
    public static final int YcCardView_ycCardPreventCornerOverlap=0x3f58;
    public static final int YcCardView_ycCardUseCompatPadding=0x3f59;
    public static final int YcCardView_ycContentPadding=0x3f5a;
    public static final int YcCardView_ycContentPaddingLeft=0x3f5b;
    public static final int YcCardView_ycContentPaddingRight=0x3f5c;
    public static final int YcCardView_ycContentPaddingTop=0x3f5d;
    public static final int YcCardView_ycEndShadowColor=0x3f5e;
    public static final int YcCardView_ycStartShadowColor=0x3f5f;
    public static final int ZKLoadingView_loading_count=0x3f60;
    public static final int ZKLoadingView_loading_duration=0x3f61;
    public static final int ZKLoadingView_loading_isAutoPlay=0x3f62;
    public static final int ZKLoadingView_loading_isRepeat=0x3f63;
    public static final int ZKLoadingView_loading_title=0x3f64;
    public static final int ZKLottieTabButton_checkTextColor=0x3f65;
    public static final int ZKLottieTabButton_iconSize=0x3f66;
    public static final int ZKLottieTabButton_lottieFileName=0x3f67;
    public static final int ZKLottieTabButton_lottieFolder=0x3f68;
    public static final int ZKLottieTabButton_reverse=0x3f69;
    public static final int ZKLottieTabButton_tabCheck=0x3f6a;
    public static final int ZKLottieTabButton_tabName=0x3f6b;
    public static final int ZKLottieTabButton_tabTextSize=0x3f6c;
    public static final int ZKLottieTabButton_unCheckTextColor=0x3f6d;
    /**
     * In ASCII order every uppercase letter comes before every lowercase one. So the entries
     * starting with download_, dtf_, include_, pickerview_ and play_ close the list. Their values
     * continue from 0x3f6e, one past ZKLottieTabButton_unCheckTextColor (0x3f6d).
     */
    public static final int download_download_bg_line_color=0x3f6e;
    public static final int download_download_bg_line_width=0x3f6f;
    public static final int download_download_line_color=0x3f70;
    public static final int download_download_line_width=0x3f71;
    public static final int download_download_text_color=0x3f72;
    public static final int download_download_text_size=0x3f73;
    public static final int dtf_face_round_progressBar_dtf_face_background_color=0x3f74;
    public static final int dtf_face_round_progressBar_dtf_face_color_bg_width=0x3f75;
    public static final int dtf_face_round_progressBar_dtf_face_end_angle=0x3f76;
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end=0x3f77;
    public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start=0x3f78;
    public static final int dtf_face_round_progressBar_dtf_face_max=0x3f79;
    public static final int dtf_face_round_progressBar_dtf_face_progress_shader=0x3f7a;
    public static final int dtf_face_round_progressBar_dtf_face_round_color=0x3f7b;
    public static final int dtf_face_round_progressBar_dtf_face_round_progress_color=0x3f7c;
    public static final int dtf_face_round_progressBar_dtf_face_round_width=0x3f7d;
    public static final int dtf_face_round_progressBar_dtf_face_start_angle=0x3f7e;
    public static final int dtf_face_round_progressBar_dtf_face_style=0x3f7f;
    public static final int dtf_face_round_progressBar_dtf_face_text_color=0x3f80;
    public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable=0x3f81;
    public static final int dtf_face_round_progressBar_dtf_face_text_size=0x3f82;
    public static final int dtf_face_round_progressBar_dtf_face_use_xml=0x3f83;
    public static final int include_constraintSet=0x3f84;
    public static final int pickerview_wheelview_dividerColor=0x3f85;
    public static final int pickerview_wheelview_dividerWidth=0x3f86;
    public static final int pickerview_wheelview_gravity=0x3f87;
    public static final int pickerview_wheelview_lineSpacingMultiplier=0x3f88;
    public static final int pickerview_wheelview_textColorCenter=0x3f89;
    public static final int pickerview_wheelview_textColorOut=0x3f8a;
    public static final int pickerview_wheelview_textSize=0x3f8b;
    public static final int play_play_bg_line_color=0x3f8c;
    public static final int play_play_bg_line_width=0x3f8d;
    public static final int play_play_line_color=0x3f8e;
    public static final int play_play_line_width=0x3f8f;
  }

  /**
   * Style constants use the same naming and ordering rules as styleable. Their values lie between
   * 0x30c5 and 0x31b6, wholly below the styleable range that starts at 0x3edc. A value from one
   * nested class therefore never equals a value from the other.
   */
  public static final class style {
    /**
     * ActionSheetDialogAnimation, the first name in ASCII order, also holds the lowest value in
     * this class. The two orders part ways further down, so no position-to-value rule holds for
     * the whole list.
     */
    public static final int ActionSheetDialogAnimation=0x30c5;
    public static final int ActionSheetDialogStyle=0x30c6;
    public static final int AlertDialog_AppCompat=0x30c7;
    public static final int AlertDialog_AppCompat_Light=0x30c8;
    public static final int AndroidThemeColorAccentYellow=0x30c9;
    public static final int Animation_AppCompat_Dialog=0x30ca;
    public static final int Animation_AppCompat_DropDownUp=0x30cb;
    public static final int Animation_AppCompat_Tooltip=0x30cc;
    public static final int Animation_Design_BottomSheetDialog=0x30cd;
    public static final int Animation_MaterialComponents_BottomSheetDialog=0x30ce;
    public static final int AppBaseTheme=0x30cf;
    public static final int AppConfigTheme=0x30d0;
    public static final int AppRootTheme=0x30d1;
    public static final int AppTheme=0x30d2;
    public static final int AppTheme_Launcher=0x30d3;
    public static final int AppUpdate_DialogActivity=0x30d4;
    public static final int AppUpdate_UpdateDialog=0x30d5;
    /**
     * 'B' sorts before '_', so AutoCompleteTextViewBase_Compat precedes
     * AutoCompleteTextView_Compat even though its value, 0x30d7, is one higher.
     */
    public static final int AutoCompleteTextViewBase_Compat=0x30d7;
    public static final int AutoCompleteTextView_Compat=0x30d6;
    public static final int Base_AlertDialog_AppCompat=0x30d8;
    public static final int Base_AlertDialog_AppCompat_Light=0x30d9;
    public static final int Base_Animation_AppCompat_Dialog=0x30da;
    public static final int Base_Animation_AppCompat_DropDownUp=0x30db;
    public static final int Base_Animation_AppCompat_Tooltip=0x30dc;
    public static final int Base_CardView=0x30dd;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (0x30df) is listed before
     * Base_DialogWindowTitle_AppCompat (0x30de) for the same reason: 'B' comes before '_'.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x30df;
    public static final int Base_DialogWindowTitle_AppCompat=0x30de;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x30e0;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x30e1;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x30e2;
    public static final int Base_TextAppearance_AppCompat=0x30e3;
    public static final int Base_TextAppearance_AppCompat_Body1=0x30e4;
    public static final int Base_TextAppearance_AppCompat_Body2=0x30e5;
    public static final int Base_TextAppearance_AppCompat_Button=0x30e6;
    public static final int Base_TextAppearance_AppCompat_Caption=0x30e7;
    public static final int Base_TextAppearance_AppCompat_Display1=0x30e8;
    public static final int Base_TextAppearance_AppCompat_Display2=0x30e9;
    public static final int Base_TextAppearance_AppCompat_Display3=0x30ea;
    public static final int Base_TextAppearance_AppCompat_Display4=0x30eb;
    public static final int Base_TextAppearance_AppCompat_Headline=0x30ec;
    public static final int Base_TextAppearance_AppCompat_Inverse=0x30ed;
    public static final int Base_TextAppearance_AppCompat_Large=0x30ee;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x30ef;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x30f0;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x30f1;
    public static final int Base_TextAppearance_AppCompat_Medium=0x30f2;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x30f3;
    public static final int Base_TextAppearance_AppCompat_Menu=0x30f4;
    public static final int Base_TextAppearance_AppCompat_SearchResult=0x30f5;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x30f6;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x30f7;
    public static final int Base_TextAppearance_AppCompat_Small=0x30f8;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x30f9;
    public static final int Base_TextAppearance_AppCompat_Subhead=0x30fa;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x30fb;
    public static final int Base_TextAppearance_AppCompat_Title=0x30fc;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x30fd;
    public static final int Base_TextAppearance_AppCompat_Tooltip=0x30fe;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x30ff;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x3100;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x3101;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x3102;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x3103;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x3104;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x3105;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=0x3106;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x3107;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x3108;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x3109;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x310a;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x310b;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x310c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x310d;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x310e;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x310f;
    public static final int Base_TextAppearance_MaterialComponents_Badge=0x3110;
    public static final int Base_TextAppearance_MaterialComponents_Button=0x3111;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=0x3112;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x3113;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x3114;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x3115;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x3116;
    /**
     * 'O' (0x4f) sorts before '_' (0x5f). So the Base_ThemeOverlay_ block (0x3139 to 0x3144) is
     * listed ahead of the Base_Theme_ block (0x3117 to 0x3138), which reverses value order across
     * the two blocks.
     */
    public static final int Base_ThemeOverlay_AppCompat=0x3139;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x313a;
    public static final int Base_ThemeOverlay_AppCompat_Dark=0x313b;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x313c;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=0x313d;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x313e;
    public static final int Base_ThemeOverlay_AppCompat_Light=0x313f;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x3140;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x3141;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x3142;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x3143;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x3144;
    public static final int Base_Theme_AppCompat=0x3117;
    public static final int Base_Theme_AppCompat_CompactMenu=0x3118;
    public static final int Base_Theme_AppCompat_Dialog=0x3119;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is listed before the Dialog_ variants because 'W' comes
     * before '_'. Its value, 0x311d, still follows Dialog_MinWidth's 0x311c, so in value order it
     * comes last of the Dialog entries.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x311d;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x311a;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x311b;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x311c;
    public static final int Base_Theme_AppCompat_Light=0x311e;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x311f;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x3120;
    /**
     * The Light variants repeat that pattern. DialogWhenLarge is listed first but holds 0x3124,
     * after Dialog_Alert (0x3121), Dialog_FixedSize (0x3122) and Dialog_MinWidth (0x3123).
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x3124;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x3121;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x3122;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x3123;
    public static final int Base_Theme_MaterialComponents=0x3125;
    public static final int Base_Theme_MaterialComponents_Bridge=0x3126;
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x3127;
    public static final int Base_Theme_MaterialComponents_Dialog=0x3128;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x312d;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x3129;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x312a;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x312b;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x312c;
    public static final int Base_Theme_MaterialComponents_Light=0x312e;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=0x312f;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x3130;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x3131;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=0x3132;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x3137;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x3133;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x3134;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x3135;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x3136;
    public static final int Base_Theme_NoActionBar=0x3138;
    /**
     * Base_Translucent holds 0x31b6, the highest value in this class, though it sits in the middle
     * of the list. No constant here holds 0x3155 to 0x3159 or 0x315c to 0x31b5, so the values are
     * not dense. The number of constants cannot be worked out from the lowest and highest value.
     */
    public static final int Base_Translucent=0x31b6;
    /**
     * The Base_V14_ThemeOverlay_ entries (0x314e to 0x3151) come before the Base_V14_Theme_
     * entries (0x3145 to 0x314d), by the same 'O'-before-'_' rule.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x314e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x314f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x3150;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x3151;
    public static final int Base_V14_Theme_MaterialComponents=0x3145;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=0x3146;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=0x3147;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x3148;
    public static final int Base_V14_Theme_MaterialComponents_Light=0x3149;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x314a;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x314b;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x314c;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x314d;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog holds 0x315a, which leaves 0x3155 to 0x3159 unused
     * after Base_V21_Theme_AppCompat_Light (0x3154). Only the name tells these constants apart,
     * never adjacency of values.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x315a;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x315b;
    public static final int Base_V21_Theme_AppCompat=0x3152;
    public static final int Base_V21_Theme_AppCompat_Dialog=0x3153;
    public static final int Base_V21_Theme_AppCompat_Light=0x3154;
  }
}
