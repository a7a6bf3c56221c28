package com.garletia.connectors.hl7.mllp.internal.connection.tcp.client;

import com.garletia.connectors.hl7.mllp.internal.protocol.MllpProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Sends frames over a connected socket and reads the frames that come back.
 */
public class TcpClient {

  private final Socket socket;
  private final MllpProtocol protocol;

  public TcpClient(Socket socket, MllpProtocol protocol) {
    this.socket = socket;
    this.protocol = protocol;
  }

  public void send(InputStream message) throws IOException {
    // The message stream is read to its end and the frame is flushed before this returns.
    protocol.write(socket.getOutputStream(), message);
  }

  /**
   * The next frame's message; an IOException when the peer closed the connection instead.
   */
  public byte[] receive() throws IOException {
    byte[] reply = protocol.read(socket.getInputStream());
    // Null means the stream ended before any start block arrived, so no reply exists.
    if (reply == null) {
      throw new IOException("The peer closed the connection without a reply");
    }
    return reply;
  }
}
