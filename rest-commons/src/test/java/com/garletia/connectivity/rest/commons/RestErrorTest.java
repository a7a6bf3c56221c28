/*
 * Checks how HTTP status codes and transport failures become error types. It covers the static
 * code-to-error mapping with its parent categories, then real requests that end with an error
 * status, a reply slower than the timeout, and a port with nothing listening. The connection
 * helper here also serves the paging and wire tests in the same package.
 */
package com.garletia.connectivity.rest.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.net.ServerSocket;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;

public class RestErrorTest {

  @Test
  public void statusCodesMapToErrors() {
    // A code with its own error maps to it. Other 4xx and 5xx codes fall back to CLIENT_ERROR or
    // SERVER_ERROR, as 418 and 502 show, and 2xx or 3xx give an empty Optional.
    assertEquals(RestError.BAD_REQUEST, RestError.getErrorByCode(400).get());
    assertEquals(RestError.UNAUTHORIZED, RestError.getErrorByCode(401).get());
    assertEquals(RestError.FORBIDDEN, RestError.getErrorByCode(403).get());
    assertEquals(RestError.NOT_FOUND, RestError.getErrorByCode(404).get());
    assertEquals(RestError.METHOD_NOT_ALLOWED, RestError.getErrorByCode(405).get());
    assertEquals(RestError.NOT_ACCEPTABLE, RestError.getErrorByCode(406).get());
    assertEquals(RestError.UNSUPPORTED_MEDIA_TYPE, RestError.getErrorByCode(415).get());
    assertEquals(RestError.TOO_MANY_REQUESTS, RestError.getErrorByCode(429).get());
    assertEquals(RestError.INTERNAL_SERVER_ERROR, RestError.getErrorByCode(500).get());
    assertEquals(RestError.SERVICE_UNAVAILABLE, RestError.getErrorByCode(503).get());
    assertEquals(RestError.CLIENT_ERROR, RestError.getErrorByCode(418).get());
    assertEquals(RestError.SERVER_ERROR, RestError.getErrorByCode(502).get());
    assertFalse(RestError.getErrorByCode(200).isPresent());
    assertFalse(RestError.getErrorByCode(302).isPresent());
    assertEquals(RestError.CLIENT_ERROR, RestError.NOT_FOUND.getParent().get());
    assertEquals(RestError.SERVER_ERROR, RestError.SERVICE_UNAVAILABLE.getParent().get());
  }

  @Test
  public void errorStatusOverTheWireEndsWithItsError() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      DefaultRestConnection connection = connection(server.baseUri());
      for (int status : new int[] {400, 401, 403, 404, 405, 406, 415, 429, 500, 503}) {
        // Each failure must be a RequestException whose type is the mapped error. Its message must
        // contain the server's body text, for example status 404, so the response body reaches the
        // error message.
        Throwable error = failure(connection, "/status/" + status, 5000);
        assertTrue(error instanceof RequestException);
        assertEquals(RestError.getErrorByCode(status).get(), ((ModuleException) error).getType());
        assertTrue(error.getMessage(), error.getMessage().contains("status " + status));
      }
    }
  }

  @Test
  public void slowAnswerIsTimeout() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      // A 300 ms timeout against a reply that takes two seconds, so the future fails with TIMEOUT.
      Throwable error = failure(connection(server.baseUri()), "/slow", 300);
      assertEquals(RestError.TIMEOUT, ((ModuleException) error).getType());
    }
  }

  @Test
  public void closedPortIsConnectivity() throws Exception {
    int port;
    // Binding port 0 and closing the socket again yields a port that was free just now, so nothing
    // is listening when the request is made.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    Throwable error = failure(connection("http://127.0.0.1:" + port), "/anything", 5000);
    assertEquals(RestError.CONNECTIVITY, ((ModuleException) error).getType());
  }

  /**
   * Builds a connection to the given base URI with the last three constructor arguments null, so
   * no default headers are sent. The paging and wire tests use it too.
   */
  static DefaultRestConnection connection(String baseUri) {
    return new DefaultRestConnection(baseUri, "test", LoopbackServer.hostClient(), null, null, null);
  }

  /**
   * Expects the request future to fail. A returned result fails the test, and the
   * ExecutionException is unwrapped so callers get its cause. An exception thrown directly by
   * request propagates instead of being returned.
   */
  private static Throwable failure(DefaultRestConnection connection, String path, int timeout) throws Exception {
    try {
      connection.request(new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET), timeout,
                         MediaType.APPLICATION_JSON, null).get();
      fail("the request to " + path + " succeeded");
      return null;
    } catch (ExecutionException e) {
      return e.getCause();
    }
  }
}
