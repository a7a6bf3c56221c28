// Own code: EDIFACT syntax error codes (data element 0085) used in CONTRL responses.
package com.garletia.flatfile.schema.edifact;

/**
 * Holds no state; each factory builds a SyntaxError, and the EDIFACT parser writes its code into
 * error objects and into UCI05, UCM04, UCS02 and UCD01 of CONTRL responses.
 */
public final class EdifactAcknowledgment {
  private EdifactAcknowledgment() {}

  /** A syntax error code and its description. */
  public static final class SyntaxError {
    private final String code;
    private final String text;

    /**
     * Package-private, so codes and texts come only from the factories of this class.
     */
    SyntaxError(String code, String text) {
      this.code = code;
      this.text = text;
    }

    public String code() { return code; }
    public String text() { return text; }

    /**
     * Gives, for example, 12 (Invalid value).
     */
    @Override
    public String toString() { return code + " (" + text + ")"; }
  }

  /**
   * Each call returns a new instance, and SyntaxError does not override equals, so compare errors
   * by code() rather than by identity or equals.
   */
  public static SyntaxError NotActualRecipient() { return new SyntaxError("7", "Interchange recipient not actual recipient"); }
  public static SyntaxError InvalidValue() { return new SyntaxError("12", "Invalid value"); }
  public static SyntaxError Missing() { return new SyntaxError("13", "Missing"); }
  public static SyntaxError NotSupportedInPosition() { return new SyntaxError("15", "Not supported in this position"); }
  public static SyntaxError TooManyConstituents() { return new SyntaxError("16", "Too many constituents"); }
  public static SyntaxError NoAgreementForValue() { return new SyntaxError("17", "No agreement"); }
  public static SyntaxError InvalidCharacter() { return new SyntaxError("21", "Invalid character(s)"); }
  public static SyntaxError UnknownInterchangeSender() { return new SyntaxError("23", "Unknown Interchange sender"); }
  public static SyntaxError DuplicateDetected() { return new SyntaxError("26", "Duplicate detected"); }
  public static SyntaxError ReferencesDoNotMatch() { return new SyntaxError("28", "References do not match"); }
  public static SyntaxError ControlCountMismatch() { return new SyntaxError("29", "Control count does not match number of instances received"); }
  public static SyntaxError TooManyRepetitions() { return new SyntaxError("35", "Too many repetitions"); }
  public static SyntaxError TooManySegmentGroupRepetitions() { return new SyntaxError("36", "Too many segment group repetitions"); }
  public static SyntaxError InvalidTypeOfCharacter() { return new SyntaxError("37", "Invalid type of character(s)"); }
  public static SyntaxError DataElementTooLong() { return new SyntaxError("39", "Data element too long"); }
  public static SyntaxError DataElementTooShort() { return new SyntaxError("40", "Data element too short"); }
}
