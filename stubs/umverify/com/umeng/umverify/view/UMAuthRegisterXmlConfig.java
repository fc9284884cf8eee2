/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify, not served): no carrier
 * verification is possible here, so every request reports "not available" through the failure
 * callback and the app falls back to SMS login.
 */
package com.umeng.umverify.view;

/** The auth page is never shown, so the custom layout is only held. */
public class UMAuthRegisterXmlConfig {
    private UMAuthRegisterXmlConfig() {
    }

    public static class Builder {
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
