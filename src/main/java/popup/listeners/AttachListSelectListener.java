/*
 * Handles a click in an attach-list popup by calling the popup's c(). The clicked position is
 * ignored, and the adapter passed in is not stored.
 */
package popup.listeners;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import listener.ItemClickListener;

public final class AttachListSelectListener extends ItemClickListener {
    public final AttachListPopupView popupView;

    public AttachListSelectListener(AttachListPopupView attachListPopupView, PopupListAdapter adapter) {
        this.popupView = attachListPopupView;
    }

    @Override
    public final void onItemClick(int position) {
        // The getClass() calls below have no effect except throwing NullPointerException when
        // popupView or its field a is null.
        int ignored = AttachListPopupView.A;
        BasePopupView basePopupView = this.popupView;
        basePopupView.getClass();
        basePopupView.a.getClass();
        basePopupView.c();
    }
}
