/*
 * Binds the activity_disp_photo view tree, exposing a back button, a StrokeTextView and a
 * ViewPager as typed fields. inflate delegates to bind, which finds the three children in order.
 * If any lookup fails, bind throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrerix.OiSee.R;
import com.obrerix.OiSee.StrokeTextView;

public final class ActivityDispPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as StrokeTextView, so the view with the index_view id must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final StrokeTextView indexView;

  @NonNull
  public final ViewPager photoVp;

  private ActivityDispPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull StrokeTextView indexView, @NonNull ViewPager photoVp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.indexView = indexView;
    this.photoVp = photoVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the parent informs layout params only, and attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_disp_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This screen looks up the btnBack id, whereas the video and privacy screens look up
      // btn_back, so a layout using one will not satisfy the other's bind.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.index_view;
      StrokeTextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.photo_vp;
      ViewPager photoVp = ViewBindings.findChildViewById(rootView, id);
      if (photoVp == null) {
        break missingId;
      }

      return new ActivityDispPhotoBinding((ConstraintLayout) rootView, btnBack, indexView, photoVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
