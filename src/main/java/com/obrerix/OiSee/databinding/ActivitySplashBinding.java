/*
 * Holds typed references to the splash layout's root ConstraintLayout and its four children info1,
 * infoR, progressbar2 and tagIcon. inflate builds the tree from R.layout.activity_splash and
 * passes it to bind, which looks the four views up in order and either returns a complete binding
 * or throws naming the first one not found.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView infoR;

  @NonNull
  public final ProgressBar progressbar2;

  @NonNull
  public final ImageView tagIcon;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info1,
      @NonNull TextView infoR, @NonNull ProgressBar progressbar2, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.info1 = info1;
    this.infoR = infoR;
    this.progressbar2 = progressbar2;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout parameters from the parent;
    // addView below attaches the root when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info1;
      // Order matters for error reporting: if both infoR and tagIcon are missing, the message
      // names infoR because its lookup fails first.
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.infoR;
      TextView infoR = ViewBindings.findChildViewById(rootView, id);
      if (infoR == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      ProgressBar progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, info1, infoR, progressbar2,
          tagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
