/*
 * Binds the web page screen for ButterKnife. It sets the swipe container and error layout on the
 * target and wires the reload button to a ReloadClickListener. It returns an unbinder that keeps
 * the button so its listener can be removed later. Unbinding nulls both target fields, detaches
 * the listener and may happen only once.
 */
package com.ixvirio.muses.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class WebpageActivity$$ViewBinder<T extends WebpageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        WebpageActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.mSwipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'"), R.id.swipe_container, "field 'mSwipeContainer'");
        target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLinearLayout'"), R.id.ll_container, "field 'mLinearLayout'");
        // The button is kept on the unbinder, because the target has no field for it, so that
        // unbindViews can clear its listener.
        unbinder.reloadButton = finder.findRequiredView(source, R.id.btn_reload, "method 'reload'");
        unbinder.reloadButton.setOnClickListener(new ReloadClickListener(this, target));
        return unbinder;
    }

    protected WebpageActivity$$ViewBinder.WebpageActivityUnbinder<T> createUnbinder(T target) {
        return new WebpageActivity$$ViewBinder.WebpageActivityUnbinder<>(target);
    }

    protected static class WebpageActivityUnbinder<T extends WebpageActivity> implements Unbinder {
        private T target;
        View reloadButton;

        protected WebpageActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings as already cleared; clearing it after unbindViews makes
            // a repeat call throw.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.mSwipeContainer = null;
            target.mLinearLayout = null;
            this.reloadButton.setOnClickListener(null);
        }
    }
}
