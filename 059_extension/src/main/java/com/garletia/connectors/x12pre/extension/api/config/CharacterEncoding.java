/*
 * Enumerates the selectable encodings, each holding its resolved Charset; PLATFORM holds null so
 * the configuration substitutes the runtime default.
 */
package com.garletia.connectors.x12pre.extension.api.config;

import java.nio.charset.Charset;

/**
 * Enum defining character encodings.
 *
 */


public enum CharacterEncoding {
    PLATFORM(null),
    ASCII("ASCII"),
    ISO8859_1("ISO-8859-1"), 
    IBM1047("IBM1047"), 
    UTF8("UTF-8");
    public final Charset characterSet;

    CharacterEncoding (String name) {
        characterSet = (name == null) ? null : Charset.forName(name);
    }
}
