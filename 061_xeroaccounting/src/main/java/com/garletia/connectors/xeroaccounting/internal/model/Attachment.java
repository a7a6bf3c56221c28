/*
 * Describes a file attached to a Xero document as Jackson maps it from the answer JSON:
 * identifier, name, location, MIME type and size. Unknown keys are skipped and null fields are not
 * written.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A file attached to a document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Attachment {

  @JsonProperty("AttachmentID")
  private String attachmentId;

  @JsonProperty("FileName")
  private String fileName;

  /**
   * Url is kept as a string; nothing here fetches or checks it.
   */
  @JsonProperty("Url")
  private String url;

  @JsonProperty("MimeType")
  private String mimeType;

  /**
   * ContentLength is a Long wrapper, so an answer without the key leaves it null rather than zero.
   */
  @JsonProperty("ContentLength")
  private Long contentLength;

  public String getAttachmentId() {
    return attachmentId;
  }

  public void setAttachmentId(String attachmentId) {
    this.attachmentId = attachmentId;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public Long getContentLength() {
    return contentLength;
  }

  public void setContentLength(Long contentLength) {
    this.contentLength = contentLength;
  }
}
