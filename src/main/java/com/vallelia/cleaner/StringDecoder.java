/*
 * Holds only the static decode method, which the app's screens call on their intent keys, ad ids
 * and a package name.
 */
package com.vallelia.cleaner;

/**
 * Stand-in for the app's string decoder: it hands its argument back unchanged.
 * The hidden strings of the code stay hidden; nothing is decoded here.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
