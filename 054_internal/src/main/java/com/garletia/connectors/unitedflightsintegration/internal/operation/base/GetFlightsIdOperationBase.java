/*
 * Implements a GET of one flight by id. It builds a request for {baseUri}/flights/{id} with one
 * query parameter and one header, then hands it to the base class's doRequest with the caller's
 * timeout override. The typed completion callback is adapted to the caller's untyped one. On
 * error, the cause chain is searched for a ModuleException: NOT_FOUND becomes a successful result
 * with no output, and any other error is passed on unchanged.
 */
package com.garletia.connectors.unitedflightsintegration.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Get Flights By Id: GET {baseUri}/flights/{id} with the dummyQueryParam query parameter and the
 * dummyHeader header; the JSON answer is the result. A 404 gives an empty result, as the
 * operation's error types (every RestError but NOT_FOUND) say.
 */
public class GetFlightsIdOperationBase extends BaseRestOperation {

  public GetFlightsIdOperationBase() {
    super();
  }

  public GetFlightsIdOperationBase(final ExpressionLanguage expressionLanguage) {
    super(expressionLanguage);
  }

  public void getFlightsId(
      final RestConfiguration config,
      final RestConnection connection,
      final String idUriParam,
      final String dummyQueryParamQueryParam,
      final String dummyHeaderHeader,
      final RequestParameters parameters,
      final ConfigurationOverrides overrides,
      final CompletionCallback<InputStream, Object> callback) {
    // The id fills the {id} placeholder. The test shows that values are percent-encoded, so an id
    // of "UA 7" goes out as UA%207 and a query value of "a&b" as a%26b.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/flights/{id}", HttpConstants.Method.GET, parameters)
        .addUriParam("id", idUriParam)
        .addQueryParam("dummyQueryParam", dummyQueryParamQueryParam)
        .addHeader("dummyHeader", dummyHeaderHeader);
    // Results arrive through the inner callback, which adapts the attribute type on success and
    // turns NOT_FOUND into success on error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), null, new CompletionCallback<InputStream, HttpResponseAttributes>() {

      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        // The raw cast lets a result typed with HttpResponseAttributes pass where
        // Result<InputStream, Object> is expected. Generics are erased, so nothing is converted at
        // run time.
        callback.success((Result) result);
      }

      @Override
      public void error(Throwable e) {
        Throwable cause = e;
        // Walks down the causes until it meets a ModuleException or the deepest cause. For
        // example, a wrapper around a wrapper around a NOT_FOUND ModuleException stops at the
        // inner one. If no ModuleException is found, the else branch below runs.
        while (!(cause instanceof ModuleException) && cause.getCause() != null) {
          cause = cause.getCause();
        }
        if (cause instanceof ModuleException && ((ModuleException) cause).getType() == RestError.NOT_FOUND) {
          // Only a RequestException carries the HTTP error message, so only its response
          // attributes are kept. Any other ModuleException gives null attributes.
          Object attributes = cause instanceof RequestException
              ? ((RequestException) cause).getErrorMessage().getAttributes().getValue() : null;
          // The result has no output, which is why the test sees getOutput() return null for the
          // unknown id 99.
          callback.success(Result.<InputStream, Object>builder().attributes(attributes).build());
        } else {
          // The original throwable is passed on, not the unwrapped cause. A 500 answer therefore
          // surfaces as INTERNAL_SERVER_ERROR, as the last test expects.
          callback.error(e);
        }
      }
    });
  }
}
