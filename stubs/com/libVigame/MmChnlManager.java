package com.libVigame;

/**
 * Stand-in for the maker's native channel configuration, which can't be had here: a key's value
 * is the Java system property of that name, set by whoever configures the host.
 */
public class MmChnlManager {

    /** @return the value configured for key, or null where none is set */
    public static String nativeGetValue(String key) {
        return System.getProperty(key);
    }
}
