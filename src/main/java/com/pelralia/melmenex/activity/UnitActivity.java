/*
 * Shows a fixed list of eight grade labels in a ListView under a QMUI top bar whose left back
 * button closes the screen. The first two grades each appear as two entries, one per half of the
 * year, with a line break before the half marker, while the other grades have one entry each. The
 * list is filled once in onCreate and no item click handler is set.
 */
package com.pelralia.melmenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

import java.util.ArrayList;

public class UnitActivity extends AppCompatActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.list_view)
    ListView listView;

    private ArrayList dataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The second argument is used as the new button's view id.
        topbar.addLeftImageButton(R.mipmap.back,R.layout.activity_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataArray.add("一年级\n(上)");
        dataArray.add("一年级\n(下)");
        dataArray.add("二年级\n(上)");
        dataArray.add("二年级\n(下)");
        dataArray.add("三年级");
        dataArray.add("四年级");
        dataArray.add("五年级");
        dataArray.add("六年级");
        // simple_list_item_1 shows each string in one TextView, so the embedded "\n" puts the half
        // marker on a second line.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataArray));



    }
}
