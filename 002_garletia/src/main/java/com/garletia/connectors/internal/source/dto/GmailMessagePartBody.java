package com.garletia.connectors.internal.source.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The body of a message part: its size, its base64url data, or the id of the attachment holding it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GmailMessagePartBody {

  /**
   * Primitive, so it is 0 when the JSON omits it.
   */
  private int size;
  private String data;
  /**
   * Set when the data is held as an attachment. GmailMessagePart.isAttachment checks it.
   */
  private String attachmentId;

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public String getAttachmentId() {
    return attachmentId;
  }

  public void setAttachmentId(String attachmentId) {
    this.attachmentId = attachmentId;
  }
}
