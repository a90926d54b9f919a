/*
 * Throws a bare NullPointerException on null; otherwise hands the same reference back for
 * chaining.
 */
package com.selvivia.miyu.utils;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
