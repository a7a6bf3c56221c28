// Own code: prepares EDIFACT input for tokenizing: character set (override, or from UNB0101) and delimiters
// given in place of a UNA segment.
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.lexical.edifact.EdifactConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class EdifactInput {
  final InputStream stream;
  final Charset charset;

  private EdifactInput(InputStream stream, Charset charset) {
    this.stream = stream;
    this.charset = charset;
  }

  /**
   * @param delims data, component, repetition, segment, release characters used when the data has no UNA (null:
   *     UNA or the defaults)
   * @param charsetName character set to read with (null: from the UNB syntax identifier)
   */
  static EdifactInput of(InputStream in, String delims, String charsetName) throws IOException {
    // The whole stream is read into memory so the head can be inspected and a UNA put in front.
    byte[] data = in.readAllBytes();
    Charset charset = charsetName != null && !charsetName.isEmpty() ? Charset.forName(charsetName) : detect(data);
    // The head is decoded as ISO-8859-1 so the check works whatever the charset; trim() skips
    // leading whitespace before UNA.
    String head = new String(data, 0, Math.min(data.length, 16), StandardCharsets.ISO_8859_1).trim();
    // A delims string of any length other than five is ignored, and the data's own UNA or the
    // defaults apply.
    if (delims != null && delims.length() == 5 && !head.startsWith("UNA")) {
      // A NUL repetition character is written as a space.
      char rep = delims.charAt(2) == '\0' ? ' ' : delims.charAt(2);
      // UNA order is component, data, decimal, release, repetition, segment, with '.' as decimal
      // mark: delims "+:*'?" gives "UNA:+.?*'".
      String una = "UNA" + delims.charAt(1) + delims.charAt(0) + '.' + delims.charAt(4) + rep + delims.charAt(3);
      byte[] prefix = una.getBytes(charset);
      ByteArrayOutputStream out = new ByteArrayOutputStream(prefix.length + data.length);
      out.write(prefix);
      out.write(data);
      data = out.toByteArray();
    }
    return new EdifactInput(new ByteArrayInputStream(data), charset);
  }

  private static Charset detect(byte[] data) {
    // Looks for the syntax identifier (e.g. UNOA) in the first 64 bytes; with none or an unknown
    // one, ISO-8859-1 is used.
    String head = new String(data, 0, Math.min(data.length, 64), StandardCharsets.ISO_8859_1);
    int i = head.indexOf("UNO");
    if (i >= 0 && i + 4 <= head.length()) {
      EdifactConstants.SyntaxIdentifier id = EdifactConstants.EDIFACT_CHARSETS.get(head.substring(i, i + 4));
      // A US-ASCII syntax level is read as ISO-8859-1, which maps every byte, including those
      // above 127, to a character.
      if (id != null) return id.charset() == StandardCharsets.US_ASCII ? StandardCharsets.ISO_8859_1 : id.charset();
    }
    return StandardCharsets.ISO_8859_1;
  }
}
