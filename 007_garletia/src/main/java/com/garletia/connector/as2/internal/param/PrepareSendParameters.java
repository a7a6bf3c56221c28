/*
 * Groups the parameters for preparing a send: the attributes object, plus an optional MIME type,
 * content description and file name. Each value is read back through a plain getter.
 */
package com.garletia.connector.as2.internal.param;

import com.garletia.connector.as2.api.PrepareSendAttributes;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class PrepareSendParameters {

  /**
   * This is the only field not marked optional.
   */
  @Parameter
  private PrepareSendAttributes attributes;

  /**
   * When unset this stays null; this class applies no default.
   */
  @Parameter
  @DisplayName("MIME Type")
  @Optional
  @Summary("The AS2 MIME type of the content stream (i.e. application/EDI-X12, etc.)")
  private String as2MimeType;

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

  public String getAs2MimeType() {
    return as2MimeType;
  }

  public String getContentDescription() {
    return contentDescription;
  }

  public String getFileName() {
    return fileName;
  }
}
