/*
 * Runs the Dynamics AX connector's operations end to end against one in-process AxGatewayServer
 * shared by every test. Each test starts a fresh Host through host(), and the @After hook closes
 * it. The tests cover connection checks, SOAP call context, table and static queries with paging,
 * document service create, read and faults, DataSense metadata and the DSQL-to-AX range
 * translation. The server records calls in server.calls, so a test that reads them clears them
 * first.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.microsoft.dynamics.ax.internal.extension.DynamicsAXExtension;
import com.garletia.connectors.microsoft.dynamics.ax.internal.query.translator.DynamicsAxQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXException;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.ErrorContent;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import axgateway.AxGatewayServer;
import mulehost.Host;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.dsql.DsqlParser;

public class DynamicsAxJobsTest {

  /**
   * Namespace prefix of the CustomerService actions; document() appends the action name, so read
   * gives this prefix followed by read.
   */
  private static final String SERVICE = "http://schemas.microsoft.com/dynamics/2008/01/services/CustomerService/";
  private static AxGatewayServer server;
  private Host host;

  @BeforeClass
  public static void startServer() throws Exception {
    // The user name and password given here are the ones host() logs in with; only the password
    // varies between tests.
    server = new AxGatewayServer(0, "ax", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @After
  public void stopHost() {
    if (host != null) {
      host.close();
    }
  }

  private Host host(String password, String... more) {
    // Map.of is immutable, so it is copied into a HashMap to allow the extra pairs; aosWsdlPort
    // points at the server's port, while the endpoint port stays unset.
    Map<String, Object> params = new HashMap<>(Map.of("gatewayRouterServiceAddress", server.gatewayUrl(), "username", "ax",
        "password", password, "aosServerName", "127.0.0.1", "aosWsdlPort", String.valueOf(server.port()), "disableCnCheck", false));
    // more holds key/value pairs, read two at a time, so host("secret", "company", "DAT") adds
    // company=DAT; a repeated key overrides a default.
    for (int i = 0; i < more.length; i += 2) {
      params.put(more[i], more[i + 1]);
    }
    // Stores the host in the field before returning it, so @After can close it.
    return host = Host.start(DynamicsAXExtension.class, params);
  }

  /**
   * Flattens the pages into one list in page order, so index 2 is the third row across all pages.
   */
  private static List<Object> items(Object pages) {
    List<Object> all = new ArrayList<>();
    ((Host.Pages) pages).forEach(all::addAll);
    return all;
  }

  /**
   * Sends the XML as a UTF-8 stream to the named action and reads the whole response back as a
   * string.
   */
  private String document(String action, String xml) throws Throwable {
    InputStream out = (InputStream) host.run("invokeDocumentServiceOperation", Map.of("service", "CustomerService",
        "action", SERVICE + action, "actionInput", new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    return new String(out.readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void connectionTestAsksTheLanguagesAndAWrongPasswordIsBadCredentials() throws Exception {
    // The first host is closed by hand because host() overwrites the field, and @After would close
    // only the second.
    host("secret").testConnection();
    host.close();
    try {
      host("wrong").testConnection();
      fail("a wrong password connected");
    } catch (Exception e) {
      // A rejected password has to surface as a connectivity error whose line ends with Invalid
      // Credentials.
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("MICROSOFT-DYNAMICS-AX:CONNECTIVITY:")
          && host.errorLine(e).endsWith("Invalid Credentials"));
    }
  }

  @Test
  public void callContextGoesInTheSoapHeaderWithTheRoutingAndBlankSendsNone() throws Throwable {
    // Cleared because the server and its call log are shared across tests.
    server.calls.clear();
    Map<String, Object> query = Map.of("query", "dsql:SELECT AccountNum FROM CustTable", "itemsPerPage", 0);
    host("secret", "company", "DAT", "language", "en-us").run("queryTable", query);
    host.close();
    host("secret").run("queryTable", query);
    // No aosEndpointPort is given, so ServiceUtils falls back to 8201 in the routed net.tcp
    // address.
    String routing = "custom;ax-query;net.tcp://127.0.0.1:8201/DynamicsAx/Services/QueryService | ";
    // The first run set company and language and the second set neither, so one recorded call
    // carries the context and the other none.
    assertTrue(server.calls.toString(), server.calls.contains(routing + "company=DAT language=en-us"));
    assertTrue(server.calls.toString(), server.calls.contains(routing + "no CallContext"));
  }

  @Test
  public void queryTablePagesTypedRowsAndAnUnknownTableIsUnknown() throws Throwable {
    Object pages = host("secret").run("queryTable",
        Map.of("query", "dsql:SELECT AccountNum, Name, CreditMax FROM CustTable WHERE AccountNum LIKE 'C%'", "itemsPerPage", 2));
    // Three pages of at most two rows mean five or six matching rows.
    assertEquals(3, ((Host.Pages) pages).size());
    // CreditMax comes back as the number 75.25, not as text.
    assertEquals(Map.of("AccountNum", "C3", "Name", "Cy Inc", "CreditMax", 75.25), items(pages).get(2));
    try {
      host.run("queryTable", Map.of("query", "dsql:SELECT AccountNum FROM NoSuchTable", "itemsPerPage", 2));
      fail("an unknown table was read");
    } catch (Throwable t) {
      // An unknown table maps to the runtime's generic MULE:UNKNOWN type, and the server's message
      // ends the error line.
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("MULE:UNKNOWN:")
          && host.errorLine(t).endsWith("Table 'NoSuchTable' does not exist."));
    }
  }

  @Test
  public void staticQueryFillsItsRangeAndPagesTheMatchingRows() throws Throwable {
    Object pages = host("secret").run("staticQuery",
        Map.of("staticQueryName", "CustTableByGroup", "ranges", Map.of("CustGroup", "10,30"), "itemsPerPage", 2));
    // The range 10,30 selects both groups, and three rows at two per page give two pages.
    assertEquals(2, ((Host.Pages) pages).size());
    // Rows come back in the order C1, C3, C5 across the pages.
    assertEquals("[C1, C3, C5]", items(pages).stream().map(row -> ((Map<?, ?>) row).get("AccountNum")).toList().toString());
  }

  @Test
  public void documentServiceCreatesAndReadsAndAnUnknownActionCarriesTheFault() throws Throwable {
    host("secret");
    // One create request carries two customers, so the response has to list both keys.
    String created = document("create", "<CustomerServiceCreateRequest xmlns=\"http://schemas.microsoft.com/dynamics/2008/01/services\">"
        + "<Customer><AccountNum>D1</AccountNum><Name>Fay Oy</Name></Customer>"
        + "<Customer><AccountNum>D2</AccountNum><Name>Gus BV</Name><CreditMax>450.75</CreditMax></Customer></CustomerServiceCreateRequest>");
    assertTrue(created, created.contains("<Value>D1</Value>") && created.contains("<Value>D2</Value>"));
    String read = "<CustomerServiceReadRequest xmlns=\"http://schemas.microsoft.com/dynamics/2008/01/services\"><EntityKeyList>"
        + "<EntityKey><KeyData><KeyField><Field>AccountNum</Field><Value>D2</Value></KeyField></KeyData></EntityKey></EntityKeyList>"
        + "</CustomerServiceReadRequest>";
    // Reads D2 back by its AccountNum key, which relies on the create above having run first in
    // this test.
    String customer = document("read", read);
    assertTrue(customer, customer.contains("<AccountNum>D2</AccountNum><Name>Gus BV</Name><CreditMax>450.75</CreditMax>"));
    try {
      // delete is not defined on the service, so the same request body has to fail.
      document("delete", read);
      fail("an unknown action answered");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("MICROSOFT-DYNAMICS-AX:UNKNOWN:"));
      Throwable e = t;
      // Walks the cause chain down to the connector's exception, whose error message payload is
      // the parsed ErrorContent.
      while (!(e instanceof DynamicsAXException)) {
        e = e.getCause();
      }
      ErrorContent content = (ErrorContent) ((DynamicsAXException) e).getErrorMessage().getPayload().getValue();
      assertEquals("UNKNOWN", content.getType());
      // The service's fault text ends the message and includes the full action URI.
      assertTrue(content.getMessage(), content.getMessage().endsWith("The action '" + SERVICE + "delete' is not defined on the service CustomerService."));
    }
  }

  @Test
  public void dataSenseGivesTableStaticQueryAndDocumentServiceTypes() throws Throwable {
    String table = host("secret").metadata("queryTable", Map.of("query", "CustTable"));
    // Table metadata lists each table as a key, and every field is optional, with AX types mapped
    // to String or Number.
    assertTrue(table, table.contains("entities:\n  CustTable\n  VendTable\n"));
    assertTrue(table, table.contains("entity CustTable: Object{AccountNum?: String, Name?: String, CreditMax?: Number, CustGroup?: String, Blocked?: Number}"));
    String query = host.metadata("staticQuery", Map.of("staticQueryName", "CustTableByGroup"));
    // A static query's ranges input has one optional field per range, here CustGroup.
    assertTrue(query, query.contains("input ranges: Object{CustGroup?: String}") && query.contains("keys:\n  CustTableByGroup"));
    assertTrue(query, query.contains("CreditMax?: Number") && query.contains("AccountNum?: String"));
    String document = host.metadata("invokeDocumentServiceOperation", Map.of("service", "CustomerService", "action", SERVICE + "read"));
    // In the read output Customer repeats, and AccountNum has no question mark, so it is required.
    assertTrue(document, document.contains("output: Object{Customer*: Object{AccountNum: String, Name?: String, CreditMax?: Number"));
    assertTrue(document, document.contains("input actionInput: Object{EntityKeyList: Object{EntityKey*:"));
    // Document service keys list each action URI with its short name in parentheses.
    assertTrue(document, document.contains("  CustomerService\n    " + SERVICE + "create (create)\n    " + SERVICE + "read (read)"));
  }

  @Test
  public void dsqlBecomesAxRangesAndWhatAxCannotSayIsRefused() {
    // One DSQL query that uses each supported condition: an OR on one field, >=, LIKE, <> and
    // ORDER BY DESC.
    String query = DsqlParser.getInstance().parse("dsql:SELECT AccountNum FROM CustTable WHERE (CustGroup = '10' OR CustGroup = '30') "
        + "AND CreditMax >= 100 AND Name LIKE 'A%' AND AccountNum <> 'C9' ORDER BY Name DESC").translate(new DynamicsAxQueryTranslator());
    // Expected translations: the OR of two values on one field becomes 10,30; >= 100 becomes
    // 100..; LIKE 'A%' becomes A*; <> 'C9' becomes !C9; and DESC becomes Descending.
    for (String range : List.of("<Value>10,30</Value>", "<Value>100..</Value>", "<Value>A*</Value>", "<Value>!C9</Value>",
        "<Table>CustTable</Table>", "<FieldName>AccountNum</FieldName>", "<SortOrder>Descending</SortOrder>")) {
      assertTrue(query, query.contains(range));
    }
    for (String dsql : List.of("dsql:SELECT AccountNum FROM CustTable WHERE CustGroup = '10' OR Name = 'x'",
        "dsql:SELECT AccountNum FROM CustTable LIMIT 5")) {
      try {
        // Each of these queries has to throw IllegalArgumentException, and any translated result
        // fails the test.
        DsqlParser.getInstance().parse(dsql).translate(new DynamicsAxQueryTranslator());
        fail("translated " + dsql);
      } catch (IllegalArgumentException expected) {
        // OR across fields, LIMIT and OFFSET have no AX range form
      }
    }
  }
}
