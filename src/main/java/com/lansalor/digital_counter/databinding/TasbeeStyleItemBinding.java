/*
 * Wraps the tasbee_style_item layout, a LinearLayout root that holds one ImageView. Inflating
 * leads to bind, which looks up that image by ID and throws a NullPointerException naming it if it
 * is absent.
 */
package com.lansalor.digital_counter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansalor.digital_counter.R;

public final class TasbeeStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tasbeeStyleItem;

  private TasbeeStyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tasbeeStyleItem) {
    this.rootView = rootView;
    this.tasbeeStyleItem = tasbeeStyleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasbeeStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbeeStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tasbee_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbeeStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is one way out to the error path, and id always holds
    // tasbee_style_item when it is taken.
    missingId: {
      id = R.id.tasbee_style_item;
      ImageView tasbeeStyleItem = rootView.findViewById(id);
      if (tasbeeStyleItem == null) {
        break missingId;
      }

      return new TasbeeStyleItemBinding((LinearLayout) rootView, tasbeeStyleItem);
    }
    // Turns that ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
