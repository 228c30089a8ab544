/*
 * Finishes AccountDialog's animated close: when the slide-down animation ends it calls
 * superDismiss, which closes the window through the base Dialog dismiss. The start, cancel and
 * repeat callbacks are left empty.
 */
package com.ixvirio.muses.presentation.view.dialog;

import com.nineoldandroids.animation.Animator;

class DismissAnimationListener implements Animator.AnimatorListener {
    final AccountDialog dialog;

    DismissAnimationListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.superDismiss();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
