/*
 * Turns an inflated, tagged layout root into the generated binding object for that layout, and
 * answers the reverse lookups the data-binding runtime asks for. A layout resource id is first
 * narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a private constant. The switch in getDataBinder
 * then compares the root view's tag string to choose the default or the sw600dp implementation
 * class, and throws if the tag matches neither. getLayoutId goes the other way, from a tag string
 * to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into
 * property names through InnerBrLookup. Layouts not listed here yield null or 0. All tables are
 * static and filled once, so instances carry no state of their own.
 */
package com.pelralia.melmenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.databinding.ActivityAccountSafetyBindingImpl;
import com.pelralia.melmenex.databinding.ActivityBindPhoneBindingImpl;
import com.pelralia.melmenex.databinding.ActivityClassApplyBindingImpl;
import com.pelralia.melmenex.databinding.ActivityClassMainBindingImpl;
import com.pelralia.melmenex.databinding.ActivityClassMainBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityClassRosterBindingImpl;
import com.pelralia.melmenex.databinding.ActivityCommunityFollowBindingImpl;
import com.pelralia.melmenex.databinding.ActivityCommunitySearchBindingImpl;
import com.pelralia.melmenex.databinding.ActivityCommunitySearchBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDmHistoryChatBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogAiChatBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogAiChatBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDogCoinDetailBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogDevelopBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogDevelopBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDogGrowBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogSceneBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogSceneBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityFaceVerifyBindingImpl;
import com.pelralia.melmenex.databinding.ActivityGrowRecordBindingImpl;
import com.pelralia.melmenex.databinding.ActivityGuideVideoBindingImpl;
import com.pelralia.melmenex.databinding.ActivityHandwritingWebviewBindingImpl;
import com.pelralia.melmenex.databinding.ActivityIdcardBindBindingImpl;
import com.pelralia.melmenex.databinding.ActivityInviteHistoryBindingImpl;
import com.pelralia.melmenex.databinding.ActivityInviteHistoryBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityInviteWithGiftRuleBindingImpl;
import com.pelralia.melmenex.databinding.ActivityInvoiceListBindingImpl;
import com.pelralia.melmenex.databinding.ActivityKindergardenLoginBindingImpl;
import com.pelralia.melmenex.databinding.ActivityKindergartenBindBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalDetailBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalDetailBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityMedalListBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalListBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityMedalMainBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteMyAwardBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteMyAwardBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteWithGiftBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteWithGiftBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginIndexBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginPhoneBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginPhoneBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewMainBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewRegisterBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewTrainingMarketBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewTrainingMarketBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewWordsReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityOrderBindingImpl;
import com.pelralia.melmenex.databinding.ActivityParentControlBindingImpl;
import com.pelralia.melmenex.databinding.ActivityParentControlBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityParentShareBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPdfPreviewBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPdfTestBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPictureTypeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPosterCropBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPosterMakeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPosterMakeBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityPrintMaterialBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPrintPreviewBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPrintSelectBindingImpl;
import com.pelralia.melmenex.databinding.ActivityReadingPageBindingImpl;
import com.pelralia.melmenex.databinding.ActivityReadingPageBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityReadingTimeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRedemptionCodeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterAfterQuestBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterQuestionGuideBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterStep3BindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterSuccessBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterSuccessBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterTestBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterTestBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityReportHistoryBindingImpl;
import com.pelralia.melmenex.databinding.ActivitySelectReadingTimeBindingImpl;
import com.pelralia.melmenex.databinding.ActivitySingleReportBindingImpl;
import com.pelralia.melmenex.databinding.ActivitySplashBindingImpl;
import com.pelralia.melmenex.databinding.ActivitySquareWebBindingImpl;
import com.pelralia.melmenex.databinding.ActivityTrainingMarketBindingImpl;
import com.pelralia.melmenex.databinding.ActivityUserReportBindingImpl;
import com.pelralia.melmenex.databinding.ActivityWeeklyShareBindingImpl;
import com.pelralia.melmenex.databinding.ActivityWeeklyShareBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityWordsReportContainerBindingImpl;
import com.pelralia.melmenex.databinding.DialogBuyFeedbackBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogCoinDetailBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogCostumeBuyBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogCostumeBuyBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.DialogDogFeedingSheetBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogNameChangeBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogNameChangeBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.DialogEmoticonBottomBindingImpl;
import com.pelralia.melmenex.databinding.DialogInvitationSentenceBindingImpl;
import com.pelralia.melmenex.databinding.DialogRecoverRecordRemindBindingImpl;
import com.pelralia.melmenex.databinding.DialogSaveRecordRemindBindingImpl;
import com.pelralia.melmenex.databinding.DialogSquareAddTeacherBindingImpl;
import com.pelralia.melmenex.databinding.DialogSquareReceiveBindingImpl;
import com.pelralia.melmenex.databinding.FragmentClassMateBindingImpl;
import com.pelralia.melmenex.databinding.FragmentClassMateBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentCommunityExampleBindingImpl;
import com.pelralia.melmenex.databinding.FragmentDailyReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentDailyReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentDeskMateBindingImpl;
import com.pelralia.melmenex.databinding.FragmentDeskMateBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentFinalReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentFinalReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentGrowForecastBindingImpl;
import com.pelralia.melmenex.databinding.FragmentInvoicedBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewCommunityBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewCommunityBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewMineBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewMineBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewReadBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewReadBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewRegisterWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewResBindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterGradeBindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterQuestionSelectBindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep1BindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep2BindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep2BindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep3BindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep3BindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterWordsReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentUninvoicedBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyExchangeBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyPosterBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyUploadBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyUploadBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWordsTestReportBindingImpl;
import com.pelralia.melmenex.databinding.IncludeClassApplyWidgetBindingImpl;
import com.pelralia.melmenex.databinding.IncludeClassApplyWidgetBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.IncludeKindergartenInfoBindingImpl;
import com.pelralia.melmenex.databinding.IncludeKindergartenLoginBindingImpl;
import com.pelralia.melmenex.databinding.ItemAiBookSelectBindingImpl;
import com.pelralia.melmenex.databinding.ItemBadgeIconBindingImpl;
import com.pelralia.melmenex.databinding.ItemBuyFeedbackBindingImpl;
import com.pelralia.melmenex.databinding.ItemCheckInDayBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommUserListBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityCommLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityCommLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemCommunityFollowListBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityGrowStarsBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityGrowStarsBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemCommunityMayKnowBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommutityLikeBindingImpl;
import com.pelralia.melmenex.databinding.ItemCouponBindingImpl;
import com.pelralia.melmenex.databinding.ItemDmHomePageContentBindingImpl;
import com.pelralia.melmenex.databinding.ItemDmHomePageTitleBindingImpl;
import com.pelralia.melmenex.databinding.ItemDogCostumeBindingImpl;
import com.pelralia.melmenex.databinding.ItemDogShowLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemDogShowLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemEmoticonBottomDialogBindingImpl;
import com.pelralia.melmenex.databinding.ItemEmoticonPageBottomDialogBindingImpl;
import com.pelralia.melmenex.databinding.ItemGoodsDetailBindingImpl;
import com.pelralia.melmenex.databinding.ItemGoodsDetailBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemGoodsTypeBindingImpl;
import com.pelralia.melmenex.databinding.ItemGradeSelectBindingImpl;
import com.pelralia.melmenex.databinding.ItemGradeSelectBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemGrowStarsLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemGrowStarsLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemHoloDataLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemInvateWaitBindingImpl;
import com.pelralia.melmenex.databinding.ItemInviteGift2BindingImpl;
import com.pelralia.melmenex.databinding.ItemInviteGiftBindingImpl;
import com.pelralia.melmenex.databinding.ItemInviteWithGiftBannerBindingImpl;
import com.pelralia.melmenex.databinding.ItemInvoiceLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemInvoiceLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemKindergartenDeviceBindingImpl;
import com.pelralia.melmenex.databinding.ItemMedalListBindingImpl;
import com.pelralia.melmenex.databinding.ItemMedalListBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemMedalTypeItemBindingImpl;
import com.pelralia.melmenex.databinding.ItemMedalTypeItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemMedalTypeListBindingImpl;
import com.pelralia.melmenex.databinding.ItemMessageHistoryBindingImpl;
import com.pelralia.melmenex.databinding.ItemMessageListChatIncomingBindingImpl;
import com.pelralia.melmenex.databinding.ItemMessageListChatOutgoingBindingImpl;
import com.pelralia.melmenex.databinding.ItemModelProgressLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemMoreV2BindingImpl;
import com.pelralia.melmenex.databinding.ItemNewDogTaskLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemNewWordBindingImpl;
import com.pelralia.melmenex.databinding.ItemOrderBindingImpl;
import com.pelralia.melmenex.databinding.ItemParentShareItemBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintCategoryBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintCategoryBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemPrintMaterialBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintMaterialBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemPrintPreviewPageBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadBookBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadPerformanceBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadRemindCycleBindingImpl;
import com.pelralia.melmenex.databinding.ItemRemindDayBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadTaskBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemRecordWorkSimpleBindingImpl;
import com.pelralia.melmenex.databinding.ItemRedemptionCodeDialogBindingImpl;
import com.pelralia.melmenex.databinding.ItemRegisterQuestionOptionBindingImpl;
import com.pelralia.melmenex.databinding.ItemReplaceholderBindingImpl;
import com.pelralia.melmenex.databinding.ItemReportHistoryBindingImpl;
import com.pelralia.melmenex.databinding.ItemSquareActivityV2BindingImpl;
import com.pelralia.melmenex.databinding.JzLayoutStdGuideVideoBindingImpl;
import com.pelralia.melmenex.databinding.JzLayoutStdGuideVideoBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassMateApplyItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassMateApplyItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassMateMyApplyItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassReadItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassReadItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassRosterItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassRosterItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutCommLikeBottomBindingImpl;
import com.pelralia.melmenex.databinding.LayoutCommonTitleBindingImpl;
import com.pelralia.melmenex.databinding.LayoutDogThemeSceneBindingImpl;
import com.pelralia.melmenex.databinding.LayoutMedalSharePosterBindingImpl;
import com.pelralia.melmenex.databinding.LayoutNewRegistWordContentWithTargetBindingImpl;
import com.pelralia.melmenex.databinding.LayoutNewRegistWordTopBindingImpl;
import com.pelralia.melmenex.databinding.LayoutNewRegistWordTopBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutOneclickCustomBindingImpl;
import com.pelralia.melmenex.databinding.LayoutOneclickCustomBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordContentBindingImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordContentBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordContentWithTargetBindingImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordContentWithTargetBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordTopBindingImpl;
import com.pelralia.melmenex.databinding.LayoutRegistWordTopBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutReportFinish1BindingImpl;
import com.pelralia.melmenex.databinding.LayoutReportFinish1BindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutReportFinish2BindingImpl;
import com.pelralia.melmenex.databinding.LayoutReportFinish3BindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareAwardCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareGrowCurveCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareGrowRecordCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareMedalCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareReadingAchievementCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutShareWordTestCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutSquareFragmentBindingImpl;
import com.pelralia.melmenex.databinding.LayoutSquareFragmentBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts only; layouts from other modules are not handled here and are
 * reached through the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are private switch labels for getDataBinder and have no relation to
   * R.layout values. They must be positive, because a result of 0 from INTERNAL_LAYOUT_ID_LOOKUP
   * means "not mapped". They must also be distinct, or two cases would collide at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFETY = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYCLASSAPPLY = 3;

  /**
   * One of the layouts with a second, sw600dp variant; both variants share this single constant,
   * and the case body tells them apart by the tag string.
   */
  private static final int LAYOUT_ACTIVITYCLASSMAIN = 4;

  private static final int LAYOUT_ACTIVITYCLASSROSTER = 5;

  private static final int LAYOUT_ACTIVITYCOMMUNITYFOLLOW = 6;

  /**
   * Shared by the default and sw600dp variants of activity_community_search; only the tag check
   * inside the case differs between them.
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYDMHISTORYCHAT = 8;

  private static final int LAYOUT_ACTIVITYDOGAICHAT = 9;

  private static final int LAYOUT_ACTIVITYDOGCOINDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDOGDEVELOP = 11;

  private static final int LAYOUT_ACTIVITYDOGGROW = 12;

  private static final int LAYOUT_ACTIVITYDOGSCENE = 13;

  private static final int LAYOUT_ACTIVITYFACEVERIFY = 14;

  private static final int LAYOUT_ACTIVITYGROWRECORD = 15;

  private static final int LAYOUT_ACTIVITYGUIDEVIDEO = 16;

  private static final int LAYOUT_ACTIVITYHANDWRITINGWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYIDCARDBIND = 18;

  private static final int LAYOUT_ACTIVITYINVITEHISTORY = 19;

  private static final int LAYOUT_ACTIVITYINVITEWITHGIFTRULE = 20;

  private static final int LAYOUT_ACTIVITYINVOICELIST = 21;

  private static final int LAYOUT_ACTIVITYKINDERGARDENLOGIN = 22;

  private static final int LAYOUT_ACTIVITYKINDERGARTENBIND = 23;

  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 24;

  /**
   * Separate from LAYOUT_ITEMMEDALLIST, because the two come from different resource ids, so the
   * activity and item bindings never share a case despite the similar names.
   */
  private static final int LAYOUT_ACTIVITYMEDALLIST = 25;

  private static final int LAYOUT_ACTIVITYMEDALMAIN = 26;

  private static final int LAYOUT_ACTIVITYNEWINVITEMYAWARD = 27;

  private static final int LAYOUT_ACTIVITYNEWINVITEWITHGIFT = 28;

  private static final int LAYOUT_ACTIVITYNEWLOGININDEX = 29;

  private static final int LAYOUT_ACTIVITYNEWLOGINPHONE = 30;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 31;

  private static final int LAYOUT_ACTIVITYNEWREGISTER = 32;

  private static final int LAYOUT_ACTIVITYNEWTRAININGMARKET = 33;

  private static final int LAYOUT_ACTIVITYNEWWORDSREPORT = 34;

  /**
   * Belongs to activity_order, not item_order, which has its own constant further down; the key is
   * the resource id, not the words in the name.
   */
  private static final int LAYOUT_ACTIVITYORDER = 35;

  private static final int LAYOUT_ACTIVITYPARENTCONTROL = 36;

  private static final int LAYOUT_ACTIVITYPARENTSHARE = 37;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 38;

  private static final int LAYOUT_ACTIVITYPDFTEST = 39;

  private static final int LAYOUT_ACTIVITYPICTURETYPE = 40;

  private static final int LAYOUT_ACTIVITYPOSTERCROP = 41;

  private static final int LAYOUT_ACTIVITYPOSTERMAKE = 42;

  private static final int LAYOUT_ACTIVITYPRINTMATERIAL = 43;

  private static final int LAYOUT_ACTIVITYPRINTPREVIEW = 44;

  private static final int LAYOUT_ACTIVITYPRINTSELECT = 45;

  private static final int LAYOUT_ACTIVITYREADINGPAGE = 46;

  private static final int LAYOUT_ACTIVITYREADINGTIME = 47;

  private static final int LAYOUT_ACTIVITYREDEMPTIONCODE = 48;

  private static final int LAYOUT_ACTIVITYREGISTERAFTERQUEST = 49;

  private static final int LAYOUT_ACTIVITYREGISTERQUESTIONGUIDE = 50;

  /**
   * Used for activity_register_step3, which has only a default variant, while
   * fragment_register_step3 under LAYOUT_FRAGMENTREGISTERSTEP3 has both variants.
   */
  private static final int LAYOUT_ACTIVITYREGISTERSTEP3 = 51;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 52;

  private static final int LAYOUT_ACTIVITYREGISTERTEST = 53;

  private static final int LAYOUT_ACTIVITYREPORTHISTORY = 54;

  private static final int LAYOUT_ACTIVITYSELECTREADINGTIME = 55;

  private static final int LAYOUT_ACTIVITYSINGLEREPORT = 56;

  private static final int LAYOUT_ACTIVITYSPLASH = 57;

  private static final int LAYOUT_ACTIVITYSQUAREWEB = 58;

  private static final int LAYOUT_ACTIVITYTRAININGMARKET = 59;

  private static final int LAYOUT_ACTIVITYUSERREPORT = 60;

  private static final int LAYOUT_ACTIVITYWEEKLYSHARE = 61;

  private static final int LAYOUT_ACTIVITYWORDSREPORTCONTAINER = 62;

  /**
   * First of the dialog_ layouts; the numbering simply continues from the activity_ constants, and
   * grouping by prefix has no effect on dispatch.
   */
  private static final int LAYOUT_DIALOGBUYFEEDBACK = 63;

  private static final int LAYOUT_DIALOGDOGCOINDETAIL = 64;

  private static final int LAYOUT_DIALOGDOGCOSTUMEBUY = 65;

  private static final int LAYOUT_DIALOGDOGFEEDINGSHEET = 66;

  private static final int LAYOUT_DIALOGDOGNAMECHANGE = 67;

  private static final int LAYOUT_DIALOGEMOTICONBOTTOM = 68;

  private static final int LAYOUT_DIALOGINVITATIONSENTENCE = 69;

  private static final int LAYOUT_DIALOGRECOVERRECORDREMIND = 70;

  private static final int LAYOUT_DIALOGSAVERECORDREMIND = 71;

  private static final int LAYOUT_DIALOGSQUAREADDTEACHER = 72;

  private static final int LAYOUT_DIALOGSQUARERECEIVE = 73;

  /**
   * First of the fragment_ constants, continuing the same sequence as the dialog_ group before it.
   */
  private static final int LAYOUT_FRAGMENTCLASSMATE = 74;

  private static final int LAYOUT_FRAGMENTCOMMUNITYEXAMPLE = 75;

  private static final int LAYOUT_FRAGMENTDAILYREPORT = 76;

  private static final int LAYOUT_FRAGMENTDESKMATE = 77;

  private static final int LAYOUT_FRAGMENTFINALREPORT = 78;

  private static final int LAYOUT_FRAGMENTGROWFORECAST = 79;

  private static final int LAYOUT_FRAGMENTINVOICED = 80;

  private static final int LAYOUT_FRAGMENTNEWCOMMUNITY = 81;

  private static final int LAYOUT_FRAGMENTNEWMINE = 82;

  private static final int LAYOUT_FRAGMENTNEWREAD = 83;

  private static final int LAYOUT_FRAGMENTNEWREGISTERWORDSREPORT = 84;

  private static final int LAYOUT_FRAGMENTNEWRES = 85;

  private static final int LAYOUT_FRAGMENTREGISTERGRADE = 86;

  private static final int LAYOUT_FRAGMENTREGISTERQUESTIONSELECT = 87;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP1 = 88;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP2 = 89;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP3 = 90;

  private static final int LAYOUT_FRAGMENTREGISTERWORDSREPORT = 91;

  private static final int LAYOUT_FRAGMENTUNINVOICED = 92;

  private static final int LAYOUT_FRAGMENTWEEKLYEXCHANGE = 93;

  private static final int LAYOUT_FRAGMENTWEEKLYPOSTER = 94;

  private static final int LAYOUT_FRAGMENTWEEKLYREPORT = 95;

  private static final int LAYOUT_FRAGMENTWEEKLYUPLOAD = 96;

  private static final int LAYOUT_FRAGMENTWORDSREPORT = 97;

  private static final int LAYOUT_FRAGMENTWORDSTESTREPORT = 98;

  /**
   * First of the include_ group; these layouts get the same tag-based dispatch as full screens.
   */
  private static final int LAYOUT_INCLUDECLASSAPPLYWIDGET = 99;

  private static final int LAYOUT_INCLUDEKINDERGARTENINFO = 100;

  private static final int LAYOUT_INCLUDEKINDERGARTENLOGIN = 101;

  /**
   * First of the item_ constants, which form the largest group in this table.
   */
  private static final int LAYOUT_ITEMAIBOOKSELECT = 102;

  private static final int LAYOUT_ITEMBADGEICON = 103;

  private static final int LAYOUT_ITEMBUYFEEDBACK = 104;

  private static final int LAYOUT_ITEMCHECKINDAY = 105;

  private static final int LAYOUT_ITEMCOMMUSERLIST = 106;

  private static final int LAYOUT_ITEMCOMMUNITYCOMMLAYOUT = 107;

  private static final int LAYOUT_ITEMCOMMUNITYFOLLOWLIST = 108;

  private static final int LAYOUT_ITEMCOMMUNITYGROWSTARS = 109;

  private static final int LAYOUT_ITEMCOMMUNITYMAYKNOW = 110;

  private static final int LAYOUT_ITEMCOMMUTITYLIKE = 111;

  private static final int LAYOUT_ITEMCOUPON = 112;

  private static final int LAYOUT_ITEMDMHOMEPAGECONTENT = 113;

  private static final int LAYOUT_ITEMDMHOMEPAGETITLE = 114;

  private static final int LAYOUT_ITEMDOGCOSTUME = 115;

  private static final int LAYOUT_ITEMDOGSHOWLAYOUT = 116;

  private static final int LAYOUT_ITEMEMOTICONBOTTOMDIALOG = 117;

  private static final int LAYOUT_ITEMEMOTICONPAGEBOTTOMDIALOG = 118;

  private static final int LAYOUT_ITEMGOODSDETAIL = 119;

  private static final int LAYOUT_ITEMGOODSTYPE = 120;

  private static final int LAYOUT_ITEMGRADESELECT = 121;

  private static final int LAYOUT_ITEMGROWSTARSLAYOUT = 122;

  private static final int LAYOUT_ITEMHOLODATALAYOUT = 123;

  private static final int LAYOUT_ITEMINVATEWAIT = 124;

  private static final int LAYOUT_ITEMINVITEGIFT = 125;

  private static final int LAYOUT_ITEMINVITEGIFT2 = 126;

  private static final int LAYOUT_ITEMINVITEWITHGIFTBANNER = 127;

  private static final int LAYOUT_ITEMINVOICELAYOUT = 128;

  private static final int LAYOUT_ITEMKINDERGARTENDEVICE = 129;

  private static final int LAYOUT_ITEMMEDALLIST = 130;

  private static final int LAYOUT_ITEMMEDALTYPEITEM = 131;

  private static final int LAYOUT_ITEMMEDALTYPELIST = 132;

  private static final int LAYOUT_ITEMMESSAGEHISTORY = 133;

  private static final int LAYOUT_ITEMMESSAGELISTCHATINCOMING = 134;

  private static final int LAYOUT_ITEMMESSAGELISTCHATOUTGOING = 135;

  private static final int LAYOUT_ITEMMODELPROGRESSLAYOUT = 136;

  private static final int LAYOUT_ITEMMOREV2 = 137;

  private static final int LAYOUT_ITEMNEWDOGTASKLAYOUT = 138;

  private static final int LAYOUT_ITEMNEWWORD = 139;

  private static final int LAYOUT_ITEMORDER = 140;

  private static final int LAYOUT_ITEMPARENTSHAREITEM = 141;

  private static final int LAYOUT_ITEMPRINTCATEGORY = 142;

  private static final int LAYOUT_ITEMPRINTMATERIAL = 143;

  private static final int LAYOUT_ITEMPRINTPREVIEWPAGE = 144;

  private static final int LAYOUT_ITEMREADBOOK = 145;

  private static final int LAYOUT_ITEMREADPERFORMANCE = 146;

  private static final int LAYOUT_ITEMREADREMINDCYCLE = 147;

  /**
   * Lies outside the 1 to 180 run that the other constants follow. Dispatch works because the
   * value is positive, passes the > 0 test, and matches no other case label; consecutive numbering
   * is never relied on.
   */
  private static final int LAYOUT_ITEMREMINDDAY = 2301;

  /**
   * The sequence picks up again at 148 here, continuing straight after LAYOUT_ITEMREADREMINDCYCLE
   * at 147.
   */
  private static final int LAYOUT_ITEMREADTASK = 148;

  private static final int LAYOUT_ITEMREADINGTIMELAYOUT = 149;

  private static final int LAYOUT_ITEMRECORDWORKSIMPLE = 150;

  private static final int LAYOUT_ITEMREDEMPTIONCODEDIALOG = 151;

  private static final int LAYOUT_ITEMREGISTERQUESTIONOPTION = 152;

  private static final int LAYOUT_ITEMREPLACEHOLDER = 153;

  private static final int LAYOUT_ITEMREPORTHISTORY = 154;

  private static final int LAYOUT_ITEMSQUAREACTIVITYV2 = 155;

  /**
   * The only jz_-prefixed layout; it is handled exactly like the others, with a default variant
   * and an sw600dp variant.
   */
  private static final int LAYOUT_JZLAYOUTSTDGUIDEVIDEO = 156;

  /**
   * First of the layout_-prefixed constants, which run to 180.
   */
  private static final int LAYOUT_LAYOUTCLASSMATEAPPLYITEM = 157;

  private static final int LAYOUT_LAYOUTCLASSMATEMYAPPLYITEM = 158;

  private static final int LAYOUT_LAYOUTCLASSREADITEM = 159;

  private static final int LAYOUT_LAYOUTCLASSROSTERITEM = 160;

  private static final int LAYOUT_LAYOUTCOMMLIKEBOTTOM = 161;

  private static final int LAYOUT_LAYOUTCOMMONTITLE = 162;

  private static final int LAYOUT_LAYOUTDOGTHEMESCENE = 163;

  private static final int LAYOUT_LAYOUTMEDALSHAREPOSTER = 164;

  private static final int LAYOUT_LAYOUTNEWREGISTWORDCONTENTWITHTARGET = 165;

  private static final int LAYOUT_LAYOUTNEWREGISTWORDTOP = 166;

  private static final int LAYOUT_LAYOUTONECLICKCUSTOM = 167;

  private static final int LAYOUT_LAYOUTREGISTWORDCONTENT = 168;

  private static final int LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET = 169;

  private static final int LAYOUT_LAYOUTREGISTWORDTOP = 170;

  /**
   * Its case is the only one that builds the binding from a View array, and the View[] overload of
   * getDataBinder handles this layout alone.
   */
  private static final int LAYOUT_LAYOUTREPORTFINISH1 = 171;

  private static final int LAYOUT_LAYOUTREPORTFINISH2 = 172;

  private static final int LAYOUT_LAYOUTREPORTFINISH3 = 173;

  private static final int LAYOUT_LAYOUTSHAREAWARDCOMM = 174;

  private static final int LAYOUT_LAYOUTSHAREGROWCURVECOMM = 175;

  private static final int LAYOUT_LAYOUTSHAREGROWRECORDCOMM = 176;

  private static final int LAYOUT_LAYOUTSHAREMEDALCOMM = 177;

  private static final int LAYOUT_LAYOUTSHAREREADINGACHIEVEMENTCOMM = 178;

  private static final int LAYOUT_LAYOUTSHAREWORDTESTCOMM = 179;

  /**
   * Highest constant of the consecutive run, 180; the table's initial capacity matches this
   * number.
   */
  private static final int LAYOUT_LAYOUTSQUAREFRAGMENT = 180;

  /**
   * Keys are R.layout resource ids and values are LAYOUT_ constants. SparseIntArray.get returns 0
   * for an absent key, which is why getDataBinder treats any result that is not positive as "not
   * our layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);

  static {
    // Runs once, when the class is initialized. Each resource id gets one entry, and sw600dp
    // variants need no entry of their own because they share their base layout's resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_account_safety, LAYOUT_ACTIVITYACCOUNTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_class_apply, LAYOUT_ACTIVITYCLASSAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_class_main, LAYOUT_ACTIVITYCLASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_class_roster, LAYOUT_ACTIVITYCLASSROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_community_follow, LAYOUT_ACTIVITYCOMMUNITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dm_history_chat, LAYOUT_ACTIVITYDMHISTORYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_ai_chat, LAYOUT_ACTIVITYDOGAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_coin_detail, LAYOUT_ACTIVITYDOGCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_develop, LAYOUT_ACTIVITYDOGDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_grow, LAYOUT_ACTIVITYDOGGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_scene, LAYOUT_ACTIVITYDOGSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_face_verify, LAYOUT_ACTIVITYFACEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_grow_record, LAYOUT_ACTIVITYGROWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_guide_video, LAYOUT_ACTIVITYGUIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_handwriting_webview, LAYOUT_ACTIVITYHANDWRITINGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_idcard_bind, LAYOUT_ACTIVITYIDCARDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_invite_history, LAYOUT_ACTIVITYINVITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_invite_with_gift_rule, LAYOUT_ACTIVITYINVITEWITHGIFTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_invoice_list, LAYOUT_ACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_kindergarden_login, LAYOUT_ACTIVITYKINDERGARDENLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_kindergarten_bind, LAYOUT_ACTIVITYKINDERGARTENBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_medal_list, LAYOUT_ACTIVITYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_medal_main, LAYOUT_ACTIVITYMEDALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_invite_my_award, LAYOUT_ACTIVITYNEWINVITEMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_invite_with_gift, LAYOUT_ACTIVITYNEWINVITEWITHGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_login_index, LAYOUT_ACTIVITYNEWLOGININDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_login_phone, LAYOUT_ACTIVITYNEWLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_register, LAYOUT_ACTIVITYNEWREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_training_market, LAYOUT_ACTIVITYNEWTRAININGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_words_report, LAYOUT_ACTIVITYNEWWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_parent_control, LAYOUT_ACTIVITYPARENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_parent_share, LAYOUT_ACTIVITYPARENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_pdf_test, LAYOUT_ACTIVITYPDFTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_picture_type, LAYOUT_ACTIVITYPICTURETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_poster_crop, LAYOUT_ACTIVITYPOSTERCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_poster_make, LAYOUT_ACTIVITYPOSTERMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_print_material, LAYOUT_ACTIVITYPRINTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_print_preview, LAYOUT_ACTIVITYPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_print_select, LAYOUT_ACTIVITYPRINTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_reading_page, LAYOUT_ACTIVITYREADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_reading_time, LAYOUT_ACTIVITYREADINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_redemption_code, LAYOUT_ACTIVITYREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_after_quest, LAYOUT_ACTIVITYREGISTERAFTERQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_question_guide, LAYOUT_ACTIVITYREGISTERQUESTIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_step3, LAYOUT_ACTIVITYREGISTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_test, LAYOUT_ACTIVITYREGISTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_report_history, LAYOUT_ACTIVITYREPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_select_reading_time, LAYOUT_ACTIVITYSELECTREADINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_single_report, LAYOUT_ACTIVITYSINGLEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_square_web, LAYOUT_ACTIVITYSQUAREWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_training_market, LAYOUT_ACTIVITYTRAININGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_user_report, LAYOUT_ACTIVITYUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_weekly_share, LAYOUT_ACTIVITYWEEKLYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_words_report_container, LAYOUT_ACTIVITYWORDSREPORTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_buy_feedback, LAYOUT_DIALOGBUYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_coin_detail, LAYOUT_DIALOGDOGCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_costume_buy, LAYOUT_DIALOGDOGCOSTUMEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_feeding_sheet, LAYOUT_DIALOGDOGFEEDINGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_name_change, LAYOUT_DIALOGDOGNAMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_emoticon_bottom, LAYOUT_DIALOGEMOTICONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_invitation_sentence, LAYOUT_DIALOGINVITATIONSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_recover_record_remind, LAYOUT_DIALOGRECOVERRECORDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_save_record_remind, LAYOUT_DIALOGSAVERECORDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_square_add_teacher, LAYOUT_DIALOGSQUAREADDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_square_receive, LAYOUT_DIALOGSQUARERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_class_mate, LAYOUT_FRAGMENTCLASSMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_community_example, LAYOUT_FRAGMENTCOMMUNITYEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_daily_report, LAYOUT_FRAGMENTDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_desk_mate, LAYOUT_FRAGMENTDESKMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_final_report, LAYOUT_FRAGMENTFINALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_grow_forecast, LAYOUT_FRAGMENTGROWFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_invoiced, LAYOUT_FRAGMENTINVOICED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_community, LAYOUT_FRAGMENTNEWCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_mine, LAYOUT_FRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_read, LAYOUT_FRAGMENTNEWREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_register_words_report, LAYOUT_FRAGMENTNEWREGISTERWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_res, LAYOUT_FRAGMENTNEWRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_grade, LAYOUT_FRAGMENTREGISTERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_question_select, LAYOUT_FRAGMENTREGISTERQUESTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_step1, LAYOUT_FRAGMENTREGISTERSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_step2, LAYOUT_FRAGMENTREGISTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_step3, LAYOUT_FRAGMENTREGISTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_words_report, LAYOUT_FRAGMENTREGISTERWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_uninvoiced, LAYOUT_FRAGMENTUNINVOICED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_exchange, LAYOUT_FRAGMENTWEEKLYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_poster, LAYOUT_FRAGMENTWEEKLYPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_report, LAYOUT_FRAGMENTWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_upload, LAYOUT_FRAGMENTWEEKLYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_words_report, LAYOUT_FRAGMENTWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_words_test_report, LAYOUT_FRAGMENTWORDSTESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.include_class_apply_widget, LAYOUT_INCLUDECLASSAPPLYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.include_kindergarten_info, LAYOUT_INCLUDEKINDERGARTENINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.include_kindergarten_login, LAYOUT_INCLUDEKINDERGARTENLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_ai_book_select, LAYOUT_ITEMAIBOOKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_badge_icon, LAYOUT_ITEMBADGEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_buy_feedback, LAYOUT_ITEMBUYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_check_in_day, LAYOUT_ITEMCHECKINDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_comm_user_list, LAYOUT_ITEMCOMMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_comm_layout, LAYOUT_ITEMCOMMUNITYCOMMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_follow_list, LAYOUT_ITEMCOMMUNITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_grow_stars, LAYOUT_ITEMCOMMUNITYGROWSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_may_know, LAYOUT_ITEMCOMMUNITYMAYKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_commutity_like, LAYOUT_ITEMCOMMUTITYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_dm_home_page_content, LAYOUT_ITEMDMHOMEPAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_dm_home_page_title, LAYOUT_ITEMDMHOMEPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_dog_costume, LAYOUT_ITEMDOGCOSTUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_dog_show_layout, LAYOUT_ITEMDOGSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_emoticon_bottom_dialog, LAYOUT_ITEMEMOTICONBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_emoticon_page_bottom_dialog, LAYOUT_ITEMEMOTICONPAGEBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_goods_detail, LAYOUT_ITEMGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_goods_type, LAYOUT_ITEMGOODSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_grade_select, LAYOUT_ITEMGRADESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_grow_stars_layout, LAYOUT_ITEMGROWSTARSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_holo_data_layout, LAYOUT_ITEMHOLODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invate_wait, LAYOUT_ITEMINVATEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invite_gift, LAYOUT_ITEMINVITEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invite_gift2, LAYOUT_ITEMINVITEGIFT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invite_with_gift_banner, LAYOUT_ITEMINVITEWITHGIFTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invoice_layout, LAYOUT_ITEMINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_kindergarten_device, LAYOUT_ITEMKINDERGARTENDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_list, LAYOUT_ITEMMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_type_item, LAYOUT_ITEMMEDALTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_type_list, LAYOUT_ITEMMEDALTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_message_history, LAYOUT_ITEMMESSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_message_list_chat_incoming, LAYOUT_ITEMMESSAGELISTCHATINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_message_list_chat_outgoing, LAYOUT_ITEMMESSAGELISTCHATOUTGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_model_progress_layout, LAYOUT_ITEMMODELPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_more_v2, LAYOUT_ITEMMOREV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_new_dog_task_layout, LAYOUT_ITEMNEWDOGTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_new_word, LAYOUT_ITEMNEWWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_parent_share_item, LAYOUT_ITEMPARENTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_print_category, LAYOUT_ITEMPRINTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_print_material, LAYOUT_ITEMPRINTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_print_preview_page, LAYOUT_ITEMPRINTPREVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_book, LAYOUT_ITEMREADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_performance, LAYOUT_ITEMREADPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_remind_cycle, LAYOUT_ITEMREADREMINDCYCLE);
    // Maps item_remind_day to 2301; switch dispatch depends only on the key pairing with the
    // constant, so the out-of-sequence value needs no special handling here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_remind_day, LAYOUT_ITEMREMINDDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_task, LAYOUT_ITEMREADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_reading_time_layout, LAYOUT_ITEMREADINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_record_work_simple, LAYOUT_ITEMRECORDWORKSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_redemption_code_dialog, LAYOUT_ITEMREDEMPTIONCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_register_question_option, LAYOUT_ITEMREGISTERQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_replaceholder, LAYOUT_ITEMREPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_report_history, LAYOUT_ITEMREPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_square_activity_v2, LAYOUT_ITEMSQUAREACTIVITYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.jz_layout_std_guide_video, LAYOUT_JZLAYOUTSTDGUIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_mate_apply_item, LAYOUT_LAYOUTCLASSMATEAPPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_mate_my_apply_item, LAYOUT_LAYOUTCLASSMATEMYAPPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_read_item, LAYOUT_LAYOUTCLASSREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_roster_item, LAYOUT_LAYOUTCLASSROSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_comm_like_bottom, LAYOUT_LAYOUTCOMMLIKEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_common_title, LAYOUT_LAYOUTCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_dog_theme_scene, LAYOUT_LAYOUTDOGTHEMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_medal_share_poster, LAYOUT_LAYOUTMEDALSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_new_regist_word_content_with_target, LAYOUT_LAYOUTNEWREGISTWORDCONTENTWITHTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_new_regist_word_top, LAYOUT_LAYOUTNEWREGISTWORDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_oneclick_custom, LAYOUT_LAYOUTONECLICKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_content, LAYOUT_LAYOUTREGISTWORDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_content_with_target, LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_top, LAYOUT_LAYOUTREGISTWORDTOP);
    // A single resource id covers both layout_report_finish_1 variants, just as for every other
    // two-variant layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_report_finish_1, LAYOUT_LAYOUTREPORTFINISH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_report_finish_2, LAYOUT_LAYOUTREPORTFINISH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_report_finish_3, LAYOUT_LAYOUTREPORTFINISH3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_award_comm, LAYOUT_LAYOUTSHAREAWARDCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_grow_curve_comm, LAYOUT_LAYOUTSHAREGROWCURVECOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_grow_record_comm, LAYOUT_LAYOUTSHAREGROWRECORDCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_medal_comm, LAYOUT_LAYOUTSHAREMEDALCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_reading_achievement_comm, LAYOUT_LAYOUTSHAREREADINGACHIEVEMENTCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_word_test_comm, LAYOUT_LAYOUTSHAREWORDTESTCOMM);
    // Last entry. A layout added to this module needs a put here, a LAYOUT_ constant and a case
    // below; without the put, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_square_fragment, LAYOUT_LAYOUTSQUAREFRAGMENT);
  }

  /**
   * Single-root entry point. A resource id not in the table returns null. A mapped id with a null
   * tag throws RuntimeException; an unexpected tag throws IllegalArgumentException; otherwise a
   * new binding object is built on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_class_main yields 4 and reaches the LAYOUT_ACTIVITYCLASSMAIN
    // case, while an id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Filters out unmapped ids before the tag is read, so a view from another module's layout is
    // never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // The tag is set on the layout root and names the resource folder and layout, for example
      // "layout-sw600dp/activity_dog_scene_0"; it is the only way this method can tell the two
      // variants apart.
      final Object tag = view.getTag();
      // Checked before the switch, so a mapped layout inflated without its tag fails here,
      // whichever case it would have reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals, so the match must be exact: a tag of a
      // different type, or one with extra characters, falls through to that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // Only the default-folder tag is accepted; no sw600dp branch exists for
        // activity_account_safety, so any other tag, an sw600dp one included, reaches the throw.
        case  LAYOUT_ACTIVITYACCOUNTSAFETY: {
          if ("layout/activity_account_safety_0".equals(tag)) {
            return new ActivityAccountSafetyBindingImpl(component, view);
          }
          // Reached when the tag is non-null but names something else, for example
          // "layout/activity_bind_phone_0" arriving with the account-safety resource id. String
          // concatenation puts the tag's toString into the message.
          throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
        }
        // Single-variant case: activity_bind_phone binds only from "layout/activity_bind_phone_0".
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        // Single-variant case for activity_class_apply. Its widget counterpart,
        // include_class_apply_widget, has its own constant and, unlike this layout, an sw600dp
        // variant.
        case  LAYOUT_ACTIVITYCLASSAPPLY: {
          if ("layout/activity_class_apply_0".equals(tag)) {
            return new ActivityClassApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_apply is invalid. Received: " + tag);
        }
        // Two-variant case: the default tag builds ActivityClassMainBindingImpl and the sw600dp
        // tag builds ActivityClassMainBindingSw600dpImpl, so the binding class follows whichever
        // resource folder was inflated.
        case  LAYOUT_ACTIVITYCLASSMAIN: {
          if ("layout/activity_class_main_0".equals(tag)) {
            return new ActivityClassMainBindingImpl(component, view);
          }
          // Tried second; since both checks are exact, their order never changes the result.
          if ("layout-sw600dp/activity_class_main_0".equals(tag)) {
            return new ActivityClassMainBindingSw600dpImpl(component, view);
          }
          // Thrown only when the tag matches neither folder prefix for activity_class_main.
          throw new IllegalArgumentException("The tag for activity_class_main is invalid. Received: " + tag);
        }
        // Default folder only; layout_class_roster_item is a separate layout with its own constant
        // and two variants.
        case  LAYOUT_ACTIVITYCLASSROSTER: {
          if ("layout/activity_class_roster_0".equals(tag)) {
            return new ActivityClassRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_roster is invalid. Received: " + tag);
        }
        // Single-variant case for activity_community_follow; item_community_follow_list is a
        // distinct resource handled further down.
        case  LAYOUT_ACTIVITYCOMMUNITYFOLLOW: {
          if ("layout/activity_community_follow_0".equals(tag)) {
            return new ActivityCommunityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_follow is invalid. Received: " + tag);
        }
        // Two variants: a tag starting "layout-sw600dp/" selects
        // ActivityCommunitySearchBindingSw600dpImpl, and the plain "layout/" tag selects the
        // default class.
        case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
          if ("layout/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
        }
        // Single-variant case for activity_dm_history_chat.
        case  LAYOUT_ACTIVITYDMHISTORYCHAT: {
          if ("layout/activity_dm_history_chat_0".equals(tag)) {
            return new ActivityDmHistoryChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dm_history_chat is invalid. Received: " + tag);
        }
        // Chooses between ActivityDogAiChatBindingImpl and its sw600dp counterpart by exact tag;
        // every other value throws.
        case  LAYOUT_ACTIVITYDOGAICHAT: {
          if ("layout/activity_dog_ai_chat_0".equals(tag)) {
            return new ActivityDogAiChatBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_ai_chat_0".equals(tag)) {
            return new ActivityDogAiChatBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_ai_chat is invalid. Received: " + tag);
        }
        // Binds only the activity layout. dialog_dog_coin_detail is a different resource id with
        // its own case and class.
        case  LAYOUT_ACTIVITYDOGCOINDETAIL: {
          if ("layout/activity_dog_coin_detail_0".equals(tag)) {
            return new ActivityDogCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_coin_detail is invalid. Received: " + tag);
        }
        // Two-variant case; the tag decides between the default and sw600dp activity_dog_develop
        // bindings.
        case  LAYOUT_ACTIVITYDOGDEVELOP: {
          if ("layout/activity_dog_develop_0".equals(tag)) {
            return new ActivityDogDevelopBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_develop_0".equals(tag)) {
            return new ActivityDogDevelopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_develop is invalid. Received: " + tag);
        }
        // Default folder only for activity_dog_grow.
        case  LAYOUT_ACTIVITYDOGGROW: {
          if ("layout/activity_dog_grow_0".equals(tag)) {
            return new ActivityDogGrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_grow is invalid. Received: " + tag);
        }
        // Two variants of activity_dog_scene; layout_dog_theme_scene is a separate single-variant
        // layout.
        case  LAYOUT_ACTIVITYDOGSCENE: {
          if ("layout/activity_dog_scene_0".equals(tag)) {
            return new ActivityDogSceneBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_scene_0".equals(tag)) {
            return new ActivityDogSceneBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_scene is invalid. Received: " + tag);
        }
        // Single-variant case for activity_face_verify.
        case  LAYOUT_ACTIVITYFACEVERIFY: {
          if ("layout/activity_face_verify_0".equals(tag)) {
            return new ActivityFaceVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
        }
        // Single-variant case for activity_grow_record.
        case  LAYOUT_ACTIVITYGROWRECORD: {
          if ("layout/activity_grow_record_0".equals(tag)) {
            return new ActivityGrowRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grow_record is invalid. Received: " + tag);
        }
        // Default folder only; the jz_layout_std_guide_video layout is mapped separately and does
        // have an sw600dp variant.
        case  LAYOUT_ACTIVITYGUIDEVIDEO: {
          if ("layout/activity_guide_video_0".equals(tag)) {
            return new ActivityGuideVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_video is invalid. Received: " + tag);
        }
        // Single-variant case for activity_handwriting_webview.
        case  LAYOUT_ACTIVITYHANDWRITINGWEBVIEW: {
          if ("layout/activity_handwriting_webview_0".equals(tag)) {
            return new ActivityHandwritingWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handwriting_webview is invalid. Received: " + tag);
        }
        // Single-variant case for activity_idcard_bind.
        case  LAYOUT_ACTIVITYIDCARDBIND: {
          if ("layout/activity_idcard_bind_0".equals(tag)) {
            return new ActivityIdcardBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idcard_bind is invalid. Received: " + tag);
        }
        // Two-variant case for activity_invite_history.
        case  LAYOUT_ACTIVITYINVITEHISTORY: {
          if ("layout/activity_invite_history_0".equals(tag)) {
            return new ActivityInviteHistoryBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_invite_history_0".equals(tag)) {
            return new ActivityInviteHistoryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_history is invalid. Received: " + tag);
        }
        // Single-variant case for activity_invite_with_gift_rule; activity_new_invite_with_gift is
        // a separate layout and has two variants.
        case  LAYOUT_ACTIVITYINVITEWITHGIFTRULE: {
          if ("layout/activity_invite_with_gift_rule_0".equals(tag)) {
            return new ActivityInviteWithGiftRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_with_gift_rule is invalid. Received: " + tag);
        }
        // Single-variant case for activity_invoice_list.
        case  LAYOUT_ACTIVITYINVOICELIST: {
          if ("layout/activity_invoice_list_0".equals(tag)) {
            return new ActivityInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
        }
        // Single-variant case for activity_kindergarden_login; the tag has to carry that exact
        // spelling to match.
        case  LAYOUT_ACTIVITYKINDERGARDENLOGIN: {
          if ("layout/activity_kindergarden_login_0".equals(tag)) {
            return new ActivityKindergardenLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kindergarden_login is invalid. Received: " + tag);
        }
        // Single-variant case for activity_kindergarten_bind.
        case  LAYOUT_ACTIVITYKINDERGARTENBIND: {
          if ("layout/activity_kindergarten_bind_0".equals(tag)) {
            return new ActivityKindergartenBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kindergarten_bind is invalid. Received: " + tag);
        }
        // Two-variant case for activity_medal_detail.
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if ("layout/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        // Two-variant case for activity_medal_list, kept apart from item_medal_list by resource
        // id.
        case  LAYOUT_ACTIVITYMEDALLIST: {
          if ("layout/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_list is invalid. Received: " + tag);
        }
        // Single-variant case for activity_medal_main.
        case  LAYOUT_ACTIVITYMEDALMAIN: {
          if ("layout/activity_medal_main_0".equals(tag)) {
            return new ActivityMedalMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_main is invalid. Received: " + tag);
        }
        // Two-variant case for activity_new_invite_my_award.
        case  LAYOUT_ACTIVITYNEWINVITEMYAWARD: {
          if ("layout/activity_new_invite_my_award_0".equals(tag)) {
            return new ActivityNewInviteMyAwardBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_invite_my_award_0".equals(tag)) {
            return new ActivityNewInviteMyAwardBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invite_my_award is invalid. Received: " + tag);
        }
        // Two-variant case for activity_new_invite_with_gift.
        case  LAYOUT_ACTIVITYNEWINVITEWITHGIFT: {
          if ("layout/activity_new_invite_with_gift_0".equals(tag)) {
            return new ActivityNewInviteWithGiftBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_invite_with_gift_0".equals(tag)) {
            return new ActivityNewInviteWithGiftBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invite_with_gift is invalid. Received: " + tag);
        }
        // Single-variant case for activity_new_login_index.
        case  LAYOUT_ACTIVITYNEWLOGININDEX: {
          if ("layout/activity_new_login_index_0".equals(tag)) {
            return new ActivityNewLoginIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login_index is invalid. Received: " + tag);
        }
        // Two-variant case for activity_new_login_phone.
        case  LAYOUT_ACTIVITYNEWLOGINPHONE: {
          if ("layout/activity_new_login_phone_0".equals(tag)) {
            return new ActivityNewLoginPhoneBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_login_phone_0".equals(tag)) {
            return new ActivityNewLoginPhoneBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login_phone is invalid. Received: " + tag);
        }
        // Single-variant case for activity_new_main.
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        // Single-variant case for activity_new_register.
        case  LAYOUT_ACTIVITYNEWREGISTER: {
          if ("layout/activity_new_register_0".equals(tag)) {
            return new ActivityNewRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_register is invalid. Received: " + tag);
        }
        // Two-variant case; activity_training_market, a different layout, has only the default
        // variant.
        case  LAYOUT_ACTIVITYNEWTRAININGMARKET: {
          if ("layout/activity_new_training_market_0".equals(tag)) {
            return new ActivityNewTrainingMarketBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_training_market_0".equals(tag)) {
            return new ActivityNewTrainingMarketBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_training_market is invalid. Received: " + tag);
        }
        // Two-variant case for activity_new_words_report.
        case  LAYOUT_ACTIVITYNEWWORDSREPORT: {
          if ("layout/activity_new_words_report_0".equals(tag)) {
            return new ActivityNewWordsReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_words_report_0".equals(tag)) {
            return new ActivityNewWordsReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_words_report is invalid. Received: " + tag);
        }
        // Binds activity_order only; the same tag text under item_order's resource id would throw
        // there, since each case accepts only its own tags.
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // Two-variant case for activity_parent_control.
        case  LAYOUT_ACTIVITYPARENTCONTROL: {
          if ("layout/activity_parent_control_0".equals(tag)) {
            return new ActivityParentControlBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_parent_control_0".equals(tag)) {
            return new ActivityParentControlBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_control is invalid. Received: " + tag);
        }
        // Single-variant case for activity_parent_share; item_parent_share_item is mapped
        // separately.
        case  LAYOUT_ACTIVITYPARENTSHARE: {
          if ("layout/activity_parent_share_0".equals(tag)) {
            return new ActivityParentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_share is invalid. Received: " + tag);
        }
        // Single-variant case for activity_pdf_preview.
        case  LAYOUT_ACTIVITYPDFPREVIEW: {
          if ("layout/activity_pdf_preview_0".equals(tag)) {
            return new ActivityPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
        }
        // Single-variant case for activity_pdf_test.
        case  LAYOUT_ACTIVITYPDFTEST: {
          if ("layout/activity_pdf_test_0".equals(tag)) {
            return new ActivityPdfTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_test is invalid. Received: " + tag);
        }
        // Single-variant case for activity_picture_type.
        case  LAYOUT_ACTIVITYPICTURETYPE: {
          if ("layout/activity_picture_type_0".equals(tag)) {
            return new ActivityPictureTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_type is invalid. Received: " + tag);
        }
        // Single-variant case for activity_poster_crop.
        case  LAYOUT_ACTIVITYPOSTERCROP: {
          if ("layout/activity_poster_crop_0".equals(tag)) {
            return new ActivityPosterCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_crop is invalid. Received: " + tag);
        }
        // Two-variant case for activity_poster_make.
        case  LAYOUT_ACTIVITYPOSTERMAKE: {
          if ("layout/activity_poster_make_0".equals(tag)) {
            return new ActivityPosterMakeBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_poster_make_0".equals(tag)) {
            return new ActivityPosterMakeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_make is invalid. Received: " + tag);
        }
        // Default folder only here, whereas item_print_material has both variants under its own
        // constant.
        case  LAYOUT_ACTIVITYPRINTMATERIAL: {
          if ("layout/activity_print_material_0".equals(tag)) {
            return new ActivityPrintMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_material is invalid. Received: " + tag);
        }
        // Single-variant case; item_print_preview_page is a separate layout.
        case  LAYOUT_ACTIVITYPRINTPREVIEW: {
          if ("layout/activity_print_preview_0".equals(tag)) {
            return new ActivityPrintPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_preview is invalid. Received: " + tag);
        }
        // Single-variant case for activity_print_select.
        case  LAYOUT_ACTIVITYPRINTSELECT: {
          if ("layout/activity_print_select_0".equals(tag)) {
            return new ActivityPrintSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_select is invalid. Received: " + tag);
        }
        // Two-variant case for activity_reading_page.
        case  LAYOUT_ACTIVITYREADINGPAGE: {
          if ("layout/activity_reading_page_0".equals(tag)) {
            return new ActivityReadingPageBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_reading_page_0".equals(tag)) {
            return new ActivityReadingPageBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_page is invalid. Received: " + tag);
        }
        // Single-variant case for activity_reading_time; activity_select_reading_time and
        // item_reading_time_layout each have their own case.
        case  LAYOUT_ACTIVITYREADINGTIME: {
          if ("layout/activity_reading_time_0".equals(tag)) {
            return new ActivityReadingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_time is invalid. Received: " + tag);
        }
        // Single-variant case; item_redemption_code_dialog is the separate item layout.
        case  LAYOUT_ACTIVITYREDEMPTIONCODE: {
          if ("layout/activity_redemption_code_0".equals(tag)) {
            return new ActivityRedemptionCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redemption_code is invalid. Received: " + tag);
        }
        // Single-variant case for activity_register_after_quest.
        case  LAYOUT_ACTIVITYREGISTERAFTERQUEST: {
          if ("layout/activity_register_after_quest_0".equals(tag)) {
            return new ActivityRegisterAfterQuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_after_quest is invalid. Received: " + tag);
        }
        // Single-variant case for activity_register_question_guide.
        case  LAYOUT_ACTIVITYREGISTERQUESTIONGUIDE: {
          if ("layout/activity_register_question_guide_0".equals(tag)) {
            return new ActivityRegisterQuestionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_question_guide is invalid. Received: " + tag);
        }
        // Default only, while the fragment layout with the same step name has two variants.
        case  LAYOUT_ACTIVITYREGISTERSTEP3: {
          if ("layout/activity_register_step3_0".equals(tag)) {
            return new ActivityRegisterStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_step3 is invalid. Received: " + tag);
        }
        // Two-variant case for activity_register_success.
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        // Two-variant case for activity_register_test.
        case  LAYOUT_ACTIVITYREGISTERTEST: {
          if ("layout/activity_register_test_0".equals(tag)) {
            return new ActivityRegisterTestBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_register_test_0".equals(tag)) {
            return new ActivityRegisterTestBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_test is invalid. Received: " + tag);
        }
        // Activity version only; item_report_history is a different resource id with its own case.
        case  LAYOUT_ACTIVITYREPORTHISTORY: {
          if ("layout/activity_report_history_0".equals(tag)) {
            return new ActivityReportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_history is invalid. Received: " + tag);
        }
        // Single-variant case for activity_select_reading_time.
        case  LAYOUT_ACTIVITYSELECTREADINGTIME: {
          if ("layout/activity_select_reading_time_0".equals(tag)) {
            return new ActivitySelectReadingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_reading_time is invalid. Received: " + tag);
        }
        // Single-variant case for activity_single_report.
        case  LAYOUT_ACTIVITYSINGLEREPORT: {
          if ("layout/activity_single_report_0".equals(tag)) {
            return new ActivitySingleReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_report is invalid. Received: " + tag);
        }
        // Single-variant case for activity_splash.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Single-variant case for activity_square_web.
        case  LAYOUT_ACTIVITYSQUAREWEB: {
          if ("layout/activity_square_web_0".equals(tag)) {
            return new ActivitySquareWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_square_web is invalid. Received: " + tag);
        }
        // Single-variant case for activity_training_market.
        case  LAYOUT_ACTIVITYTRAININGMARKET: {
          if ("layout/activity_training_market_0".equals(tag)) {
            return new ActivityTrainingMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_market is invalid. Received: " + tag);
        }
        // Single-variant case for activity_user_report.
        case  LAYOUT_ACTIVITYUSERREPORT: {
          if ("layout/activity_user_report_0".equals(tag)) {
            return new ActivityUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_report is invalid. Received: " + tag);
        }
        // Two-variant case for activity_weekly_share.
        case  LAYOUT_ACTIVITYWEEKLYSHARE: {
          if ("layout/activity_weekly_share_0".equals(tag)) {
            return new ActivityWeeklyShareBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_weekly_share_0".equals(tag)) {
            return new ActivityWeeklyShareBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_share is invalid. Received: " + tag);
        }
        // Last activity_ case; default folder only.
        case  LAYOUT_ACTIVITYWORDSREPORTCONTAINER: {
          if ("layout/activity_words_report_container_0".equals(tag)) {
            return new ActivityWordsReportContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_report_container is invalid. Received: " + tag);
        }
        // Dialog layouts dispatch exactly like activities; this one accepts only
        // "layout/dialog_buy_feedback_0".
        case  LAYOUT_DIALOGBUYFEEDBACK: {
          if ("layout/dialog_buy_feedback_0".equals(tag)) {
            return new DialogBuyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_feedback is invalid. Received: " + tag);
        }
        // Dialog counterpart of activity_dog_coin_detail; the two bindings never mix, because they
        // come from different resource ids.
        case  LAYOUT_DIALOGDOGCOINDETAIL: {
          if ("layout/dialog_dog_coin_detail_0".equals(tag)) {
            return new DialogDogCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_coin_detail is invalid. Received: " + tag);
        }
        // Two-variant dialog; the sw600dp tag yields DialogDogCostumeBuyBindingSw600dpImpl.
        case  LAYOUT_DIALOGDOGCOSTUMEBUY: {
          if ("layout/dialog_dog_costume_buy_0".equals(tag)) {
            return new DialogDogCostumeBuyBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_dog_costume_buy_0".equals(tag)) {
            return new DialogDogCostumeBuyBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_costume_buy is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_dog_feeding_sheet.
        case  LAYOUT_DIALOGDOGFEEDINGSHEET: {
          if ("layout/dialog_dog_feeding_sheet_0".equals(tag)) {
            return new DialogDogFeedingSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_feeding_sheet is invalid. Received: " + tag);
        }
        // Two-variant case for dialog_dog_name_change.
        case  LAYOUT_DIALOGDOGNAMECHANGE: {
          if ("layout/dialog_dog_name_change_0".equals(tag)) {
            return new DialogDogNameChangeBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_dog_name_change_0".equals(tag)) {
            return new DialogDogNameChangeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_name_change is invalid. Received: " + tag);
        }
        // Single-variant case; item_emoticon_bottom_dialog and item_emoticon_page_bottom_dialog
        // are separate item layouts.
        case  LAYOUT_DIALOGEMOTICONBOTTOM: {
          if ("layout/dialog_emoticon_bottom_0".equals(tag)) {
            return new DialogEmoticonBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoticon_bottom is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_invitation_sentence.
        case  LAYOUT_DIALOGINVITATIONSENTENCE: {
          if ("layout/dialog_invitation_sentence_0".equals(tag)) {
            return new DialogInvitationSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitation_sentence is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_recover_record_remind.
        case  LAYOUT_DIALOGRECOVERRECORDREMIND: {
          if ("layout/dialog_recover_record_remind_0".equals(tag)) {
            return new DialogRecoverRecordRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recover_record_remind is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_save_record_remind.
        case  LAYOUT_DIALOGSAVERECORDREMIND: {
          if ("layout/dialog_save_record_remind_0".equals(tag)) {
            return new DialogSaveRecordRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_record_remind is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_square_add_teacher.
        case  LAYOUT_DIALOGSQUAREADDTEACHER: {
          if ("layout/dialog_square_add_teacher_0".equals(tag)) {
            return new DialogSquareAddTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_square_add_teacher is invalid. Received: " + tag);
        }
        // Single-variant case for dialog_square_receive.
        case  LAYOUT_DIALOGSQUARERECEIVE: {
          if ("layout/dialog_square_receive_0".equals(tag)) {
            return new DialogSquareReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_square_receive is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_class_mate.
        case  LAYOUT_FRAGMENTCLASSMATE: {
          if ("layout/fragment_class_mate_0".equals(tag)) {
            return new FragmentClassMateBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_class_mate_0".equals(tag)) {
            return new FragmentClassMateBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_mate is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_community_example.
        case  LAYOUT_FRAGMENTCOMMUNITYEXAMPLE: {
          if ("layout/fragment_community_example_0".equals(tag)) {
            return new FragmentCommunityExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_example is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_daily_report.
        case  LAYOUT_FRAGMENTDAILYREPORT: {
          if ("layout/fragment_daily_report_0".equals(tag)) {
            return new FragmentDailyReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_daily_report_0".equals(tag)) {
            return new FragmentDailyReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_desk_mate.
        case  LAYOUT_FRAGMENTDESKMATE: {
          if ("layout/fragment_desk_mate_0".equals(tag)) {
            return new FragmentDeskMateBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_desk_mate_0".equals(tag)) {
            return new FragmentDeskMateBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desk_mate is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_final_report.
        case  LAYOUT_FRAGMENTFINALREPORT: {
          if ("layout/fragment_final_report_0".equals(tag)) {
            return new FragmentFinalReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_final_report_0".equals(tag)) {
            return new FragmentFinalReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_final_report is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_grow_forecast.
        case  LAYOUT_FRAGMENTGROWFORECAST: {
          if ("layout/fragment_grow_forecast_0".equals(tag)) {
            return new FragmentGrowForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grow_forecast is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_invoiced; fragment_uninvoiced has its own case.
        case  LAYOUT_FRAGMENTINVOICED: {
          if ("layout/fragment_invoiced_0".equals(tag)) {
            return new FragmentInvoicedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoiced is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_new_community.
        case  LAYOUT_FRAGMENTNEWCOMMUNITY: {
          if ("layout/fragment_new_community_0".equals(tag)) {
            return new FragmentNewCommunityBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_new_community_0".equals(tag)) {
            return new FragmentNewCommunityBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_community is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_new_mine.
        case  LAYOUT_FRAGMENTNEWMINE: {
          if ("layout/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_new_read.
        case  LAYOUT_FRAGMENTNEWREAD: {
          if ("layout/fragment_new_read_0".equals(tag)) {
            return new FragmentNewReadBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_new_read_0".equals(tag)) {
            return new FragmentNewReadBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_read is invalid. Received: " + tag);
        }
        // Default only; fragment_register_words_report, without "new", has two variants.
        case  LAYOUT_FRAGMENTNEWREGISTERWORDSREPORT: {
          if ("layout/fragment_new_register_words_report_0".equals(tag)) {
            return new FragmentNewRegisterWordsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_register_words_report is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_new_res.
        case  LAYOUT_FRAGMENTNEWRES: {
          if ("layout/fragment_new_res_0".equals(tag)) {
            return new FragmentNewResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_res is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_register_grade.
        case  LAYOUT_FRAGMENTREGISTERGRADE: {
          if ("layout/fragment_register_grade_0".equals(tag)) {
            return new FragmentRegisterGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_grade is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_register_question_select.
        case  LAYOUT_FRAGMENTREGISTERQUESTIONSELECT: {
          if ("layout/fragment_register_question_select_0".equals(tag)) {
            return new FragmentRegisterQuestionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_question_select is invalid. Received: " + tag);
        }
        // Default only for step 1, while steps 2 and 3 below each accept an sw600dp tag as well.
        case  LAYOUT_FRAGMENTREGISTERSTEP1: {
          if ("layout/fragment_register_step1_0".equals(tag)) {
            return new FragmentRegisterStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step1 is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_register_step2.
        case  LAYOUT_FRAGMENTREGISTERSTEP2: {
          if ("layout/fragment_register_step2_0".equals(tag)) {
            return new FragmentRegisterStep2BindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_step2_0".equals(tag)) {
            return new FragmentRegisterStep2BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step2 is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_register_step3.
        case  LAYOUT_FRAGMENTREGISTERSTEP3: {
          if ("layout/fragment_register_step3_0".equals(tag)) {
            return new FragmentRegisterStep3BindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_step3_0".equals(tag)) {
            return new FragmentRegisterStep3BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step3 is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_register_words_report.
        case  LAYOUT_FRAGMENTREGISTERWORDSREPORT: {
          if ("layout/fragment_register_words_report_0".equals(tag)) {
            return new FragmentRegisterWordsReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_words_report_0".equals(tag)) {
            return new FragmentRegisterWordsReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_words_report is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_uninvoiced.
        case  LAYOUT_FRAGMENTUNINVOICED: {
          if ("layout/fragment_uninvoiced_0".equals(tag)) {
            return new FragmentUninvoicedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uninvoiced is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_weekly_exchange.
        case  LAYOUT_FRAGMENTWEEKLYEXCHANGE: {
          if ("layout/fragment_weekly_exchange_0".equals(tag)) {
            return new FragmentWeeklyExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_exchange is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_weekly_poster.
        case  LAYOUT_FRAGMENTWEEKLYPOSTER: {
          if ("layout/fragment_weekly_poster_0".equals(tag)) {
            return new FragmentWeeklyPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_poster is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_weekly_report.
        case  LAYOUT_FRAGMENTWEEKLYREPORT: {
          if ("layout/fragment_weekly_report_0".equals(tag)) {
            return new FragmentWeeklyReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_weekly_report_0".equals(tag)) {
            return new FragmentWeeklyReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_report is invalid. Received: " + tag);
        }
        // Two-variant case for fragment_weekly_upload.
        case  LAYOUT_FRAGMENTWEEKLYUPLOAD: {
          if ("layout/fragment_weekly_upload_0".equals(tag)) {
            return new FragmentWeeklyUploadBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_weekly_upload_0".equals(tag)) {
            return new FragmentWeeklyUploadBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_upload is invalid. Received: " + tag);
        }
        // Single-variant case for fragment_words_report.
        case  LAYOUT_FRAGMENTWORDSREPORT: {
          if ("layout/fragment_words_report_0".equals(tag)) {
            return new FragmentWordsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words_report is invalid. Received: " + tag);
        }
        // Last fragment_ case, default folder only.
        case  LAYOUT_FRAGMENTWORDSTESTREPORT: {
          if ("layout/fragment_words_test_report_0".equals(tag)) {
            return new FragmentWordsTestReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words_test_report is invalid. Received: " + tag);
        }
        // Two-variant case for the include_class_apply_widget layout.
        case  LAYOUT_INCLUDECLASSAPPLYWIDGET: {
          if ("layout/include_class_apply_widget_0".equals(tag)) {
            return new IncludeClassApplyWidgetBindingImpl(component, view);
          }
          if ("layout-sw600dp/include_class_apply_widget_0".equals(tag)) {
            return new IncludeClassApplyWidgetBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_class_apply_widget is invalid. Received: " + tag);
        }
        // Single-variant case for include_kindergarten_info.
        case  LAYOUT_INCLUDEKINDERGARTENINFO: {
          if ("layout/include_kindergarten_info_0".equals(tag)) {
            return new IncludeKindergartenInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_kindergarten_info is invalid. Received: " + tag);
        }
        // Single-variant case for include_kindergarten_login.
        case  LAYOUT_INCLUDEKINDERGARTENLOGIN: {
          if ("layout/include_kindergarten_login_0".equals(tag)) {
            return new IncludeKindergartenLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_kindergarten_login is invalid. Received: " + tag);
        }
        // Single-variant case for item_ai_book_select.
        case  LAYOUT_ITEMAIBOOKSELECT: {
          if ("layout/item_ai_book_select_0".equals(tag)) {
            return new ItemAiBookSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_book_select is invalid. Received: " + tag);
        }
        // Single-variant case for item_badge_icon.
        case  LAYOUT_ITEMBADGEICON: {
          if ("layout/item_badge_icon_0".equals(tag)) {
            return new ItemBadgeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_badge_icon is invalid. Received: " + tag);
        }
        // Item counterpart of dialog_buy_feedback, under a separate id and class.
        case  LAYOUT_ITEMBUYFEEDBACK: {
          if ("layout/item_buy_feedback_0".equals(tag)) {
            return new ItemBuyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_feedback is invalid. Received: " + tag);
        }
        // Single-variant case for item_check_in_day.
        case  LAYOUT_ITEMCHECKINDAY: {
          if ("layout/item_check_in_day_0".equals(tag)) {
            return new ItemCheckInDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_day is invalid. Received: " + tag);
        }
        // Single-variant case for item_comm_user_list.
        case  LAYOUT_ITEMCOMMUSERLIST: {
          if ("layout/item_comm_user_list_0".equals(tag)) {
            return new ItemCommUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_user_list is invalid. Received: " + tag);
        }
        // Two-variant case for item_community_comm_layout.
        case  LAYOUT_ITEMCOMMUNITYCOMMLAYOUT: {
          if ("layout/item_community_comm_layout_0".equals(tag)) {
            return new ItemCommunityCommLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_community_comm_layout_0".equals(tag)) {
            return new ItemCommunityCommLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_comm_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_community_follow_list.
        case  LAYOUT_ITEMCOMMUNITYFOLLOWLIST: {
          if ("layout/item_community_follow_list_0".equals(tag)) {
            return new ItemCommunityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_follow_list is invalid. Received: " + tag);
        }
        // Two-variant case; item_grow_stars_layout is a separate layout that also has two
        // variants.
        case  LAYOUT_ITEMCOMMUNITYGROWSTARS: {
          if ("layout/item_community_grow_stars_0".equals(tag)) {
            return new ItemCommunityGrowStarsBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_community_grow_stars_0".equals(tag)) {
            return new ItemCommunityGrowStarsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_grow_stars is invalid. Received: " + tag);
        }
        // Single-variant case for item_community_may_know.
        case  LAYOUT_ITEMCOMMUNITYMAYKNOW: {
          if ("layout/item_community_may_know_0".equals(tag)) {
            return new ItemCommunityMayKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_may_know is invalid. Received: " + tag);
        }
        // Single-variant case; the tag must spell item_commutity_like exactly as written.
        case  LAYOUT_ITEMCOMMUTITYLIKE: {
          if ("layout/item_commutity_like_0".equals(tag)) {
            return new ItemCommutityLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commutity_like is invalid. Received: " + tag);
        }
        // Single-variant case for item_coupon.
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        // Single-variant case for item_dm_home_page_content.
        case  LAYOUT_ITEMDMHOMEPAGECONTENT: {
          if ("layout/item_dm_home_page_content_0".equals(tag)) {
            return new ItemDmHomePageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dm_home_page_content is invalid. Received: " + tag);
        }
        // Single-variant case for item_dm_home_page_title.
        case  LAYOUT_ITEMDMHOMEPAGETITLE: {
          if ("layout/item_dm_home_page_title_0".equals(tag)) {
            return new ItemDmHomePageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dm_home_page_title is invalid. Received: " + tag);
        }
        // Single-variant case for item_dog_costume.
        case  LAYOUT_ITEMDOGCOSTUME: {
          if ("layout/item_dog_costume_0".equals(tag)) {
            return new ItemDogCostumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dog_costume is invalid. Received: " + tag);
        }
        // Two-variant case for item_dog_show_layout.
        case  LAYOUT_ITEMDOGSHOWLAYOUT: {
          if ("layout/item_dog_show_layout_0".equals(tag)) {
            return new ItemDogShowLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_dog_show_layout_0".equals(tag)) {
            return new ItemDogShowLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dog_show_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_emoticon_bottom_dialog.
        case  LAYOUT_ITEMEMOTICONBOTTOMDIALOG: {
          if ("layout/item_emoticon_bottom_dialog_0".equals(tag)) {
            return new ItemEmoticonBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_bottom_dialog is invalid. Received: " + tag);
        }
        // Single-variant case for item_emoticon_page_bottom_dialog.
        case  LAYOUT_ITEMEMOTICONPAGEBOTTOMDIALOG: {
          if ("layout/item_emoticon_page_bottom_dialog_0".equals(tag)) {
            return new ItemEmoticonPageBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_page_bottom_dialog is invalid. Received: " + tag);
        }
        // Two-variant case for item_goods_detail.
        case  LAYOUT_ITEMGOODSDETAIL: {
          if ("layout/item_goods_detail_0".equals(tag)) {
            return new ItemGoodsDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_goods_detail_0".equals(tag)) {
            return new ItemGoodsDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail is invalid. Received: " + tag);
        }
        // Single-variant case for item_goods_type.
        case  LAYOUT_ITEMGOODSTYPE: {
          if ("layout/item_goods_type_0".equals(tag)) {
            return new ItemGoodsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_type is invalid. Received: " + tag);
        }
        // Two-variant case for item_grade_select.
        case  LAYOUT_ITEMGRADESELECT: {
          if ("layout/item_grade_select_0".equals(tag)) {
            return new ItemGradeSelectBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_grade_select_0".equals(tag)) {
            return new ItemGradeSelectBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_select is invalid. Received: " + tag);
        }
        // Two-variant case for item_grow_stars_layout.
        case  LAYOUT_ITEMGROWSTARSLAYOUT: {
          if ("layout/item_grow_stars_layout_0".equals(tag)) {
            return new ItemGrowStarsLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_grow_stars_layout_0".equals(tag)) {
            return new ItemGrowStarsLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grow_stars_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_holo_data_layout.
        case  LAYOUT_ITEMHOLODATALAYOUT: {
          if ("layout/item_holo_data_layout_0".equals(tag)) {
            return new ItemHoloDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_holo_data_layout is invalid. Received: " + tag);
        }
        // Single-variant case; the tag must spell item_invate_wait exactly as written.
        case  LAYOUT_ITEMINVATEWAIT: {
          if ("layout/item_invate_wait_0".equals(tag)) {
            return new ItemInvateWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invate_wait is invalid. Received: " + tag);
        }
        // Matches only "layout/item_invite_gift_0"; because the comparison is exact,
        // "layout/item_invite_gift2_0" cannot match here and has its own case.
        case  LAYOUT_ITEMINVITEGIFT: {
          if ("layout/item_invite_gift_0".equals(tag)) {
            return new ItemInviteGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_gift is invalid. Received: " + tag);
        }
        // Single-variant case for item_invite_gift2.
        case  LAYOUT_ITEMINVITEGIFT2: {
          if ("layout/item_invite_gift2_0".equals(tag)) {
            return new ItemInviteGift2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_gift2 is invalid. Received: " + tag);
        }
        // Single-variant case for item_invite_with_gift_banner.
        case  LAYOUT_ITEMINVITEWITHGIFTBANNER: {
          if ("layout/item_invite_with_gift_banner_0".equals(tag)) {
            return new ItemInviteWithGiftBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_with_gift_banner is invalid. Received: " + tag);
        }
        // Two-variant case for item_invoice_layout.
        case  LAYOUT_ITEMINVOICELAYOUT: {
          if ("layout/item_invoice_layout_0".equals(tag)) {
            return new ItemInvoiceLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_invoice_layout_0".equals(tag)) {
            return new ItemInvoiceLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_kindergarten_device.
        case  LAYOUT_ITEMKINDERGARTENDEVICE: {
          if ("layout/item_kindergarten_device_0".equals(tag)) {
            return new ItemKindergartenDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kindergarten_device is invalid. Received: " + tag);
        }
        // Two-variant case for item_medal_list.
        case  LAYOUT_ITEMMEDALLIST: {
          if ("layout/item_medal_list_0".equals(tag)) {
            return new ItemMedalListBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_medal_list_0".equals(tag)) {
            return new ItemMedalListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_list is invalid. Received: " + tag);
        }
        // Two-variant case for item_medal_type_item; item_medal_type_list below has only the
        // default.
        case  LAYOUT_ITEMMEDALTYPEITEM: {
          if ("layout/item_medal_type_item_0".equals(tag)) {
            return new ItemMedalTypeItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_medal_type_item_0".equals(tag)) {
            return new ItemMedalTypeItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_type_item is invalid. Received: " + tag);
        }
        // Single-variant case for item_medal_type_list.
        case  LAYOUT_ITEMMEDALTYPELIST: {
          if ("layout/item_medal_type_list_0".equals(tag)) {
            return new ItemMedalTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_type_list is invalid. Received: " + tag);
        }
        // Single-variant case for item_message_history.
        case  LAYOUT_ITEMMESSAGEHISTORY: {
          if ("layout/item_message_history_0".equals(tag)) {
            return new ItemMessageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_history is invalid. Received: " + tag);
        }
        // Incoming and outgoing chat rows are separate resource ids, so each case builds only its
        // own binding class.
        case  LAYOUT_ITEMMESSAGELISTCHATINCOMING: {
          if ("layout/item_message_list_chat_incoming_0".equals(tag)) {
            return new ItemMessageListChatIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list_chat_incoming is invalid. Received: " + tag);
        }
        // Single-variant case for item_message_list_chat_outgoing.
        case  LAYOUT_ITEMMESSAGELISTCHATOUTGOING: {
          if ("layout/item_message_list_chat_outgoing_0".equals(tag)) {
            return new ItemMessageListChatOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list_chat_outgoing is invalid. Received: " + tag);
        }
        // Single-variant case for item_model_progress_layout.
        case  LAYOUT_ITEMMODELPROGRESSLAYOUT: {
          if ("layout/item_model_progress_layout_0".equals(tag)) {
            return new ItemModelProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_progress_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_more_v2.
        case  LAYOUT_ITEMMOREV2: {
          if ("layout/item_more_v2_0".equals(tag)) {
            return new ItemMoreV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_v2 is invalid. Received: " + tag);
        }
        // Single-variant case for item_new_dog_task_layout.
        case  LAYOUT_ITEMNEWDOGTASKLAYOUT: {
          if ("layout/item_new_dog_task_layout_0".equals(tag)) {
            return new ItemNewDogTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_dog_task_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_new_word.
        case  LAYOUT_ITEMNEWWORD: {
          if ("layout/item_new_word_0".equals(tag)) {
            return new ItemNewWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_word is invalid. Received: " + tag);
        }
        // Item counterpart of activity_order, with its own constant and class.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Single-variant case for item_parent_share_item.
        case  LAYOUT_ITEMPARENTSHAREITEM: {
          if ("layout/item_parent_share_item_0".equals(tag)) {
            return new ItemParentShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_share_item is invalid. Received: " + tag);
        }
        // Two-variant case for item_print_category.
        case  LAYOUT_ITEMPRINTCATEGORY: {
          if ("layout/item_print_category_0".equals(tag)) {
            return new ItemPrintCategoryBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_print_category_0".equals(tag)) {
            return new ItemPrintCategoryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_category is invalid. Received: " + tag);
        }
        // Two-variant case for item_print_material.
        case  LAYOUT_ITEMPRINTMATERIAL: {
          if ("layout/item_print_material_0".equals(tag)) {
            return new ItemPrintMaterialBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_print_material_0".equals(tag)) {
            return new ItemPrintMaterialBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_material is invalid. Received: " + tag);
        }
        // Single-variant case for item_print_preview_page.
        case  LAYOUT_ITEMPRINTPREVIEWPAGE: {
          if ("layout/item_print_preview_page_0".equals(tag)) {
            return new ItemPrintPreviewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_preview_page is invalid. Received: " + tag);
        }
        // Single-variant case for item_read_book.
        case  LAYOUT_ITEMREADBOOK: {
          if ("layout/item_read_book_0".equals(tag)) {
            return new ItemReadBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_book is invalid. Received: " + tag);
        }
        // Single-variant case for item_read_performance.
        case  LAYOUT_ITEMREADPERFORMANCE: {
          if ("layout/item_read_performance_0".equals(tag)) {
            return new ItemReadPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_performance is invalid. Received: " + tag);
        }
        // Single-variant case for item_read_remind_cycle.
        case  LAYOUT_ITEMREADREMINDCYCLE: {
          if ("layout/item_read_remind_cycle_0".equals(tag)) {
            return new ItemReadRemindCycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_remind_cycle is invalid. Received: " + tag);
        }
        // The case label is 2301, the one out-of-sequence constant; a switch on int accepts any
        // distinct label, so it dispatches like every other case.
        case  LAYOUT_ITEMREMINDDAY: {
          if ("layout/item_remind_day_0".equals(tag)) {
            return new ItemRemindDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remind_day is invalid. Received: " + tag);
        }
        // Single-variant case for item_read_task.
        case  LAYOUT_ITEMREADTASK: {
          if ("layout/item_read_task_0".equals(tag)) {
            return new ItemReadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_task is invalid. Received: " + tag);
        }
        // Two-variant case for item_reading_time_layout.
        case  LAYOUT_ITEMREADINGTIMELAYOUT: {
          if ("layout/item_reading_time_layout_0".equals(tag)) {
            return new ItemReadingTimeLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_reading_time_layout_0".equals(tag)) {
            return new ItemReadingTimeLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_time_layout is invalid. Received: " + tag);
        }
        // Single-variant case for item_record_work_simple.
        case  LAYOUT_ITEMRECORDWORKSIMPLE: {
          if ("layout/item_record_work_simple_0".equals(tag)) {
            return new ItemRecordWorkSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_work_simple is invalid. Received: " + tag);
        }
        // Single-variant case for item_redemption_code_dialog.
        case  LAYOUT_ITEMREDEMPTIONCODEDIALOG: {
          if ("layout/item_redemption_code_dialog_0".equals(tag)) {
            return new ItemRedemptionCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_redemption_code_dialog is invalid. Received: " + tag);
        }
        // Single-variant case for item_register_question_option.
        case  LAYOUT_ITEMREGISTERQUESTIONOPTION: {
          if ("layout/item_register_question_option_0".equals(tag)) {
            return new ItemRegisterQuestionOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_question_option is invalid. Received: " + tag);
        }
        // Single-variant case; the tag must spell item_replaceholder exactly as written.
        case  LAYOUT_ITEMREPLACEHOLDER: {
          if ("layout/item_replaceholder_0".equals(tag)) {
            return new ItemReplaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_replaceholder is invalid. Received: " + tag);
        }
        // Item counterpart of activity_report_history.
        case  LAYOUT_ITEMREPORTHISTORY: {
          if ("layout/item_report_history_0".equals(tag)) {
            return new ItemReportHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_history is invalid. Received: " + tag);
        }
        // Last item_ case; default folder only.
        case  LAYOUT_ITEMSQUAREACTIVITYV2: {
          if ("layout/item_square_activity_v2_0".equals(tag)) {
            return new ItemSquareActivityV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_square_activity_v2 is invalid. Received: " + tag);
        }
        // Two-variant case for jz_layout_std_guide_video.
        case  LAYOUT_JZLAYOUTSTDGUIDEVIDEO: {
          if ("layout/jz_layout_std_guide_video_0".equals(tag)) {
            return new JzLayoutStdGuideVideoBindingImpl(component, view);
          }
          if ("layout-sw600dp/jz_layout_std_guide_video_0".equals(tag)) {
            return new JzLayoutStdGuideVideoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jz_layout_std_guide_video is invalid. Received: " + tag);
        }
        // Two-variant case for layout_class_mate_apply_item.
        case  LAYOUT_LAYOUTCLASSMATEAPPLYITEM: {
          if ("layout/layout_class_mate_apply_item_0".equals(tag)) {
            return new LayoutClassMateApplyItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_class_mate_apply_item_0".equals(tag)) {
            return new LayoutClassMateApplyItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_mate_apply_item is invalid. Received: " + tag);
        }
        // Single-variant case; unlike layout_class_mate_apply_item, it has no sw600dp branch.
        case  LAYOUT_LAYOUTCLASSMATEMYAPPLYITEM: {
          if ("layout/layout_class_mate_my_apply_item_0".equals(tag)) {
            return new LayoutClassMateMyApplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_mate_my_apply_item is invalid. Received: " + tag);
        }
        // Two-variant case for layout_class_read_item.
        case  LAYOUT_LAYOUTCLASSREADITEM: {
          if ("layout/layout_class_read_item_0".equals(tag)) {
            return new LayoutClassReadItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_class_read_item_0".equals(tag)) {
            return new LayoutClassReadItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_read_item is invalid. Received: " + tag);
        }
        // Two-variant case for layout_class_roster_item.
        case  LAYOUT_LAYOUTCLASSROSTERITEM: {
          if ("layout/layout_class_roster_item_0".equals(tag)) {
            return new LayoutClassRosterItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_class_roster_item_0".equals(tag)) {
            return new LayoutClassRosterItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_roster_item is invalid. Received: " + tag);
        }
        // Single-variant case for layout_comm_like_bottom.
        case  LAYOUT_LAYOUTCOMMLIKEBOTTOM: {
          if ("layout/layout_comm_like_bottom_0".equals(tag)) {
            return new LayoutCommLikeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comm_like_bottom is invalid. Received: " + tag);
        }
        // Single-variant case for layout_common_title.
        case  LAYOUT_LAYOUTCOMMONTITLE: {
          if ("layout/layout_common_title_0".equals(tag)) {
            return new LayoutCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title is invalid. Received: " + tag);
        }
        // Single-variant case for layout_dog_theme_scene.
        case  LAYOUT_LAYOUTDOGTHEMESCENE: {
          if ("layout/layout_dog_theme_scene_0".equals(tag)) {
            return new LayoutDogThemeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dog_theme_scene is invalid. Received: " + tag);
        }
        // Single-variant case for layout_medal_share_poster.
        case  LAYOUT_LAYOUTMEDALSHAREPOSTER: {
          if ("layout/layout_medal_share_poster_0".equals(tag)) {
            return new LayoutMedalSharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_medal_share_poster is invalid. Received: " + tag);
        }
        // Default only, while the older-named layout_regist_word_content_with_target has both
        // variants.
        case  LAYOUT_LAYOUTNEWREGISTWORDCONTENTWITHTARGET: {
          if ("layout/layout_new_regist_word_content_with_target_0".equals(tag)) {
            return new LayoutNewRegistWordContentWithTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_regist_word_content_with_target is invalid. Received: " + tag);
        }
        // Two-variant case for layout_new_regist_word_top.
        case  LAYOUT_LAYOUTNEWREGISTWORDTOP: {
          if ("layout/layout_new_regist_word_top_0".equals(tag)) {
            return new LayoutNewRegistWordTopBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_new_regist_word_top_0".equals(tag)) {
            return new LayoutNewRegistWordTopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_regist_word_top is invalid. Received: " + tag);
        }
        // Two-variant case for layout_oneclick_custom.
        case  LAYOUT_LAYOUTONECLICKCUSTOM: {
          if ("layout/layout_oneclick_custom_0".equals(tag)) {
            return new LayoutOneclickCustomBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_oneclick_custom_0".equals(tag)) {
            return new LayoutOneclickCustomBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_oneclick_custom is invalid. Received: " + tag);
        }
        // Exact comparison keeps "layout/layout_regist_word_content_0" from being confused with
        // the with_target tag, which shares that text as a prefix.
        case  LAYOUT_LAYOUTREGISTWORDCONTENT: {
          if ("layout/layout_regist_word_content_0".equals(tag)) {
            return new LayoutRegistWordContentBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_content_0".equals(tag)) {
            return new LayoutRegistWordContentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_content is invalid. Received: " + tag);
        }
        // Two-variant case for layout_regist_word_content_with_target.
        case  LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET: {
          if ("layout/layout_regist_word_content_with_target_0".equals(tag)) {
            return new LayoutRegistWordContentWithTargetBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_content_with_target_0".equals(tag)) {
            return new LayoutRegistWordContentWithTargetBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_content_with_target is invalid. Received: " + tag);
        }
        // Two-variant case for layout_regist_word_top.
        case  LAYOUT_LAYOUTREGISTWORDTOP: {
          if ("layout/layout_regist_word_top_0".equals(tag)) {
            return new LayoutRegistWordTopBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_top_0".equals(tag)) {
            return new LayoutRegistWordTopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_top is invalid. Received: " + tag);
        }
        // The only case in this method that wraps the single root in a one-element View array,
        // because these binding classes are built from an array of roots.
        case  LAYOUT_LAYOUTREPORTFINISH1: {
          if ("layout/layout_report_finish_1_0".equals(tag)) {
            // Same constructor that the View[] overload calls, so both entry points yield the same
            // binding type for this tag.
            return new LayoutReportFinish1BindingImpl(component, new View[] {view});
          }
          if ("layout-sw600dp/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingSw600dpImpl(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for layout_report_finish_1 is invalid. Received: " + tag);
        }
        // Single-variant case that takes a plain View, unlike layout_report_finish_1.
        case  LAYOUT_LAYOUTREPORTFINISH2: {
          if ("layout/layout_report_finish_2_0".equals(tag)) {
            return new LayoutReportFinish2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_finish_2 is invalid. Received: " + tag);
        }
        // Single-variant case for layout_report_finish_3.
        case  LAYOUT_LAYOUTREPORTFINISH3: {
          if ("layout/layout_report_finish_3_0".equals(tag)) {
            return new LayoutReportFinish3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_finish_3 is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_award_comm.
        case  LAYOUT_LAYOUTSHAREAWARDCOMM: {
          if ("layout/layout_share_award_comm_0".equals(tag)) {
            return new LayoutShareAwardCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_award_comm is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_grow_curve_comm.
        case  LAYOUT_LAYOUTSHAREGROWCURVECOMM: {
          if ("layout/layout_share_grow_curve_comm_0".equals(tag)) {
            return new LayoutShareGrowCurveCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_grow_curve_comm is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_grow_record_comm.
        case  LAYOUT_LAYOUTSHAREGROWRECORDCOMM: {
          if ("layout/layout_share_grow_record_comm_0".equals(tag)) {
            return new LayoutShareGrowRecordCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_grow_record_comm is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_medal_comm; it is separate from
        // layout_medal_share_poster.
        case  LAYOUT_LAYOUTSHAREMEDALCOMM: {
          if ("layout/layout_share_medal_comm_0".equals(tag)) {
            return new LayoutShareMedalCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_medal_comm is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_reading_achievement_comm.
        case  LAYOUT_LAYOUTSHAREREADINGACHIEVEMENTCOMM: {
          if ("layout/layout_share_reading_achievement_comm_0".equals(tag)) {
            return new LayoutShareReadingAchievementCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_reading_achievement_comm is invalid. Received: " + tag);
        }
        // Single-variant case for layout_share_word_test_comm.
        case  LAYOUT_LAYOUTSHAREWORDTESTCOMM: {
          if ("layout/layout_share_word_test_comm_0".equals(tag)) {
            return new LayoutShareWordTestCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_word_test_comm is invalid. Received: " + tag);
        }
        // Last case; two variants of layout_square_fragment.
        case  LAYOUT_LAYOUTSQUAREFRAGMENT: {
          if ("layout/layout_square_fragment_0".equals(tag)) {
            return new LayoutSquareFragmentBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_square_fragment_0".equals(tag)) {
            return new LayoutSquareFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_square_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP, because every mapped case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root entry point. It accepts an array of root views and reads the tag from the first;
   * only layout_report_finish_1 is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-constant lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unmapped ids return null without the first view's tag being read.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted; the tags on the other roots in the array are not
      // checked.
      final Object tag = views[0].getTag();
      // The null-tag check comes before the switch, so for example activity_splash called through
      // this overload with an untagged first view throws, whereas a tagged one returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Holds a single case; every other mapped layout falls through to the null return below.
      switch(localizedLayoutId) {
        // Accepts both folder variants and passes the whole views array to the binding
        // constructor.
        case  LAYOUT_LAYOUTREPORTFINISH1: {
          if ("layout/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingImpl(component, views);
          }
          if ("layout-sw600dp/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingSw600dpImpl(component, views);
          }
          // Thrown when the first view's tag names neither layout_report_finish_1 variant.
          throw new IllegalArgumentException("The tag for layout_report_finish_1 is invalid. Received: " + tag);
        }
      }
    }
    // Covers mapped layouts with no multi-root binding as well as ids from other modules.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Example:
   * "layout-sw600dp/activity_class_main_0" and "layout/activity_class_main_0" both give
   * R.layout.activity_class_main; an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map is touched, even though a HashMap would also accept a null
    // key.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its static initializer, so the tag map is
    // built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, because a missing key returns null and unboxing null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup from a BR id to its property name. Example: 5 gives "m" and 8 gives "vm"; ids
   * outside 0 to 8 are not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so unknown ids come back as null rather than
    // as an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules so the runtime can look up layouts this class does not
   * know. A new list and new mapper instances are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data-binding library's own base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining three entries are mappers generated for other modules' layouts; this class has
    // no way to build their bindings.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.lorrarex.lib_wenchang.DataBinderMapperImpl());
    result.add(new com.pelralia.knowledge.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for BR-id-to-name pairs; Java initializes it on first access, so the table is
   * filled the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity of nine matches the nine BR ids stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Each pair must mirror the BR field with the same value; a BR id added without a matching
      // put here makes convertBrIdToString return null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "classInfo");
      sKeys.put(3, "dmState");
      sKeys.put(4, "isFlowerType");
      // Stores the one-letter property name as it appears in BR.
      sKeys.put(5, "m");
      sKeys.put(6, "titleName");
      sKeys.put(7, "viewModel");
      // Last BR id in this module.
      sKeys.put(8, "vm");
    }
  }

  /**
   * Nested holder for tag-to-resource-id pairs, initialized lazily on first access by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares; values are R.layout ids. A tag
     * missing here makes getLayoutId return 0 even if the switch would accept it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(237);

    static {
      // Each single-variant layout contributes one key, its default-folder tag.
      sKeys.put("layout/activity_account_safety_0", com.pelralia.melmenex.R.layout.activity_account_safety);
      sKeys.put("layout/activity_bind_phone_0", com.pelralia.melmenex.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_class_apply_0", com.pelralia.melmenex.R.layout.activity_class_apply);
      sKeys.put("layout/activity_class_main_0", com.pelralia.melmenex.R.layout.activity_class_main);
      // Sw600dp tags map to the same resource id as their default tag, so getLayoutId loses the
      // variant, and getDataBinder later recovers it by re-reading the tag.
      sKeys.put("layout-sw600dp/activity_class_main_0", com.pelralia.melmenex.R.layout.activity_class_main);
      sKeys.put("layout/activity_class_roster_0", com.pelralia.melmenex.R.layout.activity_class_roster);
      sKeys.put("layout/activity_community_follow_0", com.pelralia.melmenex.R.layout.activity_community_follow);
      sKeys.put("layout/activity_community_search_0", com.pelralia.melmenex.R.layout.activity_community_search);
      // Second key for activity_community_search, pointing at the same id as the default key
      // above.
      sKeys.put("layout-sw600dp/activity_community_search_0", com.pelralia.melmenex.R.layout.activity_community_search);
      sKeys.put("layout/activity_dm_history_chat_0", com.pelralia.melmenex.R.layout.activity_dm_history_chat);
      sKeys.put("layout/activity_dog_ai_chat_0", com.pelralia.melmenex.R.layout.activity_dog_ai_chat);
      sKeys.put("layout-sw600dp/activity_dog_ai_chat_0", com.pelralia.melmenex.R.layout.activity_dog_ai_chat);
      sKeys.put("layout/activity_dog_coin_detail_0", com.pelralia.melmenex.R.layout.activity_dog_coin_detail);
      sKeys.put("layout/activity_dog_develop_0", com.pelralia.melmenex.R.layout.activity_dog_develop);
      sKeys.put("layout-sw600dp/activity_dog_develop_0", com.pelralia.melmenex.R.layout.activity_dog_develop);
      sKeys.put("layout/activity_dog_grow_0", com.pelralia.melmenex.R.layout.activity_dog_grow);
      sKeys.put("layout/activity_dog_scene_0", com.pelralia.melmenex.R.layout.activity_dog_scene);
      sKeys.put("layout-sw600dp/activity_dog_scene_0", com.pelralia.melmenex.R.layout.activity_dog_scene);
      sKeys.put("layout/activity_face_verify_0", com.pelralia.melmenex.R.layout.activity_face_verify);
      sKeys.put("layout/activity_grow_record_0", com.pelralia.melmenex.R.layout.activity_grow_record);
      sKeys.put("layout/activity_guide_video_0", com.pelralia.melmenex.R.layout.activity_guide_video);
      sKeys.put("layout/activity_handwriting_webview_0", com.pelralia.melmenex.R.layout.activity_handwriting_webview);
      sKeys.put("layout/activity_idcard_bind_0", com.pelralia.melmenex.R.layout.activity_idcard_bind);
      sKeys.put("layout/activity_invite_history_0", com.pelralia.melmenex.R.layout.activity_invite_history);
      sKeys.put("layout-sw600dp/activity_invite_history_0", com.pelralia.melmenex.R.layout.activity_invite_history);
      sKeys.put("layout/activity_invite_with_gift_rule_0", com.pelralia.melmenex.R.layout.activity_invite_with_gift_rule);
      sKeys.put("layout/activity_invoice_list_0", com.pelralia.melmenex.R.layout.activity_invoice_list);
      sKeys.put("layout/activity_kindergarden_login_0", com.pelralia.melmenex.R.layout.activity_kindergarden_login);
      sKeys.put("layout/activity_kindergarten_bind_0", com.pelralia.melmenex.R.layout.activity_kindergarten_bind);
      sKeys.put("layout/activity_medal_detail_0", com.pelralia.melmenex.R.layout.activity_medal_detail);
      sKeys.put("layout-sw600dp/activity_medal_detail_0", com.pelralia.melmenex.R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_list_0", com.pelralia.melmenex.R.layout.activity_medal_list);
      sKeys.put("layout-sw600dp/activity_medal_list_0", com.pelralia.melmenex.R.layout.activity_medal_list);
      sKeys.put("layout/activity_medal_main_0", com.pelralia.melmenex.R.layout.activity_medal_main);
      sKeys.put("layout/activity_new_invite_my_award_0", com.pelralia.melmenex.R.layout.activity_new_invite_my_award);
      sKeys.put("layout-sw600dp/activity_new_invite_my_award_0", com.pelralia.melmenex.R.layout.activity_new_invite_my_award);
      sKeys.put("layout/activity_new_invite_with_gift_0", com.pelralia.melmenex.R.layout.activity_new_invite_with_gift);
      sKeys.put("layout-sw600dp/activity_new_invite_with_gift_0", com.pelralia.melmenex.R.layout.activity_new_invite_with_gift);
      sKeys.put("layout/activity_new_login_index_0", com.pelralia.melmenex.R.layout.activity_new_login_index);
      sKeys.put("layout/activity_new_login_phone_0", com.pelralia.melmenex.R.layout.activity_new_login_phone);
      sKeys.put("layout-sw600dp/activity_new_login_phone_0", com.pelralia.melmenex.R.layout.activity_new_login_phone);
      sKeys.put("layout/activity_new_main_0", com.pelralia.melmenex.R.layout.activity_new_main);
      sKeys.put("layout/activity_new_register_0", com.pelralia.melmenex.R.layout.activity_new_register);
      sKeys.put("layout/activity_new_training_market_0", com.pelralia.melmenex.R.layout.activity_new_training_market);
      sKeys.put("layout-sw600dp/activity_new_training_market_0", com.pelralia.melmenex.R.layout.activity_new_training_market);
      sKeys.put("layout/activity_new_words_report_0", com.pelralia.melmenex.R.layout.activity_new_words_report);
      sKeys.put("layout-sw600dp/activity_new_words_report_0", com.pelralia.melmenex.R.layout.activity_new_words_report);
      sKeys.put("layout/activity_order_0", com.pelralia.melmenex.R.layout.activity_order);
      sKeys.put("layout/activity_parent_control_0", com.pelralia.melmenex.R.layout.activity_parent_control);
      sKeys.put("layout-sw600dp/activity_parent_control_0", com.pelralia.melmenex.R.layout.activity_parent_control);
      sKeys.put("layout/activity_parent_share_0", com.pelralia.melmenex.R.layout.activity_parent_share);
      sKeys.put("layout/activity_pdf_preview_0", com.pelralia.melmenex.R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_pdf_test_0", com.pelralia.melmenex.R.layout.activity_pdf_test);
      sKeys.put("layout/activity_picture_type_0", com.pelralia.melmenex.R.layout.activity_picture_type);
      sKeys.put("layout/activity_poster_crop_0", com.pelralia.melmenex.R.layout.activity_poster_crop);
      sKeys.put("layout/activity_poster_make_0", com.pelralia.melmenex.R.layout.activity_poster_make);
      sKeys.put("layout-sw600dp/activity_poster_make_0", com.pelralia.melmenex.R.layout.activity_poster_make);
      sKeys.put("layout/activity_print_material_0", com.pelralia.melmenex.R.layout.activity_print_material);
      sKeys.put("layout/activity_print_preview_0", com.pelralia.melmenex.R.layout.activity_print_preview);
      sKeys.put("layout/activity_print_select_0", com.pelralia.melmenex.R.layout.activity_print_select);
      sKeys.put("layout/activity_reading_page_0", com.pelralia.melmenex.R.layout.activity_reading_page);
      sKeys.put("layout-sw600dp/activity_reading_page_0", com.pelralia.melmenex.R.layout.activity_reading_page);
      sKeys.put("layout/activity_reading_time_0", com.pelralia.melmenex.R.layout.activity_reading_time);
      sKeys.put("layout/activity_redemption_code_0", com.pelralia.melmenex.R.layout.activity_redemption_code);
      sKeys.put("layout/activity_register_after_quest_0", com.pelralia.melmenex.R.layout.activity_register_after_quest);
      sKeys.put("layout/activity_register_question_guide_0", com.pelralia.melmenex.R.layout.activity_register_question_guide);
      // The activity step-3 layout has only this default key, while fragment_register_step3 below
      // has two.
      sKeys.put("layout/activity_register_step3_0", com.pelralia.melmenex.R.layout.activity_register_step3);
      sKeys.put("layout/activity_register_success_0", com.pelralia.melmenex.R.layout.activity_register_success);
      sKeys.put("layout-sw600dp/activity_register_success_0", com.pelralia.melmenex.R.layout.activity_register_success);
      sKeys.put("layout/activity_register_test_0", com.pelralia.melmenex.R.layout.activity_register_test);
      sKeys.put("layout-sw600dp/activity_register_test_0", com.pelralia.melmenex.R.layout.activity_register_test);
      sKeys.put("layout/activity_report_history_0", com.pelralia.melmenex.R.layout.activity_report_history);
      sKeys.put("layout/activity_select_reading_time_0", com.pelralia.melmenex.R.layout.activity_select_reading_time);
      sKeys.put("layout/activity_single_report_0", com.pelralia.melmenex.R.layout.activity_single_report);
      sKeys.put("layout/activity_splash_0", com.pelralia.melmenex.R.layout.activity_splash);
      sKeys.put("layout/activity_square_web_0", com.pelralia.melmenex.R.layout.activity_square_web);
      sKeys.put("layout/activity_training_market_0", com.pelralia.melmenex.R.layout.activity_training_market);
      sKeys.put("layout/activity_user_report_0", com.pelralia.melmenex.R.layout.activity_user_report);
      sKeys.put("layout/activity_weekly_share_0", com.pelralia.melmenex.R.layout.activity_weekly_share);
      sKeys.put("layout-sw600dp/activity_weekly_share_0", com.pelralia.melmenex.R.layout.activity_weekly_share);
      sKeys.put("layout/activity_words_report_container_0", com.pelralia.melmenex.R.layout.activity_words_report_container);
      sKeys.put("layout/dialog_buy_feedback_0", com.pelralia.melmenex.R.layout.dialog_buy_feedback);
      sKeys.put("layout/dialog_dog_coin_detail_0", com.pelralia.melmenex.R.layout.dialog_dog_coin_detail);
      sKeys.put("layout/dialog_dog_costume_buy_0", com.pelralia.melmenex.R.layout.dialog_dog_costume_buy);
      sKeys.put("layout-sw600dp/dialog_dog_costume_buy_0", com.pelralia.melmenex.R.layout.dialog_dog_costume_buy);
      sKeys.put("layout/dialog_dog_feeding_sheet_0", com.pelralia.melmenex.R.layout.dialog_dog_feeding_sheet);
      sKeys.put("layout/dialog_dog_name_change_0", com.pelralia.melmenex.R.layout.dialog_dog_name_change);
      sKeys.put("layout-sw600dp/dialog_dog_name_change_0", com.pelralia.melmenex.R.layout.dialog_dog_name_change);
      sKeys.put("layout/dialog_emoticon_bottom_0", com.pelralia.melmenex.R.layout.dialog_emoticon_bottom);
      sKeys.put("layout/dialog_invitation_sentence_0", com.pelralia.melmenex.R.layout.dialog_invitation_sentence);
      sKeys.put("layout/dialog_recover_record_remind_0", com.pelralia.melmenex.R.layout.dialog_recover_record_remind);
      sKeys.put("layout/dialog_save_record_remind_0", com.pelralia.melmenex.R.layout.dialog_save_record_remind);
      sKeys.put("layout/dialog_square_add_teacher_0", com.pelralia.melmenex.R.layout.dialog_square_add_teacher);
      sKeys.put("layout/dialog_square_receive_0", com.pelralia.melmenex.R.layout.dialog_square_receive);
      sKeys.put("layout/fragment_class_mate_0", com.pelralia.melmenex.R.layout.fragment_class_mate);
      sKeys.put("layout-sw600dp/fragment_class_mate_0", com.pelralia.melmenex.R.layout.fragment_class_mate);
      sKeys.put("layout/fragment_community_example_0", com.pelralia.melmenex.R.layout.fragment_community_example);
      sKeys.put("layout/fragment_daily_report_0", com.pelralia.melmenex.R.layout.fragment_daily_report);
      sKeys.put("layout-sw600dp/fragment_daily_report_0", com.pelralia.melmenex.R.layout.fragment_daily_report);
      sKeys.put("layout/fragment_desk_mate_0", com.pelralia.melmenex.R.layout.fragment_desk_mate);
      sKeys.put("layout-sw600dp/fragment_desk_mate_0", com.pelralia.melmenex.R.layout.fragment_desk_mate);
      sKeys.put("layout/fragment_final_report_0", com.pelralia.melmenex.R.layout.fragment_final_report);
      sKeys.put("layout-sw600dp/fragment_final_report_0", com.pelralia.melmenex.R.layout.fragment_final_report);
      sKeys.put("layout/fragment_grow_forecast_0", com.pelralia.melmenex.R.layout.fragment_grow_forecast);
      sKeys.put("layout/fragment_invoiced_0", com.pelralia.melmenex.R.layout.fragment_invoiced);
      sKeys.put("layout/fragment_new_community_0", com.pelralia.melmenex.R.layout.fragment_new_community);
      sKeys.put("layout-sw600dp/fragment_new_community_0", com.pelralia.melmenex.R.layout.fragment_new_community);
      sKeys.put("layout/fragment_new_mine_0", com.pelralia.melmenex.R.layout.fragment_new_mine);
      sKeys.put("layout-sw600dp/fragment_new_mine_0", com.pelralia.melmenex.R.layout.fragment_new_mine);
      sKeys.put("layout/fragment_new_read_0", com.pelralia.melmenex.R.layout.fragment_new_read);
      sKeys.put("layout-sw600dp/fragment_new_read_0", com.pelralia.melmenex.R.layout.fragment_new_read);
      sKeys.put("layout/fragment_new_register_words_report_0", com.pelralia.melmenex.R.layout.fragment_new_register_words_report);
      // Single key for fragment_new_res.
      sKeys.put("layout/fragment_new_res_0", com.pelralia.melmenex.R.layout.fragment_new_res);
      sKeys.put("layout/fragment_register_grade_0", com.pelralia.melmenex.R.layout.fragment_register_grade);
      sKeys.put("layout/fragment_register_question_select_0", com.pelralia.melmenex.R.layout.fragment_register_question_select);
      sKeys.put("layout/fragment_register_step1_0", com.pelralia.melmenex.R.layout.fragment_register_step1);
      sKeys.put("layout/fragment_register_step2_0", com.pelralia.melmenex.R.layout.fragment_register_step2);
      sKeys.put("layout-sw600dp/fragment_register_step2_0", com.pelralia.melmenex.R.layout.fragment_register_step2);
      sKeys.put("layout/fragment_register_step3_0", com.pelralia.melmenex.R.layout.fragment_register_step3);
      sKeys.put("layout-sw600dp/fragment_register_step3_0", com.pelralia.melmenex.R.layout.fragment_register_step3);
      sKeys.put("layout/fragment_register_words_report_0", com.pelralia.melmenex.R.layout.fragment_register_words_report);
      sKeys.put("layout-sw600dp/fragment_register_words_report_0", com.pelralia.melmenex.R.layout.fragment_register_words_report);
      sKeys.put("layout/fragment_uninvoiced_0", com.pelralia.melmenex.R.layout.fragment_uninvoiced);
      sKeys.put("layout/fragment_weekly_exchange_0", com.pelralia.melmenex.R.layout.fragment_weekly_exchange);
      sKeys.put("layout/fragment_weekly_poster_0", com.pelralia.melmenex.R.layout.fragment_weekly_poster);
      sKeys.put("layout/fragment_weekly_report_0", com.pelralia.melmenex.R.layout.fragment_weekly_report);
      sKeys.put("layout-sw600dp/fragment_weekly_report_0", com.pelralia.melmenex.R.layout.fragment_weekly_report);
      sKeys.put("layout/fragment_weekly_upload_0", com.pelralia.melmenex.R.layout.fragment_weekly_upload);
      sKeys.put("layout-sw600dp/fragment_weekly_upload_0", com.pelralia.melmenex.R.layout.fragment_weekly_upload);
      sKeys.put("layout/fragment_words_report_0", com.pelralia.melmenex.R.layout.fragment_words_report);
      sKeys.put("layout/fragment_words_test_report_0", com.pelralia.melmenex.R.layout.fragment_words_test_report);
      sKeys.put("layout/include_class_apply_widget_0", com.pelralia.melmenex.R.layout.include_class_apply_widget);
      sKeys.put("layout-sw600dp/include_class_apply_widget_0", com.pelralia.melmenex.R.layout.include_class_apply_widget);
      sKeys.put("layout/include_kindergarten_info_0", com.pelralia.melmenex.R.layout.include_kindergarten_info);
      sKeys.put("layout/include_kindergarten_login_0", com.pelralia.melmenex.R.layout.include_kindergarten_login);
      sKeys.put("layout/item_ai_book_select_0", com.pelralia.melmenex.R.layout.item_ai_book_select);
      sKeys.put("layout/item_badge_icon_0", com.pelralia.melmenex.R.layout.item_badge_icon);
      sKeys.put("layout/item_buy_feedback_0", com.pelralia.melmenex.R.layout.item_buy_feedback);
      sKeys.put("layout/item_check_in_day_0", com.pelralia.melmenex.R.layout.item_check_in_day);
      sKeys.put("layout/item_comm_user_list_0", com.pelralia.melmenex.R.layout.item_comm_user_list);
      sKeys.put("layout/item_community_comm_layout_0", com.pelralia.melmenex.R.layout.item_community_comm_layout);
      sKeys.put("layout-sw600dp/item_community_comm_layout_0", com.pelralia.melmenex.R.layout.item_community_comm_layout);
      sKeys.put("layout/item_community_follow_list_0", com.pelralia.melmenex.R.layout.item_community_follow_list);
      sKeys.put("layout/item_community_grow_stars_0", com.pelralia.melmenex.R.layout.item_community_grow_stars);
      sKeys.put("layout-sw600dp/item_community_grow_stars_0", com.pelralia.melmenex.R.layout.item_community_grow_stars);
      sKeys.put("layout/item_community_may_know_0", com.pelralia.melmenex.R.layout.item_community_may_know);
      sKeys.put("layout/item_commutity_like_0", com.pelralia.melmenex.R.layout.item_commutity_like);
      sKeys.put("layout/item_coupon_0", com.pelralia.melmenex.R.layout.item_coupon);
      sKeys.put("layout/item_dm_home_page_content_0", com.pelralia.melmenex.R.layout.item_dm_home_page_content);
      sKeys.put("layout/item_dm_home_page_title_0", com.pelralia.melmenex.R.layout.item_dm_home_page_title);
      sKeys.put("layout/item_dog_costume_0", com.pelralia.melmenex.R.layout.item_dog_costume);
      sKeys.put("layout/item_dog_show_layout_0", com.pelralia.melmenex.R.layout.item_dog_show_layout);
      sKeys.put("layout-sw600dp/item_dog_show_layout_0", com.pelralia.melmenex.R.layout.item_dog_show_layout);
      sKeys.put("layout/item_emoticon_bottom_dialog_0", com.pelralia.melmenex.R.layout.item_emoticon_bottom_dialog);
      sKeys.put("layout/item_emoticon_page_bottom_dialog_0", com.pelralia.melmenex.R.layout.item_emoticon_page_bottom_dialog);
      sKeys.put("layout/item_goods_detail_0", com.pelralia.melmenex.R.layout.item_goods_detail);
      sKeys.put("layout-sw600dp/item_goods_detail_0", com.pelralia.melmenex.R.layout.item_goods_detail);
      sKeys.put("layout/item_goods_type_0", com.pelralia.melmenex.R.layout.item_goods_type);
      sKeys.put("layout/item_grade_select_0", com.pelralia.melmenex.R.layout.item_grade_select);
      sKeys.put("layout-sw600dp/item_grade_select_0", com.pelralia.melmenex.R.layout.item_grade_select);
      sKeys.put("layout/item_grow_stars_layout_0", com.pelralia.melmenex.R.layout.item_grow_stars_layout);
      sKeys.put("layout-sw600dp/item_grow_stars_layout_0", com.pelralia.melmenex.R.layout.item_grow_stars_layout);
      sKeys.put("layout/item_holo_data_layout_0", com.pelralia.melmenex.R.layout.item_holo_data_layout);
      sKeys.put("layout/item_invate_wait_0", com.pelralia.melmenex.R.layout.item_invate_wait);
      sKeys.put("layout/item_invite_gift_0", com.pelralia.melmenex.R.layout.item_invite_gift);
      // Separate key from "layout/item_invite_gift_0"; HashMap lookup is exact, so the two never
      // resolve to each other's id.
      sKeys.put("layout/item_invite_gift2_0", com.pelralia.melmenex.R.layout.item_invite_gift2);
      sKeys.put("layout/item_invite_with_gift_banner_0", com.pelralia.melmenex.R.layout.item_invite_with_gift_banner);
      sKeys.put("layout/item_invoice_layout_0", com.pelralia.melmenex.R.layout.item_invoice_layout);
      sKeys.put("layout-sw600dp/item_invoice_layout_0", com.pelralia.melmenex.R.layout.item_invoice_layout);
      sKeys.put("layout/item_kindergarten_device_0", com.pelralia.melmenex.R.layout.item_kindergarten_device);
      sKeys.put("layout/item_medal_list_0", com.pelralia.melmenex.R.layout.item_medal_list);
      sKeys.put("layout-sw600dp/item_medal_list_0", com.pelralia.melmenex.R.layout.item_medal_list);
      sKeys.put("layout/item_medal_type_item_0", com.pelralia.melmenex.R.layout.item_medal_type_item);
      sKeys.put("layout-sw600dp/item_medal_type_item_0", com.pelralia.melmenex.R.layout.item_medal_type_item);
      sKeys.put("layout/item_medal_type_list_0", com.pelralia.melmenex.R.layout.item_medal_type_list);
      sKeys.put("layout/item_message_history_0", com.pelralia.melmenex.R.layout.item_message_history);
      sKeys.put("layout/item_message_list_chat_incoming_0", com.pelralia.melmenex.R.layout.item_message_list_chat_incoming);
      sKeys.put("layout/item_message_list_chat_outgoing_0", com.pelralia.melmenex.R.layout.item_message_list_chat_outgoing);
      sKeys.put("layout/item_model_progress_layout_0", com.pelralia.melmenex.R.layout.item_model_progress_layout);
      sKeys.put("layout/item_more_v2_0", com.pelralia.melmenex.R.layout.item_more_v2);
      sKeys.put("layout/item_new_dog_task_layout_0", com.pelralia.melmenex.R.layout.item_new_dog_task_layout);
      sKeys.put("layout/item_new_word_0", com.pelralia.melmenex.R.layout.item_new_word);
      sKeys.put("layout/item_order_0", com.pelralia.melmenex.R.layout.item_order);
      sKeys.put("layout/item_parent_share_item_0", com.pelralia.melmenex.R.layout.item_parent_share_item);
      sKeys.put("layout/item_print_category_0", com.pelralia.melmenex.R.layout.item_print_category);
      sKeys.put("layout-sw600dp/item_print_category_0", com.pelralia.melmenex.R.layout.item_print_category);
      sKeys.put("layout/item_print_material_0", com.pelralia.melmenex.R.layout.item_print_material);
      sKeys.put("layout-sw600dp/item_print_material_0", com.pelralia.melmenex.R.layout.item_print_material);
      sKeys.put("layout/item_print_preview_page_0", com.pelralia.melmenex.R.layout.item_print_preview_page);
      sKeys.put("layout/item_read_book_0", com.pelralia.melmenex.R.layout.item_read_book);
      sKeys.put("layout/item_read_performance_0", com.pelralia.melmenex.R.layout.item_read_performance);
      sKeys.put("layout/item_read_remind_cycle_0", com.pelralia.melmenex.R.layout.item_read_remind_cycle);
      // Key for item_remind_day, placed in the same order as its put in INTERNAL_LAYOUT_ID_LOOKUP;
      // insertion order has no effect on a HashMap.
      sKeys.put("layout/item_remind_day_0", com.pelralia.melmenex.R.layout.item_remind_day);
      sKeys.put("layout/item_read_task_0", com.pelralia.melmenex.R.layout.item_read_task);
      sKeys.put("layout/item_reading_time_layout_0", com.pelralia.melmenex.R.layout.item_reading_time_layout);
      sKeys.put("layout-sw600dp/item_reading_time_layout_0", com.pelralia.melmenex.R.layout.item_reading_time_layout);
      sKeys.put("layout/item_record_work_simple_0", com.pelralia.melmenex.R.layout.item_record_work_simple);
      sKeys.put("layout/item_redemption_code_dialog_0", com.pelralia.melmenex.R.layout.item_redemption_code_dialog);
      sKeys.put("layout/item_register_question_option_0", com.pelralia.melmenex.R.layout.item_register_question_option);
      sKeys.put("layout/item_replaceholder_0", com.pelralia.melmenex.R.layout.item_replaceholder);
      sKeys.put("layout/item_report_history_0", com.pelralia.melmenex.R.layout.item_report_history);
      sKeys.put("layout/item_square_activity_v2_0", com.pelralia.melmenex.R.layout.item_square_activity_v2);
      sKeys.put("layout/jz_layout_std_guide_video_0", com.pelralia.melmenex.R.layout.jz_layout_std_guide_video);
      sKeys.put("layout-sw600dp/jz_layout_std_guide_video_0", com.pelralia.melmenex.R.layout.jz_layout_std_guide_video);
      sKeys.put("layout/layout_class_mate_apply_item_0", com.pelralia.melmenex.R.layout.layout_class_mate_apply_item);
      sKeys.put("layout-sw600dp/layout_class_mate_apply_item_0", com.pelralia.melmenex.R.layout.layout_class_mate_apply_item);
      sKeys.put("layout/layout_class_mate_my_apply_item_0", com.pelralia.melmenex.R.layout.layout_class_mate_my_apply_item);
      sKeys.put("layout/layout_class_read_item_0", com.pelralia.melmenex.R.layout.layout_class_read_item);
      sKeys.put("layout-sw600dp/layout_class_read_item_0", com.pelralia.melmenex.R.layout.layout_class_read_item);
      sKeys.put("layout/layout_class_roster_item_0", com.pelralia.melmenex.R.layout.layout_class_roster_item);
      sKeys.put("layout-sw600dp/layout_class_roster_item_0", com.pelralia.melmenex.R.layout.layout_class_roster_item);
      sKeys.put("layout/layout_comm_like_bottom_0", com.pelralia.melmenex.R.layout.layout_comm_like_bottom);
      sKeys.put("layout/layout_common_title_0", com.pelralia.melmenex.R.layout.layout_common_title);
      sKeys.put("layout/layout_dog_theme_scene_0", com.pelralia.melmenex.R.layout.layout_dog_theme_scene);
      sKeys.put("layout/layout_medal_share_poster_0", com.pelralia.melmenex.R.layout.layout_medal_share_poster);
      // Single key for layout_new_regist_word_content_with_target, the only variant this layout
      // has.
      sKeys.put("layout/layout_new_regist_word_content_with_target_0", com.pelralia.melmenex.R.layout.layout_new_regist_word_content_with_target);
      sKeys.put("layout/layout_new_regist_word_top_0", com.pelralia.melmenex.R.layout.layout_new_regist_word_top);
      sKeys.put("layout-sw600dp/layout_new_regist_word_top_0", com.pelralia.melmenex.R.layout.layout_new_regist_word_top);
      sKeys.put("layout/layout_oneclick_custom_0", com.pelralia.melmenex.R.layout.layout_oneclick_custom);
      sKeys.put("layout-sw600dp/layout_oneclick_custom_0", com.pelralia.melmenex.R.layout.layout_oneclick_custom);
      sKeys.put("layout/layout_regist_word_content_0", com.pelralia.melmenex.R.layout.layout_regist_word_content);
      sKeys.put("layout-sw600dp/layout_regist_word_content_0", com.pelralia.melmenex.R.layout.layout_regist_word_content);
      sKeys.put("layout/layout_regist_word_content_with_target_0", com.pelralia.melmenex.R.layout.layout_regist_word_content_with_target);
      sKeys.put("layout-sw600dp/layout_regist_word_content_with_target_0", com.pelralia.melmenex.R.layout.layout_regist_word_content_with_target);
      sKeys.put("layout/layout_regist_word_top_0", com.pelralia.melmenex.R.layout.layout_regist_word_top);
      sKeys.put("layout-sw600dp/layout_regist_word_top_0", com.pelralia.melmenex.R.layout.layout_regist_word_top);
      // Default-folder key for layout_report_finish_1; both overloads of getDataBinder accept this
      // tag.
      sKeys.put("layout/layout_report_finish_1_0", com.pelralia.melmenex.R.layout.layout_report_finish_1);
      // The sw600dp key gives the same id, so the tag itself decides which report-finish binding
      // class is built.
      sKeys.put("layout-sw600dp/layout_report_finish_1_0", com.pelralia.melmenex.R.layout.layout_report_finish_1);
      sKeys.put("layout/layout_report_finish_2_0", com.pelralia.melmenex.R.layout.layout_report_finish_2);
      sKeys.put("layout/layout_report_finish_3_0", com.pelralia.melmenex.R.layout.layout_report_finish_3);
      sKeys.put("layout/layout_share_award_comm_0", com.pelralia.melmenex.R.layout.layout_share_award_comm);
      sKeys.put("layout/layout_share_grow_curve_comm_0", com.pelralia.melmenex.R.layout.layout_share_grow_curve_comm);
      sKeys.put("layout/layout_share_grow_record_comm_0", com.pelralia.melmenex.R.layout.layout_share_grow_record_comm);
      sKeys.put("layout/layout_share_medal_comm_0", com.pelralia.melmenex.R.layout.layout_share_medal_comm);
      sKeys.put("layout/layout_share_reading_achievement_comm_0", com.pelralia.melmenex.R.layout.layout_share_reading_achievement_comm);
      sKeys.put("layout/layout_share_word_test_comm_0", com.pelralia.melmenex.R.layout.layout_share_word_test_comm);
      sKeys.put("layout/layout_square_fragment_0", com.pelralia.melmenex.R.layout.layout_square_fragment);
      // Last key. A new layout or variant needs a key here as well as a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a branch in the switch, or the reverse and forward lookups
      // disagree.
      sKeys.put("layout-sw600dp/layout_square_fragment_0", com.pelralia.melmenex.R.layout.layout_square_fragment);
    }
  }
}
