/*
 * Holds a view of type T for a delegate, letting subclasses set it up in init.
 */
package com.taobao.uikit.widget.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ViewDelegate<T extends View> {
    protected T view;

    public ViewDelegate() {
        // Runs the subclass init with null context and attributes before the subclass's own field
        // initializers have run.
        init(null, null, 0);
    }

    public void setView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public abstract void init(Context context, AttributeSet attrs, int defStyle);
}
