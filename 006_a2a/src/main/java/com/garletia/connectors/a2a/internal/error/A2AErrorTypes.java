package com.garletia.connectors.a2a.internal.error;

import java.util.Objects;
import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types associated with the A2A module.
 */
public enum A2AErrorTypes implements ErrorTypeDefinition<A2AErrorTypes> {
  /**
   * Root of all JSON-RPC related errors.
   */
  JSON_RPC_ERROR,

  /**
   * JSON-RPC {@code PARSE_ERROR} error returned by the server.
   */
  PARSE_ERROR(-32700, JSON_RPC_ERROR, 500),

  /**
   * JSON-RPC {@code INVALID_REQUEST} error returned by the server.
   */
  INVALID_REQUEST(-32600, JSON_RPC_ERROR, 400),

  /**
   * JSON-RPC {@code METHOD_NOT_FOUND} error returned by the server.
   */
  METHOD_NOT_FOUND(-32601, JSON_RPC_ERROR, 404),

  /**
   * JSON-RPC {@code INVALID_PARAMS} error returned by the server.
   */
  INVALID_PARAMS(-32602, JSON_RPC_ERROR, 500),

  /**
   * JSON-RPC {@code INTERNAL_ERROR} error returned by the server.
   */
  INTERNAL_ERROR(-32603, JSON_RPC_ERROR, 500),

  /**
   * JSON-RPC {@code SERVER_ERROR} error reserved for Agent failures.
   */
  SERVER_ERROR(-32000, JSON_RPC_ERROR, 500),

  /**
   * A2A-specific {@code TASK_NOT_FOUND} error.
   */
  TASK_NOT_FOUND(-32001, JSON_RPC_ERROR, 404),

  /**
   * A2A-specific {@code TASK_NOT_CANCELABLE} error.
   */
  TASK_NOT_CANCELABLE(-32002, JSON_RPC_ERROR, 409),

  /**
   * A2A-specific {@code PUSH_NOTIFICATION_UNSUPPORTED} error.
   */
  PUSH_NOTIFICATION_UNSUPPORTED(-32003, JSON_RPC_ERROR, 400),

  /**
   * A2A-specific {@code UNSUPPORTED_OPERATION} error.
   */
  UNSUPPORTED_OPERATION(-32004, JSON_RPC_ERROR, 400),

  /**
   * A2A-specific {@code REQUEST_TIMEOUT} error.
   */
  REQUEST_TIMEOUT(null, null, 408),

  /**
   * A2A-specific {@code UNAUTHORIZED} error.
   */
  UNAUTHORIZED(-32005, JSON_RPC_ERROR, 403),

  /**
   * A2A-specific {@code INVALID_AGENT_CARD} error.
   */
  INVALID_AGENT_CARD(null, null, 400);

  /**
   * Null for types that have no JSON-RPC code, for example REQUEST_TIMEOUT and INVALID_AGENT_CARD.
   */
  private final Integer jsonRpcCode;
  private final A2AErrorTypes parent;
  private final int httpStatusCode;

  /**
   * The root type has no code and no parent, and it falls back to HTTP 500.
   */
  A2AErrorTypes() {
    this(null, null);
  }

  A2AErrorTypes(Integer jsonRpcCode, A2AErrorTypes parent) {
    this(jsonRpcCode, parent, 500);
  }

  A2AErrorTypes(Integer jsonRpcCode, A2AErrorTypes parent, int httpStatusCode) {
    this.jsonRpcCode = jsonRpcCode;
    this.parent = parent;
    this.httpStatusCode = httpStatusCode;
  }

  /**
   * Retrieves the optional JSON-RPC code associated with the error.
   *
   * @return an {@link Optional} with the JSON-RPC code when available.
   */
  public Optional<Integer> getJsonRpcCode() {
    return Optional.ofNullable(jsonRpcCode);
  }

  /**
   * Obtains the configured JSON-RPC code for this error type.
   *
   * @return the JSON-RPC code, or {@link #SERVER_ERROR} code when not defined.
   */
  public int getRpcCode() {
    // Types without a code report -32000, the SERVER_ERROR code.
    return getJsonRpcCode().orElse(SERVER_ERROR.jsonRpcCode);
  }

  /**
   * Gets the HTTP status code associated to this error.
   *
   * @return the HTTP status code.
   */
  public int getHttpStatusCode() {
    return httpStatusCode;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

  /**
   * Walks up the parent chain; the types with a null parent return false unless they are the root.
   */
  public boolean isJsonRpcError() {
    return this == JSON_RPC_ERROR || (parent != null && parent.isJsonRpcError());
  }

  /**
   * Resolves the correct {@link A2AErrorTypes} from the given JSON-RPC code.
   *
   * @param code the JSON-RPC error code.
   * @return the corresponding {@link A2AErrorTypes}, or {@link A2AErrorTypes#INTERNAL_ERROR} if no match is found.
   */
  public static A2AErrorTypes fromRpcErrorCode(Integer code) {
    // This is a linear scan in declaration order, and the first match wins, so codes must stay
    // unique. A null code matches JSON_RPC_ERROR first, because the root is declared first and its
    // code is null.
    for (A2AErrorTypes type : values()) {
      if (Objects.equals(type.jsonRpcCode, code)) {
        return type;
      }
    }
    // Any unknown code such as -32099 maps to INTERNAL_ERROR.
    return INTERNAL_ERROR;
  }
}
