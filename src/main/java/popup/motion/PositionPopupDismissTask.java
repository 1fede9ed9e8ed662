package popup.motion;

import com.lxj.xpopup.core.PositionPopupView;

public final class PositionPopupDismissTask implements Runnable {
    public final int mode;
    public final PositionPopupView popupView;

    public PositionPopupDismissTask(final PositionPopupView _popupView, final int mode) {
        this.mode = mode;
        popupView = _popupView;
    }

    @Override
    public void run() {
        // Every mode value makes the same call, so mode does not change the outcome. The popup
        // places its content when it lays out.
        switch (mode) {
            case 0:
                popupView.requestLayout();
                break;
            default:
                popupView.requestLayout();
                break;
        }
    }
}
