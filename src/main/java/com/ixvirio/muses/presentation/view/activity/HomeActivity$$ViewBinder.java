/*
 * Binds HomeActivity's three layout fields and its reload button to views found in the source, and
 * returns an unbinder that later nulls those fields and detaches the button's click listener. bind
 * must run before the activity touches the fields. unbind works once only; a second call throws
 * IllegalStateException.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    HomeActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_container, "field 'mLinearLayout'");
    // The reload button has no field on the activity, so the unbinder keeps it in order to clear
    // its listener in unbindViews.
    view = finder.findRequiredView(source, R.id.btn_reload, "method 'reload'");
    unbinder.reloadButton = view;
    view.setOnClickListener(new HomeReloadClickListener(this, target));
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings.
   */
  protected HomeActivityUnbinder<T> createUnbinder(T target) {
    return new HomeActivityUnbinder<T>(target);
  }

  protected static class HomeActivityUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    View reloadButton;

    protected HomeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRlContainer = null;
      target.mSwipeContainer = null;
      target.mLinearLayout = null;

      reloadButton.setOnClickListener(null);
    }
  }
}
