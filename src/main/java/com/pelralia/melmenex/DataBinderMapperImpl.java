package com.pelralia.melmenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.databinding.ActivityClassMainBindingImpl;
import com.pelralia.melmenex.databinding.ActivityClassMainBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityCommunityFollowBindingImpl;
import com.pelralia.melmenex.databinding.ActivityCommunitySearchBindingImpl;
import com.pelralia.melmenex.databinding.ActivityCommunitySearchBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDogAiChatBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogAiChatBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDogDevelopBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogDevelopBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityDogGrowBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogSceneBindingImpl;
import com.pelralia.melmenex.databinding.ActivityDogSceneBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityGrowRecordBindingImpl;
import com.pelralia.melmenex.databinding.ActivityInviteHistoryBindingImpl;
import com.pelralia.melmenex.databinding.ActivityInviteHistoryBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityInvoiceListBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalDetailBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalDetailBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityMedalListBindingImpl;
import com.pelralia.melmenex.databinding.ActivityMedalListBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteMyAwardBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteMyAwardBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteWithGiftBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewInviteWithGiftBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginIndexBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginPhoneBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewLoginPhoneBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewRegisterBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewTrainingMarketBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewTrainingMarketBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityNewWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.ActivityNewWordsReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityOrderBindingImpl;
import com.pelralia.melmenex.databinding.ActivityParentControlBindingImpl;
import com.pelralia.melmenex.databinding.ActivityParentControlBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityPictureTypeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPosterMakeBindingImpl;
import com.pelralia.melmenex.databinding.ActivityPosterMakeBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityReadingPageBindingImpl;
import com.pelralia.melmenex.databinding.ActivityReadingPageBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterSuccessBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterSuccessBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterTestBindingImpl;
import com.pelralia.melmenex.databinding.ActivityRegisterTestBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ActivityWeeklyShareBindingImpl;
import com.pelralia.melmenex.databinding.ActivityWeeklyShareBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.DialogBuyFeedbackBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogCostumeBuyBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogCostumeBuyBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.DialogDogNameChangeBindingImpl;
import com.pelralia.melmenex.databinding.DialogDogNameChangeBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentClassMateBindingImpl;
import com.pelralia.melmenex.databinding.FragmentClassMateBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentDailyReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentDailyReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentDeskMateBindingImpl;
import com.pelralia.melmenex.databinding.FragmentDeskMateBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentFinalReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentFinalReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewCommunityBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewMineBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewMineBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentNewReadBindingImpl;
import com.pelralia.melmenex.databinding.FragmentNewReadBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep2BindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep2BindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep3BindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterStep3BindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentRegisterWordsReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyReportBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyUploadBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWeeklyUploadBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.FragmentWordsReportBindingImpl;
import com.pelralia.melmenex.databinding.FragmentWordsTestReportBindingImpl;
import com.pelralia.melmenex.databinding.IncludeClassApplyWidgetBindingImpl;
import com.pelralia.melmenex.databinding.IncludeClassApplyWidgetBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemAiBookSelectBindingImpl;
import com.pelralia.melmenex.databinding.ItemBuyFeedbackBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityCommLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityCommLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemCommunityFollowListBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityGrowStarsBindingImpl;
import com.pelralia.melmenex.databinding.ItemCommunityGrowStarsBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemCommunityMayKnowBindingImpl;
import com.pelralia.melmenex.databinding.ItemDogShowLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemDogShowLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemGoodsDetailBindingImpl;
import com.pelralia.melmenex.databinding.ItemGoodsDetailBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemGradeSelectBindingImpl;
import com.pelralia.melmenex.databinding.ItemGradeSelectBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemGrowStarsLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemGrowStarsLayoutBindingSw600dpImpl;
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
import com.pelralia.melmenex.databinding.ItemMoreV2BindingImpl;
import com.pelralia.melmenex.databinding.ItemNewDogTaskLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintCategoryBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintCategoryBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemPrintMaterialBindingImpl;
import com.pelralia.melmenex.databinding.ItemPrintMaterialBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.ItemReadBookBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadTaskBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBindingImpl;
import com.pelralia.melmenex.databinding.ItemReadingTimeLayoutBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.JzLayoutStdGuideVideoBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassMateApplyItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassMateApplyItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassReadItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutClassRosterItemBindingImpl;
import com.pelralia.melmenex.databinding.LayoutClassRosterItemBindingSw600dpImpl;
import com.pelralia.melmenex.databinding.LayoutCommonTitleBindingImpl;
import com.pelralia.melmenex.databinding.LayoutDogThemeSceneBindingImpl;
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
import com.pelralia.melmenex.databinding.LayoutShareWordTestCommBindingImpl;
import com.pelralia.melmenex.databinding.LayoutSquareFragmentBindingImpl;
import com.pelralia.melmenex.databinding.LayoutSquareFragmentBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCLASSMAIN = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYFOLLOW = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 3;

  private static final int LAYOUT_ACTIVITYDOGAICHAT = 4;

  private static final int LAYOUT_ACTIVITYDOGDEVELOP = 5;

  private static final int LAYOUT_ACTIVITYDOGGROW = 6;

  private static final int LAYOUT_ACTIVITYDOGSCENE = 7;

  private static final int LAYOUT_ACTIVITYGROWRECORD = 8;

  private static final int LAYOUT_ACTIVITYINVITEHISTORY = 9;

  private static final int LAYOUT_ACTIVITYINVOICELIST = 10;

  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMEDALLIST = 12;

  private static final int LAYOUT_ACTIVITYNEWINVITEMYAWARD = 13;

  private static final int LAYOUT_ACTIVITYNEWINVITEWITHGIFT = 14;

  private static final int LAYOUT_ACTIVITYNEWLOGININDEX = 15;

  private static final int LAYOUT_ACTIVITYNEWLOGINPHONE = 16;

  private static final int LAYOUT_ACTIVITYNEWREGISTER = 17;

  private static final int LAYOUT_ACTIVITYNEWTRAININGMARKET = 18;

  private static final int LAYOUT_ACTIVITYNEWWORDSREPORT = 19;

  private static final int LAYOUT_ACTIVITYORDER = 20;

  private static final int LAYOUT_ACTIVITYPARENTCONTROL = 21;

  private static final int LAYOUT_ACTIVITYPICTURETYPE = 22;

  private static final int LAYOUT_ACTIVITYPOSTERMAKE = 23;

  private static final int LAYOUT_ACTIVITYREADINGPAGE = 24;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 25;

  private static final int LAYOUT_ACTIVITYREGISTERTEST = 26;

  private static final int LAYOUT_ACTIVITYWEEKLYSHARE = 27;

  private static final int LAYOUT_DIALOGBUYFEEDBACK = 28;

  private static final int LAYOUT_DIALOGDOGCOSTUMEBUY = 29;

  private static final int LAYOUT_DIALOGDOGNAMECHANGE = 30;

  private static final int LAYOUT_FRAGMENTCLASSMATE = 31;

  private static final int LAYOUT_FRAGMENTDAILYREPORT = 32;

  private static final int LAYOUT_FRAGMENTDESKMATE = 33;

  private static final int LAYOUT_FRAGMENTFINALREPORT = 34;

  private static final int LAYOUT_FRAGMENTNEWCOMMUNITY = 35;

  private static final int LAYOUT_FRAGMENTNEWMINE = 36;

  private static final int LAYOUT_FRAGMENTNEWREAD = 37;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP2 = 38;

  private static final int LAYOUT_FRAGMENTREGISTERSTEP3 = 39;

  private static final int LAYOUT_FRAGMENTREGISTERWORDSREPORT = 40;

  private static final int LAYOUT_FRAGMENTWEEKLYREPORT = 41;

  private static final int LAYOUT_FRAGMENTWEEKLYUPLOAD = 42;

  private static final int LAYOUT_FRAGMENTWORDSREPORT = 43;

  private static final int LAYOUT_FRAGMENTWORDSTESTREPORT = 44;

  private static final int LAYOUT_INCLUDECLASSAPPLYWIDGET = 45;

  private static final int LAYOUT_ITEMAIBOOKSELECT = 46;

  private static final int LAYOUT_ITEMBUYFEEDBACK = 47;

  private static final int LAYOUT_ITEMCOMMUNITYCOMMLAYOUT = 48;

  private static final int LAYOUT_ITEMCOMMUNITYFOLLOWLIST = 49;

  private static final int LAYOUT_ITEMCOMMUNITYGROWSTARS = 50;

  private static final int LAYOUT_ITEMCOMMUNITYMAYKNOW = 51;

  private static final int LAYOUT_ITEMDOGSHOWLAYOUT = 52;

  private static final int LAYOUT_ITEMGOODSDETAIL = 53;

  private static final int LAYOUT_ITEMGRADESELECT = 54;

  private static final int LAYOUT_ITEMGROWSTARSLAYOUT = 55;

  private static final int LAYOUT_ITEMINVITEWITHGIFTBANNER = 56;

  private static final int LAYOUT_ITEMINVOICELAYOUT = 57;

  private static final int LAYOUT_ITEMKINDERGARTENDEVICE = 58;

  private static final int LAYOUT_ITEMMEDALLIST = 59;

  private static final int LAYOUT_ITEMMEDALTYPEITEM = 60;

  private static final int LAYOUT_ITEMMEDALTYPELIST = 61;

  private static final int LAYOUT_ITEMMESSAGEHISTORY = 62;

  private static final int LAYOUT_ITEMMOREV2 = 63;

  private static final int LAYOUT_ITEMNEWDOGTASKLAYOUT = 64;

  private static final int LAYOUT_ITEMPRINTCATEGORY = 65;

  private static final int LAYOUT_ITEMPRINTMATERIAL = 66;

  private static final int LAYOUT_ITEMREADBOOK = 67;

  private static final int LAYOUT_ITEMREADTASK = 68;

  private static final int LAYOUT_ITEMREADINGTIMELAYOUT = 69;

  private static final int LAYOUT_JZLAYOUTSTDGUIDEVIDEO = 70;

  private static final int LAYOUT_LAYOUTCLASSMATEAPPLYITEM = 71;

  private static final int LAYOUT_LAYOUTCLASSREADITEM = 72;

  private static final int LAYOUT_LAYOUTCLASSROSTERITEM = 73;

  private static final int LAYOUT_LAYOUTCOMMONTITLE = 74;

  private static final int LAYOUT_LAYOUTDOGTHEMESCENE = 75;

  private static final int LAYOUT_LAYOUTNEWREGISTWORDTOP = 76;

  private static final int LAYOUT_LAYOUTONECLICKCUSTOM = 77;

  private static final int LAYOUT_LAYOUTREGISTWORDCONTENT = 78;

  private static final int LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET = 79;

  private static final int LAYOUT_LAYOUTREGISTWORDTOP = 80;

  private static final int LAYOUT_LAYOUTREPORTFINISH1 = 81;

  private static final int LAYOUT_LAYOUTSHAREWORDTESTCOMM = 82;

  private static final int LAYOUT_LAYOUTSQUAREFRAGMENT = 83;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_class_main, LAYOUT_ACTIVITYCLASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_community_follow, LAYOUT_ACTIVITYCOMMUNITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_ai_chat, LAYOUT_ACTIVITYDOGAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_develop, LAYOUT_ACTIVITYDOGDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_grow, LAYOUT_ACTIVITYDOGGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_dog_scene, LAYOUT_ACTIVITYDOGSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_grow_record, LAYOUT_ACTIVITYGROWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_invite_history, LAYOUT_ACTIVITYINVITEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_invoice_list, LAYOUT_ACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_medal_list, LAYOUT_ACTIVITYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_invite_my_award, LAYOUT_ACTIVITYNEWINVITEMYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_invite_with_gift, LAYOUT_ACTIVITYNEWINVITEWITHGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_login_index, LAYOUT_ACTIVITYNEWLOGININDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_login_phone, LAYOUT_ACTIVITYNEWLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_register, LAYOUT_ACTIVITYNEWREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_training_market, LAYOUT_ACTIVITYNEWTRAININGMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_new_words_report, LAYOUT_ACTIVITYNEWWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_parent_control, LAYOUT_ACTIVITYPARENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_picture_type, LAYOUT_ACTIVITYPICTURETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_poster_make, LAYOUT_ACTIVITYPOSTERMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_reading_page, LAYOUT_ACTIVITYREADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_register_test, LAYOUT_ACTIVITYREGISTERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.activity_weekly_share, LAYOUT_ACTIVITYWEEKLYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_buy_feedback, LAYOUT_DIALOGBUYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_costume_buy, LAYOUT_DIALOGDOGCOSTUMEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.dialog_dog_name_change, LAYOUT_DIALOGDOGNAMECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_class_mate, LAYOUT_FRAGMENTCLASSMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_daily_report, LAYOUT_FRAGMENTDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_desk_mate, LAYOUT_FRAGMENTDESKMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_final_report, LAYOUT_FRAGMENTFINALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_community, LAYOUT_FRAGMENTNEWCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_mine, LAYOUT_FRAGMENTNEWMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_new_read, LAYOUT_FRAGMENTNEWREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_step2, LAYOUT_FRAGMENTREGISTERSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_step3, LAYOUT_FRAGMENTREGISTERSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_register_words_report, LAYOUT_FRAGMENTREGISTERWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_report, LAYOUT_FRAGMENTWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_weekly_upload, LAYOUT_FRAGMENTWEEKLYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_words_report, LAYOUT_FRAGMENTWORDSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.fragment_words_test_report, LAYOUT_FRAGMENTWORDSTESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.include_class_apply_widget, LAYOUT_INCLUDECLASSAPPLYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_ai_book_select, LAYOUT_ITEMAIBOOKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_buy_feedback, LAYOUT_ITEMBUYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_comm_layout, LAYOUT_ITEMCOMMUNITYCOMMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_follow_list, LAYOUT_ITEMCOMMUNITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_grow_stars, LAYOUT_ITEMCOMMUNITYGROWSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_community_may_know, LAYOUT_ITEMCOMMUNITYMAYKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_dog_show_layout, LAYOUT_ITEMDOGSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_goods_detail, LAYOUT_ITEMGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_grade_select, LAYOUT_ITEMGRADESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_grow_stars_layout, LAYOUT_ITEMGROWSTARSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invite_with_gift_banner, LAYOUT_ITEMINVITEWITHGIFTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_invoice_layout, LAYOUT_ITEMINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_kindergarten_device, LAYOUT_ITEMKINDERGARTENDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_list, LAYOUT_ITEMMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_type_item, LAYOUT_ITEMMEDALTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_medal_type_list, LAYOUT_ITEMMEDALTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_message_history, LAYOUT_ITEMMESSAGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_more_v2, LAYOUT_ITEMMOREV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_new_dog_task_layout, LAYOUT_ITEMNEWDOGTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_print_category, LAYOUT_ITEMPRINTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_print_material, LAYOUT_ITEMPRINTMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_book, LAYOUT_ITEMREADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_read_task, LAYOUT_ITEMREADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.item_reading_time_layout, LAYOUT_ITEMREADINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.jz_layout_std_guide_video, LAYOUT_JZLAYOUTSTDGUIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_mate_apply_item, LAYOUT_LAYOUTCLASSMATEAPPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_read_item, LAYOUT_LAYOUTCLASSREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_class_roster_item, LAYOUT_LAYOUTCLASSROSTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_common_title, LAYOUT_LAYOUTCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_dog_theme_scene, LAYOUT_LAYOUTDOGTHEMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_new_regist_word_top, LAYOUT_LAYOUTNEWREGISTWORDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_oneclick_custom, LAYOUT_LAYOUTONECLICKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_content, LAYOUT_LAYOUTREGISTWORDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_content_with_target, LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_regist_word_top, LAYOUT_LAYOUTREGISTWORDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_report_finish_1, LAYOUT_LAYOUTREPORTFINISH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_share_word_test_comm, LAYOUT_LAYOUTSHAREWORDTESTCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelralia.melmenex.R.layout.layout_square_fragment, LAYOUT_LAYOUTSQUAREFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSMAIN: {
          if ("layout/activity_class_main_0".equals(tag)) {
            return new ActivityClassMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_class_main_0".equals(tag)) {
            return new ActivityClassMainBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYFOLLOW: {
          if ("layout/activity_community_follow_0".equals(tag)) {
            return new ActivityCommunityFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
          if ("layout/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOGAICHAT: {
          if ("layout/activity_dog_ai_chat_0".equals(tag)) {
            return new ActivityDogAiChatBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_ai_chat_0".equals(tag)) {
            return new ActivityDogAiChatBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_ai_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOGDEVELOP: {
          if ("layout/activity_dog_develop_0".equals(tag)) {
            return new ActivityDogDevelopBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_develop_0".equals(tag)) {
            return new ActivityDogDevelopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOGGROW: {
          if ("layout/activity_dog_grow_0".equals(tag)) {
            return new ActivityDogGrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_grow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOGSCENE: {
          if ("layout/activity_dog_scene_0".equals(tag)) {
            return new ActivityDogSceneBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_dog_scene_0".equals(tag)) {
            return new ActivityDogSceneBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dog_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWRECORD: {
          if ("layout/activity_grow_record_0".equals(tag)) {
            return new ActivityGrowRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grow_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEHISTORY: {
          if ("layout/activity_invite_history_0".equals(tag)) {
            return new ActivityInviteHistoryBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_invite_history_0".equals(tag)) {
            return new ActivityInviteHistoryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICELIST: {
          if ("layout/activity_invoice_list_0".equals(tag)) {
            return new ActivityInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if ("layout/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALLIST: {
          if ("layout/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWINVITEMYAWARD: {
          if ("layout/activity_new_invite_my_award_0".equals(tag)) {
            return new ActivityNewInviteMyAwardBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_invite_my_award_0".equals(tag)) {
            return new ActivityNewInviteMyAwardBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invite_my_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWINVITEWITHGIFT: {
          if ("layout/activity_new_invite_with_gift_0".equals(tag)) {
            return new ActivityNewInviteWithGiftBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_invite_with_gift_0".equals(tag)) {
            return new ActivityNewInviteWithGiftBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_invite_with_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGININDEX: {
          if ("layout/activity_new_login_index_0".equals(tag)) {
            return new ActivityNewLoginIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGINPHONE: {
          if ("layout/activity_new_login_phone_0".equals(tag)) {
            return new ActivityNewLoginPhoneBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_login_phone_0".equals(tag)) {
            return new ActivityNewLoginPhoneBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREGISTER: {
          if ("layout/activity_new_register_0".equals(tag)) {
            return new ActivityNewRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTRAININGMARKET: {
          if ("layout/activity_new_training_market_0".equals(tag)) {
            return new ActivityNewTrainingMarketBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_training_market_0".equals(tag)) {
            return new ActivityNewTrainingMarketBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_training_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWORDSREPORT: {
          if ("layout/activity_new_words_report_0".equals(tag)) {
            return new ActivityNewWordsReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_new_words_report_0".equals(tag)) {
            return new ActivityNewWordsReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_words_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENTCONTROL: {
          if ("layout/activity_parent_control_0".equals(tag)) {
            return new ActivityParentControlBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_parent_control_0".equals(tag)) {
            return new ActivityParentControlBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURETYPE: {
          if ("layout/activity_picture_type_0".equals(tag)) {
            return new ActivityPictureTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTERMAKE: {
          if ("layout/activity_poster_make_0".equals(tag)) {
            return new ActivityPosterMakeBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_poster_make_0".equals(tag)) {
            return new ActivityPosterMakeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGPAGE: {
          if ("layout/activity_reading_page_0".equals(tag)) {
            return new ActivityReadingPageBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_reading_page_0".equals(tag)) {
            return new ActivityReadingPageBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
          if ("layout/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_register_success_0".equals(tag)) {
            return new ActivityRegisterSuccessBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERTEST: {
          if ("layout/activity_register_test_0".equals(tag)) {
            return new ActivityRegisterTestBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_register_test_0".equals(tag)) {
            return new ActivityRegisterTestBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKLYSHARE: {
          if ("layout/activity_weekly_share_0".equals(tag)) {
            return new ActivityWeeklyShareBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_weekly_share_0".equals(tag)) {
            return new ActivityWeeklyShareBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYFEEDBACK: {
          if ("layout/dialog_buy_feedback_0".equals(tag)) {
            return new DialogBuyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOGCOSTUMEBUY: {
          if ("layout/dialog_dog_costume_buy_0".equals(tag)) {
            return new DialogDogCostumeBuyBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_dog_costume_buy_0".equals(tag)) {
            return new DialogDogCostumeBuyBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_costume_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOGNAMECHANGE: {
          if ("layout/dialog_dog_name_change_0".equals(tag)) {
            return new DialogDogNameChangeBindingImpl(component, view);
          }
          if ("layout-sw600dp/dialog_dog_name_change_0".equals(tag)) {
            return new DialogDogNameChangeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dog_name_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSMATE: {
          if ("layout/fragment_class_mate_0".equals(tag)) {
            return new FragmentClassMateBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_class_mate_0".equals(tag)) {
            return new FragmentClassMateBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_mate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYREPORT: {
          if ("layout/fragment_daily_report_0".equals(tag)) {
            return new FragmentDailyReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_daily_report_0".equals(tag)) {
            return new FragmentDailyReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESKMATE: {
          if ("layout/fragment_desk_mate_0".equals(tag)) {
            return new FragmentDeskMateBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_desk_mate_0".equals(tag)) {
            return new FragmentDeskMateBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desk_mate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALREPORT: {
          if ("layout/fragment_final_report_0".equals(tag)) {
            return new FragmentFinalReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_final_report_0".equals(tag)) {
            return new FragmentFinalReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_final_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOMMUNITY: {
          if ("layout-sw600dp/fragment_new_community_0".equals(tag)) {
            return new FragmentNewCommunityBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMINE: {
          if ("layout/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_new_mine_0".equals(tag)) {
            return new FragmentNewMineBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWREAD: {
          if ("layout/fragment_new_read_0".equals(tag)) {
            return new FragmentNewReadBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_new_read_0".equals(tag)) {
            return new FragmentNewReadBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_read is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSTEP2: {
          if ("layout/fragment_register_step2_0".equals(tag)) {
            return new FragmentRegisterStep2BindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_step2_0".equals(tag)) {
            return new FragmentRegisterStep2BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSTEP3: {
          if ("layout/fragment_register_step3_0".equals(tag)) {
            return new FragmentRegisterStep3BindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_step3_0".equals(tag)) {
            return new FragmentRegisterStep3BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERWORDSREPORT: {
          if ("layout/fragment_register_words_report_0".equals(tag)) {
            return new FragmentRegisterWordsReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_register_words_report_0".equals(tag)) {
            return new FragmentRegisterWordsReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_words_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYREPORT: {
          if ("layout/fragment_weekly_report_0".equals(tag)) {
            return new FragmentWeeklyReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_weekly_report_0".equals(tag)) {
            return new FragmentWeeklyReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYUPLOAD: {
          if ("layout/fragment_weekly_upload_0".equals(tag)) {
            return new FragmentWeeklyUploadBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_weekly_upload_0".equals(tag)) {
            return new FragmentWeeklyUploadBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDSREPORT: {
          if ("layout/fragment_words_report_0".equals(tag)) {
            return new FragmentWordsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORDSTESTREPORT: {
          if ("layout/fragment_words_test_report_0".equals(tag)) {
            return new FragmentWordsTestReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words_test_report is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECLASSAPPLYWIDGET: {
          if ("layout/include_class_apply_widget_0".equals(tag)) {
            return new IncludeClassApplyWidgetBindingImpl(component, view);
          }
          if ("layout-sw600dp/include_class_apply_widget_0".equals(tag)) {
            return new IncludeClassApplyWidgetBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_class_apply_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIBOOKSELECT: {
          if ("layout/item_ai_book_select_0".equals(tag)) {
            return new ItemAiBookSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_book_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYFEEDBACK: {
          if ("layout/item_buy_feedback_0".equals(tag)) {
            return new ItemBuyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYCOMMLAYOUT: {
          if ("layout/item_community_comm_layout_0".equals(tag)) {
            return new ItemCommunityCommLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_community_comm_layout_0".equals(tag)) {
            return new ItemCommunityCommLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_comm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYFOLLOWLIST: {
          if ("layout/item_community_follow_list_0".equals(tag)) {
            return new ItemCommunityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYGROWSTARS: {
          if ("layout/item_community_grow_stars_0".equals(tag)) {
            return new ItemCommunityGrowStarsBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_community_grow_stars_0".equals(tag)) {
            return new ItemCommunityGrowStarsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_grow_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYMAYKNOW: {
          if ("layout/item_community_may_know_0".equals(tag)) {
            return new ItemCommunityMayKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_may_know is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOGSHOWLAYOUT: {
          if ("layout/item_dog_show_layout_0".equals(tag)) {
            return new ItemDogShowLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_dog_show_layout_0".equals(tag)) {
            return new ItemDogShowLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dog_show_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAIL: {
          if ("layout/item_goods_detail_0".equals(tag)) {
            return new ItemGoodsDetailBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_goods_detail_0".equals(tag)) {
            return new ItemGoodsDetailBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADESELECT: {
          if ("layout/item_grade_select_0".equals(tag)) {
            return new ItemGradeSelectBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_grade_select_0".equals(tag)) {
            return new ItemGradeSelectBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWSTARSLAYOUT: {
          if ("layout/item_grow_stars_layout_0".equals(tag)) {
            return new ItemGrowStarsLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_grow_stars_layout_0".equals(tag)) {
            return new ItemGrowStarsLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grow_stars_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEWITHGIFTBANNER: {
          if ("layout/item_invite_with_gift_banner_0".equals(tag)) {
            return new ItemInviteWithGiftBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_with_gift_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICELAYOUT: {
          if ("layout/item_invoice_layout_0".equals(tag)) {
            return new ItemInvoiceLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_invoice_layout_0".equals(tag)) {
            return new ItemInvoiceLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKINDERGARTENDEVICE: {
          if ("layout/item_kindergarten_device_0".equals(tag)) {
            return new ItemKindergartenDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kindergarten_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALLIST: {
          if ("layout/item_medal_list_0".equals(tag)) {
            return new ItemMedalListBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_medal_list_0".equals(tag)) {
            return new ItemMedalListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALTYPEITEM: {
          if ("layout/item_medal_type_item_0".equals(tag)) {
            return new ItemMedalTypeItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_medal_type_item_0".equals(tag)) {
            return new ItemMedalTypeItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALTYPELIST: {
          if ("layout/item_medal_type_list_0".equals(tag)) {
            return new ItemMedalTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEHISTORY: {
          if ("layout/item_message_history_0".equals(tag)) {
            return new ItemMessageHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREV2: {
          if ("layout/item_more_v2_0".equals(tag)) {
            return new ItemMoreV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWDOGTASKLAYOUT: {
          if ("layout/item_new_dog_task_layout_0".equals(tag)) {
            return new ItemNewDogTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_dog_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTCATEGORY: {
          if ("layout/item_print_category_0".equals(tag)) {
            return new ItemPrintCategoryBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_print_category_0".equals(tag)) {
            return new ItemPrintCategoryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRINTMATERIAL: {
          if ("layout/item_print_material_0".equals(tag)) {
            return new ItemPrintMaterialBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_print_material_0".equals(tag)) {
            return new ItemPrintMaterialBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_print_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADBOOK: {
          if ("layout/item_read_book_0".equals(tag)) {
            return new ItemReadBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADTASK: {
          if ("layout/item_read_task_0".equals(tag)) {
            return new ItemReadTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADINGTIMELAYOUT: {
          if ("layout/item_reading_time_layout_0".equals(tag)) {
            return new ItemReadingTimeLayoutBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_reading_time_layout_0".equals(tag)) {
            return new ItemReadingTimeLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reading_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JZLAYOUTSTDGUIDEVIDEO: {
          if ("layout-sw600dp/jz_layout_std_guide_video_0".equals(tag)) {
            return new JzLayoutStdGuideVideoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jz_layout_std_guide_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSMATEAPPLYITEM: {
          if ("layout/layout_class_mate_apply_item_0".equals(tag)) {
            return new LayoutClassMateApplyItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_class_mate_apply_item_0".equals(tag)) {
            return new LayoutClassMateApplyItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_mate_apply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSREADITEM: {
          if ("layout-sw600dp/layout_class_read_item_0".equals(tag)) {
            return new LayoutClassReadItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_read_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSROSTERITEM: {
          if ("layout/layout_class_roster_item_0".equals(tag)) {
            return new LayoutClassRosterItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_class_roster_item_0".equals(tag)) {
            return new LayoutClassRosterItemBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_roster_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTITLE: {
          if ("layout/layout_common_title_0".equals(tag)) {
            return new LayoutCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOGTHEMESCENE: {
          if ("layout/layout_dog_theme_scene_0".equals(tag)) {
            return new LayoutDogThemeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dog_theme_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWREGISTWORDTOP: {
          if ("layout/layout_new_regist_word_top_0".equals(tag)) {
            return new LayoutNewRegistWordTopBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_new_regist_word_top_0".equals(tag)) {
            return new LayoutNewRegistWordTopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_regist_word_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONECLICKCUSTOM: {
          if ("layout/layout_oneclick_custom_0".equals(tag)) {
            return new LayoutOneclickCustomBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_oneclick_custom_0".equals(tag)) {
            return new LayoutOneclickCustomBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_oneclick_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTWORDCONTENT: {
          if ("layout/layout_regist_word_content_0".equals(tag)) {
            return new LayoutRegistWordContentBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_content_0".equals(tag)) {
            return new LayoutRegistWordContentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTWORDCONTENTWITHTARGET: {
          if ("layout/layout_regist_word_content_with_target_0".equals(tag)) {
            return new LayoutRegistWordContentWithTargetBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_content_with_target_0".equals(tag)) {
            return new LayoutRegistWordContentWithTargetBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_content_with_target is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTWORDTOP: {
          if ("layout/layout_regist_word_top_0".equals(tag)) {
            return new LayoutRegistWordTopBindingImpl(component, view);
          }
          if ("layout-sw600dp/layout_regist_word_top_0".equals(tag)) {
            return new LayoutRegistWordTopBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_regist_word_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTFINISH1: {
          if ("layout/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingImpl(component, new View[] {view});
          }
          if ("layout-sw600dp/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingSw600dpImpl(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for layout_report_finish_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREWORDTESTCOMM: {
          if ("layout/layout_share_word_test_comm_0".equals(tag)) {
            return new LayoutShareWordTestCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_word_test_comm is invalid. Received: " + tag);
        }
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
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTREPORTFINISH1: {
          if ("layout/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingImpl(component, views);
          }
          if ("layout-sw600dp/layout_report_finish_1_0".equals(tag)) {
            return new LayoutReportFinish1BindingSw600dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_report_finish_1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.lorrarex.lib_wenchang.DataBinderMapperImpl());
    result.add(new com.pelralia.knowledge.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      sKeys.put("layout/activity_class_main_0", com.pelralia.melmenex.R.layout.activity_class_main);
      sKeys.put("layout-sw600dp/activity_class_main_0", com.pelralia.melmenex.R.layout.activity_class_main);
      sKeys.put("layout/activity_community_follow_0", com.pelralia.melmenex.R.layout.activity_community_follow);
      sKeys.put("layout/activity_community_search_0", com.pelralia.melmenex.R.layout.activity_community_search);
      sKeys.put("layout-sw600dp/activity_community_search_0", com.pelralia.melmenex.R.layout.activity_community_search);
      sKeys.put("layout/activity_dog_ai_chat_0", com.pelralia.melmenex.R.layout.activity_dog_ai_chat);
      sKeys.put("layout-sw600dp/activity_dog_ai_chat_0", com.pelralia.melmenex.R.layout.activity_dog_ai_chat);
      sKeys.put("layout/activity_dog_develop_0", com.pelralia.melmenex.R.layout.activity_dog_develop);
      sKeys.put("layout-sw600dp/activity_dog_develop_0", com.pelralia.melmenex.R.layout.activity_dog_develop);
      sKeys.put("layout/activity_dog_grow_0", com.pelralia.melmenex.R.layout.activity_dog_grow);
      sKeys.put("layout/activity_dog_scene_0", com.pelralia.melmenex.R.layout.activity_dog_scene);
      sKeys.put("layout-sw600dp/activity_dog_scene_0", com.pelralia.melmenex.R.layout.activity_dog_scene);
      sKeys.put("layout/activity_grow_record_0", com.pelralia.melmenex.R.layout.activity_grow_record);
      sKeys.put("layout/activity_invite_history_0", com.pelralia.melmenex.R.layout.activity_invite_history);
      sKeys.put("layout-sw600dp/activity_invite_history_0", com.pelralia.melmenex.R.layout.activity_invite_history);
      sKeys.put("layout/activity_invoice_list_0", com.pelralia.melmenex.R.layout.activity_invoice_list);
      sKeys.put("layout/activity_medal_detail_0", com.pelralia.melmenex.R.layout.activity_medal_detail);
      sKeys.put("layout-sw600dp/activity_medal_detail_0", com.pelralia.melmenex.R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_list_0", com.pelralia.melmenex.R.layout.activity_medal_list);
      sKeys.put("layout-sw600dp/activity_medal_list_0", com.pelralia.melmenex.R.layout.activity_medal_list);
      sKeys.put("layout/activity_new_invite_my_award_0", com.pelralia.melmenex.R.layout.activity_new_invite_my_award);
      sKeys.put("layout-sw600dp/activity_new_invite_my_award_0", com.pelralia.melmenex.R.layout.activity_new_invite_my_award);
      sKeys.put("layout/activity_new_invite_with_gift_0", com.pelralia.melmenex.R.layout.activity_new_invite_with_gift);
      sKeys.put("layout-sw600dp/activity_new_invite_with_gift_0", com.pelralia.melmenex.R.layout.activity_new_invite_with_gift);
      sKeys.put("layout/activity_new_login_index_0", com.pelralia.melmenex.R.layout.activity_new_login_index);
      sKeys.put("layout/activity_new_login_phone_0", com.pelralia.melmenex.R.layout.activity_new_login_phone);
      sKeys.put("layout-sw600dp/activity_new_login_phone_0", com.pelralia.melmenex.R.layout.activity_new_login_phone);
      sKeys.put("layout/activity_new_register_0", com.pelralia.melmenex.R.layout.activity_new_register);
      sKeys.put("layout/activity_new_training_market_0", com.pelralia.melmenex.R.layout.activity_new_training_market);
      sKeys.put("layout-sw600dp/activity_new_training_market_0", com.pelralia.melmenex.R.layout.activity_new_training_market);
      sKeys.put("layout/activity_new_words_report_0", com.pelralia.melmenex.R.layout.activity_new_words_report);
      sKeys.put("layout-sw600dp/activity_new_words_report_0", com.pelralia.melmenex.R.layout.activity_new_words_report);
      sKeys.put("layout/activity_order_0", com.pelralia.melmenex.R.layout.activity_order);
      sKeys.put("layout/activity_parent_control_0", com.pelralia.melmenex.R.layout.activity_parent_control);
      sKeys.put("layout-sw600dp/activity_parent_control_0", com.pelralia.melmenex.R.layout.activity_parent_control);
      sKeys.put("layout/activity_picture_type_0", com.pelralia.melmenex.R.layout.activity_picture_type);
      sKeys.put("layout/activity_poster_make_0", com.pelralia.melmenex.R.layout.activity_poster_make);
      sKeys.put("layout-sw600dp/activity_poster_make_0", com.pelralia.melmenex.R.layout.activity_poster_make);
      sKeys.put("layout/activity_reading_page_0", com.pelralia.melmenex.R.layout.activity_reading_page);
      sKeys.put("layout-sw600dp/activity_reading_page_0", com.pelralia.melmenex.R.layout.activity_reading_page);
      sKeys.put("layout/activity_register_success_0", com.pelralia.melmenex.R.layout.activity_register_success);
      sKeys.put("layout-sw600dp/activity_register_success_0", com.pelralia.melmenex.R.layout.activity_register_success);
      sKeys.put("layout/activity_register_test_0", com.pelralia.melmenex.R.layout.activity_register_test);
      sKeys.put("layout-sw600dp/activity_register_test_0", com.pelralia.melmenex.R.layout.activity_register_test);
      sKeys.put("layout/activity_weekly_share_0", com.pelralia.melmenex.R.layout.activity_weekly_share);
      sKeys.put("layout-sw600dp/activity_weekly_share_0", com.pelralia.melmenex.R.layout.activity_weekly_share);
      sKeys.put("layout/dialog_buy_feedback_0", com.pelralia.melmenex.R.layout.dialog_buy_feedback);
      sKeys.put("layout/dialog_dog_costume_buy_0", com.pelralia.melmenex.R.layout.dialog_dog_costume_buy);
      sKeys.put("layout-sw600dp/dialog_dog_costume_buy_0", com.pelralia.melmenex.R.layout.dialog_dog_costume_buy);
      sKeys.put("layout/dialog_dog_name_change_0", com.pelralia.melmenex.R.layout.dialog_dog_name_change);
      sKeys.put("layout-sw600dp/dialog_dog_name_change_0", com.pelralia.melmenex.R.layout.dialog_dog_name_change);
      sKeys.put("layout/fragment_class_mate_0", com.pelralia.melmenex.R.layout.fragment_class_mate);
      sKeys.put("layout-sw600dp/fragment_class_mate_0", com.pelralia.melmenex.R.layout.fragment_class_mate);
      sKeys.put("layout/fragment_daily_report_0", com.pelralia.melmenex.R.layout.fragment_daily_report);
      sKeys.put("layout-sw600dp/fragment_daily_report_0", com.pelralia.melmenex.R.layout.fragment_daily_report);
      sKeys.put("layout/fragment_desk_mate_0", com.pelralia.melmenex.R.layout.fragment_desk_mate);
      sKeys.put("layout-sw600dp/fragment_desk_mate_0", com.pelralia.melmenex.R.layout.fragment_desk_mate);
      sKeys.put("layout/fragment_final_report_0", com.pelralia.melmenex.R.layout.fragment_final_report);
      sKeys.put("layout-sw600dp/fragment_final_report_0", com.pelralia.melmenex.R.layout.fragment_final_report);
      sKeys.put("layout-sw600dp/fragment_new_community_0", com.pelralia.melmenex.R.layout.fragment_new_community);
      sKeys.put("layout/fragment_new_mine_0", com.pelralia.melmenex.R.layout.fragment_new_mine);
      sKeys.put("layout-sw600dp/fragment_new_mine_0", com.pelralia.melmenex.R.layout.fragment_new_mine);
      sKeys.put("layout/fragment_new_read_0", com.pelralia.melmenex.R.layout.fragment_new_read);
      sKeys.put("layout-sw600dp/fragment_new_read_0", com.pelralia.melmenex.R.layout.fragment_new_read);
      sKeys.put("layout/fragment_register_step2_0", com.pelralia.melmenex.R.layout.fragment_register_step2);
      sKeys.put("layout-sw600dp/fragment_register_step2_0", com.pelralia.melmenex.R.layout.fragment_register_step2);
      sKeys.put("layout/fragment_register_step3_0", com.pelralia.melmenex.R.layout.fragment_register_step3);
      sKeys.put("layout-sw600dp/fragment_register_step3_0", com.pelralia.melmenex.R.layout.fragment_register_step3);
      sKeys.put("layout/fragment_register_words_report_0", com.pelralia.melmenex.R.layout.fragment_register_words_report);
      sKeys.put("layout-sw600dp/fragment_register_words_report_0", com.pelralia.melmenex.R.layout.fragment_register_words_report);
      sKeys.put("layout/fragment_weekly_report_0", com.pelralia.melmenex.R.layout.fragment_weekly_report);
      sKeys.put("layout-sw600dp/fragment_weekly_report_0", com.pelralia.melmenex.R.layout.fragment_weekly_report);
      sKeys.put("layout/fragment_weekly_upload_0", com.pelralia.melmenex.R.layout.fragment_weekly_upload);
      sKeys.put("layout-sw600dp/fragment_weekly_upload_0", com.pelralia.melmenex.R.layout.fragment_weekly_upload);
      sKeys.put("layout/fragment_words_report_0", com.pelralia.melmenex.R.layout.fragment_words_report);
      sKeys.put("layout/fragment_words_test_report_0", com.pelralia.melmenex.R.layout.fragment_words_test_report);
      sKeys.put("layout/include_class_apply_widget_0", com.pelralia.melmenex.R.layout.include_class_apply_widget);
      sKeys.put("layout-sw600dp/include_class_apply_widget_0", com.pelralia.melmenex.R.layout.include_class_apply_widget);
      sKeys.put("layout/item_ai_book_select_0", com.pelralia.melmenex.R.layout.item_ai_book_select);
      sKeys.put("layout/item_buy_feedback_0", com.pelralia.melmenex.R.layout.item_buy_feedback);
      sKeys.put("layout/item_community_comm_layout_0", com.pelralia.melmenex.R.layout.item_community_comm_layout);
      sKeys.put("layout-sw600dp/item_community_comm_layout_0", com.pelralia.melmenex.R.layout.item_community_comm_layout);
      sKeys.put("layout/item_community_follow_list_0", com.pelralia.melmenex.R.layout.item_community_follow_list);
      sKeys.put("layout/item_community_grow_stars_0", com.pelralia.melmenex.R.layout.item_community_grow_stars);
      sKeys.put("layout-sw600dp/item_community_grow_stars_0", com.pelralia.melmenex.R.layout.item_community_grow_stars);
      sKeys.put("layout/item_community_may_know_0", com.pelralia.melmenex.R.layout.item_community_may_know);
      sKeys.put("layout/item_dog_show_layout_0", com.pelralia.melmenex.R.layout.item_dog_show_layout);
      sKeys.put("layout-sw600dp/item_dog_show_layout_0", com.pelralia.melmenex.R.layout.item_dog_show_layout);
      sKeys.put("layout/item_goods_detail_0", com.pelralia.melmenex.R.layout.item_goods_detail);
      sKeys.put("layout-sw600dp/item_goods_detail_0", com.pelralia.melmenex.R.layout.item_goods_detail);
      sKeys.put("layout/item_grade_select_0", com.pelralia.melmenex.R.layout.item_grade_select);
      sKeys.put("layout-sw600dp/item_grade_select_0", com.pelralia.melmenex.R.layout.item_grade_select);
      sKeys.put("layout/item_grow_stars_layout_0", com.pelralia.melmenex.R.layout.item_grow_stars_layout);
      sKeys.put("layout-sw600dp/item_grow_stars_layout_0", com.pelralia.melmenex.R.layout.item_grow_stars_layout);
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
      sKeys.put("layout/item_more_v2_0", com.pelralia.melmenex.R.layout.item_more_v2);
      sKeys.put("layout/item_new_dog_task_layout_0", com.pelralia.melmenex.R.layout.item_new_dog_task_layout);
      sKeys.put("layout/item_print_category_0", com.pelralia.melmenex.R.layout.item_print_category);
      sKeys.put("layout-sw600dp/item_print_category_0", com.pelralia.melmenex.R.layout.item_print_category);
      sKeys.put("layout/item_print_material_0", com.pelralia.melmenex.R.layout.item_print_material);
      sKeys.put("layout-sw600dp/item_print_material_0", com.pelralia.melmenex.R.layout.item_print_material);
      sKeys.put("layout/item_read_book_0", com.pelralia.melmenex.R.layout.item_read_book);
      sKeys.put("layout/item_read_task_0", com.pelralia.melmenex.R.layout.item_read_task);
      sKeys.put("layout/item_reading_time_layout_0", com.pelralia.melmenex.R.layout.item_reading_time_layout);
      sKeys.put("layout-sw600dp/item_reading_time_layout_0", com.pelralia.melmenex.R.layout.item_reading_time_layout);
      sKeys.put("layout-sw600dp/jz_layout_std_guide_video_0", com.pelralia.melmenex.R.layout.jz_layout_std_guide_video);
      sKeys.put("layout/layout_class_mate_apply_item_0", com.pelralia.melmenex.R.layout.layout_class_mate_apply_item);
      sKeys.put("layout-sw600dp/layout_class_mate_apply_item_0", com.pelralia.melmenex.R.layout.layout_class_mate_apply_item);
      sKeys.put("layout-sw600dp/layout_class_read_item_0", com.pelralia.melmenex.R.layout.layout_class_read_item);
      sKeys.put("layout/layout_class_roster_item_0", com.pelralia.melmenex.R.layout.layout_class_roster_item);
      sKeys.put("layout-sw600dp/layout_class_roster_item_0", com.pelralia.melmenex.R.layout.layout_class_roster_item);
      sKeys.put("layout/layout_common_title_0", com.pelralia.melmenex.R.layout.layout_common_title);
      sKeys.put("layout/layout_dog_theme_scene_0", com.pelralia.melmenex.R.layout.layout_dog_theme_scene);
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
      sKeys.put("layout/layout_report_finish_1_0", com.pelralia.melmenex.R.layout.layout_report_finish_1);
      sKeys.put("layout-sw600dp/layout_report_finish_1_0", com.pelralia.melmenex.R.layout.layout_report_finish_1);
      sKeys.put("layout/layout_share_word_test_comm_0", com.pelralia.melmenex.R.layout.layout_share_word_test_comm);
      sKeys.put("layout/layout_square_fragment_0", com.pelralia.melmenex.R.layout.layout_square_fragment);
      sKeys.put("layout-sw600dp/layout_square_fragment_0", com.pelralia.melmenex.R.layout.layout_square_fragment);
    }
  }
}
