/*
 * Opens a session against the Sage Intacct XML gateway: createConnection sends a login request
 * built from the connection parameters, turns the response into credentials and wraps them with
 * the HTTP client in a SageIntacctHttpConnection. configureClient sizes and secures the HTTP
 * client from the advanced parameters, and validate checks a connection by running a vendor query
 * through it. These steps share the transformation service built lazily by the parent class.
 */
package com.garletia.connectors.sageintacct.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sageintacct.internal.connection.RequestBuilder;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctHttpConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Basic authentication connection provider.
 *
 * <p>
 * Extends from {@link AbstractConnectionProvider} in order to configure the required components to perform
 * requests to the Sage Intacct endpoint.
 * </p>
 *
 */
@Alias("basic-auth")
public class SageIntacctConnectionProvider extends AbstractConnectionProvider {

  private static final Logger logger = LoggerFactory.getLogger(SageIntacctConnectionProvider.class);

  @ParameterGroup(name = "Connection")
  private ConnectionParameters connectionParameters;

  /**
   * NullSafe, so configureClient can read it even when no advanced parameter is set.
   */
  @ParameterGroup(name = "Advanced")
  @NullSafe
  private AdvancedConfig advancedConfig;

  /**
   * Gets the base url for any request.
   *
   * @return the Sage Intacct Production endpoint.
   */
  public String getBaseUri() {
    return "https://api.intacct.com/ia/xml/xmlgw.phtml";
  }

  @Override
  protected SageIntacctConnection createConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions) {
    logger.trace("Creating SageIntacctConnection...");
    // The login request is built against the URL from getBaseUri.
    RequestBuilder requestBuilder = new RequestBuilder(getSageIntacctTransformationService(), getBaseUri());
    HttpResponse response;

    try {
      // The payload comes from getSessionIdFromConnectionParameters and send blocks until a
      // response arrives; an IOException or TimeoutException is rethrown as SageIntacctException
      // with the CONNECTIVITY error type.
      response = httpClient.send(requestBuilder
        .getRequest(SageIntacctHttpConnection.getSessionIdFromConnectionParameters(getSageIntacctTransformationService(),
                                                                                   connectionParameters)));
    } catch (IOException e) {
      throw new SageIntacctException("Error sending request", RestError.CONNECTIVITY, e);
    } catch (TimeoutException e) {
      throw new SageIntacctException("Timeout exceeded", RestError.CONNECTIVITY, e);
    }
    logger.trace("Session ID retrieved, creating connection object");
    // The login response is read only here, through getCredentialsFromAuthenticationResponse; the
    // connection keeps the result with the parameters, client and options for later requests.
    return new SageIntacctHttpConnection(httpClient, httpRequestOptions,
                                         SageIntacctHttpConnection.getCredentialsFromAuthenticationResponse(response,
                                                                                  getSageIntacctTransformationService()),
                                         connectionParameters,
                                         getSageIntacctTransformationService());
  }

  /**
   * Maximum connections go through as configured, the connection timeout in milliseconds becomes
   * the client's idle timeout, and a null TLS context is passed on when none is configured.
   */
  protected void configureClient(HttpClientConfiguration.Builder httpConfiguration) {
    httpConfiguration.setMaxConnections(advancedConfig.getMaximumConnections())
      .setConnectionIdleTimeout(advancedConfig.getConnectionTimeoutInMillis())
      .setTlsContextFactory(advancedConfig.getTlsContext());
  }

  @Override
  public ConnectionValidationResult validate(SageIntacctConnection connection) {
    // Builds a vendor query with the connection's own request builder and transformation service;
    // the two callbacks map the outcome to a validation result, keeping the exception on failure.
    return connection.validate(connection.getRequestBuilder()
      .getRequest(connection.getTransformationService()
        .toInputStream(SageIntacctTransformationService.VENDOR_QUERY_REQUEST)),
                               res -> ConnectionValidationResult.success(),
                               ex -> ConnectionValidationResult.failure("Error testing the connection", ex));
  }
}
