/*
 * Base for bottom sheet dialogs that builds its binding, content view, window setup and listeners
 * inside the constructor, so the binding is ready as soon as construction ends. Because
 * createBinding and bindListeners run from this constructor, a subclass's own field initializers
 * and constructor body have not run yet when they execute.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import support.DialogClickListener;

//Template class that handles ViewBinding automatically

/**
 * Des: 最基础的弹窗的基类
 */
public abstract class BaseDialog<T extends ViewBinding> extends BottomSheetDialog {
   public final ViewBinding binding;

   public BaseDialog(@NonNull Context context) {
      super(context, 2131821319);

      this.setCanceledOnTouchOutside(false);
      this.setCancelable(true);
      this.requestWindowFeature(1);
      binding = createBinding(getLayoutInflater());
      setContentView(binding.getRoot());
      // configureWindow is public and not final, so a subclass can replace this window setup,
      // still before bindListeners.
      configureWindow();
      bindListeners();

   }

   // 子类需要实现的绑定方法
   public abstract ViewBinding createBinding(@NonNull LayoutInflater inflater);
   public abstract void bindListeners();

   public void setOnButtonClickListener(DialogClickListener dialogClickListener) {

   }

   public void configureWindow() {
      // 居中
      Window window = this.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
   }

   @Override
   public final void dismiss() {
      // Returns early for a dialog that is not showing, so repeated dismiss calls have no effect.
      if (!isShowing()) return;
      super.dismiss();
   }
}
