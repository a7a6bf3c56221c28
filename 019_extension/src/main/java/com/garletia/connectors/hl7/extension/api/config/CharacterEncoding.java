package com.garletia.connectors.hl7.extension.api.config;

import java.nio.charset.Charset;

/**
 * Character encodings of HL7 messages; ASCII is the default.
 */
public enum CharacterEncoding {
  ASCII("US-ASCII"), ISO8859_1("ISO-8859-1"), UTF8("UTF-8");

  public final Charset characterSet;

  CharacterEncoding(String name) {
    // All three charsets are required on every Java platform, so forName never throws here.
    this.characterSet = Charset.forName(name);
  }
}
