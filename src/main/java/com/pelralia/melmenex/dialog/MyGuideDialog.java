/*
 * Wraps DialogX's GuideDialog so that chained setters and show() return this subclass. Most
 * setters do this by overriding with a covariant return type; the stage-light setters do it by
 * adding overloads that call the superclass. Instances come from build(), because the constructor
 * is protected.
 */
package com.pelralia.melmenex.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.GuideDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * 小狗引导弹窗：DialogX 的 GuideDialog，链式设置后仍是 MyGuideDialog，
 * 这样 DogGuideQueue 可以保存 show() 返回的弹窗，之后再关闭它。
 */
public class MyGuideDialog extends GuideDialog {

    protected MyGuideDialog() {
        super();
    }

    public static MyGuideDialog build() {
        return new MyGuideDialog();
    }

    @Override
    public MyGuideDialog setCustomView(OnBindView<CustomDialog> onBindView) {
        super.setCustomView(onBindView);
        return this;
    }

    @Override
    public MyGuideDialog setAlignBaseViewGravity(View baseView, int alignGravity) {
        // 没有基准视图的一步不锚定：只记下方位，弹窗按 align（默认居中）显示
        if (baseView == null) {
            super.setAlignBaseViewGravity(alignGravity);
            return this;
        }
        super.setAlignBaseViewGravity(baseView, alignGravity);
        return this;
    }

    @Override
    public MyGuideDialog setAutoUnsafePlacePadding(boolean autoUnsafePlacePadding) {
        super.setAutoUnsafePlacePadding(autoUnsafePlacePadding);
        return this;
    }

    @Override
    public MyGuideDialog setBkgInterceptTouch(boolean bkgInterceptTouch) {
        super.setBkgInterceptTouch(bkgInterceptTouch);
        return this;
    }

    /**
     * 高亮区域形状，与 GuideDialog 的取值一一对应。
     */
    public enum STAGE_LIGHT_TYPE {
        RECTANGLE,
        SQUARE_OUTSIDE,
        SQUARE_INSIDE,
        CIRCLE_OUTSIDE,
        CIRCLE_INSIDE
    }

    /**
     * This is a new overload rather than an override, because it takes this class's own enum.
     */
    public MyGuideDialog setStageLightType(STAGE_LIGHT_TYPE stageLightType) {
        // Converts by constant name, so each constant here must keep the exact spelling used in
        // GuideDialog.STAGE_LIGHT_TYPE. A name missing there makes valueOf throw
        // IllegalArgumentException, and a null argument throws NullPointerException.
        super.setStageLightType(GuideDialog.STAGE_LIGHT_TYPE.valueOf(stageLightType.name()));
        return this;
    }

    /**
     * 高亮区域圆角 (px)。
     */
    public MyGuideDialog setStageLightFilletRadius(int stageLightFilletRadius) {
        super.setStageLightFilletRadius(stageLightFilletRadius);
        return this;
    }

    @Override
    public MyGuideDialog setBaseViewMargin(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        super.setBaseViewMargin(marginLeft, marginTop, marginRight, marginBottom);
        return this;
    }

    @Override
    public MyGuideDialog show() {
        super.show();
        return this;
    }
}
