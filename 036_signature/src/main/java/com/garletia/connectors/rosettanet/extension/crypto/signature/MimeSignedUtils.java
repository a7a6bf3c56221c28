/*
 * Static helpers that recognise a multipart/signed message, wrap it as a BouncyCastle SMIMESigned
 * and extract its multipart/related payload. When the class loads, a static block installs the
 * BouncyCastle S/MIME content handlers in the default command map, so this runs before either
 * helper parses anything. Parsing runs under runJavaMail.
 */
package com.garletia.connectors.rosettanet.extension.crypto.signature;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.function.Supplier;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.mail.BodyPart;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

import org.bouncycastle.mail.smime.SMIMESigned;

public class MimeSignedUtils {

  static {
    /**
     * The following code ensures that the MultiPart signed handler is used and avoids handling to javax falling back to the octet
     * stream.
     */
    MailcapCommandMap mailcapCommandMap = (MailcapCommandMap) CommandMap.getDefaultCommandMap();

    mailcapCommandMap
        .addMailcap("application/pkcs7-signature;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.pkcs7_signature");
    mailcapCommandMap
        .addMailcap("application/pkcs7-mime;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.pkcs7_mime");
    mailcapCommandMap
        .addMailcap("application/x-pkcs7-signature;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.x_pkcs7_signature");
    mailcapCommandMap
        .addMailcap("application/x-pkcs7-mime;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.x_pkcs7_mime");
    mailcapCommandMap
        .addMailcap("multipart/signed;; x-java-content-handler=org.bouncycastle.mail.smime.handlers.multipart_signed");

    // Replacing the process-wide default command map is a privileged operation, so it runs inside
    // doPrivileged.
    AccessController.doPrivileged(new PrivilegedAction() {

      @Override
      public Object run() {
        CommandMap.setDefaultCommandMap(mailcapCommandMap);
        return null;
      }
    });
  }

  /**
   * Returns null rather than throwing when the content type lacks multipart/signed, which isSigned
   * relies on. Otherwise the first body part's content is cast to MimeMultipart, and any failure
   * there, including a failed cast, surfaces as a RuntimeException.
   */
  public static SMIMESigned getSigned(MimeMultipart msg) {
    if (msg.getContentType().contains("multipart/signed")) {
      return runJavaMail(() -> {
        BodyPart mp;
        try {
          mp = msg.getBodyPart(0);
          return new SMIMESigned((MimeMultipart) mp.getContent());
        } catch (Exception e) {
          throw new RuntimeException("Error converting to MIME message", e);
        }
      });
    } else {
      return null;
    }

  }

  /**
   * Only a multipart/related signed body is returned; any other type falls through to the
   * not-in-multipart-form exception.
   */
  public static MimeMultipart getSignedContent(MimeMultipart mimeMultipart) {
    SMIMESigned signed = getSigned(mimeMultipart);
    MimeBodyPart body = signed.getContent();
    try {
      if (body.isMimeType("multipart/related")) {
        return (MimeMultipart) body.getContent();
      }
    } catch (Exception e) {
      throw new RuntimeException("Error extracting signed MIME content", e);
    }
    throw new RuntimeException("Signed message content is not in multipart form");
  }

  /**
   * Swaps in this class's loader as the thread context class loader while body runs; the finally
   * block restores the original loader even when body throws.
   */
  private static <T> T runJavaMail(Supplier<T> body) {
    ClassLoader orig = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(MimeSignedUtils.class.getClassLoader());
      return body.get();
    } finally {
      Thread.currentThread().setContextClassLoader(orig);
    }
  }

}
