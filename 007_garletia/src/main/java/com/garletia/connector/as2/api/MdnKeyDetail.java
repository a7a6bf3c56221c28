/*
 * Holds a separate key for signing MDNs: PEM content and the password for its private key. Unlike
 * the attribute classes it has a public no-argument form, setters for both fields and no
 * Serializable marker, so the framework fills it field by field. The PEM content is marked
 * optional; the password field is not.
 */
package com.garletia.connector.as2.api;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class MdnKeyDetail {

  @Parameter
  @DisplayName("Pem Content for MDN Signature")
  @Summary("MDN private key (required if using different signing key for MDN)")
  @Optional
  private String mdnPemContent;

  @Parameter
  @DisplayName("Private Key Password")
  @Password
  @Summary("If the private key to be used for mdn signing is password protected, please give that value here.")
  private String mdnPrivateKeyPassword;

  public String getMdnPemContent() {
    return mdnPemContent;
  }

  public void setMdnPemContent(String mdnPemContent) {
    this.mdnPemContent = mdnPemContent;
  }

  public void setMdnPrivateKeyPassword(String mdnPrivateKeyPassword) {
    this.mdnPrivateKeyPassword = mdnPrivateKeyPassword;
  }

  public String getMdnPrivateKeyPassword() {
    return mdnPrivateKeyPassword;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MdnKeyDetail that = (MdnKeyDetail) o;
    return Objects.equals(mdnPemContent, that.mdnPemContent) && Objects.equals(mdnPrivateKeyPassword, that.mdnPrivateKeyPassword);
  }

  @Override
  public int hashCode() {
    // Only the PEM content is hashed; this still agrees with equals, because equal objects share
    // that content, while objects differing only in password land in the same bucket.
    return Objects.hash(mdnPemContent);
  }
}
