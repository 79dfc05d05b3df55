/*
 * Binds the activity_no_camera view tree, exposing two buttons and three text views as typed
 * fields. inflate builds the tree and passes it to bind. bind looks up but_brow, but_Privacy,
 * but_User, but_wifi and message1 in that order and throws a NullPointerException naming the first
 * one not found.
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

public final class ActivityNoCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butBrow;

  /**
   * Declared as TextView, so bind accepts any TextView subclass with this id, a Button included,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView butPrivacy;

  @NonNull
  public final TextView butUser;

  @NonNull
  public final Button butWifi;

  @NonNull
  public final TextView message1;

  private ActivityNoCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button butBrow,
      @NonNull TextView butPrivacy, @NonNull TextView butUser, @NonNull Button butWifi,
      @NonNull TextView message1) {
    this.rootView = rootView;
    this.butBrow = butBrow;
    this.butPrivacy = butPrivacy;
    this.butUser = butUser;
    this.butWifi = butWifi;
    this.message1 = message1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_no_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.but_brow;
      Button butBrow = ViewBindings.findChildViewById(rootView, id);
      if (butBrow == null) {
        break missingId;
      }

      // Id names are case-sensitive: but_Privacy and but_User must match the layout's spelling
      // exactly, while but_brow and but_wifi are lower case.
      id = R.id.but_Privacy;
      TextView butPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (butPrivacy == null) {
        break missingId;
      }

      id = R.id.but_User;
      TextView butUser = ViewBindings.findChildViewById(rootView, id);
      if (butUser == null) {
        break missingId;
      }

      id = R.id.but_wifi;
      Button butWifi = ViewBindings.findChildViewById(rootView, id);
      if (butWifi == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; butPrivacy and butUser share the
      // TextView type, so swapping them would still compile.
      return new ActivityNoCameraBinding((ConstraintLayout) rootView, butBrow, butPrivacy, butUser,
          butWifi, message1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
