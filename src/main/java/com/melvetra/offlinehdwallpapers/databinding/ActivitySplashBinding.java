/*
 * Gives typed access to the activity_splash layout, a constraint layout root holding the app icon
 * image. inflate builds the tree and passes it to bind, which finds the icon or throws naming its
 * id. The binding then exposes the root and icon.
 */
package com.melvetra.offlinehdwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvetra.offlinehdwallpapers.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appicon;

  /**
   * Reached only through bind, once the icon view has been found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appicon) {
    this.rootView = rootView;
    this.appicon = appicon;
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
    // Parent is used only for layout params here; the view is attached below just when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Searches the root's direct children for the icon id; a null result means the layout lacks
    // it.
    ImageView appicon = ViewBindings.findChildViewById(rootView, R.id.appicon);
    if (appicon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.appicon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws.
    return new ActivitySplashBinding((ConstraintLayout) rootView, appicon);
  }
}
