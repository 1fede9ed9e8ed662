/*
 * Inflates or wraps a layout whose LinearLayout root holds one PageNavigationView child, keeping
 * both as final fields. inflate builds the tree and hands it to bind, which looks the child up by
 * id and either constructs the binding through the private constructor or throws a
 * NullPointerException naming the absent id.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PageNavigationView navigationView;

  private ActivityHomeBinding(LinearLayout rootView, PageNavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_home, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageNavigationView;
      PageNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reaching here means the navigation view was found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
