/*
 * Shows an app update prompt in a centered dialog: a title built from the version, release notes
 * one per line, and update and cancel buttons. updateEntity must be assigned before bindListeners
 * runs, because that method fills the texts from it and hides cancel for a forced update. Taps on
 * both buttons go to onClick, which casts the UpdateClickListener to Downloader to reach the host
 * HomeActivity and the download URL. Update starts an ApkDownloader and shows a toast. Cancel
 * closes the dialog or, for a forced update, also finishes the activity.
 */
package com.lanberen.qsw.dialog;

import app.util.ToastUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.databinding.DialogUpdateVersionBinding;
import com.lanberen.qsw.model.UpdateEntity;

import support.UpdateClickListener;

import download.Downloader;

import appservice.ApkDownloader;

public class UpdateVersionDialog extends BaseCenterDialog<DialogUpdateVersionBinding> implements View.OnClickListener {

    public UpdateClickListener clickListener ;
    public UpdateEntity updateEntity;

    public UpdateVersionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131493027, null, false);
        // Before each lookup its ID is stored in id, so the exception names the first missing
        // view.
        int id = 2131296526;
        AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296526);
        if (btnCancel != null) {
            id = 2131296566;
            AppCompatButton btnUpdate = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296566);
            if (btnUpdate != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = 2131297681;
                // This LinearLayout and the next text view are only checked for presence. The
                // binding keeps only the two buttons, the content text and the title.
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297681) != null) {
                    id = 2131298274;
                    AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298274);
                    if (tvContent != null) {
                        id = 2131298475;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475) != null) {
                            id = 2131298494;
                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    2131298494);
                            if (tvTitle != null) {
                                return new DialogUpdateVersionBinding(root, btnCancel, btnUpdate, tvContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        DialogUpdateVersionBinding binding = (DialogUpdateVersionBinding) this.binding;
        // Both buttons share this dialog's onClick, which tells them apart by view ID.
        binding.btnUpdate.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

        // With no updateEntity, the layout's own texts remain and cancel stays visible.
        if (updateEntity != null) {
            binding.tvTitle.setText(updateEntity.getVersion() + "版本说明");
            if (updateEntity.getVersionDesc() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Each description line is followed by a newline, so lines a and b become
                // "a\nb\n", with a trailing break.
                for (String s : updateEntity.getVersionDesc()) {
                    stringBuilder.append(s).append("\n");
                }
                binding.tvContent.setText(stringBuilder.toString());
            }
            // Hiding cancel leaves update as the only button the dialog shows.
            if (updateEntity.isForce()) {
                //强制升级
                binding.btnCancel.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Cancel does nothing while clickListener is null; it does not even dismiss the
            // dialog.
            case 2131296526:
                if (clickListener != null){
                    boolean force = updateEntity.isForce();
                    Downloader downloader = (Downloader) clickListener;
                    //强制升级时取消按钮 需要关闭App
                    if (force) {
                        // A forced cancel closes the dialog and then finishes the HomeActivity
                        // held by the downloader.
                        dismiss();
                        ((HomeActivity) downloader.activity).finish();
                        return;
                    }
                    dismiss();
                }
                break;
            case 2131296566:
                if (clickListener != null){
                    boolean force = updateEntity.isForce();
                    Downloader downloader = (Downloader) clickListener;
                    ApkDownloader apkDownloader = new ApkDownloader();
                    // The URL is read from the entity stored on the downloader, not from this
                    // dialog's updateEntity.
                    String url = ((UpdateEntity) downloader.entity).getUrl();
                    HomeActivity activity = (HomeActivity) downloader.activity;
                    apkDownloader.startDownload(activity, url);
                    ToastUtil.showToast(activity.getResources().getString(2131755280));
                    // For a forced update the dialog stays open after the download starts.
                    if (!force) {
                        dismiss();
                    }
                }
                break;
        }
    }

    public void setOnClickListener(UpdateClickListener listener) {
        clickListener = listener;
    }
    @Override
    public final void show(){
        super.show();
        // resizeWindow is called only after super.show() has shown the dialog.
        resizeWindow();
    }

}
