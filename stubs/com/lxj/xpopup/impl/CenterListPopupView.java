// Stands in for XPopup's CenterListPopupView (com.lxj.xpopup.impl): a titled list of strings in
// the middle of the screen; a pick is reported to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    CharSequence title;
    String[] data;
    int[] iconIds;
    OnSelectListener selectListener;
    /** The ticked row, or -1 for none. */
    public int checkedPosition = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    @Override
    protected void initPopupContent() {
        addImplView(ListContent.create(getContext(), title, data, iconIds, checkedPosition, Gravity.CENTER, new ListContent.Picker() {
            @Override
            public void onPick(int position) {
                if (checkedPosition != -1) {
                    // The new position is stored but the rows keep their colors, unlike the
                    // library, which refreshes its list so the tick moves while the popup stays
                    // open.
                    checkedPosition = position;
                }
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        }), Gravity.CENTER);
    }
}
