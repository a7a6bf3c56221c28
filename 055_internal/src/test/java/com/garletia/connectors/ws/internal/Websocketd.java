/*
 * Runs an external websocketd process for tests, on a loopback port chosen by the OS, serving a
 * shell script that echoes what it gets. The constructor picks the port, writes the script into a
 * temporary directory and calls start, which launches the process and waits until the port accepts
 * connections. stop kills the process and waits for it to end, so start can launch it again on the
 * same port; close only kills it.
 */
package com.garletia.connectors.ws.internal;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

/** Debian's websocketd on a free loopback port, serving an echo program on /chat (binary messages). */
final class Websocketd implements AutoCloseable {

  final int port;
  private final Path dir;
  private Process process;

  Websocketd() throws Exception {
    // Binding port 0 makes the OS pick a free port; the socket is closed at once so websocketd can
    // bind that port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    dir = Files.createTempDirectory("websocketd");
    Path chat = dir.resolve("chat");
    // The file name "chat" is the path the script serves; exec cat replaces the shell with cat,
    // which writes each message back.
    Files.writeString(chat, "#!/bin/sh\nexec cat\n");
    Files.setPosixFilePermissions(chat, PosixFilePermissions.fromString("rwxr-xr-x"));
    start();
  }

  void start() throws Exception {
    // Does nothing while the process is alive, so it is only relaunched after stop.
    if (process != null && process.isAlive()) {
      return;
    }
    try {
      process = new ProcessBuilder("websocketd", "--port=" + port, "--address=127.0.0.1", "--binary=true", "--dir=" + dir)
          .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
    } catch (IOException e) {
      throw new IOException("needs Debian's websocketd: apt-get install -y websocketd", e);
    }
    // A successful TCP connect means websocketd is listening; 400 tries 50 ms apart give it about
    // 20 seconds.
    for (int i = 0; i < 400; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
        return;
      } catch (IOException e) {
        Thread.sleep(50);
      }
    }
    // Kills the process before failing so it does not outlive the test.
    close();
    throw new IllegalStateException("websocketd did not start on port " + port);
  }

  void stop() throws InterruptedException {
    process.destroy();
    process.waitFor();
  }

  @Override
  public void close() {
    process.destroy();
  }
}
