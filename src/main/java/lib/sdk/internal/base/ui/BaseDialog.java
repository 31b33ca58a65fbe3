/*
 * Dialog base that exposes its window's padding, width and animation style.
 */
package lib.sdk.internal.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A dialog whose width, margins and window animation style are set by its subclasses.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // Pads the window's decor view, which insets the content by these pixel amounts.
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    public void setWidth(int width) {
        // Height stays wrap-content; width is in pixels or a LayoutParams constant.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setStyle(int animationStyle) {
        getWindow().setWindowAnimations(animationStyle);
    }
}
