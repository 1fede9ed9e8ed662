/*
 * Shows one alarm message taken from the launching intent's data extra: a heading chosen from its
 * alarm type, its alarm time, and its picture, which opens full-screen when tapped. onClick reads
 * both binding and alarmMessage, so onCreate must have filled them first.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityMsgDetectDetailBinding;
import com.lanberen.qsw.model.AlarmMessageEntity;

import image.ImageLoader;

public class MsgDetectDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    public ActivityMsgDetectDetailBinding binding;
    public AlarmMessageEntity.AlarmMessage alarmMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492961, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId is moved forward before each lookup, so a null result names the absent view in
        // the exception thrown below.
        int missingId = 2131296890;
        AppCompatImageView pictureView = ViewBindings.findChildViewById(view, 2131296890);
        if (pictureView != null) {
            missingId = 2131298464;
            AppCompatTextView timeText = ViewBindings.findChildViewById(view, 2131298464);
            if (timeText != null) {
                missingId = 2131298475;
                AppCompatTextView typeText = ViewBindings.findChildViewById(view, 2131298475);
                if (typeText != null) {
                    binding = new ActivityMsgDetectDetailBinding(root, pictureView, timeText, typeText);
                    setActivityView(root);
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setTitleText("消息详情");

                    binding.ivCover.setOnClickListener(this);

                    alarmMessage = getIntent().getParcelableExtra("data");
                    // Only the motionDetect type gets the object-movement heading; any other type,
                    // including null, gets the person heading. Calling equals on the literal keeps
                    // a null type from throwing.
                    if ("motionDetect".equals(alarmMessage.getAlarmType())) {
                        binding.tvTitle.setText("检测到物体移动");
                    } else {
                        binding.tvTitle.setText("检测到有人");
                    }

                    binding.tvTime.setText(alarmMessage.getAlarmTime());
                    // ImageLoader draws the picture into ivCover, the same view whose click opens
                    // the viewer.
                    ImageLoader.loadImage(this, alarmMessage.getAlarmPicture(), binding.ivCover);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // Only ivCover is given this listener, so v is not checked.
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        AppCompatImageView srcView = binding.ivCover;
        String alarmPicture = alarmMessage.getAlarmPicture();
        SmartGlideImageLoader imageLoader = new SmartGlideImageLoader();
        // asImageViewer puts the one picture in the list, remembers srcView and its bounds in the
        // window (mirrored for right-to-left layouts) as the start of the zoom animation.
        ImageViewerPopupView popupView = popupBuilder.asImageViewer(srcView, alarmPicture, imageLoader);
        // The viewer is shown without a save button or a placeholder.
        popupView.isShowSaveBtn = false;
        popupView.isShowPlaceholder = false;
        popupView.show();
    }
}
