/*
 * Base of this package's network-check errors: each instance is a Mule ModuleException tagged
 * HttpError.SECURITY, with or without a cause.
 */
package com.garletia.connectors.http.citizen.internal.security.net;

import org.mule.extension.http.api.error.HttpError;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SSRFCheckException extends ModuleException {
  public SSRFCheckException(String message, Throwable cause) {

    super(message, HttpError.SECURITY, cause);
  }

  public SSRFCheckException(String message) {

    super(message, HttpError.SECURITY);
  }
}
