/*
 * Carries the title, text, QR code and link shown in a payment-result dialog, plus a paySuccess
 * flag, through plain accessors.
 */
package com.pelralia.melmenex.bean;

/**
 * 支付结果弹窗的数据。
 */
public class PayBean {
    private String title;
    private String text;
    private String qrCode;
    private String customerLink;
    private boolean paySuccess;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCustomerLink() {
        return customerLink;
    }

    public void setCustomerLink(String customerLink) {
        this.customerLink = customerLink;
    }

    /**
     * isPaySuccess and getPaySuccess below both read the same field, so callers using either name
     * always see one value.
     */
    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean getPaySuccess() {
        return paySuccess;
    }
}
