package com.blankj.utilcode.util;

import android.widget.RelativeLayout;

// Own layout helper kept under the library's package name.
public final class RelativeParams {

    // RelativeLayout params of the given size with one rule (verb) and its subject.
    public static RelativeLayout.LayoutParams withRule(int width, int height, int verb, int subject) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb, subject);
        return params;
    }
}
