/*
 * Contact screen. onCreate checks the layout for five required views, binds four of them under the
 * root, makes the call row and the copy icon clickable, and starts CustomerServiceLookup.fetch
 * with a DispatchHandler holding this activity. onClick reads servicePhone or serviceEmail at tap
 * time. It opens the system dialer with the number filled in, or copies the address to the
 * clipboard and shows a toast. Either action is skipped when its value is blank.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.CustomerServiceLookup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityCustomerServiceCenterBinding;

import app.callback3.DispatchHandler;

public class CustomerServiceCenterActivity extends BaseTitleActivity implements View.OnClickListener {
   public ActivityCustomerServiceCenterBinding binding;
   /**
    * Public and not final, so other code can replace these defaults before a tap. onClick always
    * uses the value current at click time.
    */
   public String servicePhone = "010000000000";
   public String serviceEmail = "support@vendor.example";

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         // 2131296659 is the view bound as clCallPhone and 2131296888 the one bound as
         // ivCopyEmail, matching the listeners set in onCreate.
         case 2131296659:
            if (!StringUtils.isBlank(this.servicePhone)) {
               // ACTION_DIAL only opens the dialer with the number filled in. It does not place
               // the call, so the CALL_PHONE permission is not needed.
               Intent phoneIntent = new Intent("android.intent.action.DIAL");
               phoneIntent.setData(Uri.parse("tel:" + servicePhone));
               this.startActivity(phoneIntent);
            }
            break;
         case 2131296888:
            if (!StringUtils.isBlank(this.serviceEmail)) {
               String email = this.serviceEmail;
               // "Label" is the clip's description. Only the email text is what gets pasted.
               ClipData clipData = ClipData.newPlainText("Label", email);
               // The "clipboard" string is the value of Context.CLIPBOARD_SERVICE, so the cast to
               // ClipboardManager matches what the platform returns.
               ClipboardManager clipboard = (ClipboardManager)this.getSystemService("clipboard");
               clipboard.setPrimaryClip(clipData);
               ToastUtil.showCustomToast("复制成功");
            }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(2131492914, null, false);
      // Before each lookup, missingId is set to the ID about to be checked. A null result leaves
      // that ID for the exception at the end of the method.
      int missingId = 2131296643;
      // This view is checked for presence only and is not passed to the binding.
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296643) != null) {
         missingId = 2131296659;
         ConstraintLayout clCallPhone = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296659);
         if (clCallPhone != null) {
            missingId = 2131296888;
            AppCompatImageView ivCopyEmail = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296888);
            if (ivCopyEmail != null) {
               missingId = 2131298349;
               AppCompatTextView tvEmail = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298349);
               if (tvEmail != null) {
                  missingId = 2131298415;
                  AppCompatTextView tvPhone = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298415);
                  if (tvPhone != null) {
                     // Only on this path is the root cast. The layout's root view must be a
                     // LinearLayout.
                     LinearLayout rootLayout = (LinearLayout) view;
                     this.binding = new ActivityCustomerServiceCenterBinding(rootLayout, clCallPhone, ivCopyEmail,
                        tvEmail, tvPhone);
                     this.setActivityView(rootLayout);
                     this.setTitleBarColor(this.getResources().getColor(R.color.white));
                     this.binding.clCallPhone.setOnClickListener(this);
                     this.binding.ivCopyEmail.setOnClickListener(this);
                     this.setTitleText("联系客服");
                     // The lookup starts only after the binding and listeners are in place.
                     CustomerServiceLookup.fetch(new DispatchHandler(this, 5));
                     return;
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. It names the missing view's resource in the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
