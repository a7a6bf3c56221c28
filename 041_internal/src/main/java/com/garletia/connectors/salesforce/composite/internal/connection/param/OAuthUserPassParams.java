/*
 * Groups the parameters for username-password login: a client id and secret, the user's name and
 * password, an optional security token, and the token endpoint. The Mule SDK fills the fields from
 * configuration, and the getters only return them. Placement orders 1 to 6 set the display order.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.ClientId;
import org.mule.sdk.api.annotation.semantics.security.ClientSecret;
import org.mule.sdk.api.annotation.semantics.security.SecurityToken;
import org.mule.sdk.api.annotation.semantics.security.Username;

public class OAuthUserPassParams {

  /**
   * Declared public, unlike the other fields, so it can be read directly as well as through
   * getConsumerKey.
   */
  @Parameter
  @Placement(order = 1)
  @ClientId
  public String consumerKey;

  @Parameter
  @Placement(order = 2)
  @ClientSecret
  private String consumerSecret;

  @Parameter
  @Placement(order = 3)
  @Username
  private String username;

  @Parameter
  @Placement(order = 4)
  @Password
  private String password;

  /**
   * Optional with no default, so it may be unset, while username and password are required
   * parameters.
   */
  @Summary("User's security token. It can be omitted if your IP has been added to the allow list on Salesforce")
  @Parameter
  @Optional
  @Placement(order = 5)
  @SecurityToken
  private String securityToken;

  /**
   * Falls back to the standard login token URL when left empty. The SAML parameter set declares
   * the same default.
   */
  @Summary("URL pointing to the server responsible for providing the authentication token. " +
      "According to Salesforce it should be https://login.salesforce.com/services/oauth2/token, " +
      "or, if implementing for a community, https://acme.force.com/customers/services/oauth2/token " +
      "(where acme.force.com/customers is your community URL).")
  @Parameter
  @Optional(defaultValue = "https://login.salesforce.com/services/oauth2/token")
  @Placement(order = 6)
  @Example("https://login.salesforce.com/services/oauth2/token")
  @Url
  private String tokenEndpoint;

  public String getTokenEndpoint() {
    return tokenEndpoint;
  }

  public String getConsumerSecret() {
    return consumerSecret;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  public String getConsumerKey() {
    return consumerKey;
  }
}
