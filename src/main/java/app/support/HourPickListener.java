/*
 * Wheel selection listener for the hour-range popup. Each instance serves one wheel: it stores the
 * picked item as the popup's start or end hour or minute, then refreshes that time's label.
 */
package app.support;

import com.lanberen.qsw.dialog.PopHourPick;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * 开始和结束时间选择监听
 */
public final class HourPickListener implements OnItemSelectedListener {
    /**
     * Wheel role: 0 start hour, 1 start minute, 2 end hour, anything else end minute. In
     * onItemSelected the parameter shadows this field, so this.index is the role and the bare
     * index is the wheel position.
     */
    public final int index;

    public final PopHourPick pick;

    public HourPickListener(PopHourPick popHourPick, int i) {
        this.index = i;
        this.pick = popHourPick;
    }
    
        @Override
        public final void onItemSelected(int index) {
        switch (this.index) {
            case 0:
                PopHourPick pickHolder = this.pick;
                pickHolder.startHour = pickHolder.hourItems.get(index);
                pickHolder.tvTitle.setText(pickHolder.startHour + ":" + pickHolder.startMinute);
                return;
            case 1:
                PopHourPick pickHolder2 = this.pick;
                pickHolder2.startMinute = pickHolder2.minuteItems.get(index);
                pickHolder2.tvTitle.setText(pickHolder2.startHour + ":" + pickHolder2.startMinute);
                return;
            case 2:
                PopHourPick pickHolder3 = this.pick;
                pickHolder3.endHour = pickHolder3.hourItems.get(index);
                // End time is shown in tvTip and start time in tvTitle. Each label is hour + ":" +
                // minute, built from the values stored in the popup.
                pickHolder3.tvTip.setText(pickHolder3.endHour + ":" + pickHolder3.endMinute);
                return;
            default:
                PopHourPick pickHolder4 = this.pick;
                pickHolder4.endMinute = pickHolder4.minuteItems.get(index);
                pickHolder4.tvTip.setText(pickHolder4.endHour + ":" + pickHolder4.endMinute);
                return;
        }
    }
}
