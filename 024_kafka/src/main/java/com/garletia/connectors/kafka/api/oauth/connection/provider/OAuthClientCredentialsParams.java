/*
 * Holds the OAuth client-credentials settings for a JAAS configuration, pairing most values with
 * the key name they are defined under, for example clientId with clientIdKey. The Mule extension
 * runtime fills the annotated fields. Client ID, client secret and token endpoint lack @Optional,
 * so they must be supplied, while each key name defaults to a fixed string. The rest is accessors
 * plus equals and hashCode over all sixteen fields, so two instances match only when every value,
 * the secret included, is the same.
 */
package com.garletia.connectors.kafka.api.oauth.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import java.util.Map;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Provides the definition of the OAuth client credentials configurations.
 */
public class OAuthClientCredentialsParams {

  /**
   * Label for this parameter group, kept as a public constant.
   */
  public static final String PARAM_GROUP_NAME = "Client Credentials JAAS Configuration";

  /**
   * Holds the name of the JAAS entry, not the client ID itself; by default it is the literal
   * clientId, and the value it names lives in the clientId field.
   */
  @Parameter
  @Optional(defaultValue = "clientId")
  @Summary("Specifies the configuration key used to define the OAuth client ID within the JAAS configuration.")
  @DisplayName("Client ID Key")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 1)
  private String clientIdKey;
  @Parameter
  @Summary("The value for the Client ID which refers to the unique identifier assigned to the OAuth client, facilitating secure authentication and authorization processes.")
  @DisplayName("Client ID")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 2)
  private String clientId;
  /**
   * Key name for clientSecret, defaulting to the literal clientSecret.
   */
  @Parameter
  @Optional(defaultValue = "clientSecret")
  @Summary("Specifies the configuration key used to define the OAuth client secret within the JAAS configuration.")
  @DisplayName("Client Secret Key")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 3)
  private String clientSecretKey;
  /**
   * Required, like clientId; because it takes part in equals and hashCode, comparing two instances
   * also compares their secrets.
   */
  @Parameter
  @Summary("The value for the client secret which refers to the confidential authentication credential assigned to the OAuth client.")
  @DisplayName("Client Secret")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 4)
  private String clientSecret;
  /**
   * The default key is the Kafka client property name sasl.oauthbearer.token.endpoint.url, not a
   * short word like the other key defaults.
   */
  @Parameter
  @Optional(defaultValue = "sasl.oauthbearer.token.endpoint.url")
  @Summary("Specifies the configuration key used to define the OAuth token endpoint within the JAAS configuration.")
  @DisplayName("OAuth Token Endpoint Key")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 5)
  private String oauthTokenEndpointKey;
  /**
   * Required token endpoint URL, stored as a plain string with no parsing or checking here.
   */
  @Parameter
  @Summary("Describes the URL where clients can request access tokens from the authentication server.")
  @DisplayName("OAuth Token Endpoint")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 6)
  private String oauthTokenEndpoint;
  /**
   * Key name for scope, defaulting to the literal scope.
   */
  @Parameter
  @Optional(defaultValue = "scope")
  @Summary("Specifies the configuration key used to define the OAuth scope within the JAAS configuration.")
  @DisplayName("Scope Key")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 7)
  private String scopeKey;
  /**
   * Optional with no default, so it is null when not configured, and any code that builds entries
   * from it has to handle null.
   */
  @Parameter
  @Optional
  @Summary("Defines the specific permissions and access rights granted to the client application by the authorization server.")
  @DisplayName("Scope")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 8)
  private String scope;
  /**
   * Key name for audience, defaulting to the literal audience.
   */
  @Parameter
  @Optional(defaultValue = "audience")
  @Summary("Specifies the configuration key used to define the OAuth audience within the JAAS configuration.")
  @DisplayName("Audience Key")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 9)
  private String audienceKey;
  /**
   * Kept as one unsplit string: two audiences a and b arrive as "a,b" and stay that way here; null
   * when absent.
   */
  @Parameter
  @Optional
  @Summary("Comma separated list of one or more target audiences for the access token.")
  @DisplayName("Audience")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 10)
  private String audience;
  /**
   * Boxed and without a default, so null means no maximum was given; the unit is seconds.
   */
  @Parameter
  @Optional
  @Summary("Sets the maximum duration, in seconds, for which an access token remains valid.")
  @DisplayName("Max Token Expiration Seconds")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 11)
  private Integer maxTokenExpirationSeconds;
  /**
   * Optional with no default, so it is null unless configured.
   */
  @Parameter
  @Optional
  @Summary("Unique identifier associated with an authenticated user, often used for authorization decisions and resource access.")
  @DisplayName("Principal Name")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 12)
  private String principalName;
  /**
   * The runtime turns the default string into the enum constant of the same name, so the string
   * must match a CredentialsPlacement constant exactly; renaming BASIC_AUTHENTICATION_HEADER would
   * break this default.
   */
  @Parameter
  @Optional(defaultValue = "BASIC_AUTHENTICATION_HEADER")
  @Summary("Defines whether to include client credentials in the basic authentication header or in the body of the authentication request.")
  @DisplayName("Credentials Placement")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 13)
  private CredentialsPlacement credentialsPlacement;
  /**
   * Primitive, so it is never null: the runtime default is true, while a hand-built instance
   * starts at false.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Indicates whether this login module must be successfully authenticated for Kafka clients to establish a connection using OAuth 2.0 bearer tokens.")
  @DisplayName("OAuth Module Required")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 14)
  private boolean isOauthLoginModuleRequired;
  /**
   * Same behaviour as the flag above: true when the runtime applies the default, false in a bare
   * instance.
   */
  @Parameter
  @Optional(defaultValue = "true")
  @Summary("Whether to include 'Accept-application/json' header in the authentication request.")
  @DisplayName("Include Accept Header")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 15)
  private boolean includeAcceptHeader;
  @Parameter
  @Optional
  @NullSafe
  @Summary("Represents a mapping of key-value pairs containing extensions for custom broker OAuth implementations.")
  @DisplayName("OAuth Extensions")
  @Expression(NOT_SUPPORTED)
  @Placement(order = 16)
  private Map<String, String> oauthExtensions;

  public String getClientIdKey() {
    return clientIdKey;
  }

  public void setClientIdKey(String clientIdKey) {
    this.clientIdKey = clientIdKey;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getClientSecretKey() {
    return clientSecretKey;
  }

  public void setClientSecretKey(String clientSecretKey) {
    this.clientSecretKey = clientSecretKey;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }

  public String getOauthTokenEndpointKey() {
    return oauthTokenEndpointKey;
  }

  public void setOauthTokenEndpointKey(String oauthTokenEndpointKey) {
    this.oauthTokenEndpointKey = oauthTokenEndpointKey;
  }

  public String getOauthTokenEndpoint() {
    return oauthTokenEndpoint;
  }

  public void setOauthTokenEndpoint(String oauthTokenEndpoint) {
    this.oauthTokenEndpoint = oauthTokenEndpoint;
  }

  public String getScopeKey() {
    return scopeKey;
  }

  public void setScopeKey(String scopeKey) {
    this.scopeKey = scopeKey;
  }

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  public String getAudienceKey() {
    return audienceKey;
  }

  public void setAudienceKey(String audienceKey) {
    this.audienceKey = audienceKey;
  }

  public String getAudience() {
    return audience;
  }

  public void setAudience(String audience) {
    this.audience = audience;
  }

  public Integer getMaxTokenExpirationSeconds() {
    return maxTokenExpirationSeconds;
  }

  public void setMaxTokenExpirationSeconds(Integer maxTokenExpirationSeconds) {
    this.maxTokenExpirationSeconds = maxTokenExpirationSeconds;
  }

  public String getPrincipalName() {
    return principalName;
  }

  public void setPrincipalName(String principalName) {
    this.principalName = principalName;
  }

  public CredentialsPlacement getCredentialsPlacement() {
    return credentialsPlacement;
  }

  public void setCredentialsPlacement(CredentialsPlacement credentialsPlacement) {
    this.credentialsPlacement = credentialsPlacement;
  }

  public boolean isOauthLoginModuleRequired() {
    return isOauthLoginModuleRequired;
  }

  public void setOauthLoginModuleRequired(boolean oauthLoginModuleRequired) {
    isOauthLoginModuleRequired = oauthLoginModuleRequired;
  }

  public boolean isIncludeAcceptHeader() {
    return includeAcceptHeader;
  }

  public void setIncludeAcceptHeader(boolean includeAcceptHeader) {
    this.includeAcceptHeader = includeAcceptHeader;
  }

  public Map<String, String> getOauthExtensions() {
    return oauthExtensions;
  }

  public void setOauthExtensions(Map<String, String> oauthExtensions) {
    this.oauthExtensions = oauthExtensions;
  }

  /**
   * credentialsPlacement is compared with == because each enum constant is a single instance; the
   * other object fields go through Objects.equals, so matching nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    OAuthClientCredentialsParams that = (OAuthClientCredentialsParams) o;
    return isOauthLoginModuleRequired == that.isOauthLoginModuleRequired
        && includeAcceptHeader == that.includeAcceptHeader
        && Objects.equals(clientIdKey, that.clientIdKey)
        && Objects.equals(clientId, that.clientId)
        && Objects.equals(clientSecretKey, that.clientSecretKey)
        && Objects.equals(clientSecret, that.clientSecret)
        && Objects.equals(oauthTokenEndpointKey, that.oauthTokenEndpointKey)
        && Objects.equals(oauthTokenEndpoint, that.oauthTokenEndpoint)
        && Objects.equals(scopeKey, that.scopeKey)
        && Objects.equals(scope, that.scope)
        && Objects.equals(audienceKey, that.audienceKey)
        && Objects.equals(audience, that.audience)
        && Objects.equals(maxTokenExpirationSeconds, that.maxTokenExpirationSeconds)
        && Objects.equals(principalName, that.principalName)
        && credentialsPlacement == that.credentialsPlacement
        && Objects.equals(oauthExtensions, that.oauthExtensions);
  }

  /**
   * Covers the same sixteen fields as equals, so equal instances hash alike; Objects.hash boxes
   * the two booleans.
   */
  @Override
  public int hashCode() {
    return Objects.hash(clientIdKey, clientId, clientSecretKey, clientSecret, oauthTokenEndpointKey, oauthTokenEndpoint, scopeKey,
                        scope, audienceKey, audience, maxTokenExpirationSeconds, principalName, credentialsPlacement,
                        isOauthLoginModuleRequired, includeAcceptHeader, oauthExtensions);
  }
}
