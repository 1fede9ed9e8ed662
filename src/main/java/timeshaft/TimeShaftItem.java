package timeshaft;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One recorded span on the time shaft. state picks the colour (0 normal, 1 warning, 2 alert); a
 * merged item draws its subItems instead of itself.
 */
public class TimeShaftItem {
    public int state;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public boolean merged;
    public List<TimeShaftItem> subItems = new ArrayList<>();

    public TimeShaftItem(int state, long startMillis, long endMillis) {
        this.state = state;
        startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startMillis);
        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endMillis);
    }
}
