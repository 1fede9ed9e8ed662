/*
 * Screen for binding a device by a typed ID. onCreate checks the layout for seven required views,
 * binds three under the root, and wires the close and bind buttons to onClick. A bind tap with a
 * non-empty ID starts DeviceBindInfoActivity for a result, passing the ID and from=1. This screen
 * then finishes when any started activity returns RESULT_OK, or when an EventBus MessageEvent with
 * the bind-device action is delivered on the main thread.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.BarUtils;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceBindBinding;
import com.lanberen.qsw.model.MessageEvent;

import org.greenrobot.eventbus.ThreadMode;

public class DeviceBindActivity extends BaseActivity implements View.OnClickListener {
   public ActivityDeviceBindBinding binding;

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK. requestCode is not checked, so any child activity that returns
      // OK closes this screen too.
      if (resultCode == -1) {
         this.finish();
      }

   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         // 2131296544 is the view bound as btnBind and 2131296860 the one bound as ivClose, the
         // two views given this listener.
         case 2131296544:
            Editable editable = this.binding.etDeviceId.getText();
            String deviceUniqueId = editable.toString();
            // An empty field only shows a toast and starts nothing.
            if (StringUtils.isNullOrEmpty(deviceUniqueId)) {
               ToastUtil.showCustomToast("请填写设备ID");
            } else {
               Intent intent = new Intent(this, DeviceBindInfoActivity.class);
               intent.putExtra("id", deviceUniqueId);
               intent.putExtra("from", 1);
               // Request code 100 marks this launch. The result comes back through
               // onActivityResult above.
               this.startActivityForResult(intent, 100);
            }
            break;
         case 2131296860:
            this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492915, null, false);
      // Before each lookup, missingId is set to the ID about to be checked, so the first null
      // result leaves its ID for the exception.
      int missingId = 2131296544;
      AppCompatButton btnBind = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296544);
      if (btnBind != null) {
         ConstraintLayout rootLayout = (ConstraintLayout) view;
         missingId = 2131296726;
         // This view and 2131297921, 2131298020 and 2131298475 are only checked for presence. They
         // are not kept in the binding.
         if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296726) != null) {
            missingId = 2131296781;
            AppCompatEditText etDeviceId = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131296781);
            if (etDeviceId != null) {
               missingId = 2131296860;
               ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, 2131296860);
               if (ivClose != null) {
                  missingId = 2131297921;
                  if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131297921) != null) {
                     missingId = 2131298020;
                     if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131298020) != null) {
                        missingId = 2131298475;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475) != null) {
                           this.binding = new ActivityDeviceBindBinding(rootLayout, btnBind, etDeviceId, ivClose);
                           // The class extends BaseActivity, not BaseTitleActivity, so the root
                           // goes straight to setContentView and no title bar is configured here.
                           this.setContentView(rootLayout);
                           BarUtils.setStatusBarColor(this, this.getResources().getColor(2131099693));
                           this.binding.ivClose.setOnClickListener(this);
                           this.binding.btnBind.setOnClickListener(this);
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. It names the missing view's resource in the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * ThreadMode.MAIN delivers the event on the UI thread, where finish() may be called directly.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(MessageEvent event) {
      // Any other action is ignored and leaves the screen open.
      if (event.getAction() == MessageEvent.ACTION_BIDN_DEVICE) {
         this.finish();
      }

   }
}
