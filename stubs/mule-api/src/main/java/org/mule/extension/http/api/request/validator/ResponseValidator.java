// Stand-in for the Mule HTTP connector API: ResponseValidator.
package org.mule.extension.http.api.request.validator;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/** Decides whether an HTTP response counts as a success; throws when it does not. */
public interface ResponseValidator {

  void validate(Result<Object, HttpResponseAttributes> result, HttpRequest request)
      throws ResponseValidatorTypedException;
}
