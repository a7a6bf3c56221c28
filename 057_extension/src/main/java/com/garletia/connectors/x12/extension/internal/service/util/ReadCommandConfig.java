/*
 * Carries five read-side switches that are fixed at construction: uniqueness checks for
 * interchanges, groups and transaction sets, plus length-limit enforcement and truncation. There
 * are no setters, so each value stays as passed for the object's lifetime.
 */
package com.garletia.connectors.x12.extension.internal.service.util;

public class ReadCommandConfig {

  private boolean requireUniqueInterchanges;
  private boolean requireUniqueGroups;
  private boolean requireUniqueTransactionSets;
  private boolean enforceLengthLimits;
  private boolean truncateExceedingMaxLength;

  /**
   * All five parameters are booleans in fixed positions, so the compiler cannot catch two swapped
   * arguments; keep every call site in exactly this order.
   */
  public ReadCommandConfig(
                           boolean requireUniqueInterchanges,
                           boolean requireUniqueGroups,
                           boolean requireUniqueTransactionSets,
                           boolean enforceLengthLimits,
                           boolean truncateExceedingMaxLength) {
    this.requireUniqueInterchanges = requireUniqueInterchanges;
    this.requireUniqueGroups = requireUniqueGroups;
    this.requireUniqueTransactionSets = requireUniqueTransactionSets;
    this.enforceLengthLimits = enforceLengthLimits;
    this.truncateExceedingMaxLength = truncateExceedingMaxLength;
  }

  public boolean isRequireUniqueInterchanges() {
    return requireUniqueInterchanges;
  }

  public boolean isRequireUniqueGroups() {
    return requireUniqueGroups;
  }

  public boolean isRequireUniqueTransactionSets() {
    return requireUniqueTransactionSets;
  }

  public boolean isEnforceLengthLimits() {
    return enforceLengthLimits;
  }

  public boolean isTruncateExceedingMaxLength() {
    return truncateExceedingMaxLength;
  }
}
