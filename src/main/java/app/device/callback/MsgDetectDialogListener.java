/*
 * Deletes the alarm message at a fixed list position when the dialog reports dismissal; confirm
 * does nothing. It shows loading and then passes the message id, as text, and the position to
 * MsgDetectActivity.deleteMessages.
 */
package app.device.callback;

import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.model.AlarmMessageEntity;
import app.support.DialogActionListener;

import java.util.ArrayList;

public final class MsgDetectDialogListener implements DialogActionListener {
    private final MsgDetectActivity activity;

    private final int position;

    public MsgDetectDialogListener(MsgDetectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDialogConfirm() {

    }

    @Override
    public void onDialogDismiss(BaseCenterDialog centerDialog) {
        activity.showLoading();
        ArrayList<AlarmMessageEntity.AlarmMessage> messages = activity.messages;
        int item = position;
        // The list must still hold that message at the stored position when the dialog is
        // dismissed. Concatenating with an empty string turns the id into a string.
        MsgDetectActivity.deleteMessages(activity, "" + messages.get(item).getDeviceAlarmMessageId(), item);
    }
}
