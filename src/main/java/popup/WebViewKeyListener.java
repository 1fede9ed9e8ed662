package popup;

import android.view.KeyEvent;
import android.view.View;

import com.lanberen.qsw.activity.WebViewActivity;

/**
 * Key listener of the web page screen (kind 1, target WebViewActivity): the back key steps back
 * in the page history while there is one, and is otherwise left to the activity.
 */
public final class WebViewKeyListener implements View.OnKeyListener {
    public final Object target;
    public final int kind;

    public WebViewKeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        WebViewActivity activity = (WebViewActivity) this.target;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack();
            return true;
        }
        return false;
    }
}
