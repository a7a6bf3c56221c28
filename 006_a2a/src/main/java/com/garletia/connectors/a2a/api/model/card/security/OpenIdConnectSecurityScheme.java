/*
 * Describes an OpenID Connect security scheme whose own setting is the discovery URL, with a fixed
 * type string "openIdConnect" returned by getType. The setter rejects missing or blank URLs, while
 * copy, equals and hashCode add the URL to the name and description kept by SecurityScheme.
 */
package com.garletia.connectors.a2a.api.model.card.security;

import com.garletia.connectors.a2a.api.model.card.SecurityScheme;

import java.util.Objects;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * OpenID Connect security scheme for A2A Agents, discovering the OAuth2 configuration from a URL.
 */
@DisplayName("OpenId Connect Security Scheme")
public class OpenIdConnectSecurityScheme extends SecurityScheme {

  private final String type = "openIdConnect";

  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("OpenID Connect URL")
  @Summary("OpenID Connect URL to discover OAuth2 configuration values")
  private String openIdConnectUrl;

  @Override
  public OpenIdConnectSecurityScheme copy() {
    OpenIdConnectSecurityScheme copy = new OpenIdConnectSecurityScheme();
    copy.setSecuritySchemeName(getSecuritySchemeName());
    copy.setDescription(getDescription());
    // Assigns the field directly instead of calling the setter, so copying a scheme whose URL was
    // never set yields a copy with a null URL and does not throw.
    copy.openIdConnectUrl = this.openIdConnectUrl;
    return copy;
  }

  @Override
  public String getType() {
    return type;
  }

  public String getOpenIdConnectUrl() {
    return openIdConnectUrl;
  }

  public void setOpenIdConnectUrl(String openIdConnectUrl) {
    // The blank check runs on a trimmed view only: "   " is rejected, but a URL with leading or
    // trailing spaces is stored exactly as given.
    if (openIdConnectUrl != null && !openIdConnectUrl.trim().isEmpty()) {
      this.openIdConnectUrl = openIdConnectUrl;
    } else {
      // On rejection the previously stored URL is left unchanged.
      throw new IllegalArgumentException("OpenID Connect URL is required and cannot be null or empty");
    }
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof OpenIdConnectSecurityScheme openIdConnectSecurityScheme) {
      // Null URLs on both sides compare equal through Objects.equals.
      return super.equals(object) && Objects.equals(openIdConnectUrl, openIdConnectSecurityScheme.openIdConnectUrl);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), openIdConnectUrl);
  }
}
