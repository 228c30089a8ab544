/*
 * Finds the startup image view in the source and assigns it to LauncherActivity's
 * startupImageView. The returned unbinder nulls that field once and throws IllegalStateException
 * on any later unbind.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LauncherActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.startup_img, "field 'startupImageView'");
    target.startupImageView = finder.castView(view, R.id.startup_img, "field 'startupImageView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected LauncherActivityUnbinder<T> createUnbinder(T target) {
    return new LauncherActivityUnbinder<T>(target);
  }

  protected static class LauncherActivityUnbinder<T extends LauncherActivity> implements Unbinder {
    private T target;

    protected LauncherActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind clears target, so a repeat call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.startupImageView = null;
    }
  }
}
