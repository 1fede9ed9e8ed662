/*
 * Handles bottom-tab selection on the home screen. It shows the fragment for the chosen index,
 * records the index in the shared session, and posts a click event on the default EventBus for
 * some tabs.
 */
package app.device.callback;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.model.MessageEventClick;
import session.UserSession;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

public final class HomeTabSelector implements OnTabItemSelectedListener {
    public final HomeActivity activity;

    public HomeTabSelector(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int index, int old) {
        this.activity.showFragment(index);
        UserSession.currentTab = index;
        // Tab index and event code differ: tab 0 posts 3, tab 1 posts 1 and tab 3 posts 2. Tab 2
        // and higher indexes post nothing.
        if (index == 0) {
            EventBus.getDefault().post(new MessageEventClick(3));
        } else if (index == 1) {
            EventBus.getDefault().post(new MessageEventClick(1));
        } else if (index == 3) {
            EventBus.getDefault().post(new MessageEventClick(2));
        }

    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public final void onRepeat(int index) {
    }
}
