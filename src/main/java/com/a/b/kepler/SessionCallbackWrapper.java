/*
 * Forwards both callback methods to the wrapped callback; a(Object) first makes the owner session
 * re-read its token, so isLoggedIn matches the outcome.
 */
package com.a.b.kepler;

class SessionCallbackWrapper implements com.kepler.jd.b.c_2 {

    final KeplerSession owner;
    final com.kepler.jd.b.c_2 callback;

    SessionCallbackWrapper(KeplerSession owner, com.kepler.jd.b.c_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        owner.refreshToken();
        callback.a(o);
    }

    @Override
    public void a(int i) {
        callback.a(i);
    }
}
