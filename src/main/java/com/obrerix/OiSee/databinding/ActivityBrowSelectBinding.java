/*
 * Binds the activity_brow_select view tree, exposing its three buttons and one text view as typed
 * fields. inflate builds the tree and hands it to bind. bind, which can also be called on an
 * existing tree, looks up each id in turn and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.R;

public final class ActivityBrowSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butExit;

  @NonNull
  public final Button butPhoto;

  @NonNull
  public final Button butVideo;

  @NonNull
  public final TextView textView8;

  /**
   * Reached only from bind after all four lookups succeed, so each field is non-null.
   */
  private ActivityBrowSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button butExit,
      @NonNull Button butPhoto, @NonNull Button butVideo, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.butExit = butExit;
    this.butPhoto = butPhoto;
    this.butVideo = butVideo;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brow_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order decides which id is reported: with both but_photo and textView8 absent, the
    // break happens at but_photo, so only that name appears in the message.
    missingId: {
      id = R.id.but_exit;
      Button butExit = ViewBindings.findChildViewById(rootView, id);
      if (butExit == null) {
        break missingId;
      }

      id = R.id.but_photo;
      Button butPhoto = ViewBindings.findChildViewById(rootView, id);
      if (butPhoto == null) {
        break missingId;
      }

      id = R.id.but_video;
      Button butVideo = ViewBindings.findChildViewById(rootView, id);
      if (butVideo == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookups, rather than the missing-view exception.
      return new ActivityBrowSelectBinding((ConstraintLayout) rootView, butExit, butPhoto,
          butVideo, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
