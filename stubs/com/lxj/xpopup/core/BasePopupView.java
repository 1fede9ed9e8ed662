// Stands in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup that inflates
// getImplLayoutId() once, shows it in a full-screen translucent dialog over the activity and
// reports onCreate/onShow/onDismiss to itself and to the PopupInfo callback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown inside the popup; -1 for none. */
    protected int getImplLayoutId() {
        return -1;
    }

    /** Runs once, after the layout is inflated and before the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Inflates the impl layout and places it; subclasses override to position it or to build
     * their own content.
     */
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addImplView(view, Gravity.CENTER);
        }
    }

    protected final void addImplView(View view, int gravity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        implView = view;
        addView(view, params);
    }

    protected final void setImplView(View view) {
        implView = view;
    }

    public View getPopupImplView() {
        return implView;
    }

    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /**
     * Nothing animates in this stub: the content appears as soon as the dialog shows, and onShow
     * runs on the next frame. XPopup instead plays a show animation lasting getAnimationDuration()
     * and calls onShow when it ends.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                    return;
                }
                if (popupInfo.isDismissOnBackPressed) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        showing = true;
        dialog.show();
        post(new Runnable() {
            @Override
            public void run() {
                if (!showing) {
                    return;
                }
                onShow();
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onShow(BasePopupView.this);
                }
            }
        });
        return this;
    }

    /**
     * Dismissal is immediate here, and onDismiss is called before this method returns; XPopup
     * first plays a dismiss animation and calls onDismiss after it.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        Dialog shown = dialog;
        dialog = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /**
     * The Runnable runs straight after dismiss() here, while XPopup runs it only once the dismiss
     * animation has finished.
     */
    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) {
            after.run();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that lands outside the impl view dismisses when the PopupInfo allows it.
        if (event.getAction() == MotionEvent.ACTION_UP && !isInsideImpl(event)) {
            if (popupInfo != null && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private boolean isInsideImpl(MotionEvent event) {
        if (implView == null) {
            return false;
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        int[] impl = new int[2];
        implView.getLocationOnScreen(impl);
        float x = event.getX() + own[0];
        float y = event.getY() + own[1];
        return x >= impl[0] && x < impl[0] + implView.getWidth()
                && y >= impl[1] && y < impl[1] + implView.getHeight();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
