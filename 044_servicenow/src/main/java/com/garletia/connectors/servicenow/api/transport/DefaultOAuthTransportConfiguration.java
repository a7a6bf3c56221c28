/*
 * Builds a SOAP transport dispatcher that sends each request as an HTTP POST carrying an OAuth
 * bearer token. The OAuth connection provider first hands in the authorization code state through
 * the setter. buildDispatcher then checks that state and the HTTP client, and returns a lambda
 * that captures both along with the query parameters. Each dispatch reads the access token from
 * the state at send time rather than at build time.
 */
package com.garletia.connectors.servicenow.api.transport;

import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowConnectionException;
import com.garletia.connectors.servicenow.api.transport.AbstractTransportConfiguration;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.soap.api.transport.DispatcherException;
import org.mule.soap.api.transport.TransportDispatcher;
import org.mule.soap.api.transport.TransportResponse;

/**
 * Specifies an OAuth Custom Transport configuration
 */
@Alias("oauth2-http-message-dispatcher-provider")
public class DefaultOAuthTransportConfiguration extends AbstractTransportConfiguration {

  /**
   * Set only through setAuthorizationCodeState; buildDispatcher throws
   * ServiceNowConnectionException while it is still null.
   */
  private AuthorizationCodeState authorizationCodeState;

  public void setAuthorizationCodeState(AuthorizationCodeState authorizationCodeState) {
    this.authorizationCodeState = authorizationCodeState;
  }

  @Override
  public TransportDispatcher buildDispatcher(HttpClient httpClient,
                                             ExtensionsClient extensionsClient,
                                             MultiMap<String, String> queryParameters) {

    if (httpClient == null) {
      throw new ModuleException("Http client not initialized!", ServiceNowErrorType.CANNOT_DISPATCH);
    }

    if (authorizationCodeState == null) {
      throw new ServiceNowConnectionException("Failed to obtain the access token!");
    }
    return soapRequest -> {
      try {
        HttpEntity content = new InputStreamHttpEntity(soapRequest.getContent());
        // The header goes into the request's own header map, which the builder below copies, so it
        // has to be added before the builder is made.
        soapRequest.getHeaders().put("Authorization", String.format("Bearer %s", authorizationCodeState.getAccessToken()));
        HttpRequestBuilder builder = HttpRequest.builder()
            .entity(content)
            .method(HttpConstants.Method.POST)
            .uri(soapRequest.getAddress())
            .headers(new MultiMap<>(soapRequest.getHeaders()))
            .queryParams(queryParameters);

        // The read timeout is converted through its unit, so 5 with SECONDS gives 5000 ms.
        // Math.toIntExact throws ArithmeticException rather than wrapping when the milliseconds
        // exceed int range. The true argument asks the client to follow redirects, and the null
        // means no HTTP authentication beyond the bearer header.
        HttpResponse httpResponse = httpClient.send(builder.build(), Math.toIntExact(readTimeoutUnit.toMillis(readTimeout)), true, null);
        // Only 401 is singled out; any other status, including server errors, comes back as a
        // normal transport response.
        if (httpResponse.getStatusCode() == 401) {
          // Signals to the Mule OAuth support that the token for this resource owner has expired.
          throw new AccessTokenExpiredException(authorizationCodeState.getResourceOwnerId());
        }
        return new TransportResponse(httpResponse.getEntity().getContent(),
                                     httpResponse.getHeaders(),
                                     httpResponse.getHeaders());
      } catch (TimeoutException e) {
        // Timeouts and other I/O failures are both wrapped in DispatcherException and differ only
        // in the message.
        throw new DispatcherException("Response timeout exceeded", e);
      } catch (IOException e) {
        throw new DispatcherException("Error dispatching the message", e);
      }
    };
  }

}
