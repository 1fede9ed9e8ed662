/*
 * Handles a click in a center-list popup. When the popup's u field is not -1, the click is stored
 * in u and the adapter redraws the list. In every case the popup's c() is called afterwards.
 */
package popup.listeners;

import com.lxj.xpopup.impl.CenterListPopupView;

import listener.ItemClickListener;

public final class CenterListSelectListener extends ItemClickListener {
    public final PopupListAdapter adapter;
    public final CenterListPopupView popupView;

    public CenterListSelectListener(CenterListPopupView centerListPopupView, PopupListAdapter adapter) {
        this.popupView = centerListPopupView;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        int ignored = CenterListPopupView.v;
        CenterListPopupView centerListPopupView = this.popupView;
        centerListPopupView.getClass();
        // While u is -1, no position is recorded. For example, if u is 0 and the click is at 3, u
        // becomes 3 and the list refreshes before c().
        if (centerListPopupView.u != -1) {
            centerListPopupView.u = position;
            this.adapter.notifyDataSetChanged();
        }
        centerListPopupView.a.getClass();
        centerListPopupView.c();
    }
}
