package com.garletia.connectors.salesforce.composite.internal.error;

/**
 * Payload of an error message: the error type's name and the error text.
 */
public class ErrorContent {

  private final String type;
  private final String message;

  public ErrorContent(String type, String message) {
    this.type = type;
    this.message = message;
  }

  public String getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    // Gives for example "UNKNOWN: Not found"; a null type or message prints as the text null.
    return type + ": " + message;
  }
}
