/*
 * Runs one animated step on an image viewer popup. It starts a delayed transition on the parent of
 * popup.C, then changes C's scale, translation, scale type and size. The transition animates
 * bounds, transform and image matrix from their old values to the new ones, using the popup's
 * animation duration and a fast-out-slow-in curve. When popup.J is present, it fades to
 * transparent over the same duration.
 */
package popup.motion;

import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.lxj.xpopup.core.ImageViewerPopupView;

public final class ImageViewerEnterAnimator implements Runnable {
    public final ImageViewerPopupView popup;

    public ImageViewerEnterAnimator(final ImageViewerPopupView _popup) {
        popup = _popup;
    }

    @Override
    public void run() {
        final TransitionSet tsCompat = new TransitionSet()
                .setDuration(this.popup.getAnimationDuration())
                .addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform())
                .setInterpolator(new FastOutSlowInInterpolator())
                .addListener(new PopupTransitionListener(1, this));

        // beginDelayedTransition must come before the property changes below, because changes made
        // earlier would not be animated.
        TransitionManager.beginDelayedTransition((ViewGroup) this.popup.C.getParent(), tsCompat);

        this.popup.C.setScaleX(1.f);
        this.popup.C.setScaleY(1.f);
        // C is moved to the left and top of popup.A and takes on popup.B's scale type.
        this.popup.C.setTranslationX(this.popup.A.left);
        this.popup.C.setTranslationY(this.popup.A.top);
        this.popup.C.setScaleType(this.popup.B.getScaleType());
        com.lxj.xpopup.util.a_2.t(this.popup.C, this.popup.A.width(), this.popup.A.height());
        ImageViewerPopupView.s(this.popup, 0);

        // 透明度动画
        if (this.popup.J != null) {
            this.popup.J
                    .animate()
                    .alpha(0.f)
                    .setDuration(this.popup.getAnimationDuration())
                    .setListener(new PopupAnimatorListener(this, 0))
                    .start();
        }
    }
}
