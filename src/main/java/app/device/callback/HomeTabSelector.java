package app.device.callback;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.model.MessageEventClick;
import app.session.UserSession;

public final class HomeTabSelector {
    public final HomeActivity activity;

    public HomeTabSelector(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches the tab, records it in UserSession, then posts a click event. Tab 0 sends 3, tab 1
     * sends 1 and tab 3 sends 2. Tab 2 and any other index post nothing.
     */
    public final void selectTab(int index) {
        int defaultMode = HomeActivity.DEFAULT_TAB;
        this.activity.switchTab(index);
        UserSession.currentTab = index;
        if (index == 0) {
            bc.e.b().e(new MessageEventClick(3));
        } else if (index == 1) {
            bc.e.b().e(new MessageEventClick(1));
        } else if (index == 3) {
            bc.e.b().e(new MessageEventClick(2));
        }

    }
}
