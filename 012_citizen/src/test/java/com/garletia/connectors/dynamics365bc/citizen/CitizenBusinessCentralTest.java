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
    server = new RestServer(0).user("admin", "key").start();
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
  public void connectPassesWithTheRightPasswordAndFailsWithAWrongOne() throws Exception {
    host("key").testConnection();
    try {
      host("wrong").testConnection();
      fail();
    } catch (Exception e) {
      assertTrue(e.getMessage(), e.getMessage().contains("401"));
    }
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
}
