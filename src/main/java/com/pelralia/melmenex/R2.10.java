package com.pelralia.melmenex;

/**
 * Every field below is a public static final int with a literal initializer, so each is a
 * compile-time constant. javac copies the number into every class that reads it, which lets these
 * values serve as switch case labels and annotation arguments. If a value here changes, any class
 * compiled against the old value keeps the old number until it is recompiled too. No field is read
 * or written at run time through this class.
 */
public final class R2 {

    /**
     * The three values run from 2250 to 2252 with no gaps. Their order follows the ASCII order of
     * the names, so abc_action_bar_embed_tabs gets 2250 and mtrl_btn_textappearance_all_caps gets
     * 2252. This range does not overlap with color (2852 to 2923) or attr (146 to 578). A constant
     * from one nested class therefore never equals a constant from another.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2250;
        public static final int abc_config_actionMenuItemAllCaps = 2251;
        public static final int mtrl_btn_textappearance_all_caps = 2252;
    }

    /**
     * This class holds 72 values that fill 2852 through 2923 with no gaps and no repeats. They are
     * not declared in numeric order. The block starting at 2889 comes first, and the block from
     * 2852 to 2888 follows it. Read from 2852 upward, the values rise with the ASCII order of the
     * names, for example red 2859, red_error 2860, ripple_material_dark 2861. Because every value
     * is written out in full, moving a line changes nothing. A new name inserted in sorted order,
     * with later values shifted to keep the sequence, would change every constant after it.
     */
    public static final class color {
        /**
         * This is the first of the upper block, 2889 to 2923. It directly follows
         * switch_thumb_material_light at 2888 in the block declared further down.
         */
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
         * This starts the lower block, 2852 to 2888. Its last entry, switch_thumb_material_light
         * at 2888, is one below switch_thumb_normal_material_dark at 2889 declared above.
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
        /**
         * The s_ names sort before secondary_ names because the underscore (95) comes before
         * lowercase letters in ASCII. That is why s_btn_gray at 2868 precedes
         * secondary_text_default_material_dark at 2869.
         */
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
     * This class holds 433 values that fill 146 through 578 with no gaps and no repeats. They rise
     * in declaration order, and the names are in ASCII order. Uppercase names sort before
     * lowercase ones, which is why ChaseBgColor at 146 through SwipeBackLayoutStyle at 164 come
     * before actionBarDivider at 165. The values never repeat, so any two of them can appear as
     * case labels in the same switch without a duplicate-label error.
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
        public static final int SharedValue = 162;
        public static final int SharedValueId = 163;
        public static final int SwipeBackLayoutStyle = 164;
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
        /**
         * In ASCII, uppercase letters (65 to 90) come before the underscore (95), and the
         * underscore comes before lowercase letters (97 to 122). So appBarLayoutStyle (230) sorts
         * before app_content_bg_color (231). For the same reason autoTransition (266) comes before
         * auto_show (267), and bar_height (289) before barrierAllowsGoneWidgets (290).
         */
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
         * This field shares its simple name with the nested class R2.color. Inside R2.attr, a bare
         * `color` in an expression resolves to this int field, because Java prefers a variable
         * over a type when a simple name could be either. An expression such as `color.white`
         * written inside this class would therefore not reach R2.color.white. Qualify it as
         * R2.color.white instead.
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
        /**
         * Here constraintSetStart (471) sorts before constraint_referenced_ids (472) because 'S'
         * is below '_'. Then constraints (474) comes after constraint_referenced_tags (473)
         * because 's' is above '_'.
         */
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
        /**
         * The cp_ names follow counterTextColor (512) and precede cropBorderColor (518). Under
         * byte-wise comparison, "cp" sorts between "co" and "cr".
         */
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
        public static final int download_bg_line_color = 573;
        public static final int download_bg_line_width = 574;
        public static final int download_line_color = 575;
        public static final int download_line_width = 576;
        public static final int download_text_color = 577;
        /**
         * This is the highest value in this class, 578. It sits below color's lowest value, 2852,
         * and below bool's lowest value, 2250, so the three ranges stay apart.
         */
        public static final int download_text_size = 578;
    }
}
