/*
 * Turns layout resource ids and root-view tag strings into binding objects for the AndroidX
 * data-binding library, and maps tags back to layout ids. getDataBinder first shrinks an R.layout
 * id to a small index through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to
 * choose between the default binding class and, where one exists, its sw600dp binding class.
 * getLayoutId runs the reverse path, from tag string to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding-variable ids, and collectDependencies returns three further
 * mappers this one depends on; every table is filled once in a static initializer and only read
 * afterwards.
 */
package com.pelralia.knowledge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelralia.knowledge.databinding.ActivityAchievemenBindingImpl;
import com.pelralia.knowledge.databinding.ActivityBuyVipBindingImpl;
import com.pelralia.knowledge.databinding.ActivityBuyVipBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ActivityCommonWebBindingImpl;
import com.pelralia.knowledge.databinding.ActivityCountryCodeBindingImpl;
import com.pelralia.knowledge.databinding.ActivityDevBindingImpl;
import com.pelralia.knowledge.databinding.ActivityDialogAddTutorBindingImpl;
import com.pelralia.knowledge.databinding.ActivityFeedbackBindingImpl;
import com.pelralia.knowledge.databinding.ActivityKnowledgeContainBindingImpl;
import com.pelralia.knowledge.databinding.ActivityOrderBindingImpl;
import com.pelralia.knowledge.databinding.ActivityQuestion2BindingImpl;
import com.pelralia.knowledge.databinding.ActivityQuestion2BindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ActivityReadDetailBindingImpl;
import com.pelralia.knowledge.databinding.ActivityReadLevelBindingImpl;
import com.pelralia.knowledge.databinding.ActivityReadReportKnowledgeBindingImpl;
import com.pelralia.knowledge.databinding.ActivityReadReportKnowledgeBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ActivityTalkBindingImpl;
import com.pelralia.knowledge.databinding.ActivityTalkBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ActivityTodayNotPlanBindingImpl;
import com.pelralia.knowledge.databinding.ActivityTodayPlanBindingImpl;
import com.pelralia.knowledge.databinding.ActivityTodayPlanListBindingImpl;
import com.pelralia.knowledge.databinding.BaseKnowledgeTitleBarBindingImpl;
import com.pelralia.knowledge.databinding.FragmentAchievementBindingImpl;
import com.pelralia.knowledge.databinding.FragmentAchievementBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.FragmentKnowledgeHomeBindingImpl;
import com.pelralia.knowledge.databinding.FragmentKnowledgeHomeBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.FragmentQuestionBindingImpl;
import com.pelralia.knowledge.databinding.FragmentQuestionBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.FragmentReadDetailBindingImpl;
import com.pelralia.knowledge.databinding.FragmentReadDetailBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ItemQuestionSelectBindingImpl;
import com.pelralia.knowledge.databinding.ItemQuestionSelectBindingSw600dpImpl;
import com.pelralia.knowledge.databinding.ItemReadLevelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, so every instance answers from the same static tables and any instance
 * can be used interchangeably.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_* indices run densely from 1 to 24, one per layout, and serve as the switch cases
   * in getDataBinder. None is 0 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean a layout id this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYACHIEVEMEN = 1;

  private static final int LAYOUT_ACTIVITYBUYVIP = 2;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 3;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 4;

  private static final int LAYOUT_ACTIVITYDEV = 5;

  private static final int LAYOUT_ACTIVITYDIALOGADDTUTOR = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYKNOWLEDGECONTAIN = 8;

  private static final int LAYOUT_ACTIVITYORDER = 9;

  private static final int LAYOUT_ACTIVITYQUESTION2 = 10;

  private static final int LAYOUT_ACTIVITYREADDETAIL = 11;

  private static final int LAYOUT_ACTIVITYREADLEVEL = 12;

  private static final int LAYOUT_ACTIVITYREADREPORTKNOWLEDGE = 13;

  private static final int LAYOUT_ACTIVITYTALK = 14;

  private static final int LAYOUT_ACTIVITYTODAYNOTPLAN = 15;

  private static final int LAYOUT_ACTIVITYTODAYPLAN = 16;

  private static final int LAYOUT_ACTIVITYTODAYPLANLIST = 17;

  private static final int LAYOUT_BASEKNOWLEDGETITLEBAR = 18;

  private static final int LAYOUT_FRAGMENTACHIEVEMENT = 19;

  private static final int LAYOUT_FRAGMENTKNOWLEDGEHOME = 20;

  private static final int LAYOUT_FRAGMENTQUESTION = 21;

  private static final int LAYOUT_FRAGMENTREADDETAIL = 22;

  private static final int LAYOUT_ITEMQUESTIONSELECT = 23;

  private static final int LAYOUT_ITEMREADLEVEL = 24;

  /**
   * Initial capacity 24 equals the number of layouts put below; the array still grows if more
   * entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are the app's R.layout ids and values the local indices above, so for example
    // R.layout.activity_talk maps to 14. Each layout appears once here even when it also has an
    // sw600dp variant, because both variants share one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievemen, LAYOUT_ACTIVITYACHIEVEMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev, LAYOUT_ACTIVITYDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_add_tutor, LAYOUT_ACTIVITYDIALOGADDTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_contain, LAYOUT_ACTIVITYKNOWLEDGECONTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question2, LAYOUT_ACTIVITYQUESTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_detail, LAYOUT_ACTIVITYREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_level, LAYOUT_ACTIVITYREADLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_report_knowledge, LAYOUT_ACTIVITYREADREPORTKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_talk, LAYOUT_ACTIVITYTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_not_plan, LAYOUT_ACTIVITYTODAYNOTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_plan, LAYOUT_ACTIVITYTODAYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_plan_list, LAYOUT_ACTIVITYTODAYPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_knowledge_title_bar, LAYOUT_BASEKNOWLEDGETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement, LAYOUT_FRAGMENTACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge_home, LAYOUT_FRAGMENTKNOWLEDGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_detail, LAYOUT_FRAGMENTREADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_select, LAYOUT_ITEMQUESTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_level, LAYOUT_ITEMREADLEVEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, skips the whole block and ends in the null return at
    // the bottom rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only known layouts reach this tag check. A null tag throws at once, before any case runs,
      // so a known layout id paired with an untagged view is always an error and never a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag by String equality against the exact expected text. A tag that
      // is not a String, or a String with another name or qualifier, matches nothing and reaches
      // that case's IllegalArgumentException, whose message includes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACHIEVEMEN: {
          if ("layout/activity_achievemen_0".equals(tag)) {
            return new ActivityAchievemenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievemen is invalid. Received: " + tag);
        }
        // Layouts with two variants share one layout id, and only the tag tells them apart. For
        // example, "layout-sw600dp/activity_buy_vip_0" builds ActivityBuyVipBindingSw600dpImpl,
        // while "layout/activity_buy_vip_0" builds ActivityBuyVipBindingImpl.
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODE: {
          if ("layout/activity_country_code_0".equals(tag)) {
            return new ActivityCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEV: {
          if ("layout/activity_dev_0".equals(tag)) {
            return new ActivityDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGADDTUTOR: {
          if ("layout/activity_dialog_add_tutor_0".equals(tag)) {
            return new ActivityDialogAddTutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_add_tutor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGECONTAIN: {
          if ("layout/activity_knowledge_contain_0".equals(tag)) {
            return new ActivityKnowledgeContainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_contain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // Same two-way choice as activity_buy_vip: the default folder tag is tested first, then
        // the sw600dp one.
        case  LAYOUT_ACTIVITYQUESTION2: {
          if ("layout/activity_question2_0".equals(tag)) {
            return new ActivityQuestion2BindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_question2_0".equals(tag)) {
            return new ActivityQuestion2BindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADDETAIL: {
          if ("layout/activity_read_detail_0".equals(tag)) {
            return new ActivityReadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADLEVEL: {
          if ("layout/activity_read_level_0".equals(tag)) {
            return new ActivityReadLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADREPORTKNOWLEDGE: {
          // The sw600dp tag is checked before the default one here, unlike some other cases.
          // Because the two strings differ, at most one can match, so the order does not change
          // the result.
          if ("layout-sw600dp/activity_read_report_knowledge_0".equals(tag)) {
            return new ActivityReadReportKnowledgeBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_read_report_knowledge_0".equals(tag)) {
            return new ActivityReadReportKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_report_knowledge is invalid. Received: " + tag);
        }
        // A tag from a third folder, such as one with another qualifier, matches neither test and
        // throws, even though getLayoutId would also return 0 for it.
        case  LAYOUT_ACTIVITYTALK: {
          if ("layout/activity_talk_0".equals(tag)) {
            return new ActivityTalkBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_talk_0".equals(tag)) {
            return new ActivityTalkBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYNOTPLAN: {
          if ("layout/activity_today_not_plan_0".equals(tag)) {
            return new ActivityTodayNotPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_not_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYPLAN: {
          if ("layout/activity_today_plan_0".equals(tag)) {
            return new ActivityTodayPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYPLANLIST: {
          if ("layout/activity_today_plan_list_0".equals(tag)) {
            return new ActivityTodayPlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEKNOWLEDGETITLEBAR: {
          if ("layout/base_knowledge_title_bar_0".equals(tag)) {
            return new BaseKnowledgeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_knowledge_title_bar is invalid. Received: " + tag);
        }
        // Order of checks is again sw600dp first; as with every two-variant case, the returned
        // class depends only on which exact tag string is present.
        case  LAYOUT_FRAGMENTACHIEVEMENT: {
          if ("layout-sw600dp/fragment_achievement_0".equals(tag)) {
            return new FragmentAchievementBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_achievement_0".equals(tag)) {
            return new FragmentAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGEHOME: {
          if ("layout-sw600dp/fragment_knowledge_home_0".equals(tag)) {
            return new FragmentKnowledgeHomeBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_knowledge_home_0".equals(tag)) {
            return new FragmentKnowledgeHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADDETAIL: {
          if ("layout-sw600dp/fragment_read_detail_0".equals(tag)) {
            return new FragmentReadDetailBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_read_detail_0".equals(tag)) {
            return new FragmentReadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_detail is invalid. Received: " + tag);
        }
        // Item layouts are resolved the same way as activity and fragment layouts; nothing here
        // depends on whether the view sits in a list.
        case  LAYOUT_ITEMQUESTIONSELECT: {
          if ("layout/item_question_select_0".equals(tag)) {
            return new ItemQuestionSelectBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_question_select_0".equals(tag)) {
            return new ItemQuestionSelectBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_select is invalid. Received: " + tag);
        }
        // Last case: item_read_level has only a default variant, so any sw600dp-style tag throws.
        case  LAYOUT_ITEMREADLEVEL: {
          if ("layout/item_read_level_0".equals(tag)) {
            return new ItemReadLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_level is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unknown, because every one of the 24 cases either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array overload handles layouts whose roots are several views. A null or empty array
    // returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined. A known layout id with an untagged first view throws,
    // but when the tag is present no case builds a binding, so this overload returns null for all
    // of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, which avoids looking up a null key.
    if (tag == null) {
      return 0;
    }
    // Both variants of a layout map to the same id, so "layout-sw600dp/activity_talk_0" and
    // "layout/activity_talk_0" both give R.layout.activity_talk. Any unknown tag gives null here,
    // which is turned into 0 below rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only 0 and 1 have names: 0 gives
    // "_all" and 1 gives "viewModel", and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. A new list with new mapper instances is built on
    // every call, so callers may keep or change the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.lorrarex.lib_wenchang.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized only on first use, so this table is filled the first time
   * convertBrIdToString reads it and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys are binding-variable ids and the values their names; this module has only the two
     * entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * A separate holder for the tag-to-id map, filled on the first getLayoutId call. It is the
   * reverse of the tag tests in getDataBinder, so a tag added there needs a matching entry here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 33 entries are the 24 layouts plus 9 that also have an sw600dp tag; 24 + 9 = 33.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Several keys may share one value: both tags of a two-variant layout map to its single
      // R.layout id, and getDataBinder then reads the tag again to pick the class.
      sKeys.put("layout/activity_achievemen_0", R.layout.activity_achievemen);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout-sw600dp/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_country_code_0", R.layout.activity_country_code);
      sKeys.put("layout/activity_dev_0", R.layout.activity_dev);
      sKeys.put("layout/activity_dialog_add_tutor_0", R.layout.activity_dialog_add_tutor);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_knowledge_contain_0", R.layout.activity_knowledge_contain);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_question2_0", R.layout.activity_question2);
      sKeys.put("layout-sw600dp/activity_question2_0", R.layout.activity_question2);
      sKeys.put("layout/activity_read_detail_0", R.layout.activity_read_detail);
      sKeys.put("layout/activity_read_level_0", R.layout.activity_read_level);
      sKeys.put("layout-sw600dp/activity_read_report_knowledge_0", R.layout.activity_read_report_knowledge);
      sKeys.put("layout/activity_read_report_knowledge_0", R.layout.activity_read_report_knowledge);
      sKeys.put("layout/activity_talk_0", R.layout.activity_talk);
      sKeys.put("layout-sw600dp/activity_talk_0", R.layout.activity_talk);
      sKeys.put("layout/activity_today_not_plan_0", R.layout.activity_today_not_plan);
      sKeys.put("layout/activity_today_plan_0", R.layout.activity_today_plan);
      sKeys.put("layout/activity_today_plan_list_0", R.layout.activity_today_plan_list);
      sKeys.put("layout/base_knowledge_title_bar_0", R.layout.base_knowledge_title_bar);
      sKeys.put("layout-sw600dp/fragment_achievement_0", R.layout.fragment_achievement);
      sKeys.put("layout/fragment_achievement_0", R.layout.fragment_achievement);
      sKeys.put("layout-sw600dp/fragment_knowledge_home_0", R.layout.fragment_knowledge_home);
      sKeys.put("layout/fragment_knowledge_home_0", R.layout.fragment_knowledge_home);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout-sw600dp/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout-sw600dp/fragment_read_detail_0", R.layout.fragment_read_detail);
      sKeys.put("layout/fragment_read_detail_0", R.layout.fragment_read_detail);
      sKeys.put("layout/item_question_select_0", R.layout.item_question_select);
      sKeys.put("layout-sw600dp/item_question_select_0", R.layout.item_question_select);
      sKeys.put("layout/item_read_level_0", R.layout.item_read_level);
    }
  }
}
