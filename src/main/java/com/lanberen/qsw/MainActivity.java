/*
 * Shows the activity_main layout on creation and does no other setup.
 */
package com.lanberen.qsw;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Must run first so the superclass restores saved state before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

}
