/*
 * Mule module exception whose error type is always INVALID_PARAMETERS, a child of Mule's
 * VALIDATION error, wrapping the given message and cause.
 */
package com.garletia.connectors.sharepoint.internal.error.exception;

import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;

import org.mule.runtime.extension.api.exception.ModuleException;

public class SharepointValidationException extends ModuleException {

  public <T extends Enum<T>> SharepointValidationException(String message, Throwable e) {
    super(message, SharepointErrorType.INVALID_PARAMETERS, e);
  }
}
