/*
 * Unchecked exception for connector failures, carrying a message and an optional cause; the
 * metadata resolvers catch it to fall back or rewrap.
 */
package com.garletia.connectors.sharepoint.internal.error.exception;

public class SharepointException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public SharepointException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public SharepointException(final String string) {
    super(string);
  }
}
