/*
 * Handles a click in a bottom-list popup. When the popup's w field is not -1, the click is stored
 * in w and the adapter redraws the list. In every case the popup's c() is called afterwards.
 */
package popup.listeners;

import com.lxj.xpopup.impl.BottomListPopupView;

import listener.ItemClickListener;

public final class BottomListSelectListener extends ItemClickListener {
    public final PopupListAdapter adapter;
    public final BottomListPopupView popupView;

    public BottomListSelectListener(BottomListPopupView bottomListPopupView, PopupListAdapter adapter) {
        this.popupView = bottomListPopupView;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        int ignored = BottomListPopupView.x;
        BottomListPopupView bottomListPopupView = this.popupView;
        bottomListPopupView.getClass();
        // While w is -1, no position is recorded. For example, if w is 2 and the click is at 5, w
        // becomes 5 and the list refreshes before c().
        if (bottomListPopupView.w != -1) {
            bottomListPopupView.w = position;
            this.adapter.notifyDataSetChanged();
        }
        bottomListPopupView.a.getClass();
        bottomListPopupView.c();
    }
}
