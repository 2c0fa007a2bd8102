/*
 * Gives typed access to the views of the activity_grid layout: a drawer layout root with a
 * navigation view inside. inflate creates the tree and hands it to bind, which finds the
 * navigation view or throws naming its id. The instance then holds the root and that child for the
 * activity.
 */
package com.melvetra.offlinehdwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvetra.offlinehdwallpapers.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityGridBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Only bind calls this, so the fields are never null.
   */
  private ActivityGridBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridBinding bind(@NonNull View rootView) {
    // The drawer field and the root are one object; a non-drawer root fails this cast.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
    if (navView == null) {
      // Message carries the package-qualified id name of the missing navigation view.
      String missingId = rootView.getResources().getResourceName(R.id.nav_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityGridBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
