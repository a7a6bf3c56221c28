package com.garletia.connectors.sap.successfactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.In;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.Like;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.QueryValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.And;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.EqualTo;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Not;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Or;
import com.garletia.connectors.sap.successfactors.api.query.operator.precedence.Grouping;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.StartsWith;
import com.garletia.connectors.sap.successfactors.internal.extension.SuccessFactorsExtension;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mulehost.Host;
import odataserver.ODataServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The connector's jobs through the host stand-in, against Olingo's OData v2 server on loopback. */
public class JobsTest {

  private ODataServer server;

  @Before
  public void startServer() throws Exception {
    server = new ODataServer(0, "admin@ACME", "secret");
  }

  @After
  public void stopServer() throws Exception {
    server.close();
  }

  private Host host(Object... more) {
    Map<String, Object> p = new HashMap<>(Map.of("serviceUrl", server.serviceRoot(), "username", "admin",
                                                 "companyId", "ACME", "password", "secret"));
    for (int i = 0; i < more.length; i += 2) {
      p.put((String) more[i], more[i + 1]);
    }
    return Host.start(SuccessFactorsExtension.class, p);
  }

  private static Map<String, Object> user(String id, String first, String last) {
    return new HashMap<>(Map.of("userId", id, "firstName", first, "lastName", last));
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> create(Host host, String set, Map<String, Object> properties) throws Throwable {
    return (Map<String, Object>) host.run("createEntity", Map.of("entitySetName", set, "properties", properties));
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> get(Host host, Map<String, Object> keys) throws Throwable {
    return (Map<String, Object>) host.run("getEntityById", Map.of("entitySetName", "User", "keyProperties", keys));
  }

  private static String error(Host host, String operation, Map<String, ?> args) {
    try {
      host.run(operation, args);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    throw new AssertionError(operation + " did not fail");
  }

  /** The users of all pages, as "id", checking each page holds at most {@code pageSize}. */
  private static List<String> ids(Object pages, int pageSize) {
    List<String> ids = new ArrayList<>();
    for (List<Object> page : (Host.Pages) pages) {
      assertTrue(page.size() <= pageSize);
      page.forEach(u -> ids.add((String) ((Map<?, ?>) u).get("userId")));
    }
    return ids;
  }

  @Test
  public void connectReadsMetadataAndRefusesBadCredentialsOrClosedPort() throws Exception {
    try (Host host = host()) {
      host.testConnection();
    }
    for (Host host : List.of(host("password", "wrong"), host("serviceUrl", "http://127.0.0.1:1/odata/v2"))) {
      try (host) {
        host.testConnection();
        fail("connected");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SUCCESSFACTORS:CONNECTIVITY"));
      }
    }
  }

  @Test
  public void createGetUpdateDelete() throws Throwable {
    try (Host host = host()) {
      create(host, "EmpJob", new HashMap<>(Map.of("userId", "u1", "seqNumber", 1L, "jobTitle", "Boss")));
      create(host, "User", user("u1", "Ann", "Smith"));
      Map<String, Object> bob = user("u2", "Bob", "Jones");
      bob.put("empJob", Map.of("userId", "u1", "seqNumber", 1L));
      assertEquals("Bob", create(host, "User", bob).get("firstName"));
      HttpResponse<String> linked = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
          URI.create(server.serviceRoot() + "/User('u2')/empJob")).header("Accept", "application/json")
          .header("Authorization", "Basic YWRtaW5AQUNNRTpzZWNyZXQ=").build(), HttpResponse.BodyHandlers.ofString());
      assertTrue(linked.body(), linked.body().contains("\"jobTitle\":\"Boss\""));

      host.run("update", Map.of("entitySetName", "User", "properties", user("u1", "Anna", "Smyth")));
      assertEquals("Anna Smyth", get(host, Map.of("userId", "u1")).get("firstName") + " "
          + get(host, Map.of("userId", "u1")).get("lastName"));
      host.run("deleteEntity", Map.of("entitySetName", "User", "keyProperties", Map.of("userId", "u1")));
      assertTrue(error(host, "getEntityById", Map.of("entitySetName", "User", "keyProperties", Map.of("userId", "u1")))
          .startsWith("SUCCESSFACTORS:NOT_FOUND"));
    }
  }

  @Test
  public void updateClearsAPropertyGivenAsNull() throws Throwable {
    try (Host host = host()) {
      create(host, "User", user("u1", "Ann", "Smith"));
      Map<String, Object> cleared = user("u1", "Ann", "Smith");
      cleared.put("lastName", null);
      host.run("update", Map.of("entitySetName", "User", "properties", cleared));
      assertEquals(null, get(host, Map.of("userId", "u1")).get("lastName"));
    }
  }

  @Test
  public void queryPagesInOrderUpToTop() throws Throwable {
    try (Host host = host()) {
      String[] names = {"Eve", "Bob", "Dan", "Al", "Cy"};
      for (int i = 0; i < names.length; i++) {
        create(host, "User", user("u" + i, names[i], "Doe"));
      }
      Map<String, Object> args = new HashMap<>(Map.of("entitySetName", "User", "pageSize", 2,
                                                      "orderByValues", List.of(Map.of("field", "firstName"))));
      assertEquals(List.of("u3", "u1", "u4", "u2", "u0"), ids(host.run("query", args), 2));
      args.put("top", 3);
      assertEquals(List.of("u3", "u1", "u4"), ids(host.run("query", args), 2));
      args.put("pageSize", 0);
      assertTrue(error(host, "query", args).startsWith("SUCCESSFACTORS:INVALID_PAGE_SIZE"));
    }
  }

  private static <T extends Operator> T op(T operator, String field, java.util.function.Consumer<T> set) {
    if (field != null) {
      ((com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator) operator).setFieldName(field);
    }
    set.accept(operator);
    return operator;
  }

  private List<String> filtered(Host host, Operator filter, String expected) throws Throwable {
    List<String> ids = ids(host.run("query", Map.of("entitySetName", "User", "filter", filter)), 100);
    assertEquals(expected, server.filters().get(server.filters().size() - 1));
    ids.sort(null);
    return ids;
  }

  @Test
  public void filtersRenderAndMatch() throws Throwable {
    try (Host host = host()) {
      create(host, "User", user("u1", "Ann", "Jones"));
      create(host, "User", user("u2", "Bob", "Jones"));
      create(host, "User", user("u3", "Cy", "Smith"));
      create(host, "User", user("u4", "Dan", "Brown"));
      EqualTo jones = op(new EqualTo(), "lastName", o -> o.setComparedValue("Jones"));
      Or either = op(new Or(), null, o -> o.setOperators(List.of(
          op(new StartsWith(), "firstName", s -> s.setStartsWithValue("B")),
          op(new In(), "userId", s -> s.setValues(List.of("u3", "u4"))))));
      // And/Or join their operands without parentheses, so OData precedence reads this as (A and B) or C.
      assertEquals(List.of("u2", "u3", "u4"), filtered(host, op(new And(), null, o -> o.setOperators(List.of(jones, either))),
          "lastName eq 'Jones' and startswith(firstName,'B') or userId in 'u3','u4'"));
      Grouping grouped = op(new Grouping(), null, g -> g.setOperator(either));
      assertEquals(List.of("u1"), filtered(host, op(new Not(), null, n -> n.setNegative(grouped)),
          "not (startswith(firstName,'B') or userId in 'u3','u4')"));
      assertEquals(List.of("u1", "u4"), filtered(host, op(new Like(), "firstName", l -> l.setValue("%n")),
          "firstName like '%n'"));
      assertEquals(List.of("u3"), filtered(host, op(new QueryValue(), null, q -> q.setValue("lastName eq 'Smith'")),
          "lastName eq 'Smith'"));
      assertTrue(error(host, "query", Map.of("entitySetName", "User", "filter", op(new EqualTo(), "nickname",
          o -> o.setComparedValue("x")))).startsWith("SUCCESSFACTORS:BAD_REQUEST"));
    }
  }

  @Test
  public void aValueWithAnApostropheFilters() throws Throwable {
    try (Host host = host()) {
      create(host, "User", user("u1", "Ann", "O'Brien"));
      create(host, "User", user("u2", "Bob", "Jones"));
      assertEquals(List.of("u1"), filtered(host, op(new EqualTo(), "lastName", o -> o.setComparedValue("O'Brien")),
          "lastName eq 'O''Brien'"));
    }
  }

  @Test
  public void datesGoInAsDatesAndComeBackInTheConfiguredZone() throws Throwable {
    ZonedDateTime hired = ZonedDateTime.parse("2020-01-01T10:00:00+02:00");
    try (Host host = host("timeZone", "Asia/Tokyo")) {
      Map<String, Object> ann = user("u1", "Ann", "Smith");
      ann.put("hireDate", hired);
      create(host, "User", ann);
      assertEquals(hired.withZoneSameInstant(ZoneId.of("Asia/Tokyo")), get(host, Map.of("userId", "u1")).get("hireDate"));
    }
    try (Host host = host("timeZone", "Mars/Olympus")) {
      assertTrue(error(host, "getEntityById", Map.of("entitySetName", "User", "keyProperties", Map.of("userId", "u1")))
          .startsWith("SUCCESSFACTORS:UNKNOWN"));
    }
  }

  @Test
  public void dataSenseFollowsTheServiceMetadata() throws Throwable {
    try (Host host = host()) {
      String create = host.metadata("createEntity", Map.of("entitySetName", "User"));
      assertTrue(create, create.contains("input properties: Object{userId: String, firstName?: String, lastName?: String, "
          + "age?: Number, hireDate?: DateTime, empJob?: Object{}}"));
      assertTrue(create, create.contains("keys:\n  ") && create.contains("  User\n") && create.contains("  EmpJob\n"));
      String get = host.metadata("getEntityById", Map.of("entitySetName", "EmpJob"));
      assertTrue(get, get.contains("input keyProperties: Object{userId: String, seqNumber: Number}\n"));
      String unknown = host.metadata("getEntityById", Map.of("entitySetName", "Nope"));
      assertTrue(unknown, unknown.contains("output: SUCCESSFACTORS:UNKNOWN"));
    }
  }
}
