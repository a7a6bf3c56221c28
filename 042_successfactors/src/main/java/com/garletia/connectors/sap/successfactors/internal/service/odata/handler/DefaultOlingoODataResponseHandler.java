/*
 * Turns SuccessFactors error responses into typed exceptions and leaves success parsing to
 * subclasses. handleErrorResponse parses the body as an OData JSON error document, builds a
 * "[code] message" text, and maps the error code onto a SuccessFactorsErrorType. Subclasses add
 * only handleSuccessfulResponse, along with any state they need to parse the body.
 */
package com.garletia.connectors.sap.successfactors.internal.service.odata.handler;

import com.google.common.base.CaseFormat;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorType;
import com.garletia.connectors.sap.successfactors.internal.error.exception.ParsingException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.SuccessFactorsException;
import com.garletia.extensions.request.builder.exception.RequestFailedException;
import com.garletia.extensions.request.builder.handler.StandardResponseHandler;

import java.util.Optional;
import java.util.stream.Stream;

import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderException;
import org.apache.olingo.odata2.api.processor.ODataErrorContext;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Default SuccessFactors OData Response Handler
 *
 * Converts a given HttpResponse into {@link T} in case of HTTP STATUS 2XX, otherwise throws an exception
 * according to {@link SuccessFactorsErrorType}
 *
 * @param <T> type returned by the response handler
 */
public abstract class DefaultOlingoODataResponseHandler<T> extends StandardResponseHandler<T> {

  /**
   * Never returns normally: it always throws, even though its signature returns an exception.
   */
  @Override
  protected RequestFailedException handleErrorResponse(HttpResponse response) {
    try {
      // The body is always read as JSON, whatever content type the response declares.
      ODataErrorContext errorContext = EntityProvider.readErrorDocument(response.getEntity().getContent(), "application/json");
      // A null message becomes "No Message". A code containing "Exception" is converted from
      // UpperCamel to UPPER_UNDERSCORE, so "InvalidQueryException" becomes
      // "INVALID_QUERY_EXCEPTION". The first enum constant, in declaration order, whose name
      // occurs inside that string is chosen; a constant INVALID_QUERY would match here. Other
      // codes are compared unchanged. If nothing matches, UNKNOWN is used. This exception is not
      // caught below.
      throw new SuccessFactorsException(String.format("[%s] %s",
                                                      errorContext.getErrorCode(),
                                                      Optional.ofNullable(errorContext.getMessage()).orElse("No Message")),
                                        Stream.of(SuccessFactorsErrorType.values())
                                            .map(SuccessFactorsErrorType::name)
                                            .filter((errorContext.getErrorCode().contains("Exception")
                                                ? CaseFormat.UPPER_CAMEL
                                                    .to(CaseFormat.UPPER_UNDERSCORE, errorContext.getErrorCode())
                                                : errorContext.getErrorCode())::contains)
                                            .map(SuccessFactorsErrorType::valueOf)
                                            .findFirst()
                                            .orElse(SuccessFactorsErrorType.UNKNOWN));
    } catch (EntityProviderException e) {
      // An unreadable error body surfaces as a ParsingException instead of a mapped SuccessFactors
      // error.
      throw new ParsingException(e);
    }
  }
}
