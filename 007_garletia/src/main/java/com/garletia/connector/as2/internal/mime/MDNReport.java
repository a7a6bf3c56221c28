/*
 * Parses a received MDN. findMDNReport unwraps a multipart/signed entity to its first part and
 * expects multipart/report there. It then parses the disposition-notification part as header-style
 * fields and gathers the text parts as the report text. The parsed fields fill both a
 * name-to-value map and dedicated fields for the original message id, the disposition, the MIC and
 * its digest algorithm, which isProcessed and the getters read. Parse failures become MIME_PARSE
 * errors.
 */
package com.garletia.connector.as2.internal.mime;

import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import jakarta.mail.BodyPart;
import jakarta.mail.Header;
import jakarta.mail.internet.InternetHeaders;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;

import org.mule.runtime.api.util.MultiMap;

/** The fields of an MDN's message/disposition-notification part, and its human-readable text. */
public class MDNReport {

  private final MultiMap<String, List<String>> content = new MultiMap<>();
  private String reportText;
  private String originalMessageId;
  private String disposition;
  private String receivedContentMic;
  private HashAlgorithm digestAlgorithm;

  /** Finds the report in a multipart/report entity (signed or not); null when there is none. */
  public static MDNReport findMDNReport(MimePart part) {
    try {
      MimeBodyPart body = part.getBodyPart();
      if (body.isMimeType("multipart/signed")) {
        // Only the signed content is read here; the signature part is not checked.
        body = (MimeBodyPart) ((MimeMultipart) body.getContent()).getBodyPart(0);
      }
      if (!body.isMimeType("multipart/report")) {
        return null;
      }
      MimeMultipart report = (MimeMultipart) body.getContent();
      MDNReport mdn = null;
      StringBuilder text = new StringBuilder();
      // A later disposition-notification part replaces an earlier one. Every text part is appended
      // in order and decoded as UTF-8, whatever charset it declares.
      for (int i = 0; i < report.getCount(); i++) {
        BodyPart p = report.getBodyPart(i);
        if (p.isMimeType("message/disposition-notification")) {
          mdn = new MDNReport();
          mdn.read(p.getInputStream());
        } else if (p.isMimeType("text/*")) {
          text.append(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
      }
      // Report text is attached only when a notification part was found, so a report with only
      // text parts yields null.
      if (mdn != null) {
        mdn.reportText = text.toString();
      }
      return mdn;
    } catch (AS2ExtensionException e) {
      throw e;
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not read the MDN report: " + e.getMessage(), AS2ErrorType.MIME_PARSE, e);
    }
  }

  private void read(InputStream in) throws Exception {
    // Trimming and then appending a blank line gives InternetHeaders a definite end to the field
    // block, even when the part has trailing whitespace or no closing line break.
    byte[] bytes = (new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).trim() + "\r\n\r\n")
        .getBytes(StandardCharsets.ISO_8859_1);
    Enumeration<Header> fields = new InternetHeaders(new ByteArrayInputStream(bytes)).getAllHeaders();
    while (fields.hasMoreElements()) {
      Header h = fields.nextElement();
      // Folded lines are joined with a single space, so a value continued on an indented next line
      // reads as one line.
      String value = h.getValue().replaceAll("\r?\n[ \t]+", " ").trim();
      content.put(h.getName(), Collections.singletonList(value));
      switch (h.getName().toLowerCase()) {
        case "original-message-id":
          originalMessageId = value;
          break;
        case "disposition":
          disposition = value;
          break;
        case "received-content-mic":
          // For example, "XYZ, sha-256" gives the MIC "XYZ" and SHA256. With no comma the
          // algorithm is null, and an unknown token also gives null.
          List<String> mic = Arrays.stream(value.split(",")).map(String::trim).collect(Collectors.toList());
          receivedContentMic = mic.get(0);
          digestAlgorithm = mic.size() > 1 ? HashAlgorithm.findByAlgorithm(mic.get(1)) : null;
          break;
        default:
      }
    }
  }

  /** True when the disposition is "processed" with no error, failure or warning modifier. */
  public boolean isProcessed() {
    if (disposition == null) {
      return false;
    }
    // Takes the text after the first semicolon. "automatic-action/MDN-sent-automatically;
    // processed" yields "processed" and so true, while any "/error: ..." or "/warning: ..." suffix
    // fails the exact match. Without a semicolon, the whole value is compared.
    String status = disposition.substring(disposition.indexOf(';') + 1).trim().toLowerCase();
    return status.equals("processed");
  }

  public String getOriginalMessageId() {
    return originalMessageId;
  }

  public String getDisposition() {
    return disposition;
  }

  public String getReceivedContentMic() {
    return receivedContentMic;
  }

  public HashAlgorithm getDigestAlgorithm() {
    return digestAlgorithm;
  }

  public MultiMap<String, List<String>> getDispositionNotificationContent() {
    return content;
  }

  public String getReportText() {
    return reportText;
  }
}
