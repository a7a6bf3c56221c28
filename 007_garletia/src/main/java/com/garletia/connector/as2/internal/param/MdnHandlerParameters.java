/*
 * Declares the configurable inputs for handling an MDN: the two AS2 party names, an optional
 * partner certificate as PEM text, and a flag for checking certificate dates. Each value is read
 * back through a plain getter.
 */
package com.garletia.connector.as2.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class MdnHandlerParameters {

  @Parameter
  @DisplayName("AS2 From Name")
  @Optional
  private String fromName;

  @Parameter
  @DisplayName("AS2 To Name")
  @Optional
  private String toName;

  @Parameter
  @DisplayName("Partner Pem Content")
  @Summary("Certificate of the partner, used to verify a signed MDN")
  @Optional
  private String partnerPemContent;

  /**
   * Defaults to false, so certificate dates are not checked unless this is enabled.
   */
  @Parameter
  @DisplayName("Validate certificate date")
  @Optional(defaultValue = "false")
  private boolean validateCertificate;

  public String getFromName() {
    return fromName;
  }

  public String getToName() {
    return toName;
  }

  public String getPartnerPemContent() {
    return partnerPemContent;
  }

  public boolean getValidateCertificate() {
    return validateCertificate;
  }
}
