// Stand-in for the Mule HTTP connector API: RangeStatusCodeValidator.
package org.mule.extension.http.api.request.validator;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.error.HttpError;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

/** Base of the validators given a list of codes and ranges, such as "200..299,304". */
public abstract class RangeStatusCodeValidator implements ResponseValidator {

  @Parameter
  private String values;

  protected RangeStatusCodeValidator() {}

  protected RangeStatusCodeValidator(String values) {
    this.values = values;
  }

  public String getValues() {
    return values;
  }

  /** True when the code is one of the listed codes or inside one of the listed ranges. */
  protected boolean belongs(int statusCode) {
    if (values == null) {
      return false;
    }
    for (String part : values.split(",")) {
      String item = part.trim();
      if (item.isEmpty()) {
        continue;
      }
      int dots = item.indexOf("..");
      if (dots >= 0) {
        int low = Integer.parseInt(item.substring(0, dots).trim());
        int high = Integer.parseInt(item.substring(dots + 2).trim());
        if (statusCode >= low && statusCode <= high) {
          return true;
        }
      } else if (Integer.parseInt(item) == statusCode) {
        return true;
      }
    }
    return false;
  }

  protected void fail(Result<Object, HttpResponseAttributes> result, HttpRequest request)
      throws ResponseValidatorTypedException {
    HttpResponseAttributes attributes = result.getAttributes().orElse(null);
    int status = attributes != null ? attributes.getStatusCode() : 0;
    String reason = attributes != null ? attributes.getReasonPhrase() : null;
    HttpError error = HttpError.getErrorByCode(status).orElse(HttpError.RESPONSE_VALIDATION);
    Message.Builder message = Message.builder().payload(TypedValue.of(result.getOutput()));
    if (attributes != null) {
      message.attributes(TypedValue.of(attributes));
    }
    throw new ResponseValidatorTypedException(String.format("HTTP %s on resource '%s' failed: %s (%d).",
                                                            request.getMethod(), request.getUri(),
                                                            reason == null ? "" : reason.toLowerCase(), status),
                                              error, message.build());
  }
}
