/*
 * Shows a centered dialog with a title and a name field prefilled from the constructor arguments.
 * On confirm it passes the trimmed text to the NameInputCallback, and either button closes the
 * dialog.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.support.NameInputCallback;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanberen.qsw.R;

public class PopNewCollection extends CenterPopupView implements View.OnClickListener {

    public NameInputCallback btnClickListener;
    public final String title;
    public final String content;
    public TextView titleView;
    public EditText nameInput;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * The title and content are only stored here; onCreate puts them into the views once the
     * layout exists.
     */
    public PopNewCollection(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_new_collection;
    }

    @Override
    public final void onCreate() {
        titleView = findViewById(R.id.title);
        nameInput = findViewById(R.id.et_name);
        confirmButton = findViewById(R.id.btn_sure);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView.setText(title);
        nameInput.setText(content);
        // Puts the cursor after the prefilled text so typing appends to it.
        nameInput.setSelection(nameInput.getText().length());
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            // Trimming turns whitespace-only input into an empty string, which is still passed on
            // because there is no emptiness check.
            String content = nameInput.getText().toString().trim();
            if (btnClickListener != null) {
                btnClickListener.onNameInput(content);
            }
            // The dialog closes whether or not a listener was set.
            dismiss();
        }
    }

    public void setOnBtnClickListener(NameInputCallback listener) {
        this.btnClickListener = listener;
    }
}
