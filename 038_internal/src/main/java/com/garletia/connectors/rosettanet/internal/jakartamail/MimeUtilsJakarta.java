/*
 * Converts between raw RosettaNet MIME bytes and Jakarta Mail multipart objects in both
 * directions. Inbound, getMimeContent parses bytes into the top-level multipart/related content,
 * getUnsigned extracts a single nested related part, and the four header accessors find parts by
 * their Content-Location. Outbound, addPart fills a multipart with XML parts, and buildMimeData
 * wraps that multipart in a message and splits it into a flat header list and a body written
 * without those headers. The parsing and building work runs inside ClassLoaderRunner.runJavaMail
 * lambdas, using the default Session built from system properties.
 */
package com.garletia.connectors.rosettanet.internal.jakartamail;

import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.Utility;
import com.garletia.connectors.rosettanet.internal.rnif.ClassLoaderRunner;
import com.garletia.connectors.rosettanet.internal.rnif.CompressionAlgorithm;
import com.garletia.connectors.rosettanet.internal.rnif.MimeTransferEncoding;
import com.garletia.connectors.rosettanet.internal.rnif.MimeUtilException;
import com.garletia.connectors.rosettanet.internal.rnif.MimeUtils;

import jakarta.activation.DataHandler;
import jakarta.mail.BodyPart;
import jakarta.mail.Header;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetHeaders;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.internet.MimeUtility;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mime Helper using jakarta mail libs
 *
 */
public final class MimeUtilsJakarta implements MimeUtils<MimeMultipart> {

  public static final String[] EXCLUDED_HEADERS = new String[] {"Message-ID", "MIME-Version", "Content-Type"};

  private static final Logger logger = LoggerFactory.getLogger(MimeUtilsJakarta.class);

  @Override
  public MimeMultipart getMimeContent(byte[] data) {
    // Session.getDefaultInstance returns a process-wide shared session, so the system properties
    // in effect at its first creation are the ones that apply.
    final Properties props = System.getProperties();
    Session session = Session.getDefaultInstance(props, null);

    return ClassLoaderRunner.runJavaMail(() -> {
      try {
        MimeMessage mime = new MimeMessage(session, new ByteArrayInputStream(data));
        // Only a top-level multipart/related message is accepted; any other type falls through to
        // the exception below instead of returning null.
        if (mime.isMimeType("multipart/related")) {
          return (MimeMultipart) mime.getContent();
        }
      } catch (Exception e) {
        // Parse and content errors are wrapped unchecked so they can leave the lambda.
        throw new RuntimeException("Error converting to MIME message", e);
      }
      throw new RuntimeException("MIME message is not in multipart form");
    });
  }

  @Override
  public MimeMultipart getUnsigned(MimeMultipart msg) throws Exception {
    // Returns the inner multipart only when the outer related multipart holds exactly one part
    // that is itself multipart/related; any other shape gives null.
    if (msg.getContentType().contains("multipart/related")) {
      MimeMultipart unsigned = ClassLoaderRunner.runJavaMail(() -> {
        try {
          if (msg.getCount() != 1) {
            return null;
          }
          BodyPart part = msg.getBodyPart(0);
          if (!part.isMimeType("multipart/related")) {
            return null;
          }
          return (MimeMultipart) part.getContent();
        } catch (Exception e) {
          throw new RuntimeException("Error extracting unsigned MIME content", e);
        }
      });
      return unsigned;
    }
    return null;
  }

  @Override
  public InputStream getPreambleHeader(MimeMultipart multi) {
    return getMessagePart("RN-Preamble", multi);
  }

  @Override
  public InputStream getDeliveryHeader(MimeMultipart multi) {
    return getMessagePart("RN-Delivery-Header", multi);
  }

  @Override
  public InputStream getServiceHeader(MimeMultipart multi) {
    return getMessagePart("RN-Service-Header", multi);
  }

  @Override
  public InputStream getServiceContent(MimeMultipart multi) {
    return getMessagePart("RN-Service-Content", multi);
  }

  private InputStream getMessagePart(String location, MimeMultipart multi) {
    try {
      // Parts are scanned in order and the first one with a matching Content-Location wins, so a
      // duplicate location later in the multipart is never returned.
      for (int i = 0; i < multi.getCount(); i++) {
        BodyPart bp = multi.getBodyPart(i);
        String[] conlocs = bp.getHeader("Content-Location");
        if (conlocs != null) {
          for (String conloc : conlocs) {
            // The comparison ignores case, so "rn-preamble" matches the RN-Preamble lookup.
            if (location.equalsIgnoreCase(conloc)) {
              return bp.getInputStream();
            }
          }
        }
      }
    } catch (Exception e) {
      // Failures are logged and reported as null, the same result as a missing part, so callers
      // cannot tell the two apart.
      logger.error("Error extracting required message part at location " + location, e);
      return null;
    }
    return null;
  }

  /**
   * Unfold a folded header into a single line with single spaces per the rule in section 2.2.3 of RFC2822: unfold = CRLF (WSP
   * / VCHAR)
   */
  private String unfoldHeader(String headerValue) {
    if (headerValue == null) {
      return null;
    }

    StringBuilder result = new StringBuilder(headerValue.length());

    boolean lastWasSpace = false;
    for (int i = 0; i < headerValue.length(); i++) {
      char c = headerValue.charAt(i);

      // NUL is treated like a line break. Example: "multipart/related;\r\n\tboundary=x" gives ';',
      // then one space for '\r', while '\n' and '\t' are skipped because lastWasSpace is set,
      // producing "multipart/related; boundary=x".
      if (c == '\r' || c == '\n' || c == '\0') {
        // Fold LF/CR.
        if (!lastWasSpace) {
          result.append(' ');
          lastWasSpace = true;
        }
      } else if (c == ' ' || c == '\t') {
        // Fold whitespace.
        if (!lastWasSpace) {
          result.append(' ');
          lastWasSpace = true;
        }
      } else {
        result.append(c);
        lastWasSpace = false;
      }
    }
    // Trimming removes the single space a leading or trailing fold would leave.
    return result.toString().trim();
  }

  /**
   * Create a mime message structure usable for rosettanet where 1 multipart part has been added to the message
   */
  @Override
  public MimeData buildMimeData(boolean sign, MimeMultipart multip) {
    return ClassLoaderRunner.runJavaMail(() -> {
      try {

        final Properties props = System.getProperties();
        Session session = Session.getDefaultInstance(props, null);
        MimeMessage msg = new MimeMessage(session);
        // The given multipart becomes the one body part of a new related multipart, so the sent
        // body nests the caller's parts one level down, the shape getUnsigned expects.
        MimeMultipart out = new MimeMultipart(); // Related multipart
        MimeBodyPart bp = new MimeBodyPart();
        bp.setContent(multip);
        out.addBodyPart(bp);
        out.setSubType("related");
        msg.setContent(out);
        msg.removeHeader("Message-ID");
        // saveChanges is needed so the Content-Type with its boundary and the other MIME headers
        // exist before they are read below.
        msg.saveChanges();

        // collect all headers as unfolded single-line values and exclude them from the written body
        Enumeration<Header> henum = msg.getAllHeaders();
        List<String> headers = new ArrayList<>();
        List<String> excludes = new ArrayList<>();
        excludes.add("Message-ID");
        // Headers are stored as alternating name and value entries, names at even indexes and
        // unfolded values at odd ones; every collected name is also excluded from writeTo so the
        // body carries no headers.
        while (henum.hasMoreElements()) {
          Header header = henum.nextElement();
          if ("content-type".equals(header.getName().toLowerCase())) {
            StringBuilder builder = new StringBuilder(header.getValue());
            // The type parameter is inserted just before the first ';'; "multipart/related;
            // boundary=b" becomes "multipart/related; type=\"multipart/signed\"; boundary=b" when
            // signing, and a value with no ';' gets no type at all.
            int offset = header.getValue().indexOf(';');
            if (offset > 0) {
              String type =
                  sign ? "; type=\"multipart/signed\""
                      : "; type=\"multipart/related\"";
              builder.insert(offset, type);
            }
            headers.add(header.getName());
            headers.add(unfoldHeader(builder.toString()));
          } else {
            headers.add(header.getName());
            headers.add(unfoldHeader(header.getValue()));
          }
          excludes.add(header.getName());
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Message-ID is excluded up front, so it is left out of the written body whether or not it
        // is present.
        msg.writeTo(bos, excludes.toArray(new String[] {}));

        MimeData data = new MimeData();
        data.setBody(bos.toByteArray());
        data.setHeaders(headers.toArray(new String[] {}));
        return data;
      } catch (Exception e) {
        logger.error("Failed MIME data conversion for sending", e);
        // Any failure is logged and rethrown as MimeUtilException, so callers never get a partial
        // MimeData.
        throw new MimeUtilException("Failed MIME data conversion for sending", e);
      }
    });
  }

  /** The part as the interface adds it: the given Content-ID, the data compressed and encoded as asked. */
  @Override
  public void addPart(MimeMultipart mp, byte[] data, String contentID, String location,
                      MimeTransferEncoding encoding, CompressionAlgorithm compression) {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      // Any compression value other than GZIP or ZLIB writes the bytes uncompressed.
      OutputStream out = compression == CompressionAlgorithm.GZIP ? new GZIPOutputStream(bos)
          : compression == CompressionAlgorithm.ZLIB ? new DeflaterOutputStream(bos) : bos;
      out.write(data);
      // Closing is required before reading bos, since the compressing streams only write their
      // final block and trailer on close.
      out.close();
      MimeBodyPart part = new MimeBodyPart();
      part.setDataHandler(new DataHandler(new ByteArrayDataSource(bos.toByteArray(), "application/xml; charset=\"utf-8\"")));
      // The header is set explicitly after the data handler so the part keeps this exact
      // Content-Type value.
      part.setHeader("Content-Type", "application/xml; charset=\"utf-8\"");
      part.setHeader("Content-Transfer-Encoding", encoding.getHeaderValue());
      part.setHeader("Content-Location", location);
      // A null Content-ID is replaced by a random UUID, so every added part still carries an ID.
      part.setContentID(contentID != null ? contentID : UUID.randomUUID().toString());
      mp.addBodyPart(part);
    } catch (Exception e) {
      throw new MimeUtilException("Error adding message part " + location, e);
    }
  }

  /**
   * Builds a part with a fresh random Content-ID and no compression, always using quoted-printable
   * transfer encoding.
   */
  public void addPart(MimeMultipart mp, byte[] data, String desc, String loc) {
    InternetHeaders headers = new InternetHeaders();
    headers.addHeader("Content-Type", "application/xml; charset=\"utf-8\"");
    headers.addHeader("Content-Transfer-Encoding", "quoted-printable");
    headers.addHeader("Content-Description", desc);
    headers.addHeader("Content-Location", loc);
    headers.addHeader("Content-ID", UUID.randomUUID().toString());

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    MimeBodyPart part;
    try {
      // The MimeBodyPart constructor that takes headers and bytes stores the bytes as the
      // already-encoded body, so the data is quoted-printable encoded first to match the
      // Content-Transfer-Encoding header.
      OutputStream encode = MimeUtility.encode(bos, "quoted-printable");
      encode.write(data);
      encode.close();
      data = bos.toByteArray();

      part = new MimeBodyPart(headers, data);
    } catch (Exception e) {
      throw new RuntimeException("Error creating message part " + loc, e);
    }
    try {
      mp.addBodyPart(part);
      if (logger.isTraceEnabled()) {
        // The trace output shows the encoded bytes, since data was replaced by its
        // quoted-printable form above.
        logger.trace("multi now has " + mp.getCount() + " parts after adding:\n" + new String(data, Utility.CHARSET_UTF8));
      }
    } catch (MessagingException e) {
      throw new RuntimeException("Error adding message part " + loc, e);
    }
  }
}
