/*
 * Parameter group for preparing an outgoing AS2 message: a content stream with an optional MIME
 * type, description and file name, plus the send attributes.
 */
package com.garletia.connectors.as2.internal.param;

import com.garletia.connectors.as2.api.PrepareSendAttributes;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class PrepareSendParameters {

  @Parameter
  private PrepareSendAttributes attributes;

  /**
   * Stays null when not configured, so code reading it has to handle an absent MIME type.
   */
  @Parameter
  @DisplayName("MIME Type")
  @Optional
  @Summary("The AS2 MIME type of the content stream (i.e. application/EDI-X12, etc.)")
  private String as2MimeType;

  /**
   * Marked as the primary content and defaulting to the payload expression, so when it is not set
   * the stream comes from the current message payload.
   */
  @Parameter
  @DisplayName("Content Stream")
  @Content(primary = true)
  @Optional(defaultValue = "#[payload]")
  @Summary("The content InputStream to be sent.")
  private InputStream content;

  @Parameter
  @DisplayName("Content Description")
  @Optional
  @Summary("Content MIME part content description")
  private String contentDescription;

  @Parameter
  @DisplayName("File Name")
  @Optional
  @Summary("File name of the content stream. If not set, the content will be transferred without filename.")
  private String fileName;

  public PrepareSendAttributes getAttributes() {
    return attributes;
  }

  public void setAttributes(PrepareSendAttributes attributes) {
    this.attributes = attributes;
  }

  public String getAs2MimeType() {
    return as2MimeType;
  }

  public void setAs2MimeType(String as2MimeType) {
    this.as2MimeType = as2MimeType;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public InputStream getContent() {
    return content;
  }

  public void setContent(InputStream content) {
    this.content = content;
  }

  public String getContentDescription() {
    return contentDescription;
  }

  public void setContentDescription(String contentDescription) {
    this.contentDescription = contentDescription;
  }
}
