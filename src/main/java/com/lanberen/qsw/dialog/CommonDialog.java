/*
 * Configurable centered dialog: callers fill the public text, gravity, color and cancel-visibility
 * fields, and bindListeners copies them onto the views when BaseCenterDialog.onCreate runs on the
 * first show. Nothing else in this class reads those fields, so changes made after that first show
 * are not applied. createBinding requires two buttons and two text views, and show resizes the
 * window after the base show.
 */
package com.lanberen.qsw.dialog;

import app.util.StringUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogCommonBinding;

/**
 * 通用的弹窗
 */
public class CommonDialog extends BaseCenterDialog<DialogCommonBinding> implements View.OnClickListener {
    public String titleText;
    public String contentText;
    public String confirmText;
    public String cancelText;
    public boolean hideCancelButton; // 默认显示取消按钮
    public int contentGravity; // 内容对齐方式（默认：居中）
    /**
     * Zero means no color: the default keeps the layout's colors, and any other value is applied
     * to the cancel button only.
     */
    public int buttonTextColor;
    public CommonDialog(@NonNull Context context) {
        super(context);
        contentGravity = Gravity.CENTER;
        buttonTextColor = 0;
    }



    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131493017, null, false);
        // id of the first required child that is missing
        int missingId = 2131296526;
        AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296526);
        if (btnCancel != null) {
            // missingId advances before each lookup; if tvContent is absent, for example, the
            // exception names resource 2131298456.
            missingId = 2131296564;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296564);
            if (btnConfirm != null) {
                missingId = 2131298456;
                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298456);
                if (tvContent != null) {
                    missingId = 2131298475;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475);
                    if (tvTitle != null) {
                        // The root cast assumes the inflated layout's root is a LinearLayout.
                        return new DialogCommonBinding((LinearLayout) view, btnCancel, btnConfirm, tvContent, tvTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void bindListeners() {
        ((DialogCommonBinding) binding).btnConfirm.setOnClickListener(this);
        ((DialogCommonBinding) binding).btnCancel.setOnClickListener(this);
        ((DialogCommonBinding) binding).tvContent.setText(contentText);
        // false, the default, leaves the cancel button's layout visibility unchanged.
        if (hideCancelButton){
            ((DialogCommonBinding) binding).btnCancel.setVisibility(View.GONE);
        }
        ((DialogCommonBinding) binding).tvContent.setGravity(contentGravity);
        // A null or empty title, confirm or cancel text keeps the string from the layout.
        if (!StringUtils.isNullOrEmpty(titleText)) {
            ((DialogCommonBinding) binding).tvTitle.setText(titleText);
        }
        if (!StringUtils.isNullOrEmpty(confirmText)) {
            ((DialogCommonBinding) binding).btnConfirm.setText(confirmText);
        }
        if (!StringUtils.isNullOrEmpty(cancelText)) {
            ((DialogCommonBinding) binding).btnCancel.setText(cancelText);
        }
        if (buttonTextColor != 0) {
            ((DialogCommonBinding) binding).btnCancel.setTextColor(buttonTextColor);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Both buttons notify the listener when one is set and then always dismiss; clicks from
        // other ids are ignored.
        if (id == 2131296526) {
            if (clickListener != null) {
                clickListener.onDialogConfirm();
            }
            dismiss();
        }else if (id == 2131296564){
            if (clickListener != null) {
                clickListener.onDialogDismiss(this);
            }
            dismiss();
        }
    }

    @Override
    public final void show() {
        // resizeWindow must follow super.show(), which creates the window content on the first
        // show, so the width is applied to the shown window.
        super.show();
        resizeWindow();
    }
}
