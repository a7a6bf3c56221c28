// Own code: how an EDIFACT writer writes (syntax level and version, delimiters, checks).
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.lexical.edifact.EdifactConstants;

import java.nio.charset.Charset;

/**
 * Immutable settings for the EDIFACT writer; the constructor falls back to defaults for a null
 * syntax identifier, syntax version, charset, delimiter string or whitespace.
 */
public final class EdifactWriterConfig {
  public final EdifactConstants.SyntaxIdentifier syntaxIdentifier;
  public final EdifactConstants.SyntaxVersion syntaxVersion;
  public final boolean enforceCharacters;
  public final boolean enforceRepetitions;
  public final int substitutionCharacter;
  public final char noDataTagCharacter;
  public final Charset charset;
  /** Data separator, component separator, repetition separator, segment terminator, release character. */
  public final String delimiters;
  /**
   * Text appended after the UNA line and after every segment; null becomes an empty string, which
   * puts segments directly one after another.
   */
  public final String whitespace;
  /**
   * Forces a UNA line even when the delimiters are one of the two default sets the writer
   * recognizes.
   */
  public final boolean alwaysWriteUNA;

  public EdifactWriterConfig(EdifactConstants.SyntaxIdentifier syntaxIdentifier,
                             EdifactConstants.SyntaxVersion syntaxVersion, boolean enforceCharacters,
                             boolean enforceRepetitions, int substitutionCharacter, char noDataTagCharacter,
                             Charset charset, String delimiters, String whitespace, boolean alwaysWriteUNA) {
    this.syntaxIdentifier = syntaxIdentifier == null ? EdifactConstants.LEVELA : syntaxIdentifier;
    this.syntaxVersion = syntaxVersion == null ? EdifactConstants.SyntaxVersion.VERSION4 : syntaxVersion;
    this.enforceCharacters = enforceCharacters;
    this.enforceRepetitions = enforceRepetitions;
    this.substitutionCharacter = substitutionCharacter;
    this.noDataTagCharacter = noDataTagCharacter;
    // The charset default reads the identifier that has already been defaulted, so this assignment
    // must stay after the one for syntaxIdentifier.
    this.charset = charset == null ? this.syntaxIdentifier.charset() : charset;
    // The length of 5 is not checked here; any other length fails only when the writer renders, as
    // an IllegalArgumentException returned in a Failure.
    this.delimiters = delimiters == null ? "+:*'?" : delimiters;
    this.whitespace = whitespace == null ? "" : whitespace;
    this.alwaysWriteUNA = alwaysWriteUNA;
  }
}
