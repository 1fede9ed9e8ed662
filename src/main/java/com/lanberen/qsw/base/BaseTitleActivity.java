package com.lanberen.qsw.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanberen.qsw.databinding.ActivityBaseTitleBinding;

import app.device.callback.ClickDispatcher;

/**
 * A screen with a title bar (back arrow, title, optional right text) above its content.
 */
public class BaseTitleActivity extends BaseActivity {
    // Null until setActivityView.
    public ActivityBaseTitleBinding titleBinding;

    // Puts the content under the title bar and shows both.
    public void setActivityView(View content) {
        titleBinding = ActivityBaseTitleBinding.inflate(getLayoutInflater());
        titleBinding.getRoot().addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBinding.ivBack.setOnClickListener(new ClickDispatcher(this, 8));
        setContentView(titleBinding.getRoot());
    }

    public void setTitleText(String title) {
        if (titleBinding != null) {
            titleBinding.tvTitle.setText(title);
        }
    }

    // The status bar and the title bar in one colour.
    public void setTitleBarColor(int color) {
        setStatusBarColor(color);
        setTitleBarBackgroundColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        if (titleBinding != null) {
            ((View) titleBinding.tvTitle.getParent()).setBackgroundColor(color);
        }
    }

    // The colour of the title text.
    public void setHeaderColor(int color) {
        if (titleBinding != null) {
            titleBinding.tvTitle.setTextColor(color);
        }
    }
}
