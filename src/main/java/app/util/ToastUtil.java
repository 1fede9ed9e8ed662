/*
 * Shows short toasts through one shared static `Toast`. Each call cancels the previous one first,
 * so only the newest message stays on screen. `showToast` builds a platform text toast, optionally
 * tinted or given a background by the default constants. `showCustomToast` inflates a custom
 * layout and puts the text into its text view.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanberen.qsw.R;
import com.lanberen.qsw.App;

public abstract class ToastUtil {
    public static Toast toast;
    /**
     * 64 dp converted to pixels, rounded by adding 0.5 before truncating. At density 2.0 this is
     * 128.5, which becomes 128. It is read from `App.instance` when the class loads, so the app
     * instance must exist first.
     */
    public static final int bottomOffset = (int) (0.5 + 64.0f * App.instance.getResources().getDisplayMetrics().density);
    // 301989888 marks "no color set"
    public static final int defaultBgColor;
    /**
     * -1 means no background resource is set.
     */
    public static final int defaultBgRes;
    public static final int defaultTextColor;

    static {
        defaultBgColor = 301989888;
        defaultBgRes = -1;
        defaultTextColor = 301989888;
        new Handler(Looper.getMainLooper());
    }

    public static void showToast(String txt) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // When a text colour is set, a span over the whole string colours it.
        if (defaultTextColor != 301989888) {
            SpannableString ss = new SpannableString(txt);
            ForegroundColorSpan span = new ForegroundColorSpan(defaultTextColor);
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            toast = Toast.makeText(App.instance, ss, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(App.instance, txt, Toast.LENGTH_SHORT);
        }
        View view = toast.getView();
        // A background resource, when set, takes precedence over a background colour.
        if (defaultBgRes != -1) {
            view.setBackgroundResource(defaultBgRes);
        } else if (defaultBgColor != 301989888) {
            view.setBackgroundColor(defaultBgColor);
        }
        // With `CENTER` gravity, the offset pushes the toast down from the middle of the screen by
        // `bottomOffset` pixels.
        toast.setGravity(Gravity.CENTER, 0, bottomOffset);
        toast.show();
    }

    /**
     * 自定义toast样式
     */
    public static void showCustomToast(String txt) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            toast = new Toast(App.instance);
        }
        // The inflated layout must contain a view with id `text`, or `tvContent` is null and
        // `setText` throws.
        View layout = LayoutInflater.from(App.instance).inflate(2131493376, null);
        TextView tvContent = layout.findViewById(R.id.text);
        tvContent.setText(txt);
        if (toast != null) {
            toast.setView(layout);
            // Unlike `showToast`, this toast is centred with no vertical offset.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
