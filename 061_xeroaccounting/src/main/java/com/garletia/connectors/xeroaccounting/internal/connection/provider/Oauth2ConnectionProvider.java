/*
 * Supplies OAuth2 authorization-code connections, wrapping each one so that it is only built when
 * first used. On that first use, the factory creates an XeroRestConnectionImpl from the provider's
 * base URI, OAuth state and settings. It then sends a raw probe request to the connections
 * endpoint with the current access token and checks the shape of the reply. Every later call on
 * the wrapper goes to that cached instance. validate issues its own request to the same endpoint
 * through the wrapper and reports an unauthorized answer as an expired access token tied to the
 * resource owner.
 */
package com.garletia.connectors.xeroaccounting.internal.connection.provider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseAuthorizationCodeConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.connection.XeroRestConnection;
import com.garletia.connectors.xeroaccounting.internal.connection.XeroRestConnectionImpl;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.util.LazyValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.NoConnectivityTest;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the authorization-code grant with its token endpoint, authorization endpoint and
 * default scope string; oauth2 is the alias this provider is referenced by.
 */
@Alias("oauth2")
@DisplayName("Oauth2 Connection Provider")
@AuthorizationCode(accessTokenUrl = "https://identity.xero.com/connect/token",
    authorizationUrl = "https://login.xero.com/identity/connect/authorize",
    defaultScopes = "email openid profile accounting.transactions accounting.transactions.read accounting.reports.read accounting.reports.tenninetynine.read accounting.journals.read accounting.settings accounting.settings.read accounting.contacts accounting.contacts.read accounting.attachments accounting.attachments.read assets assets.read bankfeeds files files.read payroll payroll.read payroll.employees payroll.employees.read payroll.leaveapplications payroll.leaveapplications.read payroll.payitems payroll.payitems.read payroll.payrollcalendars payroll.payrollcalendars.read payroll.payruns payroll.payruns.read payroll.payslip payroll.payslip.read payroll.settings.read payroll.superfunds payroll.superfunds.read payroll.superfundproducts.read payroll.timesheets payroll.timesheets.read paymentservices projects projects.read")
public class Oauth2ConnectionProvider extends BaseAuthorizationCodeConnectionProvider implements NoConnectivityTest {

  private static final Logger logger = LoggerFactory.getLogger(Oauth2ConnectionProvider.class);

  /**
   * Root for the connection's requests. When it is unset, the default shown applies, and
   * getBaseUri hands it to each lazily built connection.
   */
  @DisplayName("Base Uri")
  @Summary("Parameter base URI, each instance/tenant gets its own")
  @Parameter
  @Optional(defaultValue = "https://api.xero.com/api.xro/2.0")
  private String baseUri;

  /**
   * Optional TLS settings; getTlsConfig turns a null group into an empty Optional.
   */
  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  /**
   * The client, authentication and defaults passed in are captured by the lazy factory below;
   * nothing contacts the remote service until the returned wrapper is first used.
   */
  @Override
  protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
    // The connection is built lazily, on first use
    return new DelegateRestConnection(new LazyValue<>(() -> {
      // OAuth state is read at build time, so the resource owner id is the one current on first
      // use, not when createConnection ran.
      XeroRestConnectionImpl connection = new XeroRestConnectionImpl(getBaseUri(), getConfigName(), httpClient, authentication,
                                                                     defaultQueryParams, defaultHeaders,
                                                                     getOAuthState(), getOAuthState().getResourceOwnerId(),
                                                                     getExpressionLanguage(),
                                                                     getRefreshTokenCondition());

      try {
        // The probe takes the access token straight from the OAuth state and bypasses the new
        // connection, sending through the raw HttpClient with a hand-set bearer header.
        String accessToken = getOAuthState().getAccessToken();
        HttpRequest httpRequest = HttpRequest.builder()
            .method(HttpConstants.Method.GET)
            .uri("https://api.xero.com/connections")
            .addHeader("content-type", "application/json")
            .addHeader("Authorization", "Bearer " + accessToken)
            .build();
        // Synchronous send, which blocks the first caller of the wrapper until the probe returns
        // or fails.
        HttpResponse httpResponse = httpClient.send(httpRequest);
        // The whole body is read into memory so it can be parsed twice below if needed.
        String response = IOUtils.toString(httpResponse.getEntity().getContent());

        // A successful response is a list; anything else is an error object
        try {
          // Parsed only as a shape check, with the result discarded. A JSON array passes, an
          // object makes Gson throw JsonSyntaxException, and an empty body yields null without
          // throwing.
          new Gson().fromJson(response, List.class);
        } catch (JsonSyntaxException e) {
          // A body that is neither an array nor a JSON object makes this parse throw too, and the
          // outer handler logs it.
          Map errorResponse = new Gson().fromJson(response, Map.class);
          if ("401".equals(errorResponse.get("Status"))) {
            throw new AccessTokenExpiredException(connection.getResourceOwnerId());
          }
        }
      } catch (Exception e) {
        // Failures here, such as a network error or an unreadable body, are logged with their
        // stack trace, and the connection below is still returned.
        logger.error("Failure creating connection: " + e.getMessage(), e);
      }

      return connection;
    }));
  }

  /**
   * Expects the wrapper type from createConnection; any other RestConnection makes the cast fail
   * with ClassCastException.
   */
  @Override
  public ConnectionValidationResult validate(RestConnection restConnection) {
    DelegateRestConnection connection = (DelegateRestConnection) restConnection;

    try {
      // On a fresh wrapper this call also triggers the lazy build, so both the probe and this
      // request reach the connections endpoint. get() waits, with a 60000 ms response timeout; the
      // body is not inspected, so any completed response counts as valid.
      restConnection.request(new RestRequestBuilder("https://api.xero.com", "/connections",
                                                    HttpConstants.Method.GET, null),
                             60000,
                             MediaType.APPLICATION_JSON,
                             null).get();
    } catch (InterruptedException | ExecutionException e) {
      // Errors arrive wrapped in ExecutionException. Only a ModuleException cause typed
      // RestError.UNAUTHORIZED becomes an expired-token failure, and that failure carries the
      // connection's resource owner id.
      if (e.getCause() instanceof ModuleException && ((ModuleException) e.getCause()).getType() == RestError.UNAUTHORIZED) {
        return ConnectionValidationResult.failure("Invalid connection.",
                                                  new AccessTokenExpiredException(connection.getResourceOwnerId()));
      }

      // Everything else, including interruption, whose cause is normally null, is reported as a
      // generic failure with the original exception.
      return ConnectionValidationResult.failure("Invalid connection.", e);
    }

    return ConnectionValidationResult.success();
  }

  @Override
  public String getBaseUri() {
    return this.baseUri;
  }

  @Override
  public java.util.Optional<TlsParameterGroup> getTlsConfig() {
    return java.util.Optional.ofNullable(tlsConfig);
  }

  /**
   * Non-static inner class, so the factory lambda it holds can call the provider's getters; every
   * interface method forwards to the lazily built connection.
   */
  private class DelegateRestConnection implements XeroRestConnection {

    private LazyValue<XeroRestConnectionImpl> restConnectionLazyValue;

    public DelegateRestConnection(LazyValue<XeroRestConnectionImpl> restConnectionLazyValue) {
      this.restConnectionLazyValue = restConnectionLazyValue;
    }

    @Override
    public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder restRequestBuilder,
                                                                                  int responseTimeoutMillis, MediaType mediaType,
                                                                                  StreamingHelper streamingHelper) {
      // The first call to any method of this wrapper runs the factory, probe included. LazyValue
      // then caches the result for all later calls.
      return restConnectionLazyValue.get().request(restRequestBuilder, responseTimeoutMillis, mediaType, streamingHelper);
    }

    @Override
    public CompletableFuture<Result<String, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder restRequestBuilder,
                                                                                     int responseTimeoutMillis, MediaType mediaType,
                                                                                     StreamingHelper streamingHelper) {
      return restConnectionLazyValue.get().bodylessRequest(restRequestBuilder, responseTimeoutMillis, mediaType, streamingHelper);
    }

    @Override
    public ConnectionValidationResult validate(ConnectionValidationSettings connectionValidationSettings, int responseTimeoutMillis) {
      return restConnectionLazyValue.get().validate(connectionValidationSettings, responseTimeoutMillis);
    }

    @Override
    public String getBaseUri() {
      return restConnectionLazyValue.get().getBaseUri();
    }

    @Override
    public void stop() {
      restConnectionLazyValue.get().stop();
    }

    @Override
    public String getResourceOwnerId() {
      // Returns the id taken from the OAuth state when the connection was built.
      return restConnectionLazyValue.get().getResourceOwnerId();
    }
  }

}
