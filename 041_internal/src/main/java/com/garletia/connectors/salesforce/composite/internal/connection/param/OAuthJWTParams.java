/*
 * Adds one optional audience URL for JWT-based login to the SAML parameter set, placed after the
 * six inherited fields.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

public class OAuthJWTParams extends OAuthSamlParams {

  /**
   * Unlike the inherited tokenEndpoint, this optional parameter declares no default value.
   */
  @Parameter
  @Optional
  @Example("https://login.salesforce.com")
  @Placement(order = 7)
  @Summary("Identifies the authorization server as an intended audience")
  @Url
  private String audienceUrl;

  public String getAudienceUrl() {
    return audienceUrl;
  }
}
