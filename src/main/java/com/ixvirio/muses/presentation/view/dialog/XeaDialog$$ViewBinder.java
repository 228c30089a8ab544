/*
 * Butter Knife binder for XeaDialog. bind looks up each required view in the given source by id,
 * casts it to the field's type and stores it on the dialog. The returned unbinder later sets the
 * same six fields back to null.
 */
package com.ixvirio.muses.presentation.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrotro.muses.R;

public class XeaDialog$$ViewBinder<T extends XeaDialog> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        DialogUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description is used only in the error raised when the id is missing or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.tip_dialog_layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.tip_dialog_layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTv_title'");
        target.mTv_title = finder.castView(view, R.id.tv_title, "field 'mTv_title'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTv_messageText'");
        target.mTv_messageText = finder.castView(view, R.id.tv_msg, "field 'mTv_messageText'");
        view = finder.findRequiredView(source, R.id.divider_vertival, "field 'mDivider'");
        // mDivider is declared as a plain View, so it needs no cast.
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.buttonLeft, "field 'mLeftButton'");
        target.mLeftButton = finder.castView(view, R.id.buttonLeft, "field 'mLeftButton'");
        view = finder.findRequiredView(source, R.id.buttonRight, "field 'mRightButton'");
        target.mRightButton = finder.castView(view, R.id.buttonRight, "field 'mRightButton'");
        return unbinder;
    }

    /**
     * An overridable hook, so a subclass binder can return an unbinder that clears extra fields.
     */
    protected DialogUnbinder<T> createUnbinder(T target) {
        return new DialogUnbinder<>(target);
    }

    protected static class DialogUnbinder<T extends XeaDialog> implements Unbinder {
        private T target;

        protected DialogUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call throws, since target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mLayout = null;
            target.mTv_title = null;
            target.mTv_messageText = null;
            target.mDivider = null;
            target.mLeftButton = null;
            target.mRightButton = null;
        }
    }
}
