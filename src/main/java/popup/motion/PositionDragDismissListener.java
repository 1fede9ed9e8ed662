/*
 * Bridges the position popup container's drag callback to its popup, dismissing the popup when the
 * container reports a drag dismissal.
 */
package popup.motion;

import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.widget.PositionPopupContainer;

public final class PositionDragDismissListener implements PositionPopupContainer.OnPositionDragListener {
    public final PositionPopupView popupView;

    public PositionDragDismissListener(PositionPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onDismiss() {
        popupView.dismiss();
    }
}
