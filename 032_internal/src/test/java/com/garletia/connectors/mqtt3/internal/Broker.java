package com.garletia.connectors.mqtt3.internal;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Debian's mosquitto on free loopback ports, as 031_mqtt's tests start it (user "mule", password "secret"): a plain
 * listener on {@code port} and a TLS one on {@code tlsPort}, whose self-signed certificate for 127.0.0.1 is in the
 * trust store {@code trustStore} (password "changeit"). It can be stopped and started again on the same ports.
 */
final class Broker implements AutoCloseable {

  final int port = freePort();
  final int tlsPort = freePort();
  final Path trustStore;
  private final Path conf;
  private Process process;

  Broker() throws Exception {
    Path dir = Files.createTempDirectory("mosquitto");
    trustStore = dir.resolve("trust.p12");
    // Each waitFor makes sure a file exists before a later step reads it: keytool needs cert.pem,
    // and mosquitto needs passwd, the key and the certificate.
    exec("mosquitto_passwd", "-b", "-c", dir + "/passwd", "mule", "secret").waitFor();
    // The IP subjectAltName lets hostname verification accept 127.0.0.1. Two days of validity
    // covers a test run.
    exec("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=127.0.0.1",
        "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", dir + "/key.pem", "-out", dir + "/cert.pem").waitFor();
    exec("keytool", "-importcert", "-noprompt", "-alias", "broker", "-file", dir + "/cert.pem", "-keystore",
        trustStore.toString(), "-storetype", "PKCS12", "-storepass", "changeit").waitFor();
    conf = dir.resolve("mosquitto.conf");
    // per_listener_settings false applies the password file and allow_anonymous to both listeners.
    // certfile and keyfile follow the second listener line, so only tlsPort speaks TLS.
    Files.writeString(conf, "per_listener_settings false\nallow_anonymous false\npassword_file " + dir
        + "/passwd\npersistence false\nuser " + System.getProperty("user.name") + "\nlistener " + port
        + " 127.0.0.1\nlistener " + tlsPort + " 127.0.0.1\ncertfile " + dir + "/cert.pem\nkeyfile " + dir + "/key.pem\n");
    start();
  }

  /**
   * Port 0 lets the OS pick a free port. The socket is closed on return so mosquitto can bind it.
   */
  static int freePort() {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  void start() throws Exception {
    process = exec("mosquitto", "-c", conf.toString());
    // The TLS listener is probed because it is declared last. 400 tries of 50 ms give it up to 20
    // s, after which the process is stopped before throwing.
    for (int i = 0; i < 400; i++) {
      try (Socket s = new Socket("127.0.0.1", tlsPort)) {
        return;
      } catch (IOException e) {
        Thread.sleep(50);
      }
    }
    close();
    throw new IllegalStateException("mosquitto did not start on port " + port);
  }

  private static Process exec(String... cmd) throws IOException {
    try {
      // Output goes to /dev/null so that a filled pipe buffer cannot block the child.
      return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
    } catch (IOException e) {
      throw new IOException("needs Debian's mosquitto and openssl: apt-get install -y mosquitto openssl", e);
    }
  }

  @Override
  public void close() throws InterruptedException {
    process.destroy();
    // Waiting for the exit frees both ports before start() binds them again.
    process.waitFor();
  }
}
