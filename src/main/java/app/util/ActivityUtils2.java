/*
 * Resolves the Activity behind a Context and applies window-level changes to it. getActivity walks
 * ContextWrapper layers, and getWindow2 and setOrientation both depend on it. hideSystemUi stores
 * the decor view's previous flags in the shared static savedUiVisibility before it applies new
 * ones.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

import com.lanberen.qsw.base.BaseActivity;

import java.util.ArrayList;

public abstract class ActivityUtils2 {
    public static int savedUiVisibility;
    public static final ArrayList registry = new ArrayList();


    /**
     * Returns the window of the Activity that getActivity resolves. The argument must resolve to
     * an Activity, because a null result is dereferenced and throws NullPointerException.
     */
    public static Window getWindow2(BaseActivity activity) {
        return getActivity(activity) != null ? getActivity(activity).getWindow() : getActivity(activity).getWindow();
    }


    public static void hideSystemUi(BaseActivity activity) {
        // The current flags are read before they are replaced. A second call without any restore
        // in between therefore overwrites savedUiVisibility with the flags already set by the
        // first call.
        savedUiVisibility = getWindow2(activity).getDecorView().getSystemUiVisibility();
        getWindow2(activity).getDecorView().setSystemUiVisibility(5638);
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity. It returns null for a
     * null context or for a non-wrapper that is not an Activity. For example, a theme wrapper
     * whose base is an Activity yields that Activity.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            context = null;
        } else if (context instanceof Activity) {
            context = (Activity) context;
        } else {
            if (context instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }

            context = null;
        }

        return (Activity) context;

    }


    /**
     * Like getWindow2, this needs an argument that resolves to an Activity, or the call throws
     * NullPointerException.
     */
    public static void setOrientation(BaseActivity activity, int orientation) {
        if (getActivity(activity) != null) {
            getActivity(activity).setRequestedOrientation(orientation);
        } else {
            getActivity(activity).setRequestedOrientation(orientation);
        }
    }


}
