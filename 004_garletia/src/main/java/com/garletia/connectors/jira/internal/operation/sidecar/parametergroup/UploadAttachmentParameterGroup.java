/*
 * Holds the inputs for uploading one attachment: the target issue, the file name and the content
 * stream, which the upload operation unpacks and forwards.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The input structure for Upload Attachment endpoint.
 *
 */
public class UploadAttachmentParameterGroup {

  @Parameter
  @DisplayName("File Name")
  @Summary("The file name of the attachment")
  String fileName;
  @Parameter
  @DisplayName("Issue Id Or Key")
  @Summary("The ID or key of the issue that attachments are added to.")
  private String issueIdOrKey;
  /**
   * Marked as the primary content parameter, so in the design tool it defaults to the message
   * payload. The stream is held unread and can be consumed only once by whoever reads it.
   */
  @Content(primary = true)
  @Parameter
  @DisplayName("Content")
  @Summary("The content for attachment creation")
  private InputStream attachmentContent;

  public String getIssueIdOrKey() {
    return issueIdOrKey;
  }

  public InputStream getAttachmentContent() {
    return attachmentContent;
  }

  public String getFileName() {
    return fileName;
  }

}
