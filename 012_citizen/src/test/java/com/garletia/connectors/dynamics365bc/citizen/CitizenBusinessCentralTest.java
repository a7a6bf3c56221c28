/*
 * End-to-end tests that run the Business Central connector in a Host against a local REST server
 * modelling the Business Central API. A class-level keystore with a self-signed certificate for
 * the login and API host names is made the JVM trust store, so the OAuth test can reach a TLS
 * server bound under those names. Each test starts a fresh server with one company and stops it
 * afterwards. Helpers build connector params, turn results into text, capture error lines, and set
 * private fields reflectively, so sample data providers can be wired the way the runtime would
 * wire them.
 */
package com.garletia.connectors.dynamics365bc.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider.BasicAuthCitizenConnectionProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.extension.CitizenMicrosoftDynamics365ConnectorMule4Connector;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.CustomerSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedCustomerSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.PagedSalesOrderSampleDataProvider;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.sdk.api.data.sample.SampleDataException;
import restserver.BusinessCentral;
import restserver.RestServer;

public class CitizenBusinessCentralTest {

  private RestServer server;
  private BusinessCentral bc;
  private String company;

  private static final String STORE = "target/bc.p12";

  @BeforeClass
  public static void trustTheMicrosoftStandIn() throws Exception {
    // A keystore left by an earlier run is removed first, because keytool refuses to generate a
    // key pair under an alias that already exists.
    java.nio.file.Files.deleteIfExists(java.nio.file.Path.of(STORE));
    // The certificate's SAN lists both the login and the API host names, so one certificate serves
    // TLS for either name.
    Process keytool = new ProcessBuilder(java.nio.file.Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
        "-genkeypair", "-alias", "bc", "-keyalg", "RSA", "-dname", "CN=login.microsoftonline.com", "-ext",
        "SAN=dns:login.microsoftonline.com,dns:api.businesscentral.dynamics.com", "-validity", "2", "-keystore", STORE,
        "-storepass", "changeit").inheritIO().start();
    // A nonzero keytool exit would leave no store to trust, so the test stops here instead.
    assertEquals(0, keytool.waitFor());
    // These JVM-wide properties make default TLS clients trust the generated self-signed
    // certificate.
    System.setProperty("javax.net.ssl.trustStore", STORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    System.setProperty("mulehost.oauthTimeoutSeconds", "10"); // an authorization page that gives no code fails soon
  }

  @Before
  public void start() throws Exception {
    // Port 0 takes any free port; the server accepts the basic-auth user and the OAuth client used
    // below.
    server = new RestServer(0).user("admin", "key").client("app", "s3cret").start();
    bc = server.businessCentral();
    company = bc.company("CRONUS");
  }

  @After
  public void stop() {
    server.close();
  }

  private Host host(String password) {
    Map<String, Object> params = new HashMap<>();
    // The connector's base URI ends in /api/v2.0, the root that the connection builds its paths
    // from.
    params.put("baseUri", server.baseUri() + "/api/v2.0");
    params.put("username", "admin");
    params.put("password", password);
    return Host.start(CitizenMicrosoftDynamics365ConnectorMule4Connector.class, params).withProvider("basic");
  }

  /**
   * Pairs consecutive values into a map, so args("a", 1, "b", 2) gives {a=1, b=2}; an odd count
   * throws on the last key.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> a = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      a.put((String) kv[i], kv[i + 1]);
    }
    return a;
  }

  private static String text(Object result) throws Exception {
    // Accepts either an operation Result or a raw output, reads a stream fully as UTF-8, and turns
    // anything else, null included, into text with String.valueOf.
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result;
    return out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
  }

  @Test
  public void connectPassesWithTheRightPasswordAndFailsWithAWrongOne() throws Throwable {
    host("key").testConnection();
    try {
      host("wrong").testConnection();
      fail();
    } catch (Exception e) {
      // A wrong password reaches the server and the failure message carries its 401 status.
      assertTrue(e.getMessage(), e.getMessage().contains("401"));
    }
    // OAuth2 on Microsoft's own hosts (the hosts file maps them to 127.0.0.12), the tenant in place of <tenantId>
    try (RestServer microsoft = new RestServer(443).bind("127.0.0.12").tls(STORE, "changeit").client("app", "s3cret").start()) {
      // Tokens from this server are set to last 1 second, so the sleep below is enough for the
      // first token to expire.
      microsoft.tokenSeconds(1);
      String tenant = "https://login.microsoftonline.com/contoso/oauth2/v2.0/";
      Host viaToken = Host.start(CitizenMicrosoftDynamics365ConnectorMule4Connector.class, Map.of("clientId", "app",
          "clientSecret", "s3cret", "tokenUrl", tenant + "token", "authorizationUrl", tenant + "authorize",
          "baseUri", "https://api.businesscentral.dynamics.com/v2.0/contoso/production/api/v2.0")).withProvider("oauth2");
      String cronus = microsoft.businessCentral().company("CRONUS");
      // The first call succeeds with the token first obtained for the OAuth connection.
      assertTrue(text(viaToken.run("createItem", args("companyId", cronus, "displayName", "Bike"))).contains("Bike"));
      Thread.sleep(1100); // expired: the 401 has the runtime refresh the token, which the same connection then sends
      assertTrue(text(viaToken.run("createItem", args("companyId", cronus, "displayName", "Trike"))).contains("Trike"));
    }
  }

  @Test
  public void createCustomerGetsAnIdAndLeavesUnsetTextsOut() throws Throwable {
    // An apostrophe in the name and a currency code that must come back as currencyId exercise the
    // field mapping; city is never set.
    String out = text(host("key").run("createCustomer", args("companyId", company, "displayName", "O'Neil",
        "currencyCode", "eur-id")));
    assertTrue(out, out.contains("\"id\"") && out.contains("O'Neil") && out.contains("\"currencyId\":\"eur-id\""));
    // A text field that was not given must not appear in the created record at all.
    assertFalse(out, out.contains("\"city\""));
    try {
      host("key").run("createCustomer", args("companyId", "nope", "displayName", "x"));
      fail();
    } catch (Throwable t) {
      // An unknown company id surfaces as a NOT_FOUND error in the connector's own error
      // namespace.
      assertTrue(Host.errorLine(t, "CDYNAMICS365-BC"), Host.errorLine(t, "CDYNAMICS365-BC").contains("NOT_FOUND"));
    }
  }

  @Test
  public void listCustomersPagesTwentyAtATimeAndFiltersByName() throws Throwable {
    // 45 customers are more than two pages of 20 (20 + 20 + 5), so the unfiltered listing has to
    // follow paging to return all of them.
    for (int i = 0; i < 45; i++) {
      JsonObject c = new JsonObject();
      // Only index 7 gets the apostrophe name, so the filtered call must return exactly one
      // record.
      c.addProperty("displayName", i == 7 ? "O'Neil" : "Customer " + i);
      bc.add(company, "customers", c);
    }
    String all = text(host("key").run("getCustomers", args("companyId", company)));
    // Counts records by splitting on the key: 45 occurrences give 46 pieces, so the count is
    // pieces minus one.
    assertEquals(all, 45, all.split("\"displayName\"").length - 1);
    String one = text(host("key").run("getCustomers", args("companyId", company, "displayName", "O'Neil")));
    assertEquals(one, 1, one.split("\"displayName\"").length - 1);
  }
  private static JsonObject json(String text) {
    return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Same as the pattern elsewhere in these tests but with the host passed in; fail throws, so null
   * is never returned.
   */
  private static String error(Host host, String operation, Map<String, Object> args) {
    try {
      host.run(operation, args);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    fail("no error");
    return null;
  }

  @Test
  public void updateByEtagLeavesUnsetFieldsAndAStaleEtagIsRefusedThenDeleteTwiceIsNotFound() throws Throwable {
    JsonObject c = json(text(host("key").run("createCustomer", args("companyId", company, "displayName", "Zed",
        "creditLimit", 500))));
    String id = c.get("id").getAsString();
    String etag = c.get("@odata.etag").getAsString();
    // The update sends only city, with the ETag from the create, so creditLimit must stay 500.
    JsonObject u = json(text(host("key").run("updateCustomer", args("companyId", company, "entityId", id, "etag", etag,
        "city", "Bergen"))));
    assertEquals("Bergen", u.get("city").getAsString());
    assertEquals(500, u.get("creditLimit").getAsInt());
    // The first update changed the record's ETag, so sending the old one again is refused as
    // PRECONDITION_FAILED.
    assertTrue(error(host("key"), "updateCustomer", args("companyId", company, "entityId", id, "etag", etag, "city", "Oslo"))
        .contains("PRECONDITION_FAILED"));
    host("key").run("deleteCustomer", args("companyId", company, "entityId", id));
    // The first delete removed the record, so a second delete of the same id is NOT_FOUND.
    assertTrue(error(host("key"), "deleteCustomer", args("companyId", company, "entityId", id)).contains("NOT_FOUND"));
  }

  @Test
  public void updateSalesOrderInOneBatchReplacesAllLines() throws Throwable {
    // Lines are passed as a JSON string, and the city parameter lands in shipToCity on the created
    // order.
    JsonObject so = json(text(host("key").run("createSalesOrder", args("companyId", company, "customerNumber", "C1",
        "city", "Oslo", "salesPerson", "JR", "salesOrderLines", "[{\"lineObjectNumber\":\"1000\",\"quantity\":2},{\"lineObjectNumber\":\"1001\",\"quantity\":1}]"))));
    assertEquals("Oslo", so.get("shipToCity").getAsString());
    assertEquals(2, so.getAsJsonArray("salesOrderLines").size());
    // replaceAll with one new line must leave one line, not the two old lines plus the new one.
    String out = text(host("key").run("updateSalesOrder", args("companyId", company, "entityId", so.get("id").getAsString(),
        "etag", so.get("@odata.etag").getAsString(), "replaceAll", true,
        "salesOrderLines", "[{\"lineObjectNumber\":\"2000\",\"quantity\":5}]")));
    JsonObject last = null;
    // The update answer is a batch response; only its last entry is kept, and its body holds the
    // order's final lines.
    for (com.google.gson.JsonElement r : json(out).getAsJsonArray("responses")) {
      last = r.getAsJsonObject();
    }
    assertEquals(1, last.getAsJsonObject("body").getAsJsonArray("salesOrderLines").size());
  }
  @Test
  public void customerListenerGivesEachChangeAfterSinceOnceAndAgainAfterAnUpdate() throws Throwable {
    JsonObject c = new JsonObject();
    c.addProperty("displayName", "Ann");
    // The returned object is the server's stored record, so the copy below changes nothing until
    // it is added.
    JsonObject ann = bc.add(company, "customers", c);
    java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    // Set before the host starts so the listener polls at this frequency; it is cleared in finally
    // so later tests do not inherit it.
    System.setProperty("mule.polling.frequency", "300");
    Host host = host("key");
    Host.SourceRun run = host.startSource("c-on-new-or-updated-customer-listener",
        args("companyId", company, "since", "2020-01-01T00:00:00.000Z"), e -> events.add(e.toString()));
    try {
      // The first event is Ann's creation, which lies after the since date.
      assertTrue(run.await(1, 10000));
      // ann is the server's own record, which the polls read; the stand-in compares the dates as text, where
      // "...:05Z" (a whole second) sorts after "...:05.300Z": the update goes to a later second
      JsonObject update = ann.deepCopy();
      update.addProperty("city", "Oslo");
      Thread.sleep(1100);
      bc.add(company, "customers", update);
      // The update must produce a second event.
      assertTrue(run.await(2, 10000));
      // After a further wait the count must still be 2, so no change is emitted twice by later
      // polls.
      Thread.sleep(1500);
      assertEquals(2, run.count());
    } finally {
      run.close();
      System.clearProperty("mule.polling.frequency");
    }
  }
  @Test
  public void dataSenseGivesTypesValuesAndSampleDataAndNoDataForAnEmptyCompany() throws Throwable {
    JsonObject c = new JsonObject();
    c.addProperty("displayName", "Ann");
    c.addProperty("creditLimit", 10);
    bc.add(company, "customers", c);
    bc.add(company, "currencies", json("{\"code\":\"EUR\"}"));
    bc.add(company, "salesOrders", json("{\"number\":\"S1\",\"salesOrderLines\":[{\"id\":\"l1\"},{\"id\":\"l2\"}]}"));
    // Metadata must give optional typed fields for the customer and list the company and currency
    // names as offered values.
    String md = host("key").metadata("createCustomer", args("companyId", company));
    assertTrue(md, md.contains("displayName?: String") && md.contains("creditLimit?: Number") && md.contains("(CRONUS)")
        && md.contains("(EUR)"));
    assertTrue(text(sample(new CustomerSampleDataProvider(), company).getSample().getOutput()).contains("\"Ann\""));
    // The paged sales order sample is a list of typed values; the first order's lines are cut to
    // the first one, giving [l1].
    Object orders = sample(new PagedSalesOrderSampleDataProvider(), company).getSample().getOutput();
    assertEquals("[l1]", json(text(((java.util.List<TypedValue<?>>) orders).get(0).getValue())).get("salesOrderLines")
        .getAsJsonArray().asList().stream().map(l -> l.getAsJsonObject().get("id").getAsString()).toList().toString());
    try {
      // A company with no customers makes the sample provider fail with NO_DATA_AVAILABLE rather
      // than return an empty sample.
      sample(new PagedCustomerSampleDataProvider(), bc.company("EMPTY")).getSample();
      fail();
    } catch (SampleDataException e) {
      assertEquals("NO_DATA_AVAILABLE", e.getFailureCode());
    }
  }

  /** A sample data provider as the runtime gives it: connection, config and the company parameter set. */
  private <T> T sample(T provider, String companyId) throws Exception {
    // A basic-auth provider is built outside the host: inject, then fields, then initialise and
    // start, and only then connect.
    BasicAuthCitizenConnectionProvider basic = new BasicAuthCitizenConnectionProvider();
    Host host = host("key");
    host.inject(basic);
    Map.of("baseUri", server.baseUri() + "/api/v2.0", "username", "admin", "password", "key").forEach((k, v) -> set(basic, k, v));
    basic.initialise();
    basic.start();
    // Connection, config and company id are written into the provider's fields by name, as the
    // runtime would inject them.
    Map.of("connection", basic.connect(), "config", new CitizenMicrosoftDynamics365Configuration(), "companyId", companyId)
        .forEach((k, v) -> set(provider, k, v));
    return provider;
  }

  private static void set(Object target, String name, Object value) {
    // Walks up the class chain, since a field can be declared on a superclass; a missing field on
    // one class moves the search to its parent.
    for (Class<?> t = target.getClass(); t != null; t = t.getSuperclass()) {
      try {
        java.lang.reflect.Field f = t.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
        return;
      } catch (ReflectiveOperationException e) {
        // on to the superclass
      }
    }
    // No class in the hierarchy declares the field, so the name is reported.
    throw new IllegalArgumentException(name);
  }
}
