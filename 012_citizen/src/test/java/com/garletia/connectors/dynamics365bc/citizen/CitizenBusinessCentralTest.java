package com.garletia.connectors.dynamics365bc.citizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.dynamics365bc.citizen.internal.extension.CitizenMicrosoftDynamics365ConnectorMule4Connector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import restserver.BusinessCentral;
import restserver.RestServer;

public class CitizenBusinessCentralTest {

  private RestServer server;
  private BusinessCentral bc;
  private String company;

  @Before
  public void start() throws Exception {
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
    params.put("baseUri", server.baseUri() + "/api/v2.0");
    params.put("username", "admin");
    params.put("password", password);
    return Host.start(CitizenMicrosoftDynamics365ConnectorMule4Connector.class, params).withProvider("basic");
  }

  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> a = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      a.put((String) kv[i], kv[i + 1]);
    }
    return a;
  }

  private static String text(Object result) throws Exception {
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
      assertTrue(e.getMessage(), e.getMessage().contains("401"));
    }
    Map<String, Object> oauth = new HashMap<>();
    oauth.put("baseUri", server.baseUri() + "/api/v2.0");
    oauth.put("clientId", "app");
    oauth.put("clientSecret", "s3cret");
    oauth.put("tokenUrl", server.baseUri() + "/oauth/token");
    oauth.put("authorizationUrl", server.baseUri() + "/oauth/authorize");
    Host viaToken = Host.start(CitizenMicrosoftDynamics365ConnectorMule4Connector.class, oauth).withProvider("oauth2");
    assertTrue(text(viaToken.run("createItem", args("companyId", company, "displayName", "Bike"))).contains("Bike"));
  }

  @Test
  public void createCustomerGetsAnIdAndLeavesUnsetTextsOut() throws Throwable {
    String out = text(host("key").run("createCustomer", args("companyId", company, "displayName", "O'Neil")));
    assertTrue(out, out.contains("\"id\"") && out.contains("O'Neil"));
    assertFalse(out, out.contains("\"city\""));
    try {
      host("key").run("createCustomer", args("companyId", "nope", "displayName", "x"));
      fail();
    } catch (Throwable t) {
      assertTrue(Host.errorLine(t, "CDYNAMICS365-BC"), Host.errorLine(t, "CDYNAMICS365-BC").contains("NOT_FOUND"));
    }
  }

  @Test
  public void listCustomersPagesTwentyAtATimeAndFiltersByName() throws Throwable {
    for (int i = 0; i < 45; i++) {
      JsonObject c = new JsonObject();
      c.addProperty("displayName", i == 7 ? "O'Neil" : "Customer " + i);
      bc.add(company, "customers", c);
    }
    String all = text(host("key").run("getCustomers", args("companyId", company)));
    assertEquals(all, 45, all.split("\"displayName\"").length - 1);
    String one = text(host("key").run("getCustomers", args("companyId", company, "displayName", "O'Neil")));
    assertEquals(one, 1, one.split("\"displayName\"").length - 1);
  }
  private static JsonObject json(String text) {
    return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
  }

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
    JsonObject u = json(text(host("key").run("updateCustomer", args("companyId", company, "entityId", id, "etag", etag,
        "city", "Bergen"))));
    assertEquals("Bergen", u.get("city").getAsString());
    assertEquals(500, u.get("creditLimit").getAsInt());
    assertTrue(error(host("key"), "updateCustomer", args("companyId", company, "entityId", id, "etag", etag, "city", "Oslo"))
        .contains("PRECONDITION_FAILED"));
    host("key").run("deleteCustomer", args("companyId", company, "entityId", id));
    assertTrue(error(host("key"), "deleteCustomer", args("companyId", company, "entityId", id)).contains("NOT_FOUND"));
  }

  @Test
  public void updateSalesOrderInOneBatchReplacesAllLines() throws Throwable {
    JsonObject so = json(text(host("key").run("createSalesOrder", args("companyId", company, "customerNumber", "C1",
        "city", "Oslo", "salesOrderLines", "[{\"lineObjectNumber\":\"1000\",\"quantity\":2},{\"lineObjectNumber\":\"1001\",\"quantity\":1}]"))));
    assertEquals("Oslo", so.get("shipToCity").getAsString());
    assertEquals(2, so.getAsJsonArray("salesOrderLines").size());
    String out = text(host("key").run("updateSalesOrder", args("companyId", company, "entityId", so.get("id").getAsString(),
        "etag", so.get("@odata.etag").getAsString(), "replaceAll", true,
        "salesOrderLines", "[{\"lineObjectNumber\":\"2000\",\"quantity\":5}]")));
    JsonObject last = null;
    for (com.google.gson.JsonElement r : json(out).getAsJsonArray("responses")) {
      last = r.getAsJsonObject();
    }
    assertEquals(1, last.getAsJsonObject("body").getAsJsonArray("salesOrderLines").size());
  }
  @Test
  public void customerListenerGivesEachChangeAfterSinceOnceAndAgainAfterAnUpdate() throws Throwable {
    JsonObject c = new JsonObject();
    c.addProperty("displayName", "Ann");
    JsonObject ann = bc.add(company, "customers", c);
    java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    System.setProperty("mule.polling.frequency", "300");
    Host host = host("key");
    Host.SourceRun run = host.startSource("c-on-new-or-updated-customer-listener",
        args("companyId", company, "since", "2020-01-01T00:00:00.000Z"), e -> events.add(e.toString()));
    try {
      assertTrue(run.await(1, 10000));
      ann.addProperty("city", "Oslo");
      bc.add(company, "customers", ann);
      assertTrue(run.await(2, 10000));
      Thread.sleep(1500);
      assertEquals(2, run.count());
    } finally {
      run.close();
      System.clearProperty("mule.polling.frequency");
    }
  }
  @Test
  public void dataSenseGivesTheOutputTypeFromMetadataAndTheCompanies() throws Throwable {
    JsonObject c = new JsonObject();
    c.addProperty("displayName", "Ann");
    c.addProperty("creditLimit", 10);
    bc.add(company, "customers", c);
    String md = host("key").metadata("getCustomers", args("companyId", company));
    assertTrue(md, md.contains("displayName?: String") && md.contains("creditLimit?: Number") && md.contains("(CRONUS)"));
  }
}
