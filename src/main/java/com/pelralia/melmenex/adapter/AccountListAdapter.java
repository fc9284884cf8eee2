/*
 * Shows the saved login accounts in a RecyclerView and lets the user switch to one, request
 * removal of one, or request adding another. Outside edit mode the list gets one extra trailing
 * row that acts as the add button. In edit mode that row is dropped, and tapping a row requests
 * removal instead of switching. Adding and removal are handed to an AccountClickListener, while
 * switching is done here by rewriting the stored login state and restarting the main activity.
 */
package com.pelralia.melmenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarolix.common.sp.SPManager;

import com.pelralia.melmenex.QDApplication;
import com.pelralia.melmenex.QDMainActivity;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.manager.LoginAccountManager;
import com.pelralia.melmenex.storage.MySelfInfo;
import com.pelralia.melmenex.utils.GlideLoadUtils;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Log log = LogFactory.getLog(AccountListAdapter.class);

    private Context mContext;

    /**
     * Held by reference, not copied; rows map to its indexes, and index size() stands for the add
     * row.
     */
    private List<LoginAccount> mList;

    //是否处于编辑状态
    private boolean mIsEdit;

    public interface AccountClickListener {
        void onAddAccountClick();

        void onRemoveAccountClick(int position);
    }

    private AccountClickListener mAccountClickListener;

    public AccountListAdapter(Context mContext, List<LoginAccount> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only flips the flag; the row count and each row's icons change on the next bind, so the
     * caller has to refresh the adapter after calling it.
     */
    public void setEdit(boolean edit) {
        mIsEdit = edit;
    }

    public boolean isIsEdit() {
        return mIsEdit;
    }

    /**
     * Without a listener, taps on the add row and removal requests do nothing.
     */
    public void setRemoveAccountListener(AccountClickListener accountClickListener) {
        this.mAccountClickListener = accountClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textViewName = holder.itemView.findViewById(R.id.tv_name);
        TextView textViewPhone = holder.itemView.findViewById(R.id.tv_phone);
        TextView textViewAddAccount = holder.itemView.findViewById(R.id.tv_add);
        ImageView imageViewHead = holder.itemView.findViewById(R.id.iv_avatar);
        ImageView imageViewAddAccount = holder.itemView.findViewById(R.id.iv_add);
        ImageView iv = holder.itemView.findViewById(R.id.iv_switch);
        View view = holder.itemView.findViewById(R.id.v_divide);

        // Example: with three accounts and edit mode off there are four rows; positions 0 to 2
        // show an account and position 3 shows only the add text and icon. The divider on the last
        // row uses INVISIBLE, which keeps its space.
        textViewAddAccount.setVisibility(!mIsEdit && position == mList.size() ? View.VISIBLE : View.GONE);
        imageViewAddAccount.setVisibility(!mIsEdit && position == mList.size() ? View.VISIBLE : View.GONE);
        view.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        textViewName.setVisibility(position < mList.size() ? View.VISIBLE : View.GONE);
        imageViewHead.setVisibility(position < mList.size() ? View.VISIBLE : View.GONE);
        textViewPhone.setVisibility(position < mList.size() ? View.VISIBLE : View.GONE);

        if (position < mList.size()) {
            LoginAccount loginAccount = mList.get(position);
            if (loginAccount == null) {
                return;
            }

            // The current account is found by matching its user id with the stored uid; it always
            // shows the current-account marker, even while editing, and other accounts show the
            // clear icon only in edit mode.
            if (TextUtils.equals(loginAccount.getUserId(), SPManager.getUid(mContext))) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.ic_current_account);
            } else if (mIsEdit) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.ic_account_clear);
            } else {
                iv.setVisibility(View.GONE);
            }

            textViewName.setText(loginAccount.getNickname());
            String phone = loginAccount.getPhone();
            // WeChat logins without a phone show a fixed WeChat label, and school logins show the
            // school account instead of the phone.
            if (loginAccount.getLoginType() == LoginAccount.LoginType.WX && TextUtils.isEmpty(phone)) {
                phone = "微信";
            } else if (loginAccount.getLoginType() == LoginAccount.LoginType.SCHOOL) {
                phone = loginAccount.getSchoolAccount();
            }
            textViewPhone.setText(phone);

            // 加载头像
            GlideLoadUtils.getInstance().glideLoad(mContext, loginAccount.getHeadImgUrl(), imageViewHead, R.drawable.user);
        } else {
            iv.setVisibility(View.GONE);
        }

        // The listener uses the position captured at this bind; the add row is the one whose
        // position equals the list size.
        holder.itemView.setOnClickListener(v -> {
            // 点击添加账号
            if (position == mList.size()) {
                if (mAccountClickListener != null) {
                    mAccountClickListener.onAddAccountClick();
                }
            } else {
                if (mIsEdit) {
                    removeAccount(position);
                } else {
                    switchAccount(position);
                }
            }
        });
    }

    /**
     * 删除账号
     */
    private void removeAccount(int position) {
        LoginAccount loginAccount = mList.get(position);
        if (loginAccount == null) {
            return;
        }

        // 当前登录账号无法删除
        if (TextUtils.equals(loginAccount.getUserId(), SPManager.getUid(mContext))) {
            return;
        }

        // The adapter leaves the list unchanged; removing the entry and refreshing are up to the
        // listener.
        if (mAccountClickListener != null) {
            mAccountClickListener.onRemoveAccountClick(position);
        }
    }

    /**
     * 切换账号
     */
    private void switchAccount(int position) {
        LoginAccount loginAccount = mList.get(position);
        if (loginAccount == null) {
            return;
        }
        // 点击当前登录的不处理
        if (TextUtils.equals(loginAccount.getUserId(), SPManager.getUid(mContext))) {
            return;
        }

        // 清除已登录用户信息
        LoginAccountManager.clearCurrentAccountInfo(mContext);
        // The stored info of the current account is cleared first, then the chosen account's uid,
        // account id, phone, logged-in flag and login type are written.
        SPManager.setUid(mContext, loginAccount.getUserId());
        SPManager.setAccountid(mContext, loginAccount.getAccountId());
        SPManager.setPhone(mContext, loginAccount.getPhone());
        SPManager.setLogined(mContext, true);
        SPManager.saveLoginType(mContext, loginAccount.getLoginType());

        // 保存账号信息
        MySelfInfo.getInstance().setUserId(loginAccount.getUserId());
        // The profile cache gets the same user id, nickname, account id and phone, saved by
        // writeToCache.
        MySelfInfo.getInstance().setNickname(loginAccount.getNickname());
        MySelfInfo.getInstance().setAccountId(loginAccount.getAccountId());
        MySelfInfo.getInstance().setPhone(loginAccount.getPhone());
        MySelfInfo.getInstance().writeToCache(mContext);

        Intent intent = new Intent(QDApplication.getContext(), QDMainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task, so screens from the previous
        // account leave the back stack; NEW_TASK also allows starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise edit mode drops the trailing add row, so three
        // accounts give four rows normally and three while editing.
        return mList == null ? 0 : !mIsEdit ? mList.size() + 1 : mList.size();
    }
}
