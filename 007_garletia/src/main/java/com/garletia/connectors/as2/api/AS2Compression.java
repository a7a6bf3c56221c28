/*
 * Compression choices, each holding a lowercase canonical name returned by getCanonicalName; ZLIB
 * gives zlib.
 */
package com.garletia.connectors.as2.api;

/**
 * Compression algorithm  
 */
public enum AS2Compression {
    NONE("none"), ZLIB("zlib");

    private String canonicalName;

    private AS2Compression(String name) {
        canonicalName = name;
    }

    public String getCanonicalName() {
        return canonicalName;
    }
}
