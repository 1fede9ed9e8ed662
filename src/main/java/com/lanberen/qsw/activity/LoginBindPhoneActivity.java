/*
 * Collects a phone number to bind to a WeChat login. onCreate verifies the layout, builds the
 * binding and reads wxcode, openId and unionId from the launching intent. The next button
 * validates the number and passes it, with those three values, to LoginCodeActivity, then
 * finishes; the close image just finishes.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityLoginBindPhoneBinding;

/**
 * Both buttons route through onClick, which tells them apart by view id.
 */
public class LoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate only after every required view has been found.
     */
    public ActivityLoginBindPhoneBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root becomes the content view.
        View view = getLayoutInflater().inflate(2131492956, null, false);
        int id;
        //绑定布局控件，缺少控件时抛出异常
        bind:
        {
            // Each lookup breaks out of the block on null; id keeps the missing view's id for the
            // error message.
            id = 2131296528;
            AppCompatButton nextButton = ViewBindings.findChildViewById(view, id);
            if(nextButton == null) break bind;
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = 2131296779;
            AppCompatEditText phoneEdit = ViewBindings.findChildViewById(view, id);
            if(phoneEdit == null) break bind;
            id = 2131296860;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if(closeImage == null) break bind;
            id = 2131297972;
            // Checked only for existence; these views are not stored in the binding.
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298020;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298268;
            if((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298347;
            if((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298429;
            if((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break bind;

            binding = new ActivityLoginBindPhoneBinding(layout, nextButton, phoneEdit, closeImage);
            setContentView(layout);

            setStatusBarColor(getResources().getColor(R.color.white));

            binding.nextButton.setOnClickListener(this);
            binding.closeImage.setOnClickListener(this);

            // An extra absent from the intent reads as null and is forwarded to LoginCodeActivity
            // as null.
            wxCode = getIntent().getStringExtra("wxcode");
            openId = getIntent().getStringExtra("openId");
            unionId = getIntent().getStringExtra("unionId");
            return;
        }
        // Reached only through a break; the exception names the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Blank and format checks only; unlike LoginActivity, there is no consent check here.
            case 2131296528://登录
                KeyboardUtils.hideSoftInput(binding.phoneEdit);
                String phone = binding.phoneEdit.getText().toString();
                if(StringUtils.isBlank(phone)){
                    ToastUtil.showCustomToast("请填写手机号");
                    return;
                }
                if(!StringUtils.isPhoneNumber(phone)){
                    ToastUtil.showCustomToast("请填写正确的手机号");
                    return;
                }

                // Started without a result, and finish removes this screen, so back from the code
                // screen does not return here.
                Intent intent = new Intent(LoginBindPhoneActivity.this, LoginCodeActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("wxcode",wxCode);
                intent.putExtra("openId",openId);
                intent.putExtra("unionId",unionId);
                startActivity(intent);
                finish();
                break;
            // The close image just finishes, discarding the WeChat values.
            case 2131296860:
                finish();
                break;
        }

    }


    /**
     * Set from intent extras in onCreate and passed through unchanged to LoginCodeActivity.
     */
    public String wxCode;
    public String openId;
    public String unionId;
}
