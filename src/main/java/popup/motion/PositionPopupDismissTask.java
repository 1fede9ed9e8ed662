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
        // Every mode value makes the same call, so mode does not change the outcome.
        switch (mode) {
            case 0:
                PositionPopupView.s(popupView);
                break;
            default:
                PositionPopupView.s(popupView);
                break;
        }
    }
}
