/*
 * Shows the activity_pas layout and nothing else: it has no fields, no listeners and no intent
 * handling.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.qsw.R;

public class PasActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pas);
    }
}
