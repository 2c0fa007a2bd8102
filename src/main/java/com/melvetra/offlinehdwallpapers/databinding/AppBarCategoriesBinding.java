/*
 * Gives typed access to the app_bar_categories layout, a coordinator layout root with a toolbar
 * inside. inflate builds the tree and passes it to bind, which finds the toolbar or throws naming
 * its id. The binding then holds the root and toolbar.
 */
package com.melvetra.offlinehdwallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvetra.offlinehdwallpapers.R;

public final class AppBarCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, so both fields are set to found views.
   */
  private AppBarCategoriesBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it below just when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_bar_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarCategoriesBinding bind(@NonNull View rootView) {
    // Looks among the root's children for the toolbar id; null means the layout has no such view.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CoordinatorLayout makes this cast throw.
    return new AppBarCategoriesBinding((CoordinatorLayout) rootView, toolbar);
  }
}
