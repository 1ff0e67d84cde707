/*
 * Holds typed references to the views of the activity_main layout so callers can use them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an existing root to bind directly. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent, throwing an error that
 * names it. Only when every lookup succeeds does it build the object, whose fields never change
 * afterwards.
 */
package com.lansalor.digital_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansalor.digital_counter.R;

/**
 * Every public field is final and set once from bind, so the binding reflects the one view tree it
 * was bound to; a newly inflated tree needs a new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSaveMain;

  @NonNull
  public final ImageView btnShow;

  @NonNull
  public final ImageView changeStyle;

  @NonNull
  public final ImageView counterImageView;

  @NonNull
  public final TextView currentDhikr;

  /**
   * This is the same object as the root, because bind assigns the cast root view here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutSaved;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final ImageView nightMode;

  @NonNull
  public final ImageView nightModeOn;

  @NonNull
  public final View nightView;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView savedDhikrName;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView soundOff;

  @NonNull
  public final ImageView tasbeeBackground;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final ImageView vibrate;

  @NonNull
  public final ImageView vibrateOff;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSaveMain,
      @NonNull ImageView btnShow, @NonNull ImageView changeStyle,
      @NonNull ImageView counterImageView, @NonNull TextView currentDhikr,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutSaved,
      @NonNull LinearLayout linearList, @NonNull ImageView nightMode,
      @NonNull ImageView nightModeOn, @NonNull View nightView, @NonNull ImageView reset,
      @NonNull TextView savedDhikrName, @NonNull ImageView sound, @NonNull ImageView soundOff,
      @NonNull ImageView tasbeeBackground, @NonNull TextView txtCounter, @NonNull ImageView vibrate,
      @NonNull ImageView vibrateOff) {
    this.rootView = rootView;
    this.btnSaveMain = btnSaveMain;
    this.btnShow = btnShow;
    this.changeStyle = changeStyle;
    this.counterImageView = counterImageView;
    this.currentDhikr = currentDhikr;
    this.linearLayout = linearLayout;
    this.linearLayoutSaved = linearLayoutSaved;
    this.linearList = linearList;
    this.nightMode = nightMode;
    this.nightModeOn = nightModeOn;
    this.nightView = nightView;
    this.reset = reset;
    this.savedDhikrName = savedDhikrName;
    this.sound = sound;
    this.soundOff = soundOff;
    this.tasbeeBackground = tasbeeBackground;
    this.txtCounter = txtCounter;
    this.vibrate = vibrate;
    this.vibrateOff = vibrateOff;
  }

  /**
   * Returned as LinearLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // inflater is always told not to attach. Attaching, when asked for, happens next through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so that when a check breaks out, the error below can
    // name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; the block's only other
    // exit is the return at its end.
    missingId: {
      id = R.id.btn_save_main;
      ImageView btnSaveMain = rootView.findViewById(id);
      if (btnSaveMain == null) {
        break missingId;
      }

      id = R.id.btn_show;
      ImageView btnShow = rootView.findViewById(id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.change_style;
      ImageView changeStyle = rootView.findViewById(id);
      if (changeStyle == null) {
        break missingId;
      }

      id = R.id.counterImageView;
      ImageView counterImageView = rootView.findViewById(id);
      if (counterImageView == null) {
        break missingId;
      }

      id = R.id.current_dhikr;
      TextView currentDhikr = rootView.findViewById(id);
      if (currentDhikr == null) {
        break missingId;
      }

      // The root itself is taken here with no lookup, so this step cannot hit the missing-view
      // path; a root that is not a LinearLayout fails with a ClassCastException instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linear_layout_saved;
      LinearLayout linearLayoutSaved = rootView.findViewById(id);
      if (linearLayoutSaved == null) {
        break missingId;
      }

      id = R.id.linear_list;
      LinearLayout linearList = rootView.findViewById(id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.night_mode;
      ImageView nightMode = rootView.findViewById(id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.night_mode_on;
      ImageView nightModeOn = rootView.findViewById(id);
      if (nightModeOn == null) {
        break missingId;
      }

      id = R.id.night_view;
      // Typed as plain View, so a widget of any class with this ID passes.
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.saved_dhikr_name;
      TextView savedDhikrName = rootView.findViewById(id);
      if (savedDhikrName == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.sound_off;
      ImageView soundOff = rootView.findViewById(id);
      if (soundOff == null) {
        break missingId;
      }

      id = R.id.tasbee_background;
      ImageView tasbeeBackground = rootView.findViewById(id);
      if (tasbeeBackground == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = rootView.findViewById(id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.vibrate;
      ImageView vibrate = rootView.findViewById(id);
      if (vibrate == null) {
        break missingId;
      }

      id = R.id.vibrate_off;
      ImageView vibrateOff = rootView.findViewById(id);
      if (vibrateOff == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so no argument here is null.
      return new ActivityMainBinding((LinearLayout) rootView, btnSaveMain, btnShow, changeStyle,
          counterImageView, currentDhikr, linearLayout, linearLayoutSaved, linearList, nightMode,
          nightModeOn, nightView, reset, savedDhikrName, sound, soundOff, tasbeeBackground,
          txtCounter, vibrate, vibrateOff);
    }
    // Turns the last attempted ID into its resource name in package:type/entry form, so a missing
    // reset view gives a message ending in id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
