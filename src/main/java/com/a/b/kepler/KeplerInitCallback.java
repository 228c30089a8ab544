/*
 * Callback whose a() sets KeplerInitializer.initialized; b() ignores its event.
 */
package com.a.b.kepler;

final class KeplerInitCallback implements com.kepler.jd.b.a_2 {
    // Init succeeded
    @Override
    public void a() {
        KeplerInitializer.initialized = true;
    }

    @Override
    public void b() {

    }
}
