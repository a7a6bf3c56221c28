/*
 * Base connection that holds the service URL and the HTTP client and context pair, and wraps
 * operations so that their failures reach callers as Mule module errors. Callers pass work to
 * execute, which runs it and sorts the exceptions. Network failures and server errors become
 * CONNECTIVITY and a 404 becomes NOT_FOUND. A 401 on an authorization-code connection with a
 * refresh token becomes a token-expired signal, INVALID_PARAMETERS passes through, and everything
 * else becomes UNKNOWN. disconnect clears the pair, and validate then rejects the connection.
 */
package com.garletia.connectors.sharepoint.internal.connection;

import static com.garletia.connectors.sharepoint.internal.connection.ConnectionConstants.INVALID_CONNECTION;

import com.garletia.connectors.sharepoint.internal.connection.executable.MicrosoftSharepointExecutable;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.error.exception.InternalServerException;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.error.exception.UnableToSendException;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;

import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SharepointConnection {

  /**
   * Matched by exact equality, not substring, against the wrapping exception's message to mark a
   * socket failure as connectivity.
   */
  List<String> SOCKET_EXCEPTION_MESSAGES = Arrays.asList("Software caused connection abort", "Connection reset");

  protected URL serviceURL;
  protected HttpClientContextPair httpClientContextPair;

  public SharepointConnection(URL serviceURL, HttpClientContextPair httpClientContextPair) {
    this.serviceURL = serviceURL;
    this.httpClientContextPair = httpClientContextPair;
  }

  public void disconnect() {
    if (httpClientContextPair != null && httpClientContextPair.getClient() != null) {
      // Nulling the pair is what marks the connection as closed for validate and its overrides.
      httpClientContextPair = null;
    }

  }

  /**
   * Subclasses may add a live request; this base check only rejects a disconnected connection.
   */
  public void validate() {
    if (httpClientContextPair == null) {
      throw new SharepointException(INVALID_CONNECTION, new ConnectionException(INVALID_CONNECTION));
    }
  }

  public URL getServiceURL() {
    return serviceURL;
  }

  public HttpClientContextPair getHttpClientContextPair() {
    return httpClientContextPair;
  }

  /**
   * Catch clauses are tried top to bottom, so the specific connector exceptions are mapped before
   * the general ModuleException and Exception branches.
   */
  public <T> T execute(MicrosoftSharepointExecutable<T> executable) {
    try {
      return executable.execute();
    } catch (SharepointException exception) {
      if (isConnectivityException(exception)) {
        throw new ModuleException(exception.getMessage(), SharepointErrorType.CONNECTIVITY, exception);
      }

      throw new ModuleException(exception.getMessage(), SharepointErrorType.UNKNOWN, exception);

    } catch (UnableToSendException exception) {
      throw handleUnableToSendException(exception);
    } catch (InternalServerException exception) {
      // The cause is wrapped in ConnectionException, as in the fallback for unsent requests, so it
      // is reported as a connection problem.
      throw new ModuleException(exception.getMessage(), SharepointErrorType.CONNECTIVITY, new ConnectionException(exception));
    } catch (ModuleException exception) {
      // Only INVALID_PARAMETERS keeps its own type; any other module error is rewrapped as
      // UNKNOWN.
      if (exception.getType() == SharepointErrorType.INVALID_PARAMETERS) {
        throw exception;
      }

      throw new ModuleException(exception.getMessage(), SharepointErrorType.UNKNOWN, exception);
    } catch (Exception exception) {
      throw new ModuleException(exception.getMessage(), SharepointErrorType.UNKNOWN, exception);
    }
  }

  private boolean isConnectivityException(final SharepointException exception) {
    // Example: a SocketException cause with the wrapper message "Connection reset" counts, but
    // "Broken pipe" does not; the wrapper's message is compared, not the cause's.
    if (exception.getCause() instanceof SocketException && SOCKET_EXCEPTION_MESSAGES.contains(exception.getMessage())) {
      return Boolean.TRUE;
    }
    // An unresolvable host counts as connectivity whatever the message says.
    if (exception.getCause() instanceof UnknownHostException) {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }

  private MuleRuntimeException handleUnableToSendException(final UnableToSendException exception) {
    // Only HTTP status failures are inspected; any other cause falls through to CONNECTIVITY.
    if (exception.getCause() instanceof HttpResponseException) {
      HttpResponseException httpResponseException = (HttpResponseException) exception.getCause();
      int originalExceptionStatusCode = httpResponseException.getStatusCode();

      switch (originalExceptionStatusCode) {
        case 401:
          // Returning AccessTokenExpiredException instead of an error lets Mule's OAuth support
          // refresh the token for this resource owner, but only when a refresh token is present.
          if (this instanceof OAuthAuthorizationCodeConnection) {
            AuthorizationCodeState state = ((OAuthAuthorizationCodeConnection) this).getAuthorizationCodeState();
            if (state.getRefreshToken().isPresent()) {
              return new AccessTokenExpiredException(state.getResourceOwnerId());
            }
          }
          // A 401 without a refresh token, or on another connection type, ends as CONNECTIVITY
          // below.
          break;
        case 404: {
          return new ModuleException(exception.getMessage(), SharepointErrorType.NOT_FOUND, exception);
        }
      }
    }
    // Also the result for statuses other than 401 and 404, for example 500.
    return new ModuleException(exception.getMessage(), SharepointErrorType.CONNECTIVITY, new ConnectionException(exception));
  }

}
