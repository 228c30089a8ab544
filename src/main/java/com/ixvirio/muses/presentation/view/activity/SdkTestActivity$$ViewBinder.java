/*
 * Wires SdkTestActivity's login, orders, product and cart views to separate click listeners and
 * keeps each view in the unbinder. Since no activity fields are bound, unbinding only clears those
 * four listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class SdkTestActivity$$ViewBinder<T extends SdkTestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SdkTestActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error raised when the required view is missing.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    unbinder.loginButton = view;
    view.setOnClickListener(new SdkTestLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_orders, "method 'onClick'");
    unbinder.ordersButton = view;
    view.setOnClickListener(new SdkTestOrdersClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_product, "method 'onClick'");
    unbinder.productButton = view;
    view.setOnClickListener(new SdkTestProductClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cart, "method 'onClick'");
    unbinder.cartButton = view;
    view.setOnClickListener(new SdkTestCartClickListener(this, target));
    return unbinder;
  }

  /**
   * Override point for an unbinder that clears further bindings.
   */
  protected SdkTestActivityUnbinder<T> createUnbinder(T target) {
    return new SdkTestActivityUnbinder<T>(target);
  }

  protected static class SdkTestActivityUnbinder<T extends SdkTestActivity> implements Unbinder {
    private T target;

    View loginButton;

    View ordersButton;

    View productButton;

    View cartButton;

    protected SdkTestActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so repeats fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only the listeners are removed. The unbinder keeps its view references, and the activity is
     * not touched.
     */
    protected void unbindViews(T target) {
      loginButton.setOnClickListener(null);

      ordersButton.setOnClickListener(null);

      productButton.setOnClickListener(null);

      cartButton.setOnClickListener(null);
    }
  }
}
