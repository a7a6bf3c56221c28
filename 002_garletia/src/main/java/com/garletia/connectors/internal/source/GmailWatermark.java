package com.garletia.connectors.internal.source;

import com.garletia.connectors.internal.source.processor.GmailPagingProcessor;

import java.io.Serializable;
import java.util.Objects;

/**
 * Watermark held by the polling source between polls; it must stay Serializable so the runtime can
 * persist it with its fields intact.
 */
public class GmailWatermark implements Serializable, Comparable<GmailWatermark> {

  private static final long serialVersionUID = -24040553038585331L;

  private final String messageId;
  private final String maxMessageId;
  private final String nextToken;
  private final long maxDateInSeconds;

  public GmailWatermark(String messageId, String maxMessageId, String nextPageToken, long maxDateInSeconds) {
    this.messageId = messageId;
    this.maxMessageId = maxMessageId;
    this.nextToken = nextPageToken;
    this.maxDateInSeconds = maxDateInSeconds;
  }

  public String getNextToken() {
    return nextToken;
  }

  public long getMaxDateInSeconds() {
    return maxDateInSeconds;
  }

  public String getMaxMessageId() {
    return maxMessageId;
  }

  /**
   * This breaks basic compareTo contract since transitivity no longer holds. Also notice that equals has been implemented
   * properly.
   * <p>
   * A watermark is treated as not newer than the next one when its messageId is ahead of the next watermark's messageId but
   * both share the same maxMessageId, or when its paging has finished and its maxMessageId precedes the next watermark's
   * messageId.
   * @param nextWatermark The newer watermark
   * @return returns -1 when this (current) watermark is not newer than the next watermark, else 1
   */
  @Override
  public int compareTo(GmailWatermark nextWatermark) {
    // Message ids are ordered by GmailPagingProcessor.compareMessageIds, not by String order. Null
    // messageId or maxMessageId on either side fails here or at the equals below.
    if (GmailPagingProcessor.compareMessageIds(this.messageId, nextWatermark.messageId) > 0) {
      if (this.maxMessageId.equals(nextWatermark.maxMessageId)) {
        return -1;
      } else {
        return 1;
      }
    } else {
      if (GmailPagingProcessor.compareMessageIds(this.maxMessageId, nextWatermark.messageId) < 0) {
        // A non-null nextToken means paging of this batch is unfinished, so this watermark still
        // counts as newer even though its max id is behind.
        if (this.nextToken != null) { // in the middle of paging
          return 1;
        } else {
          return -1;
        }
      } else {
        return 1;
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    GmailWatermark that = (GmailWatermark) o;
    // All four fields take part, so two watermarks can be unequal while compareTo still ranks them
    // -1 or 1; compareTo never returns 0, not even for an object against itself.
    return maxDateInSeconds == that.maxDateInSeconds && Objects.equals(messageId, that.messageId)
        && Objects.equals(maxMessageId, that.maxMessageId) && Objects.equals(nextToken, that.nextToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(messageId, maxMessageId, nextToken, maxDateInSeconds);
  }

  @Override
  public String toString() {
    return "GmailWatermark{" +
        "messageId='" + messageId + '\'' +
        ", maxMessageId='" + maxMessageId + '\'' +
        ", nextToken='" + nextToken + '\'' +
        ", maxDateInSeconds=" + maxDateInSeconds +
        '}';
  }
}
