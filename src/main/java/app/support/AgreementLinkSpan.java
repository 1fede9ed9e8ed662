/*
 * A clickable span for the login tip dialog. Tapping it passes one of two agreement page
 * addresses, together with the dialog's context, to CallLauncher.openUrl. It draws in a fixed blue
 * without an underline.
 */
package app.support;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanberen.qsw.dialog.LoginTipDialog;

import launcher.CallLauncher;

/**
 * 点击跳转协议信息
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final int index;

    public final LoginTipDialog dialog;

    public AgreementLinkSpan(LoginTipDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View widget) {
        String baseUrl = "https://support.vendor.example/";
        // Index 0 opens the user agreement page. Every other index, negatives included, opens the
        // privacy page under the same base address.
        switch (this.index) {
            case 0:
                CallLauncher.openUrl(dialog.getContext(), (baseUrl + "appFile/user"));
                return;
            default:
                CallLauncher.openUrl(dialog.getContext(), (baseUrl + "appFile/privacy"));
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#4B72FC"));
        ds.setUnderlineText(false);
    }
}
