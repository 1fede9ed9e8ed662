/*
 * A test screen that binds two text buttons and a drag view from its layout and logs their clicks
 * and its lifecycle steps. It takes no other action on input. Two adapter classes sit alongside
 * it. MySectionAdapter writes each node's name into the tv_name view, for both items and section
 * headers.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityVideoTestBinding;
import com.lanberen.qsw.model.TestNodeModel;
import com.lanberen.qsw.weight.DragViewLayout;

import app.device.callback.ClickLogListener;

public class VideoTestActivity extends BaseActivity {
    public ActivityVideoTestBinding binding;

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug("onConfigurationChanged==========");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492977, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = 2131296518;
        // Unlike the screens that check a view first, this first lookup is kept and bound as the
        // first test button.
        AppCompatTextView btnTest1 = ViewBindings.findChildViewById(root, 2131296518);
        if (btnTest1 != null) {
            missingId = 2131296519;
            AppCompatTextView btnTest2 = ViewBindings.findChildViewById(root, 2131296519);
            if (btnTest2 != null) {
                missingId = 2131296752;
                DragViewLayout dragView = ViewBindings.findChildViewById(root, 2131296752);
                if (dragView != null) {
                    // The second drag view and the RecyclerView are only checked for presence and
                    // are not kept in the binding.
                    missingId = 2131296753;
                    if ((DragViewLayout) ViewBindings.findChildViewById(root, 2131296753) != null) {
                        missingId = 2131297935;
                        if ((RecyclerView) ViewBindings.findChildViewById(root, 2131297935) != null) {
                            // The layout's root must be a RelativeLayout for this cast to succeed.
                            RelativeLayout layout = (RelativeLayout) root;
                            this.binding = new ActivityVideoTestBinding(layout, btnTest1, btnTest2, dragView);
                            setContentView(layout);
                            Logger.debug("initivew==========");
                            // A click on the drag view (not a drag) is only logged on this test screen.
                            this.binding.dragView.setOnDragViewClickListener(() -> Logger.debug("onDragViewClick"));
                            // Each button gets its own ClickLogListener, told apart by the integer
                            // passed in, 0 and 1.
                            this.binding.btnTest1.setOnClickListener(new ClickLogListener(0));
                            this.binding.btnTest2.setOnClickListener(new ClickLogListener(1));
                            Logger.debug("onCreate()-------");
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Nothing creates it; abstract, as it gives no getItemType.
    public abstract static class MyAdapter extends BaseNodeAdapter {
        protected MyAdapter() {
            super(null);
        }
    }

    public static class MySectionAdapter extends BaseSectionQuickAdapter<TestNodeModel, BaseViewHolder> {
        protected MySectionAdapter() {
            // The header layout id is not known; nothing creates this test adapter.
            super(0, null);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, TestNodeModel item) {
            // Items and headers both fill tv_name, so the item layout and the header layout each
            // need a view with that id.
            baseViewHolder.setText(R.id.tv_name, ((TestNodeModel) item).getName());
        }

        @Override
        public final void convertHeader(BaseViewHolder baseViewHolder, TestNodeModel section) {
            baseViewHolder.setText(R.id.tv_name, ((TestNodeModel) section).getName());
        }
    }
}
