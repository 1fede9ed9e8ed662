package scan;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scan screen when its camera error dialog is confirmed or cancelled.
 */
public final class ErrorDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final Activity activity;

    public ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
