// Own code: the checks an EDIFACT parser applies (returned by EdifactEnvelopeHandler.handleUnb).
package com.garletia.flatfile.schema.edifact;

/**
 * All fields are final and set once in the constructor. The flags only say which problems count
 * against a message.
 */
public final class EdifactParserConfig {
  public final boolean checkLexicalLengths;
  public final boolean filterNonGraphics;
  public final boolean enforceRepetitions;
  public final boolean unknownSegmentErrors;
  public final boolean enforceOrdering;
  public final boolean enforceMapping;
  public final boolean enforceUsages;
  public final boolean enforceCharacters;
  /**
   * -1 means invalid characters are not replaced. Any other value is used as the replacement
   * character.
   */
  public final int substitutionCharacter;

  /**
   * @param checkLexicalLengths value length errors reject the message (else warnings)
   * @param filterNonGraphics drop control characters from values
   * @param enforceRepetitions too many value repetitions reject the message
   * @param unknownSegmentErrors unknown segments reject the message
   * @param enforceOrdering segments out of order reject the message
   * @param enforceMapping segments marked unused reject the message
   * @param enforceUsages missing required segments and too many repetitions reject the message
   * @param enforceCharacters characters outside the syntax level reject the message
   * @param substitutionCharacter replaces invalid characters, -1 for none
   */
  public EdifactParserConfig(boolean checkLexicalLengths, boolean filterNonGraphics, boolean enforceRepetitions,
                             boolean unknownSegmentErrors, boolean enforceOrdering, boolean enforceMapping,
                             boolean enforceUsages, boolean enforceCharacters, int substitutionCharacter) {
    this.checkLexicalLengths = checkLexicalLengths;
    this.filterNonGraphics = filterNonGraphics;
    this.enforceRepetitions = enforceRepetitions;
    this.unknownSegmentErrors = unknownSegmentErrors;
    this.enforceOrdering = enforceOrdering;
    this.enforceMapping = enforceMapping;
    this.enforceUsages = enforceUsages;
    this.enforceCharacters = enforceCharacters;
    this.substitutionCharacter = substitutionCharacter;
  }
}
