/*
 * Declares to Mule that an operation using this provider may raise all four AS2 error types:
 * CONFIGURATION, SECURITY, MIME_PARSE and UNEXPECTED.
 */
package com.garletia.connector.as2.internal.error.provider;

import static com.garletia.connector.as2.internal.error.AS2ErrorType.*;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class ReceiveErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return new HashSet<>(Stream.of(CONFIGURATION, SECURITY, MIME_PARSE, UNEXPECTED).toList());
  }
}
