/*
 * Handles a menu choice on one alarm message of the detection message list. Choice 1 opens a
 * delete confirmation; any other choice stores that message's picture and requests storage
 * permission to download it.
 */
package app.device.callback;

import com.hjq.permissions.XXPermissions;
import app.support.AlarmMessageListener;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.dialog.CommonDialog;
import permission.PermissionRequester;

public final class MsgMenuListener implements AlarmMessageListener {
    public final MsgDetectActivity activity;
    public final int position;

    public MsgMenuListener(MsgDetectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override public final void onMenuItemSelected(int i) {
        MsgDetectActivity activity = this.activity;
        int position = this.position;
        if (i == 1) {
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.contentText = "确认删除吗";
            // The deletion itself is left to MsgDetectDialogListener, which receives the same
            // position.
            commonDialog.setOnButtonClickListener(new MsgDetectDialogListener(activity, position));
            commonDialog.show();
            return;
        }
        // position must index into messages. The picture is stored on the activity before the
        // request, because the grant callback receives only the activity and code 1.
        String alarmPicture = activity.messages.get(position).getAlarmPicture();
        activity.alarmPicture = alarmPicture;
        PermissionRequester.prepare(XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new PermissionGrantCallback2(activity, 1));
    }
}
