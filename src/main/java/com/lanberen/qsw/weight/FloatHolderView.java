/*
 * Relative layout container that inflates the float_holder layout into itself in every constructor
 * and exposes its inner layout_holder child, so callers add their own views to contentLayout
 * rather than to this view directly.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanberen.qsw.R;

public class FloatHolderView extends RelativeLayout {
    /**
     * Assigned once in each constructor after inflation; it is the child found by id in the
     * inflated tree, which is attached to this view as parent.
     */
    public final LinearLayout contentLayout;
    public int layoutMode = 1;

    public FloatHolderView(Context context) {
        super(context);
        View rootView = View.inflate(context, R.layout.float_holder, this);
        contentLayout = rootView.findViewById(R.id.layout_holder);
    }

    public FloatHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(context, R.layout.float_holder, this);
        contentLayout = rootView.findViewById(R.id.layout_holder);
    }

    public FloatHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View rootView = View.inflate(context, R.layout.float_holder, this);
        contentLayout = rootView.findViewById(R.id.layout_holder);
    }
}
