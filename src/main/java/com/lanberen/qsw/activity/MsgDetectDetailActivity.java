package com.lanberen.qsw.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.kwad.sdk.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.a_2;
import com.lxj.xpopup.util.f_2;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityMsgDetectDetailBinding;
import com.lanberen.qsw.model.AlarmMessageEntity;

import java.util.ArrayList;

import image.ImageLoader;

public class MsgDetectDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    public ActivityMsgDetectDetailBinding binding;
    public AlarmMessageEntity.AlarmMessage alarmMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As in the list screen, missingId names the first absent view in the exception.
        View view = getLayoutInflater().inflate(2131492961, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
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

                    // Only the picture view gets this listener, so onClick does not check the view
                    // id.
                    binding.b.setOnClickListener(this);

                    // The caller must put the message under "data". Any alarmType other than
                    // "motionDetect", including null, shows the person-detected text.
                    alarmMessage = getIntent().getParcelableExtra("data");
                    if ("motionDetect".equals(alarmMessage.getAlarmType())) {
                        binding.d.setText("检测到物体移动");
                    } else {
                        binding.d.setText("检测到有人");
                    }

                    binding.c.setText(alarmMessage.getAlarmTime());
                    ImageLoader.load(this, alarmMessage.getAlarmPicture(), binding.b);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        AppCompatImageView srcView = binding.b;
        String alarmPicture = alarmMessage.getAlarmPicture();
        f_2 imageLoader = new f_2();
        Context context = popupBuilder.b;
        ImageViewerPopupView popupView = new ImageViewerPopupView(context);
        if (popupView.x == null) {
            popupView.x = new ArrayList<>();
        }
        // The list is cleared so it holds exactly one image, and z = 0 points at it.
        popupView.x.clear();
        popupView.x.add(alarmPicture);
        popupView.B = srcView;
        popupView.z = 0;
        // 计算原图在窗口中的位置，用于放大动画
        int[] location = new int[2];
        srcView.getLocationInWindow(location);
        int left = location[0];
        // When a_2.q holds, the left edge is mirrored against a_2.j's width. For example, width
        // 1080, x 100 and view width 300 give left −680 and right −380.
        if (a_2.q(popupView.getContext())) {
            int rtlLeft = -(a_2.j(popupView.getContext()) - location[0] - srcView.getWidth());
            int top = location[1];
            int right = srcView.getWidth() + rtlLeft;
            int bottomTop = location[1];
            int bottom = srcView.getHeight() + bottomTop;
            popupView.A = new Rect(rtlLeft, top, right, bottom);
        } else {
            int top = location[1];
            int right = srcView.getWidth() + left;
            int bottomTop = location[1];
            int bottom = srcView.getHeight() + bottomTop;
            popupView.A = new Rect(left, top, right, bottom);
        }
        popupView.y = imageLoader;
        popupView.a = popupBuilder.a;
        popupView.H = false;
        popupView.D = false;
        popupView.q();
    }
}
