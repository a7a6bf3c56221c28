/*
 * Runs the accounting connector in an in-process Host against a local RestServer over TLS. It
 * covers connection validation, plain and paged operations, polling sources, non-blocking citizen
 * operations, value providers and metadata. Once per class it builds or reuses a self-signed
 * certificate for the API host names and makes it the JVM's default trust. It then starts the
 * server and replaces the default ProxySelector so those names go through a loopback HTTP CONNECT
 * tunnel to the server. The server, tunnel, and the global SSL and proxy settings are static and
 * shared. Each test seeds data, starts its own Host and closes it, and helpers turn results, pages
 * and callbacks into Gson objects.
 */
package com.garletia.connectors.xeroaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.xeroaccounting.api.*;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.connection.provider.Oauth2ConnectionProvider;
import com.garletia.connectors.xeroaccounting.internal.extension.XeroAccountingConnector;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.ContactCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.BrandingThemeValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.SalesDefaultAccountCodeValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.*;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateInvoiceCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateOrUpdateContactCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.CreateOrUpdateItemCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.GetContactCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.SearchContactsCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.UpdateInvoiceHeadersCitizenOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.GetContactOperationSampleDataProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.metadata.api.annotation.LabelAnnotation;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

import mulehost.Host;
import restserver.RestServer;

/**
 * The connector against the REST stand-in in Xero's shape, reached under Xero's fixed HTTPS names
 * (api.xero.com, identity.xero.com, login.xero.com) through a loopback CONNECT tunnel and a
 * certificate made for them, as a hosts file and trust store do for ./run.
 */
public class XeroAccountingTest {

  /**
   * The tenant seeded under /connections before each test; args adds it to every operation as
   * xeroTenantId.
   */
  private static final String TENANT = "7a1c9e34-0d5b-4c1e-9a57-3f1d2b6e8c01";
  private static RestServer server;
  private static ServerSocket tunnel;

  @BeforeClass
  public static void xeroNames() throws Exception {
    File dir = new File("target/xero-tls");
    File p12 = new File(dir, "tls.p12");
    // The keystore is generated once and kept under target, and later runs reuse the file.
    // Changing the names in the certificate therefore means deleting it first.
    if (!p12.exists()) {
      dir.mkdirs();
      Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "xero",
          "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=api.xero.com",
          "-ext", "SAN=dns:api.xero.com,dns:identity.xero.com,dns:login.xero.com,ip:127.0.0.1", "-keystore", p12.getPath(),
          "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
      // A non-zero exit leaves no usable keystore, so the class fails here rather than later
      // during TLS setup.
      assertEquals(0, keytool.waitFor());
    }
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(p12)) {
      ks.load(in, "changeit".toCharArray());
    }
    // Trust is built from this keystore alone and installed as the JVM default SSLContext. Every
    // HTTPS client using the default context in this JVM then trusts only this certificate.
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(ks);
    SSLContext trusting = SSLContext.getInstance("TLS");
    trusting.init(null, tmf.getTrustManagers(), null);
    SSLContext.setDefault(trusting);
    // Port 0 lets the server pick a free port, which is read back from its base URI on the next
    // line.
    server = new RestServer(0).tls(p12.getPath(), "changeit").client("app", "s3cret").xero().start();
    int port = URI.create(server.baseUri()).getPort();
    // Free port, backlog 50, bound to the loopback address only.
    tunnel = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
    // Each accepted client gets its own relay thread. The loop ends when accept throws, which
    // closing the socket in stop causes.
    Thread accept = new Thread(() -> {
      while (!tunnel.isClosed()) {
        try {
          Socket client = tunnel.accept();
          new Thread(() -> connect(client, port)).start();
        } catch (IOException e) {
          return;
        }
      }
    });
    // Daemon, so a blocked accept cannot keep the JVM alive.
    accept.setDaemon(true);
    accept.start();
    ProxySelector.setDefault(new ProxySelector() {
      @Override
      public List<Proxy> select(URI uri) {
        // Only URIs whose host ends with the API domain go to the tunnel as an HTTP proxy; every
        // other URI connects directly.
        return uri.getHost() != null && uri.getHost().endsWith("xero.com")
            ? List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", tunnel.getLocalPort()))) : List.of(Proxy.NO_PROXY);
      }

      @Override
      public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
    });
  }

  /** A CONNECT request's tunnel, to the stand-in whatever host it names. */
  private static void connect(Socket client, int port) {
    // Every tunnel goes to the local server's port, whatever host the CONNECT line names.
    // Try-with-resources closes both sockets when relaying ends.
    try (Socket c = client; Socket upstream = new Socket("127.0.0.1", port)) {
      InputStream in = c.getInputStream();
      // Reads the CONNECT request one byte at a time, keeping the last four bytes in an int.
      // 0x0d0a0d0a is CR LF CR LF, the blank line that ends HTTP headers. An end of stream first
      // drops the client without a reply.
      int last4 = 0;
      while (last4 != 0x0d0a0d0a) {
        int b = in.read();
        if (b < 0) {
          return;
        }
        last4 = (last4 << 8) | b;
      }
      // The 200 reply goes out only after the request headers are consumed. From then on bytes are
      // copied raw, so TLS runs end to end between the connector and the server.
      c.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
      // Client-to-server copying runs on a new thread while this thread copies server-to-client.
      // join waits for both directions before the sockets close.
      Thread up = new Thread(() -> pump(in, upstream));
      up.start();
      pump(upstream.getInputStream(), c);
      up.join();
    } catch (Exception e) {
      // the tunnel ends with either side
    }
  }

  /**
   * Copies until end of stream, then shuts down only the destination's output, so the far side
   * sees end of stream while the opposite direction can still finish.
   */
  private static void pump(InputStream in, Socket to) {
    try {
      OutputStream out = to.getOutputStream();
      in.transferTo(out);
      to.shutdownOutput();
    } catch (IOException e) {
      // closed
    }
  }

  /**
   * Closing the tunnel socket makes accept throw, which ends the accept thread.
   */
  @AfterClass
  public static void stop() throws IOException {
    server.close();
    tunnel.close();
  }

  @Before
  public void tenant() {
    server.seed("{\"/connections\": [{\"tenantId\": \"" + TENANT + "\", \"tenantName\": \"Demo Company\"}]}");
  }

  /**
   * Each call starts a new Host with the client id and secret the server was built to accept and
   * OAuth URLs on the server; callers close it with try-with-resources.
   */
  private static Host host() {
    return Host.start(XeroAccountingConnector.class, Map.of("clientId", "app", "clientSecret", "s3cret",
        "authorizationUrl", server.baseUri() + "/oauth/authorize", "tokenUrl", server.baseUri() + "/oauth/token"));
  }

  /**
   * Starts with xeroTenantId set to TENANT; later arguments alternate key and value and may
   * override it.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    m.put("xeroTenantId", TENANT);
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Unwraps either the runtime or the SDK Result, then a TypedValue, then reads an InputStream as
   * UTF-8. Any other output must already be a String or the cast fails. Reading consumes the
   * stream, so each result can be parsed once.
   */
  private static JsonObject json(Object result) throws Exception {
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result instanceof org.mule.sdk.api.runtime.operation.Result
        ? ((org.mule.sdk.api.runtime.operation.Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    String text = out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : (String) out;
    return JsonParser.parseString(text).getAsJsonObject();
  }

  /**
   * Flattens a Host.Pages result page by page into one list of JSON objects, keeping page order.
   */
  private static List<JsonObject> all(Object pages) throws Exception {
    List<JsonObject> out = new ArrayList<>();
    for (List<Object> page : (Host.Pages) pages) {
      for (Object o : page) {
        out.add(json(o));
      }
    }
    return out;
  }

  /**
   * Each record gets id kind-i, name n-i, and UpdatedDateUTC in /Date(ms+0000)/ form with ms =
   * 1600000000000 + i. E.g. seed("Payments", "PaymentID", 2) gives Payments-1 at ...001 and
   * Payments-2 at ...002, one millisecond apart.
   */
  private static void seed(String kind, String idKey, int count) {
    StringBuilder items = new StringBuilder();
    for (int i = 1; i <= count; i++) {
      items.append(i == 1 ? "" : ",").append("{\"").append(idKey).append("\":\"").append(kind).append('-').append(i)
          .append("\",\"Name\":\"n").append(i).append("\",\"UpdatedDateUTC\":\"/Date(").append(1600000000000L + i).append("+0000)/\"}");
    }
    server.seed("{\"/api.xro/2.0/" + kind + "\": [" + items + "]}");
  }

  /**
   * Sets a field on the first class up the hierarchy that declares it, so fields the tests have no
   * setter for can be filled. NoSuchFieldException is thrown only after every superclass has been
   * tried.
   */
  private static void set(Object o, String field, Object value) throws Exception {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
        return;
      } catch (NoSuchFieldException e) {
        // the superclass's
      }
    }
    throw new NoSuchFieldException(field);
  }

  /**
   * Returns the innermost cause; the self-reference check stops on an exception that is its own
   * cause.
   */
  private static Throwable root(Throwable t) {
    while (t.getCause() != null && t.getCause() != t) {
      t = t.getCause();
    }
    return t;
  }

  // ---------------------------------------------------------------- job 1: connection test

  @Test
  public void grantedTokenPassesTheConnectionTestAndARevokedOneIsAnExpiredToken() throws Exception {
    try (Host host = host()) {
      // testConnection hands back a connection holding a granted token. After revocation,
      // validating that same connection must fail with AccessTokenExpiredException as the
      // innermost cause.
      RestConnection connection = (RestConnection) host.testConnection();
      server.revokeTokens();
      ConnectionValidationResult result = new Oauth2ConnectionProvider().validate(connection);
      assertFalse(result.isValid());
      assertEquals("AccessTokenExpiredException", root(result.getException()).getClass().getSimpleName());
    }
  }

  // ---------------------------------------------------------------- job 2: operations

  @Test
  public void createdContactsInvoicesAndItemsComeBackWithIdsAndAnUnknownIdIsNotFound() throws Throwable {
    try (Host host = host()) {
      JsonObject created = json(host.run("createContacts",
          args("contactsContent", "{\"Contacts\":[{\"Name\":\"Acme\",\"EmailAddress\":\"a@b.c\"},{\"Name\":\"Bolt\"}]}")));
      assertEquals(2, created.getAsJsonArray("Contacts").size());
      // The server assigns ContactID; the first created contact's id is then read back by id.
      String id = created.getAsJsonArray("Contacts").get(0).getAsJsonObject().get("ContactID").getAsString();
      JsonObject one = json(host.run("getContactsByContactId", args("contactId", id)));
      assertEquals("Acme", one.getAsJsonArray("Contacts").get(0).getAsJsonObject().get("Name").getAsString());
      JsonObject invoice = json(host.run("createInvoices", args("invoicesContent",
          "{\"Invoices\":[{\"Type\":\"ACCREC\",\"Contact\":{\"ContactID\":\"" + id + "\"}}]}")));
      assertTrue(invoice.getAsJsonArray("Invoices").get(0).getAsJsonObject().has("InvoiceID"));
      host.run("createItems", args("itemsContent", "{\"Items\":[{\"Code\":\"W-1\",\"Name\":\"Widget\"}]}"));
      JsonObject items = json(host.run("getItems", args("where", "Code==\"W-1\"")));
      assertEquals("Widget", items.getAsJsonArray("Items").get(0).getAsJsonObject().get("Name").getAsString());

      // An unknown id must surface as the connector's NOT_FOUND error type, checked through the
      // prefix of the Host's formatted error line.
      Throwable t = assertThrows(Throwable.class, () -> host.run("getContactsByContactId", args("contactId", "none")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("XERO-ACCOUNTING:NOT_FOUND"));
    }
  }

  // ---------------------------------------------------------------- job 3: paging

  @Test
  public void contactsAndPaymentsPageThroughAllAndAPagePastTheEndIsEmpty() throws Throwable {
    // Contacts created by other tests are excluded by the where clause and by the Contacts-
    // prefix. The distinct count of 150 proves every seeded contact arrives once across the pages.
    seed("Contacts", "ContactID", 150);
    seed("Payments", "PaymentID", 150);
    try (Host host = host()) {
      List<JsonObject> contacts = all(host.run("getContacts", args("where", "Name!=\"Acme\" AND Name!=\"Bolt\"")));
      assertEquals(150, contacts.stream().map(c -> c.get("ContactID").getAsString()).filter(s -> s.startsWith("Contacts-")).distinct().count());
      assertEquals(150, all(host.run("getPayments", args())).size());
      // With 150 records, page 9 must lie past the last page and come back empty.
      assertTrue(all(host.run("getPayments", args("page", 9))).isEmpty());
    }
  }

  // ---------------------------------------------------------------- job 4: sources

  @Test
  public void changedContactsComeOnceEach() throws Throwable {
    // Polls every 300 ms; the property is cleared in finally so other tests keep the default
    // frequency.
    System.setProperty("mule.polling.frequency", "300");
    List<String> seen = Collections.synchronizedList(new ArrayList<>());
    try (Host host = host()) {
      host.run("createContacts", args("contactsContent", "{\"Contacts\":[{\"Name\":\"Trig-1\"}]}"));
      // Trig-1 exists before the source starts, and the modifiedSince value precedes its creation,
      // so the first poll must deliver it.
      Host.SourceRun run = host.startSource("OnNewOrUpdatedContactTrigger", args("modifiedSince", "2026-01-01T00:00:00"),
          e -> seen.add(name(e)));
      assertTrue(run.await(1, 10000));
      host.run("createContacts", args("contactsContent", "{\"Contacts\":[{\"Name\":\"Trig-2\"}]}"));
      assertTrue(run.await(2, 10000));
      Thread.sleep(1000); // more polls
      run.stop();
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
    // Only Trig contacts count. Each must appear exactly once and in creation order, even after
    // the extra polls.
    assertEquals(List.of("Trig-1", "Trig-2"), seen.stream().filter(s -> s.startsWith("Trig-")).collect(Collectors.toList()));
  }

  private static String name(Object event) {
    return event(event).get("Name").getAsString();
  }

  /**
   * Wraps the checked exception so parsing can run inside the source's Consumer callback.
   */
  private static JsonObject event(Object event) {
    try {
      return json(event);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void sideCarTriggersReshapeFilterByWhereAndReportAnExpiredToken() throws Throwable {
    System.setProperty("mule.polling.frequency", "300");
    List<JsonObject> seen = Collections.synchronizedList(new ArrayList<>());
    List<JsonObject> both = Collections.synchronizedList(new ArrayList<>());
    Throwable failure;
    try (Host host = host()) {
      // Two sources on one host differ only by contactType. SUPPLIER must see Supp-1 and Both-1,
      // while BOTH sees only Both-1, the contact flagged as both customer and supplier.
      Host.SourceRun run = host.startSource("OnNewOrUpdatedContactsCitizenTrigger", args("tenantId", TENANT, "contactType", "SUPPLIER"),
          e -> seen.add(event(e)));
      Host.SourceRun bothRun = host.startSource("OnNewOrUpdatedContactsCitizenTrigger", args("tenantId", TENANT, "contactType", "BOTH"),
          e -> both.add(event(e)));
      host.run("createContacts", args("contactsContent", "{\"Contacts\":[{\"Name\":\"Cust-1\",\"IsCustomer\":true},"
          + "{\"Name\":\"Supp-1\",\"IsSupplier\":true},{\"Name\":\"Both-1\",\"IsCustomer\":true,\"IsSupplier\":true}]}"));
      assertTrue(run.await(2, 10000) && bothRun.await(1, 10000));
      // The BOTH source is stopped before revocation, so only the SUPPLIER source is left to
      // report the expired token.
      bothRun.stop();
      server.revokeTokens();
      // Checks every 50 ms, for up to 10 s, whether the source has recorded a failure after the
      // tokens were revoked.
      for (long end = System.currentTimeMillis() + 10000; run.failure() == null && System.currentTimeMillis() < end;) {
        Thread.sleep(50);
      }
      failure = run.failure();
      run.stop();
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
    assertEquals(List.of("Supp-1", "Both-1"), seen.stream().map(e -> e.get("Name").getAsString()).collect(Collectors.toList()));
    assertEquals(List.of("Both-1"), both.stream().map(e -> e.get("Name").getAsString()).collect(Collectors.toList()));
    // The emitted UpdatedDateUTC must no longer be in the /Date(...)/ wire form.
    assertFalse(seen.get(0).toString(), seen.get(0).get("UpdatedDateUTC").getAsString().startsWith("/Date("));
    assertEquals("AccessTokenExpiredException", root(failure).getClass().getSimpleName());
  }

  @Test
  public void sideCarTriggerItemsCarryTheResponseAttributes() throws Throwable {
    System.setProperty("mule.polling.frequency", "300");
    List<Object> seen = Collections.synchronizedList(new ArrayList<>());
    try (Host host = host()) {
      Host.SourceRun run = host.startSource("OnNewOrUpdatedContactsCitizenTrigger", args("tenantId", TENANT, "contactType", "SUPPLIER"),
          seen::add);
      host.run("createContacts", args("contactsContent", "{\"Contacts\":[{\"Name\":\"Supp-A\",\"IsSupplier\":true}]}"));
      assertTrue(run.await(1, 10000));
      run.stop();
    } finally {
      System.clearProperty("mule.polling.frequency");
    }
    // Each emitted item is an SDK Result whose attributes are the HTTP response attributes of the
    // poll, here status 200.
    Object attributes = ((org.mule.sdk.api.runtime.operation.Result<?, ?>) seen.get(0)).getAttributes().orElse(null);
    assertEquals(200, ((HttpResponseAttributes) attributes).getStatusCode());
  }

  // ---------------------------------------------------------------- job 5: side-car

  @Test
  public void sideCarOperationsBuildXeroBodiesAndReduceTheReplies() throws Throwable {
    server.seed("{\"/api.xro/2.0/Contacts\": [{\"ContactID\": \"c-neg\", \"Name\": \"Acme\", \"EmailAddress\": \"a@b.c\","
        + " \"UpdatedDateUTC\": \"/Date(1700000000000-0500)/\"}, {\"Name\": \"Acme\", \"EmailAddress\": \"x@y.z\"},"
        + " {\"Name\": \"Bolt\", \"EmailAddress\": \"a@b.c\"}]}");
    try (Host host = host()) {
      RestConnection connection = (RestConnection) host.testConnection();
      XeroAccountingConfiguration config = new XeroAccountingConfiguration();
      Item a = new Item();
      a.setDescription("Desk");
      a.setQuantity(1.0);
      Item b = new Item();
      b.setDescription("Lamp");
      b.setQuantity(2.0);
      CreateInvoiceCitizenOperation invoiceOp = new CreateInvoiceCitizenOperation();
      // The invoice operation and the search are injected through the Host; the other citizen
      // operations are called without injection.
      host.inject(invoiceOp);
      // Two line items and reference r-1. The reduced reply uses camelCase keys such as
      // invoiceType and invoiceId, and the invoice number begins with INV-.
      JsonObject invoice = call(cb -> invoiceOp.createInvoiceCitizen(config, connection, TENANT, "ACCREC", "Acme", "a@b.c", null, null,
          null, null, "r-1", null, null, null, null, "TRUE", null, List.of(a, b), null, cb));
      assertEquals("ACCREC", invoice.get("invoiceType").getAsString());
      assertEquals("INV-", invoice.get("invoiceNumber").getAsString().substring(0, 4));
      // Updating the invoice by ID with status AUTHORISED and a due date must return a reply equal
      // to the create reply.
      JsonObject headers = call(cb -> new UpdateInvoiceHeadersCitizenOperation().updateInvoiceHeadersCitizen(config, connection, TENANT,
          "ID", invoice.get("invoiceId").getAsString(), "AUTHORISED", ZonedDateTime.parse("2027-01-31T00:00:00Z"), "r-2", null, null, cb));
      assertEquals(invoice, headers);

      // The street address's type and city are filled by reflection.
      Address street = new Address();
      set(street, "addressType", "STREET");
      set(street, "city", "Leeds");
      JsonObject contact = call(cb -> new CreateOrUpdateContactCitizenOperation().createOrUpdateContactCitizen(config, connection, TENANT,
          null, "Cato", "C-7", "ACTIVE", "Ann", null, null, null, null, null, null, street, null, null, null, null, null, null, null, cb));
      assertEquals("C-7", contact.get("contactNumber").getAsString());
      JsonObject got = call(cb -> new GetContactCitizenOperation().getContactCitizen(config, connection, TENANT,
          contact.get("contactId").getAsString(), null, cb));
      // The get reply keeps the service's own PascalCase keys (Addresses, City), unlike the
      // reduced create replies.
      assertEquals("Leeds", got.getAsJsonArray("Addresses").get(0).getAsJsonObject().get("City").getAsString());
      JsonObject item = call(cb -> new CreateOrUpdateItemCitizenOperation().createOrUpdateItemCitizen(config, connection, TENANT, "W-9",
          "Widget", "TRUE", "FALSE", null, null, 2.5, null, null, null, null, null, null, null, null, cb));
      assertEquals("W-9", item.get("code").getAsString());

      SearchContactsCitizenOperation search = new SearchContactsCitizenOperation();
      host.inject(search);
      // The search returns a paging provider; its page is fetched with the connection, and each
      // value is a JSON string.
      Set<String> found = search.searchContactsCitizen(config, TENANT, "Acme", "a@b.c", null, null).getPage(connection).stream()
          .map(v -> JsonParser.parseString(v.getValue()).getAsJsonObject()).map(c -> c.get("Name").getAsString() + " "
              + c.get("EmailAddress").getAsString()).collect(Collectors.toSet());
      assertEquals(Set.of("Acme a@b.c"), found);
      JsonObject offset = call(cb -> new GetContactCitizenOperation().getContactCitizen(config, connection, TENANT, "c-neg", null, cb));
      // The expected instant comes from the millisecond count alone; the -0500 suffix does not
      // shift it.
      assertEquals("2023-11-14T22:13:20Z", offset.get("UpdatedDateUTC").getAsString());

      Throwable t = assertThrows(Throwable.class,
          () -> call(cb -> new GetContactCitizenOperation().getContactCitizen(config, connection, TENANT, "none", null, cb)));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("XERO-ACCOUNTING:NOT_FOUND"));
    }
  }

  @Test
  public void invoiceHeadersReadAnInvoiceWhoseCreditNotesAndPaymentsListTheirLineItems() throws Throwable {
    // One LineItems array is repeated inside credit notes, prepayments and overpayments. Reading
    // the headers must cope with these nested line items and still return invoice number B-1.
    String lines = "\"LineItems\": [{\"Description\": \"a\"}, {\"Description\": \"b\"}]";
    server.seed("{\"/api.xro/2.0/Invoices\": [{\"InvoiceID\": \"i-lines\", \"Type\": \"ACCPAY\", \"InvoiceNumber\": \"B-1\","
        + " \"CreditNotes\": [{" + lines + "}], \"Prepayments\": [{" + lines + "}], \"Overpayments\": [{" + lines + "}]}]}");
    try (Host host = host()) {
      RestConnection connection = (RestConnection) host.testConnection();
      JsonObject headers = call(cb -> new UpdateInvoiceHeadersCitizenOperation().updateInvoiceHeadersCitizen(new XeroAccountingConfiguration(),
          connection, TENANT, "ID", "i-lines", null, null, "r-3", null, null, cb));
      assertEquals("B-1", headers.get("invoiceNumber").getAsString());
    }
  }

  /** Runs a non-blocking operation and reads its reply as JSON, or throws its error. */
  private static JsonObject call(Consumer<CompletionCallback<InputStream, HttpResponseAttributes>> operation) throws Throwable {
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> done = new CompletableFuture<>();
    operation.accept(new CompletionCallback<InputStream, HttpResponseAttributes>() {
      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        done.complete(result);
      }

      @Override
      public void error(Throwable e) {
        done.completeExceptionally(e);
      }
    });
    try {
      return json(done.get(30, TimeUnit.SECONDS));
    } catch (ExecutionException e) {
      throw e.getCause();
    }
  }

  // ---------------------------------------------------------------- job 6: value providers

  @Test
  public void valueProvidersListTenantsThemesAndCodedAccounts() throws Throwable {
    // Account a-2 has no Code, so the sales account provider must list only code 200.
    server.seed("{\"/api.xro/2.0/BrandingThemes\": [{\"BrandingThemeID\": \"t-1\", \"Name\": \"Standard\"}],"
        + " \"/api.xro/2.0/Accounts\": [{\"AccountID\": \"a-1\", \"Code\": \"200\", \"Name\": \"Sales\"}, {\"AccountID\": \"a-2\", \"Name\": \"No code\"}]}");
    try (Host host = host()) {
      Object connection = host.testConnection();
      XeroAccountingConfiguration config = new XeroAccountingConfiguration();
      // The providers' connection and config fields are filled by reflection; the theme and
      // account providers also need tenantId.
      TenantIdValueProvider tenants = new TenantIdValueProvider();
      set(tenants, "connection", connection);
      set(tenants, "config", config);
      assertTrue(ids(tenants.resolve()).contains(TENANT));
      BrandingThemeValueProvider themes = new BrandingThemeValueProvider();
      SalesDefaultAccountCodeValueProvider accounts = new SalesDefaultAccountCodeValueProvider();
      for (Object p : new Object[] {themes, accounts}) {
        set(p, "connection", connection);
        set(p, "config", config);
        set(p, "tenantId", TENANT);
      }
      assertEquals(List.of("t-1"), ids(themes.resolve()));
      assertEquals(List.of("200"), ids(accounts.resolve()));

      // Each enum provider must list exactly its enum's constant names, in declaration order.
      Map<ValueProvider, Class<? extends Enum<?>>> enums = Map.of(new AddressTypeEnumValueProvider(), AddressTypeEnum.class,
          new BooleanEnumValueProvider(), BooleanEnum.class, new BooleanEnumValueProvider2(), BooleanEnum.class,
          new ContactStatusEnumValueProvider(), ContactStatusEnum.class, new InvoiceStatusTypeEnumValueProvider(), InvoiceStatusTypeEnum.class,
          new InvoiceTypeEnumValueProvider(), InvoiceTypeEnum.class, new LineAmountTypeEnumValueProvider(), LineAmountTypeEnum.class,
          new PhoneNumberTypeEnumValueProvider(), PhoneNumberTypeEnum.class, new ReferenceTypeEnumValueProvider(), ReferenceTypeEnum.class);
      for (Map.Entry<ValueProvider, Class<? extends Enum<?>>> e : enums.entrySet()) {
        assertEquals(Stream.of(e.getValue().getEnumConstants()).map(Enum::name).collect(Collectors.toList()), ids(e.getKey().resolve()));
      }

      server.revokeTokens();
      // After revocation the provider itself throws AccessTokenExpiredException; here the thrown
      // class is checked directly, not its root cause.
      Throwable t = assertThrows(Throwable.class, accounts::resolve);
      assertEquals("AccessTokenExpiredException", t.getClass().getSimpleName());
    }
  }

  /**
   * Keeps the set's iteration order, so comparing against a list of several ids relies on the
   * order the provider's set iterates in.
   */
  private static List<String> ids(Set<Value> values) {
    return values.stream().map(Value::getId).collect(Collectors.toList());
  }

  // ---------------------------------------------------------------- job 7: DataSense

  @Test
  public void createContactsHasTypesAndSideCarOutputsAreLabelledByKey() throws Throwable {
    try (Host host = host()) {
      // The createContacts metadata is checked as text and must name the ContactID field.
      String metadata = host.metadata("createContacts", args());
      assertTrue(metadata, metadata.contains("ContactID"));
      host.run("createContacts", args("contactsContent", "{\"Contacts\":[{\"Name\":\"Sample\"}]}"));
      String first = all(host.run("getContacts", args())).get(0).get("ContactID").getAsString();
      XeroAccountingConfiguration config = new XeroAccountingConfiguration();
      // The sample provider is injected and also gets connection, both config and configuration,
      // and tenantId by reflection. Its sample must be the contact that getContacts returns first.
      GetContactOperationSampleDataProvider sample = new GetContactOperationSampleDataProvider();
      host.inject(sample);
      set(sample, "connection", host.testConnection());
      set(sample, "config", config);
      set(sample, "configuration", config);
      set(sample, "tenantId", TENANT);
      assertEquals(first, json(sample.getSample()).get("ContactID").getAsString());
    }
    // The static output type's ContactID field must carry exactly one label annotation, reading
    // Contact ID.
    ObjectType contact = (ObjectType) new ContactCitizenOutputMetadataResolver().getStaticMetadata();
    List<String> labels = contact.getFields().stream().filter(f -> f.getKey().getName().getLocalPart().equals("ContactID"))
        .flatMap(f -> f.getAnnotations().stream()).filter(a -> a instanceof LabelAnnotation)
        .map(a -> ((LabelAnnotation) a).getValue()).collect(Collectors.toList());
    assertEquals(List.of("Contact ID"), labels);
  }
}
