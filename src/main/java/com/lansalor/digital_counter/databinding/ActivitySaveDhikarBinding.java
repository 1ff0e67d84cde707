/*
 * Gives typed access to the activity_save_dhikar views under a RelativeLayout root. inflate turns
 * the layout into a view tree and hands its root to bind, which checks for five child views by ID
 * in order and wraps them with the root. The first missing view stops the checks and raises a
 * NullPointerException naming it.
 */
package com.lansalor.digital_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lansalor.digital_counter.R;

/**
 * The root is held as a RelativeLayout, and bind fails with a ClassCastException if the root it is
 * given has another type.
 */
public final class ActivitySaveDhikarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView saveRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivitySaveDhikarBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView ivBack, @NonNull RecyclerView saveRecyclerView, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.saveRecyclerView = saveRecyclerView;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveDhikarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveDhikarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_dhikar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveDhikarBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.save_recycler_view;
      RecyclerView saveRecyclerView = rootView.findViewById(id);
      if (saveRecyclerView == null) {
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

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivitySaveDhikarBinding((RelativeLayout) rootView, emptyView, ivBack,
          saveRecyclerView, title, topLayout);
    }
    // getResourceName turns the numeric ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
