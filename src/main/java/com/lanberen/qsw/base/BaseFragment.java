package com.lanberen.qsw.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.util.ToastUtil;

/**
 * Base of the home tabs and list pages: the subclass builds its binding and the view is its
 * root.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VB) inflateBinding(inflater);
        return binding.getRoot();
    }

    public void showError(String msg) {
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }
}
