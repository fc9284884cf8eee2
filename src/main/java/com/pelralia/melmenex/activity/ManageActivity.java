/*
 * Account list screen backed by LoginAccountManager. The adapter receives the same accounts list
 * instance, so this activity refills that list in onResume, removes rows from it directly, and
 * then notifies the adapter. The edit button flips the adapter's edit mode and changes its own
 * label. The adapter reports add and remove taps back through AccountClickListener.
 */
package com.pelralia.melmenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.adapter.AccountListAdapter;
import com.pelralia.melmenex.bean.LoginAccount;
import com.pelralia.melmenex.manager.LoginAccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理：列出本机登录过的账号，点一个切换过去，“编辑”状态下点其他账号删除，最后一行添加账号。
 */
public class ManageActivity extends AppCompatActivity {
    /**
     * Final and shared with the adapter, so it is changed in place and never replaced.
     */
    private final List<LoginAccount> accounts = new ArrayList<>();
    private AccountListAdapter adapter;
    private TextView editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ((TextView) findViewById(R.id.tv_title)).setText("账号管理");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.rv_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountListAdapter(this, accounts);
        adapter.setRemoveAccountListener(new AccountListAdapter.AccountClickListener() {
            @Override
            public void onAddAccountClick() {
                // 添加账号前清掉当前账号；登录页返回时会恢复它
                LoginAccountManager.clearCurrentAccountInfo(ManageActivity.this);
                startActivity(new Intent(ManageActivity.this, NewLoginPhoneActivity.class)
                        .putExtra("isFromSwitchAccount", true));
            }

            @Override
            public void onRemoveAccountClick(int position) {
                // The position is read before removal, so the stored account and the row both
                // refer to the same entry.
                LoginAccountManager.removeAccount(ManageActivity.this, accounts.get(position).getUserId());
                accounts.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        editText = findViewById(R.id.tv_account_edit);
        editText.setOnClickListener(v -> {
            adapter.setEdit(!adapter.isIsEdit());
            editText.setText(adapter.isIsEdit() ? "完成" : "编辑");
            // A full refresh redraws every row in the new mode.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so an account added or removed on another page shows
        // when the user returns.
        accounts.clear();
        accounts.addAll(LoginAccountManager.getAccounts(this));
        adapter.notifyDataSetChanged();
    }
}
