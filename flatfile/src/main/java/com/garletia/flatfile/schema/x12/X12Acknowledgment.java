// Own code: X12 acknowledgment codes (TA1 notes, AK9/AK5/AK3/AK4 errors) and the TA1 segment.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.Segment;

/**
 * Holds only static factories and nested code types. The private constructor prevents instances.
 */
public final class X12Acknowledgment {
  private X12Acknowledgment() {}

  /** A code with its description, as written in an acknowledgment element. */
  public abstract static class Code {
    /**
     * Value written into the acknowledgment element, such as "025" for a TA105 note or "5" for an
     * AK502 error.
     */
    private final String code;
    /**
     * Description used only by toString here. It never changes which code is written.
     */
    private final String text;

    /**
     * The constructor is package-private, so codes are created only through the subclasses and
     * factories in this package.
     */
    Code(String code, String text) {
      this.code = code;
      this.text = text;
    }

    public String code() { return code; }
    public String text() { return text; }

    /**
     * For example, InterchangeDuplicateNumber() prints as "025 (Duplicate Interchange Control
     * Number)". The handler error classes embed this text in their own toString.
     */
    @Override
    public String toString() { return code + " (" + text + ")"; }
  }

  /** TA105 interchange note code. */
  public static final class InterchangeNote extends Code {
    /**
     * Each level has its own subclass, so X12HandlerInterchangeError accepts only interchange
     * notes and cannot be given, say, an element code.
     */
    InterchangeNote(String code, String text) { super(code, text); }
  }

  /** AK905 functional group syntax error code. */
  public static final class GroupSyntaxError extends Code {
    GroupSyntaxError(String code, String text) { super(code, text); }
  }

  /** AK502 / IK502 transaction set syntax error code. */
  public static final class TransactionSyntaxError extends Code {
    TransactionSyntaxError(String code, String text) { super(code, text); }
  }

  /** AK304 / IK304 segment syntax error code. */
  public static final class SegmentSyntaxError extends Code {
    SegmentSyntaxError(String code, String text) { super(code, text); }
  }

  /** AK403 / IK403 data element syntax error code. */
  public static final class ElementSyntaxError extends Code {
    ElementSyntaxError(String code, String text) { super(code, text); }
  }

  // TA105
  public static InterchangeNote InterchangeControlNumberMismatch() { return new InterchangeNote("001", "The Interchange Control Number in the Header and Trailer Do Not Match"); }
  /**
   * Each factory returns a new object on every call. Code does not override equals, so compare
   * codes with code(), never with == or equals.
   */
  public static InterchangeNote InterchangeSenderIdQual() { return new InterchangeNote("005", "Invalid Interchange ID Qualifier for Sender"); }
  public static InterchangeNote InterchangeSenderId() { return new InterchangeNote("006", "Invalid Interchange Sender ID"); }
  public static InterchangeNote InterchangeReceiverIdQual() { return new InterchangeNote("007", "Invalid Interchange ID Qualifier for Receiver"); }
  public static InterchangeNote InterchangeReceiverId() { return new InterchangeNote("008", "Invalid Interchange Receiver ID"); }
  public static InterchangeNote InterchangeInvalidGroupCount() { return new InterchangeNote("021", "Invalid Number of Included Groups Value"); }
  public static InterchangeNote InterchangeInvalidContent() { return new InterchangeNote("024", "Invalid Interchange Content (e.g., Invalid GS Segment)"); }
  public static InterchangeNote InterchangeDuplicateNumber() { return new InterchangeNote("025", "Duplicate Interchange Control Number"); }
  // AK905
  public static GroupSyntaxError NotSupportedGroup() { return new GroupSyntaxError("1", "Functional Group Not Supported"); }
  /**
   * AK905 codes are written as one-digit strings without leading zeros, unlike the three-digit
   * TA105 notes above.
   */
  public static GroupSyntaxError NotSupportedGroupVersion() { return new GroupSyntaxError("2", "Functional Group Version Not Supported"); }
  public static GroupSyntaxError MissingGroupTrailer() { return new GroupSyntaxError("3", "Functional Group Trailer Missing"); }
  public static GroupSyntaxError GroupControlNumberMismatch() { return new GroupSyntaxError("4", "Group Control Number in the Functional Group Header and Trailer Do Not Agree"); }
  public static GroupSyntaxError GroupTransactionCountError() { return new GroupSyntaxError("5", "Number of Included Transaction Sets Does Not Match Actual Count"); }
  public static GroupSyntaxError GroupControlNumberError() { return new GroupSyntaxError("6", "Group Control Number Violates Syntax"); }
  // AK502
  public static TransactionSyntaxError NotSupportedTransaction() { return new TransactionSyntaxError("1", "Transaction Set Not Supported"); }
  public static TransactionSyntaxError MissingTrailerTransaction() { return new TransactionSyntaxError("2", "Transaction Set Trailer Missing"); }
  /**
   * The parser reports this when SE02 differs from ST02, or when either one is absent.
   */
  public static TransactionSyntaxError ControlNumberMismatch() { return new TransactionSyntaxError("3", "Transaction Set Control Number in Header and Trailer Do Not Match"); }
  /**
   * The parser reports this when SE01 differs from the counted segments, with ST and SE both
   * included.
   */
  public static TransactionSyntaxError WrongSegmentCount() { return new TransactionSyntaxError("4", "Number of Included Segments Does Not Match Actual Count"); }
  /**
   * The parser uses this as the AK502 reason only for a set rejected by fatal segment or element
   * issues that recorded no set-level code of its own.
   */
  public static TransactionSyntaxError SegmentsInError() { return new TransactionSyntaxError("5", "One or More Segments in Error"); }
  /**
   * The codes defined for transaction sets are 1, 2, 3, 4, 5, 7 and 18.
   */
  public static TransactionSyntaxError BadTransactionSetControl() { return new TransactionSyntaxError("7", "Missing or Invalid Transaction Set Control Number"); }
  public static TransactionSyntaxError SetNotInGroup() { return new TransactionSyntaxError("18", "Transaction Set Not in Functional Group Type"); }
  // AK304
  public static SegmentSyntaxError UnrecognizedSegment() { return new SegmentSyntaxError("1", "Unrecognized segment ID"); }
  /**
   * The parser's code() also returns "2" for unused segments, so those share this AK304 value.
   */
  public static SegmentSyntaxError UnexpectedSegment() { return new SegmentSyntaxError("2", "Unexpected segment"); }
  public static SegmentSyntaxError MissingMandatorySegment() { return new SegmentSyntaxError("3", "Required Segment Missing"); }
  public static SegmentSyntaxError LoopOverMaximum() { return new SegmentSyntaxError("4", "Loop Occurs Over Maximum Times"); }
  public static SegmentSyntaxError SegmentOverMaximum() { return new SegmentSyntaxError("5", "Segment Exceeds Maximum Use"); }
  /**
   * SetAck.build writes this as the AK304/IK304 default when a segment has only element-level
   * issues. Any segment-level issue on the same segment overwrites it.
   */
  public static SegmentSyntaxError SegmentHasErrors() { return new SegmentSyntaxError("8", "Segment Has Data Element Errors"); }
  // AK403
  public static ElementSyntaxError MissingRequiredElement() { return new ElementSyntaxError("1", "Mandatory data element missing"); }
  public static ElementSyntaxError TooManyElements() { return new ElementSyntaxError("3", "Too many data elements"); }
  public static ElementSyntaxError ElementTooShort() { return new ElementSyntaxError("4", "Data element too short"); }
  public static ElementSyntaxError ElementTooLong() { return new ElementSyntaxError("5", "Data element too long"); }
  public static ElementSyntaxError InvalidCharacter() { return new ElementSyntaxError("6", "Invalid character in data element"); }
  public static ElementSyntaxError InvalidCodeValue() { return new ElementSyntaxError("7", "Invalid code value"); }
  public static ElementSyntaxError InvalidDate() { return new ElementSyntaxError("8", "Invalid Date"); }
  public static ElementSyntaxError InvalidTime() { return new ElementSyntaxError("9", "Invalid Time"); }
  /**
   * Reported when an element repeats more often than its definition allows. Whether it is fatal
   * depends on the parser's repeatErrors setting.
   */
  public static ElementSyntaxError TooManyRepetitions() { return new ElementSyntaxError("12", "Too Many Repetitions"); }
  public static ElementSyntaxError TooManyComponents() { return new ElementSyntaxError("13", "Too Many Components"); }

  /** TA1 interchange acknowledgment segment. */
  public static Segment segTA1() {
    // The parser reads every TA1 it receives inside an interchange with this definition before
    // adding it to "InterchangeAcksReceived".
    return X12SchemaDefs.TA1Segment();
  }
}
