/*
 * Keeps the accounts that have signed in on this device as one JSON array in the "login_account"
 * preferences, plus the user id of the last one, so a user can switch accounts and come back.
 * saveFinishLogin adds or refreshes an entry after login. clearCurrentAccountInfo remembers the
 * current uid before wiping the session, and checkLastLoginAccount later puts that entry back into
 * SPManager and the MySelfInfo singleton. logoffLogic drops the entry and the remembered id, then
 * opens the phone login page. Every change loads the whole list, edits that copy and writes all of
 * it back.
 */
package com.pelralia.melmenex.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelralia.melmenex.activity.NewLoginPhoneActivity;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.storage.MySelfInfo;

import java.util.ArrayList;
import java.util.List;

import cn.drarolix.common.sp.SPManager;

/**
 * 本机登录过的账号：登录成功后记录，账号切换、退出登录、返回时恢复上一个账号
 */
public class LoginAccountManager {

    private static final String SP_NAME = "login_account";
    /**
     * Every recorded account lives in this single JSON array string, so there is no per-account
     * key.
     */
    private static final String KEY_ACCOUNTS = "accounts";
    /**
     * Holds the user id that checkLastLoginAccount restores; saveFinishLogin and
     * clearCurrentAccountInfo set it, and logoffLogic removes it.
     */
    private static final String KEY_LAST_USER_ID = "last_user_id";

    /**
     * 登录完成：记下该账号及登录方式，作为当前账号
     */
    public static void saveFinishLogin(Context context, MySelfInfo info, LoginAccount.LoginType type) {
        // Entries are matched only by user id, so a login without one records nothing.
        if (context == null || info == null || TextUtils.isEmpty(info.getUserId())) {
            return;
        }
        List<LoginAccount> accounts = getAccounts(context);
        // An existing entry is reused, so signing in to the same account twice still leaves one
        // entry.
        LoginAccount account = find(accounts, info.getUserId());
        if (account == null) {
            account = new LoginAccount();
            account.setUserId(info.getUserId());
            accounts.add(account);
        }
        // Account id and phone are always overwritten, even with null.
        account.setAccountId(info.getAccountId());
        account.setPhone(info.getPhone());
        // Nickname and head image are replaced only when the new value is non-empty, so a login
        // reply without them keeps the values recorded earlier.
        if (!TextUtils.isEmpty(info.getNickname())) {
            account.setNickname(info.getNickname());
        }
        if (!TextUtils.isEmpty(info.getHeadImgUrl())) {
            account.setHeadImgUrl(info.getHeadImgUrl());
        }
        account.setLoginType(type);
        saveAccounts(context, accounts);
        // This is written after the list is saved, so the remembered id points at an entry that is
        // already stored.
        sp(context).edit().putString(KEY_LAST_USER_ID, info.getUserId()).apply();
    }

    public static boolean isKindergartenAccount(Context context) {
        // Reads the login type from SPManager rather than from the account list.
        return SPManager.getLoginType(context) == LoginAccount.LoginType.KINDERGARTEN;
    }

    /**
     * 幼儿园账号不显示录音作品
     */
    public static boolean shouldHindRecord(Context context) {
        return isKindergartenAccount(context);
    }

    /**
     * 当前登录的账号，没有记录时为 null
     */
    public static LoginAccount getCurrentAccount(Context context) {
        if (context == null) {
            return null;
        }
        // Returns null when the uid is empty or has no entry.
        return find(getAccounts(context), SPManager.getUid(context));
    }

    /**
     * 用新的昵称/头像/手机号等更新已记录的账号
     */
    public static void updateLoginAccount(Context context, LoginAccount account) {
        if (context == null || account == null || TextUtils.isEmpty(account.getUserId())) {
            return;
        }
        List<LoginAccount> accounts = getAccounts(context);
        for (int i = 0; i < accounts.size(); i++) {
            if (TextUtils.equals(accounts.get(i).getUserId(), account.getUserId())) {
                // The whole entry is replaced, not merged, so any field left empty on the passed
                // account is lost; an unknown user id is appended instead.
                accounts.set(i, account);
                saveAccounts(context, accounts);
                return;
            }
        }
        accounts.add(account);
        saveAccounts(context, accounts);
    }

    /**
     * 当前没有登录账号时（如切换账号中途返回），恢复上一次登录的账号
     */
    public static void checkLastLoginAccount(Context context) {
        // Restores nothing while SPManager reports a login with a non-empty uid. A missing uid
        // with the logged-in flag still set counts as logged out.
        if (context == null || (SPManager.isLogined(context) && !TextUtils.isEmpty(SPManager.getUid(context)))) {
            return;
        }
        String lastUserId = sp(context).getString(KEY_LAST_USER_ID, null);
        LoginAccount account = find(getAccounts(context), lastUserId);
        if (account == null) {
            // There is nothing to restore when no id was remembered or its entry has since been
            // removed.
            return;
        }
        SPManager.setUid(context, account.getUserId());
        SPManager.setAccountid(context, account.getAccountId());
        SPManager.setPhone(context, account.getPhone());
        SPManager.setLogined(context, true);
        SPManager.saveLoginType(context, account.getLoginType());
        MySelfInfo info = MySelfInfo.getInstance();
        // The stored profile is loaded first, so fields that LoginAccount does not carry keep
        // their cached values; only the identity fields below are overlaid before writing back.
        info.getCache(context);
        info.setUserId(account.getUserId());
        info.setAccountId(account.getAccountId());
        info.setPhone(account.getPhone());
        info.setNickname(account.getNickname());
        info.setHeadImgUrl(account.getHeadImgUrl());
        info.writeToCache(context);
    }

    /**
     * 清除当前登录用户信息（切换/添加账号前），记下它以便返回时恢复
     */
    public static void clearCurrentAccountInfo(Context context) {
        if (context == null) {
            return;
        }
        String uid = SPManager.getUid(context);
        if (!TextUtils.isEmpty(uid)) {
            // The uid must be read before logoutClean below runs. The account list is left as it
            // is, so the entry stays available for restoring.
            sp(context).edit().putString(KEY_LAST_USER_ID, uid).apply();
        }
        MySelfInfo.getInstance().clearCache(context);
        SPManager.logoutClean(context);
    }

    /**
     * 退出登录：清除当前账号信息，清空页面栈回到手机号登录页
     */
    public static void logoffLogic(Context context) {
        if (context == null) {
            return;
        }
        String uid = SPManager.getUid(context);
        List<LoginAccount> accounts = getAccounts(context);
        // Unlike clearCurrentAccountInfo, signing off removes the account from the list as well.
        LoginAccount account = find(accounts, uid);
        if (account != null) {
            accounts.remove(account);
            saveAccounts(context, accounts);
        }
        // With the remembered id gone, checkLastLoginAccount cannot bring back the account that
        // just signed off.
        sp(context).edit().remove(KEY_LAST_USER_ID).apply();
        MySelfInfo.getInstance().clearCache(context);
        SPManager.logoutClean(context);
        Intent intent = new Intent(context, NewLoginPhoneActivity.class);
        // NEW_TASK lets a non-Activity context start the page. CLEAR_TASK finishes the existing
        // task, so Back cannot return to the signed-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 从本机账号列表中删除一个账号（账号管理页）
     */
    public static void removeAccount(Context context, String userId) {
        List<LoginAccount> accounts = getAccounts(context);
        // Storage is rewritten only when a matching entry exists; an empty or unknown id changes
        // nothing.
        LoginAccount account = find(accounts, userId);
        if (account != null) {
            accounts.remove(account);
            saveAccounts(context, accounts);
        }
    }

    /**
     * Linear search returning the first entry with the same user id; an empty id returns null
     * without searching.
     */
    private static LoginAccount find(List<LoginAccount> accounts, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        for (LoginAccount account : accounts) {
            if (TextUtils.equals(account.getUserId(), userId)) {
                return account;
            }
        }
        return null;
    }

    public static List<LoginAccount> getAccounts(Context context) {
        String json = sp(context).getString(KEY_ACCOUNTS, null);
        List<LoginAccount> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // A parse failure is swallowed and reads as an empty list, which the next save
                // then overwrites.
                list = JSON.parseArray(json, LoginAccount.class);
            } catch (Exception ignored) {
            }
        }
        // A new ArrayList is returned on each call, so callers can edit it freely; edits persist
        // only through saveAccounts.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static void saveAccounts(Context context, List<LoginAccount> accounts) {
        // apply() updates the in-memory preferences at once and writes to disk later, so an
        // immediate getAccounts already sees the new list.
        sp(context).edit().putString(KEY_ACCOUNTS, JSON.toJSONString(accounts)).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
