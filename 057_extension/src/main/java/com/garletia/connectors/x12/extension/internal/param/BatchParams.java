/*
 * Holds the batch operation's parameters, which the runtime injects into the annotated fields with
 * the declared defaults, and exposes them through getters. validate checks the four delimiters and
 * the usage indicator. It throws a RuntimeException naming the first bad field. It leaves the
 * control numbers, counter keys and flags unchecked. It runs only when a caller invokes it, so
 * values read before that call are unchecked.
 */
package com.garletia.connectors.x12.extension.internal.param;

import com.garletia.connectors.x12.extension.api.config.OutputEdiMimeType;
import com.garletia.connectors.x12.extension.api.config.SegmentWhitespace;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Settings of the batch operation, which reads interchanges and writes them again as one.
 */
public class BatchParams {
  @Parameter
  @Optional(defaultValue = "*")
  @Summary("Data element separator character")
  private String batchDataSeparator;

  @Parameter
  @Optional(defaultValue = ">")
  @Summary("Component element separator character")
  private String batchComponentSeparator;

  /**
   * 'U' means no repetition separator. validate skips the delimiter check only for that exact
   * text, so 'u' fails as a letter and 'UU' fails as not a single character.
   */
  @Parameter
  @Optional(defaultValue = "U")
  @Summary("Repetition separator character ('U' for none)")
  private String batchRepetitionSeparator;

  @Parameter
  @Optional(defaultValue = "~")
  @Summary("Segment terminator character")
  private String batchSegmentTerminator;

  /**
   * With the default NONE nothing is added between segments. LF and CRLF add the whitespace string
   * that their enum constant holds.
   */
  @Parameter
  @Optional(defaultValue = "NONE")
  @Summary("Line ending to add between segments")
  private SegmentWhitespace batchLineEnding;

  /**
   * This is a primitive boolean with no declared default, so it is false when unset, like the
   * other optional flags here.
   */
  @Parameter
  @Optional
  @Summary("Add the line ending after the last segment too")
  private boolean batchUseCRLFLastLine;

  @Parameter
  @Optional
  @Summary("Send globally unique Group Control Numbers (GS06)")
  private boolean batchSendUniqueGroupNumbers;

  @Parameter
  @Optional
  @Summary("Send globally unique Transaction Set Control Numbers (ST02)")
  private boolean batchSendUniqueTransactionNumbers;

  @Parameter
  @Optional(defaultValue = "1")
  @Summary("The initial Interchange Control Number")
  private int batchInitialInterchangeNumber;

  @Parameter
  @Optional(defaultValue = "1")
  @Summary("The initial Group Control Number")
  private int batchInitialGroupNumber;

  /**
   * This start is a String, while the interchange and group starts are int. validate does not
   * check that it is numeric.
   */
  @Parameter
  @Optional(defaultValue = "1")
  @Summary("The initial Transaction Set Control Number")
  private String batchInitialSetNumber;

  /**
   * The field is null when unset. The sender and receiver default named in the summary is applied
   * outside this class.
   */
  @Parameter
  @Optional
  @Summary("Key of the interchange number counter (default: sender and receiver ids)")
  private String batchInterchangeNumberKey;

  @Parameter
  @Optional
  @Summary("Key of the group number counter")
  private String batchGroupNumberKey;

  @Parameter
  @Optional
  @Summary("Key of the transaction set number counter")
  private String batchTransactionNumberKey;

  @Parameter
  @Optional
  @Summary("Request acknowledgments flag (ISA14)")
  private boolean batchAckRequested;

  @Parameter
  @Optional(defaultValue = "P")
  @Summary("Default interchange usage indicator (ISA15)")
  private String batchDefaultUsageIndicator;

  @Parameter
  @Optional(defaultValue = "APPLICATION_PLAIN")
  @Summary("Media type of the written EDI")
  private OutputEdiMimeType batchOutputEdiMimeType;

  /**
   * This flag defaults to true. The other boolean parameters have no default and stay false.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Enforce minimum and maximum lengths")
  private boolean batchEnforceLengthLimits;

  @Parameter
  @Optional
  @Summary("Truncate values longer than their maximum length")
  private boolean batchTruncateExceedingMaxLength;

  /**
   * Unlike the others, this name lacks the batch prefix. The field name is also the parameter's
   * name, so renaming it renames the parameter.
   */
  @Parameter
  @Optional
  @Summary("Do not check values against code sets")
  private boolean ignoreCodeSetValidationOnBatch;

  /**
   * These accessors return the injected values as they are, without defaults or validation.
   */
  public String getBatchDataSeparator() { return batchDataSeparator; }
  public String getBatchComponentSeparator() { return batchComponentSeparator; }
  public String getBatchRepetitionSeparator() { return batchRepetitionSeparator; }
  public String getBatchSegmentTerminator() { return batchSegmentTerminator; }
  public SegmentWhitespace getBatchLineEnding() { return batchLineEnding; }
  public boolean isBatchUseCRLFLastLine() { return batchUseCRLFLastLine; }
  public boolean isBatchSendUniqueGroupNumbers() { return batchSendUniqueGroupNumbers; }
  public boolean isBatchSendUniqueTransactionNumbers() { return batchSendUniqueTransactionNumbers; }
  public int getBatchInitialInterchangeNumber() { return batchInitialInterchangeNumber; }
  public int getBatchInitialGroupNumber() { return batchInitialGroupNumber; }
  public String getBatchInitialSetNumber() { return batchInitialSetNumber; }
  public String getBatchInterchangeNumberKey() { return batchInterchangeNumberKey; }
  public String getBatchGroupNumberKey() { return batchGroupNumberKey; }
  public String getBatchTransactionNumberKey() { return batchTransactionNumberKey; }
  public boolean isBatchAckRequested() { return batchAckRequested; }
  public String getBatchDefaultUsageIndicator() { return batchDefaultUsageIndicator; }
  public OutputEdiMimeType getBatchOutputEdiMimeType() { return batchOutputEdiMimeType; }
  public boolean isBatchEnforceLengthLimits() { return batchEnforceLengthLimits; }
  public boolean isBatchTruncateExceedingMaxLength() { return batchTruncateExceedingMaxLength; }
  public boolean isIgnoreCodeSetValidationOnBatch() { return ignoreCodeSetValidationOnBatch; }

  /** Same rules as the writer's: single, non-alphanumeric delimiters and a one-letter usage indicator. */
  public void validate() {
    // The order of these checks decides which error is reported when several values are bad: data,
    // component, terminator, repetition, then the usage indicator.
    validateDelimiter("batchDataSeparator", batchDataSeparator);
    validateDelimiter("batchComponentSeparator", batchComponentSeparator);
    validateDelimiter("batchSegmentTerminator", batchSegmentTerminator);
    // This is an exact comparison, so a null repetition separator still goes to validateDelimiter
    // and fails there as not a single character.
    if (!"U".equals(batchRepetitionSeparator)) {
      validateDelimiter("batchRepetitionSeparator", batchRepetitionSeparator);
    }
    // Only the length is checked here, and letters are allowed. 'P' or 'T' passes, while null, ""
    // or "PT" throws.
    if (batchDefaultUsageIndicator == null || batchDefaultUsageIndicator.length() != 1) {
      throw new RuntimeException("batchDefaultUsageIndicator value must be a single character");
    }
  }

  private void validateDelimiter(String name, String value) {
    // The null check comes before the length check. "**" fails here, before the letter test is
    // reached.
    if (value == null || value.length() != 1) {
      throw new RuntimeException(name + " value must be a single character");
    }
    // Character.isLetterOrDigit is Unicode-aware, so accented letters and non-ASCII digits are
    // rejected too. A space or '|' passes.
    if (Character.isLetterOrDigit(value.charAt(0))) {
      throw new RuntimeException(name + " must not be an alpha or digit");
    }
  }
}
