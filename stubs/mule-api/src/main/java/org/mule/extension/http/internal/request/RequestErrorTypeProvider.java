// Stand-in for the Mule HTTP connector API: RequestErrorTypeProvider.
package org.mule.extension.http.internal.request;

import java.util.LinkedHashSet;
import java.util.Set;

import org.mule.extension.http.api.error.HttpError;
import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/** The errors an HTTP request operation can raise: every HTTP error type. */
public class RequestErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return new LinkedHashSet<>(java.util.Arrays.asList(HttpError.values()));
  }
}
