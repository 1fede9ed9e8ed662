/*
 * Lets the user change a device's nickname and sends it to the server. onCreate checks the layout,
 * builds the binding, wires the click and text listeners, and fills the field from the
 * DeviceInfoEntity passed under "data". onClick validates the trimmed name and the network, then
 * calls editDeviceInfo off the main thread and hands the reply to a NameSaveObserver along with
 * the new name.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.BarUtils;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSetNameBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.NameSaveObserver;
import app.device.callback.TextLimitWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.NetworkUtil;

/**
 * 设置设备昵称
 */

public class DeviceSetNameActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Device read from the intent; if it is null, the field starts empty and pressing save sends
     * nothing.
     */
    public DeviceInfoEntity deviceInfo;
    public ActivityDeviceSetNameBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_device_set_name, null, false);
        // id tracks the current lookup, so the exception after the checks names whichever view is
        // missing.
        int id = 2131296665;
        if (ViewBindings.findChildViewById(view, 2131296665) != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = 2131296776;
            AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296776);
            if (etName != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.save;
                    AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.save);
                    if (tvSave != null) {
                        id = 2131298362;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298362);
                        if (tvTitle != null) {
                            binding = new ActivityDeviceSetNameBinding(layout, etName, ivBack, tvSave, tvTitle);
                            setContentView(layout);

                            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
                            binding.tvSave.setOnClickListener(this);
                            binding.ivBack.setOnClickListener(this);
                            // Text changes go to a TextLimitWatcher built with this activity and
                            // 1.
                            binding.etName.addTextChangedListener(new TextLimitWatcher(this, 1));

                            deviceInfo = getIntent().getParcelableExtra("data");
                            if (deviceInfo != null) {
                                // Starts the field with the device's current nickname.
                                binding.etName.setText(deviceInfo.getDeviceNickName());
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // The text is trimmed first, so a name made only of spaces counts as empty below.
            String nickName = binding.etName.getText().toString().trim();
            if (StringUtils.isNullOrEmpty(nickName)) {
                ToastUtil.showToast("请填写设备昵称");
                return;
            }
            // The network is checked after the name, so an empty name is reported first even when
            // offline.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showToast(getResources().getString(R.string.net_wrok_error));
                return;
            }
            if (deviceInfo != null) {
                // The loading indicator is shown only when a request is actually sent.
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                // The request body has two keys: the device id and the new nickname.
                map.put("deviceId", deviceInfo.getDeviceId());
                map.put("deviceNickName", nickName);
                // The request runs on the IO scheduler and its result is observed on the main
                // thread, so NameSaveObserver, which also receives the nickname sent, can touch
                // views.
                HttpClientManager.getRequestService().editDeviceInfo(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NameSaveObserver(this, nickName, 0));
            }
        } else if (id == R.id.iv_back) {
            // Back closes without saving, and any edit is dropped.
            finish();
        }
    }
}
