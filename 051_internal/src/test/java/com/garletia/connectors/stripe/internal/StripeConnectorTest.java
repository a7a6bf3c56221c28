/*
 * Runs the connector end to end against a local RestServer. Each test starts a Host for the
 * connector class, runs operations or sources by name with argument maps, and checks either the
 * JSON they return or the error line they raise. startServer and stopServer bracket every test
 * with a fresh server and the polling-frequency system property. seed loads collections on that
 * server before a host reads them. The helpers args, json, create, ids and id turn argument lists
 * and results into maps, JSON objects and id lists, so the tests can compare ids and fields
 * directly.
 */
package com.garletia.connectors.stripe.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.stripe.internal.extension.StripeConnector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

public class StripeConnectorTest {

  /**
   * The server accepts this one credential both as the basic-auth user name, with an empty
   * password, and as the bearer token. Any other key fails authorization.
   */
  private static final String KEY = "sk_test_4eC39HqLyjWDarjtT1zdp7dc";

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // The property is set before the server and any host start, so the sources started in the
    // tests see a polling frequency of 300. stopServer clears it again.
    System.setProperty("mule.polling.frequency", "300");
    // A new server per test keeps seeded data and created objects from one test out of the next.
    // user and token register the credential for the basic and bearer checks. Hosts read baseUri
    // from this server, so they must start after it.
    server = new RestServer(0).user(KEY, "").token(KEY).stripe().start();
  }

  @After
  public void stopServer() {
    // aPollWithTheServerDownIsAConnectivityError already closes the server itself, so in that test
    // this is a second close.
    server.close();
    System.clearProperty("mule.polling.frequency");
  }

  /**
   * Starts a host whose api-key provider sends authorization as "Bearer " followed by key. Callers
   * close the host with try-with-resources.
   */
  private Host apiKey(String key) {
    return Host.start(StripeConnector.class, Map.of("baseUri", server.baseUri(), "authorization", "Bearer " + key))
        .withProvider("api-key");
  }

  /**
   * Arguments alternate key and value, so args("status", "active", "limit", 2) gives
   * {status=active, limit=2}, and args() gives an empty map. An odd count throws
   * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated key
   * keeps its last value.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /** The payload of an operation's result or a source's event, as JSON. */
  private static JsonObject json(Object result) throws Exception {
    // Unwrapping goes in a fixed order: a Result becomes its output, then a TypedValue becomes its
    // value. Finally an InputStream is read to its end as UTF-8, and anything else is cast to
    // String. getAsJsonObject throws if the text is not a JSON object.
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : (String) out;
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * content is the name of the operation parameter and form is its value, as in create(host,
   * "createV1InvoicesCitizen", "customer", id). The new object's id is returned.
   */
  private static String create(Host host, String operation, String content, String form) throws Throwable {
    return json(host.run(operation, args(content, form))).get("id").getAsString();
  }

  /**
   * The order of the data array is kept, so list tests can assert newest-first order.
   */
  private static List<String> ids(JsonObject list) {
    List<String> ids = new ArrayList<>();
    list.getAsJsonArray("data").forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsString()));
    return ids;
  }

  /**
   * Objects get ids x_1 to x_count and created values counting up from firstCreated. extra is
   * pasted inside each object, so it must be empty or start with a comma. For example, count 2,
   * firstCreated 100 and extra "" give {"coll":
   * [{"id":"x_1","created":100},{"id":"x_2","created":101}]}.
   */
  private static void seed(RestServer server, String collection, int count, long firstCreated, String extra) {
    StringBuilder items = new StringBuilder();
    for (int i = 0; i < count; i++) {
      items.append(i == 0 ? "" : ",").append("{\"id\":\"x_").append(i + 1).append("\",\"created\":").append(firstCreated + i)
          .append(extra).append("}");
    }
    server.seed("{\"" + collection + "\": [" + items + "]}");
  }

  // ---------------------------------------------------------------- job 1: connection

  @Test
  public void keyAsBasicUserOrBearerPassesTheTestAndAWrongKeyFails() throws Exception {
    // Uses the basic-auth provider with the key as user name and an empty password.
    try (Host host = Host.start(StripeConnector.class, Map.of("baseUri", server.baseUri(), "username", KEY, "password", ""))
        .withProvider("basic-auth")) {
      host.testConnection();
    }
    try (Host host = apiKey(KEY)) {
      host.testConnection();
    }
    try (Host host = apiKey("sk_test_wrong")) {
      // errorLine serves both as the asserted text and as the failure message.
      Exception e = assertThrows(Exception.class, host::testConnection);
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("STRIPE:UNAUTHORIZED"));
    }
  }

  // ---------------------------------------------------------------- job 2: create

  @Test
  public void createsReturnTheirObjectsAndAJsonBodyIsABadRequest() throws Throwable {
    try (Host host = apiKey(KEY)) {
      // The body is form text, so %40 arrives as @ in the stored email.
      JsonObject ann = json(host.run("createV1Customers", args("v1CustomersContent", "name=Ann&email=ann%40example.com")));
      assertEquals("customer", ann.get("object").getAsString());
      assertEquals("ann@example.com", ann.get("email").getAsString());
      // Two creates must give distinct ids.
      assertNotEquals(ann.get("id"), json(host.run("createV1Customers", args("v1CustomersContent", "name=Bob"))).get("id"));
      assertEquals("Desk", json(host.run("createV1Products", args("v1ProductsContent", "name=Desk"))).get("name").getAsString());
      assertEquals("refund", json(host.run("createV1Refunds", args("v1RefundsContent", "charge=ch_1&amount=500"))).get("object")
          .getAsString());
      // Citizen variants take fields as named parameters instead of a form body. Here customer is
      // the parameter name and the first customer's id is its value.
      String invoice = create(host, "createV1InvoicesCitizen", "customer", ann.get("id").getAsString());
      // Empty form content is still passed, and paying sets the invoice status to paid.
      JsonObject paid = json(host.run("createV1InvoicesPayByInvoice", args("invoice", invoice, "v1InvoicesPayContent", "")));
      assertEquals("paid", paid.get("status").getAsString());
      assertEquals("Lamp", json(host.run("createV1ProductsCitizen", args("name", "Lamp"))).get("name").getAsString());

      // A JSON body sent to a form endpoint is rejected as STRIPE:BAD_REQUEST rather than
      // converted.
      Throwable t = assertThrows(Throwable.class, () -> host.run("createV1Products", args("v1ProductsContent", "{\"name\":\"Desk\"}")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("STRIPE:BAD_REQUEST"));
    }
  }

  @Test
  public void sideCarValuesWithFormCharactersStayOneField() throws Throwable {
    try (Host host = apiKey(KEY)) {
      // If the value were spliced into form text unencoded, & and = would split it into a second
      // field named " Pepper". The assertFalse checks that no such key appears.
      JsonObject product = json(host.run("createV1ProductsCitizen", args("name", "Salt & Pepper=2")));
      assertEquals("Salt & Pepper=2", product.get("name").getAsString());
      assertFalse(product.has(" Pepper"));
    }
  }

  // ---------------------------------------------------------------- job 3: read

  @Test
  public void listsSendTheirFiltersPageThroughAllAndAnUnknownIdIsNotFound() throws Throwable {
    // Seeds four active subscriptions created one second apart. The second seed adds sub_past to
    // the same collection, newer than all of them, as the later lookup of sub_past shows.
    seed(server, "/v1/subscriptions", 4, 1700000001L, ",\"status\":\"active\"");
    server.seed("{\"/v1/subscriptions\": [{\"id\":\"sub_past\",\"created\":1700000009,\"status\":\"past_due\"}]}");
    try (Host host = apiKey(KEY)) {
      // With limit 2 the status filter drops sub_past and the list is newest first, x_4 then x_3.
      // has_more is true because x_2 and x_1 remain.
      JsonObject active = json(host.run("getV1Subscriptions", args("status", "active", "limit", 2)));
      assertEquals(List.of("x_4", "x_3"), ids(active));
      assertTrue(active.get("has_more").getAsBoolean());
      assertEquals("past_due", json(host.run("getV1SubscriptionsBySubscriptionExposedId", args("subscriptionExposedId", "sub_past")))
          .get("status").getAsString());
      // No refunds are seeded in this test, so after one create the unfiltered list holds exactly
      // one.
      create(host, "createV1Refunds", "v1RefundsContent", "charge=ch_9");
      assertEquals(1, ids(json(host.run("getV1Refunds", args()))).size());

      for (String name : new String[] {"A", "B", "C", "D", "E"}) {
        create(host, "createV1Customers", "v1CustomersContent", "name=" + name);
      }
      List<String> names = new ArrayList<>();
      // Host.Pages is iterated page by page, and each page must respect limit 2. The names are
      // sorted because only the set of customers is checked, not their order.
      for (List<Object> page : (Host.Pages) host.run("getV1Customers", args("limit", 2))) {
        assertTrue(page.size() <= 2);
        for (Object customer : page) {
          names.add(json(customer).get("name").getAsString());
        }
      }
      Collections.sort(names);
      assertEquals(List.of("A", "B", "C", "D", "E"), names);

      Throwable t = assertThrows(Throwable.class, () -> host.run("getV1CustomersByCustomer", args("customer", "cus_none")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("STRIPE:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 4: cancel

  @Test
  public void cancelLeavesTheSubscriptionCanceledAndAnUnknownOneIsNotFound() throws Throwable {
    try (Host host = apiKey(KEY)) {
      // The subscription is created active, so a later canceled status can only come from the
      // delete.
      String id = create(host, "createV1Subscriptions", "v1SubscriptionsContent", "customer=cus_1&status=active");
      host.run("deleteV1SubscriptionsBySubscriptionExposedId", args("subscriptionExposedId", id));
      assertEquals("canceled", json(host.run("getV1SubscriptionsBySubscriptionExposedId", args("subscriptionExposedId", id)))
          .get("status").getAsString());
      Throwable t = assertThrows(Throwable.class,
          () -> host.run("deleteV1SubscriptionsBySubscriptionExposedId", args("subscriptionExposedId", "sub_none")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("STRIPE:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 5: sources

  @Test
  public void newChargesComeOnceOldestFirstOverHasMorePages() throws Throwable {
    // Seeds 120 charges with created 1700001001 up to 1700001120, all after the trigger's created
    // value of 1700001000. Every one qualifies, and several has_more pages are needed.
    seed(server, "/v1/charges", 120, 1700001001L, ",\"object\":\"charge\"");
    List<String> seen = Collections.synchronizedList(new ArrayList<>());
    try (Host host = apiKey(KEY)) {
      Host.SourceRun run = host.startSource("OnNewChargeTrigger", args("created", 1700001000L), e -> seen.add(id(e)));
      assertTrue(run.await(120, 10000));
      Thread.sleep(1000); // more polls
      run.stop();
    }
    List<String> expected = new ArrayList<>();
    for (int i = 1; i <= 120; i++) {
      expected.add("x_" + i);
    }
    // Exact equality with x_1 through x_120 checks both oldest-first order and that the polls
    // after the last event delivered nothing again.
    assertEquals(expected, seen);
  }

  @Test
  public void olderTriggersGiveNewObjectsAndTheCanceledTriggerOnlyCanceledOnes() throws Throwable {
    seed(server, "/v1/customers", 3, 1700000001L, "");
    server.seed("{\"/v1/subscriptions\": [{\"id\":\"sub_on\",\"created\":1700000001,\"status\":\"active\"},"
        + "{\"id\":\"sub_off\",\"created\":1700000002,\"status\":\"canceled\"}]}");
    List<String> customers = Collections.synchronizedList(new ArrayList<>());
    List<String> canceled = Collections.synchronizedList(new ArrayList<>());
    try (Host host = apiKey(KEY)) {
      Host.SourceRun a = host.startSource("OnNewCustomerTrigger", args(), e -> customers.add(id(e)));
      // created 1600000000 lies before both subscriptions, so only the canceled status filter
      // keeps sub_on out.
      Host.SourceRun b = host.startSource("OnCanceledSubscriptionTrigger", args("status", "canceled", "created", 1600000000L),
          e -> canceled.add(id(e)));
      // Both sources run at once on one host, and each waits for its own event count.
      assertTrue(a.await(3, 5000));
      assertTrue(b.await(1, 5000));
      Thread.sleep(800);
      a.stop();
      b.stop();
    }
    // Unlike the charge trigger, the customer trigger started with no arguments yields newest
    // first: x_3, x_2, x_1.
    assertEquals(List.of("x_3", "x_2", "x_1"), customers);
    assertEquals(List.of("sub_off"), canceled);
  }

  @Test
  public void aRefundCreatedInTheSameSecondAsTheLastOneStillComes() throws Throwable {
    // re_1 is newer than the trigger's created value of 1700001000, so a poll delivers it.
    server.seed("{\"/v1/refunds\": [{\"id\":\"re_1\",\"created\":1700002000}]}");
    List<String> seen = Collections.synchronizedList(new ArrayList<>());
    try (Host host = apiKey(KEY)) {
      Host.SourceRun run = host.startSource("OnNewRefundTrigger", args("created", 1700001000L), e -> seen.add(id(e)));
      assertTrue(run.await(1, 5000));
      // re_2 shares re_1's created second, 1700002000, yet it must still arrive, and re_1 must not
      // come a second time.
      server.seed("{\"/v1/refunds\": [{\"id\":\"re_2\",\"created\":1700002000}]}");
      assertTrue(seen.toString(), run.await(2, 5000));
      Thread.sleep(800); // more polls
      run.stop();
    }
    assertEquals(List.of("re_1", "re_2"), seen);
  }

  @Test
  public void aPollWithTheServerDownIsAConnectivityError() throws Throwable {
    // The base URI is captured before closing, so the host is pointed at the closed server.
    String base = server.baseUri();
    server.close();
    try (Host host = Host.start(StripeConnector.class, Map.of("baseUri", base, "authorization", "Bearer " + KEY))
        .withProvider("api-key")) {
      Host.SourceRun run = host.startSource("OnNewChargeTrigger", args(), e -> { });
      run.await(1, 10000); // ends at the first failed poll
      // run.failure() holds the error of the failed poll. String.valueOf keeps the message
      // printable even if it is null.
      assertTrue(String.valueOf(run.failure()), host.errorLine(run.failure()).startsWith("STRIPE:CONNECTIVITY"));
      run.stop();
    }
  }

  /**
   * Wraps the checked exception from json so that id can be called inside the event lambdas, which
   * cannot throw it.
   */
  private static String id(Object event) {
    try {
      return json(event).get("id").getAsString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---------------------------------------------------------------- job 6: DataSense

  @Test
  public void createShowsItsFormInputAndCustomerOutputAndTheListItsPagedType() throws Throwable {
    try (Host host = apiKey(KEY)) {
      // metadata returns the DataSense description as text. The checks look for substrings of the
      // form input type, its media format and the customer output type.
      String create = host.metadata("createV1Customers", Map.of());
      assertTrue(create, create.contains("input v1CustomersContent: Object{name?: String, email?: String"));
      assertTrue(create, create.contains("(format application/x-www-form-urlencoded)"));
      assertTrue(create, create.contains("output: Object{id?: String, object?: String, created?: Integer"));
      String list = host.metadata("getV1Customers", Map.of());
      // The list's output is an array of the same customer object type, which is the item type of
      // its pages.
      assertTrue(list, list.contains("output: Array<Object{id?: String, object?: String, created?: Integer"));
    }
  }
}
