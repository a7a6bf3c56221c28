/*
 * Keeps an Intacct session alive and attaches it to outgoing requests. Before each authenticated
 * request, validateConnectionTimeoutAndReconnect logs in again at the fixed gateway once the
 * session is within ten minutes of expiry, replacing the stored Credentials. authenticate then
 * rewraps the request body with the current session ID through a transformation script. Responses
 * are buffered into byte arrays, and synchronous sends are also passed through ResponseValidator.
 * The static helpers build the login XML and parse the login response into new Credentials.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import static com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService.LOGIN_REQUEST;
import static com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService.LOGIN_RESPONSE_AUTHENTICATION_TO_POJO_DW_SCRIPT;
import static com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService.LOGIN_RESPONSE_CONTENT_TO_POJO_DW_SCRIPT;
import static com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService.REQUEST_DW_SCRIPT;
import static com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService.SESSION_ID_ELEMENT;
import static java.time.ZonedDateTime.now;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.connection.provider.ConnectionParameters;
import com.garletia.connectors.sageintacct.internal.connection.util.AuthUtils;
import com.garletia.connectors.sageintacct.internal.connection.util.Credentials;
import com.garletia.connectors.sageintacct.internal.error.Error;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.message.response.HttpResponseBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SageIntacctHttpConnection extends SageIntacctConnection {

  private final static Logger logger = LoggerFactory.getLogger(SageIntacctHttpConnection.class);

  /**
   * Not final because it is replaced after each new login; authenticate reads its session ID right
   * after the refresh.
   */
  private Credentials credentials;
  private final ConnectionParameters connectionParameters;
  private final HttpClient httpClient;

  /**
   * Number of minutes before the reported session timeout at which a new login is forced.
   */
  private final static Integer SAFE_BUFFER_MINUTES_BEFORE_TIMEOUT = 10;

  public SageIntacctHttpConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions,
                                   Credentials credentials,
                                   ConnectionParameters connectionParameters,
                                   SageIntacctTransformationService transformationService) {
    super(httpClient, httpRequestOptions, credentials.getEndpoint(), transformationService);
    this.httpClient = httpClient;
    this.connectionParameters = connectionParameters;
    this.credentials = credentials;
  }

  protected void authenticate(HttpRequestBuilder httpRequestBuilder) {

    // Refreshing first ensures the session ID put into the body below is not about to expire.
    this.validateConnectionTimeoutAndReconnect();

    Map<String, Object> inputParams =
        AuthUtils.initSessionAuthMap(this.connectionParameters, this.credentials.getSessionId());

    // The current body is read back by building the request, then run through the request script
    // with the session ID element put in place of the auth placeholder. The result is set as the
    // new entity.
    httpRequestBuilder
        .entity(new InputStreamHttpEntity(this.transformationService
            .transform(
                REQUEST_DW_SCRIPT.replace("AUTH_ELEMENT_PLACEHOLDER", SESSION_ID_ELEMENT),
                httpRequestBuilder.build().getEntity().getContent(),
                inputParams)));
  }

  @Override
  public HttpResponse send(HttpRequest request) throws IOException, TimeoutException {
    // The body is buffered before validation because the validator reads it more than once, and
    // callers read it again afterwards.
    HttpResponse response = getRepeatableResponse(super.send(request));
    ResponseValidator.validateResponse(response, transformationService);

    return response;
  }

  /**
   * Synchronized so that concurrent requests on one connection do not each log in and overwrite
   * the credentials. For example, a session timeout of 12:00 UTC gives a buffered time of 11:50,
   * so any call at or after 11:50 logs in again, while earlier calls reuse the session.
   */
  public synchronized void validateConnectionTimeoutAndReconnect() {
    ZonedDateTime bufferedSessionTimeout =
        this.credentials.getSessiontimeout().minusMinutes(SAFE_BUFFER_MINUTES_BEFORE_TIMEOUT);
    if (bufferedSessionTimeout.isBefore(now(ZoneOffset.UTC))
        || bufferedSessionTimeout.isEqual(now(ZoneOffset.UTC))) {
      logger.trace("Authenticating with Sage Credentials....");
      HttpResponse response;
      // Login goes to the fixed gateway URL, not to the endpoint returned by a previous login.
      RequestBuilder requestBuilder = new RequestBuilder(this.getTransformationService(), SAGE_INTACCT_BASE_URL);
      // I/O and timeout failures are rethrown as connectivity errors, and the old credentials stay
      // in place.
      try {
        response = this.httpClient.send(
                                        requestBuilder
                                            .getRequest(getSessionIdFromConnectionParameters(this.transformationService,
                                                                                             this.connectionParameters)));
      } catch (IOException e) {
        throw new SageIntacctException("Error sending request", RestError.CONNECTIVITY, e);
      } catch (TimeoutException e) {
        throw new SageIntacctException("Timeout exceeded", RestError.CONNECTIVITY, e);
      }

      logger.trace("Authentication done, creating Credentials object with new session id....");
      // Parsing also throws when the login response carries a system or operation error.
      this.credentials = getCredentialsFromAuthenticationResponse(response, this.getTransformationService());
    }
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request) {
    // The async path buffers the body but does not call ResponseValidator.
    return super.sendAsync(request).thenApply(this::getRepeatableResponse);
  }

  @Override
  public ConnectionValidationResult validate(HttpRequest request, Function<HttpResponse, ConnectionValidationResult> whenComplete,
                                             Function<Exception, ConnectionValidationResult> onError) {
    try {
      HttpResponse httpResponse = send(request);

      return whenComplete.apply(httpResponse);
    } catch (Exception e) {
      return onError.apply(e);
    }
  }

  /**
   * Reads the whole body into memory so that the entity can be consumed repeatedly.
   */
  private HttpResponse getRepeatableResponse(HttpResponse response) {
    return new HttpResponseBuilder(response)
        .entity(new ByteArrayHttpEntity(IOUtils.toByteArray(response.getEntity().getContent())))
        .build();
  }

  public static Credentials getCredentialsFromAuthenticationResponse(HttpResponse response,
                                                                     SageIntacctTransformationService transformationService) {
    // Errors are checked before mapping, so a failed login raises a connectivity error instead of
    // failing on missing fields.
    String xml = IOUtils.toString(response.getEntity().getContent());
    throwErrorIfPresent(transformationService.getSystemError(xml));
    throwErrorIfPresent(transformationService.getOperationError(xml));
    Map<String, Object> loginContent =
        transformationService.transformToMap(LOGIN_RESPONSE_CONTENT_TO_POJO_DW_SCRIPT,
                                             xml);
    Map<String, Object> loginAuth =
        transformationService.transformToMap(LOGIN_RESPONSE_AUTHENTICATION_TO_POJO_DW_SCRIPT,
                                             xml);
    // sessiontimeout must be a date-time with offset or zone that ZonedDateTime.parse accepts;
    // sessionid and endpoint come from the content part of the response.
    ZonedDateTime zonedTimeout = ZonedDateTime.parse(loginAuth.get("sessiontimeout").toString());
    return new Credentials(loginContent.get("sessionid").toString(), loginContent.get("endpoint").toString(), zonedTimeout);
  }

  public static InputStream getSessionIdFromConnectionParameters(SageIntacctTransformationService transformationService,
                                                                 ConnectionParameters connectionParameters) {
    // Produces the login request XML from the connection parameters, through the login
    // authentication map.
    return transformationService.transform(LOGIN_REQUEST, AuthUtils.initLoginAuthMap(connectionParameters));
  }

  private static void throwErrorIfPresent(Error systemError) {
    if (systemError != null) {
      // When the error has no description2, a generic session ID message is used instead.
      throw new SageIntacctException(Optional.ofNullable(systemError.getDescription2())
          .orElse("Error retrieving session ID"), RestError.CONNECTIVITY);
    }
  }

}
