/*
 * Holds the writer's settings as a mutable bean: separators, line ending, control-number starting
 * values and keys, validation and truncation switches, output MIME type and a time-zone offset.
 * There is no constructor, so every field starts at its Java default (null, 0 or false) until a
 * setter runs. No setter checks or normalises its argument, and each getter returns whatever was
 * last stored. Instances are unsynchronised, so a configuration shared across threads must be
 * fully set before anyone reads it.
 */
package com.garletia.connectors.x12.extension.internal.service.util;

import com.garletia.connectors.x12.extension.api.config.OutputEdiMimeType;
import com.garletia.connectors.x12.extension.api.config.SegmentWhitespace;

import java.time.ZoneOffset;

public class WriteCommandConfig {

  /**
   * The four delimiters are strings, not chars, so nothing here limits them to one character or
   * stops two of them from being equal; each is null until set.
   */
  private String dataSeparator;
  private String componentSeparator;
  private String repetitionSeparator;
  private String segmentTerminator;
  private SegmentWhitespace lineEnding;
  private boolean useCRLFLastLine;
  /**
   * The uniqueness switches default to false, so a fresh instance reports false from both getters
   * until a setter runs.
   */
  private boolean sendUniqueGroupNumbers;
  private boolean sendUniqueTransactionNumbers;
  private String implementationConventionReference;
  /**
   * The interchange and group starting numbers are ints that start at 0 and cannot keep leading
   * zeros, while the set starting number is a String that stays null until set, so callers must
   * treat the two kinds differently.
   */
  private int initialInterchangeNumber;
  private int initialGroupNumber;
  private String initialSetNumber;
  private boolean ackRequested;
  private String defaultUsageIndicator;
  private boolean useSuppliedValues;
  /**
   * Null until set; getOutputEdiMimeType returns that null to any reader.
   */
  private OutputEdiMimeType outputEdiMimeType;
  /**
   * A fresh instance reports false from isWriteEnforceLengthLimits,
   * isEnforceConditionalRulesOnWriter and isIgnoreCodeSetValidationOnWrite until the matching
   * setter runs.
   */
  private boolean writeEnforceLengthLimits;
  private boolean enforceConditionalRulesOnWriter;
  /**
   * The three key strings are stored as given, null by default, with no link enforced between them
   * and the starting-number fields.
   */
  private String interchangeNumberKey;
  private String groupNumberKey;
  private String transactionNumberKey;
  /**
   * Both start false, so a fresh instance reports false from isCleanControlNumbers and isTruncate.
   */
  private boolean cleanControlNumbers;
  private boolean truncate;
  /**
   * Null by default and returned as is, so callers of getOffset must handle null when setOffset
   * was never called.
   */
  private ZoneOffset offset;
  private boolean ignoreCodeSetValidationOnWrite;

  public String getDataSeparator() {
    return dataSeparator;
  }

  public void setDataSeparator(String dataSeparator) {
    this.dataSeparator = dataSeparator;
  }

  public String getComponentSeparator() {
    return componentSeparator;
  }

  public void setComponentSeparator(String componentSeparator) {
    this.componentSeparator = componentSeparator;
  }

  public String getRepetitionSeparator() {
    return repetitionSeparator;
  }

  public void setRepetitionSeparator(String repetitionSeparator) {
    this.repetitionSeparator = repetitionSeparator;
  }

  public String getSegmentTerminator() {
    return segmentTerminator;
  }

  public void setSegmentTerminator(String segmentTerminator) {
    this.segmentTerminator = segmentTerminator;
  }

  public SegmentWhitespace getLineEnding() {
    return lineEnding;
  }

  public void setLineEnding(SegmentWhitespace lineEnding) {
    this.lineEnding = lineEnding;
  }

  public boolean isUseCRLFLastLine() {
    return useCRLFLastLine;
  }

  public void setUseCRLFLastLine(boolean useCRLFLastLine) {
    this.useCRLFLastLine = useCRLFLastLine;
  }

  public boolean isSendUniqueGroupNumbers() {
    return sendUniqueGroupNumbers;
  }

  public void setSendUniqueGroupNumbers(boolean sendUniqueGroupNumbers) {
    this.sendUniqueGroupNumbers = sendUniqueGroupNumbers;
  }

  public boolean isSendUniqueTransactionNumbers() {
    return sendUniqueTransactionNumbers;
  }

  public void setSendUniqueTransactionNumbers(boolean sendUniqueTransactionNumbers) {
    this.sendUniqueTransactionNumbers = sendUniqueTransactionNumbers;
  }

  public String getImplementationConventionReference() {
    return implementationConventionReference;
  }

  public void setImplementationConventionReference(String implementationConventionReference) {
    this.implementationConventionReference = implementationConventionReference;
  }

  public int getInitialInterchangeNumber() {
    return initialInterchangeNumber;
  }

  /**
   * Accepts any int, including zero or negative values; no range check is made here or in
   * setInitialGroupNumber.
   */
  public void setInitialInterchangeNumber(int initialInterchangeNumber) {
    this.initialInterchangeNumber = initialInterchangeNumber;
  }

  public int getInitialGroupNumber() {
    return initialGroupNumber;
  }

  public void setInitialGroupNumber(int initialGroupNumber) {
    this.initialGroupNumber = initialGroupNumber;
  }

  public String getInitialSetNumber() {
    return initialSetNumber;
  }

  public void setInitialSetNumber(String initialSetNumber) {
    this.initialSetNumber = initialSetNumber;
  }

  public boolean isAckRequested() {
    return ackRequested;
  }

  public void setAckRequested(boolean ackRequested) {
    this.ackRequested = ackRequested;
  }

  public String getDefaultUsageIndicator() {
    return defaultUsageIndicator;
  }

  public void setDefaultUsageIndicator(String defaultUsageIndicator) {
    this.defaultUsageIndicator = defaultUsageIndicator;
  }

  public boolean isUseSuppliedValues() {
    return useSuppliedValues;
  }

  public void setUseSuppliedValues(boolean useSuppliedValues) {
    this.useSuppliedValues = useSuppliedValues;
  }

  public OutputEdiMimeType getOutputEdiMimeType() {
    return outputEdiMimeType;
  }

  public void setOutputEdiMimeType(OutputEdiMimeType outputEdiMimeType) {
    this.outputEdiMimeType = outputEdiMimeType;
  }

  public boolean isWriteEnforceLengthLimits() {
    return writeEnforceLengthLimits;
  }

  public void setWriteEnforceLengthLimits(boolean writeEnforceLengthLimits) {
    this.writeEnforceLengthLimits = writeEnforceLengthLimits;
  }

  public boolean isEnforceConditionalRulesOnWriter() {
    return enforceConditionalRulesOnWriter;
  }

  public void setEnforceConditionalRulesOnWriter(boolean enforceConditionalRulesOnWriter) {
    this.enforceConditionalRulesOnWriter = enforceConditionalRulesOnWriter;
  }

  public String getInterchangeNumberKey() {
    return interchangeNumberKey;
  }

  public void setInterchangeNumberKey(String interchangeNumberKey) {
    this.interchangeNumberKey = interchangeNumberKey;
  }

  public String getGroupNumberKey() {
    return groupNumberKey;
  }

  public void setGroupNumberKey(String groupNumberKey) {
    this.groupNumberKey = groupNumberKey;
  }

  public String getTransactionNumberKey() {
    return transactionNumberKey;
  }

  public void setTransactionNumberKey(String transactionNumberKey) {
    this.transactionNumberKey = transactionNumberKey;
  }

  public boolean isCleanControlNumbers() {
    return cleanControlNumbers;
  }

  public void setCleanControlNumbers(boolean cleanControlNumbers) {
    this.cleanControlNumbers = cleanControlNumbers;
  }

  public boolean isTruncate() {
    return truncate;
  }

  public void setTruncate(boolean truncate) {
    this.truncate = truncate;
  }

  public ZoneOffset getOffset() {
    return offset;
  }

  public void setOffset(ZoneOffset offset) {
    this.offset = offset;
  }

  public void setIgnoreCodeSetValidationOnWrite(boolean ignoreCodeSetValidationOnWrite) {
    this.ignoreCodeSetValidationOnWrite = ignoreCodeSetValidationOnWrite;
  }

  public boolean isIgnoreCodeSetValidationOnWrite() {
    return ignoreCodeSetValidationOnWrite;
  }
}
