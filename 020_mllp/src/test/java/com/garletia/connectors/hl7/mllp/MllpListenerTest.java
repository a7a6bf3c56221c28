/*
 * Runs the MLLP listener source inside a test host and drives it over loopback with an HL7 peer
 * client or with raw sockets. The tests check four things. Each frame becomes one event and the
 * sender gets the message back as its reply. An accept count of one holds a second connection
 * until the first one closes. A TLS listener and requester exchange a message using freshly
 * generated keys, while a listener without a key store fails to start. Custom start and end blocks
 * round-trip unchanged.
 */
package com.garletia.connectors.hl7.mllp;

import static com.garletia.connectors.hl7.mllp.MllpRequesterTest.freePort;
import static com.garletia.connectors.hl7.mllp.MllpRequesterTest.resource;
import static com.garletia.connectors.hl7.mllp.MllpRequesterTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.hl7.mllp.api.ImmutableSocketAttributes;
import com.garletia.connectors.hl7.mllp.internal.extension.MllpConnector;

import hl7peer.Hl7Peer;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;

/** The listener source on the host: events, replies, connection limit, TLS and framing. */
public class MllpListenerTest {

  /**
   * The resources are loaded once as UTF-8 bytes so that replies can be compared byte for byte.
   */
  private static final byte[] ADT1 = bytes("adt1.hl7");
  private static final byte[] ADT2 = bytes("adt2.hl7");

  /**
   * The checked exception is wrapped so this helper can run inside static field initializers.
   */
  private static byte[] bytes(String name) {
    try {
      return resource(name).getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Builds a parameter map from alternating name and value arguments. With an odd count, the read
   * of the last name's value goes past the end of the array and throws.
   */
  private static Map<String, Object> params(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  @Test(timeout = 20000)
  public void messagesOnTwoConnectionsAreEmittedAndEchoed() throws Throwable {
    int port = freePort();
    List<Result<?, ?>> events = Collections.synchronizedList(new ArrayList<>());
    try (Host host = Host.start(MllpConnector.class, Map.of());
         Host.SourceRun run = host.startSource("mllp-listener", params("host", "localhost", "port", port),
                                               e -> events.add((Result<?, ?>) e));
         Hl7Peer sender = new Hl7Peer(0x0B, 0x1C, null, true)) {
      // The first connection carries two frames and the second carries one, giving three events in
      // total.
      List<byte[]> first = sender.send(port, List.of(ADT1, ADT2), 0);
      List<byte[]> second = sender.send(port, List.of(ADT1), 0);
      assertTrue(run.await(3, 5000));
      assertArrayEquals(ADT1, first.get(0));
      assertArrayEquals(ADT2, first.get(1));
      assertArrayEquals(ADT1, second.get(0));
      ImmutableSocketAttributes a = (ImmutableSocketAttributes) events.get(0).getAttributes().get();
      ImmutableSocketAttributes b = (ImmutableSocketAttributes) events.get(1).getAttributes().get();
      ImmutableSocketAttributes c = (ImmutableSocketAttributes) events.get(2).getAttributes().get();
      assertEquals("127.0.0.1", a.getHostAddress());
      // The first two events must share a remote port and the third must use a different one,
      // which is how the test tells that the two sends used separate connections.
      assertEquals(a.getPort(), b.getPort());
      assertTrue(a.getPort() != c.getPort());
    }
  }

  @Test(timeout = 20000)
  public void acceptCountOneHoldsSecondConnectionUntilFirstCloses() throws Throwable {
    int port = freePort();
    try (Host host = Host.start(MllpConnector.class, Map.of());
         Host.SourceRun run = host.startSource("mllp-listener", params("host", "localhost", "port", port, "acceptCount", 1), e -> {
         });
         Hl7Peer sender = new Hl7Peer(0x0B, 0x1C, null, true);
         Socket held = new Socket(InetAddress.getLoopbackAddress(), port)) {
      // Reading one byte of the reply proves the listener has accepted and served this connection
      // before the second sender starts.
      held.getOutputStream().write(frame(ADT1));
      held.getInputStream().read();
      CompletableFuture<List<byte[]>> second = CompletableFuture.supplyAsync(() -> {
        try {
          return sender.send(port, List.of(ADT2), 0);
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
      // While the only slot is taken, the second send must still be pending after 700 ms.
      assertThrows(TimeoutException.class, () -> second.get(700, TimeUnit.MILLISECONDS));
      // Closing the held socket frees the slot, after which the second message must be answered
      // within 5 s.
      held.close();
      assertArrayEquals(ADT2, second.get(5, TimeUnit.SECONDS).get(0));
    }
  }

  /**
   * Frames a message by hand. For a message of n bytes the array is n + 3 long: the start block at
   * 0, the message at 1..n, the end block at n + 1 and the carriage return at n + 2.
   */
  private static byte[] frame(byte[] message) {
    byte[] f = new byte[message.length + 3];
    f[0] = 0x0B;
    System.arraycopy(message, 0, f, 1, message.length);
    f[message.length + 1] = 0x1C;
    f[message.length + 2] = 0x0D;
    return f;
  }

  @Test(timeout = 30000)
  public void tlsListenerAndRequesterExchangeAMessage() throws Throwable {
    // Generates a self-signed RSA key pair for localhost, exports its certificate and imports that
    // into a separate trust store, so the requester trusts the listener's certificate.
    File dir = Files.createTempDirectory("mllp-tls").toFile();
    String keyStore = new File(dir, "server.p12").getPath();
    String trustStore = new File(dir, "trust.p12").getPath();
    String cert = new File(dir, "server.cer").getPath();
    keytool("-genkeypair", "-alias", "mllp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
            "-keystore", keyStore, "-storetype", "PKCS12", "-storepass", "changeit");
    keytool("-exportcert", "-alias", "mllp", "-keystore", keyStore, "-storepass", "changeit", "-file", cert);
    keytool("-importcert", "-noprompt", "-alias", "mllp", "-file", cert, "-keystore", trustStore, "-storetype", "PKCS12",
            "-storepass", "changeit");
    int port = freePort();
    try (Host listener = Host.start(MllpConnector.class, Map.of());
         Host.SourceRun run = listener.startSource("mllp-listener", params("host", "localhost", "port", port,
             "tlsContext.keyStorePath", keyStore, "tlsContext.keyStorePassword", "changeit"), e -> {
             });
         Host requester = Host.start(MllpConnector.class, params("host", "localhost", "port", port,
             "tlsContext.trustStorePath", trustStore, "tlsContext.trustStorePassword", "changeit"))) {
      // The listener gets only the key store and the requester only the trust store, and the round
      // trip must return the message unchanged.
      assertEquals(resource("adt1.hl7"), text(requester.run("send", Map.of("message", resource("adt1.hl7")))));
    }
    try (Host host = Host.start(MllpConnector.class, Map.of())) {
      // A listener given a trust store but no key store must fail at start with a CONNECTIVITY
      // error.
      Throwable e = assertThrows(Throwable.class, () -> host.startSource("mllp-listener", params("host", "localhost",
          "port", freePort(), "tlsContext.trustStorePath", trustStore, "tlsContext.trustStorePassword", "changeit"), x -> {
          }));
      assertEquals("MLLP:CONNECTIVITY: KeyStore must be configured for server side SSL", host.errorLine(e));
    }
  }

  /**
   * Runs the JDK's keytool. Merging stderr into stdout and draining it before waitFor keeps the
   * process from blocking on a full pipe, and a non-zero exit fails the test.
   */
  private static void keytool(String... args) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/keytool"));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor());
  }

  @Test(timeout = 20000)
  public void otherBlocksFrameAndUnframeUnchanged() throws Throwable {
    int port = freePort();
    List<Object> events = Collections.synchronizedList(new ArrayList<>());
    // Listener and requester are given the same non-default start block and delimiter.
    try (Host listener = Host.start(MllpConnector.class, Map.of());
         Host.SourceRun run = listener.startSource("mllp-listener", params("host", "localhost", "port", port,
             "startBlock", "0002", "delimiter", "0003"), events::add);
         Host requester = Host.start(MllpConnector.class, params("host", "localhost", "port", port,
             "startBlock", "0002", "delimiter", "0003"))) {
      // The message must arrive in the event and come back to the requester unchanged, so neither
      // side leaves block bytes in the payload.
      assertEquals(resource("adt2.hl7"), text(requester.run("send", Map.of("message", resource("adt2.hl7")))));
      assertTrue(run.await(1, 5000));
      assertEquals(resource("adt2.hl7"), text(((Result<?, ?>) events.get(0)).getOutput()));
    }
  }
}
