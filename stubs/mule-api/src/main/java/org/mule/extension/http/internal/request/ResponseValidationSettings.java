// Stand-in for the Mule HTTP connector API: ResponseValidationSettings.
package org.mule.extension.http.internal.request;

import org.mule.extension.http.api.request.validator.ResponseValidator;
import org.mule.extension.http.api.request.validator.SuccessStatusCodeValidator;

/** How a request's response is judged; codes 0 to 399 pass when no validator is given. */
public class ResponseValidationSettings {

  private ResponseValidator responseValidator;

  public ResponseValidationSettings() {}

  public ResponseValidationSettings(ResponseValidator responseValidator) {
    this.responseValidator = responseValidator;
  }

  public ResponseValidator getResponseValidator() {
    return responseValidator != null ? responseValidator : new SuccessStatusCodeValidator("0..399");
  }
}
