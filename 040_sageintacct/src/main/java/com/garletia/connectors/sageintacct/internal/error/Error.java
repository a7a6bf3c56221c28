/*
 * Immutable record of one error entry, with a number, two descriptions and a correction, formatted
 * on one line by toString.
 */
package com.garletia.connectors.sageintacct.internal.error;

public class Error {

  private final String errorno;
  private final String description;
  private final String description2;
  private final String correction;

  public Error(String errorno, String description, String description2, String correction) {
    this.errorno = errorno;
    this.description = description;
    this.description2 = description2;
    this.correction = correction;
  }

  public String getDescription() {
    return description;
  }

  public String getDescription2() {
    return description2;
  }

  @Override
  public String toString() {
    // A null second description or correction is left out along with its space, so ("E1", "Bad",
    // "x", null) gives "E1: Bad x".
    return errorno + ": " + description + (description2 != null ? " " + description2 : "")
        + (correction != null ? " " + correction : "");
  }
}
