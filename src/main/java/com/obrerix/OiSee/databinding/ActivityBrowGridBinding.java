/*
 * Binds the activity_brow_grid view tree and exposes its thirteen named child views as typed,
 * final fields, so callers skip repeated lookups. Callers either inflate, which builds the tree
 * and passes it to bind, or call bind directly on an existing tree. bind looks up each child id in
 * a fixed order and constructs the object only once every view is found. A failed lookup ends in a
 * NullPointerException naming the first missing id, so no instance ever holds a null field.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.R;
import com.obrerix.OiSee.WaitView;

/**
 * Instances come only from bind, since the constructor is private; each field is set once and
 * never reassigned.
 */
public final class ActivityBrowGridBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so any other root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout DeleteAert;

  @NonNull
  public final WaitView WaitView;

  @NonNull
  public final Button alartCancel;

  @NonNull
  public final Button alartOk;

  @NonNull
  public final Button butCancel;

  @NonNull
  public final Button butDelete;

  @NonNull
  public final Button butEdit;

  @NonNull
  public final Button butExit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityBrowGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout DeleteAert, @NonNull WaitView WaitView, @NonNull Button alartCancel,
      @NonNull Button alartOk, @NonNull Button butCancel, @NonNull Button butDelete,
      @NonNull Button butEdit, @NonNull Button butExit, @NonNull CheckBox checkBox,
      @NonNull TextView countText, @NonNull GridView gridView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.DeleteAert = DeleteAert;
    this.WaitView = WaitView;
    this.alartCancel = alartCancel;
    this.alartOk = alartOk;
    this.butCancel = butCancel;
    this.butDelete = butDelete;
    this.butEdit = butEdit;
    this.butExit = butExit;
    this.checkBox = checkBox;
    this.countText = countText;
    this.gridView = gridView;
    this.textView2 = textView2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_brow_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in declaration order, so when several views are missing only the first is
    // reported. Example: if gridView alone is missing, the ten earlier lookups succeed, id is left
    // at R.id.gridView, and the exception text ends in a resource name such as "...:id/gridView".
    missingId: {
      id = R.id.DeleteAert;
      // findChildViewById searches the children of rootView, not rootView itself, and returns the
      // first match in child order. A rootView that is not a ViewGroup finds nothing and fails on
      // this first id. A view of another class with this id throws ClassCastException here instead
      // of taking the missing-id path.
      RelativeLayout DeleteAert = ViewBindings.findChildViewById(rootView, id);
      if (DeleteAert == null) {
        break missingId;
      }

      id = R.id.WaitView;
      WaitView WaitView = ViewBindings.findChildViewById(rootView, id);
      if (WaitView == null) {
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

      id = R.id.but_Cancel;
      Button butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.but_delete;
      Button butDelete = ViewBindings.findChildViewById(rootView, id);
      if (butDelete == null) {
        break missingId;
      }

      id = R.id.but_edit;
      Button butEdit = ViewBindings.findChildViewById(rootView, id);
      if (butEdit == null) {
        break missingId;
      }

      id = R.id.but_exit;
      Button butExit = ViewBindings.findChildViewById(rootView, id);
      if (butExit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityBrowGridBinding((ConstraintLayout) rootView, DeleteAert, WaitView,
          alartCancel, alartOk, butCancel, butDelete, butEdit, butExit, checkBox, countText,
          gridView, textView2, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
