/*
 * Checks that ImageViewDelegate returns the view it was given and that setAlphaValue writes
 * straight to that view's alpha.
 */
package com.taobao.uikit.widget.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewDelegateTest {
    @Test
    public void delegateHoldsTheViewAndSetsItsAlpha() {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewDelegate delegate = new ImageViewDelegate();
        delegate.setView(imageView);
        assertSame(imageView, delegate.getView());
        delegate.setAlphaValue(0.4f);
        // A zero delta demands the exact value 0.4f, with no rounding.
        assertEquals(0.4f, imageView.getAlpha(), 0f);
    }
}
