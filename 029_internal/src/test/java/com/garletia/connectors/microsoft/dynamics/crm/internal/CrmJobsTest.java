/*
 * Drives the connector's operations, sources, DataSense metadata and DSQL translation against one
 * local CrmServer, through a single shared Host that reaches it via its gateway. The server and
 * the host are started once for the class, so records from earlier tests stay on the server, and
 * tests that query select only by names or fields that only they set. run turns alternating
 * name/value arguments into an operation's parameters, and error reduces a failure to the
 * connector's error line, which assertions check by prefix.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.query.DynamicsCRMQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.crm.internal.extension.DynamicsCRMExtension;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WhoAmIResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.CreateResponse;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import crmserver.CrmServer;
import mulehost.Host;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.bulk.BulkItem;
import org.mule.runtime.api.bulk.BulkOperationResult;
import org.mule.runtime.extension.api.dsql.DsqlParser;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** The connector's jobs against the Organization Service stand-in, through the gateway (ntlm provider). */
public class CrmJobsTest {

  private static CrmServer server;
  private static Host host;

  @BeforeClass
  public static void start() throws Exception {
    System.setProperty("mule.polling.frequency", "300");
    // Passes port 0 and the same credentials that the shared host uses; the host reads the actual
    // URLs back from the server.
    server = new CrmServer(0, "admin", "secret");
    host = host("admin", "secret");
  }

  @AfterClass
  public static void stop() throws Exception {
    // The host is closed before the server it talks to.
    host.close();
    server.close();
  }

  /**
   * Points both the organization URL and the gateway address at the shared server and selects the
   * ntlm provider; tests that build extra hosts with this helper close them themselves.
   */
  private static Host host(String username, String password) {
    return Host.start(DynamicsCRMExtension.class, Map.of("username", username, "password", password,
        "organizationServiceUrl", server.organizationUrl(), "gatewayRouterServiceAddress", server.gatewayUrl())).withProvider("ntlm");
  }

  /**
   * Reads keyValues as name, value, name, value, so run("retrieve", "logicalName", "account",
   * "id", x) passes two parameters; an odd count throws ArrayIndexOutOfBoundsException, and a
   * repeated name keeps its last value.
   */
  private static Object run(String operation, Object... keyValues) throws Throwable {
    Map<String, Object> args = new HashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put((String) keyValues[i], keyValues[i + 1]);
    }
    return host.run(operation, args);
  }

  private static String error(Throwable t) {
    return host.errorLine(t);
  }

  /**
   * Flattens every record of every returned page into one list, so callers can count or index
   * records without regard to paging; singlePage is passed through as singlePageNumber.
   */
  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> query(String query, int singlePage) throws Throwable {
    List<Map<String, Object>> all = new ArrayList<>();
    ((Host.Pages) run("retrieveMultipleByQuery", "query", query, "singlePageNumber", singlePage)).forEach(p -> p.forEach(r -> all.add((Map<String, Object>) r)));
    return all;
  }

  @Test
  public void connectsThroughTheGatewayAndABlankUsernameIsInvalidCredentials() throws Throwable {
    host.testConnection();
    // try-with-resources closes the extra host even when testConnection throws; fail throws an
    // AssertionError, which is not an Exception, so the catch below does not swallow it.
    try (Host blank = host("", "secret")) {
      blank.testConnection();
      fail("a blank username connected");
    } catch (Exception e) {
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:INVALID_CREDENTIALS"));
    }
  }

  /**
   * Round-trips each attribute type through create and retrieve, updates one field, and expects a
   * deleted account to fail on retrieve.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void createsRetrievesUpdatesAndDeletesTypedAccounts() throws Throwable {
    String contact = (String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", "Lovelace")));
    List<String> ids = new ArrayList<>();
    for (String name : List.of("Contoso", "Fabrikam")) {
      // The lookup is passed under the name primarycontactid_referenceto_contact and holds the
      // contact's id as returned by create.
      ids.add((String) run("create", "logicalName", "account", "attributes", new HashMap<>(Map.of("name", name, "revenue", "1250.50",
          "industrycode", 3, "primarycontactid_referenceto_contact", contact, "lastusedincampaign", "2026-03-01T10:00:00"))));
    }
    Map<String, Object> account = (Map<String, Object>) run("retrieve", "logicalName", "account", "id", ids.get(0));
    assertEquals("Contoso", account.get("name"));
    // BigDecimal.equals also compares scale, so "1250.50" must come back with scale 2; 1250.5
    // would fail.
    assertEquals(new java.math.BigDecimal("1250.50"), account.get("revenue"));
    assertEquals(3, account.get("industrycode"));
    assertEquals(contact, account.get("primarycontactid_referenceto_contact"));
    // The local date-time sent at create is expected back as the same text with a trailing Z.
    assertEquals("2026-03-01T10:00:00Z", account.get("lastusedincampaign"));
    // Only revenue is sent, as the int 99, and the test expects it back as BigDecimal 99.
    run("update", "logicalName", "account", "id", ids.get(1), "attributes", new HashMap<>(Map.of("revenue", 99)));
    assertEquals(new java.math.BigDecimal("99"), ((Map<String, Object>) run("retrieve", "logicalName", "account", "id", ids.get(1))).get("revenue"));
    run("delete", "logicalName", "account", "id", ids.get(0));
    try {
      run("retrieve", "logicalName", "account", "id", ids.get(0));
      fail("a deleted account was retrieved");
    } catch (Throwable e) {
      // The error line must have the TRANSFORMATION type and contain the service's "Does Not
      // Exist" text.
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:TRANSFORMATION") && error(e).contains("Does Not Exist"));
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void createMultipleReportsEachItemAndATransactionKeepsNone() throws Throwable {
    // Only the middle map carries the unknown attribute nosuchfield, so the expected outcomes are
    // true, false, true in input order.
    List<Map<String, Object>> three = List.of(new HashMap<>(Map.of("name", "B1")), new HashMap<>(Map.of("name", "B2", "nosuchfield", 1)),
        new HashMap<>(Map.of("name", "B3")));
    BulkOperationResult<Map<String, Object>> result =
        (BulkOperationResult<Map<String, Object>>) run("createMultiple", "logicalName", "account", "listOfAttributes", three);
    assertEquals(List.of(true, false, true), result.getItems().stream().map(BulkItem::isSuccessful).toList());
    assertTrue(result.getItems().get(1).getMessage().contains("nosuchfield"));
    try {
      run("createMultiple", "logicalName", "account", "listOfAttributes", List.of(new HashMap<>(Map.of("name", "T1")),
          new HashMap<>(Map.of("name", "T2", "nosuchfield", 1))), "useSingleTransaction", true);
      fail("a failing transaction succeeded");
    } catch (Throwable e) {
      assertTrue(error(e), error(e).contains("none is kept"));
    }
    // T1 was the valid item of the failed transaction, so a query for its name must return no
    // rows.
    assertEquals(0, query("dsql:SELECT name FROM account WHERE name = 'T1'", -1).size());
  }

  /**
   * Each map carries its own contactid, which the test expects updateMultiple to use as that
   * item's id.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void updateMultipleTakesEachIdFromItsPrimaryKey() throws Throwable {
    String lead = (String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", "Lovelace")));
    String prof = (String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", "Hopper")));
    run("updateMultiple", "logicalName", "contact", "listOfAttributes", List.of(new HashMap<>(Map.of("contactid", lead, "jobtitle", "Lead")),
        new HashMap<>(Map.of("contactid", prof, "jobtitle", "Prof"))));
    assertEquals("Lead", ((Map<String, Object>) run("retrieve", "logicalName", "contact", "id", lead)).get("jobtitle"));
    assertEquals("Prof", ((Map<String, Object>) run("retrieve", "logicalName", "contact", "id", prof)).get("jobtitle"));
  }

  @Test
  public void queriesPageByPagingCookieOrOneSinglePage() throws Throwable {
    List<Map<String, Object>> accounts = new ArrayList<>();
    // Q%03d gives names Q000 to Q119, so sorting by name follows creation order. numberofemployees
    // runs from 1000 to 1119, and no other test sets that field, so the WHERE clause selects only
    // these 120 accounts, expected in pages of 50, 50 and 20.
    for (int i = 0; i < 120; i++) {
      accounts.add(new HashMap<>(Map.of("name", String.format("Q%03d", i), "numberofemployees", 1000 + i)));
    }
    run("createMultiple", "logicalName", "account", "listOfAttributes", accounts);
    String dsql = "dsql:SELECT accountid, name FROM account WHERE numberofemployees >= 1000 ORDER BY name";
    Host.Pages pages = (Host.Pages) run("retrieveMultipleByQuery", "query", dsql);
    assertEquals(List.of(50, 50, 20), pages.stream().map(List::size).toList());
    // Page 1 holds Q000 to Q049, so page 2 alone must start at Q050.
    List<Map<String, Object>> second = query(dsql, 2);
    assertEquals(50, second.size());
    assertEquals("Q050", second.get(0).get("name"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void associatesAndDisassociatesContactsWithAnAccount() throws Throwable {
    String account = (String) run("create", "logicalName", "account", "attributes", new HashMap<>(Map.of("name", "Parent")));
    List<String> contacts = new ArrayList<>();
    for (String name : List.of("Hopper", "Turing")) {
      contacts.add((String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", name))));
    }
    run("associate", "logicalName", "account", "id", account, "relationshipEntityRoleIsReferenced", true,
        "relationshipSchemaName", "contact_customer_accounts", "relatedEntitiesIds", contacts);
    for (String c : contacts) {
      assertEquals(account, ((Map<String, Object>) run("retrieve", "logicalName", "contact", "id", c)).get("parentcustomerid_referenceto_account"));
    }
    run("disassociate", "logicalName", "account", "id", account, "relationshipEntityRoleIsReferenced", true,
        "relationshipSchemaName", "contact_customer_accounts", "relatedEntitiesIds", contacts.subList(0, 1));
    // After disassociate, the first contact's record must lack the lookup key entirely rather than
    // hold null.
    assertFalse(((Map<String, Object>) run("retrieve", "logicalName", "contact", "id", contacts.get(0))).containsKey("parentcustomerid_referenceto_account"));
  }

  /**
   * WhoAmI returns a typed response, SetState is built from nested maps, and an unknown request
   * name must fail as UNKNOWN.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void executesRequestsByName() throws Throwable {
    WhoAmIResponse me = (WhoAmIResponse) run("execute", "requestName", "WhoAmI", "requestParameters", new HashMap<>());
    assertEquals("11111111-2222-3333-4444-555555555555", me.getUserId().getValue());
    String account = (String) run("create", "logicalName", "account", "attributes", new HashMap<>(Map.of("name", "Dormant")));
    // Each complex parameter is a map shaped like the request's fields: entityMoniker holds a
    // logicalName and an id map with a value, and state and status each hold a value; the
    // retrieved statecode must then equal the state value sent, 1.
    run("execute", "requestName", "SetState", "requestParameters", Map.of("entityMoniker", Map.of("logicalName", "account",
        "id", Map.of("value", account)), "state", Map.of("value", 1), "status", Map.of("value", 2)));
    assertEquals(1, ((Map<String, Object>) run("retrieve", "logicalName", "account", "id", account)).get("statecode"));
    try {
      run("execute", "requestName", "NoSuchThing", "requestParameters", new HashMap<>());
      fail("an unknown request ran");
    } catch (Throwable e) {
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:UNKNOWN"));
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void executingCreateReturnsTheNewId() throws Throwable {
    // The target's attributes go in as a list of key/value maps under
    // keyValuePairOfstringanyTypes, and the typed CreateResponse supplies the id for the retrieve
    // that follows.
    CreateResponse created = (CreateResponse) run("execute", "requestName", "Create", "requestParameters", Map.of("target",
        Map.of("logicalName", "account", "attributes", Map.of("keyValuePairOfstringanyTypes", List.of(Map.of("key", "name", "value", "Executed"))))));
    assertEquals("Executed", ((Map<String, Object>) run("retrieve", "logicalName", "account", "id", created.getId().getValue())).get("name"));
  }

  /**
   * Starts the new-object, modified-object and deleted-object sources, each on its own host, and
   * checks that each reports every matching change exactly once and in order.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void sourcesPrintNewModifiedAndDeletedAccountsOnceEach() throws Throwable {
    // Moves the server clock to the instant the sources later receive as since, before this test
    // creates any account.
    server.service.setClock(Instant.parse("2031-01-01T00:00:00Z"));
    String first = (String) run("create", "logicalName", "account", "attributes", new HashMap<>(Map.of("name", "N1")));
    Map<String, List<String>> seen = new HashMap<>();
    List<Host.SourceRun> runs = new ArrayList<>();
    List<Host> hosts = new ArrayList<>();
    for (String source : List.of("new-object", "modified-object", "deleted-object")) {
      List<String> events = new ArrayList<>();
      seen.put(source, events);
      hosts.add(host("admin", "secret"));
      // Records the output's name, or objectid_referenceto_account when name is null, which is the
      // value the deleted-object assertion expects.
      runs.add(hosts.get(hosts.size() - 1).startSource(source, Map.of("fieldType", "account", "since", "2031-01-01T00:00:00Z"),
          e -> events.add(String.valueOf(((Map<String, Object>) ((Result<?, ?>) e).getOutput()).get("name") != null
              ? ((Map<String, Object>) ((Result<?, ?>) e).getOutput()).get("name")
              : ((Map<String, Object>) ((Result<?, ?>) e).getOutput()).get("objectid_referenceto_account")))));
    }
    // Each await is given the number of events expected so far for that source and a 20000 ms
    // limit; new-object goes from 1 to 2 as N1 and N2 appear, and the rename of N1 to N1b makes
    // modified-object's third.
    assertTrue(runs.get(0).await(1, 20000));
    String second = (String) run("create", "logicalName", "account", "attributes", new HashMap<>(Map.of("name", "N2")));
    assertTrue(runs.get(0).await(2, 20000) && runs.get(1).await(2, 20000));
    run("update", "logicalName", "account", "id", first, "attributes", new HashMap<>(Map.of("name", "N1b")));
    assertTrue(runs.get(1).await(3, 20000));
    run("delete", "logicalName", "account", "id", second);
    assertTrue(runs.get(2).await(1, 20000));
    // The extra wait gives any repeated event time to arrive before the sources stop, so the
    // exact-list assertions below catch duplicates.
    Thread.sleep(1500);
    runs.forEach(Host.SourceRun::stop);
    hosts.forEach(Host::close);
    // new-object sees only the two creations, modified-object also sees the rename, and
    // deleted-object sees only the id of the deleted second account.
    assertEquals(List.of("N1", "N2"), seen.get("new-object"));
    assertEquals(List.of("N1", "N2", "N1b"), seen.get("modified-object"));
    assertEquals(List.of(second), seen.get("deleted-object"));
  }

  /**
   * Runs the deleted-object source while both the JDK and the Joda default time zones are set to a
   * zone other than UTC, and expects two deletions reported in deletion order.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void deletedObjectReadsItsWatermarkAsUtcOutsideUtc() throws Throwable {
    // Both defaults are JVM-wide, so they are saved here and restored in the finally block for the
    // tests that run afterwards.
    TimeZone zone = TimeZone.getDefault();
    DateTimeZone jodaZone = DateTimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
    server.service.setClock(Instant.parse("2030-01-01T00:00:00Z"));
    List<String> deleted = new ArrayList<>();
    try (Host watcher = host("admin", "secret")) {
      // The first deletion happens through the shared host before the watcher's source starts, so
      // the source must report it from since and not as a live change.
      String first = (String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", "D1")));
      String second = (String) run("create", "logicalName", "contact", "attributes", new HashMap<>(Map.of("lastname", "D2")));
      run("delete", "logicalName", "contact", "id", first);
      Host.SourceRun source = watcher.startSource("deleted-object", Map.of("fieldType", "contact", "since", "2030-01-01T00:00:00Z"),
          e -> deleted.add(String.valueOf(((Map<String, Object>) ((Result<?, ?>) e).getOutput()).get("objectid_referenceto_contact"))));
      assertTrue(source.await(1, 20000));
      run("delete", "logicalName", "contact", "id", second);
      assertTrue(deleted.toString(), source.await(2, 20000));
      source.stop();
      assertEquals(List.of(first, second), deleted);
    } finally {
      TimeZone.setDefault(zone);
      DateTimeZone.setDefault(jodaZone);
    }
  }

  @Test
  public void dataSenseListsEntityAndRequestKeysAndTypes() throws Throwable {
    String create = host.metadata("create", Map.of("logicalName", "account"));
    // Optional fields are marked with ?, so the checks expect revenue as Number, the date as
    // DateTime, the lookup as String, and contact on its own indented line.
    assertTrue(create, create.contains("revenue?: Number") && create.contains("lastusedincampaign?: DateTime")
        && create.contains("primarycontactid_referenceto_contact?: String") && create.contains("\n  contact\n"));
    // For WhoAmI, userId must be an object with an optional string value, and SetState must appear
    // among the listed request names.
    String execute = host.metadata("execute", Map.of("requestName", "WhoAmI"));
    assertTrue(execute, execute.contains("userId?: Object{value?: String}") && execute.contains("\n  SetState\n"));
  }

  // ---------------------------------------------------------------- faults the jobs rest on

  @Test
  public void theGatewayRefusesAWrongPasswordAndAnUnknownRoute() throws Exception {
    try (Host wrong = host("admin", "wrong")) {
      wrong.testConnection();
      fail("a wrong password connected");
    } catch (Exception e) {
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:CONNECTIVITY"));
    }
    // Built inline rather than through host(...) so that only the organization URL gets the
    // trailing slash while the gateway address stays the same.
    try (Host unrouted = Host.start(DynamicsCRMExtension.class, Map.of("username", "admin", "password", "secret",
        "organizationServiceUrl", server.organizationUrl() + "/", "gatewayRouterServiceAddress", server.gatewayUrl())).withProvider("ntlm")) {
      unrouted.testConnection();
      fail("an unknown route connected");
    } catch (Exception e) {
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:CONNECTIVITY"));
    }
  }

  /**
   * An empty ids list for deleteMultiple must fail with the VALIDATION type, not a wrapped one.
   */
  @Test
  public void bulkValidationErrorsKeepTheirType() throws Throwable {
    try {
      run("deleteMultiple", "logicalName", "account", "ids", List.of());
      fail("an empty delete ran");
    } catch (Throwable e) {
      assertTrue(error(e), error(e).startsWith("MICROSOFT-DYNAMICS-CRM:VALIDATION"));
    }
  }

  @Test
  public void translatesDsqlConditionsOrderAndLimitToFetchXml() {
    DynamicsCRMQueryTranslator translator = new DynamicsCRMQueryTranslator();
    String fetch = DsqlParser.getInstance()
        .parse("dsql:SELECT name FROM account WHERE (name = 'A&B' OR revenue > 10) AND statecode <> 1 ORDER BY name DESC LIMIT 5")
        .translate(translator);
    // LIMIT 5 becomes count="5"; the AND becomes an outer and-filter that holds an or-filter for
    // the parenthesised pair; =, > and <> become eq, gt and ne; the & in 'A&B' is escaped as
    // &amp;; and ORDER BY name DESC becomes an order element with descending="true".
    assertEquals("<fetch mapping=\"logical\" count=\"5\"><entity name=\"account\"><attribute name=\"name\"/><filter type=\"and\">"
        + "<filter type=\"or\"><condition attribute=\"name\" operator=\"eq\" value=\"A&amp;B\"/>"
        + "<condition attribute=\"revenue\" operator=\"gt\" value=\"10\"/></filter>"
        + "<condition attribute=\"statecode\" operator=\"ne\" value=\"1\"/></filter>"
        + "<order attribute=\"name\" descending=\"true\"/></entity></fetch>", fetch);
  }
}
