/*
 * Routes clicks in the alarm-message calendar dialog to that dialog's CalendarCallback, choosing
 * the method from the action code fixed at construction. Start, end and reset pass the dialog's
 * current year, month and calendar view. Close and confirm also dismiss the dialog. Each branch
 * reads the dialog's listener at click time and checks it for null, so a callback assigned after
 * wiring still receives events.
 */
package app.support;

import android.view.View;

import com.lanberen.qsw.databinding.DialogSelectAlarmMsgCalendarBinding;
import com.lanberen.qsw.dialog.SelectAlarmMsgCalendarDialog;

public final class AlarmCalendarClickListener implements View.OnClickListener {

    /**
     * Action code: 0 start, 1 end, 2 reset, 3 close. Any other value, negatives included, is
     * treated as confirm.
     */
    public final int action;

    public final SelectAlarmMsgCalendarDialog dialog;

    public AlarmCalendarClickListener(SelectAlarmMsgCalendarDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    
        @Override
        public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // start
                SelectAlarmMsgCalendarDialog dialog2 = this.dialog;
                CalendarCallback calendarDialogClickListener2 = dialog2.listener;
                if (calendarDialogClickListener2 != null) {
                    calendarDialogClickListener2.onDateStart(dialog2.curYear, dialog2.curMonth, ((DialogSelectAlarmMsgCalendarBinding) dialog2.binding).calendarView);
                    return;
                }
                return;
            case 1:
                // end
                SelectAlarmMsgCalendarDialog dialog = this.dialog;
                CalendarCallback calendarDialogClickListener = dialog.listener;
                if (calendarDialogClickListener != null) {
                    calendarDialogClickListener.onDateEnd(dialog.curYear, dialog.curMonth, ((DialogSelectAlarmMsgCalendarBinding) dialog.binding).calendarView);
                    return;
                }
                return;
            case 2:

                // reset
                SelectAlarmMsgCalendarDialog dialog3 = this.dialog;
                CalendarCallback calendarDialogClickListener3 = dialog3.listener;
                if (calendarDialogClickListener3 != null) {
                    calendarDialogClickListener3.onCalendarReset(((DialogSelectAlarmMsgCalendarBinding) dialog3.binding).calendarView);
                    return;
                }
                return;
            case 3:
                // close
                SelectAlarmMsgCalendarDialog dialog4 = this.dialog;
                CalendarCallback calendarDialogClickListener4 = dialog4.listener;
                if (calendarDialogClickListener4 != null) {
                    calendarDialogClickListener4.onCancel();
                }
                // Close dismisses the dialog even when no callback is set, and only after onCancel
                // has run.
                dialog4.dismiss();
                return;
            default:
                // confirm
                SelectAlarmMsgCalendarDialog dialog5 = this.dialog;
                CalendarCallback calendarDialogClickListener5 = dialog5.listener;
                if (calendarDialogClickListener5 != null) {
                    // Before confirming, the chosen start year, month and day are copied into
                    // slots 0 to 2 of the dialog's dateParts, but only when a callback exists. The
                    // callback itself receives just dateText.
                    dialog5.dateParts[0] = dialog5.startYear;
                    dialog5.dateParts[1] = dialog5.startMonth;
                    dialog5.dateParts[2] = dialog5.startDay;
                    calendarDialogClickListener5.onTextConfirm(dialog5.dateText);
                }
                dialog5.dismiss();
                return;
        }
    }
}
