/*
 * Defines the connector's error types and maps HTTP status codes to them. Constants built with a
 * status are indexed once, at class load, in a static map that valueOf(int) reads; CONNECTIVITY
 * instead declares a Mule parent type, which getParent reports.
 */
package com.garletia.connectors.splunk.internal.error;

import static java.util.Optional.ofNullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * Enumerator for each type of status of the HTTP responses
 */
public enum SplunkErrorTypes implements ErrorTypeDefinition<SplunkErrorTypes> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY),
  BAD_REQUEST(400),
  UNAUTHORIZED(401),
  LICENSE_REQUIRED(402),
  FORBIDDEN(403),
  NOT_FOUND(404),
  CONFLICT(409),
  INVALID_OPERATION(429),
  INTERNAL_SERVER_ERROR(500),
  FEATURE_DISABLED(503),
  TIMEOUT,
  REMOTELY_CLOSED;

  private static Map<Integer, SplunkErrorTypes> map = new HashMap<>();

  static {
    // Constants with no status all put a null key, so each overwrites the one before; valueOf(int)
    // never looks up null, so those constants are reached only by name.
    for (SplunkErrorTypes error : SplunkErrorTypes.values()) {
      map.put(error.status, error);
    }
  }

  private Integer status;
  private String message;
  private ErrorTypeDefinition<? extends Enum<?>> parent;

  SplunkErrorTypes() {

  }

  SplunkErrorTypes(Integer status) {
    this.status = status;
  }

  SplunkErrorTypes(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return ofNullable(parent);
  }

  /**
   * Returns null for any code not listed, such as 418 or 502.
   */
  public static SplunkErrorTypes valueOf(int status) {
    return map.get(status);
  }

}
