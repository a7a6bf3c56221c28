package com.garletia.connectors.twilio.internal.source.custom;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

/**
 * A Twilio message as listed by the API (read with snake_case names); as a {@link Comparator} it
 * orders messages by date sent, oldest first, those not sent yet first of all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message implements Comparator<Message> {

  public String sid;
  public String accountSid;
  public String to;
  public String from;
  public String body;
  public String status;
  public String direction;
  public String numMedia;
  public String numSegments;
  public String dateCreated;
  public String dateUpdated;
  public String dateSent;
  public String price;
  public String priceUnit;
  public Integer errorCode;
  public String errorMessage;
  public String messagingServiceSid;
  public String apiVersion;
  public String uri;

  public String getSid() {
    return sid;
  }

  public String getStatus() {
    return status;
  }

  public String getDateSent() {
    return dateSent;
  }

  /**
   * Ignores this instance, so any Message can serve as the comparator.
   */
  @Override
  public int compare(Message a, Message b) {
    // A null date sorts before every real date.
    return Comparator.nullsFirst(Comparator.<ZonedDateTime>naturalOrder()).compare(sent(a), sent(b));
  }

  private static ZonedDateTime sent(Message m) {
    // RFC 1123 text such as "Mon, 16 Aug 2010 03:45:01 +0000" parses with fixed English names,
    // whatever the default locale. It is reparsed on every compare, and a malformed date throws
    // DateTimeParseException.
    return m.dateSent == null ? null : ZonedDateTime.parse(m.dateSent, DateTimeFormatter.RFC_1123_DATE_TIME);
  }
}
