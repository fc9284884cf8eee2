/*
 * Shows a dialog with a country row, a city row and a confirm image, and passes taps on each to an
 * OnClickBottomListener. onCreate inflates the layout, looks up the views, fills the two labels
 * and only then attaches the click handlers. show() fills the labels again on every call, so
 * values set before the dialog was first shown still appear. Country and city are kept in fields
 * that both refreshView and the setters write to the labels, but only refreshView falls back to
 * fixed default strings.
 */
package com.pelralia.melmenex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.melmenex.R;

public class AlertTimeZoneDialog extends Dialog {

    private String country;
    private String city;
    private String positive;
    private int imageResId = -1;
    private boolean showClose = false;
    private boolean msgCenter;
    /**
     * Public and may stay null; every click handler checks it before calling, so taps with no
     * listener are ignored.
     */
    public OnClickBottomListener onClickBottomListener;

    private LinearLayout countryLayout;
    private LinearLayout cityLayout;
    private TextView countryText;
    private TextView cityText;
    private ImageView countryBn;
    private ImageView cityBn;
    private ImageView positiveBn;

    private LinearLayout rootLL;
    private LinearLayout rootBottom;

    public AlertTimeZoneDialog(Context context) {
        // Applies the R.style.CustomDialog theme to the dialog window.
        super(context, R.style.CustomDialog);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_alert_time_zone);

        // Only a tap outside the window is blocked from dismissing; the back key can still cancel
        // unless setCancelable(false) is also called.
        this.setCanceledOnTouchOutside(false);

        // Order matters: refreshView and initEvent both dereference the views found here, so
        // calling either first would throw a NullPointerException.
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Each handler reads the listener field when the click happens, so a listener set after the
     * dialog is shown still receives clicks.
     */
    private void initEvent() {
        countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCountryClick();
                }
            }
        });

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCityClick();
                }
            }
        });

        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    /**
     * Runs from onCreate and from every show(); TextUtils.isEmpty treats null and "" alike, and
     * the default is only displayed, so getCountry and getCity still return the unset value.
     */
    private void refreshView() {
        // Show the chosen country and city, or the defaults when none is set
        if (!TextUtils.isEmpty(country)) {
            countryText.setText(country);
        } else {
            countryText.setText("中国");
        }

        if (!TextUtils.isEmpty(city)) {
            cityText.setText(city);
        } else {
            cityText.setText("北京");
        }

    }

    @Override
    public void show() {
        // On the first call super.show() creates the dialog and runs onCreate, so the views exist
        // before refreshView runs; on a new dialog, calling refreshView first would reach null
        // views.
        super.show();
        refreshView();
    }

    /**
     * Each id must exist in dialog_alert_time_zone with the matching widget type, or the cast
     * fails or the field stays null.
     */
    private void initView() {
        countryLayout = (LinearLayout) this.findViewById(R.id.country_layout);
        cityLayout = (LinearLayout) this.findViewById(R.id.city_layout);
        countryText = (TextView) this.findViewById(R.id.country_text);
        cityText = (TextView) this.findViewById(R.id.city_text);
        countryBn = (ImageView) this.findViewById(R.id.country_image);
        cityBn = (ImageView) this.findViewById(R.id.city_image);
        positiveBn = (ImageView) this.findViewById(R.id.positive);

        rootLL = (LinearLayout) findViewById(R.id.dialog_ll);
        rootBottom = (LinearLayout) findViewById(R.id.dialog_bottom);
    }

    /**
     * Returns this so it can be chained with the other fluent setters.
     */
    public AlertTimeZoneDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public LinearLayout getRootLL() {
        return rootLL;
    }

    /**
     * Only replaces the stored reference; the layout that is on screen is not changed.
     */
    public void setRootLL(LinearLayout rootLL) {
        this.rootLL = rootLL;
    }

    public LinearLayout getRootBottom() {
        return rootBottom;
    }

    public void setRootBottom(LinearLayout rootBottom) {
        this.rootBottom = rootBottom;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Once onCreate has run, the label is updated at once; before that, the value is only stored
     * for refreshView to pick up. Here a null or empty value is written as is, with no default.
     */
    public void setCountry(String country) {
        this.country = country;
        if (countryText != null) {
            countryText.setText(country);
        }
    }

    public String getCity() {
        return city;
    }

    /**
     * Same as setCountry, for the city field and label.
     */
    public void setCity(String city) {
        this.city = city;
        if (cityText != null) {
            cityText.setText(city);
        }
    }

    public String getPositive() {
        return positive;
    }

    public AlertTimeZoneDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AlertTimeZoneDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public AlertTimeZoneDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public AlertTimeZoneDialog setMsgAlgin(boolean center) {
        msgCenter = center;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * None of these callbacks dismisses the dialog; closing it on a tap is up to the implementer.
     */
    public interface OnClickBottomListener {

        void onCountryClick();

        void onCityClick();

        void onPositiveClick();

    }

}
