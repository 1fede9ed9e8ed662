/*
 * Collects a feedback text, a contact number and optional images, and sends them in one request.
 * imageList backs a three-column grid and starts with one "add" entry. Tapping that entry requests
 * storage permission, images returned with request code 10 are inserted at the front, and tapping
 * the other registered child id removes an entry. The submit button validates the texts, shows
 * loading and calls submitFeedback. submitFeedback starts at most one image upload per call
 * through FileUploader; when none is left pending, it joins the uploaded URLs with commas and
 * sends saveFeedback. The same list instance is read by the adapter, the upload loop and the final
 * request.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.adapter.FeedbackImageAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityFeedBackBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.FeedbackImgEntity;

import app.device.callback.ResultObserver;
import app.device.callback.PermissionGrantCallback2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import network.NetworkUtil;

import permission.PermissionRequester;

import appservice.FeedbackImageUploadCallback;

import appservice.FileUploader;

import session.UserSession;

public class FeedbackActivity extends BaseTitleActivity implements View.OnClickListener, OnItemChildClickListener {
    public static final int defaultValue;
    public ActivityFeedBackBinding binding;
    public FeedbackImageAdapter imageAdapter;
    /**
     * Raw list of FeedbackImgEntity shared with the adapter as the same instance, so each change
     * here must be followed by a notify call to keep the grid in step.
     */
    public final ArrayList imageList = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492949, null, false);
        // holds the id of the view that was looked up last, reported when it is missing
        int missingId = 2131296529;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296529);
        if (submitButton != null) {
            // Casts the inflated root; the layout's top element must be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131296774;
            AppCompatEditText contentEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296774);
            if (contentEdit != null) {
                missingId = 2131296777;
                AppCompatEditText contactEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296777);
                if (contactEdit != null) {
                    missingId = 2131297938;
                    RecyclerView imageRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
                    if (imageRecycler != null) {
                        missingId = 2131297977;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131297977) != null) {
                            missingId = 2131298474;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298474) != null) {
                                // Only the submit button, the two text fields and the recycler are
                                // kept; the other two lookups just verify the layout.
                                this.binding = new ActivityFeedBackBinding(root, submitButton, contentEdit, contactEdit, imageRecycler);
                                setActivityView(root);
                                setStatusBarColor(getResources().getColor(2131099777));
                                setTitleText("\u610f\u89c1\u53cd\u9988");
                                setTitleBarColor(getResources().getColor(2131099777));
                                this.binding.btnSubmit.setOnClickListener(this);
                                FeedbackImgEntity feedbackImgEntity = new FeedbackImgEntity();
                                feedbackImgEntity.setType("add");
                                // The list starts with one "add" entry, and images picked later
                                // are inserted before it, so it stays last.
                                this.imageList.add(feedbackImgEntity);
                                this.imageAdapter = new FeedbackImageAdapter(2131493056, this.imageList);
                                // Three columns, so two images plus the add tile fill the first
                                // row.
                                this.binding.rvImages.setLayoutManager(new GridLayoutManager(this, 3));
                                this.binding.rvImages.setAdapter(this.imageAdapter);
                                // Registers the two child ids whose taps reach onItemChildClick;
                                // taps on other child views are not delivered there.
                                this.imageAdapter.addChildClickViewIds(2131296852, 2131296883);
                                this.imageAdapter.setOnItemChildClickListener(this);
                                return;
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
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int id = view.getId();
        if (id == 2131296852) {
            // Only the add tile reacts to this id; the same id on an image tile does nothing.
            if ("add".equals(((FeedbackImgEntity) this.imageList.get(position)).getType())) {
                // Asks XXPermissions for MANAGE_EXTERNAL_STORAGE and hands the outcome to
                // PermissionGrantCallback2 with this activity and 0.
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new PermissionGrantCallback2(this, 0));
            }
        } else if (id == 2131296883) {
            this.imageList.remove(position);
            // notifyItemRemoved follows remove so the grid stays in step with the list; the add
            // tile is bound again, as it shows only below the limit.
            this.imageAdapter.notifyItemRemoved(position);
            // Example: with [image, image, add], removing position 1 leaves [image, add], and size
            // minus one rebinds position 1, the add tile.
            this.imageAdapter.notifyItemChanged(this.imageList.size() - 1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10 together with RESULT_OK (-1) marks a picked image; anything else is
        // ignored.
        if (requestCode == 10 && resultCode == -1) {
            // The picked content is resolved to a file through UriUtils and only its absolute path
            // is kept; nothing is uploaded until submit.
            String path = UriUtils.uri2File(intent.getData()).getAbsolutePath();
            FeedbackImgEntity feedbackImgEntity = new FeedbackImgEntity();
            feedbackImgEntity.setLocalPath(path);
            // Inserting at index 0 keeps the add tile last; notifyDataSetChanged rebinds every
            // tile because the positions of all existing items shift.
            this.imageList.add(0, feedbackImgEntity);
            this.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131296529) {
            // Content is checked first, then the contact, which must be both non-blank and a phone
            // number; for example, filled content with contact "abc" gets the phone toast, while
            // empty content gets the content toast whatever the contact is.
            if (!StringUtils.isBlank(this.binding.etContent.getText().toString())) {
                String contact = this.binding.etContact.getText().toString();
                if (StringUtils.isBlank(contact) || !StringUtils.isPhoneNumber(contact)) {
                    ToastUtil.showCustomToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u8054\u7cfb\u7535\u8bdd");
                    return;
                } else {
                    showLoading();
                    // Loading is shown once here, and submitFeedback dismisses it itself when
                    // offline.
                    submitFeedback();
                    return;
                }
            }
            ToastUtil.showCustomToast("\u8bf7\u586b\u5199\u95ee\u9898\u548c\u610f\u89c1");
        }
    }

    /**
     * Each call starts at most one upload and returns. Entries with a local path and status 0 or 2
     * are eligible. The feedback is only sent on a call that finds no eligible entry. When offline
     * with an eligible entry, it ends the loading and shows the network message without uploading
     * or sending.
     */
    public final void submitFeedback() {
        // upload pending images one at a time before sending the feedback
        Iterator it = this.imageList.iterator();
        while (it.hasNext()) {
            FeedbackImgEntity feedbackImgEntity = (FeedbackImgEntity) it.next();
            // A blank local path marks the add tile or an entry without a file, so such an entry
            // is never uploaded.
            if (!StringUtils.isBlank(feedbackImgEntity.getLocalPath()) && (feedbackImgEntity.getStatus() == 0 || feedbackImgEntity.getStatus() == 2)) {
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    dismissLoading();
                    ToastUtil.showCustomToast(getResources().getString(2131755425));
                    return;
                }
                // Setting status 1 before uploading takes the entry out of the eligible set, so a
                // later call does not start it again while it is in flight.
                feedbackImgEntity.setStatus(1);
                // FeedbackImageUploadCallback receives this activity and the entry being uploaded.
                FileUploader.upload2(feedbackImgEntity.getLocalPath(), new FeedbackImageUploadCallback(this, feedbackImgEntity));
                return;
            }
        }
        // Reached only when no entry is left to upload; the texts are read again here rather than
        // reusing the values checked in onClick.
        String content = this.binding.etContent.getText().toString();
        String contact = this.binding.etContact.getText().toString();
        StringBuilder sb = new StringBuilder();
        Iterator urlIterator = this.imageList.iterator();
        while (urlIterator.hasNext()) {
            FeedbackImgEntity uploadedEntity = (FeedbackImgEntity) urlIterator.next();
            // Entries without a URL, such as the add tile, add nothing to the picture list.
            if (!StringUtils.isNullOrEmpty(uploadedEntity.getUrl())) {
                sb.append(uploadedEntity.getUrl());
                sb.append(",");
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("contactNumber", contact);
        params.put("feedbackContent", content);
        String pictures = sb.toString();
        // Drops the one trailing comma, so "a,b," becomes "a,b"; with no URLs the empty string is
        // sent as is.
        params.put("picture", (StringUtils.isBlank(pictures) || !pictures.endsWith(",")) ? pictures : pictures.substring(0, pictures.length() - 1));
        // The user id is read from the static UserSession at send time.
        params.put("memberUserId", UserSession.userId);
        // Runs saveFeedback on the io scheduler and delivers the outcome on the main thread to a
        // ResultObserver given this activity and 2.
        HttpClientManager.getRequestService().saveFeedback(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 2));
    }
}
