/*
 * Click listener whose only effect is writing one of two log lines, chosen by the mode fixed at
 * construction.
 */
package app.device.callback;

import android.view.View;

import app.util.Logger;

public class ClickLogListener implements View.OnClickListener {

    private final int mode;

    public ClickLogListener(int i) {
        this.mode = i;
    }

    @Override
    public void onClick(View v) {
        if (mode==0) Logger.log("onClick  click");
        else Logger.log("onClick  click2");
    }
}
