/*
 * Gives typed access to the activity_tasbee_style views: an image, a GridView, a title and a top
 * bar, all under a LinearLayout root. Both inflate paths and direct callers reach bind, which
 * looks up the four children by ID in order. It builds the object only if all four exist, and
 * otherwise throws a NullPointerException with the missing view's name.
 */
package com.lansalor.digital_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansalor.digital_counter.R;

public final class ActivityTasbeeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as GridView, so a view of another class under this ID makes bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GridView rvGridTasbee;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityTasbeeStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull GridView rvGridTasbee, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvGridTasbee = rvGridTasbee;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbeeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbeeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tasbee_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbeeStyleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvGridTasbee;
      GridView rvGridTasbee = rootView.findViewById(id);
      if (rvGridTasbee == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root is cast to LinearLayout here.
      return new ActivityTasbeeStyleBinding((LinearLayout) rootView, ivBack, rvGridTasbee, title,
          topLayout);
    }
    // Builds the error text from the resource name of the ID that was last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
