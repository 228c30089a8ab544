/*
 * Wires TaeAuthorizationActivity's account text view and authorization button through a Butter
 * Knife Finder, and returns an unbinder that can undo that wiring. bind fills the target's field,
 * gives the button a click listener and keeps the button in the unbinder, because unbinding has to
 * clear that listener.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

/**
 * Binds the account text and the authorization button.
 */
public class TaeAuthorizationActivity$$ViewBinder<T extends TaeAuthorizationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TaeAuthorizationActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the bound method in that error.
    view = finder.findRequiredView(source, R.id.btn_authorization, "method 'authorization'");
    unbinder.authorizationButton = view;
    view.setOnClickListener(new TaeAuthorizationClickListener(this, target));
    return unbinder;
  }

  protected TaeAuthorizationActivityUnbinder<T> createUnbinder(T target) {
    return new TaeAuthorizationActivityUnbinder<T>(target);
  }

  protected static class TaeAuthorizationActivityUnbinder<T extends TaeAuthorizationActivity> implements Unbinder {
    private T target;

    View authorizationButton;

    protected TaeAuthorizationActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the views are cleared, so a second unbind fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvAccount = null;
      authorizationButton.setOnClickListener(null);
    }
  }
}
