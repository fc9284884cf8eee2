package com.pelralia.melmenex;

/**
 * Every field is a static final int initialized with a literal, so each is a compile-time
 * constant. The compiler copies the number into any class that reads it. After a value changes,
 * every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {

	/**
	 * Because the values are constant expressions, they can be used as switch case labels and
	 * annotation arguments, which a non-final field cannot. No two values here are equal, so any
	 * mix of them can share one switch without a duplicate-label error. Fields are listed
	 * alphabetically by name, not by value, so look a value up by name and never by its position.
	 */
	public static final class styleable {

		/**
		 * The Constraint entries run from 14047 to 14105 with no gap: 59 names for 59 numbers.
		 * Inserting a name in the middle of the block means renumbering everything after it to
		 * keep the run unbroken.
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
		 * From here to the end of the class, the values form one unbroken run from 14457 to 14749.
		 * Each name prefix gets its own consecutive block, and the blocks follow one another in
		 * prefix order.
		 */
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 14459;
		public static final int CoordinatorLayout_Layout_layout_anchor = 14460;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 14461;
		public static final int CoordinatorLayout_Layout_layout_behavior = 14462;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 14463;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 14464;
		public static final int CoordinatorLayout_Layout_layout_keyline = 14465;
		/**
		 * CoordinatorLayout_keylines is listed after the Layout entries but has a lower number.
		 * The parent group's own names take 14457 and 14458, and its Layout group follows at 14459
		 * to 14465. Suffix order in the listing therefore does not match numeric order.
		 */
		public static final int CoordinatorLayout_keylines = 14457;
		public static final int CoordinatorLayout_statusBarBackground = 14458;
		public static final int CountdownProgressView_cp_backgroundColor = 14466;
		public static final int CountdownProgressView_cp_progressColor = 14467;
		public static final int CountdownProgressView_cp_strokeWidth = 14468;
		public static final int CountdownProgressView_cp_textColor = 14469;
		public static final int CountdownProgressView_cp_totalTime = 14470;
		public static final int CropImageView_cropBorderColor = 14471;
		public static final int CropImageView_cropBorderWidth = 14472;
		public static final int CropImageView_cropFocusHeight = 14473;
		public static final int CropImageView_cropFocusWidth = 14474;
		public static final int CropImageView_cropMaskColor = 14475;
		public static final int CropImageView_cropStyle = 14476;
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
		public static final int Custom_Round_Image_View_left_bottom_radius = 14488;
		public static final int Custom_Round_Image_View_left_top_radius = 14489;
		public static final int Custom_Round_Image_View_radius = 14490;
		public static final int Custom_Round_Image_View_right_bottom_radius = 14491;
		public static final int Custom_Round_Image_View_right_top_radius = 14492;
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
		 * The DialogXBaseRelativeLayout names take 14506 to 14508, and DialogXMaxLayout continues
		 * directly at 14509 to 14514. The two prefixes share a stem but are separate blocks.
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
		public static final int DrawableTextView_drawableBottom = 14527;
		public static final int DrawableTextView_drawableHeight = 14528;
		public static final int DrawableTextView_drawableLeft = 14529;
		public static final int DrawableTextView_drawableRight = 14530;
		public static final int DrawableTextView_drawableTop = 14531;
		public static final int DrawableTextView_drawableWidth = 14532;
		public static final int DrawerArrowToggle_arrowHeadLength = 14533;
		public static final int DrawerArrowToggle_arrowShaftLength = 14534;
		public static final int DrawerArrowToggle_barLength = 14535;
		public static final int DrawerArrowToggle_color = 14536;
		public static final int DrawerArrowToggle_drawableSize = 14537;
		public static final int DrawerArrowToggle_gapBetweenBars = 14538;
		public static final int DrawerArrowToggle_spinBars = 14539;
		public static final int DrawerArrowToggle_thickness = 14540;
		public static final int DropBoxHeader_dhDrawable1 = 14541;
		public static final int DropBoxHeader_dhDrawable2 = 14542;
		public static final int DropBoxHeader_dhDrawable3 = 14543;
		/**
		 * The DtfCircleHoleView names span 14544 to 14550. The DtfVoiceView block starts at 14551
		 * with its android_gravity entry, the group's only android_ name, which takes the group's
		 * lowest number.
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
		 * The Behavior_Layout names come first in the listing but are numbered after the button's
		 * own attributes. The own attributes use 14569 to 14574, and the behavior pair takes 14575
		 * and 14576.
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
		 * The same split applies to FlexboxLayout. Its twelve own names use 14577 to 14588, and
		 * the ten Layout names continue at 14589 to 14598. Any code that assumes the listing order
		 * gives the smallest value first will pick the wrong entry.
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
		 * This behavior entry is listed first in its group but has the highest value, 14616. It
		 * follows the seventeen FloatingActionButton attributes, which use 14599 to 14615.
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
		public static final int FlowLayout_itemSpacing = 14617;
		public static final int FlowLayout_lineSpacing = 14618;
		/**
		 * Within this group, the android_-prefixed names take the lowest numbers, 14626 to 14630,
		 * in an order that is not alphabetical. font is 14626, fontWeight 14627, fontStyle 14628,
		 * ttcIndex 14629 and fontVariationSettings 14630. The unprefixed names then follow
		 * alphabetically from 14631 to 14635.
		 */
		public static final int FontFamilyFont_android_font = 14626;
		public static final int FontFamilyFont_android_fontStyle = 14628;
		public static final int FontFamilyFont_android_fontVariationSettings = 14630;
		public static final int FontFamilyFont_android_fontWeight = 14627;
		public static final int FontFamilyFont_android_ttcIndex = 14629;
		public static final int FontFamilyFont_font = 14631;
		public static final int FontFamilyFont_fontStyle = 14632;
		public static final int FontFamilyFont_fontVariationSettings = 14633;
		public static final int FontFamilyFont_fontWeight = 14634;
		public static final int FontFamilyFont_ttcIndex = 14635;
		/**
		 * FontFamily is listed after FontFamilyFont, but its block, 14619 to 14625, comes before
		 * FontFamilyFont's, which starts at 14626.
		 */
		public static final int FontFamily_fontProviderAuthority = 14619;
		public static final int FontFamily_fontProviderCerts = 14620;
		public static final int FontFamily_fontProviderFetchStrategy = 14621;
		public static final int FontFamily_fontProviderFetchTimeout = 14622;
		public static final int FontFamily_fontProviderPackage = 14623;
		public static final int FontFamily_fontProviderQuery = 14624;
		public static final int FontFamily_fontProviderSystemFontFamily = 14625;
		public static final int ForegroundLinearLayout_android_foreground = 14636;
		public static final int ForegroundLinearLayout_android_foregroundGravity = 14637;
		public static final int ForegroundLinearLayout_foregroundInsidePadding = 14638;
		/**
		 * Fragment_android_id is listed before android_name but is one higher. android_name is
		 * 14639, android_id 14640 and android_tag 14641. This is the same android_-first,
		 * non-alphabetical numbering seen in FontFamilyFont.
		 */
		public static final int Fragment_android_id = 14640;
		public static final int Fragment_android_name = 14639;
		public static final int Fragment_android_tag = 14641;
		/**
		 * FragmentContainerView reuses the android_name and android_tag suffixes from Fragment but
		 * has its own numbers, 14642 and 14643. Equal suffixes across groups never imply equal
		 * values.
		 */
		public static final int FragmentContainerView_android_name = 14642;
		public static final int FragmentContainerView_android_tag = 14643;
		public static final int FrameAnimImageView_anim_isAutoPlay = 14644;
		public static final int FrameAnimImageView_anim_isRepeat = 14645;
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
		public static final int GradientBorderImageView_gbi_borderEndColor = 14662;
		public static final int GradientBorderImageView_gbi_borderStartColor = 14663;
		public static final int GradientBorderImageView_gbi_borderWidth = 14664;
		public static final int GradientBorderImageView_gbi_gradientAngle = 14665;
		/**
		 * The android_ names in GradientColor are numbered 14666 to 14677 in their own order:
		 * startColor 14666, endColor 14667, type 14668, centerX 14669. This differs from the
		 * alphabetical listing, so a name's neighbor in the listing is not its neighbor in value.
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
		public static final int GradientColorItem_android_color = 14678;
		public static final int GradientColorItem_android_offset = 14679;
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
		public static final int ImageRatingView_backImage = 14694;
		public static final int ImageRatingView_frontImage = 14695;
		public static final int ImageRatingView_imageHeight = 14696;
		public static final int ImageRatingView_imageWidth = 14697;
		public static final int ImageRatingView_maxCount = 14698;
		public static final int ImageRatingView_minStep = 14699;
		public static final int ImageRatingView_rating = 14700;
		public static final int ImageRatingView_spanSize = 14701;
		public static final int ImageRatingView_touchable = 14702;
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
		public static final int Insets_paddingBottomSystemWindowInsets = 14713;
		public static final int Insets_paddingLeftSystemWindowInsets = 14714;
		public static final int Insets_paddingRightSystemWindowInsets = 14715;
		public static final int Insets_paddingTopSystemWindowInsets = 14716;
		/**
		 * The KeyAttribute android_ entries take 14717 to 14728, from alpha at 14717 to elevation
		 * at 14728. The unprefixed names follow alphabetically at 14729 to 14735. The group totals
		 * 19 values.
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
		public static final int KeyAttribute_curveFit = 14729;
		public static final int KeyAttribute_framePosition = 14730;
		public static final int KeyAttribute_motionProgress = 14731;
		public static final int KeyAttribute_motionTarget = 14732;
		public static final int KeyAttribute_transformPivotTarget = 14733;
		public static final int KeyAttribute_transitionEasing = 14734;
		public static final int KeyAttribute_transitionPathRotate = 14735;
		/**
		 * KeyCycle repeats the KeyAttribute layout without the transformPivot entries. Its ten
		 * android_ names use 14736 to 14745, and the unprefixed ones use 14746 to 14749. The value
		 * 14749 is the highest in the class.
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

	}
}
