/*
 * Click listener for the more-settings bottom popup that closes the popup.
 */
package app.support;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.dialog.PopPlayMoreSet;

public final class PlayMoreSetClickListener implements View.OnClickListener {

    public final int index;

    public final PopPlayMoreSet popup;

    public PlayMoreSetClickListener(PopPlayMoreSet popPlayMoreSet, int i) {
        this.index = i;
        this.popup = popPlayMoreSet;
    }
    
        @Override
        public final void onClick(View v) {
        BottomPopupView popupView = this.popup;
        // Index 0 and every other index behave the same here: both just dismiss the popup.
        switch (this.index) {
            case 0:
                popupView.dismiss();
                return;
            default:
                popupView.dismiss();
                return;
        }
    }
}
