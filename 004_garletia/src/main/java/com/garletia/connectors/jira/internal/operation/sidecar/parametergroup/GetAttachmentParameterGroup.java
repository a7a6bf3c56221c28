/*
 * Carries the attachment ID and redirect flag for fetching one attachment, either filled in by the
 * framework or built directly with the two-argument constructor.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class GetAttachmentParameterGroup {

  /**
   * Defaults to true only when the framework fills the group; the two-argument constructor stores
   * whatever it is given, including null.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @DisplayName("Redirect")
  @Summary("Whether a redirect is provided for the attachment download. Clients that do not automatically "
      + "follow redirects can set this to false to avoid "
      + "making multiple requests to download the attachment.")
  private Boolean redirect;
  @Parameter
  @DisplayName("Id")
  @Summary("The ID of the attachment.")
  private String id;

  public GetAttachmentParameterGroup() {}

  /**
   * The argument order is id first and then redirect, the reverse of the field declarations.
   */
  public GetAttachmentParameterGroup(String id, Boolean redirect) {
    this.redirect = redirect;
    this.id = id;
  }

  public Boolean getRedirect() {
    return redirect;
  }

  public String getId() {
    return id;
  }

}
