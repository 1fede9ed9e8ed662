/*
 * Routes button clicks in the general calendar dialog to its calendarDialogClickListener, choosing
 * the callback method from the action code given at construction. Start, end and reset pass the
 * dialog's current year, month and calendar view, and confirm passes its dateText. No branch here
 * dismisses the dialog or writes date parts, unlike the alarm-message variant.
 */
package app.support;

import android.view.View;

import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;
import com.lanberen.qsw.dialog.SelectCalendarDialog;

public final class CalendarClickListener implements View.OnClickListener {

    /**
     * 0 start, 1 end, 2 reset, 3 close. Every other value, negative ones too, means confirm.
     */
    public final int action;

    public final SelectCalendarDialog dialog;

    public CalendarClickListener(SelectCalendarDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    
        @Override
        public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // start
                SelectCalendarDialog dialog2 = this.dialog;
                // The callback is read from the dialog on every click, so a later replacement is
                // picked up. A null callback makes the click do nothing.
                CalendarCallback calendarDialogClickListener2 = dialog2.calendarDialogClickListener;
                if (calendarDialogClickListener2 != null) {
                    calendarDialogClickListener2.onDateStart(dialog2.curYear, dialog2.curMonth, ((DialogSelectCalendarBinding) dialog2.binding).calendarView);
                    return;
                }
                return;
            case 1:
                // end
                SelectCalendarDialog dialog = this.dialog;
                CalendarCallback calendarDialogClickListener = dialog.calendarDialogClickListener;
                if (calendarDialogClickListener != null) {
                    calendarDialogClickListener.onDateEnd(dialog.curYear, dialog.curMonth, ((DialogSelectCalendarBinding) dialog.binding).calendarView);
                    return;
                }
                return;
            case 2:

                // reset
                SelectCalendarDialog selectCalendarDialog = this.dialog;
                CalendarCallback calendarDialogClickListener3 = selectCalendarDialog.calendarDialogClickListener;
                if (calendarDialogClickListener3 != null) {
                    calendarDialogClickListener3.onCalendarReset(((DialogSelectCalendarBinding) selectCalendarDialog.binding).calendarView);
                    return;
                }
                return;
            case 3:
                // close
                CalendarCallback calendarDialogClickListener4 = this.dialog.calendarDialogClickListener;
                if (calendarDialogClickListener4 != null) {
                    calendarDialogClickListener4.onCancel();
                    return;
                }
                return;
            default:
                // confirm
                SelectCalendarDialog dialog5 = this.dialog;
                CalendarCallback calendarDialogClickListener5 = dialog5.calendarDialogClickListener;
                if (calendarDialogClickListener5 != null) {
                    // Confirm hands over dateText exactly as the dialog holds it at click time,
                    // with nothing recomputed or checked here.
                    calendarDialogClickListener5.onTextConfirm(dialog5.dateText);
                    return;
                }
                return;
        }
    }
}
