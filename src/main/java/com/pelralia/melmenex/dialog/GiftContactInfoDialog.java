/*
 * Shows a gift recipient's name, phone number, area and detailed address in a modal dialog, and
 * lets the user confirm, modify or close. The contact bean must be passed to setContactBean before
 * the dialog is first shown, because initView copies its fields into the text views only once,
 * during onCreate. The confirm and modify buttons call the optional ClickListener and then
 * dismiss, while the close image only dismisses.
 */
package com.pelralia.melmenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.GiftContactBean;

/**
 * 显示礼物收件人信息
 */
public class GiftContactInfoDialog extends Dialog {

    private View modView;
    private View confirmView;
    private View closeView;

    /**
     * Read only in initView, so replacing it after the dialog has been created does not change
     * what is shown.
     */
    private GiftContactBean contactBean;

    private ClickListener clickListener;

    public GiftContactInfoDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_gift_contact_info);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        initView();
        initEvent();

    }

    private void initEvent() {

        modView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.modClick();
            }
            // The callback runs before dismiss, so the listener still sees the dialog showing.
            dismiss();
        });

        confirmView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.confirmClick();
            }
            dismiss();
        });

        closeView.setOnClickListener(view -> {
            // Closing never notifies the ClickListener.
            dismiss();
        });

    }

    public GiftContactInfoDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void initView() {
        TextView userNameView = (TextView) findViewById(R.id.tv_contact_info_name);
        TextView telNumberView = (TextView) findViewById(R.id.tv_contact_info_tel_number);
        TextView areaView = (TextView) findViewById(R.id.tv_contact_info_area);
        TextView detailAddressView = (TextView) findViewById(R.id.tv_contact_info_detail_address);
        // The buttons are looked up before the null check below, so initEvent can still attach
        // listeners when no contact bean was set.
        confirmView = (View) findViewById(R.id.btn_ok);
        modView = (View) findViewById(R.id.btn_mod);
        closeView = (View) findViewById(R.id.cancel_img);

        if (contactBean == null) {
            // With no bean, every text view keeps the text from the layout.
            return;
        }

        // Empty or null values leave the layout's text in place rather than clearing it.
        if (!TextUtils.isEmpty(contactBean.getUserName())) {
            userNameView.setText(contactBean.getUserName());
        }
        if (!TextUtils.isEmpty(contactBean.getTelNumber())) {
            telNumberView.setText(contactBean.getTelNumber());
        }
        // Province, city and area are joined with no separator, and a missing part is left out.
        String areaText = String.format("%s%s%s",
                contactBean.getProvince() == null ? "" : contactBean.getProvince(),
                contactBean.getCity() == null ? "" : contactBean.getCity(),
                contactBean.getArea() == null ? "" : contactBean.getArea());
        // Unlike the other fields, the area is always set: with province, city and area all null,
        // the text becomes an empty string. With only the city null, province "A" and area "C"
        // give "AC".
        areaView.setText(areaText);
        if (!TextUtils.isEmpty(contactBean.getDetailAddress())) {
            detailAddressView.setText(contactBean.getDetailAddress());
        }

    }


    public interface ClickListener {
        void modClick();

        void confirmClick();
    }

    public GiftContactInfoDialog setContactBean(GiftContactBean contactBean) {
        this.contactBean = contactBean;
        return this;
    }
}
