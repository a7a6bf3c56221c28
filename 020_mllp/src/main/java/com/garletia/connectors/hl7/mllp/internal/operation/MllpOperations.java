/*
 * Provides the requester's send operation, which takes the connection's TcpClient, writes the
 * message as one MLLP frame, waits for one reply frame and returns that reply as a stream.
 */
package com.garletia.connectors.hl7.mllp.internal.operation;

import com.garletia.connectors.hl7.mllp.internal.connection.MllpRequesterConnection;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.client.TcpClient;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;

/**
 * Operations of the requester configuration.
 */
public class MllpOperations {

  /**
   * Sends an HL7 message framed over MLLP and returns the peer's reply (its ACK).
   */
  @MediaType(value = "*/*", strict = false)
  public InputStream send(@Connection MllpRequesterConnection connection, @Content InputStream message) {
    TcpClient client = connection.getClient();
    try {
      client.send(message);
      // The reply is read in full before the method returns. A peer that closes instead of
      // replying reaches this point as an IOException.
      return new ByteArrayInputStream(client.receive());
    } catch (IOException e) {
      // Every I/O failure, including a closed peer or a read timeout, becomes a CONNECTIVITY
      // error.
      throw new MllpException(MllpErrorType.CONNECTIVITY, e);
    }
  }
}
