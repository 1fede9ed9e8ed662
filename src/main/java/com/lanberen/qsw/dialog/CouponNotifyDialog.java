/*
 * Centered dialog that lists coupon notices in a vertical RecyclerView and closes from a single
 * image button. createBinding inflates the layout and checks it for the close button and the list,
 * bindListeners attaches an adapter over the public items list, and show adds a resizeWindow pass
 * after display. The list height is capped only if items already holds more than two entries when
 * bindListeners runs, because the count is read once there.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.adapter.DeviceCouponNotifyAdapter;
import com.lanberen.qsw.databinding.DialogCouponNotifyBinding;

import java.util.ArrayList;

public class CouponNotifyDialog extends BaseCenterDialog<DialogCouponNotifyBinding> implements View.OnClickListener {
    /**
     * Passed to the adapter in bindListeners and also the only source of the row count used for
     * the height cap, so it should be filled before that method runs.
     */
    public final ArrayList items = new ArrayList<>();
    public DeviceCouponNotifyAdapter adapter;

    public CouponNotifyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {
        DialogCouponNotifyBinding binding = (DialogCouponNotifyBinding) this.binding;
        adapter = new DeviceCouponNotifyAdapter(2131493047, items);
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A zero fade duration together with fading disabled keeps the scrollbar visible at all
        // times, which shows that the capped list can scroll.
        binding.contentList.setScrollBarFadeDuration(0);
        binding.contentList.setScrollbarFadingEnabled(false);
        binding.contentList.setAdapter(adapter);
        // With three items, for example, the list gets the fixed dimension height below; with two
        // or fewer it keeps the height from the layout.
        int itemCount = items.size();
        // more than two entries: cap the list height so it scrolls
        if (itemCount > 2) {
            ViewGroup.LayoutParams layoutParams = binding.contentList.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(2131165419);
        }

        binding.close.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Only the id that createBinding requires for the close button is handled, so a tap there
        // dismisses the dialog.
        switch (v.getId()) {
            case 2131296883:
                dismiss();
                break;
        }
    }

    @Override
    public final void show() {
        super.show();
        // resizeWindow runs after super.show(), once the dialog window is showing.
        resizeWindow();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent, so root is the detached LinearLayout that the binding wraps.
        View root = layoutInflater.inflate(2131493019, null, false);
        // missingId holds the id of the view looked up last, so if the list is absent even though
        // close was found, the exception names the list's resource.
        int missingId = 2131296883;
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296883);
        if (close != null) {
            missingId = 2131297938;
            RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(root, 2131297938);
            if (contentList != null) {
                return new DialogCouponNotifyBinding((LinearLayout) root, close, contentList);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
