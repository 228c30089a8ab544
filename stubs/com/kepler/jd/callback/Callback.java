package com.kepler.jd.callback;

/**
 * Stand-in for the JD Kepler SDK: a signal with its arguments.
 */
public interface Callback {
    boolean call(Object[] args);
}
