/*
 * Gives typed access to the views of the activity_categories layout, whose root is a drawer layout
 * holding a navigation view. inflate builds the view tree and passes it to bind, which looks up
 * the navigation view and throws with the resource name if it is absent. The resulting object
 * keeps the root and its found child for an activity to use.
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

public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityCategoriesBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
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
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent still supplies layout params; adding happens
    // separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // The root is itself the drawer, so drawerLayout and rootView end up as the same object; a
    // root of any other type throws ClassCastException here.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
    if (navView == null) {
      // getResourceName gives the full package:id/name form, so the message identifies exactly
      // which view is missing.
      String missingId = rootView.getResources().getResourceName(R.id.nav_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCategoriesBinding((DrawerLayout) rootView, drawerLayout, navView);
  }
}
