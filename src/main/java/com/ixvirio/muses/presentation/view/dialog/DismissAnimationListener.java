package com.ixvirio.muses.presentation.view.dialog;

class DismissAnimationListener implements com.b.a.a_2.a_3 {
    final AccountDialog dialog;

    DismissAnimationListener(AccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(com.b.a.a_2 animation) {
    }

    @Override
    public void b(com.b.a.a_2 animation) {
        // superDismiss skips the animated override, so this cannot start another slide-out.
        dialog.superDismiss();
    }

    @Override
    public void c(com.b.a.a_2 animation) {
    }
}
