package com.pelralia.melmenex;

/**
 * Every field here is a public static final int set to a literal, so Java treats it as a constant
 * variable and copies its value into each class that reads it at compile time. After any number
 * changes, every class that uses these fields must be recompiled, or it keeps the old value.
 */
public final class R2 {
    /**
     * Because the fields are compile-time constants, they can be used where Java requires one,
     * such as switch case labels and annotation element values. A plain static int field could not
     * be used there.
     */
    public static final class styleable {
        /**
         * The numbers run upward from 13752 with no gaps through 13981. The nine
         * BottomSheetBehavior_Layout entries take 13752 to 13760, and
         * ButtonBarLayout_allowStacking continues at 13761.
         */
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 13752;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 13753;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 13754;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 13755;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 13756;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 13757;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 13758;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 13759;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 13760;
        public static final int ButtonBarLayout_allowStacking = 13761;
        public static final int CalendarView_choose_color = 13762;
        public static final int CalendarView_choose_type = 13763;
        public static final int CalendarView_day_bg = 13764;
        public static final int CalendarView_holiday_color = 13765;
        public static final int CalendarView_lunar_color = 13766;
        public static final int CalendarView_lunar_size = 13767;
        public static final int CalendarView_show_holiday = 13768;
        public static final int CalendarView_show_last_next = 13769;
        public static final int CalendarView_show_lunar = 13770;
        public static final int CalendarView_show_term = 13771;
        public static final int CalendarView_solar_color = 13772;
        public static final int CalendarView_solar_size = 13773;
        public static final int CalendarView_switch_choose = 13774;
        public static final int Capability_queryPatterns = 13775;
        public static final int Capability_shortcutMatchRequired = 13776;
        /**
         * Here the order flips. CardView_android_minHeight is 13778 but the later-named
         * CardView_android_minWidth is 13777. Capability ends at 13776, so the CardView block
         * starts at 13777, with minWidth.
         */
        public static final int CardView_android_minHeight = 13778;
        public static final int CardView_android_minWidth = 13777;
        public static final int CardView_cardBackgroundColor = 13779;
        public static final int CardView_cardCornerRadius = 13780;
        public static final int CardView_cardElevation = 13781;
        public static final int CardView_cardMaxElevation = 13782;
        public static final int CardView_cardPreventCornerOverlap = 13783;
        public static final int CardView_cardUseCompatPadding = 13784;
        public static final int CardView_contentPadding = 13785;
        public static final int CardView_contentPaddingBottom = 13786;
        public static final int CardView_contentPaddingLeft = 13787;
        public static final int CardView_contentPaddingRight = 13788;
        public static final int CardView_contentPaddingTop = 13789;
        public static final int Carousel_carousel_backwardTransition = 13790;
        public static final int Carousel_carousel_emptyViewsBehavior = 13791;
        public static final int Carousel_carousel_firstView = 13792;
        public static final int Carousel_carousel_forwardTransition = 13793;
        public static final int Carousel_carousel_infinite = 13794;
        public static final int Carousel_carousel_nextState = 13795;
        public static final int Carousel_carousel_previousState = 13796;
        public static final int Carousel_carousel_touchUpMode = 13797;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 13798;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 13799;
        public static final int ChaseProgressBar_ChaseBgColor = 13800;
        public static final int ChaseProgressBar_ChaseTextColor = 13801;
        public static final int ChaseProgressBar_ChaseTextSize = 13802;
        public static final int ChaseProgressBar_avatarSize = 13803;
        public static final int ChaseProgressBar_avatarStroke = 13804;
        public static final int ChaseProgressBar_barHeight = 13805;
        public static final int ChaseProgressBar_barRadius = 13806;
        public static final int ChaseProgressBar_myProgressColor = 13807;
        public static final int ChaseProgressBar_otherProgressColor = 13808;
        public static final int ChaseProgressBar_progressPadding = 13809;
        public static final int ChaseProgressBar_topText = 13810;
        public static final int ChaseProgressBar_topTextBgColor = 13811;
        public static final int ChaseProgressBar_topTextCornerRadius = 13812;
        public static final int ChaseProgressBar_topTextMargin = 13813;
        /**
         * Within Chip, the seven android-prefixed names take 13814 to 13820 in their own order,
         * not alphabetical order. For example, textAppearance is 13814, textSize 13815, textColor
         * 13816 and checkable 13820. The remaining Chip names then continue alphabetically from
         * checkedIcon at 13821 to textStartPadding at 13855. That gives 42 Chip entries in all.
         */
        public static final int Chip_android_checkable = 13820;
        public static final int Chip_android_ellipsize = 13817;
        public static final int Chip_android_maxWidth = 13818;
        public static final int Chip_android_text = 13819;
        public static final int Chip_android_textAppearance = 13814;
        public static final int Chip_android_textColor = 13816;
        public static final int Chip_android_textSize = 13815;
        public static final int Chip_checkedIcon = 13821;
        public static final int Chip_checkedIconEnabled = 13822;
        public static final int Chip_checkedIconTint = 13823;
        public static final int Chip_checkedIconVisible = 13824;
        public static final int Chip_chipBackgroundColor = 13825;
        public static final int Chip_chipCornerRadius = 13826;
        public static final int Chip_chipEndPadding = 13827;
        public static final int Chip_chipIcon = 13828;
        public static final int Chip_chipIconEnabled = 13829;
        public static final int Chip_chipIconSize = 13830;
        public static final int Chip_chipIconTint = 13831;
        public static final int Chip_chipIconVisible = 13832;
        public static final int Chip_chipMinHeight = 13833;
        public static final int Chip_chipMinTouchTargetSize = 13834;
        public static final int Chip_chipStartPadding = 13835;
        public static final int Chip_chipStrokeColor = 13836;
        public static final int Chip_chipStrokeWidth = 13837;
        public static final int Chip_chipSurfaceColor = 13838;
        public static final int Chip_closeIcon = 13839;
        public static final int Chip_closeIconEnabled = 13840;
        public static final int Chip_closeIconEndPadding = 13841;
        public static final int Chip_closeIconSize = 13842;
        public static final int Chip_closeIconStartPadding = 13843;
        public static final int Chip_closeIconTint = 13844;
        public static final int Chip_closeIconVisible = 13845;
        public static final int Chip_ensureMinTouchTargetSize = 13846;
        public static final int Chip_hideMotionSpec = 13847;
        public static final int Chip_iconEndPadding = 13848;
        public static final int Chip_iconStartPadding = 13849;
        public static final int Chip_rippleColor = 13850;
        public static final int Chip_shapeAppearance = 13851;
        public static final int Chip_shapeAppearanceOverlay = 13852;
        public static final int Chip_showMotionSpec = 13853;
        public static final int Chip_textEndPadding = 13854;
        public static final int Chip_textStartPadding = 13855;
        /**
         * ChipGroup picks up right after Chip's last value. Its seven names run from 13856 to
         * 13862.
         */
        public static final int ChipGroup_checkedChip = 13856;
        public static final int ChipGroup_chipSpacing = 13857;
        public static final int ChipGroup_chipSpacingHorizontal = 13858;
        public static final int ChipGroup_chipSpacingVertical = 13859;
        public static final int ChipGroup_selectionRequired = 13860;
        public static final int ChipGroup_singleLine = 13861;
        public static final int ChipGroup_singleSelection = 13862;
        public static final int CircleImageView_civ_border_color = 13863;
        public static final int CircleImageView_civ_border_overlay = 13864;
        public static final int CircleImageView_civ_border_width = 13865;
        public static final int CircleImageView_civ_fill_color = 13866;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 13867;
        public static final int CircularProgressIndicator_indicatorInset = 13868;
        public static final int CircularProgressIndicator_indicatorSize = 13869;
        public static final int ClassicsFooter_srlAccentColor = 13870;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 13871;
        public static final int ClassicsFooter_srlDrawableArrow = 13872;
        public static final int ClassicsFooter_srlDrawableArrowSize = 13873;
        public static final int ClassicsFooter_srlDrawableMarginRight = 13874;
        public static final int ClassicsFooter_srlDrawableProgress = 13875;
        public static final int ClassicsFooter_srlDrawableProgressSize = 13876;
        public static final int ClassicsFooter_srlDrawableSize = 13877;
        public static final int ClassicsFooter_srlFinishDuration = 13878;
        public static final int ClassicsFooter_srlPrimaryColor = 13879;
        public static final int ClassicsFooter_srlTextFailed = 13880;
        public static final int ClassicsFooter_srlTextFinish = 13881;
        public static final int ClassicsFooter_srlTextLoading = 13882;
        public static final int ClassicsFooter_srlTextNothing = 13883;
        public static final int ClassicsFooter_srlTextPulling = 13884;
        public static final int ClassicsFooter_srlTextRefreshing = 13885;
        public static final int ClassicsFooter_srlTextRelease = 13886;
        public static final int ClassicsFooter_srlTextSizeTitle = 13887;
        public static final int ClassicsHeader_srlAccentColor = 13888;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 13889;
        public static final int ClassicsHeader_srlDrawableArrow = 13890;
        public static final int ClassicsHeader_srlDrawableArrowSize = 13891;
        public static final int ClassicsHeader_srlDrawableMarginRight = 13892;
        public static final int ClassicsHeader_srlDrawableProgress = 13893;
        public static final int ClassicsHeader_srlDrawableProgressSize = 13894;
        public static final int ClassicsHeader_srlDrawableSize = 13895;
        public static final int ClassicsHeader_srlEnableLastTime = 13896;
        public static final int ClassicsHeader_srlFinishDuration = 13897;
        public static final int ClassicsHeader_srlPrimaryColor = 13898;
        public static final int ClassicsHeader_srlTextFailed = 13899;
        public static final int ClassicsHeader_srlTextFinish = 13900;
        public static final int ClassicsHeader_srlTextLoading = 13901;
        public static final int ClassicsHeader_srlTextPulling = 13902;
        public static final int ClassicsHeader_srlTextRefreshing = 13903;
        public static final int ClassicsHeader_srlTextRelease = 13904;
        public static final int ClassicsHeader_srlTextSecondary = 13905;
        public static final int ClassicsHeader_srlTextSizeTime = 13906;
        public static final int ClassicsHeader_srlTextSizeTitle = 13907;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 13908;
        public static final int ClassicsHeader_srlTextUpdate = 13909;
        public static final int ClockFaceView_clockFaceBackgroundColor = 13910;
        public static final int ClockFaceView_clockNumberTextColor = 13911;
        public static final int ClockHandView_clockHandColor = 13912;
        public static final int ClockHandView_materialCircleRadius = 13913;
        public static final int ClockHandView_selectorSize = 13914;
        /**
         * These two CollapsingToolbarLayout_Layout names sort before the plain
         * CollapsingToolbarLayout names but are numbered after them, at 13935 and 13936. The
         * twenty plain entries come first, from collapsedTitleGravity at 13915 to toolbarId at
         * 13934.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 13935;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 13936;
        /**
         * This is the lowest value in the CollapsingToolbarLayout family, 13915. It comes straight
         * after ClockHandView_selectorSize at 13914.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 13915;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 13916;
        public static final int CollapsingToolbarLayout_contentScrim = 13917;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 13918;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 13919;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 13920;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 13921;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 13922;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 13923;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 13924;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 13925;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 13926;
        public static final int CollapsingToolbarLayout_maxLines = 13927;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 13928;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 13929;
        public static final int CollapsingToolbarLayout_statusBarScrim = 13930;
        public static final int CollapsingToolbarLayout_title = 13931;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 13932;
        public static final int CollapsingToolbarLayout_titleEnabled = 13933;
        public static final int CollapsingToolbarLayout_toolbarId = 13934;
        public static final int ColorProgressTextView_progress = 13937;
        public static final int ColorProgressTextView_progressColor = 13938;
        /**
         * In ColorStateListItem, the android-prefixed names come first, as android_color 13939,
         * android_alpha 13940 and android_lStar 13941. The unprefixed alpha and lStar follow at
         * 13942 and 13943, so alpha's value is not next to android_alpha's.
         */
        public static final int ColorStateListItem_alpha = 13942;
        public static final int ColorStateListItem_android_alpha = 13940;
        public static final int ColorStateListItem_android_color = 13939;
        public static final int ColorStateListItem_android_lStar = 13941;
        public static final int ColorStateListItem_lStar = 13943;
        public static final int CommonRecyclerView_is_load_more = 13944;
        public static final int CommonRecyclerView_is_pull_down_refresh = 13945;
        /**
         * CommonTabLayout holds 32 entries, from tl_divider_color at 13946 to tl_underline_height
         * at 13977, in plain alphabetical order.
         */
        public static final int CommonTabLayout_tl_divider_color = 13946;
        public static final int CommonTabLayout_tl_divider_padding = 13947;
        public static final int CommonTabLayout_tl_divider_width = 13948;
        public static final int CommonTabLayout_tl_iconGravity = 13949;
        public static final int CommonTabLayout_tl_iconHeight = 13950;
        public static final int CommonTabLayout_tl_iconMargin = 13951;
        public static final int CommonTabLayout_tl_iconVisible = 13952;
        public static final int CommonTabLayout_tl_iconWidth = 13953;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 13954;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 13955;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 13956;
        public static final int CommonTabLayout_tl_indicator_color = 13957;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 13958;
        public static final int CommonTabLayout_tl_indicator_gravity = 13959;
        public static final int CommonTabLayout_tl_indicator_height = 13960;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 13961;
        public static final int CommonTabLayout_tl_indicator_margin_left = 13962;
        public static final int CommonTabLayout_tl_indicator_margin_right = 13963;
        public static final int CommonTabLayout_tl_indicator_margin_top = 13964;
        public static final int CommonTabLayout_tl_indicator_style = 13965;
        public static final int CommonTabLayout_tl_indicator_width = 13966;
        public static final int CommonTabLayout_tl_tab_padding = 13967;
        public static final int CommonTabLayout_tl_tab_space_equal = 13968;
        public static final int CommonTabLayout_tl_tab_width = 13969;
        public static final int CommonTabLayout_tl_textAllCaps = 13970;
        public static final int CommonTabLayout_tl_textBold = 13971;
        public static final int CommonTabLayout_tl_textSelectColor = 13972;
        public static final int CommonTabLayout_tl_textSize = 13973;
        public static final int CommonTabLayout_tl_textUnSelectColor = 13974;
        public static final int CommonTabLayout_tl_underline_color = 13975;
        public static final int CommonTabLayout_tl_underline_gravity = 13976;
        public static final int CommonTabLayout_tl_underline_height = 13977;
        /**
         * CompoundButton takes 13978 to 13981, with android_button first. This is the end of the
         * gap-free run that starts at 13752.
         */
        public static final int CompoundButton_android_button = 13978;
        public static final int CompoundButton_buttonCompat = 13979;
        public static final int CompoundButton_buttonTint = 13980;
        public static final int CompoundButton_buttonTintMode = 13981;
        /**
         * After 13981, the next value in this class is 14106, held by
         * ConstraintLayout_Layout_android_orientation. So values need not be consecutive across
         * families.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 14128;
        public static final int ConstraintLayout_Layout_android_layout_height = 14114;
        public static final int ConstraintLayout_Layout_android_layout_margin = 14115;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 14119;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 14127;
        /**
         * marginHorizontal and marginVertical take the last two android values, 14129 and 14130,
         * well after the other margin entries at 14115 to 14119 and 14126 to 14127.
         */
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 14129;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 14116;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 14118;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 14126;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 14117;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 14130;
        public static final int ConstraintLayout_Layout_android_layout_width = 14113;
        public static final int ConstraintLayout_Layout_android_maxHeight = 14121;
        public static final int ConstraintLayout_Layout_android_maxWidth = 14120;
        public static final int ConstraintLayout_Layout_android_minHeight = 14123;
        public static final int ConstraintLayout_Layout_android_minWidth = 14122;
        public static final int ConstraintLayout_Layout_android_orientation = 14106;
        public static final int ConstraintLayout_Layout_android_padding = 14107;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 14111;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 14125;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 14108;
        public static final int ConstraintLayout_Layout_android_paddingRight = 14110;
        public static final int ConstraintLayout_Layout_android_paddingStart = 14124;
        public static final int ConstraintLayout_Layout_android_paddingTop = 14109;
        public static final int ConstraintLayout_Layout_android_visibility = 14112;
        /**
         * From here the ConstraintLayout_Layout names are numbered alphabetically again. They run
         * from barrierAllowsGoneWidgets at 14131 to layout_constraintTag at 14197, which is 67
         * entries with no gaps.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14131;
        public static final int ConstraintLayout_Layout_barrierDirection = 14132;
        public static final int ConstraintLayout_Layout_barrierMargin = 14133;
        public static final int ConstraintLayout_Layout_chainUseRtl = 14134;
        public static final int ConstraintLayout_Layout_circularflow_angles = 14135;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 14136;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 14137;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 14138;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 14139;
        public static final int ConstraintLayout_Layout_constraintSet = 14140;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14141;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 14142;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 14143;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 14144;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 14145;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 14146;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 14147;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 14148;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 14149;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 14150;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 14151;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 14152;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 14153;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 14154;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 14155;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 14156;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 14157;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 14158;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 14159;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 14160;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 14161;
        public static final int ConstraintLayout_Layout_layoutDescription = 14162;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14163;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14164;
        /**
         * Each constraint side has a creator entry numbered just before its toXxxOf entries,
         * following from alphabetical order. For example, Baseline is creator 14165, then
         * toBaselineOf, toBottomOf and toTopOf at 14166 to 14168.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 14165;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 14166;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 14167;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 14168;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 14169;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 14170;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 14171;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 14172;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 14173;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 14174;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 14175;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 14176;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 14177;
        /**
         * The three Guide entries, begin, end and percent, sit at 14178 to 14180, between the
         * End_to entries and the Height entries.
         */
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14178;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14179;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14180;
        /**
         * layout_constraintHeight at 14181 comes before its suffixed forms, default, max, min and
         * percent, at 14182 to 14185, because the shorter name sorts first.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 14181;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 14182;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 14183;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 14184;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 14185;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 14186;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 14187;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 14188;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 14189;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 14190;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 14191;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 14192;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 14193;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 14194;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 14195;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 14196;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 14197;
    }
}
