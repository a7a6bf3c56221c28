/*
 * Runs the connector end to end inside a Host against an IntacctServer that serves TLS on port
 * 443. The tests cover login, create, update, delete, paged queries, attachments, polling sources,
 * DataSense metadata and the mocked provider. A class-level setup generates a key pair into a
 * PKCS12 store and makes that store the JVM trust store. Each test then starts its own server from
 * the store, and the After hook closes it. Operations are invoked by name with argument maps, and
 * text unwraps their results into strings for comparison.
 */
package com.garletia.connectors.sageintacct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.extension.SageIntacctConnector;
import com.garletia.connectors.sageintacct.internal.sampledata.SampleDataService;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import intacctserver.IntacctServer;
import mulehost.Host;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class SageIntacctConnectorTest {

  /**
   * Protects both the generated store and its key. It must equal the -storepass given to keytool,
   * or loading the store fails.
   */
  private static final char[] STORE_PASSWORD = "changeit".toCharArray();
  /**
   * Written once by the class setup and read by startServer as the server's key store.
   */
  private static final Path STORE = Path.of("target/intacct.p12");

  /**
   * Set by startServer for each test and closed after it. It stays null in the mocked provider
   * test, which starts no server.
   */
  private IntacctServer server;

  /**
   * Runs once. It creates a self-signed RSA key whose subject and SAN name the API host, then
   * points the JVM trust store at it. The connector's TLS calls then accept the server's
   * certificate.
   */
  @BeforeClass
  public static void trustTheIntacctStandIn() throws Exception {
    // keytool -genkeypair fails when the alias already exists, so a store left by an earlier run
    // is removed first.
    Files.deleteIfExists(STORE);
    // Uses the keytool of the running JDK, and inheritIO sends its output to the build log. The
    // certificate is valid for two days.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "intacct", "-keyalg", "RSA", "-dname", "CN=api.intacct.com", "-ext", "SAN=dns:api.intacct.com",
        "-validity", "2", "-keystore", STORE.toString(), "-storepass", "changeit").inheritIO().start();
    // A nonzero exit means there is no usable store, so the whole class fails here.
    assertEquals(0, keytool.waitFor());
    // These are system properties, so they affect default SSL contexts created from now on
    // anywhere in this JVM.
    System.setProperty("javax.net.ssl.trustStore", STORE.toString());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  /**
   * sessionMinutes sets how long a server session lasts, which the renewal test keeps short.
   */
  private void startServer(long sessionMinutes) throws Exception {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(STORE)) {
      keys.load(in, STORE_PASSWORD);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, STORE_PASSWORD);
    SSLContext tls = SSLContext.getInstance("TLS");
    // Only key managers are given, so the server presents the generated key. The null trust
    // managers and random source take the defaults.
    tls.init(kmf.getKeyManagers(), null, null);
    // These credentials must equal the ones host() passes, or every login is refused. The server
    // binds to the address the API host name resolves to.
    server = new IntacctServer("garletia", "s3nder", "ACME", "admin", "us3r").sessionMinutes(sessionMinutes)
        .start(new InetSocketAddress(InetAddress.getByName("api.intacct.com"), 443), tls);
  }

  @After
  public void stopServer() {
    // Guards against tests that never started a server or failed before doing so.
    if (server != null) {
      server.close();
    }
  }

  /**
   * Builds a Host for the connector with the basic-auth provider and the credentials the server
   * expects. keyValues are name and value pairs that replace or add parameters; for example,
   * host("userPassword", "nope") changes only the user password.
   */
  private static Host host(String... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("senderId", "garletia");
    params.put("senderPassword", "s3nder");
    params.put("companyId", "ACME");
    params.put("userId", "admin");
    params.put("userPassword", "us3r");
    // Steps by two through the pairs, so it expects an even number of arguments.
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put(keyValues[i], keyValues[i + 1]);
    }
    return Host.start(SageIntacctConnector.class, params).withProvider("basic-auth");
  }

  // ---------------------------------------------------------------- job 1: connect

  /** Login and connection test pass; a session within 10 minutes of its timeout is renewed before the next request. */
  @Test
  public void loginAndConnectionTestPassAndASessionNearItsTimeoutIsRenewed() throws Exception {
    // A 5-minute session already lies within the 10-minute renewal window. The connection test
    // therefore triggers a second login, so the count is 2.
    startServer(5);
    try (Host host = host()) {
      host.testConnection();
      assertEquals(2, server.logins());
    }
  }

  @Test
  public void aWrongPasswordIsAConnectivityError() throws Exception {
    startServer(60);
    for (String[] wrong : new String[][] {{"userPassword", "nope"}, {"senderPassword", "nope"}}) {
      // Each wrong credential gets a fresh Host, so the two attempts share no session.
      try (Host host = host(wrong)) {
        host.testConnection();
        fail("connected with a wrong " + wrong[0]);
      } catch (Exception e) {
        // errorLine picks the error text in the SAGE-INTACCT namespace, which must carry the
        // CONNECTIVITY type.
        assertTrue(Host.errorLine(e, "SAGE-INTACCT"), Host.errorLine(e, "SAGE-INTACCT").startsWith("SAGE-INTACCT:CONNECTIVITY"));
      }
    }
    // Neither rejected attempt counts as a login on the server.
    assertEquals(0, server.logins());
  }

  // ---------------------------------------------------------------- job 2: create and update

  @Test
  public void twoCustomersAreStoredAndComeBackAsJsonAndADuplicateIdIsABadRequest() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      Map<String, Object> args = new HashMap<>();
      // Each row holds the id, the name and the record number the server should assign: 1 for the
      // first store, then 2.
      for (String[] customer : new String[][] {{"C-1", "Acme", "1"}, {"C-2", "Globex", "2"}}) {
        args.put("parameters", "{\"CUSTOMERID\": \"" + customer[0] + "\", \"NAME\": \"" + customer[1] + "\"}");
        assertEquals("{\"RECORDNO\":\"" + customer[2] + "\",\"CUSTOMERID\":\"" + customer[0] + "\"}",
            text(host.run("createCustomer", args)).replaceAll("\\s", ""));
        assertEquals(customer[1], server.record("CUSTOMER", customer[0]).get("NAME"));
      }
      // args still hold C-2, so this call repeats an id that is already stored.
      try {
        host.run("createCustomer", args);
        fail("a duplicate customer id was stored");
      } catch (Exception e) {
        // The error line starts with the namespace and error type, followed by the server's error
        // code.
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SAGE-INTACCT:BAD_REQUEST: BL01001973"));
      }
    }
  }

  // ---------------------------------------------------------------- job 3: delete

  @Test
  public void aStoredCustomerIsDeletedOnceAndAnUnknownOneIsABadRequest() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      Map<String, Object> args = new HashMap<>();
      args.put("parameters", "{\"CUSTOMERID\": \"C-9\", \"NAME\": \"Initech\"}");
      host.run("createCustomer", args);
      // The same map keeps its parameters and gains customerId, which deleteCustomer reads.
      args.put("customerId", "C-9");
      host.run("deleteCustomer", args);
      assertEquals(null, server.record("CUSTOMER", "C-9"));
      try {
        // The record is already gone, so this second delete must fail.
        host.run("deleteCustomer", args);
        fail("an unknown customer was deleted");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SAGE-INTACCT:BAD_REQUEST"));
      }
    }
  }

  /** A two-line order is stored with its lines and its key comes back as JSON. */
  @Test
  public void aTwoLineOrderIsStoredWithItsLines() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      // The returned DOCID is compared without a space, while the server record below is looked up
      // with one; both are asserted exactly as written.
      assertEquals("{\"RECORDNO\":\"1\",\"DOCID\":\"SalesOrder-1\"}", text(host.run("createOrder", order())).replaceAll("\\s", ""));
      assertEquals("C-1", server.record("SODOCUMENT", "Sales Order-1").get("CUSTOMERID"));
      // Lines are listed in the order they were stored, so the item ids read I-1 then I-2.
      assertEquals("[I-1, I-2]", server.records("SODOCUMENTENTRY").stream().map(l -> l.get("ITEMID")).collect(Collectors.toList()).toString());
    }
  }

  /**
   * Builds a Sales Order for C-1 whose two entries sit under SODOCUMENTENTRIES.sodocumententry,
   * with quantities 2 and 1.
   */
  private static Map<String, Object> order() {
    Map<String, Object> args = new HashMap<>();
    args.put("type", "Sales Order");
    args.put("parameters", "{\"CUSTOMERID\": \"C-1\", \"SODOCUMENTENTRIES\": {\"sodocumententry\": [{\"ITEMID\": \"I-1\", \"QUANTITY\": \"2\"},"
        + " {\"ITEMID\": \"I-2\", \"QUANTITY\": \"1\"}]}}");
    return args;
  }

  /** deleteLineItem removes one line, deleteOrder the order; deleting it again is a BAD_REQUEST. */
  @Test
  public void aLineItemThenItsOrderAreDeletedAndAnUnknownOrderIsABadRequest() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      host.run("createOrder", order());
      // Removes the second of the order's two lines, leaving one line behind.
      host.run("deleteLineItem", Map.of("lineItemId", "2"));
      assertEquals(1, server.records("SODOCUMENTENTRY").size());
      host.run("deleteOrder", Map.of("orderId", "Sales Order-1"));
      // Deleting the order also removes its remaining line, so both tables sum to zero.
      assertEquals(0, server.records("SODOCUMENT").size() + server.records("SODOCUMENTENTRY").size());
      try {
        host.run("deleteOrder", Map.of("orderId", "Sales Order-1"));
        fail("an unknown order was deleted");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SAGE-INTACCT:BAD_REQUEST"));
      }
    }
  }

  // ---------------------------------------------------------------- job 4: query

  /** getCustomers with a name filter over 13 customers gives the 12 matches, 5 by readByQuery and the rest 5 at a time by readMore. */
  @Test
  public void getCustomersGivesEveryMatchFiveAtATime() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      // Customer 7 is named Globex, so 12 of the 13 customers match Acme.
      for (int i = 1; i <= 13; i++) {
        host.run("createCustomer", Map.of("parameters", "{\"CUSTOMERID\": \"C-" + i + "\", \"NAME\": \"" + (i == 7 ? "Globex" : "Acme") + "\"}"));
      }
      Host.Pages pages = (Host.Pages) host.run("getCustomers", Map.of("customerName", "Acme"));
      // The 12 matches come in pages of 5: 5, 5, then 2.
      assertEquals("[5, 5, 2]", pages.stream().map(List::size).collect(Collectors.toList()).toString());
      // With C-7 skipped, the pages hold C-1 to C-5, then C-6 and C-8 to C-11, then C-12 and C-13.
      // That puts C-13 at index 1 of page 2.
      assertTrue(String.valueOf(pages.get(2).get(1)), text(pages.get(2).get(1)).contains("\"CUSTOMERID\": \"C-13\""));
    }
  }

  /** getOrders with a customer ID gives that customer's orders only. */
  @Test
  public void getOrdersByCustomerGivesThatCustomersOrders() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      // Creates two orders for ZK-7 and one for ZK-8, and the filter must drop the ZK-8 order.
      for (String customer : new String[] {"ZK-7", "ZK-7", "ZK-8"}) {
        host.run("createOrder", Map.of("type", "Sales Order", "parameters", "{\"CUSTOMERID\": \"" + customer + "\"}"));
      }
      Host.Pages pages = (Host.Pages) host.run("getOrders", Map.of("customerId", "ZK-7"));
      assertEquals(2, pages.stream().mapToInt(List::size).sum());
      // Both matches fit in one page of five, so checking the first page covers every returned
      // order.
      for (Object order : pages.get(0)) {
        // Returned orders name their customer in CUSTVENDID, not in the CUSTOMERID used to create
        // them.
        assertTrue(text(order), text(order).contains("\"CUSTVENDID\": \"ZK-7\""));
      }
    }
  }

  // ---------------------------------------------------------------- job 5: attachments

  /** A folder and two attachments are created and listed, and one attachment is updated. */
  @Test
  public void attachmentsAreCreatedListedAndUpdated() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      // The folder must exist before attachments name it in supdocfoldername.
      host.run("createAttachmentFolder", Map.of("parameters", "{\"supdocfoldername\": \"Invoices\"}"));
      for (String id : new String[] {"A-1", "A-2"}) {
        // Creating an attachment returns only its key, which is the given supdocid.
        assertEquals("{\"key\":\"" + id + "\"}", text(host.run("createAttachment", Map.of("attachment", attachment(id, "scan")))).replaceAll("\\s", ""));
      }
      // The update is matched by supdocid A-2 and renames it to signed.
      host.run("updateAttachment", Map.of("attachment", attachment("A-2", "signed")));
      Host.Pages listed = (Host.Pages) host.run("getAttachments", Map.of("folderName", "Invoices"));
      // Both attachments are on the first page, with A-2 second under its new name.
      assertEquals(2, listed.get(0).size());
      assertTrue(text(listed.get(0).get(1)), text(listed.get(0).get(1)).contains("\"supdocname\": \"signed\""));
      assertEquals(1, ((Host.Pages) host.run("getAttachmentFolders", Map.of())).get(0).size());
    }
  }

  /**
   * Returns the JSON of one attachment with the given id and name, in folder Invoices, carrying
   * one small txt file.
   */
  private static String attachment(String id, String name) {
    return "{\"supdocid\": \"" + id + "\", \"supdocname\": \"" + name + "\", \"supdocfoldername\": \"Invoices\", \"attachments\": {\"attachment\":"
        + " {\"attachmentname\": \"scan\", \"attachmenttype\": \"txt\", \"attachmentdata\": \"aGk=\"}}}";
  }

  // ---------------------------------------------------------------- job 6: sources

  /** Each trigger gives each record made after its start once; the NewOrUpdated ones give a changed record again. */
  @Test
  public void eachTriggerGivesEachNewRecordOnceAndTheNewOrUpdatedOnesAChangedOneAgain() throws Throwable {
    startServer(60);
    // Sets a short polling frequency for the sources. The finally block clears it so it does not
    // leak into other tests.
    System.setProperty("mule.polling.frequency", "300");
    try (Host host = host()) {
      // Uses a concurrent map and synchronized lists because source callbacks add events on other
      // threads while the test reads them.
      Map<String, List<String>> events = new java.util.concurrent.ConcurrentHashMap<>();
      List<Host.SourceRun> runs = new java.util.ArrayList<>();
      for (String source : new String[] {"NewCustomerTrigger", "NewOrUpdatedCustomerTrigger", "NewProductTrigger", "NewOrUpdatedProductTrigger",
          "NewOrderTrigger", "NewOrUpdatedOrderTrigger"}) {
        List<String> seen = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        events.put(source, seen);
        // Order sources need the transaction definition type, and the others take no parameters.
        // Each event is turned into text as soon as it arrives.
        runs.add(host.startSource(source, source.contains("Order") ? Map.of("type", "Sales Order") : Map.of(), e -> seen.add(uncheckedText(e))));
      }
      // Lets every source start and poll before any record exists, so each record made below
      // counts as new for all of them.
      Thread.sleep(1100);
      host.run("createCustomer", Map.of("parameters", "{\"CUSTOMERID\": \"C-1\", \"NAME\": \"Acme\"}"));
      host.run("createProduct", Map.of("parameters", "{\"ITEMID\": \"I-1\", \"NAME\": \"Bolt\", \"ITEMTYPE\": \"Inventory\"}"));
      host.run("createOrder", order());
      for (Host.SourceRun run : runs) {
        // await takes a count and a timeout in milliseconds; here each source must deliver one
        // event within 30 seconds.
        assertTrue(run.await(1, 30000)); // the NewOrUpdated ones see each record before it changes
      }
      // Pauses so the sources have taken the new records before those records change.
      Thread.sleep(1100);
      host.run("updateCustomer", Map.of("parameters", "{\"CUSTOMERID\": \"C-1\", \"NAME\": \"Acme Ltd\"}"));
      host.run("updateProduct", Map.of("parameters", "{\"ITEMID\": \"I-1\", \"NAME\": \"Big bolt\"}"));
      host.run("updateOrder", Map.of("type", "Sales Order", "parameters", "{\"DOCID\": \"Sales Order-3\", \"MESSAGE\": \"rush\"}"));
      for (Host.SourceRun run : runs) {
        // The return value is not checked here; the exact counts are asserted after every source
        // has closed.
        run.await(run.source().getClass().getSimpleName().startsWith("NewOrUpdated") ? 2 : 1, 30000);
      }
      // A further pause lets any extra event arrive, so the counts below would catch a duplicate.
      Thread.sleep(700);
      runs.forEach(Host.SourceRun::close);
      // New triggers must give exactly one event, and NewOrUpdated ones exactly two: the creation
      // and the change.
      events.forEach((source, seen) -> assertEquals(source + ": " + seen, source.startsWith("NewOrUpdated") ? 2 : 1, seen.size()));
      // The second event of the customer trigger carries the updated name.
      assertTrue(events.get("NewOrUpdatedCustomerTrigger").get(1), events.get("NewOrUpdatedCustomerTrigger").get(1).contains("Acme Ltd"));
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
  }

  /** A trigger given a start time gives the records made since then, also those made before it started. */
  @Test
  public void aTriggerWithAStartTimeGivesTheRecordsMadeSinceThen() throws Throwable {
    startServer(60);
    System.setProperty("mule.polling.frequency", "300");
    try (Host host = host()) {
      host.run("createCustomer", Map.of("parameters", "{\"CUSTOMERID\": \"C-1\", \"NAME\": \"Acme\"}"));
      List<String> seen = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
      // The start time lies before the customer was created. The trigger therefore delivers that
      // customer even though it was stored before the source started.
      Host.SourceRun run = host.startSource("NewCustomerTrigger", Map.of("startTime", "2020-01-01T00:30:00Z"), e -> seen.add(uncheckedText(e)));
      assertTrue(run.await(1, 30000));
      run.close();
      assertTrue(String.valueOf(seen), seen.get(0).contains("\"CUSTOMERID\": \"C-1\""));
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
  }

  // ---------------------------------------------------------------- job 7: DataSense

  /** The customer input type has lookup's custom fields, order types are the active transaction definitions, price list keys
   * their enum, and a customer's sample data is read from a stored one. */
  @Test
  public void dataSenseHasTheCustomFieldsOrderTypesAndPriceListKeys() throws Throwable {
    startServer(60);
    // Adds a custom text field REGION to CUSTOMER and two transaction definitions, which become
    // the order keys.
    server.customField("CUSTOMER", "REGION", "TEXT").transactionDefinition("Sales Order").transactionDefinition("Sales Quote");
    try (Host host = host()) {
      String customer = host.metadata("createCustomer", Map.of());
      // NAME is required, while the custom REGION is marked optional by the question mark in
      // host.metadata's listing.
      assertTrue(customer, customer.contains("NAME: String") && customer.contains("REGION?: String"));
      String order = host.metadata("createOrder", Map.of());
      // The order keys are the active transaction definitions, listed in this order.
      assertTrue(order, order.contains("keys:\n  Sales Order\n  Sales Quote"));
      assertTrue(host.metadata("createPriceList", Map.of()).contains("keys:\n  ORDER_ENTRY"));
      host.run("createCustomer", Map.of("parameters", "{\"CUSTOMERID\": \"C-1\", \"NAME\": \"Acme\"}"));
      // Uses the connection returned by testConnection to read one customer limited to RECORDNO
      // and CUSTOMERID.
      Object sample = new SampleDataService((SageIntacctConnection) host.testConnection(), "customer", null, List.of("RECORDNO", "CUSTOMERID"), false)
          .getSample().getOutput();
      assertEquals("{\"RECORDNO\":\"3\",\"CUSTOMERID\":\"C-1\"}", text(sample).replaceAll("\\s", ""));
    }
  }

  // ---------------------------------------------------------------- job 8: mocked provider

  @Test
  public void createCustomerOnTheMockedProviderAnswersFromTheShippedXml() throws Throwable {
    // No server is started here; the mocked provider gets no credentials and answers from its
    // shipped XML.
    try (Host host = Host.start(SageIntacctConnector.class, new HashMap<>()).withProvider("mocked")) {
      Map<String, Object> args = new HashMap<>();
      args.put("parameters", "{\"CUSTOMERID\": \"C-0001\", \"NAME\": \"Acme\"}");
      String json = text(host.run("createCustomer", args));
      assertEquals("{\"RECORDNO\":\"10\",\"CUSTOMERID\":\"C-0001\"}", json.replaceAll("\\s", ""));
      args.put("customerId", "C-0001");
      try {
        host.run("deleteCustomer", args);
        // deleteCustomer has no mapping in the mocked provider, so the call must fail with that
        // message.
        fail("deleteCustomer has no mock");
      } catch (Exception e) {
        assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("No mapping found for function"));
      }
    }
  }

  /**
   * Wraps text for lambdas, such as the source callbacks, that cannot throw checked exceptions.
   */
  private static String uncheckedText(Object out) {
    try {
      return text(out);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Unwraps in layers: a Result gives its output, and a TypedValue gives its value. A stream is
   * then read fully as UTF-8, and anything else goes through String.valueOf, so null becomes the
   * text null.
   */
  private static String text(Object out) throws Exception {
    Object o = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    o = o instanceof org.mule.runtime.api.metadata.TypedValue ? ((org.mule.runtime.api.metadata.TypedValue<?>) o).getValue() : o;
    // Reading consumes the stream, so a given output can be turned into text only once.
    return o instanceof InputStream ? new String(((InputStream) o).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(o);
  }
}
