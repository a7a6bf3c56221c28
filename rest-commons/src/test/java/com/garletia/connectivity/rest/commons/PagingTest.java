/*
 * Runs each of the three paging providers against the loopback /items route until a page comes
 * back empty. Each test checks that all five items arrive in order and that the exact sequence of
 * request URIs matches the paging style. The expression language evaluates #[payload.data] to pick
 * each page's items and, for the marker style, #[payload.next] to get the next cursor.
 */
package com.garletia.connectivity.rest.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.paging.MarkerPagingProvider;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.api.operation.paging.PageNumberPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.HttpConstants;

public class PagingTest {

  private final ExpressionLanguage expressionLanguage = new JsonPathExpressionLanguage();

  /**
   * A function rather than a fixed builder: the provider passes in the connection, and every
   * request starts from base URI plus /items. The provider adds its own paging query parameter.
   */
  private static Function<RestConnection, RestRequestBuilder> items() {
    return connection -> new RestRequestBuilder(connection.getBaseUri(), "/items", HttpConstants.Method.GET)
        .addHeader("accept", "application/json");
  }

  @Test
  public void offsetPaging() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      List<String> ids = readAll(new OffsetPagingProvider("offset", 0, items(), expressionLanguage, null, "#[payload.data]",
                                                          MediaType.APPLICATION_JSON, 5000), server);
      assertEquals(LoopbackServer.ITEMS, ids);
      // Four requests for five items: offsets 0, 2 and 4 return 2, 2 and 1 items. Offset 5 returns
      // the empty page that ends the loop.
      assertEquals(List.of("/items?offset=0", "/items?offset=2", "/items?offset=4", "/items?offset=5"), server.rawUris);
    }
  }

  @Test
  public void pageNumberPaging() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      List<String> ids = readAll(new PageNumberPagingProvider("page", 1, items(), expressionLanguage, null,
                                                              "#[payload.data]", MediaType.APPLICATION_JSON, 5000), server);
      assertEquals(LoopbackServer.ITEMS, ids);
      // Numbering starts at 1. Page 4 maps to start index (4-1)*2 = 6, past the end, and gives the
      // empty page.
      assertEquals(List.of("/items?page=1", "/items?page=2", "/items?page=3", "/items?page=4"), server.rawUris);
    }
  }

  @Test
  public void markerPaging() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      List<String> ids = readAll(new MarkerPagingProvider("cursor", "#[payload.next]", items(), expressionLanguage, null,
                                                          "#[payload.data]", MediaType.APPLICATION_JSON, 5000), server);
      assertEquals(LoopbackServer.ITEMS, ids);
      // The first request carries no cursor, and later ones use the cursors c2 and c4 taken from
      // payload.next. The third page's next is null, and the list of exactly three URIs shows that
      // no fourth request follows.
      assertEquals(List.of("/items", "/items?cursor=c2", "/items?cursor=c4"), server.rawUris);
    }
  }

  @Test
  public void itemsGivenAsStructuresComeBackAsJson() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      // Same marker run with the expression language constructed with true. The items must still
      // reach readAll as JSON strings that carry an id field.
      List<String> ids = readAll(new MarkerPagingProvider("cursor", "#[payload.next]", items(),
                                                          new JsonPathExpressionLanguage(true), null, "#[payload.data]",
                                                          MediaType.APPLICATION_JSON, 5000), server);
      assertEquals(LoopbackServer.ITEMS, ids);
    }
  }

  private List<String> readAll(PagingProvider<RestConnection, TypedValue<String>> provider, LoopbackServer server)
      throws Exception {
    DefaultRestConnection connection = RestErrorTest.connection(server.baseUri());
    List<String> ids = new ArrayList<>();
    // At most ten pages are fetched, so a provider that never returns an empty page ends the loop
    // instead of hanging, and the id assertions then catch it.
    for (int guard = 0; guard < 10; guard++) {
      List<TypedValue<String>> page = provider.getPage(connection);
      if (page.isEmpty()) {
        break;
      }
      // No page may exceed the server's page size of two.
      assertTrue(page.size() <= LoopbackServer.PAGE_SIZE);
      for (TypedValue<String> item : page) {
        // Each item value is parsed as a JSON object, and its id is collected in arrival order.
        ids.add(new org.json.JSONObject(item.getValue()).getString("id"));
      }
    }
    provider.close(connection);
    return ids;
  }
}
