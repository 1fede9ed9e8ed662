/*
 * An Activity base whose onCreate only forwards to the platform implementation.
 */
package com.lanberen.qsw.push;

import android.app.Activity;
import android.os.Bundle;

public class PushBaseActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
