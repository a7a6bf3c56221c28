// Stand-in for the Mule HTTP connector API: FailureStatusCodeValidator.
package org.mule.extension.http.api.request.validator;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/** Fails on the listed status codes; any other code passes. */
public class FailureStatusCodeValidator extends RangeStatusCodeValidator {

  public FailureStatusCodeValidator() {}

  public FailureStatusCodeValidator(String values) {
    super(values);
  }

  @Override
  public void validate(Result<Object, HttpResponseAttributes> result, HttpRequest request)
      throws ResponseValidatorTypedException {
    int status = result.getAttributes().map(HttpResponseAttributes::getStatusCode).orElse(0);
    if (belongs(status)) {
      fail(result, request);
    }
  }
}
