/*
 * Delegate for an ImageView whose init does nothing; it only forwards alpha changes to the held
 * view.
 */
package com.taobao.uikit.widget.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewDelegate extends ViewDelegate<ImageView> {

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {

    }

    /**
     * Sets the given alpha on the held view.
     */
    public void setAlphaValue(float alpha) {
        // The view must have been set through setView first, since it starts out null.
        view.setAlpha(alpha);
    }
}
