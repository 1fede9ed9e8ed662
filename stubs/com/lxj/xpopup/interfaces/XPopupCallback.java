// Stands in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): popup lifecycle events.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Returns true when the back press is handled here and must not dismiss the popup. */
    boolean onBackPressed(BasePopupView popupView);
}
