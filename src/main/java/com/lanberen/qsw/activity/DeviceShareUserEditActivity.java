/*
 * Shows one shared user's details and lets the permission level and notes be changed. onCreate
 * verifies the layout, builds the binding, reads a DeviceShareUserEntity from the "data" extra and
 * fills in the name, the notes and the permission display. Tapping the edit-notes text opens
 * DeviceShareUserNameEditActivity for a result with request code 100. onActivityResult stores the
 * returned notes, updates the text and posts an edit event on EventBus. Tapping the control or
 * read row checks the network, shows loading and sends updateSharedUserDevice with permission 1 or
 * 2 through a ResponseObserver.
 */
package com.lanberen.qsw.activity;

import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceShareUserEditBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceShareUserEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.NetworkUtil;

/**
 * Also acts as its own click listener: onClick tells the edit-notes text and the two permission
 * rows apart by view id.
 */
public class DeviceShareUserEditActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Assigned only after every required view is found; before that, and when onCreate throws, it
     * stays null.
     */
    public ActivityDeviceShareUserEditBinding binding;
    /**
     * Read from the "data" extra and null when that extra is absent; onActivityResult changes its
     * notes in place.
     */
    public DeviceShareUserEntity deviceShareUser;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492945, null, false);
        // holds the id of the view that was looked up last, reported when it is missing
        int missingId = 2131296657;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296657) != null) {
            missingId = 2131296658;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296658) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = 2131296876;
                // Only the views that later code uses are kept in locals for the binding; the rest
                // are looked up just to verify the layout.
                AppCompatImageView controlCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296876);
                if (controlCheck != null) {
                    missingId = 2131296879;
                    AppCompatImageView readCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296879);
                    if (readCheck != null) {
                        missingId = 2131296934;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296934) != null) {
                            missingId = 2131297670;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297670) != null) {
                                missingId = 2131297708;
                                LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297708);
                                if (controlLayout != null) {
                                    missingId = 2131297709;
                                    LinearLayout readLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297709);
                                    if (readLayout != null) {
                                        missingId = 2131298361;
                                        AppCompatTextView notesText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298361);
                                        if (notesText != null) {
                                            missingId = 2131298363;
                                            AppCompatTextView editNotesText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298363);
                                            if (editNotesText != null) {
                                                missingId = 2131298412;
                                                AppCompatTextView permissionDescText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298412);
                                                if (permissionDescText != null) {
                                                    missingId = 2131298413;
                                                    AppCompatTextView permissionText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298413);
                                                    if (permissionText != null) {
                                                        missingId = 2131298414;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298414) != null) {
                                                            missingId = 2131298415;
                                                            AppCompatTextView userNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298415);
                                                            if (userNameText != null) {
                                                                missingId = 2131298416;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298416) != null) {
                                                                    missingId = 2131298487;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298487) != null) {
                                                                        // The binding receives the root plus nine views; the
                                                                        // other seven checked views are not passed in.
                                                                        this.binding = new ActivityDeviceShareUserEditBinding(root,
                                                                                controlCheck, readCheck, controlLayout, readLayout, notesText,
                                                                                editNotesText, permissionDescText, permissionText, userNameText);
                                                                        setActivityView(root);
                                                                        setStatusBarColor(getResources().getColor(R.color.white));
                                                                        setTitleText("\u7f16\u8f91\u5206\u4eab\u7528\u6237\u4fe1\u606f");
                                                                        // One listener serves all three views; the ids
                                                                        // onClick compares against are the same ids used for
                                                                        // these views' lookups above.
                                                                        this.binding.tvEditNotes.setOnClickListener(this);
                                                                        this.binding.llControl.setOnClickListener(this);
                                                                        this.binding.llRead.setOnClickListener(this);
                                                                        // With no "data" extra this is null, and the name,
                                                                        // notes and permission views keep their layout
                                                                        // contents.
                                                                        this.deviceShareUser = (DeviceShareUserEntity) getIntent().getParcelableExtra("data");
                                                                        DeviceShareUserEntity deviceShareUserEntity = this.deviceShareUser;
                                                                        if (deviceShareUserEntity != null) {
                                                                            this.binding.tvUserName.setText(deviceShareUserEntity.getUserName());
                                                                            this.binding.tvNotes.setText(this.deviceShareUser.getSharedUserNotes());
                                                                            // refreshPermissionView reads the entity and the
                                                                            // binding without null checks, so it is called only
                                                                            // inside this guarded branch.
                                                                            refreshPermissionView();
                                                                        }
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 100 matches the one used when opening the notes editor, and -1 is
        // Activity.RESULT_OK; any other result leaves the notes untouched.
        if (requestCode == 100 && resultCode == -1) {
            String stringExtra = intent.getStringExtra("data");
            if (this.deviceShareUser != null) {
                // The entity is updated first, and updateSharePermissions reads the notes from it,
                // so later permission requests resend the new notes.
                this.deviceShareUser.setSharedUserNotes(stringExtra);
                this.binding.tvNotes.setText(stringExtra);
                // The updated entity is posted on the default EventBus under ACTION_EDIT_SHARE for
                // any registered subscriber; nothing is posted when the entity is null.
                MessageEvent messageEvent = new MessageEvent(MessageEvent.ACTION_EDIT_SHARE);
                messageEvent.setData(this.deviceShareUser);
                EventBus.getDefault().post(messageEvent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch by id matches the lookups in onCreate: 2131298363 is the edit-notes text,
        // 2131297708 the control row and 2131297709 the read row; any other id does nothing.
        int id = view.getId();
        if (id == 2131298363) {
            Intent intent = new Intent(this, DeviceShareUserNameEditActivity.class);
            intent.putExtra("data", this.deviceShareUser);
            // Passes the current entity, possibly null, to the editor; the request code 100 must
            // stay in step with the check in onActivityResult.
            startActivityForResult(intent, 100);
        } else if (id != 2131297709) {
            if (id == 2131297708) {
                if (this.deviceShareUser != null) {
                    // When offline, only a toast with a string resource is shown and no loading
                    // starts; when online, loading starts before the request is sent.
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtil.showCustomToast(getResources().getString(2131755425));
                        return;
                    } else {
                        showLoading();
                        // The control row sends permission 1; the entity's own permission is not
                        // changed here, only passed to the request and its observer.
                        updateSharePermissions(1);
                    }
                }
                return;
            }
            return;
        } else if (this.deviceShareUser != null) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtil.showCustomToast(getResources().getString(2131755425));
                return;
            } else {
                showLoading();
                // The read row sends permission 2; for example, tapping it builds params with
                // sharePermissions 2 and the entity's current notes.
                updateSharePermissions(2);
            }
            return;
        } else {
            return;
        }
    }

    /**
     * The caller must already have checked that deviceShareUser is not null. The current notes are
     * sent alongside the new permission, so the same update call that edits notes leaves them as
     * they are. The request is subscribed on the io scheduler, and its result is delivered on the
     * main thread to a ResponseObserver given the new value, 1 and this activity.
     */
    public final void updateSharePermissions(int sharePermissions) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberUserDeviceId", this.deviceShareUser.getMemberUserDeviceId());
        params.put("sharePermissions", sharePermissions);
        params.put("sharedUserNotes", this.deviceShareUser.getSharedUserNotes());
        HttpClientManager.getRequestService().updateSharedUserDevice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(sharePermissions, 1, this));
    }

    /**
     * Value 1 selects the control display; every other value, including 2, shows the read-only
     * display. The two check images swap the same pair of drawables, so exactly one row looks
     * selected.
     */
    public final void refreshPermissionView() {
        if (this.deviceShareUser.getSharePermissions() == 1) {
            this.binding.ivControlCheck.setImageResource(2131231568);
            this.binding.ivReadCheck.setImageResource(2131231698);
            this.binding.tvPermission.setText("\u53ef\u64cd\u4f5c");
            this.binding.tvPermissionDesc.setText("\u88ab\u5206\u4eab\u7684\u7528\u6237\u53ef\u63a7\u5236\u8bbe\u5907\u6240\u6709\u529f\u80fd\uff0c\u5982\u67e5\u770b\u89c6\u9891\uff0c\u79fb\u52a8\u4fa6\u6d4b\uff0c\u4e91\u53f0\u63a7\u5236\uff0c\u8c03\u6574\u8bbe\u5907\u53c2\u6570\u7b49");
            return;
        }
        this.binding.ivControlCheck.setImageResource(2131231698);
        this.binding.ivReadCheck.setImageResource(2131231568);
        this.binding.tvPermission.setText("\u53ef\u67e5\u770b");
        this.binding.tvPermissionDesc.setText("\u88ab\u5206\u4eab\u7684\u7528\u6237\u4ec5\u53ef\u67e5\u770b\u8bbe\u5907\u5185\u5bb9\uff0c\u5982\u89c6\u9891\u3001\u5f55\u5c4f\u3001\u56de\u653e\uff0c\u4e0d\u652f\u6301\u8c03\u6574\u8bbe\u5907\u53c2\u6570");
    }
}
