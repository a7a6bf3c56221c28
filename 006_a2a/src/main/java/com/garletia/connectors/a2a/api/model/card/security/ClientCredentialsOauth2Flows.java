package com.garletia.connectors.a2a.api.model.card.security;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Configuration for client credentials OAuth2 flow.
 */
@DisplayName("Client Credentials Oauth2 Flows")
public class ClientCredentialsOauth2Flows extends Oauth2Flow {

  /**
   * The token URL to be used for this flow
   */
  @Parameter
  @Expression(NOT_SUPPORTED)
  @DisplayName("Token URL")
  @Summary("The token URL to be used for this flow")
  private String tokenUrl;

  /**
   * The client credentials oauth2 type, always "clientCredentials"
   */
  private final String type = "clientCredentials";

  @Override
  public String getType() {
    return "clientCredentials";
  }

  /**
   * Creates a deep copy of this client credentials OAuth2 flow.
   *
   * @return a deep copy of this {@link ClientCredentialsOauth2Flows} instance
   */
  @Override
  public ClientCredentialsOauth2Flows copy() {
    ClientCredentialsOauth2Flows copy = new ClientCredentialsOauth2Flows();
    // Copy ClientCredentialsOauth2Flows-specific fields
    copy.tokenUrl = this.tokenUrl; // String is immutable
    copy.setRefreshUrl(this.getRefreshUrl()); // String is immutable
    // A null scope list stays null instead of becoming an empty list, and equals tells those two
    // apart.
    if (this.getOauth2Scopes() != null) {
      copy.setOauth2Scopes(this.getOauth2Scopes().stream()
          .map(Oauth2Scope::copy)
          .collect(Collectors.toList()));
    }
    return copy;
  }

  /**
   * Gets the token URL.
   *
   * @return the token URL
   */
  public String getTokenUrl() {
    return tokenUrl;
  }

  /**
   * Sets the token URL.
   *
   * @param tokenUrl the token URL
   */
  public void setTokenUrl(String tokenUrl) {
    this.tokenUrl = tokenUrl;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ClientCredentialsOauth2Flows) {
      ClientCredentialsOauth2Flows clientCredentialsOauth2Flows = (ClientCredentialsOauth2Flows) object;
      // The superclass check already covers the scopes and refresh URL, so the extra scope
      // comparison is redundant but harmless.
      return super.equals(object) &&
          Objects.equals(tokenUrl, clientCredentialsOauth2Flows.tokenUrl) &&
          Objects.equals(getOauth2Scopes(), clientCredentialsOauth2Flows.getOauth2Scopes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The superclass hash covers the refresh URL and scopes, which keeps this consistent with
    // equals.
    return Objects.hash(super.hashCode(), tokenUrl);
  }

}
