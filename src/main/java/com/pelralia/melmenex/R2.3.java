package com.pelralia.melmenex;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies the number into each class that reads it. After any value changes, every user must
 * be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * From 15116 to 15427, every number is used exactly once, and each group carries on where the
     * one before it stops. For example, MotionLabel ends at 15122 and MotionLayout starts at
     * 15123. A new entry needs a number outside that run, or the whole run renumbered, so that no
     * two names share a value.
     */
    public static final class styleable {

        /**
         * This group runs from 15116 to 15122, with numbers rising in step with the alphabetical
         * suffixes.
         */
        public static final int MotionLabel_textOutlineThickness = 15116;
        public static final int MotionLabel_textPanX = 15117;
        public static final int MotionLabel_textPanY = 15118;
        public static final int MotionLabel_textureBlurFactor = 15119;
        public static final int MotionLabel_textureEffect = 15120;
        public static final int MotionLabel_textureHeight = 15121;
        public static final int MotionLabel_textureWidth = 15122;

        /**
         * These six are declared out of numeric order. Their numbers follow the alphabetical order
         * of the suffix: applyMotionScene is 15123 and showPaths is 15128. Reordering these lines
         * changes nothing. Changing a number does.
         */
        public static final int MotionLayout_layoutDescription = 15125;
        public static final int MotionLayout_currentState = 15124;
        public static final int MotionLayout_motionProgress = 15127;
        public static final int MotionLayout_applyMotionScene = 15123;
        public static final int MotionLayout_showPaths = 15128;
        public static final int MotionLayout_motionDebug = 15126;

        /**
         * Only two entries, 15129 and 15130. The next group starts at 15131.
         */
        public static final int MotionScene_defaultDuration = 15129;
        public static final int MotionScene_layoutDuringTransition = 15130;

        /**
         * Declared after MotionLabel and MotionLayout, but numbered below both, from 15078 to
         * 15087. Position in this file says nothing about relative value. The numbers again follow
         * the alphabetical suffix, from animateCircleAngleTo at 15078 to transitionEasing at
         * 15087.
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

        public static final int MotionTelltales_telltales_tailColor = 15131;
        public static final int MotionTelltales_telltales_tailScale = 15132;
        public static final int MotionTelltales_telltales_velocityMode = 15133;

        public static final int MountainSceneView_msvPrimaryColor = 15134;
        public static final int MountainSceneView_msvViewportHeight = 15135;

        public static final int MsgView_mv_backgroundColor = 15136;
        public static final int MsgView_mv_cornerRadius = 15137;
        public static final int MsgView_mv_isRadiusHalfHeight = 15138;
        public static final int MsgView_mv_isWidthHeightEqual = 15139;
        public static final int MsgView_mv_strokeColor = 15140;
        public static final int MsgView_mv_strokeWidth = 15141;

        /**
         * NavigationBarView_elevation (15143) and NavigationView_elevation (15158) share a suffix
         * but not a value. The same holds for itemBackground (15144 and 15160) and the other
         * shared suffixes. A constant from one group cannot stand in for another.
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

        /**
         * Set apart by a blank line, but still part of the NavigationBarView run. It takes 15152,
         * right after labelVisibilityMode at 15151.
         */
        public static final int NavigationBarView_menu = 15152;

        /**
         * headerLayout here is 15153. NavigationView_headerLayout is 15159.
         */
        public static final int NavigationRailView_headerLayout = 15153;
        public static final int NavigationRailView_menuGravity = 15154;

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

        /**
         * Belongs to the NavigationView group even though it sits next to NumberProgressBar. It is
         * the last value of that group, 15177. NumberProgressBar starts at 15178.
         */
        public static final int NavigationView_shapeAppearanceOverlay = 15177;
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

        public static final int OnClick_clickAction = 15188;
        public static final int OnClick_targetId = 15189;

        /**
         * OnSwipe holds 19 consecutive values, from 15190 to 15208, in the same order as declared.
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

        public static final int PageRefreshLayout_empty_layout = 15209;
        public static final int PageRefreshLayout_error_layout = 15210;
        public static final int PageRefreshLayout_loading_layout = 15211;
        public static final int PageRefreshLayout_page_rv = 15212;
        public static final int PageRefreshLayout_page_state = 15213;
        public static final int PageRefreshLayout_page_upFetchEnabled = 15214;
        public static final int PageRefreshLayout_stateEnabled = 15215;

        /**
         * The PercentLayout_Layout prefix has its own run, from 15216 to 15225. No separate
         * PercentLayout_ entries appear between the neighbouring groups.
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

        public static final int PhoenixHeader_phAccentColor = 15226;
        public static final int PhoenixHeader_phPrimaryColor = 15227;
        /**
         * The declared order is not the numeric order. assetName is 15228, panEnabled 15229,
         * quickScaleEnabled 15230, src 15231, tileBackgroundColor 15232 and zoomEnabled 15233.
         */
        public static final int PictureLongScaleImageView_assetName = 15228;
        public static final int PictureLongScaleImageView_src = 15231;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 15232;
        public static final int PictureLongScaleImageView_panEnabled = 15229;
        public static final int PictureLongScaleImageView_zoomEnabled = 15233;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 15230;
        /**
         * A group with a single entry, 15234.
         */
        public static final int PictureMediumBoldTextView_stroke_Width = 15234;

        /**
         * psBottomNormal has the lowest number, 15235, although it is declared last. psCorners is
         * 15236 and psTopNormal is 15237.
         */
        public static final int PictureRoundCornerRelativeLayout_psCorners = 15236;
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 15237;
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 15235;
        /**
         * The suffixes repeat in PlayerView, but the values differ. ad_marker_color is 15238 here
         * and 15258 there. Each group keeps the same relative order, so PlayerView values are 20
         * higher up to fastforward_increment. After that, PlayerView's extra entries push the
         * offset further.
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
         * In the two PopupWindow android_ entries, popupBackground (15290) comes before
         * popupAnimationStyle (15291), which is not alphabetical.
         */
        public static final int PopupWindow_android_popupBackground = 15290;
        public static final int PopupWindow_android_popupAnimationStyle = 15291;

        /**
         * Still PopupWindow, at 15292. PopupWindowBackgroundState is a separate single-entry group
         * at 15293.
         */
        public static final int PopupWindow_overlapAnchor = 15292;
        public static final int PopupWindowBackgroundState_state_above_anchor = 15293;

        public static final int ProgressView_progressStrokeColor = 15294;
        public static final int ProgressView_progressStrokeWidth = 15295;

        /**
         * The android_ entries take the lowest numbers of this group: visibility 15296, then alpha
         * 15297. After them come layout_constraintTag, motionProgress and visibilityMode.
         */
        public static final int PropertySet_android_visibility = 15296;
        public static final int PropertySet_android_alpha = 15297;
        public static final int PropertySet_layout_constraintTag = 15298;
        public static final int PropertySet_motionProgress = 15299;
        public static final int PropertySet_visibilityMode = 15300;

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
        /**
         * The _Layout_ group follows the parent group directly. It takes 15318 and 15319, right
         * after qmui_topBarId at 15317.
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 15318;
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 15319;

        public static final int QMUICommonListItemView_qmui_accessory_type = 15320;
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 15321;
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 15322;
        public static final int QMUICommonListItemView_qmui_orientation = 15323;

        /**
         * The four entries in this group are declared out of order. custom_space_index is 15324,
         * justify_content 15325, action_height 15326 and action_space 15327.
         */
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 15326;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 15327;

        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 15325;
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 15324;

        /**
         * android_ entries take the low end of this group, from 15328 to 15333, in an order that
         * is not alphabetical. minWidth (15333) comes after background (15332) although it is
         * declared first. The qmui_ entries continue from 15334 to 15337.
         */
        public static final int QMUIDialogActionStyleDef_android_textSize = 15328;
        public static final int QMUIDialogActionStyleDef_android_textStyle = 15329;
        public static final int QMUIDialogActionStyleDef_android_textColor = 15330;
        public static final int QMUIDialogActionStyleDef_android_gravity = 15331;
        public static final int QMUIDialogActionStyleDef_android_minWidth = 15333;
        public static final int QMUIDialogActionStyleDef_android_background = 15332;

        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 15334;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 15335;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 15336;
        public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 15337;

        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 15338;

        /**
         * The same suffix appears under QMUIDialogMenuMarkDef as 15346. The two values are
         * distinct.
         */
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 15339;

        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 15340;
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 15341;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 15342;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 15343;

        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 15344;
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 15345;

        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 15346;

        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 15347;

        /**
         * gravity is 15350 and textColor is 15349, so the last two lines are in reverse numeric
         * order.
         */
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 15348;
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 15350;
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 15349;

        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 15351;

        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 15352;

        public static final int QMUIEmptyView_qmui_btn_text = 15353;
        public static final int QMUIEmptyView_qmui_detail_text = 15354;

        public static final int QMUIEmptyView_qmui_show_loading = 15355;
        public static final int QMUIEmptyView_qmui_title_text = 15356;

        /**
         * android_ entries come first here as well, at 15357 and 15358. The qmui_ spacing and
         * maxNumber entries follow, from 15359 to 15361.
         */
        public static final int QMUIFloatLayout_android_gravity = 15357;
        public static final int QMUIFloatLayout_android_maxLines = 15358;

        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 15359;
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 15360;
        public static final int QMUIFloatLayout_qmui_maxNumber = 15361;

        public static final int QMUIFontFitTextView_qmui_maxTextSize = 15362;
        public static final int QMUIFontFitTextView_qmui_minTextSize = 15363;

        /**
         * QMUILayout is the largest group shown, with 34 values from 15364 to 15397. The four
         * android_ size limits take 15364 to 15367, in declared order. The qmui_ entries then
         * follow alphabetically.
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

        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 15398;
        public static final int QMUILinkTextView_qmui_linkTextColor = 15399;

        /**
         * android_color at 15400 comes before the qmui_ size at 15401.
         */
        public static final int QMUILoadingView_android_color = 15400;
        public static final int QMUILoadingView_qmui_loading_view_size = 15401;

        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 15402;

        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 15403;

        /**
         * As in the other QMUI groups, android_ entries come before qmui_ ones. textSize is 15404
         * and textColor is 15405, followed by the qmui_ values up to 15412.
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
         * All seven entries in this group use the qmui_ prefix and rise alphabetically, from 15413
         * to 15419.
         */
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 15413;

        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 15414;

        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 15415;

        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 15416;

        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 15417;

        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 15418;

        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 15419;
        /**
         * The last group shown, from 15420 to 15427. It contains only android_ entries in a fixed,
         * non-alphabetical order, ending at lineSpacingExtra, 15427, the highest value here.
         */
        public static final int QMUIQQFaceView_android_textSize = 15420;
        public static final int QMUIQQFaceView_android_textColor = 15421;
        public static final int QMUIQQFaceView_android_ellipsize = 15422;
        public static final int QMUIQQFaceView_android_maxWidth = 15423;
        public static final int QMUIQQFaceView_android_text = 15424;
        public static final int QMUIQQFaceView_android_maxLines = 15425;
        public static final int QMUIQQFaceView_android_singleLine = 15426;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 15427;

    }
}
