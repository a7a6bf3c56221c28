package com.garletia.connectors.rosettanet.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.rosettanet.extension.api.MessageAttributes;
import com.garletia.connectors.rosettanet.extension.api.config.PipRole;
import com.garletia.connectors.rosettanet.extension.api.data.Completion;
import com.garletia.connectors.rosettanet.extension.api.data.CompletionCode;
import com.garletia.connectors.rosettanet.extension.internal.extension.RosettaNetExtension;
import com.garletia.connectors.rosettanet.extension.internal.operation.RosettaNetOperations;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

import com.garletia.connectors.rosettanet.extension.internal.metadata.ActionSourceResolver;
import com.garletia.connectors.rosettanet.extension.internal.metadata.SendActionResolver;
import com.garletia.connectors.rosettanet.extension.internal.rnif.MimeUtils;
import com.garletia.connectors.rosettanet.extension.internal.rnif.RosettaData;
import com.garletia.connectors.rosettanet.extension.internal.rnif.preamble.PreambleReader;
import com.garletia.connectors.rosettanet.extension.internal.xml.DocumentRewriter;
import com.garletia.connectors.rosettanet.internal.MimeData;

import java.io.ByteArrayOutputStream;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;

import mulehost.Host;

/**
 * The connector's jobs behind the licence check: an initiator (DUNS 111111111) and a responder (222222222)
 * configuration of this connector, each on its own loopback listener, sending PIP 3A4 actions to each other.
 */
public class RosettaNetJobsTest {

  static final String ORDER = "<Pip3A4PurchaseOrderRequest><PurchaseOrder><ProductLineItem>"
      + "<ProductIdentification>P-%d</ProductIdentification><OrderQuantity>%d</OrderQuantity></ProductLineItem>"
      + "</PurchaseOrder><thisDocumentIdentifier>PO-%d</thisDocumentIdentifier></Pip3A4PurchaseOrderRequest>";
  static final String CONFIRMATION = "<Pip3A4PurchaseOrderConfirmation><PurchaseOrderStatus>Accept</PurchaseOrderStatus>"
      + "<requestingDocumentIdentifier>PO-1</requestingDocumentIdentifier></Pip3A4PurchaseOrderConfirmation>";

  final Partner.App app = new Partner.App();
  Partner initiator;
  Partner responder;
  int initiatorPort;
  int responderPort;

  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  /** Two partners pointed at each other; a test may change them before starting. */
  void partners() throws Exception {
    initiatorPort = freePort();
    responderPort = freePort();
    String t = "t" + System.nanoTime();
    System.setProperty("mulehost.http.listener." + t + "-initL", "127.0.0.1:" + initiatorPort);
    System.setProperty("mulehost.http.listener." + t + "-respL", "127.0.0.1:" + responderPort);
    System.setProperty("mulehost.http.requester." + t + "-initR", "http://127.0.0.1:" + responderPort);
    System.setProperty("mulehost.http.requester." + t + "-respR", "http://127.0.0.1:" + initiatorPort);
    initiator = new Partner(app, t + "-buyer", PipRole.INITIATOR, "111111111", "222222222", t + "-initL", t + "-initR");
    responder = new Partner(app, t + "-seller", PipRole.RESPONDER, "222222222", "111111111", t + "-respL", t + "-respR");
  }

  @After
  public void stop() throws Exception {
    for (Partner p : new Partner[] {initiator, responder}) {
      try {
        if (p != null) p.stop();
      } catch (Exception e) {
        // already stopped
      }
    }
    app.close();
  }

  static Result<InputStream, MessageAttributes> send(Partner from, Object replyTo, String xml) {
    return new RosettaNetOperations().sendAction(from.config, (com.garletia.connectors.rosettanet.extension.api.ReplyAttributes) replyTo,
                                                 new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  static String text(InputStream in) throws Exception {
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void hostRefusesTheExtension() {
    try {
      Host.start(RosettaNetExtension.class, Map.of());
      fail("started without a licence");
    } catch (Host.LicenceRefusedException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("rosettanet"));
    }
  }

  // Job 1: send.

  @Test
  public void actionsReachTheResponderAndCompleteWithSuccess() throws Exception {
    partners();
    // a restarted responder still listens
    responder.start();
    responder.stop();
    responder.start();
    initiator.start();
    for (int i = 1; i <= 2; i++) {
      String id = send(initiator, null, String.format(ORDER, i, i * 10, i)).getAttributes().get().getMessageId();
      Result<InputStream, MessageAttributes> got = responder.actions.poll(20, TimeUnit.SECONDS);
      assertNotNull("action " + i + " not received", got);
      assertTrue(text(got.getOutput()).contains("<thisDocumentIdentifier>PO-" + i + "</thisDocumentIdentifier>"));
      assertEquals("111111111", got.getAttributes().get().getPartnerBusinessId());
      Result<Completion, MessageAttributes> done = initiator.completions.poll(20, TimeUnit.SECONDS);
      assertNotNull("no completion for " + id, done);
      assertEquals(CompletionCode.SUCCESS, done.getOutput().getCompletionCode());
      assertEquals(id, done.getAttributes().get().getMessageId());
    }
  }

  @Test
  public void payloadThatIsNotXmlIsAWriteError() throws Exception {
    partners();
    initiator.start();
    try {
      send(initiator, null, "order: 12 widgets");
      fail("not XML accepted");
    } catch (org.mule.runtime.extension.api.exception.ModuleException e) {
      assertEquals("ROSETTA:WRITE", Host.errorLine(e, "ROSETTA").split(":")[0] + ":" + Host.errorLine(e, "ROSETTA").split(":")[1]);
    }
  }

  /** An action built and signed (or not) by the given partner, as its sendAction builds it: MIME headers and body. */
  static MimeData build(Partner from, boolean sign, String xml) throws Exception {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    new DocumentRewriter(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), from.config.getSendRoot(),
                         from.config.getSendAction().getDtdName(), "/pips/3A4/", bos).rewrite();
    RosettaData rd = from.config.getMessageBuilder().buildActionMessage(sign, null, null, null, from.config, bos.toByteArray());
    return MimeUtils.buildMimeData(sign, rd.getMimeMultipart());
  }

  /** POSTs the body with the headers (name/value pairs) to the port's /rn; the status code. */
  static int post(int port, String[] headers, byte[] body) throws Exception {
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/rn"))
        .POST(HttpRequest.BodyPublishers.ofByteArray(body));
    for (int i = 0; i < headers.length; i += 2) {
      b.header(headers[i], headers[i + 1]);
    }
    return HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()
        .send(b.build(), HttpResponse.BodyHandlers.discarding()).statusCode();
  }

  static String[] rnHeaders(MimeData data, String responseType) {
    String[] h = java.util.Arrays.copyOf(data.getHeaders(), data.getHeaders().length + 4);
    h[h.length - 4] = "x-RN-Version";
    h[h.length - 3] = "RosettaNet/V02.00";
    h[h.length - 2] = "x-RN-Response-Type";
    h[h.length - 1] = responseType;
    return h;
  }

  // Job 2: signing.

  @Test
  public void signedActionsPassAndAnUnknownKeyGets400() throws Exception {
    partners();
    responder.signing("/keys/rosetta.jks").start();
    initiator.signing("/keys/rosetta.jks").start();
    String id = send(initiator, null, String.format(ORDER, 1, 5, 1)).getAttributes().get().getMessageId();
    Result<InputStream, MessageAttributes> got = responder.actions.poll(20, TimeUnit.SECONDS);
    assertNotNull("signed action not received", got);
    Result<Completion, MessageAttributes> done = initiator.completions.poll(20, TimeUnit.SECONDS);
    assertNotNull(done);
    assertEquals(CompletionCode.SUCCESS, done.getOutput().getCompletionCode());
    assertEquals(id, done.getAttributes().get().getMessageId());

    Partner rogue = new Partner(app, "rogue", PipRole.INITIATOR, "111111111", "222222222", "unusedL", "unusedR")
        .signing("/keys/rogue.jks").init();
    MimeData forged = build(rogue, true, String.format(ORDER, 2, 5, 2));
    assertTrue(new String(forged.getBody(), StandardCharsets.UTF_8).contains("application/pkcs7-signature"));
    assertEquals(400, post(responderPort, rnHeaders(forged, "async"), forged.getBody()));
    assertNull(responder.actions.poll(1, TimeUnit.SECONDS));
  }

  // Job 3: reply.

  @Test
  public void responderReplyReachesTheInitiatorTiedToItsPipInstance() throws Exception {
    partners();
    responder.start();
    initiator.start();
    String sent = send(initiator, null, String.format(ORDER, 1, 3, 1)).getAttributes().get().getMessageId();
    MessageAttributes request = responder.actions.poll(20, TimeUnit.SECONDS).getAttributes().get();
    String pipInstance = request.getReplyAttributes().getPipInstanceId();
    assertNotNull(pipInstance);
    assertEquals(sent, request.getReplyAttributes().getMessageId());
    send(responder, request.getReplyAttributes(), CONFIRMATION);
    Result<InputStream, MessageAttributes> reply = initiator.actions.poll(20, TimeUnit.SECONDS);
    assertNotNull("reply not received", reply);
    assertTrue(text(reply.getOutput()).contains("<PurchaseOrderStatus>Accept</PurchaseOrderStatus>"));
    assertEquals(pipInstance, reply.getAttributes().get().getReplyAttributes().getPipInstanceId());
    assertEquals(sent, reply.getAttributes().get().getReplyAttributes().getMessageId());
    assertEquals(CompletionCode.SUCCESS, responder.completions.poll(20, TimeUnit.SECONDS).getOutput().getCompletionCode());
  }

  // Job 4: retries.

  @Test
  public void unacknowledgedActionIsResentUpToRetryCountThenFails() throws Exception {
    partners();
    // The partner's endpoint is down: it answers every POST 503 and acknowledges nothing.
    List<Long> posts = Collections.synchronizedList(new ArrayList<>());
    com.sun.net.httpserver.HttpServer down = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", responderPort), 0);
    down.createContext("/rn", exchange -> {
      posts.add(System.currentTimeMillis());
      exchange.getRequestBody().readAllBytes();
      exchange.sendResponseHeaders(503, -1);
      exchange.close();
    });
    down.start();
    try {
      // a restarted configuration still retries
      initiator.start();
      initiator.stop();
      initiator.start();
      String id = send(initiator, null, String.format(ORDER, 1, 1, 1)).getAttributes().get().getMessageId();
      Result<Completion, MessageAttributes> done = initiator.completions.poll(150, TimeUnit.SECONDS);
      assertNotNull("no completion", done);
      assertEquals(CompletionCode.FAILURE, done.getOutput().getCompletionCode());
      assertEquals(id, done.getAttributes().get().getMessageId());
      int retryCount = initiator.config.getPipDetail().getRetryCount();
      long timeToAcknowledge = initiator.config.getSendAction().getTimeToAcknowledge() * 1000L;
      assertEquals(posts.toString(), 1 + retryCount, posts.size());
      for (int i = 1; i < posts.size(); i++) {
        assertTrue(posts.toString(), posts.get(i) - posts.get(i - 1) >= timeToAcknowledge);
      }
    } finally {
      down.stop(0);
    }
  }

  // Job 5: inbound checks.

  @Test
  public void inboundMessagesAreChecked() throws Exception {
    partners();
    responder.signing("/keys/rosetta.jks").start();
    initiator.signing("/keys/rosetta.jks").init();
    MimeData good = build(initiator, true, String.format(ORDER, 1, 1, 1));
    assertEquals(400, post(responderPort, new String[] {"Content-Type", "application/xml"}, "<a/>".getBytes(StandardCharsets.UTF_8)));
    assertEquals(501, post(responderPort, rnHeaders(good, "sync"), good.getBody()));
    // Signed with the initiator's key, but the delivery header names another sender (DUNS 999999999).
    Partner stranger = new Partner(app, "stranger", PipRole.INITIATOR, "999999999", "222222222", "unusedL", "unusedR")
        .signing("/keys/stranger.jks").init();
    MimeData wrongDuns = build(stranger, true, String.format(ORDER, 2, 1, 2));
    assertEquals(400, post(responderPort, rnHeaders(wrongDuns, "async"), wrongDuns.getBody()));
    assertEquals(202, post(responderPort, rnHeaders(good, "async"), good.getBody()));
    assertNotNull(responder.actions.poll(20, TimeUnit.SECONDS));
    assertNull(responder.actions.poll(500, TimeUnit.MILLISECONDS));
  }

  @Test
  public void headerWithTheUsualDtdUrlIsRead() throws Exception {
    String preamble = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<!DOCTYPE Preamble SYSTEM \"http://www.rosettanet.org/RNIF/V02.00/Preamble_MS_V02_00.dtd\">\n"
        + "<Preamble><standardName><GlobalAdministeringAuthorityCode>RosettaNet</GlobalAdministeringAuthorityCode>"
        + "</standardName><standardVersion><VersionIdentifier>V02.00</VersionIdentifier></standardVersion></Preamble>";
    new PreambleReader(new ByteArrayInputStream(preamble.getBytes(StandardCharsets.UTF_8))).read();
  }

  // Job 6: DataSense.

  @Test
  public void dataSenseTypesAreTheXsdRootsBesideThePip() throws Exception {
    partners();
    initiator.init();
    responder.init();
    MetadataContext initiatorContext = context(initiator);
    MetadataType input = new SendActionResolver().getInputMetadata(initiatorContext, null);
    MetadataType output = new ActionSourceResolver().getOutputType(context(responder), null);
    assertTrue(input.toString(), input.toString().contains("thisDocumentIdentifier"));
    assertTrue(output.toString(), output.toString().contains("thisDocumentIdentifier"));
    MetadataType reply = new ActionSourceResolver().getOutputType(initiatorContext, null);
    assertTrue(reply.toString(), reply.toString().contains("PurchaseOrderStatus"));
  }

  @Test
  public void rewrittenDocumentKeepsItsNamespaces() throws Exception {
    java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("rn-dtd");
    java.nio.file.Files.writeString(dir.resolve("order.dtd"), "<!ELEMENT Order (x:Item)>"
        + "<!ATTLIST Order xmlns CDATA #IMPLIED xmlns:x CDATA #IMPLIED><!ELEMENT x:Item (#PCDATA)>");
    String xml = "<Order xmlns=\"urn:po\" xmlns:x=\"urn:x\"><x:Item>1</x:Item></Order>";
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    new DocumentRewriter(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "Order", "order.dtd",
                         dir + "/", bos).rewrite();
    assertTrue(bos.toString(StandardCharsets.UTF_8), bos.toString(StandardCharsets.UTF_8).endsWith(xml));
  }

  @Test
  public void fipsModeRefusesSha1Signatures() throws Exception {
    java.security.KeyStore keys = java.security.KeyStore.getInstance("JKS");
    keys.load(getClass().getResourceAsStream("/keys/rosetta.jks"), "changeit".toCharArray());
    javax.mail.internet.MimeMultipart content = new javax.mail.internet.MimeMultipart();
    content.addBodyPart(new javax.mail.internet.MimeBodyPart(new javax.mail.internet.InternetHeaders(), "<a/>".getBytes()));
    System.setProperty("mule.security.model", "fips140-2");
    try {
      new com.garletia.connectors.rosettanet.extension.crypto.signature.MultiPartCryptoSigner(keys, "111111111",
          "changeit".toCharArray(), com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm.SHA1).sign(content);
      fail("a SHA1 signature was made in FIPS mode");
    } catch (RuntimeException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause().getMessage().contains("is not allowed in FIPS mode"));
    } finally {
      System.clearProperty("mule.security.model");
    }
  }

  static MetadataContext context(Partner p) {
    return Partner.proxy(MetadataContext.class, (x, m, a) -> m.getName().equals("getConfig") ? java.util.Optional.of(p.config) : null);
  }
}
