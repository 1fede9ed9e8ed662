/*
 * Edits the notes of one shared user. onCreate checks the layout, builds the binding, wires the
 * back and save clicks, attaches a TextLimitWatcher to the notes field and pre-fills it from the
 * "data" entity. Save trims the input, rejects blank text and sends updateSharedUserDevice with
 * the unchanged permission and the new notes through NameSaveObserver. On destroy, if
 * dataChangCount is above zero, it sets a RESULT_OK result carrying the entity under "data".
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceShareUserEditNameBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceShareUserEntity;

import app.device.callback.NameSaveObserver;
import app.device.callback.TextLimitWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.NetworkUtil;

/**
 * Extends BaseActivity rather than BaseTitleActivity, so it installs its layout with
 * setContentView and handles its own back image.
 */
public class DeviceShareUserNameEditActivity extends BaseActivity implements View.OnClickListener {
    public ActivityDeviceShareUserEditNameBinding binding;
    public DeviceShareUserEntity deviceShareUser;
    /**
     * Starts at 0 and is read only in onDestroy; while it stays 0 no result is set, so the caller
     * gets the default canceled result.
     */
    public int dataChangCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492946, null, false);
        // holds the id of the view that was looked up last, reported when it is missing
        int missingId = 2131296665;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296665) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131296776;
            // The four children kept here are exactly the views passed to the binding along with
            // the root.
            AppCompatEditText notesEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296776);
            if (notesEdit != null) {
                missingId = 2131296860;
                AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296860);
                if (backImage != null) {
                    missingId = 2131298036;
                    AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298036);
                    if (saveText != null) {
                        missingId = 2131298362;
                        AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298362);
                        if (countText != null) {
                            this.binding = new ActivityDeviceShareUserEditNameBinding(root, notesEdit, backImage, saveText, countText);
                            setContentView(root);
                            setStatusBarColor(getResources().getColor(2131099777));
                            this.binding.ivBack.setOnClickListener(this);
                            this.binding.tvSave.setOnClickListener(this);
                            this.binding.ivBack.setOnClickListener(this);
                            this.binding.etNotes.addTextChangedListener(new TextLimitWatcher(this, 2));
                            this.deviceShareUser = (DeviceShareUserEntity) getIntent().getParcelableExtra("data");
                            DeviceShareUserEntity deviceShareUserEntity = this.deviceShareUser;
                            if (deviceShareUserEntity != null) {
                                // Pre-fills the field with the current notes; without an entity
                                // the field keeps what the layout gives it.
                                this.binding.etNotes.setText(deviceShareUserEntity.getSharedUserNotes());
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        String trim;
        int id = view.getId();
        // 2131296860 is the back image's id from onCreate; it only closes the screen and leaves
        // any result to onDestroy.
        if (id == 2131296860) {
            finish();
            return;
        }
        if (id == 2131298036) {
            if (this.deviceShareUser != null) {
                // Checks run in a set order: the entity, then the network, then the trimmed text;
                // for example, input of only spaces trims to an empty string and gets the
                // blank-notes toast without any request.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showCustomToast(getResources().getString(2131755425));
                    return;
                }
                trim = this.binding.etNotes.getText().toString().trim();
                if (StringUtils.isBlank(trim)) {
                    ToastUtil.showCustomToast("\u8bf7\u586b\u5199\u5907\u6ce8\u540d\u79f0");
                    return;
                } else {
                    showLoading();
                    // The trimmed text, not the raw field content, is what is sent.
                    saveName(trim);
                }
            }
            return;
        }
        if (id == 2131297709 && this.deviceShareUser != null) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showCustomToast(getResources().getString(2131755425));
            } else {
                showLoading();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Builds the result only when dataChangCount is positive, returning the entity under
        // "data" with RESULT_OK (-1).
        super.onDestroy();
        Intent intent = new Intent();
        if (this.dataChangCount > 0) {
            intent.putExtra("data", this.deviceShareUser);
            setResult(-1, intent);
        }
    }

    /**
     * The caller must already have checked that the entity is not null. The current permission is
     * resent unchanged, so only the notes change. The request runs on the io scheduler, and
     * NameSaveObserver receives the result on the main thread together with this activity, the new
     * name and 1.
     */
    private void saveName(final String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberUserDeviceId", this.deviceShareUser.getMemberUserDeviceId());
        params.put("sharePermissions", this.deviceShareUser.getSharePermissions());
        params.put("sharedUserNotes", name);
        HttpClientManager.getRequestService().updateSharedUserDevice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NameSaveObserver(this, name, 1));
    }
}
