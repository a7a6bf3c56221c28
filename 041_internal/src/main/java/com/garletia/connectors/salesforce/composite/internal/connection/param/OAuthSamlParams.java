/*
 * Groups the parameters for certificate-based login: a client id and a principal, a key store file
 * with its password and an optional certificate alias, and the token endpoint. The Mule SDK fills
 * the private fields from configuration, and the getters only return them. Placement orders 1 to 6
 * fix the display order, and OAuthJWTParams continues it at 7.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.param;

import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.ClientId;
import org.mule.sdk.api.annotation.semantics.security.Username;

public class OAuthSamlParams {

  @Parameter
  @Placement(order = 1)
  @ClientId
  private String consumerKey;

  /**
   * The key store location, its password and the alias are excluded from the connectivity schema,
   * unlike the consumer key, principal and token endpoint.
   */
  @Parameter
  @Placement(order = 2)
  @Example("keyStoreFile.jks")
  @Path(type = PathModel.Type.FILE)
  @ExcludeFromConnectivitySchema
  private String keyStore;

  @Parameter
  @Placement(order = 3)
  @Password
  @ExcludeFromConnectivitySchema
  private String storePassword;

  /**
   * The only optional field in this class without a default value.
   */
  @Parameter
  @Placement(order = 4)
  @Optional
  @ExcludeFromConnectivitySchema
  private String certificateAlias;

  @Parameter
  @Placement(order = 5)
  @Username
  private String principal;

  @Parameter
  @Placement(order = 6)
  @Summary("URL pointing to the server responsible for providing the authentication token")
  @Example("https://host:port/other1/other2")
  @Optional(defaultValue = "https://login.salesforce.com/services/oauth2/token")
  @Url
  private String tokenEndpoint;

  public String getConsumerKey() {
    return consumerKey;
  }

  public String getKeyStore() {
    return keyStore;
  }

  public String getStorePassword() {
    return storePassword;
  }

  public String getCertificateAlias() {
    return certificateAlias;
  }

  public String getPrincipal() {
    return principal;
  }

  public String getTokenEndpoint() {
    return tokenEndpoint;
  }

}
