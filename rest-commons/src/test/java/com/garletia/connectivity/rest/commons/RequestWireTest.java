/*
 * Sends requests built with the request builder through a real connection to the loopback server
 * and checks what arrives on the wire. The checks cover the encoded path and query, the headers
 * including the connection's defaults, and a body with its content type. One test builds a URI
 * without any server while the default locale is German. Another evaluates a resolver expression
 * whose URI parameters come from plain text and from a double bound in the evaluation context.
 */
package com.garletia.connectivity.rest.commons;

import static org.junit.Assert.assertEquals;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.configuration.StreamingType;
import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions.HttpRequestDataExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.rest.commons.internal.util.ResolverUtil;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.sun.net.httpserver.HttpExchange;
import org.junit.Test;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;

public class RequestWireTest {

  @Test
  public void pathQueryAndHeadersAreSentAsBuilt() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      MultiMap<String, String> defaultHeaders = new MultiMap<>();
      defaultHeaders.put("X-Default", "d");
      DefaultRestConnection connection =
          new DefaultRestConnection(server.baseUri() + "/api/", "test", LoopbackServer.hostClient(), null, null, defaultHeaders);
      NonEntityRequestParameters parameters = new NonEntityRequestParameters();
      MultiMap<String, String> custom = new MultiMap<>();
      custom.put("extra", "1");
      // Query parameters set on the parameters object go out first, before the builder's own, as
      // in ?extra=1&date=...
      parameters.setCustomQueryParams(custom);

      // With the MULTIMAP format a list value becomes one pair per element, seat=1A&seat=2B. The
      // uri parameter has its space and slash percent-encoded, UA%20100%2F2, so it stays a single
      // path segment. The query parameter with a null value is left out of the URI.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/flights/{id}/legs",
                                                          HttpConstants.Method.GET, parameters)
          .setQueryParamFormat(RestRequestBuilder.QueryParamFormat.MULTIMAP)
          .addUriParam("id", "UA 100/2")
          .addQueryParam("date", "2026-12-12")
          .addQueryParams("seat", Arrays.asList("1A", "2B"))
          .addQueryParam("skipped", null)
          .addHeader("Accept", "application/json")
          .addHeader("X-Trace", "t-1");

      Result<InputStream, HttpResponseAttributes> result =
          connection.request(builder, 5000, MediaType.APPLICATION_JSON, null).get();

      assertEquals(200, result.getAttributes().get().getStatusCode());
      assertEquals("/api/flights/UA%20100%2F2/legs?extra=1&date=2026-12-12&seat=1A&seat=2B", server.rawUris.get(0));
      HttpExchange exchange = server.requests.get(0);
      assertEquals("GET", exchange.getRequestMethod());
      assertEquals("application/json", exchange.getRequestHeaders().getFirst("Accept"));
      assertEquals("t-1", exchange.getRequestHeaders().getFirst("X-Trace"));
      assertEquals("d", exchange.getRequestHeaders().getFirst("X-Default"));
      // The body is the server's default reply for any path that is not a special route.
      assertEquals("{\"ok\":true}", new String(result.getOutput().readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void bodyIsSentWithItsMediaType() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      DefaultRestConnection connection = RestErrorTest.connection(server.baseUri());
      byte[] json = "{\"name\":\"x\"}".getBytes(StandardCharsets.UTF_8);
      // The body is sent with StreamingType.NEVER. The test checks the exact bytes and that
      // Content-Type equals the TypedValue's media type with no charset parameter added.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), "/flights", HttpConstants.Method.POST)
          .setBody(new TypedValue<>(new ByteArrayInputStream(json), DataType.builder().type(InputStream.class)
              .mediaType(MediaType.APPLICATION_JSON).build()), StreamingType.NEVER);

      connection.request(builder, 5000, MediaType.APPLICATION_JSON, null).get();

      assertEquals("POST", server.requests.get(0).getRequestMethod());
      assertEquals("application/json", server.requests.get(0).getRequestHeaders().getFirst("Content-Type"));
      assertEquals("{\"name\":\"x\"}", new String(server.bodies.get(0), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void numberQueryParamKeepsItsDecimalPointInAnyLocale() {
    // A German default locale writes 2.5 as 2,5, so the assertion proves the number is formatted
    // independently of locale. The old locale is restored in finally so later tests in the same
    // JVM see the usual default.
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    try {
      RestRequestBuilder builder = new RestRequestBuilder("http://127.0.0.1/api", "/flights", HttpConstants.Method.GET)
          .addQueryParam("maxPrice", (Object) 2.5);
      // getUri builds the full URI without sending anything.
      assertEquals("http://127.0.0.1/api/flights?maxPrice=2.5", builder.getUri());
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void resolverRequestEncodesUriParamsAndKeepsWholeDoubles() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      // account is bound as a double, 3000000000.0, which is above Integer.MAX_VALUE. The
      // assertion requires it on the wire as 3000000000, without a fraction or an exponent.
      EvaluationContext context = ResolverUtil.createParentEvaluationContext(null, new RestConfiguration() {},
                                                                             RestErrorTest.connection(server.baseUri()),
                                                                             new JsonPathExpressionLanguage());
      context.define("account", TypedValue.of(3000000000.0));
      // The folder value is plain text, not a #[...] expression, and its slash arrives encoded as
      // %2F. evaluate sends the request, and only the recorded raw URI is checked.
      new HttpRequestDataExpressionBuilder().path("/folders/{folder}/accounts/{account}")
          .bindings(b -> b.uriParameter("folder", a -> a.value(v -> v.expression("2026/Q4")))
              .uriParameter("account", a -> a.value(v -> v.expression("#[account]"))))
          .build().evaluate(context);
      assertEquals(List.of("/folders/2026%2FQ4/accounts/3000000000"), server.rawUris);
    }
  }
}
