package com.pelralia.melmenex;

/**
 * All fields here are static final ints with constant initializers, so they are compile-time
 * constants. Java copies their values into any class that reads them when that class is compiled.
 * Editing a number here changes nothing in an already-compiled caller until that caller is
 * rebuilt. Being constants also lets them serve as switch case labels and annotation values.
 */
public final class R2 {

    /**
     * The values run without a gap or a repeat from 15428 to 15745. That is 15745 - 15428 + 1 =
     * 318 values for 318 fields, so each name maps to exactly one number. Names follow the pattern
     * Group_attribute, and a number stands for that group-and-attribute pair, not for the
     * attribute alone.
     */
    public static final class styleable {

        /**
         * This block begins partway through the QMUIQQFaceView group, at 15428. Values rise by one
         * per line until a group with android_ entries reorders them.
         */
        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 15428;
        public static final int QMUIQQFaceView_qmui_more_action_color = 15429;
        public static final int QMUIQQFaceView_qmui_more_action_text = 15430;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 15431;
        public static final int QMUIRadiusImageView_qmui_border_color = 15432;
        public static final int QMUIRadiusImageView_qmui_border_width = 15433;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 15434;
        public static final int QMUIRadiusImageView_qmui_is_circle = 15435;
        public static final int QMUIRadiusImageView_qmui_is_oval = 15436;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 15437;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 15438;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 15439;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 15440;
        /**
         * These names repeat most of QMUIRadiusImageView's attributes, but every value differs.
         * For example, qmui_border_color is 15432 there and 15441 here. This group has no
         * qmui_is_oval, so it spans 8 values (15441 to 15448) against 9 for the group above.
         * Swapping one group's constant for the other's reads a different entry.
         */
        public static final int QMUIRadiusImageView2_qmui_border_color = 15441;
        public static final int QMUIRadiusImageView2_qmui_border_width = 15442;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 15443;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 15444;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 15445;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 15446;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 15447;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 15448;
        /**
         * The four QMUIRound* groups list the same nine attributes in the same order, and each
         * starts 9 above the previous one (15449, 15458, 15467, 15476). So an attribute has the
         * same offset in every group. For example, qmui_radius is base + 4: 15453 for the button
         * and 15471 for the linear layout. This holds only while the four lists stay identical.
         * Refer to each group's own constant rather than computing one from another.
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
        public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 15458;
        public static final int QMUIRoundFrameLayout_qmui_borderColor = 15459;
        public static final int QMUIRoundFrameLayout_qmui_borderWidth = 15460;
        public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 15461;
        public static final int QMUIRoundFrameLayout_qmui_radius = 15462;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 15463;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 15464;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 15465;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 15466;
        public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 15467;
        public static final int QMUIRoundLinearLayout_qmui_borderColor = 15468;
        public static final int QMUIRoundLinearLayout_qmui_borderWidth = 15469;
        public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 15470;
        public static final int QMUIRoundLinearLayout_qmui_radius = 15471;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 15472;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 15473;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 15474;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 15475;
        public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 15476;
        public static final int QMUIRoundRelativeLayout_qmui_borderColor = 15477;
        public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 15478;
        public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 15479;
        public static final int QMUIRoundRelativeLayout_qmui_radius = 15480;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 15481;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 15482;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 15483;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 15484;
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
         * The one android_ entry in this group is also its lowest value, 15510, which fits the
         * ordering seen in the groups below. The group spans 15510 to 15519.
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
         * Within a group, the android_-prefixed entries take the lowest numbers, and their numeric
         * order differs from the alphabetical order in which they are listed. Here textSize is
         * 15520, typeface 15521, textStyle 15522, textColor 15523 and textColorHint 15524. The
         * shadow entries are 15525 to 15528, and the unprefixed textAllCaps comes last at 15520 +
         * 9 = 15529. Read each value as written; never infer it from the line's position.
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
         * Same pattern over 15 values, 15530 to 15544. The android_ entries are numbered textSize,
         * textStyle, textColor, textColorHint, ellipsize, gravity, background, paddingLeft,
         * paddingTop, paddingRight, paddingBottom, maxLines, singleLine, drawablePadding,
         * lineSpacingExtra. So paddingLeft (15537) sits below paddingTop (15538) even though it is
         * listed after paddingBottom (15540).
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
        public static final int RadialViewGroup_materialCircleRadius = 15575;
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
         * Only two entries in this group, at 15585 and 15586. Slider further down has its own run
         * from 15697 to 15718, and none of its attribute names overlaps these two.
         */
        public static final int RangeSlider_minSeparation = 15585;
        public static final int RangeSlider_values = 15586;
        public static final int RealtimeBlurView_dialogxDarkMode = 15587;
        public static final int RealtimeBlurView_dialogxOverlayColorNoAlpha = 15588;
        public static final int RealtimeBlurView_realtimeBlurRadius = 15589;
        public static final int RealtimeBlurView_realtimeDownsampleFactor = 15590;
        public static final int RealtimeBlurView_realtimeOverlayColor = 15591;
        public static final int RealtimeBlurView_realtimeRadius = 15592;
        public static final int RecycleListView_paddingBottomNoButtons = 15593;
        public static final int RecycleListView_paddingTopNoTitle = 15594;
        /**
         * The android_ entries again come first and out of listing order: orientation 15595,
         * clipToPadding 15596, descendantFocusability 15597. The unprefixed entries then continue
         * in listed order from 15598 to 15606.
         */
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
        public static final int SVGAImageView_antiAlias = 15607;
        public static final int SVGAImageView_autoPlay = 15608;
        public static final int SVGAImageView_clearsAfterStop = 15609;
        public static final int SVGAImageView_fillMode = 15610;
        public static final int SVGAImageView_loopCount = 15611;
        public static final int SVGAImageView_source = 15612;
        public static final int ScalableProgressBar_progressHeight = 15613;
        public static final int ScalableProgressBar_scaleFactor = 15614;
        public static final int Scale_disappearedScale = 15615;
        public static final int ScrimInsetsFrameLayout_insetForeground = 15616;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 15617;
        /**
         * Numeric order of the android_ entries is focusable 15618, maxWidth 15619, inputType
         * 15620, imeOptions 15621. This differs from the listed order imeOptions, inputType,
         * maxWidth. closeIcon at 15622 starts the unprefixed run.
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
         * Many tl_ attribute names here also appear under SlidingScaleTabLayout (for example
         * tl_divider_color: 15638 here, 15719 there). As with the other shared names, each group
         * has its own number.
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
        public static final int SegmentedGroup_sc_border_width = 15659;
        public static final int SegmentedGroup_sc_checked_text_color = 15660;
        public static final int SegmentedGroup_sc_corner_radius = 15661;
        public static final int SegmentedGroup_sc_tint_color = 15662;
        public static final int SegmentedProgressBar_spb_completedColor = 15663;
        public static final int SegmentedProgressBar_spb_gapWidth = 15664;
        public static final int SegmentedProgressBar_spb_maxSteps = 15665;
        public static final int SegmentedProgressBar_spb_pendingColor = 15666;
        public static final int SegmentedProgressBar_spb_progressSteps = 15667;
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
        public static final int ShapeableImageView_contentPadding = 15678;
        public static final int ShapeableImageView_contentPaddingBottom = 15679;
        public static final int ShapeableImageView_contentPaddingEnd = 15680;
        public static final int ShapeableImageView_contentPaddingLeft = 15681;
        public static final int ShapeableImageView_contentPaddingRight = 15682;
        public static final int ShapeableImageView_contentPaddingStart = 15683;
        public static final int ShapeableImageView_contentPaddingTop = 15684;
        public static final int ShapeableImageView_shapeAppearance = 15685;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 15686;
        /**
         * strokeColor and strokeWidth also appear under RadarView as 15571 and 15572. These
         * ShapeableImageView entries are separate values, 15687 and 15688.
         */
        public static final int ShapeableImageView_strokeColor = 15687;
        public static final int ShapeableImageView_strokeWidth = 15688;
        public static final int ShimmerImageView_cornerRadius = 15689;
        public static final int SimpleRoundProgress_srp_max = 15690;
        public static final int SimpleRoundProgress_srp_progressColor = 15691;
        public static final int SimpleRoundProgress_srp_progressWidth = 15692;
        public static final int SimpleRoundProgress_srp_roundColor = 15693;
        public static final int SimpleRoundProgress_srp_roundWidth = 15694;
        public static final int SimpleRoundProgress_srp_startAngle = 15695;
        public static final int SimpleRoundProgress_srp_style = 15696;
        /**
         * Numeric order is enabled 15697, value 15698, stepSize 15699, valueFrom 15700, valueTo
         * 15701. stepSize is listed second but numbered third.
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
        /**
         * Highest value in the block, 15745. It closes the SlidingScaleTabLayout run, which spans
         * 15719 to 15745, or 27 values.
         */
        public static final int SlidingScaleTabLayout_tl_tab_width = 15745;
    }
}
