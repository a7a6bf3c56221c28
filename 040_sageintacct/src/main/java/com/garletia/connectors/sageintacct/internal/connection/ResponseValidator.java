/*
 * Turns an Intacct XML response into exceptions, checking in a fixed order: HTTP 401, then a
 * system-level error matched by its description, then business errors, then a bare failure status.
 * It returns normally only when none of these match. It reads the body twice, so the response
 * entity must be readable more than once.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.error.Error;
import com.garletia.connectors.sageintacct.internal.error.exception.BadRequestException;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.error.exception.SessionExpiredException;
import com.garletia.connectors.sageintacct.internal.error.exception.UnauthorizedException;
import com.garletia.connectors.sageintacct.internal.error.exception.UnauthorizedSenderException;

import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.HttpConstants.HttpStatus;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResponseValidator {

  private static final Logger LOGGER = LoggerFactory.getLogger(ResponseValidator.class);
  private static final String UNKNOWN_ERROR_TEMPLATE = "Unknown error occurred, error: %s, error2: %s";
  private static final String RESPONSE_XML = "Response xml: {}";

  private ResponseValidator() {
    //Hiding public constructor for utility class
    throw new IllegalStateException("Utility class");
  }

  public static void validateResponse(HttpResponse httpResponse, SageIntacctTransformationService tService) {
    LOGGER.trace("Validating a response");

    String xml = IOUtils.toString(httpResponse.getEntity().getContent());
    // The system error is parsed before the status check so that a 401 can still carry its
    // description; the value is null when the response has none.
    Error error = tService.getSystemError(xml);

    if (httpResponse.getStatusCode() == HttpStatus.UNAUTHORIZED.getStatusCode()) {
      LOGGER.debug(RESPONSE_XML, xml);
      throw new UnauthorizedException(error != null ? error.getDescription() : null);
    }

    if (error != null) {
      // Two known descriptions get their own exceptions: an unauthorized web services sender,
      // whose detail comes from description2, and bad sign-in information, which is treated as an
      // expired session. Any other system error becomes a client error carrying both descriptions.
      if ("Invalid Web Services Authorization".equals(error.getDescription())) {
        LOGGER.debug(RESPONSE_XML, xml);
        throw new UnauthorizedSenderException(error.getDescription2());
      }
      if ("Sign-in information is incorrect. Please check your request.".equals(error.getDescription())) {
        LOGGER.debug(RESPONSE_XML, xml);
        throw new SessionExpiredException();
      }
      LOGGER.debug(RESPONSE_XML, xml);
      throw new SageIntacctException(String.format(UNKNOWN_ERROR_TEMPLATE, error.getDescription(), error.getDescription2()),
                                     RestError.CLIENT_ERROR);
    }

    List<Error> errors = tService.getBusinessErrors(xml);
    if (!errors.isEmpty()) {
      LOGGER.error("Business errors returned: {}",
                   errors.stream().map(Error::toString).collect(Collectors.joining(",")));
      throw new BadRequestException(errors);
    }

    // This check runs only when no system or business error was found. The body is read again
    // here, which works because the HTTP connection buffers it into a byte array before
    // validating.
    if (tService.isFailure(httpResponse.getEntity().getContent())) {
      throw new BadRequestException("Failure without any details");
    }
  }

}
