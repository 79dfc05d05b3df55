/*
 * Binds the activity_play view tree, exposing an ImageView, a TextView, six buttons, a plain View,
 * a Space and a LinearLayout as typed fields. Both inflate overloads end in bind, which resolves
 * the eleven ids in a fixed order. It builds the binding only if every lookup returns a view;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.R;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView DispImageView;

  @NonNull
  public final TextView RecTimeView;

  @NonNull
  public final Button butBrow;

  @NonNull
  public final Button butMirr;

  @NonNull
  public final Button butPhoto;

  @NonNull
  public final Button butRota;

  @NonNull
  public final Button butSetup;

  @NonNull
  public final Button butVideo;

  /**
   * Typed as plain View, so any view class carrying the photoTip id passes bind without a cast
   * failure.
   */
  @NonNull
  public final View photoTip;

  /**
   * Even the Space is looked up, so removing it from the layout makes bind throw although it draws
   * nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Takes six Button parameters in a row; bind must pass them in the same order, because swapping
   * any two would still compile.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView DispImageView, @NonNull TextView RecTimeView, @NonNull Button butBrow,
      @NonNull Button butMirr, @NonNull Button butPhoto, @NonNull Button butRota,
      @NonNull Button butSetup, @NonNull Button butVideo, @NonNull View photoTip,
      @NonNull Space space1, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.DispImageView = DispImageView;
    this.RecTimeView = RecTimeView;
    this.butBrow = butBrow;
    this.butMirr = butMirr;
    this.butPhoto = butPhoto;
    this.butRota = butRota;
    this.butSetup = butSetup;
    this.butVideo = butVideo;
    this.photoTip = photoTip;
    this.space1 = space1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root itself, which bind needs;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if only but_rota is missing, DispImageView through but_photo are found, id is left
    // at R.id.but_rota, and the message names that id; the later views are never looked up.
    missingId: {
      id = R.id.DispImageView;
      // findChildViewById scans the root's children and their subtrees, not the root, so an id
      // placed on the root itself counts as missing.
      ImageView DispImageView = ViewBindings.findChildViewById(rootView, id);
      if (DispImageView == null) {
        break missingId;
      }

      id = R.id.RecTimeView;
      TextView RecTimeView = ViewBindings.findChildViewById(rootView, id);
      if (RecTimeView == null) {
        break missingId;
      }

      id = R.id.but_brow;
      Button butBrow = ViewBindings.findChildViewById(rootView, id);
      if (butBrow == null) {
        break missingId;
      }

      id = R.id.but_mirr;
      Button butMirr = ViewBindings.findChildViewById(rootView, id);
      if (butMirr == null) {
        break missingId;
      }

      id = R.id.but_photo;
      Button butPhoto = ViewBindings.findChildViewById(rootView, id);
      if (butPhoto == null) {
        break missingId;
      }

      id = R.id.but_rota;
      Button butRota = ViewBindings.findChildViewById(rootView, id);
      if (butRota == null) {
        break missingId;
      }

      id = R.id.but_setup;
      Button butSetup = ViewBindings.findChildViewById(rootView, id);
      if (butSetup == null) {
        break missingId;
      }

      id = R.id.but_video;
      Button butVideo = ViewBindings.findChildViewById(rootView, id);
      if (butVideo == null) {
        break missingId;
      }

      id = R.id.photoTip;
      View photoTip = ViewBindings.findChildViewById(rootView, id);
      if (photoTip == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout fails here with ClassCastException, after all
      // eleven lookups.
      return new ActivityPlayBinding((ConstraintLayout) rootView, DispImageView, RecTimeView,
          butBrow, butMirr, butPhoto, butRota, butSetup, butVideo, photoTip, space1, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
