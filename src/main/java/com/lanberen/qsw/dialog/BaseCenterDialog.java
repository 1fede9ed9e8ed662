/*
 * Base for centered dialogs. onCreate asks the subclass for a binding, sets its root as the
 * content view and then lets the subclass attach listeners, so binding stays null until the dialog
 * is first created. Subclasses that call resizeWindow after showing get a width from a dimension
 * resource and a wrap-content height.
 */
package com.lanberen.qsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.support.DialogActionListener;

//Template class that handles ViewBinding automatically

/**
 * Des: 居中的弹窗的基类
 */
public abstract class BaseCenterDialog<T extends ViewBinding> extends Dialog {
   /**
    * Set only in onCreate; subclasses cast it to their own binding type before use.
    */
   public ViewBinding binding;
   public DialogActionListener clickListener;
   public BaseCenterDialog(@NonNull Context context) {
      super(context, 2131821333);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = this.getContext();

      this.setCanceledOnTouchOutside(false);
      this.setCancelable(true);
      this.requestWindowFeature(1);

      // The binding must exist before setContentView and bindListeners read it, so this call comes
      // first.
      binding = createBinding(getLayoutInflater());
      setContentView(binding.getRoot());
      // 居中
      Window window = this.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      bindListeners();
   }

   // 子类需要实现的绑定方法
   public abstract ViewBinding createBinding(@NonNull LayoutInflater inflater);
   public abstract void bindListeners();

   public void setOnButtonClickListener(DialogActionListener dialogClickListener) {
      this.clickListener = dialogClickListener;
   }


   //局部调整窗口大小
   public final void resizeWindow() {
      Window window = getWindow();
      if (window != null) {
         WindowManager.LayoutParams params = window.getAttributes();
         
         // 宽度取自尺寸资源，高度自适应内容
         params.width = (int) (getContext().getResources().getDimension(2131165447));
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         window.setAttributes(params);
      }
   }
}
