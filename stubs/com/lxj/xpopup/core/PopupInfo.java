// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public View atView = null;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal = false;
    public XPopupCallback xPopupCallback;
}
