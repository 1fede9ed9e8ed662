// Stands in for XPopup's AttachListPopupView (com.lxj.xpopup.impl): a list of strings (with
// optional icons) placed at PopupInfo.atView; a pick is reported to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    String[] data;
    int[] iconIds;
    OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        addImplView(ListContent.create(getContext(), null, data, iconIds, -1, Gravity.TOP | Gravity.START,
                new ListContent.Picker() {
                    @Override
                    public void onPick(int position) {
                        if (selectListener != null) {
                            selectListener.onSelect(position, data[position]);
                        }
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }
                }), Gravity.TOP | Gravity.START);
    }
}
