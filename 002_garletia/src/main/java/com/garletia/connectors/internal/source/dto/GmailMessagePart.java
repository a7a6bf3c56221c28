package com.garletia.connectors.internal.source.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A MIME part of a Gmail message. Gmail gives the headers as {@code [{"name", "value"}]}; they are
 * kept as a map by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GmailMessagePart {

  private String partId;
  private String mimeType;
  private String filename;
  /**
   * Insertion-ordered and keyed by header name. getHeaders returns this map itself.
   */
  private Map<String, String> headers = new LinkedHashMap<>();
  /**
   * Starts as an empty body, so getBody is non-null unless the JSON gives "body": null.
   */
  private GmailMessagePartBody body = new GmailMessagePartBody();
  /**
   * Null for a part that has no sub-parts.
   */
  private List<GmailMessagePart> parts;

  public String getPartId() {
    return partId;
  }

  public void setPartId(String partId) {
    this.partId = partId;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  @JsonSetter("headers")
  public void setHeaders(List<Map<String, String>> headerList) {
    headers = new LinkedHashMap<>();
    if (headerList != null) {
      // Duplicate names keep one entry: the last value wins, but the key stays at its first
      // position. An entry without "name" goes under a null key.
      headerList.forEach(header -> headers.put(header.get("name"), header.get("value")));
    }
  }

  public GmailMessagePartBody getBody() {
    return body;
  }

  public void setBody(GmailMessagePartBody body) {
    this.body = body;
  }

  public List<GmailMessagePart> getParts() {
    return parts;
  }

  public void setParts(List<GmailMessagePart> parts) {
    this.parts = parts;
  }

  /** A part with a file name, or whose body is kept as an attachment, is an attachment. */
  public boolean isAttachment() {
    // An empty file name does not count, but an attachment id on its own does.
    return (filename != null && !filename.isEmpty()) || (body != null && body.getAttachmentId() != null);
  }
}
