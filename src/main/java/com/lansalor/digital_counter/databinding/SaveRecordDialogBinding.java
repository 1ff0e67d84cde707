/*
 * Gives typed access to the save_record_dialog layout: two TextViews, an EditText and the
 * LinearLayout root. bind looks up the three children by ID in order and throws a
 * NullPointerException naming the first one missing. The fourth field is the root itself, so it
 * needs no lookup.
 */
package com.lansalor.digital_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansalor.digital_counter.R;

public final class SaveRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText dhikarName;

  /**
   * Same object as the root, since bind assigns the cast root view here rather than a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout main;

  private SaveRecordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSave, @NonNull EditText dhikarName, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.dhikarName = dhikarName;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dhikar_name;
      // Typed as EditText, so a view of another class under this ID fails with a
      // ClassCastException instead of the missing-view error.
      EditText dhikarName = rootView.findViewById(id);
      if (dhikarName == null) {
        break missingId;
      }

      // No lookup is done, so this step cannot fail on a missing ID; it fails with a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new SaveRecordDialogBinding((LinearLayout) rootView, btnCancel, btnSave, dhikarName,
          main);
    }
    // Converts the ID that was last tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
