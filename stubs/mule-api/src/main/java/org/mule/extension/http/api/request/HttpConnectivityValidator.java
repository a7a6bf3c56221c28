// Stand-in for the Mule HTTP connector API: HttpConnectivityValidator.
package org.mule.extension.http.api.request;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.builder.HttpRequesterTestRequestBuilder;
import org.mule.extension.http.api.request.validator.ResponseValidator;
import org.mule.extension.http.api.request.validator.ResponseValidatorTypedException;
import org.mule.extension.http.api.request.validator.SuccessStatusCodeValidator;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/** Settings of a connectivity-test request: path, method, request parts and how to judge the response. */
public class HttpConnectivityValidator {

  @Parameter
  private String requestPath;

  @Parameter
  @Optional(defaultValue = "GET")
  private String requestMethod = "GET";

  @Parameter
  @Optional
  private ResponseValidator responseValidator;

  @Parameter
  @Optional
  @NullSafe
  private HttpRequesterTestRequestBuilder requestBuilder = new HttpRequesterTestRequestBuilder();

  public String getRequestPath() {
    return requestPath;
  }

  public void setRequestPath(String requestPath) {
    this.requestPath = requestPath;
  }

  public String getRequestMethod() {
    return requestMethod;
  }

  public void setRequestMethod(String requestMethod) {
    this.requestMethod = requestMethod;
  }

  public HttpRequesterTestRequestBuilder getRequestBuilder() {
    return requestBuilder != null ? requestBuilder : new HttpRequesterTestRequestBuilder();
  }

  /** The configured validator; codes 200 to 399 pass when none is configured. */
  protected ResponseValidator getResponseValidator() {
    return responseValidator != null ? responseValidator : new SuccessStatusCodeValidator("200..399");
  }

  /** Throws when the response of the test request is not accepted by the validator. */
  public void validateResult(HttpRequest request, Result<Object, HttpResponseAttributes> result)
      throws ResponseValidatorTypedException {
    getResponseValidator().validate(result, request);
  }
}
