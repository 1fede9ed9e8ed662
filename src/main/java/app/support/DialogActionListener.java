/*
 * Reports a centred dialog's dismissal, passing the dialog, or its confirmation.
 */
package app.support;

import com.lanberen.qsw.dialog.BaseCenterDialog;

public interface DialogActionListener {
    void onDialogDismiss(BaseCenterDialog baseDialog);

    void onDialogConfirm();
}
