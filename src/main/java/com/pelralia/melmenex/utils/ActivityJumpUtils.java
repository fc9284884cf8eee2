package com.pelralia.melmenex.utils;

/**
 * 页面跳转时 Bundle 里用的键。
 */
public class ActivityJumpUtils {

    /** 是否用户本人的测试进度 (1 是) */
    public static final String KEY_IF_USER = "key_if_user";
    /** 已答对题数 */
    public static final String KEY_CUR_ANSWER_RIGHT_COUNT = "key_cur_answer_right_count";
    /** 已答题数 */
    public static final String KEY_CUR_ANSWER_COUNT = "key_cur_answer_count";
    /** 答题检查时是否显示会员提示 */
    public static final String KEY_EXTRA_ANSWER_CHECK_SHOWVIP = "key_extra_answer_check_showvip";
}
