/*
 * Handles the alarm-message delete dialog. Confirming does nothing. Dismissal shows loading and
 * asks MsgDetectActivity.deleteMessages to remove the entry at the stored index, passing that
 * entry's id as a string.
 */
package app.device.callback;

import app.support.DialogActionListener;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.model.AlarmMessageEntity;

import java.util.ArrayList;

public final class AlarmDeleteDialogListener implements DialogActionListener {
    public final MsgDetectActivity activity;
    public final int index;

    public AlarmDeleteDialogListener(MsgDetectActivity msgDetectActivity, int i) {
        activity = msgDetectActivity;
        index = i;
    }

    @Override
    public final void onDialogConfirm() {
    }

    @Override
    public final void onDialogDismiss(BaseCenterDialog baseCenterDialog) {
        MsgDetectActivity this$0 = activity;
        this$0.showLoading();
        // index must still lie within messages when the dialog is dismissed, or get throws
        // IndexOutOfBoundsException after showLoading has already run.
        ArrayList alarmMessages = this$0.messages;
        int i = this.index;
        MsgDetectActivity.deleteMessages(this$0, "" + ((AlarmMessageEntity.AlarmMessage) alarmMessages.get(i)).getDeviceAlarmMessageId(), i);
    }
}
