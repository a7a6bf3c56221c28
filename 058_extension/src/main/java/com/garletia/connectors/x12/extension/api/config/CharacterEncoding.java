package com.garletia.connectors.x12.extension.api.config;

import java.nio.charset.Charset;

/**
 * Supported Character Encoding
 */
public enum CharacterEncoding {
    PLATFORM(null),         // *** NULL - PLATFORM DEFAULT ***
    ASCII("ASCII"),         // ANSI X3.4-1968 ASCII
    ISO8859_1("ISO-8859-1"),// ISO 8859-1  Latin Alphabet No. 1  Latin-1
    IBM1047("IBM1047"),     // IBM1047 IBM EBCDIC
    UTF8("UTF-8");          // Unicode UTF-8

    public final Charset characterSet;

    /**
     * @param name charset name, or null for the platform default
     */
    CharacterEncoding(String name) {
        // Charset.forName runs once per constant at enum class load, so an unsupported name would
        // fail class initialization; PLATFORM keeps a null characterSet.
        characterSet = name == null ? null : Charset.forName(name);
    }
}
