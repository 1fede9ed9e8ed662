/*
 * A Runnable that acts on a PartShadowPopupView according to mode. Modes 0 and 1 both call s().
 * Any other mode runs l(), j() and f() at most once, guarded by the view's r flag, and then makes
 * the implementation view fully opaque.
 */
package popup.listeners;

import com.lxj.xpopup.impl.PartShadowPopupView;

public final class PartShadowShowTask implements Runnable {
    public final int mode;
    public final PartShadowPopupView view;

    public PartShadowShowTask(PartShadowPopupView partShadowPopupView, int mode) {
        this.mode = mode;
        this.view = partShadowPopupView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.s();
                return;
            case 1:
                this.view.s();
                return;
            default:
                PartShadowPopupView partShadowPopupView = this.view;
                // r is set to true before l(), j() and f() run. A later run with a mode other than
                // 0 or 1 therefore skips them and only resets alpha to 1.
                if (!partShadowPopupView.r) {
                    partShadowPopupView.r = true;
                    partShadowPopupView.l();
                    partShadowPopupView.j();
                    partShadowPopupView.f();
                }
                partShadowPopupView.getPopupImplView().setAlpha(1.0f);
                return;
        }
    }
}
