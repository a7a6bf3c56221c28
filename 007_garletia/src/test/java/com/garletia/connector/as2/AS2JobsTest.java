/*
 * Drives the AS2 module's operations by name through a shared host, against a separate AS2 partner
 * server process on loopback. Once per class, start() boots the host and opens a local HTTP
 * endpoint. That endpoint runs each inbound request through requestHandler and queues the payload
 * and attributes, or the failure, in RECEIVED. start() then launches the partner process and waits
 * for its startup line in the log. Helpers build prepareSend arguments, post the output to the
 * partner, and pass MDNs to receivedMDN and raw bodies to requestHandler. All tests share one
 * host, endpoint, partner process and queue.
 */
package com.garletia.connector.as2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connector.as2.api.AS2MdnAttributes;
import com.garletia.connector.as2.api.AS2ReceiveAttributes;
import com.garletia.connector.as2.api.AS2SendAttributes;
import com.garletia.connector.as2.api.CheckForDuplicateMessages;
import com.garletia.connector.as2.internal.extension.AS2PartnerManagerModule;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.domain.CaseInsensitiveMultiMap;

import mulehost.Host;
import mulehost.Json;

/**
 * The module's jobs on the host stand-in, against the real OpenAS2 server (stubs/openas2-server) on loopback:
 * OPENAS2 receives on one port and sends the files dropped in its outbox, signed and encrypted, to this test's
 * HTTP endpoint, where requestHandler answers them.
 */
public class AS2JobsTest {

  /**
   * Relative path, so key() only finds the PEM files when tests run from the module's own
   * directory.
   */
  static final Path KEYS = Paths.get("src/test/resources/keys");
  static Process openas2;
  /**
   * Partner's temporary working directory: server.log holds its output, data/inbox gets what it
   * receives, and files written to data/toMULE are sent to this test's endpoint.
   */
  static Path openas2Dir;
  /**
   * Port where the partner listens for AS2 requests and where post() sends prepared messages.
   */
  static int as2Port;
  static HttpServer muleEndpoint;
  /**
   * Each endpoint call adds one entry. A two-element {payload bytes, AS2ReceiveAttributes} means
   * the message was handled, and a one-element {Throwable} means handling failed.
   */
  static final BlockingQueue<Object[]> RECEIVED = new ArrayBlockingQueue<>(4);
  static Host host;

  /**
   * Returns a PEM file's text, as the module's PEM parameters take key content rather than a path.
   */
  static String key(String name) throws Exception {
    return Files.readString(KEYS.resolve(name));
  }

  /**
   * Binding port 0 makes the OS pick an unused port, which is returned after the socket closes.
   */
  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  @BeforeClass
  public static void start() throws Exception {
    // The host starts first because the endpoint handler runs requestHandler through it.
    host = Host.start(AS2PartnerManagerModule.class, Map.of());
    // Port 0 gives an ephemeral port, read back later through getAddress().getPort() to build the
    // URL handed to the partner.
    muleEndpoint = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    muleEndpoint.createContext("/as2", exchange -> {
      try {
        MultiMap<String, String> headers = new CaseInsensitiveMultiMap();
        // Only the first value of each request header is kept, in a case-insensitive map as
        // requestHandler expects.
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.get(0)));
        // No duplicate check, and the module's own mule.pem decrypts, so the partner's message
        // must arrive signed and encrypted.
        Result<?, ?> r = receive(exchange.getRequestBody().readAllBytes(), headers, null, "SIGNED_ENCRYPTED");
        AS2ReceiveAttributes a = (AS2ReceiveAttributes) r.getAttributes().get();
        // The MDN headers go on the HTTP response so the partner can read the reply as a
        // synchronous MDN.
        a.getMdnHeaders().forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        // ISO-8859-1 maps each character 0–255 to a single byte, so the MDN text goes out
        // unchanged byte for byte.
        byte[] mdn = a.getMdnResponse().getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(200, mdn.length);
        exchange.getResponseBody().write(mdn);
        // Queued only after the MDN body is written, so a test polling RECEIVED sees the message
        // once its reply has been produced.
        RECEIVED.add(new Object[] {bytes(r.getOutput()), a});
      } catch (Throwable t) {
        // Length -1 sends the 500 with no body.
        exchange.sendResponseHeaders(500, -1);
        RECEIVED.add(new Object[] {t});
      }
      // Reached on both the success and the failure path, ending the exchange either way.
      exchange.close();
    });
    muleEndpoint.start();
    as2Port = freePort();
    openas2Dir = Files.createTempDirectory("openas2");
    // The partner's classpath is its build output: the classes directory plus every jar in lib
    // through the wildcard.
    String lib = Paths.get("../stubs/openas2-server/target").toAbsolutePath().normalize().toString();
    // Runs on the same JVM as the tests, taking its working dir, its AS2 port, a second free port,
    // this endpoint's URL, its own private key and the module's certificate. Stdout and stderr
    // both go to server.log, which the wait loop below polls.
    openas2 = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                                 lib + "/classes" + File.pathSeparator + lib + "/lib/*", "openas2partner.OpenAS2Partner",
                                 openas2Dir.toString(), String.valueOf(as2Port), String.valueOf(freePort()),
                                 "http://127.0.0.1:" + muleEndpoint.getAddress().getPort() + "/as2",
                                 KEYS.resolve("openas2.pem").toString(), KEYS.resolve("mule-cert.pem").toString())
        .redirectErrorStream(true).redirectOutput(openas2Dir.resolve("server.log").toFile()).start();
    // Allows 60 seconds, but fails at once if the process has already exited, with the log as the
    // message.
    long end = System.currentTimeMillis() + 60_000;
    while (!log().contains("OpenAS2 Server v2.10.1 started")) {
      if (System.currentTimeMillis() > end || !openas2.isAlive()) {
        fail("OpenAS2 did not start: " + log());
      }
      Thread.sleep(200);
    }
  }

  /**
   * ISO-8859-1 decodes any byte sequence without error, so a partly written log can still be
   * searched.
   */
  static String log() throws Exception {
    return Files.readString(openas2Dir.resolve("server.log"), StandardCharsets.ISO_8859_1);
  }

  /**
   * Each resource is null-checked because start() may have failed before creating it.
   */
  @AfterClass
  public static void stop() {
    if (openas2 != null) {
      openas2.destroy();
    }
    if (muleEndpoint != null) {
      muleEndpoint.stop(0);
    }
    if (host != null) {
      host.close();
    }
  }

  /**
   * Turns an operation's output into bytes. An InputStream is read to its end, which consumes it,
   * a byte array is returned as is, and null stays null. Any other type fails with
   * ClassCastException.
   */
  static byte[] bytes(Object output) throws Exception {
    return output == null ? null : output instanceof InputStream ? ((InputStream) output).readAllBytes() : (byte[]) output;
  }

  static Map<String, Object> sendArgs(String from, String to, String selfPem, String partnerPem) {
    Map<String, Object> args = new HashMap<>();
    args.put("attributes.fromName", from);
    args.put("attributes.toName", to);
    args.put("attributes.respondToEmailAddress", "as2@" + from.toLowerCase() + ".local");
    args.put("attributes.requestReceipt", "SIGNED_REQUIRED");
    // Without a self PEM, the "#[null]" expression is passed rather than leaving the key out.
    args.put("attributes.selfPemContent", selfPem == null ? "#[null]" : selfPem);
    args.put("attributes.partnerPemContent", partnerPem);
    return args;
  }

  /**
   * Adds SHA256 signing, a SHA256 MIC for the MDN, AES128-CBC encryption and ZLIB compression. It
   * changes and returns the same map, so calls chain around sendArgs.
   */
  static Map<String, Object> secured(Map<String, Object> args) {
    args.put("attributes.micAlg", "SHA256");
    args.put("attributes.mdnMicAlg", "SHA256");
    args.put("attributes.encryptionAlgorithm", "AES128_CBC");
    args.put("attributes.as2Compression", "ZLIB");
    return args;
  }

  /**
   * Adds the MIME type and the content as a UTF-8 stream to the caller's map, which is changed in
   * place, then runs prepareSend.
   */
  static Result<?, ?> prepare(Map<String, Object> args, String mimeType, String content) throws Throwable {
    args.put("as2MimeType", mimeType);
    args.put("content", new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
    return (Result<?, ?>) host.run("prepareSend", args);
  }

  /** POSTs prepareSend's output to OpenAS2 and returns the synchronous MDN: body and headers. */
  static Object[] post(Result<?, ?> prepared) throws Exception {
    // Sends the prepared body with every prepared header except Date, and returns {MDN body bytes,
    // first-value case-insensitive headers}, the layout receivedMdn reads.
    AS2SendAttributes a = (AS2SendAttributes) prepared.getAttributes().get();
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + as2Port + "/"))
        .POST(HttpRequest.BodyPublishers.ofByteArray(bytes(prepared.getOutput())));
    a.getHeaders().forEach((k, v) -> {
      if (!k.equalsIgnoreCase("Date")) {
        request.header(k, v);
      }
    });
    // Pinned to HTTP/1.1 so the client sends no HTTP/2 upgrade attempt to the partner.
    HttpResponse<byte[]> response = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
    assertEquals(200, response.statusCode());
    MultiMap<String, String> headers = new CaseInsensitiveMultiMap();
    response.headers().map().forEach((k, v) -> headers.put(k, v.get(0)));
    return new Object[] {response.body(), headers};
  }

  /**
   * mdn[0] holds the MDN body bytes and mdn[1] its header map. The partner certificate is optional
   * so an unsigned MDN can be checked without one.
   */
  static Result<?, ?> receivedMdn(Object[] mdn, String partnerPem) throws Throwable {
    Map<String, Object> args = new HashMap<>();
    args.put("fromName", "MULE");
    args.put("toName", "OPENAS2");
    if (partnerPem != null) {
      args.put("partnerPemContent", partnerPem);
    }
    args.put("headers", mdn[1]);
    args.put("mdnInputStream", new ByteArrayInputStream((byte[]) mdn[0]));
    return (Result<?, ?>) host.run("receivedMDN", args);
  }

  /**
   * Defaults the decrypting and MDN-signing key to the module's mule.pem.
   */
  static Result<?, ?> receive(byte[] body, MultiMap<String, String> headers, CheckForDuplicateMessages check,
                              String securityLevel) throws Throwable {
    return receive(body, headers, check, securityLevel, key("mule.pem"));
  }

  /**
   * A null selfPem leaves the key out, and a null check turns off duplicate detection. The sender
   * is always verified against openas2-cert.pem.
   */
  static Result<?, ?> receive(byte[] body, MultiMap<String, String> headers, CheckForDuplicateMessages check,
                              String securityLevel, String selfPem) throws Throwable {
    Map<String, Object> args = new HashMap<>();
    if (selfPem != null) {
      args.put("selfPemContent", selfPem);
    }
    args.put("partnerPemContent", key("openas2-cert.pem"));
    args.put("securityLevel", securityLevel);
    if (check != null) {
      args.put("checkForDuplicateMessages", check);
    }
    args.put("headers", headers);
    args.put("requestContent", new ByteArrayInputStream(body));
    return (Result<?, ?>) host.run("requestHandler", args);
  }

  /**
   * Polls data/inbox every 200 ms for up to 20 seconds for a file whose name contains the message
   * id without angle brackets, e.g. "<abc@x>" gives "abc@x".
   */
  static byte[] inboxFileOf(String messageId) throws Exception {
    Path inbox = openas2Dir.resolve("data/inbox");
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      if (Files.isDirectory(inbox)) {
        try (Stream<Path> files = Files.list(inbox)) {
          // Casting the method reference to Iterable lets a for-each walk the directory stream,
          // which try-with-resources closes.
          for (Path f : (Iterable<Path>) files::iterator) {
            if (Files.isRegularFile(f) && f.getFileName().toString().contains(messageId.replaceAll("[<>]", ""))) {
              return Files.readAllBytes(f);
            }
          }
        }
      }
      Thread.sleep(200);
    }
    fail("OpenAS2 stored no message " + messageId + " in " + inbox);
    // fail() throws, so this return is never reached and only completes the method.
    return null;
  }

  // Job 1: prepare send.

  @Test
  public void preparedMessagesAreAcceptedByOpenAS2() throws Throwable {
    String edi = "ISA*00*          *00*          *ZZ*MULE           *ZZ*OPENAS2        *261212*1200*U*00401*000000001*0*P*>~\r\n";
    // No self PEM and no MIC algorithm, so this message goes out neither signed nor encrypted.
    Result<?, ?> plain = prepare(sendArgs("MULE", "OPENAS2", null, key("openas2-cert.pem")), "application/edi-x12", edi);
    String xml = "<order id=\"7\"><item>widget</item></order>\r\n";
    // Signed with mule.pem, encrypted for the partner's certificate and compressed.
    Result<?, ?> secured = prepare(secured(sendArgs("MULE", "OPENAS2", key("mule.pem"), key("openas2-cert.pem"))),
                                   "application/xml", xml);
    // The plain message keeps the given content type, while the secured one is wrapped as
    // enveloped data.
    assertEquals("application/edi-x12", ((AS2SendAttributes) plain.getAttributes().get()).getHeaders().get("Content-Type"));
    assertTrue(((AS2SendAttributes) secured.getAttributes().get()).getHeaders().get("Content-Type")
        .contains("enveloped-data"));
    // Each pair is {prepared result, original text}; the partner must store exactly the original
    // text under that message's id.
    for (Object[] sent : new Object[][] {{plain, edi}, {secured, xml}}) {
      post((Result<?, ?>) sent[0]);
      String id = ((AS2SendAttributes) ((Result<?, ?>) sent[0]).getAttributes().get()).getAs2MessageId();
      assertEquals(sent[1], new String(inboxFileOf(id), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void signingWithoutSelfPemIsAConfigurationError() throws Throwable {
    // Setting a MIC algorithm asks for signing, which fails at prepare time without a self key.
    Map<String, Object> args = sendArgs("MULE", "OPENAS2", null, key("openas2-cert.pem"));
    args.put("attributes.micAlg", "SHA256");
    try {
      prepare(args, "application/xml", "<a/>");
      fail("signed without a key");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("AS2-MULE4:CONFIGURATION"));
    }
  }

  @Test
  public void passwordProtectedSelfKeySignsOnlyWithItsPassword() throws Throwable {
    // The self key PEM is password protected and is only usable with the right privateKeyPassword.
    Map<String, Object> args = sendArgs("MULE", "OPENAS2", key("mule-enc.pem"), key("openas2-cert.pem"));
    args.put("attributes.micAlg", "SHA256");
    args.put("attributes.privateKeyPassword", "secret");
    assertTrue(((AS2SendAttributes) prepare(args, "application/xml", "<a/>").getAttributes().get()).getHeaders()
        .get("Content-Type").startsWith("multipart/signed"));
    // The same map is reused. prepare overwrites the content and MIME type each time, so only the
    // password differs.
    args.put("attributes.privateKeyPassword", "wrong");
    try {
      prepare(args, "application/xml", "<a/>");
      fail("signed with a wrong password");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("AS2-MULE4:CONFIGURATION"));
    }
  }

  // Job 2: MDN.

  @Test
  public void openAS2SignedMdnGivesProcessedIdAndMic() throws Throwable {
    // Full round trip: a secured message goes to the partner and its synchronous MDN is checked by
    // receivedMDN.
    Result<?, ?> prepared = prepare(secured(sendArgs("MULE", "OPENAS2", key("mule.pem"), key("openas2-cert.pem"))),
                                    "application/xml", "<order id=\"8\"/>\r\n");
    Object[] mdn = post(prepared);
    assertTrue(((MultiMap<?, ?>) mdn[1]).get("Content-Type").toString().startsWith("multipart/signed"));
    AS2MdnAttributes a = (AS2MdnAttributes) receivedMdn(mdn, key("openas2-cert.pem")).getAttributes().get();
    assertTrue(a.getReportText(), a.isMdnProcessed());
    assertEquals(((AS2SendAttributes) prepared.getAttributes().get()).getAs2MessageId(), a.getOriginalAS2MessageId());
    assertNotNull(a.getMdnMic());
    // The MDN's MIC algorithm must match the SHA256 asked for through mdnMicAlg.
    assertEquals(com.garletia.connector.as2.api.HashAlgorithm.SHA256, a.getMdnAlg());
  }

  @Test
  public void mdnWithoutReportIsAMimeParseError() throws Throwable {
    // A text/plain body with no disposition report cannot be read as an MDN, giving MIME_PARSE.
    MultiMap<String, String> headers = new MultiMap<>();
    headers.put("Content-Type", "text/plain");
    try {
      receivedMdn(new Object[] {"no report here".getBytes(StandardCharsets.UTF_8), headers}, null);
      fail("no report");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("AS2-MULE4:MIME_PARSE"));
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void expiredPartnerCertificateFailsOnlyWhenDatesAreValidated() throws Throwable {
    MultiMap<String, String> headers = new CaseInsensitiveMultiMap();
    // Uses a stored partner MDN and its headers from a JSON sample, so no live exchange is needed.
    headers.putAll((Map<String, String>) Json.parse(Files.readString(Paths.get("src/test/resources/samples/openas2-mdn.headers.json"))));
    Object[] mdn = {Files.readAllBytes(Paths.get("src/test/resources/samples/openas2-mdn.txt")), headers};
    // Without validateCertificate, the expired certificate still verifies the signature and the
    // MDN reads as processed.
    assertTrue(((AS2MdnAttributes) receivedMdn(mdn, key("openas2-expired-cert.pem")).getAttributes().get()).isMdnProcessed());
    try {
      // Same MDN and certificate, but with validateCertificate set and no fromName or toName; the
      // expired dates must now be rejected as CONFIGURATION.
      Map<String, Object> args = new HashMap<>();
      args.put("partnerPemContent", key("openas2-expired-cert.pem"));
      args.put("validateCertificate", "true");
      args.put("headers", headers);
      args.put("mdnInputStream", new ByteArrayInputStream((byte[]) mdn[0]));
      host.run("receivedMDN", args);
      fail("expired certificate accepted");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("AS2-MULE4:CONFIGURATION"));
    }
  }

  @Test
  public void mdnSignedByAnotherKeyFailsVerification() throws Throwable {
    // The partner signs its MDN with its own key, so checking it against the module's certificate
    // must fail as SECURITY.
    Object[] mdn = post(prepare(secured(sendArgs("MULE", "OPENAS2", key("mule.pem"), key("openas2-cert.pem"))),
                                "application/xml", "<order id=\"9\"/>\r\n"));
    try {
      receivedMdn(mdn, key("mule-cert.pem"));
      fail("verified with the wrong certificate");
    } catch (Throwable t) {
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("AS2-MULE4:SECURITY"));
    }
  }

  // Job 3: request handler.

  @Test
  public void openAS2MessageGivesPayloadAndAnAcceptedMdn() throws Exception {
    byte[] edi = "ISA*00*FROM-OPENAS2~\r\n".getBytes(StandardCharsets.UTF_8);
    // Writing into the outbox makes the partner send the file to this test's endpoint, and the
    // result is awaited on RECEIVED for up to 30 seconds.
    Files.write(openas2Dir.resolve("data/toMULE/order.edi"), edi);
    Object[] got = RECEIVED.poll(30, TimeUnit.SECONDS);
    assertNotNull("OpenAS2 sent nothing", got);
    // A one-element entry means requestHandler threw, and the failure is rethrown as the cause.
    if (got.length == 1) {
      throw new AssertionError("requestHandler failed", (Throwable) got[0]);
    }
    assertArrayEquals(edi, (byte[]) got[0]);
    AS2ReceiveAttributes a = (AS2ReceiveAttributes) got[1];
    assertTrue(a.getMdnResponse(), a.isProcessed());
    assertEquals("OPENAS2", a.getFromName());
    assertEquals("order.edi", a.getFileName());
    // OpenAS2 verified the signed MDN (signature, original message id, MIC) and filed the message as sent, which it
    // logs after the MDN line
    long end = System.currentTimeMillis() + 20_000;
    // Waits up to 20 seconds for both the processed-MDN log line and the line naming the sent
    // directory as the file's destination.
    while (!log().contains("received MDN [automatic-action/MDN-sent-automatically; processed]")
        || !log().contains(" to " + openas2Dir.resolve("data/toMULE/sent"))) {
      assertTrue(log(), System.currentTimeMillis() < end);
      Thread.sleep(200);
    }
    assertFalse(log(), log().toLowerCase().contains("mic not matched"));
    try (Stream<Path> sent = Files.list(openas2Dir.resolve("data/toMULE/sent"))) {
      // Exactly one file in sent, which holds only while no other test writes to the outbox.
      assertEquals(1, sent.count());
    }
  }

  @Test
  public void ownSignedEncryptedMessageIsReceivedWithSwappedKeys() throws Throwable {
    // Roles are swapped: the module signs as the partner with openas2.pem and encrypts for
    // mule-cert.pem, matching the keys receive() uses to decrypt and verify.
    Result<?, ?> prepared = prepare(secured(sendArgs("OPENAS2", "MULE", key("openas2.pem"), key("mule-cert.pem"))),
                                    "application/xml", "<x/>");
    AS2SendAttributes s = (AS2SendAttributes) prepared.getAttributes().get();
    // The prepared headers are copied into a case-insensitive map, as the endpoint does for real
    // requests.
    Result<?, ?> r = receive(bytes(prepared.getOutput()), new CaseInsensitiveMultiMap(s.getHeaders()), null, "SIGNED_ENCRYPTED");
    AS2ReceiveAttributes a = (AS2ReceiveAttributes) r.getAttributes().get();
    assertEquals("<x/>", new String(bytes(r.getOutput()), StandardCharsets.UTF_8));
    assertTrue(a.isProcessed());
    // the signed MDN checks out with the module's own MDN handler, MIC included
    MultiMap<String, String> mdnHeaders = a.getMdnHeaders();
    // receive() signed the MDN with mule.pem, so it is checked against mule-cert.pem after turning
    // its text back into bytes.
    AS2MdnAttributes mdn = (AS2MdnAttributes) receivedMdn(new Object[] {a.getMdnResponse().getBytes(StandardCharsets.ISO_8859_1),
        mdnHeaders}, key("mule-cert.pem")).getAttributes().get();
    assertTrue(mdn.isMdnProcessed());
    assertEquals(s.getAs2MessageId(), mdn.getOriginalAS2MessageId());
  }

  @Test
  public void unsignedMessageWhenSignedRequiredGivesErrorMdn() throws Throwable {
    // No self PEM and no security settings, so the message is neither signed nor encrypted.
    Result<?, ?> prepared = prepare(sendArgs("OPENAS2", "MULE", null, key("mule-cert.pem")), "application/xml", "<x/>");
    AS2SendAttributes s = (AS2SendAttributes) prepared.getAttributes().get();
    // no self PEM (optional): nothing to decrypt and an unsigned MDN
    Result<?, ?> r = receive(bytes(prepared.getOutput()), new CaseInsensitiveMultiMap(s.getHeaders()), null, "SIGNED", null);
    AS2ReceiveAttributes a = (AS2ReceiveAttributes) r.getAttributes().get();
    assertFalse(a.isProcessed());
    // The SIGNED level rejects the unsigned message with an error MDN instead of throwing.
    assertTrue(a.getMdnResponse(), a.getMdnResponse().contains("processed/error: insufficient-message-security"));
  }

  @Test
  public void tamperedSignatureGivesAuthenticationFailedMdn() throws Throwable {
    // Signed but not encrypted, so the content stays readable in the body and can be edited.
    Map<String, Object> args = sendArgs("OPENAS2", "MULE", key("openas2.pem"), key("mule-cert.pem"));
    args.put("attributes.micAlg", "SHA256");
    Result<?, ?> prepared = prepare(args, "application/xml", "<amount>100</amount>");
    AS2SendAttributes s = (AS2SendAttributes) prepared.getAttributes().get();
    // Every "100" in the body becomes "900", changing the signed content without re-signing it.
    byte[] body = new String(bytes(prepared.getOutput()), StandardCharsets.ISO_8859_1).replace("100", "900")
        .getBytes(StandardCharsets.ISO_8859_1);
    // A null security level goes to requestHandler as is, and the broken signature alone yields
    // authentication-failed.
    AS2ReceiveAttributes a = (AS2ReceiveAttributes) receive(body, new CaseInsensitiveMultiMap(s.getHeaders()), null, null)
        .getAttributes().get();
    assertFalse(a.isProcessed());
    assertTrue(a.getMdnResponse(), a.getMdnResponse().contains("processed/error: authentication-failed"));
  }

  // Job 4: duplicates.

  @Test
  public void sameMessageTwiceIsFlaggedTheSecondTime() throws Throwable {
    // The duplicate check keeps seen message ids in an object store taken from the host's
    // services.
    ObjectStoreManager manager = (ObjectStoreManager) host.services().service(ObjectStoreManager.class);
    ObjectStore<?> store = manager.getOrCreateObjectStore("as2-ids", ObjectStoreSettings.builder().build());
    CheckForDuplicateMessages check = new CheckForDuplicateMessages();
    check.setObjectStore(store);
    Result<?, ?> prepared = prepare(secured(sendArgs("OPENAS2", "MULE", key("openas2.pem"), key("mule-cert.pem"))),
                                    "application/xml", "<dup/>");
    AS2SendAttributes s = (AS2SendAttributes) prepared.getAttributes().get();
    byte[] body = bytes(prepared.getOutput());
    // The same body and headers go through twice with the same check. The first is processed, and
    // the second is answered with a duplicate-document warning and marked not processed.
    AS2ReceiveAttributes first = (AS2ReceiveAttributes) receive(body, new CaseInsensitiveMultiMap(s.getHeaders()), check,
                                                                null).getAttributes().get();
    AS2ReceiveAttributes second = (AS2ReceiveAttributes) receive(body, new CaseInsensitiveMultiMap(s.getHeaders()), check,
                                                                 null).getAttributes().get();
    assertTrue(first.isProcessed());
    assertFalse(second.isProcessed());
    assertTrue(second.getMdnResponse(), second.getMdnResponse().contains("processed/warning: duplicate-document"));
  }
}
