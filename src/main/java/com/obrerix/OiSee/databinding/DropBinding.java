/*
 * Binds the drop layout, whose whole tree is a single TextView; that view serves as both the root
 * and the text1 field, so no child lookup by id is needed.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrerix.OiSee.R;

public final class DropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DropBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear NullPointerException when a null view is passed despite the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, cast once; a root of any other view type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new DropBinding((TextView) rootView, text1);
  }
}
