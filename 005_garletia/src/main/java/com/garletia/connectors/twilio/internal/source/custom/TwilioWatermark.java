/*
 * Records how far the message trigger has read: the parsed date sent of an emitted message, the
 * highest date sent used as a query filter, and the page number and next page URI of the response
 * it came from. Instances are built only through of. compareTo orders them and clears the other
 * watermark's next page URI when that watermark comes from page 0.
 */
package com.garletia.connectors.twilio.internal.source.custom;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class TwilioWatermark implements Serializable, Comparable<TwilioWatermark> {

  private static final long serialVersionUID = -7481897040106244436L;
  /**
   * Parsing uses English day and month names. The text is read as a LocalDateTime and then placed
   * at UTC, so the parsed offset is discarded.
   */
  private static final String LOCAL_DATE_TIME_FORMAT_PATTERN = "E, d MMM yyyy HH:mm:ss Z";

  private final Instant dateSent;
  private final Integer page;
  private final Instant dateSentRequest;
  private String nextPageUri;

  public static TwilioWatermark of(String dateSent,
                                   String nextPageUri,
                                   Integer page,
                                   Instant dateSentRequest) {
    Instant instantDate = LocalDateTime
        .parse(dateSent, DateTimeFormatter.ofPattern(LOCAL_DATE_TIME_FORMAT_PATTERN, Locale.ENGLISH)).atZone(ZoneOffset.UTC).toInstant();
    // Keeps the later of the two instants, so dateSentRequest never moves backwards; an
    // Instant.MIN passed on a first poll is replaced by the message's date.
    if (instantDate.compareTo(dateSentRequest) > 0) {
      dateSentRequest = instantDate;
    }
    return new TwilioWatermark(instantDate, nextPageUri, page, dateSentRequest);
  }

  private TwilioWatermark(Instant dateSent, String nextPageUri, Integer page, Instant dateSentRequest) {
    this.dateSent = dateSent;
    this.nextPageUri = nextPageUri;
    this.page = page;
    this.dateSentRequest = dateSentRequest == null ? Instant.MIN : dateSentRequest;
  }

  public String getNextPageUri() {
    return nextPageUri;
  }

  public Instant getDateSent() {
    return dateSent;
  }

  public Instant getDateSentRequest() {
    return dateSentRequest;
  }

  public Integer getPage() {
    return page;
  }

  @Override
  public String toString() {
    return "TwilioWatermark{" +
        "dateSent=" + dateSent +
        ", nextPageUri='" + nextPageUri + '\'' +
        ", page=" + page +
        '}';
  }

  // When the next watermark comes from the first page again, its next page URI is dropped
  @Override
  public int compareTo(TwilioWatermark nextWatermark) {
    // When the pages differ and the other watermark is not page 0, the date comparison is reversed
    // and lowered by one, so equal dates give -1.
    if (!page.equals(nextWatermark.getPage()) && !nextWatermark.getPage().equals(0)) {
      return nextWatermark.getDateSent().compareTo(dateSent) - 1;
    } else if (!page.equals(nextWatermark.getPage()) && nextWatermark.getPage().equals(0)) {
      nextWatermark.nextPageUri = null;
    }
    return dateSent.compareTo(nextWatermark.getDateSent());
  }
}
