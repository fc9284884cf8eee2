/*
 * Defines int constants in seven static nested classes: styleable, style, string, drawable, bool,
 * color and attr. Every field is public, static, final and set from a literal, so there are no
 * methods, no instances to manage and no mutable state. Callers read a value by qualified name,
 * such as R2.style.AppTheme. Each initializer is a compile-time constant, so javac copies the
 * number into every class that reads it, and a changed value reaches only callers that are
 * recompiled. Within a class the values mostly run in unbroken sequences. Declarations follow name
 * order rather than value order, and decimal and hex literals can continue the same sequence.
 */
package com.pelralia.melmenex;

/**
 * Resource-id constants: the nested styleable and style classes with their
 * constant values.
 */
/**
 * This final class has only the static nested class style. It holds no state and is read only
 * through static field access.
 */
// The nested style holder declares constant resource identifiers for style entries.
public final class R2 {
    /**
     * Holds the largest group: about 1,500 constants, all named Group_attribute, running from
     * 13752 here up to 0x3f8f (16271) at its end. Its closing brace comes only after
     * play_play_line_width, so the tab-indented and four-space-indented runs further down are
     * still members of this class. A field's position between the braces decides which nested
     * class it belongs to; its indentation does not. None of these values overlap the ranges of
     * style (12485–13419), string (11937–12127), drawable (5121–5566), bool, color or attr.
     */
    public static final class styleable {
        /**
         * The BottomSheetBehavior_Layout_ group takes nine consecutive values, 13752 through
         * 13760. The numbering runs straight on into ButtonBarLayout_allowStacking at 13761.
         * Renumbering one entry means checking the neighbours for clashes, because no code
         * enforces uniqueness.
         */
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 13752;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 13753;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 13754;
        /**
         * These four padding*SystemWindowInsets names also end the Insets_ group, at 14713–14716.
         * The suffixes are the same but the numbers are unrelated, so a constant must be read
         * through its own group prefix.
         */
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 13755;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 13756;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 13757;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 13758;
        /**
         * BottomSheetBehavior_Layout_shapeAppearance (13759) and its Overlay twin (13760) share
         * suffixes with the Chip_, FloatingActionButton_ and ShapeableImageView_ groups. The
         * values differ, for example Chip_shapeAppearance is 13851.
         */
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 13759;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 13760;
        /**
         * The only ButtonBarLayout_ constant, 13761. It sits between the
         * BottomSheetBehavior_Layout_ run and the CalendarView_ run.
         */
        public static final int ButtonBarLayout_allowStacking = 13761;
        /**
         * The CalendarView_ group has thirteen entries in name order, 13762 to 13774, one value
         * apart. Adding an attribute here without renumbering the whole tail would collide with
         * Capability_queryPatterns at 13775.
         */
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
        /**
         * The Capability_ pair takes 13775 and 13776. The next group, CardView_, resumes at 13777.
         */
        public static final int Capability_queryPatterns = 13775;
        public static final int Capability_shortcutMatchRequired = 13776;
        /**
         * Name order and value order part here. android_minHeight is declared first but holds
         * 13778, while android_minWidth below holds 13777. Code that assumes declaration order
         * equals numeric order would swap the two. YcCardView_ repeats the same pattern at
         * 0x3f52/0x3f51.
         */
        public static final int CardView_android_minHeight = 13778;
        public static final int CardView_android_minWidth = 13777;
        /**
         * The CardView_ attributes without an android_ prefix continue from 13779 to 13789 in name
         * order. They come after the two framework-style entries at 13777–13778.
         */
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
        /**
         * The Carousel_ group fills 13790–13799, ten values in the same order as the names. Both
         * underscore and camel-case suffixes (touchUp_dampeningFactor) are kept verbatim.
         */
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
        /**
         * The ChaseProgressBar_ constants run 13800–13813. The three capitalised suffixes
         * (ChaseBgColor, ChaseTextColor, ChaseTextSize) sort ahead of the lower-case ones, and
         * attr holds plain ChaseBgColor as 146, an unrelated number.
         */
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
         * The seven Chip_android_ entries cover 13814–13820, but their values do not follow the
         * names. textAppearance 13814, textSize 13815, textColor 13816, ellipsize 13817, maxWidth
         * 13818, text 13819 and checkable 13820 are listed here alphabetically, so checkable is
         * written first yet carries the highest number.
         */
        public static final int Chip_android_checkable = 13820;
        public static final int Chip_android_ellipsize = 13817;
        public static final int Chip_android_maxWidth = 13818;
        public static final int Chip_android_text = 13819;
        public static final int Chip_android_textAppearance = 13814;
        public static final int Chip_android_textColor = 13816;
        public static final int Chip_android_textSize = 13815;
        /**
         * The Chip_ attributes without an android_ prefix start at 13821, directly after
         * android_checkable. They run in name order to Chip_textStartPadding at 13855.
         */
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
        /**
         * Chip_ensureMinTouchTargetSize (13846) has the same suffix as
         * FloatingActionButton_ensureMinTouchTargetSize (14604). The two groups keep separate
         * numbers.
         */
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
         * ChipGroup_ follows Chip_ in declaration and in value, 13856–13862, seven entries. A name
         * that continues the prefix without an underscore still forms a separate group with its
         * own block.
         */
        public static final int ChipGroup_checkedChip = 13856;
        public static final int ChipGroup_chipSpacing = 13857;
        public static final int ChipGroup_chipSpacingHorizontal = 13858;
        public static final int ChipGroup_chipSpacingVertical = 13859;
        public static final int ChipGroup_selectionRequired = 13860;
        public static final int ChipGroup_singleLine = 13861;
        public static final int ChipGroup_singleSelection = 13862;
        /**
         * CircleImageView_ uses civ_-prefixed suffixes for 13863–13866. CircularProgressIndicator_
         * then takes 13867–13869.
         */
        public static final int CircleImageView_civ_border_color = 13863;
        public static final int CircleImageView_civ_border_overlay = 13864;
        public static final int CircleImageView_civ_border_width = 13865;
        public static final int CircleImageView_civ_fill_color = 13866;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 13867;
        public static final int CircularProgressIndicator_indicatorInset = 13868;
        public static final int CircularProgressIndicator_indicatorSize = 13869;
        /**
         * ClassicsFooter_ holds 18 constants, 13870–13887. Its suffixes overlap ClassicsHeader_
         * below, but a shared suffix does not mean a shared number. srlAccentColor is 13870 here
         * and 13888 in the header group, eighteen apart.
         */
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
        /**
         * srlTextNothing (13883) appears in the footer group only; the header group has no
         * matching entry. This is why the footer and header runs differ in length (18 versus 22).
         */
        public static final int ClassicsFooter_srlTextNothing = 13883;
        public static final int ClassicsFooter_srlTextPulling = 13884;
        public static final int ClassicsFooter_srlTextRefreshing = 13885;
        public static final int ClassicsFooter_srlTextRelease = 13886;
        public static final int ClassicsFooter_srlTextSizeTitle = 13887;
        /**
         * ClassicsHeader_ holds 22 constants, 13888–13909. The header-only suffixes
         * srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate are interleaved alphabetically, which shifts the later shared suffixes
         * further from their footer counterparts.
         */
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
        /**
         * ClockFaceView_ (13910–13911) and ClockHandView_ (13912–13914) are adjacent groups.
         * ClockHandView_materialCircleRadius (13913) shares its suffix with
         * RadialViewGroup_materialCircleRadius (15575).
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 13910;
        public static final int ClockFaceView_clockNumberTextColor = 13911;
        public static final int ClockHandView_clockHandColor = 13912;
        public static final int ClockHandView_materialCircleRadius = 13913;
        public static final int ClockHandView_selectorSize = 13914;
        /**
         * The two CollapsingToolbarLayout_Layout_ entries are declared before the plain
         * CollapsingToolbarLayout_ ones but carry the higher numbers, 13935 and 13936. The plain
         * group runs 13915–13934. QMUICollapsingTopBarLayout_ further down declares its _Layout_
         * pair after its main group instead.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 13935;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 13936;
        /**
         * The main CollapsingToolbarLayout_ group spans twenty values, 13915 for
         * collapsedTitleGravity to 13934 for toolbarId, in name order.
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
        /**
         * ColorProgressTextView_progress and progressColor take 13937 and 13938. They sit directly
         * after the CollapsingToolbarLayout_Layout_ pair ends at 13936.
         */
        public static final int ColorProgressTextView_progress = 13937;
        public static final int ColorProgressTextView_progressColor = 13938;
        /**
         * In ColorStateListItem_ the android_ entries hold the lower numbers: android_color 13939,
         * android_alpha 13940, android_lStar 13941. The unprefixed alpha and lStar follow at
         * 13942–13943, so alpha is declared first but numbered fourth.
         */
        public static final int ColorStateListItem_alpha = 13942;
        public static final int ColorStateListItem_android_alpha = 13940;
        public static final int ColorStateListItem_android_color = 13939;
        public static final int ColorStateListItem_android_lStar = 13941;
        public static final int ColorStateListItem_lStar = 13943;
        /**
         * CommonRecyclerView_ has two flags, 13944 and 13945. They precede the long
         * CommonTabLayout_ run.
         */
        public static final int CommonRecyclerView_is_load_more = 13944;
        public static final int CommonRecyclerView_is_pull_down_refresh = 13945;
        /**
         * CommonTabLayout_ spans 32 consecutive values, 13946 to 13977, all with tl_ suffixes.
         * SegmentTabLayout_ and SlidingScaleTabLayout_ reuse many of these suffixes at unrelated
         * numbers, for example tl_divider_color is 13946 here and 15638 in SegmentTabLayout_.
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
         * CompoundButton_ takes 13978–13981, with android_button first. After it the numbering
         * jumps to the ConstraintLayout_Layout_ block at 14106.
         */
        public static final int CompoundButton_android_button = 13978;
        public static final int CompoundButton_buttonCompat = 13979;
        public static final int CompoundButton_buttonTint = 13980;
        public static final int CompoundButton_buttonTintMode = 13981;
        /**
         * The ConstraintLayout_Layout_ android_ entries occupy 14106–14130, and their declaration
         * order differs from their numbers. android_orientation holds the group's lowest value,
         * 14106, while android_elevation (14128), android_layout_marginHorizontal (14129) and
         * android_layout_marginVertical (14130) are the highest.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 14128;
        public static final int ConstraintLayout_Layout_android_layout_height = 14114;
        public static final int ConstraintLayout_Layout_android_layout_margin = 14115;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 14119;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 14127;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 14129;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 14116;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 14118;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 14126;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 14117;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 14130;
        /**
         * android_layout_width (14113) and android_layout_height (14114) are numerically adjacent.
         * They are declared twelve lines apart because the list is alphabetical.
         */
        public static final int ConstraintLayout_Layout_android_layout_width = 14113;
        public static final int ConstraintLayout_Layout_android_maxHeight = 14121;
        public static final int ConstraintLayout_Layout_android_maxWidth = 14120;
        public static final int ConstraintLayout_Layout_android_minHeight = 14123;
        public static final int ConstraintLayout_Layout_android_minWidth = 14122;
        /**
         * android_orientation opens the block at 14106, directly after Constraint_visibilityMode
         * at 14105 further down. The Constraint_ and ConstraintLayout_Layout_ groups form one
         * unbroken numeric run even though they are declared in reverse.
         */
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
         * The unprefixed ConstraintLayout_Layout_ attributes begin at 14131 with
         * barrierAllowsGoneWidgets, continuing from android_layout_marginVertical (14130). They
         * proceed in name order.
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
        /**
         * layout_constrainedHeight (14163) and the layout_constraint* entries that follow repeat
         * suffixes found in the Constraint_ group with different numbers. For example,
         * layout_constraintCircleAngle is 14173 here and 14047 in Constraint_.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14163;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14164;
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
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14178;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14179;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14180;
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
        /**
         * layout_constraintTag closes this listing at 14197. PropertySet_layout_constraintTag
         * (15298) and Constraint_layout_constraintTag (14071) use the same suffix at other values.
         */
        public static final int ConstraintLayout_Layout_layout_constraintTag = 14197;

		/**
		 * This tab-indented Constraint_ run is still inside styleable and holds 14047–14105. That
		 * is below the ConstraintLayout_Layout_ block declared above it, so value order and
		 * declaration order run opposite between the two groups.
		 */
		public static final int Constraint_layout_constraintCircleAngle = 14047;
		public static final int Constraint_layout_constraintCircleRadius = 14048;
		public static final int Constraint_layout_constraintDimensionRatio = 14049;
		public static final int Constraint_layout_constraintEnd_toEndOf = 14050;
		public static final int Constraint_layout_constraintEnd_toStartOf = 14051;
		public static final int Constraint_layout_constraintGuide_begin = 14052;
		public static final int Constraint_layout_constraintGuide_end = 14053;
		public static final int Constraint_layout_constraintGuide_percent = 14054;
		public static final int Constraint_layout_constraintHeight = 14055;
		public static final int Constraint_layout_constraintHeight_default = 14056;
		public static final int Constraint_layout_constraintHeight_max = 14057;
		public static final int Constraint_layout_constraintHeight_min = 14058;
		public static final int Constraint_layout_constraintHeight_percent = 14059;
		public static final int Constraint_layout_constraintHorizontal_bias = 14060;
		public static final int Constraint_layout_constraintHorizontal_chainStyle = 14061;
		public static final int Constraint_layout_constraintHorizontal_weight = 14062;
		public static final int Constraint_layout_constraintLeft_creator = 14063;
		public static final int Constraint_layout_constraintLeft_toLeftOf = 14064;
		public static final int Constraint_layout_constraintLeft_toRightOf = 14065;
		public static final int Constraint_layout_constraintRight_creator = 14066;
		public static final int Constraint_layout_constraintRight_toLeftOf = 14067;
		public static final int Constraint_layout_constraintRight_toRightOf = 14068;
		public static final int Constraint_layout_constraintStart_toEndOf = 14069;
		public static final int Constraint_layout_constraintStart_toStartOf = 14070;
		public static final int Constraint_layout_constraintTag = 14071;
		public static final int Constraint_layout_constraintTop_creator = 14072;
		public static final int Constraint_layout_constraintTop_toBottomOf = 14073;
		public static final int Constraint_layout_constraintTop_toTopOf = 14074;
		public static final int Constraint_layout_constraintVertical_bias = 14075;
		public static final int Constraint_layout_constraintVertical_chainStyle = 14076;
		public static final int Constraint_layout_constraintVertical_weight = 14077;
		public static final int Constraint_layout_constraintWidth = 14078;
		public static final int Constraint_layout_constraintWidth_default = 14079;
		public static final int Constraint_layout_constraintWidth_max = 14080;
		public static final int Constraint_layout_constraintWidth_min = 14081;
		public static final int Constraint_layout_constraintWidth_percent = 14082;
		/**
		 * layout_editor_absoluteX and absoluteY take 14083 and 14084. They sit between the
		 * Width_percent entry (14082) and the goneMargin* entries (14085–14091).
		 */
		public static final int Constraint_layout_editor_absoluteX = 14083;
		public static final int Constraint_layout_editor_absoluteY = 14084;
		public static final int Constraint_layout_goneMarginBaseline = 14085;
		public static final int Constraint_layout_goneMarginBottom = 14086;
		public static final int Constraint_layout_goneMarginEnd = 14087;
		public static final int Constraint_layout_goneMarginLeft = 14088;
		public static final int Constraint_layout_goneMarginRight = 14089;
		public static final int Constraint_layout_goneMarginStart = 14090;
		public static final int Constraint_layout_goneMarginTop = 14091;
		public static final int Constraint_layout_marginBaseline = 14092;
		public static final int Constraint_layout_wrapBehaviorInParent = 14093;
		/**
		 * The Constraint_ entries without a layout_ prefix begin at motionProgress 14094 and end
		 * at visibilityMode 14105. That last value is one below
		 * ConstraintLayout_Layout_android_orientation at 14106.
		 */
		public static final int Constraint_motionProgress = 14094;
		public static final int Constraint_motionStagger = 14095;
		public static final int Constraint_pathMotionArc = 14096;
		public static final int Constraint_pivotAnchor = 14097;
		public static final int Constraint_polarRelativeTo = 14098;
		public static final int Constraint_quantizeMotionInterpolator = 14099;
		public static final int Constraint_quantizeMotionPhase = 14100;
		public static final int Constraint_quantizeMotionSteps = 14101;
		public static final int Constraint_transformPivotTarget = 14102;
		public static final int Constraint_transitionEasing = 14103;
		public static final int Constraint_transitionPathRotate = 14104;
		public static final int Constraint_visibilityMode = 14105;
		/**
		 * The six CoordinatorLayout_Layout_ constants (14459–14465) are declared before
		 * CoordinatorLayout_keylines (14457) and statusBarBackground (14458). The lowest numbers
		 * of this family sit at the end of its listing.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 14459;
		public static final int CoordinatorLayout_Layout_layout_anchor = 14460;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 14461;
		public static final int CoordinatorLayout_Layout_layout_behavior = 14462;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 14463;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 14464;
		public static final int CoordinatorLayout_Layout_layout_keyline = 14465;
		/**
		 * keylines at 14457 is the smallest CoordinatorLayout_ value. It is declared after the
		 * Layout_ entries that outrank it.
		 */
		public static final int CoordinatorLayout_keylines = 14457;
		public static final int CoordinatorLayout_statusBarBackground = 14458;
		/**
		 * CountdownProgressView_ uses cp_ suffixes for 14466–14470. cp_totalTime ends the run
		 * before CropImageView_ starts at 14471.
		 */
		public static final int CountdownProgressView_cp_backgroundColor = 14466;
		public static final int CountdownProgressView_cp_progressColor = 14467;
		public static final int CountdownProgressView_cp_strokeWidth = 14468;
		public static final int CountdownProgressView_cp_textColor = 14469;
		public static final int CountdownProgressView_cp_totalTime = 14470;
		/**
		 * CropImageView_ holds six crop* entries, 14471–14476, in name order.
		 */
		public static final int CropImageView_cropBorderColor = 14471;
		public static final int CropImageView_cropBorderWidth = 14472;
		public static final int CropImageView_cropFocusHeight = 14473;
		public static final int CropImageView_cropFocusWidth = 14474;
		public static final int CropImageView_cropMaskColor = 14475;
		public static final int CropImageView_cropStyle = 14476;
		/**
		 * CustomAttribute_ spans eleven values, 14477 for attributeName to 14487 for methodName.
		 */
		public static final int CustomAttribute_attributeName = 14477;
		public static final int CustomAttribute_customBoolean = 14478;
		public static final int CustomAttribute_customColorDrawableValue = 14479;
		public static final int CustomAttribute_customColorValue = 14480;
		public static final int CustomAttribute_customDimension = 14481;
		public static final int CustomAttribute_customFloatValue = 14482;
		public static final int CustomAttribute_customIntegerValue = 14483;
		public static final int CustomAttribute_customPixelDimension = 14484;
		public static final int CustomAttribute_customReference = 14485;
		public static final int CustomAttribute_customStringValue = 14486;
		public static final int CustomAttribute_methodName = 14487;
		/**
		 * The Custom_Round_Image_View_ group uses underscores inside its group name. Its five
		 * radius entries are 14488–14492. The group prefix stays as written.
		 */
		public static final int Custom_Round_Image_View_left_bottom_radius = 14488;
		public static final int Custom_Round_Image_View_left_top_radius = 14489;
		public static final int Custom_Round_Image_View_radius = 14490;
		public static final int Custom_Round_Image_View_right_bottom_radius = 14491;
		public static final int Custom_Round_Image_View_right_top_radius = 14492;
		/**
		 * DefaultTimeBar_ spans thirteen values, 14493–14505. PlayerControlView_ and PlayerView_
		 * reuse most of these suffixes at other numbers, for example ad_marker_color is 14493
		 * here, 15238 there and 15258 in PlayerView_.
		 */
		public static final int DefaultTimeBar_ad_marker_color = 14493;
		public static final int DefaultTimeBar_ad_marker_width = 14494;
		public static final int DefaultTimeBar_bar_height = 14495;
		public static final int DefaultTimeBar_buffered_color = 14496;
		public static final int DefaultTimeBar_played_ad_marker_color = 14497;
		public static final int DefaultTimeBar_played_color = 14498;
		public static final int DefaultTimeBar_scrubber_color = 14499;
		public static final int DefaultTimeBar_scrubber_disabled_size = 14500;
		public static final int DefaultTimeBar_scrubber_dragged_size = 14501;
		public static final int DefaultTimeBar_scrubber_drawable = 14502;
		public static final int DefaultTimeBar_scrubber_enabled_size = 14503;
		public static final int DefaultTimeBar_touch_target_height = 14504;
		public static final int DefaultTimeBar_unplayed_color = 14505;
		/**
		 * DialogXBaseRelativeLayout_ takes 14506–14508. DialogXMaxLayout_ continues with
		 * 14509–14514.
		 */
		public static final int DialogXBaseRelativeLayout_autoSafeArea = 14506;
		public static final int DialogXBaseRelativeLayout_baseFocusable = 14507;
		public static final int DialogXBaseRelativeLayout_interceptBack = 14508;
		public static final int DialogXMaxLayout_interceptTouch = 14509;
		public static final int DialogXMaxLayout_lockWidth = 14510;
		public static final int DialogXMaxLayout_maxLayoutHeight = 14511;
		public static final int DialogXMaxLayout_maxLayoutWidth = 14512;
		public static final int DialogXMaxLayout_minLayoutHeight = 14513;
		public static final int DialogXMaxLayout_minLayoutWidth = 14514;
		/**
		 * DrawableCenterTextView_ holds twelve entries, 14515–14526: drawable, height and width
		 * for each of bottom, left, right and top, alphabetically.
		 */
		public static final int DrawableCenterTextView_bottomDrawable = 14515;
		public static final int DrawableCenterTextView_bottomDrawableHeight = 14516;
		public static final int DrawableCenterTextView_bottomDrawableWidth = 14517;
		public static final int DrawableCenterTextView_leftDrawable = 14518;
		public static final int DrawableCenterTextView_leftDrawableHeight = 14519;
		public static final int DrawableCenterTextView_leftDrawableWidth = 14520;
		public static final int DrawableCenterTextView_rightDrawable = 14521;
		public static final int DrawableCenterTextView_rightDrawableHeight = 14522;
		public static final int DrawableCenterTextView_rightDrawableWidth = 14523;
		public static final int DrawableCenterTextView_topDrawable = 14524;
		public static final int DrawableCenterTextView_topDrawableHeight = 14525;
		public static final int DrawableCenterTextView_topDrawableWidth = 14526;
		/**
		 * DrawableTextView_ follows with six entries, 14527–14532.
		 */
		public static final int DrawableTextView_drawableBottom = 14527;
		public static final int DrawableTextView_drawableHeight = 14528;
		public static final int DrawableTextView_drawableLeft = 14529;
		public static final int DrawableTextView_drawableRight = 14530;
		public static final int DrawableTextView_drawableTop = 14531;
		public static final int DrawableTextView_drawableWidth = 14532;
		/**
		 * DrawerArrowToggle_ covers eight values, 14533–14540. DrawerArrowToggle_color (14536) is
		 * distinct from attr.color (445).
		 */
		public static final int DrawerArrowToggle_arrowHeadLength = 14533;
		public static final int DrawerArrowToggle_arrowShaftLength = 14534;
		public static final int DrawerArrowToggle_barLength = 14535;
		public static final int DrawerArrowToggle_color = 14536;
		public static final int DrawerArrowToggle_drawableSize = 14537;
		public static final int DrawerArrowToggle_gapBetweenBars = 14538;
		public static final int DrawerArrowToggle_spinBars = 14539;
		public static final int DrawerArrowToggle_thickness = 14540;
		/**
		 * DropBoxHeader_ has the three numbered drawables dhDrawable1–3 at 14541–14543. attr lists
		 * the same three names at 550–552.
		 */
		public static final int DropBoxHeader_dhDrawable1 = 14541;
		public static final int DropBoxHeader_dhDrawable2 = 14542;
		public static final int DropBoxHeader_dhDrawable3 = 14543;
		/**
		 * DtfCircleHoleView_ runs 14544–14550, and DtfVoiceView_ runs 14551–14557, starting with
		 * its single android_gravity entry.
		 */
		public static final int DtfCircleHoleView_holeHCenter = 14544;
		public static final int DtfCircleHoleView_holeHeight = 14545;
		public static final int DtfCircleHoleView_holeLeft = 14546;
		public static final int DtfCircleHoleView_holeTop = 14547;
		public static final int DtfCircleHoleView_holeVCenter = 14548;
		public static final int DtfCircleHoleView_holeWidth = 14549;
		public static final int DtfCircleHoleView_useXml = 14550;
		public static final int DtfVoiceView_android_gravity = 14551;
		public static final int DtfVoiceView_duration = 14552;
		public static final int DtfVoiceView_lineColor = 14553;
		public static final int DtfVoiceView_lineSpace = 14554;
		public static final int DtfVoiceView_lineType = 14555;
		public static final int DtfVoiceView_lineWidth = 14556;
		public static final int DtfVoiceView_voiceMode = 14557;
		/**
		 * EventTypeView_ spans eleven values, 14558–14568. Its misspelled-looking suffixes such as
		 * eventRightHinit and eventSingline are the actual identifiers and must be referenced
		 * exactly as written.
		 */
		public static final int EventTypeView_eventLeftImager = 14558;
		public static final int EventTypeView_eventLeftTitleColor = 14559;
		public static final int EventTypeView_eventRightHinit = 14560;
		public static final int EventTypeView_eventRightImager = 14561;
		public static final int EventTypeView_eventRightTitle = 14562;
		public static final int EventTypeView_eventRightTitleColor = 14563;
		public static final int EventTypeView_eventRightTypeImager = 14564;
		public static final int EventTypeView_eventSingline = 14565;
		public static final int EventTypeView_eventTypeImager = 14566;
		public static final int EventTypeView_eventTypeLine = 14567;
		public static final int EventTypeView_eventTypeTitle = 14568;
		/**
		 * The ExtendedFloatingActionButton_Behavior_Layout_ pair (14575–14576) is declared first
		 * but numbered after the six plain ExtendedFloatingActionButton_ entries, 14569–14574.
		 */
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 14575;
		public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 14576;
		public static final int ExtendedFloatingActionButton_collapsedSize = 14569;
		public static final int ExtendedFloatingActionButton_elevation = 14570;
		public static final int ExtendedFloatingActionButton_extendMotionSpec = 14571;
		public static final int ExtendedFloatingActionButton_hideMotionSpec = 14572;
		public static final int ExtendedFloatingActionButton_showMotionSpec = 14573;
		public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 14574;
		/**
		 * FlexboxLayout_Layout_ holds ten entries, 14589–14598, and is declared before
		 * FlexboxLayout_alignContent through showDividerVertical, which own the lower run
		 * 14577–14588.
		 */
		public static final int FlexboxLayout_Layout_layout_alignSelf = 14589;
		public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 14590;
		public static final int FlexboxLayout_Layout_layout_flexGrow = 14591;
		public static final int FlexboxLayout_Layout_layout_flexShrink = 14592;
		public static final int FlexboxLayout_Layout_layout_maxHeight = 14593;
		public static final int FlexboxLayout_Layout_layout_maxWidth = 14594;
		public static final int FlexboxLayout_Layout_layout_minHeight = 14595;
		public static final int FlexboxLayout_Layout_layout_minWidth = 14596;
		public static final int FlexboxLayout_Layout_layout_order = 14597;
		public static final int FlexboxLayout_Layout_layout_wrapBefore = 14598;
		/**
		 * The plain FlexboxLayout_ entries begin at 14577, directly after
		 * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink at 14576.
		 */
		public static final int FlexboxLayout_alignContent = 14577;
		public static final int FlexboxLayout_alignItems = 14578;
		public static final int FlexboxLayout_dividerDrawable = 14579;
		public static final int FlexboxLayout_dividerDrawableHorizontal = 14580;
		public static final int FlexboxLayout_dividerDrawableVertical = 14581;
		public static final int FlexboxLayout_flexDirection = 14582;
		public static final int FlexboxLayout_flexWrap = 14583;
		public static final int FlexboxLayout_justifyContent = 14584;
		public static final int FlexboxLayout_maxLine = 14585;
		public static final int FlexboxLayout_showDivider = 14586;
		public static final int FlexboxLayout_showDividerHorizontal = 14587;
		public static final int FlexboxLayout_showDividerVertical = 14588;
		/**
		 * In FloatingActionButton_ the Behavior_Layout_behavior_autoHide entry is declared first
		 * but holds the group's top value, 14616. android_enabled (14599) starts the group
		 * numerically.
		 */
		public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 14616;
		public static final int FloatingActionButton_android_enabled = 14599;
		public static final int FloatingActionButton_backgroundTint = 14600;
		public static final int FloatingActionButton_backgroundTintMode = 14601;
		public static final int FloatingActionButton_borderWidth = 14602;
		public static final int FloatingActionButton_elevation = 14603;
		public static final int FloatingActionButton_ensureMinTouchTargetSize = 14604;
		public static final int FloatingActionButton_fabCustomSize = 14605;
		public static final int FloatingActionButton_fabSize = 14606;
		public static final int FloatingActionButton_hideMotionSpec = 14607;
		public static final int FloatingActionButton_hoveredFocusedTranslationZ = 14608;
		public static final int FloatingActionButton_maxImageSize = 14609;
		public static final int FloatingActionButton_pressedTranslationZ = 14610;
		public static final int FloatingActionButton_rippleColor = 14611;
		public static final int FloatingActionButton_shapeAppearance = 14612;
		public static final int FloatingActionButton_shapeAppearanceOverlay = 14613;
		public static final int FloatingActionButton_showMotionSpec = 14614;
		public static final int FloatingActionButton_useCompatPadding = 14615;
		/**
		 * FlowLayout_ takes 14617–14618. It directly follows
		 * FloatingActionButton_Behavior_Layout_behavior_autoHide at 14616.
		 */
		public static final int FlowLayout_itemSpacing = 14617;
		public static final int FlowLayout_lineSpacing = 14618;
		/**
		 * FontFamilyFont_ (14626–14635) is declared before FontFamily_ (14619–14625), which is
		 * again the reverse of value order. Inside it the android_ entries are numbered font
		 * 14626, fontWeight 14627, fontStyle 14628, ttcIndex 14629 and fontVariationSettings
		 * 14630.
		 */
		public static final int FontFamilyFont_android_font = 14626;
		public static final int FontFamilyFont_android_fontStyle = 14628;
		public static final int FontFamilyFont_android_fontVariationSettings = 14630;
		public static final int FontFamilyFont_android_fontWeight = 14627;
		public static final int FontFamilyFont_android_ttcIndex = 14629;
		/**
		 * The unprefixed FontFamilyFont_ entries font, fontStyle, fontVariationSettings,
		 * fontWeight and ttcIndex take 14631–14635 in name order, unlike their android_ twins
		 * above.
		 */
		public static final int FontFamilyFont_font = 14631;
		public static final int FontFamilyFont_fontStyle = 14632;
		public static final int FontFamilyFont_fontVariationSettings = 14633;
		public static final int FontFamilyFont_fontWeight = 14634;
		public static final int FontFamilyFont_ttcIndex = 14635;
		/**
		 * FontFamily_ is declared after FontFamilyFont_ but owns the lower numbers, 14619–14625,
		 * from fontProviderAuthority to fontProviderSystemFontFamily.
		 */
		public static final int FontFamily_fontProviderAuthority = 14619;
		public static final int FontFamily_fontProviderCerts = 14620;
		public static final int FontFamily_fontProviderFetchStrategy = 14621;
		public static final int FontFamily_fontProviderFetchTimeout = 14622;
		public static final int FontFamily_fontProviderPackage = 14623;
		public static final int FontFamily_fontProviderQuery = 14624;
		public static final int FontFamily_fontProviderSystemFontFamily = 14625;
		/**
		 * ForegroundLinearLayout_ covers 14636–14638.
		 */
		public static final int ForegroundLinearLayout_android_foreground = 14636;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 14637;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 14638;
		/**
		 * In the Fragment_ group android_name holds 14639, android_id 14640 and android_tag 14641,
		 * so the first-declared entry is the middle value. FragmentContainerView_ follows at
		 * 14642–14643.
		 */
		public static final int Fragment_android_id = 14640;
		public static final int Fragment_android_name = 14639;
		public static final int Fragment_android_tag = 14641;
		public static final int FragmentContainerView_android_name = 14642;
		public static final int FragmentContainerView_android_tag = 14643;
		/**
		 * FrameAnimImageView_ uses anim_isAutoPlay (14644) and anim_isRepeat (14645).
		 * ZKLoadingView_ has similar loading_isAutoPlay and loading_isRepeat names at other
		 * values.
		 */
		public static final int FrameAnimImageView_anim_isAutoPlay = 14644;
		public static final int FrameAnimImageView_anim_isRepeat = 14645;
		/**
		 * FunGameHitBlockHeader_ takes 14646–14647. FunGameView_ continues for fourteen values,
		 * 14648–14661.
		 */
		public static final int FunGameHitBlockHeader_fghBallSpeed = 14646;
		public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 14647;
		public static final int FunGameView_fghBackColor = 14648;
		public static final int FunGameView_fghLeftColor = 14649;
		public static final int FunGameView_fghMaskTextBottom = 14650;
		public static final int FunGameView_fghMaskTextSizeBottom = 14651;
		public static final int FunGameView_fghMaskTextSizeTop = 14652;
		public static final int FunGameView_fghMaskTextTop = 14653;
		public static final int FunGameView_fghMaskTextTopPull = 14654;
		public static final int FunGameView_fghMaskTextTopRelease = 14655;
		public static final int FunGameView_fghMiddleColor = 14656;
		public static final int FunGameView_fghRightColor = 14657;
		public static final int FunGameView_fghTextGameOver = 14658;
		public static final int FunGameView_fghTextLoading = 14659;
		public static final int FunGameView_fghTextLoadingFailed = 14660;
		public static final int FunGameView_fghTextLoadingFinished = 14661;
		/**
		 * GradientBorderImageView_ uses gbi_ suffixes for 14662–14665.
		 */
		public static final int GradientBorderImageView_gbi_borderEndColor = 14662;
		public static final int GradientBorderImageView_gbi_borderStartColor = 14663;
		public static final int GradientBorderImageView_gbi_borderWidth = 14664;
		public static final int GradientBorderImageView_gbi_gradientAngle = 14665;
		/**
		 * The twelve GradientColor_android_ values do not follow the names. startColor 14666,
		 * endColor 14667, type 14668, centerX 14669, centerY 14670, gradientRadius 14671, tileMode
		 * 14672, centerColor 14673, startX 14674, startY 14675, endX 14676 and endY 14677 appear
		 * here alphabetically.
		 */
		public static final int GradientColor_android_centerColor = 14673;
		public static final int GradientColor_android_centerX = 14669;
		public static final int GradientColor_android_centerY = 14670;
		public static final int GradientColor_android_endColor = 14667;
		public static final int GradientColor_android_endX = 14676;
		public static final int GradientColor_android_endY = 14677;
		public static final int GradientColor_android_gradientRadius = 14671;
		public static final int GradientColor_android_startColor = 14666;
		public static final int GradientColor_android_startX = 14674;
		public static final int GradientColor_android_startY = 14675;
		public static final int GradientColor_android_tileMode = 14672;
		public static final int GradientColor_android_type = 14668;
		/**
		 * GradientColorItem_ carries android_color (14678) and android_offset (14679).
		 */
		public static final int GradientColorItem_android_color = 14678;
		public static final int GradientColorItem_android_offset = 14679;
		/**
		 * ImageFilterView_ spans fourteen values, 14680 for altSrc to 14693 for warmth, in name
		 * order.
		 */
		public static final int ImageFilterView_altSrc = 14680;
		public static final int ImageFilterView_blendSrc = 14681;
		public static final int ImageFilterView_brightness = 14682;
		public static final int ImageFilterView_contrast = 14683;
		public static final int ImageFilterView_crossfade = 14684;
		public static final int ImageFilterView_imagePanX = 14685;
		public static final int ImageFilterView_imagePanY = 14686;
		public static final int ImageFilterView_imageRotate = 14687;
		public static final int ImageFilterView_imageZoom = 14688;
		public static final int ImageFilterView_overlay = 14689;
		public static final int ImageFilterView_round = 14690;
		public static final int ImageFilterView_roundPercent = 14691;
		public static final int ImageFilterView_saturation = 14692;
		public static final int ImageFilterView_warmth = 14693;
		/**
		 * ImageRatingView_ takes nine values, 14694–14702.
		 */
		public static final int ImageRatingView_backImage = 14694;
		public static final int ImageRatingView_frontImage = 14695;
		public static final int ImageRatingView_imageHeight = 14696;
		public static final int ImageRatingView_imageWidth = 14697;
		public static final int ImageRatingView_maxCount = 14698;
		public static final int ImageRatingView_minStep = 14699;
		public static final int ImageRatingView_rating = 14700;
		public static final int ImageRatingView_spanSize = 14701;
		public static final int ImageRatingView_touchable = 14702;
		/**
		 * IndexView_ holds 14703–14705, and IndicatorView_ continues with seven vpi_ entries,
		 * 14706–14712.
		 */
		public static final int IndexView_lineSpace = 14703;
		public static final int IndexView_textColor = 14704;
		public static final int IndexView_textSize = 14705;
		public static final int IndicatorView_vpi_orientation = 14706;
		public static final int IndicatorView_vpi_rtl = 14707;
		public static final int IndicatorView_vpi_slide_mode = 14708;
		public static final int IndicatorView_vpi_slider_checked_color = 14709;
		public static final int IndicatorView_vpi_slider_normal_color = 14710;
		public static final int IndicatorView_vpi_slider_radius = 14711;
		public static final int IndicatorView_vpi_style = 14712;
		/**
		 * Insets_ occupies 14713–14716 with the same four padding suffixes that
		 * BottomSheetBehavior_Layout_ uses at 13755–13758.
		 */
		public static final int Insets_paddingBottomSystemWindowInsets = 14713;
		public static final int Insets_paddingLeftSystemWindowInsets = 14714;
		public static final int Insets_paddingRightSystemWindowInsets = 14715;
		public static final int Insets_paddingTopSystemWindowInsets = 14716;
		/**
		 * The KeyAttribute_android_ values run 14717–14728, in a fixed order that the names do not
		 * show. alpha 14717, transformPivotX 14718, transformPivotY 14719, translationX 14720,
		 * translationY 14721, scaleX 14722, scaleY 14723, rotation 14724, rotationX 14725,
		 * rotationY 14726, translationZ 14727, elevation 14728. The hex Transform_ group reuses
		 * this order.
		 */
		public static final int KeyAttribute_android_alpha = 14717;
		public static final int KeyAttribute_android_elevation = 14728;
		public static final int KeyAttribute_android_rotation = 14724;
		public static final int KeyAttribute_android_rotationX = 14725;
		public static final int KeyAttribute_android_rotationY = 14726;
		public static final int KeyAttribute_android_scaleX = 14722;
		public static final int KeyAttribute_android_scaleY = 14723;
		public static final int KeyAttribute_android_transformPivotX = 14718;
		public static final int KeyAttribute_android_transformPivotY = 14719;
		public static final int KeyAttribute_android_translationX = 14720;
		public static final int KeyAttribute_android_translationY = 14721;
		public static final int KeyAttribute_android_translationZ = 14727;
		/**
		 * The unprefixed KeyAttribute_ entries start at curveFit 14729 and end at
		 * transitionPathRotate 14735.
		 */
		public static final int KeyAttribute_curveFit = 14729;
		public static final int KeyAttribute_framePosition = 14730;
		public static final int KeyAttribute_motionProgress = 14731;
		public static final int KeyAttribute_motionTarget = 14732;
		public static final int KeyAttribute_transformPivotTarget = 14733;
		public static final int KeyAttribute_transitionEasing = 14734;
		public static final int KeyAttribute_transitionPathRotate = 14735;
		/**
		 * KeyCycle_android_ repeats the KeyAttribute numbering pattern without the two pivots:
		 * alpha 14736, translationX 14737, translationY 14738, scaleX 14739, scaleY 14740,
		 * rotation 14741, rotationX 14742, rotationY 14743, translationZ 14744, elevation 14745.
		 * curveFit through motionTarget then take 14746–14749.
		 */
		public static final int KeyCycle_android_alpha = 14736;
		public static final int KeyCycle_android_elevation = 14745;
		public static final int KeyCycle_android_rotation = 14741;
		public static final int KeyCycle_android_rotationX = 14742;
		public static final int KeyCycle_android_rotationY = 14743;
		public static final int KeyCycle_android_scaleX = 14739;
		public static final int KeyCycle_android_scaleY = 14740;
		public static final int KeyCycle_android_translationX = 14737;
		public static final int KeyCycle_android_translationY = 14738;
		public static final int KeyCycle_android_translationZ = 14744;
		public static final int KeyCycle_curveFit = 14746;
		public static final int KeyCycle_framePosition = 14747;
		public static final int KeyCycle_motionProgress = 14748;
		public static final int KeyCycle_motionTarget = 14749;

        /**
         * MotionLabel_ entries here run 15116–15122, from textOutlineThickness to textureWidth.
         */
        public static final int MotionLabel_textOutlineThickness = 15116;
        public static final int MotionLabel_textPanX = 15117;
        public static final int MotionLabel_textPanY = 15118;
        public static final int MotionLabel_textureBlurFactor = 15119;
        public static final int MotionLabel_textureEffect = 15120;
        public static final int MotionLabel_textureHeight = 15121;
        public static final int MotionLabel_textureWidth = 15122;

        /**
         * MotionLayout_ holds 15123–15128 in an order that is neither alphabetical nor numeric:
         * layoutDescription 15125, currentState 15124, motionProgress 15127, applyMotionScene
         * 15123, showPaths 15128, motionDebug 15126.
         */
        public static final int MotionLayout_layoutDescription = 15125;
        public static final int MotionLayout_currentState = 15124;
        public static final int MotionLayout_motionProgress = 15127;
        public static final int MotionLayout_applyMotionScene = 15123;
        public static final int MotionLayout_showPaths = 15128;
        public static final int MotionLayout_motionDebug = 15126;

        /**
         * MotionScene_ has defaultDuration 15129 and layoutDuringTransition 15130.
         * Transition_layoutDuringTransition (0x3f06, 16134) is a separate constant.
         */
        public static final int MotionScene_defaultDuration = 15129;
        public static final int MotionScene_layoutDuringTransition = 15130;

        /**
         * The Motion_ group (15078–15087) is declared after MotionLabel_ and MotionLayout_ but
         * numbered below them. Its order is mixed: animateCircleAngleTo 15078, animateRelativeTo
         * 15079, drawPath 15080, motionPathRotate 15081, motionStagger 15082, pathMotionArc 15083,
         * and the three quantize entries 15084–15086 followed by transitionEasing 15087.
         */
        public static final int Motion_motionPathRotate = 15081;
        public static final int Motion_pathMotionArc = 15083;
        public static final int Motion_transitionEasing = 15087;
        public static final int Motion_quantizeMotionSteps = 15086;
        public static final int Motion_quantizeMotionPhase = 15085;
        public static final int Motion_quantizeMotionInterpolator = 15084;
        public static final int Motion_drawPath = 15080;
        public static final int Motion_animateRelativeTo = 15079;
        public static final int Motion_animateCircleAngleTo = 15078;
        public static final int Motion_motionStagger = 15082;

        /**
         * MotionTelltales_ takes 15131–15133, directly after MotionScene_ ends at 15130.
         */
        public static final int MotionTelltales_telltales_tailColor = 15131;
        public static final int MotionTelltales_telltales_tailScale = 15132;
        public static final int MotionTelltales_telltales_velocityMode = 15133;

        /**
         * MountainSceneView_ has two msv entries at 15134–15135. MsgView_ follows with six mv_
         * entries at 15136–15141.
         */
        public static final int MountainSceneView_msvPrimaryColor = 15134;
        public static final int MountainSceneView_msvViewportHeight = 15135;

        public static final int MsgView_mv_backgroundColor = 15136;
        public static final int MsgView_mv_cornerRadius = 15137;
        public static final int MsgView_mv_isRadiusHalfHeight = 15138;
        public static final int MsgView_mv_isWidthHeightEqual = 15139;
        public static final int MsgView_mv_strokeColor = 15140;
        public static final int MsgView_mv_strokeWidth = 15141;

        /**
         * NavigationBarView_ spans 15142–15152. The menu entry after the blank line is part of the
         * same run at 15152.
         */
        public static final int NavigationBarView_backgroundTint = 15142;
        public static final int NavigationBarView_elevation = 15143;
        public static final int NavigationBarView_itemBackground = 15144;
        public static final int NavigationBarView_itemIconSize = 15145;
        public static final int NavigationBarView_itemIconTint = 15146;
        public static final int NavigationBarView_itemRippleColor = 15147;
        public static final int NavigationBarView_itemTextAppearanceActive = 15148;
        public static final int NavigationBarView_itemTextAppearanceInactive = 15149;
        public static final int NavigationBarView_itemTextColor = 15150;
        public static final int NavigationBarView_labelVisibilityMode = 15151;

        public static final int NavigationBarView_menu = 15152;

        /**
         * NavigationRailView_ takes 15153 and 15154. Its headerLayout shares a suffix with
         * NavigationView_headerLayout at 15159.
         */
        public static final int NavigationRailView_headerLayout = 15153;
        public static final int NavigationRailView_menuGravity = 15154;

        /**
         * NavigationView_ is the longest run in this section, 15155 to 15177, with three android_
         * entries first.
         */
        public static final int NavigationView_android_background = 15155;
        public static final int NavigationView_android_fitsSystemWindows = 15156;
        public static final int NavigationView_android_maxWidth = 15157;
        public static final int NavigationView_elevation = 15158;
        public static final int NavigationView_headerLayout = 15159;
        public static final int NavigationView_itemBackground = 15160;
        public static final int NavigationView_itemHorizontalPadding = 15161;
        public static final int NavigationView_itemIconPadding = 15162;
        public static final int NavigationView_itemIconSize = 15163;
        public static final int NavigationView_itemIconTint = 15164;
        public static final int NavigationView_itemMaxLines = 15165;
        public static final int NavigationView_itemShapeAppearance = 15166;
        public static final int NavigationView_itemShapeAppearanceOverlay = 15167;
        public static final int NavigationView_itemShapeFillColor = 15168;
        public static final int NavigationView_itemShapeInsetBottom = 15169;
        public static final int NavigationView_itemShapeInsetEnd = 15170;
        public static final int NavigationView_itemShapeInsetStart = 15171;
        public static final int NavigationView_itemShapeInsetTop = 15172;
        public static final int NavigationView_itemTextAppearance = 15173;
        public static final int NavigationView_itemTextColor = 15174;
        public static final int NavigationView_menu = 15175;
        public static final int NavigationView_shapeAppearance = 15176;

        public static final int NavigationView_shapeAppearanceOverlay = 15177;
        /**
         * NumberProgressBar_ spans ten progress_ values, 15178–15187. It begins right after
         * NavigationView_shapeAppearanceOverlay at 15177.
         */
        public static final int NumberProgressBar_progress_current = 15178;
        public static final int NumberProgressBar_progress_max = 15179;
        public static final int NumberProgressBar_progress_reached_bar_height = 15180;
        public static final int NumberProgressBar_progress_reached_color = 15181;
        public static final int NumberProgressBar_progress_text_color = 15182;
        public static final int NumberProgressBar_progress_text_offset = 15183;
        public static final int NumberProgressBar_progress_text_size = 15184;
        public static final int NumberProgressBar_progress_text_visibility = 15185;
        public static final int NumberProgressBar_progress_unreached_bar_height = 15186;
        public static final int NumberProgressBar_progress_unreached_color = 15187;

        /**
         * OnClick_ has clickAction (15188) and targetId (15189). attr.clickAction is 425.
         */
        public static final int OnClick_clickAction = 15188;
        public static final int OnClick_targetId = 15189;

        /**
         * OnSwipe_ has nineteen values, 15190 for autoCompleteMode to 15208 for touchRegionId, in
         * name order.
         */
        public static final int OnSwipe_autoCompleteMode = 15190;
        public static final int OnSwipe_dragDirection = 15191;
        public static final int OnSwipe_dragScale = 15192;
        public static final int OnSwipe_dragThreshold = 15193;
        public static final int OnSwipe_limitBoundsTo = 15194;
        public static final int OnSwipe_maxAcceleration = 15195;
        public static final int OnSwipe_maxVelocity = 15196;
        public static final int OnSwipe_moveWhenScrollAtTop = 15197;
        public static final int OnSwipe_nestedScrollFlags = 15198;
        public static final int OnSwipe_onTouchUp = 15199;
        public static final int OnSwipe_rotationCenterId = 15200;
        public static final int OnSwipe_springBoundary = 15201;
        public static final int OnSwipe_springDamping = 15202;
        public static final int OnSwipe_springMass = 15203;
        public static final int OnSwipe_springStiffness = 15204;
        public static final int OnSwipe_springStopThreshold = 15205;
        public static final int OnSwipe_touchAnchorId = 15206;
        public static final int OnSwipe_touchAnchorSide = 15207;
        public static final int OnSwipe_touchRegionId = 15208;

        /**
         * PageRefreshLayout_ covers 15209–15215.
         */
        public static final int PageRefreshLayout_empty_layout = 15209;
        public static final int PageRefreshLayout_error_layout = 15210;
        public static final int PageRefreshLayout_loading_layout = 15211;
        public static final int PageRefreshLayout_page_rv = 15212;
        public static final int PageRefreshLayout_page_state = 15213;
        public static final int PageRefreshLayout_page_upFetchEnabled = 15214;
        public static final int PageRefreshLayout_stateEnabled = 15215;

        /**
         * PercentLayout_Layout_ holds ten percent-layout entries, 15216–15225.
         */
        public static final int PercentLayout_Layout_layout_aspectRatio = 15216;
        public static final int PercentLayout_Layout_layout_heightPercent = 15217;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 15218;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 15219;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 15220;
        public static final int PercentLayout_Layout_layout_marginPercent = 15221;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 15222;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 15223;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 15224;
        public static final int PercentLayout_Layout_layout_widthPercent = 15225;

        /**
         * PhoenixHeader_ takes 15226–15227.
         */
        public static final int PhoenixHeader_phAccentColor = 15226;
        public static final int PhoenixHeader_phPrimaryColor = 15227;
        /**
         * PictureLongScaleImageView_ values follow alphabetical order even though declarations do
         * not: assetName 15228, panEnabled 15229, quickScaleEnabled 15230, src 15231,
         * tileBackgroundColor 15232, zoomEnabled 15233.
         */
        public static final int PictureLongScaleImageView_assetName = 15228;
        public static final int PictureLongScaleImageView_src = 15231;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 15232;
        public static final int PictureLongScaleImageView_panEnabled = 15229;
        public static final int PictureLongScaleImageView_zoomEnabled = 15233;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 15230;
        /**
         * PictureMediumBoldTextView_stroke_Width, with its capital W, is a single entry at 15234.
         */
        public static final int PictureMediumBoldTextView_stroke_Width = 15234;

        /**
         * PictureRoundCornerRelativeLayout_ numbers its three entries alphabetically,
         * psBottomNormal 15235, psCorners 15236 and psTopNormal 15237, though psCorners is
         * declared first.
         */
        public static final int PictureRoundCornerRelativeLayout_psCorners = 15236;
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 15237;
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 15235;
        /**
         * PlayerControlView_ holds twenty values, 15238–15257.
         */
        public static final int PlayerControlView_ad_marker_color = 15238;
        public static final int PlayerControlView_ad_marker_width = 15239;
        public static final int PlayerControlView_bar_height = 15240;
        public static final int PlayerControlView_buffered_color = 15241;
        public static final int PlayerControlView_controller_layout_id = 15242;
        public static final int PlayerControlView_fastforward_increment = 15243;
        public static final int PlayerControlView_played_ad_marker_color = 15244;
        public static final int PlayerControlView_played_color = 15245;
        public static final int PlayerControlView_repeat_toggle_modes = 15246;
        public static final int PlayerControlView_rewind_increment = 15247;
        public static final int PlayerControlView_scrubber_color = 15248;
        public static final int PlayerControlView_scrubber_disabled_size = 15249;
        public static final int PlayerControlView_scrubber_dragged_size = 15250;
        public static final int PlayerControlView_scrubber_drawable = 15251;
        public static final int PlayerControlView_scrubber_enabled_size = 15252;
        public static final int PlayerControlView_show_shuffle_button = 15253;
        public static final int PlayerControlView_show_timeout = 15254;
        public static final int PlayerControlView_time_bar_min_update_interval = 15255;
        public static final int PlayerControlView_touch_target_height = 15256;
        public static final int PlayerControlView_unplayed_color = 15257;

        /**
         * PlayerView_ spans 32 values, 15258–15289, and reuses many PlayerControlView_ suffixes
         * twenty positions later. For example, bar_height is 15240 there and 15261 here, because
         * PlayerView_ interleaves extra entries such as auto_show.
         */
        public static final int PlayerView_ad_marker_color = 15258;
        public static final int PlayerView_ad_marker_width = 15259;
        public static final int PlayerView_auto_show = 15260;
        public static final int PlayerView_bar_height = 15261;
        public static final int PlayerView_buffered_color = 15262;
        public static final int PlayerView_controller_layout_id = 15263;
        public static final int PlayerView_default_artwork = 15264;
        public static final int PlayerView_fastforward_increment = 15265;
        public static final int PlayerView_hide_during_ads = 15266;
        public static final int PlayerView_hide_on_touch = 15267;
        public static final int PlayerView_keep_content_on_player_reset = 15268;
        public static final int PlayerView_played_ad_marker_color = 15269;
        public static final int PlayerView_played_color = 15270;
        public static final int PlayerView_player_layout_id = 15271;
        public static final int PlayerView_repeat_toggle_modes = 15272;
        public static final int PlayerView_resize_mode = 15273;
        public static final int PlayerView_rewind_increment = 15274;
        public static final int PlayerView_scrubber_color = 15275;
        public static final int PlayerView_scrubber_disabled_size = 15276;
        public static final int PlayerView_scrubber_dragged_size = 15277;
        public static final int PlayerView_scrubber_drawable = 15278;
        public static final int PlayerView_scrubber_enabled_size = 15279;
        public static final int PlayerView_show_buffering = 15280;
        public static final int PlayerView_show_shuffle_button = 15281;
        public static final int PlayerView_show_timeout = 15282;
        public static final int PlayerView_shutter_background_color = 15283;
        public static final int PlayerView_surface_type = 15284;
        public static final int PlayerView_time_bar_min_update_interval = 15285;
        public static final int PlayerView_touch_target_height = 15286;
        public static final int PlayerView_unplayed_color = 15287;
        public static final int PlayerView_use_artwork = 15288;
        public static final int PlayerView_use_controller = 15289;
        /**
         * PopupWindow_ has android_popupBackground 15290, android_popupAnimationStyle 15291 and
         * overlapAnchor 15292. PopupWindowBackgroundState_state_above_anchor follows at 15293.
         */
        public static final int PopupWindow_android_popupBackground = 15290;
        public static final int PopupWindow_android_popupAnimationStyle = 15291;

        public static final int PopupWindow_overlapAnchor = 15292;
        public static final int PopupWindowBackgroundState_state_above_anchor = 15293;

        /**
         * ProgressView_ takes 15294–15295, and PropertySet_ follows at 15296–15300, with
         * android_visibility before android_alpha.
         */
        public static final int ProgressView_progressStrokeColor = 15294;
        public static final int ProgressView_progressStrokeWidth = 15295;

        public static final int PropertySet_android_visibility = 15296;
        public static final int PropertySet_android_alpha = 15297;
        public static final int PropertySet_layout_constraintTag = 15298;
        public static final int PropertySet_motionProgress = 15299;
        public static final int PropertySet_visibilityMode = 15300;

        /**
         * QMUICollapsingTopBarLayout_ spans 15301–15317. Its two _Layout_ entries come after it in
         * both declaration and value (15318–15319), the opposite arrangement to
         * CollapsingToolbarLayout_ at the top of this class.
         */
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 15301;
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 15302;
        public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 15303;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 15304;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 15305;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 15306;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 15307;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 15308;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 15309;
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 15310;
        public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin = 15311;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 15312;
        public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 15313;
        public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 15314;
        public static final int QMUICollapsingTopBarLayout_qmui_title = 15315;
        public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 15316;
        public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 15317;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 15318;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 15319;

        /**
         * QMUICommonListItemView_ covers 15320–15323.
         */
        public static final int QMUICommonListItemView_qmui_accessory_type = 15320;
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 15321;
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 15322;
        public static final int QMUICommonListItemView_qmui_orientation = 15323;

        /**
         * QMUIDialogActionContainerCustomDef_ covers 15324–15327, but the last two declared hold
         * the lowest numbers: custom_space_index 15324, container_justify_content 15325,
         * action_height 15326, action_space 15327.
         */
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 15326;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 15327;

        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 15325;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 15324;

        /**
         * QMUIDialogActionStyleDef_ android_ entries take 15328–15333 in this order: textSize,
         * textStyle, textColor, gravity, then background at 15332 before minWidth at 15333,
         * despite minWidth being declared first.
         */
        public static final int QMUIDialogActionStyleDef_android_textSize = 15328;
        public static final int QMUIDialogActionStyleDef_android_textStyle = 15329;
        public static final int QMUIDialogActionStyleDef_android_textColor = 15330;
        public static final int QMUIDialogActionStyleDef_android_gravity = 15331;
        public static final int QMUIDialogActionStyleDef_android_minWidth = 15333;
        public static final int QMUIDialogActionStyleDef_android_background = 15332;

        /**
         * The qmui_ suffixes of QMUIDialogActionStyleDef_ continue at 15334–15337.
         */
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 15334;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 15335;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 15336;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 15337;

        /**
         * QMUIDialogMenuCheckDef_ has 15338–15339. Its qmui_dialog_menu_item_check_mark_margin_hor
         * suffix appears again in QMUIDialogMenuMarkDef_ at 15346.
         */
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 15338;

        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 15339;

        /**
         * QMUIDialogMenuContainerStyleDef_ spans 15340–15345, two android_ paddings then four
         * qmui_ entries.
         */
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 15340;
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 15341;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 15342;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 15343;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 15344;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 15345;

        /**
         * QMUIDialogMenuMarkDef_ holds 15346–15347.
         */
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 15346;

        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 15347;

        /**
         * QMUIDialogMenuTextStyleDef_ numbers textSize 15348, textColor 15349 and gravity 15350,
         * but declares gravity before textColor.
         */
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 15348;
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 15350;
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 15349;

        /**
         * QMUIDialogMessageTvCustomDef_ and QMUIDialogTitleTvCustomDef_ each have one entry, 15351
         * and 15352.
         */
        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 15351;

        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 15352;

        /**
         * QMUIEmptyView_ covers 15353–15356 across the blank lines.
         */
        public static final int QMUIEmptyView_qmui_btn_text = 15353;
        public static final int QMUIEmptyView_qmui_detail_text = 15354;

        public static final int QMUIEmptyView_qmui_show_loading = 15355;
        public static final int QMUIEmptyView_qmui_title_text = 15356;

        /**
         * QMUIFloatLayout_ holds 15357–15361, with the two android_ entries first.
         */
        public static final int QMUIFloatLayout_android_gravity = 15357;
        public static final int QMUIFloatLayout_android_maxLines = 15358;

        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 15359;
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 15360;
        public static final int QMUIFloatLayout_qmui_maxNumber = 15361;

        /**
         * QMUIFontFitTextView_ takes 15362–15363.
         */
        public static final int QMUIFontFitTextView_qmui_maxTextSize = 15362;
        public static final int QMUIFontFitTextView_qmui_minTextSize = 15363;

        /**
         * QMUILayout_ is a 34-value run, 15364 to 15397, opening with four android_ size limits.
         * It ends with qmui_useThemeGeneralShadowElevation.
         */
        public static final int QMUILayout_android_maxWidth = 15364;

        public static final int QMUILayout_android_maxHeight = 15365;
        public static final int QMUILayout_android_minWidth = 15366;
        public static final int QMUILayout_android_minHeight = 15367;
        public static final int QMUILayout_qmui_borderColor = 15368;
        public static final int QMUILayout_qmui_borderWidth = 15369;
        public static final int QMUILayout_qmui_bottomDividerColor = 15370;
        public static final int QMUILayout_qmui_bottomDividerHeight = 15371;
        public static final int QMUILayout_qmui_bottomDividerInsetLeft = 15372;
        public static final int QMUILayout_qmui_bottomDividerInsetRight = 15373;

        public static final int QMUILayout_qmui_hideRadiusSide = 15374;
        public static final int QMUILayout_qmui_leftDividerColor = 15375;
        public static final int QMUILayout_qmui_leftDividerInsetBottom = 15376;
        public static final int QMUILayout_qmui_leftDividerInsetTop = 15377;
        public static final int QMUILayout_qmui_leftDividerWidth = 15378;
        public static final int QMUILayout_qmui_outerNormalColor = 15379;
        public static final int QMUILayout_qmui_outlineExcludePadding = 15380;
        public static final int QMUILayout_qmui_outlineInsetBottom = 15381;
        public static final int QMUILayout_qmui_outlineInsetLeft = 15382;
        public static final int QMUILayout_qmui_outlineInsetRight = 15383;
        public static final int QMUILayout_qmui_outlineInsetTop = 15384;
        public static final int QMUILayout_qmui_radius = 15385;
        public static final int QMUILayout_qmui_rightDividerColor = 15386;
        public static final int QMUILayout_qmui_rightDividerInsetBottom = 15387;
        public static final int QMUILayout_qmui_rightDividerInsetTop = 15388;
        public static final int QMUILayout_qmui_rightDividerWidth = 15389;

        public static final int QMUILayout_qmui_shadowAlpha = 15390;

        public static final int QMUILayout_qmui_shadowElevation = 15391;

        public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 15392;
        public static final int QMUILayout_qmui_topDividerColor = 15393;
        public static final int QMUILayout_qmui_topDividerHeight = 15394;
        public static final int QMUILayout_qmui_topDividerInsetLeft = 15395;
        public static final int QMUILayout_qmui_topDividerInsetRight = 15396;

        public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 15397;

        /**
         * QMUILinkTextView_ takes 15398–15399, and QMUILoadingView_ follows at 15400–15401.
         */
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 15398;
        public static final int QMUILinkTextView_qmui_linkTextColor = 15399;

        public static final int QMUILoadingView_android_color = 15400;
        public static final int QMUILoadingView_qmui_loading_view_size = 15401;

        /**
         * QMUIPriorityLinearLayout_Layout_ holds two entries, 15402–15403.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 15402;

        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 15403;

        /**
         * QMUIProgressBar_ spans 15404–15412, with android_textSize and android_textColor at the
         * start.
         */
        public static final int QMUIProgressBar_android_textSize = 15404;

        public static final int QMUIProgressBar_android_textColor = 15405;
        public static final int QMUIProgressBar_qmui_background_color = 15406;
        public static final int QMUIProgressBar_qmui_max_value = 15407;
        public static final int QMUIProgressBar_qmui_progress_color = 15408;
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 15409;
        public static final int QMUIProgressBar_qmui_stroke_width = 15410;
        public static final int QMUIProgressBar_qmui_type = 15411;
        public static final int QMUIProgressBar_qmui_value = 15412;

        /**
         * QMUIPullRefreshLayout_ holds seven offset-related entries, 15413–15419.
         */
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 15413;

        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 15414;

        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 15415;

        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 15416;

        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 15417;

        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 15418;

        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 15419;
        /**
         * QMUIQQFaceView_ covers twelve values, 15420–15431: eight android_ entries then four
         * qmui_ ones.
         */
        public static final int QMUIQQFaceView_android_textSize = 15420;
        public static final int QMUIQQFaceView_android_textColor = 15421;
        public static final int QMUIQQFaceView_android_ellipsize = 15422;
        public static final int QMUIQQFaceView_android_maxWidth = 15423;
        public static final int QMUIQQFaceView_android_text = 15424;
        public static final int QMUIQQFaceView_android_maxLines = 15425;
        public static final int QMUIQQFaceView_android_singleLine = 15426;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 15427;

        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 15428;
        public static final int QMUIQQFaceView_qmui_more_action_color = 15429;
        public static final int QMUIQQFaceView_qmui_more_action_text = 15430;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 15431;
        /**
         * QMUIRadiusImageView_ has nine values, 15432–15440, including qmui_is_oval.
         * QMUIRadiusImageView2_ below has no is_oval and only eight values, 15441–15448, so shared
         * suffixes sit nine positions apart until is_oval and eight after it.
         */
        public static final int QMUIRadiusImageView_qmui_border_color = 15432;
        public static final int QMUIRadiusImageView_qmui_border_width = 15433;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 15434;
        public static final int QMUIRadiusImageView_qmui_is_circle = 15435;
        public static final int QMUIRadiusImageView_qmui_is_oval = 15436;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 15437;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 15438;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 15439;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 15440;
        public static final int QMUIRadiusImageView2_qmui_border_color = 15441;
        public static final int QMUIRadiusImageView2_qmui_border_width = 15442;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 15443;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 15444;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 15445;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 15446;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 15447;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 15448;
        /**
         * The four QMUIRound* groups (Button, FrameLayout, LinearLayout, RelativeLayout) each
         * declare the same nine suffixes, one block after another. Matching entries sit exactly
         * nine apart. qmui_radius is 15453, 15462, 15471 and 15480 in turn.
         */
        public static final int QMUIRoundButton_qmui_backgroundColor = 15449;
        public static final int QMUIRoundButton_qmui_borderColor = 15450;
        public static final int QMUIRoundButton_qmui_borderWidth = 15451;
        public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 15452;
        public static final int QMUIRoundButton_qmui_radius = 15453;
        public static final int QMUIRoundButton_qmui_radiusBottomLeft = 15454;
        public static final int QMUIRoundButton_qmui_radiusBottomRight = 15455;
        public static final int QMUIRoundButton_qmui_radiusTopLeft = 15456;
        public static final int QMUIRoundButton_qmui_radiusTopRight = 15457;
        /**
         * QMUIRoundFrameLayout_ covers 15458–15466, from qmui_backgroundColor to
         * qmui_radiusTopRight.
         */
        public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 15458;
        public static final int QMUIRoundFrameLayout_qmui_borderColor = 15459;
        public static final int QMUIRoundFrameLayout_qmui_borderWidth = 15460;
        public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 15461;
        public static final int QMUIRoundFrameLayout_qmui_radius = 15462;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 15463;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 15464;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 15465;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 15466;
        /**
         * QMUIRoundLinearLayout_ covers 15467–15475.
         */
        public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 15467;
        public static final int QMUIRoundLinearLayout_qmui_borderColor = 15468;
        public static final int QMUIRoundLinearLayout_qmui_borderWidth = 15469;
        public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 15470;
        public static final int QMUIRoundLinearLayout_qmui_radius = 15471;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 15472;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 15473;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 15474;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 15475;
        /**
         * QMUIRoundRelativeLayout_ covers 15476–15484.
         */
        public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 15476;
        public static final int QMUIRoundRelativeLayout_qmui_borderColor = 15477;
        public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 15478;
        public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 15479;
        public static final int QMUIRoundRelativeLayout_qmui_radius = 15480;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 15481;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 15482;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 15483;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 15484;
        /**
         * QMUISkinDef_ holds sixteen qmui_skin_ values, 15485–15500.
         */
        public static final int QMUISkinDef_qmui_skin_alpha = 15485;
        public static final int QMUISkinDef_qmui_skin_background = 15486;
        public static final int QMUISkinDef_qmui_skin_bg_tint_color = 15487;
        public static final int QMUISkinDef_qmui_skin_border = 15488;
        public static final int QMUISkinDef_qmui_skin_more_bg_color = 15489;
        public static final int QMUISkinDef_qmui_skin_more_text_color = 15490;
        public static final int QMUISkinDef_qmui_skin_progress_color = 15491;
        public static final int QMUISkinDef_qmui_skin_second_text_color = 15492;
        public static final int QMUISkinDef_qmui_skin_separator_bottom = 15493;
        public static final int QMUISkinDef_qmui_skin_separator_left = 15494;
        public static final int QMUISkinDef_qmui_skin_separator_right = 15495;
        public static final int QMUISkinDef_qmui_skin_separator_top = 15496;
        public static final int QMUISkinDef_qmui_skin_src = 15497;
        public static final int QMUISkinDef_qmui_skin_text_color = 15498;
        public static final int QMUISkinDef_qmui_skin_tint_color = 15499;
        public static final int QMUISkinDef_qmui_skin_underline = 15500;
        /**
         * QMUISlider_ covers nine values, 15501–15509.
         */
        public static final int QMUISlider_qmui_slider_bar_height = 15501;
        public static final int QMUISlider_qmui_slider_bar_normal_color = 15502;
        public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 15503;
        public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 15504;
        public static final int QMUISlider_qmui_slider_bar_progress_color = 15505;
        public static final int QMUISlider_qmui_slider_bar_thumb_size_size = 15506;
        public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 15507;
        public static final int QMUISlider_qmui_slider_bar_tick_count = 15508;
        public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 15509;
        /**
         * QMUITabSegment_ spans ten values, 15510–15519, starting with android_textSize.
         */
        public static final int QMUITabSegment_android_textSize = 15510;
        public static final int QMUITabSegment_qmui_tab_has_indicator = 15511;
        public static final int QMUITabSegment_qmui_tab_icon_position = 15512;
        public static final int QMUITabSegment_qmui_tab_indicator_height = 15513;
        public static final int QMUITabSegment_qmui_tab_indicator_top = 15514;
        public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 15515;
        public static final int QMUITabSegment_qmui_tab_mode = 15516;
        public static final int QMUITabSegment_qmui_tab_normal_text_size = 15517;
        public static final int QMUITabSegment_qmui_tab_selected_text_size = 15518;
        public static final int QMUITabSegment_qmui_tab_space = 15519;
        /**
         * QMUITextAppearance_ numbers its android_ entries in a fixed order unrelated to the
         * names. textSize 15520, typeface 15521, textStyle 15522, textColor 15523, textColorHint
         * 15524, shadowColor 15525, shadowDx 15526, shadowDy 15527, shadowRadius 15528. The
         * unprefixed textAllCaps is 15529.
         */
        public static final int QMUITextAppearance_android_shadowColor = 15525;
        public static final int QMUITextAppearance_android_shadowDx = 15526;
        public static final int QMUITextAppearance_android_shadowDy = 15527;
        public static final int QMUITextAppearance_android_shadowRadius = 15528;
        public static final int QMUITextAppearance_android_textColor = 15523;
        public static final int QMUITextAppearance_android_textColorHint = 15524;
        public static final int QMUITextAppearance_android_textSize = 15520;
        public static final int QMUITextAppearance_android_textStyle = 15522;
        public static final int QMUITextAppearance_android_typeface = 15521;
        public static final int QMUITextAppearance_textAllCaps = 15529;
        /**
         * QMUITextCommonStyleDef_ covers 15530–15544 in this numeric order: textSize, textStyle,
         * textColor, textColorHint, ellipsize, gravity, background, paddingLeft, paddingTop,
         * paddingRight, paddingBottom, maxLines, singleLine, drawablePadding, lineSpacingExtra.
         */
        public static final int QMUITextCommonStyleDef_android_background = 15536;
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 15543;
        public static final int QMUITextCommonStyleDef_android_ellipsize = 15534;
        public static final int QMUITextCommonStyleDef_android_gravity = 15535;
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 15544;
        public static final int QMUITextCommonStyleDef_android_maxLines = 15541;
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 15540;
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 15537;
        public static final int QMUITextCommonStyleDef_android_paddingRight = 15539;
        public static final int QMUITextCommonStyleDef_android_paddingTop = 15538;
        public static final int QMUITextCommonStyleDef_android_singleLine = 15542;
        public static final int QMUITextCommonStyleDef_android_textColor = 15532;
        public static final int QMUITextCommonStyleDef_android_textColorHint = 15533;
        public static final int QMUITextCommonStyleDef_android_textSize = 15530;
        public static final int QMUITextCommonStyleDef_android_textStyle = 15531;
        /**
         * QMUITopBar_ spans fourteen qmui_topbar_ entries, 15545–15558.
         */
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 15545;
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 15546;
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 15547;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 15548;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 15549;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 15550;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 15551;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 15552;
        public static final int QMUITopBar_qmui_topbar_title_color = 15553;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 15554;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 15555;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 15556;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 15557;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 15558;
        /**
         * RadarView_ covers sixteen values, 15559–15574. Its textColor and textSize suffixes also
         * appear in IndexView_ at 14704–14705.
         */
        public static final int RadarView_bgColor = 15559;
        public static final int RadarView_dotColor = 15560;
        public static final int RadarView_dotRadius = 15561;
        public static final int RadarView_labelColor = 15562;
        public static final int RadarView_labelMargin = 15563;
        public static final int RadarView_labelSize = 15564;
        public static final int RadarView_netLineColor = 15565;
        public static final int RadarView_netLineNum = 15566;
        public static final int RadarView_netLineWidth = 15567;
        public static final int RadarView_radiantLineColor = 15568;
        public static final int RadarView_radiantLineWidth = 15569;
        public static final int RadarView_solidColor = 15570;
        public static final int RadarView_strokeColor = 15571;
        public static final int RadarView_strokeWidth = 15572;
        public static final int RadarView_textColor = 15573;
        public static final int RadarView_textSize = 15574;
        /**
         * RadialViewGroup_materialCircleRadius is a single entry at 15575.
         */
        public static final int RadialViewGroup_materialCircleRadius = 15575;
        /**
         * RadingNewStyle_ holds nine values, 15576–15584. The group name is spelled as written and
         * must be referenced that way.
         */
        public static final int RadingNewStyle_clickable = 15576;
        public static final int RadingNewStyle_starCount = 15577;
        public static final int RadingNewStyle_starEmpty = 15578;
        public static final int RadingNewStyle_starFill = 15579;
        public static final int RadingNewStyle_starHalf = 15580;
        public static final int RadingNewStyle_starImageSize = 15581;
        public static final int RadingNewStyle_starPadding = 15582;
        public static final int RadingNewStyle_starStep = 15583;
        public static final int RadingNewStyle_stepSize = 15584;
        /**
         * RangeSlider_ takes 15585–15586. RealtimeBlurView_ follows at 15587–15592.
         */
        public static final int RangeSlider_minSeparation = 15585;
        public static final int RangeSlider_values = 15586;
        public static final int RealtimeBlurView_dialogxDarkMode = 15587;
        public static final int RealtimeBlurView_dialogxOverlayColorNoAlpha = 15588;
        public static final int RealtimeBlurView_realtimeBlurRadius = 15589;
        public static final int RealtimeBlurView_realtimeDownsampleFactor = 15590;
        public static final int RealtimeBlurView_realtimeOverlayColor = 15591;
        public static final int RealtimeBlurView_realtimeRadius = 15592;
        /**
         * RecycleListView_ (15593–15594) and RecyclerView_ are separate groups. RecyclerView_
         * numbers android_orientation 15595, android_clipToPadding 15596 and
         * android_descendantFocusability 15597 before its app entries, 15598–15606.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 15593;
        public static final int RecycleListView_paddingTopNoTitle = 15594;
        public static final int RecyclerView_android_clipToPadding = 15596;
        public static final int RecyclerView_android_descendantFocusability = 15597;
        public static final int RecyclerView_android_orientation = 15595;
        public static final int RecyclerView_fastScrollEnabled = 15598;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 15599;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 15600;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 15601;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 15602;
        public static final int RecyclerView_layoutManager = 15603;
        public static final int RecyclerView_reverseLayout = 15604;
        public static final int RecyclerView_spanCount = 15605;
        public static final int RecyclerView_stackFromEnd = 15606;
        /**
         * SVGAImageView_ covers 15607–15612. It is declared before ScalableProgressBar_ at 15613,
         * which places capitals before lower case in this stretch.
         */
        public static final int SVGAImageView_antiAlias = 15607;
        public static final int SVGAImageView_autoPlay = 15608;
        public static final int SVGAImageView_clearsAfterStop = 15609;
        public static final int SVGAImageView_fillMode = 15610;
        public static final int SVGAImageView_loopCount = 15611;
        public static final int SVGAImageView_source = 15612;
        public static final int ScalableProgressBar_progressHeight = 15613;
        public static final int ScalableProgressBar_scaleFactor = 15614;
        /**
         * Scale_, ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ each have one entry:
         * 15615, 15616 and 15617.
         */
        public static final int Scale_disappearedScale = 15615;
        public static final int ScrimInsetsFrameLayout_insetForeground = 15616;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 15617;
        /**
         * SearchView_ numbers android_focusable 15618, android_maxWidth 15619, android_inputType
         * 15620 and android_imeOptions 15621, then its own attributes 15622–15634.
         */
        public static final int SearchView_android_focusable = 15618;
        public static final int SearchView_android_imeOptions = 15621;
        public static final int SearchView_android_inputType = 15620;
        public static final int SearchView_android_maxWidth = 15619;
        public static final int SearchView_closeIcon = 15622;
        public static final int SearchView_commitIcon = 15623;
        public static final int SearchView_defaultQueryHint = 15624;
        public static final int SearchView_goIcon = 15625;
        public static final int SearchView_iconifiedByDefault = 15626;
        public static final int SearchView_layout = 15627;
        public static final int SearchView_queryBackground = 15628;
        public static final int SearchView_queryHint = 15629;
        public static final int SearchView_searchHintIcon = 15630;
        public static final int SearchView_searchIcon = 15631;
        public static final int SearchView_submitBackground = 15632;
        public static final int SearchView_suggestionRowLayout = 15633;
        public static final int SearchView_voiceIcon = 15634;
        /**
         * SegmentTabLayout_ holds 24 tl_ values, 15635–15658.
         */
        public static final int SegmentTabLayout_tl_bar_color = 15635;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 15636;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 15637;
        public static final int SegmentTabLayout_tl_divider_color = 15638;
        public static final int SegmentTabLayout_tl_divider_padding = 15639;
        public static final int SegmentTabLayout_tl_divider_width = 15640;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 15641;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 15642;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 15643;
        public static final int SegmentTabLayout_tl_indicator_color = 15644;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 15645;
        public static final int SegmentTabLayout_tl_indicator_height = 15646;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 15647;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 15648;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 15649;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 15650;
        public static final int SegmentTabLayout_tl_tab_padding = 15651;
        public static final int SegmentTabLayout_tl_tab_space_equal = 15652;
        public static final int SegmentTabLayout_tl_tab_width = 15653;
        public static final int SegmentTabLayout_tl_textAllCaps = 15654;
        public static final int SegmentTabLayout_tl_textBold = 15655;
        public static final int SegmentTabLayout_tl_textSelectColor = 15656;
        public static final int SegmentTabLayout_tl_textSize = 15657;
        public static final int SegmentTabLayout_tl_textUnSelectColor = 15658;
        /**
         * SegmentedGroup_ has four sc_ entries, 15659–15662. SegmentedProgressBar_ has five spb_
         * entries, 15663–15667.
         */
        public static final int SegmentedGroup_sc_border_width = 15659;
        public static final int SegmentedGroup_sc_checked_text_color = 15660;
        public static final int SegmentedGroup_sc_corner_radius = 15661;
        public static final int SegmentedGroup_sc_tint_color = 15662;
        public static final int SegmentedProgressBar_spb_completedColor = 15663;
        public static final int SegmentedProgressBar_spb_gapWidth = 15664;
        public static final int SegmentedProgressBar_spb_maxSteps = 15665;
        public static final int SegmentedProgressBar_spb_pendingColor = 15666;
        public static final int SegmentedProgressBar_spb_progressSteps = 15667;
        /**
         * ShapeAppearance_ covers ten corner entries, 15668–15677.
         */
        public static final int ShapeAppearance_cornerFamily = 15668;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 15669;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 15670;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 15671;
        public static final int ShapeAppearance_cornerFamilyTopRight = 15672;
        public static final int ShapeAppearance_cornerSize = 15673;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 15674;
        public static final int ShapeAppearance_cornerSizeBottomRight = 15675;
        public static final int ShapeAppearance_cornerSizeTopLeft = 15676;
        public static final int ShapeAppearance_cornerSizeTopRight = 15677;
        /**
         * ShapeableImageView_ spans eleven values, 15678–15688. Its contentPadding* suffixes
         * repeat CardView_contentPadding* at 13785–13789.
         */
        public static final int ShapeableImageView_contentPadding = 15678;
        public static final int ShapeableImageView_contentPaddingBottom = 15679;
        public static final int ShapeableImageView_contentPaddingEnd = 15680;
        public static final int ShapeableImageView_contentPaddingLeft = 15681;
        public static final int ShapeableImageView_contentPaddingRight = 15682;
        public static final int ShapeableImageView_contentPaddingStart = 15683;
        public static final int ShapeableImageView_contentPaddingTop = 15684;
        public static final int ShapeableImageView_shapeAppearance = 15685;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 15686;
        public static final int ShapeableImageView_strokeColor = 15687;
        public static final int ShapeableImageView_strokeWidth = 15688;
        /**
         * ShimmerImageView_cornerRadius is one entry at 15689. SimpleRoundProgress_ follows with
         * seven srp_ entries, 15690–15696.
         */
        public static final int ShimmerImageView_cornerRadius = 15689;
        public static final int SimpleRoundProgress_srp_max = 15690;
        public static final int SimpleRoundProgress_srp_progressColor = 15691;
        public static final int SimpleRoundProgress_srp_progressWidth = 15692;
        public static final int SimpleRoundProgress_srp_roundColor = 15693;
        public static final int SimpleRoundProgress_srp_roundWidth = 15694;
        public static final int SimpleRoundProgress_srp_startAngle = 15695;
        public static final int SimpleRoundProgress_srp_style = 15696;
        /**
         * Slider_ numbers its android_ entries enabled 15697, value 15698, stepSize 15699,
         * valueFrom 15700 and valueTo 15701. It then runs its own attributes 15702–15718.
         */
        public static final int Slider_android_enabled = 15697;
        public static final int Slider_android_stepSize = 15699;
        public static final int Slider_android_value = 15698;
        public static final int Slider_android_valueFrom = 15700;
        public static final int Slider_android_valueTo = 15701;
        public static final int Slider_haloColor = 15702;
        public static final int Slider_haloRadius = 15703;
        public static final int Slider_labelBehavior = 15704;
        public static final int Slider_labelStyle = 15705;
        public static final int Slider_thumbColor = 15706;
        public static final int Slider_thumbElevation = 15707;
        public static final int Slider_thumbRadius = 15708;
        public static final int Slider_thumbStrokeColor = 15709;
        public static final int Slider_thumbStrokeWidth = 15710;
        public static final int Slider_tickColor = 15711;
        public static final int Slider_tickColorActive = 15712;
        public static final int Slider_tickColorInactive = 15713;
        public static final int Slider_tickVisible = 15714;
        public static final int Slider_trackColor = 15715;
        public static final int Slider_trackColorActive = 15716;
        public static final int Slider_trackColorInactive = 15717;
        public static final int Slider_trackHeight = 15718;
        /**
         * SlidingScaleTabLayout_ is the last decimal run, 27 values from 15719 to 15745. The
         * numbering continues in hex below.
         */
        public static final int SlidingScaleTabLayout_tl_divider_color = 15719;
        public static final int SlidingScaleTabLayout_tl_divider_padding = 15720;
        public static final int SlidingScaleTabLayout_tl_divider_width = 15721;
        public static final int SlidingScaleTabLayout_tl_indicator_color = 15722;
        public static final int SlidingScaleTabLayout_tl_indicator_corner_radius = 15723;
        public static final int SlidingScaleTabLayout_tl_indicator_gravity = 15724;
        public static final int SlidingScaleTabLayout_tl_indicator_height = 15725;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_bottom = 15726;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_left = 15727;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_right = 15728;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_top = 15729;
        public static final int SlidingScaleTabLayout_tl_indicator_style = 15730;
        public static final int SlidingScaleTabLayout_tl_indicator_width = 15731;
        public static final int SlidingScaleTabLayout_tl_indicator_width_equal_title = 15732;
        public static final int SlidingScaleTabLayout_tl_openTextDmg = 15733;
        public static final int SlidingScaleTabLayout_tl_tab_background = 15734;
        public static final int SlidingScaleTabLayout_tl_tab_dot_marginRight = 15735;
        public static final int SlidingScaleTabLayout_tl_tab_dot_marginTop = 15736;
        public static final int SlidingScaleTabLayout_tl_tab_horizontal_gravity = 15737;
        public static final int SlidingScaleTabLayout_tl_tab_marginBottom = 15738;
        public static final int SlidingScaleTabLayout_tl_tab_marginTop = 15739;
        public static final int SlidingScaleTabLayout_tl_tab_msg_marginRight = 15740;
        public static final int SlidingScaleTabLayout_tl_tab_msg_marginTop = 15741;
        public static final int SlidingScaleTabLayout_tl_tab_padding = 15742;
        public static final int SlidingScaleTabLayout_tl_tab_space_equal = 15743;
        public static final int SlidingScaleTabLayout_tl_tab_vertical_gravity = 15744;
        public static final int SlidingScaleTabLayout_tl_tab_width = 15745;

    /**
     * From here the literals are hex, still inside styleable. 0x3edc is 16092 and Toolbar_ runs to
     * 0x3eed, 16109. Hex versus decimal makes no difference to the stored int, and a reader
     * comparing groups has to convert.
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
     * Tooltip_ continues from 0x3eee (16110) to 0x3ef4 (16116). Its android_ entries are numbered
     * textAppearance, padding, layout_margin, minWidth, minHeight, text, then backgroundTint.
     */
    public static final int Tooltip_android_layout_margin=0x3ef0;
    public static final int Tooltip_android_minHeight=0x3ef2;
    public static final int Tooltip_android_minWidth=0x3ef1;
    public static final int Tooltip_android_padding=0x3eef;
    public static final int Tooltip_android_text=0x3ef3;
    public static final int Tooltip_android_textAppearance=0x3eee;
    public static final int Tooltip_backgroundTint=0x3ef4;
    /**
     * Transform_ occupies 0x3ef5–0x3f00 (16117–16128) in the same numeric order as
     * KeyAttribute_android_. transformPivotX, transformPivotY, translationX, translationY, scaleX,
     * scaleY, rotation, rotationX, rotationY, translationZ, elevation, then transformPivotTarget
     * at 0x3f00.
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
    /**
     * Transition_ runs 0x3f01–0x3f0b, that is 16129–16139, with android_id first.
     */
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
    /**
     * TriangleProgressBar_ uses tp_ suffixes for 0x3f0c–0x3f15 (16140–16149).
     */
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
    /**
     * TwoLevelHeader_ covers 0x3f16–0x3f1b (16150–16155). Its suffixes srlFloorRage, srlMaxRage
     * and srlRefreshRage are spelled exactly as declared.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=0x3f16;
    public static final int TwoLevelHeader_srlEnableTwoLevel=0x3f17;
    public static final int TwoLevelHeader_srlFloorDuration=0x3f18;
    public static final int TwoLevelHeader_srlFloorRage=0x3f19;
    public static final int TwoLevelHeader_srlMaxRage=0x3f1a;
    public static final int TwoLevelHeader_srlRefreshRage=0x3f1b;
    /**
     * Variant_ takes 0x3f1c–0x3f20 (16156–16160).
     */
    public static final int Variant_constraints=0x3f1c;
    public static final int Variant_region_heightLessThan=0x3f1d;
    public static final int Variant_region_heightMoreThan=0x3f1e;
    public static final int Variant_region_widthLessThan=0x3f1f;
    public static final int Variant_region_widthMoreThan=0x3f20;
    /**
     * View_android_focusable is 0x3f22 but is declared before View_android_theme at 0x3f21. The
     * View_ group spans 16161–16165.
     */
    public static final int View_android_focusable=0x3f22;
    public static final int View_android_theme=0x3f21;
    public static final int View_paddingEnd=0x3f23;
    public static final int View_paddingStart=0x3f24;
    public static final int View_theme=0x3f25;
    /**
     * ViewBackgroundHelper_ takes 0x3f26–0x3f28 (16166–16168). ViewPager2_android_orientation
     * follows at 0x3f29 (16169).
     */
    public static final int ViewBackgroundHelper_android_background=0x3f26;
    public static final int ViewBackgroundHelper_backgroundTint=0x3f27;
    public static final int ViewBackgroundHelper_backgroundTintMode=0x3f28;
    public static final int ViewPager2_android_orientation=0x3f29;
    /**
     * ViewStubCompat_ numbers android_id 0x3f2a, android_layout 0x3f2b and android_inflatedId
     * 0x3f2c, so inflatedId is declared second but holds the last value.
     */
    public static final int ViewStubCompat_android_id=0x3f2a;
    public static final int ViewStubCompat_android_inflatedId=0x3f2c;
    public static final int ViewStubCompat_android_layout=0x3f2b;
    /**
     * ViewTransition_ spans 0x3f2d–0x3f3b (16173–16187). Its lowest value, android_id at 0x3f2d,
     * is declared third, after SharedValue and SharedValueId.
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
    /**
     * WaveLineView_ holds seven wlv entries, 0x3f3c–0x3f42 (16188–16194).
     */
    public static final int WaveLineView_wlvBackgroundColor=0x3f3c;
    public static final int WaveLineView_wlvFineLineWidth=0x3f3d;
    public static final int WaveLineView_wlvLineColor=0x3f3e;
    public static final int WaveLineView_wlvMoveSpeed=0x3f3f;
    public static final int WaveLineView_wlvSamplingSize=0x3f40;
    public static final int WaveLineView_wlvSensibility=0x3f41;
    public static final int WaveLineView_wlvThickLineWidth=0x3f42;
    /**
     * WaveSwipeHeader_ takes 0x3f43–0x3f46 (16195–16198), and WeekView_ follows at 0x3f47–0x3f49.
     */
    public static final int WaveSwipeHeader_wshAccentColor=0x3f43;
    public static final int WaveSwipeHeader_wshPrimaryColor=0x3f44;
    public static final int WaveSwipeHeader_wshShadowColor=0x3f45;
    public static final int WaveSwipeHeader_wshShadowRadius=0x3f46;
    public static final int WeekView_week_color=0x3f47;
    public static final int WeekView_week_size=0x3f48;
    public static final int WeekView_week_str=0x3f49;
    /**
     * XlHRatingBar_ covers 0x3f4a–0x3f50 (16202–16208). Its starCount (0x3f4e) is separate from
     * RadingNewStyle_starCount (15577).
     */
    public static final int XlHRatingBar_canEdit=0x3f4a;
    public static final int XlHRatingBar_countSelected=0x3f4b;
    public static final int XlHRatingBar_differentSize=0x3f4c;
    public static final int XlHRatingBar_dividerWidth=0x3f4d;
    public static final int XlHRatingBar_starCount=0x3f4e;
    public static final int XlHRatingBar_stateResId=0x3f4f;
    public static final int XlHRatingBar_widthAndHeight=0x3f50;
    /**
     * As with CardView_, android_minHeight (0x3f52) is declared before android_minWidth (0x3f51)
     * but is one higher. The YcCardView_ group spans 0x3f51–0x3f5f, 16209–16223.
     */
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
    /**
     * ZKLoadingView_ takes 0x3f60–0x3f64 (16224–16228). ZKLottieTabButton_ follows at
     * 0x3f65–0x3f6d.
     */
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
     * Groups with lower-case names start here, after every capitalised group. download_ takes
     * 0x3f6e–0x3f73 (16238–16243). attr.download_bg_line_color and its kin are plain 573–578.
     */
    public static final int download_download_bg_line_color=0x3f6e;
    public static final int download_download_bg_line_width=0x3f6f;
    public static final int download_download_line_color=0x3f70;
    public static final int download_download_line_width=0x3f71;
    public static final int download_download_text_color=0x3f72;
    public static final int download_download_text_size=0x3f73;
    /**
     * dtf_face_round_progressBar_ holds sixteen values, 0x3f74–0x3f83 (16244–16259).
     */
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
    /**
     * include_constraintSet is a single entry at 0x3f84, 16260.
     */
    public static final int include_constraintSet=0x3f84;
    /**
     * pickerview_wheelview_ takes 0x3f85–0x3f8b (16261–16267).
     */
    public static final int pickerview_wheelview_dividerColor=0x3f85;
    public static final int pickerview_wheelview_dividerWidth=0x3f86;
    public static final int pickerview_wheelview_gravity=0x3f87;
    public static final int pickerview_wheelview_lineSpacingMultiplier=0x3f88;
    public static final int pickerview_wheelview_textColorCenter=0x3f89;
    public static final int pickerview_wheelview_textColorOut=0x3f8a;
    public static final int pickerview_wheelview_textSize=0x3f8b;
    /**
     * play_ ends styleable at 0x3f8c–0x3f8f, so the class's highest value is 16271.
     */
    public static final int play_play_bg_line_color=0x3f8c;
    public static final int play_play_bg_line_width=0x3f8d;
    public static final int play_play_line_color=0x3f8e;
    public static final int play_play_line_width=0x3f8f;
    }

  /**
   * Holds the style names, 12485 (0x30c5) to 13419 (0x346b), with decimal and hex literals
   * interleaving into one numbering. The hex Base_V21_Theme_AppCompat_Light is 0x3154 (12628), and
   * the decimal Base_V21_Theme_AppCompat_Light_Dialog that follows is 12629. A renumbering that
   * treats the two literal styles as separate ranges would create clashes.
   */
  public static final class style {
    /**
     * ActionSheetDialogAnimation is 0x30c5 (12485), the lowest value in this class.
     * ActionSheetDialogStyle follows at 0x30c6.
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
    /**
     * AppBaseTheme (0x30cf), AppConfigTheme (0x30d0), AppRootTheme (0x30d1) and AppTheme (0x30d2,
     * 12498) are consecutive. They are separate constants, and nothing here links one to another.
     */
    public static final int AppBaseTheme=0x30cf;
    public static final int AppConfigTheme=0x30d0;
    public static final int AppRootTheme=0x30d1;
    public static final int AppTheme=0x30d2;
    public static final int AppTheme_Launcher=0x30d3;
    public static final int AppUpdate_DialogActivity=0x30d4;
    public static final int AppUpdate_UpdateDialog=0x30d5;
    /**
     * AutoCompleteTextViewBase_Compat is declared first but is 0x30d7 (12503), one above
     * AutoCompleteTextView_Compat at 0x30d6. The same X_Compat-below-XBase_Compat pairing recurs
     * later for Button, DropDownListView, EditText, GridView, ImageButton and ListView.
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
     * Base_DialogWindowTitleBackground_AppCompat (0x30df) is likewise declared before
     * Base_DialogWindowTitle_AppCompat (0x30de) while holding the next value.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x30df;
    public static final int Base_DialogWindowTitle_AppCompat=0x30de;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x30e0;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x30e1;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x30e2;
    /**
     * Base_TextAppearance_ entries run 0x30e3 to 0x3116, that is 12515 to 12566, in name order.
     */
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
     * The Base_ThemeOverlay_ entries (0x3139–0x3144, 12601–12612) are declared before the
     * Base_Theme_ entries (0x3117–0x3138, 12567–12600) even though the Theme run is numbered
     * first.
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
    /**
     * Base_Theme_AppCompat at 0x3117 (12567) starts the theme run, directly after
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 0x3116.
     */
    public static final int Base_Theme_AppCompat=0x3117;
    public static final int Base_Theme_AppCompat_CompactMenu=0x3118;
    public static final int Base_Theme_AppCompat_Dialog=0x3119;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 0x311d, after all the Dialog_ variants
     * (0x311a–0x311c), yet it is declared between Dialog and Dialog_Alert. The same placement
     * repeats for the Light and MaterialComponents DialogWhenLarge entries.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x311d;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x311a;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x311b;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x311c;
    public static final int Base_Theme_AppCompat_Light=0x311e;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x311f;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x3120;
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
    /**
     * Base_Theme_NoActionBar closes the Base_Theme_ run at 0x3138 (12600). The ThemeOverlay run
     * declared above then starts at 0x3139.
     */
    public static final int Base_Theme_NoActionBar=0x3138;
    /**
     * Base_Translucent is 0x31b6, which is 12726. That is the one value missing between the
     * decimal Base_YcCardView (12725) and Button_Compat (12727) further down, so it fills that
     * slot despite being declared far away.
     */
    public static final int Base_Translucent=0x31b6;
    /**
     * The Base_V14_ThemeOverlay_ entries (0x314e–0x3151, 12622–12625) are again declared before
     * the Base_V14_Theme_ entries (0x3145–0x314d, 12613–12621) that they follow numerically.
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
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 0x315a (12634) and the BottomSheetDialog overlay
     * is 0x315b (12635). These two values fill the gap the decimal list leaves between
     * Base_V21_Theme_MaterialComponents_Light_Dialog (12633) and Base_V22_Theme_AppCompat (12636).
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x315a;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x315b;
    /**
     * Base_V21_Theme_AppCompat, _Dialog and _Light are 0x3152–0x3154 (12626–12628). The decimal
     * line that follows continues at 12629.
     */
    public static final int Base_V21_Theme_AppCompat=0x3152;
    public static final int Base_V21_Theme_AppCompat_Dialog=0x3153;
    public static final int Base_V21_Theme_AppCompat_Light=0x3154;

        /**
         * The decimal literals resume at 12629, one past 0x3154. Base_V21_Theme_MaterialComponents
         * entries take 12630–12633, then the sequence skips the two hex ThemeOverlay values and
         * goes on at 12636.
         */
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 12629;
        public static final int Base_V21_Theme_MaterialComponents = 12630;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 12631;
        public static final int Base_V21_Theme_MaterialComponents_Light = 12632;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 12633;
        /**
         * Base_V22, V23, V26 and V28 entries run 12636–12644. Base_V7_ continues at 12645–12652,
         * where ThemeOverlay (12649) follows the Theme entries, unlike the hex Base_V14 and
         * Base_V21 groups.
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
        /**
         * Base_Widget_AppCompat_ spans 12653 to 12710. Base_Widget_Design_TabLayout (12711) and
         * Base_Widget_MaterialComponents_ (12712–12724) follow.
         */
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
        /**
         * Base_YcCardView is 12725. The next decimal value, Button_Compat, is 12727, and the 12726
         * in between is held by the hex Base_Translucent.
         */
        public static final int Base_YcCardView = 12725;
        /**
         * Button_Compat (12727) sits below ButtonBase_Compat (12728), keeping the
         * X_Compat-before-XBase_Compat numbering seen with AutoCompleteTextView.
         */
        public static final int Button_Compat = 12727;
        public static final int ButtonBase_Compat = 12728;
        /**
         * The three CardView styles take 12729–12731. They are independent of styleable.CardView_*
         * in the 13777 range.
         */
        public static final int CardView = 12729;
        public static final int CardView_Dark = 12730;
        public static final int CardView_Light = 12731;
        public static final int CustomBottomSheetStyle = 12732;
        /**
         * CustomDialog (12733), DialogStyle (12735) and the DialogTheme2 family (12736–12742) are
         * consecutive plain ints.
         */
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
        /**
         * The DialogX* styles take 12743–12747.
         */
        public static final int DialogXCompatThemeDark = 12743;
        public static final int DialogXCompatThemeLight = 12744;
        public static final int DialogXFloatingWindow = 12745;
        public static final int DialogXFragmentTheme = 12746;
        public static final int DialogXNoAnimation = 12747;
        /**
         * DropDownListView_Compat 12748 and DropDownListViewBase_Compat 12749 follow the same
         * Compat/Base pairing, as do EditText at 12754/12755, GridView at 12765/12766, ImageButton
         * at 12767/12768 and ListView at 12771/12772.
         */
        public static final int DropDownListView_Compat = 12748;
        public static final int DropDownListViewBase_Compat = 12749;
        public static final int DtfToygerAppTheme = 12750;
        public static final int DtfToygerLoadingAppTheme = 12751;
        public static final int EasyPermissions = 12752;
        public static final int EasyPermissions_Transparent = 12753;
        public static final int EditText_Compat = 12754;
        public static final int EditTextBase_Compat = 12755;
        public static final int EmptyTheme = 12756;
        /**
         * ExoMediaButton and its seven variants cover 12757–12764.
         */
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
        /**
         * The MM-prefixed styles run from MMBriefText at 12774 to MMTheme_DataSheet at 12798, in
         * name order. MMPreference_Catagory is spelled as declared.
         */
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
        /**
         * MaterialAlertDialog_MaterialComponents and its nine sub-styles take 12799–12808.
         */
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
        /**
         * Picture_Theme_ (12814–12817) comes before PictureTheme* (12818–12820) in both
         * declaration and value.
         */
        public static final int Picture_Theme_AlertDialog = 12814;
        public static final int Picture_Theme_Dialog = 12815;
        public static final int Picture_Theme_Dialog_AudioStyle = 12816;
        public static final int Picture_Theme_Translucent = 12817;
        public static final int PictureThemeDialogFragmentAnim = 12818;
        public static final int PictureThemeDialogWindowStyle = 12819;
        public static final int PictureThemeWindowStyle = 12820;
        /**
         * The Platform_ styles run 12821–12834.
         */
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
         * QMUI styles span 12839–12886. QMUI_Dialog_MenuItem is 12870 and is declared before
         * QMUI_Dialog_MessageContent (12868) and QMUI_Dialog_Title (12869), so this stretch is not
         * in numeric order.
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
        /**
         * QMUITextAppearance and its sub-styles take 12887–12893. This is separate from
         * styleable.QMUITextAppearance_* at 15520–15529.
         */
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
        /**
         * RtlOverlay_ styles run 12900–12914 and RtlUnderlay_ follows at 12915–12916.
         */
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
        /**
         * ShapeAppearance_MaterialComponents_ takes 12918–12923. ShapeAppearanceOverlay and its
         * variants follow at 12924–12938.
         */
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
        /**
         * The Test_ styles (12943–12947) precede the TestStyle and TestTheme entries
         * (12948–12953).
         */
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
        /**
         * TextAppearance_AppCompat_ starts at 12954.
         */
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
         * TextAppearanceBase is 13043, though it is declared between
         * TextAppearance_AppCompat_Large (12965) and _Large_Inverse (12966). Numerically it sits
         * between TextAppearance_Widget_AppCompat_Toolbar_Title (13042) and TextView_Compat
         * (13044), so a reorder or insertion near 12965 must not reuse 13043.
         */
        public static final int TextAppearanceBase = 13043;

        /**
         * The TextAppearance_AppCompat_ run resumes at 12966 and continues to 13001.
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
        /**
         * The TextAppearance_Compat_Notification_ styles take 13002–13011.
         */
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
        /**
         * TextAppearance_Design_ runs 13012–13022, TextAppearance_MaterialComponents_ 13023–13039,
         * and TextAppearance_Widget_ 13040–13042.
         */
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
         * TextView_Compat is 13044, one past the out-of-place TextAppearanceBase.
         */
        public static final int TextView_Compat = 13044;
        /**
         * Theme_AppCompat_ runs 13045–13066. As in the Base_ groups, DialogWhenLarge (13052,
         * 13057, 13064) is numbered after its Dialog_ siblings but declared among them.
         */
        public static final int Theme_AppCompat = 13045;
        public static final int Theme_AppCompat_CompactMenu = 13046;
        public static final int Theme_AppCompat_DayNight = 13047;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13048;
        public static final int Theme_AppCompat_DayNight_Dialog = 13049;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13052;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13050;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13051;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13053;
        public static final int Theme_AppCompat_Dialog = 13054;
        public static final int Theme_AppCompat_DialogWhenLarge = 13057;
        public static final int Theme_AppCompat_Dialog_Alert = 13055;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13056;
        public static final int Theme_AppCompat_Empty = 13058;
        public static final int Theme_AppCompat_Light = 13059;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13060;
        public static final int Theme_AppCompat_Light_Dialog = 13061;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 13064;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 13062;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 13063;
        public static final int Theme_AppCompat_Light_NoActionBar = 13065;
        public static final int Theme_AppCompat_NoActionBar = 13066;
        /**
         * Theme_Design_ takes 13067–13072.
         */
        public static final int Theme_Design = 13067;
        public static final int Theme_Design_BottomSheetDialog = 13068;
        public static final int Theme_Design_Light = 13069;
        public static final int Theme_Design_Light_BottomSheetDialog = 13070;
        public static final int Theme_Design_Light_NoActionBar = 13071;
        public static final int Theme_Design_NoActionBar = 13072;
        /**
         * Theme_MaterialComponents_ spans 13073 to 13121, with DialogWhenLarge again numbered
         * after the Dialog_ variants (13090, 13101, 13116).
         */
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
        /**
         * Theme_UMDefault (13122) sits between Theme_MaterialComponents_NoActionBar_Bridge (13121)
         * and ThemeOverlay_AppCompat (13123).
         */
        public static final int Theme_UMDefault = 13122;
        /**
         * The ThemeOverlay_ family runs 13123 to 13170.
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
        /**
         * ThemeOverlayColorAccentRed (13171), TranslucentTheme (13172) and
         * TransparentBottomSheetDialogTheme (13173) precede the Widget_ run. TranslucentTheme is
         * distinct from the lower-case translucentTheme at 0x3465.
         */
        public static final int ThemeOverlayColorAccentRed = 13171;
        public static final int TranslucentTheme = 13172;
        public static final int TransparentBottomSheetDialogTheme = 13173;
        /**
         * Widget_AppCompat_ spans 13174–13246.
         */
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
         * Widget_AppCompat_ButtonBar (13191) and ButtonBar_AlertDialog (13192) are declared before
         * the Button_ variants (13186–13190) they follow numerically.
         */
        public static final int Widget_AppCompat_ButtonBar = 13191;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 13192;
        public static final int Widget_AppCompat_Button_Borderless = 13186;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 13187;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 13188;
        public static final int Widget_AppCompat_Button_Colored = 13189;
        public static final int Widget_AppCompat_Button_Small = 13190;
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
        /**
         * Widget_Compat_ takes 13247–13248 and Widget_Design_ starts at 13249. The decimal list
         * stops at Widget_Design_Snackbar, 13256.
         */
        public static final int Widget_Compat_NotificationActionContainer = 13247;
        public static final int Widget_Compat_NotificationActionText = 13248;
        public static final int Widget_Design_AppBarLayout = 13249;
        public static final int Widget_Design_BottomNavigationView = 13250;
        public static final int Widget_Design_BottomSheet_Modal = 13251;
        public static final int Widget_Design_CollapsingToolbar = 13252;
        public static final int Widget_Design_FloatingActionButton = 13253;
        public static final int Widget_Design_NavigationView = 13254;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 13255;
        public static final int Widget_Design_Snackbar = 13256;

        /**
         * Hex literals resume with a zero-padded eight-digit form. 0x000033c9 is 13257, one past
         * Widget_Design_Snackbar at 13256, so the sequence is unbroken across the change of
         * notation.
         */
        public static final int Widget_Design_TabLayout=0x000033c9;
        public static final int Widget_Design_TextInputEditText=0x000033ca;
        public static final int Widget_Design_TextInputLayout=0x000033cb;
        /**
         * Widget_MaterialComponents_ starts at 0x33cc (13260).
         */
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
         * Widget_MaterialComponents_ChipGroup (0x33f2, 13298) is declared before the four Chip_
         * variants (0x33ee–0x33f1, 13294–13297) it follows numerically.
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
         * Widget_MaterialComponents_MaterialCalendar_DayTextView (0x3406) is declared before
         * Day_Invalid (0x3403), Day_Selected (0x3404) and Day_Today (0x3405). YearNavigationButton
         * (0x3416) is likewise declared before Year_Selected and Year_Today.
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
        /**
         * Widget_Support_CoordinatorLayout is 0x3443, 13379, the last of the Widget_ entries.
         */
        public static final int Widget_Support_CoordinatorLayout=0x00003443;
        /**
         * The three YcCardView styles take 0x3444–0x3446 (13380–13382). They are unrelated to
         * styleable.YcCardView_* at 0x3f51 and above.
         */
        public static final int YcCardView=0x00003444;
        public static final int YcCardView_Dark=0x00003445;
        public static final int YcCardView_Light=0x00003446;
        /**
         * Styles with lower-case names begin at app_skin_blue, 0x3447 (13383), after all
         * capitalised names.
         */
        public static final int app_skin_blue=0x00003447;
        public static final int app_skin_dark=0x00003448;
        public static final int app_skin_white=0x00003449;
        public static final int authsdk_activity_dialog=0x0000344a;
        public static final int authsdk_app_theme_day=0x0000344b;
        public static final int authsdk_app_theme_light=0x0000344c;
        public static final int authsdk_dialog=0x0000344d;
        public static final int authsdk_loading_dialog=0x0000344e;
        /**
         * circle_image (0x344f) and circle_imageView (0x3450) are two separate constants with
         * near-identical names.
         */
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
         * roundImage10 through round_image_top_34 take 0x345b–0x3464. The trailing numbers are
         * part of the identifiers only; no code here reads them.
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
        /**
         * translucentTheme (0x3465) differs in case from TranslucentTheme (13172). Java names are
         * case-sensitive, so both are valid and refer to different values.
         */
        public static final int translucentTheme=0x00003465;
        public static final int umeng_socialize_popup_dialog=0x00003466;
        public static final int video_popup_toast_anim=0x00003467;
        public static final int video_style_dialog_progress=0x00003468;
        public static final int video_vertical_progressBar=0x00003469;
        public static final int weekIndicatorHaplessDogStyle=0x0000346a;
        /**
         * weekIndicatorStyle closes the class at 0x346b, which is 13419, the highest style value.
         */
        public static final int weekIndicatorStyle=0x0000346b;
  }

    /**
     * Holds the string names, 0x2ea1 (11937) to 0x2f5f (12127). That is a span of 191 values
     * across the 191 declarations here, all in hex and in name order.
     */
    public static final class string {
        /**
         * The abc_ entries run 0x2ea1–0x2ebb (11937–11963).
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
         * age_format at 0x2ebc (11964) is the first of the plain names after the abc_ run.
         */
        public static final int age_format=0x00002ebc;
        public static final int all_images=0x00002ebd;
        public static final int app_cancel=0x00002ebe;
        /**
         * app_name is 0x2ebf (11967). authsdk_app_name at 0x2ed2 is a separate constant.
         */
        public static final int app_name=0x00002ebf;
        public static final int app_ok=0x00002ec0;
        public static final int app_share=0x00002ec1;
        /**
         * The app_update_ entries take 0x2ec2–0x2ecf (11970–11983). app_upgrade_tip_title follows
         * at 0x2ed0.
         */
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
        public static final int banner_adapter_null_error=0x00002ed3;
        public static final int banner_adapter_use_error=0x00002ed4;
        public static final int bottom_sheet_behavior=0x00002ed5;
        public static final int bottomsheet_action_expand_halfway=0x00002ed6;
        /**
         * The brvah_ loading-state strings take 0x2ed7–0x2eda.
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
        /**
         * The *_format names (class_name_format, class_read_word_format and others) are plain ints
         * here. Any format arguments they expect are defined outside this class.
         */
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
         * The dtf_ strings form the longest run, 0x2eec (12012) to 0x2f58 (12120).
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
        public static final int dtf_wish_step_num_one_text=0x00002f54;
        public static final int dtf_wish_step_num_three_text=0x00002f55;
        public static final int dtf_wish_step_num_two_text=0x00002f56;
        public static final int dtf_wish_voice_quiet_tips=0x00002f57;
        public static final int dtf_wish_voice_record_tips=0x00002f58;
        /**
         * The errcode_ entries take 0x2f59–0x2f5d (12121–12125). error_icon_content_description
         * follows at 0x2f5e.
         */
        public static final int errcode_cancel=0x00002f59;
        public static final int errcode_deny=0x00002f5a;
        public static final int errcode_success=0x00002f5b;
        public static final int errcode_unknown=0x00002f5c;
        public static final int errcode_unsupported=0x00002f5d;
        public static final int error_icon_content_description=0x00002f5e;
        /**
         * exo_controls_fastforward_description ends the class at 0x2f5f, 12127.
         */
        public static final int exo_controls_fastforward_description=0x00002f5f;
    }

	/**
	 * Holds drawable names from 0x1401 (5121) to 0x15be (5566), mostly one apart in name order.
	 * Spacing around '=' and tab or space indentation vary from line to line and have no effect on
	 * the values.
	 */
	public static final class drawable {
        /**
         * ic_full_week_checkin_bg opens the class at 0x1401. Later entries advance by one per
         * line, across the blank lines as well.
         */
        public static final int ic_full_week_checkin_bg=0x1401;
		public static final int ic_garlic_dog_dev = 0x1402;
		public static final int ic_gif_add_teacher_bg = 0x1403;
		public static final int ic_gift_get_success_bg = 0x1404;
        public static final int ic_gift_info_bg=0x1405;
        public static final int ic_go_look = 0x1406;
        public static final int ic_go_read_btn=0x1407;
		public static final int ic_go_record = 0x1408;
        public static final int ic_go_share = 0x1409;
		public static final int ic_goread = 0x140a;
        public static final int ic_grey_triangle=0x140b;
		public static final int ic_grow_btn = 0x140c;
        public static final int ic_grow_btn_v2 = 0x140d;
		public static final int ic_grow_curve = 0x140e;
        public static final int ic_grow_left_bg=0x140f;
		/**
		 * ic_grow_right_bg_9_1 is 0x1410. Digits and underscores in these names are part of the
		 * identifier only.
		 */
		public static final int ic_grow_right_bg_9_1 = 0x1410;
		public static final int ic_grow_tab_left_normal = 0x1411;
        public static final int ic_grow_tab_left_select=0x1412;
        public static final int ic_grow_tab_right_normal=0x1413;
		public static final int ic_grow_tab_right_select = 0x1414;

		public static final int ic_guide_line_top_left = 0x1415;
        public static final int ic_guide_video_blue_enabled=0x1416;
        public static final int ic_guide_video_glyphomancy_blue_enabled = 0x1417;
		public static final int ic_guide_video_glyphomancy_not_enabled = 0x1418;
		public static final int ic_guide_video_not_enabled = 0x1419;
		public static final int ic_guide_video_read_blue_enabled = 0x141a;
        public static final int ic_guide_video_read_not_enabled=0x141b;
		public static final int ic_hand = 0x141c;
		public static final int ic_happy_story_bg = 0x141d;
		public static final int ic_holo_btn_bg = 0x141e;
		public static final int ic_holo_btn_bg_red = 0x141f;
		public static final int ic_home_7_day_banner_market = 0x1420;
        public static final int ic_home_event_banner=0x1421;
        public static final int ic_home_get_gift=0x1422;
		public static final int ic_home_parent_banner_market = 0x1423;
		public static final int ic_home_parent_class_banner = 0x1424;
		public static final int ic_home_top_bg = 0x1425;
        public static final int ic_honorary_bottom_tip=0x1426;
        public static final int ic_honorary_finish_bg = 0x1427;
        public static final int ic_honorary_go=0x1428;
        public static final int ic_i_know = 0x1429;
		public static final int ic_invite_bg_default = 0x142a;
		public static final int ic_invite_gift_bg_invite = 0x142b;
        public static final int ic_invite_gift_bg_mumber=0x142c;
        public static final int ic_invite_gift_bg_vip = 0x142d;
		public static final int ic_invite_gift_keep_new_bg = 0x142e;
		public static final int ic_invite_gift_title = 0x142f;
        public static final int ic_invite_pendant = 0x1430;
        public static final int ic_invite_revenue_title=0x1431;
        public static final int ic_invite_share_btn=0x1432;
		public static final int ic_invite_share_long_btn = 0x1433;
		public static final int ic_invite_wait_bg = 0x1434;
		public static final int ic_invite_with_gift = 0x1435;
		public static final int ic_invoce_issued = 0x1436;
        public static final int ic_invoice_application_complete=0x1437;
        public static final int ic_invoice_example_close = 0x1438;
		public static final int ic_invoice_icon = 0x1439;
		public static final int ic_invoice_loaded_close = 0x143a;
		public static final int ic_invoice_on = 0x143b;
        public static final int ic_invoice_reject=0x143c;
        public static final int ic_jiangzhuang_collect = 0x143d;
        public static final int ic_keyboard_black_24dp=0x143e;
        public static final int ic_kid_login = 0x143f;
        public static final int ic_kid_ring = 0x1440;
        public static final int ic_kid_welcome=0x1441;
		public static final int ic_kinder_btn = 0x1442;
        public static final int ic_knowledge_entry=0x1443;
		public static final int ic_label_free = 0x1444;
        public static final int ic_large_go_read=0x1445;
		public static final int ic_last_month = 0x1446;
		public static final int ic_last_year = 0x1447;
		/**
		 * ic_launcher is 0x1448, 5192, sitting between ic_last_year (0x1447) and ic_lead_fast
		 * (0x1449).
		 */
		public static final int ic_launcher = 0x1448;
		public static final int ic_lead_fast = 0x1449;
        public static final int ic_lead_slow=0x144a;
        public static final int ic_lead_stand=0x144b;
		public static final int ic_leaf_dog_dev = 0x144c;
		public static final int ic_level = 0x144d;
		public static final int ic_level_text_bg = 0x144e;
		public static final int ic_lingyang = 0x144f;
        public static final int ic_list_title_sound=0x1450;
        public static final int ic_list_title_sound_16 = 0x1451;
        public static final int ic_list_title_sound_disable = 0x1452;
		public static final int ic_list_title_sound_disable_16 = 0x1453;
		public static final int ic_list_title_sound_red = 0x1454;

		/**
		 * ic_loading_gif (0x1455) follows ic_list_title_sound_red (0x1454) directly; the blank
		 * line above does not skip a value.
		 */
		public static final int ic_loading_gif = 0x1455;
		public static final int ic_location_actived = 0x1456;
		public static final int ic_location_actived_v2 = 0x1457;
		public static final int ic_location_normal = 0x1458;
        public static final int ic_location_normal_v2=0x1459;
        public static final int ic_lock=0x145a;
		public static final int ic_locked_medal = 0x145b;
        public static final int ic_login_phone = 0x145c;
        public static final int ic_login_pwd = 0x145d;
		public static final int ic_login_qrcode = 0x145e;
        public static final int ic_login_wechat = 0x145f;
		public static final int ic_login_yey = 0x1460;
		public static final int ic_logistics_arrow = 0x1461;

		public static final int ic_logistics_sf = 0x1462;
		public static final int ic_logistics_top_bg = 0x1463;
        public static final int ic_logo_rule_dog_dev=0x1464;
        public static final int ic_main_new_baike=0x1465;
        public static final int ic_main_new_dr_tian=0x1466;
        public static final int ic_main_new_hbk=0x1467;
        public static final int ic_main_new_mzlz=0x1468;
        public static final int ic_main_new_sc=0x1469;
        public static final int ic_main_new_sj=0x146a;
        public static final int ic_main_new_story=0x146b;
        public static final int ic_main_new_swjz=0x146c;
        public static final int ic_make_poster=0x146d;
        public static final int ic_male=0x146e;
        public static final int ic_manual = 0x146f;
        public static final int ic_medal_base = 0x1470;
        public static final int ic_medal_empty=0x1471;
        public static final int ic_medal_share = 0x1472;
        public static final int ic_medal_show_all = 0x1473;
        public static final int ic_medal_title_src = 0x1474;
        public static final int ic_medal_wear=0x1475;
        public static final int ic_memoir_back = 0x1476;
        public static final int ic_message_selected = 0x1477;
		public static final int ic_message_unselected = 0x1478;
        public static final int ic_mine_boy=0x1479;
        public static final int ic_mine_card_bg = 0x147a;
        public static final int ic_mine_card_bg_small = 0x147b;
        public static final int ic_mine_gender_boy = 0x147c;
        public static final int ic_mine_gender_girl = 0x147d;
		public static final int ic_mine_girl = 0x147e;
        public static final int ic_mine_logistics=0x147f;
		public static final int ic_mine_msg = 0x1480;
        public static final int ic_mine_top_bg = 0x1481;
        public static final int ic_mine_vip = 0x1482;
        public static final int ic_mine_vip_buy_banner=0x1483;
		public static final int ic_mine_vip_expire_banner = 0x1484;
		public static final int ic_mine_vip_glory = 0x1485;
		public static final int ic_mine_white_card_bg = 0x1486;
        public static final int ic_mini_red_envelope=0x1487;
		public static final int ic_minus_disenable = 0x1488;
		public static final int ic_minus_disenable_blue = 0x1489;
		public static final int ic_minus_disenable_red = 0x148a;
        public static final int ic_minus_enable=0x148b;
		public static final int ic_minus_enable_blue = 0x148c;
        public static final int ic_minus_enable_red=0x148d;
        public static final int ic_msg_dog=0x148e;
		public static final int ic_msg_dog_card_bg = 0x148f;
		public static final int ic_msg_more = 0x1490;

		public static final int ic_msg_not_remind_selected = 0x1491;
		public static final int ic_msg_not_remind_unselected = 0x1492;
		public static final int ic_msg_remind_dialog_bg = 0x1493;
		public static final int ic_msg_remind_selected = 0x1494;
		public static final int ic_msg_remind_unselected = 0x1495;
        public static final int ic_msg_teacher_card_bg=0x1496;
		public static final int ic_msg_works_card_bg = 0x1497;
        /**
         * The ic_mtrl_ entries take 0x1498–0x149b.
         */
        public static final int ic_mtrl_checked_circle = 0x1498;
		public static final int ic_mtrl_chip_checked_black = 0x1499;
		public static final int ic_mtrl_chip_checked_circle = 0x149a;
        public static final int ic_mtrl_chip_close_circle=0x149b;
		public static final int ic_music_dog_dev = 0x149c;

		public static final int ic_music_stop_dog_dev = 0x149d;
		public static final int ic_my_award_btn = 0x149e;
		public static final int ic_my_favorites = 0x149f;
		public static final int ic_my_review = 0x14a0;
        public static final int ic_my_work = 0x14a1;
        public static final int ic_my_works_share=0x14a2;
		public static final int ic_my_works_share_2 = 0x14a3;
		public static final int ic_my_works_tip_bg = 0x14a4;
		public static final int ic_net_error = 0x14a5;
		public static final int ic_new_dog_btn = 0x14a6;
        public static final int ic_new_dog_coin=0x14a7;
        public static final int ic_new_fans=0x14a8;
		public static final int ic_new_followers = 0x14a9;
		public static final int ic_new_invite_condition_normal_red = 0x14aa;
		public static final int ic_new_invite_condition_normal_white = 0x14ab;
        public static final int ic_new_invite_with_gift_award=0x14ac;
        public static final int ic_new_invite_with_gift_get_money=0x14ad;
		public static final int ic_new_invite_with_gift_red_start = 0x14ae;
        public static final int ic_new_invite_with_gift_rule = 0x14af;
        public static final int ic_new_invite_with_gift_share = 0x14b0;
        public static final int ic_new_likes=0x14b1;
		public static final int ic_new_lock = 0x14b2;
		public static final int ic_new_replay = 0x14b3;
		public static final int ic_new_res_bg = 0x14b4;
		public static final int ic_next = 0x14b5;
        public static final int ic_next_two_week=0x14b6;
        public static final int ic_no_agree=0x14b7;
		public static final int ic_no_invitation_record = 0x14b8;
		public static final int ic_notice_close = 0x14b9;
		/**
		 * ic_nzwg_webp_1 and ic_nzwg_webp_2 are 0x14ba and 0x14bb. No file format is implied by
		 * these ints.
		 */
		public static final int ic_nzwg_webp_1 = 0x14ba;
		public static final int ic_nzwg_webp_2 = 0x14bb;
		public static final int ic_old_user_focus = 0x14bc;
        public static final int ic_order_success=0x14bd;
        public static final int ic_outfit=0x14be;
        public static final int ic_pad_share_achievment=0x14bf;
		public static final int ic_pad_to_read = 0x14c0;
		public static final int ic_parent_class_add_teacher = 0x14c1;

		public static final int ic_parent_class_add_tercher_market = 0x14c2;
		public static final int ic_parent_class_dialog_bg = 0x14c3;
		public static final int ic_parent_class_dialog_item_card = 0x14c4;
		public static final int ic_parent_class_dog = 0x14c5;
        public static final int ic_parent_class_market_bg_2 = 0x14c6;
		public static final int ic_parent_dialog_bg = 0x14c7;

		public static final int ic_parental_control = 0x14c8;
		public static final int ic_pop_notificatioon_default = 0x14c9;
		public static final int ic_poster_make_bg = 0x14ca;
		public static final int ic_preference_normal = 0x14cb;
        public static final int ic_preference_pressed=0x14cc;
        public static final int ic_print_entry=0x14cd;
		public static final int ic_print_my_works = 0x14ce;
        public static final int ic_print_pdf_cover=0x14cf;
        public static final int ic_print_top = 0x14d0;
        public static final int ic_question = 0x14d1;
		public static final int ic_question_category_1 = 0x14d2;
        public static final int ic_question_category_2 = 0x14d3;
        public static final int ic_question_category_3 = 0x14d4;
        public static final int ic_question_category_4=0x14d5;
		public static final int ic_question_category_normal = 0x14d6;

		public static final int ic_question_category_pressed = 0x14d7;
		public static final int ic_question_item_bg = 0x14d8;
		public static final int ic_question_more = 0x14d9;
		public static final int ic_question_work_wall = 0x14da;
        public static final int ic_radio_off = 0x14db;
        public static final int ic_radio_on = 0x14dc;
		public static final int ic_read_achievement = 0x14dd;
		public static final int ic_read_achievementb_big = 0x14de;
		public static final int ic_read_acrh = 0x14df;
        public static final int ic_read_acrh_v2 = 0x14e0;
        public static final int ic_read_arrow_right = 0x14e1;
        public static final int ic_read_banner = 0x14e2;
		public static final int ic_read_banner_arrow = 0x14e3;
        public static final int ic_read_banner_name=0x14e4;
        public static final int ic_read_banner_read=0x14e5;
		public static final int ic_read_book = 0x14e6;
		public static final int ic_read_cloud_clock = 0x14e7;

		public static final int ic_read_control = 0x14e8;
		public static final int ic_read_dog_checkin_wenchang = 0x14e9;
		public static final int ic_read_dog_nocheckin_wenchang = 0x14ea;
		public static final int ic_read_gift_b = 0x14eb;
        public static final int ic_read_gift_bg = 0x14ec;
        public static final int ic_read_gift_bg_small = 0x14ed;
        public static final int ic_read_grop = 0x14ee;
        public static final int ic_read_message_bg = 0x14ef;
        public static final int ic_read_message_bg_small = 0x14f0;
        public static final int ic_read_name_tip = 0x14f1;
        public static final int ic_read_new_dog = 0x14f2;
		public static final int ic_read_new_dog_small = 0x14f3;

		public static final int ic_read_new_gift = 0x14f4;
		public static final int ic_read_new_gift_small = 0x14f5;
		public static final int ic_read_new_messages = 0x14f6;

		public static final int ic_read_new_messages_small = 0x14f7;
        public static final int ic_read_page_head=0x14f8;
		public static final int ic_read_plan = 0x14f9;
		/**
		 * The ic_read_process_ numbered series spans 0x14fa–0x1506. The _actived, _normal,
		 * _normal_v2 and _v2 forms of each step are separate constants.
		 */
		public static final int ic_read_process_1_actived = 0x14fa;

		public static final int ic_read_process_1_normal = 0x14fb;
		public static final int ic_read_process_1_normal_v2 = 0x14fc;
		public static final int ic_read_process_1_v2 = 0x14fd;
		public static final int ic_read_process_2_actived = 0x14fe;
        public static final int ic_read_process_2_normal=0x14ff;
		public static final int ic_read_process_2_normal_v2 = 0x1500;
		public static final int ic_read_process_2_v2 = 0x1501;

		public static final int ic_read_process_3_actived = 0x1502;
		public static final int ic_read_process_3_normal = 0x1503;
		public static final int ic_read_process_3_normal_v2 = 0x1504;
		public static final int ic_read_process_3_v2 = 0x1505;

		public static final int ic_read_process_av = 0x1506;
        public static final int ic_read_process_bg = 0x1507;
        public static final int ic_read_process_bg_1 = 0x1508;
		public static final int ic_read_process_bg_2 = 0x1509;
        public static final int ic_read_process_bg_3 = 0x150a;
        public static final int ic_read_recent_more = 0x150b;
        public static final int ic_read_report = 0x150c;
        public static final int ic_read_report_audio=0x150d;
        public static final int ic_read_report_bg = 0x150e;
        public static final int ic_read_report_title = 0x150f;
        public static final int ic_read_start = 0x1510;

        public static final int ic_read_time_png = 0x1511;
        public static final int ic_read_wenchang = 0x1512;
        public static final int ic_read_yyd_banner = 0x1513;
		public static final int ic_readcard_cn_selected = 0x1514;
		public static final int ic_readcard_cn_unselected = 0x1515;
		public static final int ic_readcard_eng_selected = 0x1516;
        public static final int ic_readcard_eng_unselected=0x1517;
        public static final int ic_received_certificate=0x1518;
        public static final int ic_record_button = 0x1519;
		public static final int ic_record_card_bg = 0x151a;
        public static final int ic_record_chat_bg=0x151b;
		public static final int ic_record_listent_to_me = 0x151c;
		public static final int ic_record_my_records = 0x151d;
		public static final int ic_record_name_bg = 0x151e;
        public static final int ic_record_print=0x151f;
		public static final int ic_record_qrcode = 0x1520;
		public static final int ic_record_report_new_tip = 0x1521;
		public static final int ic_record_share_wx = 0x1522;

		public static final int ic_redemption_code_warning = 0x1523;
        /**
         * ic_reg_pop_1 to ic_reg_pop_5 are 0x1524–0x1528, with ic_reg_pop_center at 0x1529.
         */
        public static final int ic_reg_pop_1=0x1524;
		public static final int ic_reg_pop_2 = 0x1525;
		public static final int ic_reg_pop_3 = 0x1526;
		public static final int ic_reg_pop_4 = 0x1527;
        public static final int ic_reg_pop_5=0x1528;
        public static final int ic_reg_pop_center=0x1529;
        public static final int ic_regist_word_progress = 0x152a;
        public static final int ic_regist_word_progress_2 = 0x152b;
		public static final int ic_regist_word_report_arrow = 0x152c;
		public static final int ic_regist_word_report_arrow_2 = 0x152d;
		public static final int ic_regist_word_report_bg = 0x152e;

		public static final int ic_regist_word_report_ghmb = 0x152f;
		public static final int ic_regist_word_report_ghmb_2 = 0x1530;
		public static final int ic_regist_word_report_kownword = 0x1531;
        public static final int ic_regist_word_report_kownword_2=0x1532;
        public static final int ic_regist_word_report_nlxz=0x1533;
		public static final int ic_regist_word_report_nlxz_2 = 0x1534;
        public static final int ic_regist_word_report_read_btn = 0x1535;
        public static final int ic_regist_word_report_tian_suggest = 0x1536;
		public static final int ic_regist_word_report_top_2 = 0x1537;
		public static final int ic_regist_word_report_top_3 = 0x1538;
		public static final int ic_regist_word_report_top_white = 0x1539;
		public static final int ic_regist_word_report_top_white_9 = 0x153a;

		public static final int ic_register_boy_default = 0x153b;
		public static final int ic_register_boy_text = 0x153c;
		public static final int ic_register_girl_default = 0x153d;
		public static final int ic_register_girl_text = 0x153e;
		public static final int ic_register_success_bg = 0x153f;

		public static final int ic_register_test_bg = 0x1540;
		public static final int ic_register_test_word_bg = 0x1541;
		public static final int ic_remine_week_normal = 0x1542;
		public static final int ic_remine_week_selected = 0x1543;
		public static final int ic_replay_video = 0x1544;

		public static final int ic_reply_map_7_bg = 0x1545;
		public static final int ic_reply_map_bg = 0x1546;
		public static final int ic_reply_works_empty = 0x1547;
		public static final int ic_report_15_title_img = 0x1548;
        public static final int ic_report_21_title_img = 0x1549;
        public static final int ic_report_arrow_left = 0x154a;
		public static final int ic_report_arrow_mid = 0x154b;
		public static final int ic_report_arrow_right = 0x154c;
		public static final int ic_report_banner_15 = 0x154d;

		public static final int ic_report_banner_21 = 0x154e;
		public static final int ic_report_banner_icon = 0x154f;
		public static final int ic_report_check_in_active = 0x1550;
		public static final int ic_report_check_in_default = 0x1551;
        public static final int ic_report_daily_bg=0x1552;
		public static final int ic_report_daily_tip_1 = 0x1553;
        public static final int ic_report_daily_tip_2 = 0x1554;
        public static final int ic_report_daily_tip_3 = 0x1555;
        public static final int ic_report_daily_tip_4=0x1556;
		public static final int ic_report_daily_tip_5 = 0x1557;
        public static final int ic_report_daily_top = 0x1558;
        public static final int ic_report_dog_run=0x1559;
		public static final int ic_report_dog_stand = 0x155a;
		public static final int ic_report_end_bg = 0x155b;
		public static final int ic_report_end_grouth = 0x155c;
		public static final int ic_report_end_top = 0x155d;

		public static final int ic_report_end_x_y = 0x155e;
		public static final int ic_report_end_zhong_jie = 0x155f;
		public static final int ic_report_go_read = 0x1560;
		public static final int ic_report_history = 0x1561;
        public static final int ic_report_jiao_yu_bu=0x1562;
        public static final int ic_report_py=0x1563;
		public static final int ic_report_pyq = 0x1564;
        public static final int ic_report_remind = 0x1565;
        public static final int ic_report_share = 0x1566;
        public static final int ic_report_share_btn=0x1567;
		public static final int ic_report_share_finish = 0x1568;
        public static final int ic_report_share_svg = 0x1569;
        public static final int ic_report_share_week = 0x156a;
		public static final int ic_report_teacher_left = 0x156b;

		public static final int ic_report_teacher_right = 0x156c;
		public static final int ic_report_weekly_bg = 0x156d;
		public static final int ic_report_weekly_bg_9 = 0x156e;
		public static final int ic_report_weekly_days = 0x156f;
        public static final int ic_report_weekly_tip_1=0x1570;
		public static final int ic_report_weekly_tip_2 = 0x1571;
		public static final int ic_report_weekly_tip_3 = 0x1572;

		public static final int ic_report_weekly_tip_4 = 0x1573;
		public static final int ic_report_weekly_top = 0x1574;
		public static final int ic_report_xhs = 0x1575;
		public static final int ic_require_report = 0x1576;
        public static final int ic_res_eyes = 0x1577;
        public static final int ic_res_heji = 0x1578;
        public static final int ic_res_like = 0x1579;
        public static final int ic_res_more=0x157a;

        public static final int ic_res_play = 0x157b;

        public static final int ic_res_voice = 0x157c;
		public static final int ic_retest_cancel = 0x157d;
		public static final int ic_retest_confirm = 0x157e;
		public static final int ic_retest_dialog_bg = 0x157f;
		public static final int ic_right_arrow_blue = 0x1580;

		public static final int ic_rule_dog_dev = 0x1581;
		public static final int ic_safety = 0x1582;
		public static final int ic_safty_big = 0x1583;
		public static final int ic_save_qr_code_button = 0x1584;
		public static final int ic_scan_code_follow_dialog = 0x1585;

		public static final int ic_school_btn = 0x1586;
		public static final int ic_search = 0x1587;
		public static final int ic_select_check = 0x1588;
		public static final int ic_select_reading_time_bottom = 0x1589;
		public static final int ic_select_reading_time_top = 0x158a;

		public static final int ic_selected_arrow = 0x158b;
        public static final int ic_share_bg = 0x158c;
        public static final int ic_share_bottom = 0x158d;
		public static final int ic_share_break_common_bottom = 0x158e;
		/**
		 * ic_share_child_img_ ends with an underscore and is 0x158f. It must be referenced with
		 * that trailing underscore.
		 */
		public static final int ic_share_child_img_ = 0x158f;
		public static final int ic_share_get_coin = 0x1590;
		public static final int ic_share_medal = 0x1591;
		public static final int ic_share_read_comm = 0x1592;

		public static final int ic_share_recognize_img = 0x1593;
		public static final int ic_share_review_img = 0x1594;
		public static final int ic_share_test_comm = 0x1595;
		public static final int ic_share_wear = 0x1596;
		public static final int ic_share_weekly_dialog_bg = 0x1597;
		public static final int ic_share_weekly_exit_btn_bg = 0x1598;
		public static final int ic_share_weekly_remain_btn_bg = 0x1599;
		public static final int ic_shower = 0x159a;
		public static final int ic_signin_finish = 0x159b;
		public static final int ic_signin_today = 0x159c;
		public static final int ic_signin_unfinish = 0x159d;
        public static final int ic_sound_blue = 0x159e;
        public static final int ic_square_default = 0x159f;
        public static final int ic_square_parent = 0x15a0;
        public static final int ic_square_print=0x15a1;
        public static final int ic_square_qustion=0x15a2;
        public static final int ic_square_recive_dialog = 0x15a3;
        public static final int ic_square_video = 0x15a4;
		public static final int ic_square_warm = 0x15a5;
		public static final int ic_square_web_add_teacher = 0x15a6;
		public static final int ic_square_web_disenable = 0x15a7;
		public static final int ic_square_web_use = 0x15a8;
        public static final int ic_squre_web_recive = 0x15a9;
        public static final int ic_star_4_1 = 0x15aa;
        public static final int ic_star_4_2 = 0x15ab;
		public static final int ic_star_4_3 = 0x15ac;
		public static final int ic_star_4_4 = 0x15ad;
		public static final int ic_star_small_off = 0x15ae;
		public static final int ic_star_small_on = 0x15af;
		public static final int ic_story_ic_selected = 0x15b0;
        public static final int ic_story_icon_normal=0x15b1;
		public static final int ic_switch_other_img = 0x15b2;
		public static final int ic_tab_dm = 0x15b3;
		public static final int ic_tab_example = 0x15b4;
		public static final int ic_tab_follow = 0x15b5;
		public static final int ic_tab_grow_stars = 0x15b6;
        public static final int ic_tab_recommend=0x15b7;
        public static final int ic_test_share_bg_big=0x15b8;
        public static final int ic_test_share_bg_small = 0x15b9;
		public static final int ic_test_word_achievement_top_bg = 0x15ba;
		public static final int ic_theme = 0x15bb;
		public static final int ic_theme_buy = 0x15bc;
		public static final int ic_theme_coin_weak = 0x15bd;
        /**
         * ic_today_bg closes the class at 0x15be, 5566.
         */
        public static final int ic_today_bg=0x15be;

    }

    /**
     * Holds three bool names at 2250–2252, the smallest class apart from attr's range.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2250;
        public static final int abc_config_actionMenuItemAllCaps = 2251;
        public static final int mtrl_btn_textappearance_all_caps = 2252;
    }

    /**
     * Holds color names at 2852–2923, 72 values across 72 declarations, but in two runs. 2889–2923
     * are listed first, from switch_thumb_normal_material_dark to yc_cardview_shadow_start_color,
     * and then 2852–2888.
     */
    public static final class color {
        public static final int switch_thumb_normal_material_dark = 2889;
        public static final int switch_thumb_normal_material_light = 2890;
        public static final int tab_panel_bg = 2891;
        public static final int test_mtrl_calendar_day = 2892;
        public static final int test_mtrl_calendar_day_selected = 2893;
        public static final int text_print_category_selector = 2894;
        public static final int text_selector = 2895;
        public static final int text_tag_selector = 2896;
        public static final int theme_body = 2897;
        public static final int tooltip_background_dark = 2898;
        public static final int tooltip_background_light = 2899;
        public static final int top_bar = 2900;
        public static final int toyger_btn_txt_color = 2901;
        public static final int toyger_circle_progress_foreground = 2902;
        public static final int translucent_bg = 2903;
        public static final int transparent = 2904;
        public static final int upush_notification_content_color = 2905;
        public static final int upush_notification_title_color = 2906;
        /**
         * white (2907) and the white-plus-number names (white10 through white90, 2908–2919) are
         * consecutive in name order, not numeric-suffix order. white5 (2913) falls between white40
         * and white50.
         */
        public static final int white = 2907;
        public static final int white10 = 2908;
        public static final int white20 = 2909;
        public static final int white25 = 2910;
        public static final int white30 = 2911;
        public static final int white40 = 2912;
        public static final int white5 = 2913;
        public static final int white50 = 2914;
        public static final int white60 = 2915;
        public static final int white70 = 2916;
        public static final int white75 = 2917;
        public static final int white80 = 2918;
        public static final int white90 = 2919;
        public static final int yc_cardview_dark_background = 2920;
        public static final int yc_cardview_light_background = 2921;
        public static final int yc_cardview_shadow_end_color = 2922;
        public static final int yc_cardview_shadow_start_color = 2923;
        /**
         * The second run starts at 2852 with qmui_s_list_item_text_color. It ends at
         * switch_thumb_material_light (2888), just below switch_thumb_normal_material_dark (2889)
         * at the head of the class.
         */
        public static final int qmui_s_list_item_text_color = 2852;
        public static final int qmui_s_switch_text_color = 2853;
        public static final int qmui_s_transparent = 2854;
        public static final int qmui_topbar_text_color = 2855;
        public static final int radio_button_selected_color = 2856;
        public static final int radio_button_unselected_color = 2857;
        public static final int radiobutton_themeable_attribute_color = 2858;
        public static final int red = 2859;
        public static final int red_error = 2860;
        public static final int ripple_material_dark = 2861;
        public static final int ripple_material_light = 2862;
        public static final int s_app_color_blue_3 = 2863;
        public static final int s_app_color_blue_to_red = 2864;
        public static final int s_app_color_gray = 2865;
        public static final int s_app_color_gray_dark = 2866;
        public static final int s_btn_blue = 2867;
        public static final int s_btn_gray = 2868;
        public static final int secondary_text_default_material_dark = 2869;
        public static final int secondary_text_default_material_light = 2870;
        public static final int secondary_text_disabled_material_dark = 2871;
        public static final int secondary_text_disabled_material_light = 2872;
        public static final int selector_read_rv_color = 2873;
        public static final int status_bar = 2874;
        public static final int stepview_circle_done = 2875;
        public static final int stepview_circle_selected = 2876;
        public static final int stepview_line_done = 2877;
        public static final int stepview_line_next = 2878;
        public static final int stepview_mark = 2879;
        public static final int stepview_selected_number = 2880;
        public static final int stepview_text_done = 2881;
        public static final int stepview_text_next = 2882;
        public static final int stepview_text_selected = 2883;
        public static final int style_color = 2884;
        public static final int switch_thumb_disabled_material_dark = 2885;
        public static final int switch_thumb_disabled_material_light = 2886;
        public static final int switch_thumb_material_dark = 2887;
        public static final int switch_thumb_material_light = 2888;
    }

    /**
     * Holds attr names at 146–578, 433 values across 433 declarations. The capitalised names
     * (146–164) come before the lower-case ones (165 onward).
     */
    public static final class attr {
        public static final int ChaseBgColor = 146;
        public static final int ChaseTextColor = 147;
        public static final int ChaseTextSize = 148;
        public static final int QMUIButtonStyle = 149;
        public static final int QMUICommonListItemViewStyle = 150;
        public static final int QMUIGroupListSectionViewStyle = 151;
        public static final int QMUILoadingStyle = 152;
        public static final int QMUIPullRefreshLayoutStyle = 153;
        public static final int QMUIQQFaceStyle = 154;
        public static final int QMUIRadiusImageViewStyle = 155;
        public static final int QMUISliderStyle = 156;
        public static final int QMUISliderThumbStyle = 157;
        public static final int QMUITabSegmentStyle = 158;
        public static final int QMUITipNewStyle = 159;
        public static final int QMUITipPointStyle = 160;
        public static final int QMUITopBarStyle = 161;
        /**
         * SharedValue (162) and SharedValueId (163) are separate from
         * styleable.ViewTransition_SharedValue at 0x3f2e. The suffix matches; the number does not.
         */
        public static final int SharedValue = 162;
        public static final int SharedValueId = 163;
        public static final int SwipeBackLayoutStyle = 164;
        /**
         * From actionBarDivider at 165 the lower-case names run in name order to the end of the
         * class.
         */
        public static final int actionBarDivider = 165;
        public static final int actionBarItemBackground = 166;
        public static final int actionBarPopupTheme = 167;
        public static final int actionBarSize = 168;
        public static final int actionBarSplitStyle = 169;
        public static final int actionBarStyle = 170;
        public static final int actionBarTabBarStyle = 171;
        public static final int actionBarTabStyle = 172;
        public static final int actionBarTabTextStyle = 173;
        public static final int actionBarTheme = 174;
        public static final int actionBarWidgetTheme = 175;
        public static final int actionButtonStyle = 176;
        public static final int actionDropDownStyle = 177;
        public static final int actionLayout = 178;
        public static final int actionMenuTextAppearance = 179;
        public static final int actionMenuTextColor = 180;
        public static final int actionModeBackground = 181;
        public static final int actionModeCloseButtonStyle = 182;
        public static final int actionModeCloseContentDescription = 183;
        public static final int actionModeCloseDrawable = 184;
        public static final int actionModeCopyDrawable = 185;
        public static final int actionModeCutDrawable = 186;
        public static final int actionModeFindDrawable = 187;
        public static final int actionModePasteDrawable = 188;
        public static final int actionModePopupWindowStyle = 189;
        public static final int actionModeSelectAllDrawable = 190;
        public static final int actionModeShareDrawable = 191;
        public static final int actionModeSplitBackground = 192;
        public static final int actionModeStyle = 193;
        public static final int actionModeTheme = 194;
        public static final int actionModeWebSearchDrawable = 195;
        public static final int actionOverflowButtonStyle = 196;
        public static final int actionOverflowMenuStyle = 197;
        public static final int actionProviderClass = 198;
        public static final int actionTextColorAlpha = 199;
        public static final int actionViewClass = 200;
        public static final int activityChooserViewStyle = 201;
        public static final int acv_backgroundColor = 202;
        public static final int acv_cornerRadius = 203;
        public static final int acv_countdownBackgroundColor = 204;
        public static final int acv_countdownCornerRadius = 205;
        public static final int acv_countdownTextColor = 206;
        public static final int acv_countdownTextSize = 207;
        public static final int acv_prefixText = 208;
        public static final int acv_suffixText = 209;
        public static final int acv_textColor = 210;
        public static final int acv_textSize = 211;
        public static final int ad_marker_color = 212;
        public static final int ad_marker_width = 213;
        public static final int alertDialogButtonGroupStyle = 214;
        public static final int alertDialogCenterButtons = 215;
        public static final int alertDialogStyle = 216;
        public static final int alertDialogTheme = 217;
        public static final int alignContent = 218;
        public static final int alignItems = 219;
        public static final int allowStacking = 220;
        public static final int alpha = 221;
        public static final int alphabeticModifiers = 222;
        public static final int altSrc = 223;
        public static final int anim_isAutoPlay = 224;
        public static final int anim_isRepeat = 225;
        public static final int animateCircleAngleTo = 226;
        public static final int animateRelativeTo = 227;
        public static final int animationMode = 228;
        public static final int antiAlias = 229;
        public static final int appBarLayoutStyle = 230;
        /**
         * app_content_bg_color (231) and app_primary_color (232) sort before app_skin_* (233–250)
         * by name.
         */
        public static final int app_content_bg_color = 231;
        public static final int app_primary_color = 232;
        public static final int app_skin_alpha_test = 233;
        public static final int app_skin_btn_test_bg = 234;
        public static final int app_skin_btn_test_bg_single = 235;
        public static final int app_skin_btn_test_border = 236;
        public static final int app_skin_btn_test_border_single = 237;
        public static final int app_skin_common_background = 238;
        public static final int app_skin_common_background_1 = 239;
        public static final int app_skin_common_desc_text_color = 240;
        public static final int app_skin_common_img_tint_color = 241;
        public static final int app_skin_common_title_text_color = 242;
        public static final int app_skin_home_text_color = 243;
        public static final int app_skin_progress_bar_bg_color = 244;
        public static final int app_skin_progress_bar_progress_color = 245;
        public static final int app_skin_progress_bar_text_color = 246;
        public static final int app_skin_span_normal_bg_color = 247;
        public static final int app_skin_span_normal_text_color = 248;
        public static final int app_skin_span_pressed_bg_color = 249;
        public static final int app_skin_span_pressed_text_color = 250;
        public static final int applyMotionScene = 251;
        public static final int arcMode = 252;
        public static final int arrowHeadLength = 253;
        public static final int arrowShaftLength = 254;
        public static final int assetName = 255;
        public static final int attributeName = 256;
        public static final int autoCompleteMode = 257;
        public static final int autoCompleteTextViewStyle = 258;
        public static final int autoPlay = 259;
        public static final int autoSafeArea = 260;
        public static final int autoSizeMaxTextSize = 261;
        public static final int autoSizeMinTextSize = 262;
        public static final int autoSizePresetSizes = 263;
        public static final int autoSizeStepGranularity = 264;
        public static final int autoSizeTextType = 265;
        public static final int autoTransition = 266;
        public static final int auto_show = 267;
        public static final int avatarSize = 268;
        public static final int avatarStroke = 269;
        public static final int backImage = 270;
        public static final int background = 271;
        public static final int backgroundColor = 272;
        public static final int backgroundInsetBottom = 273;
        public static final int backgroundInsetEnd = 274;
        public static final int backgroundInsetStart = 275;
        public static final int backgroundInsetTop = 276;
        public static final int backgroundOverlayColorAlpha = 277;
        public static final int backgroundSplit = 278;
        public static final int backgroundStacked = 279;
        public static final int backgroundTint = 280;
        public static final int backgroundTintMode = 281;
        public static final int badgeGravity = 282;
        public static final int badgeStyle = 283;
        public static final int badgeTextColor = 284;
        public static final int banner_orientation = 285;
        public static final int barHeight = 286;
        public static final int barLength = 287;
        public static final int barRadius = 288;
        public static final int bar_height = 289;
        public static final int barrierAllowsGoneWidgets = 290;
        public static final int barrierDirection = 291;
        public static final int barrierMargin = 292;
        public static final int baseFocusable = 293;
        public static final int behavior_autoHide = 294;
        public static final int behavior_autoShrink = 295;
        public static final int behavior_draggable = 296;
        public static final int behavior_expandedOffset = 297;
        public static final int behavior_fitToContents = 298;
        public static final int behavior_halfExpandedRatio = 299;
        public static final int behavior_hideable = 300;
        public static final int behavior_overlapTop = 301;
        public static final int behavior_peekHeight = 302;
        public static final int behavior_saveFlags = 303;
        public static final int behavior_skipCollapsed = 304;
        public static final int bgColor = 305;
        public static final int blendSrc = 306;
        public static final int borderRound = 307;
        public static final int borderRoundPercent = 308;
        public static final int borderWidth = 309;
        public static final int borderlessButtonStyle = 310;
        public static final int bottomAppBarStyle = 311;
        public static final int bottomDrawable = 312;
        public static final int bottomDrawableHeight = 313;
        public static final int bottomDrawableWidth = 314;
        public static final int bottomNavigationStyle = 315;
        public static final int bottomSheetDialogTheme = 316;
        public static final int bottomSheetStyle = 317;
        public static final int boxBackgroundColor = 318;
        public static final int boxBackgroundMode = 319;
        public static final int boxCollapsedPaddingTop = 320;
        public static final int boxCornerRadiusBottomEnd = 321;
        public static final int boxCornerRadiusBottomStart = 322;
        public static final int boxCornerRadiusTopEnd = 323;
        public static final int boxCornerRadiusTopStart = 324;
        public static final int boxStrokeColor = 325;
        public static final int boxStrokeErrorColor = 326;
        public static final int boxStrokeWidth = 327;
        public static final int boxStrokeWidthFocused = 328;
        public static final int brightness = 329;
        public static final int buffered_color = 330;
        public static final int buttonBarButtonStyle = 331;
        public static final int buttonBarNegativeButtonStyle = 332;
        public static final int buttonBarNeutralButtonStyle = 333;
        public static final int buttonBarPositiveButtonStyle = 334;
        public static final int buttonBarStyle = 335;
        public static final int buttonCompat = 336;
        public static final int buttonGravity = 337;
        public static final int buttonIconDimen = 338;
        public static final int buttonPanelSideLayout = 339;
        public static final int buttonStyle = 340;
        public static final int buttonStyleSmall = 341;
        public static final int buttonTint = 342;
        public static final int buttonTintMode = 343;
        /**
         * The bvp_ entries take 344–358.
         */
        public static final int bvp_auto_play = 344;
        public static final int bvp_can_loop = 345;
        public static final int bvp_indicator_checked_color = 346;
        public static final int bvp_indicator_gravity = 347;
        public static final int bvp_indicator_normal_color = 348;
        public static final int bvp_indicator_radius = 349;
        public static final int bvp_indicator_slide_mode = 350;
        public static final int bvp_indicator_style = 351;
        public static final int bvp_indicator_visibility = 352;
        public static final int bvp_interval = 353;
        public static final int bvp_page_margin = 354;
        public static final int bvp_page_style = 355;
        public static final int bvp_reveal_width = 356;
        public static final int bvp_round_corner = 357;
        public static final int bvp_scroll_duration = 358;
        public static final int canEdit = 359;
        public static final int cardBackgroundColor = 360;
        public static final int cardCornerRadius = 361;
        public static final int cardElevation = 362;
        public static final int cardForegroundColor = 363;
        public static final int cardMaxElevation = 364;
        public static final int cardPreventCornerOverlap = 365;
        public static final int cardUseCompatPadding = 366;
        public static final int cardViewStyle = 367;
        public static final int carousel_backwardTransition = 368;
        public static final int carousel_emptyViewsBehavior = 369;
        public static final int carousel_firstView = 370;
        public static final int carousel_forwardTransition = 371;
        public static final int carousel_infinite = 372;
        public static final int carousel_nextState = 373;
        public static final int carousel_previousState = 374;
        public static final int carousel_touchUpMode = 375;
        public static final int carousel_touchUp_dampeningFactor = 376;
        public static final int carousel_touchUp_velocityThreshold = 377;
        public static final int chainUseRtl = 378;
        public static final int checkTextColor = 379;
        public static final int checkboxStyle = 380;
        public static final int checkedButton = 381;
        public static final int checkedChip = 382;
        public static final int checkedIcon = 383;
        public static final int checkedIconEnabled = 384;
        public static final int checkedIconMargin = 385;
        public static final int checkedIconSize = 386;
        public static final int checkedIconTint = 387;
        public static final int checkedIconVisible = 388;
        public static final int checkedTextViewStyle = 389;
        public static final int chipBackgroundColor = 390;
        public static final int chipCornerRadius = 391;
        public static final int chipEndPadding = 392;
        public static final int chipGroupStyle = 393;
        public static final int chipIcon = 394;
        public static final int chipIconEnabled = 395;
        public static final int chipIconSize = 396;
        public static final int chipIconTint = 397;
        public static final int chipIconVisible = 398;
        public static final int chipMinHeight = 399;
        public static final int chipMinTouchTargetSize = 400;
        public static final int chipSpacing = 401;
        public static final int chipSpacingHorizontal = 402;
        public static final int chipSpacingVertical = 403;
        public static final int chipStandaloneStyle = 404;
        public static final int chipStartPadding = 405;
        public static final int chipStrokeColor = 406;
        public static final int chipStrokeWidth = 407;
        public static final int chipStyle = 408;
        public static final int chipSurfaceColor = 409;
        public static final int choose_color = 410;
        public static final int choose_type = 411;
        public static final int circleRadius = 412;
        public static final int circularProgressIndicatorStyle = 413;
        public static final int circularflow_angles = 414;
        public static final int circularflow_defaultAngle = 415;
        public static final int circularflow_defaultRadius = 416;
        public static final int circularflow_radiusInDP = 417;
        public static final int circularflow_viewCenter = 418;
        public static final int civ_border_color = 419;
        public static final int civ_border_overlay = 420;
        public static final int civ_border_width = 421;
        public static final int civ_fill_color = 422;
        public static final int clearsAfterStop = 423;
        public static final int clearsTag = 424;
        public static final int clickAction = 425;
        public static final int clickable = 426;
        public static final int clockFaceBackgroundColor = 427;
        public static final int clockHandColor = 428;
        public static final int clockIcon = 429;
        public static final int clockNumberTextColor = 430;
        public static final int closeIcon = 431;
        public static final int closeIconEnabled = 432;
        public static final int closeIconEndPadding = 433;
        public static final int closeIconSize = 434;
        public static final int closeIconStartPadding = 435;
        public static final int closeIconTint = 436;
        public static final int closeIconVisible = 437;
        public static final int closeItemLayout = 438;
        public static final int collapseContentDescription = 439;
        public static final int collapseIcon = 440;
        public static final int collapsedSize = 441;
        public static final int collapsedTitleGravity = 442;
        public static final int collapsedTitleTextAppearance = 443;
        public static final int collapsingToolbarLayoutStyle = 444;
        /**
         * attr.color is 445, unrelated to DrawerArrowToggle_color (14536) or any other styleable
         * suffix named color.
         */
        public static final int color = 445;
        public static final int colorAccent = 446;
        public static final int colorBackgroundFloating = 447;
        public static final int colorButtonNormal = 448;
        public static final int colorControlActivated = 449;
        public static final int colorControlHighlight = 450;
        public static final int colorControlNormal = 451;
        public static final int colorError = 452;
        public static final int colorOnBackground = 453;
        public static final int colorOnError = 454;
        public static final int colorOnPrimary = 455;
        public static final int colorOnPrimarySurface = 456;
        public static final int colorOnSecondary = 457;
        public static final int colorOnSurface = 458;
        public static final int colorPrimary = 459;
        public static final int colorPrimaryDark = 460;
        public static final int colorPrimarySurface = 461;
        public static final int colorPrimaryVariant = 462;
        public static final int colorSecondary = 463;
        public static final int colorSecondaryVariant = 464;
        public static final int colorSurface = 465;
        public static final int colorSwitchThumbNormal = 466;
        public static final int commitIcon = 467;
        public static final int constraintRotate = 468;
        public static final int constraintSet = 469;
        public static final int constraintSetEnd = 470;
        public static final int constraintSetStart = 471;
        public static final int constraint_referenced_ids = 472;
        public static final int constraint_referenced_tags = 473;
        public static final int constraints = 474;
        public static final int content = 475;
        public static final int contentDescription = 476;
        public static final int contentInsetEnd = 477;
        public static final int contentInsetEndWithActions = 478;
        public static final int contentInsetLeft = 479;
        public static final int contentInsetRight = 480;
        public static final int contentInsetStart = 481;
        public static final int contentInsetStartWithNavigation = 482;
        public static final int contentPadding = 483;
        public static final int contentPaddingBottom = 484;
        public static final int contentPaddingEnd = 485;
        public static final int contentPaddingLeft = 486;
        public static final int contentPaddingRight = 487;
        public static final int contentPaddingStart = 488;
        public static final int contentPaddingTop = 489;
        public static final int contentScrim = 490;
        public static final int contrast = 491;
        public static final int controlBackground = 492;
        public static final int controller_layout_id = 493;
        public static final int coordinatorLayoutStyle = 494;
        public static final int cornerFamily = 495;
        public static final int cornerFamilyBottomLeft = 496;
        public static final int cornerFamilyBottomRight = 497;
        public static final int cornerFamilyTopLeft = 498;
        public static final int cornerFamilyTopRight = 499;
        public static final int cornerRadius = 500;
        public static final int cornerSize = 501;
        public static final int cornerSizeBottomLeft = 502;
        public static final int cornerSizeBottomRight = 503;
        public static final int cornerSizeTopLeft = 504;
        public static final int cornerSizeTopRight = 505;
        public static final int countSelected = 506;
        public static final int counterEnabled = 507;
        public static final int counterMaxLength = 508;
        public static final int counterOverflowTextAppearance = 509;
        public static final int counterOverflowTextColor = 510;
        public static final int counterTextAppearance = 511;
        public static final int counterTextColor = 512;
        public static final int cp_backgroundColor = 513;
        public static final int cp_progressColor = 514;
        public static final int cp_strokeWidth = 515;
        public static final int cp_textColor = 516;
        public static final int cp_totalTime = 517;
        public static final int cropBorderColor = 518;
        public static final int cropBorderWidth = 519;
        public static final int cropFocusHeight = 520;
        public static final int cropFocusWidth = 521;
        public static final int cropMaskColor = 522;
        public static final int cropStyle = 523;
        public static final int crossfade = 524;
        public static final int currentState = 525;
        public static final int curveFit = 526;
        public static final int customBoolean = 527;
        public static final int customColorDrawableValue = 528;
        public static final int customColorValue = 529;
        public static final int customDimension = 530;
        public static final int customFloatValue = 531;
        public static final int customIntegerValue = 532;
        public static final int customNavigationLayout = 533;
        public static final int customPixelDimension = 534;
        public static final int customReference = 535;
        public static final int customStringValue = 536;
        public static final int dayInvalidStyle = 537;
        public static final int daySelectedStyle = 538;
        public static final int dayStyle = 539;
        public static final int dayTodayStyle = 540;
        public static final int day_bg = 541;
        public static final int defaultDuration = 542;
        public static final int defaultQueryHint = 543;
        public static final int defaultState = 544;
        public static final int default_artwork = 545;
        public static final int delay_time = 546;
        public static final int deltaPolarAngle = 547;
        public static final int deltaPolarRadius = 548;
        public static final int deriveConstraintsFrom = 549;
        public static final int dhDrawable1 = 550;
        public static final int dhDrawable2 = 551;
        public static final int dhDrawable3 = 552;
        public static final int dialogCornerRadius = 553;
        public static final int dialogPreferredPadding = 554;
        public static final int dialogTheme = 555;
        public static final int dialogxDarkMode = 556;
        public static final int dialogxOverlayColorNoAlpha = 557;
        public static final int differentSize = 558;
        public static final int direction = 559;
        public static final int disappearedScale = 560;
        public static final int displayOptions = 561;
        public static final int divider = 562;
        public static final int dividerDrawable = 563;
        public static final int dividerDrawableHorizontal = 564;
        public static final int dividerDrawableVertical = 565;
        public static final int dividerHorizontal = 566;
        public static final int dividerPadding = 567;
        public static final int dividerVertical = 568;
        public static final int dividerWidth = 569;
        public static final int dotColor = 570;
        public static final int dotRadius = 571;
        public static final int dotSpacing = 572;
        /**
         * download_bg_line_color to download_text_size end the class at 573–578. The styleable
         * entries whose names end the same way are at 0x3f6e–0x3f73.
         */
        public static final int download_bg_line_color = 573;
        public static final int download_bg_line_width = 574;
        public static final int download_line_color = 575;
        public static final int download_line_width = 576;
        public static final int download_text_color = 577;
        public static final int download_text_size = 578;
    }
}
