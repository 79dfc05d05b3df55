/*
 * Binds one grid cell layout, R.layout.my_grid_node: a root LinearLayout and nine child views
 * found by id. Each inflate overload builds the tree and passes it to bind, which finds the nine
 * children in a fixed order and returns a binding holding all of them, or throws naming the first
 * id it could not find. Because every field is final and set only in the constructor, a binding
 * stays tied to the one tree it was built from.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.R;
import com.obrerix.OiSee.RoundRectLayout;

public final class MyGridNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView GridImageView1;

  @NonNull
  public final ProgressBar GridProgressBar1;

  @NonNull
  public final TextView GridTextView1;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final TextView filenameTextView;

  /**
   * RoundRectLayout is a project view class; bind only requires that a view with id item_view
   * exists and can be assigned to that type, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundRectLayout itemView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final ImageView videoBg;

  /**
   * Private and unchecked; bind supplies only non-null views after all nine lookups succeed.
   */
  private MyGridNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView GridImageView1,
      @NonNull ProgressBar GridProgressBar1, @NonNull TextView GridTextView1,
      @NonNull Button btnDown, @NonNull TextView filenameTextView,
      @NonNull RoundRectLayout itemView, @NonNull ImageView ivDelete, @NonNull TextView tvItem,
      @NonNull ImageView videoBg) {
    this.rootView = rootView;
    this.GridImageView1 = GridImageView1;
    this.GridProgressBar1 = GridProgressBar1;
    this.GridTextView1 = GridTextView1;
    this.btnDown = btnDown;
    this.filenameTextView = filenameTextView;
    this.itemView = itemView;
    this.ivDelete = ivDelete;
    this.tvItem = tvItem;
    this.videoBg = videoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGridNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGridNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attaching happens below
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_grid_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGridNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the ids in case and separators, such as GridImageView1 from
      // Grid_imageView1 and filenameTextView from filename_TextView; the thrown message uses the
      // id form.
      id = R.id.Grid_imageView1;
      ImageView GridImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (GridImageView1 == null) {
        break missingId;
      }

      id = R.id.Grid_progressBar1;
      ProgressBar GridProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (GridProgressBar1 == null) {
        break missingId;
      }

      id = R.id.Grid_textView1;
      TextView GridTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (GridTextView1 == null) {
        break missingId;
      }

      id = R.id.btn_down;
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.filename_TextView;
      TextView filenameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filenameTextView == null) {
        break missingId;
      }

      // The search covers every view below the root, not only its direct children, so nesting
      // item_view or the other views deeper does not break the lookup.
      id = R.id.item_view;
      RoundRectLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is cast, so a top element that
      // is not a LinearLayout throws ClassCastException.
      return new MyGridNodeBinding((LinearLayout) rootView, GridImageView1, GridProgressBar1,
          GridTextView1, btnDown, filenameTextView, itemView, ivDelete, tvItem, videoBg);
    }
    // Example: if tv_item is the only missing id, the first seven lookups succeed, id is
    // R.id.tv_item at the break, and the message names tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind's result and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
