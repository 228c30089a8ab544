package com.kepler.jd.b;

/**
 * Stand-in for the JD Kepler SDK: the answer to a login or logout.
 */
public interface c_2 {
    /** Done; the argument is the SDK's answer. */
    void a(Object result);

    /** Failed with a code. */
    void a(int code);
}
