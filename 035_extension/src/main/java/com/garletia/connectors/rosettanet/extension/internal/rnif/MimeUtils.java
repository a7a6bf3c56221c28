// Own code: RNIF MIME helpers on javax.mail (static twin of 038's MimeUtilsJakarta): parse, find the RNIF
// parts by Content-Location, serialise for HTTP as body + header pairs, and run JavaMail under this loader.
package com.garletia.connectors.rosettanet.extension.internal.rnif;

import com.garletia.connectors.rosettanet.internal.MimeData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Supplier;

import javax.mail.BodyPart;
import javax.mail.Header;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Parsing, unwrapping and serialising run inside runJavaMail; the Content-Location lookups call
 * JavaMail directly.
 */
public final class MimeUtils {

  private MimeUtils() {
  }

  /** Runs the body with this connector's class loader as the thread context loader. */
  public static <T> T runJavaMail(Supplier<T> body) {
    // The caller's loader is saved and restored in finally, so the thread is left as it was even
    // when body throws.
    ClassLoader orig = Thread.currentThread().getContextClassLoader();
    try {
      // JavaMail looks up its content handlers through the context loader, so that loader must be
      // this connector's loader while body runs.
      Thread.currentThread().setContextClassLoader(MimeUtils.class.getClassLoader());
      return body.get();
    } finally {
      Thread.currentThread().setContextClassLoader(orig);
    }
  }

  /** The multipart/related content of a MIME message (headers and body). */
  public static MimeMultipart getMimeContent(byte[] data) {
    // getDefaultInstance returns the JVM-wide default session, built from the system properties on
    // the first call.
    Session session = Session.getDefaultInstance(System.getProperties(), null);
    return runJavaMail(() -> {
      try {
        MimeMessage mime = new MimeMessage(session, new ByteArrayInputStream(data));
        // Only a top-level multipart/related body is accepted; any other type falls through to the
        // not-multipart error, while parse failures are wrapped with their cause.
        if (mime.isMimeType("multipart/related")) {
          return (MimeMultipart) mime.getContent();
        }
      } catch (Exception e) {
        throw new RuntimeException("Error converting to MIME message", e);
      }
      throw new RuntimeException("MIME message is not in multipart form");
    });
  }

  /** The related multipart wrapped as the single part of a related multipart, or null. */
  public static MimeMultipart getUnsigned(MimeMultipart msg) {
    // A substring test, so a content type whose parameters mention multipart/related also passes;
    // any other type returns null without entering JavaMail.
    if (!msg.getContentType().contains("multipart/related")) {
      return null;
    }
    return runJavaMail(() -> {
      try {
        // Exactly one part is required; zero or several parts give null, as does a single part of
        // any other type.
        if (msg.getCount() != 1) {
          return null;
        }
        BodyPart part = msg.getBodyPart(0);
        return part.isMimeType("multipart/related") ? (MimeMultipart) part.getContent() : null;
      } catch (Exception e) {
        throw new RuntimeException("Error extracting unsigned MIME content", e);
      }
    });
  }

  public static InputStream getPreambleHeader(MimeMultipart multi) {
    return getMessagePart("RN-Preamble", multi);
  }

  public static InputStream getDeliveryHeader(MimeMultipart multi) {
    return getMessagePart("RN-Delivery-Header", multi);
  }

  public static InputStream getServiceHeader(MimeMultipart multi) {
    return getMessagePart("RN-Service-Header", multi);
  }

  public static InputStream getServiceContent(MimeMultipart multi) {
    return getMessagePart("RN-Service-Content", multi);
  }

  /**
   * Parts are scanned in order, and the first part with a Content-Location value equal to
   * location, ignoring case, wins. Any exception, including one from getCount, gives null, the
   * same result as no match.
   */
  private static InputStream getMessagePart(String location, MimeMultipart multi) {
    try {
      for (int i = 0; i < multi.getCount(); i++) {
        BodyPart bp = multi.getBodyPart(i);
        // A repeated header returns all its values, so each value is compared.
        String[] conlocs = bp.getHeader("Content-Location");
        if (conlocs != null) {
          for (String conloc : conlocs) {
            if (location.equalsIgnoreCase(conloc)) {
              return bp.getInputStream();
            }
          }
        }
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  /**
   * The multipart wrapped in a related message, its headers unfolded as name/value pairs (Content-Type with
   * type="multipart/signed" or "multipart/related") and its body written without them.
   */
  public static MimeData buildMimeData(boolean sign, MimeMultipart multip) {
    return runJavaMail(() -> {
      try {
        MimeMessage msg = new MimeMessage(Session.getDefaultInstance(System.getProperties(), null));
        // The given multipart becomes the single body part of a new related multipart, which is
        // the shape that getUnsigned unwraps.
        MimeMultipart out = new MimeMultipart();
        MimeBodyPart bp = new MimeBodyPart();
        bp.setContent(multip);
        out.addBodyPart(bp);
        out.setSubType("related");
        msg.setContent(out);
        msg.removeHeader("Message-ID");
        msg.saveChanges();
        List<String> headers = new ArrayList<>();
        List<String> excludes = new ArrayList<>();
        // Message-ID is excluded from the start, so writeTo never writes it into the body.
        excludes.add("Message-ID");
        Enumeration<Header> henum = msg.getAllHeaders();
        while (henum.hasMoreElements()) {
          Header header = henum.nextElement();
          String value = header.getValue();
          int offset = value.indexOf(';');
          // Only a Content-Type that has parameters gets the type inserted after the media type.
          // For example, with sign true, multipart/related; boundary="b1" becomes
          // multipart/related; type="multipart/signed"; boundary="b1".
          if ("content-type".equalsIgnoreCase(header.getName()) && offset > 0) {
            value = value.substring(0, offset) + (sign ? "; type=\"multipart/signed\"" : "; type=\"multipart/related\"")
                + value.substring(offset);
          }
          headers.add(header.getName());
          // Folded values are unfolded: runs of CR, LF, tab or space collapse to one space and the
          // ends are trimmed, so each value fits on one HTTP header line.
          headers.add(value.replaceAll("[\\r\\n\\t ]+", " ").trim());
          // Each header listed as a pair is also excluded from writeTo, so the body starts at the
          // multipart content and headers appear only in the pairs.
          excludes.add(header.getName());
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        msg.writeTo(bos, excludes.toArray(new String[0]));
        MimeData data = new MimeData();
        data.setBody(bos.toByteArray());
        data.setHeaders(headers.toArray(new String[0]));
        return data;
      } catch (Exception e) {
        throw new RuntimeException("Failed MIME data conversion for sending", e);
      }
    });
  }
}
