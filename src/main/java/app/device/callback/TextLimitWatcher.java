/*
 * Writes the current text length and a fixed limit into the tvCount view of one of four screens,
 * picked by type. Types 0 (bind result) and 1 (set name) show a limit of 30. Type 2 (share user
 * name) and any other type (user name) show 20. Only afterTextChanged does any work.
 */
package app.device.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanberen.qsw.activity.DeviceBindResultActivity;
import com.lanberen.qsw.activity.DeviceSetNameActivity;
import com.lanberen.qsw.activity.DeviceShareUserNameEditActivity;
import com.lanberen.qsw.activity.UserNameActivity;
import com.lanberen.qsw.base.BaseActivity;

/**
 * 显示输入框当前字数。
 *
 */
public final class TextLimitWatcher implements TextWatcher {
    private final int type;
    private final BaseActivity activity;


    public TextLimitWatcher(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                ((DeviceBindResultActivity) activity).binding.tvCount.setText(s.toString().length() + "/30");
                break;
            case 1:
                ((DeviceSetNameActivity) activity).binding.tvCount.setText(s.toString().length() + "/30");
                break;
            case 2:
                ((DeviceShareUserNameEditActivity) activity).binding.tvCount.setText(s.toString().length() + "/20");
                break;
            default:
                ((UserNameActivity) activity).binding.tvCount.setText(s.toString().length() + "/20");
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
