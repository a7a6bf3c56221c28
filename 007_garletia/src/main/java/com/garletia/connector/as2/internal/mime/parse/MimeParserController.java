/*
 * Wraps a raw HTTP body in a single MIME body part and carries over only the Content-Type and
 * Content-Transfer-Encoding headers. The two constructor flags choose which header checks run
 * before anything is read. One flag requires the AS2 party headers, and the other requires a
 * Content-Type. A failed check raises AS2ExtensionException with the MIME parse error type.
 */
package com.garletia.connector.as2.internal.mime.parse;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import jakarta.mail.MessagingException;
import jakarta.mail.internet.InternetHeaders;
import jakarta.mail.internet.MimeBodyPart;

/**
 * Turns an HTTP body and its headers into a MIME entity. With {@code as2Message} the AS2-From and
 * AS2-To headers must be present; with {@code mdn} a missing Content-Type is a parse error.
 */
public class MimeParserController {

  private final boolean as2Message;
  private final boolean mdn;

  public MimeParserController(boolean as2Message, boolean mdn) {
    this.as2Message = as2Message;
    this.mdn = mdn;
  }

  public MimePart parse(Map<String, String> httpHeaders, InputStream body) throws IOException {
    MimePart.init();
    String contentType = httpHeaders.get("Content-Type");
    if (contentType == null && mdn) {
      throw new AS2ExtensionException("The MDN has no Content-Type", AS2ErrorType.MIME_PARSE);
    }
    if (as2Message && (httpHeaders.get("AS2-From") == null || httpHeaders.get("AS2-To") == null)) {
      throw new AS2ExtensionException("The AS2 message lacks AS2-From or AS2-To", AS2ErrorType.MIME_PARSE);
    }
    InternetHeaders headers = new InternetHeaders();
    // Without a Content-Type, which is only allowed when not parsing an MDN, the body is treated
    // as opaque octets.
    headers.addHeader("Content-Type", contentType == null ? "application/octet-stream" : contentType);
    String encoding = httpHeaders.get("Content-Transfer-Encoding");
    if (encoding != null) {
      headers.addHeader("Content-Transfer-Encoding", encoding);
    }
    try {
      // The whole body is read into memory before the part is built. A mail parsing failure is
      // rethrown as IOException with the cause kept.
      return new MimePart(new MimeBodyPart(headers, body.readAllBytes()));
    } catch (MessagingException e) {
      throw new IOException(e);
    }
  }
}
