package com.kepler.jd.b;

/**
 * Stand-in for the JD Kepler SDK: the answer to its init.
 */
public interface a_2 {
    /** The SDK started. */
    void a();

    /** The SDK refused to start. */
    void b();
}
