/*
 * Wraps the setup screen's layout, R.layout.activity_setup, in an object that holds a typed,
 * non-null reference to the root ConstraintLayout and to each of eighteen child views. Callers
 * either call inflate, which builds the view tree and hands it to bind, or call bind directly on a
 * tree they already have. bind resolves every view once, in a fixed order, so later code reads the
 * public fields instead of repeating id lookups. If any required view is absent, no binding is
 * created and the thrown exception names the resource id that was not found.
 */
package com.obrerix.OiSee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrerix.OiSee.ClickableSpinner;
import com.obrerix.OiSee.R;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding always points
   * at views from the single tree it was built from; a new tree needs a new binding.
   */
  @NonNull
  public final RelativeLayout DeleteAert;

  @NonNull
  public final Button PrivacyPolicy;

  @NonNull
  public final Button UserAgreement;

  @NonNull
  public final Button alartOk;

  @NonNull
  public final ImageView btnDisppass;

  @NonNull
  public final Button butChangedpass;

  @NonNull
  public final Button butChangedssid;

  @NonNull
  public final Button butExit;

  @NonNull
  public final Button butReboot;

  @NonNull
  public final Button butResetpassword;

  @NonNull
  public final View midView;

  @NonNull
  public final TextView msagex;

  @NonNull
  public final ConstraintLayout passTxt;

  /**
   * passwrodText and ssidText are plain EditText references; the binding adds no listeners or
   * checks, so any validation of their content happens in the code that reads them.
   */
  @NonNull
  public final EditText passwrodText;

  /**
   * ClickableSpinner is a project class; the generic lookup result is assigned to this type, so a
   * view with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final ClickableSpinner spinnerResolution;

  @NonNull
  public final EditText ssidText;

  @NonNull
  public final Switch swSide;

  @NonNull
  public final TextView toolSide;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself checks nothing.
   */
  private ActivitySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout DeleteAert, @NonNull Button PrivacyPolicy,
      @NonNull Button UserAgreement, @NonNull Button alartOk, @NonNull ImageView btnDisppass,
      @NonNull Button butChangedpass, @NonNull Button butChangedssid, @NonNull Button butExit,
      @NonNull Button butReboot, @NonNull Button butResetpassword, @NonNull View midView,
      @NonNull TextView msagex, @NonNull ConstraintLayout passTxt, @NonNull EditText passwrodText,
      @NonNull ClickableSpinner spinnerResolution, @NonNull EditText ssidText,
      @NonNull Switch swSide, @NonNull TextView toolSide) {
    this.rootView = rootView;
    this.DeleteAert = DeleteAert;
    this.PrivacyPolicy = PrivacyPolicy;
    this.UserAgreement = UserAgreement;
    this.alartOk = alartOk;
    this.btnDisppass = btnDisppass;
    this.butChangedpass = butChangedpass;
    this.butChangedssid = butChangedssid;
    this.butExit = butExit;
    this.butReboot = butReboot;
    this.butResetpassword = butResetpassword;
    this.midView = midView;
    this.msagex = msagex;
    this.passTxt = passTxt;
    this.passwrodText = passwrodText;
    this.spinnerResolution = spinnerResolution;
    this.ssidText = ssidText;
    this.swSide = swSide;
    this.toolSide = toolSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout parameters are produced for
    // it; attachToRoot is always false here, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree supplied by a caller, so a
    // layout missing any id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.DeleteAert;
      // Each id is assigned before its lookup, which is what lets the code after the block report
      // the right name; if both PrivacyPolicy and msagex are missing, id holds R.id.PrivacyPolicy
      // at the break, so only that one is reported.
      RelativeLayout DeleteAert = ViewBindings.findChildViewById(rootView, id);
      if (DeleteAert == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      Button PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      // The resource entry User_agreement differs from the field name UserAgreement; a failure
      // message shows User_agreement.
      id = R.id.User_agreement;
      Button UserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (UserAgreement == null) {
        break missingId;
      }

      id = R.id.alart_ok;
      Button alartOk = ViewBindings.findChildViewById(rootView, id);
      if (alartOk == null) {
        break missingId;
      }

      id = R.id.btn_disppass;
      ImageView btnDisppass = ViewBindings.findChildViewById(rootView, id);
      if (btnDisppass == null) {
        break missingId;
      }

      id = R.id.but_changedpass;
      Button butChangedpass = ViewBindings.findChildViewById(rootView, id);
      if (butChangedpass == null) {
        break missingId;
      }

      id = R.id.but_changedssid;
      Button butChangedssid = ViewBindings.findChildViewById(rootView, id);
      if (butChangedssid == null) {
        break missingId;
      }

      id = R.id.but_exit;
      Button butExit = ViewBindings.findChildViewById(rootView, id);
      if (butExit == null) {
        break missingId;
      }

      id = R.id.but_reboot;
      Button butReboot = ViewBindings.findChildViewById(rootView, id);
      if (butReboot == null) {
        break missingId;
      }

      id = R.id.but_resetpassword;
      Button butResetpassword = ViewBindings.findChildViewById(rootView, id);
      if (butResetpassword == null) {
        break missingId;
      }

      id = R.id.midView;
      View midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      id = R.id.msagex;
      TextView msagex = ViewBindings.findChildViewById(rootView, id);
      if (msagex == null) {
        break missingId;
      }

      // The id is pass__txt with a double underscore, while the field is passTxt.
      id = R.id.pass__txt;
      // passTxt is a ConstraintLayout found below the root, a different object from rootView.
      ConstraintLayout passTxt = ViewBindings.findChildViewById(rootView, id);
      if (passTxt == null) {
        break missingId;
      }

      id = R.id.passwrod_text;
      EditText passwrodText = ViewBindings.findChildViewById(rootView, id);
      if (passwrodText == null) {
        break missingId;
      }

      id = R.id.spinner_resolution;
      ClickableSpinner spinnerResolution = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolution == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      EditText ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.sw_side;
      Switch swSide = ViewBindings.findChildViewById(rootView, id);
      if (swSide == null) {
        break missingId;
      }

      id = R.id.tool_side;
      TextView toolSide = ViewBindings.findChildViewById(rootView, id);
      if (toolSide == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivitySetupBinding((ConstraintLayout) rootView, DeleteAert, PrivacyPolicy,
          UserAgreement, alartOk, btnDisppass, butChangedpass, butChangedssid, butExit, butReboot,
          butResetpassword, midView, msagex, passTxt, passwrodText, spinnerResolution, ssidText,
          swSide, toolSide);
    }
    // Runs only after a break; getResourceName turns the integer id into its full resource name
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
