/*
 * Checks that the request matchers from HttpMatchers pick a stubbed answer on a mocked interface
 * by HTTP method and path pattern, and that a matcher given an AtomicReference stores the request
 * it matched. Each test stubs Endpoint.call with matchers, sends real HttpRequest objects, and
 * reads which stub answered from the returned string.
 */
package com.garletia.connectors.commons.unit.mockito;

import static com.garletia.connectors.commons.unit.mockito.HttpMatchers.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mule.runtime.http.api.HttpConstants.Method.GET;
import static org.mule.runtime.http.api.HttpConstants.Method.POST;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

public class HttpMatchersTest {

  /**
   * Gives Mockito a method taking an HttpRequest to stub, so the matchers can be tried against
   * real requests.
   */
  interface Endpoint {

    String call(HttpRequest request);
  }

  /**
   * Requests carry a full URI with host and port, while the stubs give only a path pattern.
   */
  private static HttpRequest httpRequest(String method, String uri) {
    return HttpRequest.builder().method(method).uri(uri).build();
  }

  @Test
  public void matchesByMethodAndPathAndCaptures() {
    Endpoint endpoint = mock(Endpoint.class);
    AtomicReference<HttpRequest> captured = new AtomicReference<>();
    when(endpoint.call(request(GET, "/users/\\d+", captured))).thenReturn("user");
    when(endpoint.call(request(POST, "/users"))).thenReturn("created");

    HttpRequest get = httpRequest("GET", "http://localhost:8081/users/42");
    assertEquals("user", endpoint.call(get));
    // The stored request is the very object passed in, not a copy.
    assertSame(get, captured.get());
    assertEquals("created", endpoint.call(httpRequest("POST", "http://localhost:8081/users")));
  }

  @Test
  public void otherMethodOrPathDoesNotMatch() {
    Endpoint endpoint = mock(Endpoint.class);
    AtomicReference<HttpRequest> captured = new AtomicReference<>();
    when(endpoint.call(request(GET, "/users/\\d+", captured))).thenReturn("user");

    // When no stub matches, the Mockito mock returns null for the String result, so null means
    // nothing matched.
    assertNull(endpoint.call(httpRequest("DELETE", "http://localhost:8081/users/42")));
    // The "/api" prefix stops the match, so the pattern must fit the whole path and not just its
    // end.
    assertNull(endpoint.call(httpRequest("GET", "http://localhost:8081/api/users/42")));
    // A failed match leaves the reference empty.
    assertNull(captured.get());
  }
}
