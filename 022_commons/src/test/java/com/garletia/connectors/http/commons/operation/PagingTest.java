/*
 * Drives RecordsConnector against a fresh RestServer for each test, with user ann, using the basic
 * login provider. It checks that the list operation pages a collection by offset and limit,
 * reports an empty body as the transformation error, and parses a page into the transformer's
 * declared type.
 */
package com.garletia.connectors.http.commons.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.http.commons.transform.InputStreamToJsonTransformer;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import restserver.RestServer;

public class PagingTest {

  private RestServer server;
  private Host host;

  @Before
  public void start() throws Throwable {
    server = new RestServer(0).user("ann", "secret").list("/records", "entries,next,,0,/records,total_count").start();
    host = Host.start(RecordsConnector.class, Map.of("baseUri", server.baseUri(),
                                                     "username", "ann", "password", "secret"))
        .withProvider("DefaultLoginCredentialsConnectionProvider");
  }

  @After
  public void stop() {
    // The Host is closed before the server it talks to.
    host.close();
    server.close();
  }

  @Test
  public void fiveEntriesByTwoComeEachOnceWithTheirTotal() throws Throwable {
    for (int i = 1; i <= 5; i++) {
      // Five records are created by POST, each with body {"n": i} for i from 1 to 5.
      host.run("send", VerbsTest.call("POST", "/records", "body", "{\"n\":" + i + "}"));
    }
    Host.Pages pages = (Host.Pages) host.run("list", Map.of("path", "/records", "pageSize", "2"));
    // Five entries with pageSize 2 give pages of 2, 2 and 1.
    assertEquals(List.of(2, 2, 1), pages.stream().map(List::size).collect(Collectors.toList()));
    // Flattened in page order, every n appears exactly once and in order, so no page repeats or
    // skips an entry.
    assertEquals(List.of(1, 2, 3, 4, 5), pages.stream().flatMap(List::stream)
        .map(e -> ((Map<?, ?>) e).get("n")).collect(Collectors.toList()));
    List<String> offsets = server.seen().stream().filter(s -> s.method().equals("GET"))
        .map(s -> s.query().get("offset") + "/" + s.query().get("limit")).collect(Collectors.toList());
    // Four GETs serve three pages: the offset rises by the limit each time, and the last request
    // at offset 6 lies past the five entries.
    assertEquals(List.of("0/2", "2/2", "4/2", "6/2"), offsets);
  }

  @Test
  public void anEmptyBodyGivesTheTransformationError() throws Throwable {
    host.run("send", VerbsTest.call("POST", "/records", "body", "{}"));
    // Record 1 is updated by a PUT with no body before it is listed; going by the test name, that
    // leaves the GET with an empty body.
    host.run("send", VerbsTest.call("PUT", "/records/${id}", "id", "1"));
    try {
      host.run("list", Map.of("path", "/records/1", "pageSize", "2"));
      fail("an empty page body must fail");
    } catch (Throwable t) {
      // The empty stream surfaces as RECORDS:TRANSFORMATION, which ListOperation passes for parse
      // failures, not as UNEXPECTED.
      assertEquals("RECORDS:TRANSFORMATION: IOException while reading response. Exception: "
          + "java.io.IOException: Empty stream came as response.", host.errorLine(t));
    }
  }

  @Test
  public void aPageIsReadAsTheTypeTheTransformerWasMadeFor() throws Throwable {
    // The anonymous TypeReference subclass keeps the full generic type, so Jackson reads the JSON
    // numbers as Long, as the assertion with 1L and 2L needs.
    Map<String, List<Long>> page = new InputStreamToJsonTransformer<>(new TypeReference<Map<String, List<Long>>>() {})
        .transform(new ByteArrayInputStream("{\"entries\":[1,2]}".getBytes(StandardCharsets.UTF_8)));
    assertEquals(List.of(1L, 2L), page.get("entries"));
  }
}
