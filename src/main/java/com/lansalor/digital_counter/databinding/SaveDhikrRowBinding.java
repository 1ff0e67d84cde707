/*
 * Gives typed access to the save_dhikr_row layout's five child views under a LinearLayout root.
 * inflate builds the view tree and calls bind, which checks each child by ID in a fixed order. It
 * throws a NullPointerException naming the first child it cannot find, and when all five are
 * present it returns a new binding holding them.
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

public final class SaveDhikrRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dhikrName;

  @NonNull
  public final ImageView menuItem;

  @NonNull
  public final ImageView playArrow;

  @NonNull
  public final TextView timeDate;

  private SaveDhikrRowBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView dhikrName, @NonNull ImageView menuItem, @NonNull ImageView playArrow,
      @NonNull TextView timeDate) {
    this.rootView = rootView;
    this.count = count;
    this.dhikrName = dhikrName;
    this.menuItem = menuItem;
    this.playArrow = playArrow;
    this.timeDate = timeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDhikrRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets layout params from the parent but is not
   * added to it.
   */
  @NonNull
  public static SaveDhikrRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_dhikr_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDhikrRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error below can name a missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dhikr_name;
      TextView dhikrName = rootView.findViewById(id);
      if (dhikrName == null) {
        break missingId;
      }

      id = R.id.menu_item;
      ImageView menuItem = rootView.findViewById(id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.play_arrow;
      ImageView playArrow = rootView.findViewById(id);
      if (playArrow == null) {
        break missingId;
      }

      id = R.id.time_date;
      TextView timeDate = rootView.findViewById(id);
      if (timeDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new SaveDhikrRowBinding((LinearLayout) rootView, count, dhikrName, menuItem,
          playArrow, timeDate);
    }
    // getResourceName turns the failing ID into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
