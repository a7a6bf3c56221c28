package com.garletia.extensions.request.builder.exception;

/**
 * The body of a successful response could not be read into the expected result.
 */
public class ResponseEntityParsingException extends RuntimeException {

  public ResponseEntityParsingException(Throwable cause) {
    // The cause must not be null because its message is read here.
    super("Unable to parse the response entity: " + cause.getMessage(), cause);
  }

}
