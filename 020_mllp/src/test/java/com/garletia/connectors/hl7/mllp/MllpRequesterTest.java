/*
 * Runs the MLLP requester configuration in a test host against an HL7 peer served on an ephemeral
 * loopback port. The tests cover connection tests, connect failures, the ACK returned for each
 * sent message, and a read timeout against a peer that never answers. The static helpers for
 * resources, free ports and stream text are shared with the listener tests.
 */
package com.garletia.connectors.hl7.mllp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.hl7.mllp.internal.extension.MllpConnector;

import hl7peer.Hl7Peer;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import mulehost.Host;

/** The requester against a HAPI peer on loopback: connect, validate and send. */
public class MllpRequesterTest {

  /**
   * Reads a file under /hl7 on the test classpath as UTF-8 text. A missing resource fails with a
   * NullPointerException at readAllBytes.
   */
  static String resource(String name) throws Exception {
    try (InputStream in = MllpRequesterTest.class.getResourceAsStream("/hl7/" + name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Binds port 0 so the OS picks a free port, then closes the socket again. The port is only
   * likely to stay free, not certain.
   */
  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  private Hl7Peer peer;
  private int port;

  @Before
  public void startPeer() throws Exception {
    // Each test gets its own peer listening on the port that serve(0) returns.
    peer = new Hl7Peer(0x0B, 0x1C, null, true);
    port = peer.serve(0);
  }

  @After
  public void stopPeer() throws Exception {
    peer.close();
  }

  private Host requester(Object... more) {
    Map<String, Object> params = new HashMap<>(Map.of("host", "localhost", "port", port));
    for (int i = 0; i < more.length; i += 2) {
      params.put((String) more[i], more[i + 1]);
    }
    // Extra pairs are put after the defaults, so a later port or block value overrides them.
    return Host.start(MllpConnector.class, params).withConfig("MllpRequesterConfiguration");
  }

  @Test
  public void connectsAndValidatesAgainstPeer() throws Exception {
    try (Host host = requester()) {
      assertNotNull(host.testConnection());
    }
  }

  @Test
  public void connectFailuresAreConnectivity() throws Exception {
    // The port just released by freePort is expected to have no listener, so the connection is
    // refused.
    int closed = freePort();
    try (Host host = requester("port", closed)) {
      Exception e = assertThrows(Exception.class, host::testConnection);
      assertEquals("MLLP:CONNECTIVITY: Could not connect TCP requester socket to host 'localhost' on port '" + closed + "'",
                   host.errorLine(e));
    }
    // An invalid start block must also surface as a CONNECTIVITY error when the connection is
    // tested.
    try (Host host = requester("startBlock", "00ZZ")) {
      Exception e = assertThrows(Exception.class, host::testConnection);
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("MLLP:CONNECTIVITY: "));
    }
  }

  @Test
  public void sendReturnsEachMessagesAck() throws Throwable {
    try (Host host = requester()) {
      String first = text(host.run("send", Map.of("message", resource("adt1.hl7"))));
      String second = text(host.run("send", Map.of("message", resource("adt2.hl7"))));
      assertTrue(first, first.contains("\rMSA|AA|MSG00001"));
      assertTrue(second, second.contains("\rMSA|AA|MSG00002"));
    }
  }

  @Test(timeout = 15000)
  public void silentPeerGivesConnectivityAfterClientTimeout() throws Throwable {
    // The peer built with false accepts the connection but never replies, so the 500 ms client
    // timeout ends the read.
    try (Hl7Peer silent = new Hl7Peer(0x0B, 0x1C, null, false); Host host = requester("port", silent.serve(0), "clientTimeout", 500)) {
      Throwable e = assertThrows(Throwable.class, () -> host.run("send", Map.of("message", resource("adt1.hl7"))));
      assertEquals("MLLP:CONNECTIVITY: Read timed out", host.errorLine(e));
    }
  }

  static String text(Object payload) throws Exception {
    return new String(((InputStream) payload).readAllBytes(), StandardCharsets.UTF_8);
  }
}
