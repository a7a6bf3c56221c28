/*
 * Wraps a JavaMail body part and turns its failures into AS2 errors. Reading the type, bytes, body
 * or headers throws MIME_PARSE, while the type check and the file name fall back to false and
 * null. Loading the class registers Bouncy Castle, and calling init triggers that loading. The two
 * body views differ: getContent keeps the transfer encoding, while getDecodedContent removes it.
 */
package com.garletia.connector.as2.internal.mime;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Security;
import java.util.Arrays;
import java.util.Enumeration;

import jakarta.mail.Header;
import jakarta.mail.internet.MimeBodyPart;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.mule.runtime.api.util.MultiMap;

/** One MIME entity: its headers and body, as sent in AS2 (the top headers travel as HTTP headers). */
public class MimePart {

  static {
    // Registers the provider only if none with that name exists yet, so another earlier
    // registration does not lead to a duplicate.
    if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
      Security.addProvider(new BouncyCastleProvider());
    }
  }

  private final MimeBodyPart bodyPart;

  public MimePart(MimeBodyPart bodyPart) {
    this.bodyPart = bodyPart;
  }

  /** Makes sure the crypto provider is registered. */
  public static void init() {}

  public MimeBodyPart getBodyPart() {
    return bodyPart;
  }

  public String getContentType() {
    try {
      return bodyPart.getContentType();
    } catch (Exception e) {
      throw new AS2ExtensionException("Bad Content-Type", AS2ErrorType.MIME_PARSE, e);
    }
  }

  /**
   * Returns false instead of failing when the part's Content-Type cannot be parsed.
   */
  public boolean isMimeType(String type) {
    try {
      return bodyPart.isMimeType(type);
    } catch (Exception e) {
      return false;
    }
  }

  /** The whole entity: header lines, blank line, body. */
  public byte[] getBytes() {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bodyPart.writeTo(out);
      return out.toByteArray();
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not write the MIME part", AS2ErrorType.MIME_PARSE, e);
    }
  }

  /** The body as it travels (transfer encoding applied), without the headers. */
  public InputStream getContent() {
    byte[] all = getBytes();
    // Finds the first CRLF CRLF, which ends the header block, and returns what follows it. If
    // there is no such break, the whole output is returned as the body.
    for (int i = 0; i + 3 < all.length; i++) {
      if (all[i] == '\r' && all[i + 1] == '\n' && all[i + 2] == '\r' && all[i + 3] == '\n') {
        return new ByteArrayInputStream(Arrays.copyOfRange(all, i + 4, all.length));
      }
    }
    return new ByteArrayInputStream(all);
  }

  /** The body with the transfer encoding removed. */
  public InputStream getDecodedContent() {
    try {
      return bodyPart.getInputStream();
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not read the MIME part", AS2ErrorType.MIME_PARSE, e);
    }
  }

  public String getFileName() {
    try {
      return bodyPart.getFileName();
    } catch (Exception e) {
      return null;
    }
  }

  /** The entity's headers, unfolded. */
  public MultiMap<String, String> getHeaders() {
    MultiMap<String, String> headers = new MultiMap<>();
    try {
      Enumeration<Header> e = bodyPart.getAllHeaders();
      while (e.hasMoreElements()) {
        Header h = e.nextElement();
        // Unfolds continuation lines but keeps surrounding whitespace, unlike MDNReport, which
        // also trims.
        headers.put(h.getName(), h.getValue().replaceAll("\r?\n[ \t]+", " "));
      }
    } catch (Exception e) {
      throw new AS2ExtensionException("Bad MIME headers", AS2ErrorType.MIME_PARSE, e);
    }
    return headers;
  }
}
