/*
 * Starts a throwaway broker process for the tests. It picks a free port, writes a password file
 * and a config into a new temp directory, launches mosquitto, and waits until the port accepts
 * connections before the constructor returns.
 */
package com.garletia.connectors.mqtt.internal;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/** Debian's mosquitto broker on a free loopback port, with user "mule" and password "secret". */
final class Mosquitto implements AutoCloseable {

  final int port;
  private final Process process;

  Mosquitto() throws Exception {
    // The probe socket is closed before mosquitto binds, so in between the port is free but not
    // reserved.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    Path dir = Files.createTempDirectory("mosquitto");
    Path passwd = dir.resolve("passwd");
    exec("mosquitto_passwd", "-b", "-c", passwd.toString(), "mule", "secret").waitFor();
    Path conf = dir.resolve("mosquitto.conf");
    // The config allows no anonymous clients and no persistence. The user line keeps the current
    // account, so a broker started as root does not switch to an account that cannot read the temp
    // files.
    Files.writeString(conf, "listener " + port + " 127.0.0.1\nallow_anonymous false\npassword_file " + passwd
        + "\npersistence false\nuser " + System.getProperty("user.name") + "\n");
    process = exec("mosquitto", "-c", conf.toString());
    // Polls up to 400 times at 50 ms, about 20 seconds, then kills the process and fails.
    for (int i = 0; i < 400; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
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
      // Output is discarded, so the child never blocks on a full pipe.
      return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
    } catch (IOException e) {
      throw new IOException("needs Debian's mosquitto: apt-get install -y mosquitto", e);
    }
  }

  @Override
  public void close() {
    // Signals the process without waiting for it to exit.
    process.destroy();
  }
}
