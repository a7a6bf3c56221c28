/*
 * Builds a flattened, serializable view of a Gmail message from a GmailMessage. The static from
 * method takes the message id from the message itself and reads the payload headers for the
 * sender's address and display name, the To address, the subject and the Cc and Bcc lists. It then
 * decodes a body and collects attachment ids. Every helper is static and keeps no state, so the
 * fields are set only inside from and are read through getters afterwards.
 */
package com.garletia.connectors.internal.source;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garletia.connectors.internal.source.dto.GmailMessage;
import com.garletia.connectors.internal.source.dto.GmailMessagePart;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

public class Message implements Serializable {

  private static final long serialVersionUID = 7944248373456819043L;
  /**
   * The match is non-greedy, so for "Name <addr>" it captures only the text inside the first pair
   * of angle brackets.
   */
  private static final Pattern ANGLE_BRACKETS_PATTERN = Pattern.compile("<(.*?)>");
  /**
   * Only a quoted value such as charset="ISO-8859-1" matches; an unquoted charset finds no match,
   * and decoding falls back to UTF-8.
   */
  private static final Pattern CHARSET_PATTERN = Pattern.compile("charset=\\\"(.*?)\\\"");

  private String id;
  private String from;
  private String to;
  private String senderName;
  private String subject;
  private List<String> cc;
  private List<String> bcc;
  private TypedValue<String> body;
  private List<String> attachmentIds;

  private Message() {}

  public static Message from(GmailMessage gmailMessage) {
    Message message = new Message();
    message.id = gmailMessage.getId();
    Map<String, String> headers = gmailMessage.getPayload().getHeaders();
    message.from = extractEmail(headers.get("From"));
    message.senderName = extractName(headers.get("From"));
    message.to = extractEmail(headers.get("To"));
    message.subject = headers.get("Subject");
    message.cc = extractEmails(headers, "Cc");
    message.bcc = extractEmails(headers, "Bcc");
    message.body = extractBody(gmailMessage);
    message.attachmentIds = resolveAttachments(gmailMessage);
    return message;
  }

  /**
   * Splitting "Name <addr>" on "<" gives two pieces, and the trimmed first piece is the name. A
   * bare address gives one piece and two or more "<" give more pieces; both cases return null.
   */
  private static String extractName(String from) {
    String[] split = from.split("<");
    if (split.length == 2) {
      return split[0].trim();
    } else {
      return null;
    }
  }

  /**
   * A non-zero top-level body size means a single-part message whose data is decoded directly;
   * otherwise the text is looked for in the parts tree. An unknown charset name makes new String
   * throw UnsupportedEncodingException, which is an IOException, so the body then comes back as
   * null.
   */
  private static TypedValue<String> extractBody(GmailMessage gmailMessage) {
    try {
      if (gmailMessage.getPayload().getBody().getSize() != 0) {
        return decodeMessageBody(gmailMessage.getPayload().getBody().getData(), gmailMessage.getPayload().getHeaders());
      } else {
        return extractBodyFromParts(gmailMessage.getPayload().getParts());
      }
    } catch (IOException e) {
      // Message body should not be mandatory
      return null;
    }
  }

  private static TypedValue<String> extractBodyFromParts(List<GmailMessagePart> parts) throws IOException {
    if (parts == null || parts.isEmpty()) {
      return null;
    }
    // Only the first part at each level is followed. For multipart/alternative with text/plain
    // first, that plain text is returned. An HTML first part leads into its own children instead,
    // and ends with null when it has none.
    GmailMessagePart firstPart = parts.get(0);
    if (firstPart.getBody().getSize() != 0 && "text/plain".equals(firstPart.getMimeType())) {
      return decodeMessageBody(firstPart.getBody().getData(), firstPart.getHeaders());
    } else {
      return extractBodyFromParts(firstPart.getParts());
    }
  }

  private static TypedValue<String> decodeMessageBody(String body, Map<String, String> headers) throws IOException {
    String charset = getCharset(headers).orElse("UTF-8");
    // Body data is read with the URL-safe Base64 alphabet, and the decoded bytes are turned into
    // text with the header's charset.
    return new TypedValue<>(new String(Base64.getUrlDecoder().decode(body), charset), DataType.TEXT_STRING);
  }

  private static Optional<String> getCharset(Map<String, String> headers) {
    if (headers != null) {
      String contentType = headers.get("Content-Type");
      if (contentType != null) {
        Matcher matcher = CHARSET_PATTERN.matcher(contentType);
        if (matcher.find()) {
          return Optional.of(matcher.group(1));
        }
      }
    }
    return Optional.empty();
  }

  private static List<String> extractEmails(Map<String, String> headers, String headerName) {
    // A missing header gives an empty list rather than null, so getCc and getBcc never return
    // null.
    if (headers.get(headerName) == null) {
      return new ArrayList<>();
    }

    // A header of "Team <p>, q" splits on the comma into two entries, and extractEmail reduces
    // them to "p" and "q".
    return Arrays.stream(headers.get(headerName)
        .split(","))
            .map(Message::extractEmail)
            .collect(Collectors.toList());
  }

  private static String extractEmail(String stringWithEmail) {
    Matcher m = ANGLE_BRACKETS_PATTERN.matcher(stringWithEmail);
    if (m.find()) {
      return m.group(1);
    }
    return stringWithEmail.trim();
  }

  private static List<String> resolveAttachments(GmailMessage gmailMessage) {
    List<String> resolvedAttachmentIds = new ArrayList<>();
    List<GmailMessagePart> parts = gmailMessage.getPayload().getParts();
    if (parts != null) {
      // Only the payload's direct parts are examined. Parts flagged as attachments whose id is
      // null or empty are dropped, and with no parts the empty list is returned.
      resolvedAttachmentIds = parts.stream()
          .filter(GmailMessagePart::isAttachment)
          .map(part -> part.getBody().getAttachmentId())
          .filter(attachmentId -> attachmentId != null && !attachmentId.equals(""))
          .collect(Collectors.toList());
    }
    return resolvedAttachmentIds;
  }

  public String getId() {
    return id;
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }

  public String getSenderName() {
    return senderName;
  }

  public String getSubject() {
    return subject;
  }

  public List<String> getCc() {
    return cc;
  }

  public List<String> getBcc() {
    return bcc;
  }

  @JsonIgnore
  public TypedValue<String> getBody() {
    return body;
  }

  // The JSON the sources emit holds the body's text: a TypedValue itself does not serialize.
  @JsonProperty("body")
  private String getBodyText() {
    return body == null ? null : body.getValue();
  }

  public List<String> getAttachmentIds() {
    return attachmentIds;
  }
}
