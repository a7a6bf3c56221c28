/*
 * Each constant carries the status, modifier and description that toDisposition joins into the
 * value of an MDN Disposition field. PROCESSED is the only constant with no modifier or
 * description.
 */
package com.garletia.connector.as2.internal.error;

/** MDN dispositions (RFC 4130 section 7.4.3): status, modifier and description. */
public enum DispositionType {
  PROCESSED("processed", null, null),
  PROCESSED_WARNING_DUPLICATE_DOCUMENT("processed", "warning", "duplicate-document"),
  PROCESSED_ERROR_AUTHENTICATION_FAILED("processed", "error", "authentication-failed"),
  PROCESSED_ERROR_DECRYPTION_FAILED("processed", "error", "decryption-failed"),
  PROCESSED_ERROR_DECOMPRESSION_FAILED("processed", "error", "decompression-failed"),
  PROCESSED_ERROR_INSUFFICIENT_MESSAGE_SECURITY("processed", "error", "insufficient-message-security"),
  PROCESSED_ERROR_UNEXPECTED_PROCESSING_ERROR("processed", "error", "unexpected-processing-error");

  private final String status;
  private final String statusModifier;
  private final String statusDescription;

  DispositionType(String status, String statusModifier, String statusDescription) {
    this.status = status;
    this.statusModifier = statusModifier;
    this.statusDescription = statusDescription;
  }

  public String getStatus() {
    return status;
  }

  public String getStatusModifier() {
    return statusModifier;
  }

  public String getStatusDescription() {
    return statusDescription;
  }

  /** The value of an MDN's Disposition field. */
  public String toDisposition() {
    // For example, PROCESSED gives "automatic-action/MDN-sent-automatically; processed".
    // PROCESSED_ERROR_DECRYPTION_FAILED gives the same prefix followed by "processed/error:
    // decryption-failed".
    return "automatic-action/MDN-sent-automatically; " + status
        + (statusModifier == null ? "" : "/" + statusModifier + ": " + statusDescription);
  }
}
