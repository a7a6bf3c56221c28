package com.garletia.connectors.hl7.mllp.internal.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * MLLP framing: start block, message, end block, carriage return.
 */
public class MllpProtocol {

  private static final int CR = 0x0D;

  /**
   * Defaults are the usual MLLP start and end blocks; the constructor and setters replace them.
   */
  private char startBlock = 0x0B;
  private char delimiterChar = 0x1C;

  public MllpProtocol() {
  }

  public MllpProtocol(char startBlock, char delimiterChar) {
    this.startBlock = startBlock;
    this.delimiterChar = delimiterChar;
  }

  public void setStartBlock(char startBlock) {
    this.startBlock = startBlock;
  }

  public void setDelimiterChar(char delimiterChar) {
    this.delimiterChar = delimiterChar;
  }

  /**
   * Writes one frame holding the whole stream.
   */
  public void write(OutputStream out, InputStream message) throws IOException {
    out.write(startBlock);
    // The message is not escaped, so it must not contain the end block, or the reader would cut it
    // short there.
    message.transferTo(out);
    out.write(delimiterChar);
    out.write(CR);
    out.flush();
  }

  /**
   * Reads one frame and returns its message, or null when the stream ends between frames.
   */
  public byte[] read(InputStream in) throws IOException {
    int b;
    // Bytes before a start block are skipped. read gives 0 to 255, so a block above 0xFF never
    // matches.
    while ((b = in.read()) != startBlock) {
      if (b == -1) {
        return null;
      }
    }
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    // The message is everything up to the first end block; a start block inside it is kept as
    // data.
    while ((b = in.read()) != delimiterChar) {
      if (b == -1) {
        throw new IOException("Stream ended inside an MLLP frame");
      }
      message.write(b);
    }
    // Frame 0B 41 42 1C 0D gives the two bytes 41 42; end of stream here also fails.
    if (in.read() != CR) {
      throw new IOException("MLLP end block not followed by a carriage return");
    }
    return message.toByteArray();
  }
}
