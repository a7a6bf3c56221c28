// Stand-in for a remote HL7 system on the far side of MLLP: on loopback it answers each framed
// message with the ACK HAPI makes for it (AA, or AE when HAPI cannot parse it), or sends files as a
// client and prints each reply.
package hl7peer;

import ca.uhn.hl7v2.DefaultHapiContext;
import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v251.message.ACK;
import ca.uhn.hl7v2.parser.Parser;
import ca.uhn.hl7v2.preparser.PreParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * {@code serve PORT [--no-reply]} or {@code send PORT FILE... [--hold SECONDS]}; both take
 * {@code --start HEX --end HEX} (default 0B / 1C) and {@code --tls STORE PASSWORD} (key store to serve,
 * trust store to send).
 */
public final class Hl7Peer implements AutoCloseable {

  private final Parser parser = new DefaultHapiContext().getPipeParser();
  private final int start;
  private final int end;
  private final SSLContext tls;
  private final boolean reply;
  private ServerSocket server;

  public Hl7Peer(int start, int end, SSLContext tls, boolean reply) {
    this.start = start;
    this.end = end;
    this.tls = tls;
    this.reply = reply;
  }

  public static void main(String[] argv) throws Exception {
    List<String> words = new ArrayList<>();
    int start = 0x0B;
    int end = 0x1C;
    int hold = 0;
    boolean reply = true;
    SSLContext tls = null;
    for (int i = 0; i < argv.length; i++) {
      switch (argv[i]) {
        case "--start": start = Integer.parseInt(argv[++i], 16); break;
        case "--end": end = Integer.parseInt(argv[++i], 16); break;
        case "--hold": hold = Integer.parseInt(argv[++i]); break;
        case "--no-reply": reply = false; break;
        case "--tls": tls = sslContext(argv[++i], argv[++i]); break;
        default: words.add(argv[i]);
      }
    }
    if (words.size() < 2 || !(words.get(0).equals("serve") || words.get(0).equals("send"))) {
      System.err.println("usage: serve PORT [--no-reply] | send PORT FILE... [--hold SECONDS]; "
          + "options --start HEX --end HEX --tls STORE PASSWORD");
      System.exit(2);
    }
    Hl7Peer peer = new Hl7Peer(start, end, tls, reply);
    int port = Integer.parseInt(words.get(1));
    if (words.get(0).equals("serve")) {
      System.out.println("hl7-peer listening on 127.0.0.1:" + peer.serve(port));
      Thread.currentThread().join();
    } else {
      List<byte[]> messages = new ArrayList<>();
      for (String f : words.subList(2, words.size())) {
        messages.add(new String(Files.readAllBytes(Paths.get(f)), StandardCharsets.UTF_8).trim()
            .replace("\r\n", "\r").replace('\n', '\r').getBytes(StandardCharsets.UTF_8));
      }
      for (byte[] r : peer.send(port, messages, hold * 1000L)) {
        System.out.println(r == null ? "(no reply)" : new String(r, StandardCharsets.UTF_8).replace('\r', '\n'));
      }
    }
  }

  private static SSLContext sslContext(String store, String password) throws Exception {
    KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
    try (InputStream in = new FileInputStream(store)) {
      ks.load(in, password.toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, password.toCharArray());
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    tmf.init(ks);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    return ctx;
  }

  /** Listens on loopback (port 0: any free one) and returns the port; each connection gets a thread. */
  public int serve(int port) throws IOException {
    InetAddress lo = InetAddress.getLoopbackAddress();
    // Binds to the loopback address only, so unlike an HL7 system on a network it takes no
    // connections from other hosts.
    server = tls != null ? tls.getServerSocketFactory().createServerSocket(port, 50, lo) : new ServerSocket(port, 50, lo);
    Thread t = new Thread(() -> {
      while (!server.isClosed()) {
        try {
          Socket s = server.accept();
          new Thread(() -> answer(s), "hl7-peer-connection").start();
        } catch (IOException e) {
          return;
        }
      }
    }, "hl7-peer");
    t.setDaemon(true);
    t.start();
    return server.getLocalPort();
  }

  private void answer(Socket s) {
    try (Socket socket = s) {
      byte[] message;
      while ((message = read(socket.getInputStream())) != null) {
        if (reply) {
          write(socket.getOutputStream(), ack(new String(message, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        }
      }
    } catch (IOException e) {
      System.err.println("hl7-peer: " + e);
    }
  }

  /** HAPI's ACK for the message: AA, or AE with the parse error. */
  public String ack(String text) {
    try {
      Message in = parser.parse(text);
      return parser.encode(in.generateACK());
    } catch (HL7Exception | IOException e) {
      try {
        ACK ack = new ACK();
        ack.initQuickstart("ACK", null, "P");
        ack.getMSA().getAcknowledgmentCode().setValue("AE");
        ack.getMSA().getMessageControlID().setValue(controlId(text));
        ack.getMSA().getTextMessage().setValue(e.getMessage());
        return parser.encode(ack);
      } catch (HL7Exception | IOException e2) {
        throw new IllegalStateException(e2);
      }
    }
  }

  private static String controlId(String text) {
    try {
      String[] id = PreParser.getFields(text, "MSH-10");
      return id.length > 0 && id[0] != null ? id[0] : "";
    } catch (HL7Exception e) {
      return "";
    }
  }

  /** Sends the messages on one connection, reading a reply after each; holds it open before closing. */
  public List<byte[]> send(int port, List<byte[]> messages, long holdMillis) throws IOException, InterruptedException {
    List<byte[]> replies = new ArrayList<>();
    InetAddress lo = InetAddress.getLoopbackAddress();
    try (Socket socket = tls != null ? tls.getSocketFactory().createSocket(lo, port) : new Socket(lo, port)) {
      for (byte[] m : messages) {
        write(socket.getOutputStream(), m);
        replies.add(read(socket.getInputStream()));
      }
      Thread.sleep(holdMillis);
    }
    return replies;
  }

  private void write(OutputStream out, byte[] message) throws IOException {
    out.write(start);
    out.write(message);
    out.write(end);
    out.write(0x0D);
    out.flush();
  }

  private byte[] read(InputStream in) throws IOException {
    int b;
    while ((b = in.read()) != start) {
      if (b == -1) {
        return null;
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    while ((b = in.read()) != end) {
      if (b == -1) {
        return null;
      }
      out.write(b);
    }
    // The byte after the end mark is read and dropped without being checked, whereas MLLP closes
    // each block with the end mark followed by a carriage return.
    in.read();
    return out.toByteArray();
  }

  @Override
  public void close() throws IOException {
    if (server != null) {
      server.close();
    }
  }
}
