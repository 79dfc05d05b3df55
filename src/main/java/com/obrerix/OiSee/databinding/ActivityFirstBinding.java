/*
 * Binds the activity_first view tree: the InfoAert ConstraintLayout, two alart buttons and two
 * text views become typed fields. inflate hands the new tree to bind, which resolves the five ids
 * in order. It returns the binding only when none is missing; otherwise it throws a
 * NullPointerException with the missing id's resource name.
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

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike DeleteAert in the grid binding, which is a RelativeLayout, this container is bound as a
   * ConstraintLayout, so the layout's view with this id must be one.
   */
  @NonNull
  public final ConstraintLayout InfoAert;

  /**
   * alart_cancel and alart_ok are the same ids the grid binding uses; each binding resolves them
   * only within its own tree, so sharing the ids across layouts does not clash.
   */
  @NonNull
  public final Button alartCancel;

  @NonNull
  public final Button alartOk;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ActivityFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout InfoAert, @NonNull Button alartCancel, @NonNull Button alartOk,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.InfoAert = InfoAert;
    this.alartCancel = alartCancel;
    this.alartOk = alartOk;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind always receives the inflated root itself; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.InfoAert;
      ConstraintLayout InfoAert = ViewBindings.findChildViewById(rootView, id);
      if (InfoAert == null) {
        break missingId;
      }

      id = R.id.alart_cancel;
      Button alartCancel = ViewBindings.findChildViewById(rootView, id);
      if (alartCancel == null) {
        break missingId;
      }

      id = R.id.alart_ok;
      Button alartOk = ViewBindings.findChildViewById(rootView, id);
      if (alartOk == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityFirstBinding((ConstraintLayout) rootView, InfoAert, alartCancel, alartOk,
          textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
