/*
 * A centered dialog asking the user to accept the privacy and user agreements. createBinding
 * verifies every required view and fails with the first one missing. bindListeners routes four
 * views to onClick, and onClick acts through the LauncherActivity behind the listener. Accepting
 * opens login and stores the agreement flag, declining finishes the activity, and the two text
 * views open agreement pages.
 */
package com.lanberen.qsw.dialog;

import app.util.AppPrefs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.LauncherActivity;
import com.lanberen.qsw.databinding.DialogPrivacyAgreementBinding;

import support.PrivacyClickListener;

import app.devicecontrol.CallbackHub;

import launcher.CallLauncher;

public class PrivacyAgreementDialog extends BaseCenterDialog<DialogPrivacyAgreementBinding> implements View.OnClickListener {

    /**
     * Every action in onClick needs this listener; while it is null, no button does anything.
     */
    public PrivacyClickListener clickListener2;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_privacy_agreement, null, false);
        // missingId is advanced before each lookup, so on failure it names the first absent view.
        // Three of the IDs are only checked for presence and are not kept in the binding.
        int missingId = R.id.ab_agreement_agree;
        AppCompatButton agreeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ab_agreement_agree);
        if (agreeButton != null) {
            missingId = R.id.ab_cancel;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ab_cancel);
            if (cancelButton != null) {
                // The cast requires the inflated root to be a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = 2131297681;
                if (ViewBindings.findChildViewById(view, 2131297681) != null) {
                    missingId = 2131297710;
                    if (ViewBindings.findChildViewById(view, 2131297710) != null) {
                        missingId = 2131298274;
                        if (ViewBindings.findChildViewById(view, 2131298274) != null) {
                            missingId = R.id.tv_agreement_privacy_content;
                            AppCompatTextView privacyContentText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_agreement_privacy_content);
                            if (privacyContentText != null) {
                                missingId = 2131298475;
                                if (ViewBindings.findChildViewById(view, 2131298475) != null) {
                                    missingId = R.id.tv_agreement_user_content;
                                    AppCompatTextView userContentText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_agreement_user_content);
                                    if (userContentText != null) {
                                        return new DialogPrivacyAgreementBinding(rootLayout, agreeButton, cancelButton, privacyContentText, userContentText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, throwing NullPointerException with that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        ((DialogPrivacyAgreementBinding) this.binding).abAgreementAgree.setOnClickListener(this);
        ((DialogPrivacyAgreementBinding) this.binding).abCancel.setOnClickListener(this);
        ((DialogPrivacyAgreementBinding) this.binding).tvAgreementPrivacyContent.setOnClickListener(this);
        ((DialogPrivacyAgreementBinding) this.binding).tvAgreementUserContent.setOnClickListener(this);
    }

    @Override
    public final void show() {
        // resizeWindow runs after super.show, so it applies once the dialog is shown.
        super.show();
        resizeWindow();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrivacyClickListener listener;
        int id = view.getId();
        // Dispatches by view ID. Each branch needs the listener, and any other ID does nothing.
        if (id != R.id.ab_agreement_agree) {
            if (id != R.id.ab_cancel) {
                if (id != R.id.tv_agreement_privacy_content) {
                    if (id == R.id.tv_agreement_user_content && (listener = this.clickListener2) != null) {
                        // The listener must be a CallbackHub whose target is a LauncherActivity,
                        // or these casts throw ClassCastException.
                        CallbackHub callbackHub = (CallbackHub) listener;
                        CallLauncher.openUrl((LauncherActivity) callbackHub.target, "https://support.app-vendor.example/appFile/user");
                        return;
                    }
                    return;
                }
                // The privacy text opens the privacy page through CallLauncher and leaves the
                // dialog open.
                PrivacyClickListener listener2 = this.clickListener2;
                if (listener2 != null) {
                    CallbackHub callbackHub = (CallbackHub) listener2;
                    CallLauncher.openUrl((LauncherActivity) callbackHub.target, "https://support.app-vendor.example/appFile/privacy");
                    return;
                }
                return;
            }
            // Declining dismisses the dialog and finishes the launcher activity.
            PrivacyClickListener listener3 = this.clickListener2;
            if (listener3 != null) {
                CallbackHub callbackHub = (CallbackHub) listener3;
                dismiss();
                ((LauncherActivity) callbackHub.target).finish();
                return;
            }
            return;
        }
        PrivacyClickListener listener4 = this.clickListener2;
        if (listener4 != null) {
            CallbackHub callbackHub = (CallbackHub) listener4;
            // Login starts before agreementPrivacy is saved as true; apply writes asynchronously,
            // and the dialog closes afterwards.
            LauncherActivity.startLoginActivity((LauncherActivity) callbackHub.target);
            AppPrefs.prefs.edit().putBoolean("agreementPrivacy", true).apply();
            dismiss();
        }
    }

    public void setOnClickListener(PrivacyClickListener privacyClickListener) {
        this.clickListener2 = privacyClickListener;
    }
}
