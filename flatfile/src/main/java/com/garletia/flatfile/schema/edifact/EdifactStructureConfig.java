// Own code: the structure to read a message with, and optionally other checks for it.
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.schema.model.Structure;

/**
 * Holds both references as given, with nothing copied or checked. A null parserConfig stays null
 * for the caller to resolve.
 */
public final class EdifactStructureConfig {
  private final Structure structure;
  private final EdifactParserConfig parserConfig;

  /** @param parserConfig checks for this message, or null for the interchange's */
  public EdifactStructureConfig(Structure structure, EdifactParserConfig parserConfig) {
    this.structure = structure;
    this.parserConfig = parserConfig;
  }

  public Structure structure() { return structure; }
  public EdifactParserConfig parserConfig() { return parserConfig; }
}
